/*
 * Shows a cross-section display object in a GEF editor as a composite of a wide left figure and a
 * narrow right figure, and gives its model one child display component when it has none.
 * createFigure builds both figures and keeps the left one as the content pane, so the child's
 * figure is placed inside it. getModelChildren creates the child on demand and registers its
 * configured type with the Darstellung held by the viewer. notifyChanged keeps the figure, the
 * child's position and direction, the tooltip and the data in step with model changes, and
 * refreshVisuals places the figure at the model location.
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

public class AnzeigeQuerschnittTypA2_1spEditPart extends DoMitVerbLinieEditPart implements LayerConstants{

	/**
	 * Offset in Y-Richtung f&uuml;r das Zeichnen des Contraint des ContentPane + Figur und der Konten.
	 */
	private int _offsetYWert = 15;
	/**
	 * die beinhaltet die Ressource-ContenPane.
	 */
	protected AnzeigeQuerschnittLinksFigure _contentPane = null;
	/**
	 * Offset in X-Richtung f&uuml;r das Zeichnen des Contraint des ContentPane + Figur und der Konten.
	 */
	private int _offsetXWert = 29;
	
		/**
		 * Returns the left figure built in createFigure, so it is null until the figure exists;
		 * child figures are added to this pane rather than to the whole composite.
		 */
		@Override
	public IFigure getContentPane(){
		return _contentPane;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected List getModelChildren(){
		// Children already in the model are returned unchanged, so the default child below is
		// created only when the list is empty.
		if(getCastedModel().getKomponenten() != null
				&& getCastedModel().getKomponenten().size() > 0){
			return getCastedModel().getKomponenten(); 
		}
		// The type comes from the extension point first; the loop replaces it with the entry of
		// the same id already in the Darstellung, so the child is created from that entry when
		// there is one.
		ConfiguratedDoTyp doTyp = DarstellungExtensionPoint.getDoTyp("AnzeigeTypAEditPart");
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
		AnzeigeModelTypAbstract anzeige = (AnzeigeModelTypAbstract) doTyp.createModel();
		// With the offsets 29 and 15 the child lands at (33, 35), the same spot notifyChanged uses
		// for any direction other than 1.
		anzeige.setLocation(new Point(4+_offsetXWert, 20+_offsetYWert));
		getCastedModel().getKomponenten().add(anzeige);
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
		// The left figure doubles as the content pane; its height, like that of the right figure
		// and the composite, is 58 plus the Y offset, giving 73.
		_contentPane = new AnzeigeQuerschnittLinksFigure(AnzeigeQuerschnittTyp.WVZ_A2_Typ2,3);
		_contentPane.setSize(102, 58+_offsetYWert);
		rechts = new AnzeigeQuerschnittRechtsFigureA14(getCastedModel().getKontext());
		rechts.setSize(35, 58+_offsetYWert);
		result = new AnzeigeQuerschnittFigure(_contentPane, rechts);
		result.setSize(142,58+_offsetYWert);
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
			// The get(0) below needs the child created by getModelChildren, so the components list
			// must not be empty when the direction changes.
			int fr = notification.getNewIntValue();
			AnzeigeQuerschnittFigure figure = (AnzeigeQuerschnittFigure)getFigure();
			figure.switchLinksRechts(fr);
			EList<AnzeigeModelTypAbstract> anzeigen = getCastedModel().getKomponenten();
			// Bei Fahrtrichtung 1 wird die Komponente an der oberen Kante der Anzeige
			// dargestellt, sonst um den Y-Offset nach unten versetzt
			if(getCastedModel().getFahrtrichtung() != 1){
				anzeigen.get(0).setLocation(new Point(4+_offsetXWert, 20+_offsetYWert));
			}else{
				anzeigen.get(0).setLocation(new Point(4+_offsetXWert, 1));
			}
			// The new direction is passed on to every child.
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
