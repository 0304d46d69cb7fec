/*
 * GEF edit part that shows a cross-section display built from a left figure, which holds the child
 * displays, and a right figure. The first time children are requested on a model with no
 * components, it creates sixteen standard sub-display models at fixed coordinates and registers
 * their display types in the Darstellung. Model notifications then drive the figure: the label
 * text, the driving direction (which swaps the figure halves and repositions the children by list
 * index), incoming data and the tooltip. The index order set up in getModelChildren is the order
 * the direction handler depends on. Legend building blocks are derived from the model through
 * LegendeHelper and cached.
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

public class AnzeigeQuerschnittTyp21A8EditPart extends DoMitVerbLinieEditPart implements ILegendeBaustein2 {

	/**
	 * Created in createFigure and returned by getContentPane, so it stays null until the figure
	 * exists.
	 */
	protected AnzeigeQuerschnittLinksFigure _contentPane = null;
	/**
	 * Cache filled on the first getBausteine call and never rebuilt afterwards.
	 */
	private ArrayList<ILegendeBaustein> legendenBausteine;

	/**
	 * Child figures go into the left figure rather than the composite one, so they are laid out
	 * inside it.
	 */
	public IFigure getContentPane() {
		return _contentPane;
	}

	/**
	 * Liefert die Komponenten des Querschnitts. Sind noch keine vorhanden,
	 * werden die Standardanzeigen angelegt und die benötigten Typen in der
	 * Darstellung registriert.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected List getModelChildren() {
		// A model that already has components gets them back unchanged, so the default set is only
		// created while the list is empty.
		if ((getCastedModel().getKomponenten() != null) && (getCastedModel().getKomponenten().size() > 0)) {
			return getCastedModel().getKomponenten();
		} else {
			// These extension-point types are fallbacks, used only if the Darstellung holds no
			// configured type with the same id.
			ConfiguratedDoTyp anzeigeTypAEditPartDoTyp = DarstellungExtensionPoint.getDoTyp("AnzeigeTypAEditPart");
			ConfiguratedDoTyp anzeigeTypBEditPartDoTyp = DarstellungExtensionPoint.getDoTyp("AnzeigeTypBEditPart");
			ConfiguratedDoTyp anzeigeTypC2EditPartDoTyp = DarstellungExtensionPoint.getDoTyp("AnzeigeTypC2EditPart");
			ConfiguratedDoTyp anzeigeTypDEditPartDoTyp = DarstellungExtensionPoint.getDoTyp("AnzeigeTypDEditPart");
			ConfiguratedDoTyp anzeigeTypD2EditPartDoTyp = DarstellungExtensionPoint.getDoTyp("AnzeigeTypD2EditPart");
			ConfiguratedDoTyp anzeigeTypBlinkerEditPartDoTyp = DarstellungExtensionPoint.getDoTyp("AnzeigeTypBlinkerEditPart");
			ConfiguratedDoTyp anzeigeTypTEditPartDoTyp = DarstellungExtensionPoint.getDoTyp("AnzeigeTypTEditPart");
			
			// The Darstellung is stored on the viewer under the class's toString value as the
			// property key.
			Darstellung darstellung = (Darstellung)getViewer().getProperty(Darstellung.class.toString());
			EList<DoTyp> doTypen = darstellung.getDoTypen();
			boolean anzeigeTypAVorhanden = false;
			boolean anzeigeTypBVorhanden = false;
			boolean anzeigeTypC2Vorhanden = false;
			boolean anzeigeTypDVorhanden = false;
			boolean anzeigeTypD2Vorhanden = false;
			boolean anzeigeTypBlinkerVorhanden = false;
			boolean anzeigeTypTVorhanden = false;
			// Each id is checked on its own. A matching configured type replaces the fallback, so
			// the new models come from the registered instance and it is not added a second time
			// below.
			for(DoTyp typ : doTypen) {
				if(typ instanceof ConfiguratedDoTyp) {
					ConfiguratedDoTyp co = (ConfiguratedDoTyp)typ;
					if(co.getId().equals(anzeigeTypAEditPartDoTyp.getId())) {
						anzeigeTypAVorhanden = true;
						anzeigeTypAEditPartDoTyp = co;
					}
					if(co.getId().equals(anzeigeTypBEditPartDoTyp.getId())) {
						anzeigeTypBVorhanden = true;
						anzeigeTypBEditPartDoTyp = co;
					}
					if(co.getId().equals(anzeigeTypC2EditPartDoTyp.getId())) {
						anzeigeTypC2Vorhanden = true;
						anzeigeTypC2EditPartDoTyp = co;
					}
					if(co.getId().equals(anzeigeTypDEditPartDoTyp.getId())) {
						anzeigeTypDVorhanden = true;
						anzeigeTypDEditPartDoTyp = co;
					}
					if(co.getId().equals(anzeigeTypD2EditPartDoTyp.getId())) {
						anzeigeTypD2Vorhanden = true;
						anzeigeTypD2EditPartDoTyp = co;
					}
					if(co.getId().equals(anzeigeTypBlinkerEditPartDoTyp.getId())) {
						anzeigeTypBlinkerVorhanden = true;
						anzeigeTypBlinkerEditPartDoTyp = co;
					}
					if(co.getId().equals(anzeigeTypTEditPartDoTyp.getId())) {
						anzeigeTypTVorhanden = true;
						anzeigeTypTEditPartDoTyp = co;
					}
				}
			}
			// The add order fixes the list indexes 0 to 15 that notifyChanged uses. A, B and C2
			// come in groups of three, each group shifted 76 to the right: A at x 52, 128, 204,
			// then a fourth A alone at 280. B sits 34 right of its A, and C2 sits lower at y 51.
			AnzeigeModelTypAbstract a1 = (AnzeigeModelTypAbstract)anzeigeTypAEditPartDoTyp.createModel();
			a1.setLocation(new Point(52, 17));
			getCastedModel().getKomponenten().add(a1);
			AnzeigeModelTypAbstract b1 = (AnzeigeModelTypAbstract)anzeigeTypBEditPartDoTyp.createModel();
			b1.setLocation(new Point(86, 17));
			getCastedModel().getKomponenten().add(b1);
			AnzeigeModelTypAbstract c1 = (AnzeigeModelTypAbstract)anzeigeTypC2EditPartDoTyp.createModel();
			c1.setLocation(new Point(72, 51));
			getCastedModel().getKomponenten().add(c1);
			
			AnzeigeModelTypAbstract a2 = (AnzeigeModelTypAbstract)anzeigeTypAEditPartDoTyp.createModel();
			a2.setLocation(new Point(128, 17));
			getCastedModel().getKomponenten().add(a2);
			AnzeigeModelTypAbstract b2 = (AnzeigeModelTypAbstract)anzeigeTypBEditPartDoTyp.createModel();
			b2.setLocation(new Point(162, 17));
			getCastedModel().getKomponenten().add(b2);
			AnzeigeModelTypAbstract c2 = (AnzeigeModelTypAbstract)anzeigeTypC2EditPartDoTyp.createModel();
			c2.setLocation(new Point(148, 51));
			getCastedModel().getKomponenten().add(c2);
			
			AnzeigeModelTypAbstract a3 = (AnzeigeModelTypAbstract)anzeigeTypAEditPartDoTyp.createModel();
			a3.setLocation(new Point(204, 17));
			getCastedModel().getKomponenten().add(a3);
			AnzeigeModelTypAbstract b3 = (AnzeigeModelTypAbstract)anzeigeTypBEditPartDoTyp.createModel();
			b3.setLocation(new Point(238, 17));
			getCastedModel().getKomponenten().add(b3);
			AnzeigeModelTypAbstract c3 = (AnzeigeModelTypAbstract)anzeigeTypC2EditPartDoTyp.createModel();
			c3.setLocation(new Point(224, 51));
			getCastedModel().getKomponenten().add(c3);
			
			AnzeigeModelTypAbstract a4 = (AnzeigeModelTypAbstract)anzeigeTypAEditPartDoTyp.createModel();
			a4.setLocation(new Point(280, 17));
			getCastedModel().getKomponenten().add(a4);
			
			
			
			// D becomes index 10 and D2 becomes index 11.
			AnzeigeModelTypAbstract d = (AnzeigeModelTypAbstract)anzeigeTypDEditPartDoTyp.createModel();
			d.setLocation(new Point(72, 69));
			getCastedModel().getKomponenten().add(d);
			AnzeigeModelTypAbstract d2 = (AnzeigeModelTypAbstract)anzeigeTypD2EditPartDoTyp.createModel();
			d2.setLocation(new Point(296, 51));
			getCastedModel().getKomponenten().add(d2);
			
			// The two T displays, indexes 12 and 13, sit at the left and right edges (x 1 and x
			// 314) at mid-height.
			AnzeigeModelTypAbstract t1 = (AnzeigeModelTypAbstract)anzeigeTypTEditPartDoTyp.createModel();
			t1.setLocation(new Point(1, 35)); 
			getCastedModel().getKomponenten().add(t1);
			AnzeigeModelTypAbstract t2 = (AnzeigeModelTypAbstract)anzeigeTypTEditPartDoTyp.createModel();
			t2.setLocation(new Point(314, 35));
			getCastedModel().getKomponenten().add(t2);
			
			
			// The blinker displays are indexes 14 and 15, at the outer top corners.
			AnzeigeModelTypAbstract d1 = (AnzeigeModelTypAbstract)anzeigeTypBlinkerEditPartDoTyp.createModel();
			d1.setLocation(new Point(18, 17));
			getCastedModel().getKomponenten().add(d1);
			
			AnzeigeModelTypAbstract d3 = (AnzeigeModelTypAbstract)anzeigeTypBlinkerEditPartDoTyp.createModel();
			d3.setLocation(new Point(330, 17));
			getCastedModel().getKomponenten().add(d3);
			
			// Types are registered only after the models exist, and only those the loop did not
			// find.
			if(!anzeigeTypAVorhanden) {
				doTypen.add(anzeigeTypAEditPartDoTyp);
			}
			if(!anzeigeTypBVorhanden) {
				doTypen.add(anzeigeTypBEditPartDoTyp);
			}
			if(!anzeigeTypC2Vorhanden) {
				doTypen.add(anzeigeTypC2EditPartDoTyp);
			}
			if(!anzeigeTypDVorhanden) {
				doTypen.add(anzeigeTypDEditPartDoTyp);
			}
			if(!anzeigeTypD2Vorhanden) {
				doTypen.add(anzeigeTypD2EditPartDoTyp);
			}
			if(!anzeigeTypBlinkerVorhanden) {
				doTypen.add(anzeigeTypBlinkerEditPartDoTyp);
			}
			if(!anzeigeTypTVorhanden) {
				doTypen.add(anzeigeTypTEditPartDoTyp);
			}
			// Returns the live component list that was just filled.
			return getCastedModel().getKomponenten();
		}
	}

	@Override
	protected AnzeigeQuerschnittFigure createFigure() {
		AnzeigeQuerschnittRechtsFigure rechts = null;
		AnzeigeQuerschnittFigure result = null;

		// The content pane is created first so getContentPane can return it for the children.
		_contentPane = new AnzeigeQuerschnittLinksFigure(AnzeigeQuerschnittTyp.WVZ_A8_Typ21, 339);
		_contentPane.setSize(369, 97);

		rechts = new AnzeigeQuerschnittRechtsFigure(getCastedModel().getKontext());
		rechts.setSize(35, 97);

		result = new AnzeigeQuerschnittFigure(_contentPane, rechts);
		// The composite is 399 wide (369 + 30) and 97 high.
		result.setSize(369 + 30, 97);
		
		// Applies the model's current direction at creation, using the same call as the
		// notification handler.
		result.switchLinksRechts(getCastedModel().getFahrtrichtung());
		
		// The extra text is set only when a Bezeichnung exists, so a null label leaves the figure
		// without it.
		String text = getCastedModel().getBezeichnung();
		if (text != null) {
			result.setExtraText(text);
		}

		// Registers the tooltip listener on the composite figure before it is returned.
		addToolTipListener(result);
		return result;
	}

	@Override
	public void notifyChanged(final Notification notification) {
		// The superclass handles the notification first; the branches below only add figure and
		// layout updates.
		super.notifyChanged(notification);

		// Textattribut
		if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG.equals(notification.getFeature())) {
			((AnzeigeQuerschnittFigure) getFigure()).setExtraText(notification.getNewStringValue());
			getFigure().repaint();
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT.equals(notification.getFeature())) {
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG.equals(notification.getFeature())) {
			// The new direction is passed straight to the figure to swap its left and right
			// halves.
			int fr = notification.getNewIntValue();
			AnzeigeQuerschnittFigure figure = (AnzeigeQuerschnittFigure) getFigure();
			figure.switchLinksRechts(fr);
			
			EList<AnzeigeModelTypAbstract> anzeigen = getCastedModel().getKomponenten();
			
			// Any value other than 1 restores the standard layout; only 1 selects the mirrored
			// one. Both branches expect at least 16 components in creation order, otherwise get
			// throws an IndexOutOfBoundsException.
			if(getCastedModel().getFahrtrichtung() != 1) { //alles wie in der Darstellung
				//Die Daten werden nicht gespiegelt, lediglich die Sichtbarkeit und Anordnung wird gespiegelt.
				anzeigen.get(0).setLocation(new Point(52, 17));
				anzeigen.get(1).setLocation(new Point(86, 17));
				anzeigen.get(2).setLocation(new Point(72, 51));
				anzeigen.get(3).setLocation(new Point(128, 17));
				anzeigen.get(4).setLocation(new Point(162, 17));
				anzeigen.get(5).setLocation(new Point(148, 51));
				anzeigen.get(6).setLocation(new Point(204, 17));
				anzeigen.get(7).setLocation(new Point(238, 17));
				anzeigen.get(8).setLocation(new Point(224, 51));
				anzeigen.get(9).setLocation(new Point(280, 17));
				anzeigen.get(10).setLocation(new Point(72, 69));
				anzeigen.get(11).setLocation(new Point(293, 51));
				anzeigen.get(12).setLocation(new Point(1, 35));
				anzeigen.get(13).setLocation(new Point(314, 35));
				anzeigen.get(14).setLocation(new Point(18, 17));
				anzeigen.get(15).setLocation(new Point(330, 17));
			} else {//Darstellungen x Gespiegelt
				// Mirroring reverses the groups horizontally and flips the rows. Example: index 9,
				// the last A, moves to x 52 where index 0 sat, and index 0 moves to 280. A and B
				// go down to y 43 (19 + 24), C2 goes up to y 25 (1 + 24), and D moves to the top
				// at y 1.
				final int offset =24;
				anzeigen.get(9).setLocation(new Point(52, 19+offset));
				anzeigen.get(7).setLocation(new Point(86, 19+offset));
				anzeigen.get(8).setLocation(new Point(72, 1+offset));
				anzeigen.get(6).setLocation(new Point(128, 19+offset));
				anzeigen.get(4).setLocation(new Point(162, 19+offset));
				anzeigen.get(5).setLocation(new Point(148, 1+offset));
				anzeigen.get(3).setLocation(new Point(204, 19+offset));
				anzeigen.get(1).setLocation(new Point(238, 19+offset));
				anzeigen.get(2).setLocation(new Point(224, 1+offset));
				anzeigen.get(0).setLocation(new Point(280, 19+offset));
				anzeigen.get(10).setLocation(new Point(72, 1));
				anzeigen.get(11).setLocation(new Point(54, 1+offset));
				// The T displays swap sides and move up to y 9. The blinkers, next, swap sides and
				// move down to y 59.
				anzeigen.get(13).setLocation(new Point(1, 9));
				anzeigen.get(12).setLocation(new Point(314, 9));
				anzeigen.get(15).setLocation(new Point(18, 59));
				anzeigen.get(14).setLocation(new Point(330, 59));
			}
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE.equals(notification.getFeature())) {
			// The new value is expected to be ResultData and is handed on with the model for the
			// update.
			ResultData result = (ResultData) notification.getNewValue();
			dataUpdateAnzeigeQuerschnittModelTypAbstract(result, getCastedModel());
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE.equals(notification.getFeature())) {
			String tooltipText = (String) notification.getNewValue();
			// Each update replaces the tooltip with a new label built from the text.
			getFigure().setToolTip(new Label(tooltipText));
		} 
	}

	@Override
	protected void refreshVisuals() {
		// The bounds come from the model's location and the current figure size, so the size set
		// in createFigure is kept.
		Point pos = getModel().getLocation();
		Dimension dim = getFigure().getSize();

		Rectangle constraint = new Rectangle(pos, dim);

		if (constraint != null) {
			((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), constraint);
		} else {
			((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), new Rectangle(pos.x, pos.y, -1, -1));
		}
	}

	/**
	 * getter der casted modell
	 * 
	 * @return das gecastete Modell oder <code>null</code>
	 */
	private AnzeigeQuerschnittModelTypAbstract getCastedModel() {
		// Returns null for any other model type. Callers in this class use the result without
		// checking it.
		AnzeigeQuerschnittModelTypAbstract model = null;
		if (getModel() instanceof AnzeigeQuerschnittModelTypAbstract) {
			model = (AnzeigeQuerschnittModelTypAbstract) getModel();
		}
		return model;
	}

	@Override
	public String getId() {
		// The id is the fixed display text, so every instance of this part has the same id.
		return getText();
	}

	@Override
	public List<ILegendeBaustein> getBausteine() {
		if (legendenBausteine == null) {
			legendenBausteine = new ArrayList<ILegendeBaustein>();
			// Each entry of the legend definition adds its own building blocks to the cached list.
			for (final Object listObj : getDefinition()) {
				legendenBausteine.addAll(LegendeHelper.erzeugeLegendeBausteine(listObj));
			}
		}
		return legendenBausteine;
	}

	@Override
	public Image getIcon() {
		// No icon is supplied for the legend.
		return null;
	}

	@Override
	public String getText() {
		// Fixed text, also used as the id through getId.
		return "Anzeigequerschnitt (GF) A8";
	}

	@SuppressWarnings("unchecked")
	@Override
	public List getDefinition() {
		// The definition is built fresh from the current model on every call, unlike the cached
		// building blocks.
		return LegendeHelper.erzeugeAqLegendeDefinition(getCastedModel(), false);
	}
}
