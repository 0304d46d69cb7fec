package de.aldenor.buv.rw.basislib.kalender;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Spinner;

/**
 * Eingabefeld für einen Zeitpunkt. Der {@link Eingabetyp} legt fest, welche Teile eingegeben werden und wie genau
 * {@link #getDatum()} den Zeitpunkt liefert.
 */
public class DatumZeit extends Composite {

	/**
	 * Art der Eingabe.
	 */
	public enum Eingabetyp {
		/** nur die Uhrzeit (Stunde, Minute, Sekunde); das Datum bleibt das zuletzt gesetzte */
		uhr,
		/** Datum und Uhrzeit auf die Minute */
		datumuhrEinfach,
		/** Datum und Uhrzeit auf die Millisekunde */
		datumuhrMS;
	}

	private final Eingabetyp _typ;

	private final DateTime _datum;

	private final DateTime _uhr;

	private final Spinner _millis;

	/** Der zuletzt gesetzte Zeitpunkt; liefert bei {@link Eingabetyp#uhr} das Datum. */
	private final Calendar _basis = Calendar.getInstance();

	/**
	 * @param parent       das Eltern-Element
	 * @param style        Stil; nur {@link SWT#BORDER} wird übernommen
	 * @param typ          Art der Eingabe
	 * @param mitKalender  ob das Datum über einen aufklappbaren Kalender gewählt wird
	 * @param mitJetzt     ob eine Schaltfläche "Jetzt" die aktuelle Zeit einträgt
	 */
	public DatumZeit(final Composite parent, final int style, final Eingabetyp typ, final boolean mitKalender,
			final boolean mitJetzt) {
		// Only the BORDER bit of style is passed on; all other bits are dropped.
		super(parent, style & SWT.BORDER);
		_typ = typ;
		// The column count equals the number of child controls so they sit in one row. The time
		// field always exists, which is why the count starts at 1.
		int spalten = 1;
		if (typ != Eingabetyp.uhr) {
			_datum = new DateTime(this, SWT.DATE | SWT.MEDIUM | (mitKalender ? SWT.DROP_DOWN : SWT.NONE));
			spalten++;
		} else {
			_datum = null;
		}
		// SHORT hides the seconds for datumuhrEinfach, matching getDatum, which sets them to 0.
		_uhr = new DateTime(this, SWT.TIME | (typ == Eingabetyp.datumuhrEinfach ? SWT.SHORT : SWT.MEDIUM));
		if (typ == Eingabetyp.datumuhrMS) {
			_millis = new Spinner(this, SWT.BORDER);
			// Selection 0, range 0 to 999, no decimal digits, step 1, page step 100.
			_millis.setValues(0, 0, 999, 0, 1, 100);
			spalten++;
		} else {
			_millis = null;
		}
		if (mitJetzt) {
			final Button jetzt = new Button(this, SWT.PUSH);
			jetzt.setText("Jetzt");
			jetzt.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					setDatum(new Date());
				}
			});
			spalten++;
		}
		final GridLayout layout = new GridLayout(spalten, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		setLayout(layout);
		// Fills all fields and _basis with the current time, so getDatum never works from an unset
		// base.
		setDatum(new Date());
	}

	/**
	 * Zeigt den Zeitpunkt an.
	 */
	public void setDatum(final Date datum) {
		_basis.setTime(datum);
		if (_datum != null) {
			_datum.setDate(_basis.get(Calendar.YEAR), _basis.get(Calendar.MONTH), _basis.get(Calendar.DAY_OF_MONTH));
		}
		_uhr.setTime(_basis.get(Calendar.HOUR_OF_DAY), _basis.get(Calendar.MINUTE), _basis.get(Calendar.SECOND));
		if (_millis != null) {
			_millis.setSelection(_basis.get(Calendar.MILLISECOND));
		}
	}

	/**
	 * @return der eingegebene Zeitpunkt: bei {@link Eingabetyp#datumuhrEinfach} ohne Sekunden, bei
	 *         {@link Eingabetyp#uhr} ohne Millisekunden am Tag des zuletzt gesetzten Zeitpunkts
	 */
	public Date getDatum() {
		// Works on a clone so reading leaves _basis unchanged; for uhr the date comes from the
		// last setDatum. Example: datumuhrEinfach showing 14:35 returns 14:35:00.000.
		final Calendar c = (Calendar) _basis.clone();
		if (_datum != null) {
			// DateTime months are zero-based like Calendar's, so they pass through unchanged.
			c.set(_datum.getYear(), _datum.getMonth(), _datum.getDay());
		}
		c.set(Calendar.HOUR_OF_DAY, _uhr.getHours());
		c.set(Calendar.MINUTE, _uhr.getMinutes());
		c.set(Calendar.SECOND, _typ == Eingabetyp.datumuhrEinfach ? 0 : _uhr.getSeconds());
		c.set(Calendar.MILLISECOND, _millis != null ? _millis.getSelection() : 0);
		return c.getTime();
	}

	/**
	 * Meldet jede Änderung eines der Eingabeteile.
	 */
	public void hinzufuegenSelektionsZuhoerer(final SelectionListener zuhoerer) {
		// Only DateTime and Spinner children get the listener; the Jetzt button does not.
		for (final Control c : getChildren()) {
			if (c instanceof DateTime) {
				((DateTime) c).addSelectionListener(zuhoerer);
			} else if (c instanceof Spinner) {
				((Spinner) c).addSelectionListener(zuhoerer);
			}
		}
	}

	@Override
	public void setEnabled(final boolean enabled) {
		super.setEnabled(enabled);
		// Every child follows, the Jetzt button included.
		for (final Control c : getChildren()) {
			c.setEnabled(enabled);
		}
	}
}
