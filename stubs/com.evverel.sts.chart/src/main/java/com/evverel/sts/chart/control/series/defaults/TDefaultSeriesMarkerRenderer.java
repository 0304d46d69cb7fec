/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.series.defaults;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;

import com.evverel.sts.chart.control.graphics.interfaces.TGraphicsSettings;
import com.evverel.sts.chart.control.series.interfaces.TSeriesMarkerRenderer;

/** Knoten als Kreis (0), Quadrat (1), Dreieck (2) oder Raute (sonst). */
public class TDefaultSeriesMarkerRenderer implements TSeriesMarkerRenderer {
	private final int type, size;

	public TDefaultSeriesMarkerRenderer(int type, int size) {
		this.type = type;
		this.size = size;
	}

	public void renderMarker(Graphics2D g, int x, int y, TGraphicsSettings outline, TGraphicsSettings fill) {
		double h = size / 2.0;
		Shape s;
		if (type == 0) {
			s = new Ellipse2D.Double(x - h, y - h, size, size);
		} else if (type == 1) {
			s = new Rectangle2D.Double(x - h, y - h, size, size);
		} else {
			Path2D p = new Path2D.Double();
			p.moveTo(x, y - h);
			if (type == 2) {
				p.lineTo(x + h, y + h);
				p.lineTo(x - h, y + h);
			} else {
				p.lineTo(x + h, y);
				p.lineTo(x, y + h);
				p.lineTo(x - h, y);
			}
			p.closePath();
			s = p;
		}
		if (fill != null && fill.getColor() != null) {
			g.setColor(fill.getColor());
			g.fill(s);
		}
		if (outline != null && outline.getColor() != null) {
			g.setColor(outline.getColor());
			if (outline.getStroke() != null)
				g.setStroke(outline.getStroke());
			g.draw(s);
		}
	}
}
