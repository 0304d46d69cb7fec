/*
 * Lists the ten control states, each with an int code, a short label equal to the constant name
 * and a German description, and maps codes back to constants. Codes run 0 to 9 in declaration
 * order, so getWert() equals ordinal(). toString shows the description, and getBefehl turns a
 * received code into a constant.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

/**
 * Enumeration die den Zustand der Steuerung des Seitenstreifens steuert.
 *
 *
 */
public enum E_TSFSteuerungZustand {
	Ruhezustand(0, "Ruhezustand", "Ruhezustand"),
	WarteDelayzeitStartStufe(1, "WarteDelayzeitStartStufe", "Abwarten Verz\u00f6gerungszeit bis zum Start der Stufe"),
	SchalteBefehleBeginnStufe(2, "SchalteBefehleBeginnStufe", "Befehle zum Beginn der Stufe werden geschaltet"),
	WarteDelayzeitSchaltbilder(3, "WarteDelayzeitSchaltbilder", "Abwarten Verz\u00f6gerungszeit der Schaltbilder"),
	StarteVideoProgramm(4, "StarteVideoProgramm", "Starten des Videoprogramms"),
	WarteAufEndeVideoProgramm(5, "WarteAufEndeVideoProgramm", "Abwarten bis zum Ende des Videoprogramms"),
	WarteAufWeiterSchaltenDurchGUI(6, "WarteAufWeiterSchaltenDurchGUI", "Warte auf Best\u00e4tigung des Weiterschaltens durch die Benutzeroberfl\u00e4che"),
	SchalteBefehleEndeStufe(7, "SchalteBefehleEndeStufe", "Schalte Befehle zum Ende der Stufe"),
	EndeVideoProgrammEmpfangen(8, "EndeVideoProgrammEmpfangen", "Ende des Videoprogramms wurde empfangen"),
	TimeoutEndeVideoProgramm(9, "TimeoutEndeVideoProgramm", "Timeout Ende des Videoprogramms empfangen.");

	/**
	 * Code read by getWert and matched by getBefehl; the -1 start value is always overwritten by
	 * the constructor.
	 */
	private int _wert = -1;
	private String _kuerzel = null;
	private String _text = null;

	private E_TSFSteuerungZustand(int wert, String kuerzel, String text)
	{
		_wert = wert;
		_kuerzel = kuerzel;
		_text = text;
	}

	/**
	 * Prefers the description over the label and falls back to "-" only if both are null, which no
	 * constant here allows; e.g. TimeoutEndeVideoProgramm shows "Timeout Ende des Videoprogramms
	 * empfangen.".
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
	 * Despite its name this returns a state, e.g. 6 gives WarteAufWeiterSchaltenDurchGUI. Negative
	 * codes skip the switch and codes above 9 match no case, both returning null with no message,
	 * unlike the Argoscan lookup.
	 */
	public static E_TSFSteuerungZustand getBefehl(int wert)
	{
		E_TSFSteuerungZustand re = null;
		if (wert >= 0)
		{
			switch (wert)
			{
				case 0: // Ruhezusand
					re = Ruhezustand;
					break;
				case 1: // WarteDelayzeitStartStufe
					re = WarteDelayzeitStartStufe;
					break;
				case 2: // SchalteBefehleBeginnStufe
					re = SchalteBefehleBeginnStufe;
					break;
				case 3: // WarteDelayzeitSchaltbilder
					re = WarteDelayzeitSchaltbilder;
					break;
				case 4: // StarteVideoProgramm
					re = StarteVideoProgramm;
					break;
				case 5: // WarteAufEndeVideoProgramm
					re = WarteAufEndeVideoProgramm;
					break;
				case 6: // WarteAufWeiterSchaltenDurchGUI
					re = WarteAufWeiterSchaltenDurchGUI;
					break;
				case 7: // SchalteBefehleEndeStufe
					re = SchalteBefehleEndeStufe;
					break;
				case 8: // EndeVideoProgrammEmpfangen
					re = EndeVideoProgrammEmpfangen;
					break;
				case 9: // TimeoutEndeVideoProgramm
					re = TimeoutEndeVideoProgramm;
					break;
			}
		}
		return re;
	}
}
