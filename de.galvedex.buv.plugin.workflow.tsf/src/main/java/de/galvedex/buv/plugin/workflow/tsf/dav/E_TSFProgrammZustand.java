/*
 * Program states with codes -1 to 1; Defs checks a section's state against In_Bearbeitung and
 * Geschaltet to decide whether control is in progress or a program has been reached.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

public enum E_TSFProgrammZustand {
	Undefiniert(-1, "Undefiniert"),
	In_Bearbeitung(0, "In Bearbeitung"),
	Geschaltet(1, "Geschaltet");

	private int _wert = -1;
	private String _bedeutung = null;

	private E_TSFProgrammZustand(int wert, String bedeutung)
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
	 * Accepts -1 as Undefiniert, so there is no negative guard; any code outside -1 to 1 returns
	 * null.
	 */
	public static E_TSFProgrammZustand getBefehl(int wert)
	{
		E_TSFProgrammZustand re = null;
		switch(wert)
		{
			case -1: // Undefiniert
				re = Undefiniert;
				break;

			case 0: // In Bearbeitung
				re = In_Bearbeitung;
				break;

			case 1: // Geschaltet
				re = Geschaltet;
				break;
		}
		return re;
	}
}
