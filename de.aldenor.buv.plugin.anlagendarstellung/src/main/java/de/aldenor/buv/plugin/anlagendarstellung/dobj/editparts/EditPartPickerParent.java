/*
 * Draws a picker parent model as a filled rectangle with the model's width, height and colours,
 * falling back to light gray and black when a colour is null. The XY layout lets child figures sit
 * at absolute coordinates inside it. refreshVisuals places the figure in its parent at the model
 * location and keeps the size fixed at creation.
 */
package de.aldenor.buv.plugin.anlagendarstellung.dobj.editparts;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

import de.aldenor.buv.plugin.anlagendarstellung.PickerParent;

/**
 * Edit-Part eines Picker-Elternobjekts: ein Streckenband in Breite, Hoehe und Farben des Modells,
 * auf dem die vertikalen Picker (Situationen nach Kilometrierung) liegen.
 */
public class EditPartPickerParent extends DoMitVerbLinieEditPart {

	@Override
	protected IFigure createFigure() {
		final PickerParent model = getCastedModel();
		final RectangleFigure figure = new RectangleFigure();
		// An XYLayout puts each child at the rectangle given as its layout constraint, so child
		// edit parts can position themselves absolutely.
		figure.setLayoutManager(new XYLayout());
		// A null model colour selects the draw2d default; otherwise a new SWT Color is built on
		// the default display from the model's colour value.
		figure.setBackgroundColor(model.getFarbeHintergrund() == null ? ColorConstants.lightGray : new Color(Display
				.getDefault(), model.getFarbeHintergrund()));
		figure.setForegroundColor(model.getFarbeVordergrund() == null ? ColorConstants.black : new Color(Display
				.getDefault(), model.getFarbeVordergrund()));
		// refreshVisuals reuses this size, so width and height are read from the model only when
		// the figure is created.
		figure.setSize(model.getBreite(), model.getHoehe());
		addToolTipListener(figure);
		return figure;
	}

	@Override
	protected void refreshVisuals() {
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), new Rectangle(getCastedModel()
				.getLocation(), getFigure().getSize()));
	}

	/**
	 * @return das Modell als Picker-Elternobjekt
	 */
	public PickerParent getCastedModel() {
		// Throws ClassCastException if the model is not a PickerParent.
		return (PickerParent) getModel();
	}
}
