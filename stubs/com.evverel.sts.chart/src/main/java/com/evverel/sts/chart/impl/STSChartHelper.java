/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.impl;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import com.evverel.sts.chart.control.TChart;
import com.evverel.sts.chart.control.TSeries;

/** Baut ein Diagramm mit Titel und einer Legende (STSDualSeriesLegendAgent je Reihe) rechts daneben. */
public class STSChartHelper {
	private final TChart chart = new TChart();
	private final JLabel title = new JLabel("", SwingConstants.CENTER);
	private final List<STSDualSeriesLegendAgent> legends = new ArrayList<>();
	private final JPanel legendPanel = new JPanel();

	public STSChartHelper() {
		title.setFont(chart.getBaseFont().deriveFont(Font.BOLD, chart.getBaseFont().getSize2D() * 1.5f));
		chart.getChartComponent().add(title, "1, 0");
		legendPanel.setLayout(new BoxLayout(legendPanel, BoxLayout.Y_AXIS));
		legendPanel.setOpaque(false);
		chart.getChartComponent().add(legendPanel, "2, 0, 2, 2");
	}

	public TChart getChart() {
		return chart;
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public TSeries createSeries(String caption, String quantitySymbol, String unitSymbol) {
		TSeries s = chart.createSeries(caption, quantitySymbol, unitSymbol);
		STSDualSeriesLegendAgent l = new STSDualSeriesLegendAgent();
		s.addLegend(l);
		legends.add(l);
		return s;
	}

	/** Stellt die Legenden aller angelegten Reihen in die Legendenspalte. */
	public void finalizeLegend() {
		legendPanel.removeAll();
		for (STSDualSeriesLegendAgent l : legends) {
			l.attached();
			legendPanel.add(l.getLegendeAnzeige());
		}
		chart.updateData(true);
	}
}
