package de.aldenor.buv.plugin.param.provider.helper;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Macht eine Spalte mit einem Klick auf ihren Kopf zur Sortierspalte ihrer Tabelle; ein weiterer Klick kehrt die
 * Sortierrichtung um.
 */
public class BitCtrlSpaltenkopfListener extends SelectionAdapter {

	private final TableColumn column;

	private final TableViewer viewer;

	/**
	 * @param column die Spalte
	 * @param viewer der Viewer der Tabelle
	 */
	public BitCtrlSpaltenkopfListener(final TableColumn column, final TableViewer viewer) {
		this.column = column;
		this.viewer = viewer;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void widgetSelected(final SelectionEvent e) {
		final Table table = viewer.getTable();
		// A second click on the same column toggles the direction. A new column always starts
		// ascending.
		if (table.getSortColumn() == column) {
			table.setSortDirection(table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP);
		} else {
			table.setSortColumn(column);
			table.setSortDirection(SWT.UP);
		}
		// The refresh sorts again, because the comparator reads the sort column and direction from
		// the table.
		viewer.refresh();
	}
}
