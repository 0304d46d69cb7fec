/*
 * Sets one fixed instant with millisecond 789 into a DatumZeit of each input type and compares
 * what it returns. The expected values show what each type keeps: datumuhrMS keeps everything,
 * datumuhrEinfach keeps up to the minutes, and uhr keeps up to the seconds.
 */
package de.aldenor.buv.rw.basislib.kalender;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;

/**
 * Die Genauigkeit, mit der {@link DatumZeit} je Eingabetyp einen gesetzten Zeitpunkt zurückgibt. Läuft unter X (Xvfb).
 */
public class DatumZeitTest {

	/**
	 * Each test instance gets its own shell for the widget; the shell is disposed after the test.
	 */
	private final Shell _shell = new Shell(Display.getDefault());

	private final Date _zeitpunkt = zeit(2024, Calendar.MARCH, 15, 12, 34, 56, 789);

	@After
	public void schliesse() {
		_shell.dispose();
	}

	private static Date zeit(final int j, final int m, final int t, final int h, final int min, final int s, final int ms) {
		// GregorianCalendar counts months from zero and uses the default time zone, which is why
		// the month is given as Calendar.MARCH.
		final Calendar c = new GregorianCalendar(j, m, t, h, min, s);
		c.set(Calendar.MILLISECOND, ms);
		return c.getTime();
	}

	private Date zurueck(final DatumZeit.Eingabetyp typ) {
		final DatumZeit feld = new DatumZeit(_shell, SWT.BORDER, typ, false, false);
		feld.setDatum(_zeitpunkt);
		return feld.getDatum();
	}

	@Test
	public void genauigkeitJeEingabetyp() {
		assertEquals(_zeitpunkt, zurueck(DatumZeit.Eingabetyp.datumuhrMS));
		assertEquals(zeit(2024, Calendar.MARCH, 15, 12, 34, 0, 0), zurueck(DatumZeit.Eingabetyp.datumuhrEinfach));
		assertEquals(zeit(2024, Calendar.MARCH, 15, 12, 34, 56, 0), zurueck(DatumZeit.Eingabetyp.uhr));
	}
}
