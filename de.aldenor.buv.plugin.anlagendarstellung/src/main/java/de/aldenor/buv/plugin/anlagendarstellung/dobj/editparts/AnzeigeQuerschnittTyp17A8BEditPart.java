/*
 * Builds and updates a cross-section display figure for the "Typ17 B" variant, made of a left part
 * that holds child displays and a right part, 99 high in total. When the model has no components,
 * the first request for children adds two default displays, a W11-type one and a blinker, taken
 * from configured types. Those types are then registered in the Darstellung's type library. Model
 * notifications change the extra text, flip the sides and move both children by direction, pass on
 * data updates and set the tooltip. Legend parts come from getDefinition and are cached on first
 * use.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittLinksFigure;
import de.aldenor.buv.plugin.anlagendarstellung.figures.AnzeigeQuerschnittRechtsFigure;
import de.aldenor.buv.plugin.anlagendarstellung.legende.ILegendeBaustein2;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeQuerschnittTyp;
import de.aldenor.buv.plugin.anlagendarstellung.util.LegendeHelper;
import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.dobj.internal.DarstellungExtensionPoint;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.aldenor.buv.rw.basislib.legende.ILegendeBaustein;
import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.swt.graphics.Image;

public class AnzeigeQuerschnittTyp17A8BEditPart extends DoMitVerbLinieEditPart
		implements ILegendeBaustein2 {

	/**
	 * Left part of the figure, created in createFigure; getContentPane returns it, so the figures
	 * of child edit parts are placed in this left part and not in the whole figure.
	 */
	protected AnzeigeQuerschnittLinksFigure _contentPane = null;

	public IFigure getContentPane() {
		return _contentPane;
	}

	/**
	 * Returns the model's component list, but when it is empty it first fills it with two default
	 * displays, so this query changes the model as a side effect.
	 */
	protected List getModelChildren() {
		if(getCastedModel().getKomponenten() != null && getCastedModel().getKomponenten().size() > 0) {
			return getCastedModel().getKomponenten();
		}else{
			// The default types are looked up by id from the extension point; the loop below
			// replaces each with the library's own instance of the same id, so an existing type is
			// reused and not added twice.
			ConfiguratedDoTyp doTyp1 = 
				DarstellungExtensionPoint.getDoTyp("AnzeigeTypBlinkerEditPart"); //$NON-NLS-1$
			ConfiguratedDoTyp doTyp3 = 
				DarstellungExtensionPoint.getDoTyp("AnzeigeTypW11EditPart"); //$NON-NLS-1$

			boolean vorhanden1 = false;
			boolean vorhanden3 = false;
			// The Darstellung is read from a viewer property whose key is the class name string.
			Darstellung darstellung = (Darstellung)getViewer().getProperty(Darstellung.class.toString());
			EList<DoTyp> doTypen = darstellung.getDoTypen();
			for (DoTyp typ : doTypen) {
				if(typ instanceof ConfiguratedDoTyp){
					ConfiguratedDoTyp co = ((ConfiguratedDoTyp)typ);
					if(co.getId().equals(doTyp1.getId())){
						vorhanden1 = true;
						doTyp1 = co;
					}
					if(co.getId().equals(doTyp3.getId())){
						vorhanden3 = true;
						doTyp3 = co;
					}
				}
			}
			
			// Order matters: index 0 is the W11-type display at (1,35) and index 1 the blinker at
			// (49,17); notifyChanged moves them by these indexes.
			AnzeigeModelTypAbstract w1 = 
				((AnzeigeModelTypAbstract)(doTyp3.createModel()));
			w1.setLocation(new Point(1,35));
			getCastedModel().getKomponenten().add(w1);
			
			AnzeigeModelTypAbstract bl2 = 
				((AnzeigeModelTypAbstract)(doTyp1.createModel()));
			bl2.setLocation(new Point(49,17));
			getCastedModel().getKomponenten().add(bl2);
			
			//hinzufügen des neuen DoModelTypen in der Darstellungsbibliothek, damit 
			//dieser bei erneutem Anlegen einer Anlagendarstellung wiederverwendet werden kann
			if(!vorhanden1) doTypen.add(doTyp1);
			if(!vorhanden3) doTypen.add(doTyp3);

			return getCastedModel().getKomponenten();
		}
	}

	@Override
	protected AnzeigeQuerschnittFigure createFigure() {
		AnzeigeQuerschnittFigure theFigure = null;
		
		AnzeigeQuerschnittRechtsFigure rechts = null;
		AnzeigeQuerschnittFigure result = null;
		// The left figure gets 87 as its size argument; its bounds are 87+30=117 wide, the right
		// part 35, so the whole figure is 117+35=152 by 99.
		_contentPane = new AnzeigeQuerschnittLinksFigure(
				AnzeigeQuerschnittTyp.WVZ_A8_Typ17B, 87);
		_contentPane.setSize(87+30, 99);
		rechts = new AnzeigeQuerschnittRechtsFigure(getCastedModel().getKontext(), false);
		rechts.setSize(35, 99);
		result = new AnzeigeQuerschnittFigure(_contentPane, rechts);
		result.setSize(87+30+35, 99);
		// Sides are set from the starting direction before the first paint; notifyChanged repeats
		// this when the direction changes.
		result.switchLinksRechts(getCastedModel().getFahrtrichtung());

		String text = getCastedModel().getBezeichnung();
		if (text != null) {
			result.setExtraText(text);
		}
		theFigure = result;

		addToolTipListener(theFigure);
		return theFigure;
	}

	/**
	 * Calls super first, then handles each feature of the cross-section model in its own branch;
	 * features not listed here are left to super alone.
	 */
	@Override
	public void notifyChanged(final Notification notification) {
			super.notifyChanged(notification);
			
			if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG
					.equals(notification.getFeature())) {
					((AnzeigeQuerschnittFigure) getFigure())
							.setExtraText(notification.getNewStringValue());
					getFigure().repaint();
			} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT
					.equals(notification.getFeature())) {
				// Kontextänderungen werden hier nicht behandelt
			} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG
					.equals(notification.getFeature())) {
				// The figure uses the notification's new value, while the child positions use the
				// model's current value. Direction 1 moves the two displays to (1,1) and (49,61).
				// Any other value puts them back at (1,35) and (49,17), as in getModelChildren.
				// The component list must hold at least two entries.
				int fr = notification.getNewIntValue();
				AnzeigeQuerschnittFigure figure = (AnzeigeQuerschnittFigure) getFigure();
				figure.switchLinksRechts(fr);

				EList<AnzeigeModelTypAbstract> anzeigen = getCastedModel().getKomponenten();
				if(getCastedModel().getFahrtrichtung() != 1){
					anzeigen.get(0).setLocation(new Point(1,35));
					anzeigen.get(1).setLocation(new Point(49,17));
				}else{
					anzeigen.get(0).setLocation(new Point(1,1));
					anzeigen.get(1).setLocation(new Point(49,61));
				}

			} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE
					.equals(notification.getFeature())) {
				// Data updates are handed to the inherited handler together with this model.
				final ResultData result = (ResultData) notification.getNewValue();
				dataUpdateAnzeigeQuerschnittModelTypAbstract(result,
						getCastedModel());
			} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE
					.equals(notification.getFeature())) {
				final String s = (String) notification.getNewValue();
				// The tooltip is replaced by a new label holding the given string.
				getFigure().setToolTip(new org.eclipse.draw2d.Label(s));
			}
	}

	/**
	 * Places the figure at the model's location with the figure's current size; for example, at
	 * (10,20) the constraint is a 152x99 rectangle from (10,20).
	 */
	protected void refreshVisuals() {
		Point pos = getModel().getLocation();
		Dimension dim = getFigure().getSize();

		Rectangle constraint = new Rectangle(pos, dim);

		if (constraint != null) {
			((GraphicalEditPart) getParent()).setLayoutConstraint(this,
					getFigure(), constraint);
		} else {
			// Hoehe=Breite=-1, um Figure in gewunschte Groesse zu
			// bringen
			((GraphicalEditPart) getParent()).setLayoutConstraint(this,getFigure(),
							new Rectangle(pos.x, pos.y, -1, -1));
		}
	}
	
	/**
	 * Returns the model cast to the cross-section type, or null when the model is of another type.
	 */
	private AnzeigeQuerschnittModelTypAbstract getCastedModel() {
		AnzeigeQuerschnittModelTypAbstract model = null;
		if (getModel() instanceof AnzeigeQuerschnittModelTypAbstract) {
			model = (AnzeigeQuerschnittModelTypAbstract) getModel();
		}
		return model;
	}
	
	@Override
	public String getId() {
		// The id is the legend text, so it is the same string as getText returns.
		return getText();
	}

	/**
	 * Cache of legend parts, filled on the first getBausteine call.
	 */
	private ArrayList<ILegendeBaustein> legendenBausteine;

	@Override
	public List<ILegendeBaustein> getBausteine() {
		// Built only once, so later model changes do not rebuild the cached list.
		if (legendenBausteine == null) {
			legendenBausteine = new ArrayList<ILegendeBaustein>();
			for (Object listObj : getDefinition()) {
				legendenBausteine.addAll(LegendeHelper.erzeugeLegendeBausteine(listObj));
			}
		}

		return legendenBausteine;
	}

	@Override
	public Image getIcon() {
		return null;
	}

	@Override
	public String getText() {
		return "Anzeigequerschnitt (PR) A8";
	}

	@Override
	public List getDefinition() {
		// Built anew from the current model on each call with flag true; unlike getBausteine, the
		// result is not cached.
		return LegendeHelper.erzeugeAqLegendeDefinition(getCastedModel(), true);
	}
}
