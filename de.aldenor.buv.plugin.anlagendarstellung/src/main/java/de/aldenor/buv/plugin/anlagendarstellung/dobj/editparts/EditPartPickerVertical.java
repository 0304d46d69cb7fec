package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

import de.aldenor.buv.plugin.anlagendarstellung.PickerVertical;
import de.aldenor.buv.plugin.anlagendarstellung.util.SituationUtil;
import de.aldenor.dav.daf.main.ResultData;

/**
 * Edit-Part eines vertikalen Pickers: ein senkrechter Balken in der Farbe des Modells, dessen Lage
 * und Laenge (Distanz) die Kilometrierung der Situation auf dem Elternobjekt abbilden.
 */
public class EditPartPickerVertical extends DoMitVerbLinieEditPart {

	@Override
	protected IFigure createFigure() {
		final RectangleFigure figure = new RectangleFigure();
		figure.setBackgroundColor(getCastedModel().getFarbe() == null ? ColorConstants.red : new Color(Display
				.getDefault(), getCastedModel().getFarbe()));
		// Visibility is taken from the model both here and on every refresh.
		figure.setVisible(getCastedModel().isSichtbar());
		addToolTipListener(figure);
		return figure;
	}

	@Override
	protected void refreshVisuals() {
		final PickerVertical model = getCastedModel();
		getFigure().setVisible(model.isSichtbar());
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), new Rectangle(model.getLocation().x,
				model.getLocation().y, Math.max(model.getBreite(), 4), Math.max(model.getDistanz(), 1)));
	}

	@Override
	protected String[] getDatenIdentifikation() {
		// Situation properties as parameter target; activate subscribes to these.
		return new String[] {"atg.situationsEigenschaften", "asp.parameterSoll"};
	}

	/**
	 * Reicht die Eigenschaften der Situation im SWT-Thread an {@link SituationUtil} weiter, das
	 * ihren Wrapper (Streckenabschnitt, Dauer, Urlasser) fuer den Tooltip ablegt.
	 */
	@Override
	public void update(final ResultData[] results) {
		// Results do not go into the model's DataUpdate attribute. Each one is handed to
		// SituationUtil together with this viewer.
		Display.getDefault().asyncExec(() -> {
			for (final ResultData result : results) {
				SituationUtil.verarbeiteSituationUpdate((GraphicalViewer) getViewer(), result);
			}
		});
	}

	/**
	 * @return das Modell als vertikaler Picker
	 */
	public PickerVertical getCastedModel() {
		// Throws ClassCastException if the model is not a PickerVertical.
		return (PickerVertical) getModel();
	}
}
