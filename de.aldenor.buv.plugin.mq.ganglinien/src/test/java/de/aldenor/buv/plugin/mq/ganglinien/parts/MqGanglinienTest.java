/*
 * Runs the MQ-Ganglinien commands and the editor against a client connection to a DavStandIn, with
 * a proxy Rahmenwerk that hands that connection to the code under test. Workbench, window, page
 * and editor site are dynamic proxies built by attrappe; their show… and openEditor calls are
 * recorded as text in _aufrufe, so a test checks what a handler would have opened. Editors are
 * opened through oeffne inside the display realm, and the stored record of the Ganglinien store is
 * read with gespeichert to tell whether the page wrote to it. Connection and service are set up
 * once for the class and torn down after it.
 */
package de.aldenor.buv.plugin.mq.ganglinien.parts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.mq.ganglinien.actions.GanglinienEditorInput;
import de.aldenor.buv.plugin.mq.ganglinien.actions.OeffneMQGanglinienPerspektiveHandler;
import de.aldenor.buv.plugin.mq.ganglinien.actions.OpenMqGlEditorHandler;
import de.aldenor.buv.plugin.mq.ganglinien.actions.OpenMqNavigatorHandler;
import de.aldenor.buv.plugin.mq.ganglinien.model.AxisType;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ereignis;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ganglinie;
import de.aldenor.buv.plugin.mq.ganglinien.model.MQGanglinienCharts;
import de.aldenor.buv.plugin.mq.ganglinien.model.SeriesType;
import de.aldenor.buv.plugin.mq.ganglinien.perspectives.MqGlPerspective;
import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.standin.DavStandIn;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISources;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Befehle der MQ-Ganglinien (Perspektive, Navigator, Editor über das Kontextmenü) und das Modell des Editors aus den
 * Ganglinien des Speichers (im DaV-Stand-in), gegen den DaV-Stand-in.
 */
public class MqGanglinienTest {

	/**
	 * Shared by all tests of the class; started in starte, stopped in beende.
	 */
	private static DavStandIn _standIn;

	private static ClientDavConnection _dav;

	/**
	 * Instance field, so each test method starts with an empty list because JUnit creates a new
	 * instance per test.
	 */
	private final List<String> _aufrufe = new ArrayList<String>();

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		_dav = new ClientDavConnection();
		_dav.getClientDavParameters().setDavCommunicationAddress("127.0.0.1");
		_dav.getClientDavParameters().setDavCommunicationSubAddress(_standIn.getPort());
		_dav.connect();
		// The Rahmenwerk proxy below answers getDavVerbindung with this connection and every other
		// method with null.
		_dav.login("Tester", "geheim");
		// the Rahmenwerk, whose connection the page resolves the objects of the curves with
		Activator.setDienst(Rahmenwerk.class, (Rahmenwerk)Proxy.newProxyInstance(MqGanglinienTest.class.getClassLoader(), new Class<?>[] {Rahmenwerk.class},
		        (p, m, a) -> m.getName().equals("getDavVerbindung") ? _dav : null));
	}

	@AfterClass
	public static void beende() {
		// The service is unregistered before disconnecting, so nothing resolves objects over a
		// closed connection.
		Activator.setDienst(Rahmenwerk.class, null);
		_dav.disconnect(false, null);
		_standIn.stop();
	}

	@SuppressWarnings("unchecked")
	private <T> T attrappe(final Class<T> klasse, final Object ergebnis) {
		// Every method of the proxy interface goes through this handler.
		return (T)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {klasse}, (p, m, a) -> {
			if(m.getName().startsWith("show") || m.getName().equals("openEditor")) {
				// Records the method name, then the first argument (for a GanglinienEditorInput
				// the pid of its object), then the second argument if there is one; for example
				// "openEditor mq.a8.1 " followed by the editor ID.
				_aufrufe.add(m.getName() + " " + (a[0] instanceof GanglinienEditorInput ? ((SystemObject)((GanglinienEditorInput)a[0]).getObject()).getPid() : a[0])
				             + (a.length > 1 ? " " + a[1] : ""));
				return null;
			}
			// Any other method returns ergebnis when it fits the return type, otherwise null; the
			// page proxy is built with null and so returns null for everything else.
			return m.getReturnType().isInstance(ergebnis) ? ergebnis : null;
		});
	}

	private ExecutionEvent ereignis(final Object selektion) {
		final IWorkbenchPage seite = attrappe(IWorkbenchPage.class, null);
		// The one-element array breaks the cycle: the window's handler needs the workbench, which
		// is built from the window afterwards.
		final IWorkbench[] workbench = new IWorkbench[1];
		final IWorkbenchWindow fenster = (IWorkbenchWindow)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {IWorkbenchWindow.class},
		        (p, m, a) -> m.getName().equals("getActivePage") ? seite : m.getName().equals("getWorkbench") ? workbench[0] : null);
		workbench[0] = attrappe(IWorkbench.class, fenster);
		// The window variable lets handlers reach window, page and workbench; the menu selection
		// is added only when the test passes one.
		final EvaluationContext kontext = new EvaluationContext(null, new Object());
		kontext.addVariable(ISources.ACTIVE_WORKBENCH_WINDOW_NAME, fenster);
		if(selektion != null) {
			kontext.addVariable(ISources.ACTIVE_MENU_SELECTION_NAME, selektion);
		}
		return new ExecutionEvent(null, Collections.emptyMap(), null, kontext);
	}

	@Test
	public void perspektiveUndNavigatorWerdenGeoeffnet() throws Exception {
		new OeffneMQGanglinienPerspektiveHandler().execute(ereignis(null));
		new OpenMqNavigatorHandler().execute(ereignis(null));
		// startsWith because showPerspective also records its second argument, the window proxy,
		// after the perspective ID.
		assertTrue(_aufrufe.get(0).startsWith("showPerspective " + MqGlPerspective.class.getName() + " "));
		assertEquals("showView " + MqNavigator.class.getName(), _aufrufe.get(1));
	}

	@Test
	public void editorNurFuerMessquerschnitteDerAuswahl() throws Exception {
		final DataModel modell = _dav.getDataModel();
		// The selection mixes an object of the MQ type with a road object; the single recorded
		// call proves that only the first opens an editor.
		new OpenMqGlEditorHandler().execute(ereignis(new StructuredSelection(new Object[] {modell.getObject("mq.a8.1"), modell.getObject("strasse.a8")})));
		assertEquals(Collections.singletonList("openEditor mq.a8.1 " + GanglinienprognoseEditor.EDITOR_ID), _aufrufe);
	}

	/** Öffnet den Editor wie die Workbench (im Realm ihres Displays), mit dem Werkzeugsatz, mit dem er seine Seiten baut. */
	private GanglinienprognoseEditor oeffne(final SystemObject mq) throws Exception {
		// The subclass supplies a FormToolkit on the default display, which the editor needs to
		// build its pages outside a real workbench.
		final GanglinienprognoseEditor editor = new GanglinienprognoseEditor() {
			private final FormToolkit _werkzeug = new FormToolkit(Display.getDefault());

			@Override
			public FormToolkit getToolkit() {
				return _werkzeug;
			}
		};
		// The Runnable cannot throw a checked exception, so a PartInitException is kept here and
		// rethrown after the realm call.
		final Exception[] fehler = new Exception[1];
		Realm.runWithDefault(DisplayRealm.getRealm(Display.getDefault()), () -> {
			try {
				editor.init(attrappe(IEditorSite.class, null), new GanglinienEditorInput(mq));
			}
			catch(final PartInitException e) {
				fehler[0] = e;
			}
		});
		if(fehler[0] != null) {
			throw fehler[0];
		}
		return editor;
	}

	/** Der Datensatz des Ganglinienspeichers im DaV-Stand-in. */
	private static ResultData gespeichert() {
		final DataModel modell = _dav.getDataModel();
		// Always reads the first object of type typ.ganglinienSpeicher; tests compare its
		// getDataTime to see whether something was sent.
		return _dav.getData(modell.getType("typ.ganglinienSpeicher").getElements().get(0),
		        new DataDescription(modell.getAttributeGroup("atg.mqGanglinien"), modell.getAspect("asp.parameterSoll")), 0);
	}

	/**
	 * Depth-first and in child order, so the first entry of the result is the first match found in
	 * the tree.
	 */
	private static <T extends Control> List<T> finde(final Composite c, final Class<T> typ, final List<T> liste) {
		for(final Control k : c.getChildren()) {
			if(typ.isInstance(k)) {
				liste.add(typ.cast(k));
			}
			if(k instanceof Composite) {
				finde((Composite)k, typ, liste);
			}
		}
		return liste;
	}

	@Test
	public void ganglinienAusDemSpeicherReferenzUeberDasKaestchenDerSeite() throws Exception {
		final SystemObject mq = _dav.getDataModel().getObject("mq.a8.1");
		// the curves of the stand-in's data file: two under the event type Baustelle, the reference (id 1) the current one
		final GanglinienprognoseEditor editor = oeffne(mq);
		final MQGanglinienCharts charts = editor.getCharts().getValue();
		assertEquals("mq.a8.1", charts.getMessquerschnitt());
		assertEquals(1, charts.getEreignisse().size());
		final Ereignis ereignis = charts.getEreignisse().get(0);
		assertEquals(2, ereignis.getGanglinien().size());
		assertEquals(1, ereignis.getAktuelleGanglinie().getGanglinie().getGanglinieId());
		// A fresh editor instance is enough here, since resolveName is given the event directly.
		assertEquals("Baustelle", new GanglinienprognoseEditor().resolveName(ereignis));

		final ChartProperties cp = charts.getChartProperties();
		assertTrue(cp.getLineMap().get(SeriesType.QKFZ).isVisible());
		assertFalse(cp.getLineMap().get(SeriesType.QLKW).isVisible());
		assertEquals(AxisType.VKM_H, cp.getLineMap().get(SeriesType.VKFZ).getAxisType());
		assertTrue(cp.getAxisMap().get(AxisType.QFZ_H).isLeftSide());

		// on the page: showing the other curve sends nothing to the store, ticking its "Referenzganglinie" box sends it
		final Shell shell = new Shell(Display.getDefault());
		// Taken before the page is built, so any write during selection or ticking changes it.
		final long vorher = gespeichert().getDataTime();
		final Button[] kaestchen = new Button[1];
		Realm.runWithDefault(DisplayRealm.getRealm(Display.getDefault()), () -> {
			// the page of the event, as the editor adds it
			final GanglinienPage seite = new GanglinienPage(editor, ereignis);
			// The event is linked to its page before init, as the editor does when it adds the
			// page.
			ereignis.setGanglinienPage(seite);
			seite.init(attrappe(IEditorSite.class, null), editor.getEditorInput());
			seite.createPartControl(shell);
			final Table tabelle = finde(shell, Table.class, new ArrayList<Table>()).get(0);
			for(final TableItem zeile : tabelle.getItems()) {
				if(((Ganglinie)zeile.getData()).getGanglinie().getGanglinieId() == 2) {
					tabelle.setSelection(zeile);
				}
			}
			// Table.setSelection sends no SWT.Selection event, so the listener is notified by hand
			// to make the page react like a user click.
			tabelle.notifyListeners(SWT.Selection, new Event());
			// The first check box in the shell is taken as the reference box of the page.
			kaestchen[0] = finde(shell, Button.class, new ArrayList<Button>()).stream().filter(b -> (b.getStyle() & SWT.CHECK) != 0).findFirst().get();
		});
		assertEquals(2, ereignis.getAktuelleGanglinie().getGanglinie().getGanglinieId());
		assertFalse(kaestchen[0].getSelection());
		// Only changing the current curve must not write to the store.
		assertEquals(vorher, gespeichert().getDataTime());

		Realm.runWithDefault(DisplayRealm.getRealm(Display.getDefault()), () -> {
			kaestchen[0].setSelection(true);
			// As with the table, setSelection alone fires no event; notifying SWT.Selection runs
			// the page's handler, which sends the record.
			kaestchen[0].notifyListeners(SWT.Selection, new Event());
		});
		assertTrue(gespeichert().getDataTime() != vorher);
		shell.dispose();
		// A newly opened editor reads the store again, so this checks what was actually saved:
		// curve 2 current and curve 1 no longer the reference.
		final Ereignis neu = oeffne(mq).getCharts().getValue().getEreignisse().get(0);
		assertEquals(2, neu.getAktuelleGanglinie().getGanglinie().getGanglinieId());
		assertFalse(neu.getGanglinien().get(0).getGanglinie().isReferenz());
	}
}
