/*
 * Edits one parameter record made of a control mode, a dwell time and a list of brightness steps,
 * each step with a switch-on and a switch-off threshold. initialize sets _iatSteuerung from the
 * data model and then calls the base initialize; createComposite fills the Steuerung combo only
 * when that field is set. setUpdate copies an incoming record into the combo, the time widget and
 * _stufen, which is the same list the table viewer shows. getUpdate writes these values back into
 * a modifiable copy of _data. Adding steps, removing steps and setUpdate each refresh the table,
 * then re-run validateTableData, which shows or hides a warning marker, and enableDisableButtons.
 */
package de.aldenor.buv.plugin.parameter.ufd.haqparam;

import de.aldenor.buv.plugin.parameter.ufd.common.AbstractDataContainerComposite;
import de.aldenor.buv.plugin.parameter.ufd.common.SpinnerColumnEditingSupport;
import de.aldenor.buv.plugin.parameter.ufd.dav.DaVKommunikation;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeType;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.IntegerAttributeType;
import de.aldenor.dav.daf.main.config.IntegerValueRange;
import de.aldenor.dav.daf.main.config.IntegerValueState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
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
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;

/**
 * Composite, welches HAQ Steuerung Stufe Parametrierung darstellen kann.
 */
public class HAQSteuerungStufeComposite extends AbstractDataContainerComposite {

	/**
	 * Beinhaltet einen Eintrag für eine Stufe
	 */
	private class StufeEntry implements Comparable<StufeEntry> {

		/** Der Helligkeitswert */
		public final int helligkeitsWert;
		/** Der GrenzwertEin */
		public int grenzwertEin;
		/** Der GrenzwertAus */
		public int grenzwertAus;

		/**
		 * Standardkonstruktor
		 * 
		 * @param helligkeitsWert
		 *            der Helligkeitswert
		 */
		public StufeEntry(int helligkeitsWert) {
			this.helligkeitsWert = helligkeitsWert;
		}

		/**
		 * Orders by brightness first, then by switch-on, then by switch-off threshold. For
		 * example, (50, 200, 100) sorts before (50, 300, 0). equals is not overridden, so two
		 * entries that compare as 0 are still distinct objects for indexOf and for removal.
		 */
		@Override
		public int compareTo(StufeEntry o) {
			if( helligkeitsWert > o.helligkeitsWert )
				return 1;
			if( helligkeitsWert < o.helligkeitsWert )
				return -1;
			if( grenzwertEin > o.grenzwertEin )
				return 1;
			if( grenzwertEin < o.grenzwertEin )
				return -1;
			if( grenzwertAus > o.grenzwertAus )
				return 1;
			if( grenzwertAus < o.grenzwertAus )
				return -1;
			return 0;
		}
	}

	/** Die Stufen */
	private List<StufeEntry> _stufen = new ArrayList<StufeEntry>();
	// Controls
	private DateTime _dtStandzeit;
	private Combo _cbSteuerung;
	Spinner _spStufe;
	private Button _btnHinzufuegen;
	private Button _btnEntfernen;
	private TableViewer _tvHAQ;
	/**
	 * Warning marker on the table. Its description holds the validation messages, and it is hidden
	 * while the table is valid.
	 */
	private ControlDecoration _tableDecor;
	// DaV
	private IntegerAttributeType _iatSteuerung;

	/**
	 * Standardkonstruktor
	 * 
	 * @param parent
	 *            das Eltern-Control
	 * @param style
	 *            der Stil
	 */
	public HAQSteuerungStufeComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	public void initialize() {
		// Without a connection, _iatSteuerung stays null and the Steuerung combo gets no entries.
		ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		if( connection != null ) {
			DataModel dataModel = connection.getDataModel();
			AttributeType at = dataModel.getAttributeType("att.sswSbaHelligkeitSteuerung");
			// Any other attribute type is ignored, which also leaves the combo empty.
			if( at instanceof IntegerAttributeType ) {
				_iatSteuerung = (IntegerAttributeType)at;
			}
		}

		super.initialize();
	}

	@Override
	protected void createControls() {
		// Layout
		GridLayout gridLayout = new GridLayout(2, false);

		// LayoutData
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;

		// Erzeuge Grafisches Feld
		Group groupParameter = new Group(this, SWT.NONE);
		groupParameter.setLayout(gridLayout);
		groupParameter.setLayoutData(gridData);
		groupParameter.setText("SteuerungStufe");

		// The parent group has two columns, so the input fields sit to the left of the table.
		createComposite(groupParameter);
		createTableHAQ(groupParameter);
	}

	/**
	 * Softwarekomponenten des Composite erzeugen
	 * 
	 * @param parent
	 *            das Eltern-Composite
	 */
	private void createComposite(Composite parent) {
		GridLayout gridLayout = new GridLayout(2, false);

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;

		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayoutData(gridData);
		composite.setLayout(gridLayout);

		// Standzeit
		Label label = new Label(composite, SWT.NONE);
		label.setText("Standzeit:");
		_dtStandzeit = new DateTime(composite, SWT.TIME | SWT.BORDER);
		_dtStandzeit.setTime(0, 0, 0);

		// Steurung
		label = new Label(composite, SWT.NONE);
		label.setText("Steuerung:");
		_cbSteuerung = new Combo(composite, SWT.READ_ONLY);
		if( _iatSteuerung != null ) {
			IntegerValueRange range = _iatSteuerung.getRange();
			if( range != null ) {
				// Every value in the range gets an entry, labelled with its state name if one
				// exists and with the number otherwise. For example, a range 0..2 in which only 1
				// has a state gives "0", that state's name, "2".
				for( long value = range.getMinimum(); value <= range.getMaximum(); value++ ) {
					String name = null;
					for( IntegerValueState state : _iatSteuerung.getStates() ) {
						if( value == state.getValue() ) {
							name = state.getName();
							break;
						}
					}
					if( name != null ) {
						_cbSteuerung.add(name);
					}
					else {
						_cbSteuerung.add(Long.toString(value));
					}
				}
			}
			else {
				// Without a range, only the named states are offered.
				for( IntegerValueState state : _iatSteuerung.getStates() ) {
					_cbSteuerung.add(state.getName());
				}
			}
		}

		Group groupStufe;
		// GroupStufe
		gridData = new GridData();
		gridData.horizontalSpan = 2;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.BEGINNING;

		groupStufe = new Group(composite, SWT.NONE);
		groupStufe.setText("Stufen");
		groupStufe.setLayoutData(gridData);
		groupStufe.setLayout(new GridLayout(3, false));

		label = new Label(groupStufe, SWT.NONE);
		label.setText("Helligkeitswert:");
		_spStufe = new Spinner(groupStufe, SWT.BORDER);
		// The 0..100 range matches the check in validateTableData that the steps must reach 100 %.
		_spStufe.setMinimum(0);
		_spStufe.setMaximum(100);
		// Changing the brightness re-evaluates Hinzufügen, since a brightness already in the list
		// cannot be added again.
		_spStufe.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				enableDisableButtons();
			}
		});

		label = new Label(groupStufe, SWT.NONE);
		label.setText("%");

		gridData = new GridData();
		gridData.horizontalSpan = 3;
		gridData.horizontalAlignment = GridData.END;

		_btnHinzufuegen = new Button(groupStufe, SWT.NONE);
		_btnHinzufuegen.setText("Hinzufügen >>");
		// Both buttons share this layout data, which spans all three columns, so each sits on its
		// own row aligned to the end.
		_btnHinzufuegen.setLayoutData(gridData);
		_btnHinzufuegen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				actionHinzufuegenStufe();
			}
		});

		_btnEntfernen = new Button(groupStufe, SWT.NONE);
		_btnEntfernen.setText("Entfernen <<");
		_btnEntfernen.setLayoutData(gridData);
		_btnEntfernen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				actionEntfernenStufen();
			}
		});
	}

	/**
	 * Fügt die Tabelle für die HAQ Parametereinstellung hinzu
	 * 
	 * @param parent
	 *            group
	 */
	private void createTableHAQ(Composite parent) {
		// MULTI selection lets Entfernen remove several steps at once.
		_tvHAQ = new TableViewer(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		_tvHAQ.setContentProvider(new ArrayContentProvider());

		TableViewerColumn column;
		// Stufe
		column = new TableViewerColumn(_tvHAQ, SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if( element instanceof StufeEntry ) {
					// The step number is the entry's 1-based position in _stufen and is recomputed
					// on each refresh. indexOf matches by identity.
					int result = _stufen.indexOf((StufeEntry)element);
					if( result >= 0 && result < _stufen.size() ) {
						return String.valueOf(result + 1);
					}
				}
				return null;
			}
		});
		column.getColumn().setWidth(100);
		column.getColumn().setText("Stufe");
		column.getColumn().setMoveable(true);
		column.getColumn().setResizable(true);

		// Helligkeitswert
		column = new TableViewerColumn(_tvHAQ, SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if( element instanceof StufeEntry ) {
					return String.valueOf(((StufeEntry)element).helligkeitsWert);
				}
				return null;
			}
		});
		column.getColumn().setWidth(130);
		column.getColumn().setText("Helligkeitswert [%]");
		column.getColumn().setMoveable(true);
		column.getColumn().setResizable(true);

		// GrenzwertEin
		column = new TableViewerColumn(_tvHAQ, SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if( element instanceof StufeEntry ) {
					return String.valueOf(((StufeEntry)element).grenzwertEin);
				}
				return null;
			}
		});
		column.getColumn().setWidth(130);
		column.getColumn().setText("GrenzwertEin [Lx]");
		column.getColumn().setMoveable(true);
		column.getColumn().setResizable(true);
		// The switch-on threshold is edited in place with a spinner editor that is given 60000.
		column.setEditingSupport(new SpinnerColumnEditingSupport(_tvHAQ, SWT.NONE, 60000) {

			@Override
			protected Object getValue(Object element) {
				if( element instanceof StufeEntry ) {
					return ((StufeEntry)element).grenzwertEin;
				}
				return null;
			}

			@Override
			protected void setValue(Object element, Object value) {
				// Only Integer values are stored. The row is redrawn, but the warning marker is
				// recomputed only by the add, remove and setUpdate paths.
				if( element instanceof StufeEntry && value instanceof Integer ) {
					((StufeEntry)element).grenzwertEin = (Integer)value;
					_tvHAQ.update(element, null);
				}
			}
		});

		// GrenzwertAus
		column = new TableViewerColumn(_tvHAQ, SWT.NONE);
		column.setLabelProvider(new ColumnLabelProvider() {
			@Override
			public String getText(Object element) {
				if( element instanceof StufeEntry ) {
					return String.valueOf(((StufeEntry)element).grenzwertAus);
				}
				return null;
			}
		});
		column.getColumn().setWidth(130);
		column.getColumn().setText("GrenzwertAus [Lx]");
		column.getColumn().setMoveable(true);
		column.getColumn().setResizable(true);
		column.setEditingSupport(new SpinnerColumnEditingSupport(_tvHAQ, SWT.NONE, 60000) {

			@Override
			protected Object getValue(Object element) {
				if( element instanceof StufeEntry ) {
					return ((StufeEntry)element).grenzwertAus;
				}
				return null;
			}

			@Override
			protected void setValue(Object element, Object value) {
				if( element instanceof StufeEntry && value instanceof Integer ) {
					((StufeEntry)element).grenzwertAus = (Integer)value;
					_tvHAQ.update(element, null);
				}
			}
		});

		Table table = _tvHAQ.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);

		// Warnhinweis an der Tabelle
		_tableDecor = new ControlDecoration(table, SWT.TOP | SWT.LEFT);
		Image image = FieldDecorationRegistry.getDefault()
				.getFieldDecoration(FieldDecorationRegistry.DEC_WARNING).getImage();
		_tableDecor.setImage(image);
		_tableDecor.hide();

		// Höhe fixieren (immer 10 Zeilen)
		GridData gridData = new GridData(SWT.DEFAULT, 10 * table.getItemHeight() + table.getHeaderHeight());
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		// The indent leaves room for the warning image drawn at the table's top-left corner.
		gridData.horizontalIndent = image.getBounds().width - 2;
		table.setLayoutData(gridData);
		_tvHAQ.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				enableDisableButtons();
			}
		});
		// The viewer holds the live _stufen list, so every change to it needs a refresh to become
		// visible.
		_tvHAQ.setInput(_stufen);
	}

	/**
	 * Validiert die Daten in der Tabelle. Eine Meldung wird ausgegeben, sofern die Daten nicht korrekt sind.
	 */
	private void validateTableData() {
		// Declared final because the deferred Runnable below reads it.
		final StringBuffer textBuffer = new StringBuffer();
		if( !_stufen.isEmpty() ) {
			// Entsprechen die Helligkeitswerte den Stufen?
			List<StufeEntry> pruefListe = new ArrayList<StufeEntry>();
			pruefListe.addAll(_stufen);

			// The first pass keeps the list's current order, which is sorted after an add but
			// taken as received after setUpdate. It requires strictly rising brightness, and
			// reaching 100 marks the list complete. For example, 20, 60, 100 passes, while 20, 60,
			// 60 stops at the second 60 with the message that also asks for 100 %.
			int wert = -1;
			boolean komplett = false;
			for( StufeEntry entry : pruefListe ) {
				if( entry.helligkeitsWert > wert ) {
					wert = entry.helligkeitsWert;
					if( entry.helligkeitsWert == 100 ) {
						komplett = true;
					}
				}
				else {
					if( komplett ) {
						textBuffer.append("Die Werte von 'Helligkeitswert' müssen aufsteigend gemäß den Stufen sein");
					}
					else {
						textBuffer
								.append("Die Werte von 'Helligkeitswert' müssen aufsteigend gemäß den Stufen 100% überstreichen");
					}
					break;
				}
			}
			// Added only if no ordering message was already written.
			if( !komplett && textBuffer.length() == 0 ) {
				textBuffer.append("Die Werte von 'Helligkeitswert' müssen 100% überstreichen");
			}

			// The second pass sorts a copy with compareTo and leaves _stufen itself unchanged. It
			// requires switch-on thresholds to rise strictly and each switch-off not to exceed its
			// switch-on. For example, steps (10, 500, 400) and (50, 500, 600) produce both
			// messages.
			Collections.sort(pruefListe);
			wert = -1;
			boolean ein = false;
			boolean aus = false;
			for( StufeEntry entry : pruefListe ) {
				if( !ein && entry.grenzwertEin <= wert ) {
					if( textBuffer.length() > 0 ) {
						textBuffer.append("\n");
					}
					textBuffer.append("Die Werte von 'GrenzwertEin' müssen aufsteigend gemäß der Helligkeitswerte sein");
					ein = true;
				}
				wert = entry.grenzwertEin;
				if( !aus && entry.grenzwertAus > entry.grenzwertEin ) {
					// Fehler
					if( textBuffer.length() > 0 ) {
						textBuffer.append("\n");
					}
					textBuffer.append("Die Werte von 'GrenzwertAus' dürfen nicht grösser sein als die jeweils "
							+ "zugehörigen Werte von 'GrenzwertEin'");
					aus = true;
				}
				// Each of the two messages is added at most once, so the loop stops once both are
				// present.
				if( ein && aus ) {
					break;
				}
			}
		}
		_tableDecor.setDescriptionText(textBuffer.toString());
		// Display.getCurrent() is non-null only on the UI thread, so this must run there. Showing
		// or hiding is deferred to a later event-loop turn.
		Display.getCurrent().asyncExec(new Runnable() {
			@Override
			public void run() {
				if( textBuffer.length() > 0 ) {
					_tableDecor.show();
					layout(true);
				}
				else {
					_tableDecor.hide();
				}
			}
		});
	}

	@Override
	public Data getUpdate() {
		// Returns null until the composite is initialized.
		if( !isInitialized() )
			return null;

		// modifiable Copy
		Data result = _data.createModifiableCopy();

		// Steuerung
		String steuerung = _cbSteuerung.getText();
		// The combo text is written only when it matches a state name or a number in the range.
		// Otherwise, including when _iatSteuerung is null, Steuerung keeps the value copied from
		// _data.
		if( _iatSteuerung != null ) {
			boolean fertig = false;
			for( IntegerValueState state : _iatSteuerung.getStates() ) {
				if( state.getName().equals(steuerung) ) {
					result.getItem("Steuerung").asTextValue().setText(steuerung);
					fertig = true;
					break;
				}
			}
			if( !fertig ) {
				IntegerValueRange range = _iatSteuerung.getRange();
				if( range != null ) {
					for( long value = range.getMinimum(); value <= range.getMaximum(); value++ ) {
						if( Long.toString(value).equals(steuerung) ) {
							result.getItem("Steuerung").asTextValue().setText(steuerung);
							break;
						}
					}
				}
			}
		}
		// Standzeit
		long sekunden = ((long)_dtStandzeit.getHours() * 3600) + (_dtStandzeit.getMinutes() * 60)
				+ _dtStandzeit.getSeconds();
		// The widget time is converted to seconds; for example, 01:02:03 gives 3600 + 120 + 3 =
		// 3723.
		result.getItem("Standzeit").asTimeValue().setSeconds(sekunden);

		// Stufen
		Data.Array array = result.getArray("Stufen");
		// The array is cleared and then grown by one element per step, in _stufen order.
		array.setLength(0);
		for( int i = 0; i < _stufen.size(); i++ ) {
			StufeEntry entry = _stufen.get(i);
			int index = array.getLength();
			array.setLength(index + 1);
			Data item = array.getItem(index);
			item.getItem("Helligkeitswert").asUnscaledValue().set(entry.helligkeitsWert);
			item.getItem("GrenzwertEin").asUnscaledValue().set(entry.grenzwertEin);
			item.getItem("GrenzwertAus").asUnscaledValue().set(entry.grenzwertAus);
		}

		return result;
	}

	@Override
	public void setUpdate(Data data) {
		// Ignored until the composite is initialized.
		if( !isInitialized() )
			return;

		Data copy = data.createModifiableCopy();

		// Steuerung
		Data item = copy.getItem("Steuerung");
		if( item.isDefined() ) {
			String steuerung = item.asTextValue().getText();
			// An unknown or undefined Steuerung falls back to the first combo entry. With an empty
			// combo, the text is left as it is.
			if( Arrays.asList(_cbSteuerung.getItems()).contains(steuerung) ) {
				_cbSteuerung.setText(steuerung);
			}
			else if( _cbSteuerung.getItemCount() > 0 ) {
				_cbSteuerung.setText(_cbSteuerung.getItem(0));
			}
		}
		else {
			if( _cbSteuerung.getItemCount() > 0 ) {
				_cbSteuerung.setText(_cbSteuerung.getItem(0));
			}
		}

		// Standzeit
		item = copy.getItem("Standzeit");
		if( item.isDefined() ) {
			long standzeit = data.getItem("Standzeit").asTimeValue().getSeconds();
			// One full day or more is capped at 23:59:59, since the widget shows only a time of
			// day. For example, 3723 s gives 1, 2, 3.
			if( standzeit < 86400 ) {
				int h = (int)standzeit / 3600;
				int m = ((int)(standzeit % 3600)) / 60;
				int s = ((int)(standzeit % 3600)) % 60;
				_dtStandzeit.setTime(h, m, s);
			}
			else {
				// Begrenzung auf 23:59:59
				_dtStandzeit.setTime(23, 59, 59);
			}
		}
		else {
			_dtStandzeit.setTime(0, 0, 0);
		}

		// Stufen
		Data.Array array = data.getArray("Stufen");
		// The list is cleared and refilled in place rather than replaced, because the viewer holds
		// this exact list. The received order is kept unsorted.
		_stufen.clear();
		for( int i = 0; i < array.getLength(); i++ ) {
			item = array.getItem(i);
			int helligkeitsWert = item.getItem("Helligkeitswert").asUnscaledValue().intValue();
			StufeEntry entry = new StufeEntry(helligkeitsWert);
			entry.grenzwertEin = item.getItem("GrenzwertEin").asUnscaledValue().intValue();
			entry.grenzwertAus = item.getItem("GrenzwertAus").asUnscaledValue().intValue();
			_stufen.add(entry);
		}
		// The table is refreshed first, then validated, then the buttons are updated.
		_tvHAQ.refresh();
		validateTableData();
		enableDisableButtons();
	}

	/**
	 * Aktion zum Hinzufügen einer Stufe
	 */
	private void actionHinzufuegenStufe() {
		// Adds a step at the spinner value with both thresholds set to 0. The list is then
		// re-sorted so that the step numbers follow brightness.
		int value = _spStufe.getSelection();
		_stufen.add(new StufeEntry(value));
		Collections.sort(_stufen);
		_tvHAQ.refresh();
		validateTableData();
		enableDisableButtons();
	}

	/**
	 * Aktion zum Entfernen von Stufen
	 */
	private void actionEntfernenStufen() {
		ISelection sel = _tvHAQ.getSelection();
		if( sel.isEmpty() || !(sel instanceof StructuredSelection) )
			return;

		// Removes each list entry identical to a selected one. Using the iterator's remove avoids
		// a ConcurrentModificationException.
		Object[] array = ((StructuredSelection)sel).toArray();
		ListIterator<StufeEntry> it = _stufen.listIterator();
		while( it.hasNext() ) {
			StufeEntry entry = it.next();
			for( int i = 0; i < array.length; i++ ) {
				if( entry.equals(array[i]) ) {
					it.remove();
					break;
				}
			}
		}
		_tvHAQ.refresh();
		validateTableData();
		enableDisableButtons();
	}

	/**
	 * Stellt die Buttons korrekt ein
	 */
	private void enableDisableButtons() {
		// Hinzufügen is disabled while the spinner value is already a step's brightness. Entfernen
		// is enabled only while table rows are selected.
		boolean gefunden = false;
		int value = _spStufe.getSelection();
		for( StufeEntry entry : _stufen ) {
			if( entry.helligkeitsWert == value ) {
				gefunden = true;
				break;
			}
		}
		_btnHinzufuegen.setEnabled(!gefunden);

		_btnEntfernen.setEnabled(_tvHAQ.getTable().getSelectionCount() > 0);
	}

}
