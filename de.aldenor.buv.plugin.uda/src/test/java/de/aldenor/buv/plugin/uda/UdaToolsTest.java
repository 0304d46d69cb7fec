/*
 * Runs the UDA plugin's script and protocol wizards and the script overview on a live SWT display.
 * Class-level setup starts an OSGi framework, the plugin, a DavStandIn data distributor and a
 * logged-in client connection, then registers a Rahmenwerk service backed by that connection;
 * teardown undoes these steps in reverse order. Tests find widgets on wizard pages with the
 * recursive finde helper, set their values and call performFinish directly instead of pressing
 * dialog buttons. The static fields are shared by every test, so each test relies on the setup
 * having run first.
 */
package de.aldenor.buv.plugin.uda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.uda.views.SkriptLaufOverViewProvider;
import de.aldenor.buv.plugin.uda.wizards.CreateProtokollWizard;
import de.aldenor.buv.plugin.uda.wizards.CreateSkriptWizard;
import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsListener;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.ibv.uda.client.ClientModul;
import de.aldenor.ibv.uda.verwaltung.protokoll.DateiProtokoll;
import de.aldenor.ibv.uda.verwaltung.protokoll.Protokoll;
import de.aldenor.ibv.uda.verwaltung.protokoll.ProtokollTyp;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Der Skript-Wizard und die Skriptübersicht gegen die UDA-Module des DaV-Stand-ins, der Protokoll-Wizard auf einer Shell.
 */
public class UdaToolsTest {

	private static Framework framework;
	private static UdaToolsPlugin plugin;
	private static DavStandIn standIn;
	private static ClientDavConnection dav;

	@BeforeClass
	public static void starte() throws Exception {
		// The default Display is created on this thread before any Shell or viewer, because SWT
		// widgets belong to the display of the thread that creates them.
		Display.getDefault();
		// The first FrameworkFactory found by ServiceLoader is used, and its storage goes to a new
		// temporary directory, so separate runs never share a bundle cache.
		framework = ServiceLoader.load(FrameworkFactory.class).iterator().next()
				.newFramework(Map.of("org.osgi.framework.storage", Files.createTempDirectory("osgi").toString()));
		framework.start();
		plugin = new UdaToolsPlugin();
		plugin.start(framework.getBundleContext());
		// Port 0 is passed and the real port is then read back through getPort for the client's
		// datenverteiler argument.
		standIn = DavStandIn.start(0);
		dav = new ClientDavConnection(new ClientDavParameters(new String[] { "-datenverteiler=127.0.0.1:" + standIn.getPort() }));
		dav.connect();
		dav.login("Tester", "geheim");
		// The Rahmenwerk service is registered only after login, so plugin code reaching it gets a
		// connected session; the listener methods do nothing, so no connection events reach the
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
		// The service is cleared before disconnecting, so nothing can reach the connection after
		// it closes.
		Activator.setDienst(Rahmenwerk.class, null);
		dav.disconnect(false, "");
		standIn.stop();
		plugin.stop(framework.getBundleContext());
		framework.stop();
	}

	/**
	 * Searches depth-first in child order and appends to the list it returns, so get(0) means the
	 * first matching widget in that order.
	 */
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
	public void skriptAnlegenUndInDerUebersicht() throws Exception {
		// Index 1 is chosen, and the PID assertion right after it catches a change in module
		// order.
		ClientModul modul = plugin.getConnector().getModule().get(1);
		assertEquals("uda.modul.2", modul.getDavObjekt().getPid());
		CreateSkriptWizard wizard = new CreateSkriptWizard(modul);
		WizardDialog dialog = new WizardDialog(new Shell(Display.getDefault()), wizard);
		dialog.create();
		IWizardPage seite = wizard.getPages()[0];
		List<Text> felder = finde((Composite) seite.getControl(), Text.class, new ArrayList<>());
		// With an empty first field, finishing must fail; field indices 0 and 2 depend on the
		// order of widgets on the page.
		felder.get(0).setText("");
		assertFalse(wizard.performFinish());
		felder.get(0).setText("Nachtauswertung");
		felder.get(2).setText("Tester");
		assertTrue(wizard.performFinish());
		dialog.close();

		Shell shell = new Shell(Display.getDefault());
		TableViewer viewer = new TableViewer(shell);
		SkriptLaufOverViewProvider provider = new SkriptLaufOverViewProvider();
		// Columns are created from the provider's names, so getText(n) reads column n: module,
		// script, state and user.
		for (String spalte : provider.getColumnNames()) {
			new TableColumn(viewer.getTable(), SWT.NONE).setText(spalte);
		}
		viewer.setContentProvider(provider);
		viewer.setLabelProvider(provider);
		viewer.setInput(plugin.getConnector());
		Table tabelle = viewer.getTable();
		// Exactly one row is expected, for the script created above.
		assertEquals(1, tabelle.getItemCount());
		assertEquals("UDA-Modul 2", tabelle.getItem(0).getText(0));
		assertEquals("Nachtauswertung", tabelle.getItem(0).getText(1));
		assertEquals("NEU", tabelle.getItem(0).getText(2));
		assertEquals("Tester", tabelle.getItem(0).getText(3));
		shell.dispose();
	}

	@Test
	public void protokollAnlegenUndErsetzen() {
		List<Protokoll> protokolle = new ArrayList<>();
		// With null as the protocol to edit, finishing must append a new entry, which the test
		// reads at index 0.
		CreateProtokollWizard wizard = new CreateProtokollWizard(protokolle, null);
		WizardDialog dialog = new WizardDialog(new Shell(Display.getDefault()), wizard);
		dialog.create();
		Composite seite = (Composite) wizard.getPages()[0].getControl();
		finde(seite, Text.class, new ArrayList<>()).get(0).setText("lauf.log");
		finde(seite, Spinner.class, new ArrayList<>()).get(0).setSelection(3);
		assertTrue(wizard.performFinish());
		dialog.close();
		assertEquals(ProtokollTyp.KONSOLE, protokolle.get(0).getTyp());
		assertEquals(3, protokolle.get(0).getAnzahl());

		// Passing the existing entry opens the wizard for editing; afterwards the list must still
		// hold one entry, with the new type and the old name.
		wizard = new CreateProtokollWizard(protokolle, protokolle.get(0));
		dialog = new WizardDialog(new Shell(Display.getDefault()), wizard);
		dialog.create();
		Combo typ = finde((Composite) wizard.getPages()[0].getControl(), Combo.class, new ArrayList<>()).get(0);
		typ.select(typ.indexOf("DATEI"));
		// Combo.select does not fire selection events in SWT, so the event is sent by hand to let
		// the page react to the type change.
		typ.notifyListeners(SWT.Selection, new Event());
		assertTrue(wizard.performFinish());
		dialog.close();
		assertEquals(1, protokolle.size());
		assertEquals(ProtokollTyp.DATEI, protokolle.get(0).getTyp());
		assertEquals("lauf.log", protokolle.get(0).getName());
	}

	/** Ein Protokoll, das mehr als 100 Protokolle von je 500 MB behält, bleibt beim Bearbeiten so. */
	@Test
	public void protokollUeber100BleibtBeimBearbeiten() {
		Protokoll protokoll = new DateiProtokoll();
		protokoll.setName("nacht.log");
		protokoll.setAnzahl(250);
		protokoll.setMaxSize(500);
		List<Protokoll> protokolle = new ArrayList<>(List.of(protokoll));
		CreateProtokollWizard wizard = new CreateProtokollWizard(protokolle, protokoll);
		WizardDialog dialog = new WizardDialog(new Shell(Display.getDefault()), wizard);
		dialog.create();
		// Finishing without touching any control must keep 250 and 500 unchanged.
		assertTrue(wizard.performFinish());
		dialog.close();
		assertEquals(250, protokolle.get(0).getAnzahl());
		assertEquals(500, protokolle.get(0).getMaxSize());
	}
}
