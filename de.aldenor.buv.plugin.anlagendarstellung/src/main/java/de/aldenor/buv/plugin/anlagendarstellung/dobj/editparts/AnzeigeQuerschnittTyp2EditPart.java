/*
 * Builds the graphical controller for a display cross-section of type WVZ_B27_Typ2 and, when the
 * model has no components yet, fills it with nine display models at fixed positions.
 * getModelChildren creates these models from four display types taken from the extension point,
 * and reuses a type instance the Darstellung already holds or registers it there. createFigure
 * builds a left pane, which also serves as content pane for the child figures, plus a right pane,
 * and joins them into one figure. notifyChanged then reacts to model changes: label text, travel
 * direction (moving the nine components by list index), data updates and tooltip text. The index
 * order fixed by getModelChildren is the order notifyChanged depends on.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittLinksFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittRechtsFigure;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeQuerschnittTyp;
import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.dobj.internal.DarstellungExtensionPoint;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.aldenor.dav.daf.main.ResultData;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.GraphicalEditPart;

public class AnzeigeQuerschnittTyp2EditPart extends DoMitVerbLinieEditPart {

	/**
	 * Left window built in createFigure; it stays null until then, and getContentPane hands it out
	 * so child figures are placed inside it.
	 */
	protected AnzeigeQuerschnittLinksFigure _contentPane = null;

	@Override
	public IFigure getContentPane() {
		return this._contentPane;
	}

	@Override
	protected List getModelChildren() {
		// Components already present, for example in a loaded model, are returned unchanged; the
		// default set is only built for an empty list.
		if ((getCastedModel().getKomponenten() != null)
				&& (getCastedModel().getKomponenten().size() > 0)) {
			return getCastedModel().getKomponenten();
		}
		else {

			ConfiguratedDoTyp doTyp1 = DarstellungExtensionPoint
					.getDoTyp("AnzeigeTypAEditPart");

			ConfiguratedDoTyp doTyp2 = DarstellungExtensionPoint
					.getDoTyp("AnzeigeTypBEditPart");

			ConfiguratedDoTyp doTyp3 = DarstellungExtensionPoint
					.getDoTyp("AnzeigeTypCEditPart");

			ConfiguratedDoTyp doTyp4 = DarstellungExtensionPoint
					.getDoTyp("AnzeigeTypBlinkerBEditPart");

			// The Darstellung comes from a viewer property keyed by the string form of its class;
			// its type list is both searched and extended below.
			Darstellung darstellung = (Darstellung) this
					.getViewer().getProperty(Darstellung.class.toString());

			EList<DoTyp> doTypen = darstellung.getDoTypen();

			boolean vorhanden1 = false;
			boolean vorhanden2 = false;
			boolean vorhanden3 = false;
			boolean vorhanden4 = false;

			// A matching instance already in the Darstellung replaces the looked-up type, so
			// models are created from that instance; the flag stops it from being added a second
			// time.
			for (DoTyp typ : doTypen) {
				if (typ instanceof ConfiguratedDoTyp) {
					ConfiguratedDoTyp co = (ConfiguratedDoTyp) typ;
					if (co.getId().equals(doTyp1.getId())) {
						vorhanden1 = true;
						doTyp1 = co;
					}
					if (co.getId().equals(doTyp2.getId())) {
						vorhanden2 = true;
						doTyp2 = co;
					}
					if (co.getId().equals(doTyp3.getId())) {
						vorhanden3 = true;
						doTyp3 = co;
					}
					if (co.getId().equals(doTyp4.getId())) {
						vorhanden4 = true;
						doTyp4 = co;
					}
				}
			}

			// Creation order fixes the indices used in notifyChanged: 0, 3 and 6 are A displays at
			// x 1, 77 and 153 (y 35); 1 and 4 are B displays at y 17; 2 and 5 are C displays at y
			// 51; 7 and 8 are blinkers at y 1. The B, C and blinker displays sit at x 35 and 111.
			AnzeigeModelTypAbstract a1 = (AnzeigeModelTypAbstract) doTyp1
					.createModel();
			a1.setLocation(new Point(1, 35));
			this.getCastedModel().getKomponenten().add(a1);

			AnzeigeModelTypAbstract b1 = (AnzeigeModelTypAbstract) doTyp2
					.createModel();
			b1.setLocation(new Point(35, 17));
			this.getCastedModel().getKomponenten().add(b1);

			AnzeigeModelTypAbstract c1 = (AnzeigeModelTypAbstract) doTyp3
					.createModel();
			c1.setLocation(new Point(35, 51));
			this.getCastedModel().getKomponenten().add(c1);

			AnzeigeModelTypAbstract a2 = (AnzeigeModelTypAbstract) doTyp1
					.createModel();
			a2.setLocation(new Point(77, 35));

			this.getCastedModel().getKomponenten().add(a2);

			AnzeigeModelTypAbstract b2 = (AnzeigeModelTypAbstract) doTyp2
					.createModel();
			b2.setLocation(new Point(111, 17));
			this.getCastedModel().getKomponenten().add(b2);

			AnzeigeModelTypAbstract c2 = (AnzeigeModelTypAbstract) doTyp3
					.createModel();
			c2.setLocation(new Point(111, 51));
			this.getCastedModel().getKomponenten().add(c2);

			AnzeigeModelTypAbstract a3 = (AnzeigeModelTypAbstract) doTyp1
					.createModel();
			a3.setLocation(new Point(153, 35));
			this.getCastedModel().getKomponenten().add(a3);

			AnzeigeModelTypAbstract bl1 = (AnzeigeModelTypAbstract) doTyp4
					.createModel();
			bl1.setLocation(new Point(35, 1));
			this.getCastedModel().getKomponenten().add(bl1);

			AnzeigeModelTypAbstract bl2 = (AnzeigeModelTypAbstract) doTyp4
					.createModel();
			bl2.setLocation(new Point(111, 1));
			this.getCastedModel().getKomponenten().add(bl2);

			// Missing types are appended only after the loop, so the list is not changed while it
			// is being iterated.
			if (!vorhanden1) {
				doTypen.add(doTyp1);
			}

			if (!vorhanden2) {
				doTypen.add(doTyp2);
			}
			if (!vorhanden3) {
				doTypen.add(doTyp3);
			}
			if (!vorhanden4) {
				doTypen.add(doTyp4);
			}
		}
		return this.getCastedModel().getKomponenten();
	}

	@Override
	protected AnzeigeQuerschnittFigure createFigure() {
		AnzeigeQuerschnittRechtsFigure rechts = null;
		// linkes Fenster anlegen
		this._contentPane = new AnzeigeQuerschnittLinksFigure(
				AnzeigeQuerschnittTyp.WVZ_B27_Typ2, 161);
		this._contentPane.setSize(191, 73);

		// rechtes Fenster anlegen
		rechts = new AnzeigeQuerschnittRechtsFigure(this.getCastedModel()
				.getKontext());
		rechts.setSize(35, 73);
		// gesamtes Anzeigequerschnitt_Figur Modul anlegen
		AnzeigeQuerschnittFigure result = new AnzeigeQuerschnittFigure(
				this._contentPane, rechts);
		// Total width 226 - 4 = 222, which is 4 less than the panes' sum 191 + 35.
		result.setSize(226 - 4, 73);
		// Applies the current direction to the panes; the child positions at this point are the
		// ones set in getModelChildren.
		result.switchLinksRechts(this.getCastedModel().getFahrtrichtung());

		String text = this.getCastedModel().getBezeichnung();

		// The extra text is set only for a non-null label.
		if (text != null) {
			result.setExtraText(text);
		}

		this.addToolTipListener(result);

		return result;
	}

	@Override
	public void notifyChanged(Notification notification) {

		// The base class handles the notification first, and the features below are then handled
		// here as well.
		super.notifyChanged(notification);
		if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG
				.equals(notification.getFeature())) {
			((AnzeigeQuerschnittFigure) this.getFigure())
					.setExtraText(notification.getNewStringValue());
			this.getFigure().repaint();
		}
		else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT
				.equals(notification.getFeature())) {
			// ... wird nicht benötigt
		}
		else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG
				.equals(notification.getFeature())) {
			int fr = notification.getNewIntValue();

			AnzeigeQuerschnittFigure figure = (AnzeigeQuerschnittFigure) this
					.getFigure();

			figure.switchLinksRechts(fr);
			EList<AnzeigeModelTypAbstract> anzeigen = this.getCastedModel()
					.getKomponenten();
			// Any value other than 1 restores the default layout; 1 mirrors it, for example index
			// 0 moves from x 1 to x 153 and index 6 from x 153 to x 1, and the blinkers move to y
			// 53. This needs at least nine components, otherwise get throws
			// IndexOutOfBoundsException.
			if (this.getCastedModel().getFahrtrichtung() != 1) {
				anzeigen.get(0).setLocation(new Point(1, 35));
				anzeigen.get(1).setLocation(new Point(35, 17));
				anzeigen.get(2).setLocation(new Point(35, 51));
				anzeigen.get(3).setLocation(new Point(77, 35));
				anzeigen.get(4).setLocation(new Point(111, 17));
				anzeigen.get(5).setLocation(new Point(111, 51));
				anzeigen.get(6).setLocation(new Point(153, 35));
				anzeigen.get(7).setLocation(new Point(35, 1));
				anzeigen.get(8).setLocation(new Point(111, 1));
			}
			else {
				anzeigen.get(0).setLocation(new Point(153, 1));
				anzeigen.get(1).setLocation(new Point(111, 19));
				anzeigen.get(2).setLocation(new Point(111, 1));
				anzeigen.get(3).setLocation(new Point(77, 1));
				anzeigen.get(4).setLocation(new Point(35, 19));
				anzeigen.get(5).setLocation(new Point(35, 1));
				anzeigen.get(6).setLocation(new Point(1, 1));
				anzeigen.get(7).setLocation(new Point(111, 53));
				anzeigen.get(8).setLocation(new Point(35, 53));

			}

		}
		else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE
				.equals(notification.getFeature())) {
			// The new value is cast to ResultData and passed, with the model, to the inherited
			// update method.
			ResultData result = (ResultData) notification.getNewValue();
			this.dataUpdateAnzeigeQuerschnittModelTypAbstract(result, this
					.getCastedModel());
		}
		else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE
				.equals(notification.getFeature())) {
			String s = (String) notification.getNewValue();
			// Each tooltip update replaces the tooltip with a new Label holding the string.
			this.getFigure().setToolTip(new Label(s));
		}

	}

	@Override
	protected void refreshVisuals() {

		// Layout bounds come from the model's location and the figure's current size, for example
		// (1,35) with 222 by 73.
		Point pos = this.getModel().getLocation();
		Dimension dim = this.getFigure().getSize();
		Rectangle constraint = new Rectangle(pos, dim);

		if (constraint != null) {
			((GraphicalEditPart) this.getParent()).setLayoutConstraint(this,
					this.getFigure(), constraint);
		}
		else {
			((GraphicalEditPart) this.getParent())
					.setLayoutConstraint(this, this.getFigure(),
							new Rectangle(pos.x, pos.y, -1, -1));
		}
	}

	/**
	 * @category Casting Diese Methode castet das übergebene Model in ein
	 *           AnzeigeQuerschnittModelTypAbstract.
	 */
	private AnzeigeQuerschnittModelTypAbstract getCastedModel() {
		// Returns null when the model is of another type.
		AnzeigeQuerschnittModelTypAbstract model = null;
		if (this.getModel() instanceof AnzeigeQuerschnittModelTypAbstract) {
			model = (AnzeigeQuerschnittModelTypAbstract) this.getModel();
		}
		return model;
	}

}
