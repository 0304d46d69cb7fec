/*
 * Shows the parameters of the special interlocking matrix as an Eclipse view with one tab per
 * system object and writes them back through a confirmation dialog. The framework calls init
 * first, which keeps the secondary view ID and the memento. createPartControl then builds the
 * widgets and lets a stored "pidMemento" override that ID. It resolves the ";"-separated pids
 * through the DaV data model and fills each tab with a
 * CompositeParameterSpezielleVerriegelungsMatrix holding current values from the
 * VerwaltungParaSpezielleVerriegelungsMatrix singleton. Ok and Übernehmen copy every tab's rules
 * into that singleton and send its combined Data through UrlasserDialog.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.spezielleVerriegelungsMatrix;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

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
 * Diese Klasse realisiert eine View für die Parameter der speziellen
 * Verriegelungsmatrix
 *
 */
public class ViewParameterSpezielleVerriegelungsMatrix extends ViewPart {

	/**
	 * View ID under which the workbench opens this view; several instances are told apart by their
	 * secondary ID, which here holds one pid or several pids joined by ";".
	 */
	public static final String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterSpezielleVerriegelungsMatrix";
	private Debug _debug = Debug.getLogger();

	private CTabFolder _tabFolder = null;
	private Composite _composite = null;
	private Composite _compositeBottom;
	private Button buttonAlle;
	private Button buttonOk;
	private Button buttonUebernehemen;
	private Button buttonAbbrechen;
	private Button buttonHilfe;

	private IMemento _memento = null; // Wird für das Speichen derPid benötigt
	private String _secondViewId; // Anstelle der default ID wird die pid zur
									// Unterscheidung gespeichert

	private ClientDavInterface _connection;
	/**
	 * System objects resolved from the secondary ID, in the order of the pids; tabs are created in
	 * this order and verarbeiteDaten walks the list again to fill them.
	 */
	private List<SystemObject> _objekte = new ArrayList<SystemObject>();

	/**
	 * Listener, der beim Schließen der View von der Verwaltung abgemeldet wird.
	 */
	private PropertyChangeListener m_listener;

	/**
	 * The order matters: the tab folder must exist before erzeugeTabItems and verarbeiteDaten, and
	 * restoreState must run before the pids are parsed so that a stored pid replaces the site's
	 * secondary ID.
	 */
	@SuppressWarnings("unused")
	public void createPartControl(Composite parent) {

		/* ... schrittweiser Aufbau */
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
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite, "de.aldenor.sba.plugin.parameter.steuerungskern.parameter");

		// The connection may be null; then no pid is resolved and the view gets no tabs, although
		// the buttons are still built.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		/** Komponente erzeugen * */
		createCompositeTab();
		createCompositeButtons();
		restoreState();
		// Für die Anlage gilt die Matrix je Anzeigequerschnitt der SBA: ein Tab je AQ.
		if (_secondViewId != null && _secondViewId.equals(Konfig.getInstance().getPidSBA())) {
			// Example: if the secondary ID is the SBA pid and two display cross-sections "a" and
			// "b" are configured, the ID becomes "a;b" and the view gets two tabs. saveState later
			// stores this joined string, so a restored view does not pass this branch again.
			_secondViewId = String.join(";", Konfig.getInstance().getPidsAnzeigeQuerschnitte());
		}

		_objekte.clear();
		// Pids unknown to the data model are skipped silently, so "a;x;b" with an unknown "x"
		// yields two tabs. A joined list of a single pid contains no ";" and takes the else branch
		// below.
		if (_secondViewId != null && _secondViewId.contains(";")) {
			String[] split = _secondViewId.split(";");
			for (String s : split) {
				SystemObject so = null;
				if (_connection != null) {
					so = _connection.getDataModel().getObject(s);
					if (so != null) {
						_objekte.add(so);
					}
				}
			}
		} else if (_secondViewId != null) {
			SystemObject so = null;
			if (_connection != null) {
				so = _connection.getDataModel().getObject(_secondViewId);
				if (so != null) {
					_objekte.add(so);
				}
			}
		}
		// Tabs only get empty containers here; verarbeiteDaten adds the matrix widgets and sets
		// the state of the "Alle setzen" button.
		erzeugeTabItems(_objekte);
		verarbeiteDaten();
	}

	@Override
	public void setFocus() {
		if (_composite != null) {
			_composite.setFocus();
		}
	}

	/**
	 * Hier wird das Objekt cTabFolder mit dessen Inhalten erstellt, sprich mit
	 * Beschriftungen und Selektionsverhalten, sowie das Hintergrundpanel
	 */
	private void createCompositeTab() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		// On a tab change the matrix composite, which is the first child of the tab's container,
		// is told to refresh its own folder; a tab whose container has no children yet is skipped.
		_tabFolder.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
					CompositeParameterSpezielleVerriegelungsMatrix CompParSel = (CompositeParameterSpezielleVerriegelungsMatrix) cSel
							.getChildren()[0];

					// TabFolder aktualisieren
					CompParSel.aktualisiereFolder();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

	}

	/**
	 * In dieser Methode werden die Tabs zusammengebaut
	 * 
	 * @param list
	 *            Liste mit den System Objekten für die Tabs
	 */
	public void erzeugeTabItems(List<SystemObject> list) {

		// This one GridData is shared by every tab container created in this call.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		for (SystemObject so : list) {

			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The pid is stored under the tab's own text as key, so speichernDerParameterInDaV and
			// verarbeiteDaten read it back with item.getText(); changing the tab text afterwards
			// would lose the pid.
			tabItem.setData(so.getName(), so.getPid());

			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData);
			// Each tab gets an empty container whose first child later becomes the matrix
			// composite, reached elsewhere through getChildren()[0].
			tabItem.setControl(c1);
		}
		_tabFolder.setSelection(0);

	}

	/**
	 * Hier werden die unteren Buttons erstellt, die auf dem Composite scchon
	 * liegen
	 * 
	 */
	private void createCompositeButtons() {

		RowLayout rowLayout = new RowLayout();
		// With pack set to false the row layout gives all buttons the same size.
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		// The button row is added after the tab folder, so in the one-column grid it sits below
		// it, aligned to the right.
		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		buttonAlle = new Button(_compositeBottom, SWT.NONE);
		buttonAlle.setText("Alle setzen");
		buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		// The handlers listen for mouseDown rather than an SWT selection event, so only a mouse
		// press on a button triggers its action.
		buttonAlle.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});

		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				schliessen();
			}
		});

		buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});

	}

	/**
	 * Anzeige der Hilfeseite
	 */
	protected void aktionHilfe() {
		// The same context ID is attached to the main composite in createPartControl, so context
		// help and this button open the same help page.
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Überträgt die Einstellungen des selektierten Tabs auf alle anderen Tabs
	 */
	protected void aktionAlle() {

		// The source is the selected tab, or the first tab when nothing is selected; its
		// TableViewer is handed to setTvAnzeige of every other tab. Every tab must already hold
		// its matrix composite as first child.
		CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;
		if (itemSel == null) {
			compSel = (Composite) _tabFolder.getItems()[0].getControl();
		} else {
			compSel = (Composite) itemSel.getControl();
		}

		if (compSel.getChildren() != null) {
			CompositeParameterSpezielleVerriegelungsMatrix compParSel = (CompositeParameterSpezielleVerriegelungsMatrix) compSel.getChildren()[0];
			TableViewer modell = compParSel.getTvAnzeige();

			for (CTabItem item : _tabFolder.getItems()) {
				if (!item.equals(itemSel)) {
					Composite c = (Composite) item.getControl();
					CompositeParameterSpezielleVerriegelungsMatrix compPar = (CompositeParameterSpezielleVerriegelungsMatrix) c
							.getChildren()[0];

					// The button is enabled only when all objects share the same display types
					// (see verarbeiteDaten), which limits this copy to tabs with the same set of
					// types.
					compPar.setTvAnzeige(modell);
				}
			}
		} else {
			System.out.println("Kein selektierter Tab!!!");
		}
	}

	/**
	 * Wenn OK, dann speichern und schließen
	 */
	protected void aktionSchalten() {

		// speichernDerParameterInDaV returns false both when there is no Data to send and when the
		// dialog input is not confirmed; in either case the view stays open and shows the message.
		if (speichernDerParameterInDaV()) {
			schliessen();
		} else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");

			mb.open();
		}
	}

	/**
	 * Wenn Übernehmen, dann speichern und NICHT schließen
	 */
	protected void aktionUebernehmen() {
		// Same save as Ok, but the view stays open on success so that further edits can follow.
		if (!speichernDerParameterInDaV()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");

			mb.open();
		}
	}

	/**
	 * Merkt sich das Memento und die sekundäre ID der View
	 */
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		_memento = memento;
		// The secondary ID carries the pid or pid list given when the view was opened;
		// restoreState may replace it in createPartControl.
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Stellt die Pid aus dem Memento wieder her, falls eines vorhanden ist
	 */
	private void restoreState() {
		if (_memento == null)
			return;
		// If the memento has no "pidMemento" entry, the secondary ID of the view site is kept.
		String pid = _memento.getString("pidMemento");
		if (pid != null) {
			_secondViewId = pid;
		}
	}

	/**
	 * Wird vom Frameworkauftgerufen und speichert PId der view
	 */
	@Override
	public void saveState(IMemento memento) {
		// Stores the ID as it stands after createPartControl, which may already be the joined pid
		// list instead of the SBA pid.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * In dieser Methode werden die Parameter in die Datenverteiler gebracht
	 * 
	 * @return true wenn erfolgreich gespeichert wurde
	 */
	private Boolean speichernDerParameterInDaV() {

		// Stays false when the singleton yields no Data, in which case nothing is sent.
		Boolean schliessenOk = false;

		// First the rules of every tab are put into the singleton, keyed by the display
		// cross-section looked up from the tab's pid; only after the loop is the combined Data
		// built for all of them.
		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeParameterSpezielleVerriegelungsMatrix compPar = (CompositeParameterSpezielleVerriegelungsMatrix) c
					.getChildren()[0];
			String pid = (String) item.getData(item.getText());
			SystemObject anzeigeQuerschnitt = Konfig.getInstance().getAnzeigeQuerschnittByPid(pid);

			ListeMitRegeln parameter = compPar.getParameter();

			VerwaltungParaSpezielleVerriegelungsMatrix.getInstance().addParameter(anzeigeQuerschnitt, parameter);
		}

		Data data = VerwaltungParaSpezielleVerriegelungsMatrix.getInstance().getData();
		if (data != null) {
			// All tabs go out as one data set for the SBA object, with attribute group
			// atg.sswSbaSpezielleVerriegelungsMatrix, aspect asp.parameterVorgabe and the current
			// time as data time.
			SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaSpezielleVerriegelungsMatrix");
			Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");
			DataDescription dd = new DataDescription(atg, asp);
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);

			List<ResultData> list = new ArrayList<>();
			list.add(result);
			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());

			// The dialog receives the single result, and its getEingabeOk decides the return
			// value, so input not confirmed in the dialog counts as a failed save.
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}

		return schliessenOk;
	}

	/**
	 * Diese Methode dient zum ordnungsgemäßen beenden der Plugins
	 */
	@Override
	public void dispose() {
		super.dispose();

		// Listener auf den Konfigurationsbereich entfernen.
		VerwaltungParaSpezielleVerriegelungsMatrix.getInstance().removePropertyChangeListener(m_listener);
	}

	/**
	 * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
	 */
	private void schliessen() {
		IWorkbenchPage page = getSite().getPage();
		// hideView is skipped when the site has no page.
		if (page != null) {
			page.hideView(this);
		}
	}

	/**
	 * Fills every tab, then enables "Alle setzen" only if there are at least two tabs and all
	 * objects have the same display types. Each later vector is compared with the first one: [A,B]
	 * against [B,A] counts as identical, while [A] against [A,B] does not because the sizes
	 * differ.
	 */
	private void verarbeiteDaten() {

		for (SystemObject so : _objekte) {
			verarbeiteDaten(so);
		}

		// Button für "Alle" richtig schalten
		if (_tabFolder.getItemCount() > 1) {
			Vector<SystemObject> vgl = null;
			boolean identisch = true;
			for (SystemObject so : _objekte) {
				Vector<SystemObject> typen = Tools.bestimmeAnzeigeTypen(so.getPid());
				if (vgl == null) {
					vgl = typen;
				} else {
					// Vergleiche Vektoren
					if (typen.size() != vgl.size()) {
						identisch = false;
					}
					for (SystemObject typ : typen) {
						if (!vgl.contains(typ)) {
							identisch = false;
						}
					}
				}
			}
			buttonAlle.setEnabled(identisch);
		} else {
			// With a single tab, or none, there is nowhere to copy to, so the button is off.
			buttonAlle.setEnabled(false);
		}
	}

	/**
	 * Finds the tab whose stored pid belongs to so and creates its matrix composite from the
	 * singleton's current values; a tab that already has children is left alone, so a repeated
	 * call adds no second matrix.
	 */
	private void verarbeiteDaten(SystemObject so) {

		// das cTabItem für so finden
		CTabItem item = null;
		for (CTabItem ti : _tabFolder.getItems()) {
			// es finden
			String pid = (String) ti.getData(ti.getText());
			if (pid == so.getPid()) {
				item = ti;
				break;
			}
		}

		if (item != null) {
			// Aktuelle werte auslesen
			ListeMitRegeln aktuell = VerwaltungParaSpezielleVerriegelungsMatrix.getInstance().getParameter(so);

			// cTabItem. dort der composite dann das Composite mit der Anzeige
			Composite c = (Composite) item.getControl();
			// Falls ich noch keine angezeigt habe dann Compoment erzeugen
			Control[] children = c.getChildren();
			if (children.length == 0) {
				CompositeParameterSpezielleVerriegelungsMatrix compPar = new CompositeParameterSpezielleVerriegelungsMatrix(c, SWT.NONE, aktuell, so.getPid());
				// Both layouts are redone so that the matrix added after the tab was built gets
				// sized and shown.
				compPar.layout(true);
				c.layout(true);
			}
		}

	}
}
