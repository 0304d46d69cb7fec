package de.aldenor.buv.plugin.ursacheneinheit.sbaueparam;

import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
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
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * View that lists all objects of type typ.sswSbaUrsachenEinheit and opens a detached parameter
 * view for the selection.
 */
public class SbaUrsachenEinheitAuswahlViewParameter extends ViewPart{

	public static String ID = "de.aldenor.sba.plugin.automatikprogramme.sbaueparamAuswahlView";
	// Konstanten
	private final static String _objektTyp = "typ.sswSbaUrsachenEinheit";
	
	// Debug Objekt
	private Debug _debug = Debug.getLogger();
	// Parent Composite
	private Composite _parent;
	// Layout Felder
	private Composite compositeTop;
	private Group _gruppeUebersicht;
	private Table _tabelleKmdPar;
	private TableViewer _tableViewerKmdPar;
	private ISelectionChangedListener _selectionChangedListener;
	private Composite compositeBottom;
	private Button buttonOk;
	private Button buttonAbbrechen;
	private ClientDavInterface _connection;
	private Button buttonHilfe;
	
	/**
	 * 
	 * Erzeugt die Oberflaeche
	 *
	 */
	public void createPartControl(Composite parent) {
		_parent = parent;
		
		// Hilfe zuweisen
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterSbaUrsachenEinheitAuswahl");

		// Layout setzen
		_parent.setLayout(new GridLayout());
	
		// Oberflaechen Elemente anlegen
		this.createCompositeTop(_parent);
		
		// Button Leiste unten anlegen
		this.createCompositeBottom(_parent);
		 // The connection must already exist here. A null connection or an unknown type makes
		 // creating the view fail with NullPointerException.
		 _connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		
		 // Hole alle Objekte vom Objekttyp
		 SystemObjectType type = _connection.getDataModel().getType(_objektTyp);
		 List<SystemObject> aqs = type.getElements();
		 
		 List<SystemObject> list = new ArrayList<SystemObject>(); 
		 list.addAll(aqs);
		 
		 // The TreeMap sorts the entries by name. The Pid is part of the key, so objects with the
		 // same name are all kept and appear in the table.
		 Map<String, SystemObject> treeMap = new TreeMap<String, SystemObject>();
		 for (SystemObject so : list) {
			 treeMap.put(Tools.getName(so) + "\u0000" + so.getPid(), so);
		 }
		 List<SystemObject> sortList = new ArrayList<SystemObject>();
		 sortList.addAll(treeMap.values());
		_tableViewerKmdPar.setInput(sortList);
	}
    
	/**
	 * 
	 * Setzt den Focus auf das Parent Composite
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 *
	 */
	public void setFocus() {
		if(_parent != null) _parent.setFocus();
	}
	
	/**
	 * Legt den oberen Bereich an
	 *
	 */
	private void createCompositeTop(Composite parent){
		GridData gridData = new GridData();  
		gridData.horizontalAlignment = GridData.FILL; 
		gridData.grabExcessVerticalSpace = true;  
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		compositeTop = new Composite(parent,SWT.NONE);
		compositeTop.setLayout(new GridLayout());
		compositeTop.setLayoutData(gridData);
		
		// Tabelle und Beschriftung set Layout
		GridData gridDataTabelle = new GridData();  
		gridDataTabelle.horizontalAlignment = GridData.FILL; 
		gridDataTabelle.grabExcessHorizontalSpace = true;
		gridDataTabelle.grabExcessVerticalSpace = true;
		gridDataTabelle.verticalAlignment = GridData.FILL;
		
		// Uebersicht Gruppe
		GridData gridDataGruppeUebersicht = new GridData();  
		gridDataGruppeUebersicht.horizontalAlignment = GridData.FILL;
		gridDataGruppeUebersicht.grabExcessHorizontalSpace = true;  
		gridDataGruppeUebersicht.grabExcessVerticalSpace = true;   
		gridDataGruppeUebersicht.verticalAlignment = GridData.FILL;  
		
		_gruppeUebersicht = new Group(compositeTop, SWT.NONE);
		_gruppeUebersicht.setLayout(new GridLayout());
		_gruppeUebersicht.setLayoutData(gridDataGruppeUebersicht);
		_gruppeUebersicht.setText("Auswahl AQ:"); 
		
		
		// SWT.MULTI allows a multi-selection, and createViewFromSelection turns it into a single
		// view.
		_tabelleKmdPar = new  Table(_gruppeUebersicht,SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
				
		_tabelleKmdPar.setHeaderVisible(true);
		_tabelleKmdPar.setLayoutData(gridDataTabelle);
		_tabelleKmdPar.setLinesVisible(true);
		
		_tableViewerKmdPar= new TableViewer(_tabelleKmdPar);
		
		TableColumn tcKey=new TableColumn(_tabelleKmdPar,SWT.LEFT);
		tcKey.setText("Name:");
		tcKey.setWidth(250);
				
		TableColumn tcValue=new TableColumn(_tabelleKmdPar,SWT.LEFT);
		tcValue.setText("Pid:");
		tcValue.setWidth(320);
				
		
		_tableViewerKmdPar.setContentProvider(new ContentProvider());
		_tableViewerKmdPar.setLabelProvider(new LabelProvider());
		
		// Reacts to the selection without any effect. Opening a view happens only by double-click
		// or the Ok button.
		_selectionChangedListener=new ISelectionChangedListener(){
         public void selectionChanged(SelectionChangedEvent event){
                IStructuredSelection selection = (IStructuredSelection) event.getSelection();
                Object firstElement = selection.getFirstElement();
                if (firstElement instanceof SystemObject) {
                }
            }
        };
        _tableViewerKmdPar.addSelectionChangedListener(_selectionChangedListener);
        _tableViewerKmdPar.addDoubleClickListener(new IDoubleClickListener() {
        	public void doubleClick(DoubleClickEvent event) {
        		createViewFromSelection();
        	}
		});
	}

	/**
	 *  erzeugt eine View von der Selection der Tabelle (aktuelle Auswahl)
	 */
	@SuppressWarnings("restriction")
	private void createViewFromSelection() {
		IStructuredSelection selection = (IStructuredSelection)_tableViewerKmdPar.getSelection();
		Object firstElement = selection.getFirstElement();
		
		// Only the first element is type-checked. The cast further down assumes every element is a
		// SystemObject, which holds because the input is a list of them.
		if (firstElement instanceof SystemObject) {
			Object[] selectedSystemObject = selection.toArray();
			
			List<SystemObject> listKBA = new ArrayList<SystemObject>();
			
			for(Object object : selectedSystemObject){
				SystemObject so = (SystemObject) object;
				listKBA.add(so);
			}
			
			IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			IWorkbenchPage page = dw.getActivePage();
			try {
				if(listKBA.size()>0){
					// Secondary-Id der View: Pids der Auswahl, mit ";" getrennt
					StringBuffer sb = new StringBuffer();
		
					// Builds the secondary id from the Pids joined by ";", with no trailing
					// separator. For example, Pids a and b give "a;b", which also keeps views for
					// the same selection apart.
					for(int i = 0; i<listKBA.size();i++){
						SystemObject so = listKBA.get(i);
						if(i<listKBA.size()-1){
							sb.append(so.getPid() + ";");
						}else{
							sb.append(so.getPid());
						}
					}
		
					// VIEW_CREATE creates the view without activating it. A view with the same
					// secondary id is reused.
					page.showView("de.aldenor.sba.plugin.automatikprogramme.sbaueparamView", sb.toString(), IWorkbenchPage.VIEW_CREATE);
		
					IViewReference ref = page.findViewReference("de.aldenor.sba.plugin.automatikprogramme.sbaueparamView",sb.toString());
		
					page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
					IWorkbenchPart wbPart = ref.getPart(false);
					Shell shell = wbPart.getSite().getShell();
					// Only the detached window gets this fixed size of 450 by 700.
					shell.setSize(450, 700);
					// Passing true restores the view if needed. The instanceof check afterwards
					// has no effect.
					IViewPart vPart = ref.getView(true);
					
					if(vPart instanceof SbaUrsachenEinheitViewParameter){
						@SuppressWarnings("unused")
						SbaUrsachenEinheitViewParameter parameter = (SbaUrsachenEinheitViewParameter)vPart;
					}
				}
			} catch (PartInitException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * legt den Unteren Bereich mit Button an
	 *
	 */
	private void createCompositeBottom(Composite parent) {
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		GridData gridData3 = new GridData();  
		gridData3.horizontalAlignment = GridData.END; 
		gridData3.grabExcessHorizontalSpace = true;  
		gridData3.verticalAlignment = GridData.CENTER;
		compositeBottom = new Composite(parent,SWT.NONE);
		compositeBottom.setLayoutData(gridData3);;
		compositeBottom.setLayout(rowLayout);

		buttonOk = new Button(compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		// Reacts to mouseDown, not to selection, so keyboard activation of the button triggers
		// nothing.
		buttonOk.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				createViewFromSelection();
			}
		});

		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAbbrechen();
			}
		});
		
		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/** 
	 * Führt eine Aktion beim Abbrechen aus<br>
	 * 
	 */
	protected void aktionAbbrechen() {
	// Helper methode schliesst die View
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(this);
	}
	
	/**
	 * Zeigt die Hilfe an
	 * 
	 */
	protected void aktionHilfe(){
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterSbaUrsachenEinheitAuswahl";
		_debug.fine("ContextID: " + contextId);

		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}
	
	private class LabelProvider implements ITableLabelProvider{
		
		public void addListener(ILabelProviderListener listener){}
		public void dispose(){}
		public boolean isLabelProperty(Object element, String property){return false;}
		public void removeListener(ILabelProviderListener listener){}
		
		/**
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Column 0 shows the name, column 1 the Pid. Any other index shows "default".
		 */
		public String getColumnText(Object element, int columnIndex) {
			String returnString=null;
						
			switch (columnIndex) {
				case 0:{
					
					returnString=Tools.getName((SystemObject) element);				
				}
				break;
				case 1:{
					returnString=((SystemObject) element).getPid();
				}
				break;
				default:{
					returnString="default";
				}
				break;
			}

			return returnString;
	   }
	}
	
	private class ContentProvider implements IStructuredContentProvider{
		
		/**
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			// Expects a List as input and copies it into an array. Any other input type fails with
			// ClassCastException.
			List list=(List) inputElement;
			Object[] re= new Object[list.size()];
			
			for(int i=0;i<list.size();i++){
				re[i]=list.get(i);
			}
			
			return re;
		}
		
		/**
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {}
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
	}
}
