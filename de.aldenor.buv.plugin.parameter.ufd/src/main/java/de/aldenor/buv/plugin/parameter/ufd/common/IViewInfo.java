package de.aldenor.buv.plugin.parameter.ufd.common;

import org.eclipse.swt.graphics.Point;

/**
 * Eine ViewPart soll die Id der View liefern. Ebenfalls soll die Größe des Fensters angegeben werden
 */
public interface IViewInfo
{
	/**
	 * Id under which the view is opened.
	 */
	public String getViewId();
	
	/**
	 * Desired window size of the view.
	 */
	public Point getViewSize();
}
