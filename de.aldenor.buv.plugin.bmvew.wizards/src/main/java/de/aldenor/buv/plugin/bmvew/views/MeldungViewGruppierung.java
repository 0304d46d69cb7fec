package de.aldenor.buv.plugin.bmvew.views;

/**
 * Die Gruppierung der Meldungen in der Sicht der verwalteten Meldungen.
 */
public enum MeldungViewGruppierung {

	/** nach Meldungsgruppen */
	MELDUNGSGRUPPE,

	/** nach Status */
	STATUS,

	/** ohne Gruppierung */
	KEINE;

	/**
	 * @param ordinal die Ordnungszahl (wie in den Voreinstellungen gespeichert)
	 * @return die Gruppierung oder <code>null</code>, wenn es keine mit der Ordnungszahl gibt
	 */
	public static MeldungViewGruppierung getValue(final int ordinal) {
		// The ordinal is what gets stored, so reordering the constants changes saved choices.
		// Out-of-range values give null.
		return ordinal >= 0 && ordinal < values().length ? values()[ordinal] : null;
	}
}
