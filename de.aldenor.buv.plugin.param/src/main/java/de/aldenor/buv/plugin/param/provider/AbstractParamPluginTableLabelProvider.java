package de.aldenor.buv.plugin.param.provider;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Abstrakte Basisklasse der LabelProvider fuer Tabellen: die Spalten werden ueber ihre Kennung (zugleich
 * Ueberschrift) beschrieben.
 */
public abstract class AbstractParamPluginTableLabelProvider extends AbstractParamPluginLabelProvider implements
		ITableLabelProvider {

	/**
	 * @return die Kennungen der Spalten in ihrer Reihenfolge
	 */
	protected abstract String[] getColumnIds();

	/**
	 * @param columnId Kennung einer Spalte
	 * @return die bevorzugte Breite der Spalte in Pixeln
	 */
	public abstract int getPreferredColumnWidth(String columnId);

	/**
	 * @return Anzahl der Spalten
	 */
	public int getNumColumns() {
		// The ids are also the column headers. Their count and order fix the table columns.
		return getColumnIds().length;
	}

	/**
	 * @param columnIndex Index einer Spalte
	 * @return die Kennung der Spalte
	 */
	public String getColumnId(final int columnIndex) {
		// An index outside the ids throws ArrayIndexOutOfBoundsException.
		return getColumnIds()[columnIndex];
	}

	/**
	 * {@inheritDoc}
	 */
	public Image getColumnImage(final Object element, final int columnIndex) {
		// No column shows an image.
		return null;
	}
}
