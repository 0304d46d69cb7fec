package de.aldenor.buv.rw.basislib.kalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

/**
 * Der {@link ZeitDauerWaehler} auf einer Shell: er markiert die Werte der {@link CompositeZeitDauer}, und ein Klick
 * (nur mit der ersten Maustaste) auf eine Zahl ändert die Dauer und verschiebt die Markierung. Läuft unter X (Xvfb).
 */
public class ZeitDauerWaehlerTest {

	private final Shell _shell = new Shell(Display.getDefault());

	@After
	public void schliesse() {
		_shell.dispose();
	}

	/** @return das Zahlenfeld einer Zeile (0 Jahre, 1 Monate, ... 5 Sekunden) */
	private static Label zahl(final ZeitDauerWaehler waehler, final int zeile, final int wert) {
		// Even children of the chooser are headings, odd ones the rows of numbers; each number
		// sits in two nested composites.
		final Composite element = (Composite) ((Composite) waehler.getChildren()[2 * zeile + 1]).getChildren()[wert];
		return (Label) ((Composite) element.getChildren()[0]).getChildren()[0];
	}

	private static void klicke(final Label zahl, final int taste) {
		final Event e = new Event();
		e.button = taste;
		zahl.notifyListeners(SWT.MouseDown, e);
	}

	@Test
	public void zeigtUndAendertDieDauer() {
		final CompositeZeitDauer dauer = new CompositeZeitDauer(ZeitDauerGranularitaet.jahr);
		dauer.setJahre(1);
		dauer.setMonate(2);
		dauer.setTage(3);
		dauer.setStunden(4);
		dauer.setMinuten(5);
		dauer.setSekunden(6);
		_shell.setLayout(new FillLayout());
		final ZeitDauerWaehler waehler = new ZeitDauerWaehler(_shell, SWT.NONE, dauer);
		_shell.pack();
		_shell.open();

		// die Zeilen: Überschrift und Zahlen 0 .. 19 Jahre, 0 .. 12 Monate, ..., 0 .. 59 Sekunden
		final String[] ueberschriften = {"Jahre", "Monate", "Tage", "Stunden", "Minuten", "Sekunden"};
		// Numbers per row: 0 to 19 years, 0 to 12 months, 0 to 31 days, 0 to 23 hours, 0 to 59
		// minutes and seconds.
		final int[] anzahl = {20, 13, 32, 24, 60, 60};
		for (int zeile = 0; zeile < 6; zeile++) {
			assertEquals(ueberschriften[zeile], ((Label) ((Composite) waehler.getChildren()[2 * zeile]).getChildren()[1]).getText());
			assertEquals(anzahl[zeile], ((Composite) waehler.getChildren()[2 * zeile + 1]).getChildren().length);
			assertEquals(String.valueOf(anzahl[zeile] - 1), zahl(waehler, zeile, anzahl[zeile] - 1).getText());
		}

		// markiert sind die Werte der Dauer, nicht die 0
		final Color normal = Display.getDefault().getSystemColor(SWT.COLOR_LIST_BACKGROUND);
		for (int zeile = 0; zeile < 6; zeile++) {
			// Row zeile holds value zeile + 1 (1 year, 2 months ... 6 seconds), so that number is
			// marked and 0 is not.
			assertNotEquals(normal, zahl(waehler, zeile, zeile + 1).getBackground());
			assertEquals(normal, zahl(waehler, zeile, 0).getBackground());
		}

		// ein Klick auf 7 Stunden setzt die Dauer und versetzt die Markierung
		klicke(zahl(waehler, 3, 7), 1);
		assertEquals(7, dauer.getStunden());
		assertNotEquals(normal, zahl(waehler, 3, 7).getBackground());
		// The old mark at 4 hours is removed.
		assertEquals(normal, zahl(waehler, 3, 4).getBackground());
		// ein zweiter Klick auf 12 Stunden hebt die 7 auf
		klicke(zahl(waehler, 3, 12), 1);
		assertEquals(12, dauer.getStunden());
		assertEquals(normal, zahl(waehler, 3, 7).getBackground());

		// die rechte Maustaste ändert nichts
		final Color vorher = zahl(waehler, 4, 30).getBackground();
		// Button 3 is the right mouse button; only button 1 changes the value.
		klicke(zahl(waehler, 4, 30), 3);
		assertEquals(5, dauer.getMinuten());
		assertEquals(vorher, zahl(waehler, 4, 30).getBackground());

		assertEquals(1, dauer.getJahre());
		assertEquals(6, dauer.getSekunden());
	}
}
