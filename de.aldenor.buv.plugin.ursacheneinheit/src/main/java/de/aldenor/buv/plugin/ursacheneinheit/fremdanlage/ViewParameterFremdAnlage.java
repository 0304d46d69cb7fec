/*
 * Eclipse view that edits the parameter attribute group atg.sswSbaUeFremdanlage for one or more
 * objects, whose pids arrive as the view's secondary id separated by ';'. createPartControl builds
 * one tab per object and a button row, reads each object's asp.parameterSoll record from the DaV
 * into _resultDataAlg, and fills each tab with a CompositeParameterGesamt through
 * verarbeiteDavDaten. Each tab stores its object's pid under its own display text, and every later
 * lookup finds the object that way. Ok and Übernehmen turn the shown assignments back into
 * asp.parameterVorgabe records, one per tab, and hand them to UrlasserDialog; 'Alle setzen' copies
 * the selected tab's settings to every tab.
 */
package de.aldenor.buv.plugin.ursacheneinheit.fremdanlage;

import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.DaVKommunikation;
import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.DefaultParameterHandler;
import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.IDefaultParameterVersorgung;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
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
 * View zur Parametrierung. Folgende Element werden hier gefüllt:
 * <ul>
 * <li>Einstellbare UrsachenEinheit-Parameter</li>
 * <li>Urlassen der Parametereinstellungen</li>
 * </ul>
 * 
 * <h3>
 * Modell:</h3>	
 * <ul>
 * <li>Ein Daten-Set + Referenz (ggf. Alg) pro UrsachenEinheit</li>
 * </ul>
 */

public class ViewParameterFremdAnlage extends ViewPart implements IDefaultParameterVersorgung
{
    public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeFremdanlage";
    
	private static final boolean _isDebug = false;

	/** DEBUG-LOGGER */
	private Debug _debug = Debug.getLogger();

	/** Das Parent */
	private Composite _parent;

	/** Pid der Parameter-Attributgruppe */
	public static final String _pidAtgAlg = "atg.sswSbaUeFremdanlage";

	/**
	 * Holds one tab per object; each tab's control is a Composite whose first child, once filled,
	 * is the CompositeParameterGesamt for that object.
	 */
	private CTabFolder _tabFolder = null;

	/** Die Composite fuer diese Klasse */
	private Composite _composite = null;

	/** Das Composite fuer die Buttons */
	private Composite _compositeBottom;

	/** Der Knopf: Ok */
	private Button _buttonOk;

	/** Der Knopf: Uebernehmen */
	private Button _buttonUebernehemen;

	/** Der Knopf: Abbrechen */
	private Button _buttonAbbrechen;

	/** Der Knopf: Hilfe */
	private Button _buttonHilfe;

	/** Der Knopf: Alle */
	private Button _buttonAlle;

	/** Das Memento fuer die Referenzen */
	private IMemento _memento = null;

	/** Sekundäre View-ID: Pid(s) der Objekte, durch ';' getrennt */
	private String _secondViewId;

	/** Verbindung zum DAV */
	private ClientDavInterface _connection;

	/** Map fuer ResultData pro Objekt-Pid */
	private HashMap<String, ResultData> _resultDataAlg = new HashMap<String, ResultData>();
	/** Liste aller möglichen Anzeigequerschnitte */
	private List<SystemObject> _listeMoeglicherAnzeigeQuerschnitte = null;

	/** true, wenn nur ein Objekt ausgewählt ist */
	private boolean _auswahlMQ;

	/** Liste aller möglichen Anzeigen */
	private List<SystemObject> _listeMoeglicherAnzeigen;

	/**
	 * Konstruktor
	 */
	public ViewParameterFremdAnlage()
	{
	}

	@Override
	public void createPartControl(Composite parent)
	{
		_parent = parent;

		// True when the secondary id names a single object. It is set before
		// createCompositeBottom, which uses it to enable 'Alle setzen', and from the id given to
		// init, before restoreState runs.
		_auswahlMQ = !_secondViewId.contains(";");

		// Same context id that aktionHilfe opens, so F1 and the Hilfe button show the same page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent,
		    "de.aldenor.buv.plugin.ursacheneinheit.parameterFremdAnlage");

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

		// The tab folder is created first so it fills the grid above the button row.
		createCompositeTab();
		createCompositeBottom();
		// May replace _secondViewId with the value saved by saveState; the pids split below come
		// from that value.
		restoreState();

		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		List<SystemObject> liste = new ArrayList<SystemObject>();
		// For example 'a;b' gives the objects for a and b in that order, one tab each; a pid
		// without ';' gives a one-element list.
		if (_secondViewId.contains(";"))
		{
			String[] split = _secondViewId.split(";");
			for (String s : split)
			{
				SystemObject so = _connection.getDataModel().getObject(s);
				liste.add(so);
			}
		}
		else
		{
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			liste.add(so);
		}

		// Tabs must exist before reading, because verarbeiteDavDaten looks up the tabs for each
		// pid and fills them.
		erzeugeTabItems(liste);

		leseDatenVonDav(liste);
	}

	@Override
	public void setFocus()
	{
		// _parent is only set in createPartControl, so a focus request before that does nothing.
		if (_parent != null)
		{
			_parent.setFocus();
		}
	}

	/**
	 * Reads each object's asp.parameterSoll record synchronously through DaVKommunikation. The
	 * record is stored under the object's pid before verarbeiteDavDaten runs, because that method
	 * takes it from the map.
	 */
	private void leseDatenVonDav(List<SystemObject> liste)
	{
		for (int i = 0; i < liste.size(); i++)
		{
			String pidObj = liste.get(i).getPid();
			ResultData result = null;
			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll");
			_resultDataAlg.put(pidObj, result);
			verarbeiteDavDaten(pidObj);
		}
	}

	/**
	 * Die Tabs anlegen
	 */
	private void createCompositeTab()
	{
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		_tabFolder.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			public void widgetSelected(SelectionEvent e)
			{
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				int length = cSel.getChildren().length;
			}
		});
	}

	/** Erzeugt für jedes Systemobjekt einen Tab */
	public void erzeugeTabItems(List<SystemObject> liste)
	{
		for (SystemObject so : liste)
		{
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			// The pid is stored with the tab's display text as key, so it is read back with
			// getData(getText()). If the text changed later, that lookup would return null.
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

		// Selecting the first tab gives aktionAlle, setData and getRootObjektPid a selected tab to
		// work on.
		_tabFolder.setSelection(0);
	}

	/**
	 * Erzeuge die Tabs
	 * 
	 * @param so Das systemobjekt fuer den Tab
	 * @param ug die UG für den tab (ggf. aufgesplittet
	 * @param pos index des tabs
	 * @return der tabitem besser bekannt als tab!!
	 */
	public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos)
	{
		// Same as the list variant, but inserts a single tab at index pos and returns it.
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

	/** Der untere Teilbereich: Buttons */
	private void createCompositeBottom()
	{
		RowLayout rowLayout = new RowLayout();
		// With pack off, RowLayout gives every control in the row the same size.
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		// Element Default-Parameter-Versorgung anhängen
		new DefaultParameterHandler(_compositeBottom, this);

		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		// All buttons react on mouseDown, so the action fires when the mouse button is pressed,
		// not through a selection event.
		_buttonAlle.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionAlle();
			}
		});
		// For a single object this button stays disabled, since copying to all tabs would only
		// touch the one tab.
		_buttonAlle.setEnabled(!_auswahlMQ);

		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter()
		{
			@Override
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
			@Override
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
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				schliesseView();
			}
		});

		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Den HilfeText anzeigen
	 */
	protected void aktionHilfe()
	{
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterFremdAnlage";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Datum parametrieren ...
	 */
	protected void aktionSchalten()
	{

		// schliesseView hides the view, so the view is closed only if the release dialog confirmed
		// the input.
		if (schaltenUndParametrieren())
		{
			// Closing also disposes the view, so the tabs and their entries are gone afterwards.
			schliesseView();
		}
		else
		{
			// Shown whenever the dialog does not report confirmed input; the view stays open so
			// the entries can be corrected.
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION|SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}

	}

	/**
	 * Daten parametrieren ...
	 */
	protected void aktionUebernehmen()
	{

		// Like Ok, but the view stays open whether or not the dialog confirms.
		if (!schaltenUndParametrieren())
		{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION|SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}

	}

	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException
	{
		// init runs before createPartControl, so the memento and the secondary id are available
		// when the controls are built.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Zustand wieder herstellen
	 */
	private void restoreState()
	{
		if (_memento == null)
		{
			return;
		}

		// Restores the pid list saved under "pidMemento", so a reopened view shows the same
		// objects.
		_secondViewId = _memento.getString("pidMemento");

	}

	@Override
	public void saveState(IMemento memento)
	{
		// Saves the same key that restoreState reads.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Schaltet ein und parametriert
	 * 
	 * @return true, wenn alles ok ist, sonst false
	 */
	private Boolean schaltenUndParametrieren()
	{
		List<ResultData> list = new ArrayList<ResultData>();

		// Parameter-Data sammeln
		list.addAll(erzeugeResultDataAlg());

		// Urlasser starten
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		// The dialog gets the records of all tabs, and its flag is what aktionSchalten uses to
		// decide whether to close. No code in this class writes these records to the DaV.
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();

		return schließenOk;
	}

	/**
	 * Die Composite lesen und die ResultData bauen
	 * 
	 * @return eine Liste von ResultData, eins pro Tab
	 */
	private List<ResultData> erzeugeResultDataAlg()
	{
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		// Records are built for asp.parameterVorgabe, while leseDatenVonDav reads
		// asp.parameterSoll.
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items)
		{
			Data data = erzeugeAttributGruppeAlg(ti);
			// The pid is found through the tab-text key set when the tab was created.
			String pid = (String) ti.getData(ti.getText());

			SystemObject so = dataModel.getObject(pid);

			// One record per tab, in tab order, all stamped with the current time.
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd1);
		}

		return list;
	}

	/**
	 * Erzeugt die Attributgruppe aus dem Composite
	 * 
	 * @param itemSel das Composite mit den Daten für die AttributGruppe
	 * @return Data fuer eine Attributgruppe
	 */
	private Data erzeugeAttributGruppeAlg(CTabItem itemSel)
	{

		DataModel dataModel = _connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		Data data = _connection.createData(atg);

		Composite c = (Composite) itemSel.getControl();

		// Precondition: verarbeiteDavDaten has already filled this tab. Without children the index
		// access fails, and any other first child fails the cast.
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];

		// Es folgt das setzeb der zugeordneten AQ
		int anzahlAQ = compPar.getZugeordneteAnzeigeQuerschnitte().getItems().length;
		Data.Array array1 = data.getItem("AnzeigeQuerschnitt").asArray();
		// The array length equals the number of assigned names; with three names the indices are 0
		// to 2.
		array1.setLength(anzahlAQ);
		for (int i = 0; i < anzahlAQ; i++)
		{
			String nameAQ = compPar.getZugeordneteAnzeigeQuerschnitte().getItem(i);
			// Each name is matched against the display names of all candidate cross sections, and
			// the first match wins. A name with no match leaves that reference unset. The
			// candidate list is loaded lazily by verarbeiteDavDaten, so it must have run.
			for (SystemObject soAQ : _listeMoeglicherAnzeigeQuerschnitte)
			{
				if (Tools.getName(soAQ).equals(nameAQ))
				{
					array1.getReferenceValue(i).setSystemObject(soAQ);
					break;
				}
			}
		}

		// Es folgt das Setzen der zugeordneten Anzeigen
		int anzahlAnzeigen = compPar.getZugeordneteAnzeigen().getItems().length;
		// Same mapping for the assigned displays, matched against the candidate display list.
		Data.Array array2 = data.getItem("Anzeige").asArray();
		array2.setLength(anzahlAnzeigen);
		for (int i = 0; i < anzahlAnzeigen; i++)
		{
			String nameAnzeige = compPar.getZugeordneteAnzeigen().getItem(i);
			for (SystemObject soAnzeige : _listeMoeglicherAnzeigen)
			{
				if (Tools.getName(soAnzeige).equals(nameAnzeige))
				{
					array2.getReferenceValue(i).setSystemObject(soAnzeige);
					break;
				}
			}
		}

		return data;
	}

	/**
	 * Verarbeite die Daten von Dav
	 * 
	 * @param pidObj
	 */
	private void verarbeiteDavDaten(String pidObj)
	{

		// Both candidate lists are loaded once on first use and shared by all tabs and by
		// erzeugeAttributGruppeAlg.
		if (_listeMoeglicherAnzeigeQuerschnitte == null)
			_listeMoeglicherAnzeigeQuerschnitte = Tools.getSystemObjekte("typ.anzeigeQuerschnitt");

		if (_listeMoeglicherAnzeigen == null)
			_listeMoeglicherAnzeigen = Tools.getSystemObjekte("typ.anzeige");

		CTabItem[] items = _tabFolder.getItems();
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		for (CTabItem ti : items)
		{

			String pid = (String) ti.getData(ti.getText());
			// Tabs are matched by identity (==) of the stored pid string against pidObj, not by
			// equals.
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
				// The first call for a tab creates the composite from the stored record and the
				// names of all candidates; later calls, for example from aktionAlle, only update
				// it with the new record.
				if (children.length == 0)
				{
					compPar =
					    new CompositeParameterGesamt(c, SWT.NONE, _resultDataAlg.get(pidObj),
					        Tools.bestimmeObjektNamen(_listeMoeglicherAnzeigeQuerschnitte, false),
					        Tools.bestimmeObjektNamen(_listeMoeglicherAnzeigen, false));

					// Lays out the new composite so it gets a size inside the tab.
					compPar.layout(true);
					c.layout(true);
				}
				else
				{
					compPar = (CompositeParameterGesamt) children[0];
					compPar.update(_resultDataAlg.get(pidObj));
				}
			}
		}
	}

	/**
	 * Die View wird beendet oder geschlossen
	 */
	@Override
	public void dispose()
	{
		super.dispose();
	}

	/**
	 * Schließt die View über die eigene Seite; die Seite ruft danach dispose auf.
	 */
	private void schliesseView()
	{
		IWorkbenchPage page = getSite().getPage();
		if (page != null)
		{
			page.hideView(this);
		}
	}

	/**
	 * Überträgt die Einstellungen des ausgewählten Tabs auf alle Tabs
	 */
	protected void aktionAlle()
	{
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		CTabItem itemSel = _tabFolder.getSelection();
		// The data is built once from the selected tab, and the same Data instance goes into every
		// record below.
		Data data = erzeugeAttributGruppeAlg(itemSel);

		// jetzt für alle alles einsetzen ;)
		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items)
		{
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			// Records use asp.parameterVorgabe and the current time, like erzeugeResultDataAlg.
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd1);
		}
		
		for (ResultData rData : list)
		{
			String pid = rData.getObject().getPid();
			// Replaces the stored record for each tab, and verarbeiteDavDaten then updates that
			// tab's composite. Nothing is sent here; with tabs A, B and C and A selected, B and C
			// show A's lists until Ok or Übernehmen.
			_resultDataAlg.put(pid, rData);
			verarbeiteDavDaten(pid);
		}
		

	}

	@Override
	public String getParameterAtgPid()
	{
		return _pidAtgAlg;
	}

	@Override
	public String getRootObjektPid()
	{
		String result = null;

		// getVersorgungsArt always returns EinReiterProUrsachenEinheit here, so the result is the
		// selected tab's pid, or null when no tab is selected.
		if (getVersorgungsArt() == VersorgungsArt.EinReiterProUrsachenEinheit)
		{
			CTabItem item = _tabFolder.getSelection();
			if (item != null)
			{
				result = (String) item.getData(item.getText());
			}
		}

		return result;
	}

	@Override
	public VersorgungsArt getVersorgungsArt()
	{
		return VersorgungsArt.EinReiterProUrsachenEinheit;
	}

	@Override
	public void setData(Data data)
	{
		CTabItem item = _tabFolder.getSelection();
		if (item != null)
		{
			Composite c = (Composite) item.getControl();

			Control[] children = c.getChildren();
			// Only a tab already filled by verarbeiteDavDaten can take the data; otherwise nothing
			// changes.
			if (children.length > 0)
			{
				CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];

				String pid = (String) item.getData(item.getText());
				// Keeps object, description and time of the last stored record and replaces only
				// the data; leseDatenVonDav puts a record for every tab, but it is null when the read
				// failed, and then object and description are taken from the data model.
				ResultData result = _resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}

				result =
				    new ResultData(result.getObject(), result.getDataDescription(), result.getDataTime(), data);
				_resultDataAlg.put(pid, result);

				// The composite shows the new data, and the map keeps it for later calls.
				compPar.update(result);
			}
		}
	}
}
