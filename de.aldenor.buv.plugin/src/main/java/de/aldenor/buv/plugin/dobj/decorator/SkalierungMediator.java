package de.aldenor.buv.plugin.dobj.decorator;

import org.eclipse.draw2d.ScalableFigure;
import org.eclipse.gef.GraphicalEditPart;

import de.aldenor.buv.plugin.dobj.decorator.model.SkalierungDecorator;

/**
 * Uebertraegt den Skalierungsfaktor eines {@link SkalierungDecorator}-Modells auf die skalierbare Figur seines
 * Edit-Parts.
 */
public class SkalierungMediator {
	private final GraphicalEditPart editPart;

	public SkalierungMediator(final GraphicalEditPart editPart) {
		this.editPart = editPart;
	}

	/** Uebertraegt den Wert, wenn Modell und Figur dazu passen. */
	public void mediate() {
		// Does nothing unless the model is a SkalierungDecorator and the figure is scalable. A
		// mismatch is ignored without error.
		if (editPart.getModel() instanceof SkalierungDecorator && editPart.getFigure() instanceof ScalableFigure) {
			((ScalableFigure) editPart.getFigure())
					.setScale(((SkalierungDecorator) editPart.getModel()).getSkalierungsfaktor());
		}
	}
}
