/*
 * Builds an SWT panel that shows nine named parameters in a three-column JFace table: name, value
 * spinner and unit. The values are filled from a data record. Construction builds the group and
 * the table, creates one row model per parameter holding its label, spinner and unit composites,
 * sets the rows as viewer input and then fills the spinners. A later update call swaps in a new
 * result and data pair and fills them again. The label provider places each row's composites into
 * their cells through TableEditor instances kept on the TableItem, and the content provider
 * observes the row models so it can refresh the viewer.
 */
package de.aldenor.buv.plugin.ursacheneinheit.harmogeschwdiff;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

public class CompositeParameterAlgorithmus
	extends Composite{

	private static final boolean _isDebug = false;

	/**
	 * Source of the attribute group that supplies spinner limits; it is read only when it is
	 * non-null and hasData() is true.
	 */
	private ResultData _result;

	/**
	 * Record whose items are read by the names in _parItemSpin to set the spinner selections.
	 */
	private Data _data;

	private Composite _composite = null;

	private Group _groupParameter = null;

	private Composite _compositeTabelle = null;

	private Composite _composite3 = null;

	private TableViewer _tvParameter;

	/**
	 * Indexed in parallel with _parItemSpin; createModel allocates and fills it.
	 */
	private Spinner[] _spinnerPar;

	/**
	 * Row order of the table: index j names row j and spinner j, and is also the label text and
	 * the key used for data lookups.
	 */
	private static final String[] _parItemSpin =
	{
		"k1",
		"k2",
		"QBEin",
		"QBAus",
		"VDeltaEin",
		"VDeltaAus",
		"VMaxEin",
		"VMinEin",
		"VMinAus"
	};

	/**
	 * Row models set as the viewer input; dispose walks them again to free their composites.
	 */
	TableModel[] _input;


	CompositeParameterAlgorithmus(Composite parent, int style, ResultData result, Data data){
		super(parent, style);
		this._result = result;
		this._data = data;
		// _result and _data must be assigned before this call, because initialize ends with
		// updateData.
		initialize();
	}


	private void initialize(){
		GridData gridData1 = new GridData();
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

		// Creates _tvParameter, which the following lines need.
		createGroupParameter();

		Table table = _tvParameter.getTable();
		// createModel also fills _spinnerPar, which updateData reads. setInput then lets the
		// content provider register itself on each row.
		_input = createModel(table);
		_tvParameter.setInput(_input);

		updateData();
	}


	/**
	 * If the new result is null or has no data, the spinners keep their values, but the viewer is
	 * still refreshed and laid out.
	 */
	public void update(ResultData result, Data data){
		this._result = result;
		this._data = data;
		updateData();
	}


	private void updateData(){
		if(_result != null && _result.hasData() ){
			AttributeGroup attG = _result.getDataDescription().getAttributeGroup();
// TODO: Problem: Wie erkenne ich, fuer welche FS was gilt ???
String[] str = { "2Fahrstreifen" };
			Data itemPar = _data;	// Parametersatz ist immer bzgl. 2FS !
			// For each parameter, limits come from the attribute group using the path in str, then
			// the tooltip is reset and the value is read. The limits are set first because SWT
			// clamps a selection to the current minimum and maximum.
			for( int j = 0; j < _parItemSpin.length; ++j ){
				SpinnerAddOns.setSpinnerMinMax(attG, str, _parItemSpin[j], _spinnerPar[j]);
				SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);
				updateSpinner(itemPar, _parItemSpin[j], _spinnerPar[j]);
			}
		}
		// Refresh makes the label provider run again, so each cell's editor is replaced.
		getTvParameter().refresh();

		layout(true);
	}

  private void updateSpinner(final Data itemPar, final String item, final Spinner spin) {
    // A spinner with non-zero digits holds a scaled integer, so its value goes through the float
    // path; all others take the plain integer path.
    if(spin.getDigits() != 0) {
      updateSpinnerFloat(itemPar, item, spin);
    }
    else {
      updateSpinnerInt(itemPar, item, spin);
    }
  }

  private void updateSpinnerFloat(final Data itemPar, final String item, final Spinner spin) {
    // The factor 100 matches two display digits. Example: a scaled value of 0.5 becomes 50, which
    // the spinner shows as 0.50. Digits beyond the second are cut off by the int cast.
    float value = itemPar.getScaledValue(item).floatValue();
    value *= 100.f;  // Spinner speichert Int mit Gewichtung: 100*Value (hier werden Kommastellen unterdrückt)
    int selection = (int) value;
    spin.setSelection(selection);
  }

  private void updateSpinnerInt(final Data itemPar, final String item, final Spinner spin) {
    // The item's text form is parsed. Any parse failure, such as text that is not a whole number,
    // leaves the selection at 0.
    String value = itemPar.getItem(item).asTextValue().getValueText();
    int selection;
    try {
      selection = new Integer(value);
    }
    catch(Exception e) {
      selection = 0;
    }
    spin.setSelection(selection);
  }


	/**
	 * A group titled Parameter with a vertical fill layout holds a grid composite with margins of
	 * 5, and the table is built inside that composite.
	 */
	private void createGroupParameter(){
		FillLayout fillLayout2 = new FillLayout();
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
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout);

		erzeugeTabelle();
	}


	private void erzeugeTabelle(){
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(fillLayout);
		_composite3.setLayoutData(gridData);

		// The viewer sits in a horizontal fill composite so the table takes all of its space.
		_tvParameter =
			new TableViewer(
				_composite3,
				SWT.H_SCROLL
				| SWT.V_SCROLL
				| SWT.HIDE_SELECTION);
		// The provider hands the TableModel array over unchanged, so each array element becomes
		// one row.
		_tvParameter.setContentProvider(new TableContentProvider());

		// All three columns share one label provider class; the column index decides which
		// composite of the row goes into the cell.
		TableViewerColumn column1 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column1.getColumn().setWidth(100);
		column1.getColumn().setText("Attribut");
		column1.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column2 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column2.getColumn().setWidth(100);
		column2.getColumn().setText("Wert");
		column2.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column3 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column3.getColumn().setWidth(100);
		column3.getColumn().setText("Einheit");
		column3.setLabelProvider(new MyCellLabelProvider());

		// feste Zeilenhoehe, damit die Spinner in die Zeilen passen
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener(){
			public void handleEvent(Event event){
				// A fixed height of 29 pixels for each row.
				event.height = 29;
			}
		});
		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}


	/**
	 * The unit kind per index is: 0 and 1 none, 2 and 3 PkwE/h, 4 to 8 km/h. The nine assignments
	 * match the nine names, so a change to _parItemSpin needs matching lines here.
	 */
	private TableModel[] createModel(Table table){
		TableModel[] elements = new TableModel[_parItemSpin.length];
		_spinnerPar = new Spinner[_parItemSpin.length];

		elements[0] = createModelElement(table, 0, _parItemSpin[0], Einheit.KEIN);
		elements[1] = createModelElement(table, 1, _parItemSpin[1], Einheit.KEIN);
		elements[2] = createModelElement(table, 2, _parItemSpin[2], Einheit.PKWEH);
		elements[3] = createModelElement(table, 3, _parItemSpin[3], Einheit.PKWEH);
		elements[4] = createModelElement(table, 4, _parItemSpin[4], Einheit.KMH);
		elements[5] = createModelElement(table, 5, _parItemSpin[5], Einheit.KMH);
		elements[6] = createModelElement(table, 6, _parItemSpin[6], Einheit.KMH);
		elements[7] = createModelElement(table, 7, _parItemSpin[7], Einheit.KMH);
		elements[8] = createModelElement(table, 8, _parItemSpin[8], Einheit.KMH);

		return elements;
	}


	/**
	 * The three composites are children of the table itself, not of any cell, and a TableEditor
	 * positions them later. Copying and inheriting the table background lets them blend into the
	 * row.
	 */
	private TableModel createModelElement(Table table, int intSpinner, String item, Einheit einheit){
		// 1. Bezeichnung: ----------------------------------------------------------------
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

		// 2. Attribut (-> Spinner): ------------------------------------------------------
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

		// Stored at the row's index so that getSpinner and updateData find it under the same
		// position as its name.
		_spinnerPar[intSpinner] = new Spinner(comp1, SWT.BORDER);
		GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		_spinnerPar[intSpinner].setLayoutData(gdSpinner);

		// 3. Einheit: --------------------------------------------------------------------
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
		final Label label2 = new Label(comp2, SWT.NONE);

		// The unit sets the initial range. KEIN gives 0 to 100 with two digits, shown as 0.00 to
		// 1.00. PKWEH gives 0 to 100000000 with steps of 1000 and pages of 10000. KMH gives whole
		// numbers from 0 to 254. updateData later applies setSpinnerMinMax to each spinner when
		// the result has data.
		switch(einheit){
			case KEIN:
				_spinnerPar[intSpinner].setMinimum(0);
				_spinnerPar[intSpinner].setMaximum(100);
				_spinnerPar[intSpinner].setDigits(2);
				label2.setText("");
				break;
			case PKWEH:
				_spinnerPar[intSpinner].setMinimum(0);
				_spinnerPar[intSpinner].setMaximum(100000000);
				_spinnerPar[intSpinner].setIncrement(1000);
				_spinnerPar[intSpinner].setPageIncrement(10000);
				label2.setText("PkwE/h");
				break;
			case KMH:
				_spinnerPar[intSpinner].setMinimum(0);
				_spinnerPar[intSpinner].setMaximum(254);
				label2.setText("km/h");
				break;
			default:
				break;
		}
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);

		// The composites are passed in column order: name, value, unit.
		return new TableModel(comp0, comp1, comp2);
	}


	private enum Einheit{
		KEIN, PKWEH, KMH
	}


	public TableViewer getTvParameter(){
		return _tvParameter;
	}


	/**
	 * Valid indexes run from 0 to getAnzahlItems() minus 1; any other index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Spinner getSpinner(int index){
		return _spinnerPar[index];
	}

	public String getItemName(int index){
		return _parItemSpin[index];
	}

	public int getAnzahlItems(){
		return _parItemSpin.length;
	}


	@Override
	public void dispose(){
		// Each row's unit, value and name composites are disposed. An exception is only printed,
		// and super.dispose still runs afterwards.
		try{
			for(TableModel tm : _input){
				tm.getEinheit().dispose();
				tm.getAttribut().dispose();
				tm.getBezeichnung().dispose();
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		super.dispose();
	}


	private class MyCellLabelProvider
		extends CellLabelProvider{

		public void update(ViewerCell cell){
			TableItem item = (TableItem)cell.getItem();
			// An editor stored under "EDITOR" plus the column index is disposed first, so a refresh
			// does not stack editors on the same cell.
			if(item.getData("EDITOR" + cell.getColumnIndex()) != null){
				TableEditor editor = (TableEditor)item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}
			// Column 0 maps to the name, 1 to the spinner and 2 to the unit; any other index
			// leaves comp null.
			int cnt = cell.getColumnIndex();
			TableModel model = (TableModel)item.getData();
			Composite comp = null;
			switch(cnt){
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
			// grabHorizontal stretches the composite to the column width. The editor is stored on
			// the item so the next update can find it and dispose it.
			TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
			item.setData("EDITOR" + cnt, editor);
		}
	}


	/**
	 * Supplies the rows and observes each row model, so that any notification from a row refreshes
	 * the viewer.
	 */
	private class TableContentProvider
		implements IStructuredContentProvider, Observer{

		private TableViewer tableViewer;


		public Object[] getElements(Object inputElement){
			return (TableModel[])inputElement;
		}


		public void dispose(){
		}


		/**
		 * Keeps the viewer for later refreshes and moves the observer registration from the old
		 * rows to the new ones. Null entries in the new input are skipped.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput){
			tableViewer = (TableViewer)viewer;

			if(oldInput != null){
				TableModel[] tms = (TableModel[])oldInput;
				if(tms != null){
					for(TableModel tm : tms){
						tm.deleteObserver(this);
					}
				}
			}

			if(newInput != null){
				TableModel[] tms = (TableModel[])newInput;
				if(tms != null){
					for(TableModel tm : tms){
						if(tm != null){
							tm.addObserver(this);
						}
					}
				}
			}
		}


		@Override
		public void update(Observable observable, Object arg){
			if(tableViewer != null){
				tableViewer.refresh();
			}

		}
	}
}
