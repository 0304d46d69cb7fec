/*
 * Starts a DavStandIn server and connects two clients to it: the shared login singletons as user
 * Tester, and a separate Admin connection. The test publishes a group parameter through the Admin
 * connection, runs Starter.earlyStartup directly, then polls VerwaltungBenutzerGruppen until
 * Tester's group shows up. The singletons must be connected in starte before earlyStartup runs,
 * and the parameter is sent before the Starter is created.
 */
package de.galvedex.sba.plugin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.galvedex.sba.plugin.login.benutzerGruppen.BenutzerGruppe;
import de.galvedex.sba.plugin.login.benutzerGruppen.VerwaltungBenutzerGruppen;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Der Start des SBA-Logins gegen den DaV-Stand-in: die Verwaltung übernimmt die Benutzergruppen aus dem Parameter des
 * Berechtigungsobjekts.
 */
public class StarterTest {

	private static DavStandIn _standIn;

	private static ClientDavConnection _admin;

	@BeforeClass
	public static void starte() throws Exception {
		// Both connections below take their port from _standIn.getPort(), so no fixed port is
		// assumed.
		_standIn = DavStandIn.start(0);
		// Tester's credentials are registered and the shared DaVVerbindung is built before any
		// test, and each assertTrue fails the whole class if the server refuses.
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		// The Admin connection is separate from the login singleton and only publishes the
		// parameter and reads the data model.
		_admin = new ClientDavConnection();
		_admin.getClientDavParameters().setDavCommunicationAddress("127.0.0.1");
		_admin.getClientDavParameters().setDavCommunicationSubAddress(_standIn.getPort());
		_admin.connect();
		_admin.login("Admin", "admin");
	}

	@AfterClass
	public static void beende() {
		// Both client connections are closed before the server is stopped.
		_admin.disconnect(false, null);
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void uebernimmtBenutzergruppenDesParameters() throws Exception {
		DataModel modell = _admin.getDataModel();
		DataDescription dd = new DataDescription(modell.getAttributeGroup("atg.bkBenutzerGruppen"), modell.getAspect("asp.parameterVorgabe"));
		Data daten = _admin.createData(dd.getAttributeGroup());
		// One group named Operatoren holding a single member whose reference points at the
		// configured object benutzer.tester.
		daten.getArray("Benutzergruppen").setLength(1);
		Data gruppe = daten.getArray("Benutzergruppen").getItem(0);
		gruppe.getTextValue("Name").setText("Operatoren");
		gruppe.getArray("Benutzer").setLength(1);
		gruppe.getArray("Benutzer").getItem(0).getReferenceValue("Benutzer").setSystemObject(modell.getObject("benutzer.tester"));
		// The connection must be registered as sender for this object and description before
		// sendData; the callback ignores requests and reports none as supported.
		_admin.subscribeSender(new ClientSenderInterface() {
			public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {
			}

			public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
				return false;
			}
		}, modell.getObject("bk.berechtigung.aldenor"), dd, SenderRole.sender());
		_admin.sendData(new ResultData(modell.getObject("bk.berechtigung.aldenor"), dd, System.currentTimeMillis(), daten));

		// The first lookup happens right away, then every 50 ms until it returns a group or 5000
		// ms pass; if it never does, gefunden stays null and assertNotNull fails.
		new Starter().earlyStartup();
		BenutzerGruppe gefunden = null;
		for(long ende = System.currentTimeMillis() + 5000; gefunden == null && System.currentTimeMillis() < ende; Thread.sleep(50)) {
			gefunden = VerwaltungBenutzerGruppen.getInstance().getBenutzerGruppeVonBenutzer("Tester");
		}
		assertNotNull(gefunden);
		assertEquals("Operatoren", gefunden.getName());
	}
}
