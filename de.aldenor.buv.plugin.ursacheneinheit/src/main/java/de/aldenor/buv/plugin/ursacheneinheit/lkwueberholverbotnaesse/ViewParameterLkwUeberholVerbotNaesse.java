/*
 * Shows an Eclipse view that edits parameter data held on the data distributor, with one tab per
 * object named in the view's secondary id. init stores that id, and createPartControl parses it
 * into the objects to edit and a supply mode, then builds the tabs and the button row. It reads
 * each object's asp.parameterSoll records into three pid-keyed caches and builds or updates a
 * CompositeParameterGesamt editor in that object's tab. Ok and Übernehmen turn the editors' inputs
 * into asp.parameterVorgabe records and hand them to a UrlasserDialog. "Alle setzen" and setData
 * change only the algorithm cache and the editors, and nothing is sent until Ok or Übernehmen.
 */
package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotnaesse;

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
 * Implements IDefaultParameterVersorgung so the DefaultParameterHandler in the button row can
 * query the parameter attribute group, root object and supply mode, and can push a Data record
 * into the selected tab through setData.
 */
public class ViewParameterLkwUeberholVerbotNaesse extends ViewPart implements IDefaultParameterVersorgung
{
	/**
	 * The secondary id opened with this view id carries the objects to edit and decides the supply
	 * mode.
	 */
	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeLkwÜberholverbotNässe"; //$NON-NLS-1$
	
	//	 Debug
	private static final boolean	_isDebug			= false;
	//	 Debug

	/**
	 * Pids der Attributgruppen
	 */
	public final static String 		_pidAtgMQ			= "atg.sswSbaUeMqZuordnung";
	/**
	 * This group and the MQ group are read and written only when _auswahlMQ is set.
	 */
	public final static String 		_pidAtgUFD			= "atg.sswSbaUeUfdmsZuordnung";
	/**
	 * The algorithm group is read and written for every object whatever _auswahlMQ is, and
	 * getParameterAtgPid reports it.
	 */
	public final static String 		_pidAtgAlg			= "atg.sswSbaUeLkwÜberholverbotNässe";

	private Debug					_debug				= Debug.getLogger();
	
	/**
	 * Layoutcomposite
	 */
	private Composite				_parent;
	/**
	 * Reiter
	 */
	private CTabFolder 				_tabFolder			= null;
	/**
	 * Composite
	 */
	private Composite 				_composite			= null;
	/**
	 * Ebene mir Infos und Schaltflächen 
	 */
	private Composite				_compositeBottom;
	/**
	 * Button
	 */
	private Button					_buttonOk;
	private Button					_buttonUebernehemen;
	private Button					_buttonAbbrechen;
	private Button					_buttonHilfe;
	private Button					_buttonAlle;

	/**
	 * Memento mit dem assoziierten Objekt.
	 */
	private IMemento				_memento			= null;

	/**
	 * sekundäre View-ID mit den assoziierten Objekten
	 */
	private String					_secondViewId;

	/**
	 * Verbindung zum Datenverteiler
	 */
	private ClientDavInterface		_connection;
		
	/**
	 * aktuelle Daten aus der Konfiguration.
	 */
	private HashMap<String, ResultData>	_resultDataAlg	= new HashMap<String, ResultData>();
	/**
	 * Each cache maps an object pid to its last record, as read from asp.parameterSoll or as
	 * replaced by aktionAlle or setData. verarbeiteDavDaten passes the entries for one pid to that
	 * tab's editor.
	 */
	private HashMap<String, ResultData>	_resultDataMq	= new HashMap<String, ResultData>();
	private HashMap<String, ResultData>	_resultDataUFD	= new HashMap<String, ResultData>();

	/**
	 * These lists are loaded on the first verarbeiteDavDaten call and then reused. They supply the
	 * names offered in the editors and the name-to-object lookup in erzeugeResultDataUFD.
	 */
	private List<SystemObject>			_listeMoeglicherMessQuerschnitte	= null;
	private List<SystemObject>			_listeMoeglicherUFD					= null;
	private List<SystemObject>			_listeMoeglicherTNS					= null;


	/**
	 * zeigt, ob MQ angewählt wurden (dann sind Eingaben hier möglich)
	 */
	private boolean						_auswahlMQ;

	/**
	 * Parsed from the secondary id in createPartControl. It decides whether algorithm data is
	 * written per tab or copied to every entry of _ursachenEinheiten.
	 */
	private VersorgungsArt				_art;
	/**
	 * Created only in the mode with one tab for all units; otherwise it stays null, hence the null
	 * check in createPartControl.
	 */
	private UebersichtAngewaehlteUrsachenEinheiten		_uebersicht;

	// 'handgeschaltete' Liste
	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();




	/**
	 * Builds the view in a fixed order. _secondViewId must already be set by init, since contains
	 * is called on it first; an id without ";" counts as a measurement-site selection and enables
	 * the MQ and UFD parts. The tab folder must exist before tabs are added, and tabs before data
	 * is read, because verarbeiteDavDaten places each editor into its object's tab.
	 */
	public void createPartControl(Composite parent) {
		_parent = parent;
		_auswahlMQ = !_secondViewId.contains(";");

		// Set help context if available
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterLkwUeberholVerbotNaesse"); 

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

		List<SystemObject>	liste 	= new ArrayList<SystemObject>();
		// Fills _ursachenEinheiten and the local list, whose objects get one tab each, from the
		// secondary id and returns the supply mode.
		_art 						= Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten, liste);	

		//Composite Reiter
		createCompositeTab();

		//Composite Schalter
		createCompositeBottom(); 

		// _secondViewId was already parsed above, so a restored value here only affects what
		// saveState writes later.
		restoreState();
		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			List<String> l = new ArrayList<String>();
			for (SystemObject so : _ursachenEinheiten)
				l.add(so.getName());
			if (_uebersicht != null) _uebersicht.setMoeglicheObjekte(l);
		}

		erzeugeTabItems(liste);
		leseDatenVonDav(liste);

		// Replaces the provisional state set in createCompositeBottom. For example, three units in
		// the per-unit mode enable the button, while one unit, or the all-units mode, disables it.
		_buttonAlle.setEnabled(_ursachenEinheiten.size() > 1 && _art == VersorgungsArt.EinReiterProUrsachenEinheit);
	}

	public void setFocus() {
		if (_parent != null)
			_parent.setFocus();
	}

	/**
	 * For each object in liste, reads the current asp.parameterSoll records directly, caches them
	 * under the pid and at once builds or refreshes that tab. Without _auswahlMQ the MQ and UFD
	 * caches get no entry, so their get calls yield null for the editor.
	 */
	private void leseDatenVonDav(List<SystemObject>	liste) {
		for (int i = 0; i < liste.size(); i++) {
			String pidObj 	= liste.get(i).getPid();
			ResultData result  = null;

			if (_auswahlMQ) {
				// Messquerschnitte
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgMQ, "asp.parameterSoll");
				_resultDataMq.put(pidObj, result);
				
				// Umfeld Daten Messstelle
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgUFD, "asp.parameterSoll");
				_resultDataUFD.put(pidObj, result);
			}
			
			// Algorithmus Parameter
			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll");
			_resultDataAlg.put(pidObj, result);
			
			// Must follow the puts above, because verarbeiteDavDaten takes the editor input from
			// the caches.
			verarbeiteDavDaten(pidObj);
		}
	}

	/**
	 * In the all-units mode the unit overview is created before the tab folder, so it sits above
	 * the tabs in the one-column grid.
	 */
	private void createCompositeTab() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;
		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten)
			_uebersicht = new UebersichtAngewaehlteUrsachenEinheiten(_composite, "Ursacheneinheiten");
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);

		_tabFolder.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {				
			}

			// On a tab switch, queues a relayout of the newly shown tab and refreshes the table
			// viewer of every algorithm composite in it. A tab whose editor has not been built yet
			// has no children and is skipped.
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				if (cSel.getChildren().length > 0) {
					// The editor is taken as the first child of the tab composite, as
					// verarbeiteDavDaten places it.
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt) cSel.getChildren()[0];
					CompositeParameterAlgorithmus[] composites = compParSel.getCompositeAlg();
					for (CompositeParameterAlgorithmus c : composites) {
						if (c != null && c.getTvParameter() != null)
							c.getTvParameter().refresh();
					}
				}
			}}
		); 
	}

	/**
	 * erzeugt TabItems für jedes Systemobjekt
	 * @param liste
	 */
	public void erzeugeTabItems(List<SystemObject>	liste) {
		// Each tab stores its object's pid under its own display text as the key, so later code
		// gets the pid with getData(getText()). Changing a tab's text afterwards would break that
		// lookup. The content composite stays empty until verarbeiteDavDaten adds the editor.
		for (SystemObject so : liste) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);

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
		}
		_tabFolder.setSelection(0);
	}

	/**
	 * Inserts a single tab at position pos, moving later tabs one place right, and returns it. The
	 * pid key and content setup are the same as in the list variant.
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

	/**
	 * Right-aligned button row below the tabs. The DefaultParameterHandler is created first, so
	 * its controls come before "Alle setzen".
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

		// Button "Alle"
		new DefaultParameterHandler(_compositeBottom, this);
		
		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen"); //$NON-NLS-1$		
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		// These buttons act on mouseDown rather than on a selection event, so each action runs as
		// soon as the button is pressed.
		_buttonAlle.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});
		// Provisional value; createPartControl sets the final state once the units are known.
		_buttonAlle.setEnabled(!_auswahlMQ);

		// Button "Ok"
		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok"); //$NON-NLS-1$
		_buttonOk.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		// Button "Übernehmen"
		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen");
		_buttonUebernehemen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		// Button "Abbrechen"
		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				schliesseView();
			}
		});
		
		// Button "Hilfe"
		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/*
	 *  Hilfe Button
	 */
	protected void aktionHilfe() {
		// nutze Context ID
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterLkwUeberholVerbotNaesse";	//$NON-NLS-N$//$NON-NLS-1$
		_debug.fine("ContextID: " + contextId);														//$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Wird aufgerufen, wenn auf "Ok" gedrückt wird, speichert aktuelle Einstellungen.
	 * Es werden alle vorhandenen Reiter gespeichert.
	 */
	protected void aktionSchalten() {
		if(schaltenUndParametrieren()) {
			schliesseView(); // nur Schließen, wenn wirklich ohne Unterbrechung geschaltet wurde
		} else {
			// Shown whenever the dialog does not report successful input, and the view stays open.
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser"); //$NON-NLS-1$
			mb.setMessage("Objekt konnte nicht parametriert werden: "); //$NON-NLS-1$
			mb.open();
		}
	}

	/**
	 * Wird aufgerufen, wenn auf "Übernehmen" gedrückt wird, speichert aktuelle Einstellungen.
	 * Es werden alle vorhandenen Reiter gespeichert.
	 */
	protected void aktionUebernehmen() {
		// Same path as Ok, but the view stays open after success so that further changes can be
		// sent.
		if(schaltenUndParametrieren()) {
		} else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser"); //$NON-NLS-1$
			mb.setMessage("Objekt konnte nicht parametriert werden: "); //$NON-NLS-1$
			mb.open();
		}
	}

	/**
	 * Merkt sich Memento und sekundäre View-ID.
	 * @param site
	 * @throws PartInitException
	 */
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// Only stores values; createPartControl builds the widgets later and relies on
		// _secondViewId being set here.
		_memento = memento;
		_secondViewId = site.getSecondaryId();

		super.init(site, memento);
	}

	private void restoreState() {
		// Without a memento, the secondary id taken from init is kept.
		if (_memento == null) return;

		_secondViewId = _memento.getString("pidMemento");
	}

	@Override
	public void saveState(IMemento memento) {
		// Stored under the same key that restoreState reads.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Gathers every record to send. With _auswahlMQ it adds the MQ records of all tabs, then the
	 * UFD records, then the algorithm records chosen by the supply mode. All of them go to a
	 * single UrlasserDialog, and its getEingabeOk result is returned.
	 */
	private Boolean schaltenUndParametrieren() {

		List<ResultData> l = new ArrayList<ResultData>();
		if (_auswahlMQ) {
			l.addAll(erzeugeResultDataMQ());
			l.addAll(erzeugeResultDataUFD());
		}
		// For example, three tabs in the per-unit mode give three algorithm records. One tab and
		// four units in the all-units mode give four records that share one Data.
		if (_art == VersorgungsArt.EinReiterProUrsachenEinheit)
			l.addAll(erzeugeResultDataAlg());
		else
			l.addAll(erzeugeResultDataAlgAusEinemreiter());

		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		Boolean schließenOk = (urlasserDialog.anzeigen(l)).getEingabeOk();

		return schließenOk;

	}

	/**
	 * erzeugt Result Data für Messquerschnitte
	 * @return
	 */
	private List<ResultData> erzeugeResultDataMQ() {
		List<ResultData> l = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();

		// One record per tab, built by Tools from the tab's object and the MQ names assigned in
		// its editor. Each tab must already hold an editor, or getChildren()[0] fails.
		for (CTabItem ti : _tabFolder.getItems()) {
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			Composite c = (Composite) ti.getControl();
			CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
			ResultData rData = Tools.erzeugeResultDataMQ(so, compPar.getZugeordneteMQ());
			l.add(rData);
		}
		return l;
	}
	
	/**
	 * erzeugt Result Data für Umfelddatenmessstellen
	 * @return
	 */
	private List<ResultData> erzeugeResultDataUFD() {
		List<ResultData> l = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		// Written to asp.parameterVorgabe, although the values shown were read from
		// asp.parameterSoll.
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgUFD);
		
		for (CTabItem ti : _tabFolder.getItems()) {
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			
			Data data1 = _connection.createData(atg);
			Data.Array array1 = data1.getItem("UmfeldDatenMessStelle").asArray();
			
			Composite c = (Composite) ti.getControl();
			CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
			int anzahl = compPar.getZugeordneteUFD().getItems().length;
			// The array gets exactly as many slots as names in the editor's UFD list; for example,
			// two names give indices 0 and 1.
			array1.setLength(anzahl);
			
			// Each name is resolved by comparing it with Tools.getName of every candidate. A name
			// with no match leaves its slot without a set reference.
			for(int indexUFD=0; indexUFD<anzahl; indexUFD++) {
				String nameUFD = compPar.getZugeordneteUFD().getItem(indexUFD);
				for(SystemObject soUFD : _listeMoeglicherUFD) {
					if(Tools.getName(soUFD).equals(nameUFD)) {
						array1.getReferenceValue(indexUFD).setSystemObject(soUFD);
						break;
					}
				}
			}
			
			// TNS
			String sensorName = compPar.getZugeordneterTNS();
			// Tools._undefiniert means "no sensor" and clears the reference. A name with no match
			// among the candidates leaves the reference as createData produced it.
			if(!sensorName.equals(Tools._undefiniert)) {
				for(SystemObject soTNS : _listeMoeglicherTNS) {
					if(Tools.getName(soTNS).equals(sensorName)) {
						data1.getReferenceValue("UmfeldDatenSensorTagNacht").setSystemObject(soTNS);
						break;
					}
				}
					
			} else {
				data1.getReferenceValue("UmfeldDatenSensorTagNacht").setSystemObject(null);
			}

			
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data1);
			l.add(rd1);
		}
		return l;
	}

	private List<ResultData> erzeugeResultDataAlg() {
		List<ResultData> l = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		for (CTabItem ti : _tabFolder.getItems()) {
			Data data = erzeugeAttributGruppeAlg(ti);

			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);
			l.add(rd1);
		}
		return l;
	}

	private List<ResultData> erzeugeResultDataAlgAusEinemreiter() {
		List<ResultData> l = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		for (CTabItem ti : _tabFolder.getItems()) {
			Data data = erzeugeAttributGruppeAlg(ti);
			for (SystemObject so : _ursachenEinheiten) {
				ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);
				l.add(rd1);
			}
		}
		return l;
	}

	/**
	 * Builds a fresh record of the algorithm group from one tab's inputs. Composite i fills the
	 * item "(i+1)Fahrstreifen", so index 0 fills "1Fahrstreifen", and a null composite leaves its
	 * lane as created. Spinner integers are set as scaled values; combo texts are mapped by
	 * NaesseStufe to their coding and set unscaled.
	 */
	private Data erzeugeAttributGruppeAlg(CTabItem itemSel) {
		DataModel dataModel = _connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		Data data = _connection.createData(atg);

		Composite c = (Composite) itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
		CompositeParameterAlgorithmus[] ca = compPar.getCompositeAlg();
		for (int i = 0; i < ca.length; i++) {
			Data data1 = data.getItem((i + 1) + "Fahrstreifen");
			CompositeParameterAlgorithmus cAlg = ca[i];
			if (cAlg != null) {
				for (int j = 0; j < cAlg.getAnzahlSpinnerItems(); j++) {
					String item = cAlg.getItemSpinnerName(j);
					Integer selection = cAlg.getSpinner(j).getSelection();
					data1.getItem(item).asScaledValue().set(selection.intValue());
				}

				for (int j = 0; j < cAlg.getAnzahlComboBoxItems(); j++) {
					String item = cAlg.getItemComboBoxName(j);
					Combo cb = cAlg.getComboBox(j);
					// Each combo needs a selected entry: with none, getSelectionIndex returns -1
					// and getItem throws.
					String selected = cb.getItem(cb.getSelectionIndex());
					int kodierung = NaesseStufe.getStufe(selected).getKodierung();
					data1.getUnscaledValue(item).set(kodierung);
				}
			}
		}

		return data;
	}


	/**
	 * Daten, die uns von DaV gesendet wurden 
	 * @param pidObj
	 */
	private void verarbeiteDavDaten(String  pidObj) {

		// bestimme alle logischen Messquerschnitte
		if (_listeMoeglicherMessQuerschnitte == null) {
			// Candidate lists are fetched only on the first call; every later call reuses them.
			_listeMoeglicherMessQuerschnitte = Tools.getMessQuerschnitte();
		}

		if (_listeMoeglicherUFD == null) {
			_listeMoeglicherUFD = Tools.getSystemObjekte("typ.sswSbaUmfeldDatenMessStelle");
		}
		if (_listeMoeglicherTNS == null) {
			_listeMoeglicherTNS = Tools.getSystemObjekte("typ.umfeldDatenSensor");
		}
		
		
		CTabItem[] items = _tabFolder.getItems();
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			// The pid strings are compared with ==, that is by reference, so a tab matches only if
			// it holds the same String object as pidObj.
			if (pid == pidObj)
				itemPidList.add(ti);
		}

		if (itemPidList != null) {
			CTabItem item = null;
			for (CTabItem ti : itemPidList) {
				item = ti;
				Composite c = null; 
				c = (Composite) item.getControl();
				Control[] children = c.getChildren();
	
				CompositeParameterGesamt compPar = null; 
				// A tab without an editor gets a new CompositeParameterGesamt built from the three
				// cached records and the candidate names, with the TNS names built using the extra
				// flag true. Later calls pass the newest records to update instead. Both branches
				// relayout so that size changes show.
				if(children.length == 0) {
					compPar = new CompositeParameterGesamt(c, SWT.NONE, _resultDataMq.get(pidObj), _resultDataUFD.get(pidObj), _resultDataAlg.get(pidObj),
							Tools.bestimmeObjektNamen(_listeMoeglicherMessQuerschnitte),
							Tools.bestimmeObjektNamen(_listeMoeglicherUFD), Tools.bestimmeObjektNamen(_listeMoeglicherTNS, true),
							_auswahlMQ);
					compPar.layout(true);
					c.layout(true);
				} else {
					compPar = (CompositeParameterGesamt) children[0];
					compPar.update(_resultDataMq.get(pidObj), _resultDataUFD.get(pidObj), _resultDataAlg.get(pidObj));
					compPar.layout(true);
					c.layout(true);
				}
			}
		}
	}

	@Override
	public void dispose() {
		// Inhalte der Reiter freigeben
		disposeTabItems();
		// The tab contents are disposed before the part itself.
		super.dispose();	
	}	

	/**
	 * diese View über die eigene Seite vom Aussehen (Perspektive) entfernen; die Seite ruft danach dispose auf
	 */
	private void schliesseView() {
		IWorkbenchPage page = getSite().getPage();
		if (page != null) page.hideView(this);
	}

	/**
	 * Disposes only each tab's editor, its first child; a tab whose content has no children is
	 * skipped.
	 */
	private void disposeTabItems() {
		// Any exception is caught so that super.dispose still runs.
		try {
			CTabItem[] items = _tabFolder.getItems();		
			for (CTabItem item : items) {
				if(!item.isDisposed()) {
					Composite c = (Composite) item.getControl();
					if(!c.isDisposed()) {
						Control[] children = c.getChildren();
						if (children.length == 0) {
							continue;
						}

						CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
						if(!compPar.isDisposed()) {
							compPar.dispose();
						}
					}
				}
			}		
		} catch (Exception e) {
			System.err.println("=== abgefangen ===");
			e.printStackTrace();
		}
	}	

	/**
	 * Copies the selected tab's algorithm inputs to every tab. One Data built from the selected
	 * tab is wrapped into a record per tab object, stored in the algorithm cache and pushed into
	 * each editor through verarbeiteDavDaten. With three tabs, three cache entries share that one
	 * Data. Nothing is sent here; the values go out only through Ok or Übernehmen.
	 */
	protected void aktionAlle() {
		List<ResultData> l = new ArrayList<ResultData>();	

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		CTabItem itemSel = _tabFolder.getSelection();
		Data data = erzeugeAttributGruppeAlg(itemSel);

		for (CTabItem ti : _tabFolder.getItems()) {
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);
			l.add(rd1);
		}

		for(ResultData rData : l) {
			String pid = rData.getObject().getPid();
			_resultDataAlg.put(pid, rData);
			
			verarbeiteDavDaten(pid);
		}
	}

	@Override
	public String getParameterAtgPid() {
		return _pidAtgAlg;
	}

	@Override
	public void setData(Data data) {
		// in Detail-Composites
		CTabItem item = _tabFolder.getSelection();
		// Only the selected tab changes; with no selection, or no editor in that tab yet, the data
		// is dropped.
		if(item != null) {
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			if(children.length > 0) {
				CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
				String pid = (String) item.getData(item.getText());
				ResultData result = _resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}
				// Object, description and time of the cached entry are kept and only the data is
				// replaced. Without a cached entry they are taken from the data model.
				result = new ResultData(result.getObject(), result.getDataDescription(),
						result.getDataTime(), data);
				_resultDataAlg.put(pid, result);
				compPar.updateDataAlg(result);
			}
		}
	}

	/**
	 * In the all-units mode, returns the type pid shared by all units: types A, A, A give A, while
	 * A, B or an empty list give null. In the per-unit mode it returns the object pid stored in
	 * the selected tab, not a type pid; any other mode gives null.
	 */
	@Override
	public String getRootObjektPid() {
		String result = null;
		switch (getVersorgungsArt()) {
		case EinReiterFuerAlleUrsachenEinheiten:
			for (SystemObject so : _ursachenEinheiten) {
				if (result == null) {
					result = so.getType().getPid();
					continue;
				}
				if (!result.equals(so.getType().getPid())) {
					result = null;
					break;
				}
			}
			break;
		case EinReiterProUrsachenEinheit:
			CTabItem item =	_tabFolder.getSelection();
			if (item != null)
				result = (String) item.getData(item.getText());
			break;			
		default:
			result = null;
		}
		return result;
	}

	@Override
	public VersorgungsArt getVersorgungsArt() {
		return _art;
	}
}
