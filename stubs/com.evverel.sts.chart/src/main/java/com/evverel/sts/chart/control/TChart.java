/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JPanel;

import com.evverel.sts.chart.control.event.TActionEvent;
import com.evverel.sts.chart.control.event.TActionListener;
import com.evverel.sts.chart.control.graphics.interfaces.TGraphicsSettings;
import com.evverel.sts.chart.control.label.interfaces.TAxisLabelSize;
import com.evverel.sts.chart.control.label.interfaces.TRenderableComponent;
import com.evverel.sts.chart.control.layout.TableLayout;
import com.evverel.sts.chart.control.series.defaults.TSeriesBarsRenderSettings;
import com.evverel.sts.chart.control.series.defaults.TSeriesLinesRenderSettings;
import com.evverel.sts.chart.control.series.interfaces.TSeriesGroup;
import com.evverel.sts.chart.control.series.interfaces.TSeriesRenderSettings;

/**
 * Das Diagramm: eine Swing-Komponente (Tabellenlayout 3x3, Zeichenflaeche in Zelle "1, 1") mit x-Achse, vier
 * y-Achsen und Gruppen von Datenreihen. Nach jedem Zeichnen meldet es 2201 an seine Zeichen-Zuhoerer.
 */
public class TChart {
	private final JPanel component = new JPanel();
	private final Plot plot = new Plot();
	private final TAxis[] axes = new TAxis[5];
	private final List<TSeriesGroup> groups = new ArrayList<>();
	private final List<TSeries> series = new ArrayList<>();
	private final List<AbscissaPanel> abscissaPanels = new ArrayList<>();
	private final List<TActionListener> paintListeners = new ArrayList<>();
	private final Map<Object, Object> hints = new Hashtable<>();
	private final Font baseFont = new Font(Font.SANS_SERIF, Font.PLAIN, 11);
	private Rectangle plotArea = new Rectangle();
	private double xMin = 0, xMax = 1;
	private BufferedImage exportImage;
	private int tileW, tileH;

	public TChart() {
		this(0L);
	}

	/** @param exceptionalCases Bitmaske von Sonderfaellen (Bit 0: x-Achse ohne automatischen Nullpunkt) */
	public TChart(long exceptionalCases) {
		for (int i = 0; i < axes.length; i++)
			axes[i] = new TAxis(this, i);
		if ((exceptionalCases & 1L) != 0)
			axes[TAxis.AC_X].showZeroPoint(false);
		component.setBackground(Color.WHITE);
		component.setLayout(new TableLayout(new double[][] { { TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED },
				{ TableLayout.PREFERRED, TableLayout.FILL, TableLayout.PREFERRED } }));
		component.add(plot, "1, 1");
		plot.setPreferredSize(new Dimension(400, 250));
		MouseAdapter maus = new MouseAdapter() {
			private int startY = -1;

			@Override
			public void mouseMoved(MouseEvent e) {
				mausWert(e.getX());
			}

			@Override
			public void mousePressed(MouseEvent e) {
				startY = e.getY();
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				// Ein senkrecht gezogener Bereich wird der Ausschnitt aller sichtbaren y-Achsen.
				if (startY >= 0 && Math.abs(e.getY() - startY) > 5) {
					for (int id : TAxis.AC_YA) {
						double[] r = yRange(axes[id]);
						if (axes[id].isVisible() && r != null)
							axes[id].setClip(toValue(startY, r), toValue(e.getY(), r), true);
					}
					plot.repaint();
				}
				startY = -1;
			}
		};
		plot.addMouseListener(maus);
		plot.addMouseMotionListener(maus);
	}

	/** Schalter der Beschriftungen: Texte als Bild zeichnen (Eigenschaft com.evverel.sts.chart.renderLabel). */
	public static boolean isBugfixGraphicsRenderLabel() {
		return Boolean.getBoolean("com.evverel.sts.chart.renderLabel");
	}

	public JPanel getChartComponent() {
		return component;
	}

	public TAxis getAxis(int id) {
		return axes[id];
	}

	public Font getBaseFont() {
		return baseFont;
	}

	public void setRenderingHints(Hashtable<?, ?> renderingHints) {
		hints.clear();
		hints.putAll(renderingHints);
	}

	public TSeriesGroup addSeriesGroup(int type) {
		return addSeriesGroup(groups.size(), type);
	}

	/** Gruppen werden in ihrer Reihenfolge gezeichnet; index 0 liegt also hinten. */
	public TSeriesGroup addSeriesGroup(int index, int type) {
		TSeriesGroup g = new TSeriesGroup(this, type);
		groups.add(Math.min(index, groups.size()), g);
		return g;
	}

	public TSeriesGroup[] getAllSeriesGroups() {
		return groups.toArray(new TSeriesGroup[0]);
	}

	/**
	 * Legt eine Datenreihe an. Reihen mit gleichem Einheitenzeichen teilen sich eine y-Achse; die Achsen werden in
	 * der Reihenfolge Y1, Y2, Y0, Y3 vergeben.
	 */
	public TSeries createSeries(String caption, String quantitySymbol, String unitSymbol) {
		TSeries s = new TSeries(this, caption, quantitySymbol, unitSymbol, series.size());
		series.add(s);
		assignAxes();
		return s;
	}

	void removeSeries(TSeries s) {
		series.remove(s);
		assignAxes();
		repaint(false);
	}

	private void assignAxes() {
		int[] folge = { TAxis.AC_Y1, TAxis.AC_Y2, TAxis.AC_Y0, TAxis.AC_Y3 };
		Map<String, TAxis> units = new LinkedHashMap<>();
		for (TSeries s : series) {
			String u = String.valueOf(s.getUnitSymbol());
			TAxis a = units.get(u);
			if (a == null) {
				a = axes[folge[Math.min(units.size(), 3)]];
				units.put(u, a);
			}
			if (s.getAxis() != a)
				s.setAxis(a);
		}
	}

	/** @return the series drawn against the axis */
	TSeries[] seriesOn(TAxis axis) {
		return series.stream().filter(s -> s.getAxis() == axis).toArray(TSeries[]::new);
	}

	boolean hasVisibleSeries(TAxis axis) {
		return firstSeriesOn(axis) != null;
	}

	TSeries firstSeriesOn(TAxis axis) {
		for (TSeries s : series)
			if (s.getAxis() == axis && s.isVisible() && s.getSeriesGroup() != null)
				return s;
		return null;
	}

	void seriesChanged() {
		repaint(false);
	}

	public void attachAbscissaPanel(AbscissaPanel panel) {
		if (!abscissaPanels.contains(panel))
			abscissaPanels.add(panel);
		panel.setChart(this);
	}

	/** Uebernimmt neue Daten und zeichnet neu; revalidate baut zusaetzlich das Layout neu auf. */
	public void updateData(boolean revalidate) {
		if (revalidate)
			component.revalidate();
		repaint(false);
	}

	public void repaint(boolean revalidate) {
		if (revalidate)
			component.revalidate();
		component.repaint();
		plot.repaint();
		for (AbscissaPanel p : abscissaPanels)
			p.repaint();
	}

	public void addPaintListener(TActionListener l) {
		paintListeners.add(l);
	}

	public void removePaintListener(TActionListener l) {
		paintListeners.remove(l);
	}

	public void destroy() {
		for (TSeries s : new ArrayList<>(series))
			s.destroy();
		groups.clear();
		paintListeners.clear();
		abscissaPanels.clear();
		component.removeAll();
	}

	/**
	 * Pixelposition eines x-Werts, bezogen auf die Zeichenkomponente, in deren jetziger Groesse und Achsen: die Leisten
	 * ueber und unter der x-Achse werden vor ihr gezeichnet und lesen hier schon die Lage, die sie gleich bekommt.
	 */
	public int toPixelX(double x) {
		plot.flaeche(new int[5]);
		return plot.toPixelX(x);
	}

	// --- Export ---

	/** Zeichnet das ganze Diagramm in ein Bild der gegebenen Groesse. */
	public BufferedImage createImage(int width, int height) {
		component.setSize(width, height);
		layoutAll(component);
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, width, height);
		component.printAll(g);
		g.dispose();
		return img;
	}

	private static void layoutAll(java.awt.Container c) {
		c.doLayout();
		for (java.awt.Component k : c.getComponents())
			if (k instanceof java.awt.Container)
				layoutAll((java.awt.Container) k);
	}

	/**
	 * Zeichnet das Diagramm in totalWidth x totalHeight und liefert die erste Kachel (tileWidth x tileHeight);
	 * resultingSize erhaelt die Gesamtgroesse, index die Kachelposition (Spalte, Zeile).
	 */
	public BufferedImage getFirstImage(int tileWidth, int tileHeight, int totalWidth, int totalHeight,
			Dimension resultingSize, Point index) {
		exportImage = createImage(totalWidth, totalHeight);
		tileW = tileWidth;
		tileH = tileHeight;
		resultingSize.setSize(totalWidth, totalHeight);
		index.setLocation(0, 0);
		return tile(index);
	}

	/** Naechste Kachel (zeilenweise), null nach der letzten. */
	public BufferedImage getNextImage(Point index) {
		if (exportImage == null)
			return null;
		int x = index.x + 1, y = index.y;
		if (x * tileW >= exportImage.getWidth()) {
			x = 0;
			y++;
		}
		if (y * tileH >= exportImage.getHeight()) {
			exportImage = null;
			return null;
		}
		index.setLocation(x, y);
		return tile(index);
	}

	private BufferedImage tile(Point index) {
		int x = index.x * tileW, y = index.y * tileH;
		return exportImage.getSubimage(x, y, Math.min(tileW, exportImage.getWidth() - x),
				Math.min(tileH, exportImage.getHeight() - y));
	}

	/**
	 * Schreibt das Diagramm als PDF-Seite A4 (format 0 hoch, 1 quer) mit je drei Kopf- und Fusszeilen (links, Mitte,
	 * rechts).
	 */
	public void exportToPdf(int format, File file, String[] header, String[] footer) throws IOException {
		int pw = format == 1 ? 842 : 595, ph = format == 1 ? 595 : 842, rand = 36, text = 20;
		int bw = pw - 2 * rand, bh = ph - 2 * rand - 2 * text;
		BufferedImage img = createImage(bw * 2, bh * 2);
		ByteArrayOutputStream jpg = new ByteArrayOutputStream();
		ImageIO.write(img, "jpg", jpg);
		StringBuilder c = new StringBuilder();
		c.append("q ").append(bw).append(" 0 0 ").append(bh).append(' ').append(rand).append(' ').append(rand + text)
				.append(" cm /Im0 Do Q\n");
		zeilen(c, header, ph - rand - 10, pw, rand);
		zeilen(c, footer, rand, pw, rand);
		List<byte[]> objs = new ArrayList<>();
		objs.add(b("<< /Type /Catalog /Pages 2 0 R >>"));
		objs.add(b("<< /Type /Pages /Kids [3 0 R] /Count 1 >>"));
		objs.add(b("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + pw + " " + ph
				+ "] /Resources << /XObject << /Im0 5 0 R >> /Font << /F1 6 0 R >> >> /Contents 4 0 R >>"));
		byte[] cs = c.toString().getBytes(StandardCharsets.ISO_8859_1);
		objs.add(concat(b("<< /Length " + cs.length + " >>\nstream\n"), cs, b("\nendstream")));
		objs.add(concat(b("<< /Type /XObject /Subtype /Image /Width " + img.getWidth() + " /Height " + img.getHeight()
				+ " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpg.size()
				+ " >>\nstream\n"), jpg.toByteArray(), b("\nendstream")));
		objs.add(b("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"));
		try (OutputStream out = Files.newOutputStream(file.toPath())) {
			ByteArrayOutputStream pdf = new ByteArrayOutputStream();
			pdf.write(b("%PDF-1.4\n"));
			List<Integer> offs = new ArrayList<>();
			for (int i = 0; i < objs.size(); i++) {
				offs.add(pdf.size());
				pdf.write(b((i + 1) + " 0 obj\n"));
				pdf.write(objs.get(i));
				pdf.write(b("\nendobj\n"));
			}
			int xref = pdf.size();
			StringBuilder x = new StringBuilder("xref\n0 " + (objs.size() + 1) + "\n0000000000 65535 f \n");
			for (int o : offs)
				x.append(String.format("%010d 00000 n \n", o));
			x.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref)
					.append("\n%%EOF\n");
			pdf.write(b(x.toString()));
			pdf.writeTo(out);
		}
	}

	private void zeilen(StringBuilder c, String[] t, int y, int pw, int rand) {
		if (t == null)
			return;
		for (int i = 0; i < t.length && i < 3; i++) {
			if (t[i] == null || t[i].isEmpty())
				continue;
			String s = t[i].replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
			int w = (int) (t[i].length() * 5.0);
			int x = i == 0 ? rand : i == 1 ? (pw - w) / 2 : pw - rand - w;
			c.append("BT /F1 10 Tf ").append(x).append(' ').append(y).append(" Td (").append(s).append(") Tj ET\n");
		}
	}

	private static byte[] b(String s) {
		return s.getBytes(StandardCharsets.ISO_8859_1);
	}

	private static byte[] concat(byte[]... teile) {
		ByteArrayOutputStream o = new ByteArrayOutputStream();
		for (byte[] t : teile)
			o.writeBytes(t);
		return o.toByteArray();
	}

	// --- Zeichnen ---

	double[] xRange() {
		double[] r = axes[TAxis.AC_X].getRange();
		if (r != null)
			return r;
		double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
		for (TSeries s : series)
			if (s.isVisible() && s.getSeriesGroup() != null)
				for (double x : s.getValues()[0]) {
					min = Math.min(min, x);
					max = Math.max(max, x);
				}
		if (min > max)
			return new double[] { 0, 1 };
		// an X axis of type 5 holds times (seconds), whose zero point is not shown
		if (axes[TAxis.AC_X].isZeroPointShown() && axes[TAxis.AC_X].getType() != 5) {
			min = Math.min(min, 0);
			max = Math.max(max, 0);
		}
		return min == max ? new double[] { min - 1, max + 1 } : new double[] { min, max };
	}

	double[] yRange(TAxis axis) {
		if (axis.isClipped())
			return axis.getClip();
		double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
		for (TSeriesGroup g : groups) {
			Map<Double, Double> stapel = new java.util.HashMap<>();
			for (int i = 0; i < g.getSeriesCount(); i++) {
				TSeries s = g.getSeries(i);
				if (s.getAxis() != axis || !s.isVisible())
					continue;
				double[][] v = s.getValues();
				for (int k = 0; k < v[0].length; k++) {
					if (s.isBreak(v[1][k]))
						continue;
					double y = v[1][k];
					if (g.getType() == 3)
						stapel.put(v[0][k], y = stapel.getOrDefault(v[0][k], 0.0) + y);
					min = Math.min(min, y);
					max = Math.max(max, y);
				}
			}
		}
		if (min > max)
			return null;
		if (axis.isZeroPointShown()) {
			min = Math.min(min, 0);
			max = Math.max(max, 0);
		}
		return min == max ? new double[] { min - 1, max + 1 } : new double[] { min, max };
	}

	private double toValue(int py, double[] r) {
		return r[0] + (plotArea.y + plotArea.height - py) / (double) plotArea.height * (r[1] - r[0]);
	}

	private void mausWert(int px) {
		if (plotArea.width <= 0)
			return;
		double x = xMin + (px - plotArea.x) / (double) plotArea.width * (xMax - xMin);
		axes[TAxis.AC_X].fire(2400, new double[] { x });
		series.forEach(s -> s.cut(x));
		for (TSeries s : new ArrayList<>(series)) {
			double[][] v = s.getValues();
			double y = Double.NaN, abstand = Double.MAX_VALUE;
			for (int k = 0; k < v[0].length; k++)
				if (Math.abs(v[0][k] - x) < abstand) {
					abstand = Math.abs(v[0][k] - x);
					y = v[1][k];
				}
			s.fire(2103, new double[] { x, y });
		}
	}

	static double[] ticks(double min, double max, int n) {
		double roh = (max - min) / Math.max(1, n), p = Math.pow(10, Math.floor(Math.log10(roh))), f = roh / p;
		double step = (f < 1.5 ? 1 : f < 3 ? 2 : f < 7 ? 5 : 10) * p;
		List<Double> t = new ArrayList<>();
		for (double v = Math.ceil(min / step) * step; v <= max + step * 1e-9; v += step)
			t.add(v);
		return t.stream().mapToDouble(Double::doubleValue).toArray();
	}

	/** Muster der Beschriftung einer Zeitachse, die den bereich (Sekunden) zeigt. */
	static String zeitMuster(double[] bereich) {
		double spanne = bereich[1] - bereich[0];
		return spanne < 600 ? "HH:mm:ss" : spanne <= 86400 ? "HH:mm" : "dd.MM. HH:mm";
	}

	/** Striche einer Zeitachse (Sekunden) auf ganzen Sekunden, Minuten, Stunden oder Tagen der Ortszeit. */
	static double[] zeitTicks(double min, double max, int n) {
		double roh = (max - min) / Math.max(1, n), step = 86400 * Math.ceil(roh / 86400);
		for (double s : new double[] { 1, 2, 5, 10, 15, 30, 60, 120, 300, 600, 900, 1800, 3600, 7200, 10800, 21600, 43200 })
			if (s >= roh && (s >= 60 || max - min < 600)) {
				step = s;
				break;
			}
		double versatz = TimeZone.getDefault().getOffset((long) min * 1000) / 1000.0;
		List<Double> t = new ArrayList<>();
		for (double v = Math.ceil((min + versatz) / step) * step - versatz; v <= max + step * 1e-9; v += step)
			t.add(v);
		return t.stream().mapToDouble(Double::doubleValue).toArray();
	}

	private class Plot extends JComponent {
		private static final long serialVersionUID = 1L;

		@Override
		protected void paintComponent(Graphics g0) {
			Graphics2D g = (Graphics2D) g0.create();
			for (Map.Entry<Object, Object> e : hints.entrySet())
				if (e.getKey() instanceof RenderingHints.Key)
					g.setRenderingHint((RenderingHints.Key) e.getKey(), e.getValue());
			g.setFont(baseFont);
			int w = getWidth(), h = getHeight();
			g.setColor(component.getBackground());
			g.fillRect(0, 0, w, h);
			int[] breite = new int[5];
			TAxisLabelSize mx = flaeche(breite);
			int links = plotArea.x;
			g.setColor(Color.BLACK);
			g.drawRect(plotArea.x, plotArea.y, plotArea.width, plotArea.height);
			// x-Achse
			int n = Math.max(2, plotArea.width / Math.max(20, mx.rotatedWidth + 10));
			for (double x : axes[TAxis.AC_X].getType() == 5 ? zeitTicks(xMin, xMax, n) : ticks(xMin, xMax, n)) {
				int px = toPixelX(x);
				if (axes[TAxis.AC_X].isGridEnabled()) {
					g.setColor(Color.LIGHT_GRAY);
					g.drawLine(px, plotArea.y, px, plotArea.y + plotArea.height);
				}
				g.setColor(Color.BLACK);
				g.drawLine(px, plotArea.y + plotArea.height, px, plotArea.y + plotArea.height + 3);
				label(g, axes[TAxis.AC_X], x, 0, px, plotArea.y + plotArea.height + 4, 0);
			}
			// y-Achsen
			int[] xpos = { 0, links - breite[2], links, plotArea.x + plotArea.width, plotArea.x + plotArea.width + breite[3] };
			for (int id : TAxis.AC_YA) {
				double[] r = yRange(axes[id]);
				if (!axes[id].isVisible() || r == null)
					continue;
				int ax = xpos[id];
				g.setColor(Color.BLACK);
				g.drawLine(ax, plotArea.y, ax, plotArea.y + plotArea.height);
				for (double y : ticks(r[0], r[1], Math.max(2, plotArea.height / 40))) {
					int py = toPixelY(y, r);
					if (axes[id].isGridEnabled()) {
						g.setColor(Color.LIGHT_GRAY);
						g.drawLine(plotArea.x, py, plotArea.x + plotArea.width, py);
						g.setColor(Color.BLACK);
					}
					boolean l = id <= TAxis.AC_Y1;
					g.drawLine(ax, py, l ? ax - 3 : ax + 3, py);
					label(g, axes[id], 0, y, ax, py, l ? -1 : 1);
				}
			}
			// Datenreihen
			Graphics2D gp = (Graphics2D) g.create();
			gp.clip(plotArea);
			for (TSeriesGroup gr : groups)
				zeichneGruppe(gp, gr);
			gp.dispose();
			g.dispose();
			TActionEvent e = new TActionEvent(TChart.this, 2201, null);
			for (TActionListener l : new ArrayList<>(paintListeners))
				l.actionPerformed(e);
		}

		/** Zeichenflaeche und x-Bereich nach jetziger Groesse, Achsen und Daten; breite erhaelt die der y-Achsen. */
		private TAxisLabelSize flaeche(int[] breite) {
			for (int id : TAxis.AC_YA)
				if (axes[id].isVisible())
					breite[id] = axes[id].effectiveFormat().formatMax(axes[id]).getExtent() + 8;
			TAxisLabelSize mx = axes[TAxis.AC_X].effectiveFormat().formatMax(axes[TAxis.AC_X]);
			int links = Math.max(10, breite[1] + breite[2]), rechts = Math.max(10, breite[3] + breite[4]);
			int unten = mx.getExtent() + 8, oben = 8;
			plotArea = new Rectangle(links, oben, Math.max(1, getWidth() - links - rechts),
					Math.max(1, getHeight() - oben - unten));
			double[] xr = xRange();
			xMin = xr[0];
			xMax = xr[1];
			return mx;
		}

		/** wie TChart.toPixelX, aber in der beim Zeichnen festgelegten Flaeche */
		private int toPixelX(double x) {
			return plotArea.x + (int) Math.round((x - xMin) / (xMax - xMin) * plotArea.width);
		}

		private int toPixelY(double y, double[] r) {
			return plotArea.y + plotArea.height - (int) Math.round((y - r[0]) / (r[1] - r[0]) * plotArea.height);
		}

		/** richtung: 0 unter dem Punkt, -1 links davon, 1 rechts davon */
		private void label(Graphics2D g, TAxis axis, double x, double y, int px, int py, int richtung) {
			TRenderableComponent c = axis.effectiveFormat().format(axis, null, x, y, 0, 0);
			if (c == null)
				return;
			Dimension d = c.getPreferredSize();
			if (richtung == 0)
				c.render(g, px - d.width / 2, py);
			else
				c.render(g, richtung < 0 ? px - 4 - d.width : px + 4, py - d.height / 2);
		}

		private void zeichneGruppe(Graphics2D g, TSeriesGroup gr) {
			Map<Double, Double> stapel = new java.util.HashMap<>();
			int n = gr.getSeriesCount();
			for (int i = 0; i < n; i++) {
				TSeries s = gr.getSeries(i);
				double[] r = s.getAxis() == null ? null : yRange(s.getAxis());
				if (!s.isVisible() || r == null)
					continue;
				double[][] v = s.getValues();
				TSeriesRenderSettings rs = s.getSeriesRenderSettings(gr.getType());
				TGraphicsSettings line = rs != null ? rs.getLineSettings() : null;
				g.setColor(line != null && line.getColor() != null ? line.getColor() : s.getBaseColor());
				g.setStroke(line != null && line.getStroke() != null ? line.getStroke() : new BasicStroke(1.5f));
				if (gr.getType() == 2 || gr.getType() == 3) {
					double abstand = v[0].length > 1 ? (double) plotArea.width / v[0].length : plotArea.width / 4.0;
					int bw = rs instanceof TSeriesBarsRenderSettings ? ((TSeriesBarsRenderSettings) rs).getBarWidth(abstand)
							: (int) Math.max(2, abstand * 0.8);
					if (gr.getType() == 2)
						bw = Math.max(1, bw / Math.max(1, n));
					for (int k = 0; k < v[0].length; k++) {
						if (s.isBreak(v[1][k]))
							continue;
						double basis = gr.getType() == 3 ? stapel.getOrDefault(v[0][k], 0.0) : 0;
						double oben = basis + v[1][k];
						if (gr.getType() == 3)
							stapel.put(v[0][k], oben);
						int px = toPixelX(v[0][k]) - (gr.getType() == 2 ? bw * n / 2 - i * bw : bw / 2);
						int y1 = toPixelY(oben, r), y0 = toPixelY(Math.max(basis, r[0]), r);
						TGraphicsSettings fill = rs != null ? rs.getFillSettings() : null;
						g.setColor(fill != null && fill.getColor() != null ? fill.getColor() : s.getBaseColor());
						g.fillRect(px, Math.min(y0, y1), bw, Math.abs(y0 - y1));
						TGraphicsSettings ol = rs != null ? rs.getOutlineSettings() : null;
						if (ol != null && ol.getColor() != null) {
							g.setColor(ol.getColor());
							g.drawRect(px, Math.min(y0, y1), bw, Math.abs(y0 - y1));
						}
					}
				} else {
					Path2D p = new Path2D.Double();
					boolean offen = false;
					int lastY = 0;
					for (int k = 0; k < v[0].length; k++) {
						if (s.isBreak(v[1][k])) {
							// a quantized value holds up to the next point; a break point with meta data (an object shown
							// there without a value of its own) keeps it, a bare break point is a gap
							if (offen && gr.getType() == 4)
								p.lineTo(toPixelX(v[0][k]), lastY);
							offen = offen && gr.getType() == 4 && s.hasMeta(k);
							if (rs != null && rs.getBreakRenderer() != null)
								rs.getBreakRenderer().renderBreak(g, toPixelX(v[0][k]), plotArea.y + plotArea.height);
							continue;
						}
						int px = toPixelX(v[0][k]), py = toPixelY(v[1][k], r);
						if (!offen)
							p.moveTo(px, py);
						else if (gr.getType() == 4) {
							p.lineTo(px, lastY);
							p.lineTo(px, py);
						} else
							p.lineTo(px, py);
						offen = true;
						lastY = py;
					}
					g.draw(p);
					if (rs instanceof TSeriesLinesRenderSettings && ((TSeriesLinesRenderSettings) rs).getMarkerRenderer() != null)
						for (int k = 0; k < v[0].length; k++)
							if (!s.isBreak(v[1][k]))
								((TSeriesLinesRenderSettings) rs).getMarkerRenderer().renderMarker(g, toPixelX(v[0][k]),
										toPixelY(v[1][k], r), rs.getOutlineSettings(), rs.getFillSettings());
				}
			}
		}
	}
}
