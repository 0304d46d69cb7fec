/*
 * Sets up, once per class, an OSGi framework, RDSEditorPlugin, a DavStandIn and one logged-in
 * connection, registering ObjektFactory and Rahmenwerk with Activator; beende undoes this. The
 * first test reads RahmenwerkService's cache and waits for the expected count of each aspect. It
 * then edits rds.a8.2 in RdsMeldungEditor, saves it, and waits for it under RdsSenden and, once
 * GeneratorUtil publishes, under RdsVersendet. The second test runs MeldungenLoeschen on its own
 * connection. It then counts the valid RDSMeldungen of lmst.bw through a fresh connection.
 */
package de.aldenor.buv.plugin.rdseditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.rdseditor.editors.RdsMeldungEditor;
import de.aldenor.buv.plugin.rdseditor.editors.RdsMeldungEditorInput;
import de.aldenor.buv.plugin.rdseditor.internal.RahmenwerkService;
import de.aldenor.buv.plugin.rdseditor.test.MeldungenLoeschen;
import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsListener;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.parameter.PdRdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.RdsMeldungenCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungWrapper;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorSite;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Die RDS-Meldungen der Landesmeldestelle aus dem DaV-Stand-in im Cache des RDS-Editors, das Bearbeiten einer generierten
 * Meldung im Editor, ihr Senden und ihr Weiterreichen als versendet, und das Testprogramm, das eine Meldung der Landesmeldestelle invalidiert.
 */
public class RdsEditorTest {

	/**
	 * Static because both tests share the single setup made in starte.
	 */
	private static Framework framework;
	private static RDSEditorPlugin plugin;
	private static DavStandIn standIn;
	private static ClientDavConnection dav;

	/**
	 * Opens a new, separate connection on each call; standIn must already be running, and the
	 * caller owns the result.
	 */
	private static ClientDavConnection verbinde() throws Exception {
		ClientDavConnection verbindung = new ClientDavConnection(
				new ClientDavParameters(new String[] { "-datenverteiler=127.0.0.1:" + standIn.getPort() }));
		verbindung.connect();
		verbindung.login("Tester", "geheim");
		return verbindung;
	}

	@BeforeClass
	public static void starte() throws Exception {
		// A fresh temporary storage directory keeps runs from sharing a bundle cache.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next()
				.newFramework(Map.of("org.osgi.framework.storage", Files.createTempDirectory("osgi").toString()));
		framework.start();
		plugin = new RDSEditorPlugin();
		plugin.start(framework.getBundleContext());
		// Port 0 lets the server pick a free port, which verbinde reads back.
		standIn = DavStandIn.start(0);
		dav = verbinde();
		DefaultObjektFactory.getInstanz().setDav(dav);
		Activator.setDienst(ObjektFactory.class, DefaultObjektFactory.getInstanz());
		// Always online and ignoring listeners, so the connection state never changes for the
		// plugin.
		Activator.setDienst(Rahmenwerk.class, new Rahmenwerk() {
			public ClientDavInterface getDavVerbindung() {
				return dav;
			}

			public boolean isOnline() {
				return true;
			}

			public SystemObject getBenutzer() {
				return dav.getDataModel().getObject("benutzer.tester");
			}

			public void addDavVerbindungsListener(DavVerbindungsListener p_listener) {
			}

			public void removeDavVerbindungsListener(DavVerbindungsListener p_listener) {
			}
		});
	}

	@AfterClass
	public static void beende() throws Exception {
		// Tears down in the reverse order of starte.
		Activator.setDienst(Rahmenwerk.class, null);
		Activator.setDienst(ObjektFactory.class, null);
		DefaultObjektFactory.getInstanz().setDav(null);
		dav.disconnect(false, "");
		standIn.stop();
		plugin.stop(framework.getBundleContext());
		framework.stop();
	}

	/**
	 * Re-reads the cache on every call, counting the wrappers that have the given aspect.
	 */
	private static long anzahl(RdsMeldungenCache cache, PdRdsMeldung.Aspekte aspekt) {
		return cache.getRdsMeldungenWrapper().stream().filter(w -> w.getAspekt() == aspekt).count();
	}

	/**
	 * Polls up to 100 times at 50 ms, about 5 seconds, and asserts exact equality. Waiting for 1
	 * while 2 are present keeps looping until the timeout and then fails.
	 */
	private static void warte(RdsMeldungenCache cache, PdRdsMeldung.Aspekte aspekt, long anzahl) throws InterruptedException {
		for (int i = 0; i < 100 && anzahl(cache, aspekt) != anzahl; i++) {
			Thread.sleep(50);
		}
		assertEquals(anzahl, anzahl(cache, aspekt));
	}

	@Test
	public void meldungenSendenUndAlsVersendetPublizieren() throws Exception {
		RahmenwerkService service = RahmenwerkService.getService();
		assertTrue(service.isAusfuehrbar());
		assertEquals(3, service.getLandesMeldeStelle().getRDSMeldungen().size());
		RdsMeldungenCache cache = service.getRdsMeldungenCache();
		// Two received and one generated message are expected among the three of the
		// Landesmeldestelle.
		warte(cache, PdRdsMeldung.Aspekte.RdsEmpfangen, 2);
		warte(cache, PdRdsMeldung.Aspekte.RdsGeneriert, 1);
		assertFalse(cache.getRdsMeldungWrapper((RdsMeldung) service.getObjektFactory().getModellobjekt("rds.a8.1")).isEditierbar());
		RdsMeldungWrapper stau = cache.getRdsMeldungWrapper((RdsMeldung) service.getObjektFactory().getModellobjekt("rds.a8.2"));
		assertEquals("Baustelle, rechter Fahrstreifen gesperrt", stau.getMeldungsText());
		assertEquals("A8", stau.getStrassenText());
		assertEquals(AttRdsZustand.ZUSTAND_0_NICHT_VERSANDT, stau.getZustand());
		assertTrue(stau.isEditierbar());

		// im Editor zum Bearbeiten den Zustand aendern und speichern: die Meldung wird unter RdsSenden gesendet
		Shell shell = new Shell(Display.getDefault());
		RdsMeldungEditor editor = new RdsMeldungEditor();
		editor.init((IEditorSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IEditorSite.class },
				(p, m, a) -> null), new RdsMeldungEditorInput(stau, true));
		editor.createPartControl(shell);
		// Takes the shell's last child as the state Combo, so this depends on the order in which
		// createPartControl adds its widgets.
		Combo zustand = (Combo) shell.getChildren()[shell.getChildren().length - 1];
		assertTrue(zustand.isEnabled());
		zustand.select(zustand.indexOf(AttRdsZustand.ZUSTAND_1_VERSANDT.toString()));
		// Combo.select fires no Selection event, so one is sent by hand to let the editor see the
		// change and become dirty.
		zustand.notifyListeners(SWT.Selection, new Event());
		assertTrue(editor.isDirty());
		// doSave gets a null progress monitor.
		editor.doSave(null);
		assertFalse(editor.isDirty());
		shell.dispose();
		warte(cache, PdRdsMeldung.Aspekte.RdsSenden, 1);
		// get() cannot fail here, because warte has just confirmed one RdsSenden wrapper.
		assertEquals(AttRdsZustand.ZUSTAND_1_VERSANDT, cache.getRdsMeldungenWrapper().stream()
				.filter(w -> w.getAspekt() == PdRdsMeldung.Aspekte.RdsSenden).findFirst().get().getZustand());
		GeneratorUtil.publiziereGesendeteMeldungenAlsVersendet();
		warte(cache, PdRdsMeldung.Aspekte.RdsVersendet, 1);
		// keine Testmeldungen in der Landesmeldestelle
		assertTrue(GeneratorUtil.getGenerierteTestRdsMeldungen().isEmpty());
	}

	@Test
	public void meldungenLoeschenInvalidiertDieErsteGueltige() throws Exception {
		ConfigurationObject lms = (ConfigurationObject) dav.getDataModel().getObject("lmst.bw");
		// Counts only valid members of the mutable set, so invalidated messages that stay in the
		// set are not counted.
		long vorher = lms.getMutableSet("RDSMeldungen").getElements().stream().filter(SystemObject::isValid).count();
		// MeldungenLoeschen gets a connection of its own, separate from the shared dav.
		new MeldungenLoeschen().initialize(verbinde());
		// A new connection reads the set through a data model created after the change.
		ClientDavConnection neu = verbinde();
		ConfigurationObject lmsNeu = (ConfigurationObject) neu.getDataModel().getObject("lmst.bw");
		assertEquals(vorher - 1, lmsNeu.getMutableSet("RDSMeldungen").getElements().stream().filter(SystemObject::isValid).count());
		// Only this connection is closed here; dav closes in beende.
		neu.disconnect(false, "");
	}
}
