/*
 * Maps the display selection modes KEINE, AKTUELLE and ALLE to the numeric codes 0 to 2 and to
 * display labels, with lookups in both directions.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallAnderesZeichen;

public enum SelektionAnzeige {

	KEINE("Keine", 0),
	AKTUELLE("Aktuelle", 1),
	ALLE("Alle", 2);

	private int m_kodierung;

	private String m_bezeichnung;

	private SelektionAnzeige(String bezeichnung, int kodierung) {
		m_bezeichnung = bezeichnung;
		m_kodierung = kodierung;
	}

	/**
	 * Linear search over values(); an unknown code such as 5 falls back to KEINE rather than null.
	 */
	public static SelektionAnzeige getValue(final int kodierung) {
		for (SelektionAnzeige s : values()) {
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
	 * Exact, case-sensitive label match, so "alle" finds nothing and the method returns null.
	 */
	public static SelektionAnzeige getSelektion(final String bezeichnung) {
		for (SelektionAnzeige sa : values()) {
			if (sa.getBezeichnung().equals(bezeichnung)) {
				return sa;
			}
		}
		return null;
	}
}
