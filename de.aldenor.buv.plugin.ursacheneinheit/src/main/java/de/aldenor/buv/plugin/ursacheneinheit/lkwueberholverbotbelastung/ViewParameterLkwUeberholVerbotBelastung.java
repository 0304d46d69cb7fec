/*
 * Eclipse view that reads parameters for a list of system objects from the data distributor, shows
 * one tab per object, and sends the edited values back through a UrlasserDialog. init keeps the
 * secondary view ID. createPartControl turns that ID into a VersorgungsArt, the cause units and
 * the tab objects, then builds the tabs and the button bar. It then reads each object's data into
 * two PID-keyed caches, and verarbeiteDavDaten builds or refreshes one CompositeParameterGesamt
 * per tab from those caches. Ok and Übernehmen turn the spinner values into ResultData, while
 * "Alle setzen" only copies the selected tab's values into the cache of every tab. Each tab stores
 * its PID under its own title, and every lookup depends on that pairing.
 */
package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotbelastung;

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

/**
 * Zeigt die Parameter der Ursachen- und Maßnahmen-Planung und ermöglicht die Schaltung der Zuordnungen und der
 * Algorithmus Parametern.
 *
 */
public class ViewParameterLkwUeberholVerbotBelastung extends ViewPart implements IDefaultParameterVersorgung {
	/** Der View */
	public static final String ID =
		"de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeLkwÜberholverbotBelastung";

	private static final boolean _isDebug = false;

	/**
	 * Attribute group of the MQ assignment; it is read and sent only when _auswahlMQ is true.
	 */
	public static final String _pidAtgMQ = "atg.sswSbaUeMqZuordnung";

	/**
	 * Attribute group of the algorithm parameters. It is read on asp.parameterSoll, sent on
	 * asp.parameterVorgabe and reported by getParameterAtgPid.
	 */
	public static final String _pidAtgAlg = "atg.sswSbaUeLkwÜberholverbotBelastung";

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

	/**
	 * Secondary view ID taken in init; Tools.auswerteSeconViewID derives the supply mode and the
	 * object lists from it, and a ';' in it switches the MQ assignment off.
	 */
	private String _secondViewId;

	private ClientDavInterface _connection;

	/**
	 * Latest algorithm parameters per object PID, filled by leseDatenVonDav and overwritten by
	 * aktionAlle and setData; verarbeiteDavDaten takes its composite data from here.
	 */
	private HashMap<String, ResultData> _resultDataAlg = new HashMap<String, ResultData>();

	/**
	 * MQ assignments per object PID; stays empty when _auswahlMQ is false, so the composites then
	 * receive null for the MQ data.
	 */
	private HashMap<String, ResultData> _resultDataMq = new HashMap<String, ResultData>();

	/**
	 * Loaded on the first call of verarbeiteDavDaten and reused for every later tab.
	 */
	private List<SystemObject> _listeMoeglicherObjekte = null;

	private boolean _auswahlMQ;

	private VersorgungsArt _art;

	private UebersichtAngewaehlteUrsachenEinheiten _uebersicht;

	/**
	 * Cause units filled by Tools.auswerteSeconViewID; in EinReiterFuerAlleUrsachenEinheiten mode
	 * each of them receives the parameters of every tab when sending.
	 */
	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createPartControl(final Composite parent) {
		_parent = parent;

		// No ';' in the secondary ID means the MQ assignment is read, shown and sent as well.
		_auswahlMQ = (_secondViewId.contains(";")) ? false : true;

		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent,
			"de.aldenor.buv.plugin.ursacheneinheit.parameterLkwUeberholVerbotBelastung");

		// BSLayouts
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

		// Verbindung zum DaV
		this._connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		// Daten vom DaV lesen und View erzeugen

		List<SystemObject> liste = new ArrayList<SystemObject>();
		// Fills _ursachenEinheiten and liste as side effects; liste then holds the objects that
		// get one tab each.
		_art = Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten, liste);
		//Erzeugt den Aufbau der GUI
		createCompositeTab();
		createCompositeBottom();
		// Runs after the secondary ID has already been evaluated, so the value it restores only
		// reaches what saveState later writes.
		restoreState();

		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			List<String> l = new ArrayList<String>();
			for (SystemObject so : _ursachenEinheiten) {
				l.add(so.getName());
			}
			if (_uebersicht != null) {
				_uebersicht.setMoeglicheObjekte(l);
			}
		}

		// Tabs must exist before reading, because verarbeiteDavDaten looks up each object's tab by
		// PID to put its composite in.
		erzeugeTabItems(liste);

		leseDatenVonDav(liste);
		// Replaces the state set in createCompositeBottom: copying makes sense only with at least
		// two units, each on its own tab. Three units in EinReiterProUrsachenEinheit mode enable
		// it; one unit or the single-tab mode disable it.
		_buttonAlle.setEnabled((_ursachenEinheiten.size() > 1)
			&& (_art == VersorgungsArt.EinReiterProUrsachenEinheit));
	}

	/**
	 * Gibt den Focus auf das Parentcontrol
	 */
	@Override
	public void setFocus() {
		if (_parent != null) {
			_parent.setFocus();
		}
	}

	/**
	 * Liest die Parameter vom Datenverteiler für jedes Objekt der Liste
	 *
	 * @param liste
	 *            die Systemobjekte, deren Parameter gelesen werden.
	 */
	private void leseDatenVonDav(final List<SystemObject> liste) {

		for (int i = 0; i < liste.size(); i++) {
			String pidObj = liste.get(i).getPid();
			ResultData result = null;
			if (_auswahlMQ) {
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgMQ, "asp.parameterSoll");
				_resultDataMq.put(pidObj, result);
			}
			result =
				DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll");
			_resultDataAlg.put(pidObj, result);
			// Called per object as soon as both caches hold its data, so each tab is filled right
			// after its own read.
			verarbeiteDavDaten(pidObj);
		}

	}

	/**
	 * Erzeugt das Composite mit den Tabs
	 */
	private void createCompositeTab() {
		//Layouts

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		// Only the single-tab mode gets the overview above the tabs; in the other mode _uebersicht
		// stays null.
		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			_uebersicht =
				new UebersichtAngewaehlteUrsachenEinheiten(_composite, "Ursacheneinheiten");
		}

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		_tabFolder.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(final SelectionEvent e) {

			}

			public void widgetSelected(final SelectionEvent e) {
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite)itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });

				// A tab whose data has not been processed yet has no child composite, so there is
				// nothing to refresh.
				if (cSel.getChildren().length > 0) {
					CompositeParameterGesamt compParSel =
						(CompositeParameterGesamt)cSel.getChildren()[0];
					// Entries of getCompositeAlg may be null and are skipped.
					for (CompositeParameterAlgorithmus c : compParSel.getCompositeAlg()) {
						if (c != null) {
							if (c.getTvParameter() != null) {
								c.getTvParameter().refresh();

							}
						}
					}

				} else
					return;

			}
		});
	}

	/**
	 * Erzeugt für alle Einstellungen je ein Tab und Composite
	 *
	 * @param liste
	 *            die Systemobjekte, für die je ein Tab erzeugt wird.
	 */
	public void erzeugeTabItems(final List<SystemObject> liste) {
		//Erzeugen Tabs
		for (SystemObject so : liste) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			// The PID is stored with the tab's own title as key. Every lookup uses
			// getData(getText()), so a changed title or two objects with the same name break the
			// PID lookup.
			tabItem.setData(tabName, so.getPid());
			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;
			//Composite
			Composite composite = new Composite(_tabFolder, SWT.NONE);
			composite.setLayout(new GridLayout());
			composite.setLayoutData(gridData2);
			tabItem.setControl(composite);

		}
		_tabFolder.setSelection(0);
	}

	/**
	 * Erzeugt für eine Einstellungen je ein Tab und Composite
	 *
	 * @param so
	 *            das Systemobjekt des Tabs.
	 * @param ug
	 *            wird nicht ausgewertet.
	 * @param pos
	 *            die Position des Tabs.
	 * @return das erzeugte Tab.
	 */
	public CTabItem erzeugeTabItems(final SystemObject so, final String ug, final int pos) {
		//Erzeugen Tabs
		CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);
		// ug is not read. The tab is inserted at pos and, like the list variant, gets no parameter
		// composite here.
		String tabName = Tools.getName(so);
		tabItem.setText(tabName);
		tabItem.setData(tabName, so.getPid());
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		//Composite
		Composite composite = new Composite(_tabFolder, SWT.NONE);
		composite.setLayout(new GridLayout());
		composite.setLayoutData(gridData2);
		tabItem.setControl(composite);
		return tabItem;
	}

	/**
	 * Erzeugt den unteren Bedienleistenbereich.
	 */
	private void createCompositeBottom() {

		RowLayout rowLayout = new RowLayout();
		// With pack false, RowLayout gives all buttons the same size.
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		// The handler gets this view as its IDefaultParameterVersorgung; the overridden methods at
		// the end of the class supply the attribute group, root PID, supply mode and new data for
		// it.
		new DefaultParameterHandler(_compositeBottom, this);

		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		_buttonAlle.addMouseListener(new MouseAdapter() {

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});
		// Provisional state only; createPartControl sets the final one once the cause units are
		// known.
		_buttonAlle.setEnabled(!_auswahlMQ);
		_buttonOk = new Button(_compositeBottom, SWT.NONE);
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter() {

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		_buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		_buttonUebernehemen.setText("Übernehmen");
		_buttonUebernehemen.addMouseListener(new MouseAdapter() {

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);

				// Unlike Ok, the view stays open after a successful send.
				aktionUebernehmen();
			}
		});

		_buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				// "Abbrechen" sends nothing. It only hides the view.
				schliesseView();
			}
		});

		_buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter() {

			/*
			 * (non-Javadoc)
			 * @see org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);

				aktionHilfe();
			}

		});

	}

	protected void aktionHilfe() {

		final String contextId =
			"de.aldenor.buv.plugin.ursacheneinheit.parameterLkwUeberholVerbotBelastung";

		_debug.fine("ContextID: " + contextId);

		// Uses the same context ID that createPartControl registered on the parent control.
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	protected void aktionSchalten() {

		// The view closes only when the dialog reports the input as accepted; otherwise it stays
		// open with its values.
		if (schaltenUndParametrieren()) {
			schliesseView();
		} else {
			// The message box is opened on a new Shell of the current display.
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	protected void aktionUebernehmen() {
		// Same sending as Ok, but a success leaves the view open for further changes.
		if (!schaltenUndParametrieren()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
			return;

		}
	}

	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		// Both values are kept because createPartControl and restoreState run later and need them.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);

	}

	/**
	 * Stellt die sekundäre View-ID aus dem Memento wieder her.
	 */
	private void restoreState() {
		if (_memento == null) {
			return;
		}

		// Returns null if the memento has no such key, which then also reaches saveState.
		_secondViewId = _memento.getString("pidMemento");
	}

	@Override
	public void saveState(final IMemento memento) {
		// Writes the secondary ID under the same key that restoreState reads.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);

	}

	/**
	 * Stellt die Daten, die im View eingestellt wurden, zusammen und sendet sie mit Hilfe des Urlassers an die Systemobjekte
	 *
	 */
	private Boolean schaltenUndParametrieren() {
		// Zusammenfassungs-Daten
		List<ResultData> list = new ArrayList<ResultData>();

		// List order: MQ assignments of all tabs first, then the algorithm parameters.
		if (_auswahlMQ) {
			list.addAll(erzeugeResultDataMQ());
		}

			if (_art == VersorgungsArt.EinReiterProUrsachenEinheit) {
			list.addAll(erzeugeResultDataAlg());
		} else {
			// In the single-tab mode the tab holds no object of its own, so its values are spread
			// over all cause units.
			list.addAll(erzeugeResultDataAlgAusEinemreiter());
		}
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		// The dialog receives the whole list; its input result decides whether the caller treats
		// the send as done.
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();

		return schließenOk;
	}

	/**
	 * Erzeugt je Tab eine ResultData Message mit der MQ-Zuordnung aus den Eingaben in der Maske
	 *
	 * @return Liste der ResultData
	 */
	private List<ResultData> erzeugeResultDataMQ() {
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();

		for (CTabItem ti : _tabFolder.getItems()) {
			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			Composite c = (Composite)ti.getControl();

			// Requires every tab to already hold its CompositeParameterGesamt as first child.
			CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];

			ResultData rData = Tools.erzeugeResultDataMQ(so, compPar.getList2());
			list.add(rData);
		}

		return list;
	}

	/**
	 * Erzeugt je Tab eine ResultData Message mit den Algorithmus-Parametern aus den Eingaben in der Maske
	 *
	 * @return Liste der ResultData
	 */
	private List<ResultData> erzeugeResultDataAlg() {
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();

		// Sending uses asp.parameterVorgabe, while reading and setData use asp.parameterSoll.
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		for (CTabItem ti : _tabFolder.getItems()) {
			Data data = erzeugeAttributGruppeAlg(ti);

			String pid = (String)ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);
			// Each ResultData is stamped with the current time in milliseconds.
			ResultData rData =
				new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);

			list.add(rData);
		}

		return list;
	}

	/**
	 * Erzeugt aus den Eingaben der Tabs für jede Ursacheneinheit eine ResultData Message mit den Algorithmus-Parametern
	 *
	 * @return Liste der ResultData
	 */
	private List<ResultData> erzeugeResultDataAlgAusEinemreiter() {
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();

		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		for (CTabItem ti : _tabFolder.getItems()) {
			Data data = erzeugeAttributGruppeAlg(ti);

			// Each tab's data goes to every unit, and all of those results share one Data
			// instance. One tab and three units give three ResultData; two tabs and three units
			// give six.
			for (SystemObject so : _ursachenEinheiten) {
				ResultData rData =
					new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);

				list.add(rData);
			}
		}

		return list;
	}

	/**
	 *
	 * Erzeugt die Attributgruppen
	 *
	 * @param itemSel
	 *            das Tab, dessen Eingaben übernommen werden.
	 */
	private Data erzeugeAttributGruppeAlg(final CTabItem itemSel) {
		DataModel dataModel = _connection.getDataModel();
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		// A fresh Data of the algorithm group; the lane items of null composites are not written.
		Data data = _connection.createData(atg);
		Composite c = (Composite)itemSel.getControl();
		CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];
		CompositeParameterAlgorithmus[] ca = compPar.getCompositeAlg();
		for (int i = 0; i < ca.length; i++) {
			// Composite index i maps to the item named i+1 followed by "Fahrstreifen": index 0
			// fills "1Fahrstreifen", index 1 "2Fahrstreifen".
			Data fahrstreifenData = data.getItem((i + 1) + "Fahrstreifen");
			CompositeParameterAlgorithmus cAlg = ca[i];
			if (cAlg != null) {
				for (int j = 0; j < cAlg.getAnzahlItems(); j++) {
					String item = cAlg.getItemName(j);
					// The spinner's integer value is written as the scaled value of the item named
					// by getItemName(j), so those names must exist in the attribute group.
					Integer selection = cAlg.getSpinner(j).getSelection();
					fahrstreifenData.getItem(item).asScaledValue().set(selection.intValue());
				}
			}
		}
		return data;

	}

	/**
	 *
	 * Überprüft, ob für den übergebenen MQ die Daten schon da sind, und stellt die nötigen Aktionen oder Composite-Erstellungen an.
	 *
	 * @param pidObj
	 */
	private void verarbeiteDavDaten(final String pidObj) {

		// Loaded lazily so that only the first processed object pays for reading the measuring
		// cross sections.
		if (_listeMoeglicherObjekte == null) {
			_listeMoeglicherObjekte = Tools.getMessQuerschnitte();
		}

		CTabItem[] items = _tabFolder.getItems();
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();

		for (CTabItem ti : items) {
			String pid = (String)ti.getData(ti.getText());
			if (pid == pidObj) {
				itemPidList.add(ti);
			}
		}

		if (itemPidList != null) {
			CTabItem item = null;
			for (CTabItem ti : itemPidList) {
				item = ti;
				Composite c = (Composite)item.getControl();

				Control[] children = c.getChildren();

				CompositeParameterGesamt compPar = null;
				// The first call for a tab creates the composite from both caches; later calls,
				// for example from aktionAlle, push new data into the existing one.
				if (children.length == 0) {
					compPar =
						new CompositeParameterGesamt(c, SWT.NONE, _resultDataMq.get(pidObj),
							_resultDataAlg.get(pidObj), Tools.bestimmeObjektNamen(_listeMoeglicherObjekte), _auswahlMQ);
					// The composite and then its tab container are laid out again, so the new
					// child gets its size.
					compPar.layout(true);
					c.layout(true);
				} else {
					compPar = (CompositeParameterGesamt)children[0];
					compPar.update(_resultDataMq.get(pidObj), _resultDataAlg.get(pidObj));

				}

			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	@Override
	public void dispose() {
		// The parameter composites are freed before the part itself is disposed.
		disposeTabItems();
		// Runs after the tab composites are released, so the tab folder still exists while they
		// are walked.
		super.dispose();
	}

	/**
	 * Removes the view from its own page, which then disposes it.
	 */
	private void schliesseView() {
		// Hiding the view lets the workbench dispose it, which leads to dispose above.
		IWorkbenchPage page = getSite().getPage();
		if (page != null) {
			page.hideView(this);
		}
	}

	/**
	 * Gibt die Parameter-Composites aller Tabs frei.
	 */
	private void disposeTabItems() {
		// Any exception while walking the tabs is printed and swallowed so that super.dispose
		// still runs.
		try {
			for (CTabItem item : _tabFolder.getItems()) {
				if (!item.isDisposed()) {
					Composite c = (Composite)item.getControl();
					if (!c.isDisposed()) {
						Control[] children = c.getChildren();
						if (children.length != 0) {
							CompositeParameterGesamt compPar =
								(CompositeParameterGesamt)children[0];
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
	}

	/**
	 * Copies the selected tab's algorithm values into the cache of every tab and redraws their
	 * composites, without sending anything.
	 */
	protected void aktionAlle() {
		// Einsprunglanzeigen Algorithmus
				List<ResultData> list = new ArrayList<ResultData>();

				DataModel dataModel = _connection.getDataModel();

				Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
				AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

				// The values of the currently selected tab are the source for all tabs.
				CTabItem ti = _tabFolder.getSelection();

					Data data = erzeugeAttributGruppeAlg(ti);

					// Includes the selected tab itself, whose cache entry gets the same values
					// again.
					for (CTabItem it : _tabFolder.getItems()) {

					String pid = (String)it.getData(it.getText());
					SystemObject so = dataModel.getObject(pid);
					ResultData rData =
						new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);

					list.add(rData);

				}
					// Only the cache and the composites change here; the values reach the data
					// distributor with Ok or Übernehmen.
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

		switch (getVersorgungsArt()) {
			case EinReiterProUrsachenEinheit:
				// One object per tab, so the root is the selected tab's object PID, or null
				// without a selection.
				CTabItem item = _tabFolder.getSelection();
				if (item != null) {
					result = (String)item.getData(item.getText());
				}
				break;

			case EinReiterFuerAlleUrsachenEinheiten:
				// Gives the type PID shared by all units; one differing type gives null. With
				// types A, A, B the result is A after two units and null at the third. No units
				// also give null.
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

			Composite c = (Composite)item.getControl();
			Control[] children = c.getChildren();

			// A tab without a composite yet is left untouched and its cache is not changed.
			if (children.length > 0) {

				CompositeParameterGesamt compPar = (CompositeParameterGesamt)children[0];
				String pid = (String)item.getData(item.getText());
				// Without a cached result for the tab's PID (leseDatenVonDav read none), object and
				// description are taken from the data model.
				ResultData result = _resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
				}
				// Keeps object, description and time of the cached entry and swaps in only the new
				// data.
				result =
					new ResultData(result.getObject(), result.getDataDescription(),
						result.getDataTime(), data);
				_resultDataAlg.put(pid, result);
				// The new values reach only the selected tab's composite and cache; sending still
				// needs Ok or Übernehmen.
				compPar.updateDataAlg(result);
			}
		}

	}

}
