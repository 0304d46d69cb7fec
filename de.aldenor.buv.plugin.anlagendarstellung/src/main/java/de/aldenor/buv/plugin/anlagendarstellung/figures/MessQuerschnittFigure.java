/*
 * Rounded rectangle for a measuring cross-section, with a grey background and not opaque.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.RoundedRectangle;

/**
 * Ein Meßquerschnitt wird grau dargestellt
 */
public class MessQuerschnittFigure extends RoundedRectangle
{

	public MessQuerschnittFigure( final String name)
	{
		setOpaque(false);
		setBackgroundColor(ColorConstants.gray);
	}

}
