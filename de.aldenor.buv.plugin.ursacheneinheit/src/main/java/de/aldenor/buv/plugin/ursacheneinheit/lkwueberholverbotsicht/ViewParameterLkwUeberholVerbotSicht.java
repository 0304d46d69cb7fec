/*
 * Shows, in an Eclipse view, parameter data of system objects that it reads from the data
 * distributor under asp.parameterSoll, and writes the edited values back under
 * asp.parameterVorgabe through a UrlasserDialog. The secondary view id, which init takes from the
 * site or memento, decides which objects get a tab and which VersorgungsArt applies. It also
 * decides, by whether it contains ';', if the MQ and UFD assignment groups are handled besides the
 * algorithm group. The read results are cached in three maps keyed by object pid.
 * verarbeiteDavDaten feeds them into one CompositeParameterGesamt per tab, and the tab finds its
 * object through the pid stored under its own text. The ResultData builders later read the values
 * back from those composites.
 */
package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotsicht;

import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.DaVKommunikation;
import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.DefaultParameterHandler;
import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.IDefaultParameterVersorgung;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.plugin.ursacheneinheit.tools.UebersichtAngewaehlteUrsachenEinheiten;
import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.VersorgungsArt;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Serves both as the workbench view and as the IDefaultParameterVersorgung handed to
 * DefaultParameterHandler; the interface methods at the end answer from the selected tab and the
 * current mode.
 */
public class ViewParameterLkwUeberholVerbotSicht extends ViewPart 
implements IDefaultParameterVersorgung
{
	public final static String ID = //$NON-NLS-1$
			"de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeLkwÜberholverbotSicht"; //$NON-NLS-1$

	private static final boolean _isDebug = false;

	/**
	 * The MQ and UFD groups are read and written only when _auswahlMQ is set; the algorithm group
	 * is always handled.
	 */
	public final static String _pidAtgMQ = "atg.sswSbaUeMqZuordnung"; //$NON-NLS-1$

	public final static String _pidAtgUFD = "atg.sswSbaUeUfdsZuordnung"; //$NON-NLS-1$

	public final static String _pidAtgAlg = "atg.sswSbaUeLkwÜberholverbotSicht"; //$NON-NLS-1$
	
	private Debug _debug = Debug.getLogger();
	
	private Composite _parent;
	
	private CTabFolder _tabFolder = null;
	
	private Composite _composite = null;
	
	private Composite _compositeBottom;
	
	private Button _buttonOk;
	
	private Button _buttonUebernehemen;
	
	private Button _buttonAbbrechen;
	
	private Button _buttonHilfe;
	
	private Button _buttonAlle;
	
	/**
	 * Wichtig: Entweder füllt diese ViewPart eine IMemento oder einen _secondViewID String aus. 
	 */
	private IMemento _memento = null;
	
	private String _secondViewId;
	
	private ClientDavInterface _connection;
	
	/**
	 * Hold the last read or locally set data per object pid; verarbeiteDavDaten passes them to the
	 * tab composites, where a missing key yields null.
	 */
	private HashMap<String, ResultData> _resultDataAlg = new HashMap<String, ResultData>();
	
	private HashMap<String, ResultData> _resultDataMq = new HashMap<String, ResultData>();;
	
	private HashMap<String, ResultData> _resultDataUFD = new HashMap<String, ResultData>();;

	/**
	 * Alle auswählbaren Messquerschnitte
	 */
	private List<SystemObject> _listeMoeglicherMessQuerschnitte = null;
	
	/**
	 * Loaded once on the first verarbeiteDavDaten call; used for the name lists shown in the
	 * composites and to map chosen UFD names back to objects when writing.
	 */
	private List<SystemObject> _listeMoeglicherUFD = null;
	
	/**
	 * Gesetzt, wenn die Secondary-ID kein ';' enthält; dann werden auch die MQ- und UFD-Zuordnungen versorgt
	 */
	private boolean _auswahlMQ;

	/**
	 * Set once in createPartControl from the secondary id; one tab per unit, or one tab whose data
	 * is applied to all units.
	 */
	private VersorgungsArt _art;

	/**
	 * Only created in the one-tab-for-all mode and null otherwise, hence the null check before
	 * use.
	 */
	private UebersichtAngewaehlteUrsachenEinheiten _uebersicht;

	/**
	 * Die über die Secondary-ID ausgewählten Ursacheneinheiten
	 */
	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();

	/**
	 * Lets dispose run its body only once, because hiding the view at its end can lead the
	 * workbench to dispose the part again.
	 */
	private boolean _disposed = false;
	
	@Override
	public void createPartControl(Composite parent) {
		_parent = parent;
		
		// Needs init to have set a non-null _secondViewId; for example an id without ';' turns the
		// MQ and UFD parts on, one with ';' leaves them off.
		_auswahlMQ = !_secondViewId.contains(";");
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterLkwUeberholVerbotSicht");
		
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

		// Verbindung zum DaV holen
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		
		List<SystemObject> list= new ArrayList<SystemObject>();
	    // Fills _ursachenEinheiten and list from the id and returns the mode; the mode must be
	    // known before createCompositeTab, which builds the overview only in one mode.
	    _art = Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten, list);
	
		createCompositeTab();
		createCompositeBottom();
		
		restoreState();
		
		// In the one-tab-for-all mode the overview lists the names of all selected units.
		if(_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten){
			List<String> l = new ArrayList<String>();
			for (SystemObject so : _ursachenEinheiten) {
				l.add(so.getName());
			}
			if(_uebersicht != null)
				_uebersicht.setMoeglicheObjekte(l);
		}
		
		erzeugeTabItems(list);
		
		// Daten vom DaV lesen
		leseDatenVonDav(list);
		
		// Decides the final state of 'Alle setzen': it needs more than one unit and one tab per
		// unit, so two units in per-unit mode enable it, a single unit does not.
		_buttonAlle.setEnabled(_ursachenEinheiten.size() > 1 && _art == VersorgungsArt.EinReiterProUrsachenEinheit);
	}

	@Override
	public void setFocus() {
		if (_parent != null) {
			_parent.setFocus();
		}
	}

	/**
	 * For each object the groups are read and cached first, and only then is its tab built or
	 * refreshed from the caches.
	 */
	private void leseDatenVonDav(List<SystemObject> liste) {
		for (int i=0; i<liste.size(); i++) {
			String pidObj = liste.get(i).getPid();
			ResultData result = null;
			// Without _auswahlMQ the MQ and UFD caches stay empty, so the composite gets null for
			// those two groups.
			if (_auswahlMQ){
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, ViewParameterLkwUeberholVerbotSicht._pidAtgMQ, "asp.parameterSoll"); //$NON-NLS-1$
				_resultDataMq.put(pidObj, result);
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, ViewParameterLkwUeberholVerbotSicht._pidAtgUFD, "asp.parameterSoll"); //$NON-NLS-1$
				_resultDataUFD.put(pidObj, result);
			}
			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, ViewParameterLkwUeberholVerbotSicht._pidAtgAlg, "asp.parameterSoll"); //$NON-NLS-1$
			_resultDataAlg.put(pidObj, result);
			verarbeiteDavDaten(pidObj);
		}
	}
	
	private void createCompositeTab() {		
		
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true; 
		gridData3.verticalAlignment = GridData.FILL;
		
		// Created before the tab folder in the same one-column grid, so the overview sits above
		// the tabs.
		if(_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten){
			_uebersicht = new UebersichtAngewaehlteUrsachenEinheiten(_composite, "Ursacheneinheiten"); //$NON-NLS-1$
		}
		
		_tabFolder = new CTabFolder(_composite, SWT.NONE);			
		_tabFolder.setLayout(new GridLayout());					
		_tabFolder.setLayoutData(gridData3); 
		
		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Nicht benötigt
			} 

			@Override
			public void widgetSelected(SelectionEvent e) {
				/*
				 * Die Parameter-Tabellen der Fahrstreifen-Composites des gewählten Reiters aktualisieren
				 */

				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();
				// Relies on every tab control being the plain Composite created in
				// erzeugeTabItems, with the CompositeParameterGesamt as its first child.
				Composite cSel = (Composite)itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				// A tab whose data has not been processed yet has no child and is skipped.
				if (cSel.getChildren().length > 0){
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt)cSel.getChildren()[0];		
					CompositeParameterAlgorithmus[] composites = compParSel.getCompositeAlg();
					for (CompositeParameterAlgorithmus c : composites) {
						if (c != null && c.getTvParameter() != null)
							c.getTvParameter().refresh();
					}
				}

			}
		});		
	}
	
	/**
	 * Erzeugt die TabItems für alle übergebenen SystemObjecte 
	 * 
	 * @param list Liste der zu selektierenden impl. Objekte
	 */
	public void erzeugeTabItems(List<SystemObject> list) {

		for(SystemObject so: list){
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);	
			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			// The pid is stored under the tab's own text as key; every later lookup uses
			// getData(getText()), so the tab text must not change afterwards.
			tabItem.setData(tabName, so.getPid());
			
			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;
			
			// Starts empty; the CompositeParameterGesamt is added by verarbeiteDavDaten once data
			// for this pid arrives.
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);
			
			tabItem.setControl(c1);
		}	
		
		_tabFolder.setSelection(0);	
	}
	
	/**
	 * Inserts a single tab at index pos with the same layout and pid key as the list variant, and
	 * returns it so the caller can fill it.
	 */
	public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos) {

		CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);	
		String tabName = Tools.getName(so);
		tabItem.setText(tabName);
		tabItem.setData(tabName, so.getPid());
		
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		
		Composite c1 = new Composite(_tabFolder, SWT.NONE);
		c1.setLayout(new GridLayout());
		c1.setLayoutData(gridData2);
		
		tabItem.setControl(c1);
		
		return tabItem;
	}

	private void createCompositeBottom() {
		
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER; 
		
		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);
		
		// Built with the bottom composite and this view as its IDefaultParameterVersorgung, so it
		// can query the interface methods and call setData.
		new DefaultParameterHandler(_compositeBottom, this);
		
		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen"); //$NON-NLS-1$
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen"); //$NON-NLS-1$
		_buttonAlle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});
		// Only a first value; createPartControl sets the final enabled state after the tabs are
		// built.
		_buttonAlle.setEnabled(!_auswahlMQ);
		
		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok"); //$NON-NLS-1$
		_buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});
		
		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen"); //$NON-NLS-1$
		_buttonUebernehemen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});
		
		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);				
		_buttonAbbrechen.setText("Abbrechen"); //$NON-NLS-1$
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {			
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				dispose();
			}
		});	
		
		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);				
		_buttonHilfe.setText("Hilfe"); //$NON-NLS-1$
		_buttonHilfe.addMouseListener(new MouseAdapter() {			
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}
	
	protected void aktionHilfe() {
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterLkwUeberholVerbotSicht";//$NON-NLS-1$
		_debug.fine("ContextID: " + contextId); //$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Ok closes the view only when the Urlasser dialog reports success; otherwise a message is
	 * shown and the edits stay open.
	 */
	protected void aktionSchalten() {
		
		if(schaltenUndParametrieren()){
			dispose();			
		}else {
			// Fehlermeldung ausgeben
			MessageBox mb = new MessageBox (new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser"); //$NON-NLS-1$
			mb.setMessage("Objekt konnte nicht parametriert werden: "); //$NON-NLS-1$
			mb.open();
		}	
	}
	
	/**
	 * Same sending as Ok, but the view stays open after success.
	 */
	protected void aktionUebernehmen() {
			
		if(!schaltenUndParametrieren()){
			// Fehlermeldung ausgeben
			MessageBox mb = new MessageBox (new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser"); //$NON-NLS-1$
			mb.setMessage("Objekt konnte nicht parametriert werden: "); //$NON-NLS-1$
			mb.open();
		}	
	}
	
	/**
	 * Übernimmt Memento und Secondary-ID der View.
	 */
	@Override
	public void init(IViewSite site, IMemento memento)
			throws PartInitException {
		// Runs before createPartControl; the site's secondary id wins, and the memento is used
		// only when the site gives none.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		if (_secondViewId == null && memento != null) {
			_secondViewId = memento.getString("pidMemento"); //$NON-NLS-1$
		}
		super.init(site, memento);
	}

	private void restoreState() {
		if (_memento == null) {
			return;
		}
		// Runs after createPartControl has already evaluated the id, so the value read here only
		// affects later uses such as saveState.
		_secondViewId = _memento.getString("pidMemento");		 //$NON-NLS-1$
	}
	
	/**
	 * Speichern der Secondary-ID
	 */
	@Override
	public void saveState(IMemento memento) {
		// Storing the id lets a restored view rebuild the same tabs from the memento in init.
		memento.putString("pidMemento", _secondViewId); //$NON-NLS-1$	
		super.saveState(memento);
	}

	/**
	 * Erzeugt eine Liste von ResultDatas und übergibt sie an den Urlasser
	 * @return true, falls Erfolg
	 */
	private Boolean schaltenUndParametrieren() {
		// MQ and UFD results come first, then the algorithm results, all handed to one dialog in
		// this order.
		List<ResultData> list = new ArrayList<ResultData>();
		
		if (_auswahlMQ) {
			list.addAll(erzeugeResultDataMQ());
			list.addAll(erzeugeResultDataUFD());
		}
		
		if(_art == VersorgungsArt.EinReiterProUrsachenEinheit)
			list.addAll(erzeugeResultDataAlg());
		else
			list.addAll(erzeugeResultDataAlgAusEinemreiter());
		
		// Display.getCurrent() is non-null only on the UI thread, which is where the button
		// handlers call this.
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		return urlasserDialog.anzeigen(list).getEingabeOk();
	}
	
	private List<ResultData> erzeugeResultDataMQ(){
		
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		
		// One MQ result per tab; every tab must already hold its CompositeParameterGesamt, since
		// child 0 is read without a check.
		for(CTabItem ti: _tabFolder.getItems()){
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			Composite c = (Composite)ti.getControl();				
			CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];
			
			ResultData rData = Tools.erzeugeResultDataMQ(so, compPar.getZugeordneteMQ());
							
			list.add(rData);
		}
		
		return list;
	}
	
	private List<ResultData> erzeugeResultDataUFD() {

		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		// Written under the Vorgabe aspect, while reading used the Soll aspect.
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(ViewParameterLkwUeberholVerbotSicht._pidAtgUFD);
			
		for(CTabItem ti: _tabFolder.getItems()){
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			Data data1 = _connection.createData(atg);
			
			// Erzeugung der VektorAttribute
			Data.Array array1 = data1.getItem("UmfeldDatenSensor").asArray();

			Composite c = (Composite)ti.getControl();				
			CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];
			
			int anzahl = compPar.getZugeordneteUFD().getItems().length;
			// The array length equals the number of assigned names, e.g. two names shown give an
			// array of length two.
			array1.setLength(anzahl); 
			for(int i = 0; i < anzahl; i++){
				String nameUFD = compPar.getZugeordneteUFD().getItem(i);
				
				// Each name is matched against the loaded UFD objects by display name; a name with
				// no match leaves its array element unset.
				for(SystemObject soUFD: _listeMoeglicherUFD){
					if(Tools.getName(soUFD).equals(nameUFD)){
						array1.getReferenceValue(i).setSystemObject(soUFD);
						break;
					}
				}
			}
			
			// Each result is stamped with the current time at creation.
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data1);

			list.add(rd1);	
		}	
		
		return list;
	}
	
	
	private List<ResultData> erzeugeResultDataAlg(){
		
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(ViewParameterLkwUeberholVerbotSicht._pidAtgAlg);
			
		// One result per tab, addressed to the object whose pid that tab stores.
		for(CTabItem ti: _tabFolder.getItems()){
						
			Data data = erzeugeAttributGruppeAlg(ti);
		
			// ResultData erzeugen
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
					
			list.add(rd1);
		}
		
		return list;
	}
	
	private List<ResultData> erzeugeResultDataAlgAusEinemreiter(){
		
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(ViewParameterLkwUeberholVerbotSicht._pidAtgAlg);
		
		// Every tab's data is sent to each unit; with one tab and three units this yields three
		// results sharing one Data object.
		for(CTabItem ti: _tabFolder.getItems()){
						
			Data data = erzeugeAttributGruppeAlg(ti);
		
			// Dieselben Daten für alle Ursacheneinheiten
			for(SystemObject so: _ursachenEinheiten){
				ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
				list.add(rd1);
			}						
		}
		
		return list;
	}

	/**
	 * Erzeugt die Daten zur zugehörigen ResultData des algorithmus-spezifischen aspekts-zugehörigen attribute
	 * 
	 * @param itemSel TabItem
	 * @return Data
	 */
	private Data erzeugeAttributGruppeAlg(CTabItem itemSel) {
		// Builds a fresh data set and fills only the items that have spinners in the tab's
		// algorithm composites.
		DataModel dataModel = _connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup(ViewParameterLkwUeberholVerbotSicht._pidAtgAlg);
		
		Data data = _connection.createData(atg);
		
		Composite c = (Composite)itemSel.getControl();				
		CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];
		
		CompositeParameterAlgorithmus[] ca = compPar.getCompositeAlg();
	
		for(int i = 0; i < ca.length; i++){
			// Composite index i maps to the item "(i+1)Fahrstreifen", so index 0 fills
			// "1Fahrstreifen" and index 2 fills "3Fahrstreifen"; a null composite leaves its item
			// as created.
			Data data1 = data.getItem((i+1) + "Fahrstreifen");	 //$NON-NLS-1$
	
			CompositeParameterAlgorithmus cAlg = ca[i];
			
			if(cAlg != null){
				for(int j = 0; j < cAlg.getAnzahlSpinnerItems(); j++){
					String item = cAlg.getItemSpinnerName(j);
					Integer i1 = cAlg.getSpinner(j).getSelection();
					
					// Each spinner's selection is written as scaled value under the item name the
					// composite reports for that spinner.
					data1.getItem(item).asScaledValue().set(i1);
				}				
			}			
		}
		
		return data;
	}
			
	/**
	 * Dateninhalt vom DaV verarbeiten
	 * @param pidObj Pid des Objekts, dessen Reiter aktualisiert werden
	 */
	private void verarbeiteDavDaten(String pidObj) {
		// Both object lists are loaded on the first call only and reused by every later call.
		if (_listeMoeglicherMessQuerschnitte == null) _listeMoeglicherMessQuerschnitte = Tools.getMessQuerschnitte();
		if (_listeMoeglicherUFD == null) _listeMoeglicherUFD = Tools.getSystemObjekte("typ.ufdsSichtWeite"); //$NON-NLS-1$
		CTabItem[] items = _tabFolder.getItems();			
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		
		// Collects every tab whose stored pid equals pidObj; Objects.equals also copes with a tab
		// holding no pid.
		for(CTabItem ti: items){
			String pid = (String)ti.getData(ti.getText());
			if (Objects.equals(pid, pidObj)) {
				itemPidList.add(ti);
			}
		}
		
		if (itemPidList != null) {
			CTabItem item = null;
			for(CTabItem ti: itemPidList){
				item = ti;
				Composite c = (Composite)item.getControl();
				Control[] children = c.getChildren();					
				CompositeParameterGesamt compPar = null;
													
				// The first data for a tab creates its composite from the three caches; later
				// calls update the existing composite in place.
				if(children.length == 0){	
					compPar = new CompositeParameterGesamt(c, SWT.NONE, _resultDataMq.get(pidObj), _resultDataUFD.get(pidObj), _resultDataAlg.get(pidObj), Tools.bestimmeObjektNamen(_listeMoeglicherMessQuerschnitte), Tools.bestimmeObjektNamen(_listeMoeglicherUFD), _auswahlMQ);
					compPar.layout(true);
					c.layout(true);
				} else {											
					compPar = (CompositeParameterGesamt)children[0];
					compPar.update(_resultDataMq.get(pidObj), _resultDataUFD.get(pidObj), _resultDataAlg.get(pidObj));
					compPar.layout(true);
					c.layout(true);
				}		
			}
		}
	}

	@Override
	public void dispose() {
		if (_disposed) {
			return;
		}
		_disposed = true;
		// Tab contents are disposed before the part itself.
		disposeTabItems();
		
		super.dispose();
		// Without an active window or page the view is not hidden and only the part's dispose
		// runs.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		IWorkbenchPage page = window != null ? window.getActivePage() : null;
		if (page != null) {
			page.hideView(this);
		}
	}
	
	private void disposeTabItems() {
		try {
			// Any exception while disposing tab contents is caught and printed, so dispose still
			// goes on to the part and the page.
			for(CTabItem item: _tabFolder.getItems()){
				if (!item.isDisposed()) {
					Composite c = (Composite)item.getControl();
					if (!c.isDisposed()) {
						Control[] children = c.getChildren();			
						// Tabs that never received data have no content to dispose.
						if(children.length == 0) continue;
		
						CompositeParameterGesamt compPar = (CompositeParameterGesamt)children[0];
		
						if (!compPar.isDisposed()) {							
							compPar.dispose();
						}
					}
				}
			}
		} catch (Exception e) {
			System.err.println("=== abgefangen ==="); //$NON-NLS-1$
			e.printStackTrace();
		}
	}

	protected void aktionAlle() {
		// Copies the selected tab's algorithm values into the cache of every tab and refreshes
		// them; nothing is sent until Ok or Übernehmen.
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(ViewParameterLkwUeberholVerbotSicht._pidAtgAlg);
			
		// The selected tab is the source and is itself included in the loop below, so it is
		// refreshed with its own values.
		CTabItem itemSel = _tabFolder.getSelection();
		
		Data data = erzeugeAttributGruppeAlg(itemSel);
		
		for(CTabItem ti: _tabFolder.getItems()){

			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			// Every result shares the same Data object built from the selected tab.
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);

			list.add(rd1);
		}

		for (ResultData rData : list) {
			String pid = rData.getObject().getPid();			
			_resultDataAlg.put(pid, rData);			
			// verarbeiteDavDaten finds the existing composites and updates them from the new cache
			// entry.
			verarbeiteDavDaten(pid);
		}		
	}

	@Override
	public String getParameterAtgPid() {
		return ViewParameterLkwUeberholVerbotSicht._pidAtgAlg;
	}

	/**
	 * Per-unit mode returns the selected tab's object pid; the one-tab mode returns the type pid
	 * shared by all units, e.g. three units of one type give that type's pid, mixed types or no
	 * units give null.
	 */
	@Override
	public String getRootObjektPid() {
		String result = null;
		
		switch(getVersorgungsArt()){
		case EinReiterProUrsachenEinheit:
			CTabItem item = _tabFolder.getSelection();
			if(item != null)
				result = (String)item.getData(item.getText());
			break;
		case EinReiterFuerAlleUrsachenEinheiten:
			for (SystemObject so : _ursachenEinheiten) {
				if(result == null)
					result = so.getType().getPid();
				else{
					if(!result.equals(so.getType().getPid())){
						result = null;
						break;
					}
				}
			}
			break;
		}
		
		return result;
	}

	@Override
	public VersorgungsArt getVersorgungsArt() {		
		return _art;
	}

	@Override
	public void setData(Data data) {
		// Replaces only the data of the selected tab and keeps object, description and time of the
		// cached result, or from the data model when that tab has received none.
		CTabItem item = _tabFolder.getSelection();
		if(item != null){
			Composite c = (Composite)item.getControl();
			Control[] children = c.getChildren();
			if(children.length > 0){
				CompositeParameterGesamt compPar = (CompositeParameterGesamt)children[0];
				
				String pid = (String)item.getData(item.getText());
				ResultData result = _resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}
				result = new ResultData(result.getObject(), result.getDataDescription(), result.getDataTime(), data);
				_resultDataAlg.put(pid, result);			
				// Only the algorithm data of the selected tab is replaced; the MQ and UFD parts of
				// its composite stay as they were.
				compPar.updateDataAlg(result);
			}
		}		
	}

}
