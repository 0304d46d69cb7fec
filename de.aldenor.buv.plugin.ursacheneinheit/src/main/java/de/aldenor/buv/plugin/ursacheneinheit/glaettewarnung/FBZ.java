package de.aldenor.buv.plugin.ursacheneinheit.glaettewarnung;

/**
 * Fahrbahnoberflächenzustände (FBZ) der Umfelddaten nach TLS; NV (nicht verwendet) markiert ein
 * leeres Auswahlfeld und wird nicht parametriert.
 */
public enum FBZ {

	/**
	 * Codes are not contiguous: 0, 1, 32 and 64 to 67, with negative codes for the special states.
	 * Any other code, e.g. 2, makes getZustand return null.
	 */
	NV("NV", -3),
	NICHT_ERMITTELBAR("nicht ermittelbar", -1),
	TROCKEN("trocken", 0), FEUCHT("feucht", 1), NASS("nass", 32), EIS("Eis", 64), SCHNEE("Schnee", 65),
	SCHNEEMATSCH("Schneematsch", 66), REIF("Reif", 67);

	private final String _kennung;

	private final int _kodierung;

	private FBZ(final String kennung, final int kodierung) {
		_kennung = kennung;
		_kodierung = kodierung;
	}

	/**
	 * @return der Zustand mit der Kodierung oder <code>null</code>
	 */
	public static FBZ getZustand(final int kodierung) {
		for (final FBZ z : values()) {
			if (z.getKodierung() == kodierung) {
				return z;
			}
		}
		return null;
	}

	/**
	 * @return der Zustand mit der Bezeichnung oder <code>null</code>
	 */
	public static FBZ getZustand(final String kennung) {
		for (final FBZ z : values()) {
			// Exact, case-sensitive match. "eis" gives null, and so does a null argument.
			if (z.getKennung().equals(kennung)) {
				return z;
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
