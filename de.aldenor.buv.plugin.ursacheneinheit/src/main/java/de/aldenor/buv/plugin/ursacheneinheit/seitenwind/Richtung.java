/*
 * Maps eight compass directions to a display label and an angle code, and resolves either one back
 * to its constant by a linear search over values(); both lookups return null when nothing matches.
 */
package de.aldenor.buv.plugin.ursacheneinheit.seitenwind;

/**
 * Enumerationstyp fuer Richtungen
 *
 *
 */
public enum Richtung
{
	/**
	 * Kodierung runs from 0 to 315 in steps of 45; the lookups below need an exact match.
	 */
	NORD("Nord", 0), NORDOST("Nord/Ost", 45), OST("Ost", 90), OSTSUED("Ost/Süd", 135), SUED("Süd",
			180), SUEDWEST("Süd/West", 225), WEST("West", 270), WESTNORD("West/Nord", 315);

	private String _kennung;

	private int _kodierung;

	Richtung(String kennung, int kodierung)
	{
		_kennung = kennung;
		_kodierung = kodierung;
	}

	/**
	 * For example, 90 returns OST, while 100 returns null.
	 */
	public static Richtung getRichtung(int kodierung)
	{
		for(Richtung s : Richtung.values())
		{
			if(s.getKodierung() == kodierung)
			{
				return s;
			}
		}
		return null;
	}

	/**
	 * The match is case-sensitive; a null kennung matches nothing because equals(null) is false.
	 */
	public static Richtung getRichtung(String kennung)
	{
		for(Richtung s : Richtung.values())
		{
			if(s.getKennung().equals(kennung))
			{
				return s;
			}
		}
		return null;
	}

	public String getKennung()
	{
		return _kennung;
	}

	public int getKodierung()
	{
		return _kodierung;
	}
}
