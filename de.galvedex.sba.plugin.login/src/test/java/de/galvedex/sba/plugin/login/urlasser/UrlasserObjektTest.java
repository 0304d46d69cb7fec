/*
 * Tests UrlasserObjekt against a DavStandIn server that lives for the whole class, so the tests
 * share its state. For example, benutzer.neu stays created after erzeugtBenutzerNurEinmal. The
 * DaVVerbindung singleton gets only address and port, while UrlasserObjekt logs in with its own
 * UrlasserInfo. The Admin connection _anwender builds the records to send and reads back what
 * arrived.
 */
package de.galvedex.sba.plugin.login.urlasser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.basislib.urlasser.UrlasserInfo;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;

import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Versand als Urlasser gegen den DaV-Stand-in (Adresse und Port aus {@link DaVVerbindung}, läuft unter X/Xvfb).
 */
public class UrlasserObjektTest {

	private static DavStandIn _standIn;

	private static ClientDavConnection _anwender;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		// Only address and port are set here; each UrlasserObjekt supplies user and password
		// itself.
		DaVVerbindung.getInstanz().setDaVIp("127.0.0.1");
		DaVVerbindung.getInstanz().setDaVPort(_standIn.getPort());
		_anwender = new ClientDavConnection();
		_anwender.getClientDavParameters().setDavCommunicationAddress("127.0.0.1");
		_anwender.getClientDavParameters().setDavCommunicationSubAddress(_standIn.getPort());
		_anwender.connect();
		_anwender.login("Admin", "admin");
	}

	@AfterClass
	public static void beende() {
		_anwender.disconnect(false, null);
		_standIn.stop();
	}

	/**
	 * Builds a record of atg.benutzerParameter for benutzer.admin under the given aspect, with
	 * freshly created data in which no field is set by this code.
	 */
	private static ResultData parameter(DataModel modell, String aspekt) {
		DataDescription dd = new DataDescription(modell.getAttributeGroup("atg.benutzerParameter"), modell.getAspect(aspekt));
		Data data = _anwender.createData(dd.getAttributeGroup());
		return new ResultData(modell.getObject("benutzer.admin"), dd, System.currentTimeMillis(), data);
	}

	@Test
	public void sendetAlsUrlasserMitUrsacheUndVeranlasser() {
		DataModel modell = _anwender.getDataModel();
		// Going by the asserts below, the third and fourth arguments come back as Ursache and
		// Veranlasser.
		UrlasserObjekt urlasser = new UrlasserObjekt(new UrlasserInfo("Tester", "geheim", "Sperrung", "Polizei"));
		assertTrue(urlasser.baueDaVVerbindungAuf());
		// sendeDaten returns the records it could not send, so an empty list means the single
		// record went out.
		assertTrue(urlasser.sendeDaten(Collections.singletonList(parameter(modell, "asp.parameterVorgabe"))).isEmpty());

		// This record is built only for its object and description, which address the current
		// asp.parameterSoll value to read back.
		ResultData soll = parameter(modell, "asp.parameterSoll");
		Data empfangen = _anwender.getData(soll.getObject(), soll.getDataDescription(), 0).getData().getItem("Urlasser");
		// The Urlasser refers to the user who logged in through UrlasserObjekt (Tester), not to
		// the Admin connection that built the record.
		assertEquals(modell.getObject("benutzer.tester"), empfangen.getReferenceValue("BenutzerReferenz").getSystemObject());
		assertEquals("Sperrung", empfangen.getTextValue("Ursache").getText());
		assertEquals("Polizei", empfangen.getTextValue("Veranlasser").getText());
	}

	@Test
	public void falschesPasswortSendetNichts() {
		UrlasserObjekt urlasser = new UrlasserObjekt(new UrlasserInfo("Tester", "falsch", "Sperrung", ""));
		// A wrong password makes the connection fail, and sending is still attempted afterwards.
		assertFalse(urlasser.baueDaVVerbindungAuf());
		ResultData rd = parameter(_anwender.getDataModel(), "asp.parameterVorgabe");
		List<ResultData> nichtVersendet = urlasser.sendeDaten(Collections.singletonList(rd));
		// With no connection, sendeDaten hands back the same record unchanged as not sent.
		assertEquals(Collections.singletonList(rd), nichtVersendet);
	}

	@Test
	public void erzeugtBenutzerNurEinmal() {
		UrlasserBenutzerAnlegen anlegen = new UrlasserBenutzerAnlegen("benutzer.neu", "Neu", "neu", "kb.standIn", false);
		UrlasserObjekt urlasser = new UrlasserObjekt(new UrlasserInfo("Admin", "admin", "", ""));
		assertTrue(urlasser.baueDaVVerbindungAuf());
		// The first call creates the user with pid benutzer.neu and returns its object.
		SystemObject neu = urlasser.erzeugeBenutzer(anlegen);
		assertNotNull(neu);
		assertEquals("benutzer.neu", neu.getPid());
		// A second call with the same pid returns null instead of a second object.
		assertNull(urlasser.erzeugeBenutzer(anlegen));
		urlasser.sendeDaten(null);
	}
}
