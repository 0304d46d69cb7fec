package de.aldenor.buv.plugin.ursacheneinheit.seitenstreifenfreigabebelastung;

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
 * Klasse zum Erzeugen eines Composite von den algorithmus-Parametern und dem Dialog zum Zuordnen der Messquerschnitte
 * zum Algorithmus
 */
public class CompositeParameterGesamt extends Composite {

	/**
	 * Debug Variable
	 */
	private static final boolean _isDebug = false;
	
	/**
	 * Ergebnisdaten der MQ
	 */
	private ResultData _resultDataMq;
	/**
	 * Ergebnisdaten des Algorithmus
	 */
	private ResultData _resultDataAlg;
	/**
	 * Liste mit den verfügbaren Messquerschnitten
	 */
	private List<String> _listeMoeglicherObjekte;
	/**
	 * temporaere Composite
	 */
	private Composite _composite;
	/**
	 * Klasse für den Comparator zum vergleichen der Strings in den Listen
	 */
	private class MyComparator implements Comparator<String> {
		/**
		 * A null first argument counts as equal to anything. Otherwise this is the plain
		 * case-sensitive String order that all list sorts in this class use.
		 */
		public int compare(String o1, String o2) {
			int ret = 0;
			if(o1 != null) {
				ret = o1.compareTo(o2);
			}
			return ret;
		}
		
	}
	/**
	 * Variable für den Comparator
	 */
	private MyComparator _comp = new MyComparator();
	/**
	 * Beschreibungs Group für Composite der MQ
	 */
	private Group _groupMessQuerschnitte;

	/**
	 * Das Composite, das die Listen mit den messQuerschnitten enthält
	 */
	private Composite _compositeMessQuerschnitte = null;
	/**
	 * Composite für die Zuordnungs-Knoepfe
	 */
	private Composite _compositeButtons = null;
	/**
	 * Liste mit allen zur Verfügung stehenden MessQuerschnitten, die
	 * nicht zugeordnet sind
	 */
	private org.eclipse.swt.widgets.List _listMqVerfuegbar = null;
	/**
	 * Liste mit zugeordneten MessQuerschnitten
	 */
	private org.eclipse.swt.widgets.List _listMqZugeordnet = null;
	/**
	 * Knopf, um MessQuerschnitte zu entfernen
	 */
	private Button _addButton = null;
	/**
	 * Knopf, um MessQuerschnitte hinzu zu fügen
	 */
	private Button _subButton = null;
	/**
	 * Tab Folder des Algorithmus
	 */
	private CTabFolder _tabFolder = null;
	/**
	 * Liste mit Fahrstreifen
	 */
	private ArrayList<String> _list;
	/**
	 * Array für die algorithmusParameter
	 */
	private CompositeParameterAlgorithmus[] _compositeAlg;
	/**
	 * Gibt an, ob das Composite für die MQs existiert
	 * 
	 */
	private boolean _auswahlMQ;
	/**
	 * Beschreibungs Group für Composite der Parameter
	 */
	private Group _groupParameter;

	/**
	 * Konstruktor für eine Instanz des CompositeParameterGesamt. 
	 * @param parent Composite, in dem das neue Composite gezeichnet werden soll
	 * @param style Art des Composites
	 * @param resultDataMq Result aus denen die Objekte für die MessquerschnittListe extrahiert werden
	 * @param resultDataAlg Result aus denen die Objekte für die Tabs extrahiert werden
	 * @param listMoeglicheMessQuerschnitte Liste mit möglichen Messquerschnitten.
	 * @param auswahlMQ Ob composite für Auswahl der MQ angezeigt werden soll
	 */
	CompositeParameterGesamt(Composite parent, int style, ResultData resultDataMq, ResultData resultDataAlg,
			List<String> listMoeglicheMessQuerschnitte, boolean auswahlMQ) {

		super(parent, style);
		
		// All fields must be set before initialize(), because initialize() ends in updateData(),
		// which reads both results, _auswahlMQ and _listeMoeglicherObjekte.
		_resultDataMq = resultDataMq;
		_resultDataAlg = resultDataAlg;
		
		_auswahlMQ = auswahlMQ;
		
		_listeMoeglicherObjekte = listMoeglicheMessQuerschnitte;
		initialize();
		
	}

	/**
	 * Adaptiert das Composite in dem das Composite fuer die Auswahl der MQ und fuer die Parameter angezeigt wird.
	 */
	private void initialize() {
		GridData thisGridData = new GridData();
		thisGridData.horizontalAlignment = GridData.FILL;
		thisGridData.grabExcessHorizontalSpace = true;
		thisGridData.grabExcessVerticalSpace = true;
		thisGridData.heightHint = SWT.DEFAULT;
		thisGridData.widthHint = SWT.DEFAULT;
		thisGridData.horizontalIndent = 0;
		thisGridData.verticalAlignment = GridData.FILL;

		// This is a one-column grid, so the MQ group sits above the parameter group. The order of
		// the create calls below decides that order.
		setLayout(new GridLayout(1, false));
		setLayoutData(thisGridData);

		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		GridData compositeGridData = new GridData();
		compositeGridData.horizontalAlignment = GridData.FILL;
		compositeGridData.grabExcessHorizontalSpace = true;
		compositeGridData.grabExcessVerticalSpace = true;
		compositeGridData.heightHint = SWT.DEFAULT;
		compositeGridData.widthHint = SWT.DEFAULT;
		compositeGridData.horizontalIndent = 0;
		compositeGridData.verticalAlignment = GridData.FILL;

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(compositeGridData);
		_composite.setLayout(gridLayout);

		// Without the MQ selection, _listMqVerfuegbar and _listMqZugeordnet stay null.
		// getList1/getList2 then return null, and setList1 must not be given a non-empty list.
		if (_auswahlMQ) {
			createMessquerschnittAuswahl();
		}		
				
		createCompositeTab();			
				
		// Each name serves as the tab text, the tab data key and, with spaces removed, the item
		// name in the algorithm data. For example, "2 Fahrstreifen" becomes the item
		// "2Fahrstreifen".
		_list = new ArrayList<String>();
		
		_list.add("1 Fahrstreifen");
		_list.add("2 Fahrstreifen");
		_list.add("3 Fahrstreifen");
		_list.add("4 Fahrstreifen");
	
		// One slot per tab name, in _list order. The slots stay null until updataDataAlgorithmus
		// creates the tab contents.
		_compositeAlg = new CompositeParameterAlgorithmus[_list.size()];
		
		// The tabs must exist before updateData(), because updataDataAlgorithmus finds its target
		// tab by name and silently skips names that have no tab.
		erzeugeTabItems(_list);	
			
		updateData();	

		
	}
	
	/**
	 * Aktualisiert beide Listen und die Parameter des Algorithmus
	 * @param resultDataMq neue Daten auf denen sich die MessquerschnittListen beziehen
	 * @param resultDataAlg neue Daten auf denen sich der Algorithmus bezieht
	 */
	public synchronized void update(ResultData resultDataMq, ResultData resultDataAlg){
		
		// Either argument may be null. updateData() then skips the matching part and keeps the
		// previous display.
		_resultDataMq = resultDataMq;
		_resultDataAlg = resultDataAlg;

		updateData();
		
	}
	
	/**
	 * Aktualisiert die Parameter des Algorithmus.
	 * @param resultDataAlg neue Daten mit denen der Algorithmus arbeiten soll.
	 */
	public synchronized void updateDataAlg(ResultData resultDataAlg) {
		// This calls updataDataAlgorithmus directly, without the null check in updateData(), so
		// resultDataAlg must be non-null. The MQ lists are left unchanged.
		_resultDataAlg = resultDataAlg;
		
		updataDataAlgorithmus();
	}
	
	/**
	 * Aktualisiert beide Listen und die Parameter des Algorithmus
	 */
	private void updateData() {
		
		// The algorithm part is refreshed even when there is no MQ result. The MQ lists are only
		// touched when the selection was built.
		if((_resultDataAlg != null)){
			updataDataAlgorithmus();
		}
		
		if(_resultDataMq != null){
			if(_auswahlMQ){
				updateDataMessQuerschnitt();
			}
		}
		
	}

	/**
	 * Aktualisiert die Daten des Algorithmus
	 */
	private void updataDataAlgorithmus() {
		// index advances only when a composite is created. On the first run every tab is still
		// empty, so slot i of _compositeAlg belongs to the i-th name in _list.
		int index = 0;
		for (String s : _list) {
			CTabItem[] items = _tabFolder.getItems();
			CTabItem item = null;
			for (CTabItem t : items) {
				// erzeugeTabItems stores the name under a key equal to the tab text, so this
				// lookup returns the name. Changing a tab's text breaks the match.
				String pid = (String)t.getData(t.getText());
				if (pid.equals(s)) {
					item = t;
				}
			}
			
			if (item != null) {
				Composite c = (Composite) item.getControl();
				Control[] children = c.getChildren();
				CompositeParameterAlgorithmus compPar = null;
				Data data = null;
				// If the result carries no data, data stays null and the parameter composite is
				// built or updated with null data.
				if((_resultDataAlg.hasData())){
					// extrahiere zum Fahrstreifentyp gehörige Umfeldbelastungswert
				    String kennung = s.replace(" ", "");
					data = _resultDataAlg.getData().getItem(kennung);
				}
				// Prüfe ob zu Fahrstreifentyp bereits Composite besteht ansonsten Composite und Daten aktualisieren
				if (children.length == 0) {
					compPar = new CompositeParameterAlgorithmus(c, SWT.NONE, _resultDataAlg, data );
					_compositeAlg[index++] = compPar;
					// Both composites are laid out and the viewer is refreshed so that new or
					// changed values show up without a tab switch.
					compPar.layout(true);
					c.layout(true);
					compPar.getTvParameter().refresh();
				} else {
					compPar = (CompositeParameterAlgorithmus) children[0];
					compPar.update(_resultDataAlg, data);
					compPar.layout(true);
					c.layout(true);
					compPar.getTvParameter().refresh();
				}
			}
		}
	}

	/**
	 * Aktualisiert die Daten der MessquerschnittListen
	 */
	private void updateDataMessQuerschnitt() {
		// The available list is rebuilt from the full list of possible MQs. The assigned names
		// from the result are then moved out of it below.
		_listMqVerfuegbar.removeAll();
		for (String str : _listeMoeglicherObjekte) {
			_listMqVerfuegbar.add(str);
		}

		String[] itemsList1 = _listMqVerfuegbar.getItems();
		// SWT lists keep insertion order, so each list is sorted and written back.
		Arrays.sort(itemsList1, _comp);
		_listMqVerfuegbar.setItems(itemsList1);

		String[] itemsList2 = _listMqZugeordnet.getItems();
		Arrays.sort(itemsList2, _comp);
		_listMqZugeordnet.setItems(itemsList2);

		if (_resultDataMq != null && _resultDataMq.hasData()) { 
			_listMqZugeordnet.removeAll();
			Data data = _resultDataMq.getData();
			Data.Array arrayMQ = data.getArray("MessQuerschnitt");
			for (int k = 0; k < arrayMQ.getLength(); k++) {
				String text = "";
				Data.ReferenceValue refValue = arrayMQ.getReferenceValue(k);
				if (refValue != null) {
					text = Tools.getName(refValue.getSystemObject());
				}
				// A name absent from the available list is only added to the assigned list. Names
				// added here come after the sort above and stay in result order.
				if (_listMqVerfuegbar.indexOf(text) >= 0) {
					_listMqVerfuegbar.remove(text);
				}
				_listMqZugeordnet.add(text);
			}
		}
	}

	/**
	 * Hilfsmethode zum erzeugen des MessquerschnittListe
	 */
	private void createMessquerschnittAuswahl(){
		FillLayout groupFillLayout = new FillLayout();
		groupFillLayout.type = org.eclipse.swt.SWT.HORIZONTAL;

		RowLayout buttonRowLayout = new RowLayout();
		buttonRowLayout.type = org.eclipse.swt.SWT.VERTICAL;
		buttonRowLayout.justify = false;
		buttonRowLayout.wrap = false;
		buttonRowLayout.pack = false;
		buttonRowLayout.spacing = 25;
		buttonRowLayout.fill = false;

		GridData buttonGridData = new GridData();
		buttonGridData.horizontalAlignment = GridData.CENTER;
		buttonGridData.grabExcessVerticalSpace = false;
		buttonGridData.grabExcessHorizontalSpace = false;
		buttonGridData.verticalAlignment = GridData.CENTER;

		GridData listGridData = new GridData();
		listGridData.horizontalAlignment = GridData.FILL;
		listGridData.grabExcessHorizontalSpace = true;
		listGridData.grabExcessVerticalSpace = false;
		// A fixed height of 110 pixels for the group. With grabExcessVerticalSpace off, extra
		// height goes to the parameter group.
		listGridData.heightHint = 110;
		listGridData.widthHint = SWT.DEFAULT;
		listGridData.horizontalIndent = 0;
		listGridData.verticalAlignment = GridData.CENTER;

		_groupMessQuerschnitte = new Group(_composite, SWT.NONE);
		_groupMessQuerschnitte.setText("Messquerschnitte");
		_groupMessQuerschnitte.setLayout(groupFillLayout);
		_groupMessQuerschnitte.setLayoutData(listGridData);

		// Listen
		GridData list2GridData = new GridData();
		list2GridData.horizontalAlignment = GridData.FILL;
		list2GridData.grabExcessHorizontalSpace = true;
		list2GridData.grabExcessVerticalSpace = true;
		list2GridData.verticalAlignment = GridData.FILL;


		GridData zugeordnetLabelGridData = new GridData();
		zugeordnetLabelGridData.horizontalAlignment = GridData.CENTER;
		zugeordnetLabelGridData.verticalAlignment = GridData.CENTER;

		GridData moeglichLabelGridData = new GridData();
		moeglichLabelGridData.horizontalAlignment = GridData.CENTER;
		moeglichLabelGridData.verticalAlignment = GridData.CENTER;
		
		GridData list1GridData = new GridData();
		list1GridData.horizontalAlignment = GridData.FILL;
		list1GridData.grabExcessHorizontalSpace = true;
		list1GridData.verticalAlignment = GridData.FILL;
		list1GridData.grabExcessVerticalSpace = true;

		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;

		// A four-column grid that is filled in creation order. Row one holds the two captions over
		// columns 1 and 3, with blank labels as fillers. Row two holds the available list, the
		// buttons and the assigned list.
		_compositeMessQuerschnitte = new Composite(_groupMessQuerschnitte, SWT.NONE);
		
		Label moeglichLabel = new Label(_compositeMessQuerschnitte, SWT.NONE);
		moeglichLabel.setText("mögliche Messquerschnitte");
		moeglichLabel.setLayoutData(moeglichLabelGridData);
		
		_compositeMessQuerschnitte.setLayout(gridLayout);
		
		new Label(_compositeMessQuerschnitte, SWT.NONE);
		
		Label zugeordnetLabel = new Label(_compositeMessQuerschnitte, SWT.NONE);
		zugeordnetLabel.setText("zugeordnete Messquerschnitte");
		zugeordnetLabel.setLayoutData(zugeordnetLabelGridData);
		
		new Label(_compositeMessQuerschnitte, SWT.NONE);
		
		
		_listMqVerfuegbar = new org.eclipse.swt.widgets.List(_compositeMessQuerschnitte,
				org.eclipse.swt.SWT.BORDER | org.eclipse.swt.SWT.V_SCROLL | org.eclipse.swt.SWT.MULTI);
		_listMqVerfuegbar.setLayoutData(list1GridData);
		
		_compositeButtons = new Composite(_compositeMessQuerschnitte, SWT.NONE);
		_compositeButtons.setLayoutData(buttonGridData);
		_compositeButtons.setLayout(buttonRowLayout);

		_addButton = new Button(_compositeButtons, SWT.NONE);
		_addButton.setText("<");

		// This reacts to mouseDown, so a keyboard press on the button does not move anything. It
		// moves the selected assigned MQs back to the available list.
		_addButton.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				// The selection is read once before either list changes. remove(String) drops only
				// the first entry with that name.
				String[] selection = _listMqZugeordnet.getSelection();
				for (String selected : selection) {
					_listMqVerfuegbar.add(selected);
					_listMqZugeordnet.remove(selected);

				}

				// add() appends at the end, so both lists are sorted again after every move.
				String[] items = _listMqVerfuegbar.getItems();
				Arrays.sort(items, _comp);
				_listMqVerfuegbar.setItems(items);

				items = _listMqZugeordnet.getItems();
				Arrays.sort(items, _comp);
				_listMqZugeordnet.setItems(items);

			}
		});

		_subButton = new Button(_compositeButtons, SWT.NONE);
		_subButton.setText(">");

		// This is the mirror image of the "<" button: the selected available MQs move to the
		// assigned list.
		_subButton.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				String[] selection = _listMqVerfuegbar.getSelection();
				for (String selected : selection) {
					_listMqZugeordnet.add(selected);
					_listMqVerfuegbar.remove(selected);

				}

				String[] items = _listMqZugeordnet.getItems();
				Arrays.sort(items, _comp);
				_listMqZugeordnet.setItems(items);

				items = _listMqVerfuegbar.getItems();
				Arrays.sort(items, _comp);
				_listMqVerfuegbar.setItems(items);

			}
		});
		
		// The assigned list must be created after the button composite so that it lands in column
		// 3 of the grid.
		_listMqZugeordnet = new org.eclipse.swt.widgets.List(_compositeMessQuerschnitte,
				org.eclipse.swt.SWT.BORDER | org.eclipse.swt.SWT.V_SCROLL | org.eclipse.swt.SWT.MULTI);
		_listMqZugeordnet.setLayoutData(list2GridData);
		_listMqVerfuegbar.setSize(_listMqVerfuegbar.getSize().x, 100);

	}

	/**
	 * Hilfsmethode zum erzeugen des Composite für die Parameter des Algorithmus
	 */
	private void createCompositeTab() {
		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		
		GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(new GridLayout(1, false));
		_groupParameter.setLayoutData(gridDataGroup);
		
		_tabFolder = new CTabFolder(_groupParameter, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTabFolder);
		
		_tabFolder.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
				
			}

			public void widgetSelected(SelectionEvent e) {
				
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				
				// A tab's content is empty until the first algorithm data arrives. That is why the
				// check below must come before the cast.
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, sobald der gewählte Reiter gezeichnet ist: bei diesem Zeichnen verliert seine Tabelle im abgetrennten
				// Fenster die Spaltenbreiten; ein gleich beim Wechsel eingereihtes asyncExec liefe kurz nach dem Öffnen noch davor
				cSel.addListener(SWT.Paint, new Listener() {
					public void handleEvent(Event ev) {
						cSel.removeListener(SWT.Paint, this);
						cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
					}
				});
				if(cSel.getChildren().length > 0){				
					CompositeParameterAlgorithmus compParSel = (CompositeParameterAlgorithmus) cSel.getChildren()[0];
					TableViewer tvParameter = compParSel.getTvParameter(); 											
					tvParameter.refresh();
				}			
			}		
			
		});		
		
	}
	
	/**
	 * Hilfsmethode zum Erzeugen der Tab Items des TabFolder
	 * @param list Liste mit den zuerzeugenden Items.
	 */
	public void erzeugeTabItems(List<String> list){
		
		// Each name gets one tab whose control is an empty composite. The parameter composite is
		// added to it later by updataDataAlgorithmus.
		for(int i = 0; i<list.size();i++){
            
			String so = list.get(i);
			
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);			
			String tabName = so;

			tabItem.setText(tabName);
			// The key and the value are both the name. updataDataAlgorithmus reads the value back
			// with the tab text as the key.
			tabItem.setData(tabName, so);
			GridData tabGridData = new GridData();
			tabGridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
			tabGridData.grabExcessHorizontalSpace = true;
			tabGridData.grabExcessVerticalSpace = true;
			tabGridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
			
			Composite tabContent = new Composite(_tabFolder,SWT.NONE);	
			tabContent.setLayout(new GridLayout());
			tabContent.setLayoutData(tabGridData);
			tabItem.setControl(tabContent);
		}	
	
		_tabFolder.setSelection(0);
	}

	/**
	 *  Setzen der List 1 des Composite
	 * @param list Liste an Strings, welche in der _listMqVerfuegbar eingetragen werden sollen
	 */
	public void setList1(List<String> list) {
		// A null or empty list leaves the available list unchanged. Entries are taken in the given
		// order, unsorted, and the assigned list is not touched.
		if(list != null && list.size() > 0){
			_listMqVerfuegbar.removeAll();
			for(String str : list){
				_listMqVerfuegbar.add(str);			
			}		
		}
	}

	/**
	 * @return _listMqVerfuegbar Liste mit verfuegbaren MQs
	 */
	public org.eclipse.swt.widgets.List getList1() {
		return _listMqVerfuegbar;
	}

	/**
	 * @return _listMqZugeordnet Liste mit zugeordneten MQs
	 */
	public org.eclipse.swt.widgets.List getList2() {
		return _listMqZugeordnet;
	}

	/**
	 * @return _compositeAlg Array mit den Composite des Algorithmus
	 */
	public CompositeParameterAlgorithmus[] getCompositeAlg() {
		// The internal array is returned directly. Slots are null until the algorithm data has
		// created the matching tab content.
		return _compositeAlg;
	}

	
}
