/*
 * Answer values 0 to 2, each code equal to its ordinal, with toString giving the display name such
 * as "Nicht schalten" for Nicht_schalten.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

public enum E_TSFWeiterSchaltenAntwort {
	Nicht_schalten(0, "Nicht schalten"),
	Schalten(1, "Schalten"),
	Abbrechen(2, "Abbrechen");

	private int _wert = -1;
	private String _bedeutung = null;

	private E_TSFWeiterSchaltenAntwort(int wert, String bedeutung)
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
	 * Maps 0 to Nicht_schalten, 1 to Schalten and 2 to Abbrechen; any code outside 0 to 2 returns
	 * null.
	 */
	public static E_TSFWeiterSchaltenAntwort getBefehl(int wert)
	{
		E_TSFWeiterSchaltenAntwort re = null;
		if (wert >= 0)
		{
			switch(wert)
			{
				case 0: // Nicht schalten
					re = Nicht_schalten;
					break;

				case 1: // Schalten
					re = Schalten;
					break;

				case 2: // Abbrechen
					re = Abbrechen;
					break;

			}
		}
		return re;
	}


}
