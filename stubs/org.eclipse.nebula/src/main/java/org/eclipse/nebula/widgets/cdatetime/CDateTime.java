/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.widgets.cdatetime;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TypedListener;

/**
 * Eingabe eines Zeitpunkts aus Datum (aufklappbarer Kalender) und Uhrzeit. Jede Aenderung durch den Benutzer setzt die
 * Auswahl und meldet ein Selection-Ereignis. Von den Stilbits zaehlt nur SWT.BORDER.
 */
public class CDateTime extends Composite {
	private final DateTime datum, zeit;
	private Date selection;

	public CDateTime(Composite parent, int style) {
		// This stub keeps only SWT.BORDER. Nebula's CDateTime reads its CDT style bits to choose a
		// drop-down and which date or time fields to show.
		super(parent, style & SWT.BORDER);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = layout.marginHeight = 0;
		setLayout(layout);
		datum = new DateTime(this, SWT.DATE | SWT.DROP_DOWN | SWT.MEDIUM);
		datum.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		zeit = new DateTime(this, SWT.TIME | SWT.MEDIUM);
		datum.addListener(SWT.Selection, e -> geaendert());
		zeit.addListener(SWT.Selection, e -> geaendert());
	}

	private void geaendert() {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(datum.getYear(), datum.getMonth(), datum.getDay(), zeit.getHours(), zeit.getMinutes(), zeit.getSeconds());
		selection = c.getTime();
		notifyListeners(SWT.Selection, new Event());
	}

	/** Der gewaehlte Zeitpunkt, null solange keiner gesetzt oder gewaehlt ist. */
	public Date getSelection() {
		checkWidget();
		return selection == null ? null : new Date(selection.getTime());
	}

	/** Zeigt den Zeitpunkt an (null: leer, die Felder zeigen dann jetzt); meldet kein Ereignis. */
	public void setSelection(Date date) {
		checkWidget();
		selection = date == null ? null : new Date(date.getTime());
		Calendar c = Calendar.getInstance();
		if (date != null)
			c.setTime(date);
		datum.setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		zeit.setTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
	}

	public void addSelectionListener(SelectionListener listener) {
		checkWidget();
		TypedListener t = new TypedListener(listener);
		addListener(SWT.Selection, t);
		addListener(SWT.DefaultSelection, t);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		datum.setEnabled(enabled);
		zeit.setEnabled(enabled);
	}
}
