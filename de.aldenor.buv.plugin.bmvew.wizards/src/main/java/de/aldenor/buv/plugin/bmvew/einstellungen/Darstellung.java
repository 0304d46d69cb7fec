package de.aldenor.buv.plugin.bmvew.einstellungen;

/**
 * Darstellung der Meldungen eines Status (Klasse): Schrift und Farben.
 */
public class Darstellung {

	/**
	 * This is the status value the look applies to. The defaults in PluginEinstellungen use 0, 1
	 * and 2.
	 */
	private final int klasseCode;

	private final String schriftart;

	private final boolean fettdruck;

	private final boolean kursivdruck;

	/**
	 * Both colours are stored as 0xRRGGBB numbers and turned into RGB through
	 * ColorUtilities.longToRgb.
	 */
	private final long vordergrundfarbe;

	private final long hintergrundfarbe;

	/**
	 * Konstruktor.
	 * 
	 * @param klasseCode       Wert des Meldungsstatus
	 * @param schriftart       Name der Schriftart
	 * @param fettdruck        fett?
	 * @param kursivdruck      kursiv?
	 * @param vordergrundfarbe Vordergrundfarbe 0xRRGGBB
	 * @param hintergrundfarbe Hintergrundfarbe 0xRRGGBB
	 */
	public Darstellung(final int klasseCode, final String schriftart, final boolean fettdruck, final boolean kursivdruck,
			final long vordergrundfarbe, final long hintergrundfarbe) {
		this.klasseCode = klasseCode;
		this.schriftart = schriftart;
		this.fettdruck = fettdruck;
		this.kursivdruck = kursivdruck;
		this.vordergrundfarbe = vordergrundfarbe;
		this.hintergrundfarbe = hintergrundfarbe;
	}

	public int getKlasseCode() {
		return klasseCode;
	}

	public String getSchriftart() {
		return schriftart;
	}

	public boolean isFettdruck() {
		return fettdruck;
	}

	public boolean isKursivdruck() {
		return kursivdruck;
	}

	public long getVordergrundfarbe() {
		return vordergrundfarbe;
	}

	public long getHintergrundfarbe() {
		return hintergrundfarbe;
	}
}
