package de.aldenor.buv.plugin.ursacheneinheit.harmobelastungunruhe120;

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
 * Klasse für die View für die Parametrierung des Algorithmus HarmoBelastungUnruhe120.
 */
public class ViewParameterHarmoBelastungUnruhe120 extends ViewPart implements IDefaultParameterVersorgung {

	/** Die eindeutige kennung dieses Views. */
	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeHarmoBelastungUnruhe120"; //$NON-NLS-1$

	private static final boolean _isDebug = false;

	/** PID der Attributgruppe, um die MQ-Objekte zu finden */
	public static final String _pidAtgMQ = "atg.sswSbaUeMqZuordnung";

	/** PID der Attributgruppe für die Parameter des Algorithmus */
	public static final String _pidAtgAlg = "atg.sswSbaUeHarmoBelastungUnruhe120";

	/** Debug-Logger. */
	private Debug _debug = Debug.getLogger();

	private Composite _parent;

	// --------- Controls --------------------
	/** Der Container für die Reiter. */
	private CTabFolder _tabFolder = null;

	private Composite _composite = null;

	private Composite _compositeBottom;

	private Button _buttonOk;
	private Button _buttonUebernehemen;
	private Button _buttonAbbrechen;

	private Button _buttonHilfe;

	private Button _buttonAlle;

	/** Der übergebene Speicher. */
	private IMemento _memento = null;

	private String _secondViewId;

	/** Systemverbindung. */
	private ClientDavInterface _connection;

	/** ResultData für den Typ SwsAUE */
	private HashMap<String, ResultData> _resultDataAlg = new HashMap<String, ResultData>();

	/** ResultData für den Typ MQ */
	private HashMap<String, ResultData> _resultDataMq = new HashMap<String, ResultData>();

	/**
	 * Enthält die für dieses View möglichen Messquerschnitte.
	 */
	private List<SystemObject> _listeMoeglicherObjekte = null;

	/**
	 * Flag, welches angibt, ob der View MQ- und AQs enthält (true) oder nur AQs (false). Wird aus der übergebenen ID bestimmt: true, wenn
	 * das String kein ";" enthält
	 */
	private boolean _auswahlMQ;

	private VersorgungsArt _art;

	private UebersichtAngewaehlteUrsachenEinheiten _uebersicht;

	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();

	@Override
	public void createPartControl(Composite parent) {

		// Secondary ID auf M&ouml;glichkeit pr&uuml;fen, MQ und AQs zu
		// verschalten
		this._parent = parent;
		// The secondary ID comes from init, which always runs before this method. Without a ";"
		// the view offers MQ parameters as well as the algorithm parameters.
		this._auswahlMQ = !this._secondViewId.contains(";");

		PlatformUI.getWorkbench().getHelpSystem().setHelp(this._parent,
				"de.aldenor.buv.plugin.ursacheneinheit.parameterHarmoBelastungUnruhe120");

		// ----------------- Layout-Daten für Container (Composite)------------
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		// ------------------ Layout-Manager für Composite------------------
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		// ------------------ Container der Table und der Buttonleiste (Composite)
		this._composite = new Composite(parent, SWT.NONE);
		this._composite.setLayout(gridLayout);
		this._composite.setLayoutData(gridData);

		this._connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		List<SystemObject> list = new ArrayList<SystemObject>();
		// This fills _ursachenEinheiten and list from the secondary ID. It must run before
		// createCompositeTab, which reads _art.
		this._art = Tools.auswerteSeconViewID(this._secondViewId, this._ursachenEinheiten, list);

		// ----------------- Erstelle TabsForlder-----------------------------
		createCompositeTab();

		// ------------------- Erstelle Bereich für Knöpfe Ok, Abbrechen usw.--
		createCompositeBottom();

		// This runs after _auswahlMQ and _art have already been computed from the secondary ID. A
		// restored ID therefore affects neither of them in this build. It is only stored again by
		// saveState.
		restoreState();

		// In shared mode the overview lists the names of all units.
		if (this._art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			List<String> l = new ArrayList<String>();
			for (SystemObject so : this._ursachenEinheiten) {
				l.add(so.getName());
			}
			// The overview exists only in shared mode, where createCompositeTab creates it.
			if (this._uebersicht != null) {
				this._uebersicht.setMoeglicheObjekte(l);
			}
		}

		// ----------------- Erzeuge TabItem-----------------------------------
		erzeugeTabItems(list);

		// ------- Lese für jeden Abschnitt die Daten vom DAV---------
		leseDatenVonDav(list);

		// This overrides the earlier enablement from createCompositeBottom. "Alle setzen" only
		// makes sense with one tab per unit and at least two units.
		this._buttonAlle.setEnabled(this._ursachenEinheiten.size() > 1 && (this._art == VersorgungsArt.EinReiterProUrsachenEinheit));
	}

	@Override
	public void setFocus() {
		if (this._parent != null) {
			this._parent.setFocus();
		}
	}

	/**
	 * Methode zum direkten Lesen der Objekte. Wird nur beim Erzeugen der View aufgerufen
	 * 
	 * @param liste
	 *            Die Objekte, für die Daten gelesen werden sollen.
	 */
	private void leseDatenVonDav(List<SystemObject> liste) {

		for (int i = 0; i < liste.size(); i++) {
			String pidObj = liste.get(i).getPid();
			ResultData result = null;

			if (this._auswahlMQ) {
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, ViewParameterHarmoBelastungUnruhe120._pidAtgMQ,
						"asp.parameterSoll");
				this._resultDataMq.put(pidObj, result);
			}// if

			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, ViewParameterHarmoBelastungUnruhe120._pidAtgAlg, "asp.parameterSoll");
			this._resultDataAlg.put(pidObj, result);

			// This runs after both maps have been filled for this PID, so the tab's composite is
			// built or updated with both records. When _auswahlMQ is false, the MQ map has no
			// entry and null is passed on.
			verarbeiteDavDaten(pidObj);
		}// for
	}// leseDatenVonDAV

	/**
	 * Erzeugen des Reiter-Containers.
	 */
	private void createCompositeTab() {

		// ---------------- Layout-Daten für das Bedienelement------------------
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// This is created before the tab folder so that it appears above it in the one-column
		// grid.
		if (this._art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			this._uebersicht = new UebersichtAngewaehlteUrsachenEinheiten(this._composite, "Ursacheneinheiten");
		}// if

		this._tabFolder = new CTabFolder(this._composite, SWT.NONE);
		this._tabFolder.setLayout(new GridLayout());
		this._tabFolder.setLayoutData(gridData);

		// --------------------Listener hinzufügen------------------------------
		this._tabFolder.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				/* empty */
			}

			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				// A tab may not have its parameter composite yet, because it is created only once
				// the DaV data has been read.
				if (cSel.getChildren().length > 0) {
					// The parameter composite is always the first child of the tab's composite.
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt) cSel.getChildren()[0];
					for (CompositeParameterAlgorithmus c : compParSel.getCompositeAlg()) {
						if (c != null) {
							if (c.getTvParameter() != null) {
								c.getTvParameter().refresh();
							}
						}// if
					}// for
				}
			}
		});
	}

	/**
	 * Erzeugt für jedes Objekt der Liste einen Reiter.
	 * 
	 * @param list
	 *            die Objekte
	 */
	public void erzeugeTabItems(List<SystemObject> list) {
		for (SystemObject so : list) {
			CTabItem tabItem = new CTabItem(this._tabFolder, SWT.NONE);
			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			// The PID is stored under the tab's own text as the key. Every lookup reads it back
			// with getData(getText()), so renaming a tab after this point makes its PID
			// unreachable.
			tabItem.setData(tabName, so.getPid());

			GridData gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;
			gridData.grabExcessVerticalSpace = true;
			gridData.verticalAlignment = GridData.FILL;

			Composite tabComposite = new Composite(this._tabFolder, SWT.NULL);
			tabComposite.setLayout(new GridLayout());
			tabComposite.setLayoutData(gridData);
			tabItem.setControl(tabComposite);
		}// for
		// The first tab is selected, so aktionAlle and setData find a selection.
		this._tabFolder.setSelection(0);
	}

	/**
	 * Erzeugt einen Reiter für das Objekt an der angegebenen Position.
	 * 
	 * @param so
	 *            das Objekt
	 * @param ug
	 *            wird nicht verwendet
	 * @param pos
	 *            die Position des Reiters
	 * @return der erzeugte Reiter
	 */
	public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos) {
		// pos is the index at which the tab is inserted among the existing tabs.
		CTabItem tabItem = new CTabItem(this._tabFolder, SWT.NONE, pos);
		String tabName = Tools.getName(so);
		tabItem.setText(tabName);
		tabItem.setData(tabName, so.getPid());

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		Composite tabComposite = new Composite(this._tabFolder, SWT.NULL);
		tabComposite.setLayout(new GridLayout());
		tabComposite.setLayoutData(gridData);
		tabItem.setControl(tabComposite);

		return tabItem;
	}

	/**
	 * Erzeugt die untere Leiste mit den Ok- und und Abbrechen-Knöpfen.
	 */
	private void createCompositeBottom() {
		// ----------------- Layout des Containers für die Buttons --------------
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		// ----------------- Layout-Daten für Buttons----------------------------
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;

		// ------------------ Composite für die Buttons---------------------------
		this._compositeBottom = new Composite(this._composite, SWT.NONE);
		this._compositeBottom.setLayoutData(gridData);
		this._compositeBottom.setLayout(rowLayout);

		// Erstelle "default parameter"
		new DefaultParameterHandler(this._compositeBottom, this);

		// ----------------------"Alle setzen" Button--------------------------------
		this._buttonAlle = new Button(this._compositeBottom, SWT.NONE);
		this._buttonAlle.setText("Alle setzen");
		this._buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		this._buttonAlle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				ViewParameterHarmoBelastungUnruhe120.this.aktionAlle();
			}

		});
		// This is provisional. createPartControl resets it once the units are known.
		this._buttonAlle.setEnabled(!this._auswahlMQ);

		// ----------------------"Ok" Button--------------------------------
		this._buttonOk = new Button(this._compositeBottom, SWT.NONE);
		this._buttonOk.setText("Ok");
		this._buttonOk.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				ViewParameterHarmoBelastungUnruhe120.this.aktionSchalten();
			}

		});

		// ----------------------"Übernehemen" Button--------------------------------
		this._buttonUebernehemen = new Button(this._compositeBottom, SWT.NONE);
		this._buttonUebernehemen.setText("Übernehmen");
		this._buttonUebernehemen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				ViewParameterHarmoBelastungUnruhe120.this.aktionUebernehmen();
			}

		});

		// ----------------------"Abbrechen" Button--------------------------------
		this._buttonAbbrechen = new Button(this._compositeBottom, SWT.NONE);
		this._buttonAbbrechen.setText("Abbrechen");
		this._buttonAbbrechen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Abbrechen closes the view without sending anything.
				ViewParameterHarmoBelastungUnruhe120.this.schliesseView();
			}

		});

		// ----------------------"Hilfe" Button--------------------------------
		this._buttonHilfe = new Button(this._compositeBottom, SWT.NONE);
		this._buttonHilfe.setText("Hilfe");
		this._buttonHilfe.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				ViewParameterHarmoBelastungUnruhe120.this.aktionHilfe();
			}

		});
	}

	/**
	 * Öffnet die Hilfe f&uuml;r dieses Fenster (Kontext)
	 */
	protected void aktionHilfe() {
		// ---------------------Hilfe anzeigen----------------------------------
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterHarmoBelastungUnruhe120";
		this._debug.fine("ContextID: " + contextId); //$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Schaltet und parametriert den View beim Dr&uuml;cken des Ok-Buttons.
	 */
	protected void aktionSchalten() {
		// The view closes only after confirmation; otherwise a message is shown and the view stays
		// open.
		if (schaltenUndParametrieren()) {
			schliesseView();
		} else {
			// The message box gets its own new shell on the current display.
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Schaltet und parametriert den View beim Druecken des Übernehmen-Buttons.
	 */
	protected void aktionUebernehmen() {

		// Unlike Ok, the view stays open after success.
		if (!schaltenUndParametrieren()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}

	}

	/*
	 * Übernimmt das Memento und die sekundäre ID des Views.
	 */
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// Importiere Memento
		this._memento = memento;
		this._secondViewId = site.getSecondaryId();
		// Memento and secondary ID are stored before the base class is initialized.
		super.init(site, memento);
	}// init

	/**
	 * Setzt den gespeicherten Zustand des Views zur&uuml;ck.
	 */
	private void restoreState() {
		// Memento enthaelt moeglicherweise einen vorher gespeicherten Zustand der View
		if (this._memento == null) {
			return;
		}
		// Lese Werte zurueck
		this._secondViewId = this._memento.getString("pidMemento"); //$NON-NLS-1$
	}// restore State

	/**
	 * Speichert die sekundäre ID des Views in das Memento.
	 * 
	 * @param memento
	 *            Das Memento, in das gespeichert wird.
	 */
	@Override
	public void saveState(IMemento memento) {
		// The key must match the one in restoreState.
		memento.putString("pidMemento", this._secondViewId); //$NON-NLS-1$
		super.saveState(memento);
	}

	/**
	 * F&uuml;hrt das Parametrieren und Schalten des View durch.
	 * 
	 * @return true, wenn die Eingabe im Urlasser-Dialog bestätigt wurde.
	 */
	private Boolean schaltenUndParametrieren() {
		// MQ records come first, followed by the algorithm records, and all of them go to one
		// confirmation dialog.
		List<ResultData> list = new ArrayList<ResultData>();

		if (this._auswahlMQ) {
			list.addAll(erzeugeResultDataMQ());
		}
		// With one tab per unit, each tab parametrizes its own object. Otherwise the values apply
		// to all units.
		if (this._art == VersorgungsArt.EinReiterProUrsachenEinheit) {
			list.addAll(erzeugeResultDataAlg());
		} else {
			list.addAll(erzeugeResultDataAlgAusEinemReiter());
		}

		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());

		// The result is true only if the input was confirmed in the confirmation dialog.
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();

		return schließenOk;
	}// schaltenUndParametrieren

	/**
	 * Generiert für jeden Reiter das ResultData des Typs MQ.
	 * 
	 * @return ResultData des Typs MQ
	 */
	private List<ResultData> erzeugeResultDataMQ() {
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = this._connection.getDataModel();

		for (CTabItem ti : this._tabFolder.getItems()) {
			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			Composite c = (Composite) ti.getControl();
			// It assumes every tab already holds its parameter composite, which leseDatenVonDav
			// creates in createPartControl.
			CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
			ResultData rData = Tools.erzeugeResultDataMQ(so, compPar.getList2());
			list.add(rData);
		}
		return list;
	}// erzeugeResultDataMQ

	/**
	 * Generiert für jeden Reiter das ResultData mit den Parametern des Algorithmus. Das Objekt wird über die Pid im "data" des TabItem
	 * bestimmt.
	 * 
	 * @return Liste der ResultData
	 */
	private List<ResultData> erzeugeResultDataAlg() {

		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = this._connection.getDataModel();

		// Parameters are sent with the preset aspect, while reading uses asp.parameterSoll.
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(ViewParameterHarmoBelastungUnruhe120._pidAtgAlg);

		// jedes Objekt wird mit den Werten seines Reiters parametriert
		for (CTabItem ti : this._tabFolder.getItems()) {
			// Daten erzeugen
			Data data = erzeugeAttributGruppeAlg(ti);

			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			// The current system time is used as the data time of the parameter record.
			ResultData rd = new ResultData(so, new DataDescription(atg, asp), System.currentTimeMillis(), data);
			list.add(rd);
		}

		return list;
	}// erzeugeResultDataAlg

	/**
	 * Generiert die ResultData mit den Parametern des Algorithmus für alle Ursacheneinheiten aus den Werten der Reiter.
	 * 
	 * @return Liste der ResultData
	 */
	private List<ResultData> erzeugeResultDataAlgAusEinemReiter() {

		List<ResultData> list = new ArrayList<ResultData>();
		DataModel dataModel = this._connection.getDataModel();

		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(ViewParameterHarmoBelastungUnruhe120._pidAtgAlg);

		// alle Ursacheneinheiten werden mit den Werten des Reiters parametriert
		for (CTabItem ti : this._tabFolder.getItems()) {
			// Daten erzeugen
			Data data = erzeugeAttributGruppeAlg(ti);

			// Every tab's values go to every unit. For example, 2 tabs and 3 units produce 6
			// records. Records from later tabs follow earlier ones for the same unit in the list.
			for (SystemObject so : this._ursachenEinheiten) {
				ResultData rd = new ResultData(so, new DataDescription(atg, asp), System.currentTimeMillis(), data);
				list.add(rd);
			}
		}

		return list;
	}

	/**
	 * Erzeugt die Attributgruppe des Algorithmus aus den Eingaben eines Reiters.
	 * 
	 * @param itemSel
	 *            der Reiter
	 * @return die erzeugten Daten
	 */
	private Data erzeugeAttributGruppeAlg(CTabItem itemSel) {
		DataModel dataModel = this._connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup(ViewParameterHarmoBelastungUnruhe120._pidAtgAlg);
		Data data = this._connection.createData(atg);

		Composite c = (Composite) itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
		CompositeParameterAlgorithmus[] ca = compPar.getCompositeAlg();

		// Exactly four lanes are written, into items "1Fahrstreifen" to "4Fahrstreifen". The tab's
		// composite must therefore supply at least four algorithm composites, each with item names
		// that exist in the attribute group.
		for (int i = 0; i < 4; i++) {
			Data fahrstreifenData = data.getItem((i + 1) + "Fahrstreifen");
			CompositeParameterAlgorithmus cAlg = ca[i];
			for (int j = 0; j < ca[i].getAnzahlItems(); j++) {
				String item = cAlg.getItemName(j);
				Integer selection = cAlg.getSpinner(j).getSelection();
				// The spinner's integer value is set as a scaled value, so the attribute group's
				// scaling converts it to the stored value.
				fahrstreifenData.getItem(item).asScaledValue().set(selection.intValue());
			}
		}
		return data;
	}// erzeugeAttributGruppeAlg

	/**
	 * Legt für die Reiter des Objekts die Darstellung an oder aktualisiert sie mit den gehaltenen Daten.
	 */
	private void verarbeiteDavDaten(String pidObj) {

		// TabItem suchen
		// Halte die übergebenen Daten für jede TabItem bereit (AQ)
		// jedes ResultData enthält Daten für einen bestimmten AQ/MQ (je nach den View)

		this._listeMoeglicherObjekte = Tools.getMessQuerschnitte();

		List<CTabItem> itemPidList = new ArrayList<CTabItem>();

		CTabItem item = null;
		for (CTabItem ti : this._tabFolder.getItems()) {
			String pid = (String) ti.getData(ti.getText());
			if (pid == pidObj) {
				itemPidList.add(ti);
			}
		}

		// For each matching tab, the composite is created on the first call and only refreshed on
		// later calls.
		if (itemPidList != null) {
			for (CTabItem ti : itemPidList) {
				item = ti;
				Composite c = (Composite) item.getControl();
				Control[] children = c.getChildren();
				CompositeParameterGesamt compPar = null;
				if (children.length == 0) {
					// Darstellung anlegen
					compPar = new CompositeParameterGesamt(c, SWT.NONE, this._resultDataMq.get(pidObj), this._resultDataAlg.get(pidObj), Tools
							.bestimmeObjektNamen(this._listeMoeglicherObjekte), this._auswahlMQ);
					// Layout is needed because the composite was added after the tab became
					// visible.
					compPar.layout(true);
					c.layout(true);
				} else {
					// Update der Controls
					compPar = (CompositeParameterGesamt) children[0];
					compPar.update(this._resultDataMq.get(pidObj), this._resultDataAlg.get(pidObj));
				}
			}
		}// if
	}// verarbeiteDavDaten

	@Override
	public void dispose() {
		disposeTabItems();
		super.dispose();
	}// dispose

	/**
	 * Beendet den View durch Entfernen aus seiner eigenen Seite; die Seite ruft danach dispose auf.
	 */
	private void schliesseView() {
		final IWorkbenchPage page = getSite().getPage();
		if (page != null) {
			page.hideView(this);
		}
	}// schliesseView

	private void disposeTabItems() {
		// Failures while disposing are only printed, so closing the view continues.
		try {
			for (CTabItem item : this._tabFolder.getItems()) {
				// Items or controls may already be disposed when the view is closed through the
				// workbench.
				if (!item.isDisposed()) {
					Composite c = (Composite) item.getControl();
					if (!c.isDisposed()) {
						Control[] children = c.getChildren();
						if (children.length != 0) {
							CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
							if (!compPar.isDisposed()) {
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
	}// dispose

	protected void aktionAlle() {
		// setzt die Parameter für alle Objekte gleichartig

		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = this._connection.getDataModel();

		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(ViewParameterHarmoBelastungUnruhe120._pidAtgAlg);

		// alle Items der Reiter werden mit den Werten des selektierten Reiter besetzt
		CTabItem itemSel = this._tabFolder.getSelection();

		Data data = erzeugeAttributGruppeAlg(itemSel);

		for (CTabItem ti : this._tabFolder.getItems()) {
			Composite c = (Composite) ti.getControl();
			// Each tab must already contain its parameter composite, or this lookup fails.
			CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
			compPar.getCompositeAlg();

			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			// One Data instance is shared by every record built here, taken from the selected tab.
			ResultData rd = new ResultData(so, new DataDescription(atg, asp), System.currentTimeMillis(), data);
			list.add(rd);
		}

		// Nothing is sent here. Only the held algorithm records and the tab displays are updated;
		// sending happens via Ok or Übernehmen.
		for (ResultData rData : list) {
			String pid = rData.getObject().getPid();
			this._resultDataAlg.put(pid, rData);
			verarbeiteDavDaten(pid);
		}
	}

	public String getParameterAtgPid() {
		return ViewParameterHarmoBelastungUnruhe120._pidAtgAlg;
	}// getParameterAtgPid

	public String getRootObjektPid() {
		String result = null;
		// Tab mode returns the PID of the selected tab, or null if no tab is selected. Shared mode
		// returns the type PID common to all units.
		switch (getVersorgungsArt()) {
		case EinReiterProUrsachenEinheit: {
			CTabItem item = this._tabFolder.getSelection();
			if (item != null) {
				result = (String) item.getData(item.getText());
			}
		}// case
			break;
		case EinReiterFuerAlleUrsachenEinheiten:

			for (SystemObject so : this._ursachenEinheiten) {
				if (result == null) {
					// This keeps the first unit's type PID. Mixed types, or no units at all, yield
					// null.
					result = so.getType().getPid();
				} else if (!result.equals(so.getType().getPid())) {
					result = null;
					break;
				}
			}
			break;
		}// switch
		return result;
	}// getRootObjektPid

	public VersorgungsArt getVersorgungsArt() {
		return this._art;
	}// getVersorgungsArt

	/**
	 * Übernimmt die Daten (z.B. Default-Parameter) in den selektierten Reiter und aktualisiert dessen Darstellung.
	 */
	public void setData(Data data) {
		CTabItem item = this._tabFolder.getSelection();
		// With no selection or no composite yet, the data is ignored.
		if (item != null) {
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			if (children.length > 0) {
				CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];

				String pid = (String) item.getData(item.getText());

				ResultData result = this._resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = this._connection.getDataModel();
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(ViewParameterHarmoBelastungUnruhe120._pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), System.currentTimeMillis(), data);
				}
				// Without an entry for this PID they come from the data model. Object, description and
				// time are kept, and only the data is replaced.
				result = new ResultData(result.getObject(), result.getDataDescription(), result.getDataTime(), data);
				this._resultDataAlg.put(pid, result);

				compPar.updateDataAlg(result);
			}
		}

	}

}
