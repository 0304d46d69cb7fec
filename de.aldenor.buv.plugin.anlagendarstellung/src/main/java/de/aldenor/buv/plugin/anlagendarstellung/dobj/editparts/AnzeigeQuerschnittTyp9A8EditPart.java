/*
 * Draws a WVZ A8 Typ 9 cross-section display as an AnzeigeQuerschnittFigure that joins a left
 * content pane, which holds the child display figures, and a right figure built from the model's
 * Kontext. On first use, getModelChildren fills an empty Komponenten list with eight child display
 * models at fixed positions. It takes their display types from the Darstellung held by the viewer
 * and registers any type that is not yet there. notifyChanged updates the figure when Bezeichnung,
 * Fahrtrichtung, DATA_UPDATE or DARSTELLUNG_UPDATE change, and on a Fahrtrichtung change it moves
 * the children by list index. Because of that, the Komponenten order must stay the creation order
 * used in getModelChildren.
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

/**
 * Der EditPart für Querschnittsanzeigen vom Typ WVZ A8 Typ 9
 */
public class AnzeigeQuerschnittTyp9A8EditPart
extends DoMitVerbLinieEditPart
{

	/** Die linke Content-Pane für das Figure */
	protected AnzeigeQuerschnittLinksFigure _contentPane = null;

	/**
	 * Child figures go into the left pane created by createFigure, so this returns null until
	 * createFigure has run.
	 */
	@Override
	public IFigure getContentPane()
	{
		return _contentPane;
	}

	@SuppressWarnings({ "unchecked", "deprecation" })
	@Override
	protected List getModelChildren()
	{
		// Components that already exist, for example from a loaded model, are returned unchanged,
		// so the default children are created only while the list is empty.
		if(getCastedModel().getKomponenten()!= null && getCastedModel().getKomponenten().size() > 0){
			return getCastedModel().getKomponenten();
		}
		else{

			// These templates come from the extension point by id. The loop below swaps each one
			// for an entry with the same id already held by the Darstellung, so new models are
			// made from the Darstellung's own type objects.
			ConfiguratedDoTyp doTyp1 = DarstellungExtensionPoint.getDoTyp("AnzeigeTypAEditPart");
			ConfiguratedDoTyp doTyp2 = DarstellungExtensionPoint.getDoTyp("AnzeigeTypBEditPart");
			ConfiguratedDoTyp doTyp3 = DarstellungExtensionPoint.getDoTyp("AnzeigeTypC2EditPart");

			// The Darstellung is read from a viewer property keyed by the class's toString, so
			// that property must be set before children are requested.
			final Darstellung darstellung = (Darstellung) getViewer().getProperty(Darstellung.class.toString());
			EList<DoTyp> doTypen = darstellung.getDoTypen();

			boolean vorhanden1 = false;
			boolean vorhanden2 = false;
			boolean vorhanden3 = false;

			// Ids are compared with equals, and if several entries share an id the last one wins.
			for(DoTyp typ:doTypen){
				if (typ instanceof ConfiguratedDoTyp){
					ConfiguratedDoTyp co = (ConfiguratedDoTyp) typ;
					if(co.getId().equals(doTyp1.getId())){
						vorhanden1 = true;
						doTyp1 = co;
					}
					if(co.getId().equals(doTyp2.getId())){
						vorhanden2 = true;
						doTyp2 = co;
					}
					if(co.getId().equals(doTyp3.getId())){
						vorhanden3 = true;
						doTyp3 = co;
					}
				}
			}

			// The creation order fixes indices 0 to 7 as A, B, C, A, A, B, C, A, and notifyChanged
			// moves children by these indices. For example, A1 is placed at (1,17) and A4 at
			// (229,17).
			AnzeigeModelTypAbstract anzeigeA1 = (AnzeigeModelTypAbstract)doTyp1.createModel();
			anzeigeA1.setLocation(new Point(1,17));
			getCastedModel().getKomponenten().add(anzeigeA1);

			AnzeigeModelTypAbstract anzeigeB1 = (AnzeigeModelTypAbstract)doTyp2.createModel();
			anzeigeB1.setLocation(new Point(35,17));
			getCastedModel().getKomponenten().add(anzeigeB1);

			AnzeigeModelTypAbstract anzeigeC1 = (AnzeigeModelTypAbstract)doTyp3.createModel();
			anzeigeC1.setLocation(new Point(21,51));
			getCastedModel().getKomponenten().add(anzeigeC1);

			AnzeigeModelTypAbstract anzeigeA2 = (AnzeigeModelTypAbstract)doTyp1.createModel();
			anzeigeA2.setLocation(new Point(77,17));
			getCastedModel().getKomponenten().add(anzeigeA2);

			AnzeigeModelTypAbstract anzeigeA3 = (AnzeigeModelTypAbstract)doTyp1.createModel();
			anzeigeA3.setLocation(new Point(153,17));
			getCastedModel().getKomponenten().add(anzeigeA3);

			AnzeigeModelTypAbstract anzeigeB3 = (AnzeigeModelTypAbstract)doTyp2.createModel();
			anzeigeB3.setLocation(new Point(187,17));
			getCastedModel().getKomponenten().add(anzeigeB3);

			AnzeigeModelTypAbstract anzeigeC3 = (AnzeigeModelTypAbstract)doTyp3.createModel();
			anzeigeC3.setLocation(new Point(173,51));
			getCastedModel().getKomponenten().add(anzeigeC3);

			AnzeigeModelTypAbstract anzeigeA4 = (AnzeigeModelTypAbstract)doTyp1.createModel();
			anzeigeA4.setLocation(new Point(229,17));
			getCastedModel().getKomponenten().add(anzeigeA4);

			// A type is added only when no entry with its id was found, so the Darstellung never
			// gets a second copy of a type it already lists.
			if(!vorhanden1){
				doTypen.add(doTyp1);
			}
			if(!vorhanden2){
				doTypen.add(doTyp2);
			}
			if(!vorhanden3){
				doTypen.add(doTyp3);
			}
			// The model's own list is returned, so the eight new children are part of the model
			// from now on.
			return getCastedModel().getKomponenten();
		}
	}

	@Override
	protected AnzeigeQuerschnittFigure createFigure()
	{
		// The left pane gets fixed sizes of 267x73, the right figure 35x73 and the combined figure
		// 297x73. The left pane is kept in _contentPane for getContentPane.
		AnzeigeQuerschnittRechtsFigure rechts = null;
		AnzeigeQuerschnittFigure result = null;

		_contentPane = new AnzeigeQuerschnittLinksFigure(AnzeigeQuerschnittTyp.WVZ_A8_Typ9, 237);
		_contentPane.setSize(267, 73);

		rechts = new AnzeigeQuerschnittRechtsFigure(getCastedModel().getKontext());
		rechts.setSize(35, 73);

		result = new AnzeigeQuerschnittFigure(_contentPane, rechts);
		result.setSize(297, 73);

		// The initial Fahrtrichtung is applied here so the figure is oriented correctly before any
		// change notification arrives.
		result.switchLinksRechts(getCastedModel().getFahrtrichtung());

		// A null Bezeichnung leaves the extra text unset.
		String text = getCastedModel().getBezeichnung();
		if (text != null){
			result.setExtraText(text);
		}

		addToolTipListener(result);

		return result;
	}

	/**
	 * The superclass handles the notification first, then this method branches on the changed
	 * feature.
	 */
	@Override
	public void notifyChanged(Notification notification)
	{
		super.notifyChanged(notification);
		// The new Bezeichnung becomes the extra text, and a repaint shows it at once.
		if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG.equals(notification.getFeature())){
			((AnzeigeQuerschnittFigure)getFigure()).setExtraText(notification.getNewStringValue());
			getFigure().repaint();
		}
		else if(AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT.equals(notification.getFeature())){
		}
		else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG.equals(notification.getFeature())){
			// The figure is flipped with the notified value, but the child layout is chosen from
			// the model's Fahrtrichtung. Any value other than 1 restores the layout from
			// getModelChildren, and 1 mirrors it, so index 0 moves from (1,17) to (229,19). Both
			// branches need at least eight components.
			int fr = notification.getNewIntValue();
			AnzeigeQuerschnittFigure figure = (AnzeigeQuerschnittFigure)getFigure();
			figure.switchLinksRechts(fr);
			EList<AnzeigeModelTypAbstract> anzeigen = getCastedModel().getKomponenten();
			if(getCastedModel().getFahrtrichtung() != 1){
				anzeigen.get(0).setLocation(new Point(1,17));
				anzeigen.get(1).setLocation(new Point(35,17));
				anzeigen.get(2).setLocation(new Point(21,51));
				anzeigen.get(3).setLocation(new Point(77,17));
				anzeigen.get(4).setLocation(new Point(153,17));
				anzeigen.get(5).setLocation(new Point(187,17));
				anzeigen.get(6).setLocation(new Point(173,51));
				anzeigen.get(7).setLocation(new Point(229,17));
			}
			else {
				anzeigen.get(0).setLocation(new Point(229,19));
				anzeigen.get(1).setLocation(new Point(187,19));
				anzeigen.get(2).setLocation(new Point(173,1));
				anzeigen.get(3).setLocation(new Point(153,19));
				anzeigen.get(4).setLocation(new Point(77,19));
				anzeigen.get(5).setLocation(new Point(35,19));
				anzeigen.get(6).setLocation(new Point(21,1));
				anzeigen.get(7).setLocation(new Point(1,19));
			}
		}
		else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE.equals(notification.getFeature())) {
			// The new value is cast to ResultData and passed, together with the model, to the
			// inherited update handler.
			final ResultData result = (ResultData)notification.getNewValue();
			dataUpdateAnzeigeQuerschnittModelTypAbstract(result, getCastedModel());
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE.equals(notification.getFeature())) {
		  // The tooltip is replaced by a Label showing the new string.
		  final String s = (String)notification.getNewValue();
		  getFigure().setToolTip(new Label(s));
		}
	}

	@Override
	protected void refreshVisuals()
	{
		// The bounds are the model location plus the current figure size, so a location of (10,20)
		// gives Rectangle(10,20,297,73).
		Point pos = getModel().getLocation();
		Dimension dim = getFigure().getSize();

		Rectangle constraint = new Rectangle(pos, dim);

		if (constraint != null) {
			((GraphicalEditPart)this.getParent()).setLayoutConstraint(this, getFigure(), constraint);
		}
		else {
			((GraphicalEditPart)this.getParent()).setLayoutConstraint(this, getFigure(), new Rectangle(pos.x, pos.y, -1, -1));
		}
	}

	/**
	 * This returns null when the model is not an AnzeigeQuerschnittModelTypAbstract. The methods
	 * above dereference it directly, so this edit part works only with that model type.
	 */
	private AnzeigeQuerschnittModelTypAbstract getCastedModel()
	{
		AnzeigeQuerschnittModelTypAbstract model = null;
		if(this.getModel() instanceof AnzeigeQuerschnittModelTypAbstract){
			model = ((AnzeigeQuerschnittModelTypAbstract)this.getModel());
		}
		return model;
	}
}
