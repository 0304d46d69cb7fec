/*
 * An Eclipse view that shows one tab per system object named in the view's secondary id and lets
 * the user edit and send that object's assignment data for the attribute group in
 * `_attributgruppe`. `createPartControl` builds the tab folder and button row, may replace the
 * secondary id from a saved memento, subscribes to data updates, registers the objects for
 * `asp.parameterSoll` and then creates the empty tabs. Each incoming update goes through
 * `daVDataUpdate` to `verarbeiteDavDaten`, which creates a tab's composite on its first update and
 * refreshes it on later ones. Once every tab has had its first update, further updates are
 * blocked. The Ok and Übernehmen buttons call `schaltenUndParametrieren`, which builds new data
 * from each composite and sends only the changed ones through the Urlasser dialog.
 */
package de.aldenor.buv.plugin.parameter.tsf.mqZuordnung;

import de.aldenor.buv.plugin.parameter.tsf.DaVKommunikation;
import de.aldenor.buv.plugin.parameter.tsf.common.DataHelper;
import de.aldenor.buv.plugin.parameter.tsf.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.parameter.tsf.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.parameter.tsf.daVDataUpdateListener.IDaVDataUpdateListener;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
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
 * Receives data updates through `daVDataUpdate` while registered with the shared
 * `DaVDataUpdateListener`; `dispose` removes that registration again.
 */
public class MqZuweisungViewParameter2 extends ViewPart implements IDaVDataUpdateListener {
	public static final String ID = "de.aldenor.buv.plugin.parameter.tsf.mqZuordnung.viewParameter2";
	private static final boolean _isDebug = false;
	/**
	 * The PID is used three ways: to register data, to create the outgoing `Data`, and to discard
	 * incoming updates of any other attribute group.
	 */
	private static final String _attributgruppe = "atg.sswSbaTsfUeInputZuordnung";

	private Debug _debug = Debug.getLogger();

	private Composite _parent;
	private CTabFolder _tabFolder = null;
	
	private Composite _composite = null;
	private Composite _compositeBottom;
	private Button _buttonOk;
	private Button _buttonUebernehemen;
	private Button _buttonAbbrechen;
	private Button _buttonHilfe;
	private IMemento _memento = null;
	/**
	 * Holds either a single PID or several PIDs joined by ';'. It is set in `init` from the
	 * secondary id, replaced in `restoreState` when a memento exists, and written back in
	 * `saveState` under "pidMemento2".
	 */
	private String _secondViewId;
	private ClientDavInterface _connection;
	/**
	 * Once set to true, `daVDataUpdate` drops every event; nothing in this class sets it back to
	 * false.
	 */
	private boolean _sperreFürNeueDaten = false;
	/**
	 * Counts the tabs whose composite has been created, so it rises at most once per tab.
	 */
	private int _tabCnt = 0;
	/**
	 * Holds the names of all `typ.sswSbaUeSeitenstreifen` elements; it is built lazily on the
	 * first accepted update and shared by every tab's composite.
	 */
	private List<String> _listObjekte = null;
	private Map<String, List<String>> _mapPidObjList = null;
	

	public void createPartControl(Composite parent) {		
		_parent = parent;
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.parameter.tsf.mqZuordnungParameter");
		 		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);
		
		createCompositeTab();
		createCompositeBottom();
		
		// Must run before the PID string below is split, because a memento replaces the secondary
		// id taken in `init`.
		restoreState();

		//connection
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		List<SystemObject> list = new ArrayList<SystemObject>();
		// For example, "a;b" yields two lookups, and the list order becomes the tab order.
		if (_secondViewId.contains(";")){ 
			String[] split = _secondViewId.split(";");
			for (String s : split) {
				SystemObject so = _connection.getDataModel().getObject(s);
				list.add(so);
			}  
		}else{
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			list.add(so);
		}
		// An update handled before `erzeugeTabItems` has created the tabs finds no matching tab
		// and is only printed as "nicht gefunden".
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);
		DaVKommunikation.getInstanz().anmeldeDaten(list, _attributgruppe, "asp.parameterSoll");
		erzeugeTabItems(list);		
	}
	
	public void setFocus(){
		if (_parent != null)
			_parent.setFocus();
	}
	
	private void createCompositeTab() {
		_mapPidObjList = new HashMap<String, List<String>>();
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData);
	}
	
	/**
	 * Stores each object's PID as tab data keyed by the tab's own display name. Every later lookup
	 * reads it back with `ti.getData(ti.getText())`, so the tab text must not change. Each tab's
	 * control starts as an empty composite that `verarbeiteDavDaten` fills later.
	 */
	public  void erzeugeTabItems(List<SystemObject> list) {
		for (SystemObject so : list) {		
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			
			String tabName = so.getName();
			tabItem.setText(tabName);
			tabItem.setData(tabName, so.getPid());
			
			GridData gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;
			gridData.grabExcessVerticalSpace = true;
			gridData.verticalAlignment = GridData.FILL;
			
			Composite tabContent = new Composite(_tabFolder, SWT.NONE);
			tabContent.setLayout(new GridLayout());
			tabContent.setLayoutData(gridData);
	    	
	    	tabItem.setControl(tabContent);
		}
    	_tabFolder.setSelection(0);
	}
	
	private void createCompositeBottom(){
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData);
		_compositeBottom.setLayout(rowLayout);
		
		_buttonOk = new Button(_compositeBottom, SWT.NULL);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Ok sends the changes and closes the view only if sending succeeded or nothing
				// had changed.
				MqZuweisungViewParameter2.this.aktionSchalten();
			}
		});
		
		_buttonUebernehemen = new Button(_compositeBottom, SWT.NULL);
		_buttonUebernehemen.setText("Übernehmen");
		_buttonUebernehemen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Übernehmen sends the changes but leaves the view open.
				MqZuweisungViewParameter2.this.aktionUebernehmen();
			}
		});
		
		_buttonAbbrechen = new Button(_compositeBottom, SWT.NULL);
	    _buttonAbbrechen.setText("Abbrechen");
	    _buttonAbbrechen.addMouseListener(new MouseAdapter() {
	    	@Override
	    	public void mouseDown(MouseEvent e) {
	    		super.mouseDown(e);
	    		// `dispose` both unregisters the update listener and hides the view.
	    		MqZuweisungViewParameter2.this.dispose();
	    	}
	    });
	    
	    _buttonHilfe = new Button(_compositeBottom, SWT.NULL);
    	_buttonHilfe.setText("Hilfe");
    	_buttonHilfe.addMouseListener(new MouseAdapter() {
    		@Override
    		public void mouseDown(MouseEvent e) {
    			super.mouseDown(e);
    			MqZuweisungViewParameter2.this.aktionHilfe();
    		}
    	});
	}
	
	protected void aktionHilfe() {
		String contextId = "de.aldenor.buv.plugin.parameter.tsf.mqZuordnungParameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	protected void aktionSchalten() {
		if(schaltenUndParametrieren()){
			// Also reached when no tab had changes, because `schaltenUndParametrieren` then
			// returns true.
			dispose();
		}else{
			//Messagebox
        	MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
        	mb.setText("Fehler Urlasser");
        	mb.setMessage("Objekt konnte nicht parametriert werden: ");
        	mb.open();
		}		
	}	

	protected void aktionUebernehmen() {
		if (!schaltenUndParametrieren()){
			//Messagebox
        	MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
        	mb.setText("Fehler Urlasser");
        	mb.setMessage("Objekt konnte nicht parametriert werden: ");
        	mb.open();
        	return;
		}
	}
	
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}
	
	private void restoreState(){
		if(_memento == null) return;
		_secondViewId = _memento.getString("pidMemento2");
	}
	
	public void saveState(IMemento memento){
		memento.putString("pidMemento2", _secondViewId);
		super.saveState(memento);
	}
	
	/**
	 * For each tab that has a composite, rebuilds the `Ursacheneinheiten` array from the names in
	 * the composite's second list. The new data is compared with the composite's last
	 * `ResultData`, and only differing tabs are collected. A `LinkedHashMap` keeps those results
	 * in tab order for the dialog. The method returns true if nothing changed, or if the dialog
	 * was confirmed without error info; it returns false otherwise.
	 */
	private Boolean schaltenUndParametrieren(){
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		
		AttributeGroup atg = dataModel.getAttributeGroup(_attributgruppe);
		// Fetched once per call. Each list name is matched against these elements by name, and the
		// first match wins because of the `break`.
		List<SystemObject> elements = dataModel.getType("typ.sswSbaUeSeitenstreifen").getElements();

		ResultData rd;
		Map<MqZuweisungCompositeParameter2, ResultData> map = new LinkedHashMap<MqZuweisungCompositeParameter2, ResultData>();
		
		for (CTabItem ti : _tabFolder.getItems()){
			Composite c = (Composite)ti.getControl();
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			Data data = _connection.createData(atg);
			// The composite is only created in verarbeiteDavDaten, so a tab without an update
			// yet has no children and nothing to send.
			if (c.getChildren().length == 0) continue;
			MqZuweisungCompositeParameter2 compPar = (MqZuweisungCompositeParameter2)c.getChildren()[0];
			
			String[] arrayItems = compPar.getList2().getItems();
			Data.Array array = data.getItem("Ursacheneinheiten").asArray();
			// The length follows the list size, for example three names give three entries. A name
			// with no matching element leaves its entry unfilled.
			array.setLength(arrayItems.length);
			for (int i = 0; i < arrayItems.length; i++) {
				String s = arrayItems[i];
				for (SystemObject soMQ : elements) {
					if (!soMQ.getName().equals(s)) continue;
					array.getItem(i).getItem("Ursacheneinheit").asReferenceValue().setSystemObject(soMQ);
					// `alsInputVerwenden` is set only when the composite knows a flag for that
					// name; true becomes "Ja" and false becomes "Nein".
					if (compPar.getValuesList2().containsKey(s)){
						Boolean verwenden = compPar.getValuesList2().get(s);
						array.getItem(i).getItem("alsInputVerwenden").asTextValue().setText( verwenden? "Ja" : "Nein" );
					}
					break;
				}
			}
		      
			if(!DataHelper.isEqual(data, compPar.getResultData().getData())) {
				// Sent with the current time as data time under `asp.parameterVorgabe`, whereas
				// the registration in `createPartControl` used `asp.parameterSoll`.
				rd = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
				map.put(compPar, rd);
			}
		}
	
		if(!map.isEmpty()) {
	        UrlasserDialog uld = new UrlasserDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
	        UrlasserDialog.UrlasserDialogInfo anzeigen = uld.anzeigen(map.values());
	        boolean eingabeOk = anzeigen.getEingabeOk();
	        // Sending counts as successful only when the input was confirmed and no error info
	        // came back.
	        if (eingabeOk && anzeigen.getFehlerInfo() == null) {
	          for (Map.Entry<MqZuweisungCompositeParameter2, ResultData> entry : map.entrySet())
	            entry.getKey().setResultData(entry.getValue());
	          return true;
	        }else{
	        	return false;
	        }
		  }
		  return true;
	   }

	public void daVDataUpdate(DaVDataUpdateEvent e) {
		// Null events and all events after the lock are ignored.
		if (e != null && !_sperreFürNeueDaten)
			verarbeiteDavDaten(e);
	}

	private void verarbeiteDavDaten(DaVDataUpdateEvent e) {
    	// Results without data description content for this view's attribute group are discarded
    	// before any tab lookup.
    	if (e.getResult() == null || !e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_attributgruppe)) return;
        
		SystemObject so = e.getResult().getObject();

		// Messquerschnittliste für Comboboxen
		if (_listObjekte == null){
			List<SystemObject> elements = _connection.getDataModel().getType("typ.sswSbaUeSeitenstreifen").getElements();
			_listObjekte = new ArrayList<String>();
			for (SystemObject soMQ : elements) {
				_listObjekte.add(soMQ.getName());
			}
		}

		CTabItem itemPid = null;
		// Finds the tab whose stored PID equals the updated object's PID.
		for (CTabItem ti : _tabFolder.getItems()){
			String pid = (String)ti.getData(ti.getText());
			if (so.getPid().equals(pid)) {
				itemPid = ti;
				break;
			}
		}
		
		if (itemPid != null){
			Composite c = (Composite)itemPid.getControl();
			Control[] children = c.getChildren();
			
			//MQComposite Comboboxen mit Liste aktualisieren
			MqZuweisungCompositeParameter2 compPar;

			// Only the first update for each tab is counted. Once the count equals the tab count,
			// the lock stops all further updates from reaching the view.

			if (children.length==0) {
				// Counted only when the composite is created, so repeated updates for one tab
				// before the lock do not raise the count.
				_tabCnt++;
				compPar = new MqZuweisungCompositeParameter2(c, SWT.NONE, _listObjekte, e.getResult());
				compPar.layout(true);
				c.layout(true);
			}else{
				compPar = (MqZuweisungCompositeParameter2)children[0];
			}

			// MQComposite Componente mit Daten befüllen
			ResultData rd = e.getResult();
			Map<String, Boolean> valuesList2 = new HashMap<String, Boolean>();
		
			// A result without data leaves `valuesList2` empty, and the composite is updated with
			// that empty map.
			if (rd.hasData()) {
				Data data = rd.getData(); 
				Data.Array array = data.getArray("Ursacheneinheiten");
				for (int i = 0; i < array.getLength(); i++) {
					Data.ReferenceValue ref = array.getItem(i).getItem("Ursacheneinheit").asReferenceValue();  
					// Only the exact text "Ja" counts as true; any other text becomes false.
					boolean verwenden = array.getItem(i).getItem("alsInputVerwenden").asTextValue().getValueText().equals("Ja");
					SystemObject refSo = ref.getSystemObject();
					// Entries without a referenced object are skipped, so the map can have fewer
					// entries than the array.
					if(refSo != null){
						valuesList2.put(refSo.getName(),verwenden);
					}	
				} 
			}
			compPar.updateData(valuesList2);	//Komponente der MQ aktualisieren
			
			//Sperren für neue Daten, sobald alle Tabs Daten erhalten haben
			if( _tabCnt == _tabFolder.getItemCount()){
				_sperreFürNeueDaten = true;
			}
		
		}else{
			// Updates for objects that have no tab are only printed to standard output.
			System.out.println("nicht gefunden: " + so.getPid());
		}
		
	}
	@Override
	public void dispose(){
		super.dispose();
		// Unregistering stops further update callbacks into this disposed view.
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);

		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// The active page may be null, and in that case hiding the view is skipped.
		if (page != null)
			page.hideView(this);
	}
}
