package de.aldenor.buv.plugin.parameter.tsf.common;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;

import de.aldenor.buv.plugin.parameter.tsf.DaVKommunikation;
import de.aldenor.buv.plugin.parameter.tsf.ablauf.TsfAblaufViewParameter;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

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
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Selection view that lists all objects of the supported types sorted by name, and opens one flow
 * view per selection.
 */
public class TsfAbschnittAuswahlViewParameter extends ViewPart {

	public static String ID = "de.aldenor.buv.plugin.parameter.tsf.common.viewTsfAbschnittAuswahlParameter";
	
	/**
	 * Instanz der Debug-Ausgabe
	 */
	private Debug _debug = Debug.getLogger();
	
	// hier muessen die unterstuetzten Objekttypen  angegeben werden, nach denen dann die
	// Tabelle der Objekt mit "Hole alle Elemente korrespondierend zum Objekttyp" 
	// hergestellt wird
	private static final String[] _objekttypen = new String[]{ 
		"typ.sswSbaTsfAbschnitt"		
	};
	
	/** Ueber das composite kann der Focus gesetzt werden */
	private Composite _parent;	

	private Composite _compositeTop;
	private Composite _compositeRight;
	private Group _gruppeUebersicht;
	private Table _tabelleObjekte;
	private TableViewer _tableViewerObjekte;
	private ISelectionChangedListener _selectionChangedListener;
	
	private Composite _compositeBottom;
	private Button _buttonTsfAblauf;
	private Button _buttonAbbrechen;
	private Button _buttonHilfe;	

	private ClientDavInterface _connection; 
	
	/**
	 * Builds the widgets before asking the connection for data, because setInput needs the viewer
	 * that createCompositeTop creates.
	 */
	public void createPartControl(Composite parent) {		
		
		_parent = parent;
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.parameter.tsf.tsfBereichParameterAuswahl");		
		parent.setLayout(new GridLayout());
		
		// Aufbau der GUI
		// Widgets erzeugen, ala: erzeuge angezeigten Text, Eingabefelder, ...
		// Funktionalitaet erzeugen, ala: fuege Objekte zu Auswahlbox hinzu, ...		
		createCompositeTop(parent);
		// Must run after createCompositeTop, because the right panel is created inside
		// _compositeTop.
		createCompositeRight();				
		createCompositeBottom(parent);
			
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		List<SystemObject> list = new ArrayList<SystemObject>(); 
		
		for(int i=0; i<_objekttypen.length; ++i) {
			SystemObjectType type = _connection.getDataModel().getType(_objekttypen[i]);
			List<SystemObject> objs = type.getElements();
			list.addAll(objs);
		}

		// The TreeMap sorts by name; the id in the key keeps objects with the same name apart.
		Map<String, SystemObject> treeMap = new TreeMap<String, SystemObject> ();
		for(SystemObject so : list) {
			treeMap.put(so.getName() + "\u0000" + so.getId(), so);
		}
		
		List<SystemObject> sortList = new ArrayList<SystemObject>();
		sortList.addAll(treeMap.values());
		
		_tableViewerObjekte.setInput(sortList);		
	}
	
	@Override
	public void setFocus() {
		if (_parent != null) _parent.setFocus();		
	}
	
	private void createCompositeTop(Composite parent) {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessVerticalSpace = true; 	
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.verticalAlignment = GridData.FILL; 
				
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2; 
		
		_compositeTop = new Composite(parent, SWT.NONE);
		_compositeTop.setLayout(gridLayout1);
		_compositeTop.setLayoutData(gridData2);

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

		_gruppeUebersicht = new Group(_compositeTop, SWT.NONE);
		_gruppeUebersicht.setLayout(new GridLayout());
		_gruppeUebersicht.setLayoutData(gridDataGruppeUebersicht);
		_gruppeUebersicht.setText("TSF-Abschnitte:");
				
		_tabelleObjekte = new Table(_gruppeUebersicht, SWT.BORDER | SWT.FULL_SELECTION
				| SWT.MULTI);
		_tabelleObjekte.setHeaderVisible(true);
		_tabelleObjekte.setLayoutData(gridDataTabelle);
		_tabelleObjekte.setLinesVisible(true);
			
		_tableViewerObjekte = new TableViewer(_tabelleObjekte);
		
		TableColumn tcKey = new TableColumn(_tabelleObjekte, SWT.LEFT);
		tcKey.setText("Name:");
		tcKey.setWidth(200);
		TableColumn tcValue = new TableColumn(_tabelleObjekte, SWT.LEFT);
		tcValue.setText("Pid:");
		tcValue.setWidth(320);

		_tableViewerObjekte.setContentProvider(new ContentProvider());
		_tableViewerObjekte.setLabelProvider(new LabelProvider());		
		
		_selectionChangedListener = new ISelectionChangedListener() {			
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				 
				// The flow button is enabled only while something is selected.
				if(selection != null && !selection.isEmpty()) {
					_buttonTsfAblauf.setEnabled(true);
				}else{
					_buttonTsfAblauf.setEnabled(false);
				}
				
				Object firstElement = selection.getFirstElement();				
				@SuppressWarnings("unused")
				boolean z = firstElement instanceof SystemObject;
			}
		};
		_tableViewerObjekte.addSelectionChangedListener(_selectionChangedListener);
	}
	
	/**
	 * Hier wird die View zu den selektierten TSF-Abschnitten geöffnet.
	 */
	private void createViewFromSelection(String viewId, int width, int height) {	
	
		IStructuredSelection selection = (IStructuredSelection) _tableViewerObjekte.getSelection();
		 
		// prüfe ob selektierte Elemente vom Typ SystemObject sind
		Object firstElement = selection.getFirstElement();
		// Only the first element is checked; every element is then cast to SystemObject.
		if(firstElement instanceof SystemObject) {
			
			Object[] array = selection.toArray();
			List<SystemObject> listObj = new ArrayList<SystemObject>();
		
			for(Object object : array) {							
				SystemObject so = (SystemObject) object;				
				listObj.add(so);
			}		
			
			IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IWorkbenchPage page = dw.getActivePage();
			
			try {
				if(listObj.size() > 0) {
					
					StringBuffer sb = new StringBuffer();
					for(int i=0; i<listObj.size(); ++i) {						
						SystemObject so = listObj.get(i);
						if(i < (listObj.size() - 1))
							sb.append(so.getPid() + ";");
						else
							sb.append(so.getPid());
					}	
					
					// VIEW_VISIBLE shows the view without taking the focus.
					page.showView(viewId, sb.toString(), IWorkbenchPage.VIEW_VISIBLE);
					IViewReference ref = page.findViewReference(viewId, sb.toString());
					if(ref != null) {
						 System.out.println("createViewFromSelection(): " + sb.toString());
						// Detaching puts the view in its own shell, which can then be sized to the
						// given width and height.
						page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, width, height);			
						IWorkbenchPart wbPart = ref.getPart(true);
						Shell shell = wbPart.getSite().getShell();
						shell.setSize(width, height);				
					}
				}												
			} catch (PartInitException e1) {
				e1.printStackTrace();
			}							
		}
	}
	
	private void createCompositeBottom(Composite parent) {
		
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true; 	
		gridData3.verticalAlignment = GridData.CENTER; 

		_compositeBottom = new Composite(parent, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);		
		_compositeBottom.setLayout(rowLayout);

		// Abbrechen Button
		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		// Reacts to mouseDown, so keyboard activation of the button does not trigger it.
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {			
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);				
				aktionAbbrechen();
			}			
		});

		// Hilfe Button 
		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter() {			
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}			
		});
	}
		
	protected void aktionAbbrechen() {
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(this);
	}
	
	protected void aktionHilfe() {
		String contextId = "de.aldenor.buv.plugin.parameter.tsf.tsfBereichParameterAuswahl";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}
	
	private class ContentProvider implements IStructuredContentProvider {		
		@Override
		public Object[] getElements(Object inputElement) {
			
			@SuppressWarnings("rawtypes")
			List list = (List) inputElement;			
			// Expects the input to be a List; any other input fails with a ClassCastException.
			Object[] re = new Object[list.size()];
		
			for(int i=0; i<list.size(); ++i) {				
				re[i] = list.get(i);				
			}	
			return re;
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}		
	}
	
	private class LabelProvider implements ITableLabelProvider {
	
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String returnString = null;
			switch(columnIndex) {
			case 0: returnString = ((SystemObject)element).getName(); break; 
			case 1: returnString = ((SystemObject)element).getPid(); break;
			// Only two columns exist, so this case does not come up in this table.
			default: returnString = "default"; break;
			}
			return returnString;
		}

		@Override
		public void addListener(ILabelProviderListener listener) {			
		}

		@Override
		public void dispose() {			
		}

		@Override
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		@Override
		public void removeListener(ILabelProviderListener listener) {			
		}		
	}
	
	private void createCompositeRight() {
		
		RowLayout rowLayout2 = new RowLayout();
		rowLayout2.type = SWT.VERTICAL;
		rowLayout2.wrap = false;
		rowLayout2.pack = false;
			
		GridData gridData6 = new GridData();
		gridData6.horizontalAlignment = GridData.CENTER;
		gridData6.grabExcessVerticalSpace = true; 
		gridData6.verticalAlignment = GridData.FILL; 
		gridData6.verticalIndent = 3;
		
		_compositeRight = new Composite(_compositeTop, SWT.NONE);
		_compositeRight.setLayoutData(gridData6);		
		_compositeRight.setLayout(rowLayout2);
		
		_buttonTsfAblauf = new Button(_compositeRight, SWT.NONE);		
		_buttonTsfAblauf.setText("Parameter Ablauf TSF");			
		_buttonTsfAblauf.addMouseListener(new MouseAdapter() {			
			@Override
			public void mouseDown(MouseEvent e) {				
				// Checked again here because the button can be clicked while the enabled state and
				// the selection differ.
				if(_tabelleObjekte.getSelectionCount() > 0) {
					createViewFromSelection(TsfAblaufViewParameter.ID, 1180, 900);
				}else{
					MessageBox mb1 = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_ERROR | SWT.OK);
					mb1.setText("Fehler");
					mb1.setMessage("Es ist kein TSF-Abschnitt selektiert!");
					mb1.open();
				}
			}			
		});		
		// Starts disabled until the selection listener sees a selection.
		_buttonTsfAblauf.setEnabled(false);
	}
}
