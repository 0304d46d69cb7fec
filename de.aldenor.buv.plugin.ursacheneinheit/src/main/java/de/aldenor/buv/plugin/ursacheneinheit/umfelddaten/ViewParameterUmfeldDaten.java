package de.aldenor.buv.plugin.ursacheneinheit.umfelddaten;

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
 * Viewer zum bearbeiten von Regelparametern.</br>
 * SecondayID im Erzeugen-Aufruf: System\DaV
 */
public class ViewParameterUmfeldDaten
				extends ViewPart {
	/** ID der Ansicht */
	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.umfelddaten";

	/** Debug-Schalter (wird nicht ausgewertet) */
	private static final boolean _isDebug = false;

	/** PID der Attributgruppe für die Zuordnung der Umfelddaten-Messstellen */
	public static final String _pidAtgUFD = "atg.sswSbaUeUfdmsZuordnung";

	/** Klasse für Debug-Nachrichten */
	private Debug _debug = Debug.getLogger();

	/** IFWParent-Objekt. Notwendig für Focussierung */
	private Composite _parent = null;

	/** Objekt, das die verschiedenen Reiter der ausgewählten Objekte aufspannt */
	private CTabFolder _tabFolder = null;

	/** Wurzel-Composite der Ansicht */
	private Composite _composite = null;

	/** Unteres Composite */
	private Composite _compositeBottom = null;

	/** OK Button */
	private Button _buttonOk = null;

	/** Übernehmen Button */
	private Button _buttonUebernehemen = null;

	/** Abbrechen Button */
	private Button _buttonAbbrechen = null;

	/** Hilfe Button */
	private Button _buttonHilfe = null;

	/** Alle Button */
	private Button _buttonAlle = null;

	/** Memento, mit dem am Ende Speicherungen gemacht werden und das beim Start gelesen wird */
	private IMemento _memento = null;

	/** Secondary View ID */
	private String _secondViewId = null;

	/** Verbindung zum Datenverteiler */
	private ClientDavInterface _connection;

	/** Enthält die Daten, die von der DaV kommen */
	private HashMap<String, ResultData> _resultDataUFD = new HashMap<String, ResultData>();

	/** Enthält alle vorhandenen Umfelddaten-Messstellen */
	private List<SystemObject> _listeMoeglicherUFD = null;

	/** Steuert, ob die Umfelddaten-Zuordnung gelesen und geschrieben wird */
	private boolean _auswahlMQ;

	/** Falls eine Reiter-Anzeige gewünscht ist enthält das Objekt hier die Art */
	private VersorgungsArt _art;

	/** Übersicht über die anzuzeigenden Ursachen */
	private UebersichtAngewaehlteUrsachenEinheiten _uebersicht;

	/** Liste mit allen Ursachen, für die etwas anzuzeigen ist */
	List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();

	@Override
	public void createPartControl(final Composite parent) {
		_parent = parent;
		// Must be set before the button bar and the data reads, because both evaluate this flag.
		_auswahlMQ = true;

		// Hilfe
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterUmfeldDaten");

		// Erzeuge einen verschachtelte Composite
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		// Verbindung zum Datenverteiler holen
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		List<SystemObject> liste = new ArrayList<SystemObject>();
		// Tools fills the unit list and the tab object list from the secondary ID, and returns the
		// display mode that decides whether an overview is created.
		_art = Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten, liste);

		// Erzeuge die TabFolder
		createCompositeTab();

		// Unteres Composite
		createCompositeBottom();

		// Restore des Sicht-Zustind in Titel-Leiste usw.
		this.restoreState();

		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			List<String> l = new ArrayList<String>();
			for (SystemObject so : _ursachenEinheiten) {
				l.add(so.getName());
			}
			// The overview exists only in the one-tab-for-all mode, and only if createCompositeTab
			// created it.
			if (_uebersicht != null) {
				_uebersicht.setMoeglicheObjekte(l);
			}
		}

		// Erzeuge die Reiter für die ausgewählten Objekte
		erzeugeTabItems(liste);

		// Daten zu den ausgewählten Objekten vom Datenverteiler lesen
		leseDatenVonDav(liste);

		// Schalte den Button "Alle setzen" nur aktiv, wenn mehrere Ursacheneinheiten ausgewählt sind und ein Reiter pro Ursacheneinheit angezeigt wird
		_buttonAlle.setEnabled((_ursachenEinheiten.size() > 1) && (_art == VersorgungsArt.EinReiterProUrsachenEinheit));
	}

	@Override
	public void setFocus() {
		if (_parent != null) {
			_parent.setFocus();
		}
	}

	/**
	 * Fragt vom Datenverteiler die zu den ausgewählten Objekten notwendigen Informationen ab
	 *
	 * @param liste
	 *            enthält alle ausgewählten Objekte
	 */
	private void leseDatenVonDav(final List<SystemObject> liste) {
		for (int i = 0; i < liste.size(); i++) {
			// PID des Objekts auf dem Reiter

			String pidObj = liste.get(i).getPid();

			// Frage die direkten Daten vom Datenverteiler ab
			ResultData result = null;

			if (_auswahlMQ) {
				// The result is stored even when it is null; verarbeiteDavDaten passes whatever is
				// in the map to the composite.
				result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgUFD, "asp.parameterSoll");
				_resultDataUFD.put(pidObj, result);
			}

			// Verarbeite die Infos in der Ergebnis-Datenvorhaltung
			verarbeiteDavDaten(pidObj);
		}
	}

	/**
	 * Erzeugt die Registerkarte in der die unterscheidlichen Eingriffsobjekte untergebracht werden
	 */
	private void createCompositeTab() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = SWT.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = SWT.FILL;

		// Created before the tab folder so it sits above the tabs in the one-column grid.
		if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
			_uebersicht = new UebersichtAngewaehlteUrsachenEinheiten(_composite, "Ursacheneinheiten");
		}
		// Tabulator in den die Karten angelegt werden
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			}

			@Override
			public void widgetSelected(final SelectionEvent e) {
			}

		});
	}

	/**
	 * Erzeugt für jedes übergebene Objekt ein eigenes TabItem und hinterlegt dort dessen PID.
	 *
	 * @param liste
	 *            enthält die Objekte, für die Reiter erzeugt werden sollen
	 */
	public void erzeugeTabItems(final List<SystemObject> liste) {
		for (SystemObject so : liste) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);

			final String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			// The PID is stored under the tab name as key rather than a fixed key;
			// verarbeiteDavDaten reads it back with getText(), so changing a tab's text afterwards
			// detaches it from its PID.
			tabItem.setData(tabName, so.getPid());

			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = SWT.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = SWT.FILL;

			final Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);

			tabItem.setControl(c1);
		}

		// Als ersten Reiter wählen
		_tabFolder.setSelection(0);
	}

	/**
	 * Erzeugt einen Tab in der TabStuktur
	 *
	 * @param so
	 *            Systemobjekt, welches den Tab bezeichnet
	 * @param ug
	 *            Gruppenname des Systemobjekts
	 * @param pos
	 *            Position des Tabs
	 * @return Tab welcher erzeugt wurde
	 */
	public CTabItem erzeugeTabItems(final SystemObject so, final String ug, final int pos) {
		// Inserts the tab at the given position instead of appending it; pos must lie within the
		// current tab count.
		CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);

		final String tabName = Tools.getName(so);
		tabItem.setText(tabName);
		tabItem.setData(tabName, so.getPid());

		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = SWT.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = SWT.FILL;

		final Composite c1 = new Composite(_tabFolder, SWT.NONE);
		c1.setLayout(new GridLayout());
		c1.setLayoutData(gridData2);

		tabItem.setControl(c1);

		return tabItem;
	}

	/**
	 * Untere Buttonleiste (Alle setzen, Ok, Übernehmen, Abbrechen, Hilfe)
	 */
	private void createCompositeBottom() {
		// Aufteilung der Button in einer Reihe
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		_buttonAlle = new Button(_compositeBottom, SWT.NONE);
		_buttonAlle.setText("Alle setzen");
		_buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		_buttonAlle.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
			}

		});
		// Button nur aktiv, wenn keine MQ-Auswahl vorliegt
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
				// Cancel closes the view without writing anything.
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
	 * Die Hilfe wurde gedrückt
	 */
	protected void aktionHilfe() {
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterUmfeldDaten";

		_debug.fine("ContextID: " + contextId);

		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Schaltet den Eingriff der Daten und schliesst die View
	 */
	protected void aktionSchalten() {
		// The view is closed only when the dialog input was confirmed; otherwise it stays open
		// with its entries.
		if (schaltenUndParametrieren()) {
			schliesseView();
		} else {
			// A new shell on the current display serves as parent of the message box.
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Schalte den Eingriff der Daten bleibt aber in der View
	 */
	protected void aktionUebernehmen() {
		if (!schaltenUndParametrieren()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		_memento = memento;
		_secondViewId = site.getSecondaryId();

		// Basis-Methode im Nachhinein ausführen
		super.init(site, memento);
	}

	/**
	 * Stellt die Secondary View ID aus dem Memento wieder her
	 */
	private void restoreState() {
		if (_memento == null) {
			return;
		}

		// Lese Secondary View ID (also sysID in diesem Fall)
		_secondViewId = _memento.getString("pidMemento");
	}

	@Override
	public void saveState(final IMemento memento) {
		// Setze Memento
		memento.putString("pidMemento", _secondViewId);

		// The secondary ID is stored before the base class saves, so restoreState can read it
		// under the same key.
		super.saveState(memento);
	}

	/**
	 * Führt den Eingriff als Urlasser durch
	 *
	 * @return <code>true</code> wenn die Eingabe im Urlasser-Dialog bestätigt wurde, sonst <code>false</code>
	 */
	private Boolean schaltenUndParametrieren() {
		// Erzeuge die Liste mit den Daten zum Eingriff
		List<ResultData> list = new ArrayList<ResultData>();
		// With the flag off the dialog receives an empty list.
		if (_auswahlMQ) {
			list.addAll(erzeugeResultDataUFD());
		}

		// Dialog, der die Daten enthält und für den Eingriff in DaV sorgt
		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());

		// Öffne den Dialog und schalte den Eingriff
		Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();

		return schließenOk;
	}

	/**
	 * Erzeugt aus den Daten der TabItems die Datensätze für den Datenverteiler
	 *
	 * @return Daten aus den Tabs, die geschrieben werden sollen
	 */
	private List<ResultData> erzeugeResultDataUFD() {
		List<ResultData> list = new ArrayList<ResultData>();

		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgUFD);

		// Zuordnung UFD zu Messstellen RS
		// Zuordnung Tag/Nachtsensor zu Sensoren RahmenSchaltbedingungen
		// -- UmfeldDatenMessStelle : ReferenceArray ( Referenz : OBJEKT: typ.sswSbaUmfeldDatenMessStelle )
		// -- UmfeldDatenSensorTagNacht : Referenz

		// Durchsuche alle TabItems
		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem ti : items) {
			// Erzeuge neuen Datensatz
			Data data1 = _connection.createData(atg);

			// Suche ReferenceArray auf dem die Daten erzeugt werden sollen
			Data.Array array1 = data1.getItem("UmfeldDatenMessStelle").asArray();

			// Komposite aus dem Layout-Modell holen
			Composite c = (Composite)ti.getControl();
			// This relies on the first child of every tab composite being the
			// CompositeParameterGesamt that verarbeiteDavDaten created; a tab that was never
			// filled has no children and fails here.
			CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];

			// Anzahl der zu vergebenen Daten
			int anzahl = compPar.getZugeordneteUFD().getItems().length;
			// The reference array gets one slot per entry in the assigned list; a name with no
			// matching station leaves its slot without an object.
			array1.setLength(anzahl);

			// Durchlaufe alle ausgewählten UFD
			for (int i = 0; i < anzahl; i++) {
				// Bestimme den Namen der UFD
				String nameUFD = compPar.getZugeordneteUFD().getItem(i);

				// Bestimme das Systemobjekt für den UFD-Namen
				for (SystemObject soUFD : _listeMoeglicherUFD) {
					// Stations are resolved by display name, so the first station whose name
					// matches wins when two share a name.
					if (Tools.getName(soUFD).equals(nameUFD)) {
						// Referenz gefunden
						array1.getReferenceValue(i).setSystemObject(soUFD);
						break;
					}
				}
			}

			// Schreibe die Daten auf die ausgewählten Ursachen
			for (SystemObject so : _ursachenEinheiten) {
				// Bisherige Daten der Ursacheneinheit lesen
				ResultData bisher = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(so.getPid(), atg.getPid(), "asp.parameterSoll");

				// Bestimme den TN-Sensor, falls vorhanden
				SystemObject soTNS = bestimmeTagNachtSensor(bisher);

				// Eigener Datensatz je Ursacheneinheit
				Data data2 = data1.createModifiableCopy();

				// Setze die Referenz auf den TN-Sensor, falls schon vorhanden
				data2.getReferenceValue("UmfeldDatenSensorTagNacht").setSystemObject(soTNS);

				// Erzeuge das ResultData für den Eingriff in den Datenverteiler
				ResultData rd1 = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data2);
				list.add(rd1);
			}
		}

		return list;
	}

	/**
	 * Bestimmt das Tag/Nacht-Sensor-Objekt aus den bisherigen Daten der Ursacheneinheit
	 *
	 * @param _resultDataUFD
	 *            Daten, in denen der TN-Sensor vorhanden sein kann
	 * @return <code>null</code> falls kein TN-Sensor vorhanden ist, andernfalls eine spezifizierte Referenz
	 */
	private SystemObject bestimmeTagNachtSensor(final ResultData _resultDataUFD) {
		SystemObject so = null;

		// No result, or a result without data, both mean no day/night sensor and give null.
		if ((_resultDataUFD != null) && _resultDataUFD.hasData()) {
			// Daten holen und daraus die Daten lesen
			Data data = _resultDataUFD.getData();

			so = data.getReferenceValue("UmfeldDatenSensorTagNacht").getSystemObject();
		}

		return so;
	}

	/**
	 * Verarbeitet die von der Daten-Verteilers abgefragten Informationen
	 *
	 * @param pidObj
	 *            PID des Objekts, dessen Reiter aktualisiert werden sollen
	 */
	private void verarbeiteDavDaten(final String pidObj) {
		// Bestimme alle vorhandenen UFD
		if (_listeMoeglicherUFD == null) {
			// The station list is loaded once and reused for all later tabs and for writing.
			_listeMoeglicherUFD = Tools.getSystemObjekte("typ.sswSbaUmfeldDatenMessStelle");
		}

		// Erzeuge eine Liste mit allen Tabs, welche die übergebene PID enthalten
		CTabItem[] items = _tabFolder.getItems();
		List<CTabItem> itemPidList = new ArrayList<CTabItem>();
		for (CTabItem ti : items) {
			String pid = (String)ti.getData(ti.getText());
			// Tabs are matched to the object by the PID stored under the tab's own text as key, so
			// the lookup only works while the tab text still equals the name used in setData.
			if (pid == pidObj) {
				itemPidList.add(ti);
			}
		}

		// Aus der Liste ergeben sich die Tabs, welche zu ändern sind
		if (itemPidList != null) {
			CTabItem item = null;

			for (CTabItem ti : itemPidList) {
				item = ti;

				// Holen des Composite und Aktualisierung oder Erzeugung der notwendigen Objekte
				Composite c = (Composite)item.getControl();

				// Versucht die untergeordneten Objekte zu bekommen
				Control[] children = c.getChildren();

				CompositeParameterGesamt compPar = null;

				// A tab without content gets a new parameter composite; one that already has it is
				// only updated with the newly read data.
				if (children.length == 0) {
					// Daten erzeugen
					compPar = new CompositeParameterGesamt(c, SWT.NONE, _resultDataUFD.get(pidObj),
									Tools.bestimmeObjektNamen(_listeMoeglicherUFD), _auswahlMQ);
					compPar.layout(true);

					c.layout(true);
				} else {
					// Ursprünglicher Inhalt vorhanden, also nur gemäß der neuen Daten aktualisieren
					compPar = (CompositeParameterGesamt)children[0];
					compPar.update(_resultDataUFD.get(pidObj));
					compPar.layout(true);

					c.layout(true);
				}
			}
		}
	}

	/**
	 * Tab contents are disposed before the base class, while the tab folder is still reachable.
	 */
	@Override
	public void dispose() {
		// Lösche alle Tab-Controls
		disposeTabItems();

		// Basis-Methode aufrufen
		super.dispose();
	}

	/**
	 * View auf der eigenen Seite ausblenden; die Seite ruft danach dispose auf
	 */
	private void schliesseView() {
		IWorkbenchPage page = getSite().getPage();
		if (page == null) {
			// Fenster ist schon geschlossen
			return;
		}

		page.hideView(this);
	}

	/**
	 * Gibt die Parameter-Composites aller Reiter frei
	 */
	private void disposeTabItems() {
		try {
			// Durchsuche alle TabItems
			CTabItem[] items = _tabFolder.getItems();
			for (CTabItem item : items) {
				// Darf "dispose" werden?
				if (item.isDisposed()) {
					continue;
				}

				// Komposite aus dem Layout-Modell holen
				Composite c = (Composite)item.getControl();
				if (c.isDisposed()) {
					// Bereits disposed
					continue;
				}

				// Hole alle Childeren
				Control[] children = c.getChildren();

				// Gibt es ein Unterobjekt?
				if (children.length == 0) {
					// nix zu disposen...
					continue;
				}

				CompositeParameterGesamt compPar = (CompositeParameterGesamt)children[0];
				if (compPar.isDisposed()) {
					continue;
				}

				compPar.dispose();
			}
		} catch (Exception e) {
			// Any error while disposing is only printed, so closing the view always continues.
			System.err.println("=== abgefangen ===");
			e.printStackTrace();
		}
	}

}
