/*
 * Exercises the protocol lifecycle of ProtokolleUndAuswertungen against a data distributor that
 * each test starts fresh through DavStandIn, connects to and logs in before the test, and
 * disconnects from and stops afterwards, so no protocol carries over between tests. The single
 * test stores a script, starts a saved protocol run over one measuring cross-section for the last
 * hour and waits for the listener to report its id. It then checks that the protocol is listed
 * once as unread, leaves that list once read, and can be deleted exactly once from the saved
 * protocols.
 */
package de.aldenor.buv.plugin.pua.basis.pua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.pua.prot.client.ProtocolResultStream;
import de.aldenor.pua.prot.util.ProcessingParameter;
import de.aldenor.sys.funclib.losb.datk.AtlBase;
import de.aldenor.sys.funclib.losb.util.Tuple;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Der Weg zur PuA gegen den DaV-Stand-in: Skript anlegen, Protokoll erstellen, als ungelesenes bzw. gespeichertes
 * Protokoll auflisten, lesen und löschen.
 */
public class ProtokolleUndAuswertungenPuaTest {

	private DavStandIn _standIn;

	private ClientDavConnection _dav;

	@Before
	public void starte() throws Exception {
		// The port the distributor actually listens on is read back with getPort() to build the
		// connection argument below.
		_standIn = DavStandIn.start(0);
		_dav = new ClientDavConnection(new ClientDavParameters(new String[] {"-datenverteiler=127.0.0.1:" + _standIn.getPort()}));
		_dav.connect();
		_dav.login("Tester", "geheim");
	}

	@After
	public void beende() {
		// The client connection is closed before the server it points to is stopped.
		_dav.disconnect(false, "disconnect");
		_standIn.stop();
	}

	@Test
	public void protokollErstellenAuflistenLesenLoeschen() throws Exception {
		ProtokolleUndAuswertungen pua = new ProtokolleUndAuswertungen(_dav);
		// The listener uses add, which throws IllegalStateException once five ids wait in the
		// queue; this test consumes the one id it expects.
		BlockingQueue<Long> neue = new ArrayBlockingQueue<Long>(5);
		pua.addProtokollListener((id, ersteller) -> neue.add(id));
		String skriptPid = "pua.skript.nw.atgVerkehrsDatenKurzZeitMqWerte1";
		pua.erstelleSkript(skriptPid, "MQ-Werte", new AtlBase("MQ-Werte", "", "Tester", "frei", "12.12.2026"), "return 1;\n");
		// Script creation reports success through getRequestResult() rather than a return value.
		assertTrue(pua.getRequestResult().isRequestSuccessful());
		DataModel m = _dav.getDataModel();
		SystemObject skript = m.getObject(skriptPid);
		assertNotNull(skript);

		// The evaluated period is the hour before now: jetzt - 3600000 ms is 60 minutes earlier.
		long jetzt = System.currentTimeMillis();
		ProcessingParameter p = new ProcessingParameter(skript, m.getObject("mq.a8.1"), (short)0);
		// The script's asp0 placeholder is bound to the one-minute aggregation aspect, which the
		// unread listing later reports back under the same key.
		p.setAspBindings(Map.of("asp0", "asp.agregation1Minute"));
		p.setPeriodList(List.of(new Tuple<Long, Long>(jetzt - 3600000, jetzt)));
		// The pseudo-object mq0 resolves to the same cross-section that is passed as main object.
		p.setPseudoObjects(Map.of("mq0", new String[] {"mq.a8.1"}));
		p.setSaveProtocol(true);
		ProtocolResultStream stream = pua.erstelleProtokollMitSofortigerAusgabe(p);
		// poll returns null after 10 seconds without a notification, which then fails the
		// comparison with the stream's protocol id.
		assertEquals(Long.valueOf(stream.getProtocolId()), neue.poll(10, TimeUnit.SECONDS));

		assertTrue(pua.aktualisiereListeUngeleseneProtokolle("Tester"));
		List<ProtokollInformationen> ungelesen = pua.getListeUngeleseneProtokolle();
		assertEquals(1, ungelesen.size());
		assertEquals("mq.a8.1", ungelesen.get(0).getHauptObjekt().getPid());
		assertEquals("asp.agregation1Minute", ungelesen.get(0).getBindungen().get("asp0"));
		// Accessing the unread protocol is what removes it from the unread list, as the refresh
		// that follows shows.
		assertNotNull(pua.zugriffAufUngelesenesProtokoll(stream.getProtocolId()));
		assertTrue(pua.aktualisiereListeUngeleseneProtokolle("Tester"));
		assertTrue(pua.getListeUngeleseneProtokolle().isEmpty());

		assertTrue(pua.aktualisiereListeGespeicherteProtokolle("Tester"));
		assertEquals(1, pua.getListeGespeicherteProtokolle().size());
		// Deleting removes the entry from the saved list without a further refresh; the second
		// delete of the same id must then report failure.
		assertTrue(pua.loescheGespeichertesProtokoll(stream.getProtocolId()).isRequestSuccessful());
		assertTrue(pua.getListeGespeicherteProtokolle().isEmpty());
		assertNull(pua.zugriffAufGespeichertesProtokoll(stream.getProtocolId()));
		assertFalse(pua.loescheGespeichertesProtokoll(stream.getProtocolId()).isRequestSuccessful());
	}
}
