/* Tests of the DaV stand-in (stubs/): two clients against a running stand-in. */
package de.aldenor.dav.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.DataState;
import de.aldenor.dav.daf.main.InconsistentLoginException;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.archive.*;
import de.aldenor.dav.daf.main.config.*;
import de.aldenor.dav.daf.main.impl.Modell;

public class DavStandInTest {
	private DavStandIn _server;
	private ClientDavInterface _a;
	private ClientDavInterface _b;

	private ClientDavInterface verbinde(String benutzer, String passwort) throws Exception {
		ClientDavParameters p = new ClientDavParameters(new String[] {"-datenverteiler=127.0.0.1:" + _server.getPort()});
		ClientDavConnection c = new ClientDavConnection(p);
		c.connect();
		c.login(benutzer, passwort);
		return c;
	}

	/** Collects what a receiver gets. */
	private static final class Empfaenger implements ClientReceiverInterface {
		final BlockingQueue<ResultData> _daten = new LinkedBlockingQueue<>();

		public void update(ResultData[] results) {
			_daten.addAll(List.of(results));
		}

		ResultData naechste() throws InterruptedException {
			ResultData r = _daten.poll(10, TimeUnit.SECONDS);
			assertNotNull("kein Datensatz angekommen", r);
			return r;
		}
	}

	private static final ClientSenderInterface SENDER = new ClientSenderInterface() {
		public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {
		}

		public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
			return false;
		}
	};

	@Before
	public void starte() throws Exception {
		_server = DavStandIn.start(0);
		_a = verbinde("Tester", "geheim");
		_b = verbinde("Admin", "admin");
	}

	@After
	public void beende() {
		_a.disconnect(false, "");
		_b.disconnect(false, "");
		_server.stop();
	}

	private DataDescription dd(ClientDavInterface c, String atg, String asp) {
		return new DataDescription(c.getDataModel().getAttributeGroup(atg), c.getDataModel().getAspect(asp));
	}

	@Test
	public void konfigurationAusDerDatei() {
		DataModel m = _a.getDataModel();
		ConfigurationObject segment = (ConfigurationObject)m.getObject("ass.a8.nordMitte");
		assertTrue(segment.isOfType("typ.strassenSegment"));
		assertEquals(List.of(m.getObject("sts.a8.1"), m.getObject("sts.a8.2")), segment.getNonMutableSet("StrassenTeilSegmente").getElements());
		Data d = segment.getConfigurationData(m.getAttributeGroup("atg.strassenSegment"));
		assertEquals("A8", d.getReferenceValue("gehoertZuStrasse").getSystemObject().getName());
		assertEquals(2, d.getReferenceArray("StrassenTeilSegment").getLength());
		assertEquals("4000 m", d.getScaledValue("Laenge").getText());
		Data fs = m.getObject("fs.a8.1.1uef").getConfigurationData(m.getAttributeGroup("atg.fahrStreifen"));
		assertEquals("1ÜF", fs.getUnscaledValue("Lage").getText());
		assertEquals(2, fs.getUnscaledValue("Lage").intValue());
		assertEquals(m.getObject("benutzer.tester"), _a.getLocalUser());
		assertTrue(m.getType("typ.messQuerschnitt").getObjects().contains(m.getObject("mq.a8.2")));
	}

	@Test
	public void senderUndEmpfaenger() throws Exception {
		SystemObject mq = _a.getDataModel().getObject("mq.a8.1");
		DataDescription dd = dd(_a, "atg.verkehrsDatenKurzZeitMq", "asp.analyse");
		Empfaenger e = new Empfaenger();
		_b.subscribeReceiver(e, _b.getDataModel().getObject("mq.a8.1"), dd(_b, "atg.verkehrsDatenKurzZeitMq", "asp.analyse"), ReceiveOptions.normal(), ReceiverRole.receiver());
		assertEquals(2400, e.naechste().getData().getItem("QKfz").getUnscaledValue("Wert").intValue());
		_a.subscribeSender(SENDER, mq, dd, SenderRole.source());
		Data d = _a.createData(dd.getAttributeGroup());
		d.getItem("QKfz").getUnscaledValue("Wert").set(1200);
		d.getItem("VKfz").getUnscaledValue("Wert").setText("nicht ermittelbar");
		d.getItem("ALkw").getScaledValue("Wert").set(12.4);
		_a.sendData(new ResultData(mq, dd, 1000L, d));
		ResultData r = e.naechste();
		assertEquals(1000L, r.getDataTime());
		assertEquals(1200, r.getData().getItem("QKfz").getUnscaledValue("Wert").intValue());
		assertEquals(-1, r.getData().getItem("VKfz").getUnscaledValue("Wert").intValue());
		assertEquals("12 %", r.getData().getItem("ALkw").getScaledValue("Wert").getText());
		// a new receiver gets the current dataset
		Empfaenger neu = new Empfaenger();
		_b.subscribeReceiver(neu, _b.getDataModel().getObject("mq.a8.1"), dd(_b, "atg.verkehrsDatenKurzZeitMq", "asp.analyse"), ReceiveOptions.normal(), ReceiverRole.receiver());
		assertEquals(1200, neu.naechste().getData().getItem("QKfz").getUnscaledValue("Wert").intValue());
	}

	@Test
	public void parameterVorgabeWirdSoll() throws Exception {
		SystemObject benutzer = _a.getLocalUser();
		Empfaenger e = new Empfaenger();
		_b.subscribeReceiver(e, _b.getDataModel().getObject(benutzer.getId()), dd(_b, "atg.rahmenwerkEinstellungen", "asp.parameterSoll"), ReceiveOptions.normal(), ReceiverRole.receiver());
		assertEquals(DataState.NO_DATA, e.naechste().getDataState());
		DataDescription vorgabe = dd(_a, "atg.rahmenwerkEinstellungen", "asp.parameterVorgabe");
		_a.subscribeSender(SENDER, benutzer, vorgabe, SenderRole.sender());
		Data d = _a.createData(vorgabe.getAttributeGroup());
		d.getTextValue("Einstellungen").setText("<einstellungen a=\"1\"/>\nzweite Zeile");
		_a.sendData(new ResultData(benutzer, vorgabe, 2000L, d));
		assertEquals("<einstellungen a=\"1\"/>\nzweite Zeile", e.naechste().getData().getTextValue("Einstellungen").getText());
		ResultData soll = _b.getData(benutzer, dd(_b, "atg.rahmenwerkEinstellungen", "asp.parameterSoll"), 0);
		assertEquals(2000L, soll.getDataTime());
	}

	@Test
	public void archivAnfrage() throws Exception {
		SystemObject mq = _a.getDataModel().getObject("mq.a8.2");
		DataDescription dd = dd(_a, "atg.verkehrsDatenKurzZeitMq", "asp.analyse");
		_a.subscribeSender(SENDER, mq, dd, SenderRole.source());
		for(int i = 1; i <= 3; i++) {
			Data d = _a.createData(dd.getAttributeGroup());
			d.getItem("QKfz").getUnscaledValue("Wert").set(i * 100);
			_a.sendData(new ResultData(mq, dd, i * 60000L, d));
		}
		ArchiveTimeSpecification zeit = new ArchiveTimeSpecification(TimingType.DATA_TIME, false, 60000L, 120000L);
		ArchiveDataQueryResult q = _b.getArchive().request(ArchiveQueryPriority.LOW, List.of(new ArchiveDataSpecification(zeit, new ArchiveDataKindCombination(ArchiveDataKind.ONLINE), ArchiveOrder.BY_DATA_TIME, ArchiveRequestOption.NORMAL, dd(_b, "atg.verkehrsDatenKurzZeitMq", "asp.analyse"), _b.getDataModel().getObject("mq.a8.2"))));
		assertTrue(q.isRequestSuccessful());
		ArchiveDataStream s = q.getStreams()[0];
		assertEquals(100, s.take().getData().getItem("QKfz").getUnscaledValue("Wert").intValue());
		assertEquals(200, s.take().getData().getItem("QKfz").getUnscaledValue("Wert").intValue());
		assertNull(s.take());
	}

	@Test
	public void dynamischeObjekteUndMengen() throws Exception {
		BlockingQueue<DynamicObject> erzeugt = new LinkedBlockingQueue<>();
		BlockingQueue<DynamicObject> ungueltig = new LinkedBlockingQueue<>();
		DynamicObjectType typB = (DynamicObjectType)_b.getDataModel().getType("typ.simulation");
		typB.addObjectCreationListener(erzeugt::add);
		ConfigurationArea bereich = _a.getDataModel().getConfigurationArea("kb.standIn");
		DynamicObjectType typ = (DynamicObjectType)_a.getDataModel().getType("typ.simulation");
		DynamicObject sim = bereich.createDynamicObject(typ, "simulation.1", "Simulation 1");
		DynamicObject beiB = erzeugt.poll(10, TimeUnit.SECONDS);
		assertEquals("simulation.1", beiB.getPid());
		beiB.addListenerForInvalidation(ungueltig::add);
		assertEquals(beiB, _b.getDataModel().getObject("simulation.1"));
		try {
			bereich.createDynamicObject(typ, "simulation.1", "doppelt");
			fail("Pid doppelt vergeben");
		}
		catch(ConfigurationChangeException e) {
			// expected
		}
		sim.invalidate();
		assertEquals(beiB, ungueltig.poll(10, TimeUnit.SECONDS));
		assertFalse(beiB.isValid());
		// a mutable set changed by one client: the other one's listener is told
		BlockingQueue<SystemObject> hinzu = new LinkedBlockingQueue<>();
		((ConfigurationObject)_b.getDataModel().getObject("netz.aldenor")).getMutableSet("Baustellen").addChangeListener((menge, plus, minus) -> hinzu.addAll(List.of(plus)));
		DynamicObject baustelle = bereich.createDynamicObject((DynamicObjectType)_a.getDataModel().getType("typ.baustelle"), "", "Baustelle km 13");
		((ConfigurationObject)_a.getDataModel().getObject("netz.aldenor")).getMutableSet("Baustellen").add(baustelle);
		assertEquals("Baustelle km 13", hinzu.poll(10, TimeUnit.SECONDS).getName());
		try {
			((ConfigurationObject)_a.getDataModel().getObject("netz.aldenor")).getMutableSet("Baustellen").add(sim);
			fail("Objekt eines fremden Typs in der Menge");
		}
		catch(ConfigurationChangeException e) {
			// expected
		}
		// a set changed by one client is seen by the other
		ObjectSet strassen = ((ConfigurationObject)_a.getDataModel().getObject("netz.aldenor")).getObjectSet("Strassen");
		ConfigurationObject b27 = bereich.createConfigurationObject((ConfigurationObjectType)_a.getDataModel().getType("typ.strasse"), "strasse.b27", "B27", null);
		strassen.add(b27);
		assertTrue(((ConfigurationObject)_b.getDataModel().getObject("netz.aldenor")).getObjectSet("Strassen").getElements().contains(_b.getDataModel().getObject("strasse.b27")));
	}

	@Test
	public void neueObjekteGehoerenZurNaechstenVersion() throws Exception {
		ConfigurationArea bereich = _a.getDataModel().getConfigurationArea("kb.standIn");
		ConfigurationObject kv = (ConfigurationObject)_a.getDataModel().getObject("kv.aldenor");
		assertTrue(bereich.getObjects(null, null).contains(kv));
		assertTrue(bereich.getNewObjects().isEmpty());
		assertTrue(kv.getValidSince() <= bereich.getActiveVersion());
		ConfigurationObject b27 = bereich.createConfigurationObject((ConfigurationObjectType)_a.getDataModel().getType("typ.strasse"), "strasse.b27", "B27", null);
		assertEquals(List.of(b27), List.copyOf(bereich.getNewObjects()));
		assertTrue(b27.getValidSince() > bereich.getActiveVersion());
	}

	@Test
	public void falschesPasswortWirdAbgewiesen() throws Exception {
		assertFalse("Passwörter gehen nicht an die Clients", ((Modell)_a.getDataModel())._passwoerter.containsValue("geheim"));
		try {
			verbinde("Tester", "falsch");
			fail("Anmeldung mit falschem Passwort");
		}
		catch(InconsistentLoginException e) {
			assertTrue(e.getMessage().contains("Passwort"));
		}
		try {
			verbinde("Niemand", "geheim");
			fail("Anmeldung eines unbekannten Benutzers");
		}
		catch(InconsistentLoginException e) {
			// expected
		}
	}
}
