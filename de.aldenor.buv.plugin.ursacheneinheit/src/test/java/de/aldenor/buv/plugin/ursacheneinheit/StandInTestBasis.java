package de.aldenor.buv.plugin.ursacheneinheit;

import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.standin.DavStandIn;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * Gemeinsamer Rahmen der Tests der Parameter-Reiter: ein Stand-in des DaV mit angemeldetem Benutzer und eine Shell,
 * auf der die Reiter so gebaut werden, wie ihre Sichten sie bauen.
 */
public abstract class StandInTestBasis {

	private static DavStandIn standIn;

	protected static ClientDavInterface dav;

	protected static Shell shell;

	@BeforeClass
	public static void starte() throws Exception {
		// Port 0 is passed at start; the login below reads the actual port back with getPort.
		standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", standIn.getPort());
		// Asserting here makes a failed login or connection stop the class setup, instead of every
		// test failing later with a null connection.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		// All subclasses build their tabs on this one shell; each test must dispose what it
		// builds.
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
	}

	@AfterClass
	public static void beende() {
		shell.dispose();
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		standIn.stop();
	}

	/**
	 * @return der Parameter (asp.parameterSoll) der Attributgruppe am Objekt
	 */
	protected static ResultData soll(final String pid, final String atg) {
		// Waits up to 2000 ms for the parameter record; a missing record shows up later as a
		// failure in the test.
		return dav.getData(dav.getDataModel().getObject(pid), new DataDescription(dav.getDataModel().getAttributeGroup(atg),
				dav.getDataModel().getAspect("asp.parameterSoll")), 2000);
	}
}
