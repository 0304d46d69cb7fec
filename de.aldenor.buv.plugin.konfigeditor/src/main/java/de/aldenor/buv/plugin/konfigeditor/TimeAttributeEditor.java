/*
 * Edits a time attribute held in milliseconds, choosing its widgets by whether the attribute type
 * is relative. A relative time is shown as a label with a button that opens ZeitdauerDialog, an
 * absolute time as a DatumZeit date-and-time field; only one of the two widget sets is created and
 * the other fields are set to null. zeitInMillis is the shared value: user edits update it and
 * call aktualisiereAnzeige, which syncs the display and fires change listeners, while setWert
 * loads it from Data.
 */
package de.aldenor.buv.plugin.konfigeditor;

import de.aldenor.buv.rw.basislib.kalender.DatumZeit;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.TimeAttributeType;

import java.util.Date;
import java.util.EventObject;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class TimeAttributeEditor extends AbstraktAttributEditor<Long> {

	private final Label relativeZeitAnzeige;
	private final Button auswahlButton;
	private final DatumZeit datumsFeld;
	/**
	 * Starts at 0 until setWert or a user edit replaces it.
	 */
	private Long zeitInMillis = 0L;

	public TimeAttributeEditor(final Composite parent, final int stil, final boolean editierbar, final TimeAttributeType typ) {
		super(parent);
		GridLayoutFactory.fillDefaults().applyTo(this);

		if(typ.isRelative()) {
			GridLayoutFactory.fillDefaults().numColumns(2).applyTo(this);

			relativeZeitAnzeige = new Label(this, stil);
			relativeZeitAnzeige.setText("");
			GridDataFactory.fillDefaults().grab(true, false).applyTo(relativeZeitAnzeige);

			auswahlButton = new Button(this, SWT.PUSH);
			auswahlButton.setFont(parent.getFont());
			auswahlButton.setText("...");
            GridDataFactory.fillDefaults().applyTo(auswahlButton);
            auswahlButton.setEnabled(editierbar);

			// The listener is registered only when editable, in addition to the button being
			// disabled otherwise.
			if(editierbar) {
				auswahlButton.addSelectionListener(new SelectionListener() {
					@Override
					public void widgetDefaultSelected(final SelectionEvent e) {
						widgetSelected(e);
					}

					@Override
					public void widgetSelected(final SelectionEvent e) {
						// The dialog is seeded with the current value and a null unit array, so
						// all four units appear; for example 90000 ms opens as 0 days, 0 hours, 1
						// minute and 30 seconds.
						final ZeitdauerDialog dialog = new ZeitdauerDialog(getShell(), "Zeitdauer", "", null, zeitInMillis);
						if(dialog.open() == Window.OK) {
							zeitInMillis = dialog.getZeitdauer();
							aktualisiereAnzeige();
						}
					}
				});
			}

			datumsFeld = null;
		}
		else {
			datumsFeld = new DatumZeit(this, stil | SWT.DATE | SWT.TIME, DatumZeit.Eingabetyp.datumuhrMS, false, false);
            GridDataFactory.fillDefaults().applyTo(datumsFeld);
            datumsFeld.setEnabled(editierbar);

			if(editierbar) {
				datumsFeld.hinzufuegenSelektionsZuhoerer(new SelectionListener() {
					@Override
					public void widgetDefaultSelected(final SelectionEvent e) {
						widgetSelected(e);
					}

					@Override
					public void widgetSelected(final SelectionEvent e) {
						// Takes the field's chosen date as epoch milliseconds.
						zeitInMillis = datumsFeld.getDatum().getTime();
						aktualisiereAnzeige();
					}
				});
			}

			relativeZeitAnzeige = null;
			auswahlButton = null;
		}

	}


	private void aktualisiereAnzeige() {
		// A null datumsFeld marks relative mode, the only mode in which the label and button
		// exist.
		if(datumsFeld == null) {
			relativeZeitAnzeige.setText(getWert().toString());
			// The raw millisecond value is also attached to the label as its widget data.
			relativeZeitAnzeige.setData(zeitInMillis);
		}
		else {
			datumsFeld.setDatum(new Date(zeitInMillis));
		}
		// Reached only from user edits, so every call here notifies the change listeners.
		fireAenderungsListener(new EventObject(this));

	}

	@Override
	public Long getWert() {
		return zeitInMillis;
	}

	@Override
	public void getWert(final Data daten) {
		daten.asTimeValue().setMillis(zeitInMillis);
	}

	@Override
	public void setWert(final Data daten) {
		// The display is refreshed here without firing a change event.
		zeitInMillis = daten.asTimeValue().getMillis();
		if(datumsFeld == null) {
			relativeZeitAnzeige.setText(zeitInMillis.toString());
			relativeZeitAnzeige.setData(zeitInMillis);
		}
		else {
			datumsFeld.setDatum(new Date(zeitInMillis));
		}
	}
}
