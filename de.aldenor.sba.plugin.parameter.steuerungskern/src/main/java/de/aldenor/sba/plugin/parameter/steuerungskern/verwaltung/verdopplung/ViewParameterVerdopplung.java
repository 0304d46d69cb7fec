package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verdopplung;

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
import java.util.Objects;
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
 * View zur Parametrierung der Verdopplung.
 */
public class ViewParameterVerdopplung extends ViewPart {
	/** Eindeutige ID der View. */
	public static final String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterVerdopplung";

	private Debug _debug = Debug.getLogger();
	private CTabFolder _tabFolder = null;
	private Composite _composite = null;
	private Composite _compositeBottom;
	private Button buttonAlle;
	private Button buttonOk;
	private Button buttonUebernehemen;
	private Button buttonAbbrechen;
	private Button buttonHilfe;
	private IMemento _memento = null;
	private String _secondViewId;
	private ClientDavInterface _connection;
	private List<SystemObject> _objekte = new ArrayList<SystemObject>();

	private PropertyChangeListener m_listener;

	/**
	 * Erzeugt das Gesamt GUI
	 * 
	 * @param parent
	 *            Parentclass
	 */
	@Override
	public void createPartControl(Composite parent) {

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

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(_composite, "de.aldenor.sba.plugin.parameter.steuerungskern.parameter");

		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		createCompositeTab();
		createCompositeButtons();

		// restoreState must run before the PID split below, since a saved memento replaces the
		// secondary ID taken in init.
		restoreState();
		_objekte.clear();
		// Several PIDs arrive as one secondary ID separated by ";", e.g. "a;b" gives two tabs. A
		// null ID (no secondary ID and no memento) gives no tab.
		if (_secondViewId != null && _secondViewId.contains(";")) {
			// mehrere Objekte zur Parametrierung zugewiesen
			String pids[] = _secondViewId.split(";");
			for (String pid : pids) {
				// Without a connection the list stays empty and no tabs are made.
				if (_connection != null) {
					SystemObject so = _connection.getDataModel().getObject(pid);
					// getObject may yield null for an unknown PID; such PIDs are skipped.
					if (so != null) {
						_objekte.add(so);
					}
				}
			}
		} else {
			// Ein Objekt zur Parametrierung zugewiesen
			if (_connection != null && _secondViewId != null) {
				SystemObject so = _connection.getDataModel().getObject(
						_secondViewId);
				if (so != null) {
					_objekte.add(so);
				}
			}
		}
		this.erzeugeTabItems(_objekte);
		this.verarbeiteDaten();
	}

	/**
	 * Fokus auf View.
	 */
	@Override
	public void setFocus() {
		if (_composite != null) {
			_composite.setFocus();
		}
	}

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

			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				// Tabs whose content has no child yet are skipped, so switching to them refreshes
				// nothing.
				Composite selectedContent = (Composite) itemSel.getControl();
				if ((selectedContent.getChildren() != null)
						&& (selectedContent.getChildren().length > 0)) {
					CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) selectedContent
							.getChildren()[0];
					compParSel.aktualisiereAlleFolder();
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});

	}

	/**
	 * Erzeugt Tabellen mit den entsprechenden Daten
	 * 
	 * @param list
	 *            Liste mit Objekten
	 */
	public void erzeugeTabItems(List<SystemObject> list) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		for (SystemObject so : list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The PID is stored under the object's name as key, not a fixed key; every lookup must
			// use the tab text as key, so two objects with the same name share one tab text but
			// keep separate item data.
			tabItem.setData(so.getName(), so.getPid());
			Composite content = new Composite(_tabFolder, SWT.NONE);
			content.setLayout(new GridLayout());
			content.setLayoutData(gridData);
			tabItem.setControl(content);
		}
		// Selecting index 0 with no items leaves the folder without a selection.
		_tabFolder.setSelection(0);
	}

	private void createCompositeButtons() {
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		GridData gridDataBottom = new GridData();
		gridDataBottom.horizontalAlignment = GridData.END;
		gridDataBottom.grabExcessHorizontalSpace = true;
		gridDataBottom.verticalAlignment = GridData.CENTER;
		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridDataBottom);
		_compositeBottom.setLayout(rowLayout);
		buttonAlle = new Button(_compositeBottom, SWT.NONE);
		buttonAlle.setText("Alle setzen");
		buttonAlle
				.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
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

	/**
	 * Zeigt die Hilfe zur Parametrierung an.
	 */
	protected void aktionHilfe() {
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Übernimmt die Einstellungen des aktiven Tabs in alle anderen Tabs.
	 */
	protected void aktionAlle() {
		CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;
		if (itemSel == null) {
			// With no selection the first tab is taken as source; itemSel stays null, so every
			// tab, the first one included, is set from it.
			compSel = (Composite) _tabFolder.getItems()[0].getControl();
		} else {
			compSel = (Composite) itemSel.getControl();
		}
		// schalten der Parameter aller anderen Folder
		if (compSel.getChildren() != null) {
			CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) compSel
					.getChildren()[0];
			HashMap<String, TableViewer> modelle = compParSel.getTableViewer();
			for (CTabItem item : _tabFolder.getItems()) {
				// The active tab is the source of the viewers and is left out so it is not set
				// from itself.
				if (!item.equals(itemSel)) { // alle auser dem aktiven werden
												// gesetzt
					Composite content = (Composite) item.getControl();
					CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) content
							.getChildren()[0];
					compPar.setTableViewer(modelle);
				}
			}
		} else {
			// getChildren() on an SWT composite returns an array, not null, so an empty tab throws
			// in the cast above instead of reaching this branch.
			System.out.println("Kein selektierter Tab!!!");
		}

	}

	/**
	 * Speichert die Parameter und schließt bei Erfolg die View.
	 */
	protected void aktionSchalten() {
		if (speichernDerParameterInDaV()) {
			schliessen();
		} else {
			// A failed save keeps the view open so the user can correct and retry; the message box
			// gets its own new shell.
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
					SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Speichert die Parameter, ohne die View zu schließen.
	 */
	protected void aktionUebernehmen() {
		if (!this.speichernDerParameterInDaV()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()),
					SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {

		_memento = memento;
		// The secondary ID holds the PID list; restoreState overwrites it when a memento exists.
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Stellt den Memento wieder her.
	 * 
	 */
	private void restoreState() {
		/*
		 * This code restores the state of the view, once it is refreshed.
		 */
		if (_memento == null) {
			return;
		}

		String pid = _memento.getString("pidMemento");
		if (pid != null) {
			_secondViewId = pid;
		}
	}

	/**
	 * Speichert den Memento ab.
	 * 
	 * @param memento
	 *            der neue Memento
	 */
	@Override
	public void saveState(IMemento memento) {
		/*
		 * This is where you save any information you need from the view so
		 * that, once restoreState has been called, you can re-create it in the
		 * same state when the user selected this view.
		 */
		memento.putString("pidMemento", _secondViewId);

		super.saveState(memento);
	}

	/**
	 * Aktualisiert die Parameter in DaV
	 * 
	 * @return true, wenn die Eingabe im Urlasserdialog bestätigt wurde
	 */
	private Boolean speichernDerParameterInDaV() {
		Boolean schliessenOk = false;
		for (CTabItem item : _tabFolder.getItems()) {
			Composite content = (Composite) item.getControl();
			CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) content
					.getChildren()[0];
			// The PID is read back under the tab text as key, matching how erzeugeTabItems stored
			// it; renaming a tab's text after creation would make this lookup return null.
			String pid = (String) item.getData(item.getText());
			RegelnProAnzeigeTyp regeln = compPar.getParameter();
			// Datenaufbereitung aber nicht senden
			VerwaltungParaVerdopplung.getInstance().setParameter(pid, regeln);
		}
		// getData() returns null when nothing was prepared; then no dialog opens and the method
		// returns false, so both Ok and Übernehmen show the error box.
		Data data = VerwaltungParaVerdopplung.getInstance().getData();
		if (data != null) {
			SystemObject sysObj = _connection.getDataModel().getObject(
					Konfig.getInstance().getPidSBA());
			// The attribute group and aspect are looked up by PID on every save; if either is
			// missing in the data model, the DataDescription is built from null.
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup(
					"atg.sswSbaVerdopplung");
			Aspect asp = _connection.getDataModel().getAspect(
					"asp.parameterVorgabe");
			DataDescription dd = new DataDescription(atg, asp);
			ResultData result = new ResultData(sysObj, dd,
					new Date().getTime(), data);
			List<ResultData> list = new ArrayList<ResultData>();
			list.add(result);

			UrlasserDialog urlasserDialog = new UrlasserDialog(Display
					.getCurrent().getActiveShell());

			// Only a confirmed dialog counts as success; cancelling returns false and triggers the
			// error box.
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}
		return schliessenOk;
	}

	/**
	 * Dispose of all resources used by the view
	 */
	@Override
	public void dispose() {
		super.dispose();
		// m_listener is never assigned here, so this removes a null listener.
		VerwaltungParaVerdopplung.getInstance().removePropertyChangeListener(
				m_listener);
	}

	/**
	 * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
	 */
	private void schliessen() {
		IWorkbenchPage page = getSite().getPage();
		if (page != null) {
			page.hideView(this);
		}
	}

	/**
	 * Prueft ob sich die angezeigten Daten geaendert haben und ggf. lauft eine
	 * Aktuellisierung.
	 * 
	 */
	private void verarbeiteDaten() {
		// Each object gets its composite before the type comparison below, so the tabs have
		// children by the time aktionAlle may run.
		for (SystemObject so : _objekte) {
			verarbeiteDaten(so);
		}
		// Prüfen, ob alle Objekte die gleichen Anzeigetypen haben
		if (_tabFolder.getItemCount() > 1) {
			Vector<SystemObject> vgl = null;
			boolean identisch = true;
			for (SystemObject so : _objekte) {
				// Two objects count as equal here when the type lists have the same size and every
				// type of one appears in the other; with duplicates in a list this can differ from
				// true set equality.
				Vector<SystemObject> typen = Tools.bestimmeAnzeigeTypen(so
						.getPid());
				if (vgl == null) {
					vgl = typen;
				} else {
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
			buttonAlle.setEnabled(false);
		}
	}

	/**
	 * Prueft ob sich die angezeigten Daten geaendert haben und ggf. lauft eine
	 * Aktuellisierung.
	 * 
	 * @param so
	 *            Das Systemobjekt
	 */
	private void verarbeiteDaten(SystemObject so) {
		CTabItem item = null;
		for (CTabItem ti : _tabFolder.getItems()) {
			String pid = (String) ti.getData(ti.getText());
			if (Objects.equals(pid, so.getPid())) {
				item = ti;
				break;
			}
		}

		// Objects without a matching tab are ignored.
		if (item != null) {
			// Aktuelle Parameter einlesen und setzen
			RegelnProAnzeigeTyp aktuell = VerwaltungParaVerdopplung
					.getInstance().getParameter(so.getPid());
			Composite content = (Composite) item.getControl();
			Control[] children = content.getChildren();
			// The content is built only while the tab is still empty, so later calls never
			// overwrite what the user has entered.
			if (children.length == 0) { // daten nur beim ersten Anzeigen
				// setzen, aber keine Aktualisieren
				// da dann die Benutzerdaten verloren gehen
				CompositeAnzeigeTypen compPar = new CompositeAnzeigeTypen(
						content, SWT.NONE, aktuell, so.getPid());
				compPar.layout(true);
				content.layout(true);
			}
		}
	}

}
