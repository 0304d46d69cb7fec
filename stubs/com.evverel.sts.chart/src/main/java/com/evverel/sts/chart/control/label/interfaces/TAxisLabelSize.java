/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.label.interfaces;

/** Groesste Ausdehnung einer Achsenbeschriftung, ungedreht und gedreht. */
public class TAxisLabelSize {
	public final int width, height, rotation, rotatedWidth, rotatedHeight;
	public final boolean xAxis;

	public TAxisLabelSize(int width, int height, int rotation, int rotatedWidth, int rotatedHeight, boolean xAxis) {
		this.width = width;
		this.height = height;
		this.rotation = rotation;
		this.rotatedWidth = rotatedWidth;
		this.rotatedHeight = rotatedHeight;
		this.xAxis = xAxis;
	}

	/** Platz, den die Achse quer zu ihrer Richtung braucht. */
	public int getExtent() {
		return xAxis ? rotatedHeight : rotatedWidth;
	}
}
