/*
 * Edit part for the type-8 cross-section display. It works like the type-7 variant but uses a
 * wider figure and ten default children, with a fourth A element at the right end.
 * getModelChildren fills an empty component list once, in a fixed order, and adds any display
 * types the viewer's Darstellung lacks. createFigure assembles the left content pane and the
 * context-driven right pane. notifyChanged keeps text, tooltip and data in step with the model,
 * and on a direction change repositions the children by index, which relies on that creation
 * order.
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

public class AnzeigeQuerschnittTyp8EditPart extends DoMitVerbLinieEditPart {

	/**
	 * Assigned only when createFigure runs, so the content pane is null before that; children are
	 * laid out inside this left pane.
	 */
	protected AnzeigeQuerschnittLinksFigure _contentPane = null;

	public IFigure getContentPane() {
		return _contentPane;
	}

	/**
	 * The first call with an empty component list stores the defaults in the model, so each later
	 * call simply returns the same list.
	 */
	protected List getModelChildren() {

		if (getCastedModel().getKomponenten() != null && getCastedModel().getKomponenten().size() > 0) {

			return getCastedModel().getKomponenten();
		} else {

			// Extension-point types serve as fallbacks; the loop swaps each one for a Darstellung
			// entry with the same id, if one exists.
			ConfiguratedDoTyp typA = DarstellungExtensionPoint.getDoTyp("AnzeigeTypAEditPart");
			ConfiguratedDoTyp typB = DarstellungExtensionPoint.getDoTyp("AnzeigeTypBEditPart");
			ConfiguratedDoTyp typC = DarstellungExtensionPoint.getDoTyp("AnzeigeTypCEditPart");
			ConfiguratedDoTyp blinker = DarstellungExtensionPoint.getDoTyp("AnzeigeTypBlinkerBEditPart");

			// Requires the viewer to carry the Darstellung under the class name string as its
			// property key.
			Darstellung darstellung = (Darstellung)getViewer().getProperty(Darstellung.class.toString());
			EList<DoTyp> doTypen = darstellung.getDoTypen();

			boolean vorhandenA = false;
			boolean vorhandenB = false;
			boolean vorhandenC = false;
			boolean vorhandenBlinker = false;
			for (DoTyp typ : doTypen) {

				if (typ instanceof ConfiguratedDoTyp) {

					ConfiguratedDoTyp co = (ConfiguratedDoTyp)typ;

					// Comparison is by id. A hit reuses the already registered instance for the
					// models created below and marks the type as present, so it is not added
					// again.
					if (co.getId().equals(typA.getId())) {

						vorhandenA = true;
						typA = co;
					}

					if (co.getId().equals(typB.getId())) {

						vorhandenB = true;
						typB = co;
					}

					if (co.getId().equals(typC.getId())) {

						vorhandenC = true;
						typC = co;
					}

					if (co.getId().equals(blinker.getId())) {

						vorhandenBlinker = true;
						blinker = co;
					}
				}
			}

			// A
			AnzeigeModelTypAbstract a1 = (AnzeigeModelTypAbstract)typA.createModel();
			// Order A, B, C, A, A, B, C, A, blinker, blinker gives indices 0 to 9. notifyChanged
			// addresses the children by these indices, and its non-1 layout repeats exactly these
			// points.
			a1.setLocation(new Point(1, 35));
			getCastedModel().getKomponenten().add(a1);

			// B
			AnzeigeModelTypAbstract b1 = (AnzeigeModelTypAbstract)typB.createModel();
			b1.setLocation(new Point(35, 17));
			getCastedModel().getKomponenten().add(b1);

			// C
			AnzeigeModelTypAbstract c1 = (AnzeigeModelTypAbstract)typC.createModel();
			c1.setLocation(new Point(35, 51));
			getCastedModel().getKomponenten().add(c1);

			// A
			AnzeigeModelTypAbstract a2 = (AnzeigeModelTypAbstract)typA.createModel();
			a2.setLocation(new Point(77, 35));
			getCastedModel().getKomponenten().add(a2);

			// A
			AnzeigeModelTypAbstract a3 = (AnzeigeModelTypAbstract)typA.createModel();
			a3.setLocation(new Point(149, 35));
			getCastedModel().getKomponenten().add(a3);

			// B
			AnzeigeModelTypAbstract b2 = (AnzeigeModelTypAbstract)typB.createModel();
			b2.setLocation(new Point(183, 17));
			getCastedModel().getKomponenten().add(b2);

			// C
			AnzeigeModelTypAbstract c2 = (AnzeigeModelTypAbstract)typC.createModel();
			c2.setLocation(new Point(183, 51));
			getCastedModel().getKomponenten().add(c2);

			// A
			AnzeigeModelTypAbstract a4 = (AnzeigeModelTypAbstract)typA.createModel();
			// The fourth A element, at x 225, is what this variant adds over the type-7 layout and
			// shifts the blinkers to indices 8 and 9.
			a4.setLocation(new Point(225, 35));
			getCastedModel().getKomponenten().add(a4);

			// Blinker
			AnzeigeModelTypAbstract bl1 = (AnzeigeModelTypAbstract)blinker.createModel();
			bl1.setLocation(new Point(35, 1));
			getCastedModel().getKomponenten().add(bl1);

			// Blinker
			AnzeigeModelTypAbstract bl2 = (AnzeigeModelTypAbstract)blinker.createModel();
			bl2.setLocation(new Point(183, 1));
			getCastedModel().getKomponenten().add(bl2);

			// Registration happens after iteration, so the list is never modified while looping,
			// and types matched by id are skipped.
			if (!vorhandenA) doTypen.add(typA);
			if (!vorhandenB) doTypen.add(typB);
			if (!vorhandenC) doTypen.add(typC);
			if (!vorhandenBlinker) doTypen.add(blinker);

			return getCastedModel().getKomponenten();
		}
	}

	@Override
	protected AnzeigeQuerschnittFigure createFigure() {

		AnzeigeQuerschnittFigure result = null;

		AnzeigeQuerschnittRechtsFigure rechts = null;

		// The left pane is 263 by 73 and the whole figure 295 by 73; refreshVisuals uses the
		// figure size as the constraint size.
		_contentPane = new AnzeigeQuerschnittLinksFigure(AnzeigeQuerschnittTyp.WVZ_B27_Typ8, 235);
		_contentPane.setSize(263, 73);

		// The right pane is built from the model context at creation time; context notifications
		// change nothing here.
		rechts = new AnzeigeQuerschnittRechtsFigure(getCastedModel().getKontext());
		rechts.setSize(35, 73);

		result = new AnzeigeQuerschnittFigure(_contentPane, rechts);
		result.setSize(295, 73);
		// Sets the initial side arrangement from the model direction; notifyChanged repeats this
		// on later changes.
		result.switchLinksRechts(getCastedModel().getFahrtrichtung());

		// The extra text is set only for a non-null designation.
		String text = getCastedModel().getBezeichnung();
		if (text != null) {

			result.setExtraText(text);
		}

		addToolTipListener(result);

		return result;
	}

	@Override
	public void notifyChanged(Notification notification) {

		// Superclass handling runs before the feature checks below.
		super.notifyChanged(notification);

		if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG.equals(
			notification.getFeature())) {

			((AnzeigeQuerschnittFigure)getFigure()).setExtraText(notification.getNewStringValue());

			getFigure().repaint();
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT.equals(
			notification.getFeature())) {

			// context changes need no handling here
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG.equals(
			notification.getFeature())) {

			// The figure uses the notification's new value, while the layout branch reads the
			// direction from the model.
			int fr = notification.getNewIntValue();

			AnzeigeQuerschnittFigure figure = (AnzeigeQuerschnittFigure)getFigure();
			figure.switchLinksRechts(fr);

			EList<AnzeigeModelTypAbstract> anzeigen = getCastedModel().getKomponenten();
			// With direction 1, every element moves to the top or bottom row; for example, A at
			// index 7 goes from (225, 35) to (225, 1), and the blinkers go to y 53. Other values
			// restore the creation points. Fewer than ten components would make these index calls
			// fail.
			if (getCastedModel().getFahrtrichtung() != 1) {

				anzeigen.get(0).setLocation(new Point(1, 35));
				anzeigen.get(1).setLocation(new Point(35, 17));
				anzeigen.get(2).setLocation(new Point(35, 51));
				anzeigen.get(3).setLocation(new Point(77, 35));
				anzeigen.get(4).setLocation(new Point(149, 35));
				anzeigen.get(5).setLocation(new Point(183, 17));
				anzeigen.get(6).setLocation(new Point(183, 51));
				anzeigen.get(7).setLocation(new Point(225, 35));
				anzeigen.get(8).setLocation(new Point(35, 1));
				anzeigen.get(9).setLocation(new Point(183, 1));
			} else {

				anzeigen.get(0).setLocation(new Point(1, 1));
				anzeigen.get(1).setLocation(new Point(35, 19));
				anzeigen.get(2).setLocation(new Point(35, 1));
				anzeigen.get(3).setLocation(new Point(77, 1));
				anzeigen.get(4).setLocation(new Point(149, 1));
				anzeigen.get(5).setLocation(new Point(183, 19));
				anzeigen.get(6).setLocation(new Point(183, 1));
				anzeigen.get(7).setLocation(new Point(225, 1));
				anzeigen.get(8).setLocation(new Point(35, 53));
				anzeigen.get(9).setLocation(new Point(183, 53));
			}
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE.equals(
			notification.getFeature())) {

			// The new value is cast to ResultData and forwarded with the model to the inherited
			// update helper.
			ResultData result = (ResultData)notification.getNewValue();
			dataUpdateAnzeigeQuerschnittModelTypAbstract(result, getCastedModel());
		} else if (AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE.equals(
			notification.getFeature())) {

			// The tooltip is replaced by a label holding the new string.
			String s = (String)notification.getNewValue();
			getFigure().setToolTip(new Label(s));
		}
	}

	/**
	 * Combines the model location with the figure size; for example, location (5, 40) gives the
	 * constraint (5, 40, 295, 73) for the parent layout.
	 */
	protected void refreshVisuals() {

		// Notify the Parent GraphicalEditPart about the new
		// Location and Size

		Point pos = getModel().getLocation();
		Dimension dim = getFigure().getSize();

		Rectangle constraint = new Rectangle(pos, dim);

		if (constraint != null) {

			((GraphicalEditPart)getParent()).setLayoutConstraint(this, getFigure(), constraint);
		} else {

			((GraphicalEditPart)getParent()).setLayoutConstraint(this, getFigure(), new Rectangle(
				pos.x,
				pos.y,
				-1,
				-1));
		}
	}

	/**
	 * Yields null for any other model type, so all methods here assume a cross-section model.
	 */
	private AnzeigeQuerschnittModelTypAbstract getCastedModel() {

		AnzeigeQuerschnittModelTypAbstract model = null;

		if (getModel() instanceof AnzeigeQuerschnittModelTypAbstract) {

			model = (AnzeigeQuerschnittModelTypAbstract)getModel();
		}

		return model;
	}
}
