/*
 * Tests RdsMeldungenViewPart and its FilterDialog on a real SWT Shell. The view test starts an
 * OSGi framework, RDSEditorPlugin and a DavStandIn connection, and registers services with
 * Activator. It routes the workbench preferences to a local store and builds the view with a site
 * from attrappe. It then pumps events until the tree holds three rows and checks their texts.
 * Finally it feeds in a selection of an RDS symbol edit part and checks the selected row. The
 * finally block resets every service it registered and shuts everything down.
 */
package de.aldenor.buv.plugin.rdseditor.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.dobj.editparts.BitCtrlDoModelEditPart;
import de.aldenor.buv.plugin.netz.model.NetzFactory;
import de.aldenor.buv.plugin.netz.model.RdsMeldungSymbolDoModel;
import de.aldenor.buv.plugin.netz.rdssymbole.RdsMeldungSymbolEditPart;
import de.aldenor.buv.plugin.rdseditor.RDSEditorPlugin;
import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsListener;
import de.aldenor.buv.rw.basislib.einstellungen.Einstellungen;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

import org.eclipse.core.internal.runtime.InternalPlatform;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferenceStore;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPreferenceConstants;
import org.eclipse.ui.internal.util.PrefUtil;
import org.junit.Test;
import org.osgi.framework.launch.Framework;
import org.osgi.framework.launch.FrameworkFactory;

/**
 * Die Ansicht der RDS-Meldungen auf einer Shell (die Seite der Workbench als Attrappe) zeigt die RDS-Meldungen der
 * Landesmeldestelle aus dem DaV-Stand-in und waehlt die Meldung eines in der Anlagendarstellung gewaehlten RDS-Symbols.
 */
public class RdsMeldungenViewPartTest {

	/**
	 * Read by the proxy handler in attrappe, so it must be assigned before the view is
	 * initialised.
	 */
	private Shell shell;

	/** eine Attrappe, deren Methoden Attrappen, Manager, Shell und Display liefern */
	private Object attrappe(final Class<?> typ) {
		// Object methods are answered by identity, and the named getters return the shell, its
		// display or new managers. Any other method returning an org.eclipse.ui interface gets a
		// further attrappe. A boolean return gets false, because null cannot be unboxed to a
		// primitive. Everything else gets null.
		return Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { typ }, (p, m, a) -> {
			final Class<?> r = m.getReturnType();
			switch (m.getName()) {
			case "hashCode":
				return System.identityHashCode(p);
			case "equals":
				// Equal only to the very same proxy instance, matching identityHashCode above.
				return p == a[0];
			case "getShell":
				return shell;
			case "getDisplay":
				return shell.getDisplay();
			case "getToolBarManager":
				return new ToolBarManager();
			case "getMenuManager":
				return new MenuManager();
			default:
				return r.isInterface() && r.getName().startsWith("org.eclipse.ui") ? attrappe(r) : r == boolean.class ? false : null;
			}
		});
	}

	/**
	 * Depth-first search in child order that checks c itself first and returns the first match, or
	 * null if the subtree has none.
	 */
	private static <T extends Control> T finde(final Control c, final Class<T> typ) {
		if (typ.isInstance(c)) {
			return typ.cast(c);
		}
		if (c instanceof Composite) {
			for (final Control k : ((Composite) c).getChildren()) {
				final T t = finde(k, typ);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** Der Filterdialog der Ansicht übernimmt mit OK auch "nur aktuell gültige" in den Filter. */
	@Test
	public void filterDialogUebernimmtNurAktuellGueltige() {
		final Shell eltern = new Shell(Display.getDefault());
		final RdsMeldungenFilter filter = new RdsMeldungenFilter();
		final FilterDialog dialog = new FilterDialog(eltern, filter);
		// create builds the shell and widgets without opening it, so no modal loop blocks the
		// test.
		dialog.create();
		// The first Button in tree order must be the checkbox, and the text assertion checks that.
		final Button nurAktuellGueltige = finde(dialog.getShell(), Button.class);
		assertEquals("nur aktuell gültige (Ablaufzeit liegt in der Zukunft)", nurAktuellGueltige.getText());
		nurAktuellGueltige.setSelection(true);
		// Called directly, okPressed is what copies the checkbox state into the filter.
		dialog.okPressed();
		assertTrue(filter.isNurAktuellGueltige());
		eltern.dispose();
	}

	@Test
	public void zeigtDieMeldungenDerLandesmeldestelle() throws Exception {
		final Display display = Display.getDefault();
		// Takes the first FrameworkFactory on the class path and gives it a new temporary storage
		// directory, so runs do not share a bundle cache.
		final Framework framework = ServiceLoader.load(FrameworkFactory.class).iterator().next()
				.newFramework(Map.of("org.osgi.framework.storage", Files.createTempDirectory("osgi").toString()));
		framework.start();
		final RDSEditorPlugin plugin = new RDSEditorPlugin();
		// The plugin is started directly with the framework's context, not installed as a bundle.
		plugin.start(framework.getBundleContext());
		// Port 0 lets the server pick a free port, which is read back with getPort.
		final DavStandIn standIn = DavStandIn.start(0);
		final ClientDavConnection dav = new ClientDavConnection(
				new ClientDavParameters(new String[] { "-datenverteiler=127.0.0.1:" + standIn.getPort() }));
		try {
			dav.connect();
			dav.login("Tester", "geheim");
			DefaultObjektFactory.getInstanz().setDav(dav);
			Activator.setDienst(ObjektFactory.class, DefaultObjektFactory.getInstanz());
			Activator.setDienst(Einstellungen.class, (Einstellungen) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { Einstellungen.class }, (p, m, a) -> null));
			// Reports itself as always online and ignores listeners, so the view never sees the
			// connection state change.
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

				public void addDavVerbindungsListener(final DavVerbindungsListener p_listener) {
				}

				public void removeDavVerbindungsListener(final DavVerbindungsListener p_listener) {
				}
			});
			// die Einstellungen der Workbench, die der Filterbaum liest, liefert sonst die laufende Workbench
			final PreferenceStore workbenchEinstellungen = new PreferenceStore();
			workbenchEinstellungen.setValue(IWorkbenchPreferenceConstants.SHOW_FILTERED_TEXTS, true);
			// Routes PrefUtil's preference store to the local store; savePreferences does nothing.
			PrefUtil.setUICallback(new PrefUtil.ICallback() {
				public IPreferenceStore getPreferenceStore() {
					return workbenchEinstellungen;
				}

				public void savePreferences() {
				}
			});
			// Assigned before init so that getShell and getDisplay on the site attrappe have
			// something to return.
			shell = new Shell(display);
			shell.setLayout(new FillLayout());
			final RdsMeldungenViewPart ansicht = new RdsMeldungenViewPart();
			ansicht.init((IViewSite) attrappe(IViewSite.class), null);
			ansicht.createPartControl(shell);
			shell.open();
			final Tree baum = finde(shell, Tree.class);
			// The messages arrive asynchronously. The loop runs at most 200 rounds of dispatching
			// pending events plus 20 ms of sleep, about 4 seconds. If the tree still has fewer
			// than 3 rows, the set assertion fails.
			for (int i = 0; i < 200 && baum.getItemCount() < 3; i++) {
				while (display.readAndDispatch()) {
					// Ereignisse abarbeiten
				}
				Thread.sleep(20);
			}
			// A set makes the check independent of row order.
			final Set<String> texte = new HashSet<String>();
			for (final TreeItem zeile : baum.getItems()) {
				texte.add(zeile.getText(0));
			}
			assertEquals(Set.of("Stau 3 km", "Baustelle, rechter Fahrstreifen gesperrt", "Unfall, Gefahr durch Trümmerteile"), texte);

			// "Verknuepfe Selektionen": ein in der Anlagendarstellung angeklicktes RDS-Symbol (sein Edit-Part, ueber den
			// Adapter-Manager auf sein Systemobjekt adaptiert, wie de.aldenor.buv.plugin es in plugin.xml anmeldet) waehlt seine Meldung
			InternalPlatform.getDefault().start(framework.getBundleContext()); // die Plattform, deren Adapter-Manager die Ansicht fragt
			// Lets the adapter manager turn a BitCtrlDoModelEditPart into its system object, which
			// the view asks for on selection.
			Platform.getAdapterManager().registerAdapters(new BitCtrlDoModelEditPart.AdapterFactory(), BitCtrlDoModelEditPart.class);
			final RdsMeldungSymbolDoModel symbol = NetzFactory.eINSTANCE.createRdsMeldungSymbolDoModel();
			// The following assertion expects this message to select the row "Unfall, Gefahr durch
			// Trümmerteile".
			symbol.setSystemObjekt((RdsMeldung) DefaultObjektFactory.getInstanz().getModellobjekt("rds.a8.3"));
			final RdsMeldungSymbolEditPart symbolPart = new RdsMeldungSymbolEditPart();
			symbolPart.setModel(symbol);
			// The workbench part is null; only the selection content is used here.
			ansicht.selectionChanged(null, new StructuredSelection(symbolPart));
			// getSelection()[0] throws ArrayIndexOutOfBoundsException if no row was selected.
			assertEquals("Unfall, Gefahr durch Trümmerteile", baum.getSelection()[0].getText(0));
			shell.dispose();
		} finally {
			// Services are cleared so that later tests find none of them registered. The
			// connection closes before the server stops, and the plugin stops before the
			// framework.
			Activator.setDienst(Rahmenwerk.class, null);
			Activator.setDienst(ObjektFactory.class, null);
			Activator.setDienst(Einstellungen.class, null);
			DefaultObjektFactory.getInstanz().setDav(null);
			dav.disconnect(false, "");
			standIn.stop();
			plugin.stop(framework.getBundleContext());
			framework.stop();
		}
	}
}
