/*
 * Eclipse view that edits the parameters of attribute group atg.sswSbaUeErweiterterStaualgorithmus
 * and shows the finished records in an UrlasserDialog. On creation it turns the view's secondary
 * id into a supply mode, a list of selected Ursacheneinheiten and a list of tab objects. It then
 * builds one tab per object, reads each object's asp.parameterSoll record into a cache keyed by
 * pid, and fills the tab with a CompositeParameterGesamt built from that record. Each tab stores
 * its object pid as widget data under its own title, and every later lookup finds the object that
 * way. Ok and Übernehmen turn the widget values into asp.parameterVorgabe records, either one per
 * tab or one per unit from a single tab, while Alle setzen and setData change only the cache and
 * the display.
 */
package de.aldenor.buv.plugin.ursacheneinheit.erweiterterstaualgorithmus;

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
import java.util.TreeMap;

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
 * Parametrierung
 */
public class ViewParameterErweiterterStauAlgorithmus extends ViewPart implements IDefaultParameterVersorgung {

	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeErweiterterStaualgorithmus";

	private static final boolean		_isDebug							= false;

	/**
	 * Debug-Logger.
	 */
	private Debug						_debug								= Debug.getLogger();

	private Composite					_parent;

	private CTabFolder					_tabFolder							= null;
	private Composite					_composite							= null;
	private Composite					_compositeBottom;

	private Button						_buttonOk;
	private Button						_buttonUebernehemen;
	private Button						_buttonAbbrechen;
	private Button						_buttonHilfe;
	private Button						_buttonAlle;

	/**
	 * Memento handed to init; restoreState reads the pid entry from it.
	 */
	private IMemento					_memento							= null;
	/**
	 * Secondary view id from init, evaluated in createPartControl and written back by saveState
	 * under "pidMemento".
	 */
	private String						_secondViewId;

	private ClientDavInterface			_connection;

	/**
	 * Used for reading, for building records and as the value of getParameterAtgPid.
	 */
	public static final String			_pidAtgAlg							= "atg.sswSbaUeErweiterterStaualgorithmus";
	/**
	 * Last known record per object pid, filled by leseDatenVonDav and replaced by aktionAlle and
	 * setData; verarbeiteDavDaten builds or updates a tab's composite from the entry for its pid.
	 */
	private HashMap<String, ResultData>	_resultDataAlg						= new HashMap<String, ResultData>();

	/**
	 * Display name to object, filled each time a tab's parameter composite is first built;
	 * erzeugeAttributGruppeAlg maps the first combo's text back through it. If two objects share a
	 * name, the one put in later wins.
	 */
	private TreeMap<String, SystemObject>			_hmAnzeigeQuerschnitte						= new TreeMap<String, SystemObject>();
	/**
	 * Same lookup as the field above, but for objects of typ.sswSbaUeStau and the second combo.
	 */
	private TreeMap<String, SystemObject>			_hmUrsachenEinheiten						= new TreeMap<String, SystemObject>();

	/**
	 * Decides whether the overview is built, whether Alle setzen can be enabled and how records
	 * are built when saving.
	 */
	private VersorgungsArt				_art;
	private UebersichtAngewaehlteUrsachenEinheiten	_uebersicht;
	/**
	 * Handed to Tools.auswerteSeconViewID and read afterwards as the selected units; in the
	 * one-tab mode each of them gets a copy of the single tab's data.
	 */
	List<SystemObject>			_ursachenEinheiten					= new ArrayList<SystemObject>();

	/**
	 * Erzeugt den View.
	 */
	public ViewParameterErweiterterStauAlgorithmus() {
		super();
	}


	/**
	 * @see ViewPart#createPartControl(Composite)
	 */
	@Override
	public void createPartControl(final Composite parent) {
		_parent = parent;
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterErweiterterStauAlgorithmus");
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

		// The connection is kept for building Data and looking up objects, aspects and the
		// attribute group when records are built.
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		List<SystemObject> liste = new ArrayList<SystemObject>();

		// The empty liste is handed in and is used afterwards as the objects that get a tab. _art
		// must be set before createCompositeTab, which checks it.
		_art = Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten, liste);

		createCompositeTab();

		createCompositeBottom();

		// This runs after _art was derived, so the value restored here only reaches saveState.
		restoreState();

		// Only this mode has an overview. It lists the names of all units the single tab applies
		// to.
		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			List<String> l = new ArrayList<String>();
			for (SystemObject so : _ursachenEinheiten) {
				l.add(so.getName());
			}
			if (_uebersicht != null) {
				_uebersicht.setMoeglicheObjekte(l);
			}

		}

		// Tabs must exist before reading, because verarbeiteDavDaten puts each record into the tab
		// whose stored pid matches.
		erzeugeTabItems(liste);

		leseDatenVonDav(liste);

		// Alle setzen copies one tab to the others, so it needs one tab per unit and at least two
		// units. With three units in EinReiterProUrsachenEinheit it is enabled; with one unit, or
		// in the one-tab mode, it stays disabled.
		_buttonAlle.setEnabled(_ursachenEinheiten.size() > 1 && _art == VersorgungsArt.EinReiterProUrsachenEinheit);
	}


	@Override
	public void setFocus() {
		if (_parent != null) {
			_parent.setFocus();
		}
	}

	/**
	 * One direct read per tab object. The result is cached under the object's pid, overwriting any
	 * earlier entry, and then shown in that object's tab.
	 */
	private void leseDatenVonDav(List<SystemObject> liste) {
		for (int i = 0; i < liste.size(); i++) {
			String pidObj = liste.get(i).getPid();

			ResultData result = null;
			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll");

			_resultDataAlg.put(pidObj, result);

			// result auswerten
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
		// On each tab switch the newly shown tab is laid out again and its tables are refreshed.
		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}


			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();

				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				// A tab whose record has not been processed yet has no child and is skipped.
				if (cSel.getChildren().length > 0) {
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt) cSel.getChildren()[0];

					// alle Einträge in TableViwer aktualisieren
					CompositeParameterAlgorithmus composites[] = compParSel.getCompositeAlg();
					// Entries in the algorithm array may be null and are skipped, as are
					// composites without a table viewer.
					for (CompositeParameterAlgorithmus c : composites) {
						if (c != null) {
							if (c.getTvParameter() != null) {
								c.getTvParameter().refresh();
							}
						}
					}
				}
			}
		});

	}


	/**
	 * The tab title is Tools.getName(so), and the pid is stored with that title as the key. Every
	 * getData(getText()) lookup in this class depends on the title staying unchanged.
	 */
	public void erzeugeTabItems(List<SystemObject> liste) {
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
	 * Same as the list version but inserts one tab at index pos and returns it. Its composite
	 * stays empty until verarbeiteDavDaten runs for its pid.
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
	 * Builds the right-aligned button row. The DefaultParameterHandler receives this view through
	 * IDefaultParameterVersorgung and is created first, so its controls come before the buttons.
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

		new DefaultParameterHandler(_compositeBottom, this);

		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		// Each button acts on mouse press through a MouseListener, not through a Selection
		// listener.
		_buttonAlle.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});

		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen");
		_buttonUebernehemen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				schliesseView();
			}
		});

		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}

		});
	}


	protected void aktionHilfe() {
		final String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterErweiterterStauAlgorithmus";
		_debug.fine("ContextID: " + contextId);

		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}


	/**
	 * Ok closes the view only when the dialog reports success; otherwise it shows a message and
	 * the view stays open.
	 */
	protected void aktionSchalten() {
		if (schaltenUndParametrieren()) {
			schliesseView();
			return;
		}

		MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
		mb.setText("Fehler Urlasser");
		mb.setMessage("Objekt konnte nicht parametriert werden: ");
		mb.open();

	}


	/**
	 * Übernehmen does the same as Ok, but the view stays open after success.
	 */
	protected void aktionUebernehmen() {
		if (schaltenUndParametrieren()) {
			return;
		}

		MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
		mb.setText("Fehler Urlasser");
		mb.setMessage("Objekt konnte nicht parametriert werden: ");
		mb.open();

	}


	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}


	/**
	 * Without a memento the secondary id from init is kept.
	 */
	private void restoreState() {
		if (_memento == null) {
			return;
		}

		_secondViewId = _memento.getString("pidMemento");
	}


	@Override
	public void saveState(IMemento memento) {
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Erzeugt die Parameterdatensätze und zeigt sie im Urlasserdialog an.
	 * 
	 * @return boolean, ob erfolgreich
	 */
	private Boolean schaltenUndParametrieren() {
		// The mode chooses between one record per tab and copies of one tab's data for every unit.
		List<ResultData> list = new ArrayList<ResultData>();

		if (_art == VersorgungsArt.EinReiterProUrsachenEinheit) {
			list.addAll(erzeugeResultDataAlg());
		}
		else {
			list.addAll(erzeugeResultDataAlgAusEinemreiter());
		}

		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		// The dialog's input result decides success; the records are not sent from this class.
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();

		return schließenOk;
	}


	/**
	 * One record per tab: the object comes from the pid stored on the tab, and the time stamp is
	 * the current time for each record.
	 */
	private List<ResultData> erzeugeResultDataAlg() {
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		for (CTabItem ti : _tabFolder.getItems()) {

			Data data = erzeugeAttributGruppeAlg(ti);

			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd1);
		}

		return list;
	}


	/**
	 * Erzeugt ein ResultData Objekt aus einem Reiter für alle Ursachen Einheiten
	 * 
	 * @return Liste der erzeugten ResultData
	 */
	private List<ResultData> erzeugeResultDataAlgAusEinemreiter() {
		// With one tab and three units this returns three records that share the same Data
		// instance and differ only in object and time stamp.
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		for (CTabItem ti : _tabFolder.getItems()) {

			Data data = erzeugeAttributGruppeAlg(ti);

			for (SystemObject so : _ursachenEinheiten) {
				ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
				list.add(rd1);
			}

		}

		return list;
	}


	/**
	 * Precondition: the tab's composite already holds a CompositeParameterGesamt as its first
	 * child, which happens only after verarbeiteDavDaten ran for its pid.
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
				// Each spinner's selection is written as the scaled value of the item named by the
				// composite.
				for (int j = 0; j < cAlg.getAnzahlSpinnerItems(); j++) {
					String item = cAlg.getItemSpinnerName(j);
					Integer selection = cAlg.getSpinner(j).getSelection();
					data.getItem(item).asScaledValue().set(selection.intValue());
				}

				for (int j = 0; j < cAlg.getAnzahlComboBoxItems(); j++) {
					String item = cAlg.getItemComboBoxName(j);

					Combo cb = cAlg.getComboBox(j);
					SystemObject so = null;
					// The selected entry, or the text typed into the combo.
					String selected = cb.getText();
					// Combo 0 is resolved as a display cross section and combo 1 as a unit; any
					// other combo sets a null reference. Text not present in the map, such as a
					// typed name, also gives a null reference.
					if (j == 0) {
						so = _hmAnzeigeQuerschnitte.get(selected);
					}
					if (j == 1) {
						so = _hmUrsachenEinheiten.get(selected);
					}
					data.getReferenceValue(item).setSystemObject(so);
				}
			}
		}

		return data;
	}


	/**
	 * @return Namen aller Anzeigequerschnitte
	 */
	private List<String> bestimmeAnzeigeQuerschnitte() {
		// alle Anzeigequerschnitte
		List<SystemObject> objekte = Tools.getSystemObjekte("typ.anzeigeQuerschnitt");
		// Fills the name lookup as a side effect, so it must run before erzeugeAttributGruppeAlg
		// reads combo text.
		for (SystemObject so : objekte) {
			_hmAnzeigeQuerschnitte.put(Tools.getName(so), so);
		}

		return Tools.bestimmeObjektNamen(objekte, true);
	}


	/**
	 * @return Namen aller Ursacheneinheiten
	 */
	private List<String> bestimmeUrsachenEinheiten() {
		// alle sswSBAUeStau
		List<SystemObject> objekte = Tools.getSystemObjekte("typ.sswSbaUeStau");
		// Fills the unit name lookup in the same way for the second combo.
		for (SystemObject so : objekte) {
			_hmUrsachenEinheiten.put(Tools.getName(so), so);
		}

		return Tools.bestimmeObjektNamen(objekte, true);
	}


	/**
	 * Shows the cached record for pidObj in every tab whose stored pid equals it; tabs for other
	 * objects are left untouched.
	 */
	private void verarbeiteDavDaten(String pidObj) {
		System.out.println("ViewParameterErweiterterStauAlgorithmus.verarbeiteDavDaten()");

		CTabItem[] items = _tabFolder.getItems();
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			// Null-safe comparison: a tab without a stored pid matches only a null pidObj.
			if (pid == null ? pidObj == null : pid.equals(pidObj)) {
				itemPidList.add(ti);
			}
		}

		if (itemPidList != null) {
			CTabItem item = null;
			for (CTabItem ti : itemPidList) {
				item = ti;
				Composite c = (Composite) item.getControl();
				Control children[] = c.getChildren();
				CompositeParameterGesamt compPar = null;
				// First record for this tab: the composite is built from the cached record and
				// both name lists, which also refreshes the name lookups.
				if (children.length == 0) {
					List<String> lAq = bestimmeAnzeigeQuerschnitte();
					List<String> lUe = bestimmeUrsachenEinheiten();
					compPar = new CompositeParameterGesamt(c, SWT.NONE, _resultDataAlg.get(pidObj), lAq, lUe);
					compPar.layout(true);
					c.layout(true);
				}
				else {
					// Later records reuse the existing composite and only update its contents.
					compPar = (CompositeParameterGesamt) children[0];
					compPar.update(_resultDataAlg.get(pidObj));
					compPar.layout(true);
					c.layout(true);
				}
			}
		}
	}


	/*
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	@Override
	public void dispose() {
		// The parameter composites are disposed before the part itself. Exceptions are caught so
		// that super.dispose still runs.
		disposeTabItems();
		super.dispose();
	}


	private void schliesseView() {
		IWorkbenchPage page = getSite().getPage();
		if (page != null) {
			// Hiding the view closes it in the workbench, which then disposes it. The Abbrechen
			// button and a successful Ok both come through here.
			page.hideView(this);
		}
		
	}


	/**
	 * Disposes only the first child of each tab's composite. Any exception, for example when the
	 * tab folder was never built, is printed so that dispose can continue.
	 */
	private void disposeTabItems() {
		try {
			for (CTabItem item : _tabFolder.getItems()) {
				if (!item.isDisposed()) {
					Composite c = (Composite) item.getControl();
					if (!c.isDisposed()) {
						Control children[] = c.getChildren();
						if (children.length != 0) {
							CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
							if (!compPar.isDisposed()) {
								compPar.dispose();
							}
						}
					}
				}
			}
		}
		catch (Exception e) {
			System.err.println("=== abgefangen ===");
			e.printStackTrace();
		}

	}


	/**
	 * Copies the selected tab's values into every tab through the cache and the display; nothing
	 * is sent here. All new records share one Data instance and carry asp.parameterVorgabe, and
	 * setData later keeps that description.
	 */
	protected void aktionAlle() {
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		CTabItem itemSel = _tabFolder.getSelection();
		Data data = erzeugeAttributGruppeAlg(itemSel);

		for (CTabItem ti : _tabFolder.getItems()) {
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(rd1);
		}

		for (ResultData rData : list) {
			// die ResultData in jedem Reiter anzeigen
			String pid = rData.getObject().getPid();
			_resultDataAlg.put(pid, rData);
			verarbeiteDavDaten(pid);
		}
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.IDefaultParameterVersorgung#getParameterAtgPid()
	 */
	@Override
	public String getParameterAtgPid() {
		return _pidAtgAlg;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.IDefaultParameterVersorgung#getRootObjektPid()
	 */
	@Override
	public String getRootObjektPid() {
		// Per-unit mode returns the selected tab's pid. One-tab mode returns the type pid shared
		// by all units: types A, A give A; A, B give null; an empty unit list also gives null.
		String result = null;
		switch (getVersorgungsArt()) {
			case EinReiterProUrsachenEinheit:
				CTabItem item = _tabFolder.getSelection();
				if (item != null) {
					result = (String) item.getData(item.getText());
				}
				break;
			case EinReiterFuerAlleUrsachenEinheiten:
				for (SystemObject so : _ursachenEinheiten) {
					if (result == null) {
						result = so.getType().getPid();
					}
					else {
						if (!result.equals(so.getType().getPid())) {
							result = null; // verschiedene Typen von Ursacheneinheiten sollten nicht vorkommen
							break;
						}
					}
				}
				break;
			default:
				break;
		}
		return result;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.IDefaultParameterVersorgung#getVersorgungsArt()
	 */
	@Override
	public VersorgungsArt getVersorgungsArt() {
		return _art;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.IDefaultParameterVersorgung#setData(de.aldenor.dav.daf.main.Data)
	 */
	@Override
	public void setData(Data data) {
		// Only the selected tab is changed; nothing happens if its parameter composite does not
		// exist yet.
		CTabItem item = _tabFolder.getSelection();
		if (item != null) {
			Composite c = (Composite) item.getControl();
			Control children[] = c.getChildren();
			if (children.length > 0) {
				CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];

				String pid = (String) item.getData(item.getText());
				ResultData result = _resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					// Without a cached entry, a record is built from the data model with
					// asp.parameterSoll, as when it is read.
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}
				// This keeps the object, description and time of the cached entry and replaces
				// only the data. Without an entry for this pid they are taken from the data model.
				result = new ResultData(result.getObject(), result.getDataDescription(), result.getDataTime(), data);
				_resultDataAlg.put(pid, result);

				compPar.update(result);
			}
		}
	}

}
