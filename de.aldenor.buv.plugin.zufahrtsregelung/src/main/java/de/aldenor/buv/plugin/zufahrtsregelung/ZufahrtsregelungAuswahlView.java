/*
 * Lists every object of type "typ.zuflussRegelungsAnlage" from the data model in a two-column
 * table (name, pid) and opens a separate, detached ZufahrtsregelungSchaltView for the anlage the
 * user picks. createPartControl builds the table area and the button row, then gets the connection
 * from DaVKommunikation and passes the element list to the viewer as input. ContentProvider turns
 * that list into an array, and LabelProvider maps each SystemObject to its two columns. Both
 * double-click and the Ok button lead to oeffneZraSchaltView. Abbrechen hides this view, and Hilfe
 * shows the context help.
 */
package de.aldenor.buv.plugin.zufahrtsregelung;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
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
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.ui.part.ViewPart;

/**
 *  Diese View dient zur Auswahl der Zufahrtsregelungsanlage, für die die Logik eingesehen werden soll
 * 
 *
 */

public class ZufahrtsregelungAuswahlView
extends ViewPart{

  /**
   * Identifier string of this view; the field is static but not final, so an assignment anywhere
   * changes the value every reader sees.
   */
  public static String ID =
			"de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungAuswahlView";
  /** Debug-Logger. */
	private Debug _debug = Debug.getLogger();
	
	/**
	 * Kept so setFocus can reach the parent; it stays null until createPartControl has run, which
	 * setFocus checks for.
	 */
	private Composite _parent;	

	private Composite _composite;
	
	private Composite _compositeTop;
	
	private Group _gruppeUebersicht;

	/**
	 * The table widget and the viewer wrapping it; oeffneZraSchaltView checks the widget's
	 * selection count but reads the element from the selection it is passed.
	 */
	private Table _tabelleKmdPar;
	private TableViewer _tableViewerKmdPar;
	
	private ISelectionChangedListener _selectionChangedListener;	
		
	private Composite compositeBottom;

	  private Button buttonOk;
	  private Button buttonAbbrechen;
	  private Button buttonHilfe;
  
  /**
   * Set in createPartControl and used only there to read the data model.
   */
  private ClientDavInterface      _connection;
  
  /**
   * {@inheritDoc}
   * 
   * @see org.eclipse.ui.part.ViewPart#createPartControl(org.eclipse.swt.widgets.Composite)
   */
  @Override
  public void createPartControl(final Composite parent) {
    _parent = parent;
    // Uses the same context id as aktionHilfe, so context help for the view and the Hilfe button
    // show the same page.
    PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.zufahrtsregelung.auswahl");

    // Fill and grab in both directions let the main composite take all space the parent's layout
    // offers.
    GridData gridData = new GridData();
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessVerticalSpace = true;
    gridData.grabExcessHorizontalSpace = true;
    gridData.verticalAlignment = GridData.FILL;    
    
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 1;
    
    _composite = new Composite(_parent, SWT.NONE);
    _composite.setLayoutData(gridData);
    _composite.setLayout(gridLayout);

    // In the one-column grid the order of creation is the vertical order: table on top, buttons
    // below. The table viewer must exist before setInput is called further down.
    createCompositeTop();    
    createCompositeBottom();
    
    // Verbindung zum Datenverteiler holen
    _connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
    
    // Statische Informationen über Zufahrtsregelungsanlagenen aus dem SystemModell holen
    SystemObjectType type = _connection.getDataModel().getType("typ.zuflussRegelungsAnlage");
    // This list goes to the viewer unchanged, so ContentProvider always receives a List of
    // SystemObject; a type with no elements gives an empty table.
    List<SystemObject> zras = type.getElements();
    List<String[]> list = new ArrayList<String[]>();
    for(int i = 0; i < zras.size(); i++){
      SystemObject so = zras.get(i);
      String[] row = {so.getName(), so.getPid()};
      list.add(row);
    }
    // Daten ausgeben
    _tableViewerKmdPar.setInput(zras);
  }

  /* (non-Javadoc)
   * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
   */
  @Override
  public void setFocus() {          
    // Focus setzen
    if(_parent != null)
      _parent.setFocus();
  }

  /**
   * Erzeugt das Composite innerhalb der View.
   */
  private void createCompositeTop(){
    // Layout Daten konfigurieren
    GridData gridData = new GridData();
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessVerticalSpace = true;
    gridData.grabExcessHorizontalSpace = true;
    gridData.verticalAlignment = GridData.FILL; 
    
    // Daten auf das Composite anwenden
    _compositeTop = new Composite(_composite, SWT.NONE);
    // A GridLayout here lets the group below fill the composite through its own GridData.
    _compositeTop.setLayout(new GridLayout());
    _compositeTop.setLayoutData(gridData);
    
    // Layout Daten für die Tabelle festlegen    
    GridData gridDataTabelle = new GridData();
    gridDataTabelle.horizontalAlignment = GridData.FILL;
    gridDataTabelle.grabExcessHorizontalSpace = true;
    gridDataTabelle.grabExcessVerticalSpace = true;
    gridDataTabelle.verticalAlignment = GridData.FILL;
    
    // Layout Daten für die Gruppe konfigurieren
    GridData gridDataGruppeUebersicht = new GridData();
    gridDataGruppeUebersicht.horizontalAlignment = GridData.FILL;
    gridDataGruppeUebersicht.grabExcessHorizontalSpace = true;
    gridDataGruppeUebersicht.grabExcessVerticalSpace = true;
    gridDataGruppeUebersicht.verticalAlignment = GridData.FILL;    
    
    // Gruppe konfigurieren und zuweisen
    _gruppeUebersicht = new Group(_compositeTop, SWT.NONE);
    _gruppeUebersicht.setLayout(new GridLayout());
    _gruppeUebersicht.setLayoutData(gridDataGruppeUebersicht);
    _gruppeUebersicht.setText("Auswahl ZuflussRegelungsAnlage");

    // Tabelle konfigurieren und zuweisen
    _tabelleKmdPar = new Table(_gruppeUebersicht, SWT.MULTI
        | SWT.FULL_SELECTION
        | SWT.BORDER );
    _tabelleKmdPar.setHeaderVisible(true);
    _tabelleKmdPar.setLayoutData(gridDataTabelle);
    _tabelleKmdPar.setLinesVisible(true);

    // TabellenController auf Tabelle anwenden
    _tableViewerKmdPar = new TableViewer(_tabelleKmdPar);
    
    // Spalten in Tabelle definieren
    // Name der Zufahrtsregelungsanlage
    TableColumn tcKey = new TableColumn(_tabelleKmdPar, SWT.LEFT);
    tcKey.setText("Name:"); //$NON-NLS-1$
    // Column widths are in pixels; the name column comes first, so it is column index 0 in
    // LabelProvider.
    tcKey.setWidth(270);
    // SysObj der Zufahrtsregelungsanlage
    TableColumn tcValue = new TableColumn(_tabelleKmdPar, SWT.LEFT);
    tcValue.setText("Pid:"); //$NON-NLS-1$
    tcValue.setWidth(370);
    
    // Content und Label Provider zuweisen
    _tableViewerKmdPar.setContentProvider(new ContentProvider());
    _tableViewerKmdPar.setLabelProvider(new LabelProvider());

    // Doppelklick in Tabelle behandeln
    _tableViewerKmdPar.addDoubleClickListener(new IDoubleClickListener(){
      /* (non-Javadoc)
       * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
       */
      public void doubleClick(final DoubleClickEvent event) {
        
        // Selektierte Elemente holen
        StructuredSelection selection = (StructuredSelection) event.getSelection();

        // The event's selection is passed on, so a double-click opens the row that was clicked.
        oeffneZraSchaltView(selection);
     }
    });
    
  }
  
  private void createCompositeBottom(){
    // Gruppe konfigurieren und zuweisen
    RowLayout rowLayout = new RowLayout(); 
    // With pack set to false, RowLayout gives all three buttons the size of the largest one.
    rowLayout.pack = false;


    GridData gridDataBottom = new GridData();
    // Grabbing the horizontal space while centering keeps the button row in the middle of the full
    // view width.
    gridDataBottom.horizontalAlignment = GridData.CENTER;
    gridDataBottom.grabExcessHorizontalSpace = true;
    gridDataBottom.verticalAlignment = GridData.CENTER;  
    
    compositeBottom = new Composite(_composite, SWT.NONE);
    compositeBottom.setLayoutData(gridDataBottom);
    compositeBottom.setLayout(rowLayout);
    
    buttonOk = new Button(compositeBottom,SWT.NULL);
    buttonOk.setText("Ok");
    // mouseDown fires on pressing any mouse button and not on keyboard activation, so Enter or
    // Space on a focused button does nothing.
    buttonOk.addMouseListener(new MouseAdapter()
            {
    public void mouseDown(MouseEvent e)
    {
            
      // Selektierte Elemente holen
      IStructuredSelection selection = (IStructuredSelection) _tableViewerKmdPar.getSelection();
      // Reads the viewer's current selection, the same path the double-click takes.
      oeffneZraSchaltView(selection);
  }                       
  });
    
    buttonAbbrechen = new Button(compositeBottom,SWT.NULL);
    buttonAbbrechen.setText("Abbrechen");
    buttonAbbrechen.addMouseListener(new MouseAdapter()
            {
    public void mouseDown(MouseEvent e)
    {
        // Hides this view; no selection or data is kept.
        close();
    }                       
  });
    
    
    // Hilfebutton
    buttonHilfe = new Button(compositeBottom, SWT.NULL);
    buttonHilfe.setText("Hilfe");
    buttonHilfe.addMouseListener(new MouseAdapter(){
      public void mouseDown(final MouseEvent e)
      {
          super.mouseDown(e);
          aktionHilfe();
      }
    });
    
  }
  
  /**
   * Aktion zum Anzeigen der Hilfe
   */
  private void aktionHilfe(){
      
      // ContextID für die Auswahlansicht
      String contextId = "de.aldenor.buv.plugin.zufahrtsregelung.auswahl";

      // Logs the context id at fine level before the help is shown.
      _debug.fine("ContextID: " + contextId);      

      PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
  }
  
  
  /**
   * Erzeugt für eine selektierte ZRA eine View und zeigt dort die Logik an
   * @param selection selektierte ZRA
   */
  private void oeffneZraSchaltView(final IStructuredSelection selection){
    // With no row selected, the user gets an information box instead of a view.
    if(_tabelleKmdPar.getSelection().length > 0){
      Object firstElement = selection.getFirstElement();
      // Elements that are not SystemObjects are ignored without any message.
      if (firstElement instanceof SystemObject) {
        SystemObject so = (SystemObject)firstElement;
      
        IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();	
        IWorkbenchPage page = dw.getActivePage();
        try {
          
          // The anlage name is the secondary id, so each anlage gets its own view instance, and
          // picking the same name again returns the existing one. VIEW_CREATE creates the view
          // without activating it.
          ZufahrtsregelungSchaltView view = (ZufahrtsregelungSchaltView) page.showView(ZufahrtsregelungSchaltView.ID,so.getName(),IWorkbenchPage.VIEW_CREATE);
          // Stores the anlage pid on the view under the key "pidZRA", before anmeldenaufDaten is
          // called on it.
          view.setPartProperty("pidZRA", so.getPid());
          
          
          view.anmeldenaufDaten();
          
          // The reference is looked up by the same id and secondary id to reach the part's model
          // element for detaching.
          IViewReference ref = page.findViewReference(ZufahrtsregelungSchaltView.ID, so.getName());
          
          // Moves the part into its own window at position 100,100 with size 600 by 700.
          page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
              
          IWorkbenchPart wbPart = ref.getPart(false);
              
          Shell shell = wbPart.getSite().getShell();
          // The height grows 180 pixels per Zufluss on top of a 180 base: for 2 Zuflüsse, 180 + 2
          // * 180 = 540. The width is set to 400, replacing the size given to detach.
          int height = 180 + (view.getAnzahlZuflüsse() * 180);
          shell.setSize(400,  height);
          
        } catch (PartInitException e) {
          // A failed showView only prints the stack trace; the user sees nothing.
          e.printStackTrace();
        }
      }    
      
    }else{
      // A new Shell on the current display serves as parent of the message box.
      MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
      mb.setText("Fehler Auswahl ZRA");
      mb.setMessage("Es muss ein Eintrag ausgewählt werden");
      mb.open();
    }
  }
  
  private void close(){
    // Hides this view on the active page of the active window.
    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(this);
  }
  
  
  /**
   * ContentProvider
   */
  private class ContentProvider implements IStructuredContentProvider{
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
     */
    public Object[] getElements(final Object inputElement) {
      // Raw cast: any input that is not a List throws ClassCastException. Element references are
      // copied in order, so an empty list gives an empty table.
      List list = (List) inputElement;
      Object[] elements = new Object[list.size()];
      
      // Listeninhalt in Array wandeln
      for(int i=0; i<list.size(); i++){
        elements[i] = list.get(i);
      }
      
      // Array zurückgeben
      return elements;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#dispose()
     */
    public void dispose() {
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
     */
    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
    }
  }
  
  /**
   * LabelProvider
   */
  private class LabelProvider implements ITableLabelProvider{
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
     */
    public Image getColumnImage(final Object element, final int columnIndex) {
      // No column shows an image.
      return null;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
     */
    public String getColumnText(final Object element, final int columnIndex) {
      // Each element is cast to SystemObject: column 0 gives the name, column 1 the pid, and any
      // other index gives the text "default".
      String returnString = null;
      
      switch(columnIndex){
         case 0 :
          returnString = ((SystemObject)element).getName();
           break;
         case 1 :
           returnString = ((SystemObject)element).getPid();
           break;
        default:
          returnString = "default";       
      }
      return returnString;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void addListener(final ILabelProviderListener listener) {
     
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
     */
    public void dispose() {
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
     */
    public boolean isLabelProperty(final Object element, final String property) {
      // Returning false means a changed property never triggers a relabel; only a refresh of the
      // viewer updates the texts.
      return false;
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    public void removeListener(final ILabelProviderListener listener) {
     
    }
  }
}
