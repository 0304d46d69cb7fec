/*
 * Tests the actions that open the route-profile editor, the editor's state after init, the
 * traffic-data export command, the chart's export and grid-line menus, and the profile file export
 * and import wizards. The class setup logs in to a DavStandIn, registers the framework services
 * with the basislib Activator, and installs the plug-in Activator by reflection. Teardown undoes
 * these steps in reverse. Before each test, a new proxy workbench page adds the arguments of every
 * openEditor call to geoeffnet, and the tests read each entry as [input, editor id]. Every
 * interface double is built by attrappe, which answers calls by method name.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evverel.sts.chart.control.TAxis;
import com.evverel.sts.chart.control.TChart;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.StreckenprofilEinstellungen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditorInput;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilFactory;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.wizard.StreckenprofilDateiExportWizard;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.wizard.StreckenprofilDateiImportWizard;
import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.einstellungen.Einstellungen;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler.EinstellungsArt;
import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dienste.RahmenwerkImpl;
import de.aldenor.buv.rw.rw.einstellungen.EinstellungenImpl;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.SwingUtilities;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISources;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;

/**
 * Die Aktionen, die den Streckenprofil-Editor öffnen, der Editor selbst auf einem Streckenprofil und der Befehl
 * "Verkehrsdaten exportieren", gegen den DaV-Stand-in (angemeldet als Tester). Die Seite der Workbench ist eine
 * Attrappe, die sich die geöffneten Editoren merkt; das Plug-in ist wie von OSGi gestartet (sein Bundle eine
 * Attrappe), da seine Bilder und sein Protokoll daran hängen. Läuft unter X (Xvfb).
 */
public class StreckenprofilAktionenTest {

	/**
	 * Shared by all tests: started once in starte and stopped last in beende.
	 */
	private static DavStandIn standIn;

	/** die bei der Attrappe der Seite geöffneten Editoren: Eingabe und Editor-Id */
	private final List<Object[]> geoeffnet = new ArrayList<>();

	/**
	 * Rebuilt before each test. JUnit 4 creates a new test instance per method, so geoeffnet also
	 * starts empty each time.
	 */
	private IWorkbenchPage seite;

	/**
	 * Each step uses the result of the one before: login data, then the user connection, then the
	 * RahmenwerkImpl wrapping it, then the factory and cache on its connection, then services that
	 * need the Rahmenwerk.
	 */
	@BeforeClass
	public static void starte() throws Exception {
		// Started with port 0; the actual port is read back with getPort() for the login.
		standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", standIn.getPort());
		// Asserting here makes the whole class error in setup when no connection can be made,
		// rather than failing later inside individual tests.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		final RahmenwerkImpl rw = new RahmenwerkImpl(DaVVerbindung.getInstanz());
		DefaultObjektFactory.getInstanz().setDav(rw.getDavVerbindung());
		CacheService.erzeuge(rw.getDavVerbindung(), null);
		Activator.setDienst(Rahmenwerk.class, rw);
		// Built on rw, so the Rahmenwerk must already exist.
		Activator.setDienst(Einstellungen.class, new EinstellungenImpl(rw));
		Activator.setDienst(ObjektFactory.class, DefaultObjektFactory.getInstanz());
		// Created without OSGi, so the Plugin's private bundle field stays unset unless it is
		// filled here.
		final Plugin plugin = new de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator();
		final Field bundle = Plugin.class.getDeclaredField("bundle");
		bundle.setAccessible(true);
		// The proxy Bundle answers only getSymbolicName, with the plug-in id. Other methods yield
		// null, or false for boolean returns.
		bundle.set(plugin, attrappe(Bundle.class, (m, a) -> "getSymbolicName".equals(m)
				? de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator.PLUGIN_ID : null));
		setzePlugin(plugin);
	}

	/**
	 * Writes the plug-in Activator's private static field plugin. The field is looked up by name,
	 * so renaming it makes setup and teardown fail with NoSuchFieldException.
	 */
	private static void setzePlugin(final Plugin plugin) throws Exception {
		final Field instanz = de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator.class.getDeclaredField("plugin");
		instanz.setAccessible(true);
		instanz.set(null, plugin);
	}

	/**
	 * Reverses starte: plug-in first, then the three services, the cache and the connection, and
	 * the server last.
	 */
	@AfterClass
	public static void beende() throws Exception {
		setzePlugin(null);
		Activator.setDienst(ObjektFactory.class, null);
		Activator.setDienst(Einstellungen.class, null);
		Activator.setDienst(Rahmenwerk.class, null);
		CacheService.beende();
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		standIn.stop();
	}

	@Before
	public void seite() {
		// For openEditor, a is the call's argument array; the tests read index 0 as the editor
		// input and index 1 as the editor id.
		seite = attrappe(IWorkbenchPage.class, (m, a) -> {
			if ("openEditor".equals(m)) {
				geoeffnet.add(a);
			}
			// Every call returns null, so openEditor yields no editor part; boolean methods get
			// false through attrappe.
			return null;
		});
	}

	/**
	 * Builds a minimal profile: a model whose only content is a route with the given name.
	 */
	private static StreckenprofilEditorModel profil(final String name) {
		final StreckenprofilEditorModel model = StreckenprofilFactory.eINSTANCE.createStreckenprofilEditorModel();
		final StreckenZug zug = StreckenprofilFactory.eINSTANCE.createStreckenZug();
		zug.setName(name);
		model.setStreckenZug(zug);
		return model;
	}

	@Test
	public void neuesStreckenprofil() {
		// The action reaches the page through the window's getActivePage; run gets a null action
		// argument.
		final NewStreckenprofilAction aktion = new NewStreckenprofilAction();
		aktion.init(attrappe(IWorkbenchWindow.class, (m, a) -> "getActivePage".equals(m) ? seite : null));
		aktion.run(null);
		// Exactly one editor is opened, with the editor class name as id and an input that has no
		// model and the name "Unbenannt".
		assertEquals(1, geoeffnet.size());
		assertEquals(StreckenprofilEditor.class.getName(), geoeffnet.get(0)[1]);
		final StreckenprofilEditorInput input = (StreckenprofilEditorInput) geoeffnet.get(0)[0];
		assertNull(input.getModel());
		assertEquals("Unbenannt", input.getName());
	}

	@Test
	public void gespeichertesProfilOeffnen() {
		final StreckenprofilOeffnenAction aktion = new StreckenprofilOeffnenAction();
		final IViewSite site = attrappe(IViewSite.class, (m, a) -> "getPage".equals(m) ? seite : null);
		// The view answers both getSite and getViewSite with the same site, so either lookup
		// reaches the page.
		aktion.init(attrappe(IViewPart.class, (m, a) -> "getSite".equals(m) || "getViewSite".equals(m) ? site : null));
		final StreckenprofilEditorModel profil = profil("A8 Nord-Süd");
		// die Art der Einstellungen ist nicht ausgewählt: nichts wird geöffnet
		aktion.selectionChanged(null, new StructuredSelection(EinstellungsArt.benutzerLokal));
		aktion.run(null);
		assertTrue(geoeffnet.isEmpty());
		// The tree path has the settings kind as its first segment and the profile as its second;
		// this time the editor opens with that kind.
		aktion.selectionChanged(null, new TreeSelection(new TreePath(new Object[] {EinstellungsArt.benutzerLokal, profil })));
		aktion.run(null);
		final StreckenprofilEditorInput input = (StreckenprofilEditorInput) geoeffnet.get(0)[0];
		assertEquals(EinstellungsArt.benutzerLokal, input.getEinstellungsArt());
		// der Editor bearbeitet eine Kopie des gespeicherten Profils
		assertNotSame(profil, input.getModel());
		assertEquals("A8 Nord-Süd", input.getModel().getStreckenZug().getName());
	}

	@Test
	public void streckenprofilLaden() {
		final StreckenprofilLadenAction aktion = new StreckenprofilLadenAction();
		aktion.init(attrappe(IWorkbenchWindow.class, (m, a) -> "getActivePage".equals(m) ? seite : null));
		// The action uses the StreckenprofilEinstellungen singleton as its settings source.
		assertSame(StreckenprofilEinstellungen.getInstance(), aktion.createModelEinstellungen());
		// doLoad opens the editor directly on the given model. A loaded profile has no settings
		// kind, so the input's kind stays null.
		aktion.doLoad(profil("A8 geladen"));
		assertEquals(StreckenprofilEditor.class.getName(), geoeffnet.get(0)[1]);
		final StreckenprofilEditorInput input = (StreckenprofilEditorInput) geoeffnet.get(0)[0];
		assertEquals("A8 geladen", input.getName());
		assertNull(input.getEinstellungsArt());
	}

	@Test
	public void editorAufEinemStreckenprofil() throws Exception {
		// The site's getShell returns this shell; it is disposed in finally even when an assertion
		// fails.
		final Shell shell = new Shell(Display.getDefault());
		try {
			// The site proxy answers only getShell and getId; everything else is null or false.
			final IEditorSite site = attrappe(IEditorSite.class, (m, a) -> "getShell".equals(m) ? shell
					: "getId".equals(m) ? StreckenprofilEditor.EDITOR_ID : null);
			final StreckenprofilEditorInput neu = new StreckenprofilEditorInput();
			neu.setModel(profil("A8 Nord-Süd"));
			final StreckenprofilEditor editor = new StreckenprofilEditor();
			editor.init(site, neu);
			// The part name is "Streckenprofil " followed by the route name, for example "A8
			// Nord-Süd" gives "Streckenprofil A8 Nord-Süd".
			assertEquals("Streckenprofil A8 Nord-Süd", editor.getPartName());
			// ein nie gespeichertes Profil muss gespeichert werden
			assertTrue(editor.isDirty());
			// Only init has run and createPartControl has not, and no print job exists yet.
			assertNull(editor.getDruckAuftrag());

			final StreckenprofilEditorInput gespeichert = new StreckenprofilEditorInput();
			gespeichert.setModel(profil("A8 gespeichert"));
			// A settings kind marks the input as already stored, so this editor starts clean.
			gespeichert.setEinstellungsArt(EinstellungsArt.allgemeinNetzweit);
			final StreckenprofilEditor editor2 = new StreckenprofilEditor();
			editor2.init(site, gespeichert);
			assertFalse(editor2.isDirty());

			// der Befehl exportiert nur von der Diagrammseite des aktiven Streckenprofil-Editors; hier ist keine aktiv
			final ExportStreckenprofilVerkehrsdatenCommand befehl = new ExportStreckenprofilVerkehrsdatenCommand();
			// The context has no parent and a plain object as default variable; the only variable
			// set is the active part.
			final EvaluationContext kontext = new EvaluationContext(null, new Object());
			kontext.addVariable(ISources.ACTIVE_PART_NAME, editor);
			assertNull(befehl.execute(new ExecutionEvent(null, new HashMap<>(), null, kontext)));
		} finally {
			shell.dispose();
		}
	}

	/** ein Diagramm mit einer Datenreihe an der linken y-Achse, als Ziel der Diagramm-Aktionen */
	private static ChartAktionenZiel ziel(final TChart chart) {
		// A null chart skips adding the series, and the proxy then answers getChart with null.
		if (chart != null) {
			// Adds one series, named "MQ-VKfz" with unit "km/h", to series group 0.
			chart.addSeriesGroup(0).addSeries(chart.createSeries("MQ-VKfz", "V", "km/h"));
		}
		return attrappe(ChartAktionenZiel.class, (m, a) -> "getChart".equals(m) ? chart : null);
	}

	@Test
	public void exportMenueDesDiagramms() {
		final Shell shell = new Shell(Display.getDefault());
		try {
			final ExportAktion aktion = new ExportAktion(ziel(new TChart()));
			final Menu menu = aktion.getMenu(shell);
			// Three entries: index 0 is the PDF export and index 2 is printing; index 1 is not
			// checked here.
			assertEquals(3, menu.getItemCount());
			assertEquals("Export PDF (A4, Hochformat)", menu.getItem(0).getText());
			assertEquals("Drucken", menu.getItem(2).getText());
			// ohne Diagramm bleibt das Menü leer
			assertEquals(0, new ExportAktion(ziel(null)).getMenu(shell).getItemCount());
			// Disposing the action also disposes the menu it built.
			aktion.dispose();
			assertTrue(menu.isDisposed());
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void gitterlinien() throws Exception {
		final Shell shell = new Shell(Display.getDefault());
		try {
			final TChart chart = new TChart();
			final GitterlinienAktion aktion = new GitterlinienAktion(ziel(chart));
			// GA_LINKS turns on the grid of the left y axis and of the x axis.
			aktion.doGitterlinienAktion(GitterlinienAktion.GA_LINKS);
			// Flushes the Swing event queue: the empty task runs only after all events queued
			// before it, so any chart change the action posted there is applied before the
			// asserts.
			SwingUtilities.invokeAndWait(() -> { });
			assertTrue(chart.getAxis(TAxis.AC_Y1).isGridEnabled());
			assertTrue(chart.getAxis(TAxis.AC_X).isGridEnabled());
			// das Menü bietet "aus" und die Gitter der sichtbaren Achsen an, die noch keins zeigen
			Menu menu = aktion.getMenu(shell);
			// Five entries. After GA_LINKS, entry 0 is enabled and entries 2 and 3 are disabled.
			assertEquals(5, menu.getItemCount());
			assertTrue(menu.getItem(0).isEnabled());
			assertFalse(menu.getItem(2).isEnabled());
			assertFalse(menu.getItem(3).isEnabled());
			// rechts hat keine Datenreihe: kein Gitter
			aktion.doGitterlinienAktion(GitterlinienAktion.GA_RECHTS);
			SwingUtilities.invokeAndWait(() -> { });
			assertFalse(chart.getAxis(TAxis.AC_Y1).isGridEnabled());
			assertFalse(chart.getAxis(TAxis.AC_Y2).isGridEnabled());
			// A new menu is requested after the change, and its entries reflect the current grid
			// state: entry 0 is now disabled and entry 2 enabled.
			menu = aktion.getMenu(shell);
			assertFalse(menu.getItem(0).isEnabled());
			assertTrue(menu.getItem(2).isEnabled());
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void importAusExportierterDatei() throws Exception {
		// A temporary target file; it is deleted in finally.
		final File datei = File.createTempFile("a8profil", ".streckenprofil");
		final Shell shell = new Shell(Display.getDefault());
		try {
			final StreckenprofilDateiExportWizard export = new StreckenprofilDateiExportWizard(profil("A8 Nord-Süd"));
			export.addPages();
			// The page's control must exist before getControl can be used.
			export.getPages()[0].createControl(shell);
			((Text) ((Composite) export.getPages()[0].getControl()).getChildren()[3]).setText(datei.getPath());
			// Writes the profile to the temporary file, so the import below has content to read.
			assertTrue(export.performFinish());

			final StreckenprofilDateiImportWizard wizard = new StreckenprofilDateiImportWizard();
			wizard.addPages();
			final IWizardPage seite = wizard.getPages()[0];
			// On the import page the path field is child index 1.
			seite.createControl(shell);
			((Text) ((Composite) seite.getControl()).getChildren()[1]).setText(datei.getPath());
			// das Protokoll des Plug-ins schreibt ohne laufende Plattform auf System.out
			final ByteArrayOutputStream protokoll = new ByteArrayOutputStream();
			// System.out is swapped for a capture stream and restored in finally, even when
			// performFinish throws or the assertion fails.
			final PrintStream out = System.out;
			System.setOut(new PrintStream(protokoll, true, StandardCharsets.UTF_8));
			try {
				assertTrue(wizard.performFinish());
			} finally {
				System.setOut(out);
			}
			// gelesen ist ein Streckenprofil; den Editor öffnet die Workbench, die hier nicht läuft
			assertTrue(protokoll.toString(StandardCharsets.UTF_8).contains("Workbench has not been created yet"));
		} finally {
			shell.dispose();
			// Removes the temporary file; the boolean result is ignored.
			datei.delete();
		}
	}

	/** Attrappe einer Schnittstelle, die Aufrufe an die Funktion nach Methodenname weiterreicht */
	@SuppressWarnings("unchecked")
	private static <T> T attrappe(final Class<T> typ, final java.util.function.BiFunction<String, Object[], Object> antwort) {
		// Builds a JDK dynamic proxy for one interface. Each call passes the method name and
		// argument array to antwort, and the proxy returns whatever antwort returns.
		return (T) Proxy.newProxyInstance(StreckenprofilAktionenTest.class.getClassLoader(), new Class<?>[] {typ },
				(p, m, a) -> {
					final Object wert = antwort.apply(m.getName(), a);
					// A null return for a primitive boolean method would make the proxy throw
					// NullPointerException on unboxing, so false is substituted. Other primitive
					// return types are not covered this way.
					if (wert == null && m.getReturnType() == boolean.class) {
						return false;
					}
					return wert;
				});
	}
}
