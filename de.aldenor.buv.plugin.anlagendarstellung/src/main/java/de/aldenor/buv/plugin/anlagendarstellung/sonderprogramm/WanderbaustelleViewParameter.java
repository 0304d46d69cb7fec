/*
 * A workbench view for setting the parameters of travelling roadworks, with one tab for each
 * system object named by the view's secondary id (one pid, or several separated by ';').
 * createPartControl builds the tab folder and buttons, restores the saved id, resolves the pids
 * over the data distributor connection, and only then creates the tabs, zoom actions and context
 * menu. Each tab's WanderbaustelleViewParameterComposite is created lazily: for the first tab
 * right away, for the others on their first selection. The editor accessors (viewer, command
 * stack, adapters) always resolve through the currently selected tab, so they need that tab's
 * composite to exist. The Ok and Übernehmen buttons copy the selected tab's tree into a Data
 * object and pass it as ResultData to UrlasserDialog.
 */
package de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm;

import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.VerhaltenDoTyp;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.editor.GraphicalEditorToView;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.plugin.darstellung.editparts.AnsichtEditPart;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.dobj.editparts.DoModelEditPart;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Erzeugt den View zur Parametrierung von Wanderbaustellen, je Objekt ein Tab
 * 
 *
 */
public class WanderbaustelleViewParameter extends GraphicalEditorToView {

  //	*************************************** interne Konstanten **********************************
  public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.wanderbaustelleViewParameter";

  /**
   * Attribute group looked up by pid in both send paths; the Data created for it is filled from
   * the selected tab's tree.
   */
  private static final String _attributgruppe = "atg.sswSbaWanderbaustelle";
  private static final String _aspektEmpfangen = "asp.parameterSoll";
  /**
   * Aspect of the DataDescription under which the parameter data is sent.
   */
  private static final String _aspektVersenden = "asp.parameterVorgabe";

  //  ****************************************
  //  private Members
  //  ****************************************

  //	Composites
  /** äußeres Composite */
  private Composite _composite;
  /** Composite 3 */
  private Composite _composite3;

  //	Composite 3
  /** Buttons */
  private Composite _compositeButton3;

  //	Buttons
  private Button _buttonUbernehmen;
  private Button _buttonOk;
  private Button _buttonAbbrechen;
  private Button _buttonHilfe;

  /** Datenverteiler */
  private ClientDavInterface _connection;

  /** Tab-Control */
  private CTabFolder _tabFolder;
  
  /**
   * Holds either one object pid or several pids joined by ';'. It is persisted under the key
   * "pidMemento" and split again in holeSystemObjekteAusSecondId.
   */
  private String _secondViewId;
  /**
   * Kept from init because restoreState reads it only later, during createPartControl.
   */
  private IMemento _memento;
  
  /**
   * Context menu manager whose items are removed and rebuilt each time the menu is about to show.
   */
  private MenuManager _kontextMenuMgr;

  //	*************************************** Methods **********************************
  @Override
  public void init(IViewSite site, IMemento memento) throws PartInitException {
    _memento = memento;
    // Fallback id when no memento exists; restoreState may replace it.
    _secondViewId = site.getSecondaryId();
    super.init(site, memento);
  }

  /**
   * A memento overrides the secondary id with the saved value. If the key is missing, getString
   * yields null, and createPartControl then creates no tabs.
   */
  private void restoreState() {
    if(_memento == null) return;
    _secondViewId = _memento.getString("pidMemento");
    }

  @Override
  public void saveState(IMemento memento) {
    // Stored under the same key restoreState reads, so a restored view reopens the same objects.
    memento.putString("pidMemento", _secondViewId);
    super.saveState(memento);
  }

  /**
   * creates the inner widgets
  */
  @Override
  public void createPartControl(Composite parent)
  {
//    	äußerer Composite
    _composite = new Composite(parent, SWT.NONE);
    _composite.setLayout(new GridLayout());
    _composite.setLayoutData(GridDataFactory.fillDefaults());

//  	Tab mit mehreren Trees für Ansichten
    this.createCompositeTab();

//  	Buttons
    this.createCompositeButton();

//    Parameter, erzeugt tabItems 
    restoreState();

    // Without a connection or an id, the view keeps an empty tab folder with only the buttons.
    _connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
    if(_connection != null && _secondViewId != null) {
    	List<SystemObject> list = holeSystemObjekteAusSecondId();
    	// Actions and context menu need getGraphicalViewer, which reads the selected tab's
    	// composite; they are only built once at least one tab exists.
    	if(list.size() > 0) {
    		erzeugeTabItems(list);
    		registriereActions();
    		erzeugeKontextMenue();
    	}
    }
  }
  
  /**
   * Resolves each pid through the data model, keeping order and silently dropping pids with no
   * object. For example "a;b;c" where b is unknown gives two objects and two tabs.
   */
  private List<SystemObject> holeSystemObjekteAusSecondId(){
  	List<SystemObject> list = new ArrayList<SystemObject>();
  	
  	if(_secondViewId.contains(";")) {
  		String[] split = _secondViewId.split(";");
  		for (String s : split) {
  			SystemObject so = _connection.getDataModel().getObject(s);
  			if(so != null)
  				list.add(so);
			}
  		return list;
  	}
  	
  	// Without a separator the whole id is treated as a single pid.
  	SystemObject so = _connection.getDataModel().getObject(_secondViewId);
  	if(so != null)
  		list.add(so);
  	return list;
 
  }

//**************************** Erzeugen der Widgets ***********************************
  private void createCompositeTab()
  {
	    final GridData gridData = new GridData();
	    gridData.horizontalAlignment = SWT.FILL;
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.grabExcessVerticalSpace = true;
	    gridData.verticalAlignment = SWT.FILL;

	    // Tabs mit Objektliste als Control erzeugen
	    _tabFolder = new CTabFolder(_composite, SWT.NONE);
	    _tabFolder.setLayout(new GridLayout());
	    _tabFolder.setLayoutData(gridData);

	    // Builds a tab's content on its first selection and refreshes its tree on every selection.
	    _tabFolder.addSelectionListener(new SelectionAdapter(){

			@Override
			public void widgetSelected(SelectionEvent e)
			{
		        CTabFolder folder = (CTabFolder)e.getSource();
		        CTabItem itemSel = folder.getSelection();
		        
		    	// The object is stored with the tab text as its data key (see erzeugeTabItems), so
		    	// it is read back with the same text.
		    	SystemObject so = (SystemObject)itemSel.getData(itemSel.getText());
		    	Composite cSel = (Composite)itemSel.getControl();
		    	WanderbaustelleViewParameterComposite tabComp;

		    	Control[] c = cSel.getChildren();
		    	// An empty placeholder means the tab has never been shown; later selections reuse
		    	// the composite at child index 0.
		    	if(c.length == 0){
		    		GridData gridData = new GridData();
				    gridData.horizontalAlignment = SWT.FILL;
				    gridData.grabExcessHorizontalSpace = true;
				    gridData.grabExcessVerticalSpace = true;
				    gridData.verticalAlignment = SWT.FILL;

		    		tabComp = new WanderbaustelleViewParameterComposite(cSel, SWT.NONE, so);
		    		tabComp.setLayout(new GridLayout());
		    		tabComp.setLayoutData(gridData);
		    	}
		    	else {
			    	tabComp = (WanderbaustelleViewParameterComposite)cSel.getChildren()[0];
		    	}

		    	// Layout runs before aktualisiereBaum so the new composite has its size when the
		    	// tree is refreshed.
		    	cSel.layout();
		    	if(tabComp != null) {
			    	tabComp.layout();
			    	tabComp.aktualisiereBaum(so);
		    	}
			}
	    });    
  }

  /**
   * Creates one tab with an empty placeholder composite per object, then fills only the first tab.
   * The caller must pass a non-empty list, since the selected item is used without a null check.
   */
  public void erzeugeTabItems(List<SystemObject> list) {
    final GridData gridData2 = new GridData();
    gridData2.horizontalAlignment = SWT.FILL;
    gridData2.grabExcessHorizontalSpace = true;
    gridData2.grabExcessVerticalSpace = true;
    gridData2.verticalAlignment = SWT.FILL;

    for (SystemObject so : list) {
	    CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
	    String tabName = Tools.getName(so);
	    tabItem.setText(tabName);
	    // The tab name serves as both the visible text and the key under which the object is
	    // stored.
	    tabItem.setData(tabName, so);

	    Composite c = new Composite(_tabFolder, SWT.NONE);
	    c.setLayout(new GridLayout());
	    c.setLayoutData(gridData2);

	    tabItem.setControl(c);
    }
    
    // erstes Tab auswählen und dessen Inhalt erzeugen
    _tabFolder.setSelection(0);
    
    // setSelection does not fire SWT selection events, so the listener above never runs here. The
    // first tab's composite is therefore created directly below.
    CTabItem itemSel = _tabFolder.getSelection();
	Composite cSel = (Composite)itemSel.getControl();
	WanderbaustelleViewParameterComposite tabComp;

	Control[] c = cSel.getChildren();
	if(c.length == 0){
		String soName = itemSel.getText();
		SystemObject so = (SystemObject)itemSel.getData(soName);
		tabComp = new WanderbaustelleViewParameterComposite(cSel, SWT.NONE, so);
		tabComp.setLayout(new GridLayout());
		tabComp.setLayoutData(gridData2);
	}
    
  }
  

  /**
   * Erzeugt das Composite3 mit Buttons (OK, Abbrechen)
   */
  private void createCompositeButton()
  {
    // Full-width row beneath the tabs that holds the button composite.
    GridData gridData;
    gridData = new GridData();
    gridData.horizontalAlignment = SWT.FILL;
    gridData.grabExcessHorizontalSpace = true;

    _composite3 = new Composite(_composite, SWT.NONE);
    _composite3.setLayout(new GridLayout());
    _composite3.setLayoutData(gridData);

    this.createCompositeButton3();
  }

  /**
   * Erzeugt das Composite mit den Button
   */
  private void createCompositeButton3()
  {
    RowLayout rowLayout;
    GridData gridData;

    // wrap lets buttons move to a new row when space is short; with pack false, RowLayout gives
    // all buttons the same size.
    rowLayout = new RowLayout();
    rowLayout.justify = false;
    rowLayout.wrap = true;
    rowLayout.pack = false;

    gridData = new GridData();
    // END alignment together with grabbing excess space pushes the buttons to the right edge.
    gridData.horizontalAlignment = GridData.END;
    gridData.grabExcessHorizontalSpace = true;
    gridData.verticalAlignment = GridData.CENTER;

    _compositeButton3 = new Composite(_composite3, SWT.NONE);
    _compositeButton3.setLayout(rowLayout);
    _compositeButton3.setLayoutData(gridData);

    _buttonOk = new Button(_compositeButton3, SWT.NONE);
    _buttonOk.setText("Ok");
    // The action runs on mouse press through a mouse listener, not through a selection listener.
    _buttonOk.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseDown(final MouseEvent e)
      {
        super.mouseDown(e);
        // Sends the selected tab's data and closes the view only if the dialog confirms.
        aktionSchalten();
      }
    });

    _buttonUbernehmen = new Button(_compositeButton3, SWT.NONE);
    _buttonUbernehmen.setText("Übernehmen");
    _buttonUbernehmen.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseDown(final MouseEvent e)
      {
        super.mouseDown(e);
        aktionUebernehmen();
      }
    });

    _buttonAbbrechen = new Button(_compositeButton3, SWT.NONE);
    _buttonAbbrechen.setText("Abbrechen");
    _buttonAbbrechen.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseDown(final MouseEvent e)
      {
        super.mouseDown(e);
        aktionAbbrechen();
      }
    });


    _buttonHilfe = new Button(_compositeButton3, SWT.NONE);
    _buttonHilfe.setText("Hilfe");
    _buttonHilfe.addMouseListener(new MouseAdapter()
    {
      @Override
      public void mouseDown(final MouseEvent e)
      {
        super.mouseDown(e);
        aktionHilfe();
      }
    });

  }

  /**
   * OK Button
   */
  protected void aktionSchalten()
  {
//  	etwas übernehmen und dann Fenster schließen
  	if(schaltenUndParametrieren()){
  	  	aktionAbbrechen();
  	}
  	else {
  		// Shown when there is no connection or selection, or when the dialog returns false.
  		MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
  		mb.setText("Fehler Urlasser");
  		mb.setMessage( "Objekt konnte nicht parametriert werden: \n" +
  				"Eventuell keinen AQ ausgewählt");
  		mb.open();	
  	}
  }

  /**
   * Übernehmen Button
   */
  protected void aktionUebernehmen()
  {
  	// daten übernehmen
  	if(!schaltenUndParametrieren()){
  		// Same sending path as Ok, but the view stays open on success.
  		MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
  		mb.setText("Fehler Urlasser");
  		mb.setMessage( "Objekt konnte nicht parametriert werden: \n" +
  				"Eventuell keinen AQ ausgewählt");
  		mb.open();	
  	}
  }

  /**
   * Übernimmt die Daten für die Objekte aller Tabs
   */
  protected void aktionAlleUebernehmen()
  {
  	// daten übernehmen
  	if(!schaltenUndParametrierenAlle()){
  		MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
  		mb.setText("Fehler Urlasser");
  		mb.setMessage( "Objekt konnte nicht parametriert werden: \n" +
  				"Eventuell keinen AQ ausgewählt");
  		mb.open();	
  	}
  }

  /**
   * Builds a Data object from the selected tab's tree and wraps it as ResultData with the current
   * time. It hands the one-element list to UrlasserDialog and returns its getEingabeOk. The result
   * is false when there is no connection or no selected tab.
   */
  private boolean schaltenUndParametrieren(){
  	if(_connection != null){
  		if(_tabFolder.getSelection() == null) return false;

    	AttributeGroup atg = _connection.getDataModel().getAttributeGroup(_attributgruppe);
		Aspect asp = _connection.getDataModel().getAspect(_aspektVersenden);
    	Data data = _connection.createData(atg);
    	// The copy reads the selected tab's composite at child index 0, so that tab must already
    	// have content.
    	kopiereDatenAusDarstellung(data);    	

    	CTabItem item = _tabFolder.getSelection();
    	
    	List<ResultData> list = new ArrayList<ResultData>();
    	
    	String tabName = item.getText();
  		SystemObject so = (SystemObject)item.getData(tabName);
      	// The ResultData timestamp is the current time in milliseconds.
      	long l= new Date().getTime();
      	ResultData rd = new ResultData(so, new DataDescription(atg, asp), l, data);
  		list.add(rd);
    	UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
        final Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
        return schließenOk;

  	}
  	return false;
  }

  /**
   * Like schaltenUndParametrieren, but creates one ResultData per tab. It fills the Data once
   * before the loop and creates the composite for any tab that was never opened.
   */
  private boolean schaltenUndParametrierenAlle(){
  	if(_connection != null){

    	AttributeGroup atg = _connection.getDataModel().getAttributeGroup(_attributgruppe);
		Aspect asp = _connection.getDataModel().getAspect(_aspektVersenden);
    	Data data = _connection.createData(atg);
    	kopiereDatenAusDarstellung(data);    	

    	List<ResultData> list = new ArrayList<ResultData>();
    	
    	CTabItem [] items = _tabFolder.getItems();
    	for (CTabItem item : items) {
	    	SystemObject so = (SystemObject)item.getData(item.getText());
	    	Composite cSel = (Composite)item.getControl();
	    	WanderbaustelleViewParameterComposite tabComp;

	    	Control[] c = cSel.getChildren();
	    	if(c.length == 0){
	    		GridData gridData = new GridData();
			    gridData.horizontalAlignment = SWT.FILL;
			    gridData.grabExcessHorizontalSpace = true;
			    gridData.grabExcessVerticalSpace = true;
			    gridData.verticalAlignment = SWT.FILL;

	    		tabComp = new WanderbaustelleViewParameterComposite(cSel, SWT.NONE, so);
	    		tabComp.setLayout(new GridLayout());
	    		tabComp.setLayoutData(gridData);
	    	}
	    	else {
		    	tabComp = (WanderbaustelleViewParameterComposite)cSel.getChildren()[0];
	    	}

	    	long l= new Date().getTime();
	      	ResultData rd = new ResultData(so, new DataDescription(atg, asp), l, data);
	  		list.add(rd);

		}
    	
    	UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
        final Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
        return schließenOk;

  	}
  	return false;
  }
  
  /**
   * Fills the array "Wanderbaustelle" with one entry per top-level tree item: Name is the item
   * text, and Sonderprogramme gets one reference per child item. For example, two items, the first
   * with three children, give an array of length 2 whose first Sonderprogramme has length 3.
   */
  private void kopiereDatenAusDarstellung(Data data){
  	CTabItem item = _tabFolder.getSelection();
    Composite itemComp = (Composite)item.getControl();
    WanderbaustelleViewParameterComposite comp = (WanderbaustelleViewParameterComposite)itemComp.getChildren()[0];
    Tree tree = comp.getTree();
    
    // Wanderbaustellen
    Data.Array array = data.getItem("Wanderbaustelle").asArray();
    // The length is set before filling so every index below is valid and entries beyond the tree's
    // count are dropped.
    array.setLength(tree.getItemCount());

    for(int i=0; i<tree.getItemCount(); i++){
		Data dataWbZiel = array.getItem(i);
		TreeItem itemWb = tree.getItem(i);
		dataWbZiel.getItem("Name").asTextValue().setText(itemWb.getText());
		dataWbZiel.getItem("Pid").asTextValue().setText("");

    	// Sonderprogram(en)
    	TreeItem[] items2 = itemWb.getItems();
 	    Data.Array arraySpZiel = dataWbZiel.getItem("Sonderprogramme").asArray();
    	arraySpZiel.setLength(items2.length);
        for(int j=0; j<items2.length; j++){
    		TreeItem itemSp = items2[j];

    		// Each child item must carry a Data with a reference value; a null referenced object
    		// leaves the target element at its default.
    		Data quelle = (Data)itemSp.getData();
    	    Data ziel = arraySpZiel.getItem(j);
    	    SystemObject so = quelle.asReferenceValue().getSystemObject();
    	    if(so != null)
    	    	ziel.asReferenceValue().setSystemObject(so);
    	}
	}
  	

  }
  
  /**
   * Abbrechen Button
   */
  protected void aktionAbbrechen()
  {
    // Closes through dispose, which here hides the view on its page.
    this.dispose();
  }

  /**
   * Hilfe Button
   */
  protected void aktionHilfe()
  {
    // Fixed help context id, shown by the workbench help system.
    String contextId = "de.aldenor.buv.plugin.anlagendarstellung.parameterEinzelmassnahmen";
    PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
  }

  @Override
  public void dispose()
  {
    // Closing goes through the page so the workbench removes the view.
    getViewSite().getPage().hideView(this);
  }

  /**
   * setzt den Focus auf das äußere "Composite"
   */
  @Override
  public void setFocus()
  {
    // Guard for a focus request before createPartControl has built the widgets.
    if (_composite != null)
      _composite.setFocus();
  }




//  	*************************************** interner GraphicalEditor **********************************



//  ****************************************
//  provided Methods
//  ****************************************

  @Override
  public GraphicalViewer getGraphicalViewer ()
  {
  	// aktuelles Tab suchen und GraphicalViewer liefern
    CTabItem itemSel = _tabFolder.getSelection();
    // Resolves the viewer of the currently selected tab. The result changes when the user switches
    // tabs, and the call needs a selected tab that has content.
    Composite cSel = (Composite)itemSel.getControl();
    WanderbaustelleViewParameterComposite tabComp = (WanderbaustelleViewParameterComposite)cSel.getChildren()[0];
    return tabComp.getGraphicalViewer();
  }

  @Override
  public void setGraphicalViewer (GraphicalViewer viewer)
  {
  	// aktuelles Tab suchen und GraphicalViewer setzen
    CTabItem itemSel = _tabFolder.getSelection();
    // Installs the viewer on the composite of the selected tab, not on this view.
    Composite cSel = (Composite)itemSel.getControl();
    WanderbaustelleViewParameterComposite tabComp = (WanderbaustelleViewParameterComposite)cSel.getChildren()[0];
    tabComp.setGraphicalViewer(viewer);
  }

  /**
   * Liefert einen Editor-Adapter
   */
  @Override
  @SuppressWarnings({ "rawtypes"})
  public Object getAdapter(final Class adapter) {
    // Viewer, command stack and edit domain answers follow the selected tab; other adapters go to
    // the superclass.
    if (adapter == GraphicalViewer.class || adapter == EditPartViewer.class)
      return getGraphicalViewer();
    else if (adapter == CommandStack.class)
      return getCommandStack();
    else if (adapter == EditDomain.class)
      return getEditDomain();
    else if (adapter == ActionRegistry.class)
      return getActionRegistry();

    return super.getAdapter(adapter);
  }

  /**
   * Left empty; viewers come from the tab composites through getGraphicalViewer.
   */
  @Override
  protected void initializeGraphicalViewer()
  {
  }

  @Override
  protected CommandStack getCommandStack() {
  	// aktuelles Tab suchen und CommandStack liefern
    CTabItem itemSel = _tabFolder.getSelection();
    Composite cSel = (Composite)itemSel.getControl();
    WanderbaustelleViewParameterComposite tabComp = (WanderbaustelleViewParameterComposite)cSel.getChildren()[0];
  	
  	// The command stack comes from the selected tab's edit domain; Assert throws if it is null.
  	CommandStack stack = tabComp.getGraphicalViewer().getEditDomain().getCommandStack ();
    Assert.isNotNull (stack, "Command Stack nicht verfügbar.");
    return stack;
  }


//  *****************************************	interne Methoden ****************************************

  /**
   * Registriert die Actions
   */
  private void registriereActions()
  {
    // Uses the first tab's view model: its Darstellung zoom levels are set on that tab's zoom
    // manager and added as view-menu actions.
    IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();


    // Zoom
    AnsichtEditPart contents = (AnsichtEditPart)getGraphicalViewer().getContents();
    Ansicht ansicht = contents.getModel();
    Darstellung darstellung =ansicht.getDarstellung();
    EList<Double> stufen = darstellung.getZoomStufen();
    ScalableRootEditPart rootEditPart = (ScalableRootEditPart)getGraphicalViewer().getRootEditPart();

    // Zoom als Liste (aus aktuellem Tab)
    ZoomManager zoomManager = rootEditPart.getZoomManager();
    // Copies the EList into a double array; for example, levels 0.5, 1.0 and 2.0 give an array of
    // three and three menu entries.
    double[] dd = new double[stufen.size()];
    for(int i=0; i<dd.length; i++) dd[i] = stufen.get(i);
    zoomManager.setZoomLevels(dd);

    // Zoom als Action
    for(final Double stufe : stufen){
  		// Each action finds the selected tab when it runs, so one menu entry zooms whichever tab
  		// is shown.
  		Action zoomAction = new Action(){
  			@Override
  			public void run(){
  				// aktuelles Tab suchen da der View für alle Tabs wirksam ist
  			    CTabItem item = _tabFolder.getSelection();
  			    Composite cSel = (Composite)item.getControl();
  			    WanderbaustelleViewParameterComposite tabComp = (WanderbaustelleViewParameterComposite)cSel.getChildren()[0];

  			    // GraphicalViewer wird vom Composite geholt
  				GraphicalViewer graphicalViewer = tabComp.getGraphicalViewer();
  		    	ZoomManager zoomManager = ((ScalableRootEditPart)graphicalViewer.getRootEditPart()).getZoomManager();
  		    	zoomManager.setZoom(stufe);
  			}
  		};
  		// The label concatenates the Double, so 0.5 shows as "Zoomstufe 0.5".
  		zoomAction.setText("Zoomstufe " + stufe);
  		menuManager.add(zoomAction);
  	}
  }
  /**
   * Erzeugt das Kontextmenü und registriert es
   */
  private void erzeugeKontextMenue()
  {
	  // The menu is attached to the control of the viewer selected at creation time, which is the
	  // first tab. The selection is read again from the current tab each time the menu shows.
	  _kontextMenuMgr = new MenuManager("#EinzelMassnahmenMenu");
	  _kontextMenuMgr.addMenuListener(new IMenuListener()
	  {
		  @Override
		  public void menuAboutToShow(final IMenuManager manager)
		  {
			  // überprüfen ob ein Objekt bzw mehrere Objekte auf der Selektion stehen
			  IStructuredSelection ss = (IStructuredSelection) getGraphicalViewer().getSelection();
				
			  // On an empty selection the previous items stay, because removeAll only runs after
			  // this check.
			  if(!ss.isEmpty()){

				  Object obj = ss.getFirstElement();
				                	    	
				  _kontextMenuMgr.removeAll();
  
				  if(obj instanceof DoModelEditPart){
					  DoModelEditPart part = (DoModelEditPart)obj;
						    	  
					  DoModel model = (DoModel)part.getModel();
					  DoTyp doTyp = model.getDoTyp();
					  
					  if(doTyp instanceof VerhaltenDoTyp){
	        
						  VerhaltenDoTyp coDoTyp = (VerhaltenDoTyp)doTyp;

						  // Kontext = im Control vorhandene Informationen
				          int kontext = -1;
						  // kontext comes from the model itself or from its containing AQ model;
						  // otherwise it stays -1.
						  if(model instanceof AnzeigeQuerschnittModelTypAbstract){
							  AnzeigeQuerschnittModelTypAbstract aq = (AnzeigeQuerschnittModelTypAbstract)model;
							  kontext = aq.getKontext();
						  }
						  else if(model instanceof AnzeigeModelTypAbstract){
							  AnzeigeModelTypAbstract anzeige = (AnzeigeModelTypAbstract)model;
							  EObject parent = anzeige.eContainer();  
							  if(parent != null && parent instanceof AnzeigeQuerschnittModelTypAbstract){
								  AnzeigeQuerschnittModelTypAbstract aq = (AnzeigeQuerschnittModelTypAbstract)parent;
								  kontext = aq.getKontext();
							  }
						  }

				        	    	  
					      String id = null;
						  // Maps kontext 0 to 5 to the matching menu id of the behaviour type; -1
						  // or any other value leaves id null, so no items are added.
						  switch(kontext){
				    	  case 0: id = coDoTyp.getKontextMenueIdIstZustand(); break;
				    	  case 1: id = coDoTyp.getKontextMenueIdSollZustand(); break;
				    	  case 2: id = coDoTyp.getKontextMenueIdHandSchaltung(); break;
				    	  case 3: id = coDoTyp.getKontextMenueIdSimulation(); break;
				    	  case 4: id = coDoTyp.getKontextMenueIdTrichter(); break;
				    	  case 5: id = coDoTyp.getKontextMenueIdParameter(); break;
				    	  default: break;
				          }
				        	    	  
				          if(id != null) leseActionSets(id);
				        }
				      }
				    }
				  }
			  });

	  // The menu is also registered with the site so extensions can contribute to it for this
	  // viewer.
	  Menu menu = _kontextMenuMgr.createContextMenu(getGraphicalViewer().getControl());
	  getGraphicalViewer().getControl().setMenu(menu);
	  getSite().registerContextMenu(_kontextMenuMgr, getGraphicalViewer());        
  }

  /**
   * Scans every "action" child of every org.eclipse.ui.actionSets contribution. Each element whose
   * id matches gets its delegate class created and is wrapped in an Action added to the context
   * menu, so several matches give several entries.
   */
  public void leseActionSets(String id){
  	IExtensionRegistry reg = Platform.getExtensionRegistry();
    IConfigurationElement[] extensions = reg.getConfigurationElementsFor("org.eclipse.ui.actionSets");
    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

    for (IConfigurationElement confEle : extensions) {
      confEle.getContributor().getName();
      IConfigurationElement[] iceAction = confEle.getChildren("action");
      
      for (IConfigurationElement element : iceAction) {
	  		String att = element.getAttribute("id");
	  		if(att.equals(id)){

	  			// A drop-down style is chosen by style="pulldown" or, when style is absent, by
	  			// pulldown="true".
	  			boolean pullDownStyle = false;
	  			String style = element.getAttribute("style");
	  			if(style != null)
	  				pullDownStyle = style.equals("pulldown");
	  			else {
	  		        String pulldown = element.getAttribute("pulldown");
	  		        pullDownStyle = (pulldown == null) ? false : pulldown.equals("true");
	  			}

	  			final IWorkbenchWindowActionDelegate delegate;
	  			try {
	  				// A failure to create the delegate is rethrown as an unchecked
	  				// IllegalStateException.
	  				delegate = (IWorkbenchWindowActionDelegate) element.createExecutableExtension("class");
	  			} catch (org.eclipse.core.runtime.CoreException e) {
	  				throw new IllegalStateException(e);
	  			}
	  			// The delegate is initialised with the active workbench window before it can run.
	  			delegate.init(window);
	  			Action action = new Action(element.getAttribute("label"),
	  					pullDownStyle ? IAction.AS_DROP_DOWN_MENU : IAction.AS_PUSH_BUTTON) {
	  				@Override
	  				public void run() {
	  					// The wrapping Action is passed to the delegate as its IAction.
	  					delegate.run(this);
	  				}
	  			};
	  			_kontextMenuMgr.add(action);
	  		}
		}
    }
  }  

}
