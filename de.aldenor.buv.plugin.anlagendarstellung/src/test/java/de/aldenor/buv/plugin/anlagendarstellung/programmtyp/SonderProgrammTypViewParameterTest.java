/*
 * Checks the definitions table of the Programmtyp view against a data distributor started once for
 * the whole class through DavStandIn. Setup logs a test user in on that distributor's port, opens
 * the connection and hands it to DaVKommunikationDobj. Both tests then read the parameterSoll data
 * of sba.a8 through it. Each test builds a CompositeParameterBereiche in a fresh shell and drives
 * its widgets by firing SWT events. It then checks the table rows and the array data behind them.
 * Teardown closes the connections before stopping the distributor.
 */
package de.aldenor.buv.plugin.anlagendarstellung.programmtyp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.standin.DavStandIn;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Stufentabelle der Programmtyp-Sicht gegen den DaV-Stand-in.
 */
public class SonderProgrammTypViewParameterTest {

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		// Started with 0; the port really in use is read back with getPort() on the next line, so
		// the login points at this instance.
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		// Fetching the user's connection must succeed before it is built; either assertTrue
		// failing aborts the whole class before any test runs.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		// Both tests read through the DaVKommunikationDobj singleton, so it has to hold the
		// connection before the first test.
		DaVKommunikationDobj.getInstanz().setzeDaVVerbindung(dav);
	}

	@AfterClass
	public static void beende() throws Exception {
		// Connections are closed first, so the client is gone before the server it talks to stops.
		DaVVerbindung.getInstanz().trenneAlleVerbindungen();
		_standIn.stop();
	}

	/**
	 * Der Kernbereich (gesperrt) der Baustelle zeigt seine Definition als Zeile; "Definition
	 * hinzufügen" hängt eine dunkle Anzeige an.
	 */
	@Test
	public void kernbereichZeigtUndErgaenztDefinition() {
		final Shell shell = new Shell(Display.getDefault());
		final ResultData rd = DaVKommunikationDobj.getInstanz().leseDatenDirektVonDaV("sba.a8", "atg.sswSbaProgrammTyp", "asp.parameterSoll");
		// No parent part is passed. Index 2 picks the third definitions composite of
		// getCompositeParameterStauBeleg, which is expected to start with exactly one row.
		final CompositeParameterDefinitionen comp = new CompositeParameterBereiche(null, shell, SWT.NONE, rd, 0).getCompositeParameterStauBeleg()[2];
		assertEquals(1, comp.getTableViewerAktuell().getTable().getItemCount());

		// The button is reached purely by widget position: comp's first child, that child's second
		// child, and its first child. The text check next guards against a layout change picking a
		// different widget.
		final Button hinzufuegen = (Button) ((Composite) ((Composite) comp.getChildren()[0]).getChildren()[1]).getChildren()[0];
		assertEquals("Definition hinzuf\u00fcgen", hinzufuegen.getText());
		// Firing MouseDown on the button must append a row, taking the count from 1 to 2.
		hinzufuegen.notifyListeners(SWT.MouseDown, new Event());
		assertEquals(2, comp.getTableViewerAktuell().getTable().getItemCount());
		// The new definition is element 1 of the array built from the current data, directly after
		// the existing one.
		final Data neu = comp.getArrayParameter(comp.getAktuelleDaten()).getItem(1);
		assertEquals("sba.anzeigeTyp.A8.sba_stgt.TypA", neu.getReferenceValue("AnzeigeTyp").getSystemObject().getPid());
		assertEquals("wvzInhalt.uz.A8.sba_stgt.Dunkel", neu.getItem("WVZInhalt").getReferenceValue("AnzeigeInhalt").getSystemObject().getPid());
		shell.dispose();
	}

	/**
	 * Ein Blinktakt, den der Benutzer in einer Zeile waehlt, gilt dieser Zeile und bleibt beim
	 * Hinzufuegen einer Definition in den Daten.
	 */
	@Test
	public void blinktaktJeZeile() {
		final Shell shell = new Shell(Display.getDefault());
		final ResultData rd = DaVKommunikationDobj.getInstanz().leseDatenDirektVonDaV("sba.a8", "atg.sswSbaProgrammTyp", "asp.parameterSoll");
		final CompositeParameterDefinitionen comp = new CompositeParameterBereiche(null, shell, SWT.NONE, rd, 0).getCompositeParameterStauBeleg()[2];
		final TableModel zeile = (TableModel) comp.getTableViewerAktuell().getTable().getItem(0).getData();
		final Combo blinktakt = (Combo) zeile.getBlinkTakt().getChildren()[0];
		// Combo.select changes the selection without sending any event, so Selection is fired by
		// hand to reach the view's listener.
		blinktakt.select(1);
		blinktakt.notifyListeners(SWT.Selection, new Event());

		final Button hinzufuegen = (Button) ((Composite) ((Composite) comp.getChildren()[0]).getChildren()[1]).getChildren()[0];
		hinzufuegen.notifyListeners(SWT.MouseDown, new Event());
		// Read after adding a definition, to prove that adding keeps the blink setting chosen for
		// row 0.
		final Data erste = comp.getArrayParameter(comp.getAktuelleDaten()).getItem(0).getItem("WVZInhalt");
		assertEquals("Ja", erste.getTextValue("Blinken").getText());
		final String takt = erste.getTextValue("Blinktakt").getText();

		// die neue Zeile hat denselben Anzeigetyp; ihr Blinktakt gilt ihr, nicht der ersten Zeile
		final TableModel zeile2 = (TableModel) comp.getTableViewerAktuell().getTable().getItem(1).getData();
		final Combo blinktakt2 = (Combo) zeile2.getBlinkTakt().getChildren()[0];
		// Choosing another entry in row 1 must not alter the Blinktakt stored for row 0, which is
		// compared with the value saved above.
		blinktakt2.select(2);
		blinktakt2.notifyListeners(SWT.Selection, new Event());
		assertEquals(takt, comp.getArrayParameter(comp.getAktuelleDaten()).getItem(0).getItem("WVZInhalt").getTextValue("Blinktakt").getText());
		shell.dispose();
	}
}
