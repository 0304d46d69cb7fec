/*
 * Checks the predecessor/successor chain of display cross-sections per travel direction: for
 * DRESDEN two cross-sections, 195650 then 194000, and for MAGDEBURG none. The editor shows one row
 * per chain link and returns them in the same order. A row whose name was typed as an unknown
 * cross-section and a row marked for deletion both drop out of getParameter. DavStandIn and a
 * shared Shell live for the whole class.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.vorgaengerNachfolger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.FahrtRichtung;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Vorgänger-Nachfolger-Beziehungen der Anzeigen aus dem DaV-Stand-in, wie die Parameter-View sie je Fahrtrichtung
 * als Kette der Anzeigequerschnitte zeigt.
 */
public class VorgaengerNachfolgerTest {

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
	public void ketteDerAnzeigeQuerschnitteJeFahrtrichtung() {
		// Anfang ist der AQ, dessen Anzeige A rechts keinen Vorgänger hat, dann folgen die direkten Nachfolger
		ListeMitRegeln dresden = VerwaltungParameterVorgaengerNachfolger.getInstance().getParameter(FahrtRichtung.DRESDEN);
		assertEquals(2, dresden.getParameter().size());
		// Index 0 is the start of the chain and index 1 its direct successor, so the order is
		// checked, not only membership.
		assertEquals("aq.a14.DD.195650", dresden.getParameter().get(0).getAnzeigeQuerschnitt().getPid());
		assertEquals("aq.a14.DD.194000", dresden.getParameter().get(1).getAnzeigeQuerschnitt().getPid());
		// MAGDEBURG has no chain in the test data and gives an empty list, not null.
		assertEquals(0, VerwaltungParameterVorgaengerNachfolger.getInstance().getParameter(FahrtRichtung.MAGDEBURG)
				.getParameter().size());

		CompositeParameterVorgaengerNachfolger editor = new CompositeParameterVorgaengerNachfolger(_shell, SWT.NONE, dresden,
				FahrtRichtung.DRESDEN);
		assertEquals(2, editor.getTvAnzeige().getTable().getItemCount());
		// The editor keeps the chain order, so the second entry read back is still the successor.
		assertEquals("aq.a14.DD.194000", editor.getParameter().getParameter().get(1).getAnzeigeQuerschnitt().getPid());
	}

	@Test
	public void getippterNameVorZeileZumLoeschen() {
		ListeMitRegeln dresden = VerwaltungParameterVorgaengerNachfolger.getInstance().getParameter(FahrtRichtung.DRESDEN);
		CompositeParameterVorgaengerNachfolger editor = new CompositeParameterVorgaengerNachfolger(_shell, SWT.NONE, dresden,
				FahrtRichtung.DRESDEN);
		// in der ersten Zeile ist ein unbekannter Name getippt, die zweite ist zum Löschen markiert: beide entfallen
		Combo ersteZeile = (Combo) ((Composite) editor.getTvAnzeige().getTable().getChildren()[1]).getChildren()[0];
		ersteZeile.setText("AQ unbekannt");
		((TableModel) editor.getTvAnzeige().getElementAt(1)).setSelectedLoeschen("true");
		assertEquals(0, editor.getParameter().getParameter().size());
	}
}
