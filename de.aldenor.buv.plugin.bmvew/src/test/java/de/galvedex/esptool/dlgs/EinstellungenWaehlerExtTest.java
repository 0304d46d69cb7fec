/*
 * Logs in to a DaV instance as Tester and registers the Rahmenwerk and Einstellungen services that
 * EinstellungenWaehlerExt looks up through Activator.getDienst. The test writes one setting, loads
 * it with getEinstellungen, changes the store and saves it with sichereSpeicherAllgemeinNetzweit,
 * then rereads through a fresh EinstellungenImpl.
 */
package de.galvedex.esptool.dlgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.einstellungen.Einstellungen;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenSpeicher;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler.EinstellungsArt;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsAdresse;
import de.aldenor.buv.rw.basislib.einstellungen.TextEinstellungsFactory;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dienste.RahmenwerkImpl;
import de.aldenor.buv.rw.rw.einstellungen.EinstellungenImpl;
import de.aldenor.dav.standin.DavStandIn;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Der Speicher, den die Sicht der Einstellungsspeicher lädt und sichert: alle allgemeinen netzweiten Einstellungen
 * (etwa ein gespeichertes Streckenprofil) im DaV-Stand-in, angemeldet als Tester.
 */
public class EinstellungenWaehlerExtTest {

	private static DavStandIn _standIn;

	private static RahmenwerkImpl _rw;

	@BeforeClass
	public static void starte() throws Exception {
		// Started with port 0; the port actually in use is read back through getPort for the
		// login.
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		// RahmenwerkImpl below is built on this connection, so the connection must be up first.
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_rw = new RahmenwerkImpl(DaVVerbindung.getInstanz());
		Activator.setDienst(Rahmenwerk.class, _rw);
		// Registered after the Rahmenwerk because EinstellungenImpl is built from it; without this
		// service getEinstellungen returns null and sichere returns false.
		Activator.setDienst(Einstellungen.class, new EinstellungenImpl(_rw));
	}

	@AfterClass
	public static void beende() {
		// Resets both services to null so later tests in the same JVM do not reach this class's
		// instances.
		Activator.setDienst(Einstellungen.class, null);
		Activator.setDienst(Rahmenwerk.class, null);
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void ladenZeigtDieEinstellungenDesOrtesUndSichernErsetztSie() throws Exception {
		final EinstellungsAdresse profil = new EinstellungsAdresse(TextEinstellungsFactory.TYP, "modell.test.Streckenprofil",
				EinstellungsArt.allgemeinNetzweit.getSpeicherKey());
		Activator.getDienst(Einstellungen.class).setValue(profil, "<profil name=\"A8\"/>", null);
		// getEinstellungen loads the netzweit store and copies each id with its data into a new
		// EinstellungenSpeicher.
		final EinstellungenSpeicher esp = EinstellungenWaehlerExt.getInstanz().getEinstellungen(EinstellungsArt.allgemeinNetzweit);
		assertEquals("<profil name=\"A8\"/>", esp.getParameter("modell.test.Streckenprofil"));

		esp.loescheParameter("modell.test.Streckenprofil");
		esp.hinzufuegenParameter("test.neu", "1");
		// sichere first clears the ids esp no longer has, here the profile, then writes each
		// remaining entry, here test.neu with "1".
		assertTrue(EinstellungenWaehlerExt.getInstanz().sichereSpeicherAllgemeinNetzweit(esp));
		// neue Einstellungen lesen den Speicher aus dem Stand-in
		Activator.setDienst(Einstellungen.class, new EinstellungenImpl(_rw));
		final EinstellungenSpeicher gelesen = EinstellungenWaehlerExt.getInstanz().getEinstellungen(EinstellungsArt.allgemeinNetzweit);
		assertNull(gelesen.getParameter("modell.test.Streckenprofil"));
		assertEquals("1", gelesen.getParameter("test.neu"));
	}
}
