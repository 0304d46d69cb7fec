/*
 * Builds a display cross-section figure from a left pane that holds the child displays and a right
 * part showing the context, and fills an empty model with three default displays the first time
 * GEF asks for children. getModelChildren creates the A, B and C display models at fixed spots and
 * registers their object types in the Darstellung stored as a viewer property. createFigure keeps
 * the left pane as content pane, so GEF places the child figures there. notifyChanged then keeps
 * label text, direction, time, status colour and tooltip in step with the model.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.GraphicalEditPart;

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

/**
 * Edit-Part des Anzeigequerschnitts Typ 1 der B27: eine Gruppe aus Anzeige A, B und C links, der
 * Kontext rechts, wie die erste Gruppe des Typs 2.
 */
public class AnzeigeQuerschnittTyp1EditPart extends DoMitVerbLinieEditPart {

	/** Die Anzeigen liegen in diesem linken Teil. */
	protected AnzeigeQuerschnittLinksFigure _contentPane = null;

	@Override
	public IFigure getContentPane() {
		return _contentPane;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected List getModelChildren() {
		// New displays are added to the list returned by getKomponenten and that same list is
		// returned, so once it holds anything no defaults are created again.
		final EList<AnzeigeModelTypAbstract> anzeigen = getCastedModel().getKomponenten();
		if (!anzeigen.isEmpty()) {
			return anzeigen;
		}
		final EList<DoTyp> doTypen = ((Darstellung) getViewer().getProperty(Darstellung.class.toString()))
				.getDoTypen();
		// Ids and positions pair by index: A at (1,35), B at (35,17), C at (35,51) inside the left
		// pane.
		final String[] ids = { "AnzeigeTypAEditPart", "AnzeigeTypBEditPart", "AnzeigeTypCEditPart" };
		final Point[] lagen = { new Point(1, 35), new Point(35, 17), new Point(35, 51) };
		for (int i = 0; i < ids.length; i++) {
			ConfiguratedDoTyp typ = DarstellungExtensionPoint.getDoTyp(ids[i]);
			boolean vorhanden = false;
			// An object type with the same id already in the Darstellung replaces the registry
			// type, so the model is created from that instance (the last match wins); only when
			// none matches is the registry type appended, which keeps each id listed once.
			for (final DoTyp t : doTypen) {
				if (t instanceof ConfiguratedDoTyp && ((ConfiguratedDoTyp) t).getId().equals(typ.getId())) {
					typ = (ConfiguratedDoTyp) t;
					vorhanden = true;
				}
			}
			final AnzeigeModelTypAbstract anzeige = (AnzeigeModelTypAbstract) typ.createModel();
			anzeige.setLocation(lagen[i]);
			anzeigen.add(anzeige);
			if (!vorhanden) {
				doTypen.add(typ);
			}
		}
		return anzeigen;
	}

	@Override
	protected AnzeigeQuerschnittFigure createFigure() {
		// The left pane is 107 wide and the right part 35, so the whole figure is 107 + 35 = 142
		// by 73.
		_contentPane = new AnzeigeQuerschnittLinksFigure(AnzeigeQuerschnittTyp.WVZ_B27_Typ1, 77);
		_contentPane.setSize(107, 73);
		final AnzeigeQuerschnittRechtsFigure rechts = new AnzeigeQuerschnittRechtsFigure(getCastedModel().getKontext());
		rechts.setSize(35, 73);
		final AnzeigeQuerschnittFigure result = new AnzeigeQuerschnittFigure(_contentPane, rechts);
		result.setSize(107 + 35, 73);
		// Direction is applied here once and again in notifyChanged whenever the model's direction
		// changes.
		result.switchLinksRechts(getCastedModel().getFahrtrichtung());
		if (getCastedModel().getBezeichnung() != null) {
			result.setExtraText(getCastedModel().getBezeichnung());
		}
		// Hovering runs the tooltip action or sets DarstellungUpdate on the model, which
		// notifyChanged below turns into the tooltip.
		addToolTipListener(result);
		return result;
	}

	@Override
	public void notifyChanged(final Notification notification) {
		super.notifyChanged(notification);
		final Object feature = notification.getFeature();
		if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG.equals(feature)) {
			((AnzeigeQuerschnittFigure) getFigure()).setExtraText(notification.getNewStringValue());
		}
		else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG.equals(feature)) {
			((AnzeigeQuerschnittFigure) getFigure()).switchLinksRechts(notification.getNewIntValue());
		}
		else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE.equals(feature)) {
			// Child displays copy their ResultData into this model's DataUpdate, so it arrives
			// here and the base class writes its time as HH:mm and a status colour into the left
			// pane.
			dataUpdateAnzeigeQuerschnittModelTypAbstract((ResultData) notification.getNewValue(), getCastedModel());
		}
		else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE
				.equals(feature)) {
			getFigure().setToolTip(new Label((String) notification.getNewValue()));
		}
	}

	/**
	 * The constraint takes the model location and the current figure size, 142 by 73 as set in
	 * createFigure.
	 */
	@Override
	protected void refreshVisuals() {
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), new Rectangle(getCastedModel()
				.getLocation(), getFigure().getSize()));
	}

	private AnzeigeQuerschnittModelTypAbstract getCastedModel() {
		return (AnzeigeQuerschnittModelTypAbstract) getModel();
	}
}
