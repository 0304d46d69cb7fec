package de.aldenor.buv.plugin.anlagendarstellung.figures.fonts;

/**
 * Kapselt den Inhalt einer frei programmierbaren Anzeige (dynamischer Wechseltext): die Zeichen,
 * die Schriftart, die Textausrichtung und den Zeichenabstand.
 */
public class VisuAnzeigeKapsel {

	/** PIDs der Zeichen (Textdefinition) */
	private String[] _pidsZeichen = new String[0];

	/** PID der Schriftart */
	private String _schriftart = "";

	/** Textausrichtung */
	private String _ausrichtung = "";

	/** Abstand zwischen den Zeichen in Pixel */
	private int _abstand = 0;

	/** Die Anzeige ist inaktiv */
	private boolean _inaktiv = false;

	/**
	 * The default is empty PIDs and strings, gap 0, active.
	 */
	public VisuAnzeigeKapsel() {
	}

	public VisuAnzeigeKapsel(final String[] pidsZeichen, final String schriftart, final String ausrichtung,
			final int abstand) {
		// Arrays are stored as given, so later changes by the caller show through.
		_pidsZeichen = pidsZeichen;
		_schriftart = schriftart;
		_ausrichtung = ausrichtung;
		_abstand = abstand;
	}

	public String[] getPidsZeichen() {
		return _pidsZeichen;
	}

	public void setPidsZeichen(final String[] pidsZeichen) {
		// null is accepted here, and the dialog treats it as empty text.
		_pidsZeichen = pidsZeichen;
	}

	public String getSchriftart() {
		return _schriftart;
	}

	public void setSchriftart(final String schriftart) {
		_schriftart = schriftart;
	}

	public String getAusrichtung() {
		return _ausrichtung;
	}

	public void setAusrichtung(final String ausrichtung) {
		_ausrichtung = ausrichtung;
	}

	public int getAbstand() {
		return _abstand;
	}

	public void setAbstand(final int abstand) {
		_abstand = abstand;
	}

	public boolean isInaktiv() {
		return _inaktiv;
	}

	public void setInaktiv(final boolean inaktiv) {
		_inaktiv = inaktiv;
	}
}
