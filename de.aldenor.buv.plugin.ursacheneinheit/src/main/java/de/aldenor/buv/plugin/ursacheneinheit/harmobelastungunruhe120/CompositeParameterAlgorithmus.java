/*
 * Builds an SWT panel with a three-column JFace table that has one row per parameter item: the
 * item name, a spinner and a unit label. The constructor and update() store a ResultData and Data
 * pair. updateData() then copies each item's text value from the Data into the spinner at the same
 * index. Each row is a TableModel built from three composites that are children of the table. On
 * every refresh, MyCellLabelProvider pins these composites over the cells with TableEditors.
 * TableContentProvider refreshes the viewer whenever a model notifies its observers, and dispose()
 * disposes the row composites explicitly.
 */
package de.aldenor.buv.plugin.ursacheneinheit.harmobelastungunruhe120;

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

public class CompositeParameterAlgorithmus extends Composite {

	private static final boolean _isDebug = false;
	/**
	 * Item names in row order. Index j here matches _spinnerPar[j] and the hardcoded indices 0 to
	 * 5 in createModel, so entries must be changed in both places together.
	 */
	private static final String[] _parItemSpin =  {"QBEin",          "QBAus",          "SuMax", "SuMin", "quMax", "quMin"  };
	
	private ResultData _result;
	private Data _data;
	
	private Composite _composite;
	private Group _groupParameter;
	private Composite _compositeTabelle = null; 
	private Composite _composite3 = null;  
	private TableViewer _tvParameter;
	
	/**
	 * One spinner per item, filled by createModel. It is null until initialize() has run
	 * createModel.
	 */
	private Spinner[] _spinnerPar;

	/**
	 * Viewer input, kept so that dispose() can reach the row composites.
	 */
	private TableModel[] _input;
	
	
	/**
	 * Fields are assigned before initialize() because its final updateData() call reads them.
	 */
	CompositeParameterAlgorithmus(Composite parent, int style, ResultData result, Data data) {
		super(parent, style);
		_result = result;
		_data   = data;
		
		initialize();
	}

	
	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout(1,false));
		this.setLayoutData(gridData1);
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
			
		
		// Order matters here. createGroupParameter creates _tvParameter, createModel needs its
		// table and fills _spinnerPar, and setInput registers the content provider as observer of
		// each model. Only then can updateData index the spinners.
		createGroupParameter();
		Table table = _tvParameter.getTable();
		_input = createModel(table);
		_tvParameter.setInput(_input);

		updateData();
	}

	/**
	 * Replaces the displayed record and reloads all spinners. A null result, or one without data,
	 * leaves the spinners unchanged but still refreshes and re-lays out the table.
	 */
	public void update(ResultData result, Data data) {
		_result = result;
		_data   = data;
		updateData();
	}

	private void updateData() {
		// Values are read from _data, not from _result, so _data must be non-null whenever _result
		// has data.
		if(_result != null && _result.hasData()){
			AttributeGroup attG = _result.getDataDescription().getAttributeGroup();

			Data itemPar = _data;
			for(int j = 0; j < _parItemSpin.length; j++){
				// Calls SpinnerAddOns with the attribute group, the fixed path element
				// "1Fahrstreifen" and the item name, then sets the selection from the data.
				SpinnerAddOns.setSpinnerMinMax(attG, new String[]{"1Fahrstreifen"}, _parItemSpin[j], _spinnerPar[j]);
				SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);
				updateSpinner(itemPar, _parItemSpin[j], _spinnerPar[j]);
			}
		}
		getTvParameter().refresh();
		this.layout(true);


	}

	/**
	 * Parses the item's text value as a decimal integer. Any text that does not parse, such as
	 * "12,5", selects 0.
	 */
	private void updateSpinner(Data itemPar, String item, Spinner spin) {
		String t0 = itemPar.getItem(item).asTextValue().getValueText();
		int i0; 
		try{
			i0 = (new Integer(t0)).intValue();
		}
		catch(Exception e){
			i0 = 0;
		}
		// Spinner.setSelection adjusts out-of-range values to the spinner's current limits. For
		// example, 300 on a km/h spinner with the range from createModelElement shows 254.
		spin.setSelection(i0);
	}

	private void createGroupParameter() {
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

	private void erzeugeTabelle() {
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
		_tvParameter = new TableViewer(_composite3, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvParameter.setContentProvider(new TableContentProvider());
		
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
		
		// Fixes every row at 29 pixels so the row composites, one of which holds a bordered
		// spinner, have room. SWT.MeasureItem is sent whenever the table measures an item.
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			@Override
			public void handleEvent(Event event) {
				event.height = 29;
			}
		});
		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	
	}
	
	private TableModel[] createModel(Table table) {
		// Both arrays are sized from _parItemSpin, but exactly six rows are filled by index, so
		// the name array must hold at least six entries.
		TableModel[] elements = new TableModel[_parItemSpin.length];
		_spinnerPar = new Spinner[_parItemSpin.length];
		
		// Units per row: the two QB items in PkwE/h, the two Su items in km/h and the two qu items
		// in Fz/min.
		elements[0] = createModelElement(table, 0, _parItemSpin[0], Einheit.PKWEH);  
		elements[1] = createModelElement(table, 1, _parItemSpin[1], Einheit.PKWEH);
		elements[2] = createModelElement(table, 2, _parItemSpin[2], Einheit.KMH);
		elements[3] = createModelElement(table, 3, _parItemSpin[3], Einheit.KMH);
		elements[4] = createModelElement(table, 4, _parItemSpin[4], Einheit.FZMIN);
		elements[5] = createModelElement(table, 5, _parItemSpin[5], Einheit.FZMIN);

		
		return elements;
	}

	/**
	 * Creates three composites as children of the table itself: one for the name label, one for
	 * the spinner and one for the unit label. The spinner is stored in _spinnerPar[intSpinner].
	 * The background is copied from the table and inherited by children so the embedded controls
	 * match the row.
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
		
		Label label2 = new Label(comp2, SWT.NONE);

		// Each unit sets the range and step sizes. For example, row 4 (quMax, FZMIN) gets 0 to
		// 10000, arrow steps of 50 and page steps of 100. KMH rows keep the default increments and
		// stop at 254.
		switch(einheit){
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
		case FZMIN:
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(10000);
			_spinnerPar[intSpinner].setIncrement(50);
			_spinnerPar[intSpinner].setPageIncrement(100);
			label2.setText("Fz/min");
			break;
		default:
		}
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);
		return new TableModel(comp0, comp1, comp2);
	}
	
	
	public TableViewer getTvParameter() {
		return _tvParameter;
	}

	/**
	 * Index follows the same order as getItemName. An index outside 0 to getAnzahlItems()-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Spinner getSpinner(int index) {
		return _spinnerPar[index];
	}
	public String getItemName(int index) {
		return _parItemSpin[index];
	}

	public int  getAnzahlItems() {
		return _parItemSpin.length;
	}
	
	
	
	@Override
	public void dispose() {
		// Disposes each row's three composites before the composite itself. Any exception is
		// printed and does not stop super.dispose().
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
	
	
	/**
	 * Unit choice that drives the spinner range and the unit label text in createModelElement.
	 */
	private enum Einheit {
		PKWEH,
		KMH,
		FZMIN
	}
	
	
	/**
	 * Supplies the TableModel array as rows and observes each model, so any model change refreshes
	 * the whole viewer.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {

		private TableViewer tableViewer;

		@Override
		public Object[] getElements(Object inputElement) {
			return (TableModel[])inputElement;
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// Observers are moved from the old input's models to the new input's models, so
			// replaced models no longer trigger refreshes.
			this.tableViewer = (TableViewer)viewer;
			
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
						tm.addObserver(this);
					}
				}
			}

		}
		
		@Override
		public void update(Observable arg0, Object arg1) {
			// tableViewer is set only by the first inputChanged, so notifications before that are
			// ignored.
			if(tableViewer != null){
				tableViewer.refresh();
			}
		}

	}

	
	/**
	 * Instead of drawing text, places the row's composite for the cell's column over the cell with
	 * a TableEditor.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {
		
		public MyCellLabelProvider() {
		}

		@Override
		public void update(ViewerCell cell) {
			TableItem item = (TableItem) cell.getItem();

			// update runs again on every refresh. The previous editor for this item and column is
			// disposed first so editors do not pile up. Disposing a TableEditor does not dispose
			// its control, so the same composite is placed again.
			if(item.getData("EDITOR" + cell.getColumnIndex()) != null){
				final TableEditor editor = (TableEditor)item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}

			int cnt = cell.getColumnIndex();
			
			TableModel model = (TableModel)item.getData();
			Composite comp = null;
			// Column 0 shows getBezeichnung, column 1 shows getAttribut and column 2 shows
			// getEinheit.
			switch(cnt){
			case 0:	comp = model.getBezeichnung();
					break;
			case 1:	comp = model.getAttribut();
					break;
			case 2:	comp = model.getEinheit();
					break;
			default:

			}
			final TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
			// Stored under a per-column key on the item so the next update of the same cell can
			// find and dispose it.
			item.setData("EDITOR" + cnt, editor);
		}
		
	}

}
