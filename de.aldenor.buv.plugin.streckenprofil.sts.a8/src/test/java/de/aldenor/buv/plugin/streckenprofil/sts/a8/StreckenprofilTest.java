/*
 * Runs the route profile plug-in end to end against a DavStandIn server that is started once for
 * the class and reached through a logged-in connection. Most tests build one model with
 * a8NordSued, a route on strasse.a8 in positive direction from knoten.nord to knoten.sued. They
 * then check it in the model itself, in the settings and the navigator tree, in an XMI file
 * export, in the BIRT chart and its CSV grid export, and in the speed-sign data. The static
 * connection, the object factory and the services that starte registers in Activator are shared by
 * all tests, and beende removes them again. Tests that need the plug-in's Activator instance set
 * its static field by reflection and reset it to null when they finish.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ExportGridAction;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.chart.StreckenprofilChartBuilder;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.StreckenProfilGeschwindigkeitBeschraenkungLegende;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData.BezeichnungFahrtRichtung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilUIProviderEvent;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.StreckenprofilNavigatorAktualisierenAction;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilChartComposite;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages.StreckenprofilEditorStreckenProfil2;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.export.MatrixGrid;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.export.StreckenprofilMatrixGridFactoryHelper;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.histdata.HistorischeDatenJob;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilInhaltTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypDatenQuellen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypPrognoseTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypVerkehrsDaten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.WegeCalculatorJob;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.InnererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilFactory;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.views.StreckenprofilNavigator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.wizard.StreckenprofilDateiExportWizard;
import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.einstellungen.Einstellungen;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler.EinstellungsArt;
import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dienste.RahmenwerkImpl;
import de.aldenor.buv.rw.rw.einstellungen.EinstellungenImpl;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.Dataset;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitGeglaettetMq;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten;

import com.evverel.sts.chart.control.TChart;
import com.evverel.sts.chart.control.TSeries;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JLabel;

import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.Image;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.type.ScatterSeries;
import org.eclipse.birt.chart.util.PluginSettings;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IViewSite;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;

/**
 * Das Streckenprofil gegen den DaV-Stand-in (angemeldet als Tester): ein Streckenzug über die A8 des
 * Straßennetzes, gespeichert in den Einstellungen und im Navigator angezeigt, als Datei exportiert
 * und wieder gelesen. Läuft unter X (Xvfb).
 */
public class StreckenprofilTest {

	/**
	 * The DavStandIn server shared by all tests; started first in starte and stopped last in
	 * beende.
	 */
	private static DavStandIn standIn;

	/**
	 * The object factory bound to the connection in starte; tests resolve system objects such as
	 * strasse.a8 or mq.a8.2 by PID through it, and the export test's assertSame expects one
	 * instance per PID.
	 */
	private static ObjektFactory factory;

	/**
	 * Builds the environment in dependency order: the user is registered with the server's port
	 * before the connection is fetched and opened, the framework wraps that connection, and the
	 * factory and cache receive it before any object lookup. Only then are framework, settings and
	 * factory registered with Activator.setDienst. Both connection steps are asserted, so a failed
	 * login fails every test of the class at once instead of letting them run into timeouts.
	 */
	@BeforeClass
	public static void starte() throws Exception {
		standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		final RahmenwerkImpl rw = new RahmenwerkImpl(DaVVerbindung.getInstanz());
		factory = DefaultObjektFactory.getInstanz();
		DefaultObjektFactory.getInstanz().setDav(rw.getDavVerbindung());
		CacheService.erzeuge(rw.getDavVerbindung(), null);
		Activator.setDienst(Rahmenwerk.class, rw);
		Activator.setDienst(Einstellungen.class, new EinstellungenImpl(rw));
		Activator.setDienst(ObjektFactory.class, factory);
		// ohne OSGi: das Gerät, das plugin.xml bei org.eclipse.birt.chart.engine.devicerenderers anmeldet
		PluginSettings.instance().registerDevice("de.aldenor.buv.plugin.streckenprofil.StreckenprofilDeviceRenderer",
				StreckenprofilDeviceRenderer.class.getName());
	}

	/**
	 * Undoes starte in reverse order: services are unregistered first, then the cache is stopped
	 * and the connection closed, and only then does the server itself go down.
	 */
	@AfterClass
	public static void beende() {
		Activator.setDienst(ObjektFactory.class, null);
		Activator.setDienst(Einstellungen.class, null);
		Activator.setDienst(Rahmenwerk.class, null);
		CacheService.beende();
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		standIn.stop();
	}

	/** ein Streckenprofil der A8 in positiver Richtung von AS Aldenor-Nord bis AS Aldenor-Süd */
	private static Modell a8NordSued() {
		final Modell modell = new Modell(null);
		final Strecke a8 = StreckenprofilFactory.eINSTANCE.createStrecke();
		a8.setStrasse((Strasse) factory.getModellobjekt("strasse.a8"));
		a8.setRichtung(AttTmcRichtung.ZUSTAND_1_POSITIV);
		// Only the two end nodes are given, in travel order; the model fills in the nodes between
		// them, as the first test shows with a third node in the middle.
		modell.addStreckenKnoten(a8, knoten("knoten.nord"));
		modell.addStreckenKnoten(a8, knoten("knoten.sued"));
		return modell;
	}

	/**
	 * Wraps the road-network node found under the given PID in a new model node; the cast throws
	 * ClassCastException if the PID names an object of another type.
	 */
	private static StreckenKnoten knoten(final String pid) {
		final StreckenKnoten k = StreckenprofilFactory.eINSTANCE.createStreckenKnoten();
		k.setStrassenKnoten((StrassenKnoten) factory.getModellobjekt(pid));
		return k;
	}

	/**
	 * Checks how the model expands two end nodes into a full route: three nodes, the middle one
	 * with its inner section iss.a8.mitte active, and the first link 4000 m long and ACTIVE. With
	 * getAlleMessquerschnitte(false) two measuring sites are counted, the first being the one at
	 * km 12.4.
	 */
	@Test
	public void streckenzugAusDemStrassennetz() {
		final Modell modell = a8NordSued();
		assertEquals(1, modell.getStrecken().size());
		assertEquals("AS Aldenor-Nord", modell.getErsterStreckenKnoten().getName());
		assertEquals("AS Aldenor-Süd", modell.getLetzterStreckenKnoten().getName());
		// über AK Aldenor: Nord-Mitte (4000 m) und Mitte-Süd (5200 m), der innere Abschnitt des Kreuzes ist aktiv
		final List<StreckenKnoten> knoten = modell.getAlleStreckenKnoten();
		assertEquals(3, knoten.size());
		assertEquals("iss.a8.mitte", knoten.get(1).getAktiverStreckenAbschnitt().getModellObjekt().getPid());
		assertEquals(4000.0, knoten.get(0).getNachStrecke().getLaenge(), 0.001);
		assertEquals(ActivationState.ACTIVE, knoten.get(0).getNachStrecke().getState());
		final List<MessQuerschnitt> mqs = modell.getAlleMessquerschnitte(false);
		assertEquals(2, mqs.size());
		assertEquals("MQ A8 km 12,4", mqs.get(0).getName());
		// ein Streckenzug endet, wo die Straße in der Richtung keine Fortsetzung hat
		final Strecke a8 = StreckenprofilFactory.eINSTANCE.createStrecke();
		a8.setStrasse(modell.getErsteStrecke().getStrasse());
		a8.setRichtung(AttTmcRichtung.ZUSTAND_1_POSITIV);
		modell.addStreckenKnoten(a8, knoten("knoten.nord"));
		assertEquals("AS Aldenor-Süd", modell.getLetzterStreckenKnoten().getName());
		// removeAlleStrecken leaves the route list empty, which the last assertion confirms.
		modell.removeAlleStrecken();
		assertTrue(modell.getStrecken().isEmpty());
	}

	/** Ein innerer Abschnitt des Knotens, abgewählt, ist nicht mehr der aktive; der danach gewählte wird es. */
	@Test
	public void aktiverAbschnittImKnotenFolgtDerAuswahl() {
		// Both sections are given the node as their container before any state change, so their
		// state changes act on this node's active reference: a then b.
		final StreckenKnoten knoten = StreckenprofilFactory.eINSTANCE.createStreckenKnoten();
		final InnererStreckenAbschnitt a = StreckenprofilFactory.eINSTANCE.createInnererStreckenAbschnitt();
		final InnererStreckenAbschnitt b = StreckenprofilFactory.eINSTANCE.createInnererStreckenAbschnitt();
		a.setActivateableContainer(knoten);
		b.setActivateableContainer(knoten);
		knoten.setAktiverStreckenAbschnitt(a);
		assertSame(a, knoten.getAktiverStreckenAbschnitt());
		a.setState(ActivationState.INACTIVE);
		assertNull(knoten.getAktiverStreckenAbschnitt());
		b.setState(ActivationState.ACTIVE);
		assertSame(b, knoten.getAktiverStreckenAbschnitt());
	}

	/**
	 * Stores the model under the user-local settings and checks that a freshly created navigator
	 * lists it under the third of four top-level entries, with the road read back as a resolved
	 * system object. Storing null under the same key and running the refresh action empties that
	 * entry again.
	 */
	@Test
	public void gespeichertesProfilImNavigator() throws Exception {
		final Modell modell = a8NordSued();
		modell.getStreckenZug().setName("A8 Nord-Süd");
		StreckenprofilEinstellungen.getInstance().setModellEinstellungen(EinstellungsArt.benutzerLokal, "A8 Nord-Süd", modell.getEMFModell());

		final Shell shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		try {
			final StreckenprofilNavigator navigator = new StreckenprofilNavigator();
			// The navigator gets a proxied view site that answers getShell and returns null for
			// every other method, so no workbench is needed.
			navigator.init(site(shell));
			navigator.createPartControl(new Composite(shell, SWT.NONE));
			// The tree is found by position: the first child of the composite passed to
			// createPartControl, which is the shell's only child since nothing else was added to
			// it.
			final Tree tree = (Tree) ((Composite) shell.getChildren()[0]).getChildren()[0];
			assertEquals(4, tree.getItemCount());
			assertEquals("Benutzer (lokal)", tree.getItem(2).getText());
			assertEquals(1, tree.getItem(2).getItemCount());
			assertEquals("A8 Nord-Süd", tree.getItem(2).getItem(0).getText());
			// gelesen aus den Einstellungen: die Systemobjekte sind wieder aufgelöst
			final StreckenprofilEditorModel gelesen = (StreckenprofilEditorModel) tree.getItem(2).getItem(0).getData();
			assertEquals("strasse.a8", gelesen.getStreckenZug().getStrecken().get(0).getStrasse().getPid());
			assertEquals(0, tree.getItem(0).getItemCount());
			// gelöscht und über die Aktion des Navigators neu gelesen
			StreckenprofilEinstellungen.getInstance().setModellEinstellungen(EinstellungsArt.benutzerLokal, "A8 Nord-Süd", null);
			final StreckenprofilNavigatorAktualisierenAction aktualisieren = new StreckenprofilNavigatorAktualisierenAction();
			aktualisieren.init(navigator);
			aktualisieren.run(null);
			assertEquals(0, tree.getItem(2).getItemCount());
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Writes the model through the export wizard's first page, then reads the file back with a
	 * plain EMF XMI resource set. It checks the road PID in the raw text, the two measuring sites,
	 * the chart properties, and that the first node resolves to the same factory instance as
	 * knoten.nord.
	 */
	@Test
	public void exportInDatei() throws Exception {
		final Modell modell = a8NordSued();
		final File datei = File.createTempFile("a8profil", "." + Activator_FILE_EXTENSION);
		final Shell shell = new Shell(Display.getDefault());
		try {
			final StreckenprofilDateiExportWizard wizard = new StreckenprofilDateiExportWizard(modell.getEMFModell());
			wizard.addPages();
			final IWizardPage seite = wizard.getPages()[0];
			seite.createControl(shell);
			// ohne Zieldatei bleibt der Assistent offen (die Meldung erscheint als Dialog, hier nicht geöffnet)
			((Text) ((Composite) seite.getControl()).getChildren()[3]).setText(datei.getPath());
			assertTrue(wizard.performFinish());
		} finally {
			shell.dispose();
		}
		assertTrue(Files.readString(datei.toPath()).contains("strasse.a8"));
		final ResourceSetImpl rs = new ResourceSetImpl();
		// Registering the XMI factory for "*" lets the resource set load the file whatever its
		// extension, with no plug-in registration.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		final Resource r = rs.getResource(URI.createFileURI(datei.getPath()), true);
		final StreckenprofilEditorModel gelesen = (StreckenprofilEditorModel) r.getContents().get(0);
		// The loaded model is wrapped in a new Modell so that derived lists such as the measuring
		// sites are computed from the loaded data.
		assertEquals(2, new Modell(null, gelesen).getAlleMessquerschnitte(false).size());
		assertNotNull(gelesen.getChartProperties().getYAxisTypeGeschwindigkeit());
		assertFalse(gelesen.getStreckenZug().getStrecken().isEmpty());
		assertSame(factory.getModellobjekt("knoten.nord"), new Modell(null, gelesen).getErsterStreckenKnoten().getStrassenKnoten());
		datei.delete();
	}

	/**
	 * Das Diagramm (BIRT) eines Streckenprofils der A8 mit den Linien MQ-QKfz und MQ-VKfz, sobald es
	 * die Analysedaten der Messquerschnitte vom Stand-in erhalten hat.
	 */
	private static StreckenprofilChartComposite diagrammMitMqDaten(final Shell shell) throws InterruptedException {
		// The pairs are QKfz and VKfz from MQ, so the grid of the returned chart ends up with two
		// line columns.
		return diagramm(shell, TypDatenQuellen.MQ, TypVerkehrsDaten.QKFZ, TypDatenQuellen.MQ, TypVerkehrsDaten.VKFZ);
	}

	/** das Diagramm mit den Linien der Paare Datenquelle, Verkehrsdatentyp */
	private static StreckenprofilChartComposite diagramm(final Shell shell, final Object... linien) throws InterruptedException {
		final Modell modell = a8NordSued();
		for (int i = 0; i < linien.length; i += 2) {
			final LinienEigenschaften lp = StreckenprofilFactory.eINSTANCE.createLinienEigenschaften();
			lp.setTypDatenQuelle((TypDatenQuellen) linien[i]);
			lp.setTypVerkehrsDaten((TypVerkehrsDaten) linien[i + 1]);
			modell.getLineProperties().add(lp);
		}
		// die Wege entlang der Strecke berechnet, wie im Editor, der Job des Modells
		modell.getEMFModell().setWegeCalculator(new WegeCalculatorJob(modell.getEMFModell()));
		modell.getEMFModell().getWegeCalculator().schedule();
		// join blocks until the path calculation has finished, so the chart receives a model whose
		// paths along the route are already computed.
		modell.getEMFModell().getWegeCalculator().join();
		final StreckenprofilChartComposite diagramm = new StreckenprofilChartComposite(shell, SWT.NONE);
		diagramm.setStreckenEditorModell(modell);
		// Waits at most 10 s; with two pairs, for example, it stops as soon as the grid has two
		// rows and two columns. The loop runs the SWT event loop itself and sleeps 20 ms only when
		// no event was pending, so anything posted to the display thread gets processed while
		// waiting.
		final long ende = System.currentTimeMillis() + 10000;
		while ((diagramm.getGridMap().getRowKeys().size() < 2 || diagramm.getGridMap().getColumnKeys().size() < linien.length / 2)
				&& System.currentTimeMillis() < ende) {
			if (!Display.getDefault().readAndDispatch()) {
				Thread.sleep(20);
			}
		}
		return diagramm;
	}

	/**
	 * Reads the grid cells for mq.a8.2 back through StreckenprofilUtil.getMQValue: 1800 for QKfz
	 * and 86 for VKfz, the same values the CSV test expects in its second row. The first row key
	 * is the site at km 12.4, and the title starts with road, direction and "Analyse".
	 */
	@Test
	public void mqWerteImDiagramm() throws Exception {
		final Shell shell = new Shell(Display.getDefault());
		try {
			final StreckenprofilChartComposite diagramm = diagrammMitMqDaten(shell);
			final List<LinienEigenschaften> linien = diagramm.getGridMap().getColumnKeys();
			assertEquals("MQ A8 km 12,4", diagramm.getGridMap().getRowKeys().get(0).getName());
			final MessQuerschnittAllgemein mq = (MessQuerschnittAllgemein) factory.getModellobjekt("mq.a8.2");
			assertEquals(1800.0, StreckenprofilUtil.getMQValue(linien.get(0), mq, diagramm.getGridMap().get(mq, linien.get(0))), 0.001);
			assertEquals(86.0, StreckenprofilUtil.getMQValue(linien.get(1), mq, diagramm.getGridMap().get(mq, linien.get(1))), 0.001);
			assertTrue(diagramm.getTitle().startsWith("Streckenprofil A8 (positiv) Analyse"));
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Ein Diagramm der Prognose "Normal geglättet" meldet sich beim Schließen mit dem Aspekt ab, mit dem es sich
	 * angemeldet hat: danach gesendete Daten erreichen es nicht mehr.
	 */
	@Test
	public void geschlossenesPrognoseDiagrammErhaeltKeineDaten() throws Exception {
		final Modell modell = a8NordSued();
		final LinienEigenschaften lp = StreckenprofilFactory.eINSTANCE.createLinienEigenschaften();
		lp.setTypDatenQuelle(TypDatenQuellen.MQ);
		lp.setTypVerkehrsDaten(TypVerkehrsDaten.QKFZ);
		modell.getLineProperties().add(lp);
		modell.getChartProperties().setTypPrognoseTyp(TypPrognoseTyp.NORMAL_GEGLAETTET);
		// Filled by the overriding callback and read by the waiting test thread; a copy-on-write
		// list lets both use it without locking.
		final List<Object> empfangen = new CopyOnWriteArrayList<>();
		final Shell shell = new Shell(Display.getDefault());
		final StreckenprofilChartComposite diagramm = new StreckenprofilChartComposite(shell, SWT.NONE) {
			@Override
			public void datensatzAktualisiert(final DatensatzUpdateEvent event) {
				empfangen.add(event.getObjekt());
				super.datensatzAktualisiert(event);
			}
		};
		diagramm.setStreckenEditorModell(modell);
		final long ende = System.currentTimeMillis() + 10000;
		while (empfangen.size() < 2 && System.currentTimeMillis() < ende) {
			Thread.sleep(20);
		}
		// At least two updates must have arrived before closing, so the chart is known to have
		// subscribed and to be receiving data.
		assertTrue(empfangen.size() >= 2);
		// Disposing the shell also disposes the chart as its child, which is the closing step
		// under test.
		shell.dispose();
		empfangen.clear();

		final MessQuerschnittAllgemein mq = (MessQuerschnittAllgemein) factory.getModellobjekt("mq.a8.2");
		final OdVerkehrsDatenKurzZeitGeglaettetMq od = mq.getOdVerkehrsDatenKurzZeitGeglaettetMq();
		final OdVerkehrsDatenKurzZeitGeglaettetMq.Daten datum = od.createDatum();
		final List<Long> zeiten = new CopyOnWriteArrayList<>();
		// The test's own listener on the same aspect records the timestamp of each datum it sees.
		// Once the sent datum's timestamp appears, delivery has happened, so an empty record
		// proves that the disposed chart no longer receives data.
		od.addUpdateListener(OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseNormal, e -> zeiten.add(e.getDatum().dGetZeitstempel().getTime()));
		od.sendeDatum(OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseNormal, datum);
		final long ende2 = System.currentTimeMillis() + 10000;
		while (!zeiten.contains(datum.dGetZeitstempel().getTime()) && System.currentTimeMillis() < ende2) {
			Thread.sleep(20);
		}
		assertTrue(zeiten.contains(datum.dGetZeitstempel().getTime()));
		assertTrue(empfangen.isEmpty());
	}

	/**
	 * Die Linien MQ-KKfz und HFS-QB: die Dichte der Messquerschnitte und die Bemessungsverkehrsstärke
	 * ihrer Hauptfahrstreifen, aus den Analysedaten des Stand-in.
	 */
	@Test
	public void dichteUndHauptfahrstreifenImDiagramm() throws Exception {
		final Shell shell = new Shell(Display.getDefault());
		try {
			final StreckenprofilChartComposite diagramm = diagramm(shell, TypDatenQuellen.MQ, TypVerkehrsDaten.KKFZ, TypDatenQuellen.HFS,
					TypVerkehrsDaten.QB);
			final List<LinienEigenschaften> linien = diagramm.getGridMap().getColumnKeys();
			final MessQuerschnittAllgemein mq = (MessQuerschnittAllgemein) factory.getModellobjekt("mq.a8.2");
			// 1800 Fz/h bei 86 km/h; auf dem Hauptfahrstreifen 626 Pkw und 274 Lkw (doppelt gezählt)
			assertEquals(21.0, StreckenprofilUtil.getMQValue(linien.get(0), mq, diagramm.getGridMap().get(mq, linien.get(0))), 0.001);
			// The Hauptfahrstreifen value counts trucks twice: 626 + 2 · 274 = 626 + 548 = 1174.
			assertEquals(1174.0, StreckenprofilUtil.getFSValue(linien.get(1), mq, diagramm.getGridMap().get(mq, linien.get(1))), 0.001);
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Writes the grid of the MQ chart to CSV through ExportGridAction and checks the file line by
	 * line. The title comes first, then a header row with an empty corner cell and one column per
	 * line, then one row per measuring site, with ';' between fields and values printed as Java
	 * doubles.
	 */
	@Test
	public void verkehrsdatenExport() throws Exception {
		final File datei = File.createTempFile("verkehrsdaten", ".csv");
		final Shell shell = new Shell(Display.getDefault());
		try {
			final StreckenprofilChartComposite diagramm = diagrammMitMqDaten(shell);
			// The matrix is filled from the chart's grid map, so the CSV shows exactly the values
			// the chart holds.
			final MatrixGrid<SystemObjekt, LinienEigenschaften, OnlineDatum> matrix = new MatrixGrid<SystemObjekt, LinienEigenschaften, OnlineDatum>(
					shell, SWT.BORDER, new StreckenprofilMatrixGridFactoryHelper());
			matrix.setInput(diagramm.getGridMap());
			final ExportGridAction export = new ExportGridAction(matrix);
			export.setTitleText(diagramm.getTitle());
			export.schreibe(datei.getPath());
			final List<String> zeilen = Files.readAllLines(datei.toPath());
			assertEquals(diagramm.getTitle(), zeilen.get(0));
			// Rows follow the route: km 12.4 with 2400 and 112, then km 15.0 with 1800 and 86, the
			// values mqWerteImDiagramm reads for mq.a8.2.
			assertEquals(List.of(";MQ-QKfz;MQ-VKfz", "MQ A8 km 12,4;2400.0;112.0", "MQ A8 km 15,0;1800.0;86.0"), zeilen.subList(1, zeilen.size()));
		} finally {
			shell.dispose();
			datei.delete();
		}
	}

	/**
	 * Die statische Beschilderung der Straßensegmente des Streckenzugs (atg.verkehrsBeschraenkung des
	 * Stand-in) an ihren Positionen, und im Diagramm das Schild der Höchstgeschwindigkeit an jedem
	 * Messquerschnitt.
	 */
	@Test
	public void statischeBeschilderung() throws Exception {
		final Modell modell = a8NordSued();
		final LinienEigenschaften lp = StreckenprofilFactory.eINSTANCE.createLinienEigenschaften();
		lp.setTypDatenQuelle(TypDatenQuellen.MQ);
		lp.setTypVerkehrsDaten(TypVerkehrsDaten.VKFZ);
		modell.getLineProperties().add(lp);
		modell.getChartProperties().setGeschwindigkeitsLimitIcons(true);
		modell.getEMFModell().setWegeCalculator(new WegeCalculatorJob(modell.getEMFModell()));
		modell.getEMFModell().getWegeCalculator().schedule();
		modell.getEMFModell().getWegeCalculator().join();
		final StreckenprofilChartBuilder builder = new StreckenprofilChartBuilder(modell);
		// 120 am Anfang, 100 bei 2000 m, 80 im AK (4000 m), Ende der Verkehrsbeschränkung 1500 m nach dem AK (5800 m)
		assertEquals(Map.of(0.0, 120.0, 2000.0, 100.0, 4000.0, 80.0, 5800.0, 500.0), builder.ermittleStatischeSchildDaten3());
		// With true, overtaking bans are included: an entry appears at 2500 m and the one at 5800
		// m becomes 510. The other entries are not checked.
		final Map<Double, Double> mitUeberholverboten = builder.ermittleStatischeSchildDaten3(true);
		assertEquals(530.0, mitUeberholverboten.get(2500.0), 0.0);
		assertEquals(510.0, mitUeberholverboten.get(5800.0), 0.0);
		// an den Messquerschnitten (1200 m und 5100 m) die Schilder 120 und 80 auf der Geschwindigkeitsachse
		final Axis v = ((ChartWithAxes) builder.getChart()).getPrimaryBaseAxes()[0].getAssociatedAxes().get(0);
		final SeriesDefinition schilder = v.getSeriesDefinitions().get(v.getSeriesDefinitions().size() - 1);
		// There is one scatter series per sign value, each with one slot per measuring site. The
		// site at 1200 m lies in the 120 stretch from 0 to 2000 m and the site at 5100 m in the 80
		// stretch from 4000 to 5800 m. So the 80 series holds null, 80 and the 120 series holds
		// 120, null, and the 120 marker is an image fill named after that limit.
		assertEquals(2, schilder.getSeries().size());
		assertEquals(Arrays.asList(null, 80.0), schilder.getSeries().get(0).getDataSet().getValues());
		assertEquals(Arrays.asList(120.0, null), schilder.getSeries().get(1).getDataSet().getValues());
		assertTrue(((Image) ((ScatterSeries) schilder.getSeries().get(1)).getMarkers().get(0).getFill()).getURL().endsWith("/icons/beschraenkung120.png"));
	}

	/**
	 * Die Seite "Streckenprofil" baut ihr Diagramm auf dem Display-Thread neu auf (wie nach einer Änderung der
	 * Konfiguration), während die Verkehrsdaten der Messquerschnitte auf einem anderen Thread ankommen und verarbeitet
	 * werden: keiner der beiden bricht ab.
	 */
	@Test
	public void verkehrsdatenWaehrendDasDiagrammNeuAufgebautWird() throws Exception {
		final Modell modell = a8NordSued();
		final LinienEigenschaften lp = StreckenprofilFactory.eINSTANCE.createLinienEigenschaften();
		lp.setTypDatenQuelle(TypDatenQuellen.MQ);
		lp.setTypVerkehrsDaten(TypVerkehrsDaten.VKFZ);
		lp.setRgb(new RGB(0, 0, 255));
		lp.setKnotenFarbe(new RGB(0, 0, 255));
		modell.getLineProperties().add(lp);
		modell.getEMFModell().setWegeCalculator(new WegeCalculatorJob(modell.getEMFModell()));
		modell.getEMFModell().getWegeCalculator().schedule();
		modell.getEMFModell().getWegeCalculator().join();
		// In this test the editor serves only as the page's owner and as the source of the update
		// events.
		final StreckenprofilEditor editor = new StreckenprofilEditor();
		// das Plug-in wie von OSGi gestartet (sein Bundle eine Attrappe ohne Bilder, seine Einstellungen leer)
		final IPreferenceStore einstellungen = new PreferenceStore();
		final Plugin plugin = new de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator() {
			@Override
			public IPreferenceStore getPreferenceStore() {
				return einstellungen;
			}
		};
		// The private bundle field of Plugin is set by reflection to a proxy that answers
		// getSymbolicName with the plug-in ID and returns null for every other call. The subclass
		// above supplies an empty PreferenceStore.
		final Field bundle = Plugin.class.getDeclaredField("bundle");
		bundle.setAccessible(true);
		bundle.set(plugin, Proxy.newProxyInstance(StreckenprofilTest.class.getClassLoader(), new Class<?>[] {Bundle.class },
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator.PLUGIN_ID : null));
		// The static plugin field of the Activator points to this instance for the duration of the
		// test; the finally block resets it to null so later tests start without it.
		final Field instanz = de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator.class.getDeclaredField("plugin");
		instanz.setAccessible(true);
		instanz.set(null, plugin);
		final StreckenprofilEditorStreckenProfil2 seite = new StreckenprofilEditorStreckenProfil2(editor, BezeichnungFahrtRichtung.SW, modell);
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		// Two analysis datasets, for mq.a8.1 and mq.a8.2, are fetched once and sent again in every
		// event, so the data thread works on real records without waiting for the server.
		final DataDescription dd = new DataDescription(dav.getDataModel().getAttributeGroup("atg.verkehrsDatenKurzZeitMq"),
				dav.getDataModel().getAspect("asp.analyse"));
		final List<Dataset> daten = new ArrayList<>();
		for (final String mq : new String[] {"mq.a8.1", "mq.a8.2" }) {
			daten.add(dav.getData(dav.getDataModel().getObject(mq), dd, 0));
		}
		final Shell shell = new Shell(Display.getDefault());
		final List<Throwable> fehler = new CopyOnWriteArrayList<>();
		final AtomicBoolean fertig = new AtomicBoolean();
		try {
			final StreckenprofilEditorStreckenProfil2.ChartComposite diagramm = seite.new ChartComposite(shell, SWT.EMBEDDED, null);
			// The data thread fires update events in a tight loop until fertig is set, recording
			// anything thrown instead of dying, while the test thread below rebuilds the chart.
			final Thread datenThread = new Thread(() -> {
				while (!fertig.get()) {
					try {
						diagramm.streckenProfilUIProviderUpdate(new StreckenProfilUIProviderEvent(editor, daten));
					} catch (final Throwable t) {
						fehler.add(t);
					}
				}
			});
			datenThread.start();
			// For up to 3 s, or until the first error, the display thread calls initChart and then
			// drains every pending display event. Chart rebuilds, page notifications and incoming
			// data therefore overlap as often as possible.
			final long ende = System.currentTimeMillis() + 3000;
			while (fehler.isEmpty() && System.currentTimeMillis() < ende) {
				try {
					diagramm.initChart();
				} catch (final Throwable t) {
					fehler.add(t);
				}
				while (Display.getDefault().readAndDispatch()) {
					// die Benachrichtigungen der Seite
				}
			}
			// fertig is set before join so the data thread leaves its loop; the finally block sets
			// it again so the thread also stops when the try body throws early.
			fertig.set(true);
			datenThread.join();
		} finally {
			fertig.set(true);
			shell.dispose();
			instanz.set(null, null);
		}
		// The failure message lists the collected throwables, so a failure shows what was thrown
		// on either thread.
		assertTrue(fehler.toString(), fehler.isEmpty());
	}

	/**
	 * Der Inhalt einer Anzeige, mit jedem Datensatz neu nach seinem Text bestimmt, ist dem früher bestimmten gleich, auch
	 * als Schlüssel, und mehrt die Liste der Typen nicht.
	 */
	@Test
	public void anzeigeInhaltNachSeinemText() {
		// getTypes is captured first; comparing it after the lookups shows that looking up an
		// existing type by its text does not add a new one.
		final String typen = StreckenProfilInhaltTyp.getTypes();
		final StreckenProfilInhaltTyp stau = StreckenProfilInhaltTyp.getType(StreckenProfilInhaltTyp.BI_TLS_STAU.getType());
		// A set of the two lookups has size one only if equals and hashCode treat them as the
		// same, which their use as a map key needs.
		assertEquals(1, new HashSet<>(List.of(stau, StreckenProfilInhaltTyp.getType(stau.getType()))).size());
		assertEquals(typen, StreckenProfilInhaltTyp.getTypes());
	}

	/** Die gemeinsame Legende der Geschwindigkeitsbeschränkungen, an eine Reihe gehängt wie im Diagramm, nennt sie. */
	@Test
	public void legendeDerGeschwindigkeitsBeschraenkung() {
		final TChart chart = new TChart(1L);
		final TSeries reihe = chart.createSeries("GSB_HFS", "V", "km/h");
		final StreckenProfilGeschwindigkeitBeschraenkungLegende legende = new StreckenProfilGeschwindigkeitBeschraenkungLegende(null, chart.getBaseFont(), 7, 0);
		reihe.addLegend(legende);
		// The row is the second component of the legend's display; the label positions 0, 1 and 4
		// follow the legend's layout, so changing that layout breaks these checks.
		final Container zeile = (Container) legende.getLegendeAnzeige().getComponent(1);
		assertEquals("GSB  ", ((JLabel) zeile.getComponent(0)).getText());
		assertEquals("V:", ((JLabel) zeile.getComponent(1)).getText());
		assertEquals("km/h", ((JLabel) zeile.getComponent(4)).getText());
	}

	/**
	 * Die Legende nennt die Beschränkung ihrer Reihe (eine Treppe über die Kilometrierung) an der Stelle, die das
	 * Diagramm bei einer Mausbewegung weitergibt.
	 */
	@Test
	public void geschwindigkeitsBeschraenkungUnterDerMaus() {
		final TChart chart = new TChart(1L);
		final TSeries reihe = chart.createSeries("GSB_HFS", "V", "km/h");
		chart.addSeriesGroup(4).addSeries(reihe);
		final StreckenProfilGeschwindigkeitBeschraenkungLegende legende = new StreckenProfilGeschwindigkeitBeschraenkungLegende(null, chart.getBaseFont(), 7, 0);
		reihe.addLegend(legende);
		// The points form a step function along the route: 120 from 0, 100 from 2000, 80 from
		// 4000, and a final point at 5800 with the same 80.
		for (final double[] schild : new double[][] {{0, 120 }, {2000, 100 }, {4000, 80 }, {5800, 80 } })
			reihe.addPoint(schild[0], schild[1]);
		// Rendering at 600 by 300 before sending events gives toPixelX a laid-out chart to map
		// route positions onto.
		chart.createImage(600, 300);
		final Component flaeche = chart.getChartComponent().getComponent(0);
		final JLabel wert = (JLabel) ((Container) legende.getLegendeAnzeige().getComponent(1)).getComponent(2);
		// Each probe lies inside one step: 980 m is before 2000 and gives 120, 2900 m is between
		// 2000 and 4000 and gives 100, and 4980 m is after 4000 and gives 80. The y of 150 is the
		// vertical middle of the 300-pixel image.
		for (final double[] stelle : new double[][] {{980, 120 }, {2900, 100 }, {4980, 80 } }) {
			flaeche.dispatchEvent(new MouseEvent(flaeche, MouseEvent.MOUSE_MOVED, 0, 0, chart.toPixelX(stelle[0]), 150, 0, false));
			// The label at position 2 of the legend row shows the limit as a whole number, so the
			// expected double is cast to int before comparing.
			assertEquals(String.valueOf((int) stelle[1]), wert.getText());
		}
	}

	/**
	 * Die Wiedergabe historischer Daten (600 s) steht nach 3 s mit dem Faktor 0 noch am Anfang; der danach gesetzte
	 * Faktor 300 gilt nur für die danach ablaufende Zeit, so dass sie erst nach 2 s das Ende erreicht.
	 */
	@Test
	public void simulationsGeschwindigkeitWaehrendDerWiedergabe() throws Exception {
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		final DataDescription dd = new DataDescription(dav.getDataModel().getAttributeGroup("atg.verkehrsDatenKurzZeitMq"),
				dav.getDataModel().getAspect("asp.analyse"));
		// The replay window covers the ten minutes that ended ten minutes ago: the end lies 600000
		// ms back and the start another 600000 ms before it, so all of it lies in the past.
		final long ende = System.currentTimeMillis() - 600000;
		// The supplier maps the analysis data description to mq.a8.1 only; the last two
		// constructor arguments are null.
		final HistorischeDatenJob job = new HistorischeDatenJob(new Date(ende - 600000), new Date(ende),
				() -> Map.of(dd, List.of(dav.getDataModel().getObject("mq.a8.1"))), null, null);
		final CountDownLatch verarbeitung = new CountDownLatch(1);
		// The latch opens on the first change to ZUSTAND_DATA_PROCESSING, so the timing below
		// starts when replay begins rather than when the job is scheduled.
		job.addPropertyChangeListener(e -> {
			if (HistorischeDatenJob.ZUSTAND_DATA_PROCESSING.equals(e.getNewValue()))
				verarbeitung.countDown();
		});
		// A plain Activator is placed in the static plugin field while the job runs and is cleared
		// in the finally block.
		final Field instanz = de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator.class.getDeclaredField("plugin");
		instanz.setAccessible(true);
		instanz.set(null, new de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator());
		try {
			job.setSimulationsGeschwindigkeit(0);
			job.schedule();
			assertTrue(verarbeitung.await(10, TimeUnit.SECONDS));
			// With factor 0, the 3 s sleep advances replay time by nothing; factor 300 then plays
			// 600 s in 600 / 300 = 2 s, so 0.5 s later getResult is still null. If the factor
			// applied from the start, 3.5 s at 300 would cover 1050 s and the job would already be
			// done.
			Thread.sleep(3000);
			job.setSimulationsGeschwindigkeit(300);
			Thread.sleep(500);
			assertNull(job.getResult());
		} finally {
			// cancel followed by join ends the job before the Activator field is cleared and
			// before the next test runs.
			job.cancel();
			job.join();
			instanz.set(null, null);
		}
	}

	/**
	 * The plug-in's file extension under a shorter name, used for the export test's temporary
	 * file.
	 */
	private static final String Activator_FILE_EXTENSION = de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator.FILE_EXTENSION;

	/**
	 * A minimal view site for the navigator: a dynamic proxy whose getShell returns the given
	 * shell and whose every other method returns null.
	 */
	private static IViewSite site(final Shell shell) {
		return (IViewSite) Proxy.newProxyInstance(StreckenprofilTest.class.getClassLoader(), new Class<?>[] {IViewSite.class },
				(p, m, a) -> "getShell".equals(m.getName()) ? shell : null);
	}
}
