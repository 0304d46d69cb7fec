/*
 * Lists the commands 0 to 6 with their display meaning; Defs compares a section's target program
 * with these constants using ==, so lookups must return the constants themselves.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

public enum E_TSFBefehl {
	Keine(0, "Keine"),
	Freigabe(1, "Freigabe"),
	Schnellfreigabe(2, "Schnellfreigabe"),
	Sperrung(3, "Sperrung"),
	Schnellsperrung(4, "Schnellsperrung"),
	Abbrechen(5, "Abbrechen"),
	FreigabeArgoscan(6, "Freigabe mit Argoscan");

	private int _wert = -1;
	private String _bedeutung = null;

	private E_TSFBefehl(int wert, String bedeutung)
	{
		_wert = wert;
		_bedeutung = bedeutung;
	}

	@Override
	public String toString() {
		return _bedeutung;
	}

	public int getWert() {
		return _wert;
	}

	/**
	 * Maps a code to its command, e.g. 6 gives FreigabeArgoscan; negative codes and codes above 6
	 * return null without any message.
	 */
	public static E_TSFBefehl getBefehl(int wert)
	{
		E_TSFBefehl re = null;
		if (wert >= 0)
		{
			switch(wert)
			{
				case 0: // Keine
					re = Keine;
					break;

				case 1: // Freigabe
					re = Freigabe;
					break;

				case 2: // Schnellfreigabe
					re = Schnellfreigabe;
					break;

				case 3: // Sperrung
					re = Sperrung;
					break;

				case 4: // Schnellsperrung
					re = Schnellsperrung;
					break;

				case 5: // Abbrechen
					re = Abbrechen;
					break;

				case 6: // Freigabe mit Argoscan
					re = FreigabeArgoscan;
					break;

			}
		}
		return re;
	}
}
