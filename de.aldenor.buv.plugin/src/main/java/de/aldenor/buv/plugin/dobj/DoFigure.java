package de.aldenor.buv.plugin.dobj;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;

/**
 * Die Figur eines Darstellungsobjekts: sie haengt an einem Bezugspunkt (Hotspot), ist nur in einem Bereich von
 * Zoomstufen sichtbar und folgt dem Zoom.
 */
public interface DoFigure extends IFigure {
	Point getHotspot();

	void setHotspot(Point hotspot);

	/**
	 * The figure is shown only while the zoom lies between vonZoom and bisZoom.
	 */
	void setSichtbareZoomStufe(double vonZoom, double bisZoom);

	void handleZoomChanged(double newZoom);
}
