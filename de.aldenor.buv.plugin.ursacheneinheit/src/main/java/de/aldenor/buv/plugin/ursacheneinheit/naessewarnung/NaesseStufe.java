package de.aldenor.buv.plugin.ursacheneinheit.naessewarnung;

/**
 * Nässestufen der Umfelddaten; NV (nicht verwendet) markiert ein leeres Auswahlfeld und wird nicht
 * parametriert.
 */
public enum NaesseStufe {

	/**
	 * Each code from -3 to 5 occurs once. Negative codes mark unused, not determinable and
	 * must-not-be-determined.
	 */
	NV("NV", -3),
	NICHT_ERMITTELBAR("nicht ermittelbar", -1),
	DARF_NICHT_ERMITTELT_WERDEN("Darf nicht ermittelt werden", -2),
	TROCKEN("Trocken", 0), NASS1("Nass 1", 1), NASS2("Nass 2", 2), NASS3("Nass 3", 3), NASS4("Nass 4", 4),
	PLATZREGEN("Platzregen", 5);

	private final String _kennung;

	private final int _kodierung;

	private NaesseStufe(final String kennung, final int kodierung) {
		_kennung = kennung;
		_kodierung = kodierung;
	}

	/**
	 * @return die Stufe mit der Kodierung oder <code>null</code>
	 */
	public static NaesseStufe getStufe(final int kodierung) {
		for (final NaesseStufe s : values()) {
			if (s.getKodierung() == kodierung) {
				return s;
			}
		}
		return null;
	}

	/**
	 * @return die Stufe mit der Bezeichnung oder <code>null</code>
	 */
	public static NaesseStufe getStufe(final String kennung) {
		for (final NaesseStufe s : values()) {
			// Case-sensitive. "trocken" gives null because the label here is "Trocken"; a null
			// argument also gives null.
			if (s.getKennung().equals(kennung)) {
				return s;
			}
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
