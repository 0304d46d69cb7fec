/*
 * Inserts "Betriebszustand" and "Helligkeit" ahead of the inherited headings, moving them to
 * positions 2 to 5, and adds two to every found index, so anzeige1 gives 5 while unknown PIDs
 * still give -1.
 */
package de.aldenor.buv.plugin.pua.a14.projektInfo;

import de.aldenor.buv.plugin.pua.basis.expose.IProjektInfo;

/**
 * Projektinformationen für AQ-Rückmeldungen mit vorangestelltem Betriebszustand und Helligkeit
 */
public class ProjektInfoAqRueckmeldungAtg
extends ProjektInfoAqBefehle
implements IProjektInfo  {

	/**
	 * Konstruktor
	 */
	public ProjektInfoAqRueckmeldungAtg() {
		_ausgabeTabelleSpalten.add(0, "Betriebszustand");
		_ausgabeTabelleSpalten.add(1, "Helligkeit");
	}

	@Override
	public int getSpaltenIndexRelativ(final String pid) {
		Integer result = _spaltenIndexRelativ.get(pid);
		return (result != null ? result.intValue()+2 : -1);
	}

}
