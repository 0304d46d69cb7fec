/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.legend.interfaces;

import com.evverel.sts.chart.control.TSeries;
import com.evverel.sts.chart.control.event.TActionListener;

/** Legende einer Datenreihe: wird mit TSeries.addLegend angehaengt und erhaelt deren Ereignisse. */
public abstract class TSeriesLegendAgent implements TActionListener {
	private TSeries series;

	public TSeries getSeries() {
		return series;
	}

	public void setSeries(TSeries series) {
		this.series = series;
	}

	/** Haengt die Legende an die Reihe (TSeries.addLegend); eine Legende mehrerer Reihen ueberschreibt das. */
	public void attachToSeries(TSeries series) {
		setSeries(series);
		attached();
	}

	/** Loest die Legende von der Reihe (TSeries.removeLegend). */
	public void detachFromSeries(TSeries series) {
		detached();
	}

	/** Die anzuzeigende Komponente der Legende. */
	public abstract javax.swing.JComponent getLegendeAnzeige();

	/** Die Legende wurde an ihre Reihe gehaengt. */
	public abstract void attached();

	/** Die Legende wurde von ihrer Reihe geloest. */
	public abstract void detached();
}
