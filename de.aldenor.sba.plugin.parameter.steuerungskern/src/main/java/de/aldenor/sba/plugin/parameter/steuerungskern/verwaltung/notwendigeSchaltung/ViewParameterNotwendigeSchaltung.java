/*
 * An Eclipse view that shows one tab for each system object named in its secondary view id and
 * lets the user edit and send the "notwendige Schaltung" parameters of those objects. init keeps
 * the memento and the secondary id, and createPartControl then builds the tab folder and the
 * button row. It resolves the pids through the data model, creates one empty tab for each object,
 * and fills each tab with a CompositeParameterNotwendigeSchaltung that holds the rule currently
 * known to VerwaltungParaNotwendigeSchaltung. "Ok" and "Übernehmen" write every tab's rule back
 * into that shared manager and pass the combined data to UrlasserDialog; "Ok" also closes the view
 * once the dialog is confirmed.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.notwendigeSchaltung;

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
import java.util.List;
import java.util.Objects;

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
 * Anzeige und Bearbeitung der Parameter "Notwendige Schaltung".
 * Fuer jedes ausgewaehlte Objekt wird ein eigener Tab angezeigt.
 */

public class ViewParameterNotwendigeSchaltung extends ViewPart {

	/**
	 * Konstante fuer die ID der View.
	 */
	public static final String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterNotwendigeSchaltung";

	/**
	 * Logger-Objekt.
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Das Tab-Widget.
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Das erste Composite.
	 */
	private Composite _composite = null;

	/**
	 * Holds the button row, aligned to the right below the tab folder.
	 */
	private Composite _compositeBottom;

	private Button buttonAlle;

	private Button buttonOk;

	private Button buttonUebernehemen;

	private Button buttonAbbrechen;

	private Button buttonHilfe;

	/**
	 * Memento passed to init; it is only read later in restoreState, because createPartControl
	 * runs after init.
	 */
	private IMemento _memento = null;

	/**
	 * Either a single pid or several pids joined by ';'; it decides which objects get tabs and is
	 * written back in saveState.
	 */
	private String _secondViewId;

	/**
	 * Set from DaVVerbindung in createPartControl; if it is null, no objects are resolved and no
	 * tabs are created.
	 */
	private ClientDavInterface _connection;

	/**
	 * Objects resolved from _secondViewId, in the order of their ids; used both to create the tabs
	 * and to fill them.
	 */
	private List<SystemObject> _objekte = new ArrayList<>();

	/**
	 * Listener that dispose unregisters from the shared VerwaltungParaNotwendigeSchaltung
	 * instance.
	 */
	private PropertyChangeListener m_listener;

	/**
	 * Diese Methode erzeugt den Startzustand der View.
	 *
	 * @param parent das uebergeordnete Composite
	 */
	public void createPartControl(final Composite parent) {

		// Das GridData vorbereiten
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		// Das GridLayout erzeugen
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		// Das Composite erzeugen
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);
		// Uses the same help context id that aktionHilfe displays.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite, "de.aldenor.sba.plugin.parameter.steuerungskern.parameter");

		// The connection is fetched before the ids are resolved below, since resolving needs its
		// data model.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		createCompositeTab();
		createCompositeButtons();

		// Einstellungen wiederherstellen
		restoreState();

		// restoreState has just run, so _secondViewId may now be the pid from the memento rather
		// than the site's secondary id.
		_objekte.clear();
		// Example: "a;b" splits into "a" and "b" and both are looked up; an id that getObject does
		// not find is dropped without notice, so its tab is never created.
		if (_secondViewId != null && _secondViewId.contains(";")) {
			final String[] split = _secondViewId.split(";");
			for (final String s : split) {
				if (_connection != null) {
					final SystemObject so = _connection.getDataModel().getObject(s);
					if (so != null) {
						_objekte.add(so);
					}
				}
			}
		}
		else {
			if (_connection != null && _secondViewId != null) {
				final SystemObject so = _connection.getDataModel().getObject(_secondViewId);
				if (so != null) {
					_objekte.add(so);
				}
			}
		}
		// Tabs must exist before verarbeiteDaten, because verarbeiteDaten finds each object's tab
		// through the pid stored on it.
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
	 * Erzeugt das Composite fuer den Tab.
	 */
	private void createCompositeTab() {
		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = SWT.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		// On a tab change, the parameter composite of the newly selected tab is asked to refresh
		// its display.
		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				final CTabFolder folder = (CTabFolder) e.getSource();
				final CTabItem itemSel = folder.getSelection();
				// Composite des gewaehlten Tabs holen
				final Composite cSel = (Composite) itemSel.getControl();

				// Anzeige des gewaehlten Tabs aktualisieren
				if ((cSel.getChildren() != null) && (cSel.getChildren().length > 0)) {
					// The first child is the composite that verarbeiteDaten created; the length
					// check above skips tabs that have not been filled yet.
					final CompositeParameterNotwendigeSchaltung compParSel = (CompositeParameterNotwendigeSchaltung) cSel.getChildren()[0];
					compParSel.aktualisiereFolder();
				}
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
				// nicht implementiert
			}
		});
	}

	/**
	 * Erzeugt die Tab-Sheets für die uebergebenen Objekte.
	 *
	 * @param list die anzuzeigenen Objekte
	 */
	public void erzeugeTabItems(final List<SystemObject> list) {

		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		// Each object gets its own tab, and all the tab composites share one GridData. The pid is
		// stored under the tab title as key, so getData(getText()) finds it again only while the
		// title still equals the object's name.
		for (final SystemObject so : list) {
			// Neuen Tab:
			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			// Tab-Titel setzen
			tabItem.setText(so.getName());
			// Pid unter dem Namen ablegen
			tabItem.setData(so.getName(), so.getPid());

			// Composite erzeugen
			final Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData);

			// Controls dem Tab zuweisen
			tabItem.setControl(c1);
		}
		// Selects the first tab so that one tab is active after creation.
		_tabFolder.setSelection(0);
	}

	/**
	 * Erzeugt das Composite fuer die Buttons.
	 */
	private void createCompositeButtons() {

		final RowLayout rowLayout = new RowLayout();
		// With pack false, RowLayout gives every button the same size, namely the largest
		// preferred width and height among them.
		rowLayout.pack = false;

		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		buttonAlle = new Button(_compositeBottom, SWT.NONE);
		buttonAlle.setText("Alle setzen");
		buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		// The action runs in the mouse-down handler, so it starts when the button is pressed
		// rather than on its selection event.
		buttonAlle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});

		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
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

	protected void aktionHilfe() {
		final String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	protected void aktionAlle() {
		// The source tab is the selected one, or the first tab if none is selected.
		final CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;

		if (itemSel == null) {
			compSel = (Composite) _tabFolder.getItems()[0].getControl();
		}
		else {
			compSel = (Composite) itemSel.getControl();
		}

		if (compSel.getChildren() != null) {
			// The source tab's TableViewer is handed to every other tab through setTvAnzeige, so
			// all tabs use the same display model.
			final CompositeParameterNotwendigeSchaltung compParSel = (CompositeParameterNotwendigeSchaltung) compSel.getChildren()[0];
			// aktuelles Model (die Anzeige) holen und verwenden...
			final TableViewer modell = compParSel.getTvAnzeige();

			CTabItem[] items = _tabFolder.getItems();
			for (final CTabItem item : items) {
				// The source tab is skipped; when itemSel is null, no item equals it, so the first
				// tab receives its own viewer as well.
				if (!item.equals(itemSel)) {
					final Composite c = (Composite) item.getControl();
					final CompositeParameterNotwendigeSchaltung compPar = (CompositeParameterNotwendigeSchaltung) c.getChildren()[0];
					compPar.setTvAnzeige(modell);
				}
			}
		}
		else {
			System.out.println("Kein selektierter Tab!!!");
		}
	}

	protected void aktionSchalten() {
		// The view closes only when the values were sent and the dialog was confirmed; otherwise
		// the user sees a message and the view stays open.
		if (speichernDerParameterInDaV()) {
			schliessen();
		}
		else {
			// Fehler mitteilen
			final MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	protected void aktionUebernehmen() {
		// Same save path as "Ok", but the view stays open after a successful save.
		if (!speichernDerParameterInDaV()) {
			// Fehler mitteilen
			final MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		// Runs before createPartControl; the memento and the secondary id are kept for
		// restoreState and for resolving the objects.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Diverse Attribute wiederherstellen.
	 */
	private void restoreState() {
		if (_memento == null) {
			return;
		}
		// A pid saved earlier replaces the secondary id, so a restored view reopens the same
		// objects.
		final String pid = _memento.getString("pidMemento");
		if (pid != null) {
			_secondViewId = pid;
		}
	}

	@Override
	public void saveState(final IMemento memento) {
		// Stores the whole id string; with several objects this is the ';'-joined list that
		// createPartControl splits again.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Speichert alle Einstellungen in einem ResultData-Objekt und schickt dieses dem Urlasser.
	 *
	 * @return TRUE, wenn die Eingabe im Urlasser-Dialog bestaetigt wurde
	 */
	private Boolean speichernDerParameterInDaV() {
		// Stays false unless the manager produces data and the UrlasserDialog input is confirmed.
		Boolean schliessenOk = false;

		final CTabItem[] items = _tabFolder.getItems();
		// Each tab's current rule is written into the shared manager under the pid stored on that
		// tab.
		for (final CTabItem item : items) {
			final Composite c = (Composite) item.getControl();
			final CompositeParameterNotwendigeSchaltung compPar = (CompositeParameterNotwendigeSchaltung) c.getChildren()[0];

			final String pid = (String) item.getData(item.getText());
			final RegelNotwendigeSchaltung regel = compPar.getParameter();

			VerwaltungParaNotwendigeSchaltung.getInstance().setParameter(pid, regel);
		}

		// The manager combines all stored rules into one Data record; if it returns null, no
		// dialog is shown and false is returned.
		final Data data = VerwaltungParaNotwendigeSchaltung.getInstance().getData();

		if (data != null) {
			// The record is addressed to the object whose pid Konfig supplies, not to the tab
			// objects, and it uses the attribute group and aspect named here.
			final SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			final AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaNotwendigeSchaltung");
			final Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");
			final DataDescription dd = new DataDescription(atg, asp);

			// The timestamp is the current time in milliseconds since the epoch.
			final ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);

			final List<ResultData> list = new ArrayList<>();
			list.add(result);

			final UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			// The method's result is whether the user confirmed the dialog.
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}
		return schliessenOk;
	}

	@Override
	public void dispose() {
		// Unregisters the listener from the shared manager.
		super.dispose();
		// Unregisters this view's listener from the shared manager after the part itself is
		// disposed.
		VerwaltungParaNotwendigeSchaltung.getInstance().removePropertyChangeListener(m_listener);
	}

	/**
	 * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
	 */
	private void schliessen() {
		// Closing hides this view on its workbench page; "Ok" and "Abbrechen" both call this.
		final IWorkbenchPage page = getSite().getPage();
		// Without a page there is nothing to hide.
		if (page != null) {
			page.hideView(this);
		}
	}

	private void verarbeiteDaten() {
		// Fills the tab of each resolved object with its parameter composite.
		for (final SystemObject so : _objekte) {
			verarbeiteDaten(so);
		}
		// "Alle setzen" deaktivieren, wenn hoechstens 1 Tab da ist
		if (_tabFolder.getItemCount() <= 1) {
			buttonAlle.setEnabled(false);
		}
	}

	private void verarbeiteDaten(final SystemObject so) {

		final CTabItem[] items = _tabFolder.getItems();

		CTabItem item = null;
		// Linear search for the tab whose stored pid equals the object's pid; Objects.equals also
		// copes with a missing entry.
		for (final CTabItem ti : items) {
			final String pid = (String) ti.getData(ti.getText());
			if (Objects.equals(pid, so.getPid())) {
				item = ti;
				break;
			}

		}
		if (item != null) {
			final RegelNotwendigeSchaltung aktuell = VerwaltungParaNotwendigeSchaltung.getInstance().getParameter(so.getPid());
			final Composite c = (Composite) item.getControl();

			final Control[] children = c.getChildren();

			// A composite is created only for an empty tab, so a repeated call does not add a
			// second one; it starts with the rule currently held by the manager.
			if (children.length == 0) {
				final CompositeParameterNotwendigeSchaltung compPar = new CompositeParameterNotwendigeSchaltung(c,
																												SWT.NONE,
																												aktuell,
																												so.getPid());
				// Lays out the new composite and its parent so the added controls become visible.
				compPar.layout(true);
				c.layout(true);
			}
		}
	}

}
