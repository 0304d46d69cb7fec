/*
 * Builds the graphical controller for a display cross-section of type WVZ_A8_Typ3 holding a single
 * A display, and also supplies it as a legend entry. getModelChildren creates that one display
 * model when the component list is empty, preferring an A type instance the Darstellung already
 * holds and registering it otherwise. createFigure joins a left pane, used as content pane, with a
 * right pane. notifyChanged reacts to label, direction, data and tooltip changes. The legend
 * methods derive their id from the fixed text and build their entries once, from the definition
 * the helper produces for the model.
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
import java.util.Iterator;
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

/**
 * Die Klasse <code>AnzeigeQuerschnittTyp3A8EditPart.java</code> stellt über das
 * GraphicalEditPart den Controller des Anzeigequerschnitts Typ&nbsp;3 (A8) als
 * graphische Komponente bereit.
 */
public class AnzeigeQuerschnittTyp3A8EditPart extends DoMitVerbLinieEditPart 
											  implements ILegendeBaustein2{

	/**
	 * Left window created in createFigure and returned as content pane; it is null before that
	 * call.
	 */
	protected AnzeigeQuerschnittLinksFigure _contentPane = null;

	@Override
	public IFigure getContentPane() {
		return _contentPane;
	}

	@Override
	protected List getModelChildren() {
		// Existing components are returned unchanged; only an empty list is filled.
		if (getCastedModel().getKomponenten() != null
				&& getCastedModel().getKomponenten().size() > 0) {
			return getCastedModel().getKomponenten();
		} else {
			
			ConfiguratedDoTyp doTyp1 =
				DarstellungExtensionPoint.getDoTyp("AnzeigeTypAEditPart");
			
			Darstellung darstellung = (Darstellung) getViewer().getProperty(
					Darstellung.class.toString());

			EList<DoTyp> doTypen = darstellung.getDoTypen();
			
			boolean vorhanden1 = false;
			
			// A matching instance in the Darstellung's list is reused for creating the model and
			// keeps the type from being registered twice.
			for (DoTyp typ : doTypen) {
				if(typ instanceof ConfiguratedDoTyp){
					ConfiguratedDoTyp co = (ConfiguratedDoTyp)typ;
					if (co.getId().equals(doTyp1.getId())) {
						vorhanden1 = true;
						doTyp1 = co;
					}
				}
			}

			// The single component becomes index 0, the only index notifyChanged moves.
			AnzeigeModelTypAbstract a1 = (AnzeigeModelTypAbstract) doTyp1
					.createModel();
			a1.setLocation(new Point(1, 17));
			getCastedModel().getKomponenten().add(a1);

			// Registration happens after the loop, so the iterated list is not modified during
			// iteration.
			if (!vorhanden1){
				doTypen.add(doTyp1);
			}

		}
		return getCastedModel().getKomponenten();
	}

	@Override
	protected AnzeigeQuerschnittFigure createFigure() {
		AnzeigeQuerschnittRechtsFigure rechts = null;
		AnzeigeQuerschnittFigure result = null;
		// linkes Fenster anlegen
		_contentPane = new AnzeigeQuerschnittLinksFigure(
				AnzeigeQuerschnittTyp.WVZ_A8_Typ3, 41);
		_contentPane.setSize(71, 73);
		// rechtes Fenster anlegen
		rechts = new AnzeigeQuerschnittRechtsFigure(getCastedModel()
				.getKontext());
		rechts.setSize(35, 73);
		// gesamtes modul anlegen
		result = new AnzeigeQuerschnittFigure(this._contentPane,
				rechts);
		// Total width 101 is 5 less than the panes' sum 71 + 35 = 106.
		result.setSize(101, 73);
		result.switchLinksRechts(getCastedModel().getFahrtrichtung());

		String text = getCastedModel().getBezeichnung();
		if (text != null) {
			result.setExtraText(text);
		}
		addToolTipListener(result);
		return result;
	}

	@Override
	public void notifyChanged(Notification notification) {

		// Base handling runs before the feature checks below.
		super.notifyChanged(notification);
		if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG
				.equals(notification.getFeature())) {
			((AnzeigeQuerschnittFigure) getFigure())
					.setExtraText(notification.getNewStringValue());
			getFigure().repaint();
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT
				.equals(notification.getFeature())) {
			// ... wird nicht benötigt
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG
				.equals(notification.getFeature())) {
			int fr = notification.getNewIntValue();
			
			AnzeigeQuerschnittFigure figure = (AnzeigeQuerschnittFigure) getFigure();
			
			figure.switchLinksRechts(fr);
			EList<AnzeigeModelTypAbstract> anzeigen = getCastedModel().getKomponenten();
			// Direction 1 moves the display to y 19 and any other value to y 17, while x stays 1.
			// At least one component must exist.
			if(getCastedModel().getFahrtrichtung() != 1){
				anzeigen.get(0).setLocation(new Point(1, 17));
			}else{
				anzeigen.get(0).setLocation(new Point(1, 19));
			}
			
			
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE
				.equals(notification.getFeature())) {
			// The ResultData is handed to the inherited update method together with the model.
			ResultData result = (ResultData) notification.getNewValue();
			dataUpdateAnzeigeQuerschnittModelTypAbstract(result, getCastedModel());
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE
				.equals(notification.getFeature())) {
			String s = (String) notification.getNewValue();
			// Each update replaces the tooltip with a new Label.
			getFigure().setToolTip(new Label(s));
		}

	}

	@Override
	protected void refreshVisuals() {

		// Bounds combine the model's location with the figure size, for example 101 by 73.
		Point pos = getModel().getLocation();
		Dimension dim = getFigure().getSize();
		Rectangle constraint = new Rectangle(pos, dim);

		if (constraint != null) {
			((GraphicalEditPart) getParent()).setLayoutConstraint(this,
					getFigure(), constraint);
		} else {
			((GraphicalEditPart) getParent()).setLayoutConstraint(this,
					getFigure(), new Rectangle(pos.x, pos.y, -1, -1));
		}
	}

	/**
	 * @category Casting Diese Methode castet das übergebene Model in ein
	 *           AnzeigeQuerschnittModelTypAbstract.
	 */
	private AnzeigeQuerschnittModelTypAbstract getCastedModel() {
		// Gives null if the model is not an AnzeigeQuerschnittModelTypAbstract.
		AnzeigeQuerschnittModelTypAbstract model = null;
		if (getModel() instanceof AnzeigeQuerschnittModelTypAbstract) {
			model = (AnzeigeQuerschnittModelTypAbstract) getModel();
		}
		return model;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getId() {
		// The id equals the fixed text, so every instance returns the same id.
		return getText();
	}

	/**
	 * Filled on the first getBausteine call and then kept, so later model changes do not alter the
	 * returned list.
	 */
	private ArrayList<ILegendeBaustein> legendenBausteine;
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ILegendeBaustein> getBausteine() {
		if (legendenBausteine == null) {
			legendenBausteine = new ArrayList<ILegendeBaustein>();
			// Each definition entry is turned into legend entries by the helper, and the results
			// are appended in definition order.
			for (@SuppressWarnings("rawtypes") Iterator iterator = getDefinition().iterator(); iterator.hasNext();) {
				Object listObj = iterator.next();
				legendenBausteine.addAll(LegendeHelper.erzeugeLegendeBausteine(listObj));
			}
		}
		return legendenBausteine;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Image getIcon() {
		// No icon is supplied.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getText() {
		return "Anzeigequerschnitt (GF) A8";
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public List getDefinition() {
		// The definition is built by the helper from the model, with the flag set to false.
		return LegendeHelper.erzeugeAqLegendeDefinition(getCastedModel(), false);
	}

}
