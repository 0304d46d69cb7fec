package de.aldenor.buv.plugin.doeditor.editparts;

import de.aldenor.buv.plugin.doeditor.figures.EllipseFormFigure;
import de.aldenor.buv.plugin.doeditor.model.EllipseForm;

/**
 * EditPart für Ellipsen
 */
public class EllipseEditPart
	//
	extends FlaechenEditPart< EllipseForm, EllipseFormFigure >
{
	/**
	 * Liefert das Figure für das EditPart
	 *
	 * @return {@inheritDoc}
	 */
	@Override
	protected EllipseFormFigure createFigure()
	{
		// As a FlaechenEditPart, an ellipse inside a type gets full resize handles from the
		// parent's layout policy.
		return new EllipseFormFigure(getViewer(), getModel());
	}
}
