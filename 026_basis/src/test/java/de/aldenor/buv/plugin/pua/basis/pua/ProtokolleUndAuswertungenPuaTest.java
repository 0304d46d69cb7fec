package de.aldenor.buv.plugin.pua.basis.pua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.aldenor.buv.plugin.pua.basis.pua.daten.ProtokollInformationen;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.pua.prot.client.ProtocolResultStream;
import de.aldenor.pua.prot.client.dataobject.ProtocolResultData;
import de.aldenor.pua.prot.util.ProcessingParameter;
import de.aldenor.sys.funclib.losb.datk.AtlBase;
import de.aldenor.sys.funclib.losb.exceptions.FailureException;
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
 * Der Weg zur PuA gegen den DaV-Stand-in: Skript anlegen, Protokoll über archivierte Daten erstellen, als ungelesenes
 * bzw. gespeichertes Protokoll auflisten, lesen und löschen; ein Protokoll ohne Objekt wird mit der Meldung der PuA
 * abgelehnt.
 */
public class ProtokolleUndAuswertungenPuaTest {

	private DavStandIn _standIn;

	private ClientDavConnection _dav;

	@Before
	public void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		_dav = new ClientDavConnection(new ClientDavParameters(new String[] {"-datenverteiler=127.0.0.1:" + _standIn.getPort()}));
		_dav.connect();
		_dav.login("Tester", "geheim");
	}

	@After
	public void beende() {
		_dav.disconnect(false, "disconnect");
		_standIn.stop();
	}

	@Test
	public void protokollUeberArchivierteDaten() throws Exception {
		ProtokolleUndAuswertungen pua = new ProtokolleUndAuswertungen(_dav);
		BlockingQueue<Long> neue = new ArrayBlockingQueue<Long>(5);
		pua.addProtokollListener((id, ersteller) -> neue.add(id));
		String skriptPid = "pua.skript.nw.atgVerkehrsDatenKurzZeitMqWerte1";
		pua.erstelleSkript(skriptPid, "MQ-Werte", new AtlBase("MQ-Werte", "", "Tester", "frei", "12.12.2026"), "return 1;\n");
		assertTrue(pua.getRequestResult().isRequestSuccessful());
		DataModel m = _dav.getDataModel();
		SystemObject skript = m.getObject(skriptPid);
		assertNotNull(skript);

		long jetzt = System.currentTimeMillis();
		ProcessingParameter p = new ProcessingParameter(skript, m.getObject("mq.a8.1"), (short)0);
		p.setAspBindings(Map.of("asp0", "asp.agregation1Minute"));
		p.setPeriodList(List.of(new Tuple<Long, Long>(jetzt - 3600000, jetzt)));
		p.setPseudoObjects(Map.of("mq0", new String[] {"mq.a8.1"}));
		p.setSaveProtocol(true);
		ProtocolResultStream stream = pua.erstelleProtokollMitSofortigerAusgabe(p);
		// die sechs Minutenwerte der letzten Stunde aus der Datei des Stand-ins, die letzte Minute zuletzt
		List<ProtocolResultData> zeilen = stream.getResultData();
		assertEquals(6, zeilen.size());
		assertEquals(1, stream.getAdministrationData().getColumns().size());
		assertEquals(2280, zeilen.get(0).values[0].getValue().getItem("QKfz").getUnscaledValue("Wert").intValue());
		assertEquals(2400, zeilen.get(5).values[0].getValue().getItem("QKfz").getUnscaledValue("Wert").intValue());
		assertEquals(zeilen.get(5).getTimeStamp(), zeilen.get(5).dataTimeStamps[0]);
		assertEquals("Verkehrsdaten Kurzzeit Messquerschnitt", zeilen.get(0).values[0].getValue().getName());
		assertEquals(Long.valueOf(stream.getProtocolId()), neue.poll(10, TimeUnit.SECONDS));

		assertTrue(pua.aktualisiereListeUngeleseneProtokolle("Tester"));
		List<ProtokollInformationen> ungelesen = pua.getListeUngeleseneProtokolle();
		assertEquals(1, ungelesen.size());
		assertEquals("mq.a8.1", ungelesen.get(0).getHauptObjekt().getPid());
		assertEquals("asp.agregation1Minute", ungelesen.get(0).getBindungen().get("asp0"));
		assertEquals(6, pua.zugriffAufUngelesenesProtokoll(stream.getProtocolId()).getResultData().size());
		assertTrue(pua.aktualisiereListeUngeleseneProtokolle("Tester"));
		assertTrue(pua.getListeUngeleseneProtokolle().isEmpty());

		assertTrue(pua.aktualisiereListeGespeicherteProtokolle("Tester"));
		assertEquals(1, pua.getListeGespeicherteProtokolle().size());
		assertTrue(pua.loescheGespeichertesProtokoll(stream.getProtocolId()).isRequestSuccessful());
		assertTrue(pua.getListeGespeicherteProtokolle().isEmpty());
		assertNull(pua.zugriffAufGespeichertesProtokoll(stream.getProtocolId()));
		assertFalse(pua.loescheGespeichertesProtokoll(stream.getProtocolId()).isRequestSuccessful());

		// ein Änderungsprotokoll füllt nur die Spalten, deren Objekt zu der Zeit Daten hatte, sonst der letzte Stand
		SystemObject mq2 = m.getObject("mq.a8.2");
		DataDescription dd = new DataDescription(m.getAttributeGroup("atg.verkehrsDatenKurzZeitMq"), m.getAspect("asp.agregation1Minute"));
		ClientSenderInterface sender = new ClientSenderInterface() {
			public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {
			}

			public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
				return false;
			}
		};
		_dav.subscribeSender(sender, mq2, dd, SenderRole.source());
		Data d = _dav.createData(dd.getAttributeGroup());
		d.getItem("QKfz").getUnscaledValue("Wert").set(1500);
		_dav.sendData(new ResultData(mq2, dd, jetzt - 5 * 60000, d));
		p.setPseudoObjects(Map.of("mq0", new String[] {"mq.a8.1", "mq.a8.2"}));
		for(boolean delta : new boolean[] {false, true}) {
			p.setDeltaProtocol(delta);
			ProtocolResultStream beide = pua.erstelleProtokollOhneAusgabe(p);
			assertEquals(1, beide.getAdministrationData().getObjectAssignment()[1]);
			ProtocolResultData zeile = beide.getResultData().get(5);
			assertEquals(jetzt - 5 * 60000, zeile.getTimeStamp());
			assertEquals(1500, zeile.values[1].getValue().getItem("QKfz").getUnscaledValue("Wert").intValue());
			assertEquals(!delta, zeile.values[0].getValue().hasValue());
			assertEquals(delta ? -1 : zeilen.get(4).getTimeStamp(), zeile.dataTimeStamps[0]);
		}

		ProcessingParameter ohneObjekt = new ProcessingParameter(skript, null, (short)0);
		ohneObjekt.setAspBindings(Map.of("asp0", "asp.agregation1Minute"));
		ohneObjekt.setPeriodList(List.of(new Tuple<Long, Long>(jetzt - 3600000, jetzt)));
		try {
			pua.erstelleProtokollOhneAusgabe(ohneObjekt);
			fail("Protokoll ohne Objekt erstellt");
		}
		catch(FailureException e) {
			assertEquals("Kein Objekt für das Protokoll gewählt", e.getMessage());
		}
	}
}
