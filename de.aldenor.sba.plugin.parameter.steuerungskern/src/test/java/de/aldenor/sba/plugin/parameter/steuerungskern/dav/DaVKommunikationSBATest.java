/*
 * Checks that DaVKommunikationSBA refuses a data registration once the connection has been cut:
 * the test logs a user in, connects to the DavStandIn instance, gets the singleton, disconnects,
 * and expects addDatenArt to return null.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.dav;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.standin.DavStandIn;

import org.junit.Test;

/**
 * Die Datenanmeldung der SBA-Parameter, nachdem die Verbindung zum DaV-Stand-in abgebaut wurde.
 */
public class DaVKommunikationSBATest {

	@Test
	public void anmeldungNachVerbindungsabbauLiefertKeineDaten() throws Exception {
		DavStandIn standIn = DavStandIn.start(0);
		try {
			BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", standIn.getPort());
			assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
			assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
			DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();

			// Disconnecting happens after the singleton is fetched, so the registration runs
			// against an instance that was created while connected.
			DaVVerbindung.getInstanz().trenneDaVVerbindung();
			assertNull(kom.addDatenArt("sba.a8", "atg.sswSbaIterationen", "asp.parameterSoll", ReceiverRole.receiver()));
		}
		finally {
			// This runs even when an assertion fails, so the singleton connection is not left open
			// for later tests.
			DaVVerbindung.getInstanz().trenneDaVVerbindung();
			standIn.stop();
		}
	}
}
