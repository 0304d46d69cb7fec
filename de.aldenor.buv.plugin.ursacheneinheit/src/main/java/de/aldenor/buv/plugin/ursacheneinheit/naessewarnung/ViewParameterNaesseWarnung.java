/*
 * Shows an Eclipse view for editing the parameter set in attribute group atg.sswSbaUeNässewarnung
 * for one or more objects, and, when the view's secondary id holds no semicolon, also their MQ and
 * UFD assignments. init captures the secondary id; createPartControl parses it into the objects to
 * edit, builds one tab per object plus a button bar, reads each object's current records under
 * asp.parameterSoll into three pid-keyed maps, and verarbeiteDavDaten fills each tab with a
 * CompositeParameterGesamt. Ok and Übernehmen rebuild records from the widgets under
 * asp.parameterVorgabe and pass them to UrlasserDialog, while Alle setzen and setData change only
 * the local map and the tab contents. Each tab is linked to its object by the pid stored in the
 * tab's data under the tab's own text as key.
 */
package de.aldenor.buv.plugin.ursacheneinheit.naessewarnung;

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

public class ViewParameterNaesseWarnung extends ViewPart implements IDefaultParameterVersorgung
{
	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeNässewarnung";

	private static final boolean		_isDebug			= false;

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
	 * Memento handed to init; restoreState reads the stored secondary id from it when it is not
	 * null.
	 */
	private IMemento _memento = null;

	/**
	 * Secondary view id taken from the site in init; createPartControl parses it into the object
	 * lists and decides _auswahlMQ by whether it contains a semicolon.
	 */
	private String _secondViewId;

	// *********** Beginn Konstanten ************************
	/** Atg von DaV zum speichern der Zuordnung MQ zur UE und des Parametersatzes */
	public final static String _pidAtgMQ = "atg.sswSbaUeMqZuordnung";

	/** Atg vom DaV zum speichern der Zuordnung UFD zur UE und des Parametersatzes */
	public final static String _pidAtgUFD = "atg.sswSbaUeUfdmsZuordnung";

	/** Atg vom DaV zum speichern des Parametersatzes */
	public final static String _pidAtgAlg = "atg.sswSbaUeNässewarnung";

	// ******** Ende Konstanten

	private ClientDavInterface _connection;

	/**
	 * Hashmaps mit Key Pid des Objekts
	 */
	private HashMap<String, ResultData>	_resultDataAlg 	= new HashMap<String, ResultData>();
	/**
	 * The MQ and UFD maps are filled only when _auswahlMQ is true; otherwise their get calls
	 * return null, and that null is what CompositeParameterGesamt receives.
	 */
	private HashMap<String, ResultData>	_resultDataMq 	= new HashMap<String, ResultData>();
	private HashMap<String, ResultData>	_resultDataUFD 	= new HashMap<String, ResultData>();

	/**
	 * Candidate objects for the selection widgets, loaded on the first verarbeiteDavDaten call and
	 * reused for every later tab.
	 */
	private List<SystemObject> _listeMoeglicherMessQuerschnitte = null;
	private List<SystemObject> _listeMoeglicherUFD = null;
	private List<SystemObject> _listeMoeglicherTNS = null;

	/** Ist eine einzelne Ursachen-Einheit in der Auswahl (alternativ auch mehrere). */
	private boolean _auswahlMQ;

	/** Art der Versorgung einer oder mehrere Ursachen-Einheiten. */
	private VersorgungsArt _art;

	/**
	 * Created only in EinReiterFuerAlleUrsachenEinheiten mode; stays null in the other mode, hence
	 * the null check before it is filled.
	 */
	private UebersichtAngewaehlteUrsachenEinheiten _uebersicht;

	/**
	 * Objects named by the secondary id; in single-tab mode every one of them receives the
	 * parameter set edited in that tab.
	 */
	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();

	/**
	 * This is a callback that will allow us to create the viewer and initialise it.
	 */
	public void createPartControl(Composite parent)
	{
		// Build order matters: the tab folder must exist before tabs are added, and tabs must
		// exist before leseDatenVonDav, because verarbeiteDavDaten finds its target tab by pid.
		_parent = parent;
		
		// Requires init to have set a secondary id; an id such as "a;b" selects several objects
		// and hides the MQ and UFD parts.
		_auswahlMQ = !_secondViewId.contains(";");

		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterNaesseWarnung");

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		// The shared connection is needed later for the data model and for creating Data records
		// when the view writes.
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		List<SystemObject> list = new ArrayList<SystemObject>();
		// The fresh list is handed over together with _ursachenEinheiten and afterwards supplies
		// the objects that get a tab and a read.
		_art = Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten, list);

		createCompositeTab();

		createCompositeBottom();

		restoreState();

		// Only the overview widget of single-tab mode lists the names of all selected objects.
		if(_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten)
		{
			List<String> namen = new ArrayList<String>();
			for(SystemObject so: _ursachenEinheiten)
			{
				namen.add(so.getName());
			}
			if(_uebersicht != null)
			{
				_uebersicht.setMoeglicheObjekte(namen);
			}
		}

		// Tabs are created empty here; their CompositeParameterGesamt is added when the data for
		// their pid is read.
		erzeugeTabItems(list);

		leseDatenVonDav(list);
		
		// Overrides the state set in createCompositeBottom: with two objects in per-tab mode the
		// button is enabled, with one object or single-tab mode it is disabled.
		_buttonAlle.setEnabled(_ursachenEinheiten.size() > 1 && _art == VersorgungsArt.EinReiterProUrsachenEinheit);
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus()
	{
		if(_parent != null)
		{
			_parent.setFocus();
		}
	}

	/**
	 * For each object in the list, reads the records under asp.parameterSoll and stores them by
	 * pid, then builds or refreshes that object's tab.
	 */
	private void leseDatenVonDav(List<SystemObject> liste)
	{
		for(int i = 0; i < liste.size(); i++)
		{
			String pidObj = liste.get(i).getPid();

			ResultData result = null;

			// The assignment records belong only to the single-object case, so several objects
			// read just the algorithm record.
			if(_auswahlMQ)
			{
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgMQ, "asp.parameterSoll");
				_resultDataMq.put(pidObj, result);

				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgUFD, "asp.parameterSoll");
				_resultDataUFD.put(pidObj, result);
			}
			
			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll");
			_resultDataAlg.put(pidObj, result);

			// Runs after all three maps hold this pid's entries, because the tab's composite is
			// built from those map values.
			verarbeiteDavDaten(pidObj);
		}
	}

	/**
	 * Erzeugt das Tab-Objekt
	 */
	private void createCompositeTab()
	{
		// ================================= Tab erzeugen
		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		// Created before the tab folder so that it sits above the tabs in the one-column grid of
		// _composite.
		if(_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten)
		{
			_uebersicht = new UebersichtAngewaehlteUrsachenEinheiten(_composite, "Ursacheneinheiten");
		}

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);

		// On tab change, forces a layout and refreshes the table viewers of the newly shown tab.
		_tabFolder.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent e)
			{

			}

			public void widgetSelected(SelectionEvent e)
			{
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();
				// Each tab control is the Composite created in erzeugeTabItems.
				Composite cSel = (Composite)itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });

				// A tab has no child until verarbeiteDavDaten has filled it, so an unfilled tab is
				// skipped.
				if(cSel.getChildren().length > 0)
				{
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt)cSel.getChildren()[0];

					// Entries of the algorithm array may be null, so each is checked before its
					// viewer is used.
					for(CompositeParameterAlgorithmus c : compParSel.getCompositeAlg())
					{
						if (c != null)
						{
							if(c.getTvParameter() != null)
							{
								c.getTvParameter().refresh();
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Erzeugt die einzelnen Reiter
	 * 
	 * @param list Objekte, für die je ein Reiter erzeugt wird
	 */
	public void erzeugeTabItems(List<SystemObject> list)
	{
		// Creates one empty tab per object, in list order, and selects the first.
		for(SystemObject so : list)
		{
			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);

			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			// The pid is stored under the tab text as key; every later lookup uses
			// getData(getText()), so renaming a tab without moving the data would lose its pid.
			tabItem.setData(tabName, so.getPid());

			GridData gridData2;
			final Composite c1;

			// Reiter erzeugen
			gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;

			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;

			gridData2.verticalAlignment = GridData.FILL;
			c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);

			tabItem.setControl(c1);
		}
		_tabFolder.setSelection(0);
	}

	/**
	 * Inserts a single empty tab at index pos and returns it; the tab gets its parameter composite
	 * only when verarbeiteDavDaten later runs for its pid.
	 */
	public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos)
	{
		final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE,pos);

		String tabName = Tools.getName(so);
		tabItem.setText(tabName);
		tabItem.setData(tabName, so.getPid());

		GridData gridData2;
		final Composite c1;

		// Reiter erzeugen
		gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;

		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;

		gridData2.verticalAlignment = GridData.FILL;
		c1 = new Composite(_tabFolder, SWT.NONE);
		c1.setLayout(new GridLayout());
		c1.setLayoutData(gridData2);

		tabItem.setControl(c1);


		return tabItem;
	}

	/**
	 * Erzeugt die Leiste mit den Schaltflächen
	 */
	private void createCompositeBottom()
	{
		final RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		// Spezielle Layoutdaten setzen
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		// Passes this view as IDefaultParameterVersorgung; the public accessors at the end of the
		// class and setData serve that interface.
		new DefaultParameterHandler(_compositeBottom, this);

		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		_buttonAlle.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionAlle();
			}

		});
		// Provisional state only; createPartControl sets the final state once the objects and the
		// mode are known.
		_buttonAlle.setEnabled(!_auswahlMQ);

		// Ok writes and closes only when the dialog reports success, while Übernehmen writes and
		// leaves the view open.
		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionSchalten();
			}

		});

		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen");

		_buttonUebernehemen.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionUebernehmen();
			}

		});

		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				// Closes without writing; changes made in the tabs are dropped.
				schliesseView();
			}

		});

		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter()
		{
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionHilfe();
			}

		});
	}

	protected void aktionHilfe()
	{
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterNaesseWarnung";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Runs the write dialog; the view closes only when that dialog confirms the input, otherwise a
	 * message box is shown.
	 */
	protected void aktionSchalten()
	{
		if(schaltenUndParametrieren()){
			schliesseView();
		} else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Same write as Ok, but the view stays open so further edits remain possible.
	 */
	protected void aktionUebernehmen()
	{
		if(!schaltenUndParametrieren())
		{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	// ****************** Beginn Persistent *************************
	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite, org.eclipse.ui.IMemento)
	 */
	public void init(final IViewSite site, final IMemento memento) throws PartInitException
	{
		// The secondary id is stored before createPartControl, which depends on it being set.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	private void restoreState()
	{
		// Without a memento the id from init is kept.
		if(_memento == null) return;
		
		_secondViewId = _memento.getString("pidMemento");
	}

	public void saveState(IMemento memento)
	{
		// Stores the current secondary id under the same key that restoreState reads.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	// ****************** Ende Persistent *******************************
	
	private Boolean schaltenUndParametrieren() {
		// Collects every record to write: for one object in per-tab mode this gives three records,
		// MQ, UFD and algorithm; with three objects in single-tab mode it gives three algorithm
		// records that share one Data.
		List<ResultData> list = new ArrayList<ResultData>();
		if(_auswahlMQ){
			list.addAll(erzeugeResultDataMQ());
			list.addAll(erzeugeResultDataUFD());
		}
		// Per-tab mode writes each tab's own values, while the other mode copies the single tab's
		// values to every selected object.
		if(_art == VersorgungsArt.EinReiterProUrsachenEinheit){
			list.addAll(erzeugeResultDataAlg());			
		} else {
			list.addAll(erzeugeResultDataAlgAusEinemreiter());
		}

		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		// The result of the dialog decides the outcome; nothing is written outside that dialog.
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		
		return schließenOk;
		
	}
	
	/**
	 * Erzeugt je Reiter einen Datensatz mit der Zuordnung der Messquerschnitte.
	 * 
	 * @return Liste der erzeugten Datensätze
	 */
	private List<ResultData> erzeugeResultDataMQ() {
		// One MQ assignment record per tab, built by Tools from the object and the MQ selection of
		// that tab's composite.
		List<ResultData> list  = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();

		CTabItem[] items = _tabFolder.getItems();
		for(CTabItem ti: items){ //je UE ein tabItem
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);


			Composite c = (Composite)ti.getControl();
			// Assumes the tab has been filled; its first child must be the
			// CompositeParameterGesamt.
			CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];

			ResultData rData = Tools.erzeugeResultDataMQ(so, compPar.getZugeordneteMQ());
			list.add(rData);
		}

		return list;
	}

	/**
	 * One UFD assignment record per tab, under asp.parameterVorgabe with the current time as the
	 * data time.
	 */
	private List<ResultData> erzeugeResultDataUFD() {
		List<ResultData> list  = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();

		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgUFD);

		CTabItem[] items = _tabFolder.getItems();
		for(CTabItem ti: items){ //je UE ein tabItem
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			Data data1 = _connection.createData(atg);
			Data.Array array1 = data1.getItem("UmfeldDatenMessStelle").asArray();

			Composite c = (Composite)ti.getControl();
			CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];

			// The array length follows the number of entries in the assignment widget; for
			// example, two listed stations give an array of two references.
			int anzahl = compPar.getZugeordneteUFD().getItems().length;

			array1.setLength(anzahl);

			for(int index=0;index<anzahl;index++){
				String nameUFD = compPar.getZugeordneteUFD().getItem(index);
				// Names are matched to candidate objects through Tools.getName; the first match
				// wins, and a name with no match leaves its reference entry as created.
				for(SystemObject soUFD:_listeMoeglicherUFD){
					if(Tools.getName(soUFD).equals(nameUFD)){
						array1.getReferenceValue(index).setSystemObject(soUFD);
						break;
					}
				}
			}

			String sensorName = compPar.getZugeordneterTNS();

			// The Tools._undefiniert entry clears the sensor reference; a name matching no
			// candidate leaves the reference unchanged.
			if(!sensorName.equals(Tools._undefiniert)) {
				for(SystemObject soTNS:_listeMoeglicherTNS){
					if(Tools.getName(soTNS).equals(sensorName)) {
						data1.getReferenceValue("UmfeldDatenSensorTagNacht").setSystemObject(soTNS);
						break;
					}
				}
			} else {
				data1.getReferenceValue("UmfeldDatenSensorTagNacht").setSystemObject(null);
			}

			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data1);
			list.add(rd1);
		}

		return list;
	}

	/**
	 * Per-tab mode: each tab's widgets become the record of the object whose pid that tab stores.
	 */
	private List<ResultData> erzeugeResultDataAlg() {
		List<ResultData> list  = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		CTabItem[] items = _tabFolder.getItems();
		for(CTabItem ti: items){ //je UE ein tabItem
			Data data = erzeugeAttributGruppeAlg(ti);
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd1);
		}


		return list;
	}

	/**
	 * Single-tab mode: for each tab, one record per selected object, all sharing the same Data
	 * instance; one tab and four objects give four records.
	 */
	private List<ResultData> erzeugeResultDataAlgAusEinemreiter() {
		List<ResultData> list  = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		CTabItem[] items = _tabFolder.getItems();
		for(CTabItem ti: items){ //je UE ein tabItem
			Data data = erzeugeAttributGruppeAlg(ti);
			for(SystemObject so:_ursachenEinheiten){
				ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
				list.add(rd1);
			}
		}


		return list;
	}

	/**
	 * Builds a new algorithm record from a tab's widgets: spinner values, the list of wetness
	 * levels and the usage text.
	 */
	private Data erzeugeAttributGruppeAlg(CTabItem itemSel) {
		DataModel dataModel = _connection.getDataModel();

		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		Data data = _connection.createData(atg);

		Composite c = (Composite)itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];

		CompositeParameterAlgorithmus[] ca = compPar.getCompositeAlg();

		for(int i=0;i<ca.length;i++){
			// Every algorithm composite writes into the same Data, so items with the same name end
			// up with the value from the last non-null composite.
			Data gruppeData = data;
			CompositeParameterAlgorithmus cAlg = ca[i];
			if ( cAlg != null) {
				for(int j=0;j<cAlg.getAnzahlSpinnerItems();j++){
					String item = cAlg.getItemSpinnerName(j);
					Integer selection = cAlg.getSpinner(j).getSelection();

					// The spinner value is set as a scaled value of the attribute named by the
					// matching spinner name.
					gruppeData.getItem(item).asScaledValue().set(selection.intValue());
				}
				List<NaesseStufe> stufen = new ArrayList<NaesseStufe>();
				int anzahlNS = cAlg.getAnzahlFelderFuerNaesseStufen();
				// NV selections are left out; combos showing A, NV, B, NV give a two-element array
				// holding the codes of A and B.
				for(int j=0;j<anzahlNS;j++){
					Combo cb = cAlg.getComboBox(j);
					String selected = cb.getItem(cb.getSelectionIndex());
					NaesseStufe stufe = NaesseStufe.getStufe(selected);
					if(stufe != NaesseStufe.NV){
						stufen.add(stufe);
					}
				}

				Data.Array stufenArray = gruppeData.getArray("Nässestufe");
				stufenArray.setLength(stufen.size());

				for(int j=0;j<stufen.size();j++){
					// Each level is written by its code as an unscaled value, in combo order.
					stufenArray.getUnscaledValue(j).set(stufen.get(j).getKodierung());
				}
				// Die Combo nach den Nässestufen enthält die Verwendung
				int j=anzahlNS;
				// Index anzahlNS is the combo right after the last wetness-level combo; its text,
				// not its selection index, becomes Verwendung.
				Combo cb = cAlg.getComboBox(j);
				String selected = cb.getText();
				gruppeData.getTextValue("Verwendung").setText(selected);
			}
		}

		return data;
	}

	/**
	 * Brings each tab whose pid equals pidObj up to date with the three stored records, creating
	 * the composite on the first call and updating it afterwards.
	 */
	private void verarbeiteDavDaten(String pidObj) {
		// Listen der möglichen Objekte nur einmal laden
		if(_listeMoeglicherMessQuerschnitte == null){
			_listeMoeglicherMessQuerschnitte = Tools.getMessQuerschnitte();
		}
		if(_listeMoeglicherUFD == null){
			// The candidate lists are loaded once by type pid and then passed as name lists to
			// every new composite.
			_listeMoeglicherUFD = Tools.getSystemObjekte("typ.sswSbaUmfeldDatenMessStelle");
		}
		if(_listeMoeglicherTNS == null){
			_listeMoeglicherTNS = Tools.getSystemObjekte("typ.ufdsHelligkeit");
		}

		CTabItem[] items = _tabFolder.getItems();

		List<CTabItem> itemPidList = new ArrayList<CTabItem>();

		// Parameter zu welchem Objekt vorhanden sind updaten.
		for(CTabItem ti: items){
			String pid = (String)ti.getData(ti.getText());

			// Objects.equals also matches when the tab data or pidObj is null.
			if(Objects.equals(pid, pidObj)){
				itemPidList.add(ti);
			}
		}

		if(itemPidList != null){
			CTabItem item = null;
			for(CTabItem ti: itemPidList){
				item = ti;

				Composite c = (Composite)item.getControl();
				Control[] children = c.getChildren();

				CompositeParameterGesamt compPar = null;

				// An empty tab gets a new composite built from the records, the candidate names
				// and the _auswahlMQ flag; the TNS names are built with the extra true argument.
				if ( children.length==0 ) {
					compPar = new CompositeParameterGesamt(c, SWT.NONE, 
							_resultDataMq.get(pidObj), 
							_resultDataUFD.get(pidObj),
							_resultDataAlg.get(pidObj),
							Tools.bestimmeObjektNamen(_listeMoeglicherMessQuerschnitte),
							Tools.bestimmeObjektNamen(_listeMoeglicherUFD),
							Tools.bestimmeObjektNamen(_listeMoeglicherTNS, true),
							_auswahlMQ);
					compPar.layout(true);
					c.layout(true);
				}
				else {
					// An existing composite only receives the three records again; the candidate
					// lists are not passed a second time.
					compPar = (CompositeParameterGesamt)children[0];
					compPar.update(
							_resultDataMq.get(pidObj), 
							_resultDataUFD.get(pidObj),
							_resultDataAlg.get(pidObj)
							);
					// The layout is redone so that the changed contents are given their size.
					compPar.layout(true);
					c.layout(true);
				}
			}
		}
	}

	public void dispose(){
		super.dispose();
	}

	/**
	 * View auf der eigenen Seite ausblenden; die Seite ruft danach dispose auf.
	 */
	private void schliesseView(){
		// Hides the view on its own page; disposal follows from the page, as noted above.
		IWorkbenchPage page = getSite().getPage();
		if(page != null)
		{
			page.hideView(this);
		}
	}

	/**
	 * Übernimmt die Einstellungen des gewählten Reiters für alle Reiter.
	 */
	protected void aktionAlle() {
		List<ResultData> list  = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		CTabItem itemSel = _tabFolder.getSelection();
		// Built once from the selected tab, so every tab's record refers to the same Data
		// instance.
		Data data = erzeugeAttributGruppeAlg(itemSel);

		CTabItem[] items = _tabFolder.getItems();
		for(CTabItem ti: items){ //je UE ein tabItem
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd1);
		}


		// Only the map and the tab widgets change here; nothing is written until Ok or Übernehmen
		// runs, and the stored records now carry asp.parameterVorgabe.
		for(ResultData rData:list){
			String pid = rData.getObject().getPid();
			_resultDataAlg.put(pid, rData);
			verarbeiteDavDaten(pid);
		}

	}

	public String getParameterAtgPid() {
		return _pidAtgAlg;
	}

	/**
	 * Returns the pid that identifies what the default parameters apply to, or null when none can
	 * be determined.
	 */
	public String getRootObjektPid() {
		String result = null;

		switch (getVersorgungsArt()) {
		case EinReiterFuerAlleUrsachenEinheiten:
			// Wenn alle Ursachen-Einheiten gesetzt werden sollen, müssen alle Objekte den gleichen Typ referenzieren.
			for(SystemObject so: _ursachenEinheiten)
			{
				if(result == null)
				{
					result = so.getType().getPid();
				}
				else
				{
					if(!result.equals(so.getType().getPid()))
					{
						// bei Ungleichheit ist kein Root-Objekt bestimmbar
						result = null;
						break;
					}
				}
			}
			break;

		case EinReiterProUrsachenEinheit:
			// Wenn nur eine Ursachen-Einheit gesetzt werden soll, ist diese das Root-Objekt.
			CTabItem item = _tabFolder.getSelection();
			if(item != null)
			{
				result = (String)item.getData(item.getText());
			}

			break;

		}

		return result;
	}

	public VersorgungsArt getVersorgungsArt()
	{
		return _art;
	}

	/**
	 * Puts the supplied data into the selected tab's algorithm record and shows it there; unfilled
	 * tabs and the case of no selection are ignored.
	 */
	public void setData(Data data)
	{
		CTabItem item = _tabFolder.getSelection();
		if(item != null)
		{
			Composite c = (Composite)item.getControl();
			Control[] children = c.getChildren();
			if(children.length > 0)
			{
				CompositeParameterGesamt compPar = (CompositeParameterGesamt)children[0];

				String pid = (String)item.getData(item.getText());
				ResultData result = _resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					// A fallback record is built for a pid with no stored entry, using the data
					// model's object, the algorithm attribute group and asp.parameterSoll.
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}

				// Keeps object, description and time of the stored record and swaps in the
				// supplied data; a pid without a stored record takes them from the data model.
				result = new ResultData(result.getObject(), result.getDataDescription(), result.getDataTime(), data);

				_resultDataAlg.put(pid, result);

				// Only the algorithm part of the composite is refreshed; the MQ and UFD selections
				// stay as they were.
				compPar.updateDataAlg(result);
			}
		}
	}

}
