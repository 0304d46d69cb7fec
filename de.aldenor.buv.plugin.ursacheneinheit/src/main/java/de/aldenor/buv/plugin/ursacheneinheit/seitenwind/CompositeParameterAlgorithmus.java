/*
 * Builds an SWT panel whose three-column table (Attribut, Wert, Einheit) has five rows: three
 * combo rows (two sensor-name lists and a list of Richtung identifiers) and two spinner rows, and
 * fills those widgets from a data record. The constructor stores the record and the two sensor
 * lists, then initialize nests the composites, creates the TableViewer and its columns, builds the
 * row widgets wrapped in TableModel objects, sets them as viewer input and copies the record's
 * values into the widgets. update swaps in a new record and repeats that last fill step. The
 * arrays _comboPar and _spinnerPar are filled during model creation and then read by the fill step
 * and the public getters, so model creation must come first. Each row's composites are laid over
 * the table cells by TableEditors from the label provider; the content provider listens to the row
 * models and refreshes the viewer when they change.
 */
package de.aldenor.buv.plugin.ursacheneinheit.seitenwind;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.buv.plugin.ursacheneinheit.erweiterterstaualgorithmus.TableModel;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Callers read the user's entries through the index getters at the end, whose indices follow the
 * order of _parItemSpin and _parItemCombo.
 */
public class CompositeParameterAlgorithmus extends Composite {

	/**
	 * Enumerations
	 */
	private enum Einheit {
		/**
		 * MS gives a spinner the range 0 to 1000 with one decimal digit and a unit label; KEIN
		 * adds no settings and leaves the unit cell empty.
		 */
		MS, KEIN
	}

	// Parameter mit Spinner in der Tabellenspalte "Wert"
	private static final String[] _parItemSpin = new String[] {
		"WSEin", "WSAus"
	};

	private static final boolean _isDebug = false;

	/**
	 * _result only decides whether there is anything to show; the values themselves are read from
	 * _data, using the names in _parItemCombo and _parItemSpin as attribute names.
	 */
	private ResultData _result;
	private Data _data;

	private Composite _composite;
	private Group _groupParameter;
	private Composite _compositeTabelle = null;
	private Composite _composite3 = null;

	private TableViewer _tvParameter;

	/**
	 * Entry j belongs to attribute _parItemSpin[j]; the array is created in createModel.
	 */
	private Spinner[] _spinnerPar;

	/**
	 * Positions matter: updateData reads indices 0 and 1 as object references and index 2 as a
	 * coded direction, and createModel wires each index to its item list.
	 */
	private static String[] _parItemCombo = new String[] {
		"SensorWindstärke", "SensorWindrichtung", "Straßenrichtung"
	};
	private Combo[] _comboPar;

	/**
	 * Items for combo rows 0 and 1; updateData matches them against the name of the referenced
	 * object, so they must be display names in the same form.
	 */
	private List<String> _listMoeglicheSensorenWS;
	private List<String> _listMoeglicheSensorenWR;

	CompositeParameterAlgorithmus(final Composite parent, final int style, final ResultData result, final Data data,
			final List<String> liste, final List<String> listeMoeglicherSensorenWR) {
		// initialize runs inside the constructor, so the record and lists must be assigned before
		// it.
		super(parent, style);
		_result = result;
		_data = data;
		_listMoeglicheSensorenWS = liste;
		_listMoeglicheSensorenWR = listeMoeglicherSensorenWR;
		initialize();
	}

	private void initialize() {

		GridData layoutData = new GridData();
		layoutData.horizontalAlignment = GridData.FILL;
		layoutData.grabExcessHorizontalSpace = true;
		layoutData.grabExcessVerticalSpace = true;
		layoutData.heightHint = SWT.DEFAULT;
		layoutData.widthHint = SWT.DEFAULT;
		layoutData.horizontalIndent = 0;
		layoutData.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(layoutData);

		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		GridData compositeData = new GridData();
		compositeData.horizontalAlignment = GridData.FILL;
		compositeData.grabExcessHorizontalSpace = true;
		compositeData.grabExcessVerticalSpace = true;
		compositeData.heightHint = SWT.DEFAULT;
		compositeData.widthHint = SWT.DEFAULT;
		compositeData.horizontalIndent = 0;
		compositeData.verticalAlignment = GridData.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(compositeData);
		_composite.setLayout(gridLayout);

		createGroupParameter();

		// The row widgets are created as children of this table, so the viewer must exist before
		// createModel runs.
		Table table = _tvParameter.getTable();
		TableModel[] input = createModel(table);
		_tvParameter.setInput(input);

		// First fill of the freshly built widgets from the record passed to the constructor.
		updateData();

	}

	/**
	 * Übernimmt neue Daten und aktualisiert die Anzeige.
	 * 
	 */
	public void update(final ResultData result, final Data data) {
		_result = result;
		_data = data;

		// Only the widget values are refreshed; the table rows and combo item lists stay as built.
		updateData();
	}

	private void updateData() {

		// Without a result carrying data, _data is not touched and every widget keeps its current
		// value; the viewer is still refreshed.
		if (_result != null && _result.hasData()) {

			for (int i = 0; i < _parItemCombo.length; i++) {
				if (i == 0 || i == 1) {
					// If the reference holds no object, the combo looks for the undefined marker;
					// if no item matches, the previous selection stays.
					String selected = Tools._undefiniert;

					final SystemObject so = _data.getReferenceValue(_parItemCombo[i]).getSystemObject();
					if (so != null) {
						selected = Tools.getName(so);
					}

					final Combo cb = _comboPar[i];
					// Every matching item is selected in turn, so with duplicate names the last
					// match wins.
					for (int k = 0; k < cb.getItemCount(); k++) {
						if (selected.equals(cb.getItem(k))) {
							cb.select(k);
						}
					}
				}
				if (i == 2) {
					// The unscaled integer code is mapped to its Richtung and then to its
					// identifier, the same kind of string createModel put into this combo's items.
					final int kodierung = _data.getUnscaledValue(_parItemCombo[i]).intValue();
					final String kennung = Richtung.getRichtung(kodierung).getKennung();

					final Combo cb = _comboPar[i];
					for (int k = 0; k < cb.getItemCount(); k++) {
						if (kennung.equals(cb.getItem(k))) {
							cb.select(k);
						}
					}
				}
			}

			_result.getDataDescription().getAttributeGroup();
			Data itemPar = _data;
			for (int j = 0; j < _parItemSpin.length; j++) {
				// Clears the spinner tooltip before the new value is written.
				SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);

				// Relies on _spinnerPar[j] belonging to _parItemSpin[j].
				updateSpinner(itemPar, _parItemSpin[j], _spinnerPar[j]);
			}
		}

		getTvParameter().refresh();
		layout(true);

	}

	private void updateSpinner(final Data itemPar, final String item, final Spinner spin) {
		// The digits set in createModelElement decide the path; both MS spinners have one digit
		// and take the float path.
		if (spin.getDigits() != 0) {
			updateSpinnerFloat(itemPar, item, spin);
		} else {
			updateSpinnerInt(itemPar, item, spin);
		}
	}

	private void updateSpinnerFloat(final Data itemPar, final String item, final Spinner spin) {
		float value = 0;

		int unscaledValue = itemPar.getUnscaledValue(item).intValue();
		// A negative unscaled value is shown as 0 instead of its scaled value.
		if (unscaledValue >= 0) {
			value = itemPar.getScaledValue(item).floatValue();
		}

		int digits = spin.getDigits();
		// The spinner holds the value as an integer scaled by 10^digits, e.g. 12.5 with one digit
		// becomes 125; it is rounded, so 12.57 gives 126.
		int iWert = Math.round(value * ((int) Math.pow(10.0, digits)));
		// SWT moves a selection outside minimum and maximum back into range, so with 0 to 1000 and
		// one digit, 123.4 (1234) shows as 100.0.
		spin.setSelection(iWert);
	}

	private void updateSpinnerInt(final Data itemPar, final String item, final Spinner spin) {
		// The value is taken from its text form; text that does not parse as a whole number, such
		// as "12,5", shows as 0.
		String text = itemPar.getItem(item).asTextValue().getValueText();
		int value;
		try {
			value = new Integer(text).intValue();
		} catch (Exception ex) {
			value = 0;
		}
		spin.setSelection(value);
	}

	private void createGroupParameter() {
		// The group stacks its content vertically; the single composite inside uses a one-column
		// grid with a 5-pixel margin.
		FillLayout fillLayout2 = new FillLayout();
		fillLayout2.type = org.eclipse.swt.SWT.VERTICAL;

		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.grabExcessVerticalSpace = true;
		groupData.verticalAlignment = GridData.FILL;
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(fillLayout2);
		_groupParameter.setLayoutData(groupData);
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout);

		erzeugeTabelle();
	}

	/**
	 * Creates the viewer inside a fill-layout composite and gives each of the three columns its
	 * own label provider, which places the row widgets instead of text.
	 */
	private void erzeugeTabelle() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		FillLayout fillLayout = new FillLayout();
		fillLayout.type = org.eclipse.swt.SWT.HORIZONTAL;
		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(fillLayout);
		_composite3.setLayoutData(gridData);

		// Die TableViewer
		_tvParameter = new TableViewer(_composite3, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		// The content provider takes the TableModel array set as input as the row list and
		// observes each model.
		_tvParameter.setContentProvider(new TableContentProvider());

		// Die Spalten Attribut, Wert, Einheit spezifizieren
		TableViewerColumn column1 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column1.getColumn().setWidth(150);
		column1.getColumn().setText("Attribut");
		column1.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column2 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column2.getColumn().setWidth(250);
		column2.getColumn().setText("Wert");
		column2.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column3 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column3.getColumn().setWidth(100);
		column3.getColumn().setText("Einheit");
		column3.setLabelProvider(new MyCellLabelProvider());

		// Jetzt wird die Tabellenzeile höher gezoomt
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {
				// Fixed row height of 29 pixels so the embedded combos and spinners fit in a row.
				event.height = 29;
			}
		});

		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}

	private TableModel[] createModel(final Table table) {
		// Five rows in display order: combo rows at 0 to 2, spinner rows at 3 and 4.
		TableModel[] elements = new TableModel[_parItemSpin.length + _parItemCombo.length];

		List<String> richtungen = new ArrayList<>();
		// The direction combo offers the identifier of every Richtung value, in declaration order.
		for (int i = 0; i < Richtung.values().length; i++) {
			richtungen.add(Richtung.values()[i].getKennung());
		}

		// Allocated before createComboElement writes each new combo into it.
		_comboPar = new Combo[_parItemCombo.length];

		elements[0] = createComboElement(table, 0, _parItemCombo[0], Einheit.KEIN, _listMoeglicheSensorenWS);
		elements[1] = createComboElement(table, 1, _parItemCombo[1], Einheit.KEIN, _listMoeglicheSensorenWR);
		elements[2] = createComboElement(table, 2, _parItemCombo[2], Einheit.KEIN, richtungen);

		_spinnerPar = new Spinner[_parItemSpin.length];

		// The offset 3 is the number of combo rows; it must change if _parItemCombo grows.
		elements[0 + 3] = createModelElement(table, 0, _parItemSpin[0], Einheit.MS);
		elements[1 + 3] = createModelElement(table, 1, _parItemSpin[1], Einheit.MS);

		return elements;
	}

	/**
	 * Builds one combo row as three cell composites: the attribute name, a combo filled from the
	 * given list, and an empty unit cell.
	 */
	private TableModel createComboElement(final Table table, final int intCombo, final String item, final Einheit einheit,
			final List<String> anzeigeQuerschnitte) {
		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;

		// Cell composites are parented to the table so a TableEditor can lay them over a cell;
		// copying the table background makes them blend with the row.
		Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());

		Label label = new Label(comp0, SWT.NONE);
		label.setText(item);

		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;

		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());

		_comboPar[intCombo] = new Combo(comp1, SWT.BORDER);
		_comboPar[intCombo].setLayoutData(gdTableItem);

		String[] items = new String[anzeigeQuerschnitte.size()];
		for (int i = 0; i < anzeigeQuerschnitte.size(); i++) {
			items[i] = anzeigeQuerschnitte.get(i);
		}
		_comboPar[intCombo].setItems(items);
		// Preselects the first item; on an empty list the combo stays unselected.
		_comboPar[intCombo].select(0);

		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;

		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());

		Label emptyLabel = new Label(comp2, SWT.NONE);
		emptyLabel.setText("");

		return new TableModel(comp0, comp1, comp2);
	}

	/**
	 * Builds one spinner row like a combo row, with the einheit deciding the spinner range, digits
	 * and unit label.
	 */
	private TableModel createModelElement(final Table table, final int intSpinner, final String item, final Einheit einheit) {

		Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		Label label = new Label(comp0, SWT.NONE);
		label.setText(item);

		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());

		_spinnerPar[intSpinner] = new Spinner(comp1, SWT.BORDER);
		GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;

		gdSpinner.verticalAlignment = GridData.CENTER;
		_spinnerPar[intSpinner].setLayoutData(gdSpinner);

		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());

		Label unitLabel = new Label(comp2, SWT.NONE);
		switch (einheit) {
		case MS:
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(1000);
			_spinnerPar[intSpinner].setDigits(1);
			unitLabel.setText("Km/h");
			break;
		case KEIN:
			break;
		default:
			break;
		}

		// Starts the spinner without a tooltip; updateData clears it again on each fill.
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);

		return new TableModel(comp0, comp1, comp2);
	}

	/**
	 * Shows no text; instead it lays the composite of the row's TableModel that matches the cell's
	 * column over the cell.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		@Override
		public void update(final ViewerCell cell) {
			// Each refresh builds a new TableEditor per cell, so the previous one stored under
			// "EDITOR" plus the column index is disposed first.
			TableItem item = (TableItem) cell.getItem();

			// Die alten Editoren wegschmeißen
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}

			int cnt = cell.getColumnIndex();
			TableModel model = (TableModel) item.getData();

			Composite comp = null;
			// Column 0 takes the name composite, 1 the widget composite and 2 the unit composite.
			switch (cnt) {
			case 0:
				comp = model.getBezeichnung();
				break;
			case 1:
				comp = model.getAttribut();
				break;
			case 2:
				comp = model.getEinheit();
				break;
			default:
				break;
			}

			TableEditor editor = new TableEditor(item.getParent());
			// grabHorizontal stretches the composite to the full cell width.
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
			// Kept under a per-column key so the next update of this cell can dispose it.
			item.setData("EDITOR" + cnt, editor);
		}

	}

	/**
	 * Hands the input array to the viewer and refreshes the viewer whenever an observed TableModel
	 * notifies a change.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {

		private TableViewer tableViewer;

		public TableContentProvider() {
			super();
		}

		public Object[] getElements(final Object inputElement) {
			return (TableModel[]) inputElement;
		}

		public void dispose() {
		}

		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// Kept so that update can refresh the viewer that owns this provider.
			tableViewer = (TableViewer) viewer;

			// Detaches from the models of a replaced input so they no longer trigger refreshes
			// here.
			if (oldInput != null) {
				TableModel[] tms = (TableModel[]) oldInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}

			if (newInput != null) {
				TableModel[] tms = (TableModel[]) newInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(final Observable o, final Object arg) {
			if (tableViewer != null) {
				// A refresh runs the label providers again, which replace the cell editors.
				tableViewer.refresh();
			}

		}

	}

	public TableViewer getTvParameter() {
		return _tvParameter;
	}

	/**
	 * The index must be 0 or 1; any other index throws ArrayIndexOutOfBoundsException.
	 */
	public Spinner getSpinner(final int index) {
		return _spinnerPar[index];
	}

	/**
	 * The index must be 0 to 2: 0 and 1 are the sensor combos, 2 the direction combo.
	 */
	public Combo getComboBox(final int index) {
		return _comboPar[index];
	}

	public String getItemSpinnerName(final int index) {
		return _parItemSpin[index];
	}

	public String getItemComboBoxName(final int index) {
		return _parItemCombo[index];
	}

	/**
	 * Returns 2, the number of spinner rows.
	 */
	public int getAnzahlSpinnerItems() {
		return _parItemSpin.length;
	}

	/**
	 * Returns 3, the number of combo rows.
	 */
	public int getAnzahlComboBoxItems() {
		return _parItemCombo.length;
	}

}
