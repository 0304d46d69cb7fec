/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control;

import java.awt.Dimension;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.evverel.sts.chart.control.event.TActionEvent;
import com.evverel.sts.chart.control.event.TActionListener;
import com.evverel.sts.chart.control.format.defaults.TDecimalFormat;
import com.evverel.sts.chart.control.format.interfaces.TFormat;
import com.evverel.sts.chart.control.label.defaults.TRenderableLabel;
import com.evverel.sts.chart.control.label.interfaces.TAxisLabelSize;
import com.evverel.sts.chart.control.label.interfaces.TRenderableComponent;

/**
 * Eine Achse des Diagramms: x oder eine der vier y-Achsen (Y0 links aussen, Y1 links, Y2 rechts, Y3 rechts aussen).
 * Ereignisse: 2400 Wert unter der Maus (double[]{wert}), 2401 neuer Ausschnitt (double[]{von, bis}).
 */
public class TAxis {
	public static final int AC_X = 0, AC_Y0 = 1, AC_Y1 = 2, AC_Y2 = 3, AC_Y3 = 4;
	public static final int[] AC_YA = { AC_Y0, AC_Y1, AC_Y2, AC_Y3 };
	/** Kurzzeichen der Achsen, wie die Legenden sie links neben ihrem Kasten zeigen: links außen, links, rechts, rechts außen. */
	private static final String[] EXT = { "x", "LA", "L", "R", "RA" };
	private final TChart chart;
	private final int id;
	private final List<TActionListener> listeners = new ArrayList<>();
	private boolean gridEnabled, zeroPoint = true;
	private TFormat labelFormat;
	private int labelRotation, type;
	private String header = "";
	private double rangeMin = Double.NaN, rangeMax = Double.NaN;
	private double[] clip;

	private final TFormat zeitFormat = new TFormat() {
		private final TRenderableLabel label = new TRenderableLabel();

		public TRenderableComponent format(TAxis axis, TFormat[] otherFormatList, double xValue, double yValue,
				int labelCount, int labelPosition) {
			return text(axis, new SimpleDateFormat(TChart.zeitMuster(chart.xRange())).format(new Date((long) xValue * 1000)));
		}

		public TAxisLabelSize formatMax(TAxis axis) {
			Dimension r = text(axis, TChart.zeitMuster(chart.xRange()).replaceAll("[a-zA-Z]", "8")).getPreferredSize();
			label.setRotation(0);
			Dimension d = label.getPreferredSize();
			return new TAxisLabelSize(d.width, d.height, labelRotation, r.width, r.height, true);
		}

		private TRenderableLabel text(TAxis axis, String text) {
			label.setFont(axis.getLabelFont());
			label.setRotation(labelRotation);
			label.setText(text);
			return label;
		}
	};

	TAxis(TChart chart, int id) {
		this.chart = chart;
		this.id = id;
	}

	public boolean isAxis(int axisId) {
		return id == axisId;
	}

	public int getId() {
		return id;
	}

	public String getAxisExt() {
		return EXT[id];
	}

	/** Die x-Achse ist immer sichtbar, eine y-Achse, wenn ihr eine sichtbare Datenreihe zugeordnet ist. */
	public boolean isVisible() {
		return id == AC_X || chart.hasVisibleSeries(this);
	}

	/** @return the series drawn against this axis */
	public TSeries[] getSeriesList() {
		return chart.seriesOn(this);
	}

	public boolean isGridEnabled() {
		return gridEnabled;
	}

	public void setGridEnabled(boolean gridEnabled) {
		this.gridEnabled = gridEnabled;
	}

	public TFormat getLabelFormat() {
		return labelFormat;
	}

	public void setLabelFormat(TFormat labelFormat) {
		this.labelFormat = labelFormat;
	}

	/**
	 * Beschriftungsformat: das eigene, sonst das der ersten Reihe auf der Achse, sonst dezimal; eine x-Achse vom Typ 5
	 * (Zeiten in Sekunden) als Uhrzeit.
	 */
	TFormat effectiveFormat() {
		if (labelFormat != null)
			return labelFormat;
		if (id == AC_X && type == 5)
			return zeitFormat;
		TSeries s = chart.firstSeriesOn(this);
		return s != null && id != AC_X ? s.getLabelFormat() : new TDecimalFormat(5, id == AC_X ? 0 : 1);
	}

	public int getLabelRotation() {
		return labelRotation;
	}

	public void setLabelRotation(int labelRotation) {
		this.labelRotation = labelRotation;
	}

	public Font getLabelFont() {
		return chart.getBaseFont();
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void showZeroPoint(boolean show) {
		zeroPoint = show;
	}

	public boolean isZeroPointShown() {
		return zeroPoint;
	}

	/** Fester Wertebereich der Achse. */
	public void setRange(double min, double max) {
		rangeMin = min;
		rangeMax = max;
	}

	public double[] getRange() {
		return Double.isNaN(rangeMin) ? null : new double[] { rangeMin, rangeMax };
	}

	/** Ausschnitt, auf den die Achse begrenzt wird; notify meldet ihn als Ereignis 2401. */
	public void setClip(double from, double to, boolean notify) {
		clip = new double[] { Math.min(from, to), Math.max(from, to) };
		if (notify)
			fire(2401, clip.clone());
	}

	public void resetClip() {
		clip = null;
	}

	public boolean isClipped() {
		return clip != null;
	}

	public double[] getClip() {
		return clip == null ? null : clip.clone();
	}

	public void addActionListener(TActionListener l) {
		listeners.add(l);
	}

	public void removeActionListener(TActionListener l) {
		listeners.remove(l);
	}

	void fire(int action, Object value) {
		TActionEvent e = new TActionEvent(this, action, value);
		for (TActionListener l : new ArrayList<>(listeners))
			l.actionPerformed(e);
	}
}
