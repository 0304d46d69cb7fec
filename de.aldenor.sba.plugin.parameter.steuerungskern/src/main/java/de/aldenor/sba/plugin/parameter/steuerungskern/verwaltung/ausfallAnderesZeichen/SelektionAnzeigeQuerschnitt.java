/*
 * Maps the cross-section selection modes KEINE, AKTUELL and LAENGSRICHTUNG to the codes 0 to 2 and
 * to display labels, looked up by code or by label.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallAnderesZeichen;

public enum SelektionAnzeigeQuerschnitt {

	KEINE("Kein", 0),
	AKTUELL("Aktueller", 1),
	LAENGSRICHTUNG("Vorgänger/Nachfolger", 2);

	private int m_kodierung;

	private String m_bezeichnung;

	private SelektionAnzeigeQuerschnitt(String bezeichnung, int kodierung) {
		m_bezeichnung = bezeichnung;
		m_kodierung = kodierung;
	}

	/**
	 * Unknown codes, for example -1, fall back to KEINE instead of null.
	 */
	public static SelektionAnzeigeQuerschnitt getValue(final int kodierung) {
		for (SelektionAnzeigeQuerschnitt s : values()) {
			if (s.m_kodierung == kodierung) {
				return s;
			}
		}
		return KEINE;
	}

	public int getKodierung() {
		return m_kodierung;
	}

	public String getBezeichnung() {
		return m_bezeichnung;
	}

	/**
	 * Needs the exact label, so LAENGSRICHTUNG is found only by "Vorgänger/Nachfolger" and KEINE
	 * by "Kein", not "Keine"; no match returns null.
	 */
	public static SelektionAnzeigeQuerschnitt getSelektion(final String bezeichnung) {
		for (SelektionAnzeigeQuerschnitt sa : values()) {
			if (sa.getBezeichnung().equals(bezeichnung)) {
				return sa;
			}
		}
		return null;
	}
}
