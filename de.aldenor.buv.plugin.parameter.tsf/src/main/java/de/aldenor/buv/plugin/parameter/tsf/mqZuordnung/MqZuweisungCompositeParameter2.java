/*
 * Builds an SWT panel for assigning entries between two lists, with a per-entry "use as input"
 * flag. The left list shows the available entries from the group list given to the constructor,
 * and the right list shows the assigned ones. The "<" and ">" buttons move the selected entries
 * between the lists and keep the shared map _valuesList2 in step, where each assigned entry maps
 * to its flag. Selecting in the right list shows the first selected entry's flag on the check box,
 * and toggling the box writes that flag to every selected entry. Callers seed the state with
 * updateData and read it back with getValuesList2.
 */
package de.aldenor.buv.plugin.parameter.tsf.mqZuordnung;

import de.aldenor.dav.daf.main.ResultData;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class MqZuweisungCompositeParameter2 extends Composite {
	
	/**
	 * DebugModus
	 */
	private static final boolean _isDebug = false;
	
	/**
	 * Source of the available entries; each call to updateData refills list 1 from it, so it must
	 * be set before initialize runs.
	 */
	private List<String> _listObjGruppe;
	
	private Composite _composite;
	
	private class MyComparator implements Comparator<String>
	{
		/**
		 * Plain String.compareTo order; a null first argument is treated as equal to anything.
		 */
		public int compare(String o1, String o2)
		{
			int ret = 0;
			if(o1 != null)
			{
				ret = o1.compareTo(o2);
			}
			return ret;
		}
	}
	
	/**
	 * One comparator instance shared by every sort in this class, so both lists always use the
	 * same order.
	 */
	private MyComparator _comp = new MyComparator();
	
	private Group _groupDefinitionen11 = null; // @jve:decl-index=0:visual-constraint="521,21"

	private Composite _composite0 = null;
	private Composite _composite1 = null;

	/**
	 * Left list holding the entries not yet assigned.
	 */
	private org.eclipse.swt.widgets.List _list1 = null;

	/**
	 * Right list holding the assigned entries, whose keys mirror _valuesList2.
	 */
	private org.eclipse.swt.widgets.List _list2 = null;

	private Button _addButton = null;
	private Button _subButton = null;
	private Label _label = null;
	private Label _label1 = null;
	private ResultData _resultData;
	private Button _btnInput;	
	/**
	 * Maps each entry in list 2 to its "use as input" flag; entries moved in by ">" start as false
	 * and are dropped again by "<".
	 */
	private Map<String,Boolean> _valuesList2 = new HashMap<String,Boolean>();
	
	/**
	 * Both fields are assigned before initialize because initialize ends with updateData, which
	 * iterates _listObjGruppe.
	 */
	MqZuweisungCompositeParameter2(Composite parent, int style, List<String> listObjGruppe, ResultData resultData)
    {
    	super(parent,style);
		this._listObjGruppe = listObjGruppe;
		this._resultData = resultData;
    	this.initialize();
    }
	/**
     * This method initializes this
     *
     */
    private void initialize() {
    	 GridData gridData1 = new GridData();
            gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
            gridData1.grabExcessHorizontalSpace = true;
            gridData1.grabExcessVerticalSpace = true;
            gridData1.heightHint = SWT.DEFAULT;
            gridData1.widthHint = SWT.DEFAULT;
            gridData1.horizontalIndent = 0;
            gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
            final GridLayout gridLayout = new GridLayout();
            gridLayout.numColumns = 1;
        this.setLayout(gridLayout);
        this.setLayoutData(gridData1);
        final GridLayout gridLayout_1 = new GridLayout();
        gridLayout_1.makeColumnsEqualWidth = false;
        gridLayout_1.numColumns = 1;
    	GridData gridData = new GridData();
        gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.heightHint = SWT.DEFAULT;
        gridData.widthHint = SWT.DEFAULT;
        gridData.horizontalIndent = 0;
        gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
        // Inner container that createMessquerschnittAuswahl hangs its group on.
        _composite = new Composite(this, SWT.NONE);
        _composite.setLayoutData(gridData);
        _composite.setLayout(gridLayout_1);      

        // Must run before updateData, which calls removeAll and add on _list1 and _list2 and needs
        // them to exist.
        createMessquerschnittAuswahl();
        this.updateData(null);
	}
    
    public org.eclipse.swt.widgets.List getList1() {
    	return _list1;
    }

    public org.eclipse.swt.widgets.List getList2() {
    	return _list2;
    }
    
	/**
	 * Rebuilds both lists from scratch. For example, with group entries [C, A, B] and valuesList2
	 * {B=true}, list 1 ends as [A, C], list 2 as [B], and the map holds B=true. Passing null
	 * leaves list 2 and the map empty. The map passed in is copied into _valuesList2, not kept.
	 */
	public void updateData(Map<String, Boolean> valuesList2) {
		_valuesList2.clear();

		// Liste 2 mit neuen Daten füllen und Liste 1 um die entsprechenden Daten reduzieren 
		_list1.removeAll();
		for(String objGruppe : this._listObjGruppe)
		{
			_list1.add(objGruppe);
		}
		// add appends at the end, so the items are sorted as an array and written back with
		// setItems.
		String[] items = _list1.getItems();
    	Arrays.sort(items,_comp);
    	_list1.setItems(items);	
		
	    //Liste2 bereinigen 
		_list2.removeAll();
		if(valuesList2 != null) {
			_valuesList2.putAll(valuesList2);
			// Each key is expected among the group entries, because SWT's List.remove(String)
			// throws IllegalArgumentException when the item is absent.
			for(String value : valuesList2.keySet()) {
		        _list2.add(value);
			    _list1.remove(value);
			}
			String[] items2 = _list2.getItems();
			Arrays.sort(items2,_comp);
			_list2.setItems(items2);				
		}
	}
    
    /**
	 * Erstellt den TeilComposite wo man die Messquerschnitte auswählen kann.
	 *
	 */
	private void createMessquerschnittAuswahl() {
    	FillLayout fillLayout = new FillLayout();
        fillLayout.type = SWT.HORIZONTAL;
	    RowLayout rowLayout_1 = new RowLayout();
		    rowLayout_1.type = org.eclipse.swt.SWT.VERTICAL;
		    rowLayout_1.justify = false;
		    rowLayout_1.wrap = false;
		    rowLayout_1.pack = false;
		    rowLayout_1.spacing = 25;
		    rowLayout_1.fill = false;
		GridData gridData21 = new GridData();
		    gridData21.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		    gridData21.grabExcessVerticalSpace = false;
		    gridData21.grabExcessHorizontalSpace = false;
		    gridData21.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
   		GridData gridData2 = new GridData();
            gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
            gridData2.grabExcessHorizontalSpace = true;
            gridData2.grabExcessVerticalSpace = true;
            gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
   		this._groupDefinitionen11 = new Group(_composite, SWT.NONE);
   	    this._groupDefinitionen11.setText("TSF-UrsachenEinheiten");
        this._groupDefinitionen11.setLayout(fillLayout);
        this._groupDefinitionen11.setLayoutData(gridData2);
        GridData gridData4 = new GridData();
            gridData4.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
            gridData4.grabExcessHorizontalSpace = true;
            gridData4.verticalAlignment = GridData.FILL;
            gridData4.grabExcessVerticalSpace = true;
            gridData4.widthHint = 200;
        GridData gridData_1_1 = new GridData();
            gridData_1_1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
            gridData_1_1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
        GridData gridData1_1 = new GridData();
            gridData1_1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
            gridData1_1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
        GridData gridData3 = new GridData();
            gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
            gridData3.grabExcessHorizontalSpace = true;
            gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
            gridData3.grabExcessVerticalSpace = true;
            gridData3.widthHint = 200;
        // Three columns: list 1, the button column and list 2. Children fill the cells in creation
        // order, so the widgets below must be created in exactly this sequence.
        GridLayout gridLayout_0 = new GridLayout();
            gridLayout_0.numColumns = 3;
            gridLayout_0.marginHeight = 5;
            gridLayout_0.marginWidth = 5;
        this._composite0 = new Composite(this._groupDefinitionen11, SWT.NONE);
            this._composite0.setLayout(gridLayout_0);
        this._label = new Label(_composite0, SWT.NONE);
            this._label.setText("verfügbare TSF-UEs");
            this._label.setLayoutData(gridData1_1);
        // Empty label filling the middle column of the header row, so the second caption lands
        // above list 2.
        new Label(_composite0, SWT.NONE);
        _label1 = new Label(_composite0, SWT.NONE);
        	_label1.setText("zugeordnete TSF-UEs");
        	_label1.setLayoutData(gridData_1_1);
        this._list1 = new org.eclipse.swt.widgets.List(_composite0, SWT.V_SCROLL | SWT.MULTI | SWT.BORDER);
            this._list1.setLayoutData(gridData3);
        // Middle cell holding the two buttons stacked vertically with 25 pixels between them.
        this._composite1 = new Composite(_composite0, SWT.NONE);
            this._composite1.setLayoutData(gridData21);
            this._composite1.setLayout(rowLayout_1);
        this._addButton = new Button(_composite1, SWT.NONE);
            this._addButton.setText("<");

        // "<" moves the selected entries of list 2 back to list 1 and removes them from the map,
        // so their flag is lost. It reacts to a mouse press, not to the button's selection event.
        this._addButton.addMouseListener(new org.eclipse.swt.events.MouseAdapter() {
			@Override
			public void mouseDown(final org.eclipse.swt.events.MouseEvent e) { 
				// getSelection returns an array taken before the loop, so removing items inside
				// the loop does not disturb the iteration.
				for(String item : _list2.getSelection())
               	{
               		_list1.add(item);
               		_valuesList2.remove(item);
               		_list2.remove(item);
               	}
				
               	// Both lists are re-sorted because add placed the moved entries at the end.
               	String[] items =   _list1.getItems();
               	Arrays.sort(items,_comp);
               	_list1.setItems(items);
				String[] items3 = _list2.getItems();
				Arrays.sort(items3,_comp);
				_list2.setItems(items3);				
			}
        });
        this._subButton = new Button(_composite1, SWT.NONE);
            this._subButton.setText(">");
            // ">" moves the selected entries of list 1 into list 2 and registers each one in the
            // map with flag false, then re-sorts both lists.
            this._subButton.addMouseListener(new org.eclipse.swt.events.MouseAdapter() {
				public void mouseDown(final org.eclipse.swt.events.MouseEvent e) {
	               	for(String item : _list1.getSelection())
	               	{
	               		_list2.add(item);
	               		_valuesList2.put(item,false);
	               		_list1.remove(item);
	               	}					
					String[] items3 =   _list2.getItems();
					Arrays.sort(items3,_comp);
					_list2.setItems(items3);
					
	               	String[] items =   _list1.getItems();
	               	Arrays.sort(items,_comp);
	               	_list1.setItems(items);
				}
            });
        this._list2 = new org.eclipse.swt.widgets.List(_composite0, SWT.V_SCROLL | SWT.MULTI | SWT.BORDER);
            this._list2.setLayoutData(gridData4);

            // Syncs the check box to the flag of the first selected entry only; with several
            // entries selected, the others' flags are not shown.
            _list2.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					String[] selection = _list2.getSelection();
					if(selection != null && selection.length > 0) {
						Object value = _valuesList2.get(selection[0]);
						// An entry missing from the map yields null, and the check box is then
						// left unchanged.
						if(value instanceof Boolean) {
							Boolean verwenden = (Boolean) value;
							System.out.println("{...}.widgetSelected(list2): "+verwenden);
							// _btnInput is assigned further down in the same method, before any
							// selection event can fire, so it is set by the time this runs.
							_btnInput.setSelection(verwenden);
						}
					}
				}
			});
            
            GridData gridData_5 = new GridData();
            gridData_5.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
            gridData_5.grabExcessHorizontalSpace = true;
            gridData_5.verticalAlignment = GridData.FILL;
            gridData_5.grabExcessVerticalSpace = true;
            // Spans all three columns, placing the check box on its own row below the lists.
            gridData_5.horizontalSpan = 3;
            _btnInput = new Button(_composite0, SWT.CHECK);
    		_btnInput.setLayoutData(gridData_5);
            _btnInput.setText("Als Input verwenden");

            _btnInput.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) { 
					String[] selection2 = _list2.getSelection(); 
					// With nothing selected in list 2, toggling the box changes no flag in the
					// map.
					if(selection2 != null && selection2.length > 0) {
						for(String name : selection2)
		               	{
							// Runs after SWT has toggled the check box, so the current state is
							// the state the box shows. Every selected entry of list 2 gets that
							// value, not just the first.
							_valuesList2.put(name, _btnInput.getSelection());
		               	}						
					}
				}
			});            
      		
    }
	
	/**
	 * Gibt das Datum zurück.
	 * 
	 * @return das Datum.
	 */
	public ResultData getResultData() {
		// Returns the record passed to the constructor or the last value given to setResultData.
		return _resultData;
	}
	
	/**
	 * Setzt das Datum.
	 * 
	 * @param resultData
	 *            das Datum.
	 */
	public void setResultData(ResultData resultData) {
		this._resultData = resultData;
	}

	/**
	 * Returns the live map, not a copy. Later button clicks and check box toggles change the map
	 * the caller holds, and the caller's edits change what this panel holds.
	 */
	public Map<String, Boolean> getValuesList2() {
		return _valuesList2;
	}
}
