/*
 * Eclipse view that edits a parameter attribute group, and optionally an MQ assignment, for one or
 * more objects shown in tabs. It reads the current values under the aspect asp.parameterSoll and
 * sends edited values as asp.parameterVorgabe records through a UrlasserDialog. The workbench
 * calls init first, which stores the secondary id and the memento. createPartControl then parses
 * that id into the tab objects, the selected units and the supply mode, builds the tab folder and
 * the button bar, creates the tabs and fills each one from the read data. Each tab keeps its
 * object's pid as widget data under its own text, and every lookup reads it back with
 * getData(getText()). The pid-keyed maps _resultDataAlg and _resultDataMq are shared by reading,
 * "Alle setzen" and setData.
 */
package de.aldenor.buv.plugin.ursacheneinheit.abstandswarnung1;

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
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

@SuppressWarnings("restriction")
public class ViewParameterAbstandsWarnung1 extends ViewPart implements IDefaultParameterVersorgung {

	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeAbstandswarnung1";

	private static final boolean _isDebug = false;

	/**
	 * Attributgruppe der MQ-Zuordnung
	 */
	public static final String _pidAtgMQ = "atg.sswSbaUeMqZuordnung";

	/**
	 * Parameterattributgruppe
	 */
	public static final String _pidAtgAlg = "atg.sswSbaUeAbstandswarnung1";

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

	private IMemento _memento = null;

	private String _secondViewId;

	private ClientDavInterface _connection;

	/**
	 * Latest parameter record per object pid. leseDatenVonDav fills it, aktionAlle and setData
	 * replace entries, and verarbeiteDavDaten passes it to the tab composites.
	 */
	private HashMap<String, ResultData> _resultDataAlg = new HashMap<String, ResultData>();
	/**
	 * MQ assignment record per pid, filled only when _auswahlMQ is true; otherwise get returns
	 * null, and that null is what CompositeParameterGesamt receives.
	 */
	private HashMap<String, ResultData> _resultDataMq = new HashMap<String, ResultData>();

	/**
	 * Loaded lazily on the first call of verarbeiteDavDaten and reused for every tab after that.
	 */
	private List<SystemObject> _listeMoeglicherObjekte = null;

	/**
	 * True when the secondary id contains no semicolon, and then the MQ assignment is read and
	 * sent as well.
	 */
	private boolean _auswahlMQ;

	/**
	 * Supply mode from Tools: either one tab per selected unit, or one tab whose values go to all
	 * selected units.
	 */
	private VersorgungsArt _art;

	/**
	 * Only created in EinReiterFuerAlleUrsachenEinheiten mode and stays null otherwise.
	 */
	private UebersichtAngewaehlteUrsachenEinheiten _uebersicht;

	/**
	 * aktuelle Ursacheneinheiten
	 */
	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();

	@Override
	public void createPartControl(Composite parent) {
		_parent = parent;
		// Needs _secondViewId, which init sets before this runs. For example, an id "a;b" gives
		// false, while an id without a semicolon gives true.
		_auswahlMQ = _secondViewId.contains(";") ? false : true;

		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterAbstandsWarnung1");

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

		// The connection is kept for later data model lookups and for createData when records are
		// assembled.
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		List<SystemObject> list = new ArrayList<SystemObject>();
		// Fills list with the objects that get a tab and _ursachenEinheiten with the selected
		// units, and sets _art; _art is only known from here on, so the overview is created after
		// this line.
		_art = Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten, list);

		// Created before the tab folder, so in the one-column grid the overview sits above the
		// tabs.
		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			_uebersicht = new UebersichtAngewaehlteUrsachenEinheiten(_composite, "Ursacheneinheiten");
		}

		createCompositeTab();
		createCompositeBottom();
		// Overwrites _secondViewId from the memento after it has already been parsed, so the
		// restored value only matters for the next saveState.
		restoreState();

		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			// The overview lists the names of all selected units, not the tab objects.
			List<String> l = new ArrayList<String>();
			for (SystemObject so : _ursachenEinheiten) {
				l.add(so.getName());
			}

			if (_uebersicht != null) {
				_uebersicht.setMoeglicheObjekte(l);
			}
		}

		// The tabs must exist before reading, because verarbeiteDavDaten finds each tab by pid and
		// fills its composite.
		erzeugeTabItems(list);
		leseDatenVonDav(list);

		// This overrides the initial state set in createCompositeBottom. For example, three units
		// with one tab per unit enable the button, and a single unit disables it.
		_buttonAlle.setEnabled(_ursachenEinheiten.size() > 1 && _art == VersorgungsArt.EinReiterProUrsachenEinheit);
	}

	@Override
	public void setFocus() {
		if (_parent != null) {
			_parent.setFocus();
		}
	}

	/**
	 * For each object, reads the parameter set, plus the MQ assignment when _auswahlMQ is true,
	 * stores it by pid and then builds or updates that object's tab. A null result is stored and
	 * passed on unchanged.
	 */
	private void leseDatenVonDav(final List<SystemObject> liste) {
		for (int i = 0; i < liste.size(); i++) {
			String pidObj = liste.get(i).getPid();
			ResultData result = null;
			if (_auswahlMQ) {
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgMQ, "asp.parameterSoll");
				_resultDataMq.put(pidObj, result);
			}

			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll");
			_resultDataAlg.put(pidObj, result);

			verarbeiteDavDaten(pidObj);
		}
	}

	private void createCompositeTab() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData);

		// Runs on every tab switch. It assumes a selection exists when the event arrives.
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
				// A tab has no child until data for its object has been processed. The table
				// viewers of every non-null lane composite are refreshed so the switched-to tab
				// shows current values.
				if (cSel.getChildren().length > 0) {
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt) cSel.getChildren()[0];
					for (CompositeParameterAlgorithmus c : compParSel.getCompositeAlg()) {
						if (c != null && c.getTvParameter() != null) {
							c.getTvParameter().refresh();
						}
					}
				}
			}
		});
	}

	/**
	 * Erzeugt die ViewTabs für die Ursacheneinheiten
	 * 
	 * @param list
	 *            Objekte, für die Tabs erzeugt werden
	 */
	public void erzeugeTabItems(List<SystemObject> list) {
		for (SystemObject so : list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);

			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			// The key is the tab text, so renaming a tab after this would break every pid lookup.
			tabItem.setData(tabName, so.getPid());

			GridData gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;
			gridData.grabExcessVerticalSpace = true;
			gridData.verticalAlignment = GridData.FILL;

			// Stays empty until verarbeiteDavDaten adds a CompositeParameterGesamt as its first
			// and only child, which other methods read as children[0].
			Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
			tabComposite.setLayout(new GridLayout());
			tabComposite.setLayoutData(gridData);

			tabItem.setControl(tabComposite);
		}
		_tabFolder.setSelection(0);
	}

	/**
	 * Builds a tab the same way as the list variant, but inserts it at index pos and returns it to
	 * the caller.
	 */
	public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos) {
		CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);

		String tabName = Tools.getName(so);
		tabItem.setText(tabName);
		tabItem.setData(tabName, so.getPid());

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
		tabComposite.setLayout(new GridLayout());
		tabComposite.setLayoutData(gridData);

		tabItem.setControl(tabComposite);

		return tabItem;
	}

	private void createCompositeBottom() {
		RowLayout rowLayout = new RowLayout();
		// With pack false, RowLayout gives all buttons the same size.
		rowLayout.pack = false;

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData);
		_compositeBottom.setLayout(rowLayout);

		// Adds its controls to the bar ahead of the buttons and receives this view as the
		// IDefaultParameterVersorgung whose methods close this class.
		new DefaultParameterHandler(_compositeBottom, this);

		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgew\u00e4hlten gleichartigen AQs setzen");
		// Each button acts on mouse press, through a MouseAdapter, rather than on a selection
		// event.
		_buttonAlle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});
		// Initial state only; the end of createPartControl sets the final enablement.
		_buttonAlle.setEnabled(!_auswahlMQ);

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
		_buttonUebernehemen.setText("\u00dcbernehmen");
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

		// Same help context that createPartControl registers on the parent.
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterAbstandsWarnung1";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	protected void aktionSchalten() {
		// The view closes only when the dialog reports a confirmed entry; otherwise a message
		// appears and the edits stay in place.
		if (schaltenUndParametrieren()) {
			schliesseView();
		} else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}

	}

	protected void aktionUebernehmen() {
		// Sends the same way as Ok, but the view stays open on success.
		if (!schaltenUndParametrieren()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
			return;
		}
	}

	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		_memento = memento;
		// The secondary id carries the selection that createPartControl parses. The memento is
		// null when the view is opened fresh.
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);

	}

	private void restoreState() {
		if (_memento == null) {
			return;
		}
		_secondViewId = _memento.getString("pidMemento");
	}

	@Override
	public void saveState(IMemento memento) {
		// Persists the selection string so restoreState can read it back under the same key.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Collects the MQ records first, then the parameter records, and hands them all to the
	 * UrlasserDialog. The result is the dialog's getEingabeOk.
	 */
	private Boolean schaltenUndParametrieren() {
		// I. erstelle parameteraendernde resultDatas
		List<ResultData> list = new ArrayList<ResultData>();
		if (_auswahlMQ) {
			list.addAll(erzeugeResultDataMQ());
		}
		if (_art == VersorgungsArt.EinReiterProUrsachenEinheit) {
			list.addAll(erzeugeResultDataAlg());
		} else {
			list.addAll(erzeugeResultDataAlgAusEinemreiter());
		}

		// II. uebermittle diese an Dialog
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		return schließenOk;
	}

	/**
	 * Builds one MQ record per tab from the tab composite's second list. Each tab must already
	 * hold its CompositeParameterGesamt as first child.
	 */
	private List<ResultData> erzeugeResultDataMQ() {
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();

		CTabItem[] items = _tabFolder.getItems();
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

	private List<ResultData> erzeugeResultDataAlg() {
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		// Records are written under asp.parameterVorgabe, although the values were read under
		// asp.parameterSoll.
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) {
			Data data = erzeugeAttributGruppeAlg(ti);
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			// One record per tab, addressed to that tab's object and stamped with the current
			// time.
			ResultData resultData = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(resultData);
		}
		return list;
	}

	/**
	 * Copies each tab's values to every selected unit. For example, one tab and three units give
	 * three records that share the same Data instance; n tabs and m units give n times m records.
	 */
	private List<ResultData> erzeugeResultDataAlgAusEinemreiter() {
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) {
			Data data = erzeugeAttributGruppeAlg(ti);

			for (SystemObject so : _ursachenEinheiten) {
				ResultData resultData = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
				list.add(resultData);
			}
		}
		return list;
	}

	/**
	 * Builds a fresh Data for the parameter group from the spinners of the given tab. Lane
	 * composite i fills the sub-item for lane i+1, and a null lane composite leaves that lane as
	 * createData made it.
	 */
	private Data erzeugeAttributGruppeAlg(final CTabItem itemSel) {
		DataModel dataModel = _connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		Data data = _connection.createData(atg);

		Composite c = (Composite) itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];

		CompositeParameterAlgorithmus[] ca = compPar.getCompositeAlg();
		for (int i = 0; i < ca.length; i++) {
			// The integer addition runs before concatenation, so i = 0 gives the item name
			// "1Fahrstreifen".
			Data data1 = data.getItem(i + 1 + "Fahrstreifen");

			CompositeParameterAlgorithmus cAlg = ca[i];
			if (cAlg != null) {
				for (int j = 0; j < cAlg.getAnzahlItems(); j++) {
					String item = cAlg.getItemName(j);
					// The spinner's integer selection is written as the scaled value of the named
					// attribute.
					Integer selection = cAlg.getSpinner(j).getSelection();
					data1.getItem(item).asScaledValue().set(selection.intValue());
				}
			}
		}
		return data;
	}

	/**
	 * Leitet die Daten in die Views um
	 * 
	 * @param pidObj
	 *            Pid des Objekts
	 */
	private void verarbeiteDavDaten(final String pidObj) {
		if (_listeMoeglicherObjekte == null) {
			_listeMoeglicherObjekte = Tools.getMessQuerschnitte();
		}
		// finde Tab mit passendem Data
		CTabItem[] items = _tabFolder.getItems();
		// Liste von Tabs auf den Sender der Daten
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		// Collects the tabs that belong to pidObj, using the pid each tab stores under its text.
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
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
				// On the first data for a tab, the composite is built and laid out; later calls
				// only update the existing one with the current map entries.
				if (children.length == 0) {
					compPar = new CompositeParameterGesamt(c, SWT.NONE, _resultDataMq.get(pidObj),
							_resultDataAlg.get(pidObj),
							Tools.bestimmeObjektNamen(_listeMoeglicherObjekte), _auswahlMQ);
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
	 * Closes the view in its own page, which then disposes it.
	 */
	private void schliesseView() {
		IWorkbenchPage page = getSite().getPage();
		if (page != null) {
			page.hideView(this);
		}
	}

	/**
	 * Übernimmt die Daten des ausgewählten Tabs in alle Tabs.
	 */
	protected void aktionAlle() {
		// I. erstelle parameteraendernde resultDatas
		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		CTabItem itemSel = _tabFolder.getSelection();

		// Built once from the selected tab, so every tab's record shares this one Data instance.
		Data data = erzeugeAttributGruppeAlg(itemSel);
		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) {

			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			ResultData resultData = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
			list.add(resultData);
		}

		// Nothing is sent here. The records only replace the local map entries and redraw each
		// tab; Ok and Übernehmen later read the spinners again to send.
		for (ResultData rData : list) {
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
	public String getRootObjektPid() {
		String result = null;
		// In per-unit mode, returns the pid of the selected tab's object, or null when no tab is
		// selected. In all-units mode, returns the type pid that all units share. For example,
		// types A and A give A, types A and B give null, and an empty unit list gives null.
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
	public void setData(Data data) {
		// Only the selected tab changes. With no selection, or a tab that has no composite yet,
		// nothing happens.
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
					// Without a record read for this pid, object, description and time come from
					// the data model, and the aspect is asp.parameterSoll as in reading.
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}
				// Keeps object, description and time of the last record of this tab and only swaps
				// the data; without a record read for the pid they are taken from the data model.
				result = new ResultData(result.getObject(), result.getDataDescription(), result.getDataTime(), data);
				_resultDataAlg.put(pid, result);
				compPar.updateDataAlg(result);
			}
		}
	}
}
