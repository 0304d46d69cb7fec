package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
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
 * GUI-zum Parametrieren des SBA-Kerns
 * 
 */
public class ViewParameterSteuerungskern extends ViewPart {

	/**
	 * ID der View
	 */
	public static final String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterSteuerungskern";

	/**
	 * Logger fuer Debugging
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Tab-Ordner mit einem Tab je Objekt
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Haupt-Compositum der View
	 */
	private Composite _composite = null;

	/**
	 * Compositum fuer Buttons
	 */
	private Composite _compositeBottom;

	private Button buttonAlle;

	private Button buttonOk;

	private Button buttonUebernehemen;

	private Button buttonAbbrechen;

	private Button buttonHilfe;

	/**
	 * Hilfsdatenobjekt zur automatischen Speicherung der View-Objekte
	 */
	private IMemento _memento = null;

	/**
	 * Sekundaere View-ID
	 */
	private String _secondViewId;

	/**
	 * Verbindung zum Datenverteiler
	 */
	private ClientDavInterface _connection;

	/**
	 * Liste mit den fuer die View relevanten Objekte (PID)
	 */
	private List<String> _objekte = new ArrayList<String>();

	private PropertyChangeListener m_listener;

	@Override
	public void createPartControl(final Composite parent) {

		// Bestimmen des Layouts des Compositum
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		// Erzeugen des Compositum
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		// The help context is the same ID that aktionHilfe displays.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite,
				"de.aldenor.sba.plugin.parameter.steuerungskern.parameter");

		// The connection may be null. The single-PID path then adds no tab, and saving later
		// dereferences this field.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		// Erzeugen des Compositums mit den Tabs
		createCompositeTab();

		// Erzeugen des untere Compositums mit allen Buttons
		createCompositeButtons();

		// When the view is restored, the PID list saved in saveState replaces the secondary ID
		// taken in init. The split below therefore works on the persisted value.
		restoreState();

		_objekte.clear();

		// Falls eine Liste an Objekten mit ";" getrennt uebergeben wurde, dann muss diese Liste noch
		// richtig gesplittet werden, ansonsten erfolgt ein Einzel-Hinzufuegen der Objekt-PID
		if (_secondViewId != null && _secondViewId.contains(";")) {
			// Liste in einzelne PIDs aufsplitten
			String[] split = _secondViewId.split(";");
			for (String s : split) {
				_objekte.add(s);
			}
		} else {
			if (_connection != null && _secondViewId != null) {
				_objekte.add(_secondViewId);
			}
		}

		// Tabs must exist before verarbeiteDaten, which finds each object's tab by PID and fills
		// it.
		erzeugeTabItems(_objekte);

		// This fills each tab with its parameter panel. It runs after the tabs exist so the lookup
		// by PID can succeed.
		verarbeiteDaten();

	}

	@Override
	public void setFocus() {
		if (_composite != null) {
			_composite.setFocus();
		}
	}

	/**
	 * Erzeugen des Tab-Ordners
	 */
	private void createCompositeTab() {

		org.eclipse.swt.layout.GridData gridData3 = new org.eclipse.swt.layout.GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);

		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// Tabs without a panel yet are skipped, so selecting them does nothing.
				if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
					// The first child of a tab's composite is taken to be the parameter panel that
					// verarbeiteDaten creates. Refreshing on each selection shows the current
					// values for the chosen object.
					CompositeParameterAuswahl compParSel = (CompositeParameterAuswahl) cSel.getChildren()[0];
					compParSel.aktualisiereAlleFolder();
				}
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
				// Nicht benoetigt
			}
		});

	}

	/**
	 * Eintragen der Tabs in den Tabordner
	 * 
	 * @param list
	 *            Liste mit allen Objekten zum Erzeugen der Tabs
	 */
	public void erzeugeTabItems( final List<String> list) {

		// Bestimmen des Layouts des Compositum
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		for (String so : list) {
			// Nun muss ein neuer Tab-Eintrag erzeugt werden
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so);
			// The tab title doubles as the data key. Readers fetch the PID with
			// getData(getText()), so renaming a tab breaks the lookups in
			// speichernDerParameterInDaV and verarbeiteDaten.
			tabItem.setData(so, so);

			// Nun muss zusaetzich ein neues Composite innerhalb dieses Items erzeugt werden, welches auch das Layout bekommt
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData);

			// Composite innerhalb des TabItems setzen
			tabItem.setControl(c1);
		}

		// Tab auf dem ersten Eintrag setzen
		_tabFolder.setSelection(0);

	}

	/**
	 * Dieses Compositum beinhaltet alle Buttons
	 */
	private void createCompositeButtons() {

		// Die Buttons werden in einer Reihe angeordnet
		RowLayout rowLayout = new RowLayout();
		// With pack set to false, all buttons get the same size.
		rowLayout.pack = false;

		org.eclipse.swt.layout.GridData gridData3 = new org.eclipse.swt.layout.GridData();
		// The button row is right-aligned and takes the spare width, so the buttons stay at the
		// right edge.
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		// The action runs on mouse press, not on widget selection.
		buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				schliessen();
			}
		});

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
	 * Aktion, wenn der Hilfe-Button gedrueckt wurde
	 */
	protected void aktionHilfe() {
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Einstellungen auf alle anderen (Tabs) kopieren
	 */
	protected void aktionAlle() {

		// Settings are copied from the selected tab, or from the first tab if none is selected.
		CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;
		if (itemSel == null) {
			// Noch kein Element selektiert, also wird das erste Element aktiviert
			compSel = (Composite) _tabFolder.getItems()[0].getControl();
		} else {
			// Ein Element wurde bereits aktiviert, daher Bestimmung dieses Tabs
			compSel = (Composite) itemSel.getControl();
		}

		// Nun die Controls auf dem Compositum bestimmen
		if (compSel.getChildren() != null) {
			// Bestimmen der Parameter-View, da nur ein Widget im Tab enthalten ist
			CompositeParameterAuswahl compParSel = (CompositeParameterAuswahl) compSel.getChildren()[0];
			// Nun müssen die Parameter bestimmt werden
			HashMap<String, TableViewer> modelle = compParSel.getTableViewer();

			// Nun wird ueber alle anderen Tabs Iteriert
			CTabItem items[] = _tabFolder.getItems();
			for (CTabItem item : items) {
				// With no selection, equals never matches, so every tab, including the source,
				// receives the copied models.
				if (item.equals(itemSel)) {
					// Der selbe immer ueberspringen
					continue;
				}
				Composite c = (Composite) item.getControl();
				CompositeParameterAuswahl compPar = (CompositeParameterAuswahl) c.getChildren()[0];
				// TabViewer mit den Parametern austauschen
				compPar.setTableViewer(modelle);
			}
		} else {
			System.out.println("Kein selektierter Tab!!!");
		}

	}

	/**
	 * Speichern und die View schliessen
	 */
	protected void aktionSchalten() {

		// The view closes only after a confirmed save. Otherwise the user keeps the entered values
		// and can retry.
		if (speichernDerParameterInDaV()) {
			// View schliessen
			schliessen();
		} else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Speichern, aber die View offen lassen
	 */
	protected void aktionUebernehmen() {

		// On success nothing else happens, and the view stays open with its current values.
		if (!speichernDerParameterInDaV()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
			// Falsche Speicherung, dann muss die View gefuellt bleiben und der User kann es noch mal mit den Daten probieren...
			return;
		}

	}

	/**
	 * Initialisieren des Memento-Objekts zur automatischen Speicherung
	 * 
	 * @param site
	 *            View-Seite
	 * @param memento
	 *            Speicherobjekt
	 * @throws PartInitException
	 *             moegliche Ausnahmen
	 */
	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		// The memento and secondary ID must be captured before createPartControl, which reads
		// both.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Memento wird ins Objekt zurueckgespeichert
	 */
	private void restoreState() {
		if (_memento == null) {
			return;
		}
		// If the key is absent, getString returns null and the secondary ID is kept.
		String pidMemento = _memento.getString("pidMemento");
		if (pidMemento != null) {
			_secondViewId = pidMemento;
		}
	}

	@Override
	public void saveState(final IMemento memento) {
		// The whole secondary ID, including any ";"-separated list, is persisted so the same tabs
		// can be rebuilt on restore.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Methode zum Speichern der Daten im Datenverteiler. Falls die Daten nicht gespeichert werden konnten,
	 * dann wird <i>false</i> zurückgegeben. Nur wenn die Speicherung tatsächlich erfolgt ist, wird <i>true</i>
	 * zurückgegeben.
	 * Falls die Speicherung nicht erfolgt ist, kann dies passieren, wenn der Urlasser kein OK-Flag zurückgibt, oder keine Daten
	 * zum Speichern zur Verfügung stehen (Kein Parameter geändert im DaV).
	 * 
	 * @return <i>true</i> Speichern erfogreich / <i>false</i> Speichern nicht möglich
	 */
	private Boolean speichernDerParameterInDaV() {

		// Flag bleibt false, solange der Urlasser die Speicherung nicht bestaetigt
		Boolean schliessenOk = false;

		// Ohne Datenverteiler-Verbindung kann nicht gespeichert werden
		if (_connection == null) {
			return schliessenOk;
		}

		// Every tab writes its values into the shared managers first. The managers' getData
		// results below are built from all tabs together.
		CTabItem items[] = _tabFolder.getItems();
		for (CTabItem item : items) {
			// Fuer alle Tabs muessen alle Parameter hinterlegt werden
			Composite c = (Composite) item.getControl();

			CompositeParameterAuswahl compPar = (CompositeParameterAuswahl) c.getChildren()[0];

			// The PID is stored on each tab under its own title as key (see erzeugeTabItems), so
			// this lookup works only while the tab text is left unchanged.
			String pid = (String) item.getData(item.getText());
			ParameterSteuerungsKern parameter = compPar.getParameter();

			// The manager singletons are keyed by PID, so each tab's values stay separate until
			// getData combines them.
			VerwaltungParaIterationen.getInstance().setAnzIterationen(pid, parameter.getAnzahlIterationen());
			VerwaltungParaZeitraster.getInstance().setZeitraster(pid, parameter.getParaZeitraster());
			VerwaltungParaAspekte.getInstance().setParameter(pid, parameter.getParaAspekte());
			VerwaltungParaAnzeigen.getInstance().setParameter(pid, parameter.getParaAnzeigen());
		}

		// Es koennen nur die neuen Daten gespeichert werden
		List<ResultData> list = new ArrayList<ResultData>();

		// A null result means there is nothing to send for this attribute group, and the group is
		// left out of the request.
		Data iterationenDaten = VerwaltungParaIterationen.getInstance().getData();
		if (iterationenDaten != null) {
			// All four parameter sets go to the single SBA object from Konfig, not to the tab
			// objects. The tab PIDs only key the entries inside the data.
			SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaIterationen");
			Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");
			DataDescription dd = new DataDescription(atg, asp);
			// Each record is stamped with the current time when the save runs.
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), iterationenDaten);
			list.add(result);
		}

		Data zeitrasterDaten = VerwaltungParaZeitraster.getInstance().getData();
		if (zeitrasterDaten != null) {
			SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaZeitRaster");
			Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");
			DataDescription dd = new DataDescription(atg, asp);
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), zeitrasterDaten);
			list.add(result);
		}

		Data aspekteDaten = VerwaltungParaAspekte.getInstance().getData();
		if (aspekteDaten != null) {
			SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaZuBearbeitendeAspekte");
			Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");
			DataDescription dd = new DataDescription(atg, asp);
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), aspekteDaten);
			list.add(result);
		}

		Data anzeigenDaten = VerwaltungParaAnzeigen.getInstance().getData();
		if (anzeigenDaten != null) {
			SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaZuErmittelndeAnzeigen");
			Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");
			DataDescription dd = new DataDescription(atg, asp);
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), anzeigenDaten);
			list.add(result);
		}

		// Urlasser starten, falls es eine Datenaenderung gab
		if (list.size() > 0) {
			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			// Urlasser Statusflag abfragen
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}

		return schliessenOk;

	}

	/**
	 * Freigeben der aktuellen View
	 */
	@Override
	public void dispose() {
		// Only the part is released here. The Abbrechen button and a successful Ok close the view
		// through schliessen, which removes it from its page.
		super.dispose();
	}

	/**
	 * Schliessen der aktuellen View
	 */
	private void schliessen() {
		// Bestimmen der Workbench-Page der View
		IWorkbenchPage page = getSite().getPage();
		if (page != null) {
			page.hideView(this);
		}
	}

	/**
	 * Tabs are filled in the order of _objekte, which is the order of the PIDs in the secondary
	 * ID.
	 */
	private void verarbeiteDaten() {
		for (String so : _objekte) {
			verarbeiteDaten(so);
		}
	}

	/**
	 * Erzeugt fuer die Instanz die Parameterauswahl in ihrem Tab, falls dort noch keine vorhanden ist
	 * 
	 * @param instanz
	 *            Instanz, welche aktualisiert werden soll
	 */
	private void verarbeiteDaten(final String instanz) {

		// Bestimmen der Tabs im Tab-Ordner
		CTabItem items[] = _tabFolder.getItems();
		CTabItem item = null;

		// Ermitteln des Tabs, welcher das Element enthaelt
		for (CTabItem ti : items) {
			// Every tab is expected to carry its PID under its title key. A tab created some other
			// way would yield null here.
			String pid = (String) ti.getData(ti.getText());
			if (pid.equals(instanz)) {
				// Tab der Instanz gefunden
				item = ti;
				break;
			}
		}

		// An instance without a matching tab is ignored silently.
		if (item != null) {
			// Nun muss das Datenobjekt noch um abgespeicherte Daten erweitert werden
			ParameterSteuerungsKern para = bestimmeParameter(instanz);

			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			// The panel is created only once per tab. A second call for the same PID leaves the
			// existing panel and its edits untouched.
			if (children.length == 0) {
				CompositeParameterAuswahl compPar = new CompositeParameterAuswahl(c, SWT.NONE, para, instanz);
				compPar.layout(true);
				c.layout(true);
			}
		}
	}

	/**
	 * Elemente lesen und ein Parameterobjekt entsprechend fuellen
	 * 
	 * @param instanz
	 *            Instanz, welche gelesen werden soll
	 * @return Parameterobjekt mit den jeweiligen Eintraegen
	 */
	private ParameterSteuerungsKern bestimmeParameter(final String instanz) {
		ParameterSteuerungsKern para = new ParameterSteuerungsKern();

		// The iteration count is read per instance from the manager, which is the same store that
		// saving writes to.
		long anzahlIterationen = VerwaltungParaIterationen.getInstance().getAnzahlIterationen(instanz);
		para.setAnzahlIterationen(anzahlIterationen);

		para.setParaZeitraster(VerwaltungParaZeitraster.getInstance().getParameter(instanz));
		para.setParaAspekte(VerwaltungParaAspekte.getInstance().getParameter(instanz));
		para.setParaAnzeigen(VerwaltungParaAnzeigen.getInstance().getParameter(instanz));

		return para;
	}

}
