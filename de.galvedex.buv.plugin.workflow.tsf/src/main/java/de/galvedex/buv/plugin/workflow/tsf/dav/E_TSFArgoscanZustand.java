/*
 * Lists the sixteen Argoscan states, each with an int code, a short label and a display text, and
 * maps codes back to constants. The codes run 0 to 15 in declaration order, so each constant's
 * getWert() equals its ordinal(). getZustand is the only way back from a code, and toString
 * supplies the text a user sees.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

/**
 *
 * Aufaehlung der Zustaende des Argoscans
 *
 */
public enum E_TSFArgoscanZustand {
	Ruhezustand(0, "Ruhezustand", "Ruhezustand"),
	Initialisieren(1, "Initialisieren", "Initialisieren"),
	WarteStartInitialisieren (2, "Warte Start Initialisieren", "Warte Start Initialisieren"),
	TimeoutStartInitialisieren (3, "Timeout Start Initialisieren", "Timeout Start Initialisieren"),
	WarteInitialisierenFertig (4, "Warte Initialisieren fertig", "Warte Initialisieren fertig"),
	TimeoutInitialisierenFertig (5, "Timeout Initialisieren fertig", "Timeout Initialisieren fertig"),
	ArgoscanStarten (6, "Argoscan starten", "Argoscan starten"),
	WarteStartArgoscanStarten  (7, "Warte Start Argoscan starten", "Warte Start Argoscan starten"),
	TimeoutStartArgoscanStarten  (8, "Timeout Start Argoscan starten", "Timeout Start Argoscan starten"),
	WarteFertigArgoscanStarten  (9, "Warte Fertig Argoscan starten", "Warte Fertig Argoscan starten"),
	TimeoutFertigArgoscanStarten  (10,"Timeout Fertig Argoscan starten", "Timeout Fertig Argoscan starten"),
	ArgoscanStoppen (11, "Argoscan stoppen", "Argoscan stoppen"),
	WarteAufStartArgoscanStoppen (12, "Warte auf Start Argoscan stoppen", "Warte auf Start Argoscan stoppen"),
	TimeoutStartArgoscanStoppen (13, "Timeout Start Argoscan stoppen", "Timeout Start Argoscan stoppen"),
	WarteAufFertigArgoscanStoppen (14, "Warte auf Fertig Argoscan stoppen", "Warte auf Fertig Argoscan stoppen"),
	TimeoutFertigArgoscanStoppen  (15,"Timeout Fertig Argoscan stoppen", "Timeout Fertig Argoscan stoppen");


	/**
	 * Code read by getWert and matched by getZustand; the -1 start value is always overwritten by
	 * the constructor, since every constant passes a code from 0 to 15.
	 */
	private int _wert = -1;
	private String _kuerzel = null;
	private String _text = null;

	private E_TSFArgoscanZustand(int wert, String kuerzel, String text)
	{
		_wert = wert;
		_kuerzel = kuerzel;
		_text = text;
	}

	/**
	 * Returns the text, falling back to the short label and then to "-"; every constant here
	 * passes a non-null text, so the text is what comes back, e.g. "Warte auf Start Argoscan
	 * stoppen" for WarteAufStartArgoscanStoppen.
	 */
	@Override
	public String toString()
	{
		String re = null;

		if (getText() != null)
		{
			re = getText();
		} else if (getKuerzel() != null)
		{
			re = getKuerzel();
		}

		if (re == null)
		{
			re = "-";
		}
		return re;
	}


	public int getWert() {
		return _wert;
	}

	public String getKuerzel() {
		return _kuerzel;
	}

	public String getText() {
		return _text;
	}

	/**
	 * Maps a code to its constant, e.g. 7 gives WarteStartArgoscanStarten. Negative codes skip the
	 * switch and codes above 15 match no case; both return null, so callers must handle null.
	 */
	public static E_TSFArgoscanZustand getZustand(int wert)
	{
		E_TSFArgoscanZustand re = null;
		if (wert >= 0)
		{
			switch (wert)
			{
				case 0: // Ruhezusand
					re = Ruhezustand;
					break;
				case 1: // Initialisieren
					re = Initialisieren;
					break;
				case 2: // Warte Start Initialisieren
					re = WarteStartInitialisieren;
					break;
				case 3: // Timeout Start Initialisieren
					re = TimeoutStartInitialisieren;
					break;
				case 4: // Warte Initialisieren fertig
					re = WarteInitialisierenFertig;
					break;
				case 5: // Timeout Initialisieren fertig
					re = TimeoutInitialisierenFertig;
					break;
				case 6: // Argoscan starten
					re = ArgoscanStarten;
					break;
				case 7: // Warte Start Argoscan starten
					re = WarteStartArgoscanStarten;
					break;
				case 8: // Timeout Start Argoscan starten
					re = TimeoutStartArgoscanStarten;
					break;
				case 9: // Warte Fertig Argoscan starten
					re = WarteFertigArgoscanStarten;
					break;
				case 10: // Timeout Fertig Argoscan starten
					re = TimeoutFertigArgoscanStarten;
					break;
				case 11: // Argoscan stoppen
					re = ArgoscanStoppen;
					break;
				case 12: // Warte auf Start Argoscan stoppen
					re = WarteAufStartArgoscanStoppen;
					break;
				case 13: // Timeout Start Argoscan stoppen
					re = TimeoutStartArgoscanStoppen;
					break;
				case 14: // Warte auf Fertig Argoscan stoppen
					re = WarteAufFertigArgoscanStoppen;
					break;
				case 15: // Timeout Fertig Argoscan stoppen
					re = TimeoutFertigArgoscanStoppen;
					break;
			}
		}
		// Unlike the lookups of the other enums here, an unknown code is reported on System.err,
		// e.g. 16 prints "E_TSFArgoscanZustand -> Zustand konnte nicht bestimmt werden für 16!!!".
		if (re == null)
		{
			System.err.println(E_TSFArgoscanZustand.class.getSimpleName() + " -> Zustand konnte nicht bestimmt werden f\u00fcr " + wert + "!!!");
		}
		return re;
	}
}
