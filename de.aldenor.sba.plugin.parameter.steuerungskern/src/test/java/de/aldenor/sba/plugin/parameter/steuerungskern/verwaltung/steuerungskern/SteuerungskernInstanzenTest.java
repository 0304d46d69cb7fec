package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.standin.DavStandIn;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.TreeSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Instanzen des Steuerungskerns der SBA aus dem DaV-Stand-in, wie die Auswahl sie listet und die Parameter-View sie
 * je Instanz bearbeitet: Iterationen, Zeitraster, Aspekte und zu ermittelnde Anzeigen.
 */
public class SteuerungskernInstanzenTest {

	private static DavStandIn _standIn;

	private static Shell _shell;

	@BeforeClass
	public static void starte() throws Exception {
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_shell = new Shell(Display.getDefault());
	}

	@AfterClass
	public static void beende() {
		_shell.dispose();
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void instanzenListenUndParameterBearbeiten() {
		// Sets compare the names without regard to order.
		assertEquals(new TreeSet<String>(Arrays.asList("Nässe", "Stau")),
				new TreeSet<String>(VerwaltungParaIterationen.getInstance().getInstanzen()));

		// so füllt die View das Parameterobjekt einer Instanz
		ParameterSteuerungsKern para = new ParameterSteuerungsKern();
		para.setAnzahlIterationen(VerwaltungParaIterationen.getInstance().getAnzahlIterationen("Stau"));
		para.setParaZeitraster(VerwaltungParaZeitraster.getInstance().getParameter("Stau"));
		para.setParaAspekte(VerwaltungParaAspekte.getInstance().getParameter("Stau"));
		para.setParaAnzeigen(VerwaltungParaAnzeigen.getInstance().getParameter("Stau"));

		// The values come back as the composite reads them, not from the object passed in.
		ParameterSteuerungsKern gelesen = new CompositeParameterAuswahl(_shell, SWT.NONE, para, "Stau").getParameter();
		assertEquals(3, gelesen.getAnzahlIterationen());
		assertEquals(60, gelesen.getParaZeitraster().getZeitraster());
		assertEquals("asp.sswSbaStau", gelesen.getParaAspekte().getAspektAusgang());
		assertEquals(2, gelesen.getParaAnzeigen().getErmittelndUndVersenden().size());
	}

	@Test
	public void abgebrochenesLoeschenBehaeltDieInstanz() throws Exception {
		// die Verbindung setzt sonst createPartControl, das eine laufende Workbench braucht
		ViewAuswahlInstanzen view = new ViewAuswahlInstanzen();
		// The private connection field is set by reflection.
		Field verbindung = ViewAuswahlInstanzen.class.getDeclaredField("_connection");
		verbindung.setAccessible(true);
		verbindung.set(view, DaVVerbindung.getInstanz().getDaVVerbindung());
		Method loesche = ViewAuswahlInstanzen.class.getDeclaredMethod("loescheParameterInDaV", String.class);
		loesche.setAccessible(true);

		// der Urlasserdialog öffnet sich über der aktiven Shell; dort wird „Abbrechen“ gedrückt
		final Display display = Display.getCurrent();
		// Up to 100 rounds of event dispatch with a 20 ms pause, at most about 2 seconds, until
		// the test shell is the active one.
		_shell.open();
		_shell.forceActive();
		for (int i = 0; i < 100 && display.getActiveShell() != _shell; i++) {
			while (display.readAndDispatch()) {
			}
			Thread.sleep(20);
		}
		// The task is queued on the display and runs on a later event dispatch. That happens while
		// the delete call below is blocked in its dialog.
		display.asyncExec(new Runnable() {
			public void run() {
				for (Shell shell : display.getShells()) {
					// Dialogs are found by title prefix; each match is searched for its cancel
					// button.
					if (shell.getText().startsWith("Urlasser")) {
						klickeAbbrechen(shell);
					}
				}
			}
		});
		// FALSE is the delete method's result when it is cancelled.
		assertEquals(Boolean.FALSE, loesche.invoke(view, "Stau"));

		// Same values as read in the other test: 3 iterations and a raster of 60.
		assertEquals(3, VerwaltungParaIterationen.getInstance().getAnzahlIterationen("Stau"));
		assertEquals(60, VerwaltungParaZeitraster.getInstance().getParameter("Stau").getZeitraster());
	}

	/**
	 * Depth-first search through the control tree that stops at the first button labelled
	 * "Abbrechen".
	 */
	private static boolean klickeAbbrechen(Control control) {
		if (control instanceof Button && "Abbrechen".equals(((Button) control).getText())) {
			// The button's MouseDown listeners get an empty event.
			control.notifyListeners(SWT.MouseDown, new Event());
			return true;
		}
		if (control instanceof Composite) {
			for (Control kind : ((Composite) control).getChildren()) {
				if (klickeAbbrechen(kind)) {
					return true;
				}
			}
		}
		// No matching button in this subtree.
		return false;
	}
}
