package de.aldenor.buv.plugin.ursacheneinheit.luftschadstoffe;

import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.DefaultParameterHandler;
import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.IDefaultParameterVersorgung;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.VersorgungsArt;
import de.aldenor.buv.rw.basislib.kalender.DatumZeit;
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
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Verwaltungssicht für die Parametereinstellungen der Luftschadstoffparameter
 *
 */
public class ViewParameterLuftSchadstoffe extends ViewPart implements IDefaultParameterVersorgung {

	/** Die ID der Sicht */
	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeLuftschadstoffe";

	/** Debug-Standardkonfiguration */
	private static final boolean _isDebug = false;

	/** Die Klasse zum Debuggen. */
	private Debug _debug = Debug.getLogger();

	/** Die Attributgruppe der Parameter Algorithmen */
	public static final String[] _pidAtgAlg = { "atg.sswSbaUeLuftschadstoffe" };

	/** Der Elternknoten der Komponenten */
	private Composite _parent;

	/** Der Ordner, in dem die Tabs verwaltet werden */
	private CTabFolder _tabFolder = null;

	/** Der Hauptcontainer der Sicht, der die Tabs und die Knopfleiste enthält */
	private Composite _composite = null;

	/** Der Unterknoten der Komponenten für unterer Knopfleiste */
	private Composite _compositeBottom;

	/** Der Ok-Knopf, mit dem die erfassten Daten abgeschickt werden */
	private Button _buttonOk;

	/** Der Übernehmen-Knopf, mit dem die erfassten Daten abgeschickt werden */
	private Button _buttonUebernehemen;

	/** Der Abbrechen-Knopf, mit dem die Sicht geschlossen werden */
	private Button _buttonAbbrechen;
	private Button _buttonHilfe;
	private Button _buttonAlle;

	/** Das Memento der Sicht */
	private IMemento _memento = null;

	/** Die Pids der Ursachen Einheiten, durch ";" getrennt */
	private String _secondViewId;

	/** Verbindung zum Datenverteiler */
	private ClientDavInterface _connection;

	/** Die gelesenen Parameterdaten je Objekt-Pid */
	private HashMap<String, ResultData[]> _resultDataAlg = new HashMap<String, ResultData[]>();

	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();

	private boolean _auswahlMQ;

	/** Liste der möglichen Umfelddatensensoren */
	private List<SystemObject> _listeMoeglicherUmfeldDatenSensor;

	private List<SystemObject> _listeMoeglicherMessQuerschnitt;

	private List<SystemObject> _listeMoeglicherEreignisTypen;

	@Override
	public void createPartControl(Composite parent) {
		_parent = parent;

		// A secondary id without ";" names a single Messquerschnitt; this flag later disables the
		// "Alle setzen" button, because copying settings needs several tabs.
		_auswahlMQ = !_secondViewId.contains(";");
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterLuftSchadstoffe");
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		final org.eclipse.swt.layout.GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		createCompositeTab();

		createCompositeBottom();

		// restoreState may replace _secondViewId from the memento, but _auswahlMQ was computed
		// above from the id given by init, so the two can disagree after a restore.
		restoreState();

		// The connection must exist before the pids are resolved below; getObject returns the
		// object for each pid, and a null result would fail later in erzeugeTabItems when
		// Tools.getName and getPid are called on it.
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		// Ursachen Einheiten aus der sekundären ID bestimmen
		if (_secondViewId.contains(";")) {
			String[] split = _secondViewId.split(";");

			for (String s : split) {
				SystemObject so = _connection.getDataModel().getObject(s);
				_ursachenEinheiten.add(so);
			}
		}
		else {
			// Messquerschnitte
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			_ursachenEinheiten.add(so);
		}

		// Erzeuge TabItems für die Ursachen Einheiten
		erzeugeTabItems(_ursachenEinheiten);

		// lese die Daten von DaV
		leseDatenVonDav(_ursachenEinheiten);

	}

	@Override
	public void setFocus() {
		if (_parent == null) { return; }
		_parent.setFocus();
	}

	private void leseDatenVonDav(List<SystemObject> liste) {
		for (int i = 0; i < liste.size(); i++) {
			String pidObj = liste.get(i).getPid();
			ResultData result = null;

			for (int j = 0; j < _pidAtgAlg.length; j++) {
				// Daten der Attributgruppen holen
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg[j], "asp.parameterSoll");
				// One array slot per attribute group in _pidAtgAlg; with the single entry here
				// each object holds an array of length 1, filled at index j.
				if (!_resultDataAlg.containsKey(pidObj)) {
					ResultData[] rd = new ResultData[_pidAtgAlg.length];
					_resultDataAlg.put(pidObj, rd);
				}

				_resultDataAlg.get(pidObj)[j] = result;
			}
			// Called once per object after all its attribute groups are read, so the composite is
			// built with complete data.
			verarbeiteDavDaten(pidObj);
		}

	}

	/**
	 * Erzeugt den Ordner, in dem die Tabs der Ursachen Einheiten angezeigt werden.
	 * 
	 */
	private void createCompositeTab() {

		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				// Nichts zu tun

			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				// A tab whose data has not yet been processed has no children; the cast assumes
				// the first child is always the CompositeParameterGesamt.
				if (cSel.getChildren().length > 0) {
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt) cSel.getChildren()[0];
					CompositeParameterLuftSchadstoffe composite = compParSel.getCompositeParameterLuftSchadStoffe();
					if ((composite != null) && (composite != null) && (composite.getTvParameter() != null)) {
						composite.getTvParameter().refresh();
					}
				}

			}
		});

	}

	/**
	 * Erzeugt für jede Ursachen Einheit ein Tab, wo diese Ursachen Einheit als Title dient
	 * 
	 * @param list
	 *            Liste von Ursachen Einheiten
	 */
	public void erzeugeTabItems(List<SystemObject> list) {
		for (SystemObject so : list) {
			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			final String tabName = Tools.getName(so);
			tabItem.setText(tabName);

			// The pid is stored under the tab's display name as key, so every lookup must use
			// ti.getText() as key; renaming a tab after this call makes the pid unreachable.
			tabItem.setData(tabName, so.getPid());
			final GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;
			final Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);
			tabItem.setControl(c1);
		}
		// Selects the first tab; an empty list leaves no tab at index 0.
		_tabFolder.setSelection(0);
	}

	/**
	 * Erzeugt für eine Ursachen Einheit ein Tab an der angegebenen Position, wo diese Ursachen Einheit als Title dient
	 * 
	 * @param so
	 *            die Ursachen Einheit
	 * @param ug
	 *            wird nicht verwendet
	 * @param pos
	 *            Position des Tabs
	 * @return das erzeugte Tab
	 */
	public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos) {
		// Inserts at pos; pos must lie between 0 and the current item count.
		final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);
		final String tabName = Tools.getName(so);
		tabItem.setText(tabName);

		tabItem.setData(tabName, so.getPid());
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		final Composite c1 = new Composite(_tabFolder, SWT.NONE);
		c1.setLayout(new GridLayout());
		c1.setLayoutData(gridData2);
		tabItem.setControl(c1);

		return tabItem;

	}

	/**
	 * Erzeugt die untere Knopfleiste.
	 * 
	 */
	private void createCompositeBottom() {

		final RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		// Defaultwerte
		new DefaultParameterHandler(_compositeBottom, this);

		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		_buttonAlle.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();

			}
		});
		// Only enabled when several Ursachen Einheiten were passed in the secondary id.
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
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterLuftSchadstoffe";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);

	}

	protected void aktionSchalten() {
		if (schaltenUndParametrieren()) {
			schliesseView();
		}
		else {
			// A failed or cancelled Urlasser dialog keeps the view open so the entries are not
			// lost.
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	protected void aktionUebernehmen() {
		if (!schaltenUndParametrieren()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}

	}

	/**
	 * Merkt sich das Memento und die sekundäre ID der Sicht.
	 * 
	 * @param site
	 * @param memento
	 * @throws PartInitException
	 */
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		_memento = memento;
		// The secondary id carries the pids joined by ";", e.g. "a;b" gives two tabs.
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Liest die Daten aus dem gemerkten Memento
	 */
	private void restoreState() {
		if (_memento == null) { return; }
		// A saved memento overrides the secondary id from init; if the key is absent getString
		// yields null and createPartControl fails on contains.
		_secondViewId = _memento.getString("pidMemento");
	}

	/**
	 * Speichert die Ansichtsspezifischen Einstellungen im Memento beim schliessen der Ansicht.
	 */
	@Override
	public void saveState(IMemento memento) {
		// Stored so that restoreState can rebuild the same tabs on the next start.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Schaltet oder parametriert die gewählten Ursachen Einheiten über den Urlasserdialog
	 * 
	 * @return true, wenn die Funktion erfolgreich war
	 */
	private Boolean schaltenUndParametrieren() {

		/** Parameterkonstrukte */
		List<ResultData> list = new ArrayList<ResultData>();
		// Parameterdaten erzeugen
		list.addAll(erzeugeResultData());

		// Urlasser
		final UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		// The view only counts as successfully parametrised when the user confirms the dialog; the
		// boolean from getEingabeOk is passed on unchanged.
		final Boolean schließenOk = (urlasserDialog.anzeigen(list)).getEingabeOk();
		return schließenOk;
	}

	/**
	 * Erzeugt ResultData für alle Objekte in den Tabs (mit den entsprechenden Werten)
	 * 
	 * @return Liste von ResultData
	 */
	private List<ResultData> erzeugeResultData() {

		final List<ResultData> list = new ArrayList<ResultData>();

		final DataModel dataModel = _connection.getDataModel();
		// Data is sent with aspect asp.parameterVorgabe, while reading uses asp.parameterSoll.
		final Aspect asp = dataModel.getAspect("asp.parameterVorgabe");

		for (final CTabItem ti : _tabFolder.getItems()) {

			Data data = erzeugeAttributGruppeLaerm(ti);

			// The pid is read back with the tab text as key, matching the setData call in
			// erzeugeTabItems.
			final String pid = (String) ti.getData(ti.getText());
			final SystemObject so = dataModel.getObject(pid);
			final AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[0]);

			final ResultData rd = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);

			list.add(rd);
		}
		return list;

	}

	/**
	 * Erzeugt den Datensatz der Attributgruppe aus den Eingaben des Tabs
	 * 
	 * @param itemSel
	 *            das Tab
	 * @return der Datensatz
	 */
	private Data erzeugeAttributGruppeLaerm(CTabItem itemSel) {
		final DataModel dataModel = _connection.getDataModel();
		final AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[0]);
		Data data = _connection.createData(atg);

		final Composite c = (Composite) itemSel.getControl();
		// Requires the tab content to be built; calling this on an unprocessed tab throws
		// ArrayIndexOutOfBoundsException.
		final CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
		final CompositeParameterLuftSchadstoffe cAlg = compPar.getCompositeParameterLuftSchadStoffe();

		if (cAlg != null) {
			// Combo Boxen
			int anzahlCB = cAlg.getAnzahlComboBoxItems();
			for (int i = 0; i < anzahlCB; i++) {
				String item = cAlg.getItemComboBoxName(i);
				final Combo cb = cAlg.getComboBox(i);
				// The selected entry, or the text typed into the combo.
				final String selected = cb.getText();

				// The first three combos hold object references (sensor, cross-section, event
				// type); all later ones are written as plain text.
				if (i < 3) {
					SystemObject so = null;

					// For "undefiniert" the reference attribute is left as created by createData.
					if (!selected.equals(Tools._undefiniert)) {

						// Bestimme das ausgewählte Objekt
						if (i == 0) {
							// Matches by display name, so with duplicate names the last matching
							// object wins; no match writes a null reference.
							for (SystemObject s : _listeMoeglicherUmfeldDatenSensor) {
								if (Tools.getName(s).equals(selected)) {
									so = s;
								}
							}
						}
						if (i == 1) {

							// Bestimme das ausgewählte Objekt
							for (SystemObject s : _listeMoeglicherMessQuerschnitt) {
								if (Tools.getName(s).equals(selected)) {
									so = s;
								}
							}

						}
						if (i == 2) {
							// Bestimme das ausgewählte Objekt
							for (SystemObject s : _listeMoeglicherEreignisTypen) {
								if (Tools.getName(s).equals(selected)) {
									so = s;
								}
							}
						}
						data.getReferenceValue(item).setSystemObject(so);
					}

				}
				else {
					data.getTextValue(item).setText(selected);
				}
			}

			// Spinner container
			for (int j = 0; j < cAlg.getAnzahlSpinnerItems(); j++) {
				String item = cAlg.getItemSpinnerName(j);
				int wert = getWert(cAlg.getSpinner(j));
				// The spinner value is written unscaled, so its integer must already be in the
				// attribute's raw unit.
				data.getUnscaledValue(item).set(wert);

			}

			// Zeitpunkte container
			for (int j = 0; j < cAlg.getAnzahlZeitPunktItems(); j++) {
				String item = cAlg.getItemZeitPunktName(j);
				DatumZeit zpe = cAlg.getZeitPunktEingabe(j);

				// The date entry must contain a valid date, otherwise getDatum cannot supply the
				// milliseconds.
				long wert = zpe.getDatum().getTime();
				data.getTimeValue(item).setMillis(wert);
			}
		}
		return data;
	}

	/**
	 * Wert aus Spinner holen
	 * 
	 * @param spinner
	 * @return der eingestellte Wert
	 */
	public int getWert(Spinner spinner) {
		Integer wert = spinner.getSelection();
		return wert.intValue();
	}

	private void verarbeiteDavDaten(String pidObj) {

		// The candidate lists are loaded once on first use and then reused for all tabs.
		if (_listeMoeglicherUmfeldDatenSensor == null) {
			_listeMoeglicherUmfeldDatenSensor = Tools.getSystemObjekte("typ.umfeldDatenSensor");
		}

		if (_listeMoeglicherMessQuerschnitt == null) {
			_listeMoeglicherMessQuerschnitt = Tools.getMessQuerschnitte();
		}

		if (_listeMoeglicherEreignisTypen == null) {
			_listeMoeglicherEreignisTypen = Tools.getSystemObjekte("typ.ereignisTyp");
		}

		CTabItem[] items = _tabFolder.getItems();
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		for (final CTabItem ti : items) {
			final String pid = (String) ti.getData(ti.getText());
			// The pid stored via setData is the String passed to getObject/getPid and compared by
			// reference here, so a tab only matches when both sides hold the identical String
			// instance; an equal but separate String is not matched and that tab is left unbuilt
			// and unrefreshed.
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
				// On the first call the composite is created from the read data; later calls only
				// update it, so an existing view keeps its widgets.
				if (children.length == 0) {
					compPar = new CompositeParameterGesamt(c, SWT.NONE, _resultDataAlg.get(pidObj),
							Tools.bestimmeObjektNamen(_listeMoeglicherUmfeldDatenSensor, true),
							Tools.bestimmeObjektNamen(_listeMoeglicherMessQuerschnitt, true),
							Tools.bestimmeObjektNamen(_listeMoeglicherEreignisTypen, true));
					compPar.layout(true);
					c.layout(true);
				}
				else {
					compPar = (CompositeParameterGesamt) children[0];

					compPar.update(_resultDataAlg.get(pidObj));
					compPar.layout(true);
					c.layout(true);
				}
			}
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * Hides the view in its own page, which then disposes it.
	 */
	private void schliesseView() {
		IWorkbenchPage page = getSite().getPage();

		if (page != null) {
			page.hideView(this);
		}
	}

	/**
	 * Kopiert alle Parameter von dem selektierten Tab in alle anderen (selektierte) Tabs
	 */
	protected void aktionAlle() {
		CTabItem itemSel = _tabFolder.getSelection();
		final Composite c = (Composite) itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];

		// Builds one data record from the selected tab and stores it for every tab in
		// _resultDataAlg.
		kopiereDaten(compPar, 0);

		// Then every tab is refreshed from the copied data, which overwrites unsaved entries in
		// the other tabs.
		for (final CTabItem ti : _tabFolder.getItems()) {

			String pid = (String) ti.getData(ti.getText());
			verarbeiteDavDaten(pid);

		}
	}

	/**
	 * Übernimmt die Daten des selektierten Tabs für alle Tabs
	 * 
	 * @param compPar
	 * @param index
	 *            Index der Attributgruppe
	 */
	private void kopiereDaten(final CompositeParameterGesamt compPar, int index) {
		final List<ResultData> list = new ArrayList<ResultData>();

		final DataModel dataModel = _connection.getDataModel();
		final Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		final AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg[index]);
		Data data = _connection.createData(atg);

		CTabItem itemSel = _tabFolder.getSelection();

		// Only index 0 takes the inputs of the selected tab; any other index would copy an empty
		// record created by createData.
		if (index == 0) {
			data = erzeugeAttributGruppeLaerm(itemSel);
		}

		for (final CTabItem ti : _tabFolder.getItems()) {

			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			// All tabs share the same Data object, so later changes to it affect every entry.
			final ResultData rd = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);

			list.add(rd);

		}

		for (final ResultData rData : list) {
			String pid = rData.getObject().getPid();
			// Requires an entry for each pid; a tab without read data yields null here and throws.
			_resultDataAlg.get(pid)[index] = rData;
		}

	}

	@Override
	public String getParameterAtgPid() {
		return _pidAtgAlg[0];
	}

	@Override
	public String getRootObjektPid() {
		String result = null;

		// With the fixed EinReiterProUrsachenEinheit only the pid of the selected tab is returned.
		switch (getVersorgungsArt()) {
		case EinReiterFuerAlleUrsachenEinheiten:
			for (SystemObject so : _ursachenEinheiten) {
				// wenn result nicht mehr null, gehören die Objekte nicht zum gleichen Typ
				if (result == null) {
					result = so.getType().getPid();
				}
				else {
					// Mixed types give null, so defaults cannot be offered for the mixed
					// selection.
					if (!result.equals(so.getType().getPid())) {
						result = null;
						break;
					}
				}
			}
			// alle Objekte sind vom gleichen Typ
			break;

		case EinReiterProUrsachenEinheit:
			CTabItem item = _tabFolder.getSelection();
			if (item != null) {
				result = (String) item.getData(item.getText());
			}
			break;

		}

		return result;
	}

	@Override
	public VersorgungsArt getVersorgungsArt() {
		return VersorgungsArt.EinReiterProUrsachenEinheit;
	}

	@Override
	public void setData(Data data) {
		CTabItem item = _tabFolder.getSelection();
		if (item != null) {
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			if (children.length > 0) {
				CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
				String pid = (String) item.getData(item.getText());
				ResultData[] result = _resultDataAlg.get(pid);
				if (result[0] == null) {
					DataModel dataModel = _connection.getDataModel();
					result[0] = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg[0]), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}
				// Only slot 0 is replaced, keeping object, description and time (from the data model
				// when slot 0 was never read); the data is shown but not sent until Ok or Übernehmen.
				result[0] = new ResultData(result[0].getObject(), result[0].getDataDescription(), result[0].getDataTime(), data);
				compPar.update(_resultDataAlg.get(pid));
			}
		}

	}
}
