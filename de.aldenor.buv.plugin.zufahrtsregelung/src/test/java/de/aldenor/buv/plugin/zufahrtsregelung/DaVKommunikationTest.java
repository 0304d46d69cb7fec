/*
 * Starts a DavStandIn server once per class, logs a user in, and builds the shared connection. The
 * single test then follows one record end to end: it registers a listener and subscribes through
 * DaVKommunikation. It next sends a command as source and pumps the SWT event loop until the
 * listener sees the record. The connection is torn down before the server stops.
 */
package de.aldenor.buv.plugin.zufahrtsregelung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.IDaVDataUpdateListener;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;

import org.eclipse.swt.widgets.Display;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Der Weg der Daten in die Schalt- und Zustandssichten der Zufahrtsregelung: die Anmeldung über
 * {@link DaVKommunikation} auf den Vorgabe-Zustand der ZRA des Stand-ins, und die Weitergabe eines
 * gesendeten Befehls im SWT-Thread an die Zuhörer.
 */
public class DaVKommunikationTest {

	private static DavStandIn _standIn;

	@BeforeClass
	public static void starte() throws Exception {
		// The server is started with port 0, and the port it actually uses is read back with
		// getPort for the login data.
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		// Both steps must succeed in this order: first the user's connection data is fetched, then
		// the connection is built.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
	}

	@AfterClass
	public static void beende() {
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void befehlDerZraErreichtDieZuhoerer() throws Exception {
		final ClientDavInterface dav = DaVKommunikation.getInstanz().holeDaVVerbindung();
		assertNotNull(dav);
		final SystemObject zra = dav.getDataModel().getObject("zra.a8.1");
		final DataDescription dd = new DataDescription(dav.getDataModel().getAttributeGroup("atg.zuflussRegelungsAnlageBefehl"),
				dav.getDataModel().getAspect("asp.zraVorgabeZustand"));
		// A one-element array lets the anonymous listener hand its result back to the test method.
		final ResultData[] empfangen = new ResultData[1];
		final IDaVDataUpdateListener zuhoerer = new IDaVDataUpdateListener() {
			public void daVDataUpdate(final DaVDataUpdateEvent event) {
				// Records of other objects and records without data are ignored, so only the sent
				// command fills the slot.
				if(event.getResult().getObject() == zra && event.getResult().hasData()) {
					empfangen[0] = event.getResult();
				}
			}
		};
		// The listener is registered before subscribing and removed in finally, so it never
		// outlives the test.
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(zuhoerer);
		try {
			DaVKommunikation.getInstanz().anmeldeDatenZRA("zra.a8.1", "atg.zuflussRegelungsAnlageBefehl", "asp.zraVorgabeZustand");
			final ClientSenderInterface quelle = new ClientSenderInterface() {
				public void dataRequest(final SystemObject object, final DataDescription dataDescription, final byte state) {
				}

				public boolean isRequestSupported(final SystemObject object, final DataDescription dataDescription) {
					// Returning false means the sender does not wait for a dataRequest call before
					// sending.
					return false;
				}
			};
			dav.subscribeSender(quelle, zra, dd, SenderRole.source());
			final Data data = dav.createData(dd.getAttributeGroup());
			data.getItem("Befehl").asTextValue().setText("Zeitsteuerung");
			dav.sendData(new ResultData(zra, dd, System.currentTimeMillis(), data));

			final Display display = Display.getDefault();
			final long ende = System.currentTimeMillis() + 5000;
			// DaVKommunikation.update hands each record to Display.asyncExec, so the listener only
			// runs when this thread dispatches events. readAndDispatch returns false when idle,
			// and the loop then sleeps 10 ms. It gives up after 5000 ms, and the assertion below
			// then fails.
			while(empfangen[0] == null && System.currentTimeMillis() < ende) {
				if(!display.readAndDispatch()) {
					Thread.sleep(10);
				}
			}
			assertNotNull(empfangen[0]);
			assertEquals("Zeitsteuerung", empfangen[0].getData().getItem("Befehl").asTextValue().getValueText());
		}
		finally {
			DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(zuhoerer);
		}
	}
}
