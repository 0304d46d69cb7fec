/*
 * Builds an SWT panel for two tasks: assigning measurement cross-sections, and editing algorithm
 * parameters in the tabs "2 Fahrstreifen" and "3 Fahrstreifen". The constructor stores two
 * ResultData objects, the names of the possible cross-sections and a flag. It then lays out an
 * optional two-list picker above a tab folder whose tabs start as empty composites. updateData
 * runs at the end of construction and again through update or updateDataAlg; it fills each tab
 * with a CompositeParameterAlgorithmus on the first pass, updates that composite on later passes,
 * and rebuilds the picker lists from the cross-section result. The picker's lists are re-sorted
 * after each rebuild and after each button move.
 */
package de.aldenor.buv.plugin.ursacheneinheit.harmogeschwdiff;

import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * The two public update methods are synchronized on this instance, so one replacement of the
 * ResultData fields and the refresh that follows cannot interleave with another; the refresh
 * itself touches widgets and so must run on the display thread.
 */
public class CompositeParameterGesamt extends Composite{

	/* Debug Variablen */
	private static final boolean _isDebug = false;

	/**
	 * Cross-section result; its "MessQuerschnitt" reference array names the entries that go into
	 * the assigned list. Null skips the picker refresh.
	 */
	private ResultData _resultDataMq;

	/**
	 * Algorithm parameter result; each tab reads the item whose name is the tab name without
	 * spaces.
	 */
	private ResultData _resultDataAlg;

	/**
	 * Names offered in the possible list each time the picker is rebuilt; names found in the
	 * cross-section result are moved out of it.
	 */
	private List<String> _listeMoeglicherObjekte;


	/**
	 * Composite für die nachfolgenden TabItems
	 */
	private Composite _composite = null;

	/**
	 * Hilfsklasse um die Listen zu sortieren
	 *
	 */
	private class MyComparator implements Comparator<String>{

		/**
		 * Orders by String.compareTo, which compares UTF-16 code units, so "MQ10" sorts before
		 * "MQ2" because '1' precedes '2'. A null first argument compares as equal to anything.
		 */
		public int compare(String o1, String o2) {
			int ret = 0;
			if(o1 != null){
				ret = o1.compareTo(o2);
			}
			return ret;
		}
	}

	private MyComparator _comp = new MyComparator();

	/**
	 * Group für die Messquerschnitte
	 */
	private Group _groupMessQuerschnitte;

	/**
	 * Composite für Messquerschnittauswahl
	 */
	private Composite _compositeMessQuerschnitte = null;

	/**
	 * Composite für Buttons
	 */
	private Composite _composite1 = null;

	/**
	 * Liste mit allen möglichen Messquerschnitten
	 */
	private org.eclipse.swt.widgets.List _list1 = null;

	/**
	 * Liste mit allen  gewählten Messquerübeschnitten
	 */
	private org.eclipse.swt.widgets.List _list2 = null;

	/**
	 * Button für den "<"
	 */
	private Button _addButton = null;

	/**
	 * Button für den ">"
	 */
	private Button _subButton = null;

	/**
	 * Tabfolder für die Gruppe
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * ArrayListe für die TABs
	 */
	private ArrayList<String> _list;

	/**
	 * Array aus CompositeParameterAlgorithmen
	 */
	private CompositeParameterAlgorithmus[] _compositeAlg;

	/**
	 * When false, the picker is never created: _list1 and _list2 stay null, the getters return
	 * null, and updateData skips the cross-section refresh.
	 */
	private boolean _auswahlMQ;

	/**
	 * Group für die Parameter
	 */
	private Group _groupParameter;
	/**
	 * This is the default constructor
	 * @param parent
	 * @param style
	 */
	CompositeParameterGesamt(Composite parent, int style, ResultData resultDataMq,ResultData resultDataAlg,
		  List<String> listMoeglicheMessQuerschnitte, boolean auswahlMQ) {
		super(parent, style);
		_resultDataMq = resultDataMq;
		_resultDataAlg = resultDataAlg;
		_auswahlMQ = auswahlMQ;
		_listeMoeglicherObjekte = listMoeglicheMessQuerschnitte;
		// initialize runs updateData at its end, so the ResultData fields and the flag must be
		// assigned before this call.
		initialize();
	}

	/**
	 * This method initializes this
	 *
	 * @return void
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
		// The panel itself is a one-column grid whose only child, _composite, stacks the picker
		// group and the parameter group vertically.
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
		// The creation order decides the grid position, so building the picker here places it
		// above the parameter group.
		if(_auswahlMQ){
			createMessquerschnittAuswahl();
		}
		this.createCompositeTab();
		this._list = new ArrayList<String>();
		_list.add("2 Fahrstreifen");
		_list.add("3 Fahrstreifen");
		// The array gets one slot per tab name, matching the single creation pass in
		// updataDataAlgorithmus, where each tab's composite is built once.
		this._compositeAlg = new CompositeParameterAlgorithmus[_list.size()];
		this.erzeugeTabItems(_list);

		// The first fill happens during construction, so the tabs already hold parameter
		// composites if algorithm data was supplied.
		this.updateData();
	}

	/**
	 * Methode zum Update der Objekte
	 * @param so
	 * @param so2
	 */
	public synchronized void update(ResultData so,ResultData so2){
		// Either argument may be null; updateData then skips that part and keeps the widgets as
		// they are.
		this._resultDataMq = so;
		this._resultDataAlg = so2;
		this.updateData();
	}
	/**
	 * Methode um nur die Parameter des Algorithmus zu updaten
	 * @param so2
	 */
	public synchronized void updateDataAlg(ResultData so2){
		// Unlike updateData this calls the refresh without a null check, and the refresh calls
		// hasData on the field, so so2 must not be null.
		this._resultDataAlg = so2;
		this.updataDataAlgorithmus();
	}
	/**
	 * Methode zum Update der Objekte
	 */
	private void updateData(){
		// Update Datenalgorithmus;
		if(this._resultDataAlg != null){
			this.updataDataAlgorithmus();
		}
		// Update Messquerschnitte
		if(this._resultDataMq != null && _auswahlMQ){
			this.updateDataMessQuerschnitt();
		}
	}


	/**
	 * Methode zum Update des Alogorithmuses
	 */
	private void updataDataAlgorithmus(){
		int index = 0;
		// Tabs are matched to names by content, not by position, so the order of the tab folder
		// and of _list may differ.
		for(String s:_list){
			CTabItem[] items = this._tabFolder.getItems();
			CTabItem item = null;
			for(CTabItem i:items){
				// The tab text serves as the lookup key; erzeugeTabItems stores each name under a
				// key equal to the text, so the found value equals the name as long as the text is
				// unchanged.
				String pid = (String) i.getData(i.getText());
				if(pid.equals(s)){
					item = i;
				}
			}
			if(item!=null){
				Composite c = (Composite) item.getControl();
				Control[] children = c.getChildren();
				CompositeParameterAlgorithmus compPar=null;
				Data data = null;
				if(this._resultDataAlg.hasData()){
					// Item names carry no spaces: "2 Fahrstreifen" is read as item
					// "2Fahrstreifen". Without data the composite is built or updated with data
					// left null.
					String kennung = s.replace(" ", "");
					data = this._resultDataAlg.getData().getItem(kennung);
				}
				if(children.length==0){ // noch kein compositeParameter vorhanden
					compPar = new CompositeParameterAlgorithmus(c,SWT.NONE,this._resultDataAlg,data);
					// index advances only when a composite is created, so the array is filled in
					// _list order on the first pass and left alone on later ones.
					this._compositeAlg[index++] = compPar;
					compPar.layout(true);
					c.layout(true);
					TableViewer tvParameter = compPar.getTvParameter();
					// Refreshing the viewer after the layout makes the table show the rows for the
					// data just passed in.
					tvParameter.refresh();
				}else{ // bereits vorhanden daten updaten
					compPar = (CompositeParameterAlgorithmus) children[0];
					// The parameter composite is taken as the first child of the tab composite,
					// the same place the creation branch puts it.
					compPar.update(this._resultDataAlg,data);
					compPar.layout(true);
					c.layout(true);
					TableViewer tvParameter = compPar.getTvParameter();
					tvParameter.refresh();
				}
			}
		}
	}

	/**
	 * Methode zum Update der Messquerschnitte
	 */
	private void updateDataMessQuerschnitt(){
		// _list1 is rebuilt from all possible objects, then every cross-section named in the
		// result is moved into the cleared _list2.
		_list1.removeAll();
		_list2.removeAll();
		for(String str: this._listeMoeglicherObjekte){
			_list1.add(str);
		}
		// The possible names are sorted before the assigned ones are removed; removing entries
		// keeps the remaining order.
		String[] items = _list1.getItems();
		Arrays.sort(items, this._comp);
		_list1.setItems(items);
		if(this._resultDataMq!=null && this._resultDataMq.hasData()){
			Data data = this._resultDataMq.getData();
			Data.Array arrayMQ = data.getArray("MessQuerschnitt");
			for(int k=0; k<arrayMQ.getLength(); k++){
				// A reference without a system object yields an empty name, which is still added
				// to the assigned list.
				String text = "";
				Data.ReferenceValue rV = arrayMQ.getReferenceValue(k);
				if(rV!=null && rV.getSystemObject()!=null){
					text = Tools.getName(rV.getSystemObject());
				}
				// Only the first matching entry is removed from the possible list. A name that was
				// never offered is still listed as assigned.
				if(_list1.indexOf(text) >= 0){
					_list1.remove(text);
				}
				_list2.add(text);
			}
		}
		String[] items2 = _list2.getItems();
		Arrays.sort(items2, this._comp);
		// The assigned list is sorted once, after all names from the result have been added.
		_list2.setItems(items2);
	}

	/**
	 * Methode zum Kreieren der Messquerschnittauswahl
	 */
	private void createMessquerschnittAuswahl(){

		FillLayout fillLayout2 = new FillLayout();
		fillLayout2.type = SWT.HORIZONTAL;
		RowLayout rowLayout3 = new RowLayout();
		rowLayout3.type = SWT.VERTICAL;
		rowLayout3.justify = false;
		rowLayout3.wrap = false;
		rowLayout3.pack = false;
		// The two arrow buttons are stacked vertically, 25 pixels apart.
		rowLayout3.spacing = 25;
		rowLayout3.fill = false;
		GridData gridData22 = new GridData();
		gridData22.horizontalAlignment = GridData.CENTER;
		gridData22.grabExcessVerticalSpace = false;
		gridData22.grabExcessHorizontalSpace = false;
		gridData22.verticalAlignment = GridData.CENTER;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = false;
		// The picker group is limited to a height of 110 pixels and does not grow vertically, so
		// the parameter group takes the extra space.
		gridData2.heightHint = 110;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.CENTER;

		this._groupMessQuerschnitte = new Group(this._composite,SWT.NONE);

		this._groupMessQuerschnitte.setText("Messquerschnitte");
		this._groupMessQuerschnitte.setLayout(fillLayout2);
		this._groupMessQuerschnitte.setLayoutData(gridData2);




		GridData gridData41 = new GridData();
		gridData41.horizontalAlignment = GridData.FILL;
		gridData41.grabExcessHorizontalSpace = true;
		gridData41.grabExcessVerticalSpace = true;
		gridData41.verticalAlignment = GridData.FILL;
		GridData gridData21 = new GridData();
		gridData21.horizontalAlignment = GridData.CENTER;
		gridData21.verticalAlignment = GridData.CENTER;
		GridData gridData12 = new GridData();
		gridData12.horizontalAlignment = GridData.CENTER;
		gridData12.verticalAlignment = GridData.CENTER;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;
		gridData3.grabExcessVerticalSpace = true;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
 

		_compositeMessQuerschnitte = new Composite(this._groupMessQuerschnitte,SWT.NONE);
		// The grid has four columns and is filled in creation order: the first row holds the two
		// captions with an empty label after each, and the second row holds the possible list, the
		// button column and the assigned list.
		Label label = new Label(_compositeMessQuerschnitte,SWT.NONE);
		label.setText("mögliche Messquerschnitte");
		label.setLayoutData(gridData12);
		_compositeMessQuerschnitte.setLayout(gridLayout);
		new Label(_compositeMessQuerschnitte,SWT.NONE);
		Label label2 = new Label(_compositeMessQuerschnitte,SWT.NONE);
		label2.setText("zugeordnete Messquerschnitte");
		label2.setLayoutData(gridData21);
		new Label(_compositeMessQuerschnitte,SWT.NONE);
		_list1 = new org.eclipse.swt.widgets.List(_compositeMessQuerschnitte,SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		_list1.setLayoutData(gridData3);

		_composite1 = new Composite(_compositeMessQuerschnitte, SWT.NONE);
		_composite1.setLayoutData(gridData22);
		_composite1.setLayout(rowLayout3);
		_addButton = new Button(_composite1, SWT.NONE);
		_addButton.setText("<");
		_addButton.addMouseListener(new MouseAdapter() {
			// "<" moves the selected assigned names back to the possible list and re-sorts both
			// lists. It reacts to mouse press.
			public void mouseDown(MouseEvent e) {
				String[] selection = _list2.getSelection();
				for(String string:selection){
					_list1.add(string);
					_list2.remove(string);
				}
				String[] items = _list1.getItems();
				Arrays.sort(items, _comp );
				_list1.setItems(items);
				String[] items2 = _list2.getItems();
				Arrays.sort(items2, _comp);
				_list2.setItems(items2);
			}
		});
		_subButton = new Button(_composite1, SWT.NONE);
		_subButton.setText(">");
		_subButton.addMouseListener(new MouseAdapter() {
			// ">" moves the selected possible names into the assigned list and re-sorts both
			// lists.
			public void mouseDown(MouseEvent e) {
				String[] objekte = _list1.getSelection();
				for(String str: objekte){
					_list2.add(str);
					_list1.remove(str);
				}
				String[] items = _list2.getItems();
				Arrays.sort(items, _comp);
				_list2.setItems(items);
				String[] items2 = _list1.getItems();
				Arrays.sort(items2, _comp);
				_list1.setItems(items2);
			}
		});

		_list2 = new org.eclipse.swt.widgets.List(_compositeMessQuerschnitte, SWT.BORDER | SWT.MULTI  | SWT.V_SCROLL);
		_list2.setLayoutData(gridData41);

		// Keeps the current width and sets the height to 100 pixels until a later layout pass
		// sizes the list from its GridData.
		this._list1.setSize(_list1.getSize().x,100);
	}

	/**
	 * Methode um das Composite für die Parameter zu kreieren
	 */
	private void createCompositeTab(){

		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = GridData.FILL;

		GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = GridData.FILL;

		this._groupParameter = new Group(this._composite,SWT.NONE);
		this._groupParameter.setText("Parameter");
		this._groupParameter.setLayout(new GridLayout(1, false));
		this._groupParameter.setLayoutData(gridDataGroup);

		this._tabFolder = new CTabFolder(this._groupParameter, SWT.NONE);
		this._tabFolder.setLayout(new GridLayout());
		this._tabFolder.setLayoutData(gridDataTabFolder);

		this._tabFolder.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, sobald der gewählte Reiter gezeichnet ist: bei diesem Zeichnen verliert seine Tabelle im abgetrennten
				// Fenster die Spaltenbreiten; ein gleich beim Wechsel eingereihtes asyncExec liefe kurz nach dem Öffnen noch davor
				cSel.addListener(SWT.Paint, new Listener() {
					public void handleEvent(Event ev) {
						// Removing the listener first makes it act on only one paint per tab
						// selection, so later paints do not queue further layouts.
						cSel.removeListener(SWT.Paint, this);
						cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
					}
				});
				// A tab's composite stays empty until updataDataAlgorithmus has run, so the
				// refresh is done only when a parameter composite exists.
				if(cSel.getChildren().length > 0){
					CompositeParameterAlgorithmus compParSel = (CompositeParameterAlgorithmus) cSel.getChildren()[0];
					TableViewer tvParameter = compParSel.getTvParameter();
					tvParameter.refresh();
				}
			}

		});

	}

	/**
	 * Methode um die Tabs zu erzeugen
	 * @param list
	 */
	public void erzeugeTabItems(List<String> list){
		for(int i=0;i<list.size();i++){
			String so = list.get(i);
			CTabItem tabItem = new CTabItem(this._tabFolder, SWT.NONE);
			String tabName = so;
			tabItem.setText(tabName);
			// Key and value are both the tab name; updataDataAlgorithmus reads the value back
			// using the tab text as the key.
			tabItem.setData(tabName, so);
			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;
			Composite c1 = new Composite(this._tabFolder,SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);
			tabItem.setControl(c1);
		}

		// Selection initial setzen
		this._tabFolder.setSelection(0);
	}

	/**
	 * Methode um die Einträge in der Liste ein Auswahl zu setzen
	 * @param list
	 */
	public void setList1(List<String> list){
		// A null or empty list leaves the current entries in place. A non-empty list replaces all
		// entries and is not sorted.
		if(list!=null){
			if(list.size()>0){
				_list1.removeAll();
				for(String str:list){
					_list1.add(str);
				}
			}
		}
	}


	/**
	 * Getter für die List 1
	 * @return
	 */
	public org.eclipse.swt.widgets.List getList1(){
		// Returns null when the picker was not built, that is, when auswahlMQ was false.
		return this._list1;
	}
	/**
	 * Getter für die List 2
	 * @return
	 */
	public org.eclipse.swt.widgets.List getList2(){
		return this._list2;
	}

	/**
	 * Getter für das Array mit den Algorithmus
	 * @return
	 */
	public CompositeParameterAlgorithmus[] getCompositeAlg(){
		// Entries stay null until updataDataAlgorithmus has created the tab composites, which
		// happens only once algorithm data has been set.
		return this._compositeAlg;
	}

	@Override
	public void dispose() {
		// Every tab's parameter composite is disposed before the panel itself. Each level is
		// checked with isDisposed, so parts already torn down are skipped.
		CTabItem[] items = this._tabFolder.getItems();
		for(CTabItem i:items){
			if(!i.isDisposed()){
				Composite c = (Composite) i.getControl();
				if(!c.isDisposed()){
					Control[] children = c.getChildren();
					if(children.length!=0){
						CompositeParameterAlgorithmus compPar = (CompositeParameterAlgorithmus) children[0];
						if(!compPar.isDisposed()){
							compPar.dispose();
						}
					}
				}
			}
		}
		super.dispose();
	}

}
