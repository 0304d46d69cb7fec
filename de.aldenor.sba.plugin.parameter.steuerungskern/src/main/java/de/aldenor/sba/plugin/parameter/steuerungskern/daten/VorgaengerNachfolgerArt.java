package de.aldenor.sba.plugin.parameter.steuerungskern.daten;

public enum VorgaengerNachfolgerArt {
	/**
	 * Art der Vorgaenger/Nachfolger-Beziehung.
	 */
	DIREKT(0), GLEICHERTYP(1);

	private int m_kodierung;

	/**
	 * Konstruktor
	 *
	 * @param kodierung Kodierung gem. Datenkatalog
	 */
	private VorgaengerNachfolgerArt(int kodierung) {
		this.m_kodierung = kodierung;
	}

	/**
	 * Erzeugt Instanz von <code>VorgaengerNachfolgerArt</code> aus Angabe eines Kodierwerts
	 * gemaess Parameterbeschreibung des Datenkatalogs
	 *
	 * @param kodierung Kodierwert
	 * @return Instanz, erzeugt aus uebergebenem Kodierwert, bzw. {@link #GLEICHERTYP},
	 *         wenn Kodierwert unbekannt ist
	 */

	public static VorgaengerNachfolgerArt getValue(final int kodierung) {
		// Unknown codes fall back to GLEICHERTYP, so they cannot be told apart from code 1.
		for (final VorgaengerNachfolgerArt s : values()) {
			if (s.m_kodierung == kodierung) {
				return s;
			}
		}
		return GLEICHERTYP;
	}
}
