/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.series.defaults;

import com.evverel.sts.chart.control.graphics.interfaces.TGraphicsSettings;
import com.evverel.sts.chart.control.series.interfaces.TSeriesMarkerRenderer;

/** Einstellungen fuer die Darstellung als Treppenlinie (Art 4). */
public class TSeriesQuantizedLinesRenderSettings extends TSeriesLinesRenderSettings {
	public TSeriesQuantizedLinesRenderSettings(TGraphicsSettings line, TGraphicsSettings outline,
			TGraphicsSettings fill, TSeriesMarkerRenderer marker, TDefaultSeriesBreakRenderer breakRenderer) {
		super(line, outline, fill, marker, breakRenderer);
	}
}
