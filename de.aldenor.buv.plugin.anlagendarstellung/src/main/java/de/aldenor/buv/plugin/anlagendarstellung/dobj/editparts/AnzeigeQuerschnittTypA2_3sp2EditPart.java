/*
 * Shows a wider cross-section display object in a GEF editor as a composite of a left figure and a
 * narrow right figure, and gives its model two child display components, left and right, when it
 * has none. createFigure builds both figures and keeps the left one as the content pane, so the
 * children's figures are placed inside it. getModelChildren creates both children on demand from
 * one configured type and registers that type with the Darstellung held by the viewer.
 * notifyChanged keeps the figure, the children's positions and direction, the tooltip and the data
 * in step with model changes, and refreshVisuals places the figure at the model location.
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

public class AnzeigeQuerschnittTypA2_3sp2EditPart extends DoMitVerbLinieEditPart
		implements  LayerConstants{

	/**
	 * Offset in Y-Richtung f&uuml;r das Zeichnen des Contraint des ContentPane + Figur und der Konten.
	 */
	private int _offsetYWert = 36;
	/**
	 * Offset in X-Richtung f&uuml;r das Zeichnen des Contraint des ContentPane + Figur und der Konten.
	 */
	private int _offsetXWert = 1;
	/**
	 * die beinhaltet die Ressource-ContenPane.
	 */
	protected AnzeigeQuerschnittLinksFigure _contentPane = null;
		/**
		 * Returns the left figure built in createFigure, so it is null until the figure exists;
		 * both child figures are added to this pane.
		 */
		@Override
	public IFigure getContentPane(){
		return _contentPane;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected List getModelChildren(){
		// Children already in the model are returned unchanged, so the two default children below
		// are created only when the list is empty.
		if(getCastedModel().getKomponenten() != null
				&& getCastedModel().getKomponenten().size() > 0){
			return getCastedModel().getKomponenten(); 
		}
		// The type comes from the extension point first; the loop replaces it with the entry of
		// the same id in the Darstellung, so both children are created from that entry when there
		// is one.
		ConfiguratedDoTyp doTyp = DarstellungExtensionPoint.getDoTyp("AnzeigeTypBagEditPart");
		Darstellung darstellung = (Darstellung) getViewer().getProperty(Darstellung.class.toString());
		EList<DoTyp> doTypen = darstellung.getDoTypen();
		boolean vorhanden = false;
		for(DoTyp typ:doTypen){
			if(typ instanceof ConfiguratedDoTyp){
				ConfiguratedDoTyp co = (ConfiguratedDoTyp) typ;
				// There is no break, so if several entries share the id, the last one is used.
				if(co.getId().equals(doTyp.getId())){
					vorhanden = true;
					doTyp = co;
				}
			}
		}
		AnzeigeModelTypAbstract bagLinks = (AnzeigeModelTypAbstract) doTyp.createModel();
		// With the offsets 1 and 36 the left child lands at (2, 37); the right one below sits 265
		// further right at (267, 37).
		bagLinks.setLocation(new Point(1+_offsetXWert, 1+_offsetYWert));
		// The left child is added first, so it is index 0 and the right child index 1, which
		// notifyChanged relies on.
		getCastedModel().getKomponenten().add(bagLinks);
		AnzeigeModelTypAbstract bagRechts = (AnzeigeModelTypAbstract) doTyp.createModel();
		bagRechts.setLocation(new Point(265+1+_offsetXWert, 1 +_offsetYWert));
		getCastedModel().getKomponenten().add(bagRechts);
		// The type is added only when no entry with its id was found, so repeated calls add no
		// second entry.
		if(!vorhanden){
			doTypen.add(doTyp);
		}
		return getCastedModel().getKomponenten();
	}

	@Override
	protected AnzeigeQuerschnittFigure createFigure(){
		AnzeigeQuerschnittFigure result;
		AnzeigeQuerschnittRechtsFigure rechts = null;
		// The left figure doubles as the content pane; its height is 83 plus the Y offset, giving
		// 119, while the right figure is 73 plus the offset, giving 109.
		_contentPane = new AnzeigeQuerschnittLinksFigure(AnzeigeQuerschnittTyp.WVZ_A2_Typ5,3);
		_contentPane.setSize(314, 83+_offsetYWert);
		rechts = new AnzeigeQuerschnittRechtsFigureA14(getCastedModel().getKontext());
		rechts.setSize(35, 73+_offsetYWert);
		result = new AnzeigeQuerschnittFigure(_contentPane, rechts);
		// The composite is 354 wide and 119 high, against 314 plus 35 for its two parts.
		result.setSize(354,83+_offsetYWert);
		// Applies the model's current direction to the new figure, as notifyChanged does on later
		// changes.
		result.switchLinksRechts(getCastedModel().getFahrtrichtung());
		String text = getCastedModel().getBezeichnung();
		if(text != null){
			result.setExtraText(text);
		}
		return result;
	}

	@Override
	public void notifyChanged(final Notification notification){
		// The superclass handles the notification first; the branches below then act on the
		// feature that changed, and other features cause nothing further here.
		super.notifyChanged(notification);
		if(AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG.equals(
					notification.getFeature())){
			((AnzeigeQuerschnittFigure)getFigure()).setExtraText(notification.getNewStringValue());
			getFigure().repaint();
		}else if(AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT.equals(
			notification.getFeature())){
			// Context changes are ignored here; the right figure receives the context only when
			// createFigure builds it.
			return;
		}else if(AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG.equals(
				notification.getFeature())){
			// The get(0) and get(1) below need both children created by getModelChildren, so the
			// list must hold at least two entries when the direction changes.
			int fr = notification.getNewIntValue();
			AnzeigeQuerschnittFigure figure = (AnzeigeQuerschnittFigure)getFigure();
			figure.switchLinksRechts(fr);
			EList<AnzeigeModelTypAbstract> anzeigen = getCastedModel().getKomponenten();
			// For direction 1 both children move up to y 1; for any other direction they sit at y
			// 37, and their x stays at 2 and 267 in both cases.
			if(getCastedModel().getFahrtrichtung() != 1){
				anzeigen.get(0).setLocation(new Point(1+_offsetXWert, 1+_offsetYWert));
				anzeigen.get(1).setLocation(new Point(1+_offsetXWert+265, 1+_offsetYWert));
			}else{
				anzeigen.get(0).setLocation(new Point(1+_offsetXWert, 1));
				anzeigen.get(1).setLocation(new Point(1+_offsetXWert+265, 1));
			}
			// The new direction is passed on to every child, including any beyond the first two.
			for(AnzeigeModelTypAbstract anzeige:anzeigen){
				anzeige.setFahrtrichtung(fr);
			}
		}else if(AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE.equals(
				notification.getFeature())){
			// The new value must be a ResultData; it goes to the superclass helper together with
			// this model.
			ResultData result = (ResultData) notification.getNewValue();
			dataUpdateAnzeigeQuerschnittModelTypAbstract(result,getCastedModel());
		}else if(AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE.equals(
				notification.getFeature())){
			String s = (String) notification.getNewValue();
			// Each update replaces the tooltip with a new label holding the given text.
			getFigure().setToolTip(new Label(s));
		}
	}

		@Override
	protected void refreshVisuals(){
		// The constraint pairs the model location with the figure's current size, so the size set
		// in createFigure carries into the parent's layout.
		Point pos = getModel().getLocation();
		Dimension dim = getFigure().getSize();
		Rectangle constraint = new Rectangle(pos, dim);
		if(constraint != null){
			((GraphicalEditPart)getParent()).setLayoutConstraint(this, getFigure(), constraint);
		}else{
			((GraphicalEditPart)getParent()).setLayoutConstraint(this, getFigure(), new Rectangle(
					pos.x, pos.y, -1, -1));
		}
	}
	/**
	 * @return das Model des EditPart's
	 */
	private AnzeigeQuerschnittModelTypAbstract getCastedModel(){
		// Returns null when the model is not an AnzeigeQuerschnittModelTypAbstract; every method
		// here reads the model through this call.
		AnzeigeQuerschnittModelTypAbstract model = null;
		if(getModel() instanceof AnzeigeQuerschnittModelTypAbstract){
			model = (AnzeigeQuerschnittModelTypAbstract) getModel();
		}
		return model;
	}

}
