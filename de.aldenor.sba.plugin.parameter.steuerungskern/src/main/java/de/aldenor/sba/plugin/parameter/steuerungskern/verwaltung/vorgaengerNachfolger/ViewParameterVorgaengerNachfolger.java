package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.vorgaengerNachfolger;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.FahrtRichtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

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

/** Die View, d.h. das Fenster, indem die Parameter der Plausibilisierung bearbeitet werden. Es besteht aus einem Tab pro Objekt, indem die
 * eigentliche Eingabe erfolgt (@see {@link CompositeParameterVorgaengerNachfolger} und darunter mehrere Knoepfe. */
public class ViewParameterVorgaengerNachfolger
		extends ViewPart {

	/**
	 * ID fuer das Registrieren als View.
	 */
	public static final String ID =
			"de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterVorgaengerNavchfolger";
	/** Objekt zum Schreiben auf der Konsole */
	private Debug _debug = Debug.getLogger();
	/** Alles fasst ein Composite in einem Tab-Folder zusammen. */
	private CTabFolder _tabFolder = null;
	/** Das Composite, das alle Bestandteile zusammenfasst. */
	private Composite _composite = null;
	/** Das Composite der unteren Buttons. */
	private Composite _compositeBottom;
	/** Der Button Ok. */
	private Button buttonOk;
	/** Der Button Übernehmen. */
	private Button buttonUebernehemen;
	/** Der Button Abbrechen. */
	private Button buttonAbbrechen;
	/** Der Button Hilfe. */
	private Button buttonHilfe;

	/** Memento zum Speichern der View-Daten */
	private IMemento _memento = null;

	/** Sekundäre ID der View, wird im Memento gespeichert */
	private String _secondViewId;

	/** Verbindung zum Datenverteier */
	private ClientDavInterface _connection;

	/** Die Fahrtrichtungen, für die je ein Tab angelegt wird. */
	private List<FahrtRichtung> _objekte = new ArrayList<>();

	/** Listener, der beim Schließen von der Verwaltung abgemeldet wird. */
	private PropertyChangeListener m_listener;

	/** Erzeugt ein Composite, in dem die einzelnen Bestandsteile plaziert werden.
	 *
	 * @see org.eclipse.ui.part.ViewPart#createPartControl(org.eclipse.swt.widgets.Composite) */
	public void createPartControl(final Composite parent) {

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

		// Setzen der Hilfebotschaft für das Composite
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite, "de.aldenor.sba.plugin.parameter.steuerungskern.parameter");

		// Aufbau der Verbindung zum Datenverteiler
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		// The tab folder is created before the button bar so that it sits above the buttons in the
		// one-column grid of _composite.
		createCompositeTab();
		createCompositeButtons();

		// Runs after init, so the secondary ID taken from the site is replaced by the value stored
		// under "pidMemento" whenever a memento exists.
		restoreState();

		// erzeugen der Tabs
		_objekte.clear();
		_objekte.add(FahrtRichtung.DRESDEN);
		_objekte.add(FahrtRichtung.MAGDEBURG);

		erzeugeTabItems(_objekte);
		// Must follow erzeugeTabItems, because the tab contents are filled in by looking up the
		// tabs just created.
		verarbeiteDaten();
	}

	/**
	 * Ereignis wenn der Fokus gesetzt wird
	 *
	 * @see org.eclipse.ui.part.ViewPart#setFocus()
	 */
	public void setFocus() {
		if (_composite != null) {
			_composite.setFocus();
		}
	}

	/** Erzeugen des Containers für die Registerblatter und ein neues CTabFolder für die Registerblatter. */
	private void createCompositeTab() {
		GridData gridDataTab = new GridData();
		gridDataTab.horizontalAlignment = GridData.FILL;
		gridDataTab.grabExcessHorizontalSpace = true;
		gridDataTab.grabExcessVerticalSpace = true;
		gridDataTab.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTab);
		_tabFolder.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent arg0) {}

			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite)(itemSel.getControl());

				// The tab composite is empty until verarbeiteDaten has put a parameter composite
				// into it; only its first child is treated as that composite.
				if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
					CompositeParameterVorgaengerNachfolger compParSel =
							(CompositeParameterVorgaengerNachfolger)(cSel.getChildren()[0]);
					compParSel.aktualisiereFolder(itemSel);
				}
			}
		});
	}

	/**
	 * Erzeugt die einzelen Tabs
	 *
	 * @param list <code>Liste</code> die die Fahrtrichtung enthaelt, für die pro Eintrag ein Tab angelegt wird.
	 */
	public void erzeugeTabItems(List<FahrtRichtung> list) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		for (FahrtRichtung so : list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The direction is stored under its own name as key; readers fetch it again with the
			// tab text, so the text and the key must stay the same string.
			tabItem.setData(so.getName(), so);

			// Composite muss noch eingefügt werden
			Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
			tabComposite.setLayout(new GridLayout());
			tabComposite.setLayoutData(gridData);
			tabItem.setControl(tabComposite);
		}

		// Selects the first tab; with an empty list there is no tab to select.
		_tabFolder.setSelection(0);
	}

	/** Erzeuge Buttons Ok, Übernehmen, Abbrechen und Hilfe. */
	private void createCompositeButtons() {

		RowLayout rowLayout = new RowLayout();
		// With pack off, the row layout gives all buttons the same size.
		rowLayout.pack = false;

		GridData gridDataBottom = new GridData();
		gridDataBottom.horizontalAlignment = GridData.END;
		gridDataBottom.grabExcessHorizontalSpace = true;
		gridDataBottom.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridDataBottom);
		_compositeBottom.setLayout(rowLayout);

		/** Button ok wird selektiert. */
		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		// The actions react to the mouse press only, so a button triggered by the keyboard does
		// nothing.
		buttonOk.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		/** Button Uebernehmen wird selektiert. */
		buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		/** Button Abbrechen wird selektiert. */
		buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Cancel discards the inputs and closes the view without writing anything.
				schliessen();
			}
		});

		/** Button Hilfe wird selektiert. */
		buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/** Zeigt die Hilfe an. */
	protected void aktionHilfe() {

		String contextId =
				"de.aldenor.sba.plugin.parameter.steuerungskern.parameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Speichert die aktuellen Daten, schließt aber gleichzeitig auch das Fenster
	 */
	protected void aktionSchalten() {
		// The view closes only when the dialog confirms the input; otherwise it stays open with
		// the user's inputs.
		if (this.speichernDerParameterInDaV()) {
			schliessen();
		}
		else { // Fehler im Dialog
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Speichert die aktuellen Daten.
	 */
	protected void aktionUebernehmen() {
		if (!this.speichernDerParameterInDaV()) {
			// Fehler im Dialog
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/** Speichert Eingenschaften im Workbench-Memento Das Memento ist ein Hilfs-Datenstrom, welcher durch eine ID identifizierbar ist.
	 *
	 * @see org.eclipse.ui.IViewPart#init(org.eclipse.ui.IViewSite, org.eclipse.ui.IMemento) */
	public void init(IViewSite site, IMemento memento) throws PartInitException {

		_memento = memento;
		// The secondary ID is kept here and written back in saveState, so it survives a workbench
		// restart.
		_secondViewId = site.getSecondaryId();

		super.init(site, memento);
	}

	/** Löst gespeicherte Properties auf (Automerker). */
	private void restoreState() {
		if (_memento == null) {
			return;
		}

		// Returns null if the memento has no such key, and that null is later stored again in
		// saveState.
		_secondViewId = _memento.getString("pidMemento");
	}

	/**
	 * Speichert die Eingenschaften im Workbench-Memento Das Memento ist ein Hilfs-Datenstrom, welcher durch eine ID identifizierbar ist.
	 *
	 * @see org.eclipse.ui.IPersistable#saveState(org.eclipse.ui.IMemento)
	 */
	public void saveState(IMemento memento) {
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/** Speichert die aktuellen Daten und schaltet sie in der Steuerung.
	 *
	 * @return Ob die Parameter in die Konfiguration eingetragen werden konnten. */
	private Boolean speichernDerParameterInDaV() {
		Boolean schliessenOk = false;

		// Erzeugen des Datensatzes ...
		Vector<ListeMitRegeln> alleRegeln = new Vector<ListeMitRegeln>();

		// One rule list per tab, in tab order, so alleRegeln follows the order of the tabs (first
		// Dresden, then Magdeburg).
		for (CTabItem item : _tabFolder.getItems()) {
			// Alle Parameter ablesen ...
			Composite c = (Composite)(item.getControl());
			// Assumes every tab already holds its parameter composite as its first child; an empty
			// tab would throw here.
			CompositeParameterVorgaengerNachfolger compPar =
					(CompositeParameterVorgaengerNachfolger)(c.getChildren())[0];

			FahrtRichtung fr = (FahrtRichtung)(item.getData(item.getText()));
			String name = fr.getName();

			ListeMitRegeln regeln = compPar.getParameter();
			alleRegeln.add(regeln);
		}

		// setzen  der neuen Werte und erzeugen einer Datenbeschreibung
		VerwaltungParameterVorgaengerNachfolger
				.getInstance()
				.setParameter(alleRegeln);
		Data data = VerwaltungParameterVorgaengerNachfolger.getInstance().getData();

		// Returns false without showing a dialog when the administration produces no data record.
		if (data != null) {
			SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaVorgängerNachfolgerBeziehung"); //$NON-NLS-1$
			Aspect asp =
					_connection.getDataModel().getAspect("asp.parameterVorgabe"); //$NON-NLS-1$
			DataDescription dd = new DataDescription(atg, asp);
			// The record is stamped with the current time in milliseconds.
			ResultData result = new ResultData(sysObj, dd, (new Date()).getTime(), data);
			List<ResultData> list = new ArrayList<ResultData>();
			list.add(result);

			// nun wird der Urlasserdialog aufgerufen
			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			// True only if the dialog was closed with its confirm action; any other outcome counts
			// as a failure.
			schliessenOk = (urlasserDialog.anzeigen(list)).getEingabeOk();
		}
		// Wenn der Dialog mit ok geschlossen wurde
		return schliessenOk;
	}

	/**
	 * Möglichkeit zur letzten Bereinigung ...
	 *
	 * @see org.eclipse.ui.IWorkbenchPart#dispose()
	 */
	public void dispose() {
		// The listener is removed after super.dispose; if it was never set, null is passed.
		super.dispose();

		// das Objekt muss noch aus der Verwaltungsdatei entfernt werden
		VerwaltungParameterVorgaengerNachfolger.getInstance().removePropertyChangeListener(m_listener);
	}

	/**
	 * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
	 */
	private void schliessen() {
		IWorkbenchPage page = getSite().getPage();

		if (page != null) {
			page.hideView(this); // im UI-Thread für das Schließen der View
		}
	}

	// // //////////////////////////////////////////////////////////////////////////////////////////////////////
	// Folgend sind die Methoden, die die eigentliche Verarbeitung der Daten beinhalten.
	// / /////////////////////////////////////////////////////////////////////////////////////////////////////

	private void verarbeiteDaten() {
		for (FahrtRichtung so : _objekte) {
			verarbeiteDaten(so);
		}

	}

	private void verarbeiteDaten(FahrtRichtung so) {
		FahrtRichtung fr = null;
		CTabItem[] items = _tabFolder.getItems();
		CTabItem item = null;
		String name;

		for (CTabItem ti : items) {
			// Looks up the stored direction with the tab text as key, matching how erzeugeTabItems
			// stored it.
			fr = (FahrtRichtung)(ti.getData(ti.getText()));
			name = fr.getName();

			// Compares the names by reference, not with equals, so a match relies on both sides
			// returning the same String instance.
			if (name == so.getName()) {
				item = ti;
				break;
			}
		}

		// If no match is found, fr still holds the direction of the last tab, but it is used only
		// when a tab matched.
		if (item != null) {
			// Auslesen der aktuellen Parametrierung.
			ListeMitRegeln aktuell =
					VerwaltungParameterVorgaengerNachfolger.getInstance().getParameter(fr);

			Composite c = (Composite)item.getControl();
			Control[] children = c.getChildren();

			// Creates the parameter composite only once per tab, so calling this a second time
			// keeps the inputs already made.
			if (children.length == 0) {
				CompositeParameterVorgaengerNachfolger compPar =
						new CompositeParameterVorgaengerNachfolger(c, SWT.NONE, aktuell, so);

				// Both the new composite and its parent are laid out again so the new child
				// appears at once.
				compPar.layout(true);
				c.layout(true);
			}
		}
	}
}
