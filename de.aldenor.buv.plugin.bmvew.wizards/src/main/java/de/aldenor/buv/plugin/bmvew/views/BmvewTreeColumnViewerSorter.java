package de.aldenor.buv.plugin.bmvew.views;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Sortierung eines Baums nach einer Spalte: ein Klick auf den Spaltenkopf sortiert nach der
 * Spalte, ein weiterer kehrt die Richtung um.
 */
public abstract class BmvewTreeColumnViewerSorter extends ViewerComparator {

	private final ColumnViewer viewer;

	private final TreeColumn column;

	/** 1 aufsteigend, -1 absteigend */
	private int direction = 1;

	/**
	 * Konstruktor.
	 * 
	 * @param viewer der Baum
	 * @param column die Spalte
	 */
	public BmvewTreeColumnViewerSorter(final ColumnViewer viewer, final TreeColumn column) {
		this.viewer = viewer;
		this.column = column;
		// The first click on a column sorts with the current direction. Each further click on the
		// same column reverses it.
		column.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Only an identity match counts, so clicking a different column's sorter never
				// flips this one.
				if (viewer.getComparator() == BmvewTreeColumnViewerSorter.this) {
					direction = -direction;
				}
				aktiviere();
			}
		});
	}

	/**
	 * Setzt die Richtung, mit der beim ersten Klick sortiert wird.
	 * 
	 * @param direction 1 aufsteigend, -1 absteigend
	 */
	public void setDirection(final int direction) {
		this.direction = direction;
	}

	/**
	 * Sortiert den Baum mit diesem Sortierer.
	 */
	public void aktiviere() {
		column.getParent().setSortColumn(column);
		column.getParent().setSortDirection(direction > 0 ? SWT.UP : SWT.DOWN);
		// setComparator refreshes the viewer itself. When this sorter is already set, only refresh
		// applies the new direction.
		if (viewer.getComparator() == this) {
			viewer.refresh();
		} else {
			viewer.setComparator(this);
		}
	}

	@Override
	public int compare(final Viewer v, final Object e1, final Object e2) {
		// doCompare must return ascending order. Direction 1 keeps that order and -1 reverses it.
		return direction * doCompare(v, e1, e2);
	}

	/**
	 * @return Vergleich zweier Elemente in aufsteigender Ordnung
	 */
	protected abstract int doCompare(Viewer v, Object e1, Object e2);
}
