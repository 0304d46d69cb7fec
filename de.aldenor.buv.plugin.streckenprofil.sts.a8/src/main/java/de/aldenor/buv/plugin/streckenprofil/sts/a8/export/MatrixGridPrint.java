/*
 * PaperClips print that turns the current content of a MatrixGrid into a printable table. Each
 * call to iterator reads the header and rows from the matrix again, so the printout follows the
 * grid's latest input. A null matrix yields a table with a single empty header column and no rows.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.export;

import net.sf.paperclips.DefaultGridLook;
import net.sf.paperclips.GridPrint;
import net.sf.paperclips.Print;
import net.sf.paperclips.PrintIterator;
import net.sf.paperclips.TextPrint;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;

/**
 * Druckt den Inhalt eines {@link MatrixGrid} als Tabelle.
 *
 * @param <R> Typ der Zeilenschlüssel
 * @param <C> Typ der Spaltenschlüssel
 * @param <V> Typ der Werte
 */
public class MatrixGridPrint<R, C, V> implements Print {

	private final MatrixGrid<R, C, V> matrix;

	public MatrixGridPrint(final MatrixGrid<R, C, V> matrix) {
		this.matrix = matrix;
	}

	@Override
	public PrintIterator iterator(final Device device, final GC gc) {
		final String[] kopf = matrix != null ? matrix.getKopf() : new String[] {"" };
		final StringBuilder spalten = new StringBuilder();
		// One "d" is written per header entry, separated by commas. Three headers give "d,d,d", so
		// the column count equals the header count.
		for(int i = 0; i < kopf.length; i++) {
			spalten.append(i == 0 ? "" : ",").append("d");
		}
		final GridPrint grid = new GridPrint(spalten.toString(), new DefaultGridLook(5, 2));
		for(final String titel : kopf) {
			grid.addHeader(new TextPrint(titel, SWT.LEFT));
		}
		if(matrix != null) {
			for(final String[] zeile : matrix.getZeilen()) {
				for(final String text : zeile) {
					grid.add(new TextPrint(text != null ? text : "", SWT.LEFT));
				}
			}
		}
		return grid.iterator(device, gc);
	}
}
