/*
 * Causes 0 to 3 with display names, where each code equals the constant's ordinal.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

public enum E_TSFUrsache {
	Sonstige(0, "Sonstige"),
	Verkehrswert(1, "Verkehrswert"),
	Kalendersteuerung(2, "Kalendersteuerung"),
	Testschaltung(3, "Testschaltung");

	private int _wert = -1;
	private String _bedeutung = null;

	private E_TSFUrsache(int wert, String bedeutung)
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
	 * Returns the cause for a code, e.g. 2 gives Kalendersteuerung; negative codes and codes above
	 * 3 return null, so callers must handle a missing cause.
	 */
	public static E_TSFUrsache getBefehl(int wert)
	{
		E_TSFUrsache re = null;
		if (wert >= 0)
		{
			switch(wert)
			{
				case 0: // Sonstige
					re = Sonstige;
					break;

				case 1: // Verkehrswert
					re = Verkehrswert;
					break;

				case 2: // Kalendersteuerung
					re = Kalendersteuerung;
					break;

				case 3: // Testschaltung
					re = Testschaltung;
					break;

			}
		}
		return re;
	}
}
