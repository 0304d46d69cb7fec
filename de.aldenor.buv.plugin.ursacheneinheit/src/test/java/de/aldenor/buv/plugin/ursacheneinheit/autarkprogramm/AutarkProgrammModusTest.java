/*
 * Checks that text typed into the first combo of CompositeParameterModus, rather than chosen from
 * its list, is written by getData to the attribute Reaktion.
 */
package de.aldenor.buv.plugin.ursacheneinheit.autarkprogramm;

import static org.junit.Assert.assertEquals;

import de.aldenor.buv.plugin.ursacheneinheit.StandInTestBasis;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.Collections;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.junit.Test;

/**
 * Der Reiter Modus des Autarkprogramms schreibt auch einen in die Auswahl getippten Text.
 */
public class AutarkProgrammModusTest extends StandInTestBasis {

	/**
	 * Depth-first search through the children and their nested composites. Returns the first Combo
	 * found, or null when there is none.
	 */
	private static Combo ersteAuswahl(final Composite parent) {
		for (final Control k : parent.getChildren()) {
			final Combo c = k instanceof Combo ? (Combo) k : k instanceof Composite ? ersteAuswahl((Composite) k) : null;
			if (c != null) {
				return c;
			}
		}
		return null;
	}

	@Test
	public void getippteReaktionWirdGeschrieben() {
		final ResultData soll = soll("sba.a8", "atg.sswSbaAutarkprogrammModus");
		final CompositeParameterModus modus = new CompositeParameterModus(shell, SWT.NONE, soll, soll.getData(), "SBA A8",
				Collections.<String>emptyList());
		// Setting the text directly bypasses the combo's entries.
		ersteAuswahl(modus).setText("keine Verbindung");
		final Data daten = dav.createData(dav.getDataModel().getAttributeGroup("atg.sswSbaAutarkprogrammModus"));
		// getData fills the freshly created data from the current widget contents.
		modus.getData(daten);
		assertEquals("keine Verbindung", daten.getTextValue("Reaktion").getText());
		modus.dispose();
	}
}
