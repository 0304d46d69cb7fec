/*
 * Builds the tab from the assignment record and the algorithm record. It checks spinners of the
 * first and the fourth algorithm parts.
 */
package de.aldenor.buv.plugin.ursacheneinheit.seitenstreifenfreigabebelastung;

import static org.junit.Assert.assertEquals;

import de.aldenor.buv.plugin.ursacheneinheit.StandInTestBasis;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;

import org.junit.Test;

/**
 * Der Reiter der Seitenstreifenfreigabe Belastung zeigt die Schwellen je Fahrstreifenzahl.
 */
public class SeitenStreifenFreigabeBelastungTest extends StandInTestBasis {

	@Test
	public void reiterZeigtSchwellenJeFahrstreifenzahl() {
		final String ue = "ue.ssfBel.a8.1";
		final CompositeParameterGesamt gesamt = new CompositeParameterGesamt(shell, 0, soll(ue, "atg.sswSbaUeMqZuordnung"),
				soll(ue, "atg.sswSbaUeSeitenstreifenFreigabeBelastung"), Tools.bestimmeObjektNamen(Tools.getMessQuerschnitte()), true);
		assertEquals(1600, gesamt.getCompositeAlg()[0].getSpinner(0).getSelection());
		// The fourth part holds different thresholds from the first, for example 6400 against 1600
		// in spinner 0, so each part must read its own data.
		assertEquals(6400, gesamt.getCompositeAlg()[3].getSpinner(0).getSelection());
		assertEquals(90, gesamt.getCompositeAlg()[3].getSpinner(3).getSelection());
		gesamt.dispose();
	}
}
