/*
 * Checks the A81 ProjektInfoAqBefehle without a connection: the column count equals the attribute
 * count, an unknown pid gives −1, "100 km/h" and "Aus" convert to 100 and 160, and the empty
 * string is ignored.
 */
package de.aldenor.buv.plugin.pua.a81.projektInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Die Spalten und Bildinhalte der AQ-Befehle der A81.
 */
public class ProjektInfoAqBefehleTest {

	private final ProjektInfoAqBefehle _info = new ProjektInfoAqBefehle();

	@Test
	public void spaltenUndWerteDerA81() {
		assertEquals(_info.getAusgabeTabelleSpalten().size(), _info.getAnzahlAttribute());
		assertEquals(-1, _info.getSpaltenIndexRelativ("keine.pid"));
		assertEquals("100", _info.getWertKonvertiert("A-Typ", "100 km/h", "AQ"));
		assertEquals("160", _info.getWertKonvertiert("A-Typ", "Aus", "AQ"));
		assertTrue(_info.getZuIgnorierendeWerte().contains(""));
	}
}
