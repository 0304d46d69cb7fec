package de.aldenor.buv.rw.basislib.ort;

/**
 * Art, in der ein Ort im Straßennetz angegeben wird.
 */
public enum OrtsangabeEnumeratorAuswahl {
	/** Straßensegment und Abstand vom Segmentanfang */
	strassensegment("Straßensegment mit Offset"),
	/** Betriebskilometer einer Straße in einer Richtung */
	betriebskilometer("Betriebskilometer"),
	/** ASB-Ortsangabe: Netzknoten, Stationierung und Verkehrsrichtung */
	asborstangabe("ASB-Ortsangabe"),
	/** Straßenknoten und Abstand von ihm */
	knotenoffset("Knoten mit Offset");

	private final String _text;

	private OrtsangabeEnumeratorAuswahl(final String text) {
		_text = text;
	}

	/**
	 * toString returns the display text, not the constant name, so valueOf cannot read back what
	 * toString gives.
	 */
	@Override
	public String toString() {
		return _text;
	}
}
