/*
 * Shows one tab per data-model object whose PID comes from the view's secondary ID, or from the
 * saved memento if one exists, and lets the user edit and send their move parameters. init keeps
 * the memento and the secondary ID; createPartControl builds the tab folder and button bar,
 * resolves the PIDs and fills each tab from the parameters held by VerwaltungParaVerschieben. 'Ok'
 * and 'Übernehmen' first write every tab's rules back into that shared store, then send its
 * combined Data as a single ResultData through UrlasserDialog. 'Ok' also closes the view when that
 * succeeds.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verschieben;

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
import java.util.HashMap;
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
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * View zur Parametrierung des Verschiebens, pro ausgewaehltem Objekt ein Tab.
 */
public class ViewParameterVerschieben extends ViewPart {

	/** ID der View */
	public static final String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterVerschieben";

	/**
	 * Logger der View
	 */
	private Debug _debug = Debug.getLogger();

	/** Composite zur Aufnahme der Tabs */
	private CTabFolder _tabFolder = null;

	/** Composite zur Aufnahme des gesamten Inhalts */
	private Composite _composite = null;

	private Composite _compositeBottom;

	private Button buttonAlle;

	private Button buttonOk;

	private Button buttonUebernehemen;

	private Button buttonAbbrechen;

	private Button buttonHilfe;

	/**
	 * Set in init and read only by restoreState, which runs during createPartControl; it is null
	 * when the workbench has no saved state for this view.
	 */
	private IMemento _memento = null;

	/**
	 * One PID, or several separated by ";", for example "pid.a;pid.b"; saveState writes it back so
	 * the same objects reopen after a restart.
	 */
	private String _secondViewId;

	private ClientDavInterface _connection;

	/**
	 * Objects resolved from _secondViewId in tab order; verarbeiteDaten uses it to fill the tabs
	 * and to compare their display types.
	 */
	private List<SystemObject> _objekte = new ArrayList<SystemObject>();

	private PropertyChangeListener m_listener;

	@Override
	public void createPartControl(final Composite parent) {

		final GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;
		final GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 1;

		// Composite fuer Gesamtview erzeugen
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout1);
		_composite.setLayoutData(gridData1);

		final IWorkbench workbench = PlatformUI.getWorkbench();
		workbench.getHelpSystem().setHelp(_composite,
				"de.aldenor.sba.plugin.parameter.steuerungskern.parameter");

		// Fetched before any tab is built because every PID lookup below needs the data model;
		// when it is null no object is resolved and no tab is created.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		// Tabs erzeugen
		createCompositeTab();

		// Buttons erzeugen
		createCompositeButtons();

		// Memento restaurieren
		restoreState();

		// The list is rebuilt from the secondary view ID each time the controls are created. A PID
		// that the data model cannot resolve is skipped.
		_objekte.clear();

		// Die sekundaere View-ID enthaelt eine oder mehrere durch ";" getrennte PIDs
		if (_secondViewId != null && _secondViewId.contains(";")) {
			// String.split drops trailing empty strings, so "pid.a;pid.b;" yields two lookups; an
			// empty entry in the middle is still passed to getObject.
			String[] id = _secondViewId.split(";");
			for (String obj : id) {
				if (_connection != null) {
					SystemObject so = _connection.getDataModel().getObject(obj);
					if (so != null) {
						_objekte.add(so);
					}
				}
			}
		} else if (_connection != null && _secondViewId != null) {
			// A value without ";" is taken as a single PID.
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			if (so != null) {
				_objekte.add(so);
			}
		}

		// Tabs are created only after _objekte is complete, so tab order matches PID order;
		// verarbeiteDaten then finds each object's tab and fills it.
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
	 * Tabs erzeugen
	 */
	private void createCompositeTab() {

		final GridData gridDataTab = new GridData();
		gridDataTab.horizontalAlignment = GridData.FILL;
		gridDataTab.grabExcessHorizontalSpace = true;
		gridDataTab.grabExcessVerticalSpace = true;
		gridDataTab.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTab);

		_tabFolder.addSelectionListener(new SelectionListener() {

			public void widgetSelected(final SelectionEvent e) {
				final CTabFolder folder = (CTabFolder) e.getSource();
				final CTabItem itemSel = folder.getSelection();
				// Each tab's control is the Composite created in erzeugeTabItems, and
				// verarbeiteDaten places a CompositeAnzeigeTypen as its first child; a tab whose
				// content has no child yet is skipped.
				final Composite cSel = (Composite) itemSel.getControl();
				if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
					final CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) cSel.getChildren()[0];
					compParSel.aktualisiereAlleFolder();
				}

			}

			public void widgetDefaultSelected(final SelectionEvent e) {
			}

		});

	}

	/**
	 * Creates only empty tab bodies; the CompositeAnzeigeTypen inside each one is added later by
	 * verarbeiteDaten(SystemObject).
	 */
	public void erzeugeTabItems(List<SystemObject> list) {

		final GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;

		// Pro Objekt wird ein Tab in einem CTabFolder Composite erzeugt
		for (SystemObject so : list) {
			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The PID is stored under the object's name, which is also the tab text, so later code
			// reads it back with getData(getText()); changing the tab text after this would break
			// that lookup.
			tabItem.setData(so.getName(), so.getPid());
			final Composite tabContent = new Composite(_tabFolder, SWT.NONE);
			tabContent.setLayout(new GridLayout());
			// All tab bodies share the same GridData instance.
			tabContent.setLayoutData(gridData1);
			tabItem.setControl(tabContent);

		}
		_tabFolder.setSelection(0);
	}

	/**
	 * Buttons erzeugen
	 */
	private void createCompositeButtons() {
		final RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		final GridData gridDataBottom = new GridData();
		gridDataBottom.horizontalAlignment = GridData.END;
		gridDataBottom.grabExcessHorizontalSpace = true;
		gridDataBottom.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridDataBottom);
		_compositeBottom.setLayout(rowLayout);

		buttonAlle = new Button(_compositeBottom, SWT.NONE);
		buttonAlle.setText("Alle setzen");
		buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		// Each button reacts to mouseDown, not to a selection event, so the action starts when the
		// mouse button is pressed.
		buttonAlle.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();

			}

		});
		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();

			}

		});

		buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();

			}

		});

		buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				schliessen();

			}

		});

		buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();

			}

		});
	}

	protected void aktionHilfe() {
		// Same context ID that createPartControl attaches to the view's composite.
		final String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	protected void aktionAlle() {

		// Settings are copied from the selected tab; if no tab is selected, the first tab is used
		// as the source.
		final CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;
		if (itemSel == null) {
			compSel = (Composite) _tabFolder.getItems()[0].getControl();
		} else {
			compSel = (Composite) itemSel.getControl();
		}

		if (compSel.getChildren() != null) {
			final CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) compSel.getChildren()[0];
			// The source tab's table viewers, keyed by String, are passed unchanged to every other
			// tab's setTableViewer; the button is only enabled when all objects share the same
			// display types.
			HashMap<String, TableViewer> modelle = compParSel.getTableViewer();

			// Einstellungen des ausgewaehlten Tabs auf alle anderen Tabs uebertragen
			final CTabItem[] items = _tabFolder.getItems();
			for (CTabItem item : items) {
				// Skips the source tab so it does not copy its settings onto itself.
				if (!item.equals(itemSel)) {
					Composite c = (Composite) item.getControl();
					final CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];
					compPar.setTableViewer(modelle);
				}
			}

		} else {

			System.out.println("Kein selektierter Tab!!!");
		}
	}

	/**
	 * Ok-aktion
	 */
	protected void aktionSchalten() {
		// Closes only when the parameters were sent and confirmed; otherwise it shows the same
		// message as 'Übernehmen' and the view stays open.
		final Boolean gespeichert = speichernDerParameterInDaV();
		if (gespeichert) {
			schliessen();
		} else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();

		}
	}

	/**
	 * Übernehmen-Button
	 * */
	protected void aktionUebernehmen() {
		// Sends like 'Ok' but always leaves the view open.
		final Boolean gespeichert = speichernDerParameterInDaV();
		if (!gespeichert) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();

		}
	}

	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {

		_memento = memento;
		// The secondary ID is read here because the site is only available during init;
		// restoreState may later replace it with the value from the memento.
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);

	}

	private void restoreState() {
		if (_memento == null) {
			return;
		}
		// Reads the key that saveState writes; when the key is missing, the value from init stays
		// in place.
		String pid = _memento.getString("pidMemento");
		if (pid != null) {
			_secondViewId = pid;
		}
	}

	@Override
	public void saveState(final IMemento memento) {
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Every tab's rules are first written into VerwaltungParaVerschieben under its PID, and only
	 * then is the combined Data read, so a send always covers all tabs. The result is false when
	 * getData returns null or when the dialog is not confirmed.
	 */
	private Boolean speichernDerParameterInDaV() {

		Boolean schliessenOk = false;

		final CTabItem[] items = _tabFolder.getItems();
		for (CTabItem item : items) {
			Composite c = (Composite) item.getControl();

			final CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];

			final String pid = (String) item.getData(item.getText());
			final RegelnProAnzeigeTyp regeln = compPar.getParameter();
			VerwaltungParaVerschieben.getInstance().setParameter(pid, regeln);
		}
		Data data = VerwaltungParaVerschieben.getInstance().getData();
		if (data != null) {

			// Every parameter set goes to one object, the one whose PID comes from Konfig, as
			// attribute group atg.sswSbaVerschieben with aspect asp.parameterVorgabe.
			final SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			final AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaVerschieben");
			final Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");
			final DataDescription dd = new DataDescription(atg, asp);
			// Time stamp is the current system time in milliseconds.
			final ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);

			final List<ResultData> list = new ArrayList<ResultData>();
			list.add(result);

			final UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			// True only if the dialog reports valid input; this value decides whether 'Ok' closes
			// the view.
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();

		}
		return schliessenOk;
	}

	/**
	 * Die Dispose-Methode.
	 */
	@Override
	public void dispose() {
		super.dispose();
		
		// Removes this view's listener from the shared VerwaltungParaVerschieben store.
		VerwaltungParaVerschieben.getInstance().removePropertyChangeListener(m_listener);
	}

	/**
	 * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
	 */
	private void schliessen() {
		IWorkbenchPage page = getSite().getPage();
		// The site may have no page; in that case nothing is hidden.
		if (page != null) {
			page.hideView(this);
		}
	}

	private void verarbeiteDaten() {

		// zunaechst jedes Objekt einzeln verarbeiten
		for (final SystemObject so : _objekte) {
			verarbeiteDaten(so);
		}

		// Dann sehen, ob die anderen ausgewaehlten Knoten den gleichen Typ haben:

		if (_tabFolder.getItemCount() > 1) {
			Vector<SystemObject> vgl = null;
			boolean identisch = true;
			for (final SystemObject so : _objekte) {
				// The display types of each object are compared with those of the first object;
				// for example {T1,T2} against {T2,T1} counts as identical, while {T1} against
				// {T1,T2} fails the size check.
				final Vector<SystemObject> typen = Tools.bestimmeAnzeigeTypen(so.getPid());
				if (vgl == null) {
					vgl = typen;
				} else {
					// Equal size plus every type of this object being present in the first list
					// means both lists hold the same types, provided neither contains duplicates.
					if (typen.size() != vgl.size()) {
						identisch = false;
					}
					for (final SystemObject typ : typen) {
						if (!vgl.contains(typ)) {
							identisch = false;
						}
					}
				}
			}
			buttonAlle.setEnabled(identisch);
		} else {
			buttonAlle.setEnabled(false);
		}

	}

	private void verarbeiteDaten(final SystemObject so) {

		// Tab zum Objekt suchen
		final CTabItem[] items = _tabFolder.getItems();
		CTabItem item = null;
		for (CTabItem ti : items) {
			// The PID is read back through the key set in erzeugeTabItems, that is, the tab's own
			// text.
			final String pid = (String) ti.getData(ti.getText());
			if (pid == so.getPid()) {
				item = ti;
				break;
			}
		}

		if (item != null) {

			// Current parameters for this PID come from the shared store, so a newly built tab
			// starts with the values last written there.
			final RegelnProAnzeigeTyp aktuell = VerwaltungParaVerschieben.getInstance().getParameter(so.getPid());

			Composite c = (Composite) item.getControl();

			final Control[] children = c.getChildren();
			// The content is created only once per tab; a tab that already has a child is left as
			// it is.
			if (children.length == 0) {
				final CompositeAnzeigeTypen compPar = new CompositeAnzeigeTypen(c, SWT.NONE, aktuell, so.getPid());

				compPar.layout(true);
				// The parent is laid out again so the newly added child gets its size inside the
				// tab.
				c.layout(true);

			}

		}

	}

}
