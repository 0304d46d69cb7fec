package de.aldenor.buv.plugin.ursacheneinheit.externetrigger;

/**
 * Enum für Richtungen mit ihrer Kennung und Kodierung in Grad.
 */
public enum Richtung {

	/**
	 * Codes are degrees in steps of 45. All eight directions from 0 to 315 are defined.
	 */
	NORD("Nord", 0), NORDOST("Nord/Ost", 45), OST("Ost", 90), OSTSUED(
			"Ost/Süd", 135), SUED("Süd", 180), SUEDWEST(
			"Süd/West", 225), WEST("West", 270), WESTNORD("West/Nord", 315);

	private String _kennung;

	private int _kodierung;

	Richtung(String kennung, int kodierung) {
		_kennung = kennung;
		_kodierung = kodierung;
	}

	/**
	 * Returns null for any code not listed, for example 360 or -90.
	 */
	public static Richtung getRichtung(int kodierung) {
		for (Richtung s : Richtung.values()) {
			if (s.getKodierung() == kodierung) {
				return s;
			}
		}
		return null;
	}
	
	/**
	 * Exact, case-sensitive match on the label, for example "Nord/Ost". Returns null when nothing
	 * matches.
	 */
	public static Richtung getRichtung(String kennung) {
		for (Richtung s : Richtung.values()) {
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
