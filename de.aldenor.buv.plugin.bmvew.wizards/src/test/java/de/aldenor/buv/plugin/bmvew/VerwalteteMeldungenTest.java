/*
 * Tests the managed-messages view tree, editing a message, sending an operator message, message
 * IDs and saved column layouts, all against one data-distributor connection to a DavStandIn.
 * starte runs once before all tests and fills the static fields; beende tears them down. Every
 * test shares the connection, the shell and the registered Rahmenwerk, and RahmenwerkService
 * reaches that Rahmenwerk through Activator.getDienst on each call. Because the listener list and
 * the ID counter are never reset, tests check only changes relative to what came before. Tests
 * that wait for data poll up to 50 times at 50 ms, about 2.5 s in all.
 */
package de.aldenor.buv.plugin.bmvew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.bmvew.actions.BedienermeldungAktion;
import de.aldenor.buv.plugin.bmvew.handler.MeldungBearbeitenHandler;
import de.aldenor.buv.plugin.bmvew.internal.RahmenwerkService;
import de.aldenor.buv.plugin.bmvew.views.AbstraktBmvView;
import de.aldenor.buv.plugin.bmvew.views.IAnzeigeSpalte;
import de.aldenor.buv.plugin.bmvew.views.MeldungSpalte;
import de.aldenor.buv.plugin.bmvew.views.MeldungViewGruppierung;
import de.aldenor.buv.plugin.bmvew.views.MeldungsFilter;
import de.aldenor.buv.plugin.bmvew.views.MeldungsViewContentProvider;
import de.aldenor.buv.plugin.bmvew.views.MeldungsViewLabelProvider;
import de.aldenor.buv.plugin.bmvew.views.VerwalteteMeldungen;
import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsListener;
import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.attribute.AtlMeldungsID;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute.AttStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.MeldungsGruppe;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.parameter.PdMeldung;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Synchronizer;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.dialogs.FilteredTree;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Sicht der verwalteten Meldungen (Inhalt, Beschriftung, Filter und Sortierung wie die Sicht
 * sie zusammensetzt), das Bearbeiten einer Meldung, die Bedienermeldung und die Meldungs-IDs der
 * Versandaufträge gegen einen Stand-in. Läuft unter X (Xvfb).
 */
public class VerwalteteMeldungenTest {

	/**
	 * Started once in starte and stopped last in beende.
	 */
	private static DavStandIn standIn;

	/**
	 * Also returned by the Rahmenwerk registered in starte, so the view code and the tests use one
	 * connection.
	 */
	private static ClientDavInterface dav;

	/**
	 * Parent of every TreeViewer made by sicht. Each view adds its tree here and none is removed
	 * before beende.
	 */
	private static Shell shell;

	/** die beim Rahmenwerk angemeldeten Verbindungslistener */
	private static final List<DavVerbindungsListener> verbindungsListener = new ArrayList<DavVerbindungsListener>();

	@BeforeClass
	public static void starte() throws Exception {
		// The port is not fixed here. The one actually used is read back with getPort for the
		// login below.
		standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", standIn.getPort());
		// Both steps must succeed, or the assertion fails and no test in the class runs.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		// The cache is created on the connection before any test uses
		// RahmenwerkService.getObjektFactory, which reads it from CacheService.
		CacheService.erzeuge(dav, null);
		// isOnline always returns true. The add and remove methods only record listeners in
		// verbindungsListener and never fire connection events, so tests can count registrations.
		Activator.setDienst(Rahmenwerk.class, new Rahmenwerk() {
			public ClientDavInterface getDavVerbindung() {
				return dav;
			}

			public boolean isOnline() {
				return true;
			}

			public SystemObject getBenutzer() {
				return dav.getLocalUser();
			}

			public void addDavVerbindungsListener(final DavVerbindungsListener l) {
				verbindungsListener.add(l);
			}

			public void removeDavVerbindungsListener(final DavVerbindungsListener l) {
				verbindungsListener.remove(l);
			}
		});
		new PluginBetriebmeldungen();
		// The thread running starte gets the default Display, and the tests then drive all widgets
		// from that thread.
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
	}

	@AfterClass
	public static void beende() {
		shell.dispose();
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		standIn.stop();
	}

	/** die Sicht mit den Meldungen der autarken Organisationseinheit und ihrem Baum */
	private static class Sicht extends VerwalteteMeldungen {

		/**
		 * Set by sicht right after construction, because createPartControl is never called here.
		 */
		private TreeViewer viewer;

		@Override
		public Collection<Meldung> getMeldungen() {
			final List<Meldung> l = new ArrayList<Meldung>();
			// Every model object of type typ.meldung is cast to Meldung. Any other kind of object
			// would throw a ClassCastException.
			for (final SystemObjekt so : RahmenwerkService.getService().getObjektFactory().bestimmeModellobjekte("typ.meldung")) {
				l.add((Meldung) so);
			}
			return l;
		}

		@Override
		public IAnzeigeSpalte getSpalte(final int columnIndex) {
			// The column index is the MeldungSpalte ordinal. This matches sicht, which creates one
			// TreeColumn per value in enum order.
			return MeldungSpalte.values()[columnIndex];
		}

		@Override
		public ColumnViewer getViewer() {
			return viewer;
		}

		/** speichert die Tabellendefinition in den Voreinstellungen und liest sie wieder */
		AbstraktBmvView.TableDefinition speichernUndLaden() {
			savePreferences();
			// The held definition is cleared between saving and loading, so the returned value is
			// the one set by loadPreferences.
			setTableDefinition(null);
			loadPreferences();
			return getTableDefinition();
		}
	}

	private static Sicht sicht(final MeldungViewGruppierung gruppierung) {
		final Sicht sicht = new Sicht();
		// The grouping must be set before setInput, because the providers build the tree from it.
		sicht.setGruppierung(gruppierung);
		sicht.viewer = new TreeViewer(shell);
		for (final MeldungSpalte s : MeldungSpalte.values()) {
			new TreeColumn(sicht.viewer.getTree(), SWT.NONE).setText(s.getTitel());
		}
		sicht.viewer.setContentProvider(new MeldungsViewContentProvider(sicht));
		sicht.viewer.setLabelProvider(new MeldungsViewLabelProvider(sicht));
		// setInput comes after both providers are set, since setting the input fills the tree
		// through them.
		sicht.viewer.setInput(sicht);
		// Child TreeItems are created only when expanded, so expandAll is what lets getItem reach
		// message rows.
		sicht.viewer.expandAll();
		return sicht;
	}

	@Test
	public void sichtZeigtMeldungenNachGruppeUndStatusGefiltert() {
		final Sicht sicht = sicht(MeldungViewGruppierung.MELDUNGSGRUPPE);
		final TreeItem[] oben = sicht.viewer.getTree().getItems();
		assertEquals(2, oben.length);
		assertEquals("Verkehrsmeldungen (2)", oben[0].getText(0));
		assertEquals("Ausfall des Messquerschnitts A8 km 12,4", oben[0].getItem(0).getText(0));
		assertEquals("neu", oben[0].getItem(0).getText(1));
		assertEquals("Streudienst informiert", oben[0].getItem(1).getText(5));
		assertEquals("Rechner Zentrale neu gestartet", oben[1].getText(0));

		final Sicht nachStatus = sicht(MeldungViewGruppierung.STATUS);
		final MeldungsFilter filter = new MeldungsFilter();
		// Leaves out messages with status ZUSTAND_2_ERLEDIGT.
		filter.removeStatus(AttStatus.ZUSTAND_2_ERLEDIGT);
		nachStatus.viewer.addFilter(filter);
		// Expanded again after the filter is added, so the filtered children exist as items.
		nachStatus.viewer.expandAll();
		assertEquals(2, nachStatus.viewer.getTree().getItemCount());
		assertEquals("neu (1)", nachStatus.viewer.getTree().getItem(0).getText(0));
	}

	@Test
	public void bearbeiteteMeldungWirdAlsParameterGesendet() throws Exception {
		final Meldung m = (Meldung) RahmenwerkService.getService().getObjektFactory().getModellobjekt("meldung.1");
		final PdMeldung.Daten neu = (PdMeldung.Daten) m.getPdMeldung().getDatum().clone();
		neu.setStatus(AttStatus.ZUSTAND_2_ERLEDIGT);
		neu.setErgaenzungstext("MQ repariert");
		// sende must report success before the test waits for the parameter to come back.
		assertTrue(new MeldungBearbeitenHandler().sende(m, neu));
		PdMeldung.Daten gelesen = null;
		// The new parameter arrives asynchronously. If it never shows up, the loop ends after the
		// last read and the assertions below fail on that value.
		for (int i = 0; i < 50; i++) {
			gelesen = m.getPdMeldung().getDatum();
			if ("MQ repariert".equals(gelesen.getErgaenzungstext())) {
				break;
			}
			Thread.sleep(50);
		}
		assertEquals("MQ repariert", gelesen.getErgaenzungstext());
		assertEquals(AttStatus.ZUSTAND_2_ERLEDIGT, gelesen.getStatus());
		// The informational part must come through unchanged by the edit.
		assertEquals("Ausfall des Messquerschnitts A8 km 12,4", gelesen.getInformationsMeldungsAnteil().get(0).getText());
	}

	@Test
	public void bedienermeldungGehtAlsBetriebsmeldung() throws Exception {
		final SystemObject kanal = dav.getDataModel().getObject("kanal.betriebsMeldungen");
		final DataDescription dd = new DataDescription(dav.getDataModel().getAttributeGroup("atg.betriebsMeldung"),
				dav.getDataModel().getAspect("asp.information"));
		final List<String> texte = new ArrayList<String>();
		final ClientReceiverInterface empfaenger = (ResultData[] results) -> {
			for (final ResultData r : results) {
				if (r.getData() != null) {
					// Receiver callbacks add to texte on the connection's thread while the test
					// thread reads it.
					synchronized (texte) {
						texte.add(r.getData().getItem("MeldungsText").asTextValue().getText());
					}
				}
			}
		};
		// The test subscribes before sending, so the operator message cannot arrive before the
		// receiver is registered.
		dav.subscribeReceiver(empfaenger, kanal, dd, ReceiveOptions.normal(), ReceiverRole.receiver());
		assertTrue(new BedienermeldungAktion(null).sende("Fahrstreifen 2 gesperrt"));
		for (int i = 0; i < 50 && !texte.contains("Fahrstreifen 2 gesperrt"); i++) {
			Thread.sleep(50);
		}
		// Unsubscribing before the assertion ensures the subscription is removed even when the
		// assertion fails.
		dav.unsubscribeReceiver(empfaenger, kanal, dd);
		synchronized (texte) {
			assertTrue(texte.contains("Fahrstreifen 2 gesperrt"));
		}
	}

	/**
	 * Der Parameter einer Meldungsgruppe ändert sich zweimal; die Oberfläche führt jeden Refresh aus, bevor asyncExec
	 * zurückkehrt (wie wenn sie ihn ausführt, bevor der Datenthread weiterläuft): auch der zweite löst einen Refresh
	 * aus.
	 */
	@Test
	public void jederGruppenparameterLoestRefreshAus() throws Exception {
		final Sicht sicht = sicht(MeldungViewGruppierung.KEINE);
		// der Baum der Sicht, wie createPartControl ihn anlegt (hier ohne Filterfeld)
		final FilteredTree baum = new FilteredTree(shell, true, true) {
			{
				// The initializer sets FilteredTree's treeViewer to the view's own viewer, so
				// refreshes through the filtered tree reach the tree built by sicht.
				treeViewer = sicht.viewer;
			}
		};
		// The private fields filteredTree and tree of VerwalteteMeldungen are set directly, as
		// createPartControl would set them.
		setze(sicht, "filteredTree", baum);
		setze(sicht, "tree", sicht.viewer.getTree());
		final MeldungsGruppe gruppe = (MeldungsGruppe) RahmenwerkService.getService().getObjektFactory()
				.getModellobjekt("meldungsGruppe.verkehr");
		final Display display = Display.getDefault();
		final Synchronizer vorher = display.getSynchronizer();
		final AtomicInteger refreshs = new AtomicInteger();
		// Each non-null asyncExec is counted and run at once on the calling thread. A null
		// runnable, which SWT uses to wake the display, goes to the normal path.
		display.setSynchronizer(new Synchronizer(display) {
			@Override
			protected void asyncExec(final Runnable runnable) {
				if (runnable == null) {
					super.asyncExec(runnable);
					return;
				}
				refreshs.incrementAndGet();
				runnable.run();
			}
		});
		try {
			// Two update events for the same group parameter. The expected count of 2 means each
			// one scheduled exactly one asyncExec.
			sicht.datensatzAktualisiert(new DatensatzUpdateEvent(gruppe.getPdMeldungsGruppeMeldung(), null, null));
			sicht.datensatzAktualisiert(new DatensatzUpdateEvent(gruppe.getPdMeldungsGruppeMeldung(), null, null));
		} finally {
			// The original synchronizer is restored in finally, so later tests get normal
			// asynchronous execution even if an update throws.
			display.setSynchronizer(vorher);
			baum.dispose();
		}
		assertEquals(2, refreshs.get());
	}

	private static void setze(final Object objekt, final String name, final Object wert) throws Exception {
		// getDeclaredField does not search superclasses, so the field is looked up on
		// VerwalteteMeldungen and not on Sicht.
		final Field f = VerwalteteMeldungen.class.getDeclaredField(name);
		f.setAccessible(true);
		f.set(objekt, wert);
	}

	/** eine geschlossene Sicht hält keinen Verbindungslistener mehr, wieder geöffnet meldet sie genau einen an */
	@Test
	public void geschlosseneSichtMeldetIhrenVerbindungsListenerAb() {
		// Other tests may already have registered listeners in the shared list, so only the
		// difference from this starting size is checked.
		final int vorher = verbindungsListener.size();
		final Sicht sicht = sicht(MeldungViewGruppierung.KEINE);
		// wie createPartControl der Sicht
		RahmenwerkService.getService().addEventListener(sicht);
		assertEquals(vorher + 1, verbindungsListener.size());
		// Disposing the view is expected to remove its listener, which brings the count back to
		// vorher.
		sicht.dispose();
		assertEquals(vorher, verbindungsListener.size());
		final Sicht wieder = sicht(MeldungViewGruppierung.KEINE);
		RahmenwerkService.getService().addEventListener(wieder);
		assertEquals(vorher + 1, verbindungsListener.size());
		// Disposing it again leaves the list at vorher for later tests.
		wieder.dispose();
	}

	@Test
	public void meldungsIdsZaehlenJeApplikationHoch() {
		// The counter is shared for the whole run, so the absolute numbers depend on earlier
		// calls. Only consecutiveness is checked, for example 5 then 6.
		final AtlMeldungsID a = RahmenwerkService.getService().erzeugeMeldungsId();
		final AtlMeldungsID b = RahmenwerkService.getService().erzeugeMeldungsId();
		assertNotNull(a.getAbsender());
		assertEquals(dav.getLocalApplicationObject().getPid(), a.getAbsender().getPid());
		assertEquals(a.getLaufendeNummer() + 1, (long) b.getLaufendeNummer());
	}

	@Test
	public void tabellendefinitionUeberstehtSpeichernUndLaden() {
		final Sicht sicht = sicht(MeldungViewGruppierung.KEINE);
		sicht.viewer.getTree().getColumn(0).setWidth(333);
		// SWT requires one entry per column, so this array assumes nine MeldungSpalte values. Here
		// column 1 is moved to the front.
		sicht.viewer.getTree().setColumnOrder(new int[] {1, 0, 2, 3, 4, 5, 6, 7, 8});
		final AbstraktBmvView.TableDefinition def = sicht.speichernUndLaden();
		assertTrue(def.isValid());
		final Sicht neu = sicht(MeldungViewGruppierung.KEINE);
		// The loaded definition is applied to a fresh view, so the width of 333 and the order can
		// only come from the saved preferences.
		def.formatTable(neu.viewer);
		assertEquals(333, neu.viewer.getTree().getColumn(0).getWidth());
		assertEquals(1, neu.viewer.getTree().getColumnOrder()[0]);
		assertNull(MeldungViewGruppierung.getValue(7));
	}
}
