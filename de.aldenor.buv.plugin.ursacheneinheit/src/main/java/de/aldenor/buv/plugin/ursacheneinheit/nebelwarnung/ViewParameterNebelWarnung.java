/*
 * Lets the user edit two parameter records per object, one from attribute group _pidAtgAlg and,
 * when _auswahlMQ is set, one from _pidAtgUFD, and passes the edited records to a UrlasserDialog.
 * Eclipse calls init first, which stores the secondary view id; createPartControl then turns that
 * id into a VersorgungsArt, the list of cause units and the list of objects that get tabs. For
 * each tab object it reads the records with aspect asp.parameterSoll into the two PID-keyed maps,
 * and verarbeiteDavDaten builds or refreshes a CompositeParameterGesamt in that tab. On Ok,
 * Übernehmen or Alle setzen the tab contents are read back into Data objects with aspect
 * asp.parameterVorgabe. Each tab stores its object PID under its own tab text, and every lookup
 * relies on that.
 */
package de.aldenor.buv.plugin.ursacheneinheit.nebelwarnung;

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
 * Implements IDefaultParameterVersorgung so that the DefaultParameterHandler built in
 * createCompositeBottom, which gets this view, can query getParameterAtgPid, getRootObjektPid and
 * getVersorgungsArt and push data in through setData.
 */
public class ViewParameterNebelWarnung
extends ViewPart implements IDefaultParameterVersorgung{

	/**
	 * Die ID der View.
	 */
	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeNebelwarnung";

	private static final boolean _isDebug = false;

	/** debug */
	private Debug _debug = Debug.getLogger();

	/**
	 * Attribute group of the record that assigns measuring stations and a day/night sensor; it is
	 * only read and written when _auswahlMQ is true.
	 */
	public static final String _pidAtgUFD = "atg.sswSbaUeUfdmsZuordnung";
	/**
	 * Attribute group of the algorithm record (Sichtstufe array and Verwendung text); it is read
	 * and written in every mode.
	 */
	public static final String _pidAtgAlg = "atg.sswSbaUeNebelwarnung";
	
	private Composite _parent;	// die Composite Hauptanzeige

	private CTabFolder _tabFolder = null;	// Folder mit Reitern pro Pid

	private Composite _composite = null;

	private Composite _compositeBottom;	// untere Anzeige mit Buttons
	private Button _buttonOk;	// Ok Button
	private Button _buttonUebernehemen;	// Ubernehmen Button
	private Button _buttonAbbrechen;	// Abbrechen Button
	private Button _buttonHilfe;	// Hilfe Button
	private Button _buttonAlle;

	/**
	 * Zur Speicherung des Zustands, wenn die View direkt angezeigt wird
	 */
	private IMemento _memento = null;
	/**
	 * Die Id der View, wenn die View direkt angezeigt wird
	 */
	private String _secondViewId;	

	/**
	 * Verbindung zum Datenverteilerverwalter
	 */
	private ClientDavInterface _connection;

	/**
	 * Eingegangene Parameterdaten der Algorithmus Parameter pro PID aus dem D-Aver
	 */
	private HashMap<String, ResultData> _resultDataAlg = new HashMap<String, ResultData>();
	/**
	 * Eingegangene Parameterdaten der UFDMS Parameter pro PID aus dem D-Aver
	 */
	private HashMap<String, ResultData> _resultDataUFD = new HashMap<String, ResultData>();

	/**
	 * Alle im Datenmodell verfuegbaren UFD Objekte
	 */
	private List<SystemObject> _listeMoeglicherUFD = null;
	
	/**
	 * Alle im Datenmodell verfuegbaren TNS Objekte
	 * 
	 */
	private List<SystemObject> _listeMoeglicherTNS = null;

	/**
	 * True when the secondary view id contains no ';'; it decides whether the UFD record is read,
	 * shown and written.
	 */
	private boolean _auswahlMQ;

/**
 * Result of Tools.auswerteSeconViewID; it decides between one tab per cause unit and one tab whose
 * values go to all cause units.
 */
private VersorgungsArt _art;
/**
 * Only created in EinReiterFuerAlleUrsachenEinheiten mode; it stays null in every other mode.
 */
private  UebersichtAngewaehlteUrsachenEinheiten _uebersicht;
	
	/**
	 * Filled by Tools.auswerteSeconViewID in createPartControl; in the shared-tab mode every
	 * algorithm record is addressed to these objects.
	 */
	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();
	
	public void createPartControl(Composite parent) {

		_parent = parent;

		// The view must be opened with a secondary id, because init copies it here and contains is
		// called on it. For example "a;b" gives false, while "a" gives true.
		_auswahlMQ = !_secondViewId.contains(";");

		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent,
				"de.aldenor.buv.plugin.ursacheneinheit.parameterNebelWarnung");

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 1;
		
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout1);
		_composite.setLayoutData(gridData);
		
		// The connection is taken before any data model access, because erzeugeResultData* and
		// setData all go through _connection.
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		
		List<SystemObject> list = new ArrayList<SystemObject>();
		// Fills _ursachenEinheiten and list as side effects; list holds the objects that each get
		// a tab below.
		_art = Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten,  list);
		
		// Must run after _art is known, because createCompositeTab creates _uebersicht only in the
		// shared mode; it also creates _tabFolder, which erzeugeTabItems needs.
		createCompositeTab();

		createCompositeBottom();

		restoreState();
		
		// _uebersicht is null outside this mode, so the names are only handed over here.
		if(_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			
			List<String> l = new ArrayList<String>();
			for (SystemObject so : _ursachenEinheiten) {
				l.add(so.getName());
			}
			if(_uebersicht != null) {
				_uebersicht.setMoeglicheObjekte(l);
			} 
			
		}
		//liste aus dem 2.ten Parameter der ID 
		erzeugeTabItems(list);
		
		// Runs after the tabs exist, because verarbeiteDavDaten finds the target tab by the PID
		// stored on it.
		leseDatenVonDav(list);
		
		//Alle setzen nur bei mehreren Ursacheneinheiten mit je einem Reiter
		_buttonAlle.setEnabled(_ursachenEinheiten.size() > 1 && _art == VersorgungsArt.EinReiterProUrsachenEinheit); 
	}

	/**
	 * Fordert vom DaV alle Daten an
	 */
	private void leseDatenVonDav(List<SystemObject> liste) {

		// Both reads use asp.parameterSoll, while every record built for writing uses
		// asp.parameterVorgabe.
		for(int i = 0; i < liste.size(); i++){
			String pidObj = liste.get(i).getPid();
			
			ResultData result = null;
			//Nur wenn das Messquerschnittpanel eingeblendet wird
			if(_auswahlMQ){
				// Without _auswahlMQ no UFD entry is put, so the later _resultDataUFD.get(pidObj)
				// yields null for that object.
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgUFD, "asp.parameterSoll");
				_resultDataUFD.put(pidObj, result);
			}
			
			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll");
			_resultDataAlg.put(pidObj, result);
				
			// Called once per object after its map entries are stored, so the tab for pidObj is
			// filled from both records.
			verarbeiteDavDaten(pidObj); 
		}

	}
	
	
	/**
	 * Erzeugt die Eigenschaften des Composite Tab
	 */
	private void createCompositeTab() {

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;
		if(_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			_uebersicht = new UebersichtAngewaehlteUrsachenEinheiten(_composite, "Ursacheneinheiten");
		}

		_tabFolder = new CTabFolder(_composite, SWT.None);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		
		_tabFolder.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {

			}
			public void widgetSelected(SelectionEvent e) {
				
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				
				// A tab that verarbeiteDavDaten has not yet filled has no children, so there is
				// nothing to refresh; otherwise the first child is taken to be the
				// CompositeParameterGesamt.
				if(cSel.getChildren().length > 0){
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt) cSel.getChildren()[0];
					
					//Parametertabellen des gewaehlten Reiters aktualisieren
					for (CompositeParameterAlgorithmus c : compParSel.getCompositeAlg()) {
						if (c != null && c.getTvParameter() != null) {
							c.getTvParameter().refresh();
						}
					}
				}
			}
		});
	
	}// / end createCompositeTab
	
	public void erzeugeTabItems(List<SystemObject> list) {
		for(SystemObject so : list){
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			// The tab text serves as the data key, so every later lookup uses
			// ti.getData(ti.getText()) and breaks if the text of a tab changes after creation.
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
		}
		// For an empty list there is no index 0; SWT's CTabFolder ignores an out-of-range index,
		// so nothing is selected.
		_tabFolder.setSelection(0); //immer auf das erste setzen
	}
	
	/**
	 * Erzeugt an einer bestimmten Stelle ein Reiter
	 * @param so Objekt des Reiters
	 * @param ug wird nicht verwendet
	 * @param pos Position des Reiters
	 * @return der erzeugte Reiter
	 */
	public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos) {
		// pos is the insert index in the folder, so 0 places the new tab first; the items after it
		// move up one place.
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


	/**
	 * Erzeugt die Eigenschaften des unteren Composite
	 */
	private void createCompositeBottom() {

		RowLayout rowLayout = new RowLayout();
		// With pack false the RowLayout gives all buttons the same size, taken from the largest
		// one.
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;
		
		// fuege eine neue Anzeige hinzu
		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);
		
		// render the buttons controls
		new DefaultParameterHandler(_compositeBottom,this);
	
		
		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgew\u00e4hlten gleichartigen AQs setzen");
		// All buttons react to mouseDown, so they fire on the mouse press and not on keyboard
		// activation.
		_buttonAlle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});
		// Provisional state; createPartControl overwrites it once the tabs are known, enabling it
		// only for more than one cause unit in per-unit mode.
		_buttonAlle.setEnabled(!_auswahlMQ);
		
		// 1. OK
		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});
		
		// 2. UEBERNEHMEN PARAMETRIERT, OHNE DIE VIEW ZU SCHLIESSEN
		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("\u00dcbernehmen");
		_buttonUebernehemen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});
		
		// 3. ABBRECHEN SCHLIESST DIE VIEW
		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				schliesseView();
			}
		});

		// 4. HELP DIALOG
		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});

	}// / end createCompositeBottom

	/**
	 * Den Inhalt der HilfeDatei auf den gerenderten HilfeDialog setzen
	 */
	protected void aktionHilfe() {

		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterNebelWarnung";
		
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}// End aktionHilfe

	/**
	 * Parameter schalten und schließen
	 */
	protected void aktionSchalten() {

		// The view is closed only when the dialog reports a confirmed input; otherwise it stays
		// open and shows the message.
		if(schaltenUndParametrieren()){			
			schliesseView();	// Ansicht schließen
		} else{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Das Ubernehmen aktion
	 * 
	 */
	protected void aktionUebernehmen() {
		// Same flow as aktionSchalten, but the view stays open after a confirmed input.
		if(!schaltenUndParametrieren()){
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	} 

	@Override
	public void init(IViewSite site, IMemento memento)
	throws PartInitException {
		// Both values must be stored before createPartControl, which reads _secondViewId right
		// away.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Restauriert den Zustand der View.
	 */
	private void restoreState() {
		if (_memento == null) {
			return;
		}
		// Replaces the field used by saveState; the tabs and _art have already been derived at
		// this point.
		_secondViewId = _memento.getString("pidMemento");
	}

	/**
	 * Speichert den Zustand der View.
	 */
	@Override
	public void saveState(IMemento memento) {

		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Den User zur Bestaetigung und Auswahl seiner Parametrierung schalten. Am
	 * ende dieser Prozedur hat das Objekt Parameter in den DaV gesendet
	 */
	private Boolean schaltenUndParametrieren() {
		
		
		// UFD records come first in the list, then the algorithm records; the return value is
		// exactly what the dialog reports through getEingabeOk.
		List<ResultData> list = new ArrayList<ResultData>();
		
		//UFD
		if(_auswahlMQ)
		{
			list.addAll(erzeugeResultDataUFD());
		}
		
		//ALG
		if(_art == VersorgungsArt.EinReiterProUrsachenEinheit) {
			list.addAll(erzeugeResultDataAlg());
		} 
		else {//Urlasser Parameter werden für jede Ursacheneinheit generiert.
			
			// In shared mode the records are addressed to _ursachenEinheiten rather than to the
			// tab objects.
			list.addAll(erzeugeResultDataAlgAusEinemreiter());
		}
		
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		
		return schließenOk;
	}


	private List<ResultData> erzeugeResultDataUFD() {
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgUFD);
		
		//Daten pro Reiter erzeugen
		for(CTabItem ti : _tabFolder.getItems()){
			// Every tab must already hold a CompositeParameterGesamt, which verarbeiteDavDaten
			// created during leseDatenVonDav.
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			Data data = _connection.createData(atg);
			Data.Array umfeldArray = data.getItem("UmfeldDatenMessStelle").asArray();
			
			Composite c = (Composite) ti.getControl();
			CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
			
			int anzahl = compPar.getZugeordneteUFD().getItems().length;
			
			// The array length equals the number of entries in the assigned UFD list, so an empty
			// list writes an empty array.
			umfeldArray.setLength(anzahl);
			
			for(int i = 0; i < anzahl; i++){
				String nameUFD = compPar.getZugeordneteUFD().getItem(i);
				
				// Entries are matched by display name; if, for example, the list shows "A" and "B"
				// and no known object is named "B", element 1 keeps its default reference.
				for(SystemObject soUFD : _listeMoeglicherUFD){
					if(Tools.getName(soUFD).equals(nameUFD)){
						umfeldArray.getReferenceValue(i).setSystemObject(soUFD);
						break;
					}
				}
			}
			
			String sensorName = compPar.getZugeordneterTNS();
			
			// Tools._undefiniert marks "no sensor" and is written as a null reference; a name with
			// no matching object leaves the reference as createData set it.
			if(!sensorName.equals(Tools._undefiniert)){
				for(SystemObject soTNS : _listeMoeglicherTNS){
					if(Tools.getName(soTNS).equals(sensorName)){
						data.getReferenceValue("UmfeldDatenSensorTagNacht").setSystemObject(soTNS);
						break;
					}
				}	
			}
			else{
				data.getReferenceValue("UmfeldDatenSensorTagNacht").setSystemObject(null);
			}
			
			// Each record is stamped with the current time at the moment it is built.
			ResultData rd = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd);			
		}
		
		return list;
		
		
	}
	
	private List<ResultData> erzeugeResultDataAlg() {
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		
		//Daten pro Reiter erzeugen
		for(CTabItem ti : _tabFolder.getItems()){
			Data data = erzeugeAttributGruppeAlg(ti);
			
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			
			ResultData rd = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd);			
		}
		return list;
	}
	
	/**
	 * Builds one Data per tab and adds one record per cause unit that shares that same Data
	 * instance. For example, 1 tab and 3 units give 3 records, and 2 tabs with 3 units give 6.
	 */
	private List<ResultData> erzeugeResultDataAlgAusEinemreiter() {
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		
		//Daten eines Reiters fuer alle Ursacheneinheiten erzeugen
		for(CTabItem ti : _tabFolder.getItems()){
			Data data = erzeugeAttributGruppeAlg(ti);
			
			for(SystemObject so : _ursachenEinheiten) {
				ResultData rd = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
				list.add(rd);		
			}
			
		}
		return list;
	}
	
	/**
	 * Erzeugt aus den Oberflaechenelementen ein Data Objekt
	 */
	private Data erzeugeAttributGruppeAlg(CTabItem itemSel) {
		DataModel dataModel = _connection.getDataModel();
		
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		Data data = _connection.createData(atg);
		
		Composite c = (Composite) itemSel.getControl();
		
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
		CompositeParameterAlgorithmus[] ca = compPar.getCompositeAlg();
		for (int i = 0; i < ca.length; i++) {
			CompositeParameterAlgorithmus cAlg = ca[i];
			
			if (cAlg != null) {
				List<Integer> stufen = new ArrayList<Integer>();
				// The combos from index 0 to anzahlS-1 hold the visibility levels, and the combo
				// at index anzahlS holds the usage text.
				int anzahlS = cAlg.getAnzahlFelderFuerSichtStufen();
				for (int j = 0; j < anzahlS; j++) {
					Combo cb = cAlg.getComboBox(j);
					int selected = cb.getSelectionIndex();
					// Index 0 counts as "not selected" and so does -1; the other indices move down
					// by one. For example, selections 0, 2 and 3 give levels [1, 2].
					if(selected > 0){
						stufen.add(selected-1);
					}
				}
				// Setzen der selektierten Sichtstufen
				Data.Array sichtstufen = data.getArray("Sichtstufe");
				// The array length is the number of chosen combos, so unselected slots leave no
				// gaps.
				sichtstufen.setLength(stufen.size());
				for(int j = 0; j < stufen.size(); j++){
					sichtstufen.getUnscaledValue(j).set(stufen.get(j));
				}
				
				// Selektiere die ausgewählte Verwendung (Standard, beides...)
				int j = anzahlS;
				Combo cb = cAlg.getComboBox(j);
				String selected = cb.getText();
				// If the array holds several non-null panels, each writes the same attributes, so
				// the values of the last one end up in data.
				data.getTextValue("Verwendung").setText(selected);
			}
		}
		return data;
	}

	
	/**
	 * Verarbeitet die Empfangenen Parameter aus dem DaV
	 * 
	 * @param pidObj
	 *            Pid des Objekts, dessen Daten angezeigt werden sollen.
	 */
	private void verarbeiteDavDaten(String pidObj) {		

		// Both object lists are loaded on the first call and then reused for every tab and for
		// later refreshes.
		if(_listeMoeglicherUFD == null) {
			_listeMoeglicherUFD = Tools.getSystemObjekte("typ.sswSbaUmfeldDatenMessStelle");
		}
		if(_listeMoeglicherTNS == null) {
			_listeMoeglicherTNS = Tools.getSystemObjekte("typ.umfeldDatenSensor");
		}
		
		CTabItem[] items = _tabFolder.getItems();
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		
		for(CTabItem ti : items){
			String pid = (String) ti.getData(ti.getText());
			if(pid == pidObj){
				itemPidList.add(ti);				
			}
		}
		
		if(itemPidList != null ){
			CTabItem item = null;
			CompositeParameterGesamt compPar = null;
			for(CTabItem ti : itemPidList){
				item = ti;
				Composite c = (Composite) item.getControl();
				Control children[] = c.getChildren();
				
				// The first call for a tab creates the panel from the stored records; later calls,
				// such as those from aktionAlle, update the existing panel.
				if(children.length == 0){
					compPar =  new CompositeParameterGesamt(c, SWT.NONE,
													_resultDataUFD.get(pidObj), _resultDataAlg.get(pidObj),
													Tools.bestimmeObjektNamen(_listeMoeglicherUFD),
													Tools.bestimmeObjektNamen(_listeMoeglicherTNS, true), 
													_auswahlMQ);
					
					// A new layout pass is needed so that the newly created or updated controls
					// get their sizes inside the tab.
					compPar.layout(true);
					c.layout(true);
				} else {
					compPar = (CompositeParameterGesamt) children[0];
					compPar.update(_resultDataUFD.get(pidObj), _resultDataAlg.get(pidObj));
					
					compPar.layout(true);
					c.layout(true);
				}
			}
		}
	}

	@Override
	public void setFocus() {
		if(_parent != null) {
			_parent.setFocus();
		}
		
	}
	
	
	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * Schließt die View über ihre eigene Seite; die Seite ruft danach dispose auf.
	 */
	private void schliesseView() {
		// page.hideView closes the part, and the page then calls dispose.
		IWorkbenchPage page = getSite().getPage();
		if (page != null) {
			page.hideView(this);
		}
	}
	
	/**
	 * Setzt die Einstellung auf alle AQ ein
	 */
	protected void aktionAlle() {
		// Copies the selected tab's algorithm values into every tab's local state; nothing is
		// passed to the dialog here, which only happens on Ok or Übernehmen.
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		CTabItem itemSel = _tabFolder.getSelection();
		
		//Nimm die Daten zum ausgewählten Reiter und schreibe die Daten in alle Objekte
		Data data = erzeugeAttributGruppeAlg(itemSel);
		
		// Every record gets the same Data instance, addressed to the object of its own tab.
		for(CTabItem ti : _tabFolder.getItems()){
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			
			ResultData rd = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd);			
		}

		// Setze die neuen Werte im UI
		for(ResultData rData : list) {
			String pid = rData.getObject().getPid();
			_resultDataAlg.put(pid, rData);
			// Each put replaces the map entry that verarbeiteDavDaten then reads, so every tab's
			// panel shows the copied values.
			verarbeiteDavDaten(pid);
		}
	}

	@Override
	public String getParameterAtgPid() {
		return _pidAtgAlg;
	}

	@Override
	public String getRootObjektPid() {
		String result = null;
		
		// In per-unit mode the PID of the selected tab is returned; in shared mode it is the
		// common type PID, for example types X and X give X while X and Y give null; any other
		// case, or no units at all, gives null.
		switch (getVersorgungsArt()) {
		case EinReiterProUrsachenEinheit:
		{
			CTabItem item = _tabFolder.getSelection();
			if(item != null) {
				result = (String) item.getData(item.getText());
			}
			break;
		}
		case EinReiterFuerAlleUrsachenEinheiten:
			for(SystemObject so : _ursachenEinheiten) {
				if(result == null) {
					result = so.getType().getPid();
				} else if(!result.equals(so.getType().getPid())) {
					result = null;
					break;
				}
				
			}
			break;
		default:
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
		
		
		// Only the selected tab is changed, and only once it has a panel; a tab that has no
		// children yet is skipped.
		CTabItem item = _tabFolder.getSelection();
		
		if(item != null) {
			Composite c = (Composite) item.getControl();
			Control children[] = c.getChildren();
			if(children.length > 0){
				CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
				String pid = (String) item.getData(item.getText());
				// Object, description and time of the previously read record are kept, and only
				// the data is replaced. Without a result for the selected tab's PID in the map they
				// are taken from the data model.
				ResultData result = _resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}
				// Whichever source supplied the record, its data is replaced by the new data while
				// its object, description and time are kept.
				result = new ResultData(result.getObject(), 
						 				result.getDataDescription(), 
						 				result.getDataTime(), 
						 				data);
				
				_resultDataAlg.put(pid, result);
				
				// The map and the panel are updated together, so a later aktionAlle or
				// verarbeiteDavDaten sees the same values as the UI.
				compPar.updateDataAlg(result);
			}	
		}
	}
}
