package zeitdauer;

import java.util.Calendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

/**
 * Eingabe einer Zeitdauer in Jahren, Monaten, Tagen, Stunden, Minuten und Sekunden. Jahre und Monate sind verschieden
 * lang, daher wird die Dauer in Bezug auf einen Anfangszeitpunkt in diese Felder zerlegt und aus ihnen berechnet.
 */
public class MyCompositeZeitDauer extends Composite {

	/**
	 * Felder des Kalenders in der Reihenfolge der Eingabefelder
	 */
	private static final int[] FELDER = { Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND };

	/**
	 * Beschriftungen der Eingabefelder
	 */
	private static final String[] NAMEN = { "J", "M", "T", "h", "min", "s" };

	/**
	 * Obergrenzen der Eingabefelder
	 */
	private static final int[] MAXIMA = { 99, 11, 30, 23, 59, 59 };

	/**
	 * Anfangszeitpunkt, auf den sich die Dauer bezieht
	 */
	private final long _anfangsZeitpunkt;

	/**
	 * Eingabefelder
	 */
	private final Spinner[] _felder = new Spinner[FELDER.length];

	/**
	 * Millisekunden, die kein Eingabefeld hat
	 */
	private int _millisekunden;

	/**
	 * Konstruktor
	 * 
	 * @param parent
	 * @param style
	 * @param anfangsZeitpunkt
	 *            Anfangszeitpunkt in ms, auf den sich die Dauer bezieht
	 * @param editierbar
	 *            ob die Dauer geändert werden darf
	 */
	public MyCompositeZeitDauer(Composite parent, int style, long anfangsZeitpunkt, boolean editierbar) {
		super(parent, style);
		_anfangsZeitpunkt = anfangsZeitpunkt;
		// Two columns per field: the spinner and its unit label.
		setLayout(new GridLayout(2 * FELDER.length, false));
		for (int i = 0; i < FELDER.length; i++) {
			_felder[i] = new Spinner(this, SWT.BORDER);
			// The minimum stays at the spinner's default of 0.
			_felder[i].setMaximum(MAXIMA[i]);
			_felder[i].setEnabled(editierbar);
			new Label(this, SWT.NONE).setText(NAMEN[i]);
		}
	}

	/**
	 * Setzt die Dauer aus ihren Teilen.
	 */
	public void setZeitDauer(int jahre, int monate, int tage, int stunden, int minuten, int sekunden, int millisekunden) {
		int[] werte = { jahre, monate, tage, stunden, minuten, sekunden };
		for (int i = 0; i < FELDER.length; i++) {
			// Spinner.setSelection clamps values outside 0 to the maximum, so e.g. 120 years shows
			// as 99.
			_felder[i].setSelection(werte[i]);
		}
		// Milliseconds have no field but are kept so that getZeitDauer returns them.
		_millisekunden = millisekunden;
	}

	/**
	 * Setzt die Dauer in ms: sie wird ab dem Anfangszeitpunkt in Jahre, Monate, Tage, Stunden, Minuten und Sekunden
	 * zerlegt.
	 */
	public void setZeitDauerInBezugAufAnfangsZeitpunkt(long dauer) {
		Calendar ende = Calendar.getInstance();
		ende.setTimeInMillis(_anfangsZeitpunkt + dauer);
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(_anfangsZeitpunkt);
		int[] werte = new int[FELDER.length];
		for (int i = 0; i < FELDER.length; i++) {
			// Each step adds n + 1 units to the same base instead of one unit to the last result,
			// so month ends do not drift: Jan 31 plus 2 months is Mar 31, not Mar 28.
			Calendar basis = (Calendar) c.clone();
			// Years have no upper limit here so that long durations land in years; the other
			// fields stop at their maximum, e.g. 11 months.
			while (werte[i] < MAXIMA[i] || i == 0) {
				Calendar naechster = (Calendar) basis.clone();
				naechster.add(FELDER[i], werte[i] + 1);
				if (naechster.after(ende)) {
					break;
				}
				werte[i]++;
				// c advances to the last point not after the end; the next, smaller field starts
				// counting from there.
				c = naechster;
			}
		}
		// The remainder below one second becomes the milliseconds. A negative duration leaves
		// every field at 0 and a negative remainder.
		setZeitDauer(werte[0], werte[1], werte[2], werte[3], werte[4], werte[5], (int) (ende.getTimeInMillis() - c.getTimeInMillis()));
	}

	/**
	 * @return die eingegebene Dauer in ms, ab dem Anfangszeitpunkt gerechnet
	 */
	public long getZeitDauer() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(_anfangsZeitpunkt);
		for (int i = 0; i < FELDER.length; i++) {
			// Adds the fields from years down, as the decomposition counted them. From Jan 31, 1
			// month gives Feb 28 or 29, so the duration is 28 or 29 days, not 31.
			c.add(FELDER[i], _felder[i].getSelection());
		}
		return c.getTimeInMillis() + _millisekunden - _anfangsZeitpunkt;
	}
}
