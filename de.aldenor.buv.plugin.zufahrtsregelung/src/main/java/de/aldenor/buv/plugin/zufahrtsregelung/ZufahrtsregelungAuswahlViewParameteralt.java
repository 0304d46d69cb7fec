package de.aldenor.buv.plugin.zufahrtsregelung;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.ui.part.ViewPart;

/**
 * ViewPart zur Auswahl der ZRAs, deren steuerrelevanten Daten geändert
 * werden sollen
 *
 */

public class ZufahrtsregelungAuswahlViewParameteralt extends ViewPart {

	public static String ID = "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungAuswahlViewParameter";

	// Elemente des ViewParts
	private Composite compositeTop;

	private Group _gruppeUebersicht;

	private Table _tabelleKmdPar;

	private TableViewer _tableViewerKmdPar;

	private ISelectionChangedListener _selectionChangedListener;
	
	private Composite compositeBottom;

	private Button buttonOk;

	private Button buttonAbbrechen;
	//Counter für einmalige View's
	private int _numViewInstances = 0;
	
	//aktuelle Verbindung zum Datenverteiler
	private ClientDavInterface _connection;
	
	private Button buttonHilfe;

	// Variable umahngreicher zu machen
	private List<SystemObject> _listZraMQMehrFahrzeugBetrieb;

	/**
	 * Konstruktor
	 */
	public ZufahrtsregelungAuswahlViewParameteralt() {

	}

	/**
	 * Erstellen des ViewPartes
	 */
	public void createPartControl(Composite parent) {

		parent.setLayout(new GridLayout());

		// The top area is created before the bottom one so that the table sits above the buttons
		// in the grid.
		createCompositeTop(parent);
		createCompositeBottom(parent);

		//Verbindung zum Datenverteiler für spätere Funktionen auf den configdaten
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		//SystemObjectType für verschiedene Objekttypen zur selektion erhalten
		SystemObjectType type = _connection.getDataModel().getType("typ.zuflussRegelungsAnlage");
		// Each getType result is used without a null check, so every one of these type pids must
		// exist in the data model.
		List<SystemObject> zras = type.getElements();
		
		type = _connection.getDataModel().getType("typ.zraZufluss");
		List<SystemObject> zufs = type.getElements();
		
		type = _connection.getDataModel().getType("typ.zraMessQuerschnittLockerung");
		List<SystemObject> mqs = type.getElements();
		
		type = _connection.getDataModel().getType("typ.zraMessQuerschnittLockerungStau");
		List<SystemObject> mqs2 = type.getElements();
		
		type = _connection.getDataModel().getType("typ.zraMessQuerschnittStau");
		List<SystemObject> mqs3 = type.getElements();
		
		
		List<SystemObject> list = new ArrayList<SystemObject>();
		list.addAll(zras);
		list.addAll(zufs);
		list.addAll(mqs);
		list.addAll(mqs2);
		list.addAll(mqs3);
		
		//sortieren über TreeMap
		Map<String, SystemObject> treeMap = new TreeMap<String, SystemObject>();
		for(SystemObject so : list){
			treeMap.put(so.getName() + "\u0000" + so.getId(), so);
		}
		
		List<SystemObject> sortList = new ArrayList<SystemObject>();
		sortList.addAll(treeMap.values());
		
		//die Objekte dem Viewer zur Anzeige registrieren
		_tableViewerKmdPar.setInput(sortList);
	}

	/**
	 * wird zum setzen des Fokus auf den View benutzt
	 */
	public void setFocus() {
		
	}

	/**
	 * erstellt den oberen Bereich des ViewParts
	 * 
	 * @param parent
	 *            Parent der durch die Methode erzeugten Widgets
	 */
	private void createCompositeTop(Composite parent) {
		

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		compositeTop = new Composite(parent, SWT.NONE);
		compositeTop.setLayout(new GridLayout());
		compositeTop.setLayoutData(gridData);

		GridData gridDataTabelle = new GridData();
		gridDataTabelle.horizontalAlignment = GridData.FILL;
		gridDataTabelle.grabExcessHorizontalSpace = true;
		gridDataTabelle.grabExcessVerticalSpace = true;
		gridDataTabelle.verticalAlignment = GridData.FILL;

		GridData gridDataGruppeUebersicht = new GridData();
		gridDataGruppeUebersicht.horizontalAlignment = GridData.FILL;
		gridDataGruppeUebersicht.grabExcessHorizontalSpace = true;
		gridDataGruppeUebersicht.grabExcessVerticalSpace = true;
		gridDataGruppeUebersicht.verticalAlignment = GridData.FILL;

		_gruppeUebersicht = new Group(compositeTop, SWT.NONE);
		_gruppeUebersicht.setLayout(new GridLayout());
		_gruppeUebersicht.setLayoutData(gridDataGruppeUebersicht);
		_gruppeUebersicht.setText("Auswahl ZuflussRegelungsAnlage");

		//Tabelle erstellen
		_tabelleKmdPar = new Table(_gruppeUebersicht, SWT.MULTI
				| SWT.BORDER | SWT.FULL_SELECTION);
		_tabelleKmdPar.setHeaderVisible(true);
		_tabelleKmdPar.setLayoutData(gridDataTabelle);
		_tabelleKmdPar.setLinesVisible(true);

		
		//einheitlicher Viewer - viel Vorteil für wenig Updates
		_tableViewerKmdPar = new TableViewer(_tabelleKmdPar);

		//Spalte 1
		TableColumn tcTyp = new TableColumn(_tabelleKmdPar, SWT.LEFT);
		tcTyp.setText("Typ:");
		tcTyp.setWidth(170);
		
		//Spalte 2
		TableColumn tcKey = new TableColumn(_tabelleKmdPar, SWT.LEFT);
		tcKey.setText("Name:");
		tcKey.setWidth(270);
		
		//Spalte 3
		TableColumn tcValue = new TableColumn(_tabelleKmdPar, SWT.LEFT);
		tcValue.setText("Pid:");
		tcValue.setWidth(350);

		_tableViewerKmdPar.setContentProvider(new ContentProvider());
		_tableViewerKmdPar.setLabelProvider(new LabelProvider());
		
		//der Listener benachrichtigt, wenn sich an der Selection was ändert
		_selectionChangedListener = new ISelectionChangedListener() {
			
			// Only the first selected element is examined here, and it is cast without further
			// use.
			public void selectionChanged(SelectionChangedEvent event) {
				
				IStructuredSelection selection = (IStructuredSelection)event.getSelection();
				Object firstElement = selection.getFirstElement();
				if(firstElement instanceof SystemObject){
					
					//(aktuell) Confighintergrund
					SystemObject selectedElement = (SystemObject) firstElement;
				}
			}
		};
		//jetzt den Listener beim Viewer registrieren
		_tableViewerKmdPar.addSelectionChangedListener(_selectionChangedListener);
		
		// A double click opens the views for the whole current selection, the same as the Ok
		// button.
		_tableViewerKmdPar.addDoubleClickListener(new IDoubleClickListener() {
			
			public void doubleClick(DoubleClickEvent event) {

				createViewFromSelection();

				
			}

			
			
		});
	}
	

	/**
	 * Hilfsfunktion zum erstellen der speziellen Views
	 * je nach Selection
	 */
	private void createViewFromSelection() {
		
		IStructuredSelection selection =  (IStructuredSelection) _tableViewerKmdPar.getSelection();
		Object selectedElement = selection.getFirstElement();
		
		// Nothing happens on an empty selection, because getFirstElement then yields null.
		if(selectedElement instanceof SystemObject){

			Object[] ts = selection.toArray();
			
			// This is reset on every call, so it holds only the Mehrfahrzeugbetrieb rows of the
			// current selection.
			_listZraMQMehrFahrzeugBetrieb = new ArrayList<SystemObject>();
			
			List<SystemObject> listZRA = new ArrayList<SystemObject>();
			List<SystemObject> listZRAZufluss = new ArrayList<SystemObject>();
			List<SystemObject> listZraMQ = new ArrayList<SystemObject>();
			
			//TODO Fertige dict oder sowas an um dann z.B. zu prüfen für Mehrfahrzeugbetrieb
			
			TableItem[] sels = _tableViewerKmdPar.getTable().getSelection();
			for(TableItem ti : sels){

				SystemObject so = (SystemObject)ti.getData();
				//Mehrfahrzeugbetrieb wird am angezeigten Text der Zeile erkannt
				if(ti.toString().equals("TableItem {Mehrfahrzeugbetrieb}")){
					_listZraMQMehrFahrzeugBetrieb.add(so);
				}
				else if(so.getType().getPid().equals("typ.zuflussRegelungsAnlage")){
					listZRA.add(so);
				}
				else if(so.getType().getPid().equals("typ.zraZuflussZufahrt")){
					listZRAZufluss.add(so);
				}
				else if(so.getType().getPid().equals("typ.zraMessQuerschnittLockerung")){
					listZraMQ.add(so);
				}
				else if(so.getType().getPid().equals("typ.zraMessQuerschnittLockerungStau")){
					listZraMQ.add(so);
				}
				else if(so.getType().getPid().equals("typ.zraMessQuerschnittStau")){
					listZraMQ.add(so);
				}
				else{
					// Objects whose type pid matches none of the branches are only printed and
					// open no view.
					System.out.println("Fehler: "+ so.getType());
				}
				
				
			}
			
			//Allerdings sollen auch mehrere ausgewählt werden können
			//daher müssen denen auch die Daten zugeordnet werden
			
		
			//der Workbenchpage bekanntgeben, was zu tun ist
			IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IWorkbenchPage page = workbenchWindow.getActivePage();

			
			try {
				
				// Each non-empty group opens one window per call, so a mixed selection can open up
				// to four windows. All selected objects of a group share that one window.
				if(listZRA.size() > 0){
					
					StringBuffer sb = new StringBuffer();
					// Joins the pids with ";" and no trailing separator. For example, pids a, b, c
					// give "a;b;c". This string is the secondary view id, so selecting the same
					// objects in the same order reaches the same view instance.
					for(int i = 0; i < listZRA.size(); ++i){
						
						SystemObject so = listZRA.get(i);
						if(i < listZRA.size() -1 ){
							sb.append(so.getPid() + ";");
						}
						else{
							sb.append(so.getPid());
						}						
					}
	
					//----- DOCKPART erzeugen ------
					//TODO Dockpart an das vorhandende dockposition koppeln
					page.showView("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungViewParameter", sb.toString(), IWorkbenchPage.VIEW_CREATE);
					IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungViewParameter", sb.toString());
					//----- LOSLÖSEN ------
					page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
	
					IWorkbenchPart wbPart = ref.getPart(false);
					//die Größe der Shell setzen
					Shell shell = wbPart.getSite().getShell();
					// Fixed size of the detached ZRA parameter window, 400 wide by 820 high.
					shell.setSize(400, 820);
					
					
					IViewPart vPart = ref.getView(true);
	
					if(vPart instanceof ZufahrtsregelungViewParameter){
					
						ZufahrtsregelungViewParameter parameter = (ZufahrtsregelungViewParameter) vPart;
					}
				}//Ende ZRA
				
				if(listZRAZufluss.size() > 0){
					
					StringBuffer sb = new StringBuffer();
					for(int i = 0; i < listZRAZufluss.size(); ++i){
						
						SystemObject so = listZRAZufluss.get(i);
						if(i < listZRAZufluss.size() -1 ){
							sb.append(so.getPid() + ";");
						}
						else{
							sb.append(so.getPid());
						}						
					}
					
					//----- DOCKPART erzeugen ------
					page.showView("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungZuflussViewParameter", sb.toString(), IWorkbenchPage.VIEW_CREATE);
					
					IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungZuflussViewParameter", sb.toString());
					//----- LOSLÖSEN ------
					page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
	
					IWorkbenchPart wbPart = ref.getPart(false);
					//die Größe der Shell setzen
					Shell shell = wbPart.getSite().getShell();
					// Fixed size of the detached Zufluss window, 800 by 900.
					shell.setSize(800, 900);
					
					
					IViewPart vPart = ref.getView(true);
	
					if(vPart instanceof ZufahrtsregelungZuflussViewParameter){
					
						ZufahrtsregelungZuflussViewParameter parameter = (ZufahrtsregelungZuflussViewParameter) vPart;
					}
				}//Ende ZRA Zufluss
				
				if(listZraMQ.size() > 0){
					
					StringBuffer sb = new StringBuffer();
					for(int i = 0; i < listZraMQ.size(); ++i){
						
						SystemObject so = listZraMQ.get(i);
						if(i < listZraMQ.size() -1 ){
							sb.append(so.getPid() + ";");
						}
						else{
							sb.append(so.getPid());
						}						
					}
					
					//----- DOCKPART erzeugen ------
					page.showView("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameter", sb.toString(), IWorkbenchPage.VIEW_CREATE);					
					IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameter", sb.toString());
					//----- LOSLÖSEN ------
					page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
	
					IWorkbenchPart wbPart = ref.getPart(false);
					//die Größe der Shell setzen
					Shell shell = wbPart.getSite().getShell();
					// Fixed size of the detached MQ Lockerung window, 810 by 700.
					shell.setSize(810, 700);
					
					
					IViewPart vPart = ref.getView(true);
					
					
					if(vPart instanceof ZufahrtsregelungMqLockerungViewParameter){
					
						ZufahrtsregelungMqLockerungViewParameter view = (ZufahrtsregelungMqLockerungViewParameter) vPart;
						String title = view.getSite().getPart().getTitle();
					}
				}//Ende ZRA MQ Lockerung
				
				
				if(_listZraMQMehrFahrzeugBetrieb.size() > 0){
					
					StringBuffer sb = new StringBuffer();
					for(int i = 0; i < _listZraMQMehrFahrzeugBetrieb.size(); ++i){
						
						SystemObject so = _listZraMQMehrFahrzeugBetrieb.get(i);
						if(i < _listZraMQMehrFahrzeugBetrieb.size() -1 ){
							sb.append(so.getPid() + ";");
						}
						else{
							sb.append(so.getPid());
						}						
					}
					
					//----- DOCKPART erzeugen ------
					page.showView("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameterMFB", sb.toString(), IWorkbenchPage.VIEW_CREATE);
					
					IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameterMFB", sb.toString());
					//----- LOSLÖSEN ------
					page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
	
					IWorkbenchPart wbPart = ref.getPart(false);
					//die Größe der Shell setzen
					Shell shell = wbPart.getSite().getShell();
					// The MFB window uses the same 810 by 700 size as the plain Lockerung window.
					shell.setSize(810, 700);
					
					
					IViewPart vPart = ref.getView(true);
					
					
					if(vPart instanceof ZufahrtsregelungMqLockerungViewParameterMFB){
					
						ZufahrtsregelungMqLockerungViewParameterMFB view = (ZufahrtsregelungMqLockerungViewParameterMFB) vPart;
						String title = view.getSite().getPart().getTitle();
					}
				}//Ende ZRA MQ Lockerung MFB
					
				
			} catch (PartInitException e1) {
				
				e1.printStackTrace();
			}			
		}
	}

	/**
	 * Meldet einen Fehler, wenn kein Eintrag ausgewählt ist
	 */
	private void aktionOeffneAnlagenstatusView() {
		
		// Table.getSelection returns an array, empty when nothing is selected, so this check does
		// not fire on an empty selection.
		if (_tabelleKmdPar.getSelection() == null) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
					SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Auswahl UZ");
			mb.setMessage("Es muss ein Eintrag ausgewählt werden");
			mb.open();

		}
	}

	
	/**
	 * Erstellt den unteren Bereich des ViewParts
	 * 
	 * @param parent
	 *            Parent der durch die Methode erzeugten Widgets
	 */
	private void createCompositeBottom(Composite parent) {

		RowLayout rowLayout = new RowLayout();
		// With pack off, all buttons in the row get the same size.
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		// END alignment together with grabbing the horizontal space places the button row at the
		// right edge.
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;
		
		//der unterste Compositebereich
		compositeBottom = new Composite(parent, SWT.NONE);
		compositeBottom.setLayoutData(gridData3);
		compositeBottom.setLayout(rowLayout);
		
		//Button Ok
		buttonOk = new Button(compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		// The action runs on mouse down rather than on a selection event, so keyboard activation
		// of the button does not trigger it.
		buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				
				createViewFromSelection();
								
			}
		});

		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {

				super.mouseDown(e);

				aktionAbbrechen();
			}

		});
		
		
		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {

				super.mouseDown(e);

				aktionHilfe();
			}

		});

	}
	

	/**
	 * Schließt ohne Änderungen den View
	 */
	protected void aktionAbbrechen() {

		// den View direkt schließen
		IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		IWorkbenchPage page = workbenchWindow.getActivePage();
		// Hides this view instance only. Views opened from it stay open.
		page.hideView(ZufahrtsregelungAuswahlViewParameteralt.this);
	}


	/**
	 * Öffnet die Hilfe
	 */
	protected void aktionHilfe() {
		// TODO Contexthilfe für diesen View
		
	}
	
	/*******************************************
	 * innere Klasse ContentProvider
	 *******************************************/
	private class ContentProvider implements IStructuredContentProvider {

		public void dispose() {

		}

		/**
		 * The input must be the List passed to setInput. Each element becomes one table row in
		 * list order.
		 */
		public Object[] getElements(Object inputElement) {
			
			List list = (List<SystemObject>)inputElement;
			Object[] elements = new Object[list.size()];
			
			for(int i = 0; i < list.size(); ++i){
				elements[i] = list.get(i);
			}
			
			return elements;
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}

	}

	/*******************************************
	 *  innere Klasse LabelProvider
	 *
	 *******************************************/
	private class LabelProvider implements ITableLabelProvider {
		
		private boolean _cntLockerung = false;
		
		private boolean _cntLockerungStau = false;

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Column 0 shows the type label, column 1 the object name, column 2 the pid, matching the
		 * three columns created in createCompositeTop. Column 0 casts the element to SystemObject,
		 * so any other element type throws.
		 */
		public String getColumnText(Object element, int columnIndex) {
			
			String returnString = null;
			
			switch(columnIndex){
			case 0:
				
				SystemObject so = (SystemObject)element;
				SystemObjectType type = so.getType();
				
				
				
				//in default vielleicht die Prüfung??
			if(type.getPid().equals("typ.zuflussRegelungsAnlage")){
				
				returnString = type.getName();
			}
			else if(type.getPid().equals("typ.zraZuflussZufahrt")){

				returnString = type.getName();
			}
			
			else if(type.getPid().equals("typ.zraMessQuerschnittLockerung")){
				
				// The flag stays set for the life of this provider, so only the first
				// "typ.zraMessQuerschnittLockerung" object labelled gets its type name. Every
				// later one, including the same object labelled again on a refresh, shows
				// "Mehrfahrzeugbetrieb".
				if(!_cntLockerung){	
					_cntLockerung = true;
					returnString = type.getName();
				}
				else{
					
					returnString = "Mehrfahrzeugbetrieb";
				}
			}
			else if(type.getPid().equals("typ.zraMessQuerschnittLockerungStau")){
			
				// Same rule as above for the Lockerung-Stau type, using its own flag, so the two
				// types are counted independently.
				if(!_cntLockerungStau){	
					_cntLockerungStau = true;
					returnString = type.getName();
				}
				else{
					
					returnString = "Mehrfahrzeugbetrieb";
				}
			}
			
			
			else if(type.getPid().equals("typ.zraMessQuerschnittStau")){

				returnString = type.getName();
			}		
			else{
				// Used for objects whose type pid matches none of the known types.
				returnString = "nicht bestimmbar";
			}
			
			break;
				
			case 1:
				
				returnString = ((SystemObject) element).getName();
				break;
			case 2:
				 
				returnString = ((SystemObject) element).getPid();
				break;
				
			default:
				
				returnString = "default";
				break;
			}
			
			return returnString;
		}

		public void addListener(ILabelProviderListener listener) {

		}

		public void dispose() {

		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {

		}

	}

}
