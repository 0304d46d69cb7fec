/*
 * Edits a list of day-month ranges, each with a level from midnight and a list of hour:minute
 * times carrying their own level, and maps that list to and from the Datumsbereich array of a Data
 * record. setUpdate fills _modelDatum from incoming data, and getUpdate writes it back into a
 * modifiable copy of _data, so the in-memory list holds the edited values between those calls. The
 * spinners and buttons on the left add or remove date ranges in _tvDatum. Selecting exactly one
 * row makes that entry's time list the input of _tvZeit, where times are added, removed and their
 * level edited. handleSelectionDatumTable and the two enableDisable methods recompute which
 * controls are enabled after each change, and they need every widget built, so createControls
 * calls them last.
 */
package de.aldenor.buv.plugin.parameter.ufd.haqparam;

import de.aldenor.buv.plugin.parameter.ufd.common.AbstractDataContainerComposite;
import de.aldenor.buv.plugin.parameter.ufd.common.SpinnerColumnEditingSupport;
import de.aldenor.dav.daf.main.Data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;

public class HAQSensorStoerungComposite extends AbstractDataContainerComposite {

	/**
	 * One date range row. The four bounds are fixed at construction, while the midnight level and
	 * the time list are changed in place by the table editor and the time buttons. equals is not
	 * overridden, so removal matches instances by identity.
	 */
	private class DatumEntry implements Comparable<DatumEntry> {

		public final int tagVon;
		public final int monatVon;
		public final int tagBis;
		public final int monatBis;
		public int stufeAb0Uhr = 0;
		/**
		 * Owned by this entry and handed directly to _tvZeit as its input, so adding to it and
		 * refreshing that viewer shows the change.
		 */
		public final List<ZeitEntry> stundeMinuteStufe = new ArrayList<HAQSensorStoerungComposite.ZeitEntry>();

		public DatumEntry(int tagVon, int monatVon, int tagBis, int monatBis) {
			this.tagVon = tagVon;
			this.monatVon = monatVon;
			this.tagBis = tagBis;
			this.monatBis = monatBis;
		}

		public String getDatumsbereichVon() {
			return String.format("%02d.%02d", tagVon, monatVon); //$NON-NLS-1$
		}

		public String getDatumsbereichBis() {
			return String.format("%02d.%02d", tagBis, monatBis); //$NON-NLS-1$
		}

		@Override
		public int compareTo(DatumEntry o) {
			// Packs the four bounds into one eight-digit string in the order tag, monat, tag,
			// monat, e.g. 05.03 to 10.03 becomes 05031003, and compares the strings
			// lexicographically. Padding each field to two digits keeps the positions aligned.
			int result = String.format("%02d%02d%02d%02d", tagVon, monatVon, tagBis, monatBis) //$NON-NLS-1$
					.compareTo(String.format("%02d%02d%02d%02d", o.tagVon, o.monatVon, o.tagBis, o.monatBis)); //$NON-NLS-1$
			// The midnight level decides only when all four bounds are equal, with the lower level
			// sorting first.
			if (result == 0) {
				if (stufeAb0Uhr > o.stufeAb0Uhr) {
					result = 1;
				} else if (stufeAb0Uhr < o.stufeAb0Uhr) {
					result = -1;
				}
			}
			return result;
		}

	}

	/**
	 * One time point in a range's list. Hour and minute are fixed, and the level is edited in
	 * place through the Stufe column.
	 */
	private class ZeitEntry implements Comparable<ZeitEntry> {

		public final int stunde;
		public final int minute;
		public int stufe = 0;

		public ZeitEntry(int stunde, int minute) {
			this.stunde = stunde;
			this.minute = minute;
		}

		public String getStundeMinute() {
			return String.format("%d:%02d", stunde, minute); //$NON-NLS-1$
		}

		@Override
		public int compareTo(ZeitEntry o) {
			// Same string comparison as DatumEntry: 7:05 becomes 0705. Because hour comes first
			// and both fields are padded, string order matches chronological order, and equal
			// times fall back to the level.
			int result = String.format("%02d%02d", stunde, minute) //$NON-NLS-1$
					.compareTo(String.format("%02d%02d", o.stunde, o.minute)); //$NON-NLS-1$
			if (result == 0) {
				if (stufe > o.stufe) {
					result = 1;
				} else if (stufe < o.stufe) {
					result = -1;
				}
			}
			return result;
		}

	}

	private Button _btnAddDatum;
	private Button _btnRemoveDatum;
	private Button _btnAddZeit;
	private Button _btnRemoveZeit;
	private Spinner _spVonTag;
	private Spinner _spVonMonat;
	private Spinner _spBisTag;
	private Spinner _spBisMonat;
	private Spinner _spStunde;
	private Spinner _spMinute;
	private TableViewer _tvDatum;
	private TableViewer _tvZeit;
	/**
	 * Input of _tvDatum. The viewer reads this same list, so each change here is followed by
	 * _tvDatum.refresh().
	 */
	private List<DatumEntry> _modelDatum = new ArrayList<HAQSensorStoerungComposite.DatumEntry>();
	/**
	 * Zero-length input shown in _tvZeit whenever not exactly one date range is selected.
	 */
	private ZeitEntry[] _modelZeitEmpty = new ZeitEntry[0];

	protected HAQSensorStoerungComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Builds a four-column group with date inputs, date table, time inputs and time table, in that
	 * order, so they fill the GridLayout left to right. The final handleSelectionDatumTable call
	 * sets the initial enabled state and touches widgets from all four calls above.
	 */
	@Override
	protected void createControls() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;

		Group groupParameter = new Group(this, SWT.NONE);
		groupParameter.setLayout(new GridLayout(4, false));
		groupParameter.setLayoutData(gridData);
		groupParameter.setText("Sensorst\u00f6rung"); //$NON-NLS-1$

		createDatumComposite(groupParameter);
		createTableDatum(groupParameter);
		createZeitComposite(groupParameter);
		createTableZeit(groupParameter);

		handleSelectionDatumTable();
	}

	@Override
	public Data getUpdate() {
		// Before initialization null is returned instead of a record.
		if (!isInitialized()) {
			return null;
		}

		// Works on the result of createModifiableCopy. The Datumsbereich array is truncated to
		// zero and rebuilt from _modelDatum in list order.
		final Data result = _data.createModifiableCopy();
		Data.Array array = result.getArray("Datumsbereich"); //$NON-NLS-1$

		array.setLength(0);

		for (int i = 0; i < _modelDatum.size(); i++) {
			final DatumEntry entry = _modelDatum.get(i);

			// Each pass grows the array by one and fills the new last item, so item i holds
			// _modelDatum entry i.
			final int index = array.getLength();
			array.setLength(index + 1);
			Data item = array.getItem(index);
			Data subItem = item.getItem("DatumsbereichVon"); //$NON-NLS-1$
			subItem.getItem("Tag").asUnscaledValue().set(entry.tagVon); //$NON-NLS-1$
			subItem.getItem("Monat").asUnscaledValue().set(entry.monatVon); //$NON-NLS-1$
			subItem = item.getItem("DatumsbereichBis"); //$NON-NLS-1$
			subItem.getItem("Tag").asUnscaledValue().set(entry.tagBis); //$NON-NLS-1$
			subItem.getItem("Monat").asUnscaledValue().set(entry.monatBis); //$NON-NLS-1$
			subItem = item.getItem("TageszeitbereichStufe"); //$NON-NLS-1$
			subItem.getItem("StufeAb00:00Uhr").asUnscaledValue().set(entry.stufeAb0Uhr); //$NON-NLS-1$
			// Time entries go into the nested StundeMinuteStufe array the same way, one appended
			// item per ZeitEntry, in list order.
			Data.Array innerArray = subItem.getArray("StundeMinuteStufe"); //$NON-NLS-1$
			for (int j = 0; j < entry.stundeMinuteStufe.size(); j++) {
				final ZeitEntry innerEntry = entry.stundeMinuteStufe.get(j);

				final int innerIndex = innerArray.getLength();
				innerArray.setLength(innerIndex + 1);
				Data innerItem = innerArray.getItem(innerIndex);
				Data innerSubItem = innerItem.getItem("StundeMinute"); //$NON-NLS-1$
				innerSubItem.getItem("Stunde").asUnscaledValue().set(innerEntry.stunde); //$NON-NLS-1$
				innerSubItem.getItem("Minute").asUnscaledValue().set(innerEntry.minute); //$NON-NLS-1$
				innerItem.getItem("Stufe").asUnscaledValue().set(innerEntry.stufe); //$NON-NLS-1$
			}
		}

		return result;
	}

	@Override
	public void setUpdate(Data data) {
		if (!isInitialized()) {
			return;
		}

		// Replaces the whole model. Existing entries are dropped, and one DatumEntry with its
		// times is built per array item, keeping the incoming order without sorting.
		final Data.Array array = data.getArray("Datumsbereich"); //$NON-NLS-1$

		_modelDatum.clear();

		for (int i = 0; i < array.getLength(); i++) {
			Data item = array.getItem(i);
			Data subItem = item.getItem("DatumsbereichVon"); //$NON-NLS-1$
			int tagVon = subItem.getItem("Tag").asUnscaledValue().intValue(); //$NON-NLS-1$
			int monatVon = subItem.getItem("Monat").asUnscaledValue().intValue(); //$NON-NLS-1$
			subItem = item.getItem("DatumsbereichBis"); //$NON-NLS-1$
			int tagBis = subItem.getItem("Tag").asUnscaledValue().intValue(); //$NON-NLS-1$
			int monatBis = subItem.getItem("Monat").asUnscaledValue().intValue(); //$NON-NLS-1$
			subItem = item.getItem("TageszeitbereichStufe"); //$NON-NLS-1$
			int stufeAb0Uhr = subItem.getItem("StufeAb00:00Uhr").asUnscaledValue().intValue(); //$NON-NLS-1$

			DatumEntry entry = new DatumEntry(tagVon, monatVon, tagBis, monatBis);
			entry.stufeAb0Uhr = stufeAb0Uhr;

			Data.Array innerArray = subItem.getArray("StundeMinuteStufe"); //$NON-NLS-1$

			for (int j = 0; j < innerArray.getLength(); j++) {
				Data innerItem = innerArray.getItem(j);
				final Data innerSubItem = innerItem.getItem("StundeMinute"); //$NON-NLS-1$
				final int stunde = innerSubItem.getItem("Stunde").asUnscaledValue().intValue(); //$NON-NLS-1$
				final int minute = innerSubItem.getItem("Minute").asUnscaledValue().intValue(); //$NON-NLS-1$
				final int stufe = innerItem.getItem("Stufe").asUnscaledValue().intValue(); //$NON-NLS-1$

				ZeitEntry innerEntry = new ZeitEntry(stunde, minute);
				innerEntry.stufe = stufe;
				entry.stundeMinuteStufe.add(innerEntry);
			}

			_modelDatum.add(entry);
		}

		// The viewer is refreshed before the selection handling, so the time table and buttons are
		// recomputed against the new rows.
		_tvDatum.refresh();
		handleSelectionDatumTable();
	}

	/**
	 * Builds the from and to spinners plus the add and remove buttons in one column. Each spinner
	 * change re-runs enableDisableDatumButtons, so the add button follows checkDatum for the
	 * current values.
	 */
	private void createDatumComposite(Composite parent) {
		GridLayout gridLayout = new GridLayout(1, false);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(gridData);
		composite.setLayout(gridLayout);

		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.BEGINNING;

		Group grpDatumVon = new Group(composite, SWT.NONE);
		grpDatumVon.setText("DatumsbereichVon"); //$NON-NLS-1$
		grpDatumVon.setLayoutData(gridData);
		grpDatumVon.setLayout(new GridLayout(2, false));

		new Label(grpDatumVon, SWT.NONE).setText("Tag:"); //$NON-NLS-1$

		_spVonTag = new Spinner(grpDatumVon, SWT.BORDER);
		// The day spinner starts with the range 1 to 31. The month listener below narrows the
		// maximum to the chosen month's length.
		_spVonTag.setMinimum(1);
		_spVonTag.setMaximum(31);
		_spVonTag.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				enableDisableDatumButtons();
			}

		});

		new Label(grpDatumVon, SWT.NONE).setText("Monat:"); //$NON-NLS-1$

		_spVonMonat = new Spinner(grpDatumVon, SWT.BORDER);
		_spVonMonat.setMinimum(1);
		_spVonMonat.setMaximum(12);
		_spVonMonat.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Keeps the day within the month. With day 31 and the month changed to 4, days is
				// 30, so the selection drops to 30 and the maximum is lowered to 30. Choosing
				// month 2 gives 29.
				int days = getDaysInMonth(_spVonMonat.getSelection());
				if (days != _spVonTag.getMaximum()) {
					if (days < _spVonTag.getSelection()) {
						_spVonTag.setSelection(days);
					}
					_spVonTag.setMaximum(days);
				}
				enableDisableDatumButtons();
			}

		});

		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.BEGINNING;

		Group grpDatumBis = new Group(composite, SWT.NONE);
		grpDatumBis.setText("DatumsbereichBis"); //$NON-NLS-1$
		grpDatumBis.setLayoutData(gridData);
		grpDatumBis.setLayout(new GridLayout(2, false));

		new Label(grpDatumBis, SWT.NONE).setText("Tag:"); //$NON-NLS-1$

		_spBisTag = new Spinner(grpDatumBis, SWT.BORDER);
		_spBisTag.setMinimum(1);
		_spBisTag.setMaximum(31);
		_spBisTag.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				enableDisableDatumButtons();
			}

		});

		new Label(grpDatumBis, SWT.NONE).setText("Monat:"); //$NON-NLS-1$

		_spBisMonat = new Spinner(grpDatumBis, SWT.BORDER);
		_spBisMonat.setMinimum(1);
		_spBisMonat.setMaximum(12);
		_spBisMonat.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Same clamping for the end date as for the start date above.
				int days = getDaysInMonth(_spBisMonat.getSelection());
				if (days != _spBisTag.getMaximum()) {
					if (days < _spBisTag.getSelection()) {
						_spBisTag.setSelection(days);
					}
					_spBisTag.setMaximum(days);
				}
				enableDisableDatumButtons();
			}

		});

		// This one GridData object is shared by both buttons below, which are placed at the end of
		// their cell.
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		gridData.horizontalAlignment = GridData.END;

		_btnAddDatum = new Button(composite, SWT.NONE);
		_btnAddDatum.setText("Hinzuf\u00fcgen >>"); //$NON-NLS-1$
		_btnAddDatum.setLayoutData(gridData);
		_btnAddDatum.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				actionAddDatum();
			}

		});

		_btnRemoveDatum = new Button(composite, SWT.NONE);
		_btnRemoveDatum.setText("Entfernen <<"); //$NON-NLS-1$
		_btnRemoveDatum.setLayoutData(gridData);
		_btnRemoveDatum.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				actionRemoveDatum();
			}

		});
	}

	/**
	 * Returns the day count for a month numbered 1 to 12. Any other value falls through the switch
	 * and throws. The month spinners are limited to 1..12, so their listeners stay within the
	 * accepted range.
	 */
	public static int getDaysInMonth(int month) {
		switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12: {
				return 31;
			}
			case 4:
			case 6:
			case 9:
			case 11: {
				return 30;
			}
			case 2: {
				// unabhaengig vom Jahr, daher mit Schalttag
				return 29;
			}
		}
		throw new IllegalArgumentException("Illegal month " + month); //$NON-NLS-1$
	}

	/**
	 * The add button is enabled only when checkDatum accepts the current spinner values. The new
	 * entry starts with level 0 and no times, and the list is re-sorted with compareTo before the
	 * refresh.
	 */
	private void actionAddDatum() {
		final int vonTag = _spVonTag.getSelection();
		final int vonMonat = _spVonMonat.getSelection();
		final int bisTag = _spBisTag.getSelection();
		final int bisMonat = _spBisMonat.getSelection();

		final DatumEntry entry = new DatumEntry(vonTag, vonMonat, bisTag, bisMonat);
		_modelDatum.add(entry);
		Collections.sort(_modelDatum);
		_tvDatum.refresh();
		handleSelectionDatumTable();
	}

	private void actionRemoveDatum() {
		// Removes each model entry identical to one of the selected rows. The ListIterator lets
		// entries be removed during the traversal without a ConcurrentModificationException.
		ISelection sel = _tvDatum.getSelection();
		if (sel.isEmpty() || !(sel instanceof StructuredSelection)) {
			return;
		}

		final Object[] array = ((StructuredSelection)sel).toArray();
		ListIterator<DatumEntry> it = _modelDatum.listIterator();
		while (it.hasNext()) {
			DatumEntry entry = it.next();

			for (int i = 0; i < array.length; i++) {
				if (entry.equals(array[i])) {
					it.remove();
					break;
				}
			}
		}

		// Re-runs the selection handling, so the time table and both button sets match what
		// remains selected.
		_tvDatum.refresh();
		handleSelectionDatumTable();
	}

	/**
	 * Accepts a range only if its start is not after its end within the year and it overlaps no
	 * stored entry. First check: 10.05 to 01.05 and 01.06 to 31.05 are both rejected here.
	 */
	private boolean checkDatum(int vonTag, int vonMonat, int bisTag, int bisMonat) {
		if ((vonMonat > bisMonat) || ((vonMonat == bisMonat) && (vonTag > bisTag))) {
			return false;
		}

		// Schaltjahr, damit der 29.02. gueltig ist
		final Calendar cal = Calendar.getInstance();
		cal.set(Calendar.MILLISECOND, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.YEAR, 2008);

		// Day-of-year values in this year: 15.02 is 46, 01.03 is 61, 10.03 is 70, 31.03 is 91,
		// 15.04 is 106.
		cal.set(Calendar.DAY_OF_MONTH, vonTag);
		cal.set(Calendar.MONTH, vonMonat - 1);
		int von = cal.get(Calendar.DAY_OF_YEAR);

		cal.set(Calendar.DAY_OF_MONTH, bisTag);
		cal.set(Calendar.MONTH, bisMonat - 1);
		int bis = cal.get(Calendar.DAY_OF_YEAR);

		for (DatumEntry entry : _modelDatum) {
			cal.set(Calendar.DAY_OF_MONTH, entry.tagVon);
			cal.set(Calendar.MONTH, entry.monatVon - 1);
			int min = cal.get(Calendar.DAY_OF_YEAR);

			cal.set(Calendar.DAY_OF_MONTH, entry.tagBis);
			cal.set(Calendar.MONTH, entry.monatBis - 1);
			int max = cal.get(Calendar.DAY_OF_YEAR);

			// Three overlap cases against each stored range min..max: the start inside, the end
			// inside, or the new range enclosing it. With 01.03 to 31.03 stored (61..91), 15.02 to
			// 10.03 (46..70) fails the second test and 15.02 to 15.04 (46..106) fails the third.
			// The comparisons are inclusive, so a range starting on 31.03 is rejected as well.
			if ((von >= min) && (von <= max)) {
				return false;
			}

			if ((bis >= min) && (bis <= max)) {
				return false;
			}

			if ((von <= min) && (bis >= max)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Remove is enabled when any date row is selected. Add is enabled only when checkDatum accepts
	 * the four spinner values.
	 */
	private void enableDisableDatumButtons() {
		final int vonTag = _spVonTag.getSelection();
		final int vonMonat = _spVonMonat.getSelection();
		final int bisTag = _spBisTag.getSelection();
		final int bisMonat = _spBisMonat.getSelection();

		_btnAddDatum.setEnabled(checkDatum(vonTag, vonMonat, bisTag, bisMonat));
		_btnRemoveDatum.setEnabled(_tvDatum.getTable().getSelectionCount() > 0);
	}

	/**
	 * Same layout as the date side, with hour 0..23 and minute 0..59. Each spinner change re-runs
	 * enableDisableZeitButtons, so add is blocked for a time already in the list.
	 */
	private void createZeitComposite(Composite parent) {
		GridLayout gridLayout = new GridLayout(1, false);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(gridData);
		composite.setLayout(gridLayout);

		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.BEGINNING;

		Group grpZeit = new Group(composite, SWT.NONE);
		grpZeit.setText("Tageszeit"); //$NON-NLS-1$
		grpZeit.setLayoutData(gridData);
		grpZeit.setLayout(new GridLayout(2, false));

		new Label(grpZeit, SWT.NONE).setText("Stunde:"); //$NON-NLS-1$

		_spStunde = new Spinner(grpZeit, SWT.BORDER);
		_spStunde.setMinimum(0);
		_spStunde.setMaximum(23);
		_spStunde.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				enableDisableZeitButtons();
			}

		});

		new Label(grpZeit, SWT.NONE).setText("Minute:"); //$NON-NLS-1$

		_spMinute = new Spinner(grpZeit, SWT.BORDER);
		_spMinute.setMinimum(0);
		_spMinute.setMaximum(59);
		_spMinute.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				enableDisableZeitButtons();
			}

		});

		gridData = new GridData();
		gridData.horizontalSpan = 2;
		gridData.horizontalAlignment = GridData.END;

		_btnAddZeit = new Button(composite, SWT.NONE);
		_btnAddZeit.setText("Hinzuf\u00fcgen >>"); //$NON-NLS-1$
		_btnAddZeit.setLayoutData(gridData);
		_btnAddZeit.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				actionAddZeit();
			}

		});

		_btnRemoveZeit = new Button(composite, SWT.NONE);
		_btnRemoveZeit.setText("Entfernen <<"); //$NON-NLS-1$
		_btnRemoveZeit.setLayoutData(gridData);
		_btnRemoveZeit.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				actionRemoveZeit();
			}

		});
	}

	/**
	 * Needs exactly one selected date range, whose list is the current _tvZeit input. The new time
	 * starts at level 0, the list is sorted chronologically and the viewer refreshed.
	 * enableDisableZeitButtons then disables add, because the spinner time now exists in the list.
	 */
	private void actionAddZeit() {
		ISelection sel = _tvDatum.getSelection();
		if (!(sel instanceof StructuredSelection) || ((StructuredSelection)sel).size() != 1) {
			return;
		}

		final DatumEntry entry = (DatumEntry)((StructuredSelection)sel).getFirstElement();
		final int stunde = _spStunde.getSelection();
		final int minute = _spMinute.getSelection();

		entry.stundeMinuteStufe.add(new ZeitEntry(stunde, minute));
		Collections.sort(entry.stundeMinuteStufe);
		_tvZeit.refresh();
		enableDisableZeitButtons();
	}

	/**
	 * Looks up the single selected range first, because the selected time rows belong to its list.
	 * Rows are removed by identity, as in actionRemoveDatum.
	 */
	private void actionRemoveZeit() {
		ISelection sel = _tvDatum.getSelection();
		if (!(sel instanceof StructuredSelection) || ((StructuredSelection)sel).size() != 1) {
			return;
		}

		final DatumEntry entry = (DatumEntry)((StructuredSelection)sel).getFirstElement();
		sel = _tvZeit.getSelection();
		if (sel.isEmpty() || !(sel instanceof StructuredSelection)) {
			return;
		}

		final Object[] array = ((StructuredSelection)sel).toArray();
		final ListIterator<ZeitEntry> it = entry.stundeMinuteStufe.listIterator();
		while (it.hasNext()) {
			ZeitEntry innerEntry = it.next();

			for (int i = 0; i < array.length; i++) {
				if (innerEntry.equals(array[i])) {
					it.remove();
					break;
				}
			}
		}

		_tvZeit.refresh();
		enableDisableZeitButtons();
	}

	/**
	 * Add is allowed only for a single selected range that has no entry with the spinners' hour
	 * and minute. With 7:30 stored, choosing 7 and 30 disables it and 7:31 enables it. Levels are
	 * ignored in this check.
	 */
	private void enableDisableZeitButtons() {
		ISelection sel = _tvDatum.getSelection();
		if (!(sel instanceof StructuredSelection) || ((StructuredSelection)sel).size() != 1) {
			_btnAddZeit.setEnabled(false);
		} else {
			final DatumEntry entry = (DatumEntry)((StructuredSelection)sel).getFirstElement();
			boolean gefunden = false;
			final int stunde = _spStunde.getSelection();
			final int minute = _spMinute.getSelection();
			for (ZeitEntry innerEntry : entry.stundeMinuteStufe) {
				if ((innerEntry.stunde == stunde) && (innerEntry.minute == minute)) {
					gefunden = true;
					break;
				}
			}
			_btnAddZeit.setEnabled(!gefunden);
		}

		// Remove depends only on rows selected in the time table, whatever the date selection is.
		_btnRemoveZeit.setEnabled(_tvZeit.getTable().getSelectionCount() > 0);
	}

	/**
	 * Shows from, to and the editable midnight level for each entry of _modelDatum. Several rows
	 * may be selected for removal, while the time side needs exactly one.
	 */
	private void createTableDatum(Composite parent) {
		_tvDatum = new TableViewer(parent, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		_tvDatum.setContentProvider(new ArrayContentProvider());

		TableViewerColumn column = new TableViewerColumn(_tvDatum, SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public String getText(Object element) {
				if (element instanceof DatumEntry) {
					return ((DatumEntry)element).getDatumsbereichVon();
				}
				return null;
			}

		});
		column.getColumn().setWidth(110);
		column.getColumn().setText("DatumsbereichVon"); //$NON-NLS-1$
		column.getColumn().setMoveable(true);
		column.getColumn().setResizable(true);

		column = new TableViewerColumn(_tvDatum, SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public String getText(Object element) {
				if (element instanceof DatumEntry) {
					return ((DatumEntry)element).getDatumsbereichBis();
				}
				return null;
			}

		});
		column.getColumn().setWidth(110);
		column.getColumn().setText("DatumsbereichBis"); //$NON-NLS-1$
		column.getColumn().setMoveable(true);
		column.getColumn().setResizable(true);

		column = new TableViewerColumn(_tvDatum, SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public String getText(Object element) {
				if (element instanceof DatumEntry) {
					return String.valueOf(((DatumEntry)element).stufeAb0Uhr);
				}
				return null;
			}

		});
		column.getColumn().setWidth(100);
		column.getColumn().setText("StufeAb00:00Uhr"); //$NON-NLS-1$
		column.getColumn().setMoveable(true);
		column.getColumn().setResizable(true);
		// Edits write straight into the entry and redraw only that row. The list is not re-sorted
		// after a level change.
		column.setEditingSupport(new SpinnerColumnEditingSupport(_tvDatum, 0, 127) {

			@Override
			protected Object getValue(Object element) {
				if (element instanceof DatumEntry) {
					return ((DatumEntry)element).stufeAb0Uhr;
				}
				return null;
			}

			@Override
			protected void setValue(Object element, Object value) {
				if (element instanceof DatumEntry && value instanceof Integer) {
					((DatumEntry)element).stufeAb0Uhr = ((Integer)value).intValue();
					_tvDatum.update(element, null);
				}
			}

		});

		final Table table = _tvDatum.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// The height hint of ten rows plus the header gives the table its initial size, and the
		// grab flags hand out any extra space.
		final GridData gridData = new GridData(SWT.DEFAULT, 10 * table.getItemHeight() + table.getHeaderHeight());
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		table.setLayoutData(gridData);

		// Each selection change switches the time table to the selected entry's list and
		// recomputes all button states.
		_tvDatum.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				handleSelectionDatumTable();
			}

		});

		// The viewer holds the list itself, so later changes to _modelDatum appear after refresh.
		_tvDatum.setInput(_modelDatum);
	}

	/**
	 * With anything other than one selected row, the time spinners and table are disabled and the
	 * table shows _modelZeitEmpty. With one row, its stundeMinuteStufe list becomes the input.
	 * Both button sets are recomputed afterward because they depend on this state.
	 */
	private void handleSelectionDatumTable() {
		ISelection sel = _tvDatum.getSelection();
		if (!(sel instanceof StructuredSelection) || ((StructuredSelection)sel).size() != 1) {
			_spStunde.setEnabled(false);
			_spMinute.setEnabled(false);
			_tvZeit.setInput(_modelZeitEmpty);
			_tvZeit.getTable().setEnabled(false);
		} else {
			_spStunde.setEnabled(true);
			_spMinute.setEnabled(true);
			_tvZeit.getTable().setEnabled(true);
			final DatumEntry entry = (DatumEntry)((StructuredSelection)sel).getFirstElement();
			_tvZeit.setInput(entry.stundeMinuteStufe);
		}

		enableDisableDatumButtons();
		enableDisableZeitButtons();
	}

	/**
	 * Lists time and level for whichever entry handleSelectionDatumTable sets as input. No input
	 * is set here, so the table stays empty until that method runs.
	 */
	private void createTableZeit(Composite parent) {
		_tvZeit = new TableViewer(parent, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		_tvZeit.setContentProvider(new ArrayContentProvider());

		TableViewerColumn column = new TableViewerColumn(_tvZeit, SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public String getText(Object element) {
				if (element instanceof ZeitEntry) {
					return ((ZeitEntry)element).getStundeMinute();
				}
				return null;
			}

		});
		column.getColumn().setWidth(90);
		column.getColumn().setText("StundeMinute"); //$NON-NLS-1$
		column.getColumn().setMoveable(true);
		column.getColumn().setResizable(true);

		column = new TableViewerColumn(_tvZeit, SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {

			@Override
			public String getText(Object element) {
				if (element instanceof ZeitEntry) {
					return String.valueOf(((ZeitEntry)element).stufe);
				}
				return null;
			}

		});
		column.getColumn().setWidth(50);
		column.getColumn().setText("Stufe"); //$NON-NLS-1$
		column.getColumn().setMoveable(true);
		column.getColumn().setResizable(true);
		// Level edits go directly into the ZeitEntry and redraw just its row.
		column.setEditingSupport(new SpinnerColumnEditingSupport(_tvZeit, 0, 127) {

			@Override
			protected Object getValue(Object element) {
				if (element instanceof ZeitEntry) {
					return ((ZeitEntry)element).stufe;
				}
				return null;
			}

			@Override
			protected void setValue(Object element, Object value) {
				if (element instanceof ZeitEntry && value instanceof Integer) {
					((ZeitEntry)element).stufe = ((Integer)value).intValue();
					_tvZeit.update(element, null);
				}
			}

		});

		final Table table = _tvZeit.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		final GridData gridData = new GridData(SWT.DEFAULT, 10 * table.getItemHeight() + table.getHeaderHeight());
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		table.setLayoutData(gridData);

		// Selecting time rows affects only the remove button, so this listener recomputes only the
		// time buttons.
		_tvZeit.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				enableDisableZeitButtons();
			}

		});
	}

}
