/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.series.defaults;

import com.evverel.sts.chart.control.graphics.interfaces.TGraphicsSettings;
import com.evverel.sts.chart.control.series.interfaces.TSeriesRenderSettings;

/** Einstellungen fuer die Darstellung als Balken (Art 2). */
public class TSeriesBarsRenderSettings implements TSeriesRenderSettings {
	private final TGraphicsSettings line, outline, fill;
	private final int minBarWidth, maxBarWidth;
	private final TDefaultSeriesBreakRenderer breakRenderer;

	public TSeriesBarsRenderSettings(TGraphicsSettings line, TGraphicsSettings outline, TGraphicsSettings fill,
			int minBarWidth, int maxBarWidth, TDefaultSeriesBreakRenderer breakRenderer) {
		this.line = line;
		this.outline = outline;
		this.fill = fill;
		this.minBarWidth = minBarWidth;
		this.maxBarWidth = maxBarWidth;
		this.breakRenderer = breakRenderer;
	}

	public TGraphicsSettings getLineSettings() {
		return line;
	}

	public TGraphicsSettings getOutlineSettings() {
		return outline;
	}

	public TGraphicsSettings getFillSettings() {
		return fill;
	}

	public TDefaultSeriesBreakRenderer getBreakRenderer() {
		return breakRenderer;
	}

	/** Balkenbreite fuer den gegebenen Punktabstand in Pixeln, begrenzt auf min/max. */
	public int getBarWidth(double pointDistance) {
		return (int) Math.max(Math.min(minBarWidth, maxBarWidth), Math.min(maxBarWidth, pointDistance * 0.8));
	}
}
