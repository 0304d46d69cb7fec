/*
 * Two states whose codes 0 and 1 match their ordinals; the display names use Unicode escapes for
 * the umlauts, so toString of OEFFNEN gives "Öffnen".
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

public enum E_TSFWeiterschaltenZustand {
	NICHT_OEFFNEN(0, "Nicht \u00f6ffnen"),
	OEFFNEN(1, "\u00d6ffnen");

	private int _wert = -1;
	private String _bedeutung = null;

	private E_TSFWeiterschaltenZustand(int wert, String bedeutung)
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
	 * Returns null for any code other than 0 or 1, including negatives.
	 */
	public static E_TSFWeiterschaltenZustand getBefehl(int wert)
	{
		E_TSFWeiterschaltenZustand re = null;
		if (wert >= 0)
		{
			switch(wert)
			{
				case 0: // NICHT_OEFFNEN
					re = NICHT_OEFFNEN;
					break;

				case 1: // OEFFNEN
					re = OEFFNEN;
					break;

			}
		}
		return re;
	}
}
