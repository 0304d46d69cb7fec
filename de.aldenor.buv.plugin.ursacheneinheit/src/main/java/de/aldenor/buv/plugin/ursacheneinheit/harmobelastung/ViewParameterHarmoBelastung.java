package de.aldenor.buv.plugin.ursacheneinheit.harmobelastung;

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
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * View zur Parametrierung der Harmonisierung/Belastung.
 */
public class ViewParameterHarmoBelastung extends ViewPart
		implements IDefaultParameterVersorgung {

	/**
	 * Schalter zum Aktivieren des Debuggings.
	 */
	private static final boolean _isDebug = false;

	/**
	 * Pid der ATG für die MQ-Zuordnung.
	 */
	public static final String _pidAtgMQ = "atg.sswSbaUeMqZuordnung";

	/**
	 * Pid der ATG für Algorithmus-Parameterung.
	 */
	public static final String _pidAtgAlg = "atg.sswSbaUeHarmoBelastung";

	/** Debug-Logger für eine Instanz dieser Klasse. */
	private Debug _debug = Debug.getLogger();

	/**
	 * Parent-Composite unter welchem die eigentlichen Gui-Elemente angebracht werden.
	 */
	private Composite _parent;

	/**
	 * Tabfolder in oberen Composite.
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Composite in welches der Tabfolder eingefuegt wird.
	 */
	private Composite _composite = null;

	/**
	 * Composite für Parametrierungs-Buttons.
	 */
	private Composite _compositeBottom;

	/** Button für OK. */
	private Button _buttonOk;

	/**
	 * Button fuer Uebernehmen.
	 */
	private Button _buttonUebernehemen;

	/** Button für Abbrechen. */
	private Button _buttonAbbrechen;

	/**
	 * Button Hilfe.
	 */
	private Button _buttonHilfe;

	/**
	 * Button "Alle ..." setzen.
	 */
	private Button _buttonAlle;

	/**
	 * Properties für View.
	 */
	private IMemento _memento = null;

	/**
	 * Secondary-ID in View.
	 */
	private String _secondViewId;

	/**
	 * Verbindung zum DaV.
	 */
	private ClientDavInterface _connection;

	/**
	 * Map für empfangene ResultDatas: Key PID, Value ResultData.
	 */
	private HashMap<String, ResultData> _resultDataAlg = new HashMap<>();

	/**
	 * Map für empfangene ResultDatas: Key PID, Value ResultData.
	 */
	private HashMap<String, ResultData> _resultDataMq = new HashMap<>();

	/**
	 * System-Objekte Liste.
	 */
	private List<SystemObject> _listeMoeglicherObjekte = null;

	/** Dieser Schalter dient der Auswahl ob es sich um die Reiter oder um die Reiter mit Messquerschnitte handelt. */
	private boolean _auswahlMQ;

	/**
	 * Art der GUI.
	 */
	private VersorgungsArt _art;

	/** Übersicht der angewählten Ursacheneinheiten. */
	private UebersichtAngewaehlteUrsachenEinheiten _uebersicht;

	/** Liste der ausgewählten Urscheneinheiten aus der primären View. */
	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createPartControl(final Composite parent) {
		_parent = parent;

		// A secondary ID without ';' selects the MQ mode; _secondViewId is set in init, so a view
		// opened without a secondary ID fails here with a NullPointerException.
		_auswahlMQ = !_secondViewId.contains(";");

		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent,
				"de.aldenor.buv.plugin.ursacheneinheit.parameterHarmoBelastung");

		final GridData gridData = new GridData();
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

		List<SystemObject> list = new ArrayList<SystemObject>();
		_art = Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten, list);

		createCompositeTab();
		createCompositeBottom();

		// Runs after auswerteSeconViewID has already parsed _secondViewId, so a restored memento
		// value only affects what saveState writes later, not the tabs built in this call.
		restoreState();

		// Ursachenübersicht bestücken, falls EinReiterFuerAlleUrsachenEinheiten
		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			List<String> l = new ArrayList<String>();
			for (final SystemObject so : _ursachenEinheiten) {
				l.add(so.getName());
			}
			if (_uebersicht != null) {
				_uebersicht.setMoeglicheObjekte(l);
			}
		}

		// Tabitems für ausgewählte Elemente erzeugen
		erzeugeTabItems(list);

		// Daten initial von DaV anfordern
		leseDatenVonDav(list);

		// Overrides the earlier enabling in createCompositeBottom: the button is enabled only with
		// more than one cause unit and one tab per cause unit.
		_buttonAlle.setEnabled((_ursachenEinheiten.size() > 1)
				&& ViewParameterHarmoBelastung.this._art == VersorgungsArt.EinReiterProUrsachenEinheit);
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public void setFocus() {
		if (_parent != null) {
			_parent.setFocus();
		}
	}

	/**
	 * Läst von DaV die Db-Daten aus.
	 *
	 * @param liste der angewählten objekte.
	 */
	private void leseDatenVonDav(final List<SystemObject> liste) {

		// alle angewählten Objekte auslesen.
		for (int i = 0; i < liste.size(); i++) {
			String pidObj = liste.get(i).getPid();
			ResultData result = null;
			// MQ assignment data is read only in MQ mode; otherwise _resultDataMq.get returns null
			// for these PIDs, and that null is passed on to CompositeParameterGesamt.
			if (_auswahlMQ) {
				result =
						DaVKommunikation.getInstanz()
								.leseDatenDirektVonDaV(pidObj, _pidAtgMQ, "asp.parameterSoll");
				_resultDataMq.put(pidObj, result);
			}

			result =
					DaVKommunikation.getInstanz()
							.leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll");
			_resultDataAlg.put(pidObj, result);

			// Must follow both put calls, because verarbeiteDavDaten reads the two maps for this
			// PID.
			verarbeiteDavDaten(pidObj);
		}

	}

	/**
	 * Erzeugt den Tabfolder für die Reiter.
	 */
	private void createCompositeTab() {

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			_uebersicht = new UebersichtAngewaehlteUrsachenEinheiten(_composite, "Ursacheneinheiten");
		}

		// Container für Reiter erstellen.
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData);

		/*
		 * Refresch der TableViewer auf allen Composites durchführen.
		 */
		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
				// nix
			}

			@Override
			public void widgetSelected(final SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();

				// Each tab's control is the composite set in erzeugeTabItems; the parameter
				// composite appears only once data has been processed, which is why there may be
				// no child yet.
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				if (cSel.getChildren().length > 0) {
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt) cSel.getChildren()[0];

					CompositeParameterAlgorithmus[] composites = compParSel.getCompositeAlg();
					for (final CompositeParameterAlgorithmus c : composites) {
						if ((c != null) && (c.getTvParameter() != null)) {
							// Refreshing here makes the table viewers lay out correctly on a tab
							// that was hidden before.
							c.getTvParameter().refresh();
						}
					}
				}

			}
		});

	}

	/**
	 * Holt die Systemobjekte und erzeugt für jedes ein itemTab. Füllt dort auch die Composites.
	 *
	 * @param list
	 */
	public void erzeugeTabItems(final List<SystemObject> list) {
		for (final SystemObject so : list) {

			// Reiter erstellen.
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			// The PID is keyed by the tab text, and every lookup in this class reads it back with
			// getData(getText()); two objects with the same name still work because each tab holds
			// its own data map.
			tabItem.setData(tabName, so.getPid());

			GridData tabContentData = new GridData();
			tabContentData.horizontalAlignment = GridData.FILL;
			tabContentData.grabExcessHorizontalSpace = true;
			tabContentData.grabExcessVerticalSpace = true;
			tabContentData.verticalAlignment = GridData.FILL;

			Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
			tabComposite.setLayout(new GridLayout());
			tabComposite.setLayoutData(tabContentData);

			tabItem.setControl(tabComposite);

		}

		// Throws if the list is empty, because index 0 would not exist.
		_tabFolder.setSelection(0);

	}

	/**
	 * Erzeut ein TabItem an der richtigen Position.
	 *
	 * @param so
	 * @param ug
	 * @param pos
	 */
	public CTabItem erzeugeTabItems(final SystemObject so, final String ug, final int pos) {

		// Reiter erstellen.
		CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);
		String tabName = Tools.getName(so);
		tabItem.setText(tabName);
		tabItem.setData(tabName, so.getPid());

		GridData tabContentData = new GridData();
		tabContentData.horizontalAlignment = GridData.FILL;
		tabContentData.grabExcessHorizontalSpace = true;
		tabContentData.grabExcessVerticalSpace = true;
		tabContentData.verticalAlignment = GridData.FILL;

		Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
		tabComposite.setLayout(new GridLayout());
		tabComposite.setLayoutData(tabContentData);

		tabItem.setControl(tabComposite);

		return tabItem;

	}

	/**
	 * Erzeugt die Buttons im unteren Bereich.
	 */
	private void createCompositeBottom() {
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData bottomData = new GridData();
		bottomData.horizontalAlignment = GridData.END;
		bottomData.grabExcessHorizontalSpace = true;
		bottomData.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(bottomData);
		_compositeBottom.setLayout(rowLayout);

		 // The handler is created first, so its controls come before the buttons in the row
		 // layout.
		 new DefaultParameterHandler(_compositeBottom, this);

		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen Objekten setzen");
		_buttonAlle.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}

		});
		// Provisional state; createPartControl sets the final value once the cause units are
		// known.
		_buttonAlle.setEnabled(!_auswahlMQ);

		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen");
		_buttonUebernehemen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				schliesseView();
			}
		});

		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Zeigt die Hilfe an.
	 */
	protected void aktionHilfe() {
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterHarmoBelastung";

		_debug.fine("ContextID: " + contextId);

		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);

	}

	/**
	 * Werden die Parameter geschaltet und anschließende das Fenster geschlossen.
	 */
	protected void aktionSchalten() {
		if (schaltenUndParametrieren()) {
			schliesseView();
		} else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
					| SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}

	}

	/**
	 * Werden die Parameter geschaltet.
	 */
	protected void aktionUebernehmen() {
		if (!schaltenUndParametrieren()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION
					| SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Stellt die Secondary-ID aus dem Memento wieder her.
	 */
	private void restoreState() {

		if (_memento == null) {
			return;
		}

		_secondViewId = _memento.getString("pidMemento");

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void saveState(final IMemento memento) {

		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Sendet die Parameter über den Urlasser-Dialog.
	 */
	private Boolean schaltenUndParametrieren() {

		List<ResultData> list = new ArrayList<ResultData>();

		// MQ data comes first in the list, followed by the algorithm data.
		if (_auswahlMQ) {
			list.addAll(erzeugeResultDataMQ());
		}

		if (_art == VersorgungsArt.EinReiterProUrsachenEinheit) {
			list.addAll(erzeugeResultDataAlg());
		} else {
			list.addAll(erzeugeResultDataAlgAusEinemreiter());
		}

		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		// The result is whatever the dialog reports as confirmed input; aktionSchalten closes the
		// view only when it is true.
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		return schließenOk;
	}

	/**
	 * Erzeugt die ResultDatas für die MQ-Zuordnung aller Reiter.
	 */
	private List<ResultData> erzeugeResultDataMQ() {
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();

		// für alle Objekte ResultDatas erstellen.
		for (CTabItem ti : _tabFolder.getItems()) {

			// Each tab stores its object PID under its own display text as the key, so the PID can
			// only be looked up with getText(); renaming a tab without re-keying the data loses
			// the PID.
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			Composite c = (Composite) ti.getControl();
			// Assumes verarbeiteDavDaten has already placed a CompositeParameterGesamt as the
			// first child of every tab; a tab without one throws here.
			CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];

			ResultData rData = Tools.erzeugeResultDataMQ(so, compPar.getList2());
			list.add(rData);
		}

		return list;
	}

	/**
	 * Erzeugt die Algorithmus-ResultDatas, je Reiter für dessen Objekt.
	 */
	private List<ResultData> erzeugeResultDataAlg() {
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		// für alle Objekte ResultDatas erstellen.
		for (CTabItem ti : _tabFolder.getItems()) {

			Data data = erzeugeAttributGruppeAlg(ti);

			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			ResultData resultData =
					new ResultData(so, new DataDescription(atg, asp), new Date()
							.getTime(), data);
			list.add(resultData);
		}
		return list;
	}

	/**
	 * Erzeugt die Algorithmus-ResultDatas für alle Ursacheneinheiten aus den Reitern.
	 */
	private List<ResultData> erzeugeResultDataAlgAusEinemreiter() {
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		// für alle Objekte ResultDatas erstellen.
		for (CTabItem ti : _tabFolder.getItems()) {

			Data data = erzeugeAttributGruppeAlg(ti);

			// In this mode the tab holds shared settings, so the same Data object is attached to
			// every unit.
			for (SystemObject so : _ursachenEinheiten) {
				ResultData resultData =
						new ResultData(so, new DataDescription(atg, asp), new Date()
								.getTime(), data);
				list.add(resultData);
			}
		}
		return list;
	}

	/**
	 * Erzeugt die Algorithmus-Daten aus den Eingaben eines Reiters.
	 *
	 * @param itemSel
	 */
	private Data erzeugeAttributGruppeAlg(final CTabItem itemSel) {
		DataModel dataModel = _connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		Data data = _connection.createData(atg);
		Composite c = (Composite) itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];

		CompositeParameterAlgorithmus[] ca = compPar.getCompositeAlg();
		for (int i = 0; i < ca.length; i++) {

			// Sub-items are named "1Fahrstreifen", "2Fahrstreifen", ...: algorithm composite index
			// 0 fills "1Fahrstreifen", index 2 fills "3Fahrstreifen". The number of composites
			// must not exceed the lanes in the attribute group.
			Data data1 = data.getItem((i + 1) + "Fahrstreifen");
			CompositeParameterAlgorithmus cAlg = ca[i];

			// A null entry leaves that lane's sub-item at the defaults from createData.
			if (cAlg != null) {
				for (int j = 0; j < cAlg.getAnzahlItems(); j++) {
					String item = cAlg.getItemName(j);
					Integer selection = cAlg.getSpinner(j).getSelection();
					// The spinner value is written as a scaled value, so it has to lie within the
					// attribute's scaled range.
					data1.getItem(item).asScaledValue().set(selection);
				}
			}
		}

		return data;
	}

	/**
	 * Aktualisiert die Reiter mit der angegebenen PID.
	 *
	 * @param pidObj
	 */
	private void verarbeiteDavDaten(final String pidObj) {
		// Berechne einmalig die Liste...
		if (_listeMoeglicherObjekte == null) {
			// The list of measuring cross-sections is fetched once per view and reused for every
			// later tab update.
			_listeMoeglicherObjekte = (Tools.getMessQuerschnitte());
		}

		List<CTabItem> itemPidList = null;

		CTabItem[] items = _tabFolder.getItems();
		itemPidList = new ArrayList<CTabItem>();

		// Liste für alle TabItems erzeugen, welche die selbe PID haben.
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			if (Objects.equals(pid, pidObj)) {
				itemPidList.add(ti);
			}
		}

		if (itemPidList != null) {

			CompositeParameterGesamt compPar = null;
			CTabItem item = null;
			for (CTabItem ti : itemPidList) {
				item = ti;

				Composite c = (Composite) item.getControl();

				// Toplevel-Composite prüfen.
				Control[] children = c.getChildren();
				// noch kein Composite vorhanden: neuen erzeugen.
				if (children.length == 0) {
					compPar =
							new CompositeParameterGesamt(c, SWT.NONE,
									_resultDataMq.get(pidObj),
									_resultDataAlg.get(pidObj), Tools
											.bestimmeObjektNamen(_listeMoeglicherObjekte), _auswahlMQ);
					compPar.layout(true);
					c.layout(true);

				// compPar ist schon vorhanden: Update der Daten und
				// Tabellen-Viewer...
				} else {
					compPar = (CompositeParameterGesamt) children[0];

					compPar.update(_resultDataMq.get(pidObj), _resultDataAlg
							.get(pidObj));
				}

			}

		}

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {

		// The tab composites are disposed before the part.
		disposeTabItems();

		super.dispose();
	}

	/**
	 * Hides the view on its own page, which then disposes it.
	 */
	private void schliesseView() {
		IWorkbenchPage page = getSite().getPage();
		if (page != null) {
			page.hideView(this);
		}
	}

	/**
	 * Gibt die Composites der Reiter frei.
	 */
	private void disposeTabItems() {
		// Exceptions during disposal are caught so that super.dispose still runs.
		try {

			for (CTabItem item : _tabFolder.getItems()) {
				// Tabs, controls or composites that are already disposed are skipped, so calling
				// dispose again is harmless.
				if (item.isDisposed()) {
					continue;
				}

				Composite c = (Composite) item.getControl();
				if (c.isDisposed()) {
					continue;
				}

				Control[] children = c.getChildren();
				if (children.length == 0) {
					continue;
				}

				CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
				if (compPar.isDisposed()) {
					continue;
				}

				compPar.dispose();
			}
		} catch (Exception e) {
			System.err.println("=== abgefangen ===");
			e.printStackTrace();

		}

	}

	/**
	 * Übernimmt die Einstellungen des gewählten Reiters für alle Reiter.
	 */
	protected void aktionAlle() {
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		// Erzeuge Data für ein Objekt.
		CTabItem itemSel = _tabFolder.getSelection();
		// Only the selected tab is read; its Data instance is then shared by all ResultData
		// created below.
		Data data = erzeugeAttributGruppeAlg(itemSel);

		// für alle Objekte ResultDatas erstellen.
		for (CTabItem ti : _tabFolder.getItems()) {

			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			ResultData resultData =
					new ResultData(so, new DataDescription(atg, asp), new Date()
							.getTime(), data);
			list.add(resultData);
		}

		// Daten für alle Tab-Items bearbeiten...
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

		// With one tab for all units, the type PID is returned only if every unit shares the same
		// type; mixed types, or no units, give null.
		switch (getVersorgungsArt()) {
			case EinReiterFuerAlleUrsachenEinheiten: {
				for (SystemObject so : _ursachenEinheiten) {
					if (result == null) {
						result = so.getType().getPid();
					} else {
						if (!result.equals(so.getType().getPid())) {
							result = null;
							break;
						}
					}
				}
				break;
			}
			case EinReiterProUrsachenEinheit: {
				CTabItem item = _tabFolder.getSelection();
				// In this mode the selected tab's object PID is returned instead of a type PID.
				result = item != null ? (String) item.getData(item.getText()) : null;
				break;
			}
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
	public void setData(final Data data) {
		CTabItem item = _tabFolder.getSelection();
		if (item != null) {
			Composite c = (Composite) item.getControl();

			// Toplevel-Composite prüfen.
			Control[] children = c.getChildren();
			if (children.length > 0) {
				CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];

				String pid = (String) item.getData(item.getText());
				// Without an entry for the selected tab's PID, object and description are taken from
				// the data model; object, description and time are kept and only the data is
				// replaced.
				ResultData result = _resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}

				result =
						new ResultData(result.getObject(),
								result.getDataDescription(), result
										.getDataTime(), data);
				_resultDataAlg.put(pid, result);

				compPar.updateDataAlg(result);
			}

		}

	}

}
