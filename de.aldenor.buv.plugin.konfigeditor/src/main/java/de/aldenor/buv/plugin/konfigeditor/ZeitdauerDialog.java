/*
 * Lets the user enter a duration as a sum of days, hours, minutes and seconds, one spinner per
 * unit, and returns it in milliseconds. The map eintraege both decides which units appear and
 * holds their current counts: the constructor fills its keys, berechneFelder splits the initial
 * value over them, each spinner writes its count back on every change, and getZeitdauer sums them
 * up again. The map must be filled before createDialogArea builds the spinners, because they read
 * their start values from it.
 */
package de.aldenor.buv.plugin.konfigeditor;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Dialog zur Bearbeitung von Zeiten in beliebigen Zeiteinheiten
 *
 */
public class ZeitdauerDialog extends TitleAreaDialog {

	/**
	 * Units in descending size; name is the label text shown before each spinner.
	 */
	public enum ZeitDauerDialogElementTyp {
		TAGE("Tage"),
		STUNDEN("Stunden"),
		MINUTEN("Minuten"),
		SEKUNDEN("Sekunden");

		private final String name;

		ZeitDauerDialogElementTyp(final String name) {
			this.name = name;
		}
	}

	/**
	 * One labelled spinner row; as an inner class it reads and writes the dialog's eintraege,
	 * which must already hold a key for typ or the initial unboxing fails.
	 */
	private class ZeitDauerDialogEintrag extends Composite {

		private final Spinner werteFeld;

		ZeitDauerDialogEintrag(final ZeitDauerDialogElementTyp typ, final Composite parent) {
			super(parent, SWT.BORDER);
			final GridLayout layout = new GridLayout(2, false);
			setLayout(layout);

			final Label label = new Label(this, SWT.NONE);
			label.setText(typ.name + ":");
			final GridData labelGd = new GridData();
			labelGd.widthHint = 80;
			label.setLayoutData(labelGd);

			werteFeld = new Spinner(this, SWT.NONE);
			werteFeld.setMinimum(0);
			// Counts range from 0 to Integer.MAX_VALUE, so no negative part can be entered.
			werteFeld.setMaximum(Integer.MAX_VALUE);
			werteFeld.setSelection(eintraege.get(typ));
			werteFeld.setLayoutData(new GridData(GridData.FILL_BOTH));

			// Keeps the map current on each edit, since getZeitdauer reads only the map and never
			// the spinners.
			werteFeld.addModifyListener(e -> eintraege.put(typ, werteFeld.getSelection()));
		}

	}

	/**
	 * Seconds per unit, typed long so that products with the Integer counts are computed in long
	 * arithmetic.
	 */
	private final static long SECONDS_PER_MINUTE = 60;
	private final static long SECONDS_PER_HOUR = SECONDS_PER_MINUTE * 60;
	private final static long SECONDS_PER_DAY = SECONDS_PER_HOUR * 24;

	private final String titel;
	private final String beschreibung;

	/**
	 * Keys are the units shown in the dialog; values are their counts, later edited by the
	 * spinners.
	 */
	private final Map<ZeitDauerDialogElementTyp, Integer> eintraege = new HashMap<>();

	public ZeitdauerDialog(final Shell parentShell, final String titel, final String beschreibung,
			final ZeitDauerDialogElementTyp[] felder, final long initialWert) {
		super(parentShell);
		this.titel = titel;
		this.beschreibung = beschreibung;

		// A null or empty array falls back to all four units; a unit listed twice just collapses
		// to one key.
		if(felder != null && felder.length > 0) {
			for(final ZeitDauerDialogElementTyp feld : felder) {
				eintraege.put(feld, 0);
			}
		}
		else {
			eintraege.put(ZeitDauerDialogElementTyp.TAGE, 0);
			eintraege.put(ZeitDauerDialogElementTyp.STUNDEN, 0);
			eintraege.put(ZeitDauerDialogElementTyp.MINUTEN, 0);
			eintraege.put(ZeitDauerDialogElementTyp.SEKUNDEN, 0);
		}

		berechneFelder(initialWert);
	}

	/**
	 * Verteilt die Anteile von {@code initialWert} auf die auszufüllenden Felder.
	 *
	 * @param initialWert Initialwert in Millisekunden
	 */
	private void berechneFelder(final long initialWert) {
		// Milliseconds below one second are dropped. Each present unit takes as many whole units
		// as fit and passes the remainder down, e.g. 93784000 ms gives 93784 s, which is 1 day, 2
		// hours, 3 minutes and 4 seconds. A missing unit folds into the next smaller present one:
		// without TAGE the same value gives 26 hours, and without SEKUNDEN the remaining 4 seconds
		// are lost.
		long rest = initialWert / 1000;

		int wert = 0;
		if(eintraege.containsKey(ZeitDauerDialogElementTyp.TAGE)) {
			wert = (int)(rest / SECONDS_PER_DAY);
			eintraege.put(ZeitDauerDialogElementTyp.TAGE, wert);
			rest -= SECONDS_PER_DAY * wert;
		}

		if(eintraege.containsKey(ZeitDauerDialogElementTyp.STUNDEN)) {
			wert = (int)(rest / SECONDS_PER_HOUR);
			eintraege.put(ZeitDauerDialogElementTyp.STUNDEN, wert);
			rest -= SECONDS_PER_HOUR * wert;
		}

		if(eintraege.containsKey(ZeitDauerDialogElementTyp.MINUTEN)) {
			wert = (int)(rest / SECONDS_PER_MINUTE);
			eintraege.put(ZeitDauerDialogElementTyp.MINUTEN, wert);
			rest -= SECONDS_PER_MINUTE * wert;
		}

		if(eintraege.containsKey(ZeitDauerDialogElementTyp.SEKUNDEN)) {
			eintraege.put(ZeitDauerDialogElementTyp.SEKUNDEN, (int)rest);
		}
	}

	@Override
	protected Control createDialogArea(final Composite parent) {

		getShell().setText(titel);
		setTitle(titel);
		setMessage("Geben Sie die gewünschte Zeitdauer als Summe der Einträge in den einzelnen Felder an!\n\n" +
				(beschreibung == null ? "" : beschreibung));

		parent.setLayout(new GridLayout(1, false));

		// Rows are built in fixed order from largest to smallest unit, whatever order felder had,
		// and only for units present in the map.
		if(eintraege.containsKey(ZeitDauerDialogElementTyp.TAGE)) {
			(new ZeitDauerDialogEintrag(ZeitDauerDialogElementTyp.TAGE, parent)).setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		}
		if(eintraege.containsKey(ZeitDauerDialogElementTyp.STUNDEN)) {
			(new ZeitDauerDialogEintrag(ZeitDauerDialogElementTyp.STUNDEN, parent)).setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		}
		if(eintraege.containsKey(ZeitDauerDialogElementTyp.MINUTEN)) {
			(new ZeitDauerDialogEintrag(ZeitDauerDialogElementTyp.MINUTEN, parent)).setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		}
		if(eintraege.containsKey(ZeitDauerDialogElementTyp.SEKUNDEN)) {
			(new ZeitDauerDialogEintrag(ZeitDauerDialogElementTyp.SEKUNDEN, parent)).setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		}

		// The rows are added straight into parent, which is returned as the dialog area.
		return parent;
	}

	/**
	 * Reverses berechneFelder: each present count is multiplied by its seconds per unit, the
	 * products are summed and the total converted to milliseconds; for example 1 day, 2 hours, 3
	 * minutes and 4 seconds give 93784 s, returned as 93784000.
	 */
	public long getZeitdauer() {
		long result = 0;
		if(eintraege.containsKey(ZeitDauerDialogElementTyp.TAGE)) {
			result += (eintraege.get(ZeitDauerDialogElementTyp.TAGE)) * SECONDS_PER_DAY;
		}
		if(eintraege.containsKey(ZeitDauerDialogElementTyp.STUNDEN)) {
			result += (eintraege.get(ZeitDauerDialogElementTyp.STUNDEN)) * SECONDS_PER_HOUR;
		}
		if(eintraege.containsKey(ZeitDauerDialogElementTyp.MINUTEN)) {
			result += (eintraege.get(ZeitDauerDialogElementTyp.MINUTEN)) * SECONDS_PER_MINUTE;
		}
		if(eintraege.containsKey(ZeitDauerDialogElementTyp.SEKUNDEN)) {
			result += (eintraege.get(ZeitDauerDialogElementTyp.SEKUNDEN));
		}
		return result * 1000;
	}
}
