/*
 * Toggles the direction of a CompositeParameterPriorisierung.TableColumnSorter when its column is
 * selected, but only while that sorter is the viewer's active comparator. A viewer with no
 * comparator, or with a different sorter, is left untouched. A direction of 1 becomes -1, and any
 * other value becomes 1, so repeated clicks alternate between the two.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.prio;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

class CompositeParameterPriorisierungTableColumnSorterClosure extends SelectionAdapter {
    /**
     * The viewer and the direction are read from this sorter on each click.
     */
    final CompositeParameterPriorisierung.TableColumnSorter sorter;

    CompositeParameterPriorisierungTableColumnSorterClosure(CompositeParameterPriorisierung.TableColumnSorter sorter) {
        super();
        this.sorter = sorter;
    }

    public void widgetSelected(SelectionEvent e) {
        // Nur umschalten, wenn dieser Sortierer gerade aktiv ist
        if (CompositeParameterPriorisierung.TableColumnSorter.getViewer(sorter).getComparator() != null) {
            if (CompositeParameterPriorisierung.TableColumnSorter.getViewer(sorter).getComparator() == sorter) {
                int tdirection = CompositeParameterPriorisierung.TableColumnSorter.getRichtung(sorter);
                if (tdirection == 1) {
                    sorter.setSorter(sorter, -1);
                } else {
                    sorter.setSorter(sorter, 1);
                }
            }
        }
    }
}
