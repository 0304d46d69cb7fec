package de.aldenor.buv.plugin.dobj.decorator;

import org.eclipse.gef.GraphicalEditPart;

import de.aldenor.buv.plugin.dobj.decorator.model.ZoomVerhaltenFixDecorator;

/**
 * Uebertraegt das feste Zoomverhalten eines {@link ZoomVerhaltenFixDecorator}-Modells auf die
 * {@link ZoomVerhaltenFixFigure} seines Edit-Parts.
 */
public class ZoomVerhaltenFixMediator {
	private final GraphicalEditPart editPart;

	public ZoomVerhaltenFixMediator(final GraphicalEditPart editPart) {
		this.editPart = editPart;
	}

	/** Uebertraegt den Wert, wenn Modell und Figur dazu passen. */
	public void mediate() {
		// Does nothing unless both model and figure have the matching types. A mismatch is ignored
		// without error, so the figure keeps its value.
		if (editPart.getModel() instanceof ZoomVerhaltenFixDecorator
				&& editPart.getFigure() instanceof ZoomVerhaltenFixFigure) {
			((ZoomVerhaltenFixFigure) editPart.getFigure())
					.setZoomVerhaltenFix(((ZoomVerhaltenFixDecorator) editPart.getModel()).isZoomVerhaltenFix());
		}
	}
}
