/*
 * Orders table rows by the label text in the table's sort column, or in column 0 when none is set,
 * and reverses the order when the sort direction is SWT.DOWN.
 */
package de.aldenor.buv.plugin.param.provider;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;

/**
 * Sortiert die Zeilen einer Tabelle nach dem Text der Sortierspalte der Tabelle (ohne Sortierspalte nach der ersten)
 * in der Sortierrichtung der Tabelle.
 */
public class ParameterSorter extends ViewerComparator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int compare(final Viewer viewer, final Object e1, final Object e2) {
		if (!(viewer instanceof TableViewer)
				|| !(((TableViewer) viewer).getLabelProvider() instanceof ITableLabelProvider)) {
			// Viewers that are not tables with a table label provider keep the default
			// ViewerComparator order.
			return super.compare(viewer, e1, e2);
		}
		final Table table = ((TableViewer) viewer).getTable();
		final ITableLabelProvider lp = (ITableLabelProvider) ((TableViewer) viewer).getLabelProvider();
		final int spalte = table.getSortColumn() == null ? 0 : table.indexOf(table.getSortColumn());
		// String.valueOf turns a null column text into "null", so such rows still compare.
		final int ergebnis = getComparator().compare(String.valueOf(lp.getColumnText(e1, spalte)),
				String.valueOf(lp.getColumnText(e2, spalte)));
		return table.getSortDirection() == SWT.DOWN ? -ergebnis : ergebnis;
	}
}
