/*
 * Shows an editor for the parameters of the harmonised speed difference, and also edits the
 * measuring cross-section assignment when the secondary view id contains no ';'. init stores the
 * secondary id and memento before createPartControl runs. createPartControl then parses the id
 * into a supply mode, the cause units and the objects to show as tabs, and creates one empty tab
 * per object. It reads asp.parameterSoll for each object into two pid-keyed maps and fills every
 * tab with a CompositeParameterGesamt. Each tab keeps its pid via setData(tabText, pid), so every
 * lookup calls getData(getText()). Ok and Übernehmen turn the spinners into asp.parameterVorgabe
 * records and hand them to UrlasserDialog.
 */
package de.aldenor.buv.plugin.ursacheneinheit.harmogeschwdiff;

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

/**
 * diese View stellt die Parameterbearbeitung fuer die harmonisierte Geschwindigkeitsdifferenz
 * (und ggf. die Messquerschnitt - Zuordnung) dar
 * die TabFolder wird mit generischen TabItems aktualisiert
 */
public class ViewParameterHarmoGeschwDiff extends ViewPart implements IDefaultParameterVersorgung
{

	/**
	 * Debug
	 */
	protected final static boolean _isDebug = false;

	/**
	 * Attribute group of the cross-section assignment; it is read and written only while
	 * _auswahlMQ is true.
	 */
	public final static String _pidAtgMQ = "atg.sswSbaUeMqZuordnung";	//$NON-NLS-1$
	
	/**
	 * Attribute group of the algorithm parameters. It is read with asp.parameterSoll, written with
	 * asp.parameterVorgabe and reported through getParameterAtgPid.
	 */
	public final static String _pidAtgAlg = "atg.sswSbaUeHarmoGeschwDiff";		//$NON-NLS-1$
	
	/** die Debug Instanz */
	private Debug _debug = Debug.getLogger();

	/**
	 * Parent passed to createPartControl; setFocus forwards focus requests to it.
	 */
	protected Composite _parent;

	/**
	 * One tab per object. Each tab's control is a Composite whose first child, once filled, is a
	 * CompositeParameterGesamt; several methods cast children[0] to that type.
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Single-column container holding, from top to bottom, the optional overview, the tab folder
	 * and the button row.
	 */
	private Composite _composite = null;
	
	private Composite _compositeBottom;

	private Button _buttonOk;

	private Button _buttonUebernehemen;

	private Button _buttonAbbrechen;
	
	private Button _buttonHilfe;

	private Button _buttonAlle;
	
	/** fuer das state */
	private IMemento _memento = null;

	/** zweite id der View */
	private String _secondViewId;

	/** Verbindung zum DAV */
	private ClientDavInterface _connection;

	/**
	 * Latest algorithm data per object pid. leseDatenVonDav fills it, and aktionAlle and setData
	 * overwrite entries; verarbeiteDavDaten hands the entries to the tab composites.
	 */
	private HashMap<String, ResultData> _resultDataAlg = new HashMap<String, ResultData>();

	/**
	 * Cross-section assignment data per pid, filled only when _auswahlMQ is true; otherwise get
	 * returns null, which is what CompositeParameterGesamt receives.
	 */
	private HashMap<String, ResultData> _resultDataMq = new HashMap<String, ResultData>();
	
	/**
	 * Loaded on the first call of verarbeiteDavDaten and reused for every later tab.
	 */
	private List<SystemObject> _listeMoeglicherObjekte = null;
	
	/**
	 * true, wenn die zweite id der View kein ';' enthaelt;
	 * dann wird auch die Messquerschnitt - Zuordnung bearbeitet
	 */
	protected boolean _auswahlMQ;
	
	/**
	 * Parsed from the secondary id. It chooses between one tab per cause unit and one tab whose
	 * values go to all units.
	 */
	private VersorgungsArt _art;
	
	/**
	 * Created only in EinReiterFuerAlleUrsachenEinheiten mode and null otherwise; every use is
	 * guarded by that mode or a null check.
	 */
	private UebersichtAngewaehlteUrsachenEinheiten _uebersicht;
	
	/**
	 * Filled by Tools.auswerteSeconViewID. It is the write target in one-tab mode, the source for
	 * getRootObjektPid and the count that decides whether "Alle setzen" is enabled.
	 */
	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();

	/**
	 * This is a callback that will allow us to create the viewer and initialize
	 * it.
	 */
	@Override
	public void createPartControl(Composite parent)
	{
		_parent = parent;
		// Relies on init having stored the secondary id. For example, an id "x;y" gives _auswahlMQ
		// false, so only the algorithm group is read and written.
		_auswahlMQ = !(_secondViewId.contains(";"));	//$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterGeschwDiff");

		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);
	
		// The connection is kept for the data model lookups and the createData calls made when
		// records are built.
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		List<SystemObject> list = new ArrayList<SystemObject>();
		// Fills _ursachenEinheiten and the list of tab objects, and returns the mode; it must run
		// before createCompositeTab, which checks _art.
		_art = Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten, list);
		createCompositeTab();
		createCompositeBottom();
		restoreState();

		// In one-tab mode the overview lists the names of all cause units.
		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten)
		{
			List<String> namen = new ArrayList<String>();
			for (SystemObject so : _ursachenEinheiten)
			{
				namen.add(so.getName());
			}
			if (_uebersicht != null)
			{
				_uebersicht.setMoeglicheObjekte(namen);
			}
		}
		// Tabs must exist before the data is read, because verarbeiteDavDaten finds the target tab
		// by its pid.
		erzeugeTabItems(list);
		leseDatenVonDav(list);
		
		// Final enable state of "Alle setzen", overriding the one set in createCompositeBottom.
		// For example, 3 units with one tab each enable it, while 1 unit or the one-tab mode
		// disable it.
		_buttonAlle.setEnabled(_ursachenEinheiten.size() > 1 && _art == VersorgungsArt.EinReiterProUrsachenEinheit);
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	@Override
	public void setFocus()
	{
		if (_parent != null)
		{
			_parent.setFocus();
		}
	}

	/**
	 * Reads each object's parameterSoll set (plus the assignment set when _auswahlMQ), caches it
	 * by pid and immediately fills or refreshes that object's tab.
	 */
	private void leseDatenVonDav(List<SystemObject> liste)
	{
		for (int i=0;i< liste.size();i++)
		{
			String pidObj  = liste.get(i).getPid();
			ResultData result = null; 
						
			if (_auswahlMQ)
			{
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgMQ, "asp.parameterSoll"); //$NON-NLS-1$
				_resultDataMq.put(pidObj, result);
			}

			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll"); //$NON-NLS-1$
			_resultDataAlg.put(pidObj, result);
			verarbeiteDavDaten(pidObj);
		}
	}

	private void createCompositeTab()
	{
		GridData tabGridData = new GridData();
		tabGridData.horizontalAlignment = SWT.FILL;
		tabGridData.grabExcessHorizontalSpace = true;
		tabGridData.grabExcessVerticalSpace  = true;
		tabGridData.verticalAlignment = SWT.FILL;
		
		// The overview is created before the tab folder so that the grid layout places it above
		// the tabs.
		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten)
		{
			_uebersicht = new UebersichtAngewaehlteUrsachenEinheiten(_composite, "Ursacheneinheiten"); //$NON-NLS-1$
		}
		
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(tabGridData);
		
		_tabFolder.addSelectionListener(new SelectionListener(){
			@Override
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			@Override
			public void widgetSelected(SelectionEvent e)
			{
				// The selected tab's content is relaid and its parameter tables refreshed each
				// time the selection changes.
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();

				Composite cSel = (Composite)itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				// A tab that has not been filled yet has no children and is skipped; null
				// algorithm composites and composites without a table viewer are skipped too.
				if (cSel.getChildren().length > 0)
				{
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt)cSel.getChildren()[0];
					CompositeParameterAlgorithmus[] composites = compParSel.getCompositeAlg();
					for (CompositeParameterAlgorithmus c : composites)
					{
						if (c != null && c.getTvParameter() != null)
						{
							c.getTvParameter().refresh();
						}
					}
				}
				
			}
		});
	}

	/**
	 * TabItems werden mit Compositeboxen erzeugt
	 * nachdem die TabItems angelegt sind, werden die Daten eingetragen
	 * @param list
	 */
	public void erzeugeTabItems(List<SystemObject> list)
	{
		// Creates an empty composite per object and stores the pid under the tab text as key; the
		// content is added later by verarbeiteDavDaten.
		for (SystemObject so: list)
		{			
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			tabItem.setData(tabName, so.getPid());
			GridData tabItemGridData = new GridData();
			tabItemGridData.horizontalAlignment = SWT.FILL;
			tabItemGridData.grabExcessHorizontalSpace = true;
			tabItemGridData.grabExcessVerticalSpace  = true;
			tabItemGridData.verticalAlignment = SWT.FILL;
			
			Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
			tabComposite.setLayout(new GridLayout());
			tabComposite.setLayoutData(tabItemGridData);
			tabItem.setControl(tabComposite);
		}
		// The first tab is selected so that getSelection has a tab to return for setData,
		// aktionAlle and getRootObjektPid.
		_tabFolder.setSelection(0);
	}
	
	/**
	 * legt fuer das Objekt ein TabItem mit leerer Composite an der angegebenen Position an
	 * @param so Objekt des Tabitems
	 * @param ug wird nicht verwendet
	 * @param pos Position des Tabitems
	 * @return das erzeugte TabItem
	 */
	public CTabItem erzeugeTabItems(final SystemObject so, String ug, int pos)
	{			
		// Inserts the tab at index pos. The tab stays empty until a caller fills it, and ug is
		// never read.
		CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);
		String tabName = Tools.getName(so);
		tabItem.setText(tabName);
		tabItem.setData(tabName, so.getPid());
		GridData tabItemGridData = new GridData();
		tabItemGridData.horizontalAlignment = SWT.FILL;
		tabItemGridData.grabExcessHorizontalSpace = true;
		tabItemGridData.grabExcessVerticalSpace  = true;
		tabItemGridData.verticalAlignment = SWT.FILL;

		Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
		tabComposite.setLayout(new GridLayout());
		tabComposite.setLayoutData(tabItemGridData);
		tabItem.setControl(tabComposite);
		
		return tabItem;
	}

	/**
	 * Builds the right-aligned button row. The DefaultParameterHandler receives this view as its
	 * IDefaultParameterVersorgung, so it can call back getParameterAtgPid, getRootObjektPid,
	 * getVersorgungsArt and setData.
	 */
	private void createCompositeBottom()
	{
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData bottomGridData = new GridData();
		bottomGridData.horizontalAlignment = GridData.END;
		bottomGridData.grabExcessHorizontalSpace = true;
		bottomGridData.verticalAlignment = GridData.CENTER;
		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(bottomGridData);
		_compositeBottom.setLayout(rowLayout);

		@SuppressWarnings("unused")
		DefaultParameterHandler parameterHandler = new DefaultParameterHandler(_compositeBottom, this);
		
		// Copies the selected tab's algorithm values into every tab (see aktionAlle).
		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		_buttonAlle.addMouseListener(new MouseAdapter(){

			@Override
			public void mouseDown(@SuppressWarnings("unused") MouseEvent e)
			{
				super.mouseDown(e);
				aktionAlle();
			}
			
		});
		// Provisional state only; createPartControl sets the final one once the cause units are
		// known.
		_buttonAlle.setEnabled(! _auswahlMQ);
		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok"); //$NON-NLS-1$
		// Every button reacts to mouseDown through a MouseListener, so activating it by keyboard
		// triggers no action.
		_buttonOk.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(@SuppressWarnings("unused") MouseEvent e)
			{
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen"); //$NON-NLS-1$
		_buttonUebernehemen.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(@SuppressWarnings("unused") MouseEvent e)
			{
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen"); //$NON-NLS-1$
		_buttonAbbrechen.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(@SuppressWarnings("unused") MouseEvent e)
			{
				super.mouseDown(e);
				schliesseView();
			}
		});
		
		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe"); //$NON-NLS-1$
		_buttonHilfe.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(@SuppressWarnings("unused") MouseEvent e)
			{
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Opens the same help context that createPartControl registers for the parent.
	 */
	protected void aktionHilfe()
	{
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterGeschwDiff";

		_debug.fine("ContextID: " + contextId); //$NON-NLS-1$
		
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
		
	}

	/**
	 * Ok closes the view only when the dialog reports a successful entry; otherwise it shows a
	 * message and the view stays open.
	 */
	protected void aktionSchalten()
	{
		if (schaltenUndParametrieren())
		{
			schliesseView();
		}
		else
		{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK|SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: " );
			mb.open();
		}
	}
	
	/**
	 * Übernehmen sends the same records as Ok but leaves the view open in either case.
	 */
	protected void aktionUebernehmen()
	{
		if (! schaltenUndParametrieren())
		{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK|SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: " );
			mb.open();
		}
	}

	/**
	 * Called before createPartControl; the secondary id stored here drives the mode, the tabs and
	 * _auswahlMQ.
	 */
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException
	{
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}
	
	/**
	 * die zu brauchenden Parameter des MV werden erst nach
	 * createPartControl geholt, wo die Widgets alle schon angelegt sind
	 */
	private void restoreState()
	{
		// Without a memento nothing changes. Otherwise _secondViewId is replaced by the stored
		// value, which is null if the key is absent.
		if (_memento == null)
		{
			return;
		}
		
		_secondViewId = _memento.getString("pidMemento");	//$NON-NLS-1$
	}
	
	/**
	 * bei Close Save aufgerufen
	 * speichert die zweite id der View ab
	 */
	@Override
	public void saveState(IMemento memento)
	{
			// Stores the secondary id under the key that restoreState reads.
			memento.putString("pidMemento", _secondViewId);	//$NON-NLS-1$
        super.saveState(memento);
	}
	

	/**
	 * erzeugt ResultData und ruft Urlasser-Fenster auf
	 * @return true -> Daten uebertragen
	 */
	private Boolean schaltenUndParametrieren()
	{
			// Assignment records come first, then algorithm records; the whole list goes to the
			// dialog, and its getEingabeOk result is returned.
			List<ResultData> list = new ArrayList<ResultData>();
			if (_auswahlMQ)
			{
				list.addAll(erzeugeResultDataMQ());
			}

			// In per-unit mode each tab yields one record. In the other mode each tab's values
			// yield one record per cause unit.
			if (_art == VersorgungsArt.EinReiterProUrsachenEinheit)
			{
				list.addAll(erzeugeResultDataAlg());
			}
			else
			{
				list.addAll(erzeugeResultDataAlgAusEinemreiter());
			}
			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
			return schließenOk;
	}

	/**
	 * hier muessen die Daten in ein ResultData Objekt eingesetzt werden fuer den MQ
	 * @return ResultData an alle TabItems fuer MQ
	 */
	private List<ResultData> erzeugeResultDataMQ()
	{
		// Builds one assignment record per tab from compPar.getList2. Every tab must already hold
		// a CompositeParameterGesamt, or the children[0] access throws.
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		for (CTabItem ti : _tabFolder.getItems())
		{
			String pid = (String) ti.getData(ti.getText());
            SystemObject so = dataModel.getObject(pid);
            Composite c = (Composite) ti.getControl();
            CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
            ResultData rData = Tools.erzeugeResultDataMQ(so, compPar.getList2());
            list.add(rData);
		}
		return list;
	}

	/**
	 * hier muessen die Daten in ein ResultData Objekt eingesetzt werden fuer den eigentlichen algorithmus
	 * @return ResultData an alle TabItems. fuer Algorithmus
	 */
	private List<ResultData> erzeugeResultDataAlg()
	{
		// Turns each tab's spinners into data for that tab's pid object. The record is stamped
		// with the current time and the asp.parameterVorgabe aspect, whereas reading used
		// asp.parameterSoll.
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe"); //$NON-NLS-1$
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		for (CTabItem ti : _tabFolder.getItems())
		{
			Data data = erzeugeAttributGruppeAlg(ti);
			
			String pid = (String) ti.getData(ti.getText());
            SystemObject so = dataModel.getObject(pid);
            
            ResultData resultData = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
            list.add(resultData);
		}

		return list;
	}
	
	/**
	 * Every cause unit receives each tab's data object. For example, 1 tab and 4 units give 4
	 * records sharing the same Data instance.
	 */
	private List<ResultData> erzeugeResultDataAlgAusEinemreiter()
	{
		List<ResultData> list = new ArrayList<ResultData>();
		
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe"); //$NON-NLS-1$
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		for (CTabItem ti : _tabFolder.getItems())
		{
			Data data = erzeugeAttributGruppeAlg(ti);
			for (SystemObject so : _ursachenEinheiten)
			{
	            ResultData resultData = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
	            list.add(resultData);
			}
		}
		
		return list;
	}

	/**
	 * Algorithm composite i fills the item "(i+2)Fahrstreifen": index 0 goes to "2Fahrstreifen"
	 * and index 1 to "3Fahrstreifen". A null composite leaves its item as createData produced it.
	 */
	private Data erzeugeAttributGruppeAlg(CTabItem itemSel)
	{
		DataModel dataModel = _connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		Data data = _connection.createData(atg);
		
		Composite c = (Composite) itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
		CompositeParameterAlgorithmus[] ca = compPar.getCompositeAlg();
		for (int i=0;i<ca.length;i++)
		{
			Data fahrstreifenData = data.getItem((i + 2) + "Fahrstreifen"); //$NON-NLS-1$
			CompositeParameterAlgorithmus cAlg = ca[i];
			if (cAlg == null)
			{
				continue;
			}
			for (int j=0; j < cAlg.getAnzahlItems();j++)
			{
				String item = cAlg.getItemName(j);
				Spinner sp = cAlg.getSpinner(j);
				Integer selection = sp.getSelection();
				int digits = sp.getDigits();
				// With 0 digits the spinner value is stored unchanged; otherwise it is divided, so
				// selection 125 with 2 digits becomes 1.25.
				if (cAlg.getSpinner(j).getDigits() == 0)
				{
					fahrstreifenData.getItem(item).asScaledValue().set(selection.intValue());
				}
				else
				{	// Nachkommastellen des Spinners in den skalierten Wert umrechnen
					double scaledValue = (selection.intValue() / Math.pow(10, digits));
					fahrstreifenData.getScaledValue(item).set(scaledValue);
				}
			}
		}
		return data;
	}

	/**
	 * verarbeitet Daten, die vom DAV gelesen worden sind
	 * sucht anhand von pid die Tabs des Objekts und traegt die Daten ein
	 * @param pidObj pid des Objekts
	 */
	private void verarbeiteDavDaten(String pidObj)
	{
		// Loaded only once, on the first call.
		if (_listeMoeglicherObjekte == null)
		{
			_listeMoeglicherObjekte = Tools.getMessQuerschnitte();
		}
		CTabItem[] items = _tabFolder.getItems();
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		// Collects every tab whose stored pid matches pidObj.
		for (CTabItem ti : items)
		{
			String pid = (String) ti.getData(ti.getText());
			if (pid == pidObj)
			{
				itemPidList.add(ti);
			}
		}
		if (itemPidList != null)
		{
			CTabItem item = null;
			for (CTabItem ti : itemPidList)
			{
				item = ti;
				Composite c = (Composite) item.getControl();
				Control[] children = c.getChildren();
				CompositeParameterGesamt compPar = null;
				// On the first call for a tab the composite is created from the cached data; on
				// later calls the existing one is updated with the current cache entries.
				if (children.length == 0)
				{	// keine Childrens? -> neu anlegen
					compPar = new CompositeParameterGesamt(c, 
							SWT.NONE, 
							_resultDataMq.get(pidObj), 
							_resultDataAlg.get(pidObj), 
							Tools.bestimmeObjektNamen(_listeMoeglicherObjekte), _auswahlMQ);
					// Lays out again so that the newly created widgets get sizes.
					compPar.layout(true);			
					c.layout(true);
				}
				else
				{  // sonst Daten aktualisieren
					compPar = (CompositeParameterGesamt)children[0];
					compPar.update(
							_resultDataMq.get(pidObj), 
							_resultDataAlg.get(pidObj));
				}
			}
		}
		
	}

	@Override
	public void dispose()
	{
		// Tab contents are disposed before the part itself, and errors there are swallowed so
		// super.dispose still runs.
		disposeTabItems();
        super.dispose();
	}

	/**
	 * Schließt die View über die eigene Seite; die Seite ruft danach dispose auf.
	 */
	private void schliesseView()
	{
        // Hiding the view makes the workbench call dispose; without a page nothing happens.
        IWorkbenchPage page = getSite().getPage();
        if (page != null)
        {
                page.hideView(this);
        }

	}

	/**
	 * Disposes the CompositeParameterGesamt in each tab and skips disposed items, disposed
	 * controls and empty tabs. Any exception is printed and swallowed.
	 */
	private void disposeTabItems()
	{
		try	
		{
			for (CTabItem item : _tabFolder.getItems())
			{
				if (item.isDisposed())
				{
					continue;
				}
				
				Composite c = (Composite) item.getControl();
				if (c.isDisposed())
					continue;
				
				Control[] children = c.getChildren();
				if (children.length == 0)
				{
					continue;
				}
				
				CompositeParameterGesamt compPar = (CompositeParameterGesamt)children[0];
				if (compPar.isDisposed())
				{
					continue;
				}
				compPar.dispose();
			}
		}
		catch (Exception e)
		{
			System.err.println("=== abgefangen ===");
			e.printStackTrace();
		}
	}

	/**
	 * Reads the selected tab's spinners once and builds a record for every tab from that one Data
	 * object. It caches the records and refreshes each tab; nothing is sent to the data
	 * distributor here, only through Ok or Übernehmen.
	 */
	protected void aktionAlle()
	{
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe"); //$NON-NLS-1$
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		
		CTabItem itemSel = _tabFolder.getSelection();
		Data data = erzeugeAttributGruppeAlg(itemSel);

		for (CTabItem ti : _tabFolder.getItems())
		{
			String pid = (String) ti.getData(ti.getText());
            SystemObject so = dataModel.getObject(pid);
            
            ResultData resultData = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
            list.add(resultData);
		}
		
		for (ResultData rData : list)
		{
			String pid = rData.getObject().getPid();
			_resultDataAlg.put(pid, rData);
			verarbeiteDavDaten(pid);
		}
	}

	@Override
	public String getParameterAtgPid()
	{
		// The handler uses this to know which attribute group to work on.
		return _pidAtgAlg;
	}

	@Override
	public String getRootObjektPid()
	{
		// Per-unit mode returns the selected tab's pid, or null without a selection. One-tab mode
		// returns the type pid shared by all units, or null if no units exist or the types differ:
		// two units of type A give A, while types A and B give null.
		String result = null;
		switch (getVersorgungsArt())
		{
			case EinReiterProUrsachenEinheit:
			{
		        CTabItem item = _tabFolder.getSelection();
		        if (item != null)
		        {
		            result = (String) item.getData(item.getText());
		        }
		        break;
			}
			case EinReiterFuerAlleUrsachenEinheiten:
			{
				for (SystemObject so : _ursachenEinheiten)
				{
					if (result == null)
					{
						result = so.getType().getPid();
					}
					else
					{
						if (! result.equals(so.getType().getPid()))
						{
							result = null;
							break;
						}
					}
				}
				break;
			}
			default:
		}

		return result ;
	}

	@Override
	public VersorgungsArt getVersorgungsArt()
	{
		// Mode parsed from the secondary id in createPartControl.
		return _art;
	}

	@Override
	public void setData(Data data)
	{
        // Nothing changes when no tab is selected or the selected tab is still empty.
        CTabItem item = _tabFolder.getSelection();
        if (item != null)
        {
            Composite c = (Composite) item.getControl();
            Control[] children = c.getChildren();
            if (children.length > 0)
            {
            	CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
            	String pid = (String)item.getData(item.getText());
            	ResultData result = _resultDataAlg.get(pid);
            	if (result == null) {
            		DataModel dataModel = _connection.getDataModel();
            		result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
            	}
            	// Keeps object, description and time of the cached result and swaps only the data;
            	// without a result read for this pid they are taken from the data model.
            	result = new ResultData(result.getObject(), result.getDataDescription(), result.getDataTime(), data);
            	_resultDataAlg.put(pid, result);
            	// Only the algorithm part of the tab is refreshed; the assignment data stays as it
            	// was.
            	compPar.updateDataAlg(result);
            }
        }
	}
}
