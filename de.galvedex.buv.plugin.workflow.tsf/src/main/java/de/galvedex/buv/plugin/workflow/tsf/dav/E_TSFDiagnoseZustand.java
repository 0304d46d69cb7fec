/*
 * Diagnosis states with codes -1, 0 and 1, so each code is one less than the constant's ordinal.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

public enum E_TSFDiagnoseZustand {
	Undefiniert(-1, "Undefiniert"),
	Freigeben(0, "Freigeben"),
	Sperren(1, "Sperren");

	private int _wert = -1;
	private String _bedeutung = null;

	private E_TSFDiagnoseZustand(int wert, String bedeutung)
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
	 * Has no negative guard because -1 is a valid code; getBefehl(-1) gives Undefiniert, while 2
	 * gives null.
	 */
	public static E_TSFDiagnoseZustand getBefehl(int wert)
	{
		E_TSFDiagnoseZustand re = null;
		switch(wert)
		{
			case -1: // Undefiniert
				re = Undefiniert;
				break;

			case 0: // Freigeben
				re = Freigeben;
				break;

			case 1: // Sperren
				re = Sperren;
				break;

		}
		return re;
	}
}
