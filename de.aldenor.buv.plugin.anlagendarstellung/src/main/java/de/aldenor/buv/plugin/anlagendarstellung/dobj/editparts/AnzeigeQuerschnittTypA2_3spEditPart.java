/*
 * Draws a cross-section display of type A2 with three lanes and keeps it in step with its EMF
 * model. getModelChildren fills an empty model once with seven display children in the order A, B,
 * C, A, B, C, A, at fixed coordinates. It also registers the three display types in the
 * Darstellung when they are missing. createFigure builds a composite of a left content pane, which
 * holds those children, and a right figure. notifyChanged reacts to label, direction, data and
 * tooltip changes. The direction handling moves children by index 0 to 6, so it relies on the
 * seven-child layout that getModelChildren creates.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.DoModelMitVerbLinie;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittLinksFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittRechtsFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittRechtsFigureA14;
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
import org.eclipse.gef.LayerConstants;

/**
 * Implementiert den Anzeigebereich eines Anzeigequerschnitts vom Typ A2 mit drei Spuren.
 *
 *
 */
public class AnzeigeQuerschnittTypA2_3spEditPart extends DoMitVerbLinieEditPart implements LayerConstants {

	/**
	 * Vertical offset added to every child y coordinate and to each figure height; for example,
	 * display A sits at y 20 + 17 = 37 and the figures are 58 + 17 = 75 high.
	 */
	private int _offsetYWert = 17;

	/**
	 * Hält die Referenz auf die Figure Klasse.
	 */
	protected AnzeigeQuerschnittLinksFigure _contentPane = null;

	/**
	 * @return fig Intern: Liefert das zugehörige Figure der ContentPane.
	 */
	@Override
	public IFigure getContentPane() {
		// Children are placed in the left figure rather than the outer composite; the field stays
		// null until createFigure has run.
		return _contentPane;
	}

	/**
	 * Liefert die Liste der Kinder des Model.
	 *
	 * @return die Liste der Kinder die angezeigt werden müssen
	 */
	@Override
	protected List getModelChildren() {
		// A non-empty component list, for example one read from a saved model, is returned as it
		// is. The seven default displays are therefore created only while the list is empty.
		if (getCastedModel().getKomponenten() != null && getCastedModel().getKomponenten().size() > 0) {
			return getCastedModel().getKomponenten();
		} else {
			// The three display types are first taken from the extension point by id, as defaults.
			ConfiguratedDoTyp doTyp1 = DarstellungExtensionPoint.getDoTyp("AnzeigeTypAEditPart");
			ConfiguratedDoTyp doTyp2 = DarstellungExtensionPoint.getDoTyp("AnzeigeTypBEditPart");
			ConfiguratedDoTyp doTyp3 = DarstellungExtensionPoint.getDoTyp("AnzeigeTypCEditPart");

			// If the Darstellung from the viewer property already holds a configured type with the
			// same id, that instance replaces the default, so new models come from the configured
			// type.
			Darstellung darstellung = (Darstellung)getViewer().getProperty(Darstellung.class.toString());
			EList<DoTyp> doTypen = darstellung.getDoTypen();
			boolean vorhanden1 = false;
			boolean vorhanden2 = false;
			boolean vorhanden3 = false;
			for (DoTyp typ : doTypen) {
				if (typ instanceof ConfiguratedDoTyp) {
					ConfiguratedDoTyp co = (ConfiguratedDoTyp)typ;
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

				}
			}

			// The order A, B, C, A, B, C, A must match the indices used in notifyChanged. A sits
			// mid-height at y 37, B above at y 19 and C below at y 53, in x columns 1, 35, 77, 111
			// and 153.
			AnzeigeModelTypAbstract a1 = (AnzeigeModelTypAbstract)doTyp1.createModel();
			a1.setLocation(new Point(1, 20 + _offsetYWert));
			getCastedModel().getKomponenten().add(a1);
			AnzeigeModelTypAbstract b1 = (AnzeigeModelTypAbstract)doTyp2.createModel();
			b1.setLocation(new Point(35, 2 + _offsetYWert));
			getCastedModel().getKomponenten().add(b1);
			AnzeigeModelTypAbstract c1 = (AnzeigeModelTypAbstract)doTyp3.createModel();
			c1.setLocation(new Point(35, 36 + _offsetYWert));
			getCastedModel().getKomponenten().add(c1);
			AnzeigeModelTypAbstract a2 = (AnzeigeModelTypAbstract)doTyp1.createModel();
			a2.setLocation(new Point(77, 20 + _offsetYWert));
			getCastedModel().getKomponenten().add(a2);
			AnzeigeModelTypAbstract b2 = (AnzeigeModelTypAbstract)doTyp2.createModel();
			b2.setLocation(new Point(111, 2 + _offsetYWert));
			getCastedModel().getKomponenten().add(b2);
			AnzeigeModelTypAbstract c2 = (AnzeigeModelTypAbstract)doTyp3.createModel();
			c2.setLocation(new Point(111, 36 + _offsetYWert));
			getCastedModel().getKomponenten().add(c2);
			AnzeigeModelTypAbstract a3 = (AnzeigeModelTypAbstract)doTyp1.createModel();
			a3.setLocation(new Point(153, 20 + _offsetYWert));
			getCastedModel().getKomponenten().add(a3);
			// Only types that were not found in the Darstellung are appended, so each id is added
			// there at most once per call.
			if (!vorhanden1) {
				doTypen.add(doTyp1);
			}
			if (!vorhanden2) {
				doTypen.add(doTyp2);
			}
			if (!vorhanden3) {
				doTypen.add(doTyp3);
			}
		}
		return getCastedModel().getKomponenten();
	}

	/**
	 * Erzeugt die passende Figure für das Model.
	 *
	 * @return Die von der Methode erzeugte Figure.
	 *
	 */
	@Override
	protected AnzeigeQuerschnittFigure createFigure() {
		AnzeigeQuerschnittRechtsFigure rechts = null;

		// The left pane is 191 wide, the right figure 35 and the composite 230, all 75 high with
		// the offset.
		_contentPane = new AnzeigeQuerschnittLinksFigure(AnzeigeQuerschnittTyp.WVZ_A2_Typ1, 3);
		_contentPane.setSize(191, 58 + _offsetYWert);
		rechts = new AnzeigeQuerschnittRechtsFigureA14(getCastedModel().getKontext());
		rechts.setSize(35, 58 + _offsetYWert);
		AnzeigeQuerschnittFigure result = new AnzeigeQuerschnittFigure(_contentPane, rechts);
		result.setSize(230, 58 + _offsetYWert);
		// The sides are arranged by the model's current direction, and the label text is set only
		// when it is not null.
		result.switchLinksRechts(getCastedModel().getFahrtrichtung());
		String text = getCastedModel().getBezeichnung();
		if (text != null) {
			result.setExtraText(text);
		}
		return result;
	}

	/**
	 * Diese Funktion wird vom Model aufgerufen und stellt den Zusammenhang zwischen Model
	 * und View sicher, falls notwendig.
	 *
	 * @param notification
	 *            Informationen über die Änderungen.
	 *
	 */
	@Override
	public void notifyChanged(final Notification notification) {
		// The superclass handles the notification first; then only the branch for the matching
		// feature runs.
		super.notifyChanged(notification);
		if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG.equals(notification.getFeature())) {
			((AnzeigeQuerschnittFigure)getFigure()).setExtraText(notification.getNewStringValue());
			getFigure().repaint();
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT.equals(notification.getFeature())) {
			// Kontextänderungen werden hier nicht dargestellt
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG.equals(notification.getFeature())) {
			// After the figure switches sides, the children are repositioned. The layout is chosen
			// by the model's direction: 1 gives the mirrored layout, and any other value gives the
			// default layout.
			int fr = notification.getNewIntValue();
			AnzeigeQuerschnittFigure figure = (AnzeigeQuerschnittFigure)getFigure();
			figure.switchLinksRechts(fr);
			EList<AnzeigeModelTypAbstract> anzeigen = getCastedModel().getKomponenten();
			if (getCastedModel().getFahrtrichtung() != 1) {
				// Needs at least seven children, or get throws IndexOutOfBoundsException. In the
				// default layout, child 0 sits at (1, 37).
				anzeigen.get(0).setLocation(new Point(1, 20 + _offsetYWert));
				anzeigen.get(1).setLocation(new Point(35, 2 + _offsetYWert));
				anzeigen.get(2).setLocation(new Point(35, 36 + _offsetYWert));
				anzeigen.get(3).setLocation(new Point(77, 20 + _offsetYWert));
				anzeigen.get(4).setLocation(new Point(111, 2 + _offsetYWert));
				anzeigen.get(5).setLocation(new Point(111, 36 + _offsetYWert));
				anzeigen.get(6).setLocation(new Point(153, 20 + _offsetYWert));
			} else {
				// The mirrored layout drops the y offset and swaps the columns; for example, child
				// 0 moves from (1, 37) to (153, 1).
				anzeigen.get(0).setLocation(new Point(153, 1));
				anzeigen.get(1).setLocation(new Point(111, 19));
				anzeigen.get(2).setLocation(new Point(111, 1));
				anzeigen.get(3).setLocation(new Point(77, 1));
				anzeigen.get(4).setLocation(new Point(35, 19));
				anzeigen.get(5).setLocation(new Point(35, 1));
				anzeigen.get(6).setLocation(new Point(1, 1));
			}
			// Each child receives the new direction so that it can update its own display.
			for (AnzeigeModelTypAbstract anzeige : anzeigen) {
				anzeige.setFahrtrichtung(fr);
			}
			return;
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE.equals(notification.getFeature())) {
			// The ResultData is passed with this model to the inherited data update routine.
			ResultData result = (ResultData)notification.getNewValue();

			dataUpdateAnzeigeQuerschnittModelTypAbstract(result, getCastedModel());
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE.equals(notification
				.getFeature())) {
			// The string from a Darstellung update becomes the figure's tooltip.
			String s = (String)notification.getNewValue();
			getFigure().setToolTip(new Label(s));
		}
	}

	/**
	 * Diese Funktion aktualisiert die Visualisierung der View.
	 */
	@Override
	protected void refreshVisuals() {
		// The layout bounds combine the model location with the figure's current size, so
		// createFigure's setSize determines the width and height.
		Point pos = getModel().getLocation();
		Dimension dim = getFigure().getSize();
		Rectangle constraint = new Rectangle(pos, dim);

		if (constraint != null) {
			((GraphicalEditPart)getParent()).setLayoutConstraint(this, getFigure(), constraint);
		} else {
			((GraphicalEditPart)getParent()).setLayoutConstraint(this, getFigure(), new Rectangle(pos.x, pos.y, -1, -1));
		}
	}

	/**
	 * Returns null when the model is not a cross-section model; callers dereference the result
	 * without checking.
	 */
	private AnzeigeQuerschnittModelTypAbstract getCastedModel() {
		AnzeigeQuerschnittModelTypAbstract model = null;
		if (getModel() instanceof AnzeigeQuerschnittModelTypAbstract) {
			model = (AnzeigeQuerschnittModelTypAbstract)getModel();
		}
		return model;
	}

}
