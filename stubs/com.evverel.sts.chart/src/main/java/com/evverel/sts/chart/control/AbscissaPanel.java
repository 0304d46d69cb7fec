/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Vector;

import javax.swing.JPanel;

import com.evverel.sts.chart.control.tooltip.interfaces.TToolTipFormat;

/**
 * Leiste ueber oder unter der x-Achse, die Bilder an x-Positionen des Diagramms zeigt. Ueberlappende Eintraege werden
 * auf bis zu maxRows Zeilen verteilt, ausser die Leiste laesst Ueberlappen zu.
 */
public class AbscissaPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	private final List<AbscissaLabel> labels = new ArrayList<>();
	private final int maxRows, gap, margin;
	private final boolean overlap, evaluateExtent;
	private Dimension maxImageSize;
	private boolean show = true;
	private int rows = 1;
	private TChart chart;
	private TToolTipFormat toolTipFormat;

	/** Leiste, deren Eintraege sich ueberlappen duerfen, mit fester Hoehe. */
	public AbscissaPanel(int height, int alignment, int gap, int margin, boolean evaluateExtent) {
		this(1, new Dimension(0, height), alignment, gap, margin, evaluateExtent, true);
	}

	/** Leiste mit bis zu maxRows Zeilen der gegebenen groessten Bildgroesse. */
	public AbscissaPanel(int maxRows, Dimension maxImageSize, int alignment, int gap, int margin,
			boolean evaluateExtent) {
		this(maxRows, maxImageSize, alignment, gap, margin, evaluateExtent, false);
	}

	private AbscissaPanel(int maxRows, Dimension maxImageSize, int alignment, int gap, int margin,
			boolean evaluateExtent, boolean overlap) {
		this.maxRows = Math.max(1, maxRows);
		this.maxImageSize = maxImageSize;
		this.gap = gap;
		this.margin = margin;
		this.evaluateExtent = evaluateExtent;
		this.overlap = overlap;
		setOpaque(false);
		setToolTipText("");
	}

	void setChart(TChart chart) {
		this.chart = chart;
	}

	public void addLabel(AbscissaLabel label) {
		labels.add(label);
	}

	public void clear() {
		labels.clear();
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
		setVisible(show);
	}

	public void setToolTipFormat(TToolTipFormat toolTipFormat) {
		this.toolTipFormat = toolTipFormat;
	}

	/** Verteilt die Eintraege aller Leisten auf Zeilen und baut die Leisten neu auf. */
	public static void finalizeLabels(TChart chart, Vector<?> panels) {
		for (Object o : panels) {
			AbscissaPanel p = (AbscissaPanel) o;
			p.chart = chart;
			p.verteile();
			p.revalidate();
			p.repaint();
		}
	}

	private int zeilenHoehe() {
		int h = maxImageSize.height;
		if (evaluateExtent || h <= 0)
			for (AbscissaLabel l : labels)
				h = Math.max(h, l.getImage().getHeight());
		return h;
	}

	private void verteile() {
		labels.sort(Comparator.comparingDouble(AbscissaLabel::getX));
		rows = 1;
		if (overlap || chart == null)
			return;
		int[] ende = new int[maxRows];
		java.util.Arrays.fill(ende, Integer.MIN_VALUE);
		for (AbscissaLabel l : labels) {
			int w = l.getImage().getWidth(), x = chart.toPixelX(l.getX()) - w / 2;
			int r = 0;
			while (r < maxRows - 1 && ende[r] > x)
				r++;
			l.row = r;
			ende[r] = x + w + gap;
			rows = Math.max(rows, r + 1);
		}
	}

	@Override
	public Dimension getPreferredSize() {
		return show ? new Dimension(10, rows * (zeilenHoehe() + gap) + 2 * margin) : new Dimension(0, 0);
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (chart == null || !show)
			return;
		verteile();
		int zh = zeilenHoehe();
		for (AbscissaLabel l : labels) {
			AbscissaImage im = l.getImage();
			g.drawImage(im.getImage(), chart.toPixelX(l.getX()) - im.getWidth() / 2,
					margin + l.row * (zh + gap) + (zh - im.getHeight()) / 2, null);
		}
	}

	@Override
	public String getToolTipText(MouseEvent e) {
		if (chart == null || toolTipFormat == null)
			return null;
		int zh = zeilenHoehe();
		for (AbscissaLabel l : labels) {
			int x = chart.toPixelX(l.getX()) - l.getImage().getWidth() / 2, y = margin + l.row * (zh + gap);
			if (e.getX() >= x && e.getX() <= x + l.getImage().getWidth() && e.getY() >= y && e.getY() <= y + zh)
				return toolTipFormat.format(null, l.getX(), Double.NaN, l.getMeta());
		}
		return null;
	}
}
