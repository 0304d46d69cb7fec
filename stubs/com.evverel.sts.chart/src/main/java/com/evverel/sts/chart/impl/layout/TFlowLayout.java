/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.impl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingConstants;

/**
 * Reiht Komponenten waagerecht oder senkrecht (SwingConstants) mit Abstaenden auf und bricht in die naechste
 * Spalte/Zeile um; "Hoehenraeuber" sind Komponenten ausserhalb, deren Hoehe vom verfuegbaren Platz abgeht.
 */
public class TFlowLayout implements LayoutManager {
	private final int orientation, gap, lineGap;
	private final List<Component> heightSnatchers = new ArrayList<>();

	public TFlowLayout(int orientation, int gap, int lineGap) {
		this.orientation = orientation;
		this.gap = gap;
		this.lineGap = lineGap;
	}

	public void addHeightSnatcher(Component c) {
		heightSnatchers.add(c);
	}

	public void addLayoutComponent(String name, Component comp) {
	}

	public void removeLayoutComponent(Component comp) {
	}

	private Dimension lay(Container parent, boolean setzen) {
		Insets in = parent.getInsets();
		boolean senkrecht = orientation == SwingConstants.VERTICAL;
		int grenze = senkrecht ? parent.getHeight() - in.top - in.bottom : parent.getWidth() - in.left - in.right;
		if (senkrecht)
			for (Component c : heightSnatchers)
				grenze -= c.getPreferredSize().height;
		if (grenze <= 0)
			grenze = Integer.MAX_VALUE;
		int pos = 0, quer = 0, linie = 0, maxPos = 0;
		for (Component c : parent.getComponents()) {
			if (!c.isVisible())
				continue;
			Dimension d = c.getPreferredSize();
			int laenge = senkrecht ? d.height : d.width, dicke = senkrecht ? d.width : d.height;
			if (pos > 0 && pos + laenge > grenze) {
				quer += linie + lineGap;
				pos = 0;
				linie = 0;
			}
			if (setzen)
				c.setBounds(senkrecht ? in.left + quer : in.left + pos, senkrecht ? in.top + pos : in.top + quer, d.width,
						d.height);
			pos += laenge + gap;
			maxPos = Math.max(maxPos, pos - gap);
			linie = Math.max(linie, dicke);
		}
		int q = quer + linie;
		return senkrecht ? new Dimension(q + in.left + in.right, maxPos + in.top + in.bottom)
				: new Dimension(maxPos + in.left + in.right, q + in.top + in.bottom);
	}

	public void layoutContainer(Container parent) {
		lay(parent, true);
	}

	public Dimension preferredLayoutSize(Container parent) {
		return lay(parent, false);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return lay(parent, false);
	}
}
