/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.evverel.sts.chart.control.event.TActionEvent;
import com.evverel.sts.chart.control.event.TActionListener;
import com.evverel.sts.chart.control.format.defaults.TDecimalFormat;
import com.evverel.sts.chart.control.format.interfaces.TFormat;
import com.evverel.sts.chart.control.graphics.interfaces.TGraphicsSettings;
import com.evverel.sts.chart.control.legend.interfaces.TSeriesLegendAgent;
import com.evverel.sts.chart.control.series.defaults.TSeriesBarsRenderSettings;
import com.evverel.sts.chart.control.series.defaults.TSeriesLinesRenderSettings;
import com.evverel.sts.chart.control.series.defaults.TSeriesQuantizedLinesRenderSettings;
import com.evverel.sts.chart.control.series.defaults.TSeriesStackedBarsRenderSettings;
import com.evverel.sts.chart.control.series.interfaces.TSeriesGroup;
import com.evverel.sts.chart.control.series.interfaces.TSeriesRenderSettings;
import com.evverel.sts.chart.control.tooltip.interfaces.TToolTipFormat;

/**
 * Eine Datenreihe: Punkte (x, y, Metadaten), Bezeichnung, Formel- und Einheitenzeichen. Ereignisse an ihre Zuhoerer:
 * 2100 Sichtbarkeit, 2102 Farbe, 2103 Wert unter der Maus (double[]{x,y}), 2104 leer (Boolean), 2105 Achse (Text).
 */
public class TSeries {
	private static final Color[] FARBEN = { Color.BLUE, Color.RED, new Color(0, 140, 0), Color.MAGENTA, Color.ORANGE,
			Color.CYAN.darker(), Color.DARK_GRAY };
	private final TChart chart;
	private final String caption, quantitySymbol, unitSymbol;
	private final List<double[]> points = new ArrayList<>();
	private final List<Object> metas = new ArrayList<>();
	private final List<TActionListener> listeners = new ArrayList<>();
	private final List<TSeriesLegendAgent> legends = new ArrayList<>();
	private final Map<Integer, TSeriesRenderSettings> renderSettings = new HashMap<>();
	private TSeriesGroup group;
	private TAxis axis;
	private boolean visible = true, retainMode;
	private Color baseColor;
	private Double breakValue;
	private double cuttingValue = Double.NaN;
	private TFormat labelFormat = new TDecimalFormat(5, 2);
	private TToolTipFormat toolTipFormat;

	TSeries(TChart chart, String caption, String quantitySymbol, String unitSymbol, int nummer) {
		this.chart = chart;
		this.caption = caption;
		this.quantitySymbol = quantitySymbol;
		this.unitSymbol = unitSymbol;
		setBaseColor(FARBEN[nummer % FARBEN.length]);
		toolTipFormat = new TToolTipFormat() {
			public String format(TSeries s, double x, double y, Object meta) {
				return s.getCaption() + ": " + formatLegend(s, x, y, meta) + " " + s.getUnitSymbol();
			}

			public String formatLegend(TSeries s, double x, double y, Object meta) {
				return labelFormat instanceof TDecimalFormat ? ((TDecimalFormat) labelFormat).format(y)
						: String.valueOf(y);
			}
		};
	}

	public TChart getChart() {
		return chart;
	}

	public String getCaption() {
		return caption;
	}

	public String getQuantitySymbol() {
		return quantitySymbol;
	}

	public String getUnitSymbol() {
		return unitSymbol;
	}

	public TSeriesGroup getSeriesGroup() {
		return group;
	}

	public void setSeriesGroup(TSeriesGroup group) {
		this.group = group;
	}

	public boolean isTypeOf(int type) {
		return group != null && group.getType() == type;
	}

	public TAxis getAxis() {
		return axis;
	}

	void setAxis(TAxis axis) {
		this.axis = axis;
		fire(2105, axis == null ? "" : axis.getAxisExt());
	}

	public synchronized void addPoint(double x, double y, Object meta) {
		int i = points.size();
		while (i > 0 && points.get(i - 1)[0] > x)
			i--;
		boolean warLeer = points.isEmpty();
		points.add(i, new double[] { x, y });
		metas.add(i, meta);
		if (warLeer)
			fire(2104, Boolean.FALSE);
	}

	public void addPoint(long x, double y) {
		addPoint(x, y, null);
	}

	public void addPoint(double x, double y) {
		addPoint(x, y, null);
	}

	/** Loescht die Punkte; im Haltemodus (retain) bleiben die Einstellungen der Reihe erhalten. */
	public synchronized void clear() {
		points.clear();
		metas.clear();
		fire(2104, Boolean.TRUE);
	}

	public void setRetainMode(boolean retainMode) {
		this.retainMode = retainMode;
	}

	/** @return {x-Werte, y-Werte} */
	public synchronized double[][] getValues() {
		double[][] r = new double[2][points.size()];
		for (int i = 0; i < points.size(); i++) {
			r[0][i] = points.get(i)[0];
			r[1][i] = points.get(i)[1];
		}
		return r;
	}

	public synchronized Object getMeta(int index) {
		return metas.get(index);
	}

	/** @return ob der Punkt an index Metadaten traegt */
	synchronized boolean hasMeta(int index) {
		return index < metas.size() && metas.get(index) != null;
	}

	/** Wert, in dem die Senkrechte unter der Maus die Reihe schneidet (zuletzt gesetzt mit cut), sonst NaN. */
	public double getCuttingValue() {
		return cuttingValue;
	}

	/** Setzt den Schnittwert an x, wie die Reihe gezeichnet wird: Treppe (Typ 4) oder Linie; in Luecken NaN. */
	synchronized void cut(double x) {
		double wert = Double.NaN;
		for (int k = 0; k < points.size() && points.get(k)[0] <= x; k++) {
			double[] a = points.get(k), b = k + 1 < points.size() ? points.get(k + 1) : null;
			if (!isBreak(a[1]))
				wert = a[1];
			else if (!isTypeOf(4) || !hasMeta(k))
				wert = Double.NaN;
			if (b == null && x > a[0])
				wert = Double.NaN;
			else if (b != null && x < b[0] && !isTypeOf(4))
				wert = isBreak(b[1]) ? Double.NaN : wert + (b[1] - wert) * (x - a[0]) / (b[0] - a[0]);
		}
		cuttingValue = wert;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		if (this.visible != visible) {
			this.visible = visible;
			fire(2100, Boolean.valueOf(visible));
			chart.seriesChanged();
		}
	}

	public Color getBaseColor() {
		return baseColor;
	}

	public void setBaseColor(Color color) {
		baseColor = color;
		BasicStroke s = new BasicStroke(1.5f);
		renderSettings.put(1, new TSeriesLinesRenderSettings(new TGraphicsSettings(color, s),
				new TGraphicsSettings(color, new BasicStroke(1f)), new TGraphicsSettings(color, s), null, null));
		renderSettings.put(2, new TSeriesBarsRenderSettings(new TGraphicsSettings(color, s),
				new TGraphicsSettings(color.darker(), new BasicStroke(1f)), new TGraphicsSettings(color, s), 2, 50, null));
		renderSettings.put(3, new TSeriesStackedBarsRenderSettings(new TGraphicsSettings(color, s),
				new TGraphicsSettings(color.darker(), new BasicStroke(1f)), new TGraphicsSettings(color, s), 2, 50, null));
		renderSettings.put(4, new TSeriesQuantizedLinesRenderSettings(new TGraphicsSettings(color, s),
				new TGraphicsSettings(color, new BasicStroke(1f)), new TGraphicsSettings(color, s), null, null));
		fire(2102, color);
	}

	public TSeriesRenderSettings getSeriesRenderSettings(int type) {
		return renderSettings.get(type);
	}

	public void setSeriesRenderSettings(int type, TSeriesRenderSettings settings) {
		renderSettings.put(type, settings);
		if (settings != null && settings.getLineSettings() != null && type == (group == null ? 1 : group.getType()))
			baseColor = settings.getLineSettings().getColor();
	}

	public boolean hasBreakValue() {
		return breakValue != null;
	}

	public double getBreakValue() {
		return breakValue == null ? Double.NaN : breakValue;
	}

	/** Punkte mit diesem y-Wert sind Luecken und werden nicht verbunden. */
	public void setBreakValue(Double breakValue) {
		this.breakValue = breakValue;
	}

	public void setBreakValue(double breakValue) {
		this.breakValue = breakValue;
	}

	public boolean isBreak(double y) {
		return Double.isNaN(y) || (breakValue != null && breakValue == y);
	}

	public TFormat getLabelFormat() {
		return labelFormat;
	}

	public void setLabelFormat(TFormat labelFormat) {
		this.labelFormat = labelFormat;
	}

	public TToolTipFormat getToolTipFormat() {
		return toolTipFormat;
	}

	public void setToolTipFormat(TToolTipFormat toolTipFormat) {
		this.toolTipFormat = toolTipFormat;
	}

	public void addActionListener(TActionListener l) {
		listeners.add(l);
	}

	public void removeActionListener(TActionListener l) {
		listeners.remove(l);
	}

	public void addLegend(TSeriesLegendAgent legend) {
		if (legend != null && !legends.contains(legend)) {
			legends.add(legend);
			addActionListener(legend);
			legend.attachToSeries(this);
		}
	}

	public void removeLegend(TSeriesLegendAgent legend) {
		if (legends.remove(legend)) {
			removeActionListener(legend);
			legend.detachFromSeries(this);
		}
	}

	public TSeriesLegendAgent[] getLegendList() {
		return legends.toArray(new TSeriesLegendAgent[0]);
	}

	/** Nimmt die Reihe aus Gruppe und Diagramm und loest ihre Legenden. */
	public void destroy() {
		for (TSeriesLegendAgent l : getLegendList())
			removeLegend(l);
		if (group != null)
			group.removeSeries(this);
		chart.removeSeries(this);
		listeners.clear();
	}

	void fire(int action, Object value) {
		TActionEvent e = new TActionEvent(this, action, value);
		for (TActionListener l : new ArrayList<>(listeners))
			l.actionPerformed(e);
	}
}
