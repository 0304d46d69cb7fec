package de.aldenor.buv.plugin.parameter.tsf.mqParaSteuerung;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;

import de.aldenor.buv.plugin.parameter.tsf.DaVKommunikation;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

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
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * View listing all objects of one configuration type, from which parameter views for the selected
 * objects are opened in detached windows.
 */
public class MqParaSteuerungAuswahlViewParameter extends ViewPart {

	public static String ID = 
		"de.aldenor.buv.plugin.parameter.tsf.mqParaSteuerung.mqParaSteuerungAuswahlView";

	private Debug _debug = Debug.getLogger();

	private static final String _objektTyp = "typ.sswSbaUeSeitenstreifenFreigabe";

	private Composite _parent;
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
	private Composite _compositeRight;
	private Button _buttonTsfAblauf;
	private Button _buttonMqZuordnung;
	private Button _buttonEngstelleZuordnung;

	@Override
	public void createPartControl(Composite parent) {

		_parent = parent;

		// The same help context id is used by the help button.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, 
				"de.aldenor.buv.plugin.parameter.tsf.mqParaSteuerungAuswahl");

		_parent.setLayout(new GridLayout()); 

		// The table is built before the connection is queried, so the viewer exists when its input
		// is set below.
		createCompositeTop(_parent);
		createCompositeBottom(_parent);

		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		// If the data model does not know the type, type is null and the next line throws.
		SystemObjectType type = _connection.getDataModel().getType(_objektTyp);
		List<SystemObject> aqs = type.getElements();
		List<SystemObject> list = new ArrayList<SystemObject>();
		list.addAll(aqs);   

		// sort objects by name
		Map<String, SystemObject> treeMap = new TreeMap<String, SystemObject>();

		for (SystemObject so:list){
			treeMap.put(so.getName() + "\u0000" + so.getId(), so);
		}

		List<SystemObject> sortList = new ArrayList<SystemObject>();
		sortList.addAll(treeMap.values());
		// The content provider expects exactly a List as input.
		_tableViewerKmdPar.setInput(sortList);

	}

	@Override
	public void setFocus() {
		// setFocus can be called before createPartControl has run, so the parent may still be
		// null.
		if (_parent != null){
			_parent.setFocus();
		}
	}


	private void createCompositeTop(Composite parent){


		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL; 
		gridData.grabExcessVerticalSpace    = true; 
		gridData.grabExcessHorizontalSpace  = true;
		gridData.verticalAlignment   = SWT.FILL;

		compositeTop = new Composite(parent, SWT.NONE);
		// Two columns: the table group on the left and the button column on the right.
		compositeTop.setLayout(new GridLayout(2, false));
		compositeTop.setLayoutData(gridData);

		GridData gridDataTabelle = new GridData();
		gridDataTabelle.horizontalAlignment = SWT.FILL;
		gridDataTabelle.grabExcessHorizontalSpace    = true; 
		gridDataTabelle.grabExcessVerticalSpace = true; 
		gridDataTabelle.verticalAlignment   = SWT.FILL;

		GridData gridDataGruppeUebersicht = new GridData();
		gridDataGruppeUebersicht.horizontalAlignment = SWT.FILL;
		gridDataGruppeUebersicht.grabExcessHorizontalSpace    = true; 
		gridDataGruppeUebersicht.grabExcessVerticalSpace = true; 
		gridDataGruppeUebersicht.verticalAlignment   = SWT.FILL;

		_gruppeUebersicht = new Group(compositeTop, SWT.NONE);        
		_gruppeUebersicht.setLayout (new GridLayout ());                                    
		_gruppeUebersicht.setLayoutData(gridDataGruppeUebersicht);
		_gruppeUebersicht.setText("TSF-Messquerschnitte:");

		_tabelleKmdPar = new Table (_gruppeUebersicht, 
				SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);        
		_tabelleKmdPar.setHeaderVisible (true);
		_tabelleKmdPar.setLayoutData (gridDataTabelle);
		_tabelleKmdPar.setLinesVisible (true);  

		_tableViewerKmdPar = new TableViewer (_tabelleKmdPar);

		TableColumn tcKey = new TableColumn (_tabelleKmdPar, SWT.LEFT);
		tcKey.setText ("Name:");                        
		tcKey.setWidth (250);  

		TableColumn tcValue = new TableColumn (_tabelleKmdPar, SWT.LEFT);
		tcValue.setText ("Pid:");                        
		tcValue.setWidth (280);  

		_tableViewerKmdPar.setContentProvider(new ContentProvider ());                
		_tableViewerKmdPar.setLabelProvider(    new LabelProvider());

		// The three parameter buttons are enabled only while something is selected.
		_selectionChangedListener = new ISelectionChangedListener () {
			public void selectionChanged (SelectionChangedEvent event){

				IStructuredSelection selection = (IStructuredSelection)event.getSelection();

				if(selection != null && !selection.isEmpty()){
					_buttonTsfAblauf.setEnabled(true);
					_buttonMqZuordnung.setEnabled(true);
					_buttonEngstelleZuordnung.setEnabled(true);
				} else {
					_buttonTsfAblauf.setEnabled(false);
					_buttonMqZuordnung.setEnabled(false);
					_buttonEngstelleZuordnung.setEnabled(false);
				}

				// The type check below has no effect, since the method ends right after it either
				// way.
				Object firstElement = selection.getFirstElement();
				if(!(firstElement instanceof SystemObject)){
					return;
				}				
			}
		};
		_tableViewerKmdPar.addSelectionChangedListener (_selectionChangedListener);
		_tableViewerKmdPar.addDoubleClickListener(new IDoubleClickListener(){
			public void doubleClick(DoubleClickEvent arg0) {
				createViewFromSelection();
			}			
		});

		// Created last so the buttons land in the second grid column after the group.
		createCompositeRight();

	}

	private void createCompositeRight(){
		RowLayout rowLayout2 = new RowLayout();
		rowLayout2.type  = SWT.VERTICAL;        
		rowLayout2.wrap  = false;
		rowLayout2.pack  = false;

		GridData gridData6 = new GridData();
		gridData6.horizontalAlignment  =    GridData.CENTER;
		gridData6.grabExcessVerticalSpace    =   true;
		gridData6.verticalAlignment    =    SWT.FILL;
		gridData6.verticalIndent       =   3;


		_compositeRight = new Composite(compositeTop, SWT.NONE);
		_compositeRight.setLayoutData(gridData6);        
		_compositeRight.setLayout(rowLayout2);

		_buttonTsfAblauf = new Button(_compositeRight, SWT.NONE);
		_buttonTsfAblauf.setText("Parameter MQ-Zuordnung");
		_buttonTsfAblauf.addMouseListener(new MouseAdapter(){				
			public void mouseDown(MouseEvent e){

				// The buttons are disabled with no selection, so this message only appears if the
				// enabled state is out of step with the table.
				if (_tableViewerKmdPar.getTable().getSelectionCount() > 0){
					createViewFromSelection("de.aldenor.buv.plugin.parameter.tsf.mqZuordnung.viewParameter", 650,400);
				}
				else{
					MessageBox mb1 = new MessageBox(new Shell(Display.getCurrent()),SWT.ICON_INFORMATION | SWT.OK);        
					mb1.setText("Fehler");                        
					mb1.setMessage("Es ist keine TSF-UrsachenEinheit selektiert!");                         
					mb1.open();
				}
			}
		});
		_buttonTsfAblauf.setEnabled(false);


		_buttonMqZuordnung = new Button(_compositeRight, SWT.NONE);
		_buttonMqZuordnung.setText("Parameter Input-Zuordnung");
		_buttonMqZuordnung.addMouseListener(new MouseAdapter(){			
			public void mouseDown(MouseEvent e){
				if (_tableViewerKmdPar.getTable().getSelectionCount() > 0){
					createViewFromSelection("de.aldenor.buv.plugin.parameter.tsf.mqZuordnung.viewParameter2", 650,400);
				}
				else{
					MessageBox mb1 = new MessageBox(new Shell(Display.getCurrent()),SWT.ICON_INFORMATION | SWT.OK);        
					mb1.setText("Fehler");                        
					mb1.setMessage("Es ist keine TSF-UrsachenEinheit selektiert!");                         
					mb1.open();
				}
			}
		});
		_buttonMqZuordnung.setEnabled(false);


		_buttonEngstelleZuordnung = new Button(_compositeRight, SWT.NONE);
		_buttonEngstelleZuordnung.setText("Parameter Engstelle-Zuordnung");
		_buttonEngstelleZuordnung.addMouseListener(new MouseAdapter(){			
			public void mouseDown(MouseEvent e){
				if (_tableViewerKmdPar.getTable().getSelectionCount() > 0){
					createViewFromSelection("de.aldenor.buv.plugin.parameter.tsf.mqZuordnung.viewParameter3", 650,520);
				}
				else{
					MessageBox mb1 = new MessageBox(new Shell(Display.getCurrent()),SWT.ICON_INFORMATION | SWT.OK);        
					mb1.setText("Fehler");                        
					mb1.setMessage("Es ist keine TSF-UrsachenEinheit selektiert!");                         
					mb1.open();
				}
			}
		});
		_buttonEngstelleZuordnung.setEnabled(false);
	}

	/**
	 * Opens the view with the given id for all selected objects and resizes its detached window.
	 * The secondary id is the pids joined by ";", for example "a;b" for pids a and b, so each
	 * distinct selection gets its own view instance and reselecting the same set reuses it.
	 */
	private void createViewFromSelection(String viewId, int width, int height){
		IStructuredSelection selection = (IStructuredSelection)_tableViewerKmdPar.getSelection();
		Object firstElement = selection.getFirstElement();
		// Only the first element is type checked; every element is cast below, which assumes the
		// table holds only system objects.
		if(firstElement instanceof SystemObject){
			Object[] array = selection.toArray();                
			List<SystemObject> listObj = new ArrayList<SystemObject>();
			for(Object object : array){

				SystemObject so = (SystemObject)object;
				listObj.add(so);
			}

			IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();        
			IWorkbenchPage page = dw.getActivePage();        
			try {

				// The list can hold several elements because the table allows multi-selection.
				if(listObj.size() > 0){

					StringBuffer sb = new StringBuffer();
					for(int i = 0; i < listObj.size(); i++){
						SystemObject so = listObj.get(i);
						if(i < listObj.size()-1){ 
							sb.append(so.getPid() + ";");   
						}
						else{            
							sb.append(so.getPid());
						}
					}                            

					// VIEW_CREATE creates the view without activating it; it is looked up again by
					// the same id pair to detach it.
					page.showView(viewId, sb.toString(), IWorkbenchPage.VIEW_CREATE);

					IViewReference ref = page.findViewReference(viewId,sb.toString()); 

					// open the view in its own detached window
					page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, width, height); 

					// The part must be restored for the shell to exist, since getPart(false)
					// returns null otherwise.
					IWorkbenchPart wbPart = ref.getPart(false);
					Shell shell = wbPart.getSite().getShell();
					// After detaching, the part's shell is the detached window, so this sizes that
					// window.
					shell.setSize(width,height); 


				}
			}
			catch (PartInitException e1) {
				e1.printStackTrace();
			}
		}
	}	

	/**
	 * Same as the method above, but always opens the MQ assignment view with a fixed 500 by 280
	 * size; used by double-click and the Ok button.
	 */
	private void createViewFromSelection(){
		IStructuredSelection selection = (IStructuredSelection)_tableViewerKmdPar.getSelection();
		Object firstElement = selection.getFirstElement();
		if(firstElement instanceof SystemObject){
			Object[] array = selection.toArray();                
			List<SystemObject> listKBA = new ArrayList<SystemObject>();
			for(Object object : array){

				SystemObject so = (SystemObject)object;
				listKBA.add(so);
			}

			IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();        
			IWorkbenchPage page = dw.getActivePage();        
			try {

				if(listKBA.size() > 0){

					StringBuffer sb = new StringBuffer();
					for(int i = 0; i < listKBA.size(); i++){
						SystemObject so = listKBA.get(i);
						if(i < listKBA.size()-1){ 
							sb.append(so.getPid() + ";");   
						}
						else{            
							sb.append(so.getPid());
						}
					}                            

					page.showView("de.aldenor.buv.plugin.parameter.tsf.mqZuordnung.viewParameter", sb.toString(), IWorkbenchPage.VIEW_CREATE);

					IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.parameter.tsf.mqZuordnung.viewParameter",sb.toString()); 

					page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 500, 280); 

					IWorkbenchPart wbPart = ref.getPart(false);
					Shell shell = wbPart.getSite().getShell();
					shell.setSize(500,280); 
				}
			}
			catch (PartInitException e1) {
				e1.printStackTrace();
			}
		}
	}

	private void createCompositeBottom(Composite parent){


		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		// Right-aligns the Ok, Cancel and Help buttons under the table.
		gridData3.horizontalAlignment  =    GridData.END;
		gridData3.grabExcessHorizontalSpace    =   true;
		gridData3.verticalAlignment    =    GridData.CENTER;

		compositeBottom = new Composite(parent, SWT.NONE);
		compositeBottom.setLayoutData(gridData3);
		compositeBottom.setLayout(rowLayout);


		buttonOk = new Button(compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		// Ok opens the view but leaves this selection view open.
		buttonOk.addMouseListener(new MouseAdapter(){
			public void mouseDown(MouseEvent e){                                       
				createViewFromSelection();
			}
		});

		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");    
		buttonAbbrechen.addMouseListener(new MouseAdapter(){
			public void mouseDown(MouseEvent e){                                       
				super.mouseDown(e); 
				aktionAbbrechen();
			}
		});

		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter(){  
			public void mouseDown(MouseEvent e){                                          
				super.mouseDown(e); 
				aktionHilfe();
			}
		});
	}

	protected void aktionAbbrechen(){    
		// Closes only this view, not the workbench window.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(this);
	}

	protected void aktionHilfe() {
		String contextId = "de.aldenor.buv.plugin.parameter.tsf.mqParaSteuerungAuswahl"; 
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	private class ContentProvider implements IStructuredContentProvider{
		/**
		 * Copies the list into an array in order, so the table shows rows in the name-sorted order
		 * set in createPartControl.
		 */
		public Object[] getElements(Object list_in){

			List list = (List)list_in;
			Object[] re = new Object[list.size()];
			for(int i = 0; i < list.size(); ++i){
				re[i] = list.get(i);
			}
			return re;
		}

		public void dispose(){

		}
		public void inputChanged(Viewer v,Object oldInput,Object newInput){

		}
	}



	private class LabelProvider implements ITableLabelProvider{
		public Image getColumnImage(Object element,int columnIndex){
			return null;
		}

		/**
		 * Column 0 is the name and column 1 the pid; the table has only these two columns, so the
		 * default branch is never reached by it.
		 */
		public String getColumnText(Object element,int columnIndex){
			String returnString = null;
			switch (columnIndex){
			case 0:
				returnString = ((SystemObject)element).getName();
				break;
			case 1:
				returnString = ((SystemObject)element).getPid();
				break;

			default:
				returnString = "default";
			break;

			}

			return returnString;
		}
		public void addListener(ILabelProviderListener listener){

		}    
		public void dispose(){}      
		public boolean isLabelProperty(Object element, String property){
			return false;
		}    
		public void removeListener(ILabelProviderListener listener){

		} 
	}
}
