/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.series.interfaces;

import com.evverel.sts.chart.control.graphics.interfaces.TGraphicsSettings;
import com.evverel.sts.chart.control.series.defaults.TDefaultSeriesBreakRenderer;

/** Zeicheneinstellungen einer Datenreihe fuer eine Darstellungsart. */
public interface TSeriesRenderSettings {
	TGraphicsSettings getLineSettings();

	TGraphicsSettings getOutlineSettings();

	TGraphicsSettings getFillSettings();

	TDefaultSeriesBreakRenderer getBreakRenderer();
}
