/*
 * Builds the tab of ue.langsam.a8.1 and checks the first spinner and the first time-duration
 * field. It also checks that column 1 is at least as wide as that field's preferred width.
 */
package de.aldenor.buv.plugin.ursacheneinheit.langsamefahrzeuge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.ursacheneinheit.StandInTestBasis;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;

import org.eclipse.swt.SWT;
import org.junit.Test;

import zeitdauer.MyCompositeZeitDauer;

/**
 * Der Reiter der langsamen Fahrzeuge zeigt VMaxEin und das Intervall; die Spalte "Wert" fasst alle Felder der
 * Zeitdauer.
 */
public class LangsameFahrzeugeTest extends StandInTestBasis {

	@Test
	public void reiterZeigtIntervallGanz() {
		final String ue = "ue.langsam.a8.1";
		final CompositeParameterGesamt gesamt = new CompositeParameterGesamt(shell, SWT.NONE, soll(ue, ViewParameterLangsameFahrzeuge._pidAtgMQ),
				soll(ue, ViewParameterLangsameFahrzeuge._pidAtgAlg), Tools.bestimmeObjektNamen(Tools.getMessQuerschnitte()), true);
		final CompositeParameterAlgorithmus alg = gesamt.getCompositeAlg()[0];
		final MyCompositeZeitDauer intervall = alg.getZeitDauer(0);
		assertEquals(40, alg.getSpinner(0).getSelection());
		assertEquals(300000, intervall.getZeitDauer());
		// computeSize with SWT.DEFAULT yields the field's preferred width, so a narrower column
		// would cut off part of the field.
		assertTrue(alg.getTvParameter().getTable().getColumn(1).getWidth() >= intervall.computeSize(SWT.DEFAULT, SWT.DEFAULT).x);
		gesamt.dispose();
	}
}
