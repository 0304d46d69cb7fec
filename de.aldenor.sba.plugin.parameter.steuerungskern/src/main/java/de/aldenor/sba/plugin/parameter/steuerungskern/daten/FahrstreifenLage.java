package de.aldenor.sba.plugin.parameter.steuerungskern.daten;

/**
 * Codes -1 to 7 from the Datenkatalog. UNBEKANNT (-1) stands for unknown values.
 */
public enum FahrstreifenLage {
	/**
	 * Moegliche Lagen eines Fahrstreifens.
	 */
	UNBEKANNT(-1), HFS(0), UEFS1(1), UEFS2(2), UEFS3(3), UEFS4(4), UEFS5(5), UEFS6(6), STNDS(7);

	private int m_kodierung;

	/**
	 * Konstruktor
	 *
	 * @param kodierung Kodierung gem. Datenkatalog
	 */
	private FahrstreifenLage(int kodierung) {
		this.m_kodierung = kodierung;
	}

	/**
	 * Erzeugt Instanz von <code>FahrstreifenLage</code> aus Angabe eines Kodierwerts
	 * gemaess Parameterbeschreibung des Datenkatalogs
	 *
	 * @param kodierung Kodierwert
	 * @return Instanz, erzeugt aus uebergebenem Kodierwert, bzw. {@link #UNBEKANNT},
	 *         wenn Kodierwert unbekannt ist
	 */

	public static FahrstreifenLage getValue(final int kodierung) {
		// Unknown codes give UNBEKANNT instead of null, so callers need no null check.
		for (final FahrstreifenLage s : values()) {
			if (s.m_kodierung == kodierung) {
				return s;
			}
		}
		return UNBEKANNT;
	}
}
