/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.series.defaults;

import com.evverel.sts.chart.control.graphics.interfaces.TGraphicsSettings;

/** Einstellungen fuer die Darstellung als gestapelte Balken (Art 3). */
public class TSeriesStackedBarsRenderSettings extends TSeriesBarsRenderSettings {
	public TSeriesStackedBarsRenderSettings(TGraphicsSettings line, TGraphicsSettings outline,
			TGraphicsSettings fill, int minBarWidth, int maxBarWidth, TDefaultSeriesBreakRenderer breakRenderer) {
		super(line, outline, fill, minBarWidth, maxBarWidth, breakRenderer);
	}
}
