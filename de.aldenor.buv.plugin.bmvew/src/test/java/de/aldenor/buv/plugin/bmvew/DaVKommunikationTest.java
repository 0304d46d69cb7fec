package de.aldenor.buv.plugin.bmvew;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.standin.DavStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Verbindung, die {@link DaVKommunikation} der Betriebsmeldungsverwaltung und die des Ereigniskalenders halten,
 * gegen den DaV-Stand-in. Läuft unter X (Xvfb).
 */
public class DaVKommunikationTest {

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		verbinde();
	}

	@AfterClass
	public static void beende() {
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	private static void verbinde() {
		// Login data has to be stored before holeBenutzerDaVVerbindung runs; both following calls
		// must return true or setup fails.
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
	}

	/** Nach Abbau und neuem Aufbau der Verbindung arbeiten beide mit der neuen, nicht mit der getrennten. */
	@Test
	public void folgenAbbauUndAufbauDerVerbindung() {
		assertNotNull(DaVKommunikation.getInstanz().holeDaVVerbindung());
		assertNotNull(de.aldenor.buv.plugin.ereigniskal.DaVKommunikation.getInstanz().holeDaVVerbindung());
		// After disconnecting, both singletons must report null rather than keep the old
		// connection.
		assertTrue(DaVVerbindung.getInstanz().trenneDaVVerbindung());
		assertNull(DaVKommunikation.getInstanz().holeDaVVerbindung());
		assertNull(de.aldenor.buv.plugin.ereigniskal.DaVKommunikation.getInstanz().holeDaVVerbindung());
		verbinde();
		// assertSame compares identity, so a non-null stale connection would fail here.
		assertSame(DaVVerbindung.getInstanz().getDaVVerbindung(), DaVKommunikation.getInstanz().holeDaVVerbindung());
		assertSame(DaVVerbindung.getInstanz().getDaVVerbindung(),
				de.aldenor.buv.plugin.ereigniskal.DaVKommunikation.getInstanz().holeDaVVerbindung());
	}
}
