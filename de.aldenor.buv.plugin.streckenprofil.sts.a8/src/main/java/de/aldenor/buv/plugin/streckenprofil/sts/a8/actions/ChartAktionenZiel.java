package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import com.evverel.sts.chart.control.TChart;

/**
 * Dieses Interface muss durch ein View implementiert werden, welches die
 * Chart-Aktionen zur Darstellung eines
 * {@link com.evverel.sts.chart.control.TChart} TChart verwendet.
 */
public interface ChartAktionenZiel {

	/**
	 * Liefert den Chart, welcher durch die Aktionen manipuliert werden soll.
	 * 
	 * @return der Chart, welcher durch die Aktionen manipuliert werden soll.
	 */
	public TChart getChart();

	/**
	 * Signalisiert, dass sich der Status der Darstellung von Gitterlinien im
	 * Chart geändert hat.
	 * 
	 * @param anzahlAktiveGitterlinien der Status der aktiven Gitterlinien
	 */
	public void setGitterlinienAktion(final int anzahlAktiveGitterlinien);

}
