/*
 * Eclipse view that shows parameter data for one or more data-distributor system objects, one tab
 * per object, and writes edited values back. createPartControl resolves the semicolon-separated
 * pids from the secondary id or the memento, builds tabs with empty composites, registers for
 * update events and subscribes up to four attribute groups per object type under
 * asp.parameterSoll. daVDataUpdate buffers incoming results in _mapRcvNeu until every object holds
 * its expected number of attribute groups. It then fills or refreshes each tab's composite and
 * empties the buffer. The Ok and Übernehmen buttons read the model of the first filled tab, wrap
 * it as results for asp.parameterVorgabe and hand them to a UrlasserDialog, whose outcome decides
 * success.
 */
package de.aldenor.buv.plugin.zufahrtsregelung.ereignis.mqlock;

import de.aldenor.buv.plugin.zufahrtsregelung.DaVKommunikation;
import de.aldenor.buv.plugin.zufahrtsregelung.ZufahrtsregelungMqTyp;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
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
 * Defines the view part
 */
public class ZufahrtsregelungMqLockerungViewParameterEreignis extends ViewPart implements IDaVDataUpdateListener {

	/**
	 * Logger used only for the help context trace in aktionHilfe.
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Die Id der View, damit Diese ggf. ueber den View-Manager gefunden und aktiviert werden kann.
	 */
	public static final String ID = //$NON-NLS-1$
	"de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameterEreignis"; //$NON-NLS-1$

	/**
	 * Parent handed in by the workbench; setFocus forwards focus to it and does nothing before
	 * createPartControl has run.
	 */
	private Composite _parent;

	/**
	 * Holds one item per system object; its items are read when results arrive, where they are
	 * matched by text against the object name, and again when parameters are written.
	 */
	private CTabFolder _tabFolder = null;

	private Composite _composite = null;

	/**
	 * Right-aligned row below the tab folder that holds the four action buttons.
	 */
	private Composite _compositeBottom;

	private Button buttonOk;

	private Button buttonUebernehemen;

	private Button buttonAbbrechen;

	private Button buttonHilfe;

	/**
	 * Memento passed to init; null when the view opens without saved state, in which case
	 * restoreState leaves the secondary id unchanged.
	 */
	private IMemento _memento = null;

	/**
	 * Several pids are joined with ";"; createPartControl splits it to build the tabs, and
	 * verarbeiteDavDaten splits it again to know how many objects must report before tabs are
	 * filled.
	 */
	private String _secondViewId; // Secondary-View-Id (Pid(s) der Systemobjekte)

	/**
	 * Null when no data-distributor connection is available; then no tabs or subscriptions are
	 * created and schaltenUndParametrieren returns false.
	 */
	private ClientDavInterface _connection;
	
	protected String _programm;

    protected Combo combo;
	
	/**
	 * The constructor.
	 */
	public ZufahrtsregelungMqLockerungViewParameterEreignis()
	{}

	/** @{inheritDoc} */
	@Override
	public void createPartControl(final Composite parent)
	{
		_parent = parent;
		// Attaches the same context help id that aktionHilfe opens.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent,
				"de.aldenor.buv.plugin.zufahrtsregelung.mqLockerungParameter");	//$NON-NLS-1$

		// Create the main composite for the view
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		// Single-column grid, so the tab folder and the button row stack in the order the two
		// create methods below are called.
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		createCompositeTab();
		createCompositeBottom();

		// Restore the editor state
		restoreState();

		// Verbindung zum Datenverteiler holen
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		// Map fuellen mit Objekt und assoziierten Objekten
		final Map<SystemObject, List<SystemObject>> map = new TreeMap<SystemObject, List<SystemObject>>();
		// restoreState has already run, so the pid list may come from the memento rather than from
		// init. The TreeMap, built without a comparator, orders keys by SystemObject's natural
		// ordering, which fixes the tab order. Without a connection the map stays empty and no
		// tabs are created.
		if(_connection != null) {
			// ggf. mehrere Objekte
			if(_secondViewId != null && _secondViewId.contains(";")) {
				// String.split drops trailing empty strings, so "a;b;" yields two pids; each pid
				// becomes a key whose list holds only that object.
				final String[] split = _secondViewId.split(";");
				for(String s : split) {
					final List<SystemObject> list = new ArrayList<SystemObject>();	
					final SystemObject so = _connection.getDataModel().getObject(s);					
					list.add(so);
					
					// Zusammen wird alles zusammengehörige in Map zusammengefasst (Obejkt + assoziierte Objekte)
					map.put(so, list);
				}
			}else {								
				final List<SystemObject> list = new ArrayList<SystemObject>();	
				// Also taken when the secondary id holds a single pid without a separator.
				final SystemObject so = _connection.getDataModel().getObject(_secondViewId);				
				list.add(so);			
				// Zusammen wird alles zusammengehörige in Map zusammengefasst (Obejkt + assoziierte Objekte)
				map.put(so, list);			
			}
		}

		// Tabs are created even without a connection; the folder then simply has no items.
		erzeugeTabItems(map);
		
		// Den Controller für das Empfangen der DaV-Daten registrieren
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);

		// These four attribute-group pids are used by the subscriptions below, by
		// verarbeiteDavDaten when it sorts incoming results into slots, and by
		// schaltenUndParametrieren when it builds the results to send.
		_pidAtg1 = "atg.zraMessQuerschnittParameterLockerungAbschaltungEreignis";
		_pidAtg2 = "atg.zraMessQuerschnittParameterProgrammeEreignis";
		_pidAtg3 = "atg.zraMessQuerschnittParameterAbschaltungStauEreignis";
		_pidAtg31 = "atg.zraMessQuerschnittParameterAbschaltungLZAEreignis";
		
		if(_connection != null) {
			// Objects are classified by comparing type pids; an object of any other type gets
			// neither a stored pid nor a subscription.
			final SystemObjectType type1 = _connection.getDataModel().getType("typ.zraMessQuerschnittLockerung");
			final SystemObjectType type2 = _connection.getDataModel().getType("typ.zraMessQuerschnittLockerungStau");
			final SystemObjectType type3 = _connection.getDataModel().getType("typ.zraMessQuerschnittStau");
			
			for(final Entry<SystemObject, List<SystemObject>> me : map.entrySet()) {
				SystemObject so = me.getKey();
				
				// pids merken
				if(so.getType().getPid().equals(type1.getPid())) {
					_pidObjMqLockerung = so.getPid();
				}
				if(so.getType().getPid().equals(type2.getPid())) {
					_pidObjMqLockerungStau = so.getPid();
				}
				if(so.getType().getPid().equals(type3.getPid())) {
					_pidObjMqStau = so.getPid();
				}
				
				
				// Subscriptions by type: Lockerung gets atg1 and atg2, LockerungStau gets atg1,
				// atg2, atg31 and atg3, Stau gets atg3. These counts of 2, 4 and 1 match what
				// verarbeiteDavDaten and alleVollstaendig expect per type.
				if(so.getType().getPid().equals(type1.getPid()) || so.getType().getPid().equals(type2.getPid())) {
					// ZRA - Messquerschnitt Lockerung und Lockerung Stau // Sollparameter
					DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(so.getPid(), _pidAtg1, "asp.parameterSoll");
					DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(so.getPid(), _pidAtg2, "asp.parameterSoll");
				}					
				if(so.getType().getPid().equals(type2.getPid()) || so.getType().getPid().equals(type3.getPid())) {
					
					if(so.getType().getPid().equals(type2.getPid())) {
						// ZRA - Messquerschnitt Lockerung Stau // Sollparameter von LZA
						DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(so.getPid(), _pidAtg31, "asp.parameterSoll");
					}
					// ZRA - Messquerschnitt Lockerung Stau und Stau // Sollparameter
					DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(so.getPid(), _pidAtg3, "asp.parameterSoll");
				}					
			}
			// Leaves incoming data unblocked after subscribing, so the first complete rounds reach
			// the tabs.
			_sperreFürNeueDaten = false;
		}
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	@Override
	public void setFocus()
	{
		if (_parent != null) {
			this._parent.setFocus();
		}
	}

	private void createCompositeTab() {
		// Defiene the GridData of the Group...
		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;
		
		// The folder fills the main composite; erzeugeTabItems adds its items later.
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
	}
	
	/**
	 * TabItems erzeugen, je Systemobjekt ein TabItem mit dessen Namen
	 */
	public void erzeugeTabItems(final Map<SystemObject, List<SystemObject>> map) {
		
		for(final Entry<SystemObject, List<SystemObject>> me : map.entrySet()) {
			final SystemObject so1 = me.getKey();
			final List<SystemObject> list = me.getValue();
			
			// verarbeiteDavDaten finds an object's tab by comparing this text with the object name
			// again and stops at the first match, so objects sharing a name resolve to the first
			// such tab.
			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so1.getName());
			// The object list is stored with the name as key; schaltenUndParametrieren reads it
			// back via item.getText() and takes element 0 as the object to write.
			tabItem.setData(so1.getName(), list);
			
			// Defines the GridData of the Group...
			final GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;
			
			final GridData gridData1 = new GridData();
			gridData1.horizontalAlignment = GridData.FILL;
			gridData1.grabExcessHorizontalSpace = true;
			gridData1.grabExcessVerticalSpace = true;
			gridData1.verticalAlignment = GridData.FILL;

			// Starts empty; an empty child list marks a tab whose data has not arrived yet, which
			// decides create versus update in verarbeiteDavDaten and skip in
			// schaltenUndParametrieren.
			final Composite c = new Composite(_tabFolder, SWT.NONE);
			c.setLayout(new GridLayout());
			c.setLayoutData(gridData2);
			
			tabItem.setControl(c);
		}
		
		// set the first item active
        _tabFolder.setSelection(0);
	}
	
	/**
	 * Create the bottom composite.
	 */
	private void createCompositeBottom() {
		final RowLayout rowLayout = new RowLayout();
		// With pack off, RowLayout gives all buttons the same size.
		rowLayout.pack = false;

		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		// The actions run from mouseDown, so they fire on a press of any mouse button rather than
		// through a selection event.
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
				// Closes the view without writing anything.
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
	 * Wird ausgefuehrt, wenn der Hilfe Button im Mode klickt...
	 */
	private void aktionHilfe() {
		// Hilfe für diese View aufrufen
		final String contextId = "de.aldenor.buv.plugin.zufahrtsregelung.mqLockerungParameter";	//$NON-NLS-1$
		_debug.fine("ContextID: " + contextId); //$NON-NLS-1$
		// Opens the help for the same context id that createPartControl attached to the parent.
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Wird ausgefuehrt, wenn der Schalten Button im Mode klickt...
	 */
	protected void aktionSchalten()	{
		// The view closes only on success; on failure the error box appears and the view stays
		// open with its input.
		if (schaltenUndParametrieren()) {
			dispose();
		} else {
			final MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_ERROR | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Wird ausgefuehrt, wenn der Uebernehmen Button im Mode klickt...
	 */
	protected void aktionUebernehmen()
	{
		// Writes without closing the view; only a failure is reported.
		if (!schaltenUndParametrieren()) {
			final MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_ERROR | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
			return;
		}
	}

	/** @{inheritDoc} */
	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		_memento = memento;
		// The workbench calls init before createPartControl, so the secondary id is available when
		// the tabs are built.
		_secondViewId = site.getSecondaryId();	// Merke die secondaryId (Zusatz bei einer Multi-View),
												// hier wird die Id des Systemobjektes uebertragen, dessen
												// Daten betrachtet werden sollen (ggf. auch eine Menge
												// von Systemobjekten.
		super.init(site, memento);
	}

	/**
	 * Restores the previous state from the memento.
	 */
	private void restoreState() {
		if (_memento == null) {
			return;
		}
		// A present memento replaces the secondary id from init; IMemento.getString returns null
		// for a missing key, so a memento without this key leaves the pid list null.
		_secondViewId = _memento.getString("pidZRAZuflussEreig"); //$NON-NLS-1$
	}

	/**
	 * Save state of the Editor to the memento object.
	 */
	@Override
	public void saveState(final IMemento memento) {
		// Stored under the same key restoreState reads, so a restored view reopens on the same
		// objects.
		memento.putString("pidZRAZuflussEreig", _secondViewId); //$NON-NLS-1$

		super.saveState(memento);
	}

	/**
	 * Schalten des Gerätes
	 */
	private Boolean schaltenUndParametrieren() {
		// Verbindung vorhanden?
		if (_connection == null) {
			return false;
		}
		
		final DataModel dataModel = _connection.getDataModel();
		
		// Writes go to asp.parameterVorgabe, while createPartControl subscribed the same attribute
		// groups under asp.parameterSoll.
		final Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
				
		final AttributeGroup atg1 = dataModel.getAttributeGroup(_pidAtg1);
		final AttributeGroup atg2 = dataModel.getAttributeGroup(_pidAtg2);
		final AttributeGroup atg3 = dataModel.getAttributeGroup(_pidAtg3);
		final AttributeGroup atg31 = dataModel.getAttributeGroup(_pidAtg31);
		

		// Collects one result per non-null model slot, all stamped with the same connection time.
		final List<ResultData> list = new ArrayList<ResultData>();

		// es wird nur das erste TabItem ausgewertet
		for (int indexTab = 0; indexTab < _tabFolder.getItems().length; indexTab++) {
			// The method returns at the end of the first pass that gets past the continue, so only
			// the first tab with a filled composite is written; tabs with empty composites are
			// skipped.
			final CTabItem item = _tabFolder.getItems()[indexTab];
			final Composite c = (Composite) item.getControl();
			// Element 0 of the list stored by erzeugeTabItems is the tab's own object.
			final SystemObject tabObj = (SystemObject) ((List<?>) item.getData(item.getText())).get(0);
			if (c.getChildren().length == 0) {
				continue;
			}
			// The first child is the composite that verarbeiteDavDaten created for this tab.
			final ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung composite = (ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung) c.getChildren()[0];

			final Control[] controls = composite.getRightComposite().getChildren();

			// bei 0 ist nichts belegt
			if (controls.length > 0) {
				final ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis kbczp = (ZufahrtsregelungCompositeMqLockerungParameterNeuEreignis) controls[0];
				kbczp.speichern();
				
				// Slots are read by type: for ZRA_MQ_LOCKERUNG [0] is atg1 and [1] is atg2; for
				// ZRA_MQ_LOCKERUNG_STAU [0]..[3] are atg1, atg2, atg3, atg31; for ZRA_MQ_STAU only
				// [0] is atg3. Null slots are left out.
				final Data[] model = composite.getModel();
				
				final long timeStamp = _connection.getTime();
				final ZufahrtsregelungMqTyp mqTyp = kbczp.getMqTyp();
				if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG)) {
					final SystemObject so = tabObj;
					if(model[0] != null) {
						// LockerungAbschaltung
						final ResultData rd1 = new ResultData(so, new DataDescription(atg1, asp),timeStamp, model[0]);
						list.add(rd1);						
					}
					if(model[1] != null) {
						// Programme
						final ResultData rd2 = new ResultData(so, new DataDescription(atg2, asp),timeStamp, model[1]);
						list.add(rd2);						
					}
				}else if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU)) {
					final SystemObject so = tabObj;
					
					if(model[0] != null) {
						// LockerungAbschaltung
						final ResultData rd1 = new ResultData(so, new DataDescription(atg1, asp),timeStamp, model[0]);
						list.add(rd1);
					}
					if(model[1] != null) {
						// Programme
						final ResultData rd2 = new ResultData(so, new DataDescription(atg2, asp),timeStamp, model[1]);
						list.add(rd2);
					}
					if(model[2] != null) {
						// AbschaltungStau
						final ResultData rd3 = new ResultData(so, new DataDescription(atg3, asp),timeStamp, model[2]);
						list.add(rd3);
					}
					if(model[3] != null) {
						// AbschaltungLZA
						final ResultData rd4 = new ResultData(so, new DataDescription(atg31, asp),timeStamp, model[3]);
						list.add(rd4);
					}
				}else if(mqTyp.equals(ZufahrtsregelungMqTyp.ZRA_MQ_STAU)) {
					final SystemObject so = tabObj;
					
					if(model[0] != null) {
						// AbschaltungStau
						final ResultData rd3 = new ResultData(so, new DataDescription(atg3, asp),timeStamp, model[0]);
						list.add(rd3);
					}					
				}					
			}
			// The dialog is shown even when the list is empty because the right composite had no
			// controls; its getEingabeOk result becomes the value that Ok and Übernehmen act on.
			final UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			final boolean schließenOk = urlasserDialog.anzeigen(list, "nw.sba.uz.koeln.berechtigung1.funktion3.parametrieren").getEingabeOk();
			return schließenOk;
		}

		// Reached when there are no tabs or every tab's composite is still empty.
		return false;
	}

	/**
	 * Map mit neuen Daten (empfangen)
	 */
	private Map<String, Map<String, ResultData>> _mapRcvNeu = new HashMap<String, Map<String, ResultData>>();

	/**
	 * The digit suffix matches the slot in verarbeiteDavDaten: 1 feeds rd1, 2 feeds rd2, 3 feeds
	 * rd3 and 31 feeds rd4.
	 */
	private String _pidAtg1;
	private String _pidAtg2;
	private String _pidAtg3;
	private String _pidAtg31;
	
	/**
	 * Set in createPartControl by type; with several objects of one type, the last in map order is
	 * kept.
	 */
	private String _pidObjMqLockerung;
	private String _pidObjMqLockerungStau;
	private String _pidObjMqStau;
	
	/**
	 * When true, daVDataUpdate drops every event, so the tabs keep their current content.
	 */
	private boolean _sperreFürNeueDaten = false;
	
	/**
	 * Counts complete rounds distributed to the tabs, not single tabs, and is compared with the
	 * tab count to set the lock.
	 */
	private int _tabCnt;
	
	/**
	 * Die neuen Daten verarbeiten, sofern keine Sperre aktiv ist
	 * 
	 * @param e
	 *            das Ereignis
	 */
	@Override
	public void daVDataUpdate(final DaVDataUpdateEvent e) {
		// Null events are ignored.
		if(e!=null) {
			if(_sperreFürNeueDaten == false) {
				verarbeiteDavDaten(e);
			} else {
				System.out.println("Neue Daten -> kein Update, da Sperre für neue Daten aktiv");
			}
		}
	}
	
	private void verarbeiteDavDaten(final DaVDataUpdateEvent e) {
		SystemObject so = e.getResult().getObject();
		
		// ggf. Daten empfangen neu + assoziiere zusammenfasssen 

		if(e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg1)) {
			// atg.zraMessQuerschnittParameterLockerungAbschaltungEreignis
			if(_mapRcvNeu.containsKey(so.getPid())) {
				// Results are buffered per object pid, then per attribute-group pid, so each
				// object holds at most one result per attribute group.
				final Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
				boolean gefunden=false;					
				for(Entry<String, ResultData> me : map.entrySet()) {
					if(((Object) me.getValue().getDataDescription().getAttributeGroup()).equals(_pidAtg1)) {
						gefunden=true;
						break;
					}
				}
				if(gefunden==false) {
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
					
				}				
			}else {
				// The first result for an object opens its inner map.
				final Map<String, ResultData> map = new HashMap<String, ResultData>();
				map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				_mapRcvNeu.put(so.getPid(), map);
			}
		}
		// The same buffering is repeated for the other attribute groups; a result of any group not
		// listed is not stored but still goes through the completeness check below.
		if(e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg2)) {
			// atg.zraMessQuerschnittParameterProgrammeEreignis
			if(_mapRcvNeu.containsKey(so.getPid())) {
				final Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
				boolean gefunden=false;					
				for(Entry<String, ResultData> me : map.entrySet()) {
					if(((Object) me.getValue().getDataDescription().getAttributeGroup()).equals(_pidAtg2)) {
						gefunden=true;
						break;
					}
				}
				if(gefunden==false) {
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				}				
			}else {
				final Map<String, ResultData> map = new HashMap<String, ResultData>();
				map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				_mapRcvNeu.put(so.getPid(), map);
			}
		}				
		if(e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg3)) {
			// atg.zraMessQuerschnittParameterAbschaltungStauEreignis
			if(_mapRcvNeu.containsKey(so.getPid())) {
				final Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
				boolean gefunden=false;					
				for(Entry<String, ResultData> me : map.entrySet()) {
					if(((Object) me.getValue().getDataDescription().getAttributeGroup()).equals(_pidAtg3)) {
						gefunden=true;
						break;
					}
				}
				if(gefunden==false) {
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				}				
			}else {
				final Map<String, ResultData> map = new HashMap<String, ResultData>();
				map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				_mapRcvNeu.put(so.getPid(), map);
			}
		}				
		if(e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg31)) {
			// atg.zraMessQuerschnittParameterAbschaltungLZAEreignis
			if(_mapRcvNeu.containsKey(so.getPid())) {
				final Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
				boolean gefunden=false;					
				for(Entry<String, ResultData> me : map.entrySet()) {
					if(((Object) me.getValue().getDataDescription().getAttributeGroup()).equals(_pidAtg31)) {
						gefunden=true;
						break;
					}
				}
				if(gefunden==false) {
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				}				
			}else {
				final Map<String, ResultData> map = new HashMap<String, ResultData>();
				map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
				_mapRcvNeu.put(so.getPid(), map);
			}
		}				
		
		// Anzahl der Objekte ermitteln
		int size=0;
		// Expected object count comes from the pid list; for example "a;b;c" gives 3, and the
		// buffer must hold that many objects before anything is shown.
		if(_secondViewId.contains(";")) {
			final String[] split = _secondViewId.split(";");
			size = split.length;
		}else {
			size = 1;
		}
		
		// Anzahl der erwarteten Attributgruppen ermitteln
		int size2=0;
		// Expected group count for the type of the object that just reported; a type not listed
		// gives 0.
		String typ = so.getType().getPid();
		if(typ.equals("typ.zraMessQuerschnittLockerung")) {
			size2 = 2;
		}else if(typ.equals("typ.zraMessQuerschnittLockerungLZA")) {
			size2 = 3;
		}else if(typ.equals("typ.zraMessQuerschnittLockerungStau")) {
			size2 = 4;
		}else if(typ.equals("typ.zraMessQuerschnittStau")) {
			size2 = 1;
		}
		
		// Collects the object pids handled in a complete round so the buffer can be emptied
		// afterwards. A round is complete when the buffer holds every object, the reporting object
		// has its expected groups and alleVollstaendig confirms the rest. For example, with "a;b",
		// a of typ.zraMessQuerschnittLockerung and b of typ.zraMessQuerschnittStau, tabs are
		// filled on the third result, once a has 2 and b has 1.
		final List<String> delList = new ArrayList<String>();
		
		// update TabItems nach den Daten
		if(_mapRcvNeu.size() == size && _mapRcvNeu.get(so.getPid()).size() == size2 && alleVollstaendig()) {
		
			// Incremented once per complete round, whatever the number of tabs.
			_tabCnt++;
			
			// Daten an TabItems verteilen
			ResultData rd1 = null;
			ResultData rd2 = null;
			ResultData rd3 = null;
			ResultData rd4 = null;
			
			// Objekt
			for(final Entry<String, Map<String, ResultData>> me1 : _mapRcvNeu.entrySet()) {
				delList.add(me1.getKey());
				
				// The type is looked up from the pid key to decide which group goes into which
				// slot.
				typ = _connection.getDataModel().getObject(me1.getKey()).getType().getPid();
				
				final Map<String, ResultData> value = me1.getValue();
				// Reset per object so one object's results never reach the next tab.
				rd1 = null;
				rd2 = null;
				rd3 = null;
				rd4 = null;
				// atg
				for(final Entry<String, ResultData> me2 : value.entrySet()) {
					String pidAtg = me2.getKey();
					
					// Types other than these three leave all slots null, so no composite is
					// created or updated for them.
					if(typ.equals("typ.zraMessQuerschnittLockerung")){
						if(pidAtg.equals(_pidAtg1)) {
							rd1 = me2.getValue();
						}else if(pidAtg.equals(_pidAtg2)) {
							rd2 = me2.getValue();
						}
					}
					else if(typ.equals("typ.zraMessQuerschnittLockerungStau")){
						if(pidAtg.equals(_pidAtg1)) {
							rd1 = me2.getValue();
						}else if(pidAtg.equals(_pidAtg2)) {
							rd2 = me2.getValue();
						}else if(pidAtg.equals(_pidAtg3)) {
							rd3 = me2.getValue();
						}else if(pidAtg.equals(_pidAtg31)) {
							rd4 = me2.getValue();
						}
					}
					else if(typ.equals("typ.zraMessQuerschnittStau")){
						if(pidAtg.equals(_pidAtg3)) {
							rd3 = me2.getValue();
						}
					}					
				}
						

				// Ermittle passendes TabItem
				CTabItem item2 = null;	
				for(final CTabItem ti : _tabFolder.getItems()) {
					final String text = ti.getText();
					// Uses the same name text that erzeugeTabItems set on the tab.
					final String name = _connection.getDataModel().getObject(me1.getKey()).getName();
					if(text.equals(name)) {
						item2 = ti;
						break;
					}
				}
				if(item2!=null) {
					final Composite c2 = (Composite) item2.getControl();
					
					// ggf. neues Composite oder update
					final Control[] children2 = c2.getChildren();
					// An empty tab composite gets a new management composite whose type follows
					// the filled slots; later rounds update its existing first child in place.
					if(children2.length == 0) {
						// Neu					
						if(rd1 != null && rd2 != null && rd3 == null && rd4 == null) {
							// MQ Lockerung
							final ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung kbcp = new ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung(c2, SWT.NONE, ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG);
							kbcp.update(new ResultData[]{rd1, rd2});
							// Laying out both the new composite and its tab composite gives the
							// freshly added controls their sizes.
							kbcp.layout(true);							
							c2.layout(true);
						}else if(rd1 != null && rd2 != null && rd3 != null && rd4 != null) {
							// MQ Lockerung Stau
							final ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung kbcp = new ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung(c2, SWT.NONE, ZufahrtsregelungMqTyp.ZRA_MQ_LOCKERUNG_STAU);
							kbcp.update(new ResultData[]{rd1, rd2, rd3, rd4});
							kbcp.layout(true);
							c2.layout(true);
						}else if(rd1 == null && rd2 == null && rd3 != null && rd4 == null) {
							// MQ Stau
							final ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung kbcp = new ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung(c2, SWT.NONE, ZufahrtsregelungMqTyp.ZRA_MQ_STAU);
							kbcp.update(new ResultData[]{rd3});
							kbcp.layout(true);
							c2.layout(true);
						}
					}else {
						// Update
						if(rd1 != null && rd2 != null && rd3 == null && rd4 == null) {
							final ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung kbcp = (ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung) children2[0];
							kbcp.update(new ResultData[]{rd1, rd2});
						}else if(rd1 != null && rd2 != null && rd3 != null && rd4 != null) {
							final ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung kbcp = (ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung) children2[0];
							kbcp.update(new ResultData[]{rd1, rd2, rd3, rd4});
						}else if(rd1 == null && rd2 == null && rd3 != null && rd4 == null) {
							final ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung kbcp = (ZufahrtsregelungCompositeMqLockerungEreignisVerwaltung) children2[0];
							kbcp.update(new ResultData[]{rd3});
						}						
					
						// Checked only in the update branch. For example, with two tabs the first
						// round creates both composites with _tabCnt at 1, and the second round
						// updates them with _tabCnt at 2, equal to the item count, so later events
						// are dropped.
						if(_tabCnt==_tabFolder.getItemCount()) {
							_sperreFürNeueDaten = true;
							System.out.println("Sperre für neue Daten ist aktiv!");
						}
					}
				}
			}
			
			// Removal runs after the loop, not while iterating _mapRcvNeu; afterwards the next
			// round again waits for every object and group.
			for(String s : delList) {
				_mapRcvNeu.remove(s);	
			}			
		}
	}	

	
	/**
	 * Prueft, ob fuer alle Objekte die erwartete Anzahl an Attributgruppen empfangen wurde
	 */
	private boolean alleVollstaendig() {
		for(final Entry<String, Map<String, ResultData>> me : _mapRcvNeu.entrySet()) {
			// Expected counts match those in verarbeiteDavDaten; an unlisted type expects 0, so
			// any buffered result for such an object makes the check fail.
			final String typ = _connection.getDataModel().getObject(me.getKey()).getType().getPid();
			int anzahl = 0;
			if(typ.equals("typ.zraMessQuerschnittLockerung")) {
				anzahl = 2;
			}else if(typ.equals("typ.zraMessQuerschnittLockerungLZA")) {
				anzahl = 3;
			}else if(typ.equals("typ.zraMessQuerschnittLockerungStau")) {
				anzahl = 4;
			}else if(typ.equals("typ.zraMessQuerschnittStau")) {
				anzahl = 1;
			}
			if(me.getValue().size() != anzahl) {
				return false;
			}
		}
		// An empty buffer also yields true.
		return true;
	}

	/**
	 * This method is called when the view is
	 * terminated. In this method all SWT and presentation resources are disposed.
	 */
	@Override
	public void dispose() {
		// After the part is disposed, the view unregisters from update events so no further
		// results reach it, then hides itself from the active page if there is one.
		super.dispose();
		
		// Controller für die DaV-Daten abmelden
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
		
		final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if (page != null) {
			page.hideView(this);
		}
	}
}
