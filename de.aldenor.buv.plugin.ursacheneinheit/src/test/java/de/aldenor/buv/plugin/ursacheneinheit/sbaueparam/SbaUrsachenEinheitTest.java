/*
 * Builds the parameter tab from the record of ue.glaette.a8.1. It checks the values shown by the
 * rows of the first table and that text typed into a combo is read back.
 */
package de.aldenor.buv.plugin.ursacheneinheit.sbaueparam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import de.aldenor.buv.plugin.ursacheneinheit.StandInTestBasis;

import org.eclipse.swt.widgets.Combo;
import org.junit.Test;

/**
 * Der Reiter der Sicht "Parameter Ursacheneinheit", wie sie ihn mit dem ersten Datensatz erzeugt.
 */
public class SbaUrsachenEinheitTest extends StandInTestBasis {

	@Test
	public void reiterZeigtDieParameterZeilen() {
		final SbaUrsachenEinheitCompositeParameter compPar = new SbaUrsachenEinheitCompositeParameter(shell, 0,
				soll("ue.glaette.a8.1", "atg.sswSbaUrsachenEinheit"), "ue.glaette.a8.1");
		// getItems(0) returns the rows of the first table. getSelectedWert gives each row's value
		// as text, numbers included.
		final TableModel[] zeilen = compPar.getItems(0);
		final String[] werte = new String[zeilen.length];
		for (int i = 0; i < zeilen.length; i++) {
			werte[i] = zeilen[i].getSelectedWert();
		}
		assertArrayEquals(new String[] {"immerWahr", "Anfrage Ursacheneinheit Nässe", "Nein", "Ja", "120000", "600000", "900000"}, werte);
		compPar.dispose();
	}

	@Test
	public void getippterWertWirdGelesen() {
		final SbaUrsachenEinheitCompositeParameter compPar = new SbaUrsachenEinheitCompositeParameter(shell, 0,
				soll("ue.glaette.a8.1", "atg.sswSbaUrsachenEinheit"), "ue.glaette.a8.1");
		final TableModel status = compPar.getItems(0)[0];
		((Combo) status.getWert().getChildren()[0]).setText("automatik");
		assertEquals("automatik", status.getSelectedWert());
		compPar.dispose();
	}
}
