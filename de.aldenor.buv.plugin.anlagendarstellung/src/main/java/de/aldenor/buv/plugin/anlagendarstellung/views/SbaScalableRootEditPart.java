/*
 * Gives the zoomable GEF root figure a white, opaque background. The opaque flag is needed because
 * a Draw2D figure that is not opaque does not fill its background colour.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.editparts.ScalableRootEditPart;

/**
 * Wurzel der Anlagendarstellungen: skalierbar (Zoom) und mit weissem Hintergrund.
 */
public class SbaScalableRootEditPart extends ScalableRootEditPart {

	@Override
	protected IFigure createFigure() {
		final IFigure figure = super.createFigure();
		figure.setBackgroundColor(ColorConstants.white);
		figure.setOpaque(true);
		return figure;
	}
}
