package de.aldenor.buv.plugin.pua.a8.projektInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * Die Umsetzung der AQ-Bildinhalte der A8 in Ganglinienwerte.
 */
public class ProjektInfoAqBefehleTest {

	private final ProjektInfoAqBefehle _info = new ProjektInfoAqBefehle();

	@Test
	public void setztBildinhalteInStufenUm() {
		assertEquals("120", _info.getWertKonvertiert("A-Typ (HFS)", "120 km/h", "AQ"));
		assertEquals("140", _info.getWertKonvertiert("A-Typ (HFS)", "Ende 100 km/h", "AQ"));
		assertEquals("160", _info.getWertKonvertiert("A-Typ (HFS)", "Aus", "AQ"));
		assertEquals("200", _info.getWertKonvertiert("A-Typ (HFS)", "Blinken", "AQ"));
		assertNull(_info.getWertKonvertiert("A-Typ (HFS)", "gibt es nicht", "AQ"));
	}

	@Test
	public void nurATypUndBTypSpaltenBekommenDieEinheit() {
		assertEquals("A-Typ (HFS) [km/h]", _info.getAttributKonvertiert("A-Typ (HFS)"));
		assertEquals("A-Typ (HFS) [km/h]", _info.getAttributKonvertiert("A-Typ (HFS) [km/h]"));
		assertFalse(_info.isAttributKonvertierbar("C-Typ (1ÜFS/HFS)"));
		assertEquals("C-Typ (1ÜFS/HFS)", _info.getAttributKonvertiert("C-Typ (1ÜFS/HFS)"));
	}
}
