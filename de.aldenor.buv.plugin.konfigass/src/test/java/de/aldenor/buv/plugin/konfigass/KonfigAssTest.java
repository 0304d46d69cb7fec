/*
 * Tests the configuration assistance against a real SWT display, with one shell created before all
 * tests and disposed after them to host the widgets. The handler test fakes the workbench page and
 * window with dynamic proxies and records every showView call. The message test feeds the
 * singleton message store and reads the resulting tree. The last test loads a configuration file
 * into the selection component.
 */
package de.aldenor.buv.plugin.konfigass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.konfigass.handler.KonfigAssSichtHandler;
import de.aldenor.buv.plugin.konfigass.log.MultiMeldung;
import de.aldenor.buv.plugin.konfigass.log.ProtokollGUI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.ISources;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Konfigurationsassistenz: der Handler, der weitere KonfigAss-Views öffnet,
 * die Meldungsausgabe der Ansicht Meldungen und das Laden der Konfiguration.
 * Läuft unter X (Xvfb).
 */
public class KonfigAssTest {

	private static Shell shell;

	@BeforeClass
	public static void erzeuge() {
		shell = new Shell(Display.getDefault());
		shell.setLayout(new GridLayout());
	}

	@AfterClass
	public static void schliesse() {
		shell.dispose();
	}

	/**
	 * Runs twenty rounds, each dispatching events until none is pending, so that work posted with
	 * asyncExec, such as tree updates from the message store, has run before the assertions.
	 */
	private static void warte() {
		for(int i = 0; i < 20; i++) {
			while(Display.getDefault().readAndDispatch()) {
				// weiter
			}
		}
	}

	@Test
	public void handlerOeffnetJeweilsWeitereView() throws Exception {
		List<String> geoeffnet = new ArrayList<>();
		// Each showView call is recorded as "viewId/secondaryId/mode"; every other method returns
		// null.
		IWorkbenchPage seite = (IWorkbenchPage) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {IWorkbenchPage.class}, (p, m, a) -> {
					if(m.getName().equals("showView")) {
						geoeffnet.add(a[0] + "/" + a[1] + "/" + a[2]);
					}
					return null;
				});
		// The window proxy answers only getActivePage; the handler reaches it through the active
		// workbench window variable of the evaluation context.
		IWorkbenchWindow fenster = (IWorkbenchWindow) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {IWorkbenchWindow.class}, (p, m, a) -> m.getName().equals("getActivePage") ? seite : null);
		EvaluationContext kontext = new EvaluationContext(null, new Object());
		kontext.addVariable(ISources.ACTIVE_WORKBENCH_WINDOW_NAME, fenster);
		ExecutionEvent event = new ExecutionEvent(null, Collections.emptyMap(), null, kontext);
		KonfigAssSichtHandler handler = new KonfigAssSichtHandler();
		handler.execute(event);
		handler.execute(event);
		assertEquals(2, geoeffnet.size());
		String vorher = geoeffnet.get(0);
		assertTrue(vorher.startsWith(KonfigAssSicht.ID + "/"));
		// The first secondary ID is parsed as a number, so the check holds whatever counter value
		// earlier opens left behind; for example, 4 on the first call requires 5 and VIEW_CREATE
		// on the second.
		int nr = Integer.parseInt(vorher.split("/")[1]);
		assertEquals(KonfigAssSicht.ID + "/" + (nr + 1) + "/" + IWorkbenchPage.VIEW_CREATE, geoeffnet.get(1));
	}

	@Test
	public void meldungenErscheinenInDerAnsichtMeldungen() {
		ProtokollGUI gui = new ProtokollGUI(shell);
		MultiStatus sammel = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK, "Prüfe Hierarchieobjekt AQ1", null);
		sammel.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis", "Pid fehlt"));
		// Passing false keeps the store from opening the Meldungen view, so only the GUI created
		// here shows the message.
		MeldungenSpeicher.getInstanz().hinzufuegenMultimeldung(sammel, System.currentTimeMillis(), false);
		// eine Meldung mit einem gleichlautenden Kind wird als eine Zeile gezeigt
		MeldungenSpeicher.getInstanz().hinzufuegenMultimeldung(
				new MultiMeldung("de.aldenor.buv.plugin.konfigass", IStatus.WARNING, "Datei fehlt", null), System.currentTimeMillis(), false);
		warte();
		TreeItem[] zeilen = gui.getTreeViewerMeldungen().getTree().getItems();
		// The store is a singleton that keeps all earlier messages, so the two new rows are the
		// last two, not the first two.
		TreeItem erste = zeilen[zeilen.length - 2];
		assertEquals("FEHLER: Prüfe Hierarchieobjekt AQ1", erste.getText(0));
		assertEquals("de.aldenor.buv.plugin.tkabasis", erste.getText(1));
		assertEquals(1, erste.getItemCount());
		TreeItem zweite = zeilen[zeilen.length - 1];
		assertEquals("WARNUNG: Datei fehlt", zweite.getText(0));
		assertEquals(0, zweite.getItemCount());
		// Child messages appear in the collected text indented by four spaces.
		assertTrue(gui.getGuiVew().ermittleTextAllerMeldungen().contains("    FEHLER: Pid fehlt"));
		gui.dispose();
	}

	@Test
	public void konfigurationWirdAusDateiGeladen() {
		KonfigAssDarstellungKonfiguration komponente = new KonfigAssDarstellungKonfiguration(shell, SWT.NONE);
		// The method reports success with true, and getDateiPfad then returns the path exactly as
		// it was passed.
		assertTrue(komponente.ladeKonfiguration("../stubs/de.aldenor.dav.daf/data/dav-standin.txt"));
		assertNotNull(komponente.getConfig().getType("typ.benutzer"));
		assertEquals("../stubs/de.aldenor.dav.daf/data/dav-standin.txt", komponente.getDateiPfad());
		komponente.dispose();
	}
}
