/*
 * Builds an SWT panel that shows algorithm parameters and, when requested, a two-list picker for
 * cross sections (Messquerschnitte). The constructor stores two ResultData values and the
 * candidate names. initialize then lays out an inner composite with an optional picker group above
 * a "Parameter" group, and fills both through updateData. The parameter group hosts one
 * CompositeParameterAlgorithmus, which is created on the first fill and updated in place
 * afterwards. The picker keeps possible names in _list1 and assigned ones in _list2, and its "<"
 * and ">" buttons move selected entries between them and resort both lists.
 */
package de.aldenor.buv.plugin.ursacheneinheit.seitenstreifenfreigabebelegung;

import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class CompositeParameterGesamt extends Composite {

	private static final boolean _isDebug = false;
	
	private ResultData _resultDataMq;
	
	private ResultData _resultDataAlg;

	private List<String> _listeMoeglicherObjekte;
	
	private Composite _composite;
	
	
	/**
	 * Orders names by String.compareTo for sorting both lists; when the first argument is null the
	 * result is 0, so a null sorts as equal to any name.
	 */
	private class MyComparator implements Comparator<String>{

		@Override
		public int compare(String o1, String o2) {
			int ret = 0;
			if(o1 != null){
				ret = o1.compareTo(o2);
			}
			return ret;
		};
		
	};
	
	private MyComparator _comp = new MyComparator();
	
	private Group _groupMessQuerschnitte;
	
	private Composite _compositeMessQuerschnitte = null;
	
	private Composite _composite1 = null;
	
	private org.eclipse.swt.widgets.List _list1 = null;
	
	private org.eclipse.swt.widgets.List _list2 = null;
	
	private Button _addButton = null;
	
	private Button _subButton = null;
	
	/**
	 * Holds the single CompositeParameterAlgorithmus created by updataDataAlgorithmus; slot 0
	 * stays null until algorithm data are first shown.
	 */
	private CompositeParameterAlgorithmus _compositeAlg[];
	
	/**
	 * When false, the picker widgets are never created, so _list1, _list2 and both buttons stay
	 * null and the cross-section refresh is skipped.
	 */
	private boolean _auswahlMQ;
	
	private Group _groupParameter;
	
	/**
	 * initialize sets GridData on this composite, so the parent is expected to use a GridLayout.
	 */
	CompositeParameterGesamt(Composite parent, int style, ResultData resultDataMq, ResultData resultDataAlg, List<String> listMoeglicheMessQuerschnitte, boolean auswahlMQ) {
		super(parent, style);
		this._resultDataMq = resultDataMq;
		this._resultDataAlg = resultDataAlg;
		this._auswahlMQ = auswahlMQ;
		this._listeMoeglicherObjekte = listMoeglicheMessQuerschnitte;
		
		initialize();
	}
	
	private void initialize(){

		GridData gridDataThis = new GridData();
		gridDataThis.horizontalAlignment = GridData.FILL;
		gridDataThis.grabExcessHorizontalSpace = true;
		gridDataThis.grabExcessVerticalSpace = true;
		gridDataThis.heightHint = SWT.DEFAULT;
		gridDataThis.widthHint = SWT.DEFAULT;
		gridDataThis.horizontalIndent = 0;
		gridDataThis.verticalAlignment = GridData.FILL;
		
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridDataThis);
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = GridData.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.grabExcessVerticalSpace = true;
		gridDataComposite.heightHint = SWT.DEFAULT;
		gridDataComposite.widthHint = SWT.DEFAULT;
		gridDataComposite.horizontalIndent = 0;
		gridDataComposite.verticalAlignment = GridData.FILL;

		// Both groups go into this inner composite with a one-column grid, so they stack in
		// creation order: the picker group, if any, is created first and appears above the
		// parameter group.
		this._composite = new Composite(this, SWT.NONE);
		this._composite.setLayoutData(gridDataComposite);
		this._composite.setLayout(gridLayout);
		
		if(this._auswahlMQ)
			createMessquerschnittAuswahl();
		
		createCompositeTab();
		// The array must exist before updateData runs, because creating the algorithm page stores
		// it in slot 0.
		this._compositeAlg = new CompositeParameterAlgorithmus[1];
		
		updateData();
	}
	
	/**
	 * Replaces both data sets and redraws. It touches SWT widgets, so it has to run on the display
	 * thread. A null argument skips the matching part of the refresh.
	 */
	public synchronized void update(ResultData resultDataMq, ResultData resultDataAlg){
		this._resultDataMq = resultDataMq;
		this._resultDataAlg = resultDataAlg;
		updateData();
	}
	
	/**
	 * Refreshes only the parameter page; unlike updateData there is no null check on this path, so
	 * resultDataAlg must be non-null.
	 */
	public synchronized void updateDataAlg(ResultData resultDataAlg){
		this._resultDataAlg = resultDataAlg;
		updataDataAlgorithmus();
	}
	
	private void updateData(){
		if(_resultDataAlg != null){
			updataDataAlgorithmus();
		}
		
		// The picker lists exist only when _auswahlMQ is set, so cross sections are refreshed only
		// then.
		if((_resultDataMq != null) && _auswahlMQ){
			updateDataMessQuerschnitt();
		}
		
	}
	
	private void updataDataAlgorithmus(){
		Composite group = this._groupParameter;
		Control[] children = group.getChildren();
		
		CompositeParameterAlgorithmus compPar = null;
		
		Data data = null;
		
		// data stays null when the result carries none, and CompositeParameterAlgorithmus receives
		// that null as is.
		if(this._resultDataAlg.hasData()){
			data = this._resultDataAlg.getData();
		}
		
		// The first call creates the page and remembers it. Later calls assume the group's first
		// child is that page and feed it the new data instead of building a second one. Both
		// branches then lay out the page and the group and refresh its table viewer so the new
		// values become visible.
		if(children.length == 0){
			compPar = new CompositeParameterAlgorithmus(group, SWT.NONE, this._resultDataAlg, data);
			this._compositeAlg[0] = compPar;
			compPar.layout(true);
			group.layout(true);
			compPar.getTvParameter().refresh();
		}
		else{ //es gibt schon eine Seite
			compPar = (CompositeParameterAlgorithmus) children[0];
			compPar.update(this._resultDataAlg, data);
			compPar.layout(true);
			group.layout(true);
			compPar.getTvParameter().refresh();
		}
	}
	
	/**
	 * Refills _list1 from all possible cross sections and clears _list2.
	 * Every cross section referenced in the data is then moved from _list1 to _list2.
	 */
	private void updateDataMessQuerschnitt(){
		this._list1.removeAll();
		this._list2.removeAll();
		
		// _listeMoeglicherObjekte is iterated without a null check, so it must be set whenever
		// cross-section data are shown.
		for(String messQuerschnitt: this._listeMoeglicherObjekte){
			this._list1.add(messQuerschnitt);
		}
		
		String[] items = this._list1.getItems();
		Arrays.sort(items, this._comp);									
		this._list1.setItems(items);
		
		String[] items2 = this._list2.getItems();
		Arrays.sort(items2, this._comp);									
		this._list2.setItems(items2);
		
		// Example: candidates B, A, C give _list1 as A, B, C; data referencing C leave _list1 as
		// A, B and _list2 as C. Each array entry appends one item to _list2 in data order,
		// unsorted, so a reference listed twice appears twice there.
		if(this._resultDataMq != null && this._resultDataMq.hasData()){
			Data data = this._resultDataMq.getData();
			Data.Array arrayMQ = data.getArray("MessQuerschnitt");
			
			for(int k=0; k<arrayMQ.getLength() ; k++){
				// An empty reference gives the name "". SWT List.remove(String) throws
				// IllegalArgumentException when the name is absent, so it is removed only when
				// present.
				String text = "";
				
				Data.ReferenceValue referenceValue = arrayMQ.getReferenceValue(k);
				
				if(referenceValue != null && referenceValue.getSystemObject() != null)
					text = Tools.getName(referenceValue.getSystemObject());
				
				if(this._list1.indexOf(text) >= 0)
					this._list1.remove(text);
				this._list2.add(text);
			}
		}
	}
	
	private void createMessquerschnittAuswahl(){
		
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		
		RowLayout rowLayout = new RowLayout();
		rowLayout.type = SWT.VERTICAL;
		rowLayout.justify = false;
		rowLayout.wrap = false;
		rowLayout.pack = false;
		rowLayout.spacing = 25;
		rowLayout.fill = false;
		
		GridData gridDataButtons = new GridData();
		gridDataButtons.horizontalAlignment = GridData.CENTER;
		gridDataButtons.grabExcessVerticalSpace = false;
		gridDataButtons.grabExcessHorizontalSpace = false;
		gridDataButtons.verticalAlignment = GridData.CENTER;
		
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = false;
		gridData2.heightHint = 110;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.CENTER;
		
		// The group has a height hint of 110 pixels and a horizontal FillLayout holding one
		// four-column composite.
		this._groupMessQuerschnitte = new Group(_composite, SWT.NONE);
		this._groupMessQuerschnitte.setText("Messquerschnitte");
		this._groupMessQuerschnitte.setLayout(fillLayout);
		this._groupMessQuerschnitte.setLayoutData(gridData2);
		
		GridData gridDataList2 = new GridData();
		gridDataList2.horizontalAlignment = GridData.FILL;
		gridDataList2.grabExcessHorizontalSpace = true;
		gridDataList2.grabExcessVerticalSpace = true;
		gridDataList2.verticalAlignment = GridData.FILL;
		
		GridData gridDataLabelZugeordnet = new GridData();
		gridDataLabelZugeordnet.horizontalAlignment = GridData.CENTER;
		gridDataLabelZugeordnet.verticalAlignment = GridData.CENTER;
		
		GridData gridDataLabelMoeglich = new GridData();
		gridDataLabelMoeglich.horizontalAlignment = GridData.CENTER;
		gridDataLabelMoeglich.verticalAlignment = GridData.CENTER;
		
		GridData gridDataList1 = new GridData();
		gridDataList1.horizontalAlignment = GridData.FILL;
		gridDataList1.grabExcessHorizontalSpace = true;
		gridDataList1.verticalAlignment = GridData.FILL;
		gridDataList1.grabExcessVerticalSpace = true;
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		
		
		
		this._compositeMessQuerschnitte = new Composite(this._groupMessQuerschnitte, SWT.NONE);
		
		// Grid cells fill in creation order. Row one holds the "possible" label, an empty label,
		// the "assigned" label and another empty label. Row two holds _list1, the button column
		// and _list2.
		Label labelMoeglich = new Label(this._compositeMessQuerschnitte, SWT.NONE);
		labelMoeglich.setText("mögliche Messquerschnitte");
		labelMoeglich.setLayoutData(gridDataLabelMoeglich);
		
		this._compositeMessQuerschnitte.setLayout(gridLayout);
		
		new Label(this._compositeMessQuerschnitte, SWT.NONE);
		
		Label labelZugeordnet = new Label(this._compositeMessQuerschnitte, SWT.NONE);
		labelZugeordnet.setText("zugeordnete Messquerschnitte");
		labelZugeordnet.setLayoutData(gridDataLabelZugeordnet);
		
		new Label(this._compositeMessQuerschnitte, SWT.NONE);
		
		this._list1 = new org.eclipse.swt.widgets.List(this._compositeMessQuerschnitte, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		this._list1.setLayoutData(gridDataList1);
		
		this._composite1 = new Composite(this._compositeMessQuerschnitte, SWT.NONE);
		this._composite1.setLayoutData(gridDataButtons);
		this._composite1.setLayout(rowLayout);
		
		this._addButton = new Button(this._composite1, SWT.NONE);
		this._addButton.setText("<");
		this._addButton.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// The selection is read before anything moves, and List.remove(String) drops the
				// first matching item. Each selected name therefore leaves _list2 once and is
				// appended to _list1, and then both lists are sorted again with _comp.
				String[] selection = CompositeParameterGesamt.this._list2.getSelection();
				for(String eintrag : selection){
					CompositeParameterGesamt.this._list1.add(eintrag);
					CompositeParameterGesamt.this._list2.remove(eintrag);
				}
				String[] items = CompositeParameterGesamt.this._list1.getItems();
				Arrays.sort(items, CompositeParameterGesamt.this._comp);									
				CompositeParameterGesamt.this._list1.setItems(items);
				
				String[] items2 = CompositeParameterGesamt.this._list2.getItems();
				Arrays.sort(items2, CompositeParameterGesamt.this._comp);									
				CompositeParameterGesamt.this._list2.setItems(items2);
			}
		});
		
		this._subButton = new Button(this._composite1, SWT.NONE);
		this._subButton.setText(">");
		this._subButton.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// Mirrors the "<" handler: selected names move from _list1 to _list2, then both
				// lists are resorted.
				String[] selection = CompositeParameterGesamt.this._list1.getSelection();
				for(String eintrag : selection){
					CompositeParameterGesamt.this._list2.add(eintrag);
					CompositeParameterGesamt.this._list1.remove(eintrag);
				}
				String[] items = CompositeParameterGesamt.this._list2.getItems();
				Arrays.sort(items, CompositeParameterGesamt.this._comp);									
				CompositeParameterGesamt.this._list2.setItems(items);
				
				String[] items2 = CompositeParameterGesamt.this._list1.getItems();
				Arrays.sort(items2, CompositeParameterGesamt.this._comp);									
				CompositeParameterGesamt.this._list1.setItems(items2);
			}
		});
		
		this._list2 = new org.eclipse.swt.widgets.List(this._compositeMessQuerschnitte, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		this._list2.setLayoutData(gridDataList2);
	
		this._list1.setSize(this._list1.getSize().x, 100);
	}
	
	private void createCompositeTab(){
		
		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = GridData.FILL;
		
		GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = SWT.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = SWT.FILL;
		
		
		// updataDataAlgorithmus fills this group, and its one-column grid lets the page take the
		// full width.
		this._groupParameter = new Group(this._composite, SWT.NONE);
		this._groupParameter.setText("Parameter");
		this._groupParameter.setLayout(new GridLayout(1, false));
		this._groupParameter.setLayoutData(gridDataGroup);
	}
	
	/**
	 * Replaces _list1's items with the given names in the given order, unsorted. A null or empty
	 * list leaves _list1 unchanged, and _list2 is never touched. _list1 exists only when
	 * _auswahlMQ was true.
	 */
	public void setList1(List<String> list){
		if(list != null && list.size() > 0){
			this._list1.removeAll();
			
			for(String messQuerschnitt : list){
				
				this._list1.add(messQuerschnitt);
			}
			
		}
	}
	
	/**
	 * Returns the live widget, so callers read the current items from it; null when the picker was
	 * not built.
	 */
	public org.eclipse.swt.widgets.List getList1(){
		
		return this._list1;
	}
	
	public org.eclipse.swt.widgets.List getList2(){
		
		return this._list2;
	}
	
	public CompositeParameterAlgorithmus[] getCompositeAlg(){
		return _compositeAlg;
	}
}
