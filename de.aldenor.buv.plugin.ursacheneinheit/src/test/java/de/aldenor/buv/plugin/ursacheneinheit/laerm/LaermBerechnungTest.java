package de.aldenor.buv.plugin.ursacheneinheit.laerm;

import static org.junit.Assert.assertEquals;

import de.aldenor.buv.plugin.ursacheneinheit.StandInTestBasis;
import de.aldenor.dav.daf.main.ResultData;

import org.eclipse.swt.SWT;
import org.junit.Test;

/**
 * Die Parameter-Tabelle der Lärmberechnung, gebaut wie ihr Reiter sie baut.
 */
public class LaermBerechnungTest extends StandInTestBasis {

	private static final String ATG = "atg.sswSbaUeLärmBerechnung";

	/** ein Datensatz mit Daten, aber ohne übergebene Daten: nur die Tabelle wird aufgefrischt */
	@Test
	public void updateOhneDatenBehaeltDieWerte() {
		final ResultData result = soll("ue.laerm.a8.1", ATG);
		final CompositeParameterLaermBerechnung tabelle = new CompositeParameterLaermBerechnung(shell, SWT.NONE, result,
				result.getData());
		final int k = tabelle.getSpinner(0).getSelection();
		tabelle.update(result, null);
		assertEquals(k, tabelle.getSpinner(0).getSelection());
		tabelle.dispose();
	}

	/** jedes Auffrischen ersetzt die Editoren der Zellen, statt neue neben die alten zu legen */
	@Test
	public void auffrischenLegtKeineEditorenAn() {
		final ResultData result = soll("ue.laerm.a8.1", ATG);
		final CompositeParameterLaermBerechnung tabelle = new CompositeParameterLaermBerechnung(shell, SWT.NONE, result,
				result.getData());
		final int listener = tabelle.getTvParameter().getTable().getListeners(SWT.Resize).length;
		tabelle.update(result, result.getData());
		tabelle.update(result, result.getData());
		assertEquals(listener, tabelle.getTvParameter().getTable().getListeners(SWT.Resize).length);
		tabelle.dispose();
	}
}
