/*
 * Shows four congestion parameters as a three-column JFace table (name, value spinner, unit) and
 * fills the spinners from a data record. The constructor builds the layout. Then createModel
 * creates one label composite, spinner composite and unit composite per item, and the content
 * provider registers itself as an observer on each model element. MyCellLabelProvider places those
 * composites into cells through TableEditors on every refresh. update replaces the result and data
 * and re-reads each spinner by the item name at the same index in _parItemSpin, an index order
 * that the spinner array and the model array share.
 */
package de.aldenor.buv.plugin.ursacheneinheit.stau;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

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

public class CompositeParameterStauGeschwindigkeitProFahrstreifen extends Composite {
	private static final boolean _isDebug = false;

	/**
	 * Item names in the order that fixes each spinner index: updateData reads item i into spinner
	 * i, and createModel assigns the units by the same positions.
	 */
	private static final String[] _parItemSpin={
		"VStauEin",
		"VStauAus",
		"VDiffStau",
		"QKfzStau"
	};
	/**
	 * Selects the spinner range and the unit label text in createModelElement.
	 */
	private enum Einheit{KMH,FZH}
	private ResultData _result;
	private Data _data;

	private Composite _composite;
	private Group _groupParameter = null;
	private Composite _compositeTabelle = null;
	private Composite _composite3 = null;

	private TableViewer _tvParameter;
	private Spinner[] _spinnerPar;
	private TableModel[] _input;

	/**
	 * Stores result and data before initialize, because initialize ends with updateData, which
	 * reads both.
	 */
	CompositeParameterStauGeschwindigkeitProFahrstreifen(Composite parent, int style, ResultData result, Data data) {
		super(parent, style);

		_result=result;
		_data=data;

		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridData gridData9 = new GridData();
		gridData9.horizontalAlignment = GridData.FILL;
		gridData9.grabExcessHorizontalSpace = true;
		gridData9.grabExcessVerticalSpace = true;
		gridData9.heightHint = SWT.DEFAULT;
		gridData9.widthHint = SWT.DEFAULT;
		gridData9.horizontalIndent = 0;
		gridData9.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData9);

		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = GridData.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData);
		_composite.setLayout(gridLayout);

		// Must run before createModel, since it creates _tvParameter, whose table becomes the
		// parent of every cell composite.
		createGroupParameter();

		Table table=_tvParameter.getTable();
		// Also creates _spinnerPar, which updateData needs, so this has to come before the first
		// data update. setInput follows so that the content provider receives the complete array
		// and can observe each element.
		_input=createModel(table);
		_tvParameter.setInput(_input);
		
		// Aktualisiere Daten
		updateData();
	}


	/**
	 * When the result is null or has no data, values are not re-read; the spinners keep their last
	 * values while the table still refreshes.
	 */
	public void update(ResultData result, Data data){
		_result=result;
		_data=data;
		updateData();
	}


	private void updateData(){
		// The check is made on _result, but the values come from _data, which the caller passes
		// separately.
		if (_result != null && _result.hasData()){
			Data data;
			data=_data;

			for (int i=0;i<_parItemSpin.length;i++){
				updateSpinner(data,_parItemSpin[i],_spinnerPar[i]);
			}
		}
		getTvParameter().refresh();
		layout(true);
	}


	/**
	 * Every item is read as an integer, including the speeds.
	 */
	private void updateSpinner(Data data, String item, Spinner spin) {
		updateSpinnerInt(data,item,spin);
	}


	/**
	 * Scales a decimal to hundredths and truncates toward zero, for example 1.237 becomes 123.7
	 * and then 123.
	 */
	private void updateSpinnerFloat(Data data, String item, Spinner spin) {
		float value;

		value=data.getScaledValue(item).floatValue();
		value*=100;
		int intValue=(int) value;

		spin.setSelection(intValue);
	}


	/**
	 * Reads the item's text form and parses it as an integer. A null record yields 0, and text
	 * that does not parse, for example "12,5", also yields 0 instead of throwing.
	 * Spinner.setSelection clamps the value to the range set in createModelElement, so 300 on a
	 * km/h row shows as 254.
	 */
	private void updateSpinnerInt(Data data, String item, Spinner spin) {
		String text;
		int value;
		if (data != null){
			text=data.getItem(item).asTextValue().getValueText();
		}
		else{
			text="0";
		}

		try {
			value=new Integer(text);
		}
		catch (Exception e){
			value=0;
		}

		spin.setSelection(value);
	}


	/**
	 * The group uses a vertical FillLayout so that its single table composite takes all of its
	 * space; erzeugeTabelle then builds the viewer inside _compositeTabelle.
	 */
	private void createGroupParameter() {
		FillLayout fillLayout2 = new FillLayout();
		fillLayout2.type = org.eclipse.swt.SWT.VERTICAL;
		GridData gridData7 = new GridData();
		gridData7.horizontalAlignment = GridData.FILL;
		gridData7.grabExcessHorizontalSpace = true;
		gridData7.grabExcessVerticalSpace = true;
		gridData7.verticalAlignment = GridData.FILL;
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(fillLayout2);
		_groupParameter.setLayoutData(gridData7);
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.makeColumnsEqualWidth = false;
		gridLayout2.numColumns = 1;
		gridLayout2.marginHeight = 5;
		gridLayout2.marginWidth = 5;
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout2);
		erzeugeTabelle();
	}


	private void erzeugeTabelle() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = org.eclipse.swt.SWT.HORIZONTAL;
		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(fillLayout);
		_composite3.setLayoutData(gridData1);
		_tvParameter = new TableViewer(_composite3, SWT.H_SCROLL 
				| SWT.V_SCROLL
				| SWT.HIDE_SELECTION);
		// JFace requires the content provider to be set before setInput, which initialize calls
		// afterwards.
		_tvParameter.setContentProvider(new TableContentProvider());
		TableViewerColumn col;
		// All three columns use the same provider class, which picks the composite by column
		// index, so the column order here has to match its switch: 0 name, 1 spinner, 2 unit.
		col = new TableViewerColumn(_tvParameter, SWT.NONE);
		col.getColumn().setWidth(100);
		col.getColumn().setText("Attribut");
		col.setLabelProvider(new MyCellLabelProvider());

		col = new TableViewerColumn(_tvParameter, SWT.NONE);
		col.getColumn().setWidth(100);
		col.getColumn().setText("Wert");
		col.setLabelProvider(new MyCellLabelProvider());

		col = new TableViewerColumn(_tvParameter, SWT.NONE);
		col.getColumn().setWidth(100);
		col.getColumn().setText("Einheit");
		col.setLabelProvider(new MyCellLabelProvider());

		// Fixes every row at 29 pixels, giving the bordered spinner inside its GridLayout
		// composite enough height in the row.
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			@Override
			public void handleEvent(Event event) {
				event.height = 29;
			}
		});
		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}


	/**
	 * Fills the arrays by the fixed positions 0 to 3. An item added to _parItemSpin therefore also
	 * needs a line here, or its element and spinner stay null.
	 */
	private TableModel[] createModel(Table table){
		TableModel[] elements= new TableModel[_parItemSpin.length];
		_spinnerPar=new Spinner[_parItemSpin.length];

		elements[ 0 ]=createModelElement(table, 0, _parItemSpin[ 0 ], Einheit.KMH);
		elements[ 1 ]=createModelElement(table, 1, _parItemSpin[ 1 ], Einheit.KMH);
		elements[ 2 ]=createModelElement(table, 2, _parItemSpin[ 2 ], Einheit.KMH);
		elements[ 3 ]=createModelElement(table, 3, _parItemSpin[ 3 ], Einheit.FZH);

		return elements;
	}


	/**
	 * Builds the three cell composites as children of the table itself rather than of a row,
	 * because a TableEditor later positions them over the cells. The new spinner goes into the
	 * spinnerIndex slot of _spinnerPar.
	 */
	private TableModel createModelElement(Table table, int spinnerIndex, String item, Einheit einheit){

		Composite compLabel=new Composite(table, SWT.NONE);
		compLabel.setBackground(table.getBackground());
		compLabel.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gdLabel = new GridData();
		gdLabel.horizontalAlignment = GridData.CENTER;
		gdLabel.grabExcessHorizontalSpace = true;
		gdLabel.verticalAlignment = GridData.CENTER;
		gdLabel.grabExcessVerticalSpace = true;
		compLabel.setLayoutData(gdLabel);
		compLabel.setLayout(new GridLayout());
		Label label=new Label(compLabel, SWT.NONE);
		label.setText( item );

		Composite compSpinner=new Composite(table, SWT.NONE);
		compSpinner.setBackground(table.getBackground());
		compSpinner.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gdSpinnerComposite= new GridData();
		gdSpinnerComposite.horizontalAlignment = GridData.CENTER;
		gdSpinnerComposite.grabExcessHorizontalSpace = true;
		gdSpinnerComposite.grabExcessVerticalSpace = true;
		gdSpinnerComposite.verticalAlignment = GridData.END;
		compSpinner.setLayoutData(gdSpinnerComposite);
		compSpinner.setLayout(new GridLayout());

		_spinnerPar[spinnerIndex]=new Spinner(compSpinner, SWT.BORDER);
		GridData gdSpinner=new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		_spinnerPar[spinnerIndex].setLayoutData( gdSpinner );

		Composite compUnit=new Composite(table, SWT.NONE);
		compUnit.setBackground(table.getBackground());
		compUnit.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gdUnit = new GridData();
		gdUnit.horizontalAlignment = GridData.CENTER;
		gdUnit.grabExcessHorizontalSpace = true;
		gdUnit.verticalAlignment = GridData.CENTER;
		gdUnit.grabExcessVerticalSpace = true;
		compUnit.setLayoutData(gdUnit);
		compUnit.setLayout(new GridLayout());
		Label unitLabel=new Label(compUnit, SWT.NONE);

		// km/h rows allow 0 to 254 with the default step. The FZ/h row allows 0 to 100000000 and
		// steps by 100, so one arrow click changes 1500 to 1600.
		switch (einheit){
		case KMH:
			_spinnerPar[spinnerIndex].setMinimum(0);
			_spinnerPar[spinnerIndex].setMaximum(254);
			unitLabel.setText( "km/h" );
			break;
		case FZH:
			_spinnerPar[spinnerIndex].setMinimum(0);
			_spinnerPar[spinnerIndex].setMaximum(100000000);
			_spinnerPar[spinnerIndex].setIncrement(100);
			unitLabel.setText( "FZ/h" );
			break;
		}

		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[spinnerIndex],null);

		// The argument order maps to getBezeichnung, getAttribut and getEinheit, which are columns
		// 0, 1 and 2.
		return new TableModel(compLabel, compSpinner, compUnit);
	}


	/**
	 * Observes every model element; any notification refreshes the whole viewer, which runs
	 * MyCellLabelProvider again for each cell.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {
		private TableViewer tableViewer;

		@Override
		public Object[] getElements( Object inputElement )
		{
			// The input array is returned as it is, so the rows follow the _parItemSpin order.
			return (TableModel[]) inputElement;
		}

		@Override
		public void dispose()
		{}

		@Override
		public void inputChanged( Viewer viewer, Object oldInput, Object newInput )
		{
			// Keeps the viewer for update. Moving the observer from the old elements to the new
			// ones stops a replaced array from triggering refreshes.
			tableViewer=(TableViewer) viewer;

			if (oldInput != null){
				TableModel[] tms=(TableModel[]) oldInput;
				if (tms != null){
					for (TableModel tm : tms){
						if (tm != null){
							tm.deleteObserver(this);
						}
					}
				}
			}

			if (newInput != null){
				TableModel[] tms=(TableModel[]) newInput;
				if (tms != null){
					for (TableModel tm : tms){
						if (tm != null){
							tm.addObserver(this);
						}
					}
				}
			}
		}

		@Override
		public void update( Observable observable, Object arg )
		{
			if (tableViewer != null){
				tableViewer.refresh();
			}
		}
	}


	/**
	 * Places the model's composite for the column into the cell. Any editor stored under "EDITOR"
	 * plus the column index is disposed first, so repeated refreshes do not stack editors.
	 */
	private class MyCellLabelProvider extends CellLabelProvider{

		@Override
		public void update( ViewerCell cell )
		{
			// Only the TableEditor from a previous refresh of this cell is disposed; the model's
			// composite is kept and attached again below.
			TableItem item=(TableItem) cell.getItem();
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null){
				TableEditor t_editor=(TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
				t_editor.dispose();
			}

			int columnIndex=cell.getColumnIndex();
			TableModel model=(TableModel) item.getData();
			Composite comp=null;

			switch (columnIndex){
			case 0:
				comp=model.getBezeichnung();
				break;
			case 1:
				comp=model.getAttribut();
				break;
			case 2:
				comp=model.getEinheit();
				break;
			}

			TableEditor editor=new TableEditor(item.getParent());
			editor.grabHorizontal=true;
			editor.setEditor(comp, item, columnIndex);
			// Stored per column so that the next update of the same cell finds this editor and
			// disposes it.
			item.setData("EDITOR" + columnIndex, editor);
		}

	}


	public TableViewer getTvParameter() {
		return _tvParameter;
	}


	/**
	 * Valid indices run from 0 to getAnzahlItems()-1, and the same index in getItemName names the
	 * spinner's item.
	 */
	public Spinner getSpinner(int index) {
		return _spinnerPar[index];
	}


	public String getItemName(int index) {
		return _parItemSpin[index];
	}


	public int getAnzahlItems() {
		return _parItemSpin.length;
	}


	/**
	 * Disposes the model composites explicitly before super.dispose. The catch lets super.dispose
	 * still run if disposing them fails.
	 */
	@Override
	public void dispose(){
		try{
			for (TableModel tm:_input){
				tm.getEinheit().dispose();
				tm.getAttribut().dispose();
				tm.getBezeichnung().dispose();
			}
		}
		catch (Exception e){
			e.printStackTrace();
		}
		super.dispose(); 
	}
}
