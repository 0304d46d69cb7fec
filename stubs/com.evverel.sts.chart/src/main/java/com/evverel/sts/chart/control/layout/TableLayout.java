/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Tabellenlayout: {Spaltengroessen, Zeilengroessen}; -1 fuellt den Rest, -2 bevorzugte Groesse, 0..1 Anteil am Rest,
 * ab 1 Pixel. Bedingung "spalte, zeile" oder "spalte1, zeile1, spalte2, zeile2".
 */
public class TableLayout implements LayoutManager2 {
	public static final double FILL = -1.0, PREFERRED = -2.0;
	private final double[][] size;
	private final Map<Component, int[]> cells = new HashMap<>();

	public TableLayout(double[][] size) {
		this.size = new double[][] { size[0].clone(), size[1].clone() };
	}

	public void addLayoutComponent(Component comp, Object constraints) {
		String[] t = String.valueOf(constraints).split("\\s*,\\s*");
		int[] c = new int[4];
		for (int i = 0; i < 4; i++)
			c[i] = Integer.parseInt(t[i < t.length ? i : i - 2].trim());
		cells.put(comp, c);
	}

	public void addLayoutComponent(String name, Component comp) {
		addLayoutComponent(comp, name);
	}

	public void removeLayoutComponent(Component comp) {
		cells.remove(comp);
	}

	private int[] pref(Container parent, int achse) {
		int[] r = new int[size[achse].length];
		for (Map.Entry<Component, int[]> e : cells.entrySet()) {
			int[] c = e.getValue();
			if (e.getKey().getParent() != parent || !e.getKey().isVisible() || c[achse] != c[achse + 2])
				continue;
			Dimension d = e.getKey().getPreferredSize();
			r[c[achse]] = Math.max(r[c[achse]], achse == 0 ? d.width : d.height);
		}
		return r;
	}

	private int[] sizes(Container parent, int achse, int gesamt) {
		double[] def = size[achse];
		int[] p = pref(parent, achse), r = new int[def.length];
		int rest = gesamt, fills = 0;
		for (int i = 0; i < def.length; i++) {
			if (def[i] >= 1)
				r[i] = (int) def[i];
			else if (def[i] == PREFERRED)
				r[i] = p[i];
			else if (def[i] == FILL)
				fills++;
			rest -= r[i];
		}
		int anteil = 0;
		for (int i = 0; i < def.length; i++)
			if (def[i] > 0 && def[i] < 1)
				anteil += r[i] = (int) (Math.max(0, rest) * def[i]);
		rest -= anteil;
		for (int i = 0; i < def.length; i++)
			if (def[i] == FILL)
				r[i] = Math.max(0, rest / fills);
		return r;
	}

	public void layoutContainer(Container parent) {
		Insets in = parent.getInsets();
		int[] w = sizes(parent, 0, parent.getWidth() - in.left - in.right);
		int[] h = sizes(parent, 1, parent.getHeight() - in.top - in.bottom);
		for (Component k : parent.getComponents()) {
			int[] c = cells.get(k);
			if (c == null)
				continue;
			int x = in.left, y = in.top, cw = 0, ch = 0;
			for (int i = 0; i < c[2] + 1 && i < w.length; i++)
				if (i < c[0]) x += w[i]; else cw += w[i];
			for (int i = 0; i < c[3] + 1 && i < h.length; i++)
				if (i < c[1]) y += h[i]; else ch += h[i];
			k.setBounds(x, y, cw, ch);
		}
	}

	public Dimension preferredLayoutSize(Container parent) {
		Insets in = parent.getInsets();
		int w = 0, h = 0;
		for (int v : sizes(parent, 0, 0))
			w += v;
		for (int v : sizes(parent, 1, 0))
			h += v;
		int[] pw = pref(parent, 0), ph = pref(parent, 1);
		for (int i = 0; i < pw.length; i++)
			if (size[0][i] == FILL)
				w += pw[i];
		for (int i = 0; i < ph.length; i++)
			if (size[1][i] == FILL)
				h += ph[i];
		return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
	}

	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize(parent);
	}

	public Dimension maximumLayoutSize(Container target) {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container target) {
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target) {
		return 0.5f;
	}

	public void invalidateLayout(Container target) {
	}
}
