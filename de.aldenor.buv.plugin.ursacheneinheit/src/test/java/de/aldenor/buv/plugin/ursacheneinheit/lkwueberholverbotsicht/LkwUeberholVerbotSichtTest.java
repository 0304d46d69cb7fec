/*
 * Builds the tab from three records and two name lists. It checks the list of assigned
 * sight-distance sensors and two spinner values of different algorithm parts.
 */
package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotsicht;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import de.aldenor.buv.plugin.ursacheneinheit.StandInTestBasis;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;

import org.junit.Test;

/**
 * Der Reiter des Lkw-Überholverbots Sicht: zugeordnete Sichtweitensensoren und die Sichtweiten je Fahrstreifenzahl.
 */
public class LkwUeberholVerbotSichtTest extends StandInTestBasis {

	@Test
	public void reiterZeigtSensorenUndSichtweiten() {
		final String ue = "ue.lueSicht.a8.1";
		final CompositeParameterGesamt gesamt = new CompositeParameterGesamt(shell, 0,
				soll(ue, ViewParameterLkwUeberholVerbotSicht._pidAtgMQ), soll(ue, ViewParameterLkwUeberholVerbotSicht._pidAtgUFD),
				soll(ue, ViewParameterLkwUeberholVerbotSicht._pidAtgAlg), Tools.bestimmeObjektNamen(Tools.getMessQuerschnitte()),
				Tools.bestimmeObjektNamen(Tools.getSystemObjekte("typ.ufdsSichtWeite")), true);
		// Only one sensor is assigned in the test data, so the list must hold exactly that one
		// name.
		assertArrayEquals(new String[] {"UFD A8 km 12,8 Sichtweite"}, gesamt.getZugeordneteUFD().getItems());
		assertEquals(150, gesamt.getCompositeAlg()[0].getSpinner(0).getSelection());
		// Index 3 is the fourth algorithm part. Its second spinner holds 200 in the test data.
		assertEquals(200, gesamt.getCompositeAlg()[3].getSpinner(1).getSelection());
		gesamt.dispose();
	}
}
