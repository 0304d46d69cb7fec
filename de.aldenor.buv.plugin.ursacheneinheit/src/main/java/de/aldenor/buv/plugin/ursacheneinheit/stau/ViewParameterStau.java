package de.aldenor.buv.plugin.ursacheneinheit.stau;

import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.DefaultParameterMultiHandler;
import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.IDefaultParameterMultiVersorgung;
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
 * View zur Parametrierung der Stau-Ursacheneinheiten.
 */
public class ViewParameterStau extends ViewPart implements IDefaultParameterMultiVersorgung {
	

// Die ID dieses Views, damit eine weitere Instanz erzeugt werden kann
	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeStau";

	
// Debug
	private static final boolean _isDebug = false;
	private Debug _debug = Debug.getLogger();
	
	
// Definition für die Anzeige
	private Composite _parent;
	
	
// Die TabItems, in diesen verschiedenen Tabs gibt es gleiche Elemente, die
// aus dem gewählten Tab übernommen werden können
	private CTabFolder _tabFolder = null; // jede Ursacheneinheit wird ein Tab

	private Composite _composite = null;
	private Composite _compositeBottom;
	
	private Button _buttonOk;
	private Button _buttonUebernehemen;
	private Button _buttonAbbrechen;
	private Button _buttonHilfe;
	private Button _buttonAlle;
	
	
// Pids der Attributgruppen: Messquerschnittzuordnung, Belegung, Geschwindigkeit, Störfall, Staukriterium
	public static final String[] _pidAtgAlg = {"atg.sswSbaUeMqZuordnung", 
		"atg.sswSbaUeStauBeleg",
		"atg.sswSbaUeStauGeschw", 
		"atg.sswSbaUeStauStörfall", 
		"atg.sswSbaUeStaukriterium"};
	
	
// Die Objekte für die Stauparameter müssen mitgespeichert werden (Memento)
	private IMemento _memento = null;
	private String _secondViewId;
	
	
// Kommunikation DaV
	private ClientDavInterface _connection;
	
	// Lese von Dav
	// Hier werden beim Lesevorgang die aktuellen Einstellungen gespeichert,
	// pro Objekt-Pid ein Eintrag je Attributgruppe aus _pidAtgAlg
	private HashMap<String, ResultData[]> _resultDataAlg = new HashMap<String, ResultData[]>();
	
	private List<SystemObject> _listeMoeglicherObjekte = null;
	
	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();
	List<SystemObject> _ursachenEinheitenFuerReiter = new ArrayList<SystemObject>();
	
	// Wenn nur Algorithmen über die Oberfläche verändert werden sollen, da darf nicht auf
	// Messquerschnitte zugegriffen werden
	private boolean _auswahlMQ;
	
	private VersorgungsArt _art;

	private UebersichtAngewaehlteUrsachenEinheiten _uebersicht;
	
	
	/**
	 * Erzeugt die Oberfläche des Views.
	 *
	 * @param parent Das umhüllende Swt-Objekt
	 */
	public void createPartControl(Composite parent) {
		_parent = parent;

		_auswahlMQ = true;
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterStau");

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

		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		_art = VersorgungsArt.EinReiterProUrsachenEinheit;
		// hier werden die pid's aus der zweiten ID bestimmt (Objekt-Pid's der Ursacheneinheiten, 
		// die parametriert werden sollen, evtl. auch der Type)
		if (_secondViewId.contains(";")) {
			String[] split = _secondViewId.split(";");
			for (String s : split) {
				if (s.startsWith("Typ")) {
					System.out.println("---------> ViewParameterStau.createPartControl() " + s);
					if (s.equals("Typ1")) {
						_art = VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten;
					}
				} else {
					SystemObject so = _connection.getDataModel().getObject(s);
					_ursachenEinheiten.add(so);
					_ursachenEinheitenFuerReiter.add(so);
				}
			}
			// One shared tab edits the algorithms of all units. Cross-section assignment is
			// specific to each object, so it is turned off and only the first unit gets a tab.
			if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
				_auswahlMQ = false;
				_ursachenEinheitenFuerReiter.clear();
				// wenn nur ein Reiter angezeigt werden soll, so wird es mit dem ersten aus der _ursachenEinheitenListe angezeigt
				if (_ursachenEinheiten.size() > 0) {
					_ursachenEinheitenFuerReiter.add(_ursachenEinheiten.get(0));
				}
			}
		} else {
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			_ursachenEinheiten.add(so);
			_ursachenEinheitenFuerReiter.add(so);
		}
		
		System.out.println("ViewParameterStau.createPartControl() Art = " + _art);
		
		createCompositeTab();
		
		createCompositeBottom();
		
		// This runs after the id has been parsed, so a pid restored from the memento changes only
		// what saveState writes, not the tabs built here.
		restoreState();
		erzeugeTabItems(_ursachenEinheitenFuerReiter);
		
		// This must run after erzeugeTabItems, because verarbeiteDavDaten puts its composites into
		// the tabs found by pid.
		leseDatenVonDav(_ursachenEinheitenFuerReiter);
		
		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			List<String> l = new ArrayList<String>();
			for (SystemObject so : _ursachenEinheiten) {
				l.add(so.getName());
			}
			if (_uebersicht != null) {
				_uebersicht.setMoeglicheObjekte(l);
			}
		}
		
		// Copying one tab to the others only makes sense with several tabs. In single-tab mode
		// every unit already shares the same values.
		_buttonAlle.setEnabled(_ursachenEinheiten.size() > 1 && _art == VersorgungsArt.EinReiterProUrsachenEinheit);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setFocus() {
		if (_parent != null) {
			_parent.setFocus();
		}
	}
	
	
	private void leseDatenVonDav(List<SystemObject> liste) {
		for (int i = 0; i < liste.size(); i++) {
			
			// es werden nur für den jeweiligen Pid Daten aus dem Dav gelesen und in die Objekte eingetragen
			String pidObj = liste.get(i).getPid();
			
			ResultData result = null;
			
			int anfang = 0;
			// The loop always fills slots by their position in _pidAtgAlg. Without cross-section
			// selection, slot 0 stays null and reading starts at the first algorithm group.
			int ende = _pidAtgAlg.length;
			if (!_auswahlMQ) {
				anfang = 1;
			}
			for (int j = anfang; j < ende; j++) {
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg[j], "asp.parameterSoll");
		
				if (!_resultDataAlg.containsKey(pidObj)) {
					// There is one array per object pid, sized to all attribute groups, so index j
					// here matches the index used by erzeugeResultData and kopiereDaten.
					ResultData[] rd = new ResultData[_pidAtgAlg.length]; 
					_resultDataAlg.put(pidObj, rd);
				}
				_resultDataAlg.get(pidObj)[j] = result;
			}
			
			
			// The tab is built or refreshed only after all groups for this pid are stored, because
			// the composite takes the whole array at once.
			verarbeiteDavDaten(pidObj);
		}
	}
	

	
	private void createCompositeTab() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;


		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			_uebersicht = new UebersichtAngewaehlteUrsachenEinheiten(_composite, "Ursacheneinheiten");
		}
		
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		// On tab switch the tables of the newly shown tab are refreshed. Each tab's first child is
		// expected to be a CompositeParameterGesamt.
		_tabFolder.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();

				CTabItem itemSel = folder.getSelection();

				Composite cSel = (Composite)itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });

				if (cSel.getChildren().length > 0) {
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt)cSel.getChildren()[0];
					CompositeParameterStauBelegProFahrstreifen[] composites = compParSel.getCompositeAlg();
					if (composites != null) {
						for (CompositeParameterStauBelegProFahrstreifen c : composites) {
							if (c != null && c.getTvParameter() != null) {
								c.getTvParameter().refresh();
							}
						}
					}
				}
			}
		});
	
	}
	
	public void erzeugeTabItems(List<SystemObject> list) { 
		
		for (SystemObject so : list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			
			String tabName = Tools.getName(so);
			
			tabItem.setText(tabName);
			// The pid is stored under the tab's display name as key. Every lookup reads it back
			// with getData(getText()), so renaming a tab after this point loses its pid.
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
		
		// den ersten Tab auswählen
		_tabFolder.setSelection(0);
	}

	/**
	 * Inserts a single tab at pos, which must lie between 0 and the current item count. The
	 * argument ug is not read.
	 */
	public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos) { 
		
		CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);
			
		String tabName = Tools.getName(so);
			
		tabItem.setText(tabName);
		// Same keying as for the list variant: the pid lives under the tab text, and all readers
		// use getText() as the key.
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
	 * Erzeugt die Buttonleiste am unteren Rand.
	 */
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
		
		// Buttons des Default-Parameter-Handlers
		new DefaultParameterMultiHandler(_compositeBottom, this);
		
		// ...und dann die Buttons für:
		// Alle setzen
		// Ok
		// Übernehmen
		// Abbrechen
		// Hilfe
		
		
		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		_buttonAlle.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});
		_buttonAlle.setEnabled(false);
		
		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});
		
		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen");
		_buttonUebernehemen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				schliesseView();
			}
		});
		
		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}
	
	protected void aktionHilfe() {
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterStau";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}
	
	protected void aktionSchalten() {
		if (schaltenUndParametrieren() == false) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_ERROR | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		} else {
			schliesseView();
		}
	}
	
	protected void aktionUebernehmen() {
		if (!schaltenUndParametrieren()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_ERROR | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// The secondary id is known only here, and createPartControl depends on it being set.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}
	
	private void restoreState() {
		// Without a memento, for example when the view is opened fresh, the secondary id from init
		// is kept.
		if (_memento == null) return;
		_secondViewId = _memento.getString("pidMemento");
	}

	@Override
	public void saveState(IMemento memento) {
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}
	
	

// Behandlung der Daten mit der Basislibrary
	 
	/**
	 * Übergibt die Einstellungen aller Tabs an den Urlasser-Dialog und liest die Daten danach neu ein.
	 *
	 * @return das Ergebnis der Eingabe im Urlasser-Dialog
	 */
	private Boolean schaltenUndParametrieren() {
		List<ResultData> list = new ArrayList<ResultData>();

		// Write order: cross-section assignment (only when selectable), then groups 1 to 3, then
		// the evaluation group 4. All are collected into one list for the dialog.
		if (_auswahlMQ) {
			list.addAll(erzeugeResultDataMQ());
		}
		
		if (_art == VersorgungsArt.EinReiterProUrsachenEinheit) {
			list.addAll(erzeugeResultData(1));
		} else {
			list.addAll(erzeugeResultDataAusEinemReiter(1));
		}

		if (_art == VersorgungsArt.EinReiterProUrsachenEinheit) {
			list.addAll(erzeugeResultData(2));
		} else {
			list.addAll(erzeugeResultDataAusEinemReiter(2));
		}

		if (_art == VersorgungsArt.EinReiterProUrsachenEinheit) {
			list.addAll(erzeugeResultData(3));
		} else {
			list.addAll(erzeugeResultDataAusEinemReiter(3));
		}

		if (_art == VersorgungsArt.EinReiterProUrsachenEinheit) {
			list.addAll(erzeugeResultDataBewertung());
		} else {
			list.addAll(erzeugeResultDataBewertungAusEinemReiter());
		}

		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		// Only a true returned by the dialog counts as success.
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		
		// The view rereads all units, not just the tab objects, so the display shows what is
		// actually stored after the dialog, whether it was confirmed or not.
		leseDatenVonDav(_ursachenEinheiten);
		return schließenOk;
	}
	

	/**
	 * gibt die Bewertungswerte aller Tabs als Liste von ResultData zurück
	 *
	 * @return die ResultData, je Tab eines
	 */
	private List<ResultData> erzeugeResultDataBewertung() {
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[4]);

		// Each tab is expected to have a CompositeParameterGesamt as its first child, so tabs that
		// do not yet have one make getChildren()[0] fail.
		CTabItem[] items = _tabFolder.getItems();
		// Alle Tabs durchlaufen
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			
			SystemObject so = dataModel.getObject(pid);
			
			Data data = _connection.createData(atg);
			
			Composite c = (Composite) ti.getControl();
			
			CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];

			compPar.erzeugeAttributGruppeBewertung(data);
			
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);
			list.add(rd1);
		}
		return list;
	}

	/**
	 * gibt die Bewertungswerte der Tabs für alle Ursacheneinheiten als Liste von ResultData zurück
	 *
	 * @return die ResultData, je Ursacheneinheit eines
	 */
	private List<ResultData> erzeugeResultDataBewertungAusEinemReiter() {
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[4]);

		CTabItem[] items = _tabFolder.getItems();
		// Alle Tabs durchlaufen
		for (CTabItem ti : items) {
			Data data = _connection.createData(atg);
			
			Composite c = (Composite) ti.getControl();
			
			CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];

			compPar.erzeugeAttributGruppeBewertung(data);
			
			// The same Data instance is sent to every unit. With N units and one tab, N ResultData
			// share one data object.
			for (SystemObject so : _ursachenEinheiten) {
				ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);
				list.add(rd1);
			}
		}
		return list;
	}

	/**
	 * gibt die Messquerschnittzuordnungen aller Tabs als Liste von ResultData zurück
	 *
	 * @return die ResultData, je Tab eines
	 */
	private List<ResultData> erzeugeResultDataMQ() {
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		
		CTabItem[] items = _tabFolder.getItems();
		// Alle Tabs durchlaufen
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			
			SystemObject so = dataModel.getObject(pid);
			
			Composite c = (Composite) ti.getControl();
			
			CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];

			ResultData rData = Tools.erzeugeResultDataMQ(so, compPar.getCompositeMessQuerschnitte().getZugeordneteMQ());

			list.add(rData);
		}
		return list;
	}

	
	
	/**
	 * gibt die Werte aller Tabs zur Attributgruppe mit dem übergebenen Index als Liste von ResultData zurück
	 *
	 * @param index Index in _pidAtgAlg
	 * @return die ResultData, je Tab eines
	 */
	private List<ResultData> erzeugeResultData(int index) {
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[index]);

		CTabItem[] items = _tabFolder.getItems();
		// Alle Tabs durchlaufen
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			
			SystemObject so = dataModel.getObject(pid);
			 
			Data data = _connection.createData(atg);
			
			Composite c = (Composite) ti.getControl();
			
			CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];

			// Only indices 1 to 3 fill the data. For any other index, an unfilled Data of that
			// group is sent.
			if (index == 1) {
				CompositeParameterStauBelegung comp = compPar.getCompositeParameterStauBelegung(); 
				comp.getData(data);
			}
			if (index == 2) {
				CompositeParameterStauGeschwindigkeit comp = compPar.getCompositeParameterStauGeschwindigkeit();
				comp.getData(data);
			}
			if (index == 3) {
				CompositeParameterStauStoerfall comp = compPar.getCompositeParameterStauStoerfall(); 
				comp.getData(data);
			}
			
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);
			list.add(rd1);
		}
		return list;
	}


	/**
	 * gibt die Werte der Tabs zur Attributgruppe mit dem übergebenen Index für alle Ursacheneinheiten
	 * als Liste von ResultData zurück
	 *
	 * @param index Index in _pidAtgAlg
	 * @return die ResultData, je Ursacheneinheit eines
	 */
	private List<ResultData> erzeugeResultDataAusEinemReiter(int index) {
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[index]);

		CTabItem[] items = _tabFolder.getItems();
		// Alle Tabs durchlaufen
		for (CTabItem ti : items) {
			Data data = _connection.createData(atg);
			
			Composite c = (Composite) ti.getControl();
			
			CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];

			if (index == 1) {
				CompositeParameterStauBelegung comp = compPar.getCompositeParameterStauBelegung(); 
				comp.getData(data);
			}
			if (index == 2) {
				CompositeParameterStauGeschwindigkeit comp = compPar.getCompositeParameterStauGeschwindigkeit();
				comp.getData(data);
			}
			if (index == 3) {
				CompositeParameterStauStoerfall comp = compPar.getCompositeParameterStauStoerfall(); 
				comp.getData(data);
			}
			
			// One tab's values are sent out once for each unit in _ursachenEinheiten, all sharing
			// the same Data instance.
			for (SystemObject so : _ursachenEinheiten) {
				ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);
				list.add(rd1);
			}
		}
		return list;
	}

	
	
	
	/**
	 * Erzeugt oder aktualisiert die Anzeige der Tabs zum übergebenen Objekt.
	 *
	 * @param pidObj Pid des Objektes
	 */
	private void verarbeiteDavDaten(String pidObj) {
		// zuerst bestimme die Liste der Objekte, mit denen die Combos gefüllt werden sollen
		if (_listeMoeglicherObjekte == null) {
			_listeMoeglicherObjekte = Tools.getMessQuerschnitte();
		}
		
		CTabItem[] items = _tabFolder.getItems();
		
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		
		// Tabs zum Objekt suchen
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			// This compares references, not string contents. It matches only when the tab stores
			// the very same String instance that is passed in as pidObj.
			if (pid == pidObj) {
				itemPidList.add(ti);
			}
		}

		if (itemPidList != null) {
			CTabItem item = null;
			for (CTabItem ti : itemPidList) {
				item = ti;
				Composite c = (Composite) item.getControl();
				
				Control[] children = c.getChildren();
				CompositeParameterGesamt compPar = null;
				if (children.length == 0) {
					// neu das Control hinzufügen
						
					compPar = new CompositeParameterGesamt(c, SWT.NONE, _resultDataAlg.get(pidObj), Tools.bestimmeObjektNamen(_listeMoeglicherObjekte), _auswahlMQ);
					compPar.layout(true);
					c.layout(true);
				} else {
					// update
					compPar = (CompositeParameterGesamt)children[0];

					compPar.update(_resultDataAlg.get(pidObj));

					compPar.layout(true);
					c.layout(true);
				}
			}

		}
	}
	
	
	public void dispose() {
		disposeTabItems();
		super.dispose(); 
	}

	/**
	 * Hides the view on its own page, which then disposes it; the buttons close the view this way.
	 */
	private void schliesseView() {
		IWorkbenchPage page = getSite().getPage(); 
		if(page != null) {
			page.hideView(this);
		}
	}

	private void disposeTabItems() {
		// Exceptions are caught so that super.dispose still runs if a widget is already
		// partly disposed.
		try {
			CTabItem[] items = _tabFolder.getItems();
			// Alle Tabs durchlaufen
			for (CTabItem item : items) {
				if (item.isDisposed() == false) {
					Composite c = (Composite)item.getControl();
					// Sicherheitsabfragen
					if (c.isDisposed() == false) {
						Control[] children = c.getChildren();
						if (children.length != 0) {
							CompositeParameterGesamt compPar = (CompositeParameterGesamt)children[0];
							if (compPar.isDisposed() == false) {
								compPar.dispose();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			System.err.println("=== abgefangen ===");
			e.printStackTrace();
		}
	}

	protected void aktionAlle() {
		// das ausgewählte Composite
		CTabItem itemSel = _tabFolder.getSelection();

		Composite c = (Composite) itemSel.getControl();
		
		// The settings of the selected tab are written into the stored results of every tab and
		// then redisplayed. Nothing is sent to DaV until Ok or Übernehmen.
		CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];

		kopiereDaten(compPar, 1);
		kopiereDaten(compPar, 2);
		kopiereDaten(compPar, 3);
		kopiereDatenBewertung(compPar);
		
		CTabItem[] items = _tabFolder.getItems();
		// Alle Tabs durchlaufen
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());

			verarbeiteDavDaten(pid);
		}
	}

	private void kopiereDaten(CompositeParameterGesamt compPar, int index) {
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[index]);

		Data data = _connection.createData(atg);

		if (index == 1) {
			CompositeParameterStauBelegung comp = compPar.getCompositeParameterStauBelegung(); 
			comp.getData(data);
		}
		if (index == 2) {
			CompositeParameterStauGeschwindigkeit comp = compPar.getCompositeParameterStauGeschwindigkeit();
			comp.getData(data);
		}
		if (index == 3) {
			CompositeParameterStauStoerfall comp = compPar.getCompositeParameterStauStoerfall(); 
			comp.getData(data);
		}

		CTabItem[] items = _tabFolder.getItems();
		// Alle Tabs durchlaufen
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			
			SystemObject so = dataModel.getObject(pid);
			
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);
			list.add(rd1);
		}
		
		// Die gespeicherten Objekte sind nicht mehr aktuell
		// der Dialog hebt zwar die Einstellung auf, nicht aber die Speicherung
		// die Speicherhalterung muss direkt angepasst werden
		for (ResultData rData : list) {
			String pid = rData.getObject().getPid();
			// A tab whose pid was never read has no array here, which causes a
			// NullPointerException.
			_resultDataAlg.get(pid)[index] = rData;
		}
	}
	
	private void kopiereDatenBewertung(CompositeParameterGesamt compPar) {
		int index = 4;
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[index]);

		Data data = _connection.createData(atg);

		compPar.erzeugeAttributGruppeBewertung(data);

		CTabItem[] items = _tabFolder.getItems();
		// Alle Tabs durchlaufen
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			
			SystemObject so = dataModel.getObject(pid);
			
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);
			list.add(rd1);
		}
		
		// Die gespeicherten Objekte sind nicht mehr aktuell
		// der Dialog hebt zwar die Einstellung auf, nicht aber die Speicherung
		// die Speicherhalterung muss direkt angepasst werden
		for (ResultData rData : list) {
			String pid = rData.getObject().getPid();
			_resultDataAlg.get(pid)[index] = rData;
		}
	}

	@Override
	public String[] getParameterAtgPids() {
		// Slot 0 (the cross-section assignment) is left out, so the result holds groups 1 to 4:
		// with 5 pids, 4 entries.
		String[] result = new String[_pidAtgAlg.length - 1];
		
		for (int i = 1; i < _pidAtgAlg.length; i++) {
			result[i - 1] = _pidAtgAlg[i];
		}
		
		return result;
	}

	@Override
	public String getRootObjektPid() {
		String result = null;
		
		switch (getVersorgungsArt()) {
			
			case EinReiterProUrsachenEinheit:
				// Returns the pid of the selected tab, or null when no tab is selected.
				CTabItem item = _tabFolder.getSelection();
				if (item != null) {
					result = (String) item.getData(item.getText());
				}
				break;
			case EinReiterFuerAlleUrsachenEinheiten:
				// hier muss der Typ bestimmt werden
				
				for (SystemObject so : _ursachenEinheiten) {
					if (result == null) {
						result = so.getType().getPid();
					} else if (!result.equals(so.getType().getPid())) {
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
	public void setData(Data[] daten) {
		CTabItem item = _tabFolder.getSelection();
		
		if (item != null) {
			Composite c = (Composite) item.getControl();

			Control[] children = c.getChildren();
			if (children.length > 0) {
				CompositeParameterGesamt compPar = (CompositeParameterGesamt)children[0];
				
				String pid = (String) item.getData(item.getText());
				
				ResultData[] results = _resultDataAlg.get(pid);

				for (Data data : daten) {
					// daten entsprechen einer Attributgruppe
					// Interessant sind jetzt nur Daten-Objekte, die einen gleichen Aufbau haben wie die Daten aus dem Dav
					// hier ist es einfach der Name des Objektes, das analog aufgebaut ist
					String atgPid = data.getName();
					
					// finde das Objekt aus dem Dav, das zu diesem passt
					int index = -1;
					// Index counts every slot, including null ones, so it equals the array
					// position of the matching result. If nothing matches, the loop ends on the
					// last position without a match.
					for (ResultData result : results) {
						index++;
						// es kann sein, dass es Null ist: dann zählt die Attributgruppe dieser Stelle
						if ((result != null ? result.getDataDescription().getAttributeGroup().getPid() : _pidAtgAlg[index]).equals(atgPid)) {
							break;
						}
					}
					// Slot 0 is the cross-section assignment, so it is never replaced here, and -1
					// (an empty array) is skipped. A missing match still lands on the last slot,
					// because the loop leaves index there.
					if (index > 0) {
						if (results[index] == null) {
							DataModel dataModel = _connection.getDataModel();
							results[index] = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg[index]), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
						}
						// erzeuge ein ResultData
						ResultData result = new ResultData(results[index].getObject(), results[index].getDataDescription(), results[index].getDataTime(), data);
						// speichere das ResultData
						results[index] = result;
					}
				}

				// setze die Daten neu
				compPar.updateDataAlg(results);
			}
		}
	}

}
