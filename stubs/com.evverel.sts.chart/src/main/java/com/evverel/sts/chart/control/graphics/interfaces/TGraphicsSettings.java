/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.graphics.interfaces;

import java.awt.BasicStroke;
import java.awt.Color;

/** Farbe und Strich, mit denen ein Teil einer Datenreihe gezeichnet wird. */
public class TGraphicsSettings {
	private Color color;
	private BasicStroke stroke;

	public TGraphicsSettings(Color color, BasicStroke stroke) {
		this.color = color;
		this.stroke = stroke;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public BasicStroke getStroke() {
		return stroke;
	}

	public void setStroke(BasicStroke stroke) {
		this.stroke = stroke;
	}
}
