/*
 * Shows three named parameters as a three-column table (name, value spinner, unit) inside a
 * "Parameter" group, and fills the spinners from the Data given to the constructor or to update.
 * initialize builds the widget tree, then createModel builds one TableModel per parameter name
 * with its own label, spinner and unit composites; that array becomes the viewer input, and
 * updateData copies values in. The viewer draws no cell text: MyCellLabelProvider lays each row's
 * prebuilt composite over its cell with a TableEditor. TableContentProvider hands the model array
 * to the viewer and refreshes it when a model notifies its observers. getSpinner and getItemName
 * share one index order.
 */
package de.aldenor.buv.plugin.ursacheneinheit.stau;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.Observable;
import java.util.Observer;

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

/** 
 * 
 *	Das Composite stellt die Parameter zur Verfuegung.
 **/
public class CompositeParameterStauBelegProFahrstreifen
extends Composite {
	
	/**
	 * Flag zur Debugginfo
	 */
	private static final boolean _isDebug = false;
	

	/**
	 * Namen der Parameter-Attribute
	 */
	private static final String []_parItemSpin = new String [] {
		"bStauEin",	//Parameter 0
		"bStauAus",		//Parameter1
		"VStauEin"		//Parameter2
	};
		

	/**
	 * Zum Holen der Daten
	 */
	private ResultData _result;
	/**
	 * Record whose items are read by name from _parItemSpin; it is only read when _result is
	 * non-null and reports data.
	 */
	private Data _data;
	
	private Composite _composite;
	private Group _groupParameter;
	/**
	 * Holds _compositeViewer inside the group.
	 */
	private Composite _compositeTabelle = null;
	/**
	 * Parent of the TableViewer, filled horizontally so the table takes the whole width.
	 */
	private Composite _compositeViewer = null;
	
	private TableViewer _tvParameter;	
	/**
	 * Spinners indexed like _parItemSpin; filled by createModel, so it stays null until initialize
	 * reaches that step.
	 */
	private Spinner [] _spinnerPar;
	
	
	/**
	 * Stores the result and data before initialize runs, because initialize ends with updateData,
	 * which reads both.
	 */
	CompositeParameterStauBelegProFahrstreifen( final Composite parent, final int style, 
			final ResultData result, final Data data ){
		super(parent, style);
		_result = result;
		_data = data;
		
		initialize();
	}
	

	/**
	 * This method initializes this
	 */
	private void initialize() {
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData);
		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		
		// Inner composite that the parameter group hangs from; the group fills it both ways.
		this._composite = new Composite(this, SWT.NONE);
		this._composite.setLayoutData(gridData2);
		_composite.setLayout(gridLayout);
		// Must run before the next line, since the TableViewer it creates is used to get the
		// table.
		createGroupParameter();
		final Table table = _tvParameter.getTable();
		// The model rows need the table as parent for their composites, and this step also creates
		// the spinners that updateData writes to.
		_input = createModel(table);
		// Setting the input makes the content provider register as observer of each model and
		// makes the viewer build one row per model.
		_tvParameter.setInput(_input);
		updateData();
	}
	
	/**
	 * Public entry for new values: replaces both references and refills the spinners and table.
	 */
	public void update( final ResultData result, final Data data){
		_result = result;
		_data = data;
		updateData();
	}	
	

	/**
	 * When there is no result or it has no data, the spinners keep their previous values, but the
	 * table is still refreshed and laid out.
	 */
	private void updateData(){
		// Parameter aktualisieren
		// Anzeige entsp Parameter aktualisieren
		if( _result != null && _result.hasData() ){
			Data itemPar = _data;
			// Walks the names and spinners in step, so both arrays must have the same length and
			// order.
			for (int j = 0; j < _parItemSpin.length; j++) {
				updateSpinner(itemPar, _parItemSpin[j], _spinnerPar[j]);				
			}
			
		}
		// Refreshing reruns the label provider, which reattaches the row composites after a
		// change.
		getTvParameter().refresh();
		layout(true);
	}
	
	/**
	 * Every parameter is read as a whole number; the float variant below is not called.
	 */
	private void updateSpinner( final Data itemPar, final String item, final Spinner spin ){
		updateSpinnerInt(itemPar, item, spin);
	}
	
	/**
	 * nicht noitg
	 */
	private void updateSpinnerFloat( final Data itemPar, final String item, final Spinner spin ){
		float scaled = itemPar.getScaledValue(item).floatValue();
		scaled *= 100;
		int value = (int)scaled;
		spin.setSelection(value);
	}

	/**
	 * Reads the item's text value and turns it into the spinner selection.
	 */
	private void updateSpinnerInt( final Data itemPar, final String item, final Spinner spin ){
		String text;
		// A null record shows 0 instead of failing.
		if( itemPar != null )
			text = itemPar.getItem(item).asTextValue().getValueText();
		else
			text = "0";
		int value;
		try{
			// Text that is not a plain integer, such as "12.5" or a value with a unit, throws and
			// falls back to 0; "35" gives 35.
			value = new Integer( text );
		}catch( Exception exc ){
			value = 0;
		}
		// The spinner keeps the value inside its minimum and maximum, so 150 on a percent spinner
		// shows as 100.
		spin.setSelection(value);
	}

	
	/**
	 * This method initializes _groupParameter	
	 */
	private void createGroupParameter() {
		final FillLayout groupLayout = new FillLayout();
		groupLayout.type = SWT.VERTICAL;
		final GridData groupData = new GridData();
		groupData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.grabExcessVerticalSpace = true;
		groupData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
			
		// Group with a vertical FillLayout, so its single child composite takes all of its space.
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(groupLayout);
		_groupParameter.setLayoutData(groupData);
	
			
		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout);
	
		// Builds the table viewer inside _compositeTabelle.
		erzeugeTabelle();
	}	

	private void erzeugeTabelle(){
		final GridData viewerData = new GridData();
		viewerData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		viewerData.grabExcessHorizontalSpace = true;
		viewerData.grabExcessVerticalSpace = true;
		viewerData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
	
		FillLayout compositeLayout = new FillLayout();
		compositeLayout.type = org.eclipse.swt.SWT.HORIZONTAL;
		_compositeViewer = new Composite(_compositeTabelle, SWT.NONE);
		_compositeViewer.setLayout(compositeLayout);				
		_compositeViewer.setLayoutData(viewerData);
		
		// HIDE_SELECTION keeps row selection from being painted over the embedded widgets.
		_tvParameter = new TableViewer( _compositeViewer, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION );		
		// The content provider expects a TableModel array as input.
		_tvParameter.setContentProvider(new TableContentProvider());
		
		// Definiere Spalten und Spaltenbeschriftung
	
		final TableViewerColumn columnAttribut = new TableViewerColumn(_tvParameter, SWT.NULL);
		columnAttribut.getColumn().setWidth(100);
		columnAttribut.getColumn().setText("Attribut");
		// All three columns share one label provider type; it picks the composite by column index.
		columnAttribut.setLabelProvider(new MyCellLabelProvider());
		
		final TableViewerColumn columnWert = new TableViewerColumn(_tvParameter, SWT.NULL);
		columnWert.getColumn().setWidth(100);
		columnWert.getColumn().setText("Wert");
		columnWert.setLabelProvider(new MyCellLabelProvider());
		
		final TableViewerColumn columnEinheit = new TableViewerColumn(_tvParameter, SWT.NULL);
		columnEinheit.getColumn().setWidth(100);
		columnEinheit.getColumn().setText("Einheit");
		columnEinheit.setLabelProvider(new MyCellLabelProvider());
		
		// feste Zeilenhoehe, damit die eingebetteten Spinner Platz haben
		_tvParameter.getTable().addListener(SWT.MeasureItem, new Listener() {
			public void handleEvent(Event event) {
				event.height = 29;
			}
		});
			
		// Grid lines and the header keep the three columns readable around the embedded widgets.
		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);					
	}
	
		
		
	// /////////////////////////////
	// TableViewer / Model 
	// /////////////////////////////
	
	de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[] _input;
	
	/**
	 * Builds one model per parameter name with hard-coded units; adding a name to _parItemSpin
	 * needs a matching line here, or its array slot and spinner stay null and updateData fails on
	 * that index.
	 */
	private de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[] createModel(final Table table) {
		
		final de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel [] elements = 
			new de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[_parItemSpin.length];
		// Created here so createModelElement can store each spinner at its index.
		_spinnerPar = new Spinner[_parItemSpin.length];
		
		elements[ 0 ] = createModelElement( table,  0, _parItemSpin[ 0 ], Einheit.PROZENT );
		elements[ 1 ] = createModelElement( table,  1, _parItemSpin[ 1 ], Einheit.PROZENT );
		elements[ 2 ] = createModelElement( table,  2, _parItemSpin[ 2 ], Einheit.KMH );		

		return elements;
	}
	
	/**
	 * Creates the three composites of one row as children of the table, so a TableEditor can place
	 * them over the cells, and stores the row's spinner at index intSpinner.
	 */
	private de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel createModelElement( final Table table, final int intSpinner, 
			final String item, final Einheit einheit ){

		final Composite bezeichnungComp = new Composite(table,SWT.NONE);
		// Taking the table background and passing it down keeps the embedded widgets from showing
		// a different colour than the row.
		bezeichnungComp.setBackground(table.getBackground());
		bezeichnungComp.setBackgroundMode(SWT.INHERIT_DEFAULT);
		
		final GridData bezeichnungData =new GridData();
		bezeichnungData.horizontalAlignment =org.eclipse.swt.layout.GridData.CENTER;
		bezeichnungData.grabExcessHorizontalSpace =true;
		bezeichnungData.verticalAlignment =org.eclipse.swt.layout.GridData.CENTER;
		bezeichnungData.grabExcessVerticalSpace =true;
		bezeichnungComp.setLayoutData(bezeichnungData);
		bezeichnungComp.setLayout(new GridLayout());
		
		final Label label = new Label(bezeichnungComp,SWT.NONE);
		label.setText(item);
		
		// Composite for the value column; it holds the spinner and aligns it to the bottom.
		final Composite attributComp = new Composite(table,SWT.NONE);
		attributComp.setBackground(table.getBackground());
		attributComp.setBackgroundMode(SWT.INHERIT_DEFAULT);
		
		final GridData attributData =new GridData();
		attributData.horizontalAlignment =org.eclipse.swt.layout.GridData.CENTER;
		attributData.grabExcessHorizontalSpace =true;
		attributData.grabExcessVerticalSpace =true;
		attributData.verticalAlignment =org.eclipse.swt.layout.GridData.END;
		attributComp.setLayoutData(attributData);
		attributComp.setLayout(new GridLayout());
		
		_spinnerPar[intSpinner] = new Spinner(attributComp, SWT.BORDER);
		final GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		_spinnerPar[intSpinner].setLayoutData(gdSpinner);
		
		// Composite for the unit column; the unit label text is set in the switch below.
		final Composite einheitComp = new Composite(table,SWT.NONE);
		einheitComp.setBackground(table.getBackground());
		einheitComp.setBackgroundMode(SWT.INHERIT_DEFAULT);
		
		final GridData einheitData =new GridData();
		einheitData.horizontalAlignment =org.eclipse.swt.layout.GridData.CENTER;
		einheitData.grabExcessHorizontalSpace =true;
		einheitData.verticalAlignment =org.eclipse.swt.layout.GridData.CENTER;
		einheitData.grabExcessVerticalSpace =true;
		einheitComp.setLayoutData(einheitData);
		einheitComp.setLayout(new GridLayout());
		
		final Label einheitLabel = new Label(einheitComp,SWT.NONE);
		// Percent values range from 0 to 100 and speeds from 0 to 254; the spinner has no decimal
		// digits set, so it holds whole numbers.
		switch( einheit ){
		case PROZENT:
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(100);
			einheitLabel.setText("%");
			break;
			
		case KMH:
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(254);
			einheitLabel.setText("km/h");
			break;
			
		}
		
		SpinnerAddOns.setSpinnerTooltip( _spinnerPar[intSpinner], null );
				
		// Order of arguments is name, value and unit, which MyCellLabelProvider maps to columns 0,
		// 1 and 2.
		return new de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel( bezeichnungComp, attributComp, einheitComp);
	}
	 
	
	public TableViewer getTvParameter() {
		return _tvParameter;
	}
	
	
	/**
	 * Index from 0 to getAnzahlItems() minus 1, in the order of _parItemSpin; valid only after
	 * construction.
	 */
	public Spinner getSpinner( final int index ){
		return _spinnerPar[index];
	}
	
	/**
	 * Same index order as getSpinner, so callers can pair each spinner with its item name.
	 */
	public String getItemName( final int index ){
		return _parItemSpin[index];
	}
	
	public int getAnzahlItems(){
		return _parItemSpin.length;
	}
	
	/**
	 * Disposes each row's three composites before the control itself; any exception is printed and
	 * super.dispose still runs.
	 */
	public void dispose(){
		try{
			for( final de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel tm : _input ){
				tm.getEinheit().dispose();
				tm.getAttribut().dispose();
				tm.getBezeichnung().dispose();
			}			
		}catch( Exception exc ){
			exc.printStackTrace();
		}
		super.dispose();
	}

	
	/**
	 * Chooses the spinner range and unit label for a row.
	 */
	private enum Einheit {
		PROZENT,
		KMH
	}

	/**
	 * Puts the row's prebuilt composite into a cell instead of drawing text; each call replaces
	 * the editor stored on the table item.
	 */
	private class MyCellLabelProvider extends org.eclipse.jface.viewers.CellLabelProvider {
		
		public MyCellLabelProvider() {
		}

		
		@Override
	    public void update(final ViewerCell cell) {      
	      final TableItem item = (TableItem)cell.getItem();
	      // The previous editor for this column is stored on the item under "EDITOR" plus the
	      // column index; it is disposed so that repeated refreshes do not pile up editors on one
	      // cell.
	      if(item.getData("EDITOR" + cell.getColumnIndex())!= null)
	      {
	      	TableEditor editor = (TableEditor)item.getData("EDITOR" + cell.getColumnIndex());
	    		editor.dispose();
	      }

	      final int cnt = cell.getColumnIndex();
			// Item data is the TableModel the content provider returned for this row.
			final de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel model = (de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel)item.getData();
			
			Composite comp = null;
			
			// Columns 0, 1 and 2 match name, value and unit as created in erzeugeTabelle.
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
			
			// grabHorizontal stretches the composite to the full column width.
			final TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;	
			editor.setEditor(comp, item, cnt );			
			// Stored under the same key the next update call looks up and disposes.
			item.setData("EDITOR" + cnt, editor);
		}

	}

	/**
	 * CONTENTPROVIDER Klasse,die aus den Familienobjekten,Bezeichnung,Attribut,Einheit sich zusammensetzt zur Veranschaulichung in einer Tabelle                    
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer{

		/**
		 * Viewer of the last input change, kept so that update can refresh it.
		 */
		private TableViewer tableViewer;

		/**
		 * The input set in initialize is the TableModel array, so the elements are the array
		 * itself, one row per model.
		 */
		public Object[] getElements(final Object inputElement) {
			
			return (de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[]) inputElement;
		}

		public void dispose() {
			
		}

		/**
		 * Moves the observer registration from the old model array to the new one, so only the
		 * current rows trigger refreshes.
		 */
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			tableViewer = (TableViewer)viewer;
			if (oldInput != null) {
				// remove as listener 
				final de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[] tms = (de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[])oldInput;
				if (tms != null) { 
					for (de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel tm :  tms) {
						if (tm != null) {
							tm.deleteObserver(this);
						}
					}
				}
			}
			if (newInput != null) {
				// add as listener
				final de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[] tms = (de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel[])newInput;
				if (tms!=null) {
					for (de.aldenor.buv.plugin.ursacheneinheit.harmobelastung.TableModel tm :  tms) {
						if (tm!=null) {
							tm.addObserver(this);
						}
					}
				}
			}
		}

		/**
		 * Any notification from a registered model refreshes the whole table; nothing happens
		 * before the first input change.
		 */
		public void update(final Observable o, final Object arg) {
			if (tableViewer != null) tableViewer.refresh();
		}
		
	}

}
