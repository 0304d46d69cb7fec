/*
 * Builds a cross-section display that has a left pane with three child displays and a right panel,
 * and keeps it in step with its model. getModelChildren creates the three child models once, from
 * display types that the Darstellung may already hold, and places them at fixed offset positions.
 * createFigure builds the sized left, right and combined figures; _contentPane is only set there,
 * so getContentPane returns null until the figure exists. notifyChanged updates the label,
 * orientation, data and tooltip, and repositions the children with the same offsets that
 * getModelChildren uses.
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
 * EditPart (Controller) für den Anzeigequerschnitt Typ A2_1sp2
 * 
 *
 */
public class AnzeigeQuerschnittTypA2_1sp2EditPart extends DoMitVerbLinieEditPart implements LayerConstants{
	
	/**
	 * Vertical shift added to child positions and to all figure heights, e.g. height 93+17 = 110.
	 */
	private int _offsetYWert = 17;
	/**
	 * Horizontal shift added to each child x position, e.g. child A at 5+29 = 34.
	 */
	private int _offsetXWert = 29;
	
	
	/**
	 * Hauptkomponente des Anzeigequerschnitts 
	 */
	protected AnzeigeQuerschnittLinksFigure _contentPane = null; 
	
	/**
	 * Ermittelt die Hauptkomponente des Anzeigequerschnitts und gibt sie zur√ºck
	 * @return Hauptkomponente des Anzeigequerschnitts
	 */
	public IFigure getContentPane() {
		// Null until createFigure has run; GEF places the children's figures into this left pane.
		return _contentPane;
	}

	
	/**
	 * Erstellt die Kinderelemente im Model des Anzeigequerschnitts Typ A
	 * 
	 * @return Liste mit Kinderelementen im Model
	 */
	@SuppressWarnings("unchecked")
	protected List getModelChildren() {
		// Children are created only once: a non-empty list is returned as it is, so later calls
		// neither duplicate models nor register types again. The model must be an
		// AnzeigeQuerschnittModelTypAbstract, because getCastedModel otherwise yields null here.
		if (getCastedModel().getKomponenten() != null && getCastedModel().getKomponenten().size() > 0) {
			return getCastedModel().getKomponenten();			
		}
		
		// Default display types from the extension point; each may be replaced below by the
		// Darstellung's own instance with the same id.
		ConfiguratedDoTyp doTypA = DarstellungExtensionPoint.getDoTyp("AnzeigeTypAEditPart");		
		ConfiguratedDoTyp doTypB = DarstellungExtensionPoint.getDoTyp("AnzeigeTypBEditPart");
		ConfiguratedDoTyp doTypC = DarstellungExtensionPoint.getDoTyp("AnzeigeTypCEditPart");
		
		// The Darstellung is taken from a viewer property keyed by the string form of its class.
		Darstellung darstellung = (Darstellung)getViewer().getProperty(Darstellung.class.toString());		
		EList<DoTyp> doTypen = darstellung.getDoTypen();
		
		boolean vorhandenA = false;
		boolean vorhandenB = false;
		boolean vorhandenC = false;

		// A registered type with a matching id marks that type as present and replaces the
		// default, so the new child models come from the Darstellung's own type objects.
		for (DoTyp typ : doTypen) {			
			if (typ instanceof ConfiguratedDoTyp) {
				ConfiguratedDoTyp configuratedTyp = ((ConfiguratedDoTyp)typ);				
				if (configuratedTyp.getId().equals(doTypA.getId())) {
					vorhandenA = true;
					doTypA = configuratedTyp;
				}
				if (configuratedTyp.getId().equals(doTypB.getId())) {
					vorhandenB = true;
					doTypB = configuratedTyp;
				}
				if (configuratedTyp.getId().equals(doTypC.getId())) {
					vorhandenC = true;
					doTypC = configuratedTyp;
				}								
			}
		}
		
		// Children are added in the order A, B, C at (34,18), (30,52) and (30,88); notifyChanged
		// depends on this order through get(0) to get(2).
		AnzeigeModelTypAbstract modellA = (AnzeigeModelTypAbstract)doTypA.createModel();
		modellA.setLocation(new Point(5+_offsetXWert, 1+_offsetYWert) );
		getCastedModel().getKomponenten().add(modellA);
		AnzeigeModelTypAbstract modellB = (AnzeigeModelTypAbstract)doTypB.createModel();
		modellB.setLocation(new Point(1+_offsetXWert, 35+_offsetYWert) );
		getCastedModel().getKomponenten().add(modellB);
		AnzeigeModelTypAbstract modellC = (AnzeigeModelTypAbstract)doTypC.createModel();
		modellC.setLocation(new Point(1+_offsetXWert, 71+_offsetYWert) );
		getCastedModel().getKomponenten().add(modellC);			
		
		// Only types that were not found are appended, so this path adds each of the three ids at
		// most once.
		if ( ! vorhandenA) {
			doTypen.add(doTypA);
		}
		if ( ! vorhandenB) {
			doTypen.add(doTypB);
		}
		if ( ! vorhandenC) {
			doTypen.add(doTypC);
		}		
		
		return getCastedModel().getKomponenten();
	}
		

	/**
	 * Erstellt die Graphische Repr√§sentation (Figure) des Anzeigequerschnitts Typ WVZ A
	 * und gibt diese zur√ºck.
	 * 
	 * @return Graphische Repr√§sentation des Anzeigequerschnitts
	 */
	@Override
	protected AnzeigeQuerschnittFigure createFigure() {
		AnzeigeQuerschnittRechtsFigure rechts = null;

		_contentPane = new AnzeigeQuerschnittLinksFigure(
												AnzeigeQuerschnittTyp.WVZ_A2_Typ3, 3);
		// The left pane is 102 wide and 110 high, and the right panel is 35 wide with the same
		// height.
		_contentPane.setSize(102, 93+_offsetYWert);

		// Graphische Repr√§sentation des Anzeigequerschnitts erstellen
		rechts = new AnzeigeQuerschnittRechtsFigureA14(getCastedModel().getKontext());							
		rechts.setSize(35, 93+_offsetYWert);
		AnzeigeQuerschnittFigure result = new AnzeigeQuerschnittFigure(_contentPane, rechts);				
		// The combined figure is 142 wide and as high as both parts.
		result.setSize(142, 93+_offsetYWert);
		// Applies the model's direction at creation time; later changes arrive through
		// notifyChanged.
		result.switchLinksRechts(getCastedModel().getFahrtrichtung());
		
		// Bezeichnung setzen, sofern vorhanden
		String text = getCastedModel().getBezeichnung();
		// Without a Bezeichnung the extra text stays unset.
		if (text != null) {
			result.setExtraText(text);
		}
		return result;
	}
	

	/**
	 * Wird von EMF aufgerufen, wenn sich Elemente des Modells
	 * der Anwendung ver√§ndern, f√ºr das dieser EditPart als Listener
	 * registriert ist. 
	 * 
	 * Je nach ge√§ndertem Feature werden Bezeichnung, Fahrtrichtung,
	 * Daten oder Tooltip der Figure bzw. der Komponenten aktualisiert.
	 * 
	 * @param notification Informationen √ºber die √Ñnderung am Modell der Anwendung
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// The superclass handles every notification first; the branches below then react to this
		// model's own features.
		super.notifyChanged(notification);

		if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG.equals(notification.getFeature())) {
			((AnzeigeQuerschnittFigure)getFigure()).setExtraText(notification.getNewStringValue());
			getFigure().repaint();
		}
		else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT.equals(notification.getFeature())) {
			// Kontextänderungen werden hier nicht behandelt
		}
		else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG.equals(notification.getFeature())) {			
			int fahrtrichtung = notification.getNewIntValue();
			
			AnzeigeQuerschnittFigure figure = (AnzeigeQuerschnittFigure)getFigure();
			figure.switchLinksRechts(fahrtrichtung);
			
			EList<AnzeigeModelTypAbstract> anzeigen = getCastedModel().getKomponenten();
			
			// The branch follows the model's current direction. Value 1 moves A to (34,55), B to
			// (30,21) and C to (30,1); any other value restores the creation layout. At least
			// three children must exist, or get throws IndexOutOfBoundsException.
			if (getCastedModel().getFahrtrichtung() != 1) {				
				anzeigen.get(0).setLocation(new Point(5+_offsetXWert, 1+_offsetYWert) );
				anzeigen.get(1).setLocation(new Point(1+_offsetXWert, 35+_offsetYWert) );
				anzeigen.get(2).setLocation(new Point(1+_offsetXWert, 71+_offsetYWert) );				
			} else {
				anzeigen.get(0).setLocation(new Point(5+_offsetXWert, 38+_offsetYWert) );
				anzeigen.get(1).setLocation(new Point(1+_offsetXWert, 4+_offsetYWert) );
				anzeigen.get(2).setLocation(new Point(1+_offsetXWert, 1) );			
			}
			
			// Each child model also receives the new direction.
			for (AnzeigeModelTypAbstract anzeige : anzeigen) {
				anzeige.setFahrtrichtung(fahrtrichtung);
			}			
			
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE.equals(notification.getFeature())) {
			// The new value must be a ResultData, or the cast throws a ClassCastException; it is
			// passed with this model to the inherited update helper.
			ResultData result = (ResultData)notification.getNewValue();
			dataUpdateAnzeigeQuerschnittModelTypAbstract(result, getCastedModel());
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE.equals(notification.getFeature())) {
			String tooltip = (String)notification.getNewValue();
			// Each update installs a new Label as the tooltip.
			getFigure().setToolTip(new Label(tooltip));						
		}			
	}
	

	/**
	 * Aktualisiert die graphische Repr√§sentation des Anzeigequerschnitts
	 */
	protected void refreshVisuals() {
		// The constraint combines the model location with the figure's current size, e.g. 142 x
		// 110, so the parent layout keeps the size fixed in createFigure.
		Point pos = getModel().getLocation();
				
		Dimension dim = getFigure().getSize();
		
		Rectangle constraint = new Rectangle(pos,dim); 
		
		if (constraint != null) {
			((GraphicalEditPart)getParent()).setLayoutConstraint(this,getFigure(),constraint);
		} else {
			((GraphicalEditPart)getParent()).setLayoutConstraint(this,getFigure(),new Rectangle(pos.x,pos.y,-1,-1));
		}
	}
	
	
	/**
	 * Liefert das Element vom Typ {@link AnzeigeQuerschnittModelTypAbstract} zur√ºck
	 * 
	 * @return Element vom Typ {@link AnzeigeQuerschnittModelTypAbstract}
	 */
	private AnzeigeQuerschnittModelTypAbstract getCastedModel() {
		// Returns null for any other model type, and callers dereference the result without a
		// check.
		AnzeigeQuerschnittModelTypAbstract model = null;
		if (getModel() instanceof AnzeigeQuerschnittModelTypAbstract) {
			model = (AnzeigeQuerschnittModelTypAbstract)getModel();
		}
		return model;		
	}		
}
