package de.aldenor.buv.plugin.zufahrtsregelung;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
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
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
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
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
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

public class ZufahrtsregelungAuswahlViewParameterNeu
extends ViewPart
{
  /** Statische Konstante, enthaelt View-ID */
  public static String           ID = "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungAuswahlViewParameterNeu";

  /** Debug-Objekt */
  private Debug                  _debug = Debug.getLogger();

  /** Parent-Composite der Page */
  private Composite               _parent;

  /** Bereich oben auf der Page (Tabelle mit Inhalten) */
  private Composite               _compositeTop;

  private Group                   _gruppeUebersicht;

  /** Baumtabelle zur Auswahl der Anlagen */
  private Tree        _treeTableKmdPar;

  /** TreeViewer fuer Tabellenanzeige */
  private TreeViewer    _treeTableViewerKmdPar;

  private ISelectionChangedListener _selectionChangedListener;

  /** Bereich unten auf der Page (Buttons) */
  private Composite               compositeBottom;

  /** Button OK */
  private Button                  buttonOk;

  /** Button Abbrechen */
  private Button                  buttonAbbrechen;

  /** Button Hilfe */
  private Button                  buttonHilfe;

  private ClientDavInterface _connection;
  
  private List<SystemObject> _listZraMQMehrFahrzeugBetrieb;

  /**
   * Standardkonstruktor.
   */
  public ZufahrtsregelungAuswahlViewParameterNeu()
  {
  }

  /**
   * {@inheritDoc}
   */
  public void createPartControl(final Composite parent)
  {
    // Kept so setFocus can pass the focus to the page area.
    _parent = parent;

    // Context-ID fuer Hilfe setzen
    PlatformUI.getWorkbench().getHelpSystem()
        .setHelp(_parent, "de.aldenor.buv.plugin.zufahrtsregelung.auswahlParameter");
    
            // Both areas are laid out in a single-column grid, the table on top and the buttons
            // below.
            parent.setLayout(new GridLayout());

            // Oberen Bereich erzeugen
            createCompositeTop(parent);

            // Untere Buttons erzeugen
            createCompositeBottom(parent);
    
    // The data model is read from this connection while the view is built, so the connection must
    // already exist when the part is created.
    _connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
    
    // Installations of this type are read with their configuration data to tell multi-vehicle
    // operation apart.
    SystemObjectType typeLSA = _connection.getDataModel().getType(
        "typ.zraLichtSignalAnlage");
    AttributeGroup attrGroup = _connection.getDataModel().getAttributeGroup("atg.zraLichtSignalAnlage");
    
    // Namen der Lichtsignalanlagen mit Mehrfahrzeugbetrieb (Min != Max)
    List<String> mfbName = new ArrayList<String>();
    
    for(SystemObject so:typeLSA.getElements())
    {
      Data configData = so.getConfigurationData(attrGroup);
      // An installation counts as multi-vehicle operation when its configured FahrzeuganzahlMin
      // and FahrzeuganzahlMax differ; the names collected here are handed to the tree model with
      // the sorted objects.
      if(configData.getItem("FahrzeuganzahlMin").asUnscaledValue().intValue()!=
         configData.getItem("FahrzeuganzahlMax").asUnscaledValue().intValue())
        mfbName.add(so.getName());
    }

    /** SystemObjectTypen fuer ZRA feststellen
        Hauptanlagen */
    SystemObjectType typeZra = _connection.getDataModel().getType(
        "typ.zuflussRegelungsAnlage");
    // Main installations, inflows and the three cross-section types are gathered into one flat
    // list for the tree model.
    List<SystemObject> zraList = typeZra.getElements();

    /** Zufehrungsanlagen */
    SystemObjectType typeZufluss = _connection.getDataModel().getType(
        "typ.zraZufluss");
    List<SystemObject> zuflussList = typeZufluss.getElements();

    /** Messquerschnittdatenzuweisung Lockerung */
    SystemObjectType typeMqLockerung = _connection.getDataModel().getType(
        "typ.zraMessQuerschnittLockerung");
    List<SystemObject> mqLockerungList = typeMqLockerung.getElements();

    /** Messquerschnittdatenzuweisung Stau bei Lockerung */
    SystemObjectType typeMqLockerungStau = _connection.getDataModel().getType(
        "typ.zraMessQuerschnittLockerungStau");
    List<SystemObject> mqLockerungStauList = typeMqLockerungStau.getElements();

    /** Messquerschnittdatenzuweisung Stau */
    SystemObjectType typeMqStau = _connection.getDataModel().getType(
        "typ.zraMessQuerschnittStau");
    List<SystemObject> mqStauList = typeMqStau.getElements();

    // Alle Objekte zusammenfassen
    List<SystemObject> list = new ArrayList<SystemObject>();
    list.addAll(zraList);
    list.addAll(zuflussList); 
    list.addAll(mqLockerungList);
    list.addAll(mqLockerungStauList);
    list.addAll(mqStauList);
    
    // Nach Namen sortieren (Ergebnis ist treemap)
    Map<String,SystemObject> treeMap = new TreeMap<String, SystemObject>();
    for (SystemObject so : list) {
      // Keys are object name and id, so objects with the same name keep separate entries, while an
      // object that stands in several of the lists above is entered once.
      treeMap.put(so.getName() + "\u0000" + so.getId(), so);
    }
    // ... und wieder in Liste umwandeln.
    List<SystemObject> sortList = new ArrayList<SystemObject>();
    // TreeMap values come back in ascending name order, so sortList is sorted by name and holds
    // each object once.
    sortList.addAll(treeMap.values());
    
    // The tree model gets the sorted objects and the names of the multi-vehicle installations.
    _treeTableViewerKmdPar.setInput(new ZRATreeModel(sortList,mfbName));
    
    // All levels are expanded so every row is visible and selectable at once.
    _treeTableViewerKmdPar.expandAll();
    
  }

  @Override
  public void setFocus()
  {
    if (_parent != null)
    {
      _parent.setFocus();
    }
  }

  /**
   * Erzeugt den oberen Bereich mit der Auswahltabelle.
   * 
   * @param parent
   *          Composite, von dem dieses Composite ein Kind ist
   */
  private void createCompositeTop(final Composite parent)
  {
    GridData gridData = new GridData();
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessVerticalSpace = true;
    gridData.grabExcessHorizontalSpace = true;
    gridData.verticalAlignment = GridData.FILL;
    _compositeTop = new Composite(parent, SWT.NONE);
    _compositeTop.setLayout(new GridLayout());
    _compositeTop.setLayoutData(gridData);

    // Tabelle
    GridData gridDataTabelle = new GridData();
    gridDataTabelle.horizontalAlignment = GridData.FILL;
    gridDataTabelle.grabExcessHorizontalSpace = true;
    gridDataTabelle.grabExcessVerticalSpace = true;
    gridDataTabelle.verticalAlignment = GridData.FILL;

    // Uebersicht
    GridData gridDataGruppeUebersicht = new GridData();
    gridDataGruppeUebersicht.horizontalAlignment = GridData.FILL;
    gridDataGruppeUebersicht.grabExcessHorizontalSpace = true;
    gridDataGruppeUebersicht.grabExcessVerticalSpace = true;
    gridDataGruppeUebersicht.verticalAlignment = GridData.FILL;

    _gruppeUebersicht = new Group(_compositeTop, SWT.NONE);
    _gruppeUebersicht.setLayout(new GridLayout());
    _gruppeUebersicht.setLayoutData(gridDataGruppeUebersicht);
    _gruppeUebersicht.setText("Auswahl ZuflussRegelungsAnlage");

    // MULTI allows several rows to be selected, so one action can open several objects in one
    // view.
    _treeTableKmdPar = new Tree(_gruppeUebersicht, SWT.MULTI|SWT.BORDER|SWT.FULL_SELECTION);
    _treeTableKmdPar.setHeaderVisible(true);
    _treeTableKmdPar.setLayoutData(gridDataTabelle);
    _treeTableKmdPar.setLinesVisible(true);

    _treeTableViewerKmdPar = new TreeViewer(_treeTableKmdPar);

    // Spaltenueberschriften
    TreeColumn tcKey = new TreeColumn(_treeTableKmdPar, SWT.LEFT);
    tcKey.setText("Typ");
    // Column 0 shows the element name from the tree model, column 1 the name of the system object.
    tcKey.setWidth(340);

    TreeColumn tcTyp = new TreeColumn(_treeTableKmdPar, SWT.LEFT);
    tcTyp.setText("Name");
    tcTyp.setWidth(300);

    // The providers must be set before setInput in createPartControl.
    _treeTableViewerKmdPar.setContentProvider(new ObjectTreeContentProvider());
    _treeTableViewerKmdPar.setLabelProvider(new ObjectTreeLabelProvider());

    _selectionChangedListener = new ISelectionChangedListener()
    {
      public void selectionChanged(final SelectionChangedEvent event)
      {
        IStructuredSelection selection = (IStructuredSelection) event.getSelection();
        Object firstElement = selection.getFirstElement();
        boolean neuerButtonEnabled = false;
        if (firstElement instanceof ZRATreeModel.TreeElement)
        {
          neuerButtonEnabled = true;
        }

      }
    };

    _treeTableViewerKmdPar.addSelectionChangedListener(_selectionChangedListener);

    // Listener einhaengen
    _treeTableViewerKmdPar.addDoubleClickListener(new IDoubleClickListener()
    {
      public void doubleClick(final DoubleClickEvent event)
      {
        createViewFromSelection();
      }
    });

  }

  /**
   * Oeffnet fuer die markierten Objekte die passenden Parameter-Views
   * als abgetrennte Fenster.
   */
  private void createViewFromSelection()
  {

    // Auswahl feststellen
    IStructuredSelection selection = (IStructuredSelection) _treeTableViewerKmdPar.getSelection();
    Object firstElement = selection.getFirstElement();

    // Only the first selected element decides whether anything happens; if it is a TreeElement,
    // the loop below then handles every selected row.
    if (firstElement instanceof ZRATreeModel.TreeElement)
    { 
      // The lists are rebuilt on every call, so only the current selection is opened and nothing
      // from an earlier call carries over.
      _listZraMQMehrFahrzeugBetrieb = new ArrayList<SystemObject>();
      List<SystemObject> listZRA = new ArrayList<SystemObject>();
      List<SystemObject> listZRAZufluss = new ArrayList<SystemObject>();
      List<SystemObject> listZraMQ = new ArrayList<SystemObject>();

    for (TreeItem ti:_treeTableViewerKmdPar.getTree().getSelection())
    {
      // Every tree item is expected to carry a ZRATreeModel.TreeElement; any other data would fail
      // this cast.
      ZRATreeModel.TreeElement te = (ZRATreeModel.TreeElement) ti.getData();
      SystemObject so = te.getSystemObjekt();
      
      // The multi-vehicle check uses the text of column 0 and runs before the type checks, so such
      // rows always go to the MFB list whatever their type, and even when their system object is
      // null.
      if(ti.getText(0).contains("Mehrfahrzeugbetrieb"))
      {
        System.out.println("Mehrfahrzeugbetrieb: " + so);
        _listZraMQMehrFahrzeugBetrieb.add(so);
      }
      else
      {
      // Rows without a system object open no view.
      if (so != null) 
      {
        // Test Auswahl Objekte der ZRA_Parameter
        if (so.getType().getPid().equals("typ.zuflussRegelungsAnlage")) 
        {
          listZRA.add(so);

        }
        // Test Auswahl Objekte der ZRAZufluss-Parameter
        else if (so.getType().getPid().equals("typ.zraZuflussZufahrt")) 
        { 
          listZRAZufluss.add(so);

        }
        // Test Auswahl Objekte der ZRA-Messquerschnittparameter "SM-Lokerung"
        else if (so.getType().getPid().equals("typ.zraMessQuerschnittLockerung"))
        {
          listZraMQ.add(so);

        }// Test Auswahl Ojekte der ZRA-Messquerschnittparameter "SM-Stau
         // bei lockerung"
        else if (so.getType().getPid().equals("typ.zraMessQuerschnittLockerungStau"))
        {
          listZraMQ.add(so);

        }// Test Auswahl Ojekte der ZRA-Messquerschnittparameter "SM-Stau"
        else if (so.getType().getPid().equals("typ.zraMessQuerschnittStau"))
        { 
          listZraMQ.add(so);

        } 
        else
        {
          System.out.println("Fehler: " + so.getType());
        }
      }
    }
    }
    	/** Arbeitsoberflaeche */
    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    IWorkbenchPage page = window.getActivePage();
        
    /**Fenster fuer ZuflussRegelungsAnlage**/
    	try {
    	if(listZRA.size()>0)
        {
          // The PIDs of all selected objects are joined with ";" and no trailing separator, e.g.
          // three objects give "a;b;c". This string is the secondary view ID, so the same
          // selection finds the same view again and a different selection opens a separate
          // instance.
          StringBuffer sb = new StringBuffer();
          for (int i=0; i<listZRA.size(); i++)
          {
        	  SystemObject so = listZRA.get(i);
        	  if(i<(listZRA.size()-1))
        	    sb.append(so.getPid()+";");
        	  else
        		sb.append(so.getPid());        	  
          }
        	// VIEW_CREATE creates the view without activating it, so the reference found next
        	// already has a part for detaching and resizing.
        	page.showView("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungViewParameter", sb.toString(), IWorkbenchPage.VIEW_CREATE);
        	// The lookup must use the same view ID and secondary ID as showView, or the wrong
        	// reference or null is returned.
        	IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungViewParameter", sb.toString());
        	// abtrennen
        	page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
        	// The part already exists after showView, so it is fetched without restoring it.
        	IWorkbenchPart wbPart = ref.getPart(false);
        	Shell shell = wbPart.getSite().getShell();
        	// After detaching, the view sits in its own shell, and its size is set here in pixels
        	// (400 wide, 820 high).
        	shell.setSize(400, 820);
        	IViewPart vPart = ref.getView(true);
        	
        	if(vPart instanceof ZufahrtsregelungViewParameter)
        	{
        	  ZufahrtsregelungViewParameter parameter = (ZufahrtsregelungViewParameter)vPart;
        	}
        }
      

      	    	
      /**Fenster fuer Zufluessen**/
        if(listZRAZufluss.size()>0)      
        {
      	// Same PID joining as for the main installations, for the inflow objects.
      	StringBuffer sb = new StringBuffer();
        for (int i=0; i<listZRAZufluss.size(); i++)
        {
      	  SystemObject so = listZRAZufluss.get(i);
      	  if(i<(listZRAZufluss.size()-1))
      	    sb.append(so.getPid()+";");
      	  else
 		    sb.append(so.getPid());
        }
      	page.showView("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungZuflussViewParameter", sb.toString(), IWorkbenchPage.VIEW_CREATE);
      	IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungZuflussViewParameter", sb.toString());
      	// abtrennen
      	page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
      	IWorkbenchPart wbPart = ref.getPart(false);
      	Shell shell = wbPart.getSite().getShell();
      	// The inflow window is given 800 by 900 pixels.
      	shell.setSize(800, 900);
      	IViewPart vPart = ref.getView(true);
      	
      	if(vPart instanceof ZufahrtsregelungZuflussViewParameter)
      	{
      	  ZufahrtsregelungZuflussViewParameter parameter = (ZufahrtsregelungZuflussViewParameter)vPart;
      	}
        }
        
        /**Fenster fuer Messquerschnitt Lockerung**/
        if(listZraMQ.size()>0)
        {
          // All three cross-section types share this one list and therefore one view instance per
          // selection.
          StringBuffer sb = new StringBuffer();
          for (int i=0; i<listZraMQ.size(); i++)
          {
      	  SystemObject so = listZraMQ.get(i);
      	  if(i<(listZraMQ.size()-1))
      	    sb.append(so.getPid()+";");
      	  else
 		    sb.append(so.getPid());
          }
      	page.showView("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameter", sb.toString(), IWorkbenchPage.VIEW_CREATE);
      	IViewReference ref =page.findViewReference("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameter", sb.toString());
      	// abtrennen
      	page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
      	IWorkbenchPart wbPart = ref.getPart(false);
      	Shell shell = wbPart.getSite().getShell();
      	// The cross-section window is given 810 by 700 pixels.
      	shell.setSize(810, 700);
      	IViewPart vPart = ref.getView(true);
      	
      	if(vPart instanceof ZufahrtsregelungMqLockerungViewParameter)
      	{
      	  ZufahrtsregelungMqLockerungViewParameter view = (ZufahrtsregelungMqLockerungViewParameter)vPart;
      	String name = view.getSite().getPart().getTitle();
      	}
        }
        
      	/**Fenster fuer Messquerschnitt Lockerung mehr Fahrzeuge**/
          if(_listZraMQMehrFahrzeugBetrieb.size()>0)
          {
            // Rows marked in column 0 as multi-vehicle operation get their own view ID, separate
            // from the plain cross-section view.
            StringBuffer sb = new StringBuffer();
            for (int i=0; i<_listZraMQMehrFahrzeugBetrieb.size(); i++)
            {
        	  SystemObject so = _listZraMQMehrFahrzeugBetrieb.get(i);
        	  if(i<(_listZraMQMehrFahrzeugBetrieb.size()-1))
        	    sb.append(so.getPid()+";");
        	  else
 		    sb.append(so.getPid());
            }
        	page.showView("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameterMFB", sb.toString(), IWorkbenchPage.VIEW_CREATE);
        	IViewReference ref =page.findViewReference("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameterMFB", sb.toString());
        	// abtrennen
        	page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
        	IWorkbenchPart wbPart = ref.getPart(false);
        	Shell shell = wbPart.getSite().getShell();
        	shell.setSize(810, 700);
        	IViewPart vPart = ref.getView(true);
        	
        	if(vPart instanceof ZufahrtsregelungMqLockerungViewParameterMFB)
        	{
        	  ZufahrtsregelungMqLockerungViewParameterMFB view = (ZufahrtsregelungMqLockerungViewParameterMFB)vPart;
        	String name = view.getSite().getPart().getTitle();
        	}
          }

      } catch (PartInitException e)
      {
        e.printStackTrace();
      }

    } // Ende, wenn Objekt markiert
    return;
  }

  private void aktionOeffneAnlagenstatusView()
  {
    if (_treeTableKmdPar.getSelection() == null)
    {
      MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
      mb.setText("Fehler Auswahl UZ");
      mb.setMessage("Es muss ein Eintrag ausgew\u00E4hlt werden");
      mb.open();
    }
    return;
  }

  /**
   * Erzeugt den unteren Bereich mit den Buttons.
   * 
   * @param parent
   *          Composite, von dem dieses Composite ein Kind ist
   */
  private void createCompositeBottom(final Composite parent)
  {
    RowLayout rowLayout = new RowLayout();
    rowLayout.pack = false;

    GridData gridData3 = new GridData();
    gridData3.horizontalAlignment = GridData.END;
    gridData3.grabExcessHorizontalSpace = true;
    gridData3.verticalAlignment = GridData.CENTER;
    compositeBottom = new Composite(parent, SWT.NONE);
    compositeBottom.setLayoutData(gridData3);
    compositeBottom.setLayout(rowLayout);

    buttonOk = new Button(compositeBottom, SWT.NONE);
    buttonOk.setText("Ok");
    // The views open when the button is pressed down, not only when it is released.
    buttonOk.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseDown(final MouseEvent e)
      {
        createViewFromSelection();
      }
    });

    buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
    buttonAbbrechen.setText("Abbrechen");
    buttonAbbrechen.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseDown(final MouseEvent e)
      {
        super.mouseDown(e);
        ZufahrtsregelungAuswahlViewParameterNeu.this.aktionAbbrechen();
      }
    });

    buttonHilfe = new Button(compositeBottom, SWT.NONE);
    buttonHilfe.setText("Hilfe");
    buttonHilfe.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseDown(final MouseEvent e)
      {
        super.mouseDown(e);
        ZufahrtsregelungAuswahlViewParameterNeu.this.aktionHilfe();
      }
    });

  }

  /**
   * Wird beim Click auf Abbrechen ausgefuehrt.
   * 
   */
  protected void aktionAbbrechen()
  {
    // Cancel closes only this selection view; windows opened earlier stay open.
    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().
      hideView(this);
  }

  /**
   * Wird beim Click auf Hilfe ausgefuehrt.
   */
  protected void aktionHilfe()
  {
    String contextId = "de.aldenor.buv.plugin.zufahrtsregelung.auswahlParameter";
    _debug.fine("ContextID: " + contextId);
    // Uses the same help context ID that createPartControl sets on the page.
    PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
  }

  /**
   * Gives the tree its content: the model yields the root elements and each TreeElement yields its
   * children; any other object has no children.
   */
  private class ObjectTreeContentProvider implements ITreeContentProvider
  {

    public Object[] getElements(final Object inputElement)
    {
      // The top level comes from the model passed to setInput.
      return getChildren(inputElement);
    }

    public Object[] getChildren(final Object parentElement)
    {
      if (parentElement instanceof ZRATreeModel)
      {
        ZRATreeModel model = (ZRATreeModel) parentElement;
        return model.getRoots();
      }
      else if (parentElement instanceof ZRATreeModel.TreeElement)
      {
        ZRATreeModel.TreeElement te = (ZRATreeModel.TreeElement) parentElement;
        return te.getChildren();
      }
      else
      {
        // Fuer alle nicht erwarteten Parametertypen ein leeres Array zurueckliefern
        return new Object[] {};
      }
    }

    public Object getParent(final Object element)
    {
      if (element instanceof ZRATreeModel.TreeElement)
      {
        return ((ZRATreeModel.TreeElement) element).getParent();
      }
      // Objects that are not TreeElements have no parent.
      return null;
    }

    public boolean hasChildren(final Object element)
    {

      if (element instanceof ZRATreeModel)
      {
        // The model has children only when it has at least one root element.
        if (((ZRATreeModel) element).getRoots().length > 0)
        {
          return true;
        }
        else
        {
          return false;
        }

      }
      else if (element instanceof ZRATreeModel.TreeElement)
      {
        if (((ZRATreeModel.TreeElement) element).getChildren().length > 0)
        {
          return true;
        }
        else
        {
          return false;
        }

      }
      // Fuer nicht erwartete Eingabe-Objekttyp ruckgabewert false
      return false;
    }

    public void dispose()
    {
    }

    public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
    {
    }
  }

  /**
   * Provides the text for the two columns; no images are shown.
   */
  private class ObjectTreeLabelProvider implements ITableLabelProvider
  {

    private boolean _cntLockerung = false;
    private boolean _cntLockerungStau = false;
    
    public Image getColumnImage(final Object element, final int columnIndex)
    {
      return null;
    }

    public String getColumnText(final Object element, final int columnIndex)
    {
      String returnString = null;
      // Every row is expected to be a TreeElement; any other element would fail this cast.
      ZRATreeModel.TreeElement elem = (ZRATreeModel.TreeElement) element;

      switch (columnIndex)
      {
        case 0:
          returnString = elem.getName();
          break;
        case 1:
          SystemObject so = elem.getSystemObjekt();
          if (so != null)
          {
            returnString = so.getName();

          }
          else
          {
            // Rows without a system object show an empty name column instead of null.
            returnString = "";
          }
          break;

        default:
          // Only two columns exist, so this text should never be seen.
          returnString = "default";
      }
      return returnString;
    }

    public void addListener(final ILabelProviderListener listener)
    {
    }

    public void dispose()
    {
    }

    public boolean isLabelProperty(final Object element, final String property)
    {
      // No property change ever requires the labels to be refreshed.
      return false;
    }

    public void removeListener(final ILabelProviderListener listener)
    {
    }
  }

}
