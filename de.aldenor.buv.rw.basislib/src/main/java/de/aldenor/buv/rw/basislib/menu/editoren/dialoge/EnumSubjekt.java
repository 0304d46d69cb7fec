package de.aldenor.buv.rw.basislib.menu.editoren.dialoge;

/**
 * Benutzer, dessen Einstellungen gemeint sind: der angemeldete oder ein auszuwählender.
 */
public enum EnumSubjekt {
	/**
	 * This only matters for the benutzer* storage places; the dialog disables the choice
	 * otherwise.
	 */
	benutzerAngemeldet, benutzerAuswahl
}
