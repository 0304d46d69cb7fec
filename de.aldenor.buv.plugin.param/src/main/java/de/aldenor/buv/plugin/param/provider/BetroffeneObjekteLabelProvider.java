/*
 * Supplies the texts of the five columns of the affected-objects table for each Parameter, and the
 * preferred width of each column, looked up by its title.
 */
package de.aldenor.buv.plugin.param.provider;

import de.aldenor.puk.param.lib.Parameter;

/**
 * LabelProvider der Tabelle "Betroffene Objekte": je Parameter Objekt, Typ, Attributgruppe, Quelle und Daten.
 */
public class BetroffeneObjekteLabelProvider extends AbstractParamPluginTableLabelProvider {

	private static final String[] SPALTEN = { "Objekt", "Typ", "Attributgruppe", "Quelle", "Daten" };

	/**
	 * BREITEN[i] is the width of column SPALTEN[i], so both arrays must keep the same length and
	 * order; for example, "Quelle" at index 3 gets 100.
	 */
	private static final int[] BREITEN = { 180, 120, 180, 100, 400 };

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String[] getColumnIds() {
		return SPALTEN;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getPreferredColumnWidth(final String columnId) {
		for (int i = 0; i < SPALTEN.length; i++) {
			if (SPALTEN[i].equals(columnId)) {
				return BREITEN[i];
			}
		}
		// An unknown or null column id gets 100.
		return 100;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getColumnText(final Object element, final int columnIndex) {
		if (!(element instanceof Parameter)) {
			// Elements that are not Parameters show their plain text in the first column only and
			// stay blank elsewhere.
			return columnIndex == 0 ? getText(element) : "";
		}
		final Parameter p = (Parameter) element;
		switch (columnIndex) {
		case 0:
			return getObjektText(p.getObjekt());
		case 1:
			return getObjektText(p.getObjekt().getType());
		case 2:
			return getObjektText(p.getAtg());
		case 3:
			return String.valueOf(p.getQuelle().getTyp());
		default:
			// Any index from 4 upward shows the parameter's data, or an empty text when it has no
			// data with time.
			return p.getDataWithTime() == null ? "" : String.valueOf(p.getDataWithTime().data());
		}
	}
}
