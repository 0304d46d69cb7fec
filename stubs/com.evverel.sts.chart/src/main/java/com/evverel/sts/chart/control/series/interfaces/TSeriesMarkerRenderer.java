/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.series.interfaces;

import java.awt.Graphics2D;

import com.evverel.sts.chart.control.graphics.interfaces.TGraphicsSettings;

/** Zeichnet die Knoten (Punkte) einer Datenreihe. */
public interface TSeriesMarkerRenderer {
	void renderMarker(Graphics2D g, int x, int y, TGraphicsSettings outline, TGraphicsSettings fill);
}
