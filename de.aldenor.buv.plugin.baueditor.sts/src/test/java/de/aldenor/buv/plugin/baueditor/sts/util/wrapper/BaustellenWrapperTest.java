package de.aldenor.buv.plugin.baueditor.sts.util.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.Activator;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dienste.RahmenwerkImpl;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.DynamicObject;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttStatusBaustelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Baustelle;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Eine Baustelle des DaV-Stand-ins, wie sie die Anlagendarstellung und der Baustelleneditor über ihren Wrapper sehen:
 * Richtung und Betriebskilometer aus den Straßensegmenten ihrer Situationseigenschaften, Status aus den
 * Baustelleneigenschaften; ohne Situationseigenschaften kein Streckenabschnitt.
 */
public class BaustellenWrapperTest {

	private static Framework _framework;

	private static Activator _rw;

	private static de.aldenor.buv.rw.basislib.Activator _basislib;

	private static DavStandIn _standIn;

	private static RahmenwerkImpl _rahmenwerk;

	@BeforeClass
	public static void starte() throws Exception {
		final Map<String, String> konfiguration = new HashMap<String, String>();
		// A fresh temporary directory as bundle storage means every run starts with an empty
		// framework cache.
		konfiguration.put("org.osgi.framework.storage", Files.createTempDirectory("osgi").toString());
		// The first FrameworkFactory found on the class path is used. With none, next() throws and
		// the setup fails.
		_framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(konfiguration);
		_framework.start();
		_rw = new Activator();
		_rw.start(_framework.getBundleContext());
		_basislib = new de.aldenor.buv.rw.basislib.Activator();
		_basislib.start(_framework.getBundleContext());
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		// assertTrue makes the setup fail when the connection cannot be obtained or built.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		// The RahmenwerkImpl is kept so that beende can remove it as a listener of the connection.
		_rahmenwerk = RahmenwerkImpl.anmelden(_framework.getBundleContext(), DaVVerbindung.getInstanz());
	}

	@AfterClass
	public static void beende() throws Exception {
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		DaVVerbindung.getInstanz().entferneZuhoerer(_rahmenwerk);
		_standIn.stop();
		_basislib.stop(_framework.getBundleContext());
		_rw.stop(_framework.getBundleContext());
		_framework.stop();
	}

	@Test
	public void baustelleAufDerA8() throws Exception {
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		final DataModel m = dav.getDataModel();
		// A dynamic object of type typ.baustelle is created. Its name "Baustelle Test" is what
		// getName must return at the end.
		final DynamicObject obj = m.getConfigurationAuthority().getConfigurationArea().createDynamicObject(
				(DynamicObjectType) m.getType("typ.baustelle"), "baustelle.test", "Baustelle Test");
		final Baustelle leer = (Baustelle) DefaultObjektFactory.getInstanz().getModellobjekt(obj);
		// Before any properties are sent, the wrapper yields no road section.
		assertNull(new BaustellenWrapper(leer).getStreckenAbschnitt());

		final Data d = dav.createData(m.getAttributeGroup("atg.situationsEigenschaften"));
		d.getTimeValue("StartZeit").setMillis(1000000);
		// Times are in milliseconds: 3600000 ms is one hour, and getDauer must return it
		// unchanged.
		d.getTimeValue("Dauer").setMillis(3600000);
		d.getReferenceArray("StraßenSegment").setLength(1);
		// One segment reference is the source of direction and kilometres asserted below.
		d.getReferenceArray("StraßenSegment").getReferenceValue(0).setSystemObject(m.getObject("ass.a8.mitteSued"));
		// Offsets 150 and 800 lead to the asserted 4.15 and 4.8 km. Both differ by 0.65 km, which
		// is (800 − 150) / 1000, so the offsets count in metres.
		d.getScaledValue("StartOffset").set(150);
		d.getScaledValue("EndOffset").set(800);
		sende(dav, obj, "atg.situationsEigenschaften", d);
		final Data e = dav.createData(m.getAttributeGroup("atg.baustellenEigenschaften"));
		e.getTextValue("Status").setText("aktiv");
		e.getTextValue("Veranlasser").setText("vrz extern");
		sende(dav, obj, "atg.baustellenEigenschaften", e);
		// The pause gives the sent data time to reach the object before the wrapper reads it.
		Thread.sleep(300);

		// A new wrapper is built over the same model object, now that its data has been sent.
		final BaustellenWrapper w = new BaustellenWrapper(leer);
		assertEquals(AttTmcRichtung.ZUSTAND_1_POSITIV, w.getRichtung());
		assertEquals(4.15, w.getStreckenAbschnitt().getStartBetriebsKilometer(), 1e-9);
		assertEquals(4.8, w.getStreckenAbschnitt().getEndBetriebsKilometer(), 1e-9);
		assertEquals(Long.valueOf(3600000), w.getDauer());
		// The status text "aktiv" must map to ZUSTAND_1_AKTIV.
		assertEquals(AttStatusBaustelle.ZUSTAND_1_AKTIV, w.getStatus());
		assertEquals("Baustelle Test", w.getName());
	}

	/**
	 * Sends one data record under the aspect asp.parameterVorgabe, timestamped with the
	 * connection's time. Each call subscribes a new sender first. Its callbacks do nothing, and
	 * isRequestSupported returns false, so no send control is asked for.
	 */
	private static void sende(final ClientDavInterface dav, final SystemObject obj, final String atg, final Data data)
			throws Exception {
		final DataDescription dd = new DataDescription(dav.getDataModel().getAttributeGroup(atg),
				dav.getDataModel().getAspect("asp.parameterVorgabe"));
		dav.subscribeSender(new ClientSenderInterface() {
			@Override
			public void dataRequest(final SystemObject object, final DataDescription dataDescription, final byte state) {
			}

			@Override
			public boolean isRequestSupported(final SystemObject object, final DataDescription dataDescription) {
				return false;
			}
		}, obj, dd, SenderRole.sender());
		dav.sendData(new ResultData(obj, dd, dav.getTime(), data));
	}
}
