/*
 * Modal SWT dialog that asks for a start and an end time, each as an HH:mm offset plus a reference
 * point chosen from vorAnfang, nachAnfang, vorEnde and nachEnde, and returns them as an
 * EintragVerkehrlicheGueltigkeit. oeffne builds the widgets, opens the shell and runs the event
 * loop until it is disposed, then returns the result field. aktionOk reads all four widgets, turns
 * both times into millisecond offsets and maps the combo texts to _Bezugszeitpunkt constants. Only
 * when that succeeds does it set the result and dispose the shell; cancel or the window close
 * button leave the result null.
 */
package de.aldenor.buv.plugin.ereigniskal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DefinitionVerkehrlicheGueltigkeit
extends Dialog {

	private Shell shell = null;
	private Composite compositeTop = null;
	private Composite compositeBottom = null;
	private Button buttonOk = null;
	private Button buttonAbbrechen = null;
	private Label label = null;
	private Combo combo = null;
	private Text text = null;
	private Label labelBis = null;
	private Text textBis = null;
	private Combo comboBis = null;

	/**
	 * Copies of the widget contents, kept current by the modify listeners; aktionOk overwrites all
	 * four from the widgets before using them.
	 */
	private String _vonText = null;
	private String _vonCombo = null;

	private String _bisText = null;
	private String _bisCombo = null;

	/**
	 * Assigned only immediately before the shell is disposed in aktionOk, so closing the window
	 * with its close button also makes oeffne return null.
	 */
	private EintragVerkehrlicheGueltigkeit _datensatzVerkehrlicheGueltigkeit = null;

	public DefinitionVerkehrlicheGueltigkeit(final Shell parent) {
		super(parent);
	}

	public EintragVerkehrlicheGueltigkeit oeffne() {
		// Erzeuge Dialog
		shell = new Shell(getParent(), SWT.TITLE | SWT.CLOSE
				| SWT.APPLICATION_MODAL);
		shell.setText("Definition verkehrliche Gültigkeit");
		shell.setLayout(new GridLayout());

		// Composite Top
		createCompositeTop();

		// Composite Bottom
		createCompositeBottom();

		// Setze Dialoggröße
		shell.setSize(new Point(234, 148));

		// Öffne Dialog
		shell.open();

		final Display display = getParent().getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return _datensatzVerkehrlicheGueltigkeit;
	}

	private void generiereGui() {

	}

	private void aktionOk() {

		_vonText		= text.getText();
		_vonCombo		= combo.getText();
		_bisText		= textBis.getText();
		_bisCombo		= comboBis.getText();

		// Serves as a check: a ParseException for either text jumps to the error message before
		// any offset or entry is built.
		final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

		try {
			// Eingaben auf das Format HH:mm prüfen
			Date parse = sdf.parse(_vonText);
			parse = sdf.parse(_bisText);
			Calendar cal = new GregorianCalendar();
			cal = GregorianCalendar.getInstance();
			// start is read just after the calendar instance was created, so ende - start equals
			// the added hours and minutes in milliseconds, less the few milliseconds between the
			// two clock reads; for 01:30 that is about 5,400,000 ms.
			Long start = new Date().getTime();
			String[] splitVon;
			// An input such as 01:30x passes the parse, which reads only a leading match, but then
			// makes new Integer throw NumberFormatException, which the catch handles in the same
			// way.
			splitVon = _vonText.split(":");
			cal.add(Calendar.HOUR, new Integer(splitVon[0]));
			cal.add(Calendar.MINUTE, new Integer(splitVon[1]));
			Long ende = cal.getTimeInMillis();
			// von in ms;
			final Long von = ende - start;

			// A fresh calendar is needed because the previous one already carries the von offset;
			// bis is measured against the same start, so both offsets share one reference time.
			cal = new GregorianCalendar();
			cal = GregorianCalendar.getInstance();
			String[] splitBis;
			splitBis = _bisText.split(":");
			cal.add(Calendar.HOUR, new Integer(splitBis[0]));
			cal.add(Calendar.MINUTE, new Integer(splitBis[1]));
			ende = cal.getTimeInMillis();
			// bis in ms;
			final Long bis = ende - start;

			// Each reference starts as null and stays null if its combo text equals no constant's
			// toString value; the combos are read-only, so normally one of the four items is
			// shown.
			EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt bezugVon,
			bezugBis;
			bezugVon = null;
			bezugBis = null;
			if (_vonCombo
					.equals(EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.vorAnfang
							.toString())) {
				bezugVon = EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.vorAnfang;
			} else if (_vonCombo
					.equals(EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.nachAnfang
							.toString())) {
				bezugVon = EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.nachAnfang;
			} else if (_vonCombo
					.equals(EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.vorEnde
							.toString())) {
				bezugVon = EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.vorEnde;
			} else if (_vonCombo
					.equals(EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.nachEnde
							.toString())) {
				bezugVon = EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.nachEnde;
			}
			if (_bisCombo
					.equals(EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.vorAnfang
							.toString())) {
				bezugBis = EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.vorAnfang;
			} else if (_bisCombo
					.equals(EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.nachAnfang
							.toString())) {
				bezugBis = EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.nachAnfang;
			} else if (_bisCombo
					.equals(EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.vorEnde
							.toString())) {
				bezugBis = EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.vorEnde;
			} else if (_bisCombo
					.equals(EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.nachEnde
							.toString())) {
				bezugBis = EintragVerkehrlicheGueltigkeit._Bezugszeitpunkt.nachEnde;
			}
			// Built only after both texts have been parsed and converted; disposing the shell then
			// ends the event loop in oeffne.
			_datensatzVerkehrlicheGueltigkeit = new EintragVerkehrlicheGueltigkeit(
					von, bezugVon, bis, bezugBis);
			shell.dispose();
		} catch (final ParseException | NumberFormatException e) {
			// Anzeigen der Fehlermeldung
			final MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Eingabe");
			mb.setMessage("Datumseingabe muss in der Form: HH:mm erfolgen!");
			mb.open();
		}
	}


	private void aktionAbbrechen() {
		_datensatzVerkehrlicheGueltigkeit = null;
		shell.dispose();
	}

	private void createCompositeTop() {
		// Library: GridLayout
		GridLayout gridLayout = new GridLayout();
		// Three columns hold label, text field and combo, so the von widgets and the bis widgets
		// each fill one row.
		gridLayout.numColumns = 3;
		// Library: GridData
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.CENTER;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		// Erzeuge Composite Top
		compositeTop = new Composite(shell, SWT.NONE);
		compositeTop.setLayoutData(gridData);
		compositeTop.setLayout(gridLayout);
		// label von
		label = new Label(compositeTop, SWT.NONE);
		label.setText("Von:");
		// text von
		text = new Text(compositeTop, SWT.BORDER);
		text.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {
				_vonText = text.getText();
			}
		});
		createCombo();
		// label bis
		labelBis = new Label(compositeTop, SWT.NONE);
		labelBis.setText("Bis:");
		// text bis
		textBis = new Text(compositeTop, SWT.BORDER);
		textBis.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {
				_bisText = textBis.getText();
			}
		});
		createComboBis();
	}

	private void createCompositeBottom() {
		// Library: RowLayout
		RowLayout rowLayout = new RowLayout();
		rowLayout.justify = false;
		rowLayout.wrap = true;
		rowLayout.pack = false;
		// Library: GridData
		GridData gridDataBottom = new GridData();
		gridDataBottom.horizontalAlignment = GridData.CENTER;
		gridDataBottom.grabExcessHorizontalSpace = false;
		gridDataBottom.verticalAlignment = GridData.CENTER;
		// Erzeuge Composite Bottom
		compositeBottom = new Composite(shell, SWT.NONE);
		compositeBottom.setLayoutData(gridDataBottom);
		compositeBottom.setLayout(rowLayout);
		// ok button
		buttonOk = new Button(compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionOk();
			}
		});
		// abbrechen button
		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionAbbrechen();
			}
		});
	}

	private void createCombo() {

		// Library GridData
		GridData gridDataCombo = new GridData();
		gridDataCombo.horizontalAlignment = GridData.CENTER;
		gridDataCombo.grabExcessHorizontalSpace = false;
		gridDataCombo.verticalAlignment = GridData.CENTER;

		combo = new Combo(compositeTop, SWT.READ_ONLY);
		combo.setLayoutData(gridDataCombo);
		combo.add("vorAnfang");
		combo.add("nachAnfang");
		combo.add("vorEnde");
		combo.add("nachEnde");
		// On a read-only combo setText selects the matching item, so the von reference defaults to
		// vorAnfang.
		combo.setText("vorAnfang");
		combo.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {
				_vonCombo = combo.getText();			
			}
		});
	}

	private void createComboBis() {

		// Library GridData
		GridData gridDataComboBis = new GridData();
		gridDataComboBis.horizontalAlignment = GridData.CENTER;
		gridDataComboBis.grabExcessHorizontalSpace = false;
		gridDataComboBis.verticalAlignment = GridData.CENTER;

		comboBis = new Combo(compositeTop, SWT.READ_ONLY);
		comboBis.setLayoutData(gridDataComboBis);
		comboBis.add("vorAnfang");
		comboBis.add("nachAnfang");
		comboBis.add("vorEnde");
		comboBis.add("nachEnde");
		// The bis reference defaults to vorEnde in the same way.
		comboBis.setText("vorEnde");
		comboBis.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {
				_bisCombo = comboBis.getText();
			}
		});
	}
}
