/*
 * Contract for a target of chart actions: exposes its TChart and accepts a grid-line mode.
 */
package de.aldenor.buv.plugin.pua.basis.actions;

import com.evverel.sts.chart.control.TChart;


@SuppressWarnings("restriction")
public interface ChartAktionenZiel {
	
	public TChart getChart();

	public void setGitterlinienAktion(final int modus);

}
