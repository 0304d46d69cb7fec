/*
 * Inserts a "Betriebszustand" heading before the four inherited ones and adds one to every found
 * index to match, so anzeige2 gives 1 while unknown PIDs still give -1.
 */
package de.aldenor.buv.plugin.pua.a14.projektInfo;

import de.aldenor.buv.plugin.pua.basis.expose.IProjektInfo;

/**
 * Projektinformationen für AQ-Rückmeldungen mit vorangestelltem Betriebszustand
 */
public class ProjektInfoAqRueckmeldung
extends ProjektInfoAqBefehle
implements IProjektInfo  {

	/**
	 * Konstruktor
	 */
	public ProjektInfoAqRueckmeldung() {
		_ausgabeTabelleSpalten.add(0, "Betriebszustand");
	}

	@Override
	public int getSpaltenIndexRelativ(final String pid) {
		Integer result = _spaltenIndexRelativ.get(pid);
		return (result != null ? result.intValue()+1 : -1);
	}

}
