/*
 * Draws a WVZ A14 Typ 1 cross-section display as an AnzeigeQuerschnittFigure that joins a left
 * content pane, which holds the child displays, and an A14 right figure built from the model's
 * Kontext. When the model has no components, getModelChildren creates four child display models,
 * takes their types from the Darstellung held by the viewer and registers any that are missing.
 * The default positions and the figure heights add the Y offset _offsetYWert (17). notifyChanged
 * updates the figure on model changes, and on a Fahrtrichtung change it moves the children by list
 * index and passes the new value to each child.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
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
 * Der EditPart für Querschnittsanzeigen vom Typ WVZ A14 Typ 1
 */
public class AnzeigeQuerschnittTypA14EditPart
extends DoMitVerbLinieEditPart implements LayerConstants
{

	/** Der Offset für die Positionierung der Anzeigen */
	private int _offsetYWert = 17;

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
		// Components that already exist are returned unchanged, so the default children are
		// created only while the list is empty.
		if(getCastedModel().getKomponenten()!= null && getCastedModel().getKomponenten().size() > 0){
			return getCastedModel().getKomponenten();
		}
		else{

			// These templates come from the extension point by id. Where the Darstellung already
			// holds an entry with the same id, that entry replaces the template. The third type
			// here is AnzeigeTypCEditPart.
			ConfiguratedDoTyp doTyp1 = DarstellungExtensionPoint.getDoTyp("AnzeigeTypAEditPart");
			ConfiguratedDoTyp doTyp2 = DarstellungExtensionPoint.getDoTyp("AnzeigeTypBEditPart");
			ConfiguratedDoTyp doTyp3 = DarstellungExtensionPoint.getDoTyp("AnzeigeTypCEditPart");

			// The Darstellung comes from a viewer property keyed by the class's toString, so that
			// property must be set before children are requested.
			final Darstellung darstellung = (Darstellung) getViewer().getProperty(Darstellung.class.toString());
			EList<DoTyp> doTypen = darstellung.getDoTypen();

			boolean vorhanden1 = false;
			boolean vorhanden2 = false;
			boolean vorhanden3 = false;

			// If several entries share an id, the last one found is used.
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

			// The creation order fixes indices 0 to 3 as A, B, C, A, and notifyChanged relies on
			// these indices. With the offset of 17, the positions are (1,37), (35,18), (35,53) and
			// (77,37).
			AnzeigeModelTypAbstract anzeigeA1 = (AnzeigeModelTypAbstract)doTyp1.createModel();
			anzeigeA1.setLocation(new Point(1,20 + _offsetYWert));
			getCastedModel().getKomponenten().add(anzeigeA1);

			AnzeigeModelTypAbstract anzeigeB1 = (AnzeigeModelTypAbstract)doTyp2.createModel();
			anzeigeB1.setLocation(new Point(35,1 + _offsetYWert));
			getCastedModel().getKomponenten().add(anzeigeB1);

			AnzeigeModelTypAbstract anzeigeC1 = (AnzeigeModelTypAbstract)doTyp3.createModel();
			anzeigeC1.setLocation(new Point(35,36 + _offsetYWert));
			getCastedModel().getKomponenten().add(anzeigeC1);

			AnzeigeModelTypAbstract anzeigeA2 = (AnzeigeModelTypAbstract)doTyp1.createModel();
			anzeigeA2.setLocation(new Point(77,20 + _offsetYWert));
			getCastedModel().getKomponenten().add(anzeigeA2);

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
			// The model's own list is returned, so the four new children stay in the model.
			return getCastedModel().getKomponenten();
		}
	}

	@Override
	protected AnzeigeQuerschnittFigure createFigure()
	{
		AnzeigeQuerschnittRechtsFigure rechts = null;

		// The left pane is kept for getContentPane. Its height is 58 plus the offset, which is 75
		// with the default offset, and the right and combined figures use the same height.
		_contentPane = new AnzeigeQuerschnittLinksFigure(AnzeigeQuerschnittTyp.WVZ_A14_Typ1, 3);
		_contentPane.setSize(115, 58 + _offsetYWert);

		rechts = new AnzeigeQuerschnittRechtsFigureA14(getCastedModel().getKontext());
		rechts.setSize(35, 58 + _offsetYWert);

		AnzeigeQuerschnittFigure result = new AnzeigeQuerschnittFigure(_contentPane, rechts);
		result.setSize(145, 58 + _offsetYWert);
		// The initial Fahrtrichtung is applied before any change notification arrives, and a null
		// Bezeichnung leaves the extra text unset.
		result.switchLinksRechts(getCastedModel().getFahrtrichtung());
		String text = getCastedModel().getBezeichnung();
		if (text != null){
			result.setExtraText(text);
		}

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
			// The figure is flipped with the notified value, while the layout branch is chosen
			// from the model's Fahrtrichtung.
			final int fr = notification.getNewIntValue();
			AnzeigeQuerschnittFigure figure = (AnzeigeQuerschnittFigure)getFigure();
			figure.switchLinksRechts(fr);
			EList<AnzeigeModelTypAbstract> anzeigen = getCastedModel().getKomponenten();
			// Any value other than 1 restores the offset layout from getModelChildren. A value of
			// 1 uses fixed mirrored positions without the offset, so index 0 moves from (1,37) to
			// (77,1). Both branches need at least four components.
			if(getCastedModel().getFahrtrichtung() != 1){
				anzeigen.get(0).setLocation(new Point(1, 20 + _offsetYWert));
				anzeigen.get(1).setLocation(new Point(35, 1 + _offsetYWert));
				anzeigen.get(2).setLocation(new Point(35, 36 + _offsetYWert));
				anzeigen.get(3).setLocation(new Point(77, 20 + _offsetYWert));
			}
			else {
				anzeigen.get(0).setLocation(new Point(77, 1));
				anzeigen.get(1).setLocation(new Point(35, 19));
				anzeigen.get(2).setLocation(new Point(35, 1));
				anzeigen.get(3).setLocation(new Point(1, 1));
			}
			// Each child gets the notified value, so the children follow the container's
			// orientation.
			for (AnzeigeModelTypAbstract anzeige : anzeigen) {
				anzeige.setFahrtrichtung(fr);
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
		// gives Rectangle(10,20,145,75).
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
