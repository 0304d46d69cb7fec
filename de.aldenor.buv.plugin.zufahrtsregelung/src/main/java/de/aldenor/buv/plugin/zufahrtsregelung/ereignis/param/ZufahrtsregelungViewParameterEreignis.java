package de.aldenor.buv.plugin.zufahrtsregelung.ereignis.param;

import de.aldenor.buv.plugin.zufahrtsregelung.DaVKommunikation;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.IDaVDataUpdateListener;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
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
 * Diese Klasse stellt den View fuer die Ereignis-Parameter der Zufahrtsregelung dar.
 */
public class ZufahrtsregelungViewParameterEreignis extends ViewPart implements IDaVDataUpdateListener  {

	/** die PID des Views. */
	public static final String ID = "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungViewParameterEreignis";

	/** das Debug-Objekt. */
	private Debug _debug = Debug.getLogger();

	/** das Element fuer das CTabFolder. */
	private CTabFolder _tabFolder = null;

	/** das uebergeordnete Composite. */
	private Composite _parent;

	/** das Basis-Composite. */
	private Composite _composite = null;

	/** das Unter-Composite fuer die Buttons. */
	private Composite _compositeBottom;

	/** der Button Ok. */
	private Button buttonOk;

	/** der Button Uebernehmen. */
	private Button buttonUebernehemen;

	/** der Button Abbrechen. */
	private Button buttonAbbrechen;

	/** der Button Hilfe. */
	private Button buttonHilfe;

	/** das Memento fuer die Persisierung des Views. */
	private IMemento _memento = null;

	/** die SourcePID. */
	private String _secondViewId;

	/** Verbindung zum Datenverteiler. */
	private ClientDavInterface _connection;

	/** das Programm, das diese Komponente nutzt. */
	protected String _programm;

	protected Combo combo;

	private String _pidAtg1;

	private String _pidAtg2;

	private String _pidAtg3;

	private String _pidAtg4;
	
	/** speichert Daten aus dem Datenverteiler zwischen, bis dies vollstaendig sind. */
	private Map<String, Map<String, ResultData>> _mapRcvNeu = new HashMap<>();
	
	private int _tabCnt = 0;
	
	private boolean _sperreFürNeueDaten = false;
	
	
	
	/**
	 * {@inheritDoc}
	 */
	public void createPartControl(final Composite parent) {

		// das uebergeordnete Composite festlegen
		_parent = parent;

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(_parent, "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtParameter");

		// das GridData fuer das Fenster setzen
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// das Layout fuer das Fenster setzen
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		// das Basis-Composite erstellen und die Layout-Parameter setzen
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		// Komponenten abbilden
		createCompositeTab();
		createCompositeBottom();

		// Restoring may replace the secondary id with the stored value, so it must run before the
		// id is split into systems below.
		restoreState();

		// Verbindung zum Datenverteiler
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		
		// Map der ZRA mit den zugehoerigen Objekten
		final Map<SystemObject, List<SystemObject>> map = new HashMap<>();
		
		List<SystemObject> listEmq = new ArrayList<>();
		List<SystemObject> listLsa = new ArrayList<>();
		
		// aus dem Identifer der View die SO bzw. die SOs herausfiltern
		if (_connection != null) {
			// mehrere Objekte
			if (_secondViewId.contains(";")) {
				// Several systems are given as a semicolon-separated list in the secondary view
				// id; each one gets its own tab.
				final String[] split = _secondViewId.split(";");
				for (final String s : split) {
					
					// Liste bestimmen und festlegen
					List<SystemObject> listSo = new ArrayList<>();
					
					// ZRA-Zuflussregelungsanlage in der Listes festlegen
					final SystemObject so = _connection.getDataModel().getObject(s);
					
					// ErfassungsQuerschnittHfb
					final ConfigurationObject co = (ConfigurationObject) so;
					AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.zuflussRegelungsAnlage");
					final Data data = co.getConfigurationData(atg);
					final SystemObject emq = data.getItem("ErfassungsQuerschnittHfb").asReferenceValue()
							.getSystemObject();
					listEmq.add(emq);
					listSo.add(emq);
					
					// Set "Zuflüsse"
					final NonMutableSet nonMutableSet = co.getNonMutableSet("Zuflüsse");
					List<SystemObject> elements = nonMutableSet.getElements();
					// Only the first element of the set "Zuflüsse" is used; an empty set throws.
					final ConfigurationObject coLsa = (ConfigurationObject) elements.get(0);
					atg = _connection.getDataModel().getAttributeGroup("atg.zraZufluss");
					final Data dataLsa = coLsa.getConfigurationData(atg);
					final SystemObject lsa = dataLsa.getItem("LichtSignalAnlage").asReferenceValue()
							.getSystemObject();
					listLsa.add(lsa);
					listSo.add(lsa);
					
					// ZRA mit den zugehoerigen Objekten merken
					map.put(so, listSo);
				}
			} else {
				// Liste bestimmen und festlegen
				List<SystemObject> listSo = new ArrayList<>();
				
				// ZRA-Zuflussregelungsanlage in der Listes festlegen
				final SystemObject so = _connection.getDataModel().getObject(_secondViewId);
				
				// ErfassungsQuerschnittHfb
				final ConfigurationObject co = (ConfigurationObject) so;
				AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.zuflussRegelungsAnlage");
				final Data data = co.getConfigurationData(atg);
				final SystemObject emq = data.getItem("ErfassungsQuerschnittHfb").asReferenceValue()
						.getSystemObject();
				listEmq.add(emq);
				listSo.add(emq);
				
				// Set "Zuflüsse"
				final NonMutableSet nonMutableSet = co.getNonMutableSet("Zuflüsse");
				List<SystemObject> elements = nonMutableSet.getElements();
				final ConfigurationObject coLsa = (ConfigurationObject) elements.get(0);
				atg = _connection.getDataModel().getAttributeGroup("atg.zraZufluss");
				final Data dataLsa = coLsa.getConfigurationData(atg);
				final SystemObject lsa = dataLsa.getItem("LichtSignalAnlage").asReferenceValue()
						.getSystemObject();
				listLsa.add(lsa);
				listSo.add(lsa);
				
				// ZRA mit den zugehoerigen Objekten merken
				map.put(so, listSo);
				
			}
		}


		// The tabs are built before the listener is registered, so incoming data always find the
		// tab folder filled.
		erzeugeTabItems(map);

		
		// Listener am DAV anmelden
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);
		
		// Liste der informationen erstellen
		_pidAtg1 = "atg.zraMessQuerschnittParameterPrognoseFSEreignis";
		// These PIDs must be set before the subscriptions, since they are read when data arrive
		// and when writing.
		_pidAtg2 = "atg.zraMessQuerschnittParameterPrognoseFREreignis";
		_pidAtg3 = "atg.zraMessQuerschnittParameterALINEAEreignis";
		_pidAtg4 = "atg.zraLichtSignalAnlageParameterEreignis";
		
		
		if (_connection != null) {
			
			// The three cross-section groups are requested for all cross-sections and the light
			// signal group for all light signal systems, each with the target parameter aspect.
			DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(listEmq, _pidAtg1, "asp.parameterSoll");
			DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(listEmq, _pidAtg2, "asp.parameterSoll");
			DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(listEmq, _pidAtg3, "asp.parameterSoll");
			DaVKommunikation.getInstanz().anmeldeDatenZRAParameter(listLsa, _pidAtg4, "asp.parameterSoll");
			
		}
		
		_sperreFürNeueDaten = false;

	}

	/**
	 * {@inheritDoc}
	 */
	public void setFocus() {

		// den Focus auf das uebergeordnete Composite setzen
		if (_parent != null) {
			_parent.setFocus();
		}

	}

	/**
	 * Diese Methode erstellt das Register der Steuerbereiche.
	 */
	private void createCompositeTab() {

		// das GridData fuer das Fenster setzen
		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		// das CTabFolder fuer das Fenster
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);

	}

	/**
	 * Diese Methode erstellt die Tabs fuer die unterschiedlichen Segmente.
	 * 
	 * @param map die ZRA mit den zugehoerigen Objekten
	 */
	public void erzeugeTabItems(final Map<SystemObject, List<SystemObject>> map) {

		for (Entry<SystemObject, List<SystemObject>> me : map.entrySet()) {

			// das SystemObject der ZRA
			final SystemObject so = me.getKey();

			// Liste der SystemObjekte fuer den View
			final List<SystemObject> listSo = me.getValue();


			// ein neues Element bestimmen, den Namen zuweisen und die Objektliste anhaengen
			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The object list is stored under the tab's own text as key, and it is read back with
			// getText(); changing the tab text later would lose the list.
			tabItem.setData(so.getName(), listSo);

			// das GridData fuer das Fenster setzen
			final GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;

			// das GridData fuer das Fenster setzen
			final GridData gridData1 = new GridData();
			gridData1.horizontalAlignment = GridData.FILL;
			gridData1.grabExcessHorizontalSpace = true;
			gridData1.grabExcessVerticalSpace = true;
			gridData1.verticalAlignment = GridData.FILL;

			// ein neues Composite fuer das Element cTab
			final Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);

			tabItem.setControl(c1);

		}
		// Selecting index 0 assumes at least one tab.
		_tabFolder.setSelection(0);

	}

	/**
	 * Diese Methode erstellt den Bereich fuer die Buttons.
	 */
	private void createCompositeBottom() {

		// das Layout fuer das Ruck-Composite setzen
		final RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		// das GridData fuer den Ruck-Button setzen
		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		// das Ruck-Composite, die Platz fuer die Buttons beinhaltet
		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		// der Ok-Button
		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		// der Uebernehmen-Button
		buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		// der Abbrechen-Button
		buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				// Abbrechen closes the view without sending anything.
				dispose();
			}
		});

		// der Hilfe-Button
		buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});

	}

	/**
	 * Diese Methode wertet die Aktion des Buttons 'Ok' aus.
	 */
	protected void aktionSchalten() {

		// Urlasser, Verbindung, speichern
		if (schaltenUndParametrieren()) { // Dialog erfolgt in dieser Methode
			// The view is only closed when sending succeeded; otherwise it stays open with its
			// inputs.
			this.dispose();
		} else {
			final MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}

	}

	/**
	 * Diese Methode wertet die Aktion des Buttons 'übernehmen' aus.
	 */
	protected void aktionUebernehmen() {

		// Urlasser, Verbindung, speichern
		if (!schaltenUndParametrieren()) { // Dialog erfolgt in dieser Methode
			final MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}

	}

	/**
	 * Diese Methode wertet die Aktion des Buttons 'Hilfe' aus.
	 */
	protected void aktionHilfe() {

		// ContextID fuer die Hilfe
		final String contextId = "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtParameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);

	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		_memento = memento;
		// The secondary id carries the PID or PIDs of the systems shown in this view.
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Diese Methode restauriert den Zustand der View.
	 */
	private void restoreState() {

		// falls die Memento nicht vorhanden ist
		if (_memento == null) {
			return;
		}

		// If a memento exists, the stored id takes precedence over the one given by the site, even
		// when the stored value is null.
		_secondViewId = _memento.getString("pidZRAZuflussEreig");

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void saveState(final IMemento memento) {

		// The same key as in restoreState must be used so the view reopens with the same systems.
		memento.putString("pidZRAZuflussEreig", _secondViewId);
		super.saveState(memento);

	}

	/**
	 * Diese Methode uebergibt die vorhanden Daten.
	 * 
	 * @return true wenn ok
	 */
	private boolean schaltenUndParametrieren() {

		// Verbindung zum DAV
		if (_connection == null) {
			// Without a connection nothing can be sent, so both Ok and Übernehmen show the error
			// box.
			return false;
		}

		// DAV
		final DataModel dataModel = _connection.getDataModel();

		// die Aspekte
		final Aspect asp = dataModel.getAspect("asp.parameterVorgabe");

		// die AttributeGruppen
		final AttributeGroup atg1 = dataModel.getAttributeGroup(_pidAtg1);
		final AttributeGroup atg2 = dataModel.getAttributeGroup(_pidAtg2);
		final AttributeGroup atg3 = dataModel.getAttributeGroup(_pidAtg3);
		final AttributeGroup atg4 = dataModel.getAttributeGroup(_pidAtg4);
		
		// Array der Daten, die uebertragen werden sollen
		final List<ResultData> list = new ArrayList<>();

		
		// Liste der Daten fuer den Urlasser
		CTabItem[] items = _tabFolder.getItems();
		for (int indexTab = 0; indexTab < items.length; indexTab++) {
			
			
			CTabItem item = items[indexTab];

			
			// Liste der pids holen
			@SuppressWarnings("unchecked")
			final List<SystemObject> listSo = (List<SystemObject>) item.getData(item.getText());
			
			
			// SO mit ErfassungsQuerschnittHfb
			final SystemObject so1 = listSo.get(0);
			
			// SO mit LSA
			final SystemObject so2 = listSo.get(1);

		
			// die Unter-Komponente vom Composite holen
			final Composite c = (Composite) item.getControl();
			
			// The tab's composite is expected to hold exactly one child, the management composite
			// created in verarbeiteDavDaten; a tab that has not yet received complete data has no
			// child and is skipped.
			if (c.getChildren().length == 0) {
				continue;
			}
			final ZufahrtsregelungCompositeEreignisVerwaltung composite = (ZufahrtsregelungCompositeEreignisVerwaltung) c.getChildren()[0];

			// das Composite fuer die Parametrierung
			final Control[] controls = composite.getRightComposite().getChildren();

			if (controls.length > 0) {

				final ZufahrtsregelungCompositeParameterNeuEreignis comp = (ZufahrtsregelungCompositeParameterNeuEreignis) controls[0];
				// The open parameter panel is saved first so that its current inputs are contained
				// in the model read below.
				comp.speichern();
				
			}

			final Data[] model = composite.getModel();

			// All records of one tab share one time stamp taken from the data distributor
			// connection.
			final long timeStamp = _connection.getTime();

			
			// The model slots map to the attribute groups in the order passed to update: 0 to 2
			// are written to the cross-section, 3 to the light signal system; an empty slot sends
			// nothing for that group.
			if (model[0] != null) list.add(new ResultData(so1, new DataDescription(atg1, asp), timeStamp, model[0]));
			if (model[1] != null) list.add(new ResultData(so1, new DataDescription(atg2, asp), timeStamp, model[1]));
			if (model[2] != null) list.add(new ResultData(so1, new DataDescription(atg3, asp), timeStamp, model[2]));
			if (model[3] != null) list.add(new ResultData(so2, new DataDescription(atg4, asp), timeStamp, model[3]));

		}

		
		// Anzeigen
		final UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		
		// Ausgabe
		Boolean schließenOk = urlasserDialog.anzeigen(list, "nw.sba.uz.koeln.berechtigung1.funktion3.parametrieren")
				.getEingabeOk();

		
		return schließenOk;
	}

	@Override
	public void daVDataUpdate(DaVDataUpdateEvent e) {
		
		if (e != null) {
			
			// While the lock is set, all incoming data are ignored and not buffered.
			if (!_sperreFürNeueDaten) {
				
				System.out.println("Neue Daten -> Update: " + e.getResult());
				verarbeiteDavDaten(e);
			} else {
				
				System.out.println("Neue Daten -> kein Update, da Sperre für neue Daten aktiv");
				
			}
			
			
		}
		
	}
	
	/**
	 * Methode fuehrt die Daten vom Datenverteiler den grafischen Komponenten zu
	 * @param e das Ereignis vom Datenverteiler
	 */
	private void verarbeiteDavDaten(DaVDataUpdateEvent e) {
		
			
		// SystemObject der empfangenen Daten holen
		SystemObject so = e.getResult().getObject(); 
		
		
		//Damit man später das TabItem mit seinen Daten findet
		CTabItem[] items = _tabFolder.getItems();
		CTabItem item = null;

		//Pid für später
		String pidEmq = null;
		String pidLsa = null;

		for (int indexTab = 0; indexTab < items.length; indexTab++) {

			CTabItem ti = items[indexTab];

			// Liste der pids holen
			@SuppressWarnings("unchecked")
			final List<SystemObject> listSo = (List<SystemObject>) ti.getData(ti.getText());


			// The object list of each tab holds the cross-section at index 0 and the light signal
			// system at index 1, in the order built in createPartControl.
			pidEmq = listSo.get(0).getPid();
			pidLsa = listSo.get(1).getPid();
			
			
			// Item merken, das später verändert wird
			if (so.getPid().equals(pidEmq) || so.getPid().equals(pidLsa)) {
				
				// The first tab that references the object wins; after the loop, pidEmq and pidLsa
				// belong to this tab only if a match was found.
				item = ti;
				break;
			}
		}
		
		// Data for objects that belong to no tab are dropped without being buffered.
		if (item != null) {
			
			
			// Nur falls es noch keinen Eintrag gibt
			if (so.getPid().equals(pidLsa)) {
				
				if (!_mapRcvNeu.containsKey(so.getPid())) {
					
					// Liste der Datenbeschreibungen
					Map<String, ResultData> map = new HashMap<>();
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
					
					_mapRcvNeu.put(so.getPid(), map);
				}
			}

			
			Composite c = (Composite) item.getControl();

			// Daten in eine Map schreiben und Schluessel auf PID der Attributgruppe setzen
			if (e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg1)) {

				if (_mapRcvNeu.containsKey(so.getPid())) {
					
					Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
					boolean gefunden = false;
					

					// pruefen, ob die Attributgruppe bereits eingetragen ist
					for (Entry<String, ResultData> me : map.entrySet()) {
						if (me.getValue().getDataDescription().getAttributeGroup().equals(_pidAtg1)) gefunden = true;
					}
					if (!gefunden) map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
					
				} else {
					
					// Liste der Datenbeschreibungen
					Map<String, ResultData> map = new HashMap<>();			
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
					_mapRcvNeu.put(so.getPid(), map);
				}
			}
			if (e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg2)) {

				if (_mapRcvNeu.containsKey(so.getPid())) {
					
					Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
					boolean gefunden = false;
					

					// pruefen, ob die Attributgruppe bereits eingetragen ist
					for (Entry<String, ResultData> me : map.entrySet()) {
						if (me.getValue().getDataDescription().getAttributeGroup().equals(_pidAtg2)) gefunden = true;
					}
					if (!gefunden) map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
					
				} else {
					
					// Liste der Datenbeschreibungen
					Map<String, ResultData> map = new HashMap<>();			
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
					_mapRcvNeu.put(so.getPid(), map);
				}
				
			}
			if (e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg3)) {

				if (_mapRcvNeu.containsKey(so.getPid())) {
					
					Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
					boolean gefunden = false;
					

					// pruefen, ob die Attributgruppe bereits eingetragen ist
					for (Entry<String, ResultData> me : map.entrySet()) {
						if (me.getValue().getDataDescription().getAttributeGroup().equals(_pidAtg3)) gefunden = true;
					}
					
					if (!gefunden) map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
					
				} else {
					
					// Liste der Datenbeschreibungen
					Map<String, ResultData> map = new HashMap<>();		
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
					_mapRcvNeu.put(so.getPid(), map);
				}
				
			}
			if (e.getResult().getDataDescription().getAttributeGroup().getPid().equals(_pidAtg4)) {

				if (_mapRcvNeu.containsKey(so.getPid())) {
					
					Map<String, ResultData> map = _mapRcvNeu.get(so.getPid());
					boolean gefunden = false;
					

					// pruefen, ob die Attributgruppe bereits eingetragen ist
					for (Entry<String, ResultData> me : map.entrySet()) {
						if (me.getValue().getDataDescription().getAttributeGroup().equals(_pidAtg4)) gefunden = true;
					}
					if (!gefunden) map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
					
				} else {
					
					// Liste der Datenbeschreibungen
					Map<String, ResultData> map = new HashMap<>();			
					map.put(e.getResult().getDataDescription().getAttributeGroup().getPid(), e.getResult());
					_mapRcvNeu.put(so.getPid(), map);
				}
				
			}
			
			
			// vollstaendig, wenn fuer den Messquerschnitt 3 Attributgruppen und
			// fuer die LSA ein Eintrag vorhanden sind
			int cnt = 0;
			// Every buffered entry is scanned, but only the keys of the tab found above are
			// counted, so partial data buffered for other tabs does not affect this tab.
			for (Entry<String, Map<String, ResultData>> me : _mapRcvNeu.entrySet()) {
				if (me.getKey().equals(pidEmq)) {
					if (me.getValue().size() == 3) {
						cnt++;
					}
				}
				if (me.getKey().equals(pidLsa)) {
					cnt++;
				}
			}
			
			
			List<String> delList = new ArrayList<String>();
			
			// Wenn alle richtigen Daten vorhanden
			if (cnt == 2) {
				
				// Liste aufraeumen
				delList.add(pidEmq);
				delList.add(pidLsa);
				
				
				
				// The counter grows only when a tab is filled for the first time, so the lock
				// engages once every tab has been filled.
				if (c.getChildren().length == 0) {
					_tabCnt++;
				}
				
				
				// update auf CompositeVerwaltung

				
				// pruefen, ob bereits ein Verwaltungs-Composite vorhanden ist
				final Control[] children = c.getChildren();
				
				// Eintraege in _mapRcvNeu bei diesem SO
				final Map<String, ResultData> map1 = _mapRcvNeu.get(pidEmq);
				final Map<String, ResultData> map2 = _mapRcvNeu.get(pidLsa);

				
				if (children.length == 0) {
					
					ZufahrtsregelungCompositeEreignisVerwaltung kbcp = new ZufahrtsregelungCompositeEreignisVerwaltung(c, SWT.NONE);
					kbcp.update(new ResultData[] {
							
							map1.get(_pidAtg1),
							map1.get(_pidAtg2),
							map1.get(_pidAtg3),
							map2.get(_pidAtg4)
							});

					kbcp.layout(true);
					c.layout(true);

				} else {
					ZufahrtsregelungCompositeEreignisVerwaltung kbcp = (ZufahrtsregelungCompositeEreignisVerwaltung) children[0];
					kbcp.update(new ResultData[] {
							map1.get(_pidAtg1),
							map1.get(_pidAtg2),
							map1.get(_pidAtg3),
							map2.get(_pidAtg4)
							});

				}
				
				
				// alle Tabs gefuellt -> keine neuen Daten mehr verarbeiten
				if (_tabCnt == _tabFolder.getItemCount()) {
					
					_sperreFürNeueDaten = true;
					System.out.println("Sperre für neue Daten ist aktiv!");
					
				}

			}
			
			
			for (String s : delList) {
				
				// Both entries are removed after a complete set, so the next set for this tab is
				// gathered from scratch.
				_mapRcvNeu.remove(s);
				
			}
			
			
		}
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		
		// Listener entfernen
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
			
		// die View abmelden
		final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		if (page != null) {
			// Hiding the view goes through the active page; the listener is removed first so no
			// further data reach a view being closed.
			page.hideView(this);
		}

	}
	
}
