package de.aldenor.buv.plugin.dobj.decorator;

import org.eclipse.draw2d.IFigure;

/**
 * Eine Figur, die um einen Drehwinkel (Grad) gedreht gezeichnet wird.
 */
public interface DrehungFigure extends IFigure {
	/**
	 * Angle in degrees by which the figure is drawn rotated.
	 */
	float getDrehwinkel();

	void setDrehwinkel(float drehwinkel);
}
