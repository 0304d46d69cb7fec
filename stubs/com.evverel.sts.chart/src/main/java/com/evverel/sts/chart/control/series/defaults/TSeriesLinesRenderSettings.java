/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.series.defaults;

import com.evverel.sts.chart.control.graphics.interfaces.TGraphicsSettings;
import com.evverel.sts.chart.control.series.interfaces.TSeriesMarkerRenderer;
import com.evverel.sts.chart.control.series.interfaces.TSeriesRenderSettings;

/** Einstellungen fuer die Darstellung als Linie (Art 1). */
public class TSeriesLinesRenderSettings implements TSeriesRenderSettings {
	private final TGraphicsSettings line, outline, fill;
	private final TSeriesMarkerRenderer marker;
	private final TDefaultSeriesBreakRenderer breakRenderer;

	public TSeriesLinesRenderSettings(TGraphicsSettings line, TGraphicsSettings outline, TGraphicsSettings fill,
			TSeriesMarkerRenderer marker, TDefaultSeriesBreakRenderer breakRenderer) {
		this.line = line;
		this.outline = outline;
		this.fill = fill;
		this.marker = marker;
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

	public TSeriesMarkerRenderer getMarkerRenderer() {
		return marker;
	}

	public TDefaultSeriesBreakRenderer getBreakRenderer() {
		return breakRenderer;
	}
}
