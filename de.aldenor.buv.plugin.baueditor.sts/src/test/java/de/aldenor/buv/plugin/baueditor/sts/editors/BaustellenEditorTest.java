package de.aldenor.buv.plugin.baueditor.sts.editors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.aldenor.buv.plugin.baueditor.sts.BauEditorPlugin;
import de.aldenor.buv.plugin.baueditor.sts.util.wrapper.BaustellenWrapper;
import de.aldenor.buv.plugin.baueditor.sts.views.StsView;
import de.aldenor.buv.rw.rw.Activator;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dienste.RahmenwerkImpl;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttStatusBaustelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Baustelle;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.function.BiFunction;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Der Baustelleneditor, wie ihn der STS-Baum öffnet: die Baustelle des DaV-Stand-ins per Doppelklick im Baum
 * geöffnet, Status und Firma geändert und gespeichert. Die Seite der Workbench ist eine Attrappe, die sich die
 * geöffneten Editoren merkt. Läuft unter X (Xvfb).
 */
public class BaustellenEditorTest {

	/**
	 * Static, because setup and teardown run once for all tests in the class.
	 */
	private static Framework _framework;

	private static Activator _rw;

	private static de.aldenor.buv.rw.basislib.Activator _basislib;

	private static DavStandIn _standIn;

	private static RahmenwerkImpl _rahmenwerk;

	@BeforeClass
	public static void starte() throws Exception {
		final Map<String, String> konfiguration = new HashMap<String, String>();
		// A fresh temporary storage directory keeps framework state from leaking between runs.
		konfiguration.put("org.osgi.framework.storage", Files.createTempDirectory("osgi").toString());
		// Uses the first FrameworkFactory that ServiceLoader finds on the classpath; if there is
		// none, next() throws.
		_framework = ServiceLoader.load(FrameworkFactory.class).iterator().next().newFramework(konfiguration);
		_framework.start();
		_rw = new Activator();
		_rw.start(_framework.getBundleContext());
		_basislib = new de.aldenor.buv.rw.basislib.Activator();
		_basislib.start(_framework.getBundleContext());
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		// Both connection steps must succeed before the framework session is registered on the
		// connection.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_rahmenwerk = RahmenwerkImpl.anmelden(_framework.getBundleContext(), DaVVerbindung.getInstanz());
		setzePlugin(new BauEditorPlugin());
	}

	private static void setzePlugin(final BauEditorPlugin plugin) throws Exception {
		// Sets the private static field plugin directly, without going through the bundle
		// lifecycle.
		final Field instanz = BauEditorPlugin.class.getDeclaredField("plugin");
		instanz.setAccessible(true);
		instanz.set(null, plugin);
	}

	@AfterClass
	public static void beende() throws Exception {
		// The plugin is cleared first, so nothing keeps using it once the connection has been
		// closed.
		setzePlugin(null);
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		DaVVerbindung.getInstanz().entferneZuhoerer(_rahmenwerk);
		_standIn.stop();
		_basislib.stop(_framework.getBundleContext());
		_rw.stop(_framework.getBundleContext());
		_framework.stop();
	}

	@Test
	public void baustelleAusDemStsBaumBearbeitenUndSpeichern() throws Exception {
		final Shell shell = new Shell(Display.getDefault());
		try {
			final List<Object[]> geoeffnet = new ArrayList<Object[]>();
			// The page proxy records the arguments of each openEditor call, where a[0] is the
			// editor input and a[1] the editor id; every call returns null.
			final IWorkbenchPage seite = attrappe(IWorkbenchPage.class, (m, a) -> {
				if ("openEditor".equals(m)) {
					geoeffnet.add(a);
				}
				return null;
			});
			final StsView baum = new StsView();
			baum.init(attrappe(IViewSite.class, (m, a) -> "getPage".equals(m) ? seite : null));
			baum.createPartControl(shell);
			// The shell's first child is the tree; three levels down is the direction node, and
			// its first child is the construction site that gets opened.
			final TreeItem richtung = ((Tree) shell.getChildren()[0]).getItem(0).getItem(0).getItem(0);
			assertEquals("Richtung AS Aldenor-Süd", richtung.getText());
			richtung.getParent().setSelection(richtung.getItem(0));
			// DefaultSelection is the event of a double-click or Enter, which the view answers by
			// opening the editor.
			richtung.getParent().notifyListeners(SWT.DefaultSelection, new Event());
			assertEquals(BaustellenEditor.ID, geoeffnet.get(0)[1]);

			final BaustellenEditorInput input = (BaustellenEditorInput) geoeffnet.get(0)[0];
			final BaustellenEditor editor = new BaustellenEditor();
			// The site proxy only answers getShell; every other method returns null or false.
			editor.init(attrappe(IEditorSite.class, (m, a) -> "getShell".equals(m) ? shell : null), input);
			final Composite flaeche = new Composite(shell, SWT.NONE);
			editor.createPartControl(flaeche);
			shell.open();
			// Processes events until the queue is empty, so that work queued during setup is done
			// before the dirty check.
			while (shell.getDisplay().readAndDispatch()) {
				// die Ereignisse des Aufbaus abarbeiten
			}
			assertFalse(editor.isDirty());
			// ein einzelnes Komma in der Dauer (h) ist eine unvollständige Eingabe: die Dauer bleibt
			((Text) finde(flaeche, "336,00")).setText(",");
			assertEquals(Long.valueOf(1209600000L), input.getWrapper().getDauer());
			final Text firma = (Text) finde(flaeche, "Straßenbau Aldenor GmbH");
			firma.setText("Tiefbau Berger KG");
			((Text) finde(flaeche, "1800")).setText("1500");
			// select alone sends no event, so the selection listener is triggered explicitly.
			final Combo status = (Combo) finde(flaeche, "geplant");
			status.select(1);
			status.notifyListeners(SWT.Selection, new Event());
			assertTrue(editor.isDirty());

			editor.doSave(null);
			assertFalse(editor.isDirty());
			// Waits 300 ms for the saved data before the new wrapper reads it back.
			Thread.sleep(300);
			final BaustellenWrapper gelesen = new BaustellenWrapper((Baustelle) input.getWrapper().getSituation());
			assertEquals("Tiefbau Berger KG", gelesen.getVerantwortlicheFirma());
			assertEquals(AttStatusBaustelle.ZUSTAND_1_AKTIV, gelesen.getStatus());
			assertEquals(Integer.valueOf(1500), gelesen.getRestKapazitaet());
			// Cause was not edited; this checks that saving keeps an untouched bound value.
			assertEquals("Fahrbahnsanierung", gelesen.getUrsache());
			editor.dispose();
		} finally {
			shell.dispose();
		}
	}

	/**
	 * Ein geleertes Feld Dauer (h) entfernt die Dauer: der Wrapper hat 0 ms und der Editor ist geändert.
	 */
	@Test
	public void geleerteDauerWirdUebernommen() throws Exception {
		final Shell shell = new Shell(Display.getDefault());
		try {
			// Loads the object by its pid straight from the data model, without going through the
			// tree.
			final Baustelle baustelle = (Baustelle) DefaultObjektFactory.getInstanz().getModellobjekt(
					DaVVerbindung.getInstanz().getDaVVerbindung().getDataModel().getObject("baustelle.a8.1"));
			final BaustellenEditorInput input = new BaustellenEditorInput(new BaustellenWrapper(baustelle));
			final BaustellenEditor editor = new BaustellenEditor();
			editor.init(attrappe(IEditorSite.class, (m, a) -> "getShell".equals(m) ? shell : null), input);
			final Composite flaeche = new Composite(shell, SWT.NONE);
			editor.createPartControl(flaeche);
			shell.open();
			while (shell.getDisplay().readAndDispatch()) {
				// die Ereignisse des Aufbaus abarbeiten
			}
			assertFalse(editor.isDirty());
			((Text) finde(flaeche, "336,00")).setText("");
			assertTrue(editor.isDirty());
			assertEquals(Long.valueOf(0L), input.getWrapper().getDauer());
			editor.dispose();
		} finally {
			shell.dispose();
		}
	}

	@Test
	public void nimmtNurBaustellenEingaben() {
		try {
			// The null site is never used, because the input check fails before setSite is
			// reached.
			new BaustellenEditor().init(null, attrappe(IEditorInput.class, (m, a) -> null));
			fail();
		} catch (final PartInitException e) {
			assertEquals("BaustellenEditor muss ein BaustellenEditorInput übergeben werden.", e.getMessage());
		}
	}

	/** das erste Feld mit dem Text unter dem Composite */
	private static Control finde(final Composite parent, final String text) {
		// Depth-first search in child order that returns the first Text or Combo showing the text,
		// or null if there is none.
		for (final Control c : parent.getChildren()) {
			// && binds tighter than ||, so each type check stays paired with its own text
			// comparison.
			if (c instanceof Text && text.equals(((Text) c).getText())
					|| c instanceof Combo && text.equals(((Combo) c).getText())) {
				return c;
			}
			if (c instanceof Composite) {
				final Control gefunden = finde((Composite) c, text);
				if (gefunden != null) {
					return gefunden;
				}
			}
		}
		return null;
	}

	/** Attrappe einer Schnittstelle, die Aufrufe an die Funktion nach Methodenname weiterreicht */
	@SuppressWarnings("unchecked")
	private static <T> T attrappe(final Class<T> typ, final BiFunction<String, Object[], Object> antwort) {
		return (T) Proxy.newProxyInstance(BaustellenEditorTest.class.getClassLoader(), new Class<?>[] { typ },
				(p, m, a) -> {
					final Object wert = antwort.apply(m.getName(), a);
					// A proxy method that returns a primitive would throw on null, so boolean
					// methods get false; other primitive return types would still throw if they
					// were called.
					if (wert == null && m.getReturnType() == boolean.class) {
						return false;
					}
					return wert;
				});
	}
}
