package de.aldenor.buv.rw.basislib.ort.hilfsklassen;

/**
 * Verkehrsrichtung einer ASB-Ortsangabe, bezogen auf die Stationierungsrichtung des Abschnitts.
 */
public enum EnumAsbVerkehrsRichtung {
	/** in Stationierungsrichtung */
	inStationierungsrichtung("in Stationierungsrichtung"),
	/** gegen die Stationierungsrichtung */
	gegenStationierungsrichtung("gegen Stationierungsrichtung"),
	/** in beiden Richtungen */
	beideRichtungen("beide Richtungen");

	private final String _text;

	private EnumAsbVerkehrsRichtung(final String text) {
		_text = text;
	}

	/**
	 * toString returns the display text, not the constant name; valueOf needs the name, not this
	 * text.
	 */
	@Override
	public String toString() {
		return _text;
	}
}
