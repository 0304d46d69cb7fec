/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.tooltip.interfaces;

import com.evverel.sts.chart.control.TSeries;

/** Text des Hinweises an einem Punkt einer Datenreihe und des Werts in ihrer Legende. */
public interface TToolTipFormat {
	String format(TSeries series, double xValue, double yValue, Object meta);

	String formatLegend(TSeries series, double xValue, double yValue, Object meta);
}
