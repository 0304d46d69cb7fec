package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.entfernungsangaben;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.standin.DavStandIn;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Treppenfunktionen der Entfernungsangaben der SBA aus dem DaV-Stand-in, wie die Auswahl sie listet und die
 * Parameter-View ihre Stufen bearbeitet, und die Zuordnung einer Entfernung zu ihrer Stufe.
 */
public class EntfernungsAngabenTest {

	private static DavStandIn _standIn;

	private static Shell _shell;

	@BeforeClass
	public static void starte() throws Exception {
		// Port 0 is passed, so the login on the next line must use the port that getPort reports.
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		// Parent shell for the editor composite; it must exist before any test builds an editor.
		_shell = new Shell(Display.getDefault());
	}

	@AfterClass
	public static void beende() {
		_shell.dispose();
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void treppenFunktionLesenUndBearbeiten() {
		TreppenFunktion stau = VerwaltungParaEntfernungsAngaben.getInstance().getTreppenFunktion("Stau");
		assertEquals(3, stau.getStufen().size());

		CompositeParameterEntfernungsAngaben editor = new CompositeParameterEntfernungsAngaben(_shell, SWT.NONE, stau, "Stau");
		// One table row per step.
		assertEquals(3, editor.getTvAnzeige().getTable().getItemCount());
		TreppenFunktion gelesen = editor.getParameter();
		// Index 2 is the last step, 1250 to 2000, as read back from the editor.
		assertEquals(1250, gelesen.getStufen().get(2).getVon());
		assertEquals(2000, gelesen.getStufen().get(2).getBis());
	}

	@Test
	public void entfernungZeigtZeichenIhrerStufe() {
		TreppenFunktion stau = VerwaltungParaEntfernungsAngaben.getInstance().getTreppenFunktion("Stau");
		// 900 lies in the step from 750 to 1250.
		assertEquals("wvzInhalt.uz.a14.tls1000Meter", stau.getDarstellungsObjekt(900).getAnzeigenInhalt().getPid());
		// an der Grenze zweier Stufen gilt die erste, jenseits der letzten Stufe keine
		assertEquals("wvzInhalt.uz.a14.tls500Meter", stau.getDarstellungsObjekt(750).getAnzeigenInhalt().getPid());
		// 3000 is past the last bound of 2000.
		assertNull(stau.getDarstellungsObjekt(3000));
	}

	@Test
	public void stufeDesAngezeigtenInhalts() {
		TreppenFunktion stau = VerwaltungParaEntfernungsAngaben.getInstance().getTreppenFunktion("Stau");
		// Round trip: the content chosen for 900 leads back to the step it came from.
		Stufe stufe = stau.getStufe(stau.getDarstellungsObjekt(900).getAnzeigenInhalt());
		assertEquals(750, stufe.getVon());
		assertEquals(1250, stufe.getBis());
	}
}
