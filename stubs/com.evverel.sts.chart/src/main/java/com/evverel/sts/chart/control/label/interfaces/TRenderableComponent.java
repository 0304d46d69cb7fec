/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.label.interfaces;

import java.awt.Dimension;
import java.awt.Graphics2D;

/** Etwas, das an einer Stelle gezeichnet werden kann (Achsenbeschriftung). */
public interface TRenderableComponent {
	Dimension getPreferredSize();

	/** Zeichnet die Komponente mit ihrer linken oberen Ecke an (x, y). */
	void render(Graphics2D g, int x, int y);
}
