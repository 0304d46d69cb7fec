/*
 * Checks the parameter tab of distance warning 1 against the target parameter records of object
 * ue.abstand1.a8.1, using the shell and dav fields inherited from StandInTestBasis. Two tests
 * build CompositeParameterGesamt and inspect its spinners and assigned list, and the third checks
 * that DaVKommunikation follows whichever connection DaVVerbindung holds.
 */
package de.aldenor.buv.plugin.ursacheneinheit.abstandswarnung1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.ursacheneinheit.StandInTestBasis;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import org.junit.Test;

/**
 * Der Reiter der Abstandswarnung 1 zeigt die Parameter je Fahrstreifenzahl mit dem Wertebereich ihrer Attribute.
 */
public class AbstandsWarnung1Test extends StandInTestBasis {

	@Test
	public void reiterZeigtParameterJeFahrstreifenzahl() {
		final String ue = "ue.abstand1.a8.1";
		final CompositeParameterGesamt gesamt = new CompositeParameterGesamt(shell, 0, soll(ue, ViewParameterAbstandsWarnung1._pidAtgMQ),
				soll(ue, ViewParameterAbstandsWarnung1._pidAtgAlg), Tools.bestimmeObjektNamen(Tools.getMessQuerschnitte()), true);
		final CompositeParameterAlgorithmus[] alg = gesamt.getCompositeAlg();
		assertEquals(4, alg.length);
		// The expected numbers come from this object's target record, so they must change with it.
		assertEquals(1500, alg[0].getSpinner(0).getSelection());
		assertEquals(254, alg[0].getSpinner(2).getMaximum());
		assertEquals(3600, alg[3].getSpinner(5).getSelection());
		gesamt.dispose();
	}

	@Test
	public void erneuteAktualisierungZeigtJedenZugeordnetenMqEinmal() {
		final String ue = "ue.abstand1.a8.1";
		final ResultData mq = soll(ue, ViewParameterAbstandsWarnung1._pidAtgMQ);
		final ResultData alg = soll(ue, ViewParameterAbstandsWarnung1._pidAtgAlg);
		final CompositeParameterGesamt gesamt = new CompositeParameterGesamt(shell, 0, mq, alg,
				Tools.bestimmeObjektNamen(Tools.getMessQuerschnitte()), true);
		// An update with the same records it was built from must not add entries.
		gesamt.update(mq, alg);
		assertEquals(1, gesamt.getList2().getItemCount());
		// ein leerer Verweis im Datensatz bricht die Aktualisierung nicht ab
		final Data daten = mq.getData().createModifiableCopy();
		// A length of two appends an element with an empty object reference, and it is made on a
		// copy so mq's own data stays as it was.
		daten.getArray("MessQuerschnitt").setLength(2);
		gesamt.update(new ResultData(mq.getObject(), mq.getDataDescription(), mq.getDataTime(), daten), alg);
		assertEquals(2, gesamt.getList2().getItemCount());
		gesamt.dispose();
	}

	/** Nach Abbau und neuem Aufbau der Verbindung arbeitet die Kommunikation mit der neuen, nicht mit der getrennten. */
	@Test
	public void kommunikationFolgtAbbauUndAufbauDerVerbindung() {
		// The steps must run in this order: after disconnecting, the communication object yields
		// null, and a new connection needs holeBenutzerDaVVerbindung before
		// baueVerbindungMitDaVAuf.
		assertNotNull(DaVKommunikation.getInstanz().holeDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().trenneDaVVerbindung());
		assertNull(DaVKommunikation.getInstanz().holeDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		// The inherited dav field now points at the new connection, not the closed one.
		dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		assertSame(dav, DaVKommunikation.getInstanz().holeDaVVerbindung());
	}
}
