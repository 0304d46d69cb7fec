/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.paperclips.core.grid;

/** Spalte eines GridPrint: Ausrichtung, Breite (SWT.DEFAULT = bevorzugte) und Gewicht fuer freien Platz. */
public class GridColumn extends net.sf.paperclips.GridColumn {
	public GridColumn(int align, int size, int weight) {
		super(align, size, weight);
	}
}
