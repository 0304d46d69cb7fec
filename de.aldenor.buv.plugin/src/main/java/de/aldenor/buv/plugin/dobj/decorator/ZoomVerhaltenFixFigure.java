package de.aldenor.buv.plugin.dobj.decorator;

import org.eclipse.draw2d.IFigure;

/**
 * Eine Figur, deren Groesse auf Wunsch unabhaengig vom Zoom gleich bleibt.
 */
public interface ZoomVerhaltenFixFigure extends IFigure {
	/**
	 * True keeps the size the same regardless of zoom.
	 */
	boolean isZoomVerhaltenFix();

	void setZoomVerhaltenFix(boolean zoomVerhaltenFix);
}
