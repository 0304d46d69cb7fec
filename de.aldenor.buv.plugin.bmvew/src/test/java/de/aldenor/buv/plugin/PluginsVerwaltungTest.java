/*
 * Tests the plugin views and dialogs of this module against a DavStandIn data server, using one
 * shared connection and one shared shell set up once for the class and torn down afterwards. View
 * tests mount a view with zeige, pump the SWT event loop with warte so asynchronous data can
 * arrive, and then find widgets by type or button text with recursive helpers before asserting on
 * table rows or model objects. Dialog tests queue their UI actions with asyncExec before opening
 * the dialog, so the actions run inside the dialog's own event loop. Singletons and server data
 * persist between tests, so assertions that depend on counts compare against a value read earlier
 * in the same test.
 */
package de.aldenor.buv.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.bmvew.Filter;
import de.aldenor.buv.plugin.bmvew.FilterDefinitionsdialog;
import de.aldenor.buv.plugin.bmvew.FilterSpeicher;
import de.aldenor.buv.plugin.bmvew.MeldungsanzeigeSicht;
import de.aldenor.buv.plugin.engstvw.DaVKommunikation;
import de.aldenor.buv.plugin.engstvw.Engstelle;
import de.aldenor.buv.plugin.pruefrw.zustaende.ZustandVerwaltungSicht;
import de.aldenor.buv.plugin.sim.Simulation;
import de.aldenor.buv.plugin.sim.SimulationDefinitionsdialog;
import de.aldenor.buv.rw.basislib.kalender.DatumZeit;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.menu.ElementRegistrierung;
import de.aldenor.buv.rw.rw.zustaende.Zustaende;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.operatingMessage.MessageGrade;
import de.aldenor.sys.funclib.operatingMessage.MessageSender;
import de.aldenor.sys.funclib.operatingMessage.MessageState;
import de.aldenor.sys.funclib.operatingMessage.MessageType;

import java.lang.reflect.Proxy;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.part.ViewPart;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Plug-ins von de.aldenor.buv.plugin.bmvew gegen einen Stand-in: die Betriebsmeldungsanzeige mit Filter, die Starter,
 * die Zustandsverwaltung, das Anlegen einer Engstelle, die Zustandsübernahme der Simulationen und das Anlegen neuer.
 * Läuft unter X (Xvfb).
 */
public class PluginsVerwaltungTest {

	/**
	 * Shared by all tests; it is started in starte and stopped last in beende.
	 */
	private static DavStandIn _standIn;

	/**
	 * The only top-level shell. zeige clears its children before each view is created, and dialogs
	 * are opened as its child shells.
	 */
	private static Shell _shell;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		// The port comes from the running server, so the login reaches whatever port it listens
		// on.
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		// Both connection steps must succeed before any test runs; a failure here aborts the whole
		// class.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_shell = new Shell(Display.getDefault());
		_shell.setLayout(new FillLayout());
		_shell.setSize(900, 500);
		_shell.open();
	}

	@AfterClass
	public static void beende() {
		// Teardown runs in reverse order: first the UI, then the connection, and only then the
		// server it points to.
		_shell.dispose();
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	/**
	 * Waits by dispatching every pending SWT event until ms milliseconds have passed, so asyncExec
	 * runnables and data callbacks queued by views can run. A plain sleep on the UI thread would
	 * let no table update.
	 */
	private static void warte(final long ms) {
		long ende = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < ende) {
			while (Display.getDefault().readAndDispatch()) {
				// weiter
			}
			Thread.yield();
		}
	}

	/** erzeugt eine Sicht auf einer neuen Composite der Shell, mit einer Attrappe als Site */
	private static Composite zeige(final ViewPart sicht) throws Exception {
		// The site is a dynamic proxy whose getShell returns the shared shell; every other
		// IViewSite method returns null.
		sicht.init((IViewSite) Proxy.newProxyInstance(PluginsVerwaltungTest.class.getClassLoader(),
				new Class<?>[] {IViewSite.class}, (p, m, a) -> m.getName().equals("getShell") ? _shell : null));
		// Removes the previous view's controls, so the search helpers only ever see the new view.
		for (Control c : _shell.getChildren()) {
			c.dispose();
		}
		Composite parent = new Composite(_shell, SWT.NONE);
		parent.setLayout(new FillLayout());
		sicht.createPartControl(parent);
		// Lays out all descendants so the new controls get real sizes.
		_shell.layout(true, true);
		return parent;
	}

	/** sendet Betriebsmeldungen (ID, Text, ...) über den MessageSender der Funktionsbibliothek */
	private static void sendeBetriebsmeldungen(final String... idUndText) {
		MessageSender sender = MessageSender.getInstance();
		sender.init(DaVVerbindung.getInstanz().getDaVVerbindung(), "Test", "Test");
		// Arguments come in pairs: index i is the ID and i+1 the text. For example, ("4711",
		// "Rechner gestartet", "0815", "Verbindung verloren") sends two messages.
		for (int i = 0; i < idUndText.length; i += 2) {
			assertTrue(sender.sendMessage(idUndText[i], MessageType.SYSTEM_DOMAIN, "", MessageGrade.INFORMATION, null,
					MessageState.NEW_MESSAGE, null, idUndText[i + 1]));
		}
	}

	@Test
	public void meldungsanzeigeZeigtEmpfangeneUndGefilterteMeldungen() throws Exception {
		Composite parent = zeige(new MeldungsanzeigeSicht());
		sendeBetriebsmeldungen("4711", "Rechner gestartet", "0815", "Verbindung verloren");
		// Gives the messages time to pass through the server and back into the table.
		warte(1500);
		Table tabelle = findeTabelle(parent);
		assertEquals(2, tabelle.getItemCount());
		assertEquals("kanal.betriebsMeldungen", tabelle.getItem(0).getText(0));
		assertEquals("Rechner gestartet", tabelle.getItem(0).getText(15));

		// Filter "nur 4711": aktiv setzen, auswählen, OK
		Filter filter = new Filter("nur 4711");
		// The anchors make the match exact, so "4711" passes but "47110" does not.
		filter.getID().setRegulaererAusdruck("^4711$");
		FilterSpeicher.getInstanz().filterHinzufuegen(filter);
		org.eclipse.swt.widgets.Combo combo = finde(parent, org.eclipse.swt.widgets.Combo.class);
		// The filter is put both into the store and into the combo, then selected by its name.
		combo.add("nur 4711");
		combo.select(combo.indexOf("nur 4711"));
		Button aktiv = knopf(parent, "Filter aktiv");
		aktiv.setSelection(true);
		aktiv.notifyListeners(13, new org.eclipse.swt.widgets.Event());
		knopf(parent, "OK").notifyListeners(13, new org.eclipse.swt.widgets.Event());
		// After OK only the message with ID 4711 remains, so the other row has been filtered out.
		assertEquals(1, tabelle.getItemCount());
		assertEquals("4711", tabelle.getItem(0).getText(6));
	}

	/** ein gespeicherter Filter wird bearbeitet, ein Ausdruck geändert und abgebrochen: der Filter behält seinen Ausdruck */
	@Test
	public void filterBearbeitenAbbrechenLaesstFilterUnveraendert() {
		Filter filter = new Filter("Tag");
		filter.getApplikationsID().setRegulaererAusdruck("4711");
		// Queued before the dialog opens. When it runs, the newest child shell of the shared shell
		// is the dialog.
		Display.getDefault().asyncExec(() -> {
			Shell[] shells = _shell.getShells();
			Shell dialog = shells[shells.length - 1];
			// das erste Feld der Filterdefinitionen: ApplikationsId
			finde(finde(dialog, ScrolledComposite.class), Text.class).setText("0815");
			knopf(dialog, "Abbrechen").notifyListeners(SWT.Selection, new Event());
		});
		// Cancel makes oeffne return null, and the edit typed into the dialog does not reach the
		// filter object.
		assertNull(new FilterDefinitionsdialog(_shell).oeffne(filter, true));
		assertEquals("Tag", filter.getName());
		assertEquals("4711", filter.getApplikationsID().getRegulaererAusdruck());
	}

	@Test
	public void ereigniskalenderZeigtEreignisseDerMenge() throws Exception {
		Composite parent = zeige(new de.aldenor.buv.plugin.ereigniskal.VerwaltungsSicht());
		warte(1500);
		Table tabelle = findeTabelle(parent);
		assertEquals(1, tabelle.getItemCount());
		assertEquals("Sperrung A8 Aldenor-Nord", tabelle.getItem(0).getText(0));
		de.aldenor.buv.plugin.ereigniskal.Eintrag eintrag = de.aldenor.buv.plugin.ereigniskal.DaVKommunikation.getInstanz()
				.getEreignisKalenderEintraege().get(0);
		assertEquals("Straßenbauamt", eintrag.getQuelle());
		assertEquals(de.aldenor.buv.plugin.ereigniskal.Eintrag._artDerZeitspezifikation.Zeitbereichsangabe,
				eintrag.getArtDerZeitspezifikation());
		assertEquals("strasse.a8", eintrag.getListeEintragRaeumlicheGueltigkeit().get(0).getSystemObjekt().getPid());
		// 3600000 ms is one hour.
		assertEquals(3600000L, eintrag.getListeEintragVerkehrlicheGueltigkeit().get(0).getVon());
	}

	@Test
	public void simulationsverwaltungZeigtSimulationenMitZustand() throws Exception {
		de.aldenor.buv.plugin.sim.VerwaltungsSicht sicht = new de.aldenor.buv.plugin.sim.VerwaltungsSicht();
		Composite parent = zeige(sicht);
		warte(1500);
		Table tabelle = findeTabelle(parent);
		assertEquals(1, tabelle.getItemCount());
		Simulation s = de.aldenor.buv.plugin.sim.DaVKommunikation.getInstanz().getSimulationen().get(0);
		assertEquals("simulation.a8.1", s.getPid());
		assertEquals(Simulation.SimulationsArt.Offline, s.getGewaehlteSimulationsArt());
		assertEquals("simStrecke.a8", s.getSimulationsStrecke().getPid());
		assertEquals(de.aldenor.buv.plugin.sim.SimulationssteuerungDaten.SimulationsZustand.neu,
				s.getSimulationssteuerungDaten().getAktuellerZustand());
		// Joins every column with "|", so the check finds the name whichever column holds it.
		String zeile = "";
		for (int i = 0; i < tabelle.getColumnCount(); i++) {
			zeile += tabelle.getItem(0).getText(i) + "|";
		}
		assertTrue(zeile, zeile.contains("Offline-Simulation A8 Vormittag"));
		// geschlossen und wieder geöffnet: die neue Sicht erhält den aktuellen Stand
		sicht.dispose();
		sicht = new de.aldenor.buv.plugin.sim.VerwaltungsSicht();
		tabelle = findeTabelle(zeige(sicht));
		warte(1500);
		assertEquals(1, tabelle.getItemCount());
		sicht.dispose();
	}

	@Test
	public void starterMeldenIhreAktionenAn() {
		new de.aldenor.buv.plugin.bmvew.Starter().earlyStartup();
		new de.aldenor.buv.plugin.engstvw.Starter().earlyStartup();
		// Each view id must map to an action with the expected label once both starters have run.
		assertEquals("Betriebsmeldungsverwaltung", ElementRegistrierung.getInstanz()
				.getDeskriptorAktion("de.aldenor.buv.plugin.bmvew.verwaltungsSicht").getAktion().getText());
		assertEquals("Engstellenverwaltung", ElementRegistrierung.getInstanz()
				.getDeskriptorAktion("de.aldenor.buv.plugin.engstvw.verwaltungsSicht").getAktion().getText());
	}

	@Test
	public void zustandVerwaltungZeigtZustaende() throws Exception {
		// The state is set before the view is created, so the list already holds it when the view
		// builds its controls.
		Zustaende.getInstanz().setzeZustand("Rechner Zentrale", ZustandVerwaltungSicht.Zustand.Zustand2);
		Composite parent = zeige(new ZustandVerwaltungSicht());
		List liste = finde(parent, List.class);
		assertTrue(java.util.Arrays.asList(liste.getItems()).contains("Rechner Zentrale"));
	}

	@Test
	public void engstelleWirdAlsDynamischesObjektAngelegt() {
		Engstelle engstelle = new Engstelle();
		engstelle.setPid("engstelle.test.1");
		engstelle.setName("Baustelle Test");
		engstelle.setGewaehlterEngstellenTyp(Engstelle.EnumEngstellenTypen.Baustelle);
		DaVKommunikation dav = DaVKommunikation.getInstanz();
		// Checking absence first proves that the later lookup finds an object created by
		// erzeugeEngstelle.
		assertTrue(!dav.isObjektVorhanden("engstelle.test.1"));
		dav.erzeugeEngstelle(engstelle);
		SystemObject objekt = dav.holeDaVVerbindung().getDataModel().getObject("engstelle.test.1");
		assertNotNull(objekt);
		// The object type follows from the chosen type Baustelle.
		assertEquals("typ.baustelle", objekt.getType().getPid());
	}

	@Test
	public void neueSimulationenWerdenAngelegtUndGelistet() throws Exception {
		de.aldenor.buv.plugin.sim.VerwaltungsSicht sicht = new de.aldenor.buv.plugin.sim.VerwaltungsSicht();
		Table tabelle = findeTabelle(zeige(sicht));
		warte(1500);
		// Other tests may already have added simulations to the shared state, so only the increase
		// of two is asserted.
		int vorher = tabelle.getItemCount();
		neueSimulation("Sim Abend", true);
		neueSimulation("Sim Jetzt", false);
		warte(1500);
		assertEquals(vorher + 2, tabelle.getItemCount());
		java.util.Map<String, Simulation> simulationen = new java.util.HashMap<>();
		for (Simulation s : de.aldenor.buv.plugin.sim.DaVKommunikation.getInstanz().getSimulationen()) {
			simulationen.put(s.getName(), s);
		}
		assertEquals(Simulation.SimulationsArt.Offline, simulationen.get("Sim Abend").getGewaehlteSimulationsArt());
		assertEquals("simStrecke.a8", simulationen.get("Sim Abend").getSimulationsStrecke().getPid());
		assertEquals(Simulation.SimulationsArt.Online, simulationen.get("Sim Jetzt").getGewaehlteSimulationsArt());
		// geschlossen und wieder geöffnet: die neuen stehen weiter in der Tabelle
		sicht.dispose();
		sicht = new de.aldenor.buv.plugin.sim.VerwaltungsSicht();
		tabelle = findeTabelle(zeige(sicht));
		warte(1500);
		assertEquals(vorher + 2, tabelle.getItemCount());
		sicht.dispose();
	}

	/** legt eine Simulation auf der Simulationsstrecke A8 über den Definitionsdialog an, offline für vor zwei bis vor einer Stunde */
	private static void neueSimulation(final String name, final boolean offline) {
		Display.getDefault().asyncExec(() -> {
			Shell[] shells = _shell.getShells();
			Shell dialog = shells[shells.length - 1];
			finde(dialog, Text.class).setText(name);
			Combo strecke = finde(dialog, Combo.class);
			strecke.select(strecke.indexOf("Simulationsstrecke A8"));
			strecke.notifyListeners(SWT.Modify, new Event());
			java.util.List<Button> radios = new java.util.ArrayList<>();
			java.util.List<DatumZeit> zeiten = new java.util.ArrayList<>();
			// Collects radio buttons and date fields in widget-tree order. The offline branch uses
			// that order: index 1 of the radios is selected, start is set two hours back (7200000
			// ms) and end one hour back (3600000 ms).
			sammle(dialog, radios, zeiten);
			if (offline) {
				radios.get(0).setSelection(false);
				radios.get(1).setSelection(true);
				radios.get(1).notifyListeners(SWT.Selection, new Event());
				zeiten.get(0).setDatum(new Date(System.currentTimeMillis() - 7200000));
				zeiten.get(1).setDatum(new Date(System.currentTimeMillis() - 3600000));
			}
			Button ok = knopf(dialog, "Ok");
			// der Knopf liegt im Fenster, sonst erreicht ihn kein Benutzer
			org.eclipse.swt.graphics.Rectangle r = dialog.getDisplay().map(ok.getParent(), dialog, ok.getBounds());
			// Maps the OK button into dialog coordinates and requires its bottom-right pixel to
			// lie inside the client area. A button cut off by the dialog size fails here.
			assertTrue(dialog.getClientArea().contains(r.x + r.width - 1, r.y + r.height - 1));
			ok.notifyListeners(SWT.Selection, new Event());
		});
		SimulationDefinitionsdialog dialog = new SimulationDefinitionsdialog(_shell);
		dialog.oeffne();
		// After the dialog closes it is removed as a listener, so later tests do not notify it.
		de.aldenor.buv.plugin.sim.DaVKommunikation.getInstanz().entferneSimulationListener(dialog);
	}

	private static void sammle(final Composite c, final java.util.List<Button> radios, final java.util.List<DatumZeit> zeiten) {
		for (Control k : c.getChildren()) {
			// Tests the style bit, because push buttons and radio buttons are both of type Button.
			if (k instanceof Button && (k.getStyle() & SWT.RADIO) != 0) {
				radios.add((Button) k);
			}
			// Because of the else-if, a DatumZeit is not searched further, so controls inside one
			// are never collected.
			if (k instanceof DatumZeit) {
				zeiten.add((DatumZeit) k);
			}
			else if (k instanceof Composite) {
				sammle((Composite) k, radios, zeiten);
			}
		}
	}

	@Test
	public void simulationOfflineOhneArtIstNichtAnwendbar() {
		Simulation simulation = new Simulation("Test");
		// -1 marks a start or end that has not been set.
		assertEquals(-1, simulation.getSimulationsstart());
		assertEquals(-1, simulation.getSimulationsende());
		simulation.setGewaehlteSimulationsArt(Simulation.SimulationsArt.Online);
		simulation.setSimulationsstart(1000L);
		// While the type is Online, setSimulationsstart leaves the start unset. Under Offline the
		// end that was set is kept.
		assertEquals(-1, simulation.getSimulationsstart());
		simulation.setGewaehlteSimulationsArt(Simulation.SimulationsArt.Offline);
		simulation.setSimulationsende(2000L);
		assertEquals(2000L, simulation.getSimulationsende());
		assertEquals("Kopie von Test", simulation.clone().getName());
	}

	private static Table findeTabelle(final Composite c) {
		return finde(c, Table.class);
	}

	/**
	 * Depth-first search in child order that returns the first control of the given type, or null
	 * if there is none.
	 */
	private static <T extends Control> T finde(final Composite c, final Class<T> typ) {
		for (Control k : c.getChildren()) {
			if (typ.isInstance(k)) {
				return typ.cast(k);
			}
			if (k instanceof Composite) {
				T t = finde((Composite) k, typ);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/**
	 * Matches the button text exactly, so a different label or case finds nothing and returns
	 * null.
	 */
	private static Button knopf(final Composite c, final String text) {
		for (Control k : c.getChildren()) {
			if (k instanceof Button && text.equals(((Button) k).getText())) {
				return (Button) k;
			}
			if (k instanceof Composite) {
				Button b = knopf((Composite) k, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}
}
