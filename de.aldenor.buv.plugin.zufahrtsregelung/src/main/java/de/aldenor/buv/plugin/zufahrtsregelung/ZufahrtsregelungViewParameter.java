/*
 * Builds an editable view for one or more configuration objects whose pids arrive in the view's
 * secondary id, separated by semicolons. createPartControl resolves each object to the object
 * referenced by its ErfassungsQuerschnittHfb attribute (emq) and to the LichtSignalAnlage object
 * of its first Zuflüsse element (lsa). It then opens one empty tab per object and subscribes to
 * three attribute groups on the emq objects and one on the lsa objects. verarbeiteDavDaten caches
 * incoming records in _mapRcvNeu until a tab has all four, then creates or updates a
 * ZufahrtsregelungCompositeParameterNeu in that tab; a lock stops further updates once every tab
 * has been filled. The Ok and Übernehmen buttons read every filled tab back into four records and
 * pass them to UrlasserDialog.anzeigen, whose getEingabeOk result counts as success.
 */
package de.aldenor.buv.plugin.zufahrtsregelung;

import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.IDaVDataUpdateListener;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Observable;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Registered with DaVDataUpdateListener in createPartControl and removed again in dispose; every
 * incoming update enters through daVDataUpdate.
 */
public class ZufahrtsregelungViewParameter
extends
ViewPart implements IDaVDataUpdateListener {
	
	    /** ID der View */
	    public static final String ID =
	       "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungViewParameter";

	    /**
	     * Used only by aktionHilfe, to log the help context id at fine level.
	     */
	    private Debug _debug = Debug.getLogger();

	    /**
	     * Holds one tab per configuration object; each tab stores its two-element list [emq
	     * object, lsa object] as data under the tab text as key.
	     */
	    private CTabFolder _tabFolder = null;

	    /**
	     * Kept only so setFocus has a control to focus.
	     */
	    private Composite _parent = null;

	    /**
	     * Single-column grid container; the tab folder is created in it first and the button row
	     * second, so the tabs sit above the buttons.
	     */
	    private Composite _composite = null;

	    /**
	     * Button row holding Ok, Übernehmen, Abbrechen and Hilfe; created in
	     * createCompositeBottom.
	     */
	    private Composite _compositeBottom = null;

	    private Button buttonOk = null;

	    private Button buttonUebernehemen = null;

	    private Button buttonAbbrechen = null;

	    private Button buttonHilfe = null;


	    
	    /**
	     * Memento handed over in init; restoreState reads the stored pid list from it.
	     */
	    private IMemento _memento = null;

	    /**
	     * Semicolon-separated pid list of the configuration objects; set from the secondary id in
	     * init, possibly replaced in restoreState, and written back by saveState under the key
	     * pidZRAZufluss.
	     */
	    private String _secondViewId = null;

	    /**
	     * Obtained in createPartControl; used there to resolve pids and read configuration data,
	     * and in schaltenUndParametrieren to create the records that are sent.
	     */
	    private ClientDavInterface _connection;
	   
	    
	    protected String _programm;

	    protected Combo combo;

	    /**
	     * Cache of received records: the outer key is the pid of an emq or lsa object, the inner
	     * key an attribute group pid. A tab's pair of entries is removed as soon as it has been
	     * drawn, so each drawing needs a newly completed set.
	     */
	    private Map<String, Map<String, ResultData>> _mapRcvNeu = new HashMap<String, Map<String, ResultData>>();

	    /**
	     * Counts tabs that have received their parameter composite for the first time; when it
	     * equals the tab count, the lock is set.
	     */
	    private int _tabCnt = 0;

	    /**
	     * While true, daVDataUpdate drops every update; set in verarbeiteDavDaten once all tabs
	     * are filled, and cleared only at the end of createPartControl.
	     */
	    private boolean _sperreFürNeueDaten = false;

	    @Override
	    public void createPartControl(final Composite parent) {

	        // Stored for setFocus.
	        _parent = parent;

	        // Binds the view to the same help context id that aktionHilfe opens, so context help
	        // and the Hilfe button show the same page.
	        PlatformUI.getWorkbench()
	           .getHelpSystem()
	           .setHelp(_parent,
	              "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtParameter");

	       GridData gridData = new GridData();
	        gridData.horizontalAlignment = GridData.FILL;
	        gridData.grabExcessVerticalSpace = true;
	        gridData.grabExcessHorizontalSpace = true;
	        gridData.verticalAlignment = GridData.FILL;

	        GridLayout gridLayout = new GridLayout();
	        gridLayout.numColumns = 1;

	        // The main container fills the view and stacks its children in a single column.
	        _composite = new Composite(parent, SWT.NONE);
	        _composite.setLayout(gridLayout);
	        _composite.setLayoutData(gridData);

	        // Order matters: the tab folder must exist before erzeugeTabItems adds tabs to it
	        // further down.
	        createCompositeTab();
	        createCompositeBottom();

	        // Must run after init and before the pid list is parsed: when a memento was supplied,
	        // its saved list replaces the secondary id.
	        restoreState();

	        // Fetched from the DaVKommunikation singleton; every model lookup below goes through
	        // this connection.
	        _connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
	        
	        
//	      Erstellen der Tabitems
	        
	       Map<SystemObject, List<SystemObject>>mapTabItem = new HashMap<SystemObject, List<SystemObject>>();
	       
	       // listEmq and listLsa collect the emq and lsa objects of all tabs for the subscriptions
	       // at the end; mapTabItem, a HashMap, decides the tab order by its iteration order, not
	       // by the order of pids in the id.
	       List<SystemObject> listEmq = new ArrayList<SystemObject>();
	       
	       List<SystemObject> listLsa = new ArrayList<SystemObject>();   
	        // Zerlegen der ZufahrtsregelungsanlagenIDs
	       
	       if(_secondViewId.contains(";")){
	       
	       // With a semicolon the list is split, so an id such as "a;b" yields two tabs; without
	       // one, the else branch handles the single pid with the same steps.
	       String teile[] = _secondViewId.split(";");
	       
	        for(String teil: teile){
	        	
	        	  List<SystemObject> listSo = new ArrayList<SystemObject>();
	        	
	       		 // The pid is resolved and cast to ConfigurationObject, so it must name a
	       		 // configuration object for the attribute group lookup below to work.
	       		 SystemObject so = _connection.getDataModel().getObject(teil);

	       		 ConfigurationObject co = (ConfigurationObject) so;

	       		 AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.zuflussRegelungsAnlage");
	        	
	       		 Data data = co.getConfigurationData(atg);  
	        	
	       		// The referenced emq object goes into listEmq for the subscriptions and becomes
	       		// element 0 of the tab's list.
	       		SystemObject emq = data.getItem("ErfassungsQuerschnittHfb").asReferenceValue().getSystemObject();
	        	
	       		listEmq.add(emq);
	        	
	       		 listSo.add(emq);
	    
	       		 NonMutableSet nonMutableSet = co.getNonMutableSet("Zuflüsse");
	       		 
	       		 List<SystemObject> elements = nonMutableSet.getElements();
	       		 
	       		 // Only the first element of the Zuflüsse set is read; further elements are
	       		 // ignored, and an empty set makes get(0) throw.
	       		 ConfigurationObject coLsa = (ConfigurationObject)elements.get(0); 
	       		 	       		 
	       		 AttributeGroup atgLsa = _connection.getDataModel().getAttributeGroup("atg.zraZufluss");
	       		 
	       		 Data dataLsa = coLsa.getConfigurationData(atgLsa);
        	     
	       		 // The lsa object becomes element 1 of the tab's list and joins listLsa for its
	       		 // subscription.
	       		 SystemObject lsa = dataLsa.getItem("LichtSignalAnlage").asReferenceValue().getSystemObject();
	        	
	       		 listLsa.add(lsa);
	       		 
				 listSo.add(lsa);
	       		
	       		 // Keyed by the configuration object itself; erzeugeTabItems uses its name as the
	       		 // tab text.
	       		 mapTabItem.put(so, listSo);

       	
	       }
	       }else{
	    	   
	    	  // Same resolution as in the loop, applied to the single pid.
	    	  List<SystemObject> listSo = new ArrayList<SystemObject>();
	    	   
	    	  SystemObject so = _connection.getDataModel().getObject(_secondViewId);

     		 ConfigurationObject co = (ConfigurationObject) so;

     		 AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.zuflussRegelungsAnlage");
      	
     		 Data data = co.getConfigurationData(atg);  
      	
     		SystemObject emq = data.getItem("ErfassungsQuerschnittHfb").asReferenceValue().getSystemObject();
      	
     		 listEmq.add(emq);
     		 
     		 listSo.add(emq);
  
     		 NonMutableSet nonMutableSet = co.getNonMutableSet("Zuflüsse");
     		 
     		 List<SystemObject> elements = nonMutableSet.getElements();
     		 
     		 ConfigurationObject coLsa = (ConfigurationObject)elements.get(0); 
     		   
     		 AttributeGroup atgLsa = _connection.getDataModel().getAttributeGroup("atg.zraZufluss");
     		 
     		 Data dataLsa = coLsa.getConfigurationData(atgLsa);
      	     
     		 SystemObject lsa = dataLsa.getItem("LichtSignalAnlage").asReferenceValue().getSystemObject();
      	
     		 listLsa.add(lsa);
     		 
				 listSo.add(lsa);
      		
      		
     		 mapTabItem.put(so, listSo);
	       }

	        // Tabs start empty; content appears only when verarbeiteDavDaten has gathered all four
	        // records for a tab.
	        erzeugeTabItems(mapTabItem);


	        // Registered after the tabs exist, because verarbeiteDavDaten finds the target of each
	        // update by looking through _tabFolder's items.
	        DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);

	        // Anmeldung für die Parameterdaten

	        DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(listEmq, "atg.zraMessQuerschnittParameterPrognoseFS", "asp.parameterSoll");
	        
	        // This call and the ones around it request, with asp.parameterSoll, exactly the four
	        // groups verarbeiteDavDaten waits for: the FS, FR and ALINEA groups on the emq objects
	        // and the signal group on the lsa objects.
	        DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(listEmq, "atg.zraMessQuerschnittParameterPrognoseFR", "asp.parameterSoll");
	        
	        DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(listEmq, "atg.zraMessQuerschnittParameterALINEA", "asp.parameterSoll");
	        
	        DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(listLsa, "atg.zraLichtSignalAnlageParameter", "asp.parameterSoll");
	        
	        // Reset after setup, so updates are processed until every tab has been filled once.
	        _sperreFürNeueDaten = false;

	    }
	    @Override
	    public void setFocus() {

	        // _parent is still null when this runs before createPartControl.
	        if (_parent != null) {
	            _parent.setFocus();
	        }

	    }
	    
	    private class Test  extends Observable{
	    	
	    	Test(){
	    		
	    		notifyObservers();
	    	}
	    	
	    }

	    /**
	     * Creates the tab folder so it fills the main container, with a listener that refreshes
	     * the four table viewers of the selected tab's parameter composite whenever a tab is
	     * selected.
	     */
	    private void createCompositeTab() {

	        GridData gridData3 = new GridData();
	        gridData3.horizontalAlignment = GridData.FILL;
	        gridData3.grabExcessHorizontalSpace = true;
	        gridData3.grabExcessVerticalSpace = true;
	        gridData3.verticalAlignment = GridData.FILL;

	        _tabFolder = new CTabFolder(_composite, SWT.NONE);
	        _tabFolder.setLayout(new GridLayout());
	        _tabFolder.setLayoutData(gridData3);
	        _tabFolder.addSelectionListener(new SelectionListener() {

	            @Override
	            public void widgetDefaultSelected(final SelectionEvent e) {
	                // Methode nicht notwendig

	            }

	            @Override
	            public void widgetSelected(final SelectionEvent e) {

	                CTabFolder folder = (CTabFolder) e.getSource();
	                CTabItem item = folder.getSelection();

	                // A tab whose data has not arrived holds an empty composite; the length check
	                // skips it, since children[0] would not exist.
	                Composite c = (Composite) item.getControl();

	                if (c.getChildren().length > 0) {

	                // The parameter composite is the first and only child, because
	                // verarbeiteDavDaten creates it only while the tab composite is still empty.
	                ZufahrtsregelungCompositeParameterNeu kcpn = (ZufahrtsregelungCompositeParameterNeu) c.getChildren()[0];

	                TableViewer tvZufluesse1 = kcpn.getTvZufluesse1();
	                
	                TableViewer tvZufluesse2 = kcpn.getTvZufluesse2();
	                
	                TableViewer tvZufluesse3 = kcpn.getTvZufluesse3();
	                
	                TableViewer tvZufluesse4 = kcpn.getTvZufluesse4();
	                
	               tvZufluesse1.refresh();
	               tvZufluesse2.refresh();
	               tvZufluesse3.refresh();
	               tvZufluesse4.refresh();

	                }

	            }

	        });

	    }

	    /**
	     * Creates one tab per map entry, labelled with the configuration object's name, with an
	     * empty composite as its control.
	     */
	    public void erzeugeTabItems(Map<SystemObject, List<SystemObject>>mapTabItem){

	    	for(Entry<SystemObject, List<SystemObject>> me: mapTabItem.entrySet()){

	    		SystemObject so = me.getKey();
	    		
	    		List<SystemObject> listSo = me.getValue();
	    		
	            CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
	            tabItem.setText(so.getName());
	            // The list is stored with the tab text as key; schaltenUndParametrieren and
	            // verarbeiteDavDaten read it back with getData(getText()), so the text must not
	            // change once set.
	            tabItem.setData(so.getName(),listSo);

	            GridData gridData2 = new GridData();
	            gridData2.horizontalAlignment = GridData.FILL;
	            gridData2.grabExcessHorizontalSpace = true;
	            gridData2.grabExcessVerticalSpace = true;
	            gridData2.verticalAlignment = GridData.FILL;

	            GridData gridData1 = new GridData();
	            gridData1.horizontalAlignment = GridData.FILL;
	            gridData1.grabExcessHorizontalSpace = true;
	            gridData1.grabExcessVerticalSpace = true;
	            gridData1.verticalAlignment = GridData.FILL;

	            // c1 stays childless until data arrives; its child count is how the rest of the
	            // class tells a filled tab from an empty one.
	            Composite c1 = new Composite(_tabFolder, SWT.NONE);
	            c1.setLayout(new GridLayout());
	            c1.setLayoutData(gridData2);
	           

	            tabItem.setControl(c1);





	        }
	    	
	        // Selects the first tab in the folder, which is the first entry in the map's iteration
	        // order.
	        _tabFolder.setSelection(0);
	        }

	    /**
	     * Builds the button row; each button runs its action from a mouseDown handler: Ok runs
	     * aktionSchalten, Übernehmen aktionUebernehmen, Abbrechen dispose, Hilfe aktionHilfe.
	     */
	    private void createCompositeBottom() {

	        RowLayout rowLayout = new RowLayout();
	        // With pack off, every control in the row gets the same size, so the four buttons
	        // match the largest of them.
	        rowLayout.pack = false;
	     
	        GridData gridData3 = new GridData();
	        // END alignment combined with the horizontal grab pushes the button row to the right
	        // edge.
	        gridData3.horizontalAlignment = GridData.END;
	        gridData3.grabExcessHorizontalSpace = true;
	      gridData3.verticalAlignment = GridData.CENTER;

	        _compositeBottom = new Composite(_composite, SWT.NONE);
	        _compositeBottom.setLayoutData(gridData3);
	        _compositeBottom.setLayout(rowLayout);

	        buttonOk = new Button(_compositeBottom, SWT.NONE);
	        buttonOk.setText("Ok");
	        // The action runs on a mouse press; since this is a mouse listener, not a selection
	        // listener, keyboard activation of the button does not reach it.
	        buttonOk.addMouseListener(new MouseAdapter() {

	            @Override
	            public void mouseDown(final MouseEvent e) {

	                super.mouseDown(e);
	                aktionSchalten();
	            }

	        });

	        buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
	        buttonUebernehemen.setText("Übernehmen");
	        buttonUebernehemen.addMouseListener(new MouseAdapter() {

	            @Override
	            public void mouseDown(final MouseEvent e) {

	                super.mouseDown(e);
	                aktionUebernehmen();
	            }

	        });

	        buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
	        buttonAbbrechen.setText("Abbrechen");
	        buttonAbbrechen.addMouseListener(new MouseAdapter() {

	            @Override
	            public void mouseDown(final MouseEvent e) {

	                super.mouseDown(e);
	                // Closes the view without sending anything; values edited in the tabs are not
	                // kept.
	                dispose();
	            }

	        });

	        buttonHilfe = new Button(_compositeBottom, SWT.NONE);
	        buttonHilfe.setText("Hilfe");
	        buttonHilfe.addMouseListener(new MouseAdapter() {

	            @Override
	            public void mouseDown(final MouseEvent e) {

	                super.mouseDown(e);
	                aktionHilfe();
	            }

	        });

	    }

	    /**
	     * Sends the values of all filled tabs and closes the view only when
	     * schaltenUndParametrieren reports success; on failure the view stays open with its edits
	     * and a message box appears.
	     */
	    protected void aktionSchalten() {
	      	    	
	    	 if(schaltenUndParametrieren()){
	    	
	    	   dispose();
	    	             	    	 
	    	 }
	    	 else{
	    		 
	    		 // Display.getCurrent gives the UI thread's display; the button handlers that call
	    		 // this method run on that thread.
	    		 MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
					
	                 mb.setText("Fehler Urlasser");
	                 
	                 mb.setMessage("Objekt konnte nicht parametriert werden: ");
	                 
	                 mb.open();
	    		 
	    		 
	    	 }
	    	
	    	
	    }

	    /**
	     * Performs the same sending as aktionSchalten, but the view stays open on success as well,
	     * and only a failure produces a message.
	     */
	    protected void aktionUebernehmen() {
	    	
	    	
	    	
	       // Werte für Parameter übertragen aus GUI
	        	    	
	        // alle Tabitems durchgehen
	    	// daten für jedes Tab Item rausholen
	    	// zu übertragene daten holen aus Composite der TabItems
	    	// daten ergänzen um vom User bearbeitete daten aus Prognose fs, ...
	    	// daten an Server schicken
	        
	         	    	
	    	 if(!schaltenUndParametrieren()){
	    		 
	    		 MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
					
	                 mb.setText("Fehler Urlasser");
	                 
	                 mb.setMessage("Objekt konnte nicht parametriert werden: ");
	                 
	                 mb.open();
	                   	    		 
	    	 }
	        
	           
	       }
	      

	    /**
	     * Opens the help page for the context id also registered in createPartControl.
	     */
	    protected void aktionHilfe() {

	        String contextId = "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtParameter";

	        _debug.fine("ContextID: " + contextId);

	        PlatformUI.getWorkbench()
	           .getHelpSystem()
	           .displayHelp(contextId);


	    }

	    /**
	     * The workbench calls this before createPartControl; the stored memento and the secondary
	     * id are what restoreState and the pid parsing rely on.
	     */
	    @Override
	    public void init(final IViewSite site, final IMemento memento)
	       throws PartInitException {

	        _memento = memento;
	        _secondViewId = site.getSecondaryId();

	        super.init(site, memento);

	    }

	    /**
	     * Without a memento the secondary id stays in effect; with one, the value saved under
	     * pidZRAZufluss replaces it.
	     */
	    private void restoreState() {

	        if (_memento == null) {
	            return;
	        }

	        _secondViewId = _memento.getString("pidZRAZufluss");


	    }

	    /**
	     * Persists the current pid list under the key restoreState reads, so a restored view
	     * rebuilds the same tabs.
	     */
	    @Override
	    public void saveState(final IMemento memento) {

	        memento.putString("pidZRAZufluss", _secondViewId);

	        super.saveState(memento);
	    }

	    /**
	     * For each tab, builds three records on the emq object and one on the lsa object from the
	     * widget values, using aspect asp.parameterVorgabe. Collects the records of all tabs into
	     * one list and passes it to UrlasserDialog.anzeigen along with a permission id string.
	     * Returns the Boolean from getEingabeOk as it stands.
	     */
	    private Boolean schaltenUndParametrieren(){
	    	
	    	 DataModel dataModel = _connection.getDataModel();

	    	 List<ResultData> list = new ArrayList<ResultData>();
	    	    
	    	 CTabItem[] items = _tabFolder.getItems();

	    	    for(int indexTab= 0; indexTab < items.length; indexTab++){

	    	        CTabItem item = items[indexTab];

	    	        // Element 0 is the emq object and element 1 the lsa object, as built in
	    	        // createPartControl.
	    	        List<SystemObject> listSo = (List<SystemObject>) item.getData(item.getText());

	        		SystemObject so1 = listSo.get(0);
	        		
	        		SystemObject so2 = listSo.get(1);

	    	       Composite c = (Composite)item.getControl();
	    	             		
	    	       // Records are sent with asp.parameterVorgabe, while the view receives data
	    	       // subscribed with asp.parameterSoll.
	    	       Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
	    	       
	    	       AttributeGroup atg1 = dataModel.getAttributeGroup("atg.zraMessQuerschnittParameterPrognoseFS");
	    	           	       	
	    	       // New records are created for every tab, before the empty-tab check below
	    	       // decides whether the tab contributes.
	    	       Data data1 = _connection.createData(atg1);
	    	       
	    	       AttributeGroup atg2 = dataModel.getAttributeGroup("atg.zraMessQuerschnittParameterPrognoseFR");
	       	       	
	    	       Data data2 = _connection.createData(atg2);
	    	       
	    	       AttributeGroup atg3 = dataModel.getAttributeGroup("atg.zraMessQuerschnittParameterALINEA");
	       	       	
	    	       Data data3 = _connection.createData(atg3);
	    	       
	    	       AttributeGroup atg4 = dataModel.getAttributeGroup("atg.zraLichtSignalAnlageParameter"); 

	    	       Data data4 = _connection.createData(atg4);
	    	       
	    	         
	    	       // A tab whose data has not yet arrived holds no parameter composite, so there
	    	       // is nothing to send for it and it is skipped.
	    	       if (c.getChildren().length == 0) {
	    	           continue;
	    	       }
	    	       // kbczp1 to kbczp4 all point to this same first child; the four names only
	    	       // group the reads by target record.
	    	       ZufahrtsregelungCompositeParameterNeu kbczp1 = (ZufahrtsregelungCompositeParameterNeu)c.getChildren()[0];
	    	      
	    	       // FS and FR spinner selections are divided by 100 before being written as
	    	       // scaled values, so a selection of 125 becomes 1.25.
	    	       Integer i1 = kbczp1.getSpinner12().getSelection();
	    	 
	    	       data1.getItem("k1").asScaledValue().set(i1.doubleValue() / 100);
	       	   
	    	       // Each value written is echoed as text to standard output.
	    	       System.out.println("x1: "+ data1.getItem("k1").asTextValue().getText());
	    	            
	    	       Integer i2 = kbczp1.getSpinner2().getSelection();
	    	       
	    	       data1.getItem("k2").asScaledValue().set(i2.doubleValue() / 100);
	    	               	       		
	    	       System.out.println("x2: "+ data1.getItem("k2").asTextValue().getText());
	    	          	           
	    	       Integer i3 = kbczp1.getSpinner3().getSelection();
	    	       
	    	       data1.getItem("alpha").asScaledValue().set(i3.doubleValue() / 100);
	    	               	       		
	    	       System.out.println("x3: "+ data1.getItem("alpha").asTextValue().getText());
	    	           
	    	       Integer i4 = kbczp1.getSpinner4().getSelection();
	    	       
	    	       data1.getItem("beta").asScaledValue().set(i4.doubleValue() / 100);
	    	               	       		
	    	       System.out.println("x4: "+ data1.getItem("beta").asTextValue().getText());
	    	       
	    	       
	    	       ZufahrtsregelungCompositeParameterNeu kbczp2 = (ZufahrtsregelungCompositeParameterNeu)c.getChildren()[0];
	    	      
	    	       // The FR record uses the same four attributes and the same division by 100 as
	    	       // FS, taken from spinners 5 to 8.
	    	       Integer i5 = kbczp2.getSpinner5().getSelection();
	    	 
	    	       data2.getItem("k1").asScaledValue().set(i5.doubleValue() / 100);
	       	   
	    	       System.out.println("x5: "+ data2.getItem("k1").asTextValue().getText());
	    	            
	    	       Integer i6 = kbczp2.getSpinner6().getSelection();
	    	       
	    	       data2.getItem("k2").asScaledValue().set(i6.doubleValue() / 100);
	    	               	       		
	    	       System.out.println("x6: "+ data2.getItem("k2").asTextValue().getText());
	    	          	           
	    	       Integer i7 = kbczp2.getSpinner7().getSelection();
	    	       
	    	       data2.getItem("alpha").asScaledValue().set(i7.doubleValue() / 100);
	    	               	       		
	    	       System.out.println("x7: "+ data2.getItem("alpha").asTextValue().getText());
	    	           
	    	       Integer i8 = kbczp2.getSpinner8().getSelection();
	    	       
	    	       data2.getItem("beta").asScaledValue().set(i8.doubleValue() / 100);
	    	               	       		
	    	       System.out.println("x8: "+ data2.getItem("beta").asTextValue().getText());
	    	       
	    	  
	           ZufahrtsregelungCompositeParameterNeu kbczp3 = (ZufahrtsregelungCompositeParameterNeu)c.getChildren()[0];
	    	      
	    	       Integer i9 = kbczp3.getSpinner9().getSelection();
	    	      
	    	       // ALINEA values are written as whole numbers without the division by 100; a
	    	       // selection of 40 is written as 40.
	    	       data3.getItem("bOptimal").asScaledValue().set(i9.intValue());
	    	               	       		
	    	       System.out.println("x9: "+ data3.getItem("bOptimal").asTextValue().getText());
	           
	    	       Integer i10 = kbczp3.getSpinner10().getSelection();
	        
	    	       data3.getItem("Korrekturfaktor").asScaledValue().set(i10.intValue());
	    	               	       		
	    	       System.out.println("x10: "+ data3.getItem("Korrekturfaktor").asTextValue().getText());

	    	       // The combo's visible text is written unchanged as the text value of
	    	       // BerechnungsverfahrenB.
	    	       String text = kbczp3.getCombo().getText();
	 
	    	       data3.getItem("BerechnungsverfahrenB").asTextValue().setText(text);
	       	       		
	    	       System.out.println("x11: "+ data3.getItem("BerechnungsverfahrenB").asTextValue().getText());

	    	       // Check boxes are written as the text values Ja when selected and Nein
	    	       // otherwise.
	    	       if(kbczp3.getCheckBox1().getSelection()){
	    	    	   
	    	    	   data3.getItem("qEinVorbedingungAktiv").asTextValue().setText("Ja");
	    	    	   
	    	       }else{
	    	    	   
	    	    	   data3.getItem("qEinVorbedingungAktiv").asTextValue().setText("Nein");

	    	       }
	    	       
	     	       System.out.println("x12: "+ data3.getItem("qEinVorbedingungAktiv").asTextValue().getText());

	    	       Integer i11 = kbczp3.getSpinner11().getSelection();
	    	      
	    	       data3.getItem("qEinVorbedingung").asScaledValue().set(i11.intValue());
	    	               	       		
	    	       System.out.println("x13: "+ data3.getItem("qEinVorbedingung").asTextValue().getText());
	    	       
	    	       Integer i12 = kbczp3.getSpinner122().getSelection();
	    	      
	    	       data3.getItem("bEinVorbedingung").asScaledValue().set(i12.intValue());
	    	               	       		
	    	       System.out.println("x14: "+ data3.getItem("bEinVorbedingung").asTextValue().getText());

	    	       if(kbczp3.getCheckBox2().getSelection()){
	    	    	   
	    	    	   data3.getItem("qSockelwertAktiv").asTextValue().setText("Ja");
	    	    	   
	    	       }else{
	    	    	   
	    	    	   data3.getItem("qSockelwertAktiv").asTextValue().setText("Nein");

	    	       }
	 
	    	       System.out.println("x15: "+ data3.getItem("qSockelwertAktiv").asTextValue().getText());

	    	       Integer i13 = kbczp3.getSpinner13().getSelection();
	    	      
	    	       data3.getItem("qSockelwert").asScaledValue().set(i13.intValue());
	    	               	       		
	    	       System.out.println("x16: "+ data3.getItem("qSockelwert").asTextValue().getText());

	    	       
	    	       
	    	   
	    	        ZufahrtsregelungCompositeParameterNeu kbczp4= (ZufahrtsregelungCompositeParameterNeu)c.getChildren()[0];
		    	      
	    	        // The signal record on the lsa object takes three whole-number spinner values
	    	        // and one Ja/Nein flag.
	    	        Integer i14= kbczp4.getSpinner121().getSelection();
		    	 
	    	        data4.getItem("MaximaleErsteRotschaltzeit").asScaledValue().set(i14.intValue());
	       	   
	    	        System.out.println("x16: "+ data4.getItem("MaximaleErsteRotschaltzeit").asTextValue().getText());
		    	            
	    	        Integer i15 = kbczp4.getSpinner21().getSelection();
		    	       
	    	        data4.getItem("SchwächsteRotschaltzeit").asScaledValue().set(i15.intValue());
		    	               	       		
	    	        System.out.println("x17: "+ data4.getItem("SchwächsteRotschaltzeit").asTextValue().getText());
		    	          	           
	    	        Integer i16 = kbczp4.getSpinner31().getSelection();
		    	       
	    	        data4.getItem("AnzahlIntervalleMaximaleErsteRotschaltzeit").asScaledValue().set(i16.intValue());
		    	               	       		
	    	        System.out.println("x18: "+ data4.getItem("AnzahlIntervalleMaximaleErsteRotschaltzeit").asTextValue().getText());
	    	 	    	   
	    	        kbczp4.getCheckBox3().getSelection();
	    	        
	    	        if(kbczp4.getCheckBox3().getSelection()){
		    	    	   
	    	        	data4.getItem("RotlichtFahrerAbfragen").asTextValue().setText("Ja");
		    	    	   
		    	       }else{
		    	    	   
		    	    	 data4.getItem("RotlichtFahrerAbfragen").asTextValue().setText("Nein");
		    	    	   
		    	       }
	    	        
	    	        System.out.println("x19: "+ data4.getItem("RotlichtFahrerAbfragen").asTextValue().getText());

	    	     
	    	    // Each record carries the current time; the FS, FR and ALINEA records go to so1
	    	    // (emq) and the signal record to so2 (lsa).
	    	    ResultData rd1 = new ResultData(so1,new DataDescription(atg1, asp),new Date().getTime(),data1);

	   		    ResultData rd2 = new ResultData(so1,new DataDescription(atg2, asp),new Date().getTime(),data2);

	   		    ResultData rd3 = new ResultData(so1,new DataDescription(atg3, asp),new Date().getTime(),data3);

	    	    ResultData rd4 = new ResultData(so2,new DataDescription(atg4, asp),new Date().getTime(),data4);
	    	     
	    	      list.add(rd1);
	    	      
	    	      list.add(rd2);
	    	      
	    	      list.add(rd3);
	    	      
	    	      list.add(rd4);
	    	
	    	    }
	       
	       // Uses the active shell of the current display; if every tab was skipped, the dialog is
	       // still shown, with an empty list.
	       UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent()
	        		.getActiveShell());

	    	// This result is the success flag for both aktionSchalten and aktionUebernehmen.
	    	Boolean schließenOk = urlasserDialog.anzeigen(list,"nw.sba.uz.koeln.berechtigung1.funktion3.parametrieren").getEingabeOk();


			return schließenOk;
	    
	    	
	    }


	    /**
	     * Entry point for updates from DaVDataUpdateListener; null events are ignored, and while
	     * the lock is set an update only leads to a line on standard output.
	     */
	    @Override
	    public void daVDataUpdate(final DaVDataUpdateEvent e) {

	        if (e != null) {

	            // Daten nur verarbeiten, solange die Sperre für neue Daten nicht aktiv ist

	            if (!_sperreFürNeueDaten) {
	                verarbeiteDavDaten(e);
	            }
	            else {
	                System.out.println(
	                   "Neue Daten -> kein Update, da Sperre für neue Daten aktiv");

	            }

	        }
	    }

	    /**
	     * Finds the tab that owns the updated object, caches the record in _mapRcvNeu, and once
	     * that tab's emq entry holds three records and its lsa entry exists, creates or updates
	     * the tab's parameter composite from them and drops both cache entries.
	     */
	    private void verarbeiteDavDaten(final DaVDataUpdateEvent e) {

	        // The updated object is the emq or the lsa object of some tab.
	        SystemObject so = e.getResult().getObject();

	        // TabItem passend zum SystemObjekt rausfinden

	        CTabItem[] items = _tabFolder.getItems();

	        CTabItem item = null;

	        String pidEmq = null;
	        
	        String pidLsa = null;

	        // The break keeps pidEmq and pidLsa on the matching tab's pids, which everything below
	        // relies on; without a match they end on the last tab's pids, but item stays null and
	        // nothing is done.
	        for (int indexTab = 0; indexTab < items.length; indexTab++) {

	            CTabItem ti = items[indexTab];

	            List<SystemObject> listSo = (List<SystemObject>) ti.getData(ti.getText());

	    		pidEmq = listSo.get(0).getPid();
	    		
	    		pidLsa = listSo.get(1).getPid();

	            if (so.getPid().equals(pidEmq) || so.getPid().equals(pidLsa)){

	                item = ti;
	                break;

	            }
	        }

	        // Updates for an object that belongs to no tab are dropped.
	        if (item != null) {

	            // wenn neue Daten ankommen sofort Daten zwischen speichern
	            // Daten nur neuzeichnen, wenn passendes TabItem erzeugt wurde

		     if(so.getPid().equals(pidLsa) && !_mapRcvNeu.containsKey(so.getPid())){
		            	 
            	 // An lsa update starts that object's cache entry here when none exists; the
            	 // signal group block further down then finds the entry already present.
            	 Map<String, ResultData> map = new HashMap<String, ResultData>();
		    	 
		    	 map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
		    	 
		    	 _mapRcvNeu.put(so.getPid(), map);
		            	 
		    }
	            	
	            Composite c = (Composite) item.getControl();

	            // Each of the four following blocks handles one attribute group: when the object
	            // already has a cache entry, the record is added to it unless the gefunden scan
	            // was set; otherwise a new entry holding only this record is created.
	            String pidAtg1 = "atg.zraMessQuerschnittParameterPrognoseFS";
	           
	            if (e.getResult()
	               .getDataDescription()
	               .getAttributeGroup()
	               .getPid()
	               .equals(pidAtg1)) {

	                if (_mapRcvNeu.containsKey(so.getPid())) {

	                    Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());

	                    boolean gefunden = false;

	                    for (Entry<String, ResultData> me : map.entrySet()) {

	                    	if(me.getValue().getDataDescription().getAttributeGroup().equals(pidAtg1)){
	                                                    	   
	                    		gefunden = true;

	                    	}
	                    }

	                    if (!gefunden) {

	                        map.put(e.getResult()
	                           .getDataDescription()
	                           .getAttributeGroup()
	                           .getPid(), e.getResult());

	                    }
	                }
	                else {
	                	
	                	 Map<String, ResultData> map = new HashMap<String, ResultData>();
	                	 
	 	    	    	 map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
	 	    	    	 
	 	    	    	 _mapRcvNeu.put(so.getPid(), map);
	 	    	    	

					}  

	            }

	            String pidAtg2 = "atg.zraMessQuerschnittParameterPrognoseFR";
	            
	            if (e.getResult()
		               .getDataDescription()
		               .getAttributeGroup()
		               .getPid()
		               .equals(pidAtg2)) {

		                if (_mapRcvNeu.containsKey(so.getPid())) {

		                    Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());

		                    boolean gefunden = false;

		                    for (Entry<String, ResultData> me : map.entrySet()) {

		                    	if(me.getValue().getDataDescription().getAttributeGroup().equals(pidAtg2)){
		                                                    	   
		                    		gefunden = true;

		                    	}
		                    }

		                    if (!gefunden) {

		                        map.put(e.getResult()
		                           .getDataDescription()
		                           .getAttributeGroup()
		                           .getPid(), e.getResult());

		                    }
		                }
		                else {
		                	
		                	 Map<String, ResultData> map = new HashMap<String, ResultData>();
		                	 
		 	    	    	 map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
		 	    	    	 
		 	    	    	 _mapRcvNeu.put(so.getPid(), map);
		 	    	    	 
						}  

		            }
	            
	            String pidAtg3 = "atg.zraMessQuerschnittParameterALINEA";
	            
	            
	            if (e.getResult()
	 	            .getDataDescription()
		            .getAttributeGroup()
		            .getPid()
		            .equals(pidAtg3)) {

		                if (_mapRcvNeu.containsKey(so.getPid())) {

		                    Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());

		                    boolean gefunden = false;

		                    for (Entry<String, ResultData> me : map.entrySet()) {

		                    	if(me.getValue().getDataDescription().getAttributeGroup().equals(pidAtg3)){
		                                                    	   
		                    		gefunden = true;

		                    	}
		                    }

		                    if (!gefunden) {

		                        map.put(e.getResult()
		                           .getDataDescription()
		                           .getAttributeGroup()
		                           .getPid(), e.getResult());

		                    }
		                }
		                else {
		                	
		                	 Map<String, ResultData> map = new HashMap<String, ResultData>();
		                	 
		 	    	    	 map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
		 	    	    	 
		 	    	    	 _mapRcvNeu.put(so.getPid(), map);
		 	    	    	 
						}  

		            }
	            
	            String pidAtg4 = "atg.zraLichtSignalAnlageParameter";

	            if (e.getResult()
	                .getDataDescription()
	                .getAttributeGroup()
	                .getPid()
	                .equals(pidAtg4)) {
	                
	                if (_mapRcvNeu.containsKey(so.getPid())) {

	                    Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());

	                    boolean gefunden = false;

	                    for (Entry<String, ResultData> me : map.entrySet()) {

	                    	if(me.getValue().getDataDescription().getAttributeGroup().equals(pidAtg4)){
	                                                    	   
	                    		gefunden = true;

	                    	}
	                    }

	                    if (!gefunden) {

	                        map.put(e.getResult()
	                           .getDataDescription()
	                           .getAttributeGroup()
	                           .getPid(), e.getResult());

	                    }
	                }
	                else {
	                	
	                	 Map<String, ResultData> map = new HashMap<String, ResultData>();
	                	 
	 	    	    	 map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
	 	    	    	 
	 	    	    	 _mapRcvNeu.put(so.getPid(), map);
	 	    	    	 

					}  

	            }
	            
	     

	            // cnt reaches 2 only when the tab's emq entry holds three records and its lsa
	            // entry exists. Example: FS, FR and ALINEA cached for the emq object plus any lsa
	            // entry give 1 + 1 = 2; with only FS and FR cached, cnt is at most 1 and the tab
	            // keeps waiting.
	            int cnt = 0;

	            for (Entry<String, Map<String, ResultData>> me : _mapRcvNeu.entrySet()) {
	            	
	            	if(me.getKey().equals(pidEmq)){

	            	  if (me.getValue().size() == 3) {

	                    cnt++;

	                  }
	            	}
	            	
	                 if(me.getKey().equals(pidLsa)){
	            		
	            		cnt++;
	            	}

	            }

	            // Collects the pids drawn in this call; their cache entries are removed at the
	            // end, so the next drawing of this tab needs a fully new set.
	            List<String> delList = new ArrayList<String>();

	            
	                if(cnt == 2){

	                delList.add(pidEmq);
	                
	                delList.add(pidLsa);

	                // Only a tab filled for the first time counts, so the lock engages once every
	                // tab has been filled.
	                if (c.getChildren().length == 0) {
	                    _tabCnt++;
	                }

	                Control[] children = c.getChildren();
	                
	                // Both inner maps are present, because cnt == 2 proved both keys exist in
	                // _mapRcvNeu.
	                Map<String, ResultData> map1 = _mapRcvNeu.get(pidEmq);
	                
	                Map<String, ResultData> map2 = _mapRcvNeu.get(pidLsa);

	                if (children.length == 0) {

	                    // First fill: constructing the composite with c as parent makes it c's
	                    // only child, which both the tab listener and schaltenUndParametrieren
	                    // read as children[0].
	                    ZufahrtsregelungCompositeParameterNeu kbcp = new ZufahrtsregelungCompositeParameterNeu(c, SWT.NONE,map1.get(pidAtg1),map1.get(pidAtg2),map1.get(pidAtg3),map2.get(pidAtg4));

	                    kbcp.layout(true);
	                    c.layout(true);

	                }

	                else {

	                	 // Later fills, possible only before the lock is set, pass the four new
	                	 // records to the existing composite's update.
	                	 ZufahrtsregelungCompositeParameterNeu kbcp = (ZufahrtsregelungCompositeParameterNeu) children[0];
	 		             kbcp.update(map1.get(pidAtg1),map1.get(pidAtg2),map1.get(pidAtg3),map2.get(pidAtg4));
	                }

	                // wenn für alle TabItems gezeichnet wurde, Sperre für neue Daten setzen

	                if (_tabCnt == _tabFolder.getItemCount()) {

	                    // Example: with two tabs, _tabCnt reaches 2 at the second tab's first
	                    // fill; from then on daVDataUpdate drops every update, including later
	                    // parameter changes.
	                    _sperreFürNeueDaten = true;
	                    System.out.println("Sperre für neue Daten ist aktiv!");
	                }

	            }

	            // Alle Daten die gezeichnet wurden löschen

	            for (String s : delList) {
	                // Removing the drawn entries keeps an old record from completing a later set
	                // together with newer ones.
	                _mapRcvNeu.remove(s);
	            }

	         
	        }

	    }

	    /**
	     * Abbrechen and a successful aktionSchalten close the view through this method.
	     */
	    @Override
	    public void dispose() {

	        // Unregisters first, so updates are no longer delivered to this view while it is being
	        // hidden.
	        DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);

	        IWorkbenchPage page =
	           PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();

	        // Without an active page the view is not hidden; the listener has already been removed
	        // at this point.
	        if (page != null) {
	            page.hideView(this);
	        }
	    }

	}
