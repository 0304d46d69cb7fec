/*
 * Maps each wetness level to a display text and an integer code: -1 and -2 for the two states that
 * yield no level, 0 for Trocken, 1 to 4 for Nass 1 to Nass 4, and 5 for Platzregen. Both getStufe
 * lookups scan values() in order and return null when no constant matches the code or the exact
 * text.
 */
package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotnaesse;

/**
 * Die Nässe-Stufe (als String).
 * 
 */

public enum NaesseStufe {
	NICHT_ERMITTELBAR("nicht ermittelbar", -1),
	DARF_NICHT_ERMITTELT_WERDEN("Darf nicht ermittelt werden", -2),
	TROCKEN("Trocken", 0), NASS1("Nass 1", 1), NASS2("Nass 2", 2), NASS3(
			"Nass 3", 3), NASS4("Nass 4", 4), PLATZREGEN("Platzregen", 5);

	private String _kennung;

	private int _kodierung;

	private NaesseStufe(String kennung, int kodierung) {
		_kennung = kennung;
		_kodierung = kodierung;
	}
	
	public static NaesseStufe getStufe(int kodierung)
	{
		for (NaesseStufe s : NaesseStufe.values())
		{
			if (s.getKodierung() == kodierung)
				return s;
		}
		
		return null;
	}
	
	public static NaesseStufe getStufe(String kennung)
	{
		for (NaesseStufe s : NaesseStufe.values())
		{
			if (s.getKennung().equals(kennung))
				return s;
		}
		
		return null;
	}

	public String getKennung() {
		return _kennung;
	}

	public int getKodierung() {
		return _kodierung;
	}
}
