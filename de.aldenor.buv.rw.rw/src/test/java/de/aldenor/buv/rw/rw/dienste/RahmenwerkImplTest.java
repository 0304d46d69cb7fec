/*
 * Starts an OSGi framework and starts the activators of this plug-in and of the base library
 * against its bundle context. It then connects to a DavStandIn and registers the services through
 * RahmenwerkImpl.anmelden, all once for the class. The tests fetch those services the way a
 * plug-in does, through the static accessors of the base library activator. They also write and
 * read back a network-wide setting, and store settings for a chosen user or location through
 * EinstellungenWaehler. All tests share the connection held by DaVVerbindung.getInstanz(), so a
 * test that drops it must restore it.
 */
package de.aldenor.buv.rw.rw.dienste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigung;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungLocation;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungOwnerType;
import de.aldenor.buv.rw.basislib.einstellungen.Einstellungen;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenSpeicher;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler.EinstellungsArt;
import de.aldenor.buv.rw.basislib.einstellungen.dialog.DialogBenutzerWaehler;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsAdresse;
import de.aldenor.buv.rw.basislib.einstellungen.SpeicherKey;
import de.aldenor.buv.rw.basislib.einstellungen.TextEinstellungsFactory;
import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.buv.rw.rw.Activator;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.einstellungen.EinstellungenImpl;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Was die Plug-ins nach der Anmeldung vom Rahmenwerk bekommen, gegen den DaV-Stand-in: die über
 * {@link RahmenwerkImpl#anmelden} angemeldeten Dienste, so wie sie der RahmenwerkService eines Plug-ins über den
 * Aktivator der Basisbibliothek holt, und eine netzweite Einstellung, die über den Stand-in gespeichert und von neuen
 * Einstellungen wieder gelesen wird, auch wie der Menüleisteneditor sie für einen gewählten Benutzer sichert.
 */
public class RahmenwerkImplTest {

	private static Framework _framework;

	private static Activator _rw;

	private static de.aldenor.buv.rw.basislib.Activator _basislib;

	private static DavStandIn _standIn;

	private static RahmenwerkImpl _rahmenwerk;

	@BeforeClass
	public static void starte() throws Exception {
		Map<String, String> konfiguration = new HashMap<String, String>();
		konfiguration.put("org.osgi.framework.storage", Files.createTempDirectory("osgi").toString());
		// The first FrameworkFactory found on the class path creates the framework. Its bundle
		// context goes to both activators, which are started directly instead of being installed
		// as bundles.
		_framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(konfiguration);
		_framework.start();
		_rw = new Activator();
		_rw.start(_framework.getBundleContext());
		_basislib = new de.aldenor.buv.rw.basislib.Activator();
		_basislib.start(_framework.getBundleContext());
		// The DavStandIn must be running before verbinde because the login needs its port.
		// anmelden comes last because it is handed the already connected DaVVerbindung.
		_standIn = DavStandIn.start(0);
		verbinde();
		_rahmenwerk = RahmenwerkImpl.anmelden(_framework.getBundleContext(), DaVVerbindung.getInstanz());
	}

	private static void verbinde() {
		// holeBenutzerDaVVerbindung has to succeed before baueVerbindungMitDaVAuf. Both are
		// asserted, so a failed connection ends setup at that point.
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
	}

	@AfterClass
	public static void beende() throws Exception {
		// Teardown reverses setup: connection, then server, then the two activators in the
		// opposite order of their start, then the framework.
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
		_basislib.stop(_framework.getBundleContext());
		_rw.stop(_framework.getBundleContext());
		_framework.stop();
	}

	@Test
	public void dienstePerAnmeldungErreichbar() throws Exception {
		Rahmenwerk dienst = de.aldenor.buv.rw.basislib.Activator.getRahmenwerk();
		// The base library activator hands out the very instance that anmelden returned.
		assertSame(_rahmenwerk, dienst);
		assertTrue(dienst.isOnline());
		assertEquals("benutzer.tester", dienst.getBenutzer().getPid());
		ObjektFactory factory = de.aldenor.buv.rw.basislib.Activator.getDienst(ObjektFactory.class);
		// The ObjektFactory works on the same connection as the Rahmenwerk and resolves the test
		// user's pid to its model object.
		assertSame(dienst.getDavVerbindung(), factory.getDav());
		assertEquals("Tester", factory.getModellobjekt("benutzer.tester").getName());
		assertNotNull(de.aldenor.buv.rw.basislib.Activator.getDienst(Einstellungen.class));
		assertSame(OberflaechenBerechtigung.getInstanz(), de.aldenor.buv.rw.basislib.Activator.getDienst(OberflaechenBerechtigung.class));
		CacheService cache = de.aldenor.buv.rw.basislib.Activator.getDienst(CacheService.class);
		assertSame(factory, cache.getObjektFactory());
		assertNotNull(cache.getDefaultNetzPid());
		// Factory und CacheService folgen der Verbindung
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		// With the connection dropped, the factory reports itself unconnected and no CacheService
		// can be looked up.
		assertFalse(factory.isVerbunden());
		assertNull(de.aldenor.buv.rw.basislib.Activator.getDienst(CacheService.class));
		// Reconnecting restores the shared connection the other tests rely on. The factory again
		// uses the Rahmenwerk's connection, and the CacheService is available again.
		verbinde();
		assertSame(dienst.getDavVerbindung(), factory.getDav());
		assertNotNull(de.aldenor.buv.rw.basislib.Activator.getDienst(CacheService.class));
	}

	@Test
	public void netzweiteEinstellungUeberDenStandIn() throws Exception {
		// A separate RahmenwerkImpl is built on the shared connection instead of using the
		// registered one.
		RahmenwerkImpl rw = new RahmenwerkImpl(DaVVerbindung.getInstanz());
		SpeicherKey key = new SpeicherKey(EinstellungOwnerType.BENUTZER, EinstellungLocation.NETZWERKWEIT, "benutzer.tester");
		EinstellungsAdresse a = new EinstellungsAdresse(TextEinstellungsFactory.TYP, "test.netzweit", key);
		// The value holds markup characters and umlauts, so the round trip also covers escaping
		// and character encoding inside the XML parameter text.
		new EinstellungenImpl(rw).setValue(a, "Wert <netzweit> äöü", null);
		// der Parameter liegt im Stand-in am Benutzer ...
		ClientDavInterface dav = rw.getDavVerbindung();
		DataDescription soll = new DataDescription(dav.getDataModel().getAttributeGroup("atg.rahmenwerkEinstellungen"),
				dav.getDataModel().getAspect("asp.parameterSoll"));
		// Reads the user object's parameterSoll data set directly with a timeout of 5000 and
		// expects its XML text to contain a parameter element with the setting's id.
		ResultData rd = dav.getData(dav.getDataModel().getObject("benutzer.tester"), soll, 5000);
		assertTrue(rd.getData().getTextValue("Einstellungen").getText().contains("<parameter id=\"test.netzweit\">"));
		// ... und neue Einstellungen lesen ihn von dort
		assertEquals("Wert <netzweit> äöü", new EinstellungenImpl(rw).getValue(a));
	}

	@Test
	public void menuStrukturFuerGewaehltenBenutzerNetzweit() {
		// Both accounts must be known to the user chooser, while an unknown name yields no store.
		assertTrue(DialogBenutzerWaehler.getBenutzerNamen().containsAll(Arrays.asList("Tester", "Admin")));
		EinstellungenWaehler waehler = EinstellungenWaehler.getInstanz();
		assertNull(waehler.getEinstellungenSpeicherBenzutzerBestimmtNetzweit("Unbekannt"));
		EinstellungenSpeicher esp = waehler.getEinstellungenSpeicherBenzutzerBestimmtNetzweit("Admin");
		// Removing the parameter first lets the add start from a known state, whatever an earlier
		// run left behind.
		esp.loescheParameter("xmlStrukturMenuleiste");
		assertTrue(esp.hinzufuegenParameter("xmlStrukturMenuleiste", "<menuleiste><menu id=\"1\"/></menuleiste>"));
		assertTrue(waehler.sichereEinstellungenSpeicherBenutzerBestimmtNetzweit("Admin", esp));
		// The store is saved under the name Admin but fetched back by the pid benutzer.admin, so
		// the lookup accepts both forms.
		assertEquals("<menuleiste><menu id=\"1\"/></menuleiste>",
				waehler.getEinstellungenSpeicherBenzutzerBestimmtNetzweit("benutzer.admin").getParameter("xmlStrukturMenuleiste"));
	}

	@Test
	public void einstellungAmGewaehltenAblageort() {
		EinstellungenWaehler waehler = EinstellungenWaehler.getInstanz();
		EinstellungenSpeicher esp = waehler.getEinstellungen(EinstellungsArt.benutzerLokal);
		esp.loescheParameter("test.ablageort");
		assertTrue(esp.hinzufuegenParameter("test.ablageort", "lokal beim Tester"));
		assertTrue(waehler.sichereSpeicherBenutzerLokal());
		// der lokale Speicher des angemeldeten Benutzers, nicht der allgemeine
		assertEquals("lokal beim Tester", waehler.getEinstellungenSpeicherBenutzerBestimmtLokal("Tester").getParameter("test.ablageort"));
		// The key is absent from the general local store, so the value went only to the logged-in
		// user's store.
		assertNull(waehler.getEinstellungen(EinstellungsArt.allgemeinLokal).getParameter("test.ablageort"));
	}
}
