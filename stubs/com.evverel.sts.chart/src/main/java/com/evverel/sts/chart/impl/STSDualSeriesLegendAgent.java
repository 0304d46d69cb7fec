/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.impl;

import java.awt.FlowLayout;
import java.text.Format;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.evverel.sts.chart.control.event.TActionEvent;
import com.evverel.sts.chart.control.legend.interfaces.TSeriesLegendAgent;

/** Legende, die Farbe und Bezeichnung einer Reihe und den x- und y-Wert unter der Maus zeigt. */
public class STSDualSeriesLegendAgent extends TSeriesLegendAgent {
	private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 0));
	private final JLabel farbe = new JLabel("\u25A0"), text = new JLabel(), wert = new JLabel("-");
	private Format xFormat;

	public STSDualSeriesLegendAgent() {
		panel.setOpaque(false);
		panel.add(farbe);
		panel.add(text);
		panel.add(wert);
	}

	/** Format des x-Werts und sein laengster Text (fuer die Breite). */
	public void setFormat(Format xFormat, String maxText) {
		this.xFormat = xFormat;
		wert.setText(maxText);
		wert.setPreferredSize(null);
		wert.setPreferredSize(new java.awt.Dimension(wert.getPreferredSize().width * 3, wert.getPreferredSize().height));
		wert.setText("-");
	}

	@Override
	public JComponent getLegendeAnzeige() {
		return panel;
	}

	@Override
	public void attached() {
		farbe.setForeground(getSeries().getBaseColor());
		text.setText(getSeries().getCaption() + ": " + getSeries().getQuantitySymbol() + " [" + getSeries().getUnitSymbol() + "]");
		text.setEnabled(getSeries().isVisible());
	}

	@Override
	public void detached() {
		panel.removeAll();
	}

	public void actionPerformed(TActionEvent e) {
		if (e.isAction(2100))
			text.setEnabled(getSeries().isVisible());
		else if (e.isAction(2102))
			farbe.setForeground(getSeries().getBaseColor());
		else if (e.isAction(2103)) {
			double[] v = (double[]) e.getValue();
			if (Double.isNaN(v[1]) || getSeries().hasBreakValue() && getSeries().getBreakValue() == v[1])
				wert.setText("-");
			else
				wert.setText((xFormat != null ? xFormat.format(new java.util.Date((long) v[0])) + ": " : "")
						+ getSeries().getToolTipFormat().formatLegend(getSeries(), v[0], v[1], null));
		}
	}
}
