/*
 * Builds the whole tab from the parameter held for ue.glaette.a8.1 and checks that it shows one
 * algorithm part per entry of the list Sensor. It then sends a new list with two entries and
 * checks that update rebuilds the parts to match.
 */
package de.aldenor.buv.plugin.ursacheneinheit.glaettewarnung;

import static org.junit.Assert.assertEquals;

import de.aldenor.buv.plugin.ursacheneinheit.StandInTestBasis;
import de.aldenor.buv.plugin.ursacheneinheit.tools.SimpleSenderMitWartenAufParametrierung;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.junit.Test;

/**
 * Der Reiter der Glättewarnung liest die Liste "Sensor" so, wie die Sicht sie schreibt: ein Algorithmus-Teil je Sensor.
 */
public class GlaetteWarnungTest extends StandInTestBasis {

	private static final String ATG = "atg.sswSbaUeGlättewarnung";

	@Test
	public void reiterZeigtDieSensorenUndNachDemSendenDieNeuen() throws Exception {
		final CompositeParameterGesamt gesamt = new CompositeParameterGesamt(shell, 0, soll("ue.glaette.a8.1", ATG),
				Tools.bestimmeObjektNamen(Tools.getSystemObjekte("typ.umfeldDatenSensor"), true));
		// There is one part for the single sensor in the initial parameter. Combos 0, 1, 3 and 4
		// show its sensor and its detection values.
		CompositeParameterAlgorithmus[] alg = gesamt.getCompositeAlg();
		assertEquals(1, alg.length);
		assertEquals("UFD A8 km 12,8 Helligkeit", alg[0].getComboBox(0).getText());
		assertEquals("Eis", alg[0].getComboBox(1).getText());
		assertEquals("Reif", alg[0].getComboBox(3).getText());
		assertEquals("NV", alg[0].getComboBox(4).getText());

		final SystemObject ue = dav.getDataModel().getObject("ue.glaette.a8.1");
		final Data data = dav.createData(dav.getDataModel().getAttributeGroup(ATG));
		final Data.Array sensoren = data.getArray("Sensor");
		// The list gets two entries, but only the first receives a sensor and one detection value;
		// the second stays empty.
		sensoren.setLength(2);
		sensoren.getItem(0).getReferenceValue("UmfeldDatenSensor").setSystemObject(dav.getDataModel().getObject("ufds.a8.2.hk"));
		sensoren.getItem(0).getArray("Glättedetektion").setLength(1);
		sensoren.getItem(0).getArray("Glättedetektion").getUnscaledValue(0).set(FBZ.SCHNEEMATSCH.getKodierung());
		// Sends under asp.parameterVorgabe, then waits up to 5000 ms until asp.parameterSoll
		// carries a record no older than the send. This lets the following read see the new list.
		SimpleSenderMitWartenAufParametrierung.sendWait(dav, ue, new DataDescription(dav.getDataModel().getAttributeGroup(ATG),
				dav.getDataModel().getAspect("asp.parameterVorgabe")), data, 5000L);
		gesamt.update(soll("ue.glaette.a8.1", ATG));
		alg = gesamt.getCompositeAlg();
		assertEquals(2, alg.length);
		assertEquals("UFD A8 km 14,6 Helligkeit", alg[0].getComboBox(0).getText());
		assertEquals("Schneematsch", alg[0].getComboBox(1).getText());
		// The second entry has no sensor object, so its combo shows Tools._undefiniert.
		assertEquals(Tools._undefiniert, alg[1].getComboBox(0).getText());
		gesamt.dispose();
	}
}
