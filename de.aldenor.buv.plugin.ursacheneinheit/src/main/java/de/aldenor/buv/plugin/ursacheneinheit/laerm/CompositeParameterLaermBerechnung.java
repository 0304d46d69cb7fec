/*
 * Builds an SWT panel with a three-column parameter table (name, value, unit) for a fixed list of
 * attribute names, and fills each value spinner from a `Data` record. Each row's cells are
 * ready-made widgets held in a `TableModel`, and `MyCellLabelProvider` places them into the table
 * cells through `TableEditor`s. The constructor builds the viewer, creates the row widgets and the
 * spinner array in `createModel`, sets the viewer input and then calls `updateData`, which indexes
 * that array, so this order must be kept. Later `update` calls swap in a new result and data and
 * rerun `updateData`.
 */
package de.aldenor.buv.plugin.ursacheneinheit.laerm;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.buv.plugin.ursacheneinheit.erweiterterstaualgorithmus.TableModel;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;

import java.util.Date;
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

import zeitdauer.MyCompositeZeitDauer;

/**
 * GUI-Komponente für die Parameter-Tabelle des Laermberechnungsalgorithmus.
 *
 */
public class CompositeParameterLaermBerechnung extends Composite {
	
	private static final boolean _isDebug = false;

	/**
	 * Attribute names shown as spinner rows, 15 in all. An entry's index is its row index, its
	 * slot in `_spinnerPar`, and the key used in `updateData` to read the value from `Data` and
	 * the range from the attribute group.
	 */
	private static final String[] _parItemSpin = {
		"K",
		"LK1",
		"LK2",
		"LK3",
		
		"DvK1",
		"DvK2",
		"DvK3",
		"DvK4",
		"DvK5",
		
		"LPkwK1",
		"LPkwK2",
		"LPkwK3",
		"LPkwK4",
		
		"LLkwK1",
		"LLkwK2",
		};
	
	/**
	 * Empty, so `createModel` reserves no combo rows, `getAnzahlComboBoxItems` returns 0 and
	 * `_comboPar` is allocated with length 0.
	 */
	private static final String[] _parItemCombo = {};

	/**
	 * Empty; `_zeitDauerPar` is sized from this array in `createModel` and so gets length 0.
	 */
	private static final String[] _parItemZeitDauer = {};

	
	/**
	 * `_result` supplies the attribute group used for spinner ranges, and `_data` supplies the
	 * values. If either is null, or the result has no data, the spinners keep their current
	 * values.
	 */
	private ResultData _result;
	private Data _data;
	
	private Composite _composite;
	private Group _groupParameter;
	private Composite _compositeTabelle = null;
	private Composite _composite3 = null;

	private TableViewer _tvParameter;
	
	/**
	 * Runs parallel to `_parItemSpin`: slot j holds the spinner for name j. The array is allocated
	 * in `createModel`, so it is null until `initialize` has reached that call.
	 */
	private Spinner[] _spinnerPar;
	private Combo[] _comboPar;
	private MyCompositeZeitDauer[] _zeitDauerPar;

	
	/**
	 * Package-private constructor; it builds the whole widget tree at once and fills it from the
	 * given result and data.
	 */
	CompositeParameterLaermBerechnung(Composite parent, int style, ResultData result, Data data) {
		super(parent, style);		
		_result = result;
		_data = data;
		initialize();
	}

	/**
	 * Order matters here: `createGroupParameter` creates `_tvParameter`, which must exist before
	 * `getTable`, and `createModel` allocates `_spinnerPar`, which `updateData` indexes.
	 */
	private void initialize() {
		GridData gridData1 = new org.eclipse.swt.layout.GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData2);
		_composite.setLayout(gridLayout);

		createGroupParameter();

		Table table = _tvParameter.getTable();
		// The row widgets are created as children of the `Table` itself so that `TableEditor` can
		// position them over the cells.
		TableModel[] input = createModel(table);
		// Setting the input makes `TableContentProvider.inputChanged` register as observer on each
		// `TableModel`, and produces one table row per array element.
		_tvParameter.setInput(input);

		updateData();
	}
	
	/**
	 * Swaps in a new result and data and refreshes. A null result only refreshes the table and
	 * redoes the layout, without touching spinner values.
	 */
	public void update(ResultData result, Data data) {
		_result = result;
		_data = data;
		updateData();
	}

	private void updateData() {
		if (_result != null) {
			if (_result.hasData() && _data != null) {
				// Writes a trace line to standard output on each update that has data.
				System.out.println("CompositeParameterLaermBerechnung.updateData()");
				AttributeGroup attG = _result.getDataDescription().getAttributeGroup();
				
				Data itemPar = _data;

				// For each row, `SpinnerAddOns` is called before `updateSpinner` so that any range
				// it sets is already in place when the value is written. An SWT `Spinner` clamps
				// `setSelection` to its current minimum and maximum.
				for (int j=0; j<_parItemSpin.length; j++) {
					SpinnerAddOns.setSpinnerMinMax(attG, new String[0], _parItemSpin[j], _spinnerPar[j]);
					SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);
					updateSpinner(itemPar, _parItemSpin[j], _spinnerPar[j]);
				}

				// hier sind keine Comboboxen

			}
		}		

		// Refresh and layout run even when no data was applied, so the embedded widgets are placed
		// again either way.
		getTvParameter().refresh();
		
		layout(true);
	}
	
	
	/**
	 * Chooses the conversion by the spinner's decimal digits. `createModelElement` sets 3 digits
	 * for `KEIN` rows, so the float path is taken unless the digit count is changed afterwards.
	 */
	private void updateSpinner(Data itemPar, String item, Spinner spin) {
		if (spin.getDigits() != 0) {
			updateSpinnerFloat(itemPar, item, spin);
		}
		else {
			updateSpinnerInt(itemPar, item, spin);			
		}
	}

	private void updateSpinnerFloat(Data itemPar, String item, Spinner spin) {
		float wert = itemPar.getScaledValue(item).floatValue();
		int digits = spin.getDigits();
		
		// Spinner arbeitet mit Ganzzahlen, daher um die Nachkommastellen skalieren
		int iWert = Math.round(wert * (int)Math.pow(10., (double)digits));
		spin.setSelection(iWert);		
	}
	
	private void updateSpinnerInt(Data itemPar, String item, Spinner spin) {
		// Reads the item's text form rather than its scaled number.
		String text = itemPar.getItem(item).asTextValue().getValueText();
		int wert;
		
		// Text such as "12" gives 12; any text that does not parse as an integer, for example one
		// with decimals, falls back to 0.
		try {
			wert = new Integer(text).intValue();
		}
		catch (Exception e) {
			wert = 0;
		}
		
		spin.setSelection(wert);		
	}

	/**
	 * This method initializes _groupParameter	
	 *
	 */
	private void createGroupParameter() {
		
		// A vertical `FillLayout` lets the single table composite fill the whole group.
		FillLayout fillLayout2 = new FillLayout();	// erzeugt die Spaltenausdehnung
		fillLayout2.type = SWT.VERTICAL;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(fillLayout2);
		
		_groupParameter.setLayoutData(gridData2);

		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		// Container with 5-pixel margins that holds the table composite built in `erzeugeTabelle`.
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout);
		
		erzeugeTabelle();

	}


	private void erzeugeTabelle() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		FillLayout fillLayout = new FillLayout();	// erzeugt die Spaltenausdehnung
		fillLayout.type = SWT.HORIZONTAL;

		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(fillLayout);
		_composite3.setLayoutData(gridData);
		
		// The rows show embedded widgets, so the native selection highlight is hidden; scroll bars
		// appear when the rows exceed the area.
		_tvParameter = new TableViewer(_composite3, SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		_tvParameter.setContentProvider(new TableContentProvider());

		// Column indexes 0, 1 and 2 map in `MyCellLabelProvider` to `getBezeichnung`,
		// `getAttribut` and `getEinheit` of the row's `TableModel`.
		TableViewerColumn column1 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column1.getColumn().setWidth(100);
		column1.getColumn().setText("Attribut");
		column1.setLabelProvider(new MyCellLabelProvider());
		
		TableViewerColumn column2 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column2.getColumn().setWidth(200);
		column2.getColumn().setText("Wert");	
		column2.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column3 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column3.getColumn().setWidth(100);
		column3.getColumn().setText("Einheit");
		column3.setLabelProvider(new MyCellLabelProvider());
		
		// feste Zeilenhöhe, damit die eingebetteten Widgets Platz haben
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {
				// Every row is forced to 29 pixels high through the `MeasureItem` event.
				event.height = 29;
			}
		});
		
		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}

	
	/**
	 * @param table
	 * @return
	 */
	private TableModel[] createModel(Table table) {
		// Sized for spinner plus combo rows only. With the current arrays that is 15 + 0, so
		// indexes 0 to 14 are all filled by the loop below.
		TableModel[] elements = new TableModel[_parItemSpin.length + _parItemCombo.length];
		
		// All widget arrays are allocated here, so `getSpinner` and `getComboBox` work only after
		// construction has passed this point.
		_comboPar = new Combo[_parItemCombo.length];
		_spinnerPar = new Spinner[_parItemSpin.length];
		_zeitDauerPar = new MyCompositeZeitDauer[_parItemZeitDauer.length];

		for (int i=0; i<_parItemSpin.length; i++) {
			elements[i] = createModelElement(table, i, _parItemSpin[i], Einheit.KEIN);
		}

		return elements;
	}

	
	/**
	 * Builds a row with the name label, a time-duration widget started at the current time, and an
	 * empty unit cell; the widget is stored at `index` in `_zeitDauerPar`.
	 */
	private TableModel createZeitDauerElement(Table table, int index, String item) {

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

		GridData gd1 = new GridData(); 
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;

		// The duration widget is placed directly on the table as the value cell, with no wrapping
		// composite.
		MyCompositeZeitDauer czd = new MyCompositeZeitDauer(table, SWT.NONE, new Date().getTime(), true);
		czd.setBackground(table.getBackground());
		_zeitDauerPar[index] = czd;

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
		Label label2 = new Label(comp2, SWT.NONE);
		label2.setText("");

		return new TableModel(comp0, czd, comp2);
	}

	/**
	 * Builds a row whose value cell is a combo filled with the given display strings. It is stored
	 * at `intCombo` in `_comboPar`, and its first entry is preselected.
	 */
	private TableModel createComboElement(Table table, int intCombo, String item, List<String> anzeigeQuerschnitte) {
		
		GridData gd0 = new GridData(); 
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		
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
		gdTableItem.grabExcessHorizontalSpace =  true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());

		_comboPar[intCombo] = new Combo(comp1, SWT.BORDER);
		_comboPar[intCombo].setLayoutData(gdTableItem);
		// Copies the list into the array form that `Combo.setItems` takes.
		String[] t = new String[anzeigeQuerschnitte.size()];
		for (int i=0; i<anzeigeQuerschnitte.size(); i++) {
			t[i] = anzeigeQuerschnitte.get(i);
		}
		_comboPar[intCombo].setItems(t);
		// On an empty list SWT ignores `select(0)`, so nothing is selected.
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
		Label label2 = new Label(comp2, SWT.NONE);
		label2.setText("");

		return new TableModel(comp0, comp1, comp2);
	}
	
	/**
	 * Builds one spinner row: three composites on the table for name, value and unit. The spinner
	 * is stored at `intSpinner`, which equals its row index and its index in `_parItemSpin`.
	 */
	private TableModel createModelElement(Table table, int intSpinner, String item, Einheit einheit) {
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
		gdSpinner.grabExcessHorizontalSpace =  true;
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
		Label label2 = new Label(comp2, SWT.NONE);
		
		// `KEIN` allows raw values from 0 to `Integer.MAX_VALUE` in steps of 1 with 3 decimals, so
		// each step is 0.001 and a raw 1235 displays as 1.235. Any other case leaves the SWT
		// spinner defaults and an empty unit label.
		switch (einheit) {
		case KEIN:
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(Integer.MAX_VALUE);
			_spinnerPar[intSpinner].setIncrement(1);
			_spinnerPar[intSpinner].setDigits(3);
			label2.setText("");
			break;
			
		default:
			break;
		}

		
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);

		return new TableModel(comp0, comp1, comp2);
	}
	

	public TableViewer getTvParameter() {
		return _tvParameter;
	}


	/**
	 * `index` must lie in 0 to `getAnzahlSpinnerItems()` - 1; the same index gives the name via
	 * `getItemSpinnerName`.
	 */
	public Spinner getSpinner(int index) {
		return _spinnerPar[index];
	}

	/**
	 * `_comboPar` has length 0, so no index is valid here while `_parItemCombo` is empty.
	 */
	public Combo getComboBox(int index) {
		return _comboPar[index];
	}

	public String getItemSpinnerName(int index) {
		return _parItemSpin[index];
	}

	public String getItemComboBoxName(int index) {
		return _parItemCombo[index];
	}



	public int getAnzahlSpinnerItems() {
		return _parItemSpin.length;
	}

	public int getAnzahlComboBoxItems() {
		return _parItemCombo.length;
	}

	
	/**
	 * Tolerates a call made before the viewer exists.
	 */
	public void refreshTabelle() {
		if (_tvParameter != null)
			_tvParameter.refresh();
	}

	/**
	 * Unit kind chosen per row in `createModelElement`; it decides the spinner range and the unit
	 * label text.
	 */
	private enum Einheit {
		KEIN,
	}

	
	/**
	 * Label-Provider für Tabelle
	 *
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.CellLabelProvider#update(org.eclipse.jface.viewers.ViewerCell)
		 */
		@Override
		public void update(ViewerCell cell) {

			// Any TableEditor stored under the key "EDITOR" plus the column index is disposed
			// before a new one is attached for this cell.
			TableItem item = (TableItem)cell.getItem();
			
			// The editor for each cell is kept on the `TableItem` under "EDITOR" plus the column
			// index. A refresh calls `update` again for the same cell, so without this disposal
			// the editors would pile up. `TableEditor.dispose` leaves the placed control alive, so
			// the same widget is reattached below.
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}

			int cnt = cell.getColumnIndex();
			TableModel model = (TableModel) item.getData();
			Composite comp = null;
			// Column indexes above 2 leave `comp` null.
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
			}        

			TableEditor editor = new TableEditor(item.getParent());
			{
				// `grabHorizontal` stretches the widget to the full column width.
				editor.grabHorizontal = true;
				editor.setEditor(comp, item, cnt);
				item.setData("EDITOR" + cnt, editor);
			}       
		}
		
	}

	
	/**
	 * Content-Provider für Tabelle
	 *
	 */
	private class TableContentProvider implements
			IStructuredContentProvider, Observer {

		/**
		 * Viewer captured in `inputChanged`; it stays null until an input has been set.
		 */
		private TableViewer tableViewer;

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			// The viewer's input must be a `TableModel[]`; each element becomes one row.
			return (TableModel[]) inputElement;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
			// Observer registration moves from the old input's models to the new one's, so only
			// the current rows trigger refreshes.
			this.tableViewer = (TableViewer) viewer;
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

		/* (non-Javadoc)
		 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
		 */
		public void update(Observable observable, Object arg) {
			// Any notification from a registered `TableModel` refreshes the whole viewer, which
			// reruns the label provider and reattaches the cell editors.
			if (this.tableViewer != null) {
				this.tableViewer.refresh();	
			}
		}
	}
	
}
