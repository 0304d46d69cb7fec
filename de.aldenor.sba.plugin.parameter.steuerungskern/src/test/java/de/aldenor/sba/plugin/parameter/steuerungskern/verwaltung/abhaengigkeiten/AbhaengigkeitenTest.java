/*
 * Checks the dependency rules between displays, as read through VerwaltungParaAbhaengigkeiten and
 * shown by CompositeParameterAbhaengigkeiten, against a DavStandIn started once for the class.
 * starte logs in, connects and creates a shared Shell before any test runs. beende disposes the
 * Shell, disconnects and stops DavStandIn. Each test builds its own editor on that Shell. The
 * tests cover reading the single stored rule, aktionBCKombinationen giving one rule per display
 * cross-section, and the delete-all button reacting to a selection event but not to a right-click.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.abhaengigkeiten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;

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
 * Die Abhängigkeiten zwischen Anzeigen der SBA aus dem DaV-Stand-in, wie die Parameter-View sie bearbeitet und für alle
 * Anzeigequerschnitte bildet.
 */
public class AbhaengigkeitenTest {

	private static DavStandIn _standIn;

	private static Shell _shell;

	@BeforeClass
	public static void starte() throws Exception {
		// The login on the next line takes its port from getPort of the started instance, so it
		// must come after start.
		_standIn = DavStandIn.start(0);
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", _standIn.getPort());
		// Both steps are asserted, so a failed login or connect fails the class setup and no test
		// runs.
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		_shell = new Shell(Display.getDefault());
	}

	@AfterClass
	public static void beende() {
		// Teardown runs in reverse order of setup: the Shell created last is disposed first, then
		// the connection closes, then DavStandIn stops.
		_shell.dispose();
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		_standIn.stop();
	}

	@Test
	public void abhaengigkeitenLesenUndBearbeiten() {
		ListeMitRegeln regeln = VerwaltungParaAbhaengigkeiten.getInstance().getParameter();
		// The stored parameter holds exactly one rule, and the editor checks below rely on this
		// test data.
		assertEquals(1, regeln.getParameter().size());
		assertEquals("anzeige.a8.2.anzeige4", regeln.getParameter().get(0).getAbhaengigeAnzeige().getPid());

		CompositeParameterAbhaengigkeiten editor = new CompositeParameterAbhaengigkeiten(_shell, SWT.NONE, regeln,
				"Abhängigkeiten");
		// The table has one row per rule passed in, and editor.getParameter must return the same
		// main and dependent display as the stored rule.
		assertEquals(1, editor.getTvAnzeige().getTable().getItemCount());
		Abhaengigkeiten gelesen = editor.getParameter().getParameter().get(0);
		assertEquals("anzeige.a8.2.anzeige2", gelesen.getHauptAnzeige().getPid());
		assertEquals("anzeige.a8.2.anzeige4", gelesen.getAbhaengigeAnzeige().getPid());
	}

	@Test
	public void alleBcKombinationenJeAnzeigequerschnitt() {
		final CompositeParameterAbhaengigkeiten editor = new CompositeParameterAbhaengigkeiten(_shell, SWT.NONE,
				VerwaltungParaAbhaengigkeiten.getInstance().getParameter(), "Abhängigkeiten");
		// After this call the editor returns exactly as many rules as Konfig lists display
		// cross-sections, one of them pairing anzeige3 with anzeige4 of the same cross-section.
		editor.aktionBCKombinationen();
		final ListeMitRegeln regeln = editor.getParameter();
		assertEquals(Konfig.getInstance().getAnzeigeQuerschnitte().size(), regeln.getParameter().size());
		// b27 is OR-ed over all rules without stopping early, so the assertion passes if any one
		// rule has that main and dependent display.
		boolean b27 = false;
		for(Abhaengigkeiten a : regeln.getParameter()) {
			b27 |= a.getHauptAnzeige().getPid().equals("anzeige.b27.1.anzeige3") && a.getAbhaengigeAnzeige().getPid().equals("anzeige.b27.1.anzeige4");
		}
		assertTrue(b27);
		// Disposing the editor removes it from the shared Shell before the next test builds its
		// own.
		editor.dispose();
	}

	@Test
	public void alleRegelnLoeschenNurPerAuswahl() {
		final ListeMitRegeln regeln = new ListeMitRegeln();
		// The deletion is checked on this list object, which is the one handed to the editor.
		regeln.setParameter(VerwaltungParaAbhaengigkeiten.getInstance().getParameter().getParameter());
		final CompositeParameterAbhaengigkeiten editor = new CompositeParameterAbhaengigkeiten(_shell, SWT.NONE, regeln,
				"Abhängigkeiten");
		final Button alleLoeschen = knopf(editor, "Alle Regeln loeschen");
		final Event rechtsklick = new Event();
		// Button 3 marks a right-click. After this MouseDown the table still has its one row, so
		// the button acts only on SWT.Selection, and that event then empties the rule list passed
		// to the editor.
		rechtsklick.button = 3;
		alleLoeschen.notifyListeners(SWT.MouseDown, rechtsklick);
		assertEquals(1, editor.getTvAnzeige().getTable().getItemCount());
		alleLoeschen.notifyListeners(SWT.Selection, new Event());
		assertEquals(0, regeln.getParameter().size());
		editor.dispose();
	}

	/**
	 * Depth-first search for the first Button whose text equals text exactly. It descends into
	 * each nested Composite before moving to the next sibling and returns null if nothing matches,
	 * so a renamed button makes the caller fail with a NullPointerException.
	 */
	private static Button knopf(Composite c, String text) {
		for (Control k : c.getChildren()) {
			if (k instanceof Button && text.equals(((Button) k).getText())) {
				return (Button) k;
			}
			final Button b = k instanceof Composite ? knopf((Composite) k, text) : null;
			if (b != null) {
				return b;
			}
		}
		return null;
	}
}
