/*
 * Shows an editable parameter view for one or more measurement cross-section objects, with one tab
 * per object, whose pids come from the view's secondary ID or the saved memento and are separated
 * by ';'. createPartControl builds the tabs and buttons, subscribes each object's parameter
 * attribute groups according to its type, and registers the view as a DaV data update listener.
 * Incoming results are buffered per object and attribute group in _mapRcvNeu until every listed
 * object is complete. Then each tab's parameter composite is created or updated and the buffer is
 * emptied. Ok and Übernehmen read the composites back into ResultData and send them through
 * UrlasserDialog, and once _sperreFürNeueDaten is set, further updates are dropped.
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
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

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
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

import zeitdauer.MyCompositeZeitDauer;

/**
 * Acts both as the Eclipse view part and as the receiver of DaV update events; the same instance
 * is registered in createPartControl and unregistered in dispose.
 */
public class ZufahrtsregelungMqLockerungViewParameter extends ViewPart implements IDaVDataUpdateListener{

	/**
	 * Die ID dieser View.
	 */
	public static final String ID = "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameter";

	/**
	 * Debug-Logger
	 */
	private Debug _debug = Debug.getLogger();
	
	private Composite _parent;
	private CTabFolder _tabFolder = null;
	private Composite _composite = null;
	private Composite _compositeBottom;
	private Button buttonOk;
	private Button buttonUebernehemen;
	private Button buttonAbbrechen;
	private Button buttonHilfe;
	/**
	 * Memento handed to init; restoreState reads the object pid list from it, and it is null when
	 * the view opens without saved state.
	 */
	private IMemento _memento = null;
	/**
	 * Object pid list for this view, either one pid or several joined with ';'. It is set from the
	 * secondary ID in init, replaced by the memento value in restoreState and written back in
	 * saveState.
	 */
	private String _secondViewId;
	/**
	 * Fetched in createPartControl and used for every data model lookup afterwards, so it is null
	 * until the part control exists.
	 */
	private ClientDavInterface _connection;
	protected String _programm;
	protected Combo combo;

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(final Composite parent) {

		// Kept so setFocus has a control to focus.
		_parent = parent;
        
		/* Kontext-Sensitive Online-Hilfe registrieren */
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.zufahrtsregelung.mqLockerungParameter");

		// Fills both directions and grabs spare space, so the one-column composite takes up the
		// whole view.
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);
		
		// The tab folder must exist before erzeugeTabItems adds items to it, and creating the
		// bottom composite second places the buttons below the tabs in the one-column grid.
		createCompositeTab();
		createCompositeBottom();
		
		// Runs before the pid list is parsed, so a saved memento value takes precedence over the
		// secondary ID given to init.
		restoreState();
		
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		
		// TreeMap keys are SystemObjects, so tabs follow the objects' natural order and an object
		// listed twice ends up as a single key. Each value is a one-element list holding the key
		// object itself.
		Map<SystemObject, List<SystemObject>> map = new TreeMap<SystemObject, List<SystemObject>>();
        // For example, "A;B" yields two entries, A and B; a single pid without ';' is handled by
        // the else branch.
        if(_secondViewId != null && _secondViewId.contains(";")){
        	String[] split = _secondViewId.split(";");
        	for(String s : split){
        		List<SystemObject> list1 = new ArrayList<SystemObject>();
        		SystemObject so = _connection.getDataModel().getObject(s);
            	list1.add(so);
            	map.put(so, list1);
        	}
        }
        else{
        	List<SystemObject> list1 = new ArrayList<SystemObject>();
    		SystemObject so = _connection.getDataModel().getObject(_secondViewId);
        	list1.add(so);
        	map.put(so, list1);
        }
        
        // Tabs start empty; their parameter composites are only added in verarbeiteDavDaten once
        // all subscribed data has arrived.
        erzeugeTabItems(map);
        
        // Registered after the tabs exist, because processing a complete round looks up tabs by
        // object name.
        DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);
        
        SystemObjectType type1 = _connection.getDataModel().getType("typ.zraMessQuerschnittLockerung");
        SystemObjectType type2 = _connection.getDataModel().getType("typ.zraMessQuerschnittLockerungStau");
        SystemObjectType type3 = _connection.getDataModel().getType("typ.zraMessQuerschnittStau");
        
        // These four group pids are the keys under which received results are buffered, and they
        // are also the groups written back when saving.
        _pidAtg1 = "atg.zraMessQuerschnittParameterLockerungAbschaltung";
        _pidAtg2 = "atg.zraMessQuerschnittParameterProgramme";
        _pidAtg3 = "atg.zraMessQuerschnittParameterAbschaltungStau";
        _pidAtg31 = "atg.zraMessQuerschnittParameterAbschaltungLZA";
        
        // Subscriptions depend on the type: Lockerung gets atg1 and atg2 (2 groups), LockerungStau
        // gets atg1, atg2, atg31 and atg3 (4), and Stau gets atg3 (1). These counts match the
        // completeness counts used in verarbeiteDavDaten and alleVollstaendig.
        for(Entry<SystemObject, List<SystemObject>> me : map.entrySet()){
        	SystemObject so = me.getKey();
        	// When several objects share a type, each of these fields ends up with the pid of the
        	// last such object in map order.
        	if(so.getType().getPid().equals(type1.getPid())){
        		_pidObjMqLockerung = so.getPid();
        	}
        	if(so.getType().getPid().equals(type2.getPid())){
        		_pidObjMqLockerungStau = so.getPid();
        	}
        	if(so.getType().getPid().equals(type3.getPid())){
        		_pidObjMqStau = so.getPid();
        	}
        	if( (so.getType().getPid().equals(type1.getPid())) || ( so.getType().getPid().equals(type2.getPid())) ){
        		DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(so.getPid(), _pidAtg1, "asp.parameterSoll");
        		DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(so.getPid(), _pidAtg2, "asp.parameterSoll");
        	}
        	if( (so.getType().getPid().equals(type2.getPid())) || (so.getType().getPid().equals(type3.getPid())) ){
        		if(so.getType().getPid().equals(type2.getPid())){
        			DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(so.getPid(), _pidAtg31, "asp.parameterSoll");
        		}
            	DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(so.getPid(), _pidAtg3, "asp.parameterSoll");
        	}
        	// Clears the lock, so the results delivered for these subscriptions are processed.
        	_sperreFürNeueDaten = false;
        }
	}
	
	public ZufahrtsregelungMqLockerungViewParameter() {
	}
	
	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() {
		// _parent is only assigned in createPartControl, so focus requests made before that do
		// nothing.
		if(_parent != null) {
			_parent.setFocus();
		}
	}

	private void createCompositeTab() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;
		
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		
		// Refreshes only the table viewers that the selected tab's type displays; these are the
		// same tables that the setDataMqTyp methods later read.
		_tabFolder.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem item = folder.getSelection();
				Composite c = (Composite)item.getControl();
				// A tab whose data is not yet complete has no composite child and is skipped.
				if(c.getChildren().length > 0){
					// The first child is the parameter composite that verarbeiteDavDaten creates
					// inside the tab.
					ZufahrtsregelungCompositeMqLockerungParameterNeu kcpn = (ZufahrtsregelungCompositeMqLockerungParameterNeu)c.getChildren()[0];

					ZufahrtsregelungMqTyp mqTyp = kcpn.getMqTyp();
					if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG) ){
						TableViewer tvZufluesse3 = kcpn.getTvZufluesse3();
						TableViewer tvZufluesse5 = kcpn.getTvZufluesse5();
						tvZufluesse3.refresh();
						tvZufluesse5.refresh();
					}
					else if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU)){
						TableViewer tvZufluesse3 = kcpn.getTvZufluesse3();
						TableViewer tvZufluesse5 = kcpn.getTvZufluesse5();
						TableViewer tvZufluesse6 = kcpn.getTvZufluesse6();
						TableViewer tvZufluesse61 = kcpn.getTvZufluesse61();
						tvZufluesse3.refresh();
						tvZufluesse5.refresh();
						tvZufluesse6.refresh();
						tvZufluesse61.refresh();
					}
					else if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_STAU)){
						TableViewer tvZufluesse6 = kcpn.getTvZufluesse6();
						tvZufluesse6.refresh();
					}
				}
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
	}
	
	/**
	 * Adds one empty tab per map entry, titled with the key object's name. The value list is
	 * stored on the item under that same name, which schaltenUndParametrieren reads back through
	 * getText to find the target object. The first tab is selected afterwards.
	 */
	public void erzeugeTabItems(Map<SystemObject, List<SystemObject>> map){
		
		for(Entry<SystemObject, List<SystemObject>> me : map.entrySet()){
			SystemObject so1 = me.getKey();
			List<SystemObject> list = me.getValue();
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so1.getName());
			tabItem.setData(so1.getName(), list);
			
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
			// The content composite is a child of the tab folder and becomes the tab's control;
			// verarbeiteDavDaten fills it later.
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);
			tabItem.setControl(c1);
		}
		
		_tabFolder.setSelection(0);
	}

	private void createCompositeBottom() {
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		
		// Right-aligns the row of buttons under the tab folder.
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;
		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);
		
		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Sends the values and closes the view only when sending succeeded.
				aktionSchalten();
			}
		});
		
		buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Sends the values but keeps the view open in every case.
				aktionUebernehmen();
			}
		});
		
		buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				//FIXME immer beenden?
				dispose();
			}
		});
		
		buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
		
	}
	
	private void aktionHilfe() {
		// Uses the same help context that createPartControl registers on the parent.
		String contextId = "de.aldenor.buv.plugin.zufahrtsregelung.mqLockerungParameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Startet mit Hilfe des Plugins <code>de.galvedex.sba.plugin.login.urlasser</code> die 
	 * Überprüfung der angegebenen Login-Daten.
	 */
	protected void aktionSchalten() {
		// When the dialog is not confirmed, the view stays open with its edits intact and only a
		// message is shown.
		if (schaltenUndParametrieren()) {
			dispose();
		} else {
			// The message box gets a new Shell on the current display, not the view's own shell.
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
					SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}
	
	protected void aktionUebernehmen() {
		// Same sending path as aktionSchalten, but this method never closes the view.
		if (!schaltenUndParametrieren()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
					SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}
	
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// Both values are captured before super.init; the workbench calls init before
		// createPartControl, which relies on them.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}
	
	private void restoreState() {
		// Without a memento, the secondary ID from init remains the pid list.
		if (_memento == null) {
			return;
		}
		_secondViewId = _memento.getString("pidZRAZufluss");
	}
	
	public void saveState(IMemento memento) {
		// Stored under the same key that restoreState reads, so a restored view reopens with the
		// same objects.
		memento.putString("pidZRAZufluss", _secondViewId);
		super.saveState(memento);
	}
	
	/**
	 * Collects one ResultData per attribute group and tab, using the asp.parameterVorgabe aspect,
	 * and hands them to the UrlasserDialog for authorised sending. Returns the dialog's
	 * confirmation. Tabs whose parameter composite has not been created yet are skipped.
	 */
	private Boolean schaltenUndParametrieren() {
		DataModel dataModel = _connection.getDataModel();
		List<ResultData> list = new ArrayList<ResultData>();
		CTabItem[] items = _tabFolder.getItems();
		for(CTabItem item : items){
			Composite c = (Composite)item.getControl();
			// Tabs whose data has not yet arrived have no composite and contribute no ResultData.
			if(c.getChildren().length == 0){
				continue;
			}
			// erzeugeTabItems stored the list under the object's name, which is also the tab text;
			// its first element is the tab's object.
			@SuppressWarnings("unchecked")
			SystemObject tabObjekt = ((List<SystemObject>)item.getData(item.getText())).get(0);
			
			// Data for all four groups is created for every tab, but only the groups matching the
			// tab's type are filled and sent.
			Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
	  		AttributeGroup atg1 = dataModel.getAttributeGroup(_pidAtg1);
	  		Data data1 = _connection.createData(atg1);
	  		AttributeGroup atg2 = dataModel.getAttributeGroup(_pidAtg2);
	  		Data data2 = _connection.createData(atg2);
	  		AttributeGroup atg3 = dataModel.getAttributeGroup(_pidAtg3);
	  		Data data3 = _connection.createData(atg3);
	  		AttributeGroup atg31 = dataModel.getAttributeGroup(_pidAtg31);
	  		Data data31 = _connection.createData(atg31);
	  		
	  		ZufahrtsregelungCompositeMqLockerungParameterNeu kbczp = (ZufahrtsregelungCompositeMqLockerungParameterNeu)c.getChildren()[0];
	  		
	  		ZufahrtsregelungMqTyp mqTyp = kbczp.getMqTyp();
	  		// For example, with a Lockerung tab and a Stau tab, the list ends up with 2 plus 1, so
	  		// three ResultData entries.
	  		if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG)){
	  			setDataMqTyp1(data1, kbczp);
	  			setDataMqTyp2(data2, kbczp);
	  			
	  			// The target object is the object stored with this tab in erzeugeTabItems.
	  			SystemObject so = tabObjekt;
	  			// Each result is stamped with the current time at the moment it is built.
	  			ResultData rd1 = new ResultData(so, new DataDescription(atg1, asp), new Date().getTime(), data1);
		  		ResultData rd2 = new ResultData(so, new DataDescription(atg2, asp), new Date().getTime(), data2);
		  		
		  		list.add(rd1);
		  		list.add(rd2);
	  		}
	  		else if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU)){
	  			setDataMqTyp1(data1, kbczp);
	  			setDataMqTyp2(data2, kbczp);
	  			setDataMqTyp3(data3, kbczp);
	  			setDataMqTyp31(data31, kbczp);
	  			
	  			SystemObject so = tabObjekt;
	  			ResultData rd1 = new ResultData(so, new DataDescription(atg1, asp), new Date().getTime(), data1);
		  		ResultData rd2 = new ResultData(so, new DataDescription(atg2, asp), new Date().getTime(), data2);
		  		ResultData rd3 = new ResultData(so, new DataDescription(atg3, asp), new Date().getTime(), data3);
		  		ResultData rd4 = new ResultData(so, new DataDescription(atg31, asp), new Date().getTime(), data31);
		  		list.add(rd1);
		  		list.add(rd2);
		  		list.add(rd3);
		  		list.add(rd4);
			}
	  		else if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_STAU)){
	  			setDataMqTyp3(data3, kbczp);
	  			
	  			SystemObject so = tabObjekt;
	  			ResultData rd3 = new ResultData(so, new DataDescription(atg3, asp), new Date().getTime(), data3);
		  		list.add(rd3);
			}
		}
		
		// The dialog is shown even when no tab contributed data, in which case it receives an
		// empty list; its getEingabeOk result becomes the return value.
		UrlasserDialog urlasserDialog = new UrlasserDialog(
				Display.getCurrent().getActiveShell());
		return urlasserDialog.anzeigen(list, "nw.sba.uz.koeln.berechtigung1.funktion3.parametrieren").getEingabeOk();

	}

	/**
	 * Writes one Programm array element per row of the tvZufluesse3 input, so a table with 3 rows
	 * gives an array of length 3. Each element gets six values from the row's spinners.
	 */
	private void setDataMqTyp2(Data data2, ZufahrtsregelungCompositeMqLockerungParameterNeu kbczp) {
		TableModelLockerung[] models3 = (TableModelLockerung[])kbczp.getTvZufluesse3().getInput();
		Data.Array array2 = data2.getItem("Programm").asArray();
		// The length must be set before getItem(j) is used for indices 0 to length-1.
		array2.setLength(models3.length);
		for(int j = 0; j<models3.length;j++){
			TableModelLockerung m3 = models3[j];
			Data data = array2.getItem(j);
  			
  			// Each cell control is a composite whose first child is the Spinner; getSelection
  			// returns its integer value regardless of any decimal digits the spinner displays.
  			Spinner sp21 = (Spinner)m3.getEin().getChildren()[0];
  			data.getItem("VonRotschaltzeit").asScaledValue().set(sp21.getSelection());
  			
  			Spinner sp22 = (Spinner)m3.getFz1().getChildren()[0];
  			data.getItem("VonFahrzeuganzahl").asScaledValue().set(sp22.getSelection());
  			
  			Spinner sp23 = (Spinner)m3.getAus().getChildren()[0];
  			data.getItem("BisRotschaltzeit").asScaledValue().set(sp23.getSelection());
  			
  			Spinner sp24 = (Spinner)m3.getFz2().getChildren()[0];
  			data.getItem("BisFahrzeuganzahl").asScaledValue().set(sp24.getSelection());
  			
  			Spinner sp25 = (Spinner)m3.getRot().getChildren()[0];
  			data.getItem("FahrzeugDichteRotschaltzeit").asScaledValue().set(sp25.getSelection());
  			
  			Spinner sp26 = (Spinner)m3.getFz3().getChildren()[0];
  			data.getItem("FahrzeugDichteFahrzeuganzahl").asScaledValue().set(sp26.getSelection());
		}
	}

	/**
	 * Reads the first two rows of the tvZufluesse6 input, so that table must have at least two
	 * rows. Row 0 holds the two durations, stored in milliseconds, and row 1 holds the two
	 * occupancy spinners.
	 */
	private void setDataMqTyp3(Data data3, ZufahrtsregelungCompositeMqLockerungParameterNeu kbczp) {
		TableModelZufluss4[] models5 = (TableModelZufluss4[])kbczp.getTvZufluesse6().getInput();
		TableModelZufluss4 tm1 = models5[0];
		
		MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer)tm1.getEin().getChildren()[0];
		data3.getItem("ZeitDauerStauFürStauerkennung").asTimeValue().setMillis(cd1.getZeitDauer());
		
		MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer)tm1.getAus().getChildren()[0];
		data3.getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().setMillis(cd2.getZeitDauer());
		
		TableModelZufluss4 tm2 = models5[1];
		
		Spinner sp3 = (Spinner)tm2.getEin().getChildren()[0];
		data3.getItem("BelegungFürStau").asScaledValue().set(sp3.getSelection());
		
		Spinner sp4 = (Spinner)tm2.getAus().getChildren()[0];
		data3.getItem("BelegungFürKeinStau").asScaledValue().set(sp4.getSelection());
	}
	
	/**
	 * Same row layout and attribute names as setDataMqTyp3, but it reads tvZufluesse61 and fills
	 * the atg31 data.
	 */
	private void setDataMqTyp31(Data data31, ZufahrtsregelungCompositeMqLockerungParameterNeu kbczp) {
		TableModelZufluss4[] models5 = (TableModelZufluss4[])kbczp.getTvZufluesse61().getInput();
		TableModelZufluss4 tm1 = models5[0];
		
		MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer)tm1.getEin().getChildren()[0];
		data31.getItem("ZeitDauerStauFürStauerkennung").asTimeValue().setMillis(cd1.getZeitDauer());
		
		MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer)tm1.getAus().getChildren()[0];
		data31.getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().setMillis(cd2.getZeitDauer());
		
		TableModelZufluss4 tm2 = models5[1];
		
		Spinner sp3 = (Spinner)tm2.getEin().getChildren()[0];
		data31.getItem("BelegungFürStau").asScaledValue().set(sp3.getSelection());
		
		Spinner sp4 = (Spinner)tm2.getAus().getChildren()[0];
		data31.getItem("BelegungFürKeinStau").asScaledValue().set(sp4.getSelection());
	}

	/**
	 * Needs at least four rows from the tvZufluesse5 input. Rows 0 and 1 are laid out as in
	 * setDataMqTyp3, row 2 adds one more duration, and row 3 holds a check button.
	 */
	private void setDataMqTyp1(Data data1, ZufahrtsregelungCompositeMqLockerungParameterNeu kbczp) {
		TableModelZufluss4[] models5 = (TableModelZufluss4[])kbczp.getTvZufluesse5().getInput();
		TableModelZufluss4 tm1 = models5[0];
		
		MyCompositeZeitDauer cd1 = (MyCompositeZeitDauer)tm1.getEin().getChildren()[0];
		data1.getItem("ZeitDauerStauFürStauerkennung").asTimeValue().setMillis(cd1.getZeitDauer());
		
		MyCompositeZeitDauer cd2 = (MyCompositeZeitDauer)tm1.getAus().getChildren()[0];
		data1.getItem("ZeitDauerKeinStauFürKeinStauerkennung").asTimeValue().setMillis(cd2.getZeitDauer());
		
		TableModelZufluss4 tm2 = models5[1];
		
		Spinner sp3 = (Spinner)tm2.getEin().getChildren()[0];
		data1.getItem("BelegungFürStau").asScaledValue().set(sp3.getSelection());
		
		Spinner sp4 = (Spinner)tm2.getAus().getChildren()[0];
		data1.getItem("BelegungFürKeinStau").asScaledValue().set(sp4.getSelection());
		
		TableModelZufluss4 tm3 = models5[2];
		
		MyCompositeZeitDauer cd3 = (MyCompositeZeitDauer)tm3.getEin().getChildren()[0];
		data1.getItem("ZeitDauerStauZufahrtsbereichAbschaltung").asTimeValue().setMillis(cd3.getZeitDauer());
		
		TableModelZufluss4 tm4 = models5[3];
		
		Button sp6 = (Button)tm4.getEin().getChildren()[0];
		// A checked button is written as the text "Ja", and an unchecked one as "Nein".
		if(sp6.getSelection()){
			data1.getItem("StörungMessQuerschnittBedeutetStau").asTextValue().setText("Ja");
		}
		else{
			data1.getItem("StörungMessQuerschnittBedeutetStau").asTextValue().setText("Nein");
		}
	}

	/**
	 * Buffer mapping object pid to a map of group pid to the received result; a complete round
	 * removes every object it processed.
	 */
	private Map<String, Map<String, ResultData>> _mapRcvNeu = new HashMap<String, Map<String, ResultData>>();
	private String _pidAtg1;
	private String _pidAtg2;
	private String _pidAtg3;
	private String _pidAtg31;
	private String _pidObjMqLockerung;
	private String _pidObjMqLockerungStau;
	private String _pidObjMqStau;
	/**
	 * Set in verarbeiteDavDaten after a later complete round and cleared in createPartControl;
	 * while it is true, daVDataUpdate drops all events.
	 */
	private boolean _sperreFürNeueDaten = false;
	/**
	 * Counts complete rounds, not tabs; it is only ever incremented.
	 */
	private int _tabCnt;
	
	@Override
	public void daVDataUpdate(DaVDataUpdateEvent e) {
		// Null events are ignored, and while the lock is set each event is dropped with a console
		// message.
		if(e != null){
			if(_sperreFürNeueDaten == false){
				verarbeiteDavDaten(e);
			}
			else{
				System.out.println("Neue Daten -> kein Update, da Sperre für neue Daten aktiv");
			}
		}
	}
	
	/**
	 * Buffers the event's result when its group is one of the four subscribed groups. Every event,
	 * buffered or not, then triggers the completeness check that may build or update the tabs.
	 */
	private void verarbeiteDavDaten(DaVDataUpdateEvent e){
		SystemObject so = e.getResult().getObject();
		if(e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg1)){
			if(_mapRcvNeu.containsKey(so.getPid())){
				Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
				boolean gefunden = false;
				for(Entry<String, ResultData> me : map.entrySet()){
					if(me.getValue().getDataDescription().getAttributeGroup().equals(_pidAtg1)){
						gefunden = true;
					}
				}
				if(gefunden == false){
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				}
			}
			else{
				// The first result for an object creates that object's inner map; later groups for
				// the same object are added to it.
				Map<String, ResultData> map = new HashMap<String, ResultData>();
				map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				_mapRcvNeu.put(so.getPid(), map);
			}
		}
		if(e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg2)){
			if(_mapRcvNeu.containsKey(so.getPid())){
				Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
				boolean gefunden = false;
				for(Entry<String, ResultData> me : map.entrySet()){
					if(me.getValue().getDataDescription().getAttributeGroup().equals(_pidAtg2)){
						gefunden = true;
					}
				}
				if(gefunden == false){
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				}
			}
			else{
				Map<String, ResultData> map = new HashMap<String, ResultData>();
				map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				_mapRcvNeu.put(so.getPid(), map);
			}
		}
		if(e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg3)){
			if(_mapRcvNeu.containsKey(so.getPid())){
				Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
				boolean gefunden = false;
				for(Entry<String, ResultData> me : map.entrySet()){
					if(me.getValue().getDataDescription().getAttributeGroup().equals(_pidAtg3)){
						gefunden = true;
					}
				}
				if(gefunden == false){
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				}
			}
			else{
				Map<String, ResultData> map = new HashMap<String, ResultData>();
				map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				_mapRcvNeu.put(so.getPid(), map);
			}
		}
		if(e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg31)){
			if(_mapRcvNeu.containsKey(so.getPid())){
				Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
				boolean gefunden = false;
				for(Entry<String, ResultData> me : map.entrySet()){
					if(me.getValue().getDataDescription().getAttributeGroup().equals(_pidAtg31)){
						gefunden = true;
					}
				}
				if(gefunden == false){
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				}
			}
			else{
				Map<String, ResultData> map = new HashMap<String, ResultData>();
				map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				_mapRcvNeu.put(so.getPid(), map);
			}
		}
		
		// Number of listed pids: "A;B;C" gives 3, and a single pid gives 1.
		int size = 0;
		if(_secondViewId.contains(";")){
        	String[] split = _secondViewId.split(";");
        	size = split.length;
        }
		else{
			size = 1;
		}
		
		// Expected group count for the event object's type; any other type leaves it at 0.
		int size2 = 0;
		String typ = so.getType().getPid();
		if(typ.equals("typ.zraMessQuerschnittLockerung")){
			size2 = 2;
		}
		else if(typ.equals("typ.zraMessQuerschnittLockerungLZA")){
			size2 = 3;
		}
		else if(typ.equals("typ.zraMessQuerschnittLockerungStau")){
			size2 = 4;
		}
		else if(typ.equals("typ.zraMessQuerschnittStau")){
			size2 = 1;
		}
		
		List<String> delList = new ArrayList<String>();
		ResultData rd1 = null;
		ResultData rd2 = null;
		ResultData rd3 = null;
		ResultData rd4 = null;
		// A round is processed only when the buffer holds as many objects as the list names. For
		// example, with list "L;S", where L is a Lockerung and S a Stau, the round runs once atg1
		// and atg2 of L and atg3 of S are buffered: 2 objects, with counts 2 and 1.
		if(_mapRcvNeu.size() == size){
			// Every buffered object must hold all groups of its type, so none is processed with
			// only part of them.
			if(_mapRcvNeu.get(so.getPid()).size() == size2 && alleVollstaendig()){
				// Incremented once per processed round, however many tabs that round touches.
				_tabCnt++;

				for(Entry<String, Map<String, ResultData>> me1 : _mapRcvNeu.entrySet()){
					delList.add(me1.getKey());
					// The type is looked up again for each buffered object, because this loop
					// handles every object and not just the one from the event.
					typ = _connection.getDataModel().getObject(me1.getKey()).getType().getPid();
					Map<String, ResultData> value = me1.getValue();
					// Reset per object so that one object's results do not carry over to the next.
					rd1 = null;
					rd2 = null;
					rd3 = null;
					rd4 = null;
					for(Entry<String, ResultData> me2 : value.entrySet()){
						String pidAtg = me2.getKey();
						if(typ.equals("typ.zraMessQuerschnittLockerung")){
							if(pidAtg.equals(_pidAtg1)){
								rd1 = me2.getValue();
							}
							else if(pidAtg.equals(_pidAtg2)){
								rd2 = me2.getValue();
							}
						}
						else if(typ.equals("typ.zraMessQuerschnittLockerungStau")){
							if(pidAtg.equals(_pidAtg1)){
								rd1 = me2.getValue();
							}
							else if(pidAtg.equals(_pidAtg2)){
								rd2 = me2.getValue();
							}
							else if(pidAtg.equals(_pidAtg3)){
								rd3 = me2.getValue();
							}
							else if(pidAtg.equals(_pidAtg31)){
								rd4 = me2.getValue();
							}
						}
						else if(typ.equals("typ.zraMessQuerschnittStau")){
							if(pidAtg.equals(_pidAtg3)){
								rd3 = me2.getValue();
							}
						}
					}
					
					
					// The tab is found by matching its title against the object's name; the first
					// match wins.
					CTabItem[] items2 = _tabFolder.getItems();
					CTabItem item2 = null;
					for(CTabItem ti : items2){
						String text = ti.getText();
						String name = _connection.getDataModel().getObject(me1.getKey()).getName();
						if(text.equals(name)){
							item2 = ti;
							break;
						}
					}
					if(item2 != null){
						Composite c2 = (Composite)item2.getControl();
						Control[] children2 = c2.getChildren();
						// An empty tab means this is the object's first complete round. The
						// composite type follows from which results are present: rd1 and rd2 give
						// Lockerung, all four give LockerungStau, and rd3 alone gives Stau. Any
						// other combination leaves the tab empty.
						if(children2.length == 0){
							if((rd1 != null && rd2 != null) && (rd3 == null && rd4 == null)){
								ZufahrtsregelungCompositeMqLockerungParameterNeu kbcp = new ZufahrtsregelungCompositeMqLockerungParameterNeu(c2, SWT.NONE, ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG, rd1, rd2, null, null);
								kbcp.layout(true);
								c2.layout(true);
							}
							else if((rd1 != null && rd2 != null) && (rd3 != null && rd4 != null)){
								ZufahrtsregelungCompositeMqLockerungParameterNeu kbcp = new ZufahrtsregelungCompositeMqLockerungParameterNeu(c2, SWT.NONE, ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU, rd1, rd2, rd3, rd4);
								kbcp.layout(true);
								c2.layout(true);
							}
							else if((rd1 == null && rd2 == null) && (rd3 != null && rd4 == null)){
								ZufahrtsregelungCompositeMqLockerungParameterNeu kbcp = new ZufahrtsregelungCompositeMqLockerungParameterNeu(c2, SWT.NONE, ZufahrtsregelungMqTyp.ZRA_MQ_STAU, null, null, rd3, null);
								kbcp.layout(true);
								c2.layout(true);
							}
						}
						else{
							// The tab already has a composite, so that composite is updated with
							// the new results instead of being replaced.
							if((rd1 != null && rd2 != null) && (rd3 == null && rd4 == null)){
								ZufahrtsregelungCompositeMqLockerungParameterNeu kbcp = (ZufahrtsregelungCompositeMqLockerungParameterNeu)children2[0];
								kbcp.update(rd1, rd2);
							}
							else if((rd1 != null && rd2 != null) && (rd3 != null && rd4 != null)){
								ZufahrtsregelungCompositeMqLockerungParameterNeu kbcp = (ZufahrtsregelungCompositeMqLockerungParameterNeu)children2[0];
								kbcp.update(rd1, rd2, rd3, rd4);
							}
							else if((rd1 == null && rd2 == null) && (rd3 != null && rd4 == null)){
								ZufahrtsregelungCompositeMqLockerungParameterNeu kbcp = (ZufahrtsregelungCompositeMqLockerungParameterNeu)children2[0];
								kbcp.update(rd3);
							}
							// Checked only in the update branch. With two tabs, round 1 creates
							// both composites (_tabCnt 1), and round 2 updates them (_tabCnt 2,
							// equal to 2), which sets the lock.
							if(_tabCnt == _tabFolder.getItemCount()){
								_sperreFürNeueDaten = true;
								System.out.println("Sperre für neue Daten ist aktiv!");
							}
			        	}
					}
				}
				// Removal happens after the iteration, because removing entries inside the
				// entrySet loop would throw a ConcurrentModificationException.
				for(String s : delList){
					_mapRcvNeu.remove(s);
				}
			}
		}
		
	}
	
	/**
	 * Prueft, ob fuer alle Objekte die erwartete Anzahl an Attributgruppen empfangen wurde
	 */
	private boolean alleVollstaendig() {
		for(Entry<String, Map<String, ResultData>> me : _mapRcvNeu.entrySet()){
			String typ = _connection.getDataModel().getObject(me.getKey()).getType().getPid();
			int anzahl = 0;
			// Uses the same per-type counts as size2 in verarbeiteDavDaten.
			if(typ.equals("typ.zraMessQuerschnittLockerung")){
				anzahl = 2;
			}
			else if(typ.equals("typ.zraMessQuerschnittLockerungLZA")){
				anzahl = 3;
			}
			else if(typ.equals("typ.zraMessQuerschnittLockerungStau")){
				anzahl = 4;
			}
			else if(typ.equals("typ.zraMessQuerschnittStau")){
				anzahl = 1;
			}
			// An object of any other type expects 0 groups, so its non-empty map makes the check
			// fail; an empty buffer passes.
			if(me.getValue().size() != anzahl){
				return false;
			}
		}
		return true;
	}
	
	@Override
	public void dispose() {
		// After the listener is removed, no further data events reach this view; the view is then
		// hidden in the active page when one exists.
		super.dispose();
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if (page != null) {
			page.hideView(this);
		}
	}
}
