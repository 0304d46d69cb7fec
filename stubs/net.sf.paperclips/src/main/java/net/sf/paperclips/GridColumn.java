/* Stand-in for the PaperClips printing library (stubs/): Maven Central does not serve it. */
package net.sf.paperclips;

import org.eclipse.swt.SWT;

/** Spalte eines GridPrint: Ausrichtung, Breite (SWT.DEFAULT = bevorzugte) und Gewicht fuer freien Platz. */
public class GridColumn {
	public final int align, size, weight;

	public GridColumn(int align, int size, int weight) {
		this.align = align;
		this.size = size;
		this.weight = weight;
	}

	/** "L:D:G": Ausrichtung L/C/R, Breite D oder Zahl (Punkte), G (wachsen) oder N; fehlende Teile: links, D, N. */
	public static GridColumn parse(String spec) {
		int align = SWT.LEFT, size = SWT.DEFAULT, weight = 0;
		for (String t : spec.trim().toUpperCase().split(":")) {
			if (t.equals("L"))
				align = SWT.LEFT;
			else if (t.equals("C"))
				align = SWT.CENTER;
			else if (t.equals("R"))
				align = SWT.RIGHT;
			else if (t.equals("G"))
				weight = 1;
			else if (t.matches("\\d+"))
				size = Integer.parseInt(t);
		}
		return new GridColumn(align, size, weight);
	}
}
