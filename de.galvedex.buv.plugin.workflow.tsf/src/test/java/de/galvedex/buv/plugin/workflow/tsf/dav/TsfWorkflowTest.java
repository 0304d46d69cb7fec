/*
 * Integration tests of the TSF workflow against a DavStandIn server. Setup connects the
 * framework's DaV connection and a second connection acting as data source, whose sende publishes
 * data for ABSCHNITT_1. Tests register a queue as listener on a GUI model, send data, then use
 * warte to wait for the matching property event and check the converted model object. Further
 * tests read the control overview table, the sections of an area, and the connection the Test
 * class builds from system properties. All tests share the one server and both connections, which
 * are closed after the last test.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import static org.junit.Assert.assertEquals;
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
import de.galvedex.buv.plugin.workflow.tsf.dlg.ViewUebersichtSteuerung;

import java.beans.PropertyChangeEvent;
import java.lang.reflect.Field;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.internal.Workbench;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import sun.misc.Unsafe;

/**
 * Der TSF-Workflow gegen den DaV-Stand-in: Befehle und Diagnosedaten der Abschnitte, die eine Quelle sendet, kommen in
 * die GUI-Modelle; die Übersicht der Steuerung zeigt die Zustände der Abschnitte; ein Bereich liefert seine Abschnitte;
 * das Testprogramm verbindet sich über seine Einstellungen.
 */
public class TsfWorkflowTest {

	private static final String ABSCHNITT_1 = "bw.uz.A8.sba_stgt.tsf.abschnitt1.W";

	private static DavStandIn _standIn;

	private static ClientDavConnection _quelle;

	@BeforeClass
	public static void starte() throws Exception {
		// Started with port argument 0; both connections read the port actually used back with
		// getPort.
		_standIn = DavStandIn.start(0);
		// The logged-in user and address must be registered before the framework connection is
		// fetched and built, and both calls must report success.
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		// Second, independent connection, used only by sende to publish data.
		_quelle = new ClientDavConnection();
		_quelle.getClientDavParameters().setDavCommunicationAddress("127.0.0.1");
		_quelle.getClientDavParameters().setDavCommunicationSubAddress(_standIn.getPort());
		_quelle.connect();
		_quelle.login("Tester", "geheim");
	}

	@AfterClass
	public static void beende() {
		// Closed in reverse order of setup, server last.
		_quelle.disconnect(false, null);
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	/**
	 * Registers the source connection as source sender for ABSCHNITT_1 under the given attribute
	 * group and aspect, then sends the data stamped with the current time. The sender callbacks do
	 * nothing and support no requests, and the data is returned unchanged.
	 */
	private static Data sende(String atg, String asp, Data daten) throws Exception {
		DataModel modell = _quelle.getDataModel();
		SystemObject abschnitt = modell.getObject(ABSCHNITT_1);
		DataDescription dd = new DataDescription(modell.getAttributeGroup(atg), modell.getAspect(asp));
		_quelle.subscribeSender(new ClientSenderInterface() {
			public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {
			}

			public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
				return false;
			}
		}, abschnitt, dd, SenderRole.source());
		_quelle.sendData(new ResultData(abschnitt, dd, System.currentTimeMillis(), daten));
		return daten;
	}

	/**
	 * Polls events until one with the given property name arrives, skipping all others; each poll
	 * waits up to 5 seconds, and a poll that times out ends the loop with null.
	 */
	private static PropertyChangeEvent warte(BlockingQueue<PropertyChangeEvent> ereignisse, String name) throws InterruptedException {
		PropertyChangeEvent e;
		do {
			e = ereignisse.poll(5, TimeUnit.SECONDS);
		}
		while(e != null && !name.equals(e.getPropertyName()));
		return e;
	}

	@Test
	public void befehlDesAbschnittsKommtInsModell() throws Exception {
		BlockingQueue<PropertyChangeEvent> ereignisse = new ArrayBlockingQueue<PropertyChangeEvent>(10);
		DaVKomTSFAbschnittBefehl.getInstance().getModel().addListener(ereignisse::add);
		Data befehl = _quelle.createData(_quelle.getDataModel().getAttributeGroup(Defs.ATG_TSF_ABSCHNITT_BEFEHL));
		// The id asserted below is the part of this text before '#'.
		befehl.getTextValue("ID").setText("leitstelle#12.12.2026 10:00:00");
		befehl.getUnscaledValue("Aktion").set(E_TSFBefehl.Freigabe.getWert());
		befehl.getUnscaledValue("Zustand").set(E_TSFProgrammZustand.Geschaltet.getWert());
		sende(Defs.ATG_TSF_ABSCHNITT_BEFEHL, Defs.ASP_TSF_ZUSTAND, befehl);

		PropertyChangeEvent e = warte(ereignisse, GUIModelTSFAbschnittBefehl.PROP_ADDED);
		GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung neu = (GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung)e.getNewValue();
		assertEquals(Defs.ASP_TSF_ZUSTAND, neu.getPidAsp());
		assertEquals(ABSCHNITT_1, neu.getAbschnittBefehl().getSo().getPid());
		assertEquals("leitstelle", neu.getAbschnittBefehl().getId());
		assertEquals(E_TSFBefehl.Freigabe, neu.getAbschnittBefehl().getAktion());
		assertEquals(E_TSFProgrammZustand.Geschaltet, neu.getAbschnittBefehl().getZustand());
	}

	@Test
	public void diagnoseDatenDesAbschnittsMitIhrenMessquerschnitten() throws Exception {
		BlockingQueue<PropertyChangeEvent> ereignisse = new ArrayBlockingQueue<PropertyChangeEvent>(10);
		DaVKomTSFAbschnittDiagnoseDaten.getInstance().getModel().addListener(ereignisse::add);
		Data diagnose = _quelle.createData(_quelle.getDataModel().getAttributeGroup(Defs.ATG_TSF_ABSCHNITT_DIAGNOSE_DATEN));
		// The unscaled 1 set here is expected to come back as true from getZeitbereichFreigabe.
		diagnose.getUnscaledValue("ZeitbereichFreigabe").set(1);
		diagnose.getUnscaledValue("PrioZeitbereichFreigabe").set(3);
		diagnose.getArray("MessQuerschnitte").setLength(1);
		Data mq = diagnose.getArray("MessQuerschnitte").getItem(0);
		mq.getReferenceValue("MessQuerschnitt").setSystemObject(_quelle.getDataModel().getObject("mq.a8.1"));
		mq.getItem("Werte").getUnscaledValue("QB").set(2400);
		sende(Defs.ATG_TSF_ABSCHNITT_DIAGNOSE_DATEN, Defs.ASP_ANALYSE, diagnose);

		M_TSFAbschnittDiagnoseDaten daten;
		// die Diagnosedaten des Stand-ins (der erste Datensatz) können vor den gesendeten kommen
		do {
			daten = (M_TSFAbschnittDiagnoseDaten)warte(ereignisse, GUIModelTSFAbschnittDiagnoseDaten.PROP_ADD).getNewValue();
		}
		while(!Long.valueOf(3).equals(daten.getPrioZeitbereichFreigabe()));
		assertEquals(ABSCHNITT_1, daten.getSo().getPid());
		assertTrue(daten.getZeitbereichFreigabe());
		assertEquals(Long.valueOf(3), daten.getPrioZeitbereichFreigabe());
		assertEquals("mq.a8.1", daten.getDiagnoseDaten()[0].getMessQuerschnitt().getPid());
		assertEquals(Long.valueOf(2400), daten.getDiagnoseDaten()[0].getWerte().getQb());
	}

	@Test
	public void uebersichtSteuerungZeigtDieZustaendeDesAbschnitts() throws Exception {
		final Display display = Display.getDefault();
		// die Übersicht zeigt über die Anzeige der Workbench an; hier eine ohne Fenster, die nur diese liefert
		final Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
		unsafe.setAccessible(true);
		final Workbench workbench = (Workbench)((Unsafe)unsafe.get(null)).allocateInstance(Workbench.class);
		final Field anzeige = Workbench.class.getDeclaredField("display");
		anzeige.setAccessible(true);
		anzeige.set(workbench, display);
		final Field instanz = Workbench.class.getDeclaredField("instance");
		instanz.setAccessible(true);
		instanz.set(null, workbench);
		final Shell shell = new Shell(display);
		try {
			long ende = System.currentTimeMillis() + 5000;
			// Waits up to 5 seconds until the control model holds at least two states for the
			// section, since they arrive asynchronously.
			while(System.currentTimeMillis() < ende
					&& DaVKomTSFSteuerung.getInstance().getModelVorgabe().getZustandSteuerungSammlung(ABSCHNITT_1).getZustaendeSteuerung().length < 2) {
				Thread.sleep(20);
			}
			// Built directly into a shell, without a workbench site.
			new ViewUebersichtSteuerung().createPartControl(shell);
			final Table tabelle = finde(shell);
			ende = System.currentTimeMillis() + 5000;
			// Runs the SWT event loop so that posted table updates are applied, sleeping 20 ms
			// when no event is pending, until two rows appear or 5 seconds pass.
			while(System.currentTimeMillis() < ende && tabelle.getItemCount() < 2) {
				if(!display.readAndDispatch()) Thread.sleep(20);
			}
			assertEquals(2, tabelle.getItemCount());
		}
		finally {
			shell.dispose();
			// Clears the static instance so that later code does not see the partial workbench.
			instanz.set(null, null);
		}
	}

	/**
	 * Depth-first search that returns the first Table among the children and their nested
	 * composites, or null if there is none.
	 */
	private static Table finde(final Composite c) {
		for(Control k : c.getChildren()) {
			final Table t = k instanceof Table ? (Table)k : k instanceof Composite ? finde((Composite)k) : null;
			if(t != null) return t;
		}
		return null;
	}

	@Test
	public void bereichLiefertSeineAbschnitte() {
		SystemObject[] abschnitte = DaVKomTSFAbschnitte.getInstance().getMTSFabschnitte("bw.uz.A8.sba_stgt.UeTsfAbschnitt1.W").getAbschnitte();
		assertEquals(1, abschnitte.length);
		assertEquals(ABSCHNITT_1, abschnitte[0].getPid());
		// An unknown area Pid yields an empty array, not null.
		assertEquals(0, DaVKomTSFAbschnitte.getInstance().getMTSFabschnitte("gibt.es.nicht").getAbschnitte().length);
	}

	@Test
	public void testprogrammVerbindetSichUeberSeineEinstellungen() {
		// Test.getDaVConnection is expected to connect using these properties; the local user's
		// Pid shows which user logged in.
		System.setProperty("dav.host", "127.0.0.1");
		System.setProperty("dav.port", String.valueOf(_standIn.getPort()));
		System.setProperty("dav.passwort", "geheim");
		assertEquals("benutzer.tester", de.galvedex.buv.plugin.workflow.tsf.dav.Test.getDaVConnection().getLocalUser().getPid());
		de.galvedex.buv.plugin.workflow.tsf.dav.Test.getDaVConnection().disconnect(false, null);
	}
}
