/* Tests of the function libraries stand-in (stubs/) against a running DaV stand-in. */
package de.aldenor.sys.funclib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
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
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.geolib.WGS84Polygon;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.attribute.AttJaNein;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.Eak;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.objekte.VersandModulExterneMeldungen;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdEmailVersandAuftrag;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.GesamtStrasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute.AtlInformationsMeldungsAnteil;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.parameter.PdMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AtlRdsNachrichtenDaten;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsNachrichtenKlasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.parameter.PdRdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.RdsMeldungenCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungWrapper;
import de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungenChangedListener;
import de.aldenor.sys.funclib.bitctrl.modell.util.geolib.WGS84Util;
import de.aldenor.sys.funclib.dataSerializer.Deserializer;
import de.aldenor.sys.funclib.dataSerializer.NoSuchVersionException;
import de.aldenor.sys.funclib.dataSerializer.SerializingFactory;
import de.aldenor.sys.funclib.vewdynobj.VerwaltungDynObj;

public class FunclibStandInTest {
	private DavStandIn _server;
	private final List<ClientDavInterface> _verbindungen = new ArrayList<>();

	private DefaultObjektFactory factory() throws Exception {
		final ClientDavConnection c = new ClientDavConnection(
				new ClientDavParameters(new String[] { "-datenverteiler=127.0.0.1:" + _server.getPort() }));
		c.connect();
		c.login("Tester", "geheim");
		_verbindungen.add(c);
		final DefaultObjektFactory f = new DefaultObjektFactory();
		f.setDav(c);
		return f;
	}

	@Before
	public void starte() throws Exception {
		_server = DavStandIn.start(0);
	}

	@After
	public void stoppe() {
		for (final ClientDavInterface c : _verbindungen) {
			c.disconnect(false, "");
		}
		_server.stop();
	}

	/** Takes events until one with data comes. */
	private static <D> D naechsteDaten(final BlockingQueue<DatensatzUpdateEvent> q, final Class<D> klasse) throws InterruptedException {
		while (true) {
			final DatensatzUpdateEvent e = q.poll(10, TimeUnit.SECONDS);
			assertNotNull("kein Datensatz angekommen", e);
			if (e.getDatum().dContainsDaten()) {
				return klasse.cast(e.getDatum());
			}
		}
	}

	@Test
	public void typisiertesObjektTraegtSeineKonfigurationsdaten() throws Exception {
		final SystemObjekt o = factory().getModellobjekt("ass.a8.nordMitte");
		assertTrue(o instanceof AeusseresStrassenSegment);
		assertEquals(4000, ((AeusseresStrassenSegment) o).getKdStrassenSegment().getDatum().getLaenge().doubleValue(), 0.001);
		assertEquals(4000, ((AeusseresStrassenSegment) o).getKdLinie().getDatum().getLaenge().doubleValue(), 0.001);
		final Eak eak = (Eak) o.getObjektFactory().getModellobjekt("eak.aldenor.1");
		assertEquals(4, eak.getDe().size());
		assertEquals(AttJaNein.ZUSTAND_0_NEIN, eak.getDe().get(0).getKdDe().getDatum().getCluster());
	}

	@Test
	public void onlineDatenErreichenDenListenerEinesAnderenClients() throws Exception {
		final VersandModulExterneMeldungen empfaenger = (VersandModulExterneMeldungen) factory().getModellobjekt("versandModul.aldenor");
		final BlockingQueue<DatensatzUpdateEvent> q = new LinkedBlockingQueue<>();
		empfaenger.getOdEmailVersandAuftrag().addUpdateListener(OdEmailVersandAuftrag.Aspekte.Auftrag, q::add);

		final VersandModulExterneMeldungen sender = (VersandModulExterneMeldungen) factory().getModellobjekt("versandModul.aldenor");
		final OdEmailVersandAuftrag.Daten d = sender.getOdEmailVersandAuftrag().createDatum();
		d.setEmpfaenger(List.of("leitstelle@aldenor.example"));
		d.getCCEmpfaenger().add("archiv@aldenor.example");
		d.setBetreff("Stau A8");
		d.getMeldungsID().setLaufendeNummer(7L);
		sender.getOdEmailVersandAuftrag().sendeDatum(OdEmailVersandAuftrag.Aspekte.Auftrag, d);

		final OdEmailVersandAuftrag.Daten an = naechsteDaten(q, OdEmailVersandAuftrag.Daten.class);
		assertEquals(List.of("leitstelle@aldenor.example"), an.getEmpfaenger());
		assertEquals(List.of("archiv@aldenor.example"), an.getCCEmpfaenger());
		assertEquals("Stau A8", an.getBetreff());
		assertEquals(Long.valueOf(7), an.getMeldungsID().getLaufendeNummer());
		assertEquals(empfaenger, an.dGetDatensatz().getSystemObjekt());
	}

	@Test
	public void parameterKommtUeberParameterSollZurueck() throws Exception {
		final DefaultObjektFactory f = factory();
		final Meldung m = f.createDynamischesObjekt(Meldung.class, "Testmeldung", "meldung.test");
		final BlockingQueue<DatensatzUpdateEvent> q = new LinkedBlockingQueue<>();
		m.getPdMeldung().addUpdateListener(q::add);

		final PdMeldung.Daten d = m.getPdMeldung().createDatum();
		d.setErgaenzungstext("Stau ab AK Aldenor");
		d.setWichtigkeit(3L);
		final AtlInformationsMeldungsAnteil anteil = new AtlInformationsMeldungsAnteil();
		anteil.getUrlasser().setUrsache("Unfall");
		d.getInformationsMeldungsAnteil().add(anteil);
		m.getPdMeldung().sendeDatum(d);

		final PdMeldung.Daten soll = naechsteDaten(q, PdMeldung.Daten.class);
		assertEquals("Stau ab AK Aldenor", soll.getErgaenzungstext());
		assertEquals(Long.valueOf(3), soll.getWichtigkeit());
		assertEquals(1, soll.getInformationsMeldungsAnteil().size());
		assertEquals("Unfall", soll.getInformationsMeldungsAnteil().get(0).getUrlasser().getUrsache());
	}

	@Test
	public void netzCacheListetDieStrassenDesNetzes() throws Exception {
		final DefaultObjektFactory f = factory();
		final NetzCache cache = new NetzCache(f, "netz.aldenor");
		assertFalse(cache.isInitialisiert());
		cache.reInit();
		assertTrue(cache.isInitialisiert());
		final Strasse a8 = (Strasse) f.getModellobjekt("strasse.a8");
		assertTrue(cache.getStrassen().contains(a8));
		final List<String> pids = new ArrayList<>();
		for (final StrassenSegment s : cache.getStrassenSegmente(a8)) {
			pids.add(s.getPid());
		}
		assertTrue(pids.containsAll(List.of("ass.a8.nordMitte", "iss.a8.mitte", "ass.a8.mitteSued")));
		final GesamtStrasse g = (GesamtStrasse) f.getModellobjekt("gesamtStrasse.a8");
		assertTrue(cache.getStrassen(g, AttTmcRichtung.ZUSTAND_1_POSITIV).contains(a8));
		assertTrue(cache.getStrassen(g, AttTmcRichtung.ZUSTAND_1N_NEGATIV).isEmpty());
	}

	@Test
	public void wgs84VerbindetUndSchneidetSegmente() throws Exception {
		final DefaultObjektFactory f = factory();
		final List<StrassenSegment> segmente = List.of((StrassenSegment) f.getModellobjekt("ass.a8.nordMitte"),
				(StrassenSegment) f.getModellobjekt("ass.a8.mitteSued"));
		final WGS84Polygon p = WGS84Util.verbinde(segmente);
		assertEquals(3, p.getKoordinaten().size());
		assertEquals(9.46, p.getKoordinaten().get(1).getLaenge(), 1e-6);
		final WGS84Polygon teil = WGS84Util.abschneiden(segmente, 1000, 500);
		assertEquals(p.laenge() - 1000 - (p.laenge() - WGS84Util.verbinde(segmente.subList(0, 1)).laenge() - 500), teil.laenge(), 1);
		try {
			WGS84Util.abschneiden(segmente, 1e9, 0);
			fail("Offset außerhalb des Segments angenommen");
		} catch (final IllegalArgumentException e) {
			// erwartet
		}
	}

	@Test
	public void verwaltungDynObjErzeugtUndLoeschtObjekte() throws Exception {
		final ClientDavInterface dav = factory().getDav();
		final DataModel m = dav.getDataModel();
		final AttributeGroup atg = m.getAttributeGroup("atg.ereignisEigenschaften");
		final VerwaltungDynObj vew = new VerwaltungDynObj(dav, m, null, (DynamicObjectType) m.getType("typ.ereignis"),
				dav.getLocalConfigurationAuthority(), atg, m.getAspect("asp.eigenschaften"));
		final Data d = dav.createData(atg);
		d.getItem("Ereignisbeschreibung").asTextValue().setText("Vollsperrung");
		d.getItem("EreignisTypReferenz").asReferenceValue().setSystemObject(m.getObject("ereignisTyp.baustelle"));
		final DynamicObject o = vew.erzeuge("ereignis.test", "Testereignis", null, new Data[] { d });
		assertNotNull(o);
		assertEquals("Vollsperrung", o.getConfigurationData(atg).getItem("Ereignisbeschreibung").asTextValue().getText());
		assertTrue(vew.loesche("ereignis.test", null));
		assertFalse(o.isValid());
		assertFalse(vew.loesche("gibt.es.nicht", null));
	}

	@Test
	public void deserializerLiestDatensatzUndKenntNurSeineVersion() throws Exception {
		final DataModel m = factory().getDav().getDataModel();
		final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		final DataOutputStream out = new DataOutputStream(bytes);
		out.writeLong(1);
		out.writeLong(8);
		out.writeUTF("Ost");
		final Deserializer d = SerializingFactory.createDeserializer(Deserializer.VERSION, new ByteArrayInputStream(bytes.toByteArray()));
		final Data data = d.readData(m.getAttributeGroup("atg.strasse"), m);
		assertEquals(8, data.getItem("Nummer").asUnscaledValue().longValue());
		assertEquals("Ost", data.getItem("Zusatz").asTextValue().getText());
		try {
			SerializingFactory.createDeserializer(Deserializer.VERSION + 1, new ByteArrayInputStream(new byte[0]));
			fail("unbekannte Version angenommen");
		} catch (final NoSuchVersionException e) {
			// erwartet
		}
	}

	@Test
	public void rdsMeldungenCacheMeldetNeueMeldungen() throws Exception {
		final DefaultObjektFactory f = factory();
		final RdsMeldung m = f.createDynamischesObjekt(RdsMeldung.class, "RDS 1", "rds.test");
		final RdsMeldungenCache cache = new RdsMeldungenCache(f);
		cache.reInit();
		final BlockingQueue<RdsMeldungWrapper> neu = new LinkedBlockingQueue<>();
		cache.addRdsMeldungenChangedListener(new RdsMeldungenChangedListener() {
			@Override
			public void rdsMeldungenAdded(final List<RdsMeldungWrapper> l) { neu.addAll(l); }

			@Override
			public void rdsMeldungenRemoved(final List<RdsMeldungWrapper> l) {
			}

			@Override
			public void rdsMeldungChanged(final RdsMeldungWrapper n, final RdsMeldungWrapper a) { neu.add(n); }
		});
		final PdRdsMeldung.Daten d = m.getPdRdsMeldung().createDatum();
		for (final Object[] t : new Object[][] { { AttRdsNachrichtenKlasse.ZUSTAND_0_STRASSENNUMMER, "A8" },
				{ AttRdsNachrichtenKlasse.ZUSTAND_1_SEGMENT, "Aldenor-Nord" }, { AttRdsNachrichtenKlasse.ZUSTAND_2_INHALT, "Stau" } }) {
			final AtlRdsNachrichtenDaten n = new AtlRdsNachrichtenDaten();
			n.setNachrichtenKlasse((AttRdsNachrichtenKlasse) t[0]);
			n.setNachrichtenText((String) t[1]);
			d.getVersion().getVerkehrsInformationen().getNachrichten().getNachrichtenDaten().add(n);
		}
		d.getVersion().getVerwaltungsInformationen().setVersionsNummer(2L);
		m.getPdRdsMeldung().sendeDatum(PdRdsMeldung.Aspekte.RdsGeneriert, d);

		RdsMeldungWrapper w;
		do { // the messages that the stand-in holds already may arrive first
			w = neu.poll(10, TimeUnit.SECONDS);
		} while (w != null && !m.equals(w.getRdsMeldung()));
		assertNotNull("keine Meldung im Cache angekommen", w);
		assertEquals(m, w.getRdsMeldung());
		assertEquals("Stau", w.getMeldungsText());
		assertEquals("A8 Aldenor-Nord", w.getStrassenText());
		assertEquals(2, w.getVersionsNummer());
		assertTrue(w.isEditierbar());
		assertEquals(w, cache.getRdsMeldungWrapper(m));
	}
}
