/*
 * Builds a panel that shows six parameters as rows of a JFace table, each row holding a name
 * label, a spinner and a unit label, which TableEditors place into the table cells. Construction
 * runs initialize: it nests the group and table composites, creates the viewer and its three
 * columns, builds one TableModel and one spinner per entry of _parItemSpin, and sets that array as
 * the viewer input. updateData runs at the end of construction and again from update. It takes
 * spinner bounds from the result's attribute group and the current values from the data. Row
 * position, spinner index and item name all use the same index into _parItemSpin.
 */
package de.aldenor.buv.plugin.ursacheneinheit.harmobelastung;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;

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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.TableItem;

public class CompositeParameterAlgorithmus extends org.eclipse.swt.widgets.Composite {

	/**
	 * Einheiten enum
	 */
	private enum Einheit {
		/**
		 * Chooses, in createModelElement, a spinner's range, step sizes and the unit text shown in
		 * the third column.
		 */
		PKWEH, KMH, FZKM
	};

	/**
	 * When true, the group title gets the first item name appended, e.g. "Parameter[ QBEin ...]".
	 */
	private static final boolean _isDebug = false;

	/**
	 * Data item names, one per table row; their order fixes the index shared by _spinnerPar,
	 * _input, getSpinner and getItemName, and createModel assumes exactly six entries.
	 */
	private static final java.lang.String[] _parItemSpin = { "QBEin", "QBAus", "VEin", "VAus",
			"DEin", "DAus" }; //$NON-NLS-$

	private org.eclipse.swt.widgets.Group _groupParameter;

	/**
	 * Filled by createModel; index i is the spinner embedded in row i, so it is null until the
	 * table model is built.
	 */
	private org.eclipse.swt.widgets.Spinner _spinnerPar[];

	/**
	 * Widgets nest as this, _composite, _groupParameter, _compositeTabelle, _composite3 and
	 * finally the table of _tvParameter.
	 */
	private Composite _composite;

	private Composite _compositeTabelle = null;

	private Composite _composite3 = null;

	private org.eclipse.jface.viewers.TableViewer _tvParameter;

	/**
	 * Last result passed in; updateData reads spinner bounds from it and the values from _data.
	 */
	private ResultData _result;

	private Data _data;

	/**
	 * Viewer input, kept so dispose can release the cell composites of every row.
	 */
	private TableModel _input[];

	/**
	 * Hands the TableModel array to the viewer and refreshes the whole viewer whenever any row
	 * model notifies its observers.
	 */
	private class TableContentProvider implements IStructuredContentProvider,
			Observer {

		private org.eclipse.jface.viewers.TableViewer tableViewer;

		public Object[] getElements(Object inputElement) {
			return (TableModel[]) inputElement;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// The viewer is remembered so update can refresh it; the observer moves from the old
			// models to the new ones so replaced rows no longer trigger refreshes.
			tableViewer = (TableViewer) viewer;
			if (oldInput != null) {
				TableModel tms[] = (TableModel[]) oldInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			if (newInput != null) {
				TableModel tms[] = (TableModel[]) newInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		/**
		 * Any change in any row refreshes the full viewer, which runs MyCellLabelProvider again
		 * for every cell.
		 */
		public void update(Observable arg0, Object arg1) {
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}

	/**
	 * Places each row model's composites into the table cells instead of text.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {
		public void update(ViewerCell cell) {

			TableItem item = (TableItem) cell.getItem();
			TableEditor editor;
			// Each update creates a fresh TableEditor, so the one stored under "EDITOR" plus the
			// column index is disposed first; otherwise every refresh would leave another editor
			// bound to the same cell.
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) { //$NON-NLS-$
				editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex()); //$NON-NLS-$
				editor.dispose();
			}
			int columnIndex = cell.getColumnIndex();
			TableModel model = (TableModel) item.getData();

			Composite comp = null;
			// Column 0 ("Attribut") shows the name label, column 1 ("Wert") the spinner and column
			// 2 ("Einheit") the unit label; the viewer has only these three columns.
			switch (columnIndex) {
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
			editor = new TableEditor(item.getParent());
			// Stretches the embedded composite over the full cell width.
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, columnIndex);
			item.setData("EDITOR" + columnIndex, editor);
		}
	}

	/**
	 * Erzeugt das Composite und baut die Parametertabelle auf
	 */
	CompositeParameterAlgorithmus(org.eclipse.swt.widgets.Composite arg0,
			int arg1,
			ResultData result,
			Data data) {
		super(arg0, arg1);
		_result = result;
		_data = data;
		// _result and _data are set before initialize because it ends with updateData.
		initialize();
	}

	/**
	 * Initialisieren
	 */
	private void initialize() {
		org.eclipse.swt.layout.GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData);
		_composite = new org.eclipse.swt.widgets.Composite(this,
				org.eclipse.swt.SWT.NONE);
		_composite.setLayoutData(gridData2);
		_composite.setLayout(gridLayout);
		// Must run before the model is built, because it creates _tvParameter, whose table becomes
		// the parent of all cell composites.
		createGroupParameter();

		// Tabelle einlesen
		org.eclipse.swt.widgets.Table table = _tvParameter.getTable();
		// Creates the spinners as a side effect, so updateData below can only run after this call.
		_input = createModel(table);
		// Setting the input makes TableContentProvider observe each row and lets the label
		// providers embed the cell composites.
		_tvParameter.setInput(_input);

		updateData();
	}

	/**
	 * Update der gesamten Parameter
	 */
	public void update(final ResultData result, final Data data) {
		// Both fields are replaced together before the spinners are refreshed.
		_result = result;
		_data = data;
		updateData();
	}

	private void updateData() {
		// Without a result carrying data, the spinners keep their current bounds and values and
		// only the redraw below happens.
		if (_result != null && _result.hasData()) {

			// Min und Max setzen
			AttributeGroup attribGr = _result.getDataDescription()
					.getAttributeGroup();

			Data data = _data;

			// Alle spinner fuellen
			for (int i = 0; i < _parItemSpin.length; ++i) {
				// Bounds come from the attribute group, looked up under "1Fahrstreifen" together
				// with the item name.
				SpinnerAddOns.setSpinnerMinMax(attribGr,
						new String[] { "1Fahrstreifen" }, _parItemSpin[i],
						_spinnerPar[i]);

				// Tooltip immer erzeugen
				SpinnerAddOns.setSpinnerTooltip(_spinnerPar[i], null);

				// Values come from _data, not from _result, so _data must hold an item for every
				// name in _parItemSpin.
				updateSpinner(data, _parItemSpin[i], _spinnerPar[i]);
			}
		}
		// Neu zeichnen erzwingen
		getTvParameter().refresh();
		layout(true);
	}

	/**
	 * Shows the item's text value in the spinner as an integer.
	 */
	private void updateSpinner(Data data, java.lang.String item, Spinner spin) {
		java.lang.String text = data.getItem(item).asTextValue()
				.getValueText();

		int aktuellerWert = 0;

		try {
			// Text that is not a plain integer, such as an empty string or one with a unit or a
			// decimal comma, throws and falls back to 0; e.g. "120" gives 120 and "12,5" gives 0.
			aktuellerWert = new Integer(text);
		} catch (java.lang.Exception ex) {
			aktuellerWert = 0;
		}
		// SWT clamps a selection outside the spinner's minimum and maximum to the nearest bound.
		spin.setSelection(aktuellerWert);
	}

	/**
	 * Composite fuer die Parametereingabe aufbauen
	 */
	private void createGroupParameter() {
		org.eclipse.swt.layout.GridData gridData2;
		org.eclipse.swt.layout.FillLayout fillLayout1;
		org.eclipse.swt.layout.GridLayout gridLayout1;
		fillLayout1 = new org.eclipse.swt.layout.FillLayout();
		// The group stacks its children vertically and fills its space; here it only holds the
		// table composite.
		fillLayout1.type = org.eclipse.swt.SWT.VERTICAL;
		gridData2 = new org.eclipse.swt.layout.GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		String textGroup = "Parameter"; //$NON-NLS-$
		if (_isDebug) {
			textGroup += "[ " + _parItemSpin[0] + " ...]";//$NON-NLS-$
		}
		_groupParameter = new org.eclipse.swt.widgets.Group(_composite,
				org.eclipse.swt.SWT.NONE);
		_groupParameter.setText(textGroup);
		_groupParameter.setLayout(fillLayout1);
		_groupParameter.setLayoutData(gridData2);

		// Composite fuer Tabelle
		gridLayout1 = new org.eclipse.swt.layout.GridLayout();
		gridLayout1.makeColumnsEqualWidth = false;
		gridLayout1.numColumns = 1;
		// Five-pixel margins surround the table inside the group.
		gridLayout1.marginHeight = 5;
		gridLayout1.marginWidth = 5;
		_compositeTabelle = new org.eclipse.swt.widgets.Composite(
				_groupParameter, org.eclipse.swt.SWT.NONE);
		_compositeTabelle.setLayout(gridLayout1);
		erzeugeTabelle();
	}

	/**
	 * Creates the table viewer with three fixed-width columns whose cells are filled by
	 * MyCellLabelProvider.
	 */
	private void erzeugeTabelle() {
		GridData gridData_table = new GridData();
		gridData_table.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData_table.grabExcessHorizontalSpace = true;
		gridData_table.grabExcessVerticalSpace = true;
		gridData_table.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		FillLayout fillLayout3 = new FillLayout();
		fillLayout3.type = org.eclipse.swt.SWT.HORIZONTAL;

		_composite3 = new org.eclipse.swt.widgets.Composite(_compositeTabelle,
				org.eclipse.swt.SWT.NONE);
		_composite3.setLayout(fillLayout3);
		_composite3.setLayoutData(gridData_table);
		_tvParameter = new org.eclipse.jface.viewers.TableViewer(_composite3,
				org.eclipse.swt.SWT.H_SCROLL
						| org.eclipse.swt.SWT.V_SCROLL
						| org.eclipse.swt.SWT.HIDE_SELECTION);

		// Must be set before setInput in initialize, because a JFace viewer needs a content
		// provider before it accepts input.
		_tvParameter.setContentProvider(new TableContentProvider());

		TableViewerColumn attributColumn = new TableViewerColumn(_tvParameter,
				SWT.NONE);
		attributColumn.getColumn().setWidth(100);
		attributColumn.getColumn().setText("Attribut"); //$NON-NLS-$
		attributColumn.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn wertColumn = new TableViewerColumn(_tvParameter,
				SWT.NONE);
		wertColumn.getColumn().setWidth(100);
		wertColumn.getColumn().setText("Wert"); //$NON-NLS-$
		wertColumn.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn einheitColumn = new TableViewerColumn(_tvParameter,
				SWT.NONE);
		einheitColumn.getColumn().setWidth(100);
		einheitColumn.getColumn().setText("Einheit"); //$NON-NLS-$
		einheitColumn.setLabelProvider(new MyCellLabelProvider());

		// Zeilenhoehe fuer die eingebetteten Spinner festlegen
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {
				// Every row is forced to 29 pixels so the embedded spinner with its border and
				// grid margins fits; the default text height would clip it.
				event.height = 29;
			}
		});

		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);

	}

	/**
	 * Rows 0 and 1 get PkwE/h, rows 2 and 3 km/h, and rows 4 and 5 Fz/km; the fixed indices
	 * require _parItemSpin to have six entries.
	 */
	private TableModel[] createModel(final org.eclipse.swt.widgets.Table table) {
		TableModel[] modell = new TableModel[_parItemSpin.length];
		// Allocated here before createModelElement fills each slot.
		_spinnerPar = new org.eclipse.swt.widgets.Spinner[_parItemSpin.length];
		modell[0] = createModelElement(table, 0, _parItemSpin[0], Einheit.PKWEH);
		modell[1] = createModelElement(table, 1, _parItemSpin[1], Einheit.PKWEH);
		modell[2] = createModelElement(table, 2, _parItemSpin[2], Einheit.KMH);
		modell[3] = createModelElement(table, 3, _parItemSpin[3], Einheit.KMH);
		modell[4] = createModelElement(table, 4, _parItemSpin[4], Einheit.FZKM);
		modell[5] = createModelElement(table, 5, _parItemSpin[5], Einheit.FZKM);
		return modell;
	}

	/**
	 * Builds the three cell composites of one row as children of the table and stores the row's
	 * spinner at index intSpinner.
	 */
	private TableModel createModelElement(final org.eclipse.swt.widgets.Table table,
			final int intSpinner,
			final java.lang.String item,
			Einheit einheit) {
		// Bezeichnung
		Composite bezeichnungComposite = new Composite(table, SWT.NONE);
		// Copying the table background and passing it on to the children keeps the embedded
		// widgets from showing a different color in the cell.
		bezeichnungComposite.setBackground(table.getBackground());
		bezeichnungComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData bezeichnungLayoutData = new GridData();
		bezeichnungLayoutData.horizontalAlignment = GridData.CENTER;
		bezeichnungLayoutData.grabExcessHorizontalSpace = true;
		bezeichnungLayoutData.verticalAlignment = GridData.CENTER;
		bezeichnungLayoutData.grabExcessVerticalSpace = true;
		bezeichnungComposite.setLayoutData(bezeichnungLayoutData);
		bezeichnungComposite.setLayout(new GridLayout());
		Label bezeichnungLabel = new Label(bezeichnungComposite, SWT.NONE);
		bezeichnungLabel.setText(item);

		// Attribut
		Composite attributComposite = new Composite(table, SWT.NONE);
		attributComposite.setBackground(table.getBackground());
		attributComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData attributLayoutData = new GridData();
		attributLayoutData.horizontalAlignment = GridData.CENTER;
		attributLayoutData.grabExcessHorizontalSpace = true;
		attributLayoutData.grabExcessVerticalSpace = true;
		// The spinner column is aligned to the bottom of its cell, unlike the centered name and
		// unit columns.
		attributLayoutData.verticalAlignment = GridData.END;
		attributComposite.setLayoutData(attributLayoutData);
		attributComposite.setLayout(new GridLayout());

		_spinnerPar[intSpinner] = new Spinner(attributComposite, SWT.BORDER);
		GridData spinnerLayoutData = new GridData();
		spinnerLayoutData.horizontalAlignment = SWT.FILL;
		spinnerLayoutData.grabExcessHorizontalSpace = true;
		spinnerLayoutData.verticalAlignment = GridData.CENTER;
		_spinnerPar[intSpinner].setLayoutData(spinnerLayoutData);

		// Einheit
		Composite einheitComposite = new Composite(table, SWT.NONE);
		einheitComposite.setBackground(table.getBackground());
		einheitComposite.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData einheitLayoutData = new GridData();
		einheitLayoutData.horizontalAlignment = GridData.CENTER;
		einheitLayoutData.grabExcessHorizontalSpace = true;
		einheitLayoutData.verticalAlignment = GridData.CENTER;
		einheitLayoutData.grabExcessVerticalSpace = true;
		einheitComposite.setLayoutData(einheitLayoutData);
		einheitComposite.setLayout(new GridLayout());
		Label einheitLabel = new Label(einheitComposite, SWT.NONE);
		switch (einheit) {
		case PKWEH:
			// Example: PkwE/h spinners span 0 to 100000000, with arrow steps of 1000 and page
			// steps of 10000; updateData later hands each spinner to
			// SpinnerAddOns.setSpinnerMinMax when a result has data.
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(100000000);
			_spinnerPar[intSpinner].setIncrement(1000);
			_spinnerPar[intSpinner].setPageIncrement(10000);
			einheitLabel.setText("PkwE/h"); //$NON-NLS-$
			break;
		case KMH:
			// Min und Max setzen
			_spinnerPar[intSpinner].setMinimum(0);
			// Speeds keep SWT's default increments of 1 and 10 within 0 to 254.
			_spinnerPar[intSpinner].setMaximum(254);
			einheitLabel.setText("km/h"); //$NON-NLS-$
			break;
		case FZKM:
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(10000);
			_spinnerPar[intSpinner].setIncrement(50);
			_spinnerPar[intSpinner].setPageIncrement(100);
			einheitLabel.setText("Fz/km"); //$NON-NLS-$
			break;
		}
		// Tooltip immer erzeugen
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);

		// The model holds only the composites; the spinner stays reachable through _spinnerPar.
		return new TableModel(bezeichnungComposite, attributComposite,
				einheitComposite);
	}

	public TableViewer getTvParameter() {
		return _tvParameter;
	}

	/**
	 * Valid indices run from 0 to getAnzahlItems() - 1, and getItemName with the same index gives
	 * the spinner's item.
	 */
	public org.eclipse.swt.widgets.Spinner getSpinner(final int index) {
		return _spinnerPar[index];
	}

	public java.lang.String getItemName(final int index) {
		return _parItemSpin[index];
	}

	public int getAnzahlItems() {
		return _parItemSpin.length;
	}

	@Override
	public void dispose() {
		try {
			// Disposing each cell composite also disposes the label or spinner inside it.
			for (TableModel tm : _input) {
				tm.getEinheit().dispose();
				tm.getAttribut().dispose();
				tm.getBezeichnung().dispose();
			}
		} catch (Exception e) {
			// Any failure, including a null _input if construction stopped early, is only printed,
			// so super.dispose() still runs.
			e.printStackTrace();
		}
		super.dispose();
	}

}
