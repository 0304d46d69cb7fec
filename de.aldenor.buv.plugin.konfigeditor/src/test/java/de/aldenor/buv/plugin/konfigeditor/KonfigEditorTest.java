package de.aldenor.buv.plugin.konfigeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsAdapter;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsEvent;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.KonfigurationsBereichsProvider;
import de.aldenor.buv.plugin.konfigeditor.editors.KonfigurationsBereichsProvider.WurzelTyp;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.AspektAnlegenInfo;
import de.aldenor.buv.plugin.konfigeditor.views.KonfigAssKonfigurationsAnsicht;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage.Usage;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IViewSite;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Die Übersicht der Konfigurationsbereiche, wie die Konfigurationsassistenz ihr die Konfiguration (die Datei des
 * DaV-Stand-ins) übergibt, und das Anlegen im Bereich, wie es der Baum des Bereichseditors zeigt.
 */
public class KonfigEditorTest {

	private static Framework framework;
	private static KonfigEditor plugin;
	private static ConfigDataModel modell;
	private static Path datei;

	@BeforeClass
	public static void starte() throws Exception {
		Display.getDefault();
		// next() takes the first FrameworkFactory on the class path and throws if there is none;
		// framework storage goes to a fresh temporary directory.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next()
				.newFramework(Map.of("org.osgi.framework.storage", Files.createTempDirectory("osgi").toString()));
		framework.start();
		plugin = new KonfigEditor();
		plugin.start(framework.getBundleContext());
		datei = Files.createTempFile("konfig", ".txt");
		// The resource is copied to a real file because ConfigDataModel reads a File and the view
		// later shows this path.
		try (InputStream in = DavStandIn.class.getResourceAsStream("/data/dav-standin.txt")) {
			Files.write(datei, in.readAllBytes());
		}
		modell = new ConfigDataModel(datei.toFile());
	}

	@AfterClass
	public static void beende() throws Exception {
		// The model is cleared before the plug-in stops.
		plugin.getKonfigAssConnector().setzeKonfigDatenModell(null, null);
		plugin.stop(framework.getBundleContext());
		framework.stop();
		Files.delete(datei);
	}

	private static <T extends Control> List<T> finde(Composite c, Class<T> typ, List<T> liste) {
		for (Control k : c.getChildren()) {
			if (typ.isInstance(k)) {
				liste.add(typ.cast(k));
			}
			if (k instanceof Composite) {
				finde((Composite) k, typ, liste);
			}
		}
		return liste;
	}

	@Test
	public void uebersichtFolgtDerKonfigurationsassistenz() throws Exception {
		// Clearing the model first makes the table start empty whatever ran before.
		plugin.getKonfigAssConnector().setzeKonfigDatenModell(null, null);
		Shell shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout());
		// Dynamic proxies stand in for the view site. Only getToolBarManager, which returns a new
		// ToolBarManager on each call, getActionBars and getShell return something; every other
		// method returns null. Any called method with a primitive return type would therefore
		// throw NullPointerException.
		IActionBars leisten = (IActionBars) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IActionBars.class },
				(p, m, a) -> m.getName().equals("getToolBarManager") ? new ToolBarManager() : null);
		IViewSite site = (IViewSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IViewSite.class },
				(p, m, a) -> m.getName().equals("getActionBars") ? leisten : m.getName().equals("getShell") ? shell : null);
		KonfigAssKonfigurationsAnsicht ansicht = new KonfigAssKonfigurationsAnsicht();
		ansicht.init(site);
		ansicht.createPartControl(shell);
		Table tabelle = finde(shell, Table.class, new ArrayList<>()).get(0);
		assertEquals(0, tabelle.getItemCount());

		// die Konfigurationsassistenz legt je Abfrage einen neuen Teilassistenten an
		new KonfigAssConnector().setzeKonfigDatenModell(modell, datei.toString());
		assertEquals(1, tabelle.getItemCount());
		assertEquals("Stand-in Konfiguration (kb.standIn)", tabelle.getItem(0).getText());
		// The file path passed along with the model appears as a label text.
		assertTrue(finde(shell, Label.class, new ArrayList<>()).stream().anyMatch(l -> l.getText().equals(datei.toString())));
		ansicht.dispose();
		shell.dispose();
	}

	@Test
	public void objektAnlegenImBereich() {
		plugin.getKonfigAssConnector().setzeKonfigDatenModell(modell, datei.toString());
		ConfigurationArea bereich = modell.getAllConfigurationAreas().get("kb.standIn");
		KonfigurationsBereichsHandler handler = KonfigurationsBereichsHandler.getHandler(bereich);
		assertTrue(handler.istEditierbar());
		List<SystemObject> angelegt = new ArrayList<>();
		handler.addKonfigurationsBereichsListener(new KonfigurationsBereichsAdapter() {
			@Override
			public void neuesObjektAngelegt(KonfigurationsBereichsEvent event) {
				angelegt.add(event.getObjekt());
			}
		});
		KonfigurationsBereichsProvider provider = new KonfigurationsBereichsProvider();
		// The handler is passed as new input, and the provider answers getChildren from it.
		provider.inputChanged(null, null, handler);
		// The number of aspects before creating one is the baseline for the later count.
		int aspekte = provider.getChildren(WurzelTyp.ASPEKT_DEFINITION).length;
		assertTrue(Arrays.asList(provider.getChildren(WurzelTyp.TYP_DEFINITION)).contains(modell.getType("typ.messQuerschnitt")));

		handler.erzeugeAspekt(new AspektAnlegenInfo(modell.getType("typ.aspekt"), "asp.test", "Test"));
		SystemObject aspekt = modell.getObject("asp.test");
		assertNotNull(aspekt);
		// The listener must have been told of exactly the one new object.
		assertEquals(List.of(aspekt), angelegt);
		assertTrue(bereich.getNewObjects().contains(aspekt));
		// The aspect count is only read again after resetCache.
		provider.resetCache();
		assertEquals(aspekte + 1, provider.getChildren(WurzelTyp.ASPEKT_DEFINITION).length);
		// A newly created aspect has no children in the tree.
		assertFalse(provider.hasChildren(aspekt));
	}

	/**
	 * Vorgaben schickt der Parametrierende als Sender an den Eigentümer des Parameters (Senke), die Soll-Parameter
	 * veröffentlicht dieser als Quelle.
	 */
	@Test
	public void verwendungenDerParameterAspekte() {
		// Maps the pid of an aspect to the usage its attribute group is given.
		Map<String, Usage> verwendungen = KonfigurationsBereichsHandler.getParameterVerwendungen();
		assertEquals(Usage.OnlineDataAsSenderDrain, verwendungen.get("asp.parameterVorgabe"));
		assertEquals(Usage.OnlineDataAsSourceReceiver, verwendungen.get("asp.parameterSoll"));
	}
}
