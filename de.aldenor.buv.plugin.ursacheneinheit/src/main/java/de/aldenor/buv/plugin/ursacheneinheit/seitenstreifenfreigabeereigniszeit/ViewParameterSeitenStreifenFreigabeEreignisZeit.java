/*
 * Eclipse view that edits one parameter attribute group for one or more system objects, with one
 * tab per object. The view's secondary id carries the object pids separated by semicolons.
 * createPartControl splits it, builds a tab for each object, reads each object's current record
 * through DaVKommunikation and shows it in a CompositeParameterGesamt inside that tab. The records
 * read are kept in a map keyed by pid; the Alle setzen button and setData replace entries there
 * and redraw tabs without passing anything on. Ok and Übernehmen rebuild a record for every tab
 * from the widgets and hand the list to a UrlasserDialog, and Ok also closes the view when the
 * dialog reports success.
 */
package de.aldenor.buv.plugin.ursacheneinheit.seitenstreifenfreigabeereigniszeit;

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
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * As the IDefaultParameterVersorgung of the DefaultParameterHandler created in
 * createCompositeBottom, the view reports the attribute group pid and the pid of the selected tab.
 * It takes data back through setData.
 */
public class ViewParameterSeitenStreifenFreigabeEreignisZeit extends ViewPart implements IDefaultParameterVersorgung {
	/**
	 * ID der View
	 */
	public final static String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeSeitenstreifenFreigabeEreignisZeit"; //$NON-NLS-1$


	/**
	 * Debugflag
	 */
	private final static boolean _isDebug = false;

	/**
	 * Debug-Logger
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Pid der Attributgruppe
	 */
	public final static String _pidAtgAlg = "atg.sswSbaUeSeitenstreifenFreigabeEreignisZeit"; //$NON-NLS-1$


	/**
	 * Elternobjekt
	 */
	private Composite _parent;

	/**
	 * Die Reiter
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Die Arbeitsseitenunterteilung.
	 */
	private Composite _composite = null;

	/**
	 * Composite fuer die Buttons
	 */
	private Composite _compositeBottom;

	private Button _buttonOk;

	private Button _buttonUebernehemen;

	private Button _buttonAbbrechen;

	private Button _buttonHilfe;

	/**
	 * Enabled only when the secondary id lists several pids, since copying the selected tab's
	 * settings needs other tabs to copy into.
	 */
	private Button _buttonAlle;

	/**
	 * Die Memento
	 */
	private IMemento _memento = null;

	/**
	 * sekundaerId
	 */
	private String _secondViewId;

	/**
	 * Die Verbindung zum DaV
	 */
	private ClientDavInterface _connection;

	/**
	 * Enthaelt jeweils ein ResultData ALG pro Ursache-Einheit
	 */
	private HashMap<String, ResultData> _resultDataAlg = new HashMap<String, ResultData>();

	/**
	 * Enthaelt jeweils ein ResultData MQ fuer alle Ursachen
	 */
	private HashMap<String, ResultData> _resultDataMq = new HashMap<String, ResultData>();

	/**
	 * Liste der moeglichen Ereignistypen
	 */
	private List<SystemObject> _listeMoeglicherEreignisTypen = null;

	/**
	 * Liste der moeglichen Systemkalendereintraege
	 */
	private List<SystemObject> _listeMoeglicheSystemKalenderEintraege = null;

	/**
	 * true, wenn nur ein einzelnes Objekt ausgewaehlt wurde
	 */
	private boolean _auswahlMQ;

	/**
	 * Konstruktor
	 */
	public ViewParameterSeitenStreifenFreigabeEreignisZeit() {
		// Default-Konstruktor
	}
	
	/**
	 * Depends on init having stored the secondary id. _auswahlMQ is computed from it first because
	 * createCompositeBottom uses it to enable Alle setzen. restoreState may then replace the
	 * secondary id with the string saved in the memento, and only after that is it split, so the
	 * tabs follow the restored value.
	 */
	@Override
	public void createPartControl(final Composite parent) {
		_parent = parent;
		// A single pid such as "a" gives true, while "a;b" gives false.
		_auswahlMQ = !_secondViewId.contains(";");
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterSeitenStreifenFreigabeEreignisZeit"); //$NON-NLS-1$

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

		// Hauptarbeitsseite anlegen
		createCompositeTab();

		// Unterer Bereich Buttons anlegen
		createCompositeBottom();

		// Alte Werte aus memento laden
		restoreState();

		// DaV-Verbindung holen
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		// Objektliste pro Tab
		List<SystemObject> liste = new ArrayList<SystemObject>();

		// For "a;b" the split yields two pids and so two tabs; a single pid takes the else branch.
		// Objects are looked up in list order, which fixes the tab order.
		if(_secondViewId.contains(";")){
			String[] split = _secondViewId.split(";");

			for (String s : split) {
				SystemObject so = _connection.getDataModel().getObject(s);

				liste.add(so);
			}
		}
		else{
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);

			liste.add(so);
		}

		// Tabs must exist before reading, because verarbeiteDavDaten finds the tab for each pid by
		// searching the tab folder.
		erzeugeTabItems(liste);

		leseDatenVonDav(liste);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFocus() {
		if(_parent != null){
			_parent.setFocus();
		}
	}

	/**
	 *
	 * @param liste
	 */
	private void leseDatenVonDav(final List<SystemObject> liste){
		// Daten aller Ureachen-Einheiten anfordern und Texte auf dem Bildschirm darstellen
		for(int i=0; i<liste.size(); i++){
			ResultData result = null;
			String pidObj = liste.get(i).getPid();
			// Read with aspect asp.parameterSoll, while records built for Ok and Übernehmen use
			// asp.parameterVorgabe. The result is put into the map first because
			// verarbeiteDavDaten takes it from there by pid.
			result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll"); //$NON-NLS-1$
			_resultDataAlg.put(pidObj, result);
			verarbeiteDavDaten(pidObj);
		}
	}

	/**
	 * Hauptarbeitsseite des ViewParts anlegen.
	 */
	private void createCompositeTab() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new org.eclipse.swt.layout.GridLayout());
		_tabFolder.setLayoutData(gridData3);
		_tabFolder.addSelectionListener(new SelectionListener(){
			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			}

			@Override
			public void widgetSelected(final SelectionEvent e) {
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();

				Composite cSel = (Composite)itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });

				// rekursive Controls-Liste muss folgende Reihenfolge aufweisen
				//cSel -> CompositeParameterGesamt -> CompositeParameterAlgorithmus
				if(cSel.getChildren().length>0){

					// Relies on the first child of the tab composite being the
					// CompositeParameterGesamt created by verarbeiteDavDaten. A tab is still empty
					// until its data has been shown, which the length check covers.
					CompositeParameterGesamt compParSel = (CompositeParameterGesamt) cSel.getChildren()[0];
					CompositeParameterAlgorithmus c = compParSel.getCompositeAlg();

					if(c != null && c.getTvParameter() != null){
						c.getTvParameter().refresh();
					}

					}
				}
		});
	}

	/**
	 * Legt fuer jedes Objekt der Liste einen Reiter an.
	 *
	 * @param list
	 *            die Objekte der Reiter
	 */
	public void erzeugeTabItems(final List<SystemObject> list) {
		// Each object gets an empty composite; its content is added later by verarbeiteDavDaten.
		for (SystemObject so : list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			
			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			// The pid is stored under a key equal to the tab's visible name, and every lookup
			// reads it back with getData(getText()), so renaming a tab would lose its pid. Tabs
			// with equal names still work because each item holds its own data.
			tabItem.setData(tabName, so.getPid());

			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;

			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new org.eclipse.swt.layout.GridLayout());
			c1.setLayoutData(gridData2);

			tabItem.setControl(c1);
		}

		// Selects the first tab so that getSelection returns a tab for aktionAlle, setData and
		// getRootObjektPid.
		_tabFolder.setSelection(0);
	}

	/**
	 * Legt fuer das Objekt einen Reiter an der angegebenen Position an.
	 *
	 * @param so
	 *            das Objekt des Reiters
	 * @param ug
	 *            wird nicht ausgewertet
	 * @param pos
	 *            Position des Reiters
	 * @return der neue Reiter
	 */
	public CTabItem erzeugeTabItems(final SystemObject so, final String ug, final int pos) {
		// Inserts at pos and shifts later tabs right. ug is not read. The setup matches the list
		// overload, but no tab is selected.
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
		c1.setLayout(new org.eclipse.swt.layout.GridLayout());
		c1.setLayoutData(gridData2);

		tabItem.setControl(c1);

		return tabItem;
	}

	/**
	 * Unterer Bereich der Parametrierseite des ViewParts anlegen.
	 */
	private void createCompositeBottom() {
		RowLayout rowLayout = new RowLayout();
		// With pack false, RowLayout gives every button the size of the largest one.
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		// Defaultparameter-Button anlegen
		new DefaultParameterHandler(_compositeBottom, this);

		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		_buttonAlle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});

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
	 * Wird von CompositeBottom an Button HILFE uebergeben
	 *
	 */
	protected void aktionHilfe() {
		// ContextId des Hilfetextes erzeugen
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterSeitenStreifenFreigabeEreignisZeit"; //$NON-NLS-1$
		_debug.fine("ContextID: " + contextId); //$NON-NLS-1$

		// Hilfe zeigen
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Wird von CompositeBottom an Button SCHALTEN uebergeben
	 */
	protected void aktionSchalten() {
		// Closes only when the UrlasserDialog reports success; otherwise the view stays open with
		// its entries and a message box appears.
		if(schaltenUndParametrieren()) {
			schliesseView();
		}
		else{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Wird von CompositeBottom an Button UEBERNEHMEN uebergeben
	 */
	protected void aktionUebernehmen() {
		// Same path as Ok, but the view stays open on success.
		if(!schaltenUndParametrieren()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
			return;
		}
	}

	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		// The secondary id must be stored here because createPartControl reads it before anything
		// else. Without a memento, restoreState leaves it unchanged.
		_memento = memento;

		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Alten Zustand wiederherstellen
	 */
	private void restoreState() {
		// IMemento auswerten
		if(_memento == null){
			return;
		}

		// Sekundaer-ID abfragen
		_secondViewId = _memento.getString("pidMemento"); //$NON-NLS-1$
	}

	@Override
	public void saveState(final IMemento memento) {
		// Saves the semicolon-separated pid string so that a restored view shows the same objects.
		memento.putString("pidMemento", _secondViewId); //$NON-NLS-1$
		super.saveState(memento);
	}

	/**
	 * Erzeugt die Parameterdaten aller Reiter und uebergibt sie dem Urlasser-Dialog.
	 *
	 * @return Ergebnis der Eingabe im Urlasser-Dialog
	 */
	private Boolean schaltenUndParametrieren() {
		// Every tab contributes a record, not just the selected one. The Boolean from getEingabeOk
		// is returned unchanged, and the callers unbox it in their conditions.
		List<ResultData> list = new ArrayList<ResultData>();

		list.addAll(erzeugeResultDataAlg());

		// Schalten der Daten
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();

		return schließenOk;
	}

	/**
	 * Erstellt fuer alle ALG der einzelnen Urasche-Einheiten ein ResultData-Objekte und stellt es in eine Liste dar.
	 *
	 */
	private List<ResultData> erzeugeResultDataAlg() {
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		// Records built here use asp.parameterVorgabe, unlike the asp.parameterSoll aspect used
		// when reading.
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe"); //$NON-NLS-1$
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

		for (CTabItem ti : _tabFolder.getItems()) {
			Data data = erzeugeAttributGruppeAlg(ti);

			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			// Each record is stamped with the current time in milliseconds.
			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new java.util.Date().getTime(), data);

			list.add(rd1);
		}

		return list;
	}

	/**
	 * Fuellt fuer das uebergebene ViewParameterReiter-Objekt die Attributgruppe (ALG) mit den Werten, die im GUI eingestellt wurden.
	 * Zurueckgesendet wird das veraenderte Data-Objekt.
	 *
	 * @param itemSel
	 * @return
	 */
	private Data erzeugeAttributGruppeAlg(final CTabItem itemSel) {
		// Starts from fresh Data of the attribute group, so values not set below keep what
		// createData provides.
		DataModel dataModel = _connection.getDataModel();

		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		Data data = _connection.createData(atg);

		// HIER ALLE PARAMETER EINSPIELEN
		Composite c = (Composite) itemSel.getControl();
		// Needs the tab's CompositeParameterGesamt to exist, so verarbeiteDavDaten must have run
		// for this tab; that method also loads the two lists searched below.
		CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];

		int anzahl = compPar.getList2().getItems().length;

		// The array gets one element per list entry. For example, the entries "X" and
		// Tools._undefiniert give length two, with element 0 referencing the event type named X
		// and element 1 referencing null.
		Data.Array array = data.getItem("EreignisTyp").asArray(); //$NON-NLS-1$
		array.setLength(anzahl);

		for(int i=0; i< anzahl; i++){
			SystemObject so = null;
			String name = compPar.getList2().getItem(i);

			if(!name.equals(Tools._undefiniert)){
				// Linear search by display name: the first type with a matching name wins, and a
				// name with no match leaves the reference null.
				for (SystemObject so1 : _listeMoeglicherEreignisTypen) {
					 if(Tools.getName(so1).equals(name)){
						 so = so1;
						 break;
					 }
				 }
			}
			array.getReferenceValue(i).setSystemObject(so);
		}

		CompositeParameterAlgorithmus cAlg = compPar.getCompositeAlg();

		if(cAlg != null){
			int anzahlCB = cAlg.getAnzahlComboBoxItems();

			for(int i=0; i<anzahlCB; i++){
				String item = cAlg.getItemComboBoxName(i);
				Combo cb = cAlg.getComboBox(i);
				String selected = cb.getText();

				// Combo box 0 holds a system calendar entry reference; every other combo box holds
				// a text attribute named by getItemComboBoxName.
				if(i==0){
					SystemObject so = null;
					// When combo 0 shows Tools._undefiniert, the reference is not set at all and
					// keeps the value of the fresh Data.
					if(!selected.equals(Tools._undefiniert)){
						if(i==0){
							// There is no break, so if several calendar entries share the selected
							// name, the last one in the list is used.
							for (SystemObject s: _listeMoeglicheSystemKalenderEintraege) {
								if(Tools.getName(s).equals(selected)){
									so = s;
								}
							}
						}

						data.getReferenceValue(item).setSystemObject(so);
					}
				}
				else{
					data.getTextValue(item).setText(selected);
				}
			}

			return data;
		}
		return data;
	}

	/**
	 * Stellt die Daten des Objekts in den zugehoerigen Reitern dar.
	 *
	 * @param pidObj Pid des Objekts
	 */
	private void verarbeiteDavDaten(final String pidObj) {
		// sobasic:ereignisTyp
		if(_listeMoeglicherEreignisTypen == null){
			// Both option lists are loaded once on first use and kept for the life of the view;
			// erzeugeAttributGruppeAlg later resolves combo and list names against them.
			_listeMoeglicherEreignisTypen = Tools.getSystemObjekte("typ.ereignisTyp"); //$NON-NLS-1$
		}

		// sobasic:systemKalenderEintrag
		if(_listeMoeglicheSystemKalenderEintraege == null){
			_listeMoeglicheSystemKalenderEintraege = Tools.getSystemObjekte("typ.systemKalenderEintrag"); //$NON-NLS-1$
		}

		CTabItem[] items = _tabFolder.getItems();
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();

		// Collects every tab showing this pid, so a pid listed twice in the secondary id updates
		// both tabs.
		for(CTabItem ti : items){
			String pid = (String) ti.getData(ti.getText());
			if(pidObj.equals(pid)){
				itemPidList.add(ti);
			}
		}

		if(itemPidList != null){
			CTabItem item = null;
			for(CTabItem ti : itemPidList){
				item = ti;

				Composite c = (Composite) item.getControl();

				Control[] children = c.getChildren();

				CompositeParameterGesamt compPar = null;

				// Tab leer, daher CompositeParameter anlegen
				if(children.length== 0){
					// On first display, the parameter composite is built from the stored record
					// and the option names; the two layout calls size the new content inside the
					// tab.
					compPar = new CompositeParameterGesamt(c, SWT.NONE, _resultDataAlg.get(pidObj),
							Tools.bestimmeObjektNamen(_listeMoeglicherEreignisTypen, true),
							Tools.bestimmeObjektNamen(_listeMoeglicheSystemKalenderEintraege, true));
					compPar.layout(true);
					c.layout(true);
				}
				// Tab nicht leer, erstes Element auswaehlen und Daten aktualisieren
				else{
					// Later calls, such as those from aktionAlle, only pass the new record to the
					// existing composite.
					compPar = (CompositeParameterGesamt) children[0];
					compPar.update(_resultDataAlg.get(pidObj));
				}
			}
		}
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * Schliesst die View. It is hidden on its own page, which then disposes it; this is what Ok
	 * and Cancel use to close the view.
	 */
	private void schliesseView() {
		IWorkbenchPage page = getSite().getPage();

		if(page != null) {
			page.hideView(this);
		}
	}

	/**
	 * Uebernimmt die Einstellungen des ausgewaehlten Reiters in alle Reiter.
	 */
	protected void aktionAlle() {
		// The selected tab's widgets are read once, and that single Data instance goes into the
		// record of every tab, the selected one included. Nothing reaches the UrlasserDialog here:
		// the records replace the map entries and each tab is redrawn, and the values are passed
		// on only when Ok or Übernehmen reads the widgets again.
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe"); //$NON-NLS-1$

		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
		CTabItem itemSel = _tabFolder.getSelection();
		Data data = erzeugeAttributGruppeAlg(itemSel);
		for (CTabItem ti : _tabFolder.getItems()) {

			String pid = (String) ti.getData(ti.getText());
			SystemObject so = dataModel.getObject(pid);

			ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new java.util.Date().getTime(), data);

			list.add(rd1);
		}

		for(ResultData rData : list){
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
		// getVersorgungsArt returns EinReiterProUrsachenEinheit, so this case is taken; the result
		// is the selected tab's pid, or null when no tab is selected.
		switch (getVersorgungsArt()) {
		case EinReiterProUrsachenEinheit:
			CTabItem item = _tabFolder.getSelection();
			if(item != null){
				result = (String) item.getData(item.getText());
			}
			break;

		default:
			break;
		}
		return result;
	}

	@Override
	public VersorgungsArt getVersorgungsArt() {
		return VersorgungsArt.EinReiterProUrsachenEinheit;
	}

	@Override
	public void setData(final Data data) {
		// Only the selected tab changes, and only once its parameter composite exists; otherwise
		// the call has no effect and nothing is passed on.
		CTabItem item = _tabFolder.getSelection();
		if(item != null){
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			if(children.length > 0){
				CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
				String pid = (String) item.getData(item.getText());
				// Keeps the object, description and time of the stored record and replaces only
				// its data; without a stored result they are taken from the data model.
				ResultData result = _resultDataAlg.get(pid);
				if (result == null) {
					DataModel dataModel = _connection.getDataModel();
					result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new java.util.Date().getTime(), data);
				}
				result = new ResultData(result.getObject(), result.getDataDescription(), result.getDataTime(), data);
				_resultDataAlg.put(pid, result);
				compPar.update(result);
			}
		}
	}
}
