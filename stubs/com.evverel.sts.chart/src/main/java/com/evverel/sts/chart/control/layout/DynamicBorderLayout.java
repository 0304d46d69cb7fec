/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.layout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

/** BorderLayout, dessen bevorzugte Groesse nur die sichtbaren Bereiche zaehlt (leere Bereiche nehmen keinen Abstand). */
public class DynamicBorderLayout extends BorderLayout {
	private static final long serialVersionUID = 1L;

	public DynamicBorderLayout(int hgap, int vgap) {
		super(hgap, vgap);
	}

	@Override
	public Dimension preferredLayoutSize(Container target) {
		int w = 0, h = 0, n = 0;
		for (Component c : target.getComponents())
			if (c.isVisible() && c.getPreferredSize().height > 0) {
				Dimension d = c.getPreferredSize();
				w = Math.max(w, d.width);
				h += d.height;
				n++;
			}
		return new Dimension(w, h + Math.max(0, n - 1) * getVgap());
	}
}
