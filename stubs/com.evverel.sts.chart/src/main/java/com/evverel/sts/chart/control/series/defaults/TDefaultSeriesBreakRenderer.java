/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.series.defaults;

import java.awt.Graphics2D;

/** Markiert eine Luecke (Bruchwert) in einer Datenreihe mit einem kleinen Kreuz. */
public class TDefaultSeriesBreakRenderer {
	private final int type, size;

	public TDefaultSeriesBreakRenderer(int type, int size) {
		this.type = type;
		this.size = size;
	}

	public int getType() {
		return type;
	}

	public int getSize() {
		return size;
	}

	public void renderBreak(Graphics2D g, int x, int y) {
		int s = Math.max(1, size / 2);
		g.drawLine(x - s, y - s, x + s, y + s);
		g.drawLine(x - s, y + s, x + s, y - s);
	}
}
