/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.series.interfaces;

import java.util.ArrayList;
import java.util.List;

import com.evverel.sts.chart.control.TChart;
import com.evverel.sts.chart.control.TSeries;

/**
 * Gruppe von Datenreihen einer Darstellungsart: 1 Linien, 2 Balken, 3 gestapelte Balken, 4 Treppenlinien.
 */
public class TSeriesGroup {
	private final TChart chart;
	private final int type;
	private final List<TSeries> series = new ArrayList<>();

	public TSeriesGroup(TChart chart, int type) {
		this.chart = chart;
		this.type = type;
	}

	public int getType() {
		return type;
	}

	public TChart getChart() {
		return chart;
	}

	public void addSeries(TSeries s) {
		addSeries(series.size(), s);
	}

	public void addSeries(int index, TSeries s) {
		if (s.getSeriesGroup() != null)
			s.getSeriesGroup().removeSeries(s);
		series.add(Math.min(index, series.size()), s);
		s.setSeriesGroup(this);
		chart.repaint(false);
	}

	public void removeSeries(TSeries s) {
		if (series.remove(s)) {
			s.setSeriesGroup(null);
			chart.repaint(false);
		}
	}

	public TSeries getSeries(int index) {
		return series.get(index);
	}

	public int getSeriesCount() {
		return series.size();
	}
}
