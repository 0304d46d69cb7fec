/*
 * Builds a CompositeParameterGesamt from one ResultData per attribute group in
 * ViewParameterStau._pidAtgAlg for object "ue.stau.a8.1". It then checks the evaluations the
 * composite shows and writes into atg.sswSbaUeStaukriterium. The second test checks that
 * two-decimal values pass through the Bewertung unchanged.
 */
package de.aldenor.buv.plugin.ursacheneinheit.stau;

import static org.junit.Assert.assertEquals;

import de.aldenor.buv.plugin.ursacheneinheit.StandInTestBasis;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import org.junit.Test;

/**
 * Der Reiter der Ursacheneinheit Stau: jedes Staukriterium zeigt seine Grenzwerte und seine eigene Bewertung.
 */
public class StauTest extends StandInTestBasis {

	@Test
	public void kriterienZeigenGrenzwerteUndIhreBewertung() {
		// The array has one entry per PID in _pidAtgAlg, in the same order, because the composite
		// receives the whole array.
		final ResultData[] daten = new ResultData[ViewParameterStau._pidAtgAlg.length];
		for (int i = 0; i < daten.length; i++) {
			daten[i] = soll("ue.stau.a8.1", ViewParameterStau._pidAtgAlg[i]);
		}
		final CompositeParameterGesamt gesamt = new CompositeParameterGesamt(shell, 0, daten,
				Tools.bestimmeObjektNamen(Tools.getMessQuerschnitte()), true);
		final Data bewertung = dav.createData(dav.getDataModel().getAttributeGroup("atg.sswSbaUeStaukriterium"));
		// The Data is freshly created and empty, so every value asserted below was written by
		// erzeugeAttributGruppeBewertung.
		gesamt.erzeugeAttributGruppeBewertung(bewertung);
		assertEquals(0.8, bewertung.getItem("Staukriterium1").getItem("Stau").getScaledValue("Vertrauenswürdigkeit").doubleValue(), 1e-6);
		assertEquals(0.75, bewertung.getItem("Staukriterium2").getItem("Stau").getScaledValue("Vertrauenswürdigkeit").doubleValue(), 1e-6);
		assertEquals(0.4, bewertung.getItem("Staukriterium4").getItem("Verkehrsstufe").getItem("Nicht-Stau").getScaledValue("zähfließend").doubleValue(), 1e-6);
		// This reads the Güte from the widget itself rather than from the written Data.
		assertEquals(0.75, gesamt.getCompositeParameterStauGeschwindigkeit().getBewertung().getGuete(), 1e-6);
		gesamt.dispose();
	}

	@Test
	public void bewertungZeigtZweiNachkommastellenUnverfaelscht() {
		final ResultData[] daten = new ResultData[ViewParameterStau._pidAtgAlg.length];
		for (int i = 0; i < daten.length; i++) {
			daten[i] = soll("ue.stau.a8.1", ViewParameterStau._pidAtgAlg[i]);
		}
		final CompositeParameterGesamt gesamt = new CompositeParameterGesamt(shell, 0, daten,
				Tools.bestimmeObjektNamen(Tools.getMessQuerschnitte()), true);
		final CompositeBewertung bewertung = gesamt.getCompositeParameterStauGeschwindigkeit().getBewertung();
		// The 1e-6 tolerance allows the float-to-double error (0.53f becomes about 0.52999997) but
		// fails on rounding to one decimal.
		bewertung.setGuete(0.53f);
		assertEquals(0.53, bewertung.getGuete(), 1e-6);
		// The Staukriterium1 item receives 0.59 and is passed to update. erzeugeAttributGruppe
		// then writes into that same item, so the assertion checks the round trip through the
		// composite.
		final Data kriterium = dav.createData(dav.getDataModel().getAttributeGroup("atg.sswSbaUeStaukriterium")).getItem("Staukriterium1");
		kriterium.getItem("Stau").getScaledValue("Vertrauenswürdigkeit").set(0.59);
		bewertung.update(kriterium);
		bewertung.erzeugeAttributGruppe(kriterium);
		assertEquals(0.59, kriterium.getItem("Stau").getScaledValue("Vertrauenswürdigkeit").doubleValue(), 1e-6);
		gesamt.dispose();
	}
}
