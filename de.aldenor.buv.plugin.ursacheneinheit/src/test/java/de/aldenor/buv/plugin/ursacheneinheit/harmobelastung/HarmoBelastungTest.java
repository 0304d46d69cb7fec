/*
 * Checks that calling update again with the same two records keeps one entry per assigned
 * measuring cross-section and adds no duplicate.
 */
package de.aldenor.buv.plugin.ursacheneinheit.harmobelastung;

import static org.junit.Assert.assertEquals;

import de.aldenor.buv.plugin.ursacheneinheit.StandInTestBasis;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.ResultData;

import org.junit.Test;

/**
 * Der Reiter der Harmonisierung Belastung zeigt die zugeordneten Messquerschnitte.
 */
public class HarmoBelastungTest extends StandInTestBasis {

	@Test
	public void erneuteAktualisierungZeigtJedenZugeordnetenMqEinmal() {
		final String ue = "ue.harmoBel.a8.1";
		final ResultData mq = soll(ue, ViewParameterHarmoBelastung._pidAtgMQ);
		final ResultData alg = soll(ue, ViewParameterHarmoBelastung._pidAtgAlg);
		final CompositeParameterGesamt gesamt = new CompositeParameterGesamt(shell, 0, mq, alg,
				Tools.bestimmeObjektNamen(Tools.getMessQuerschnitte()), true);
		// This is a second pass with the same records the constructor received. getList2 must
		// still hold exactly one item afterwards.
		gesamt.update(mq, alg);
		assertEquals(1, gesamt.getList2().getItemCount());
		gesamt.dispose();
	}
}
