package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.standin.DavStandIn;

import java.util.Arrays;
import java.util.TreeSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Instanzen des Steuerungskerns der SBA aus dem DaV-Stand-in, wie die Auswahl sie listet und die Parameter-View sie
 * je Instanz bearbeitet: Iterationen, Zeitraster, Aspekte und zu ermittelnde Anzeigen.
 */
public class SteuerungskernInstanzenTest {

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
	public void instanzenListenUndParameterBearbeiten() {
		// The instances are compared as sorted sets, so their order does not matter.
		assertEquals(new TreeSet<String>(Arrays.asList("Nässe", "Stau")),
				new TreeSet<String>(VerwaltungParaIterationen.getInstance().getInstanzen()));

		// so füllt die View das Parameterobjekt einer Instanz
		ParameterSteuerungsKern para = new ParameterSteuerungsKern();
		para.setAnzahlIterationen(VerwaltungParaIterationen.getInstance().getAnzahlIterationen("Stau"));
		para.setParaZeitraster(VerwaltungParaZeitraster.getInstance().getParameter("Stau"));
		para.setParaAspekte(VerwaltungParaAspekte.getInstance().getParameter("Stau"));
		para.setParaAnzeigen(VerwaltungParaAnzeigen.getInstance().getParameter("Stau"));

		// Reading back through the editor must return the values loaded for Stau: 3 iterations,
		// Zeitraster 60, the Stau output aspect and two Anzeigen to determine and send.
		ParameterSteuerungsKern gelesen = new CompositeParameterAuswahl(_shell, SWT.NONE, para, "Stau").getParameter();
		assertEquals(3, gelesen.getAnzahlIterationen());
		assertEquals(60, gelesen.getParaZeitraster().getZeitraster());
		assertEquals("asp.sswSbaStau", gelesen.getParaAspekte().getAspektAusgang());
		assertEquals(2, gelesen.getParaAnzeigen().getErmittelndUndVersenden().size());
	}
}
