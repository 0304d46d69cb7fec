/*
 * Builds an SWT panel that shows the parameter values of one ResultData in a three-column table
 * ("Attribut", "Wert", "Einheit"), where the cells hold live widgets rather than text.
 * Construction nests the composites, creates the TableViewer, builds one TableModel row per
 * spinner item and per duration item, and then fills the widgets from the Data in updateData.
 * Calling update(result, data) later refills the same widgets. MyCellLabelProvider puts each row's
 * composites into the cells through TableEditors, and TableContentProvider observes the row models
 * and refreshes the viewer when they fire. Callers read edited values back through the index-based
 * accessors.
 */
package de.aldenor.buv.plugin.ursacheneinheit.langsamefahrzeuge;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;

import java.util.Date;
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

import zeitdauer.MyCompositeZeitDauer;

public class CompositeParameterAlgorithmus extends Composite {

	private static final boolean 
		_isDebug=false;

	/**
	 * Data item names shown as spinner rows; position j matches _spinnerPar[j], and the name is
	 * also the row label.
	 */
	final private static String[] _parItemSpin={ 
		"VMaxEin" 
	};
	/**
	 * Data item names shown as duration rows; position j matches _zeitDauerPar[j].
	 */
	final private static String[] _parItemZeitDauer={
		"Intervall"	
	};

	/**
	 * Values are written only when this result is non-null and has data; its attribute group
	 * supplies the spinner limits.
	 */
	private ResultData _result;
	private Data _data;

	private Composite _composite;
	private Group _groupParameter;
	private Composite _compositeTabelle = null;
	private Composite _composite3 = null;

	private TableViewer _tvParameter;

	/**
	 * Created in createModel with the same lengths as the two name arrays.
	 */
	private Spinner [] _spinnerPar;
	private MyCompositeZeitDauer [] _zeitDauerPar;

	/**
	 * initialize runs at once, so result and data must belong together; data is read only if
	 * result has data.
	 */
	CompositeParameterAlgorithmus(Composite parent, int style,
			ResultData result, Data data)
	{
		super(parent, style);
		this._result=result;
		this._data=data;
		initialize();
	}

	/**
	 * Order matters: createGroupParameter creates _tvParameter, createModel then creates the
	 * spinner and duration arrays, and only after that can updateData write into them.
	 */
	private void initialize()
	{
		GridData gridData1 = new org.eclipse.swt.layout.GridData();
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		setLayout(new GridLayout(1,false));
		setLayoutData(gridData1);

		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		GridData gridData2 = new org.eclipse.swt.layout.GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData2);
		_composite.setLayout(gridLayout);

		createGroupParameter();
		Table table = _tvParameter.getTable();
		TableModel[] input = createModel(table);
		_tvParameter.setInput(input);

		updateData();
	}

	/**
	 * Replaces result and data and refills the existing widgets; no rows or widgets are rebuilt.
	 */
	public void update(ResultData result,Data data){
		_result=result;
		_data=data;
		updateData();
	}

	/**
	 * Durations are set from the item time values in milliseconds; spinners first get limits and
	 * tooltip through SpinnerAddOns and then their value. Refresh and layout run even when there
	 * is no data.
	 */
	private void updateData(){
		if(_result!=null && _result.hasData()){

			for(int j=0;j<_parItemZeitDauer.length;j++){
				MyCompositeZeitDauer czd=_zeitDauerPar[j];
				long dauer=_data.getTimeValue(_parItemZeitDauer[j]).getMillis();
				czd.setZeitDauerInBezugAufAnfangsZeitpunkt(dauer);
			}
			
			AttributeGroup attG=_result.getDataDescription().getAttributeGroup();
			Data itemPar=_data;
			for(int j=0;j<_parItemSpin.length;j++){
				SpinnerAddOns.setSpinnerMinMax(attG, new String[]{}, _parItemSpin[j], _spinnerPar[j]);
				SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j],null);
				updateSpinner(itemPar,_parItemSpin[j],_spinnerPar[j]);
			}
		}
		getTvParameter().refresh();
		this.layout(true);
	}

	/**
	 * The item is read as text and parsed as an int; for example, "80" selects 80, while any text
	 * that does not parse falls back to 0.
	 */
	private void updateSpinner(Data itemPar,String item,Spinner spin){
		String t0=itemPar.getItem(item).asTextValue().getValueText();
		int i0;
		try{
			i0=(new java.lang.Integer(t0)).intValue();
		}catch (Exception e){
			i0=0;
		}
		spin.setSelection(i0);
	}

	/**
	 * Puts a "Parameter" group with a vertical fill layout into _composite and the table's host
	 * composite inside it.
	 */
	private void createGroupParameter(){
		FillLayout fillLayout2 = new FillLayout();
		fillLayout2.type = org.eclipse.swt.SWT.VERTICAL;
		GridData gridData2 = new org.eclipse.swt.layout.GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		_groupParameter = new org.eclipse.swt.widgets.Group(_composite, SWT.NONE);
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

		GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = org.eclipse.swt.SWT.HORIZONTAL;

		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(fillLayout);
		_composite3.setLayoutData(gridData);

		// The content provider expects a TableModel[] as input, which initialize supplies.
		_tvParameter = new TableViewer(_composite3, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		_tvParameter.setContentProvider(new TableContentProvider());

		// Column order 0, 1, 2 must match the switch in MyCellLabelProvider.
		TableViewerColumn tvcStatistik_0 = new TableViewerColumn(_tvParameter, SWT.NULL);
		tvcStatistik_0.getColumn().setWidth(150);
		tvcStatistik_0.getColumn().setText("Attribut");
		tvcStatistik_0.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn tvcStatistik_1 = new TableViewerColumn(_tvParameter, SWT.NULL);
		tvcStatistik_1.getColumn().setWidth(200);
		tvcStatistik_1.getColumn().setText("Wert");
		tvcStatistik_1.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn tvcStatistik_2 = new TableViewerColumn(_tvParameter, SWT.NULL);
		tvcStatistik_2.getColumn().setWidth(100);
		tvcStatistik_2.getColumn().setText("Einheit");
		tvcStatistik_2.setLabelProvider(new MyCellLabelProvider());

		// Gives every row a fixed height of 29 pixels; the widgets placed into the cells by the
		// TableEditors get that row height.
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener(){
			public void handleEvent(Event event) {
				event.height = 29;
			}
		});
		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}

	/**
	 * Spinner rows take indices from 0 and duration rows follow them; with one name in each array,
	 * elements has length 2, with row 0 "VMaxEin" and row 1 "Intervall". Rows are built for index
	 * 0 of each array only.
	 */
	private TableModel[] createModel(Table table) {

		int cntSpinner=0;
		_spinnerPar=new Spinner[_parItemSpin.length];

		int cntItem=0;
		int cntItemSpinner=cntItem;
		cntItem+=_parItemSpin.length;
		int cntItemZeitDauer=cntItem;
		cntItem+=_parItemZeitDauer.length;

		TableModel[] elements = new TableModel[cntItem];

		// _spinnerPar was created just above because createModelElement writes into it; likewise,
		// _zeitDauerPar is created before createZeitDauerElement.
		elements[cntItemSpinner]=createModelElement(table,cntSpinner,_parItemSpin[0],Einheit.KMH);

		_zeitDauerPar=new MyCompositeZeitDauer[_parItemZeitDauer.length];
		elements[cntItemZeitDauer]=createZeitDauerElement(table,0,_parItemZeitDauer[0]);

		return elements;
	}

	private TableModel createModelElement(Table table,int intSpinner,String item,Einheit einheit){

		// The cell composites are children of the table because a TableEditor control must have
		// the table as its parent; copying the background with INHERIT_DEFAULT lets the labels and
		// spinner match the table.
		Composite comp0 = new Composite(table,SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd0 = new GridData();
		gd0.horizontalAlignment=GridData.CENTER;
		gd0.grabExcessHorizontalSpace=true;
		gd0.verticalAlignment=GridData.CENTER;
		gd0.grabExcessVerticalSpace=true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		Label label=new Label(comp0,SWT.NULL);
		label.setText(item);

		Composite comp1 = new Composite(table,SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd1 = new GridData();
		gd1.horizontalAlignment=GridData.CENTER;
		gd1.grabExcessHorizontalSpace=true;
		gd1.grabExcessVerticalSpace=true;
		gd1.verticalAlignment=GridData.END;
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		_spinnerPar[intSpinner]=new Spinner(comp1,SWT.BORDER);
		GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment=GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace=true;
		gdSpinner.verticalAlignment=GridData.CENTER;
		_spinnerPar[intSpinner].setLayoutData(gdSpinner);

		Composite comp2 = new Composite(table,SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd2 = new GridData();
		gd2.horizontalAlignment=GridData.CENTER;
		gd2.grabExcessHorizontalSpace=true;
		gd2.verticalAlignment=GridData.CENTER;
		gd2.grabExcessVerticalSpace=true;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		Label label2=new Label(comp2,SWT.NULL);

		// KMH gives the spinner a range of 0 to 254 (0xfe) and the unit label "km/h"; any other
		// unit leaves both untouched.
		switch(einheit){
		case KMH:
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(0xfe);
			label2.setText("km/h");
			break;
		}

		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner],null);

		return new TableModel(comp0,comp1,comp2);
	}

	/**
	 * The duration widget itself is the value cell, so it is created with the table as parent;
	 * index selects its slot in _zeitDauerPar.
	 */
	private TableModel createZeitDauerElement(Table table,int index, String item){

		Composite comp0 = new Composite(table,SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd0 = new GridData();
		gd0.horizontalAlignment=GridData.CENTER;
		gd0.grabExcessHorizontalSpace=true;
		gd0.verticalAlignment=GridData.CENTER;
		gd0.grabExcessVerticalSpace=true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		Label label=new Label(comp0,SWT.NULL);
		label.setText(item);

		GridData gd1 = new GridData();
		gd1.horizontalAlignment=GridData.CENTER;
		gd1.grabExcessHorizontalSpace=true;
		gd1.grabExcessVerticalSpace=true;
		gd1.verticalAlignment=GridData.END;

		// The widget starts from the current time and is given the flag true.
		MyCompositeZeitDauer czd=new MyCompositeZeitDauer(table,SWT.NONE,(new Date()).getTime(),true);
		czd.setBackground(table.getBackground());
		_zeitDauerPar[index]=czd;
		// Die Spalte "Wert" wird so breit, dass alle Felder der Zeitdauer zu sehen sind.
		table.getColumn(1).setWidth(Math.max(table.getColumn(1).getWidth(), czd.computeSize(SWT.DEFAULT, SWT.DEFAULT).x));

		Composite comp2 = new Composite(table,SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		GridData gd2 = new GridData();
		gd2.horizontalAlignment=GridData.CENTER;
		gd2.grabExcessHorizontalSpace=true;
		gd2.verticalAlignment=GridData.CENTER;
		gd2.grabExcessVerticalSpace=true;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		Label label2=new Label(comp2,SWT.NULL);
		// Duration rows show no unit.
		label2.setText("");

		return new TableModel(comp0,czd,comp2);
	}

	private class MyCellLabelProvider extends CellLabelProvider {
		public MyCellLabelProvider() {
			super();
		}

		// Places the composite of the model that belongs to the column into the cell.
		public void update(ViewerCell cell) {
			// Each cell keeps its TableEditor on the item under "EDITOR" plus the column index.
			// Disposing the old editor before making a new one on each refresh stops editors
			// piling up, and since TableEditor.dispose leaves its control alive, the same
			// composite can be attached again.
			TableItem item = (TableItem) cell.getItem();
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				TableEditor editor = (TableEditor) item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}
			int cnt = cell.getColumnIndex();
			TableModel model = (TableModel) item.getData();
			Composite comp = null;
			// A column index outside 0 to 2 would leave comp null.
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
			// grabHorizontal stretches the composite to the full column width.
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
			item.setData("EDITOR" + cnt, editor);
		}
	}

	/**
	 * Input must be a TableModel[]; getElements returns it unchanged.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {
		private TableViewer tableViewer;

		public Object[] getElements(Object inputElement) {
			return (TableModel[]) inputElement;
		}

		public void dispose() {
		}

		/**
		 * Moves the observer registration from the old rows to the new rows, so a fireEvent on any
		 * current row refreshes this viewer.
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			tableViewer = (TableViewer) viewer;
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

		/**
		 * Refreshes only after inputChanged has stored the viewer.
		 */
		public void update(Observable arg0, Object arg1) {
			if (tableViewer != null)
				tableViewer.refresh();
		}
	}

	/**
	 * Units for spinner rows; createModelElement handles only KMH.
	 */
	private static enum Einheit{
			KMH		
	}

	
	public TableViewer getTvParameter(){
		return _tvParameter;
	}
	/**
	 * index runs from 0 to getAnzahlItemsSpinner() minus 1; other values throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public Spinner getSpinner(int index){
		return _spinnerPar[index];
	}
	public MyCompositeZeitDauer getZeitDauer(int index){
		return _zeitDauerPar[index];
	}
	public String getItemNameSpinner(int index){
		return _parItemSpin[index];
	}
	public String getItemNameZeitDauer(int index){
		return _parItemZeitDauer[index];
	}
	/**
	 * Count to loop over with getSpinner and getItemNameSpinner; it equals the number of spinner
	 * rows.
	 */
	public int getAnzahlItemsSpinner(){
		return _parItemSpin.length;
	}
	/**
	 * Count to loop over with getZeitDauer and getItemNameZeitDauer.
	 */
	public int getAnzahlItemsZeitDauer(){
		return _parItemZeitDauer.length;
	}

}
