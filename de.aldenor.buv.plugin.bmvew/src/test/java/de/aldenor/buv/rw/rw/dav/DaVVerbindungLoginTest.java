package de.aldenor.buv.rw.rw.dav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.Activator;
import de.aldenor.dav.standin.DavStandIn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Der Anmeldeweg des Rahmenwerks gegen den DaV-Stand-in: die Werte, die der LoginDialog an {@link BenutzerAngemeldet}
 * übergibt, holt {@link DaVVerbindung} ab und baut damit die Verbindung auf. Das Rahmenwerk-Plug-in wird in einem
 * leeren OSGi-Framework gestartet, damit der Code seine Fehlermeldungen protokollieren kann; ohne Protokolldienst
 * schreibt das Protokoll auf die Standardausgabe. Läuft unter X (Xvfb).
 */
public class DaVVerbindungLoginTest {

	private static Framework _framework;

	private static Activator _plugin;

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		Map<String, String> konfiguration = new HashMap<String, String>();
		// A new temporary directory as storage, so the framework reads no state left by an earlier
		// run.
		konfiguration.put("org.osgi.framework.storage", Files.createTempDirectory("osgi").toString());
		// The first FrameworkFactory found on the class path is used; setup fails with
		// NoSuchElementException if there is none.
		_framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(konfiguration);
		_framework.start();
		_plugin = new Activator();
		// The Activator is started by hand against the framework's context instead of being
		// installed as a bundle.
		_plugin.start(_framework.getBundleContext());
		// Port 0 lets DavStandIn choose its port; the tests read it back with getPort.
		_standIn = DavStandIn.start(0);
	}

	@AfterClass
	public static void beende() throws Exception {
		// Shutdown runs in reverse order of startup. The DaVVerbindung singleton is shared by both
		// tests, so it is closed first, while DavStandIn still runs.
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
		_plugin.stop(_framework.getBundleContext());
		_framework.stop();
	}

	/**
	 * Meldet wie der LoginDialog den Benutzer an und baut die Verbindung auf. Zeigt der Code eine Meldung, wird sie mit
	 * der Eingabetaste bestätigt.
	 */
	private static boolean anmelden(String passwort) {
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", passwort, "127.0.0.1", _standIn.getPort());
		DaVVerbindung verbindung = DaVVerbindung.getInstanz();
		assertTrue(verbindung.holeBenutzerDaVVerbindung());
		final Display display = Display.getDefault();
		// The runnable reschedules itself every 500 ms, so every message shown while the
		// connection is built gets confirmed, however many there are, until it is cancelled.
		Runnable bestaetigen = new Runnable() {
			public void run() {
				Event taste = new Event();
				taste.type = SWT.KeyDown;
				taste.keyCode = SWT.CR;
				taste.character = SWT.CR;
				// The same event object is posted twice: first as key down, then changed to key
				// up.
				display.post(taste);
				taste.type = SWT.KeyUp;
				display.post(taste);
				display.timerExec(500, this);
			}
		};
		// timerExec runs only while this thread dispatches events, so the first press comes after
		// 1000 ms from inside an event loop run by baueVerbindungMitDaVAuf, such as the loop of a
		// shown message.
		display.timerExec(1000, bestaetigen);
		try {
			return verbindung.baueVerbindungMitDaVAuf();
		}
		finally {
			// A delay of -1 cancels the runnable; in finally so that no Enter presses leak into
			// later tests, even when building the connection throws.
			display.timerExec(-1, bestaetigen);
		}
	}

	@Test
	public void richtigesPasswortVerbindet() {
		assertTrue(anmelden("geheim"));
		DaVVerbindung verbindung = DaVVerbindung.getInstanz();
		assertTrue(verbindung.istDaVVerbindungAktiv());
		assertNotNull(verbindung.getDaVVerbindung());
		assertEquals("Tester", verbindung.getDaVBenutzer());
		assertTrue(verbindung.trenneDaVVerbindung());
		assertNull(verbindung.getDaVVerbindung());
	}

	@Test
	public void falschesPasswortWirdAbgewiesen() {
		PrintStream ausgabe = System.out;
		ByteArrayOutputStream protokoll = new ByteArrayOutputStream();
		// Standard output is captured because without a log service the error for the wrong
		// password is written there; autoflush keeps the buffer current.
		System.setOut(new PrintStream(protokoll, true, StandardCharsets.UTF_8));
		try {
			assertFalse(anmelden("falsch"));
		}
		finally {
			// Restored in finally, so a failing assertion does not leave the output captured for
			// later tests.
			System.setOut(ausgabe);
		}
		DaVVerbindung verbindung = DaVVerbindung.getInstanz();
		assertFalse(verbindung.istDaVVerbindungAktiv());
		assertNull(verbindung.getDaVVerbindung());
		String text = protokoll.toString(StandardCharsets.UTF_8);
		// The captured text is the assertion message, so a failure shows what was logged instead.
		assertTrue(text, text.contains("Der Benutzer konnte nicht eingeloggt werden. de.aldenor.dav.daf.main.InconsistentLoginException"));
	}
}
