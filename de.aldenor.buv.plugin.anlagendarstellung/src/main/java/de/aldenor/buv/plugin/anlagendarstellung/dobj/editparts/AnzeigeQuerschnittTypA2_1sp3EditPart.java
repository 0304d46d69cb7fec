/*
 * Builds a cross-section display that has a left pane with two child displays and a right panel,
 * and keeps it in step with its model. getModelChildren creates the two child models once, from
 * display types that the Darstellung may already hold, and places them with shared offsets.
 * createFigure sets _contentPane, which getContentPane returns, so the figure has to be created
 * before children can be placed in it. notifyChanged updates the label, orientation, data and
 * tooltip, and moves both children when the direction changes.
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
 * EditPart (Controller) für den Anzeigequerschnitt Typ A2_1sp3
 * 
 *
 */
public class AnzeigeQuerschnittTypA2_1sp3EditPart extends DoMitVerbLinieEditPart implements LayerConstants{
	
	/**
	 * Vertical shift added to child positions and to the figure heights, e.g. 73+17 = 90.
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
		// Null until createFigure has run; GEF places the child figures into this left pane.
		return _contentPane;
	}

	
	/**
	 * Erstellt die Kinderelemente im Model des Anzeigequerschnitts Typ A
	 * 
	 * @return Liste mit Kinderelementen im Model
	 */
	@SuppressWarnings("unchecked")
	protected List getModelChildren() {
		// A non-empty child list is returned unchanged, so the models and type registrations below
		// happen only on the first call. This requires a model of type
		// AnzeigeQuerschnittModelTypAbstract.
		if (getCastedModel().getKomponenten() != null && getCastedModel().getKomponenten().size() > 0) {
			return getCastedModel().getKomponenten();			
		}
		
		// Default types from the extension point, replaced below by a registered instance with the
		// same id if there is one.
		ConfiguratedDoTyp doTypA = DarstellungExtensionPoint.getDoTyp("AnzeigeTypAEditPart");		
		ConfiguratedDoTyp doTypB = DarstellungExtensionPoint.getDoTyp("AnzeigeTypBEditPart");
		
		// The Darstellung is read from the viewer property keyed by the string form of its class.
		Darstellung darstellung = (Darstellung)getViewer().getProperty(Darstellung.class.toString());		
		EList<DoTyp> doTypen = darstellung.getDoTypen();
		
		boolean vorhandenA = false;
		boolean vorhandenB = false;

		// Finds the registered types with the same ids, so the models are created from those
		// instances and the types are not added a second time.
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
			}
		}
		
		// Children are added as A at (34,18), then B at (30,52); notifyChanged relies on this
		// order through get(0) and get(1).
		AnzeigeModelTypAbstract modellA = (AnzeigeModelTypAbstract)doTypA.createModel();
		modellA.setLocation(new Point(5+_offsetXWert, 1+_offsetYWert) );
		getCastedModel().getKomponenten().add(modellA);
		AnzeigeModelTypAbstract modellB = (AnzeigeModelTypAbstract)doTypB.createModel();
		modellB.setLocation(new Point(1+_offsetXWert, 35+_offsetYWert) );
		getCastedModel().getKomponenten().add(modellB);
		
		// Types that were missing from the Darstellung are registered after their models exist.
		if ( ! vorhandenA) {
			doTypen.add(doTypA);
		}
		if ( ! vorhandenB) {
			doTypen.add(doTypB);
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
												AnzeigeQuerschnittTyp.WVZ_A2_Typ4, 3);
		// The left pane is 102 by 90 and the right panel 35 by 90, which gives a combined figure
		// of 142 by 90.
		_contentPane.setSize(102, 73+_offsetYWert);

		// Graphische Repr√§sentation des Anzeigequerschnitts erstellen
		rechts = new AnzeigeQuerschnittRechtsFigureA14(getCastedModel().getKontext());							
		rechts.setSize(35, 73+_offsetYWert);
		AnzeigeQuerschnittFigure result = new AnzeigeQuerschnittFigure(_contentPane, rechts);				
		result.setSize(142, 73+_offsetYWert);
		// The starting orientation comes from the model's direction; later changes come through
		// notifyChanged.
		result.switchLinksRechts(getCastedModel().getFahrtrichtung());
		
		// Bezeichnung setzen, sofern vorhanden
		String text = getCastedModel().getBezeichnung();
		// A null Bezeichnung leaves the extra text unset.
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
		// Superclass handling runs first for every notification.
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
			
			// The model's current direction picks the layout. Value 1 gives A (34,35) and B
			// (30,1+17-17 = 1); any other value gives the creation layout (34,18) and (30,52).
			// Both children must exist, or get throws IndexOutOfBoundsException.
			if (getCastedModel().getFahrtrichtung() != 1) {				
				anzeigen.get(0).setLocation(new Point(5+_offsetXWert, 1+_offsetYWert) );
				anzeigen.get(1).setLocation(new Point(1+_offsetXWert, 35+_offsetYWert) );					
			} else {
				anzeigen.get(0).setLocation(new Point(5+_offsetXWert, 18+_offsetYWert) );
				anzeigen.get(1).setLocation(new Point(1+_offsetXWert, 1+_offsetYWert-17) );						
			}
			
			// The new direction is passed on to each child model.
			for (AnzeigeModelTypAbstract anzeige : anzeigen) {
				anzeige.setFahrtrichtung(fahrtrichtung);
			}			
			
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE.equals(notification.getFeature())) {
			// The notification value must be a ResultData; it is handed with this model to the
			// inherited update helper.
			ResultData result = (ResultData)notification.getNewValue();
			dataUpdateAnzeigeQuerschnittModelTypAbstract(result, getCastedModel());
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE.equals(notification.getFeature())) {
			String tooltip = (String)notification.getNewValue();
			// The tooltip is replaced by a new Label on each update.
			getFigure().setToolTip(new Label(tooltip));						
		}			
	}

	/**
	 * Aktualisiert die graphische Repr√§sentation des Anzeigequerschnitts
	 */
	protected void refreshVisuals() {
		// Location from the model and size from the figure, e.g. 142 x 90, together form the
		// layout constraint within the parent.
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
		// Null for any other model type; the callers in this class dereference the result
		// directly.
		AnzeigeQuerschnittModelTypAbstract model = null;
		if (getModel() instanceof AnzeigeQuerschnittModelTypAbstract) {
			model = (AnzeigeQuerschnittModelTypAbstract)getModel();
		}
		return model;		
	}		
}
