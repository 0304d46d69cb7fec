package de.aldenor.buv.plugin.ursacheneinheit.temposplit;

/**
 * Seite, von der die Rampe in die Hauptfahrbahn einfährt.
 */
public enum EinfahrtsRichtung {

	/**
	 * The code of each constant is what getRichtung(int) matches against, so two constants must
	 * never share a code or a name.
	 */
	RECHTS("rechts", 0), LINKS("links", 1);

	private final String _kennung;

	private final int _kodierung;

	EinfahrtsRichtung(final String kennung, final int kodierung) {
		_kennung = kennung;
		_kodierung = kodierung;
	}

	/**
	 * @return die Richtung mit der Kodierung oder <code>null</code>
	 */
	public static EinfahrtsRichtung getRichtung(final int kodierung) {
		// Linear scan over the two constants; a code other than 0 or 1 yields null, which callers
		// must handle.
		for (final EinfahrtsRichtung r : values()) {
			if (r.getKodierung() == kodierung) {
				return r;
			}
		}
		return null;
	}

	/**
	 * @return die Richtung mit der Bezeichnung oder <code>null</code>
	 */
	public static EinfahrtsRichtung getRichtung(final String kennung) {
		for (final EinfahrtsRichtung r : values()) {
			// Case-sensitive comparison on the stored name; a null argument matches nothing and
			// returns null instead of throwing.
			if (r.getKennung().equals(kennung)) {
				return r;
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
