/*
 * Builds an Eclipse view with one tab for each system object named in the view's secondary id,
 * which holds either a single pid or several pids separated by semicolons. It reads each object's
 * parameter records for asp.parameterSoll and lets the user edit and send them. createPartControl
 * lays out the tab folder and button row, resolves the pids through the data model and creates
 * empty tabs. It then fills each tab with a CompositeParameterGesamt built from the records cached
 * by pid in _resultDataAlg and _resultDataMq. Each tab stores its object's pid as widget data
 * under its own tab text, and every later lookup relies on that. Ok and Übernehmen turn the tab
 * contents back into ResultData lists for UrlasserDialog, Alle setzen copies the selected tab's
 * values to all tabs, and setData puts default parameter data into the selected tab.
 */
package de.aldenor.buv.plugin.ursacheneinheit.seitenstreifenfreigabebelegung;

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
 * View, in der Parametrierung von SeitenStreifenFreigabeBelegung erfolgt.
 */

public class ViewParameterSeitenStreifenFreigabeBelegung extends ViewPart implements IDefaultParameterVersorgung {

	/**
	 * interne ID
	 */
	public static final String						ID					= "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeSeitenstreifenFreigabeBelegung"; //$NON-NLS-1$

	private static final boolean					_isDebug			= false;

	/**
	 * Logger; aktionHilfe writes the help context id to it at fine level.
	 */
	private Debug									_debug				= Debug.getLogger();

	/**
	 * Parent passed to createPartControl, kept so setFocus can forward focus to it; null until
	 * then.
	 */
	private Composite								_parent;

	/**
	 * globaler TabReiter.
	 */
	private CTabFolder								_tabFolder			= null;

	/**
	 * Composite, unter dem die Reiter liegen.
	 */
	private Composite								_composite			= null;

	/**
	 * Right-aligned row below the tab folder; it is passed as parent to DefaultParameterHandler
	 * before the buttons are added to it.
	 */
	private Composite								_compositeBottom;

	private Button									_buttonOk;

	private Button									_buttonUebernehemen;

	private Button									_buttonAbbrechen;

	private Button									_buttonHilfe;

	private Button									_buttonAlle;

	/**
	 * Memento um den Zustand der View bei einem Neustart widerherzustellen
	 */
	private IMemento								_memento			= null;

	/**
	 * Set from the site in init and replaced in restoreState if a memento exists; it holds one pid
	 * or several joined by semicolons, e.g. "a;b" gives two tabs.
	 */
	private String									_secondViewId;

	/**
	 * Obtained in createPartControl after the widgets are built; every data model lookup in this
	 * class goes through it.
	 */
	private ClientDavInterface						_connection;

	/**
	 * Algorithm parameter records keyed by object pid: filled by leseDatenVonDav, replaced by
	 * aktionAlle and setData, and read whenever a tab's composites are built or updated.
	 */
	private HashMap<String, ResultData>				_resultDataAlg		= new HashMap<String, ResultData>();

	/**
	 * Assignment records keyed by object pid; filled only when _auswahlMQ is true, otherwise every
	 * get on it yields null.
	 */
	private HashMap<String, ResultData>				_resultDataMq		= new HashMap<String, ResultData>();

	/**
	 * Loaded from Tools.getMessQuerschnitte on the first verarbeiteDavDaten call and reused
	 * afterwards; its names are passed to each newly built CompositeParameterGesamt.
	 */
	private List<SystemObject>	_listeMoeglicherObjekte = null;

	/**
	 * True when the secondary id has no semicolon, i.e. a single object; then the assignment
	 * record is also read and sent, and Alle setzen is disabled.
	 */
	private boolean									_auswahlMQ;

	/**
	 * Attributgruppen Pid Anmeldung Algorithmus
	 */
	public static final String						_pidAtgAlg			= "atg.sswSbaUeSeitenstreifenFreigabeBelegung";							//$NON-NLS-1$

	/**
	 * Attributgruppen Pid Messquerschnitt-Zuordnung
	 */
	public static final String						_pidAtgMQ			= "atg.sswSbaUeMqZuordnung";																			//$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(Composite parent) {
		_parent = parent;
		// Decided from the site's secondary id before restoreState runs, so a pid restored from
		// the memento does not change it.
		_auswahlMQ = !_secondViewId.contains(";"); //$NON-NLS-1$

		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterSeitenStreifenFreigabeBelegung"); //$NON-NLS-1$

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		// One-column grid that stacks the tab folder above the button row; both create methods
		// below attach their controls to it, so it must exist first.
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		// die Tabs erzeugen
		createCompositeTab();

		// Button
		createCompositeBottom();

		// Runs after the widgets exist; with a memento it replaces _secondViewId by the stored
		// value, and the object list below is built from that value.
		restoreState();

		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		List<SystemObject> list = new ArrayList<SystemObject>();
		// Each semicolon-separated pid becomes one object in the same order, e.g. "x;y" yields two
		// list entries and so two tabs.
		if (_secondViewId.contains(";")) { //$NON-NLS-1$
			String[] split = _secondViewId.split(";"); //$NON-NLS-1$
			for (String s : split) {
				SystemObject so = _connection.getDataModel().getObject(s);
				list.add(so);
			}
		}
		else {
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			list.add(so);
		}
		// Tabs must exist before reading, because verarbeiteDavDaten locates each pid's tab among
		// the folder's items and fills its empty composite.
		erzeugeTabItems(list);
		leseDatenVonDav(list);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() {
		// _parent is null until createPartControl has run.
		if (_parent != null) {
			_parent.setFocus();
		}
	}

	/**
	 * Liest die Parameter der Objekte direkt vom DaV.
	 * 
	 * @param liste
	 *            die Objekte, deren Parameter gelesen werden
	 */
	private void leseDatenVonDav(List<SystemObject> liste) {
		// For each object: read the assignment record only when _auswahlMQ is true, read the
		// algorithm record in every case, cache both under the pid, then build or refresh that
		// object's tab.
		for (int i = 0; i < liste.size(); i++) {
			String pidObj = liste.get(i).getPid();
			ResultData result = null;
			if (_auswahlMQ) {
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgMQ, "asp.parameterSoll"); //$NON-NLS-1$
				_resultDataMq.put(pidObj, result);
			}
			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll"); //$NON-NLS-1$
			_resultDataAlg.put(pidObj, result);
			verarbeiteDavDaten(pidObj);
		}
	}

	/**
	 * Erzeugt die Tabs
	 */
	private void createCompositeTab() {

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		// Created before the button row, so it is placed above it in _composite's single column.
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);

		// beim Wechsel des Reiters die Tabellen des gewaehlten Reiters auffrischen
		_tabFolder.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				// A tab stays empty until verarbeiteDavDaten adds a CompositeParameterGesamt; once
				// filled, the table viewer of each non-null algorithm composite is refreshed.
				if (cSel.getChildren().length > 0) {					
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt) cSel.getChildren()[0];
					for (CompositeParameterAlgorithmus c : compParSel.getCompositeAlg()) {
						if (c != null)
							if (c.getTvParameter() != null)
								c.getTvParameter().refresh();
					}
			
				} else {
					return;
				}
			}

		});

	}

	/**
	 * Erzeugt die Reiter zunaechst ohne Inhalt.
	 * 
	 * @param list
	 *            Liste der Messquerschnitte.
	 */
	public void erzeugeTabItems(List<SystemObject> list) {
		// Tab text is the object's name and the pid is stored as data under that same text, which
		// is why all lookups use getData(getText()).
		for (SystemObject so : list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			tabItem.setData(tabName, so.getPid());
			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;
			// Content composite starts empty; verarbeiteDavDaten later adds the
			// CompositeParameterGesamt as its first child.
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);
			tabItem.setControl(c1);
		}
		_tabFolder.setSelection(0); // Refresh
	}

	/**
	 * Erzeugt ein Objekt.
	 * 
	 * @param so
	 *            das Systemobjekt
	 * @param ug
	 *            die Ursachengruppe
	 * @param pos
	 *            die Position (Reiter) innerhalb der View
	 * @return Referenz auf das Item
	 */
	public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos) {
		// Inserts one tab at index pos, built like the tabs of the list variant, and returns it
		// without changing the folder's selection.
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
	 * Erzeugt die Composite, auf der sich die Buttons befinden.
	 */
	private void createCompositeBottom() {
		RowLayout rowLayout = new RowLayout();
		// With pack false, RowLayout gives all controls in the row the same size.
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		// The handler receives this view through IDefaultParameterVersorgung, whose methods are
		// implemented at the end of this class.
		new DefaultParameterHandler(_compositeBottom, this);
		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen"); //$NON-NLS-1$
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgew\u00e4hlten gleichartigen AQs setzen"); //$NON-NLS-1$
		// Actions are bound to mouseDown rather than to selection events, so they fire on the
		// press itself.
		_buttonAlle.addMouseListener(new MouseAdapter() {
			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}

		});
		// Enabled only when several objects are shown; with a single tab there is nothing to copy
		// the values to.
		_buttonAlle.setEnabled(!_auswahlMQ);

		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok"); //$NON-NLS-1$
		_buttonOk.addMouseListener(new MouseAdapter() {
			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// aktionSchalten closes the view only if sending succeeded.
				aktionSchalten();
			}

		});

		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("\u00DCbernehmen"); //$NON-NLS-1$
		_buttonUebernehemen.addMouseListener(new MouseAdapter() {
			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Sends without closing, so the user can keep editing.
				aktionUebernehmen();
			}

		});

		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen"); //$NON-NLS-1$
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {
			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Closes without building or sending any records.
				schliesseView();
			}

		});

		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe"); //$NON-NLS-1$
		_buttonHilfe.addMouseListener(new MouseAdapter() {
			/**
			 * {@inheritDoc}
			 * 
			 * @see org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}

		});
	}

	/**
	 * Zeigt die Hilfe zur View an.
	 */
	protected void aktionHilfe() {
		// Same context id that createPartControl attaches to the parent composite.
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterSeitenStreifenFreigabeBelegung"; //$NON-NLS-1$
		_debug.fine("ContextID: " + contextId); //$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Parametriert und schliesst die View bei Erfolg.
	 */
	protected void aktionSchalten() {
		// Success is the dialog's getEingabeOk result; otherwise a message box on a new shell
		// reports the failure and the view stays open.
		if (schaltenUndParametrieren()) {
			schliesseView();
		}
		else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser"); //$NON-NLS-1$
			mb.setMessage("Objekt konnte nicht parametriert werden: "); //$NON-NLS-1$
			mb.open();
		}
	}

	/**
	 * Parametriert, ohne die View zu schliessen.
	 */
	protected void aktionUebernehmen() {
		// Same check and message as aktionSchalten, but the view stays open on success as well.
		if (!schaltenUndParametrieren()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser"); //$NON-NLS-1$
			mb.setMessage("Objekt konnte nicht parametriert werden: "); //$NON-NLS-1$
			mb.open();
		}
	}

	/**
	 * @param site
	 *            die View-Site
	 * @param memento
	 *            speichert den Zustand der View (z.Zt. nur die Pid des AQ)
	 * @throws PartInitException
	 */
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// Runs before createPartControl: keeps the memento for restoreState and takes the pid list
		// from the secondary id.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Wiederherstellen des Zustandes der View (Pid des AQ).
	 */
	private void restoreState() {
		// Without a memento the secondary id from init stays in effect.
		if (_memento == null) {
			return;
		}
		// Key pidMemento matches the one written in saveState.
		_secondViewId = _memento.getString("pidMemento");
	}

	/**
	 * Speichere den aktuellen Status der View, aus dem bei einem Neustart
	 * angeknuepft werden kann.
	 * 
	 * @param memento
	 *            speichert den Zustand der View (z.Zt. nur die Pid des AQ)
	 */
	@Override
	public void saveState(IMemento memento) {
		// Stores the current id, which may hold several semicolon-separated pids, under the key
		// restoreState reads.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}
	
	/**
	 * @return wahr, falls erfolgreich, sonst falsch
	 */
	private Boolean schaltenUndParametrieren() {
		// Resultdatas setzen
		List<ResultData> list = new ArrayList<ResultData>();
		// Assignment records come first, then one algorithm record per tab in tab order, e.g. a
		// single tab with _auswahlMQ true gives [assignment, algorithm].
		if (_auswahlMQ) {
			list.addAll(erzeugeResultDataMQ());
		}
		list.addAll(erzeugeResultDataAlg());

		// UrlasserDialog
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		return schließenOk;	
	}

	/**
	 * Erzeugt die ResultDatas aus den selektierten Daten zur weiteren
	 * Verarbeitung
	 * 
	 * @return Liste der ResultDatas
	 */
	private List<ResultData> erzeugeResultDataMQ() {
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		CTabItem[] items = _tabFolder.getItems();
		// Each tab must already hold its CompositeParameterGesamt as first child; the pid stored
		// under the tab text resolves the object, and Tools builds the record from the composite's
		// getList2 values.
		for (CTabItem ti : items) {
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
	 * One algorithm record per tab, stamped with the current time and filled by
	 * erzeugeAttributGruppeAlg from that tab's spinners.
	 */
	private List<ResultData> erzeugeResultDataAlg() {
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		// Records are built for asp.parameterVorgabe, while leseDatenVonDav reads
		// asp.parameterSoll.
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup("atg.sswSbaUeSeitenstreifenFreigabeBelegung");
		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) {
			Data data = erzeugeAttributGruppeAlg(ti);
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);
			list.add(rd1);
		}
		return list;
	}

	/**
	 * Creates a fresh Data of the algorithm attribute group and fills it from the spinners of
	 * every non-null algorithm composite in the given tab; item name j and spinner j of a
	 * composite belong together.
	 */
	private Data erzeugeAttributGruppeAlg(CTabItem itemSel) {
		DataModel dataModel = _connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup("atg.sswSbaUeSeitenstreifenFreigabeBelegung");
		Data data = _connection.createData(atg);
		Composite c = (Composite) itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
		CompositeParameterAlgorithmus[] ca = compPar.getCompositeAlg();
		for (int i = 0; i < ca.length; i++) {
			// dataCopy refers to the same object as data, so all composites write into the one
			// Data that is returned; an item named by two composites keeps the later composite's
			// value.
			Data dataCopy = data;
			CompositeParameterAlgorithmus cAlg = ca[i];
			if (cAlg != null) {
				for (int j = 0; j < cAlg.getAnzahlItems(); j++) {
					String item = cAlg.getItemName(j);
					Integer selection = cAlg.getSpinner(j).getSelection();
					dataCopy.getItem(item).asScaledValue().set(selection.intValue());
				}
			}						
		}
		return data;
	}

	/**
	 * Verarbeiten der Daten.
	 * 
	 * @param pidObj
	 *            die Pid des Objekts, dessen Daten verarbeitet werden
	 */
	private void verarbeiteDavDaten(String pidObj) {
		if (_listeMoeglicherObjekte == null) {
			_listeMoeglicherObjekte = Tools.getMessQuerschnitte();
		}

		CTabItem[] items = _tabFolder.getItems();
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		// Collects every tab whose stored pid equals pidObj; a pid listed twice in the secondary
		// id gives two tabs, and each one is filled.
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			if (pidObj.equals(pid))
				itemPidList.add(ti);
		}

		if (itemPidList != null) {
			CTabItem item = null;

			for (CTabItem ti : itemPidList) {
				item = ti;
				Composite c = (Composite) item.getControl();

				Control[] children = c.getChildren();
				CompositeParameterGesamt compPar = null;
				// An empty tab gets a new CompositeParameterGesamt from the cached records (the
				// assignment record is null when it was not read); a filled tab has its first
				// child updated with the same records instead.
				if (children.length == 0) {
					// die Composites zur Handhabung der Daten
					// erzeugen
					compPar = new CompositeParameterGesamt(c, SWT.NONE, _resultDataMq.get(pidObj), _resultDataAlg.get(pidObj), Tools.bestimmeObjektNamen(_listeMoeglicherObjekte), _auswahlMQ);
					// Laid out right away so the new controls get their sizes; the tab-switch
					// listener lays the tab out again when it is shown.
					compPar.layout(true);
					c.layout(true);
				} else {
					compPar = (CompositeParameterGesamt) children[0];
					compPar.update(_resultDataMq.get(pidObj), _resultDataAlg.get(pidObj));
				}

			}
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * View schliessen: hides the view on its own page, which then disposes it, so Ok and Cancel
	 * close it.
	 */
	private void schliesseView() {
		IWorkbenchPage page = getSite().getPage();
		// Without a page nothing is hidden and the view stays open.
		if (page != null) {
			page.hideView(this);
		}
	}

	/**
	 * Action der Aktion Alle.
	 */
	protected void aktionAlle() {
		// Reads one Data from the selected tab's spinners and wraps that same object in a record
		// for every tab, e.g. three tabs share one Data. Each record replaces the cached one for
		// its pid and verarbeiteDavDaten updates the tab. Nothing is sent here; Ok or Übernehmen
		// do that.
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup("atg.sswSbaUeSeitenstreifenFreigabeBelegung");
		CTabItem itemSel = _tabFolder.getSelection();
		Data data = erzeugeAttributGruppeAlg(itemSel);

		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);
			list.add(rd1);
		}
		for (ResultData rData : list) {
			String pid = rData.getObject().getPid();
			_resultDataAlg.put(pid, rData);
			verarbeiteDavDaten(pid);
		}
	}
	
	/**
	 * The algorithm attribute group pid, the same group setData's records are built for.
	 */
	@Override
	public String getParameterAtgPid() {
		return _pidAtgAlg;
	}

	@Override
	public String getRootObjektPid() {

		String result = null;
		// getVersorgungsArt in this class returns EinReiterProUrsachenEinheit, so the result is
		// the selected tab's pid, or null when no tab is selected; the default branch yields null.
		switch (getVersorgungsArt()) {
			case EinReiterProUrsachenEinheit: {
				CTabItem item = _tabFolder.getSelection();
				if (item != null) {
					result = (String) item.getData(item.getText());
				}
				break;
			}
			default:
				return result;
		}
		return result;
	}

	/**
	 * Fixed value that selects the branch taken in getRootObjektPid.
	 */
	@Override
	public VersorgungsArt getVersorgungsArt() {
		return VersorgungsArt.EinReiterProUrsachenEinheit;
	}

	@Override
	public void setData(Data data) {
		// Acts only on the selected tab and only once it holds its CompositeParameterGesamt;
		// otherwise the data are dropped.
		CTabItem item = _tabFolder.getSelection();	
		if (item != null) {
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			if (children.length > 0) {
				CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
				String pid = (String) item.getData(item.getText());
				ResultData result = _resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}
				// Keeps the object, description and time of the cached record and swaps in only
				// the data. Without a cached record for the selected tab's PID they come from the
				// data model.
				result = new ResultData(result.getObject(), result.getDataDescription(), result.getDataTime(), data);
				// The cache is updated so a later verarbeiteDavDaten for this pid uses the new
				// data; updateDataAlg shows them in the tab at once.
				_resultDataAlg.put(pid, result);
				compPar.updateDataAlg(result);
			}
		}

	}

}
