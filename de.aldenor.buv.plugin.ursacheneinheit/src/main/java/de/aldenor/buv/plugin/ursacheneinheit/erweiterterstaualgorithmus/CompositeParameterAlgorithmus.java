/*
 * Builds a "Parameter" group holding a three-column table (Attribut, Wert, Einheit) whose cells
 * show live SWT widgets: two combo rows filled from the given string lists and one spinner row for
 * "dMax". The constructor runs initialize, which builds the group and viewer, creates one
 * TableModel per row holding three composites, sets these models as the viewer input, and then
 * copies values from the current Data into the widgets through updateData. On every refresh,
 * MyCellLabelProvider places each row's stored composites into the table cells with TableEditors.
 * The combo and spinner arrays are filled by createModel and exposed through index getters, so
 * outside code can read the user's settings.
 */
package de.aldenor.buv.plugin.ursacheneinheit.erweiterterstaualgorithmus;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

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


public class CompositeParameterAlgorithmus
extends Composite
{

	private static final boolean _isDebug = false;

	/**
	 * Spinner row names; index i matches _spinnerPar[i] and serves both as label text and as the
	 * attribute item name read from Data.
	 */
	private static final String[] _parItemSpin = {"dMax"};

	/**
	 * Combo row names; index i matches _comboPar[i], where row 0 takes the anzeigeQuerschnitte
	 * list and row 1 the ursachenEinheiten list.
	 */
	private static final String[] _parItemCombo = {"Anzeigequerschnitt", "Ursacheneinheit"};

	/**
	 * Row unit; only METER sets a spinner range and an "m" label, while KEIN leaves the unit cell
	 * empty.
	 */
	private static enum Einheit {KEIN, METER}

	private ResultData _result;
	private Data _data;

	private Composite _composite;

	private Group _groupParameter;

	private Composite _compositeTabelle = null;
	private Composite _composite3 = null;

	private TableViewer _tvParameter;

	/**
	 * Created in createModel, so it is null until initialize has reached that point.
	 */
	private Spinner[] _spinnerPar;

	private Combo[] _comboPar;

	private List<String> _anzeigeQuerschnitte;
	private List<String> _ursachenEinheiten;

	/**
	 * Row models in table order (combo 0, combo 1, spinner 0); dispose also walks this array to
	 * free each row's composites.
	 */
	private de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[] _input;


	/**
	 * Both lists must be non-null because their sizes are read when the combos are filled.
	 */
	CompositeParameterAlgorithmus(Composite parent, int style, ResultData result,
			Data data, List<String> anzeigeQuerschnitte, List<String> ursachenEinheiten)
	{
		super(parent, style);
		_result = result;
		_data = data;
		_anzeigeQuerschnitte = anzeigeQuerschnitte;
		_ursachenEinheiten =  ursachenEinheiten;
		initialize();
	}


	/**
	 * The order is required: createGroupParameter must create _tvParameter before its table is
	 * used, and createModel must fill _comboPar and _spinnerPar before updateData indexes them.
	 */
	private void initialize()
	{
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;

		this.setLayout(new GridLayout(1, false));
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

		createGroupParameter();

		Table table = _tvParameter.getTable();
		_input = createModel(table);
		_tvParameter.setInput(_input);

		updateData();
	}

	/**
	 * Only replaces the stored result and data and reapplies them; no widgets are recreated.
	 */
	public void update(ResultData result, Data data){
		_result = result;
		_data = data;
		updateData();
	}

	/**
	 * Without a result, or with one that has no data, the widgets keep their current values and
	 * only the refresh and layout run.
	 */
	private void updateData() {
		if ((_result != null) && _result.hasData()){

			for (int i=0;i<_parItemCombo.length;++i){
				SystemObject so = _data.getReferenceValue(_parItemCombo[i]).getSystemObject();
				Combo cb = _comboPar[i];
				if (so != null){
					// The referenced object's name is compared against every item, so with
					// duplicates the last match wins; with no match the previous selection stays.
					for (int k=0;k<cb.getItemCount();++k){
						if (Tools.getName(so).equals(cb.getItem(k))){
							cb.select(k);
						}
					}
				}
				else{
					// A null reference falls back to the first combo item.
					cb.select(0);
				}
			}

			AttributeGroup attG = _result.getDataDescription().getAttributeGroup();

			for (int i=0;i<_parItemSpin.length;++i){
				// The range comes from the attribute group and replaces the METER range set in
				// createSpinnerElement.
				SpinnerAddOns.setSpinnerMinMax(attG, new String[]{}, _parItemSpin[i], _spinnerPar[i]);
				SpinnerAddOns.setSpinnerTooltip(_spinnerPar[i], null);
				updateSpinner(_data, _parItemSpin[i], _spinnerPar[i]);
			}
		}

		getTvParameter().refresh();
		layout(true);
	}
	/**
	 * Parses the item's text value as an integer; text that does not parse, such as "12,5", gives
	 * 0, while "2500" gives a selection of 2500.
	 */
	private void updateSpinner(Data itemPar, String item, Spinner spin) {

		String text = itemPar.getItem(item).asTextValue().getValueText();
		int value;
		try {
			value = new Integer(text);
		} catch (Exception e){
			value = 0;
		}
		spin.setSelection(value);
	}



	/**
	 * The group uses a vertical FillLayout and holds _compositeTabelle, which erzeugeTabelle fills
	 * with the table viewer.
	 */
	private void createGroupParameter()
	{
		FillLayout fillLayout2 = new FillLayout();
		fillLayout2.type = org.eclipse.swt.SWT.VERTICAL;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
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


	/**
	 * Each of the three columns gets its own MyCellLabelProvider, and the column index decides
	 * which of the row model's composites is shown.
	 */
	private void erzeugeTabelle()
	{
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
		_tvParameter = new TableViewer(_composite3, SWT.HIDE_SELECTION
				| SWT.V_SCROLL | SWT.H_SCROLL);
		_tvParameter.setContentProvider(new TableContentProvider());

		TableViewerColumn column = new TableViewerColumn(_tvParameter, SWT.NONE);
		column.getColumn().setWidth(100);
		column.getColumn().setText("Attribut");
		column.setLabelProvider(new MyCellLabelProvider());

		column = new TableViewerColumn(_tvParameter, SWT.NONE);
		column.getColumn().setWidth(300);
		column.getColumn().setText("Wert");
		column.setLabelProvider(new MyCellLabelProvider());

		column = new TableViewerColumn(_tvParameter, SWT.NONE);
		column.getColumn().setWidth(100);
		column.getColumn().setText("Einheit");
		column.setLabelProvider(new MyCellLabelProvider());

		// fixed row height so the embedded widgets fit into the rows
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
		    public void handleEvent(Event event) {
		      event.height=29;
		    }
		  });

		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}


	/**
	 * The array is sized from both name arrays, but its slots are filled at fixed indices 0 to 2,
	 * so adding a name needs a matching element here. The widget arrays are created before the
	 * create calls because those calls write into them.
	 */
	private de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[] createModel(Table table){

		de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[] elements = new de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[_parItemSpin.length + _parItemCombo.length];
		_comboPar = new Combo[_parItemCombo.length];
		elements[0] = createComboElement(table, 0, _parItemCombo[0], Einheit.KEIN, _anzeigeQuerschnitte);
		elements[1] = createComboElement(table, 1, _parItemCombo[1], Einheit.KEIN, _ursachenEinheiten);
		_spinnerPar = new Spinner[_parItemSpin.length];
		elements[2] = createSpinnerElement(table, 0, _parItemSpin[0], Einheit.METER);

		return elements;
	}

	/**
	 * Creates the row's three composites directly as children of the table; they are placed into
	 * cells later by MyCellLabelProvider. The combo receives the list items in order and selects
	 * the first, so an empty list leaves it without items.
	 */
	private de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel createComboElement(Table table, int intCombo, String item, Einheit einheit, List<String> anzeigeQuerschnitt)
	{
		GridData gd0 = new GridData(); gd0.horizontalAlignment = GridData.CENTER; gd0.grabExcessHorizontalSpace = true; gd0.verticalAlignment = GridData.CENTER; gd0.grabExcessVerticalSpace = true;
		Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		Label label = new Label(comp0, SWT.NONE);
		label.setText(item);

        GridData gd1 = new GridData(); gd1.horizontalAlignment = GridData.CENTER; gd1.grabExcessHorizontalSpace = true; gd1.grabExcessVerticalSpace = true; gd1.verticalAlignment = GridData.END;
        final GridData gdTableItem = new GridData();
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

		String[] items = new String[anzeigeQuerschnitt.size()];
		for(int i = 0; i < anzeigeQuerschnitt.size(); i++){
			items[i] = anzeigeQuerschnitt.get(i) ;
		}
		_comboPar[intCombo].setItems(items);
		_comboPar[intCombo].select(0);

		GridData gd2 = new GridData(); gd2.horizontalAlignment = GridData.CENTER; gd2.grabExcessHorizontalSpace = true; gd2.verticalAlignment = GridData.CENTER; gd2.grabExcessVerticalSpace = true;
		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		Label label2 = new Label(comp2, SWT.NONE);
		label2.setText("");

		return new de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel(comp0, comp1, comp2);
	}

	/**
	 * Builds the spinner row the same way; METER gives a range of 0 to 100000000, a step of 100
	 * and the label "m", while any other unit keeps the spinner's default range and an empty
	 * label.
	 */
	private de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel createSpinnerElement(Table table, int intSpinner, String item, Einheit einheit)
	{
		GridData gd0 = new GridData(); gd0.horizontalAlignment = GridData.CENTER; gd0.grabExcessHorizontalSpace = true; gd0.verticalAlignment = GridData.CENTER; gd0.grabExcessVerticalSpace = true;
		Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		Label label = new Label(comp0, SWT.NONE);
		label.setText(item);

		GridData gd1 = new GridData(); gd1.horizontalAlignment = GridData.CENTER; gd1.grabExcessHorizontalSpace = true; gd1.grabExcessVerticalSpace = true; gd1.verticalAlignment = GridData.END;
		Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		_spinnerPar[intSpinner] = new Spinner(comp1, SWT.BORDER);
		GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;
		_spinnerPar[intSpinner].setLayoutData(gdSpinner);

		GridData gd2 = new GridData(); gd2.horizontalAlignment = GridData.CENTER; gd2.grabExcessHorizontalSpace = true; gd2.verticalAlignment = GridData.CENTER; gd2.grabExcessVerticalSpace = true;
		Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		Label label2 = new Label(comp2, SWT.NONE);
		switch (einheit)
		{
		case METER:
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(100000000);
			_spinnerPar[intSpinner].setIncrement(100);
			label2.setText("m");
			break;
		default:
			break;
		}

		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);

		return new de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel(comp0, comp1, comp2);
	}


	/**
	 * Index getters: the valid spinner indices run from 0 to getAnzahlSpinnerItems()-1 and the
	 * combo indices from 0 to getAnzahlComboBoxItems()-1, and the name getter with the same index
	 * names the same row.
	 */
	public TableViewer getTvParameter() {return _tvParameter;}


	public Spinner getSpinner(int index) {return _spinnerPar[index];}


    public Combo getComboBox(int index) {return _comboPar[index];}


    public String getItemSpinnerName(int index){return _parItemSpin[index];}


    public String getItemComboBoxName(int index){return _parItemCombo[index];}


    public int getAnzahlSpinnerItems() {return _parItemSpin.length;}


    public int getAnzahlComboBoxItems() {return _parItemCombo.length;}

	/**
	 * Disposes the three composites of every row, and with them the combos and spinners inside; an
	 * exception is printed and super.dispose still runs.
	 */
	@Override
	public void dispose(){
		try{
			for(de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel tm:_input){
				tm.getEinheit().dispose();
				tm.getAttribut().dispose();
				tm.getBezeichnung().dispose();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		super.dispose();
	}

	/**
	 * Runs for each cell on every refresh: it drops the cell's previous TableEditor and attaches a
	 * new one that shows the row's existing composite, so the widgets are reused and only the
	 * editor is replaced.
	 */
	private class MyCellLabelProvider extends CellLabelProvider
	{
		@Override
		public void update(ViewerCell cell) {
			TableItem item = (TableItem) cell.getItem();
			// Any editor stored under "EDITOR" plus the column index on the item is disposed
			// before a new one is created for this cell.
			if(item.getData("EDITOR" + cell.getColumnIndex()) != null){
				TableEditor editor = (TableEditor)item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}
			int cnt = cell.getColumnIndex();
			de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel model = (de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel) item.getData();
			Composite comp = null;
			// Column 0 shows the name label, column 1 the combo or spinner, and column 2 the unit
			// label; any other index leaves comp null.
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
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
			// The editor is stored so that the next update of this cell can dispose it.
			item.setData("EDITOR" + cnt, editor);
		}
	}

	/**
	 * The input must be a TableModel array, which is returned unchanged as the rows. The provider
	 * subscribes to every row model, so any notification from a row refreshes the viewer.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer
	{

		public TableContentProvider()
		{
			super();
		}

		public Object[] getElements(Object inputElement)
		{
			return (de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[])inputElement;
		}

		public void dispose()
		{
		}

		private TableViewer tableViewer;

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
			this.tableViewer = (TableViewer)viewer;
			if(oldInput != null){
				de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[] tms = (de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[])newInput;
				if (tms != null){
					for(de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel tm:tms){
						tm.deleteObserver(this);
					}
				}
			}
			// After subscribing, changes to these row models reach update below.
			if(newInput != null){
				de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[] tms = (de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[])newInput;
				if (tms != null){
					for(de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel tm:tms){
						tm.addObserver(this);
					}
				}
			}
		}

		/**
		 * The refresh happens only after inputChanged has stored the viewer.
		 */
		@Override
		public void update(Observable observable, Object arg)
		{
			if(tableViewer != null){
				tableViewer.refresh();
			}
		}

	}
}
