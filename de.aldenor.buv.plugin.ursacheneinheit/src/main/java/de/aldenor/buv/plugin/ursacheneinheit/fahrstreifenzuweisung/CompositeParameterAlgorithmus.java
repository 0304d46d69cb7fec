/*
 * Builds an SWT panel with a three-column parameter table (name, editable value, unit) and fills
 * its widgets from a data record. initialize creates the table viewer, then createModel builds
 * eight rows, each a TableModel holding three composites, and fills the shared _comboPar and
 * _spinnerPar arrays; only after that can updateData read values into those widgets. The label
 * provider draws no text but docks each row's composites into the cells with TableEditors. Callers
 * push new records through update and read the user's choices back through the index-based
 * getters, whose indices match the name arrays.
 */
package de.aldenor.buv.plugin.ursacheneinheit.fahrstreifenzuweisung;

import de.aldenor.buv.plugin.ursacheneinheit.externetrigger.Richtung;
import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.buv.plugin.ursacheneinheit.erweiterterstaualgorithmus.TableModel;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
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

public class CompositeParameterAlgorithmus extends Composite{

	private static final boolean                   _isDebug=false;
	
	/**
	 * Chooses the spinner range and unit label in createModelElement; KEIN leaves the spinner at
	 * SWT defaults and the unit label empty.
	 */
	private enum Einheit { PKWEH, PROZENT, KEIN}
	
	
	/**
	 * Attribute names of the six spinner rows; index j is both the _spinnerPar index and the key
	 * looked up in the Data record. createModel gives the first four PkwE/h and the last two
	 * percent.
	 */
	private static final String _parItemSpin [] = 	{"QBFegHfbEin", "QBFegHfbAus", "QBFegRampeEin","QBFegRampeAus","BFegEin","BFegAus"	};
	/**
	 * Names of the two reference attributes shown as combo rows; index i matches _comboPar.
	 */
	private static String       _parItemCombo[] = 	{"MessQuerschnittRampe", "MessQuerschnittHfb"	};
	/**
	 * Only gates reading through hasData; the values themselves come from _data.
	 */
	private ResultData	 _result;
	private Data	 		 _data;
	private Composite		 _composite=null;
	private Group            _groupParameter=null;
	private Composite _compositeTabelle=null;
	private Composite _composite3=null;
	private TableViewer _tvParameter;
	
	/**
	 * Allocated in createModel and null before it, so updateData must not run earlier.
	 */
	private Spinner _spinnerPar[];
	private Combo _comboPar[];
	/**
	 * One list supplies the choices for both combos.
	 */
	private List<String> _listMoeglicheMQ;
	
	/**
	 * The list is stored before initialize because createComboElement reads it while the rows are
	 * built. If result is null or has no data, combos keep their first entry and spinners their
	 * initial selection.
	 */
	CompositeParameterAlgorithmus(final Composite parent, final int style, final ResultData result, final Data data, List<String> listeMoeglicherMQ) {
		super(parent, style);
		_result = result;
		_data = data;
		_listMoeglicheMQ = listeMoeglicherMQ;
		initialize();
	}

	private void initialize() {
		final GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = SWT.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = SWT.FILL;
		// Setting GridData on this panel assumes the parent uses a GridLayout.
		this.setLayout(new GridLayout(1,false));
		this.setLayoutData(gridData1);
		
		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = SWT.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = SWT.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData2);
		_composite.setLayout(gridLayout);

		createGroupParameter();

		// createGroupParameter must run first because it creates _tvParameter, and the row
		// composites are created as children of its table.
		Table table = _tvParameter.getTable();
		TableModel[] input = createModel(table);

		// setInput makes TableContentProvider register itself on every row model and makes the
		// label provider dock the composites; updateData then fills them.
		_tvParameter.setInput(input);
		updateData();
	}
	
	/**
	 * Replaces the record and rereads every widget; like any SWT widget access it must run on the
	 * UI thread.
	 */
	public void update(ResultData result,Data data){
		_result = result;
		_data = data;
		updateData();
	}
	/**
	 * Without result data the widgets keep their current state, but the viewer is still refreshed
	 * and the panel laid out again.
	 */
	private void updateData() {
		String selected = Tools._undefiniert;
		if (_result!=null && _result.hasData()){
			for (int i = 0; i<_parItemCombo.length; i++){
				if (i==0 || i==1){
					selected = Tools._undefiniert;
					// A reference with no object leaves the undefined text; a combo entry is
					// selected only if its text equals that name exactly. With no match the
					// previous selection stays, and with several equal entries the last one wins.
					SystemObject so = _data.getReferenceValue(_parItemCombo[i]).getSystemObject();
					if (so!=null){
						selected = Tools.getName(so);
					}
					Combo cb = _comboPar[i];
					for (int k =0; k<cb.getItemCount(); k++){
						if (selected.equals(cb.getItem(k))){
							cb.select(k);
						}
					}
				}
			}
			@SuppressWarnings("unused")
			AttributeGroup atg =_result.getDataDescription().getAttributeGroup();
			Data itemPar = _data;
			for ( int j = 0; j < _parItemSpin.length; j++ ) {
				// The tooltip is reset before each value is written.
				SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);
				updateSpinner(itemPar,_parItemSpin[j],_spinnerPar[j]);
			}
		}
		getTvParameter().refresh();
		layout(true);
		
	}
	
	private void updateSpinner(Data itemPar, String item, Spinner spin) {
		// The spinner's digits pick the path; spinners built here never set digits, so they take
		// the integer path unless digits is changed through getSpinner.
		if (spin.getDigits()!=0){
			updateSpinnerFloat(itemPar,item,spin);
		}
		else{
			updateSpinnerInt(itemPar,item,spin);
		}
	}
	private void updateSpinnerFloat(Data itemPar, String item, Spinner spin) {
		// The scaled value is used here, unlike the text value read in updateSpinnerInt.
		float val = itemPar.getScaledValue(item).floatValue();
		int digits = spin.getDigits();
		// Spinner stores the value as an integer shifted by its number of digits
		val = val * (int)Math.pow(10, digits);
		// The cast drops any fraction: 1.237 with 2 digits gives 123.7 and becomes 123, shown as
		// 1.23.
		int res = (int)val;
		spin.setSelection(res);
	}
	private void updateSpinnerInt(Data itemPar, String item, Spinner spin) {
		// Text that does not parse as an integer leaves val at 0, so the spinner shows 0.
		// setSelection also clamps values outside the spinner's range, e.g. 150 in a percent row
		// becomes 100.
		String text = itemPar.getItem(item).asTextValue().getValueText();
		int val=0;
		try{
			val = new Integer(text);
		}catch (Exception e) {
		}		
		spin.setSelection(val);
	}	
	
	/**
	 * A titled group with a vertical FillLayout holds a one-column grid composite, into which
	 * erzeugeTabelle places the table.
	 */
	private void createGroupParameter() {
		final FillLayout fillLayout2 = new FillLayout();
		fillLayout2.type = SWT.VERTICAL;
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = SWT.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = SWT.FILL;
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(fillLayout2);
		_groupParameter.setLayoutData(gridData2);
		
		
		GridLayout gridLayout = new org.eclipse.swt.layout.GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout);

		erzeugeTabelle();
	}

	
	
	private void erzeugeTabelle() {
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		final FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(fillLayout);
		_composite3.setLayoutData(gridData);
		_tvParameter = new TableViewer(_composite3,  SWT.H_SCROLL |
		                        SWT.V_SCROLL | SWT.HIDE_SELECTION);

			_tvParameter.setContentProvider(new TableContentProvider());
			
			// The three columns get indices 0, 1 and 2, which the switch in MyCellLabelProvider
			// maps to name, value and unit composites.
			TableViewerColumn tvc =new TableViewerColumn(_tvParameter, SWT.None);
			tvc.getColumn().setWidth(150);
			tvc.getColumn().setText("Attribut");
			tvc.setLabelProvider(new MyCellLabelProvider());
			
			tvc =new TableViewerColumn(_tvParameter, SWT.None);
			tvc.getColumn().setWidth(250);
			tvc.getColumn().setText("Wert");
			tvc.setLabelProvider(new MyCellLabelProvider());

			tvc =new TableViewerColumn(_tvParameter, SWT.None);
			tvc.getColumn().setWidth(100);
			tvc.getColumn().setText("Einheit");
			tvc.setLabelProvider(new MyCellLabelProvider());
			
			
			
			// fixed row height so the embedded widgets fit into each row
			_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			      public void handleEvent(Event event) {
			        // Every row is 29 pixels high, whatever its content, so the spinner and combo
			        // composites fit.
			        event.height = 29;
			      }
			    });
			    
			    _tvParameter.getTable().setLinesVisible(true);
				_tvParameter.getTable().setHeaderVisible(true);
	}
	
	/**
	 * Renders no text; each cell instead gets the matching composite from the row's TableModel,
	 * placed over it by a TableEditor.
	 */
	private class MyCellLabelProvider extends CellLabelProvider{

		@Override
		public void update(ViewerCell cell) {
			TableItem item = (TableItem) cell.getItem();
			// An editor stored on the item under "EDITOR" plus the column index is disposed before
			// the cell gets a new one.
			if(item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				TableEditor editor = (TableEditor)item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}
			// Any column index other than 0 to 2 leaves comp null; only three columns are created.
			int  cnt = cell.getColumnIndex();
			TableModel model = (TableModel)item.getData();
			Composite comp =null;
			switch(cnt){
				case 0:	comp = model.getBezeichnung(); 	break;
				case 1:	comp = model.getAttribut(); 	break;
				case 2:	comp = model.getEinheit(); 		break;
			}
			// place the model's composite for this column into the cell
			TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
			item.setData("EDITOR" + cnt, editor);
		}
	}
	
	
	private TableModel[] createModel(Table table) {
		// Eight rows: the two combos at rows 0 and 1, then the six spinners at rows 2 to 7.
		TableModel []elements = new TableModel[_parItemSpin.length+_parItemCombo.length];	
		
		List<String> richtungen = new ArrayList<String>();  
		for (int i = 0; i < Richtung.values().length; i++) {
			richtungen.add(  Richtung.values()[i].getKennung());
		}

		_comboPar = new Combo[_parItemCombo.length];
		// Combo indices 0 and 1 go into _comboPar; spinner index k lands in row k + 2, so
		// getSpinner(k) is the widget in row k + 2.
		elements[0] = createComboElement(table,0,_parItemCombo[0], Einheit.KEIN, _listMoeglicheMQ);
		elements[1] = createComboElement(table,1,_parItemCombo[1], Einheit.KEIN, _listMoeglicheMQ);
		
		_spinnerPar = new Spinner[_parItemSpin.length];
		elements[2] = createModelElement(table,0,_parItemSpin[0],Einheit.PKWEH);
		elements[3] = createModelElement(table,1,_parItemSpin[1],Einheit.PKWEH);
		elements[4] = createModelElement(table,2,_parItemSpin[2],Einheit.PKWEH);
		elements[5] = createModelElement(table,3,_parItemSpin[3],Einheit.PKWEH);
		
		elements[6] = createModelElement(table,4,_parItemSpin[4],Einheit.PROZENT);
		elements[7] = createModelElement(table,5,_parItemSpin[5],Einheit.PROZENT);
		
		return elements;
	}
	
	/**
	 * All three composites are created with the table as parent, since a TableEditor only places
	 * controls that are children of its table.
	 */
	private TableModel createComboElement(Table table, int intCombo, String item, Einheit einheit, List<String> anzeigeQuerschnitte){
		GridData gd = null;
		final GridLayout layout = new GridLayout();
		
		gd = new GridData();
		gd.horizontalAlignment = GridData.CENTER;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.CENTER;		
		gd.grabExcessVerticalSpace = true;
		Composite comp0 = new Composite(table,SWT.None);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd);
		comp0.setLayout(layout);		
		
		Label lbl =new Label(comp0, SWT.None);
		lbl.setText(item);
		
		gd = new GridData();
		gd.horizontalAlignment = GridData.CENTER;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.END;

		final GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;		
				
		Composite comp1 = new Composite(table,SWT.None);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd);
		comp1.setLayout(new GridLayout());		
		_comboPar[intCombo] = new org.eclipse.swt.widgets.Combo(comp1,SWT.BORDER);
		_comboPar[intCombo].setLayoutData(gdTableItem);
		
		String[] t = new String[anzeigeQuerschnitte.size()];
		for (int i =0; i<anzeigeQuerschnitte.size(); i++){
			t[i]=anzeigeQuerschnitte.get(i);
		}
		_comboPar[intCombo].setItems(t);		
		// With an empty list there is no entry 0 and the combo stays empty.
		_comboPar[intCombo].select(0);
		
				
		gd = new GridData();
		gd.horizontalAlignment = GridData.CENTER;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.CENTER;		
		gd.grabExcessVerticalSpace = true;
		Composite comp2 = new Composite(table,SWT.None);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd);
		comp2.setLayout(new GridLayout());		

		Label lbl2 =new Label(comp2, SWT.None);
		// Combo rows have no unit, so the third column shows an empty label.
		lbl2.setText("");
		
	    return new TableModel(comp0,comp1,comp2);
	}
	
	/**
	 * Builds a spinner row the same way as a combo row; einheit sets the spinner range and the
	 * unit text.
	 */
	private TableModel createModelElement(Table table, int intSpinner, String item, Einheit einheit) {
		
		GridData gd = null;
		final GridLayout layout = new GridLayout();
		
		Composite comp0 = new Composite(table,SWT.None);
		
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd = new GridData();
		gd.horizontalAlignment = GridData.CENTER;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.CENTER;		
		gd.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd);
		comp0.setLayout(layout);		
		
		Label lbl =new Label(comp0, SWT.None);
		lbl.setText(item);
		
		Composite comp1 = new Composite(table,SWT.None);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd = new GridData();
		gd.horizontalAlignment = GridData.CENTER;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.END;

		comp1.setLayoutData(gd);
		comp1.setLayout(new GridLayout());		
		
		_spinnerPar[intSpinner] = new Spinner(comp1, SWT.BORDER);
		
		final GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = GridData.CENTER;

		_spinnerPar[intSpinner].setLayoutData(gdSpinner);
		
	
		
		
		Composite comp2 = new Composite(table,SWT.None);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		gd = new GridData();
		gd.horizontalAlignment = GridData.CENTER;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.CENTER;		
		gd.grabExcessVerticalSpace = true;
		comp2.setLayoutData(gd);
		comp2.setLayout(new GridLayout());	
			
		
		Label lbl2 =new Label(comp2, SWT.None);
		switch(einheit){
			case PKWEH:
				_spinnerPar[intSpinner].setMinimum(0);
				_spinnerPar[intSpinner].setMaximum(100000000);
				// Arrow keys step by 1000 and page keys by 10000 within 0 to 100000000, e.g. 3000
				// goes to 4000.
				_spinnerPar[intSpinner].setIncrement(1000);
				_spinnerPar[intSpinner].setPageIncrement(10000);
				lbl2.setText("PkwE/h");
				break;
			case PROZENT:
				_spinnerPar[intSpinner].setMinimum(0);
				// Percent spinners keep SWT's default step of 1 and page step of 10 within 0 to
				// 100.
				_spinnerPar[intSpinner].setMaximum(100);
				lbl2.setText("%");
				break;
			case KEIN:
				break;
			default:
				break;
			
		}
				
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);
	    return new TableModel(comp0,comp1,comp2);
	}

	/**
	 * Feeds the TableModel array to the viewer and watches each row model so that any change
	 * refreshes the table.
	 */
	private class TableContentProvider implements
	                IStructuredContentProvider, Observer {

	        private TableViewer tableViewer;

	        public Object[] getElements(final Object inputElement) {
	            return (TableModel[]) inputElement;
	        }

	        public void dispose() {
	        }

	        public void inputChanged(final Viewer viewer, final Object oldInput,
	                        final Object newInput) {
	            // The viewer is kept so that update can refresh it later; observers move from the
	            // old rows to the new rows.
	            this.tableViewer = (TableViewer) viewer;
	            if (oldInput != null) {
	                final TableModel[] tms = (TableModel[]) oldInput;
	                if (tms != null) {
	                    for (final TableModel tm : tms) {
	                        tm.deleteObserver(this);
	                    }
	                }
	            }
	            if (newInput != null) {
	                final TableModel[] tms = (TableModel[]) newInput;
	                if (tms != null) {
	                    for (final TableModel tm : tms) {
	                        tm.addObserver(this);
	                    }
	                }
	            }
	        }

	        @Override
	        public void update(final Observable observable, final Object arg) {
	            if (this.tableViewer != null) {
	                this.tableViewer.refresh();
	            }
	        }

	    }
	
	  public TableViewer getTvParameter() {
			return _tvParameter;
		}

	/**
	 * Valid indices are 0 to 5; index k belongs to the attribute getItemSpinnerName(k) and to
	 * table row k + 2.
	 */
	public Spinner getSpinner(int index) {
		return _spinnerPar[index];
	}	
	
	/**
	 * Valid indices are 0 and 1, matching getItemComboBoxName.
	 */
	public Combo getComboBox(int index){
		return _comboPar[index];
	}
	
	public String getItemSpinnerName(int index){
		return _parItemSpin[index];
	}		

	public String getItemComboBoxName(int index){
		return _parItemCombo[index];
	}
	
	/**
	 * Gives 6 and 2, the bounds callers loop over to pair each widget with its attribute name.
	 */
	public int getAnzahlSpinnerItems(){
		return _parItemSpin.length;
	}
	
	public int getAnzahlComboBoxItems(){
		return _parItemCombo.length;
	}
}
