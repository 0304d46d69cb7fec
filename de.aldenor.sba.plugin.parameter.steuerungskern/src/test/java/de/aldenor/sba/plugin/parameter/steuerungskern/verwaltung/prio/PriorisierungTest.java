/*
 * Checks the priority editor for one display type. Three rules are added through the first button
 * and given priorities 5, 1 and 3, then the priority column header is clicked twice. The first
 * click sorts ascending, so the top row holds 1; the second reverses the order, so the top row
 * holds 5. DavStandIn and the shared Shell are set up once per class and torn down in reverse
 * order.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.prio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.standin.DavStandIn;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.TableColumn;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Der Editor der Prioritäten eines Anzeigetyps: die Spalte Priorität sortiert die Regeln, ein erneuter Klick kehrt
 * die Richtung um.
 */
public class PriorisierungTest {

	private static DavStandIn _standIn;

	private static Shell _shell;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_shell = new Shell(Display.getDefault());
	}

	@AfterClass
	public static void beende() {
		_shell.dispose();
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void prioritaetenSortierenUndUmkehren() {
		ListeMitRegeln prio = new ListeMitRegeln();
		// The editor starts from an empty rule list, so every row comes from the add button below.
		CompositeParameterPriorisierung editor = new CompositeParameterPriorisierung(_shell, SWT.NONE, prio, "sba.anzeigeTyp.A14.TypA");
		// The button bar is the editor's second child and the add button its first child, so a
		// change in the editor's child order breaks these casts.
		Composite knoepfe = (Composite) editor.getChildren()[1];
		for (int i = 0; i < 3; i++) {
			klicke((Button) knoepfe.getChildren()[0]);
		}
		int[] werte = { 5, 1, 3 };
		for (int i = 0; i < 3; i++) {
			// Each row keeps its priority Spinner as the first child of its cell, and
			// getSelectedPrioritaet later reads the value set here.
			Control c = ((TableModel) editor.getTvAnzeige().getElementAt(i)).getPrioritaet().getChildren()[0];
			((Spinner) c).setSelection(werte[i]);
		}
		// Column index 3 is the priority column, and a Selection event on it acts as a header
		// click. With 5, 1, 3 the first click orders 1, 3, 5 and the second 5, 3, 1; only the top
		// row is checked.
		TableColumn spalte = editor.getTvAnzeige().getTable().getColumn(3);
		spalte.notifyListeners(SWT.Selection, new Event());
		assertEquals(1, ((TableModel) editor.getTvAnzeige().getElementAt(0)).getSelectedPrioritaet());
		spalte.notifyListeners(SWT.Selection, new Event());
		assertEquals(5, ((TableModel) editor.getTvAnzeige().getElementAt(0)).getSelectedPrioritaet());
	}

	private static void klicke(Button knopf) {
		knopf.notifyListeners(SWT.Selection, new Event());
	}
}
