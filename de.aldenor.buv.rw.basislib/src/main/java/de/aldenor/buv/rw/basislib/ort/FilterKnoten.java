package de.aldenor.buv.rw.basislib.ort;

/**
 * Ort als Abstand (km) von einem Straßenknoten einer Straße, in oder gegen die Richtung der Straße.
 */
public class FilterKnoten {

	/**
	 * Richtung, in der der Abstand vom Knoten gemessen wird.
	 */
	public enum Richtung {
		positiv, negativ;
	}

	private final String _pidStrasse;

	private final String _pidKnoten;

	/**
	 * Kilometres. The form accepts a comma, e.g. "1,5" gives 1.5; unparsable text gives 0.
	 */
	private final float _km;

	private final Richtung _richtung;

	public FilterKnoten(final String pidStrasse, final String pidKnoten, final float km, final Richtung richtung) {
		_pidStrasse = pidStrasse;
		_pidKnoten = pidKnoten;
		_km = km;
		_richtung = richtung;
	}

	public String getPidStrasse() {
		return _pidStrasse;
	}

	public String getPidKnoten() {
		return _pidKnoten;
	}

	public float getKm() {
		return _km;
	}

	public Richtung getRichtung() {
		return _richtung;
	}
}
