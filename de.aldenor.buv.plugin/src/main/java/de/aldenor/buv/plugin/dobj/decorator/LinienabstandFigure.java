package de.aldenor.buv.plugin.dobj.decorator;

import org.eclipse.draw2d.IFigure;

import de.aldenor.buv.plugin.dobj.decorator.model.Zoomverhalten;

/**
 * Eine Figur mit einem Abstand zu ihrer Bezugslinie, der sich je nach Zoomverhalten mit dem Zoom aendert.
 */
public interface LinienabstandFigure extends IFigure {
	/**
	 * The minimum, maximum and two zoom levels bound how the distance follows the zoom, depending
	 * on the Zoomverhalten.
	 */
	int getLinienabstand();

	void setLinienabstand(int linienabstand);

	Zoomverhalten getLinienabstandZoomverhalten();

	void setLinienabstandZoomverhalten(Zoomverhalten zoomverhalten);

	int getLinienabstandMinimum();

	void setLinienabstandMinimum(int minimum);

	int getLinienabstandMaximum();

	void setLinienabstandMaximum(int maximum);

	double getLinienabstandMinimaleZoomstufe();

	void setLinienabstandMinimaleZoomstufe(double minimaleZoomstufe);

	double getLinienabstandMaximaleZoomstufe();

	void setLinienabstandMaximaleZoomstufe(double maximaleZoomstufe);
}
