/*
 * Shows one tab for each data-model system object whose pids come in the view's secondary id. Each
 * tab holds an EinzelmassnahmenViewParameterComposite that provides a tree and a graphical viewer.
 * createPartControl builds the tab folder and the button bar, restores the saved id, resolves the
 * objects over the connection from DaVKommunikation and creates the tabs. Only when at least one
 * tab exists does it register the zoom actions and the context menu. The first tab's content is
 * built at once, and the other tabs' content is built on first selection. The buttons copy the
 * selected tab's Aktiv and Inaktiv tree entries into a Data of atg.sswSbaEinzelMassnahme, wrap it
 * in ResultData with aspect asp.parameterVorgabe and pass the list to UrlasserDialog. Most helpers
 * read child 0 of the selected tab's content, so they need a selected tab whose content has been
 * built.
 */
package de.aldenor.buv.plugin.ursacheneinheit.einzelmassnahmen;

import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.VerhaltenDoTyp;
import de.aldenor.buv.plugin.anlagendarstellung.editor.GraphicalEditorToView;
import de.aldenor.buv.plugin.anlagendarstellung.util.DataHelper;
import de.aldenor.buv.plugin.darstellung.editparts.AnsichtEditPart;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.dobj.editparts.DoModelEditPart;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.DaVKommunikation;
import de.aldenor.buv.rw.basislib.legende.ILegende;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.editparts.ZoomManager;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.IActionDelegate2;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * getAdapter and getGraphicalViewer are overridden so that viewer, command stack and edit domain
 * lookups follow whichever tab is selected, not one fixed viewer.
 */
public class EinzelmassnahmenViewParameter extends GraphicalEditorToView {

	/** ID */
	public static String ID = "de.aldenor.buv.plugin.ursacheneinheit.einzelmassnahmenViewParameter";

	/** Konstanten */
	private static final String _attributgruppe = "atg.sswSbaEinzelMassnahme";
	private static final String _aspektEmpfangen = "asp.parameterSoll";
	/**
	 * Aspect used for every ResultData passed to UrlasserDialog, both for the selected tab and for
	 * all tabs.
	 */
	private static final String _aspektVersenden = "asp.parameterVorgabe";

	/**
	 * Root composite with a GridLayout that stacks the tab folder above the button area in
	 * creation order.
	 */
	private Composite _composite; // Oberste Ebene
	/**
	 * Holder for the button bar; it fills the width but does not grow in height.
	 */
	private Composite _composite3;
	private Composite _compositeButton3;
	private Button _buttonAlleUbernehmen;
	private Button _buttonUbernehmen;
	private Button _buttonOk;
	private Button _buttonAbbrechen;
	private Button _buttonHilfe;

	/**
	 * Fetched once in createPartControl. While it is null, no tabs are created and both submit
	 * methods return false, so a message box appears.
	 */
	private ClientDavInterface _connection;
	private CTabFolder _tabFolder;
	/**
	 * Either a single pid or several pids joined by ';'. It is saved under the key pidMemento and
	 * read back by restoreState.
	 */
	private String _secondViewId;
	/** Speichert den vorhandenen Zustand */
	private IMemento _memento;
	/**
	 * Its entries are rebuilt just before the menu is shown, not once.
	 */
	private MenuManager _kontextMenuMgr;

	/**
	 * Initialisiert die View und holt sich den Memento
	 */
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// Kept because restoreState runs later, from createPartControl, and reads the saved id
		// from it.
		_memento = memento;
		// First value of the id; restoreState replaces it whenever a memento exists.
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Stellt den gespeicherten Zustand wieder her
	 */
	private void restoreState() {
		// A view opened without a saved state keeps the id from the site.
		if (_memento == null) {
			return;
		}
		// Overwrites the site's id with the saved one. If the key is missing, getString yields
		// null, and createPartControl then creates no tabs.
		_secondViewId = _memento.getString("pidMemento");
	}

	/**
	 * Speichert den Zustand der View in einem Memento
	 */
	@Override
	public void saveState(IMemento memento) {
		// Uses the same key that restoreState reads, so a restored view shows the same objects
		// again.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Erzeugt ein {@link Composite 0} und ruft anschließend die Erzeugung einer
	 * Treeview auf
	 * 
	 * @param parent
	 *            das Eltern-Element
	 */
	public void createPartControl(Composite parent) {
		// Hauptcomposite
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(new GridLayout());
		_composite.setLayoutData(new GridData());

		// Hilfeseite
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite,
				"de.aldenor.buv.plugin.ursacheneinheit.parameterEinzelmassnahmen");

		// Created before the button composite, so the GridLayout places the tabs above the
		// buttons.
		createCompositeTab();

		createCompositeButton();

		// Must run before _secondViewId is read below, so that a saved id takes priority over the
		// site's id.
		restoreState();

		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		if (_connection != null) {
			if (_secondViewId != null) {
				List<SystemObject> list = holeSystemObjekteAusSecondId();
				// An empty list, for example when no pid resolves to an object, leaves the folder
				// without tabs.
				if (list.size() > 0) {
					erzeugeTabItems(list);

					// "Alle setzen" starts disabled and is enabled only when there are two or more
					// tabs.
					if (list.size() > 1) {
						_buttonAlleUbernehmen.setEnabled(true);
					}
				}
			}
		}

		// Both calls read the graphical viewer of the selected tab, so they must run after the
		// tabs exist. With no connection or no object there is no tab, and they are left out.
		if (_tabFolder.getItemCount() > 0) {
			registriereActions();
			erzeugeKontextMenue();
		}
	}

	/**
	 * Holt die passenden System Objekte aus der secondaryId des Views.
	 * 
	 * @return Liste mit Systemobjekten
	 */
	private List<SystemObject> holeSystemObjekteAusSecondId() {

		// Collects only pids that resolve, so the list can be shorter than the number of ids.
		List<SystemObject> list = new ArrayList<SystemObject>();

		// Example: "a;b" splits into "a" and "b", and each is looked up with getObject. A pid the
		// data model does not know is skipped.
		if (_secondViewId.contains(";")) {

			// String.split drops trailing empty parts, so "a;" yields just "a".
			String[] ids = _secondViewId.split(";");
			for (String s : ids) {
				SystemObject so = _connection.getDataModel().getObject(s);

				if (so != null) {
					list.add(so);
				}
			}

			return list;
		} else {
			// With no separator, the whole id is treated as one pid.
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			if (so != null) {
				list.add(so);
			}

			return list;
		}
	}

	/**
	 * Erzeugt {@link CTabFolder}
	 */
	private void createCompositeTab() {
		// This GridData makes the folder fill and grow in both directions inside the root
		// composite.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData);
		// Builds a tab's content the first time the tab is selected and refreshes its tree on
		// every selection.
		_tabFolder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				// The object is stored with the tab text as the data key, as erzeugeTabItems sets
				// it, so the text must not change after creation.
				SystemObject so = (SystemObject) itemSel.getData(itemSel.getText());

				Composite cSel = (Composite) itemSel.getControl();
				Control[] children = cSel.getChildren();
				EinzelmassnahmenViewParameterComposite tabComp = null;
				// An empty content composite means the tab has never been shown, so its
				// EinzelmassnahmenViewParameterComposite is created now.
				if (children.length == 0) {
					GridData gridData = new GridData();
					gridData.horizontalAlignment = GridData.FILL;
					gridData.grabExcessHorizontalSpace = true;
					gridData.grabExcessVerticalSpace = true;
					gridData.verticalAlignment = GridData.FILL;

					tabComp = new EinzelmassnahmenViewParameterComposite(cSel, SWT.NONE, so);
					tabComp.setLayout(new GridLayout());
					tabComp.setLayoutData(gridData);
				} else {
					// A tab shown before already has the composite as its first child, and that
					// composite is reused.
					tabComp = (EinzelmassnahmenViewParameterComposite) cSel.getChildren()[0];
				}

				// Lays out the tab content so that a newly added composite gets a size before the
				// tree is refreshed.
				cSel.layout();
				if (tabComp != null) {
					tabComp.layout();
					// Runs for new and reused content alike, so each selection reloads the tree
					// for the tab's object.
					tabComp.aktualisiereBaum(so);
				}
			}
		});
	}

	/**
	 * Erzeugt die Tabs mit Name und Inhalt für den TabFolder
	 * 
	 * @param list
	 *            mit Systemobjekten
	 */
	public void erzeugeTabItems(List<SystemObject> list) {
		// Aufbau eines Tabs
		GridData tabGridData = new GridData();
		tabGridData.horizontalAlignment = GridData.FILL;
		tabGridData.grabExcessHorizontalSpace = true;
		tabGridData.grabExcessVerticalSpace = true;
		tabGridData.verticalAlignment = GridData.FILL;

		for (SystemObject so : list) {
			// Tabs follow the order of the list, so tab 0 belongs to the first resolved pid.
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NULL);
			String tabName = Tools.getName(so);
			tabItem.setText(tabName);
			// Every reader fetches the object with getData(getText()). Renaming a tab later would
			// make that lookup return null.
			tabItem.setData(tabName, so);

			// Parented to the folder, not to the item, because CTabItem.setControl requires a
			// child of the folder.
			Composite tabContent = new Composite(_tabFolder, SWT.NULL);
			tabContent.setLayout(new GridLayout());
			tabContent.setLayoutData(tabGridData);
			tabItem.setControl(tabContent);
		}

		// A programmatic selection sends no selection event, so the listener does not run and the
		// first tab's content is built below instead.
		_tabFolder.setSelection(0);

		// Tree wird nur für den Ersten Tab direkt erzeugt
		CTabItem itemSel = _tabFolder.getSelection();
		Composite cSel = (Composite) itemSel.getControl();
		Control[] children = cSel.getChildren();

		// Guards against a content composite that already exists, for example when tabs are added
		// again and tab 0 is already built.
		if (children.length == 0) {
			String soName = itemSel.getText();
			SystemObject so = (SystemObject) itemSel.getData(soName);
			// Built without calling aktualisiereBaum; the selection listener calls it for every
			// later selection.
			EinzelmassnahmenViewParameterComposite tabComp = new EinzelmassnahmenViewParameterComposite(cSel,
					SWT.NONE, so);
			tabComp.setLayout(new GridLayout());
			tabComp.setLayoutData(tabGridData);
		}
	}

	/**
	 * Erzeugt ein {@link Composite 3} und ruft anschließend die Erzeugung der Buttons
	 * Button auf
	 */
	private void createCompositeButton() {
		// Stretches the button area across the full width so the bar can align right.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;

		_composite3 = new Composite(_composite, SWT.NONE);
		_composite3.setLayout(new GridLayout());
		_composite3.setLayoutData(gridData);

		// Button Leiste
		createCompositeButton3();
	}

	/**
	 * Erzeugt die Buttons der Schaltbox
	 */
	private void createCompositeButton3() {
		// Row Layout ordnet die Buttons nebeneinander an.
		RowLayout rowLayout = new RowLayout();
		// wrap lets the buttons move to a new row when space is short, and pack set to false gives
		// all buttons the same size.
		rowLayout.justify = false;
		rowLayout.wrap = true;
		rowLayout.pack = false;

		// GridData steuert, wie die Buttons dargestellt werden
		GridData gridData = new GridData();
		// END alignment combined with grabbing the extra width pushes the button bar to the right
		// edge.
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;

		// Composite fuer die Buttons
		_compositeButton3 = new Composite(_composite3, SWT.NONE);
		_compositeButton3.setLayout(rowLayout);
		_compositeButton3.setLayoutData(gridData);

		// Button "Alle uebernehmen"
		_buttonAlleUbernehmen = new Button(_compositeButton3, SWT.NONE);
		_buttonAlleUbernehmen.setText("Alle setzen");
		// Disabled at first; createPartControl enables it only when there is more than one tab.
		_buttonAlleUbernehmen.setEnabled(false);
		// Reacts to a mouse press with any button. Activating the button from the keyboard sends
		// no mouse event.
		_buttonAlleUbernehmen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlleUebernehmen();
			}
		});

		// Button Ok
		_buttonOk = new Button(_compositeButton3, SWT.NONE);
		// Ok submits the selected tab and closes the view on success.
		_buttonOk.setText("Ok");
		_buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		// Button Uebernehmen
		_buttonUbernehmen = new Button(_compositeButton3, SWT.NONE); 
		// Übernehmen submits the selected tab but keeps the view open.
		_buttonUbernehmen.setText("Übernehmen");
		_buttonUbernehmen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		// Button Abbrechen
		_buttonAbbrechen = new Button(_compositeButton3, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");
		_buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAbbrechen();
			}
		});

		// Button Hilfe
		_buttonHilfe = new Button(_compositeButton3, SWT.NONE);
		_buttonHilfe.setText("Hilfe");
		_buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Funktion von Button Ok
	 */
	protected void aktionSchalten() {
		// A true result closes the view through aktionAbbrechen. A false result keeps the view
		// open and explains the failure.
		if (schaltenUndParametrieren()) {
			aktionAbbrechen();
		} else {
			// The message box is given a new Shell on the current display as its parent.
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: \nEventuell keinen AQ ausgewählt");
			mb.open();
		}
	}

	/**
	 * Funktion von Button Uebernehmen
	 */
	protected void aktionUebernehmen() {
		// Same failure path as Ok, but on success the view stays open for further changes.
		if (!schaltenUndParametrieren()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: \nEventuell keinen AQ ausgewählt");
			mb.open();
			return;
		}
	}

	/**
	 * Funktion von Button Alle Uebernehmen
	 */
	protected void aktionAlleUebernehmen() {
		// Fails as a whole: one false result from the combined dialog produces a single message.
		if (!schaltenUndParametrierenAlle()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: \nEventuell keinen AQ ausgewählt");
			mb.open();
			return;
		}
	}

	/**
	 * Bevor der Urlasser erzeugt wird kann man noch die Daten im Tree anpassen
	 */
	private boolean schaltenUndParametrieren() {
		if (_connection != null) {
			// The attribute group and the aspect are looked up by name on each call.
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup(_attributgruppe);
			Aspect asp = _connection.getDataModel().getAspect(_aspektVersenden);
			// A fresh Data for the attribute group, filled next from the selected tab's tree.
			Data data = _connection.createData(atg);
			// Must come before the ResultData is built, because that same Data object is handed
			// over.
			kopiereDatenAusDarstellung(data);

			// Takes the object from the selected tab, the same tab that kopiereDatenAusDarstellung
			// read from.
			CTabItem item = _tabFolder.getSelection();

			// Er nimmt ein resultData bei dem sich die Attributgruppe und das
			// Systemobjekt reinziehen lassen
			List<ResultData> list = new ArrayList<ResultData>();
			String tabName = item.getText();
			SystemObject so = (SystemObject) item.getData(tabName);
			// Wall-clock time in milliseconds, used as the data time of the ResultData.
			long time = new Date().getTime();
			ResultData rd = new ResultData(so, new DataDescription(atg, asp), time, data);
			list.add(rd);

			// The dialog is opened over the currently active shell.
			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());

			// The dialog's getEingabeOk is returned as it stands; true leads aktionSchalten to
			// close the view.
			Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();

			return schließenOk;
		} else {
			// Without a connection nothing is sent, and the caller shows its message box.
			return false;
		}
	}

	/**
	 * Bevor der Urlasser erzeugt wird kann man noch die Daten im Tree anpassen Gilt für alle Tabs
	 */
	private boolean schaltenUndParametrierenAlle() {
		if (_connection != null) {
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup(_attributgruppe);
			Aspect asp = _connection.getDataModel().getAspect(_aspektVersenden);
			// Filled once from the selected tab's tree, and this one Data instance goes into every
			// ResultData below. Example: with three tabs, three objects each receive the selected
			// tab's Aktiv and Inaktiv lists.
			Data data = _connection.createData(atg);
			kopiereDatenAusDarstellung(data);

			// Er nimmt ein resultData bei dem sich die Attributgruppe und das
			// Systemobjekt reinziehen lassen
			List<ResultData> list = new ArrayList<ResultData>();
			// Visits every tab in folder order, building one ResultData per tab object.
			for (CTabItem item : _tabFolder.getItems()) {
				SystemObject so = (SystemObject) item.getData(item.getText());

				Composite cSel = (Composite) item.getControl();
				Control[] children = cSel.getChildren();
				EinzelmassnahmenViewParameterComposite tabComp = null;
				// Builds any missing tab content in the same way as the selection listener, but
				// without aktualisiereBaum.
				if (children.length == 0) {
					GridData gridData = new GridData();
					gridData.horizontalAlignment = GridData.FILL;
					gridData.grabExcessHorizontalSpace = true;
					gridData.grabExcessVerticalSpace = true;
					gridData.verticalAlignment = GridData.FILL;

					tabComp = new EinzelmassnahmenViewParameterComposite(cSel, SWT.NONE, so);
					tabComp.setLayout(new GridLayout());
					tabComp.setLayoutData(gridData);
				} else {
					tabComp = (EinzelmassnahmenViewParameterComposite) cSel.getChildren()[0];
				}

				// Each ResultData takes its own timestamp, so the times can differ by a few
				// milliseconds.
				long time = new Date().getTime();
				ResultData rd = new ResultData(so, new DataDescription(atg, asp), time, data);
				list.add(rd);
			}

			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());

			Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();

			return schließenOk;
		} else {
			return false;
		}
	}

	/** Daten aus Treeview holen */
	private void kopiereDatenAusDarstellung(Data data) {
		// Reads only the selected tab. Its content must already exist as child 0, or the array
		// access fails.
		CTabItem item = _tabFolder.getSelection();
		Composite itemComp = (Composite) item.getControl();
		EinzelmassnahmenViewParameterComposite comp = (EinzelmassnahmenViewParameterComposite) itemComp.getChildren()[0];
		Tree tree = comp.getTree();

		// Aktiv
		Data.Array arrayAktiv = data.getItem("Aktiv").asArray();
		// The tree's first top-level item groups the active entries, and each child item carries a
		// Data.
		TreeItem itemAktiv = tree.getItem(0);
		TreeItem[] itemsAktiv = itemAktiv.getItems();
		// The array length is set to the number of child items, so a group with no children yields
		// an empty array.
		arrayAktiv.setLength(itemsAktiv.length);

		for (int i = 0; i < arrayAktiv.getLength(); i++) {
			Data ziel = arrayAktiv.getItem(i);

			TreeItem ti = itemsAktiv[i];
			Data quelle = (Data) ti.getData();
			// Copies by index, so tree order becomes array order. Example: two children fill
			// elements 0 and 1 from child 0 and child 1.
			DataHelper.kopiereRekursiv(quelle, ziel);
		}

		// Inaktiv
		Data.Array arrayInaktiv = data.getItem("Inaktiv").asArray();
		// The second top-level item is the Inaktiv group, so the tree needs at least two top-level
		// items.
		TreeItem itemInaktiv = tree.getItem(1);
		TreeItem[] itemsInaktiv = itemInaktiv.getItems();
		arrayInaktiv.setLength(itemsInaktiv.length);
		for (int i = 0; i < arrayInaktiv.getLength(); i++) {
			Data ziel = arrayInaktiv.getItem(i);

			TreeItem ti = itemsInaktiv[i];
			Data quelle = (Data) ti.getData();
			DataHelper.kopiereRekursiv(quelle, ziel);
		}
	}

	/**
	 * Beendet die View;
	 */
	protected void aktionAbbrechen() {
		// Hides this view on its page; Ok also uses this after a successful submit.
		getViewSite().getPage().hideView(this);
	}

	/**
	 * Öffnet die Hilfeseite
	 */
	protected void aktionHilfe() {
		// Opens help for this fixed context id, separate from the id attached to the root
		// composite.
		String contextId = "de.aldenor.buv.plugin.anlagendarstellung.parameterEinzelmassnahmen";
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Räumt auf
	 */
	public void dispose() {
		// Disposes the content of each tab that was ever shown before the superclass cleans up.
		for (CTabItem cTabItem : _tabFolder.getItems()) {
			if (cTabItem != null && !cTabItem.isDisposed()) {
				Composite cSel = (Composite) cTabItem.getControl();
				// Tabs, die nie angezeigt wurden, haben noch keinen Inhalt
				EinzelmassnahmenViewParameterComposite tabComp = cSel.getChildren().length > 0
						? (EinzelmassnahmenViewParameterComposite) cSel.getChildren()[0]
						: null;
				// Skips content that SWT has already disposed with its parent.
				if (tabComp != null && !tabComp.isDisposed()) {
					tabComp.dispose();
				}
			}
		}

		// The superclass releases its own resources.
		super.dispose();
	}

	/**
	 * Setzt den Fokus zurück auf das Composite
	 */
	public void setFocus() {
		// Null until createPartControl has run, so setting focus before then does nothing.
		if (_composite != null) {
			_composite.setFocus();
		}
	}

	/**
	 * Liest die GraphicViewer zu Tab aus
	 * 
	 * @return GraphicViewer
	 */
	public GraphicalViewer getGraphicalViewer() {
		// Follows the current selection. With no tab, or unbuilt content, the array access fails.
		CTabItem itemSel = _tabFolder.getSelection();
		Composite cSel = (Composite) itemSel.getControl();
		EinzelmassnahmenViewParameterComposite tabComp = (EinzelmassnahmenViewParameterComposite) cSel.getChildren()[0];
		return tabComp.getGraphicalViewer();
	}

	/**
	 * Replaces the viewer only in the selected tab's composite; other tabs keep their own viewers.
	 */
	public void setGraphicalViewer(GraphicalViewer graphicalViewer) {
		CTabItem itemSel = _tabFolder.getSelection();
		Composite cSel = (Composite) itemSel.getControl();
		EinzelmassnahmenViewParameterComposite tabComp = (EinzelmassnahmenViewParameterComposite) cSel.getChildren()[0];
		tabComp.setGraphicalViewer(graphicalViewer);
	}

	/**
	 * Liefert Viewer, CommandStack, EditDomain, ActionRegistry oder Legende
	 * des aktuellen Tabs als Adapter
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object getAdapter(Class adapter) {
		// Both viewer types map to the selected tab's viewer, so adapter users see the tab
		// currently shown.
		if (adapter == GraphicalViewer.class || adapter == EditPartViewer.class) {
			return getGraphicalViewer();
		} else if (adapter == CommandStack.class) {
			return getCommandStack();
		} else if (adapter == EditDomain.class) {
			return getEditDomain();
		} else if (adapter == ActionRegistry.class) {
			return getActionRegistry();
		} else if (adapter == ILegende.class) {
			// A new Legende is constructed for each request, bound to this view.
			return new Legende(this);
		}
		// Any other adapter type is handled by the superclass.
		return super.getAdapter(adapter);
	}

	/**
	 * Keine Initialisierung notwendig, die Viewer werden je Tab erzeugt
	 */
	protected void initializeGraphicalViewer() {
	}

	/**
	 * Ermittelt den CommandStack des Editors
	 * 
	 * @return CommandStack
	 */
	protected CommandStack getCommandStack() {
		// The stack comes from the edit domain of the selected tab's viewer, so each tab has its
		// own undo history.
		CTabItem itemSel = _tabFolder.getSelection();
		Composite cSel = (Composite) itemSel.getControl();
		EinzelmassnahmenViewParameterComposite tabComp = (EinzelmassnahmenViewParameterComposite) cSel.getChildren()[0];
		CommandStack stack = tabComp.getGraphicalViewer().getEditDomain().getCommandStack();
		// Eclipse's Assert throws an AssertionFailedException with this message when the stack is
		// null.
		Assert.isNotNull(stack, "Command Stack nicht verfügbar.");
		return stack;
	}

	private void registriereActions() {
		IMenuManager menuManager = getViewSite().getActionBars().getMenuManager();
		IToolBarManager toolBarManager = getViewSite().getActionBars().getToolBarManager();
		// The viewer's contents are cast to AnsichtEditPart, and the zoom stages come from its
		// Darstellung model.
		AnsichtEditPart contents = (AnsichtEditPart) getGraphicalViewer().getContents();
		Ansicht ansicht = contents.getModel();
		Darstellung darstellung = ansicht.getDarstellung();
		EList<Double> stufen = darstellung.getZoomStufen();
		ScalableRootEditPart rootEditPart = (ScalableRootEditPart) getGraphicalViewer()
				.getRootEditPart();
		ZoomManager zoomManager = rootEditPart.getZoomManager();
		// setZoomLevels needs a primitive array, so the list is unboxed element by element; a null
		// element would throw.
		double[] dd = new double[stufen.size()];
		for (int i = 0; i < dd.length; i++) {
			dd[i] = stufen.get(i);
		}
		// Applied to the viewer of the tab selected when this runs, which is tab 0 right after
		// creation.
		zoomManager.setZoomLevels(dd);

		// Adds one menu action for each zoom stage, in list order.
		for (Double stufe : stufen) {
			Action zoomAction = new Action() {
				@Override
				public void run() {
					// Resolves the tab when the action runs, so zooming applies to the tab shown
					// at that moment.
					CTabItem item = _tabFolder.getSelection();
					Composite cSel = (Composite) item.getControl();
					EinzelmassnahmenViewParameterComposite tabComp = (EinzelmassnahmenViewParameterComposite) cSel
							.getChildren()[0];
					GraphicalViewer graphicalViewer = tabComp.getGraphicalViewer();
					ZoomManager zoomManager = ((ScalableRootEditPart) graphicalViewer.getRootEditPart())
							.getZoomManager();
					// The ZoomManager treats the stage as a scale factor, so 1.0 means 100
					// percent.
					zoomManager.setZoom(stufe);
				}
			};
			// Example label: a stage of 0.5 becomes "Zoomstufe 0.5" through Double's string form.
			zoomAction.setText("Zoomstufe " + stufe);
			menuManager.add(zoomAction);

		}

		// When holeAction returns null, the legend entry is left out of both menu and toolbar.
		IAction aktionLegende = holeAction("de.aldenor.buv.rw.bitctrl.eclipse.legende.oeffneLegende");
		if (aktionLegende != null) {
			menuManager.add(aktionLegende);
			toolBarManager.add(aktionLegende);
		}
	}

	/**
	 * Erzeugt das Kontext Menü
	 */
	private void erzeugeKontextMenue() {
		// One manager serves the viewer of the tab selected when the menu is created.
		_kontextMenuMgr = new MenuManager("#EinzelMassnahmenMenu");
		_kontextMenuMgr.addMenuListener(new IMenuListener() {

			@Override
			public void menuAboutToShow(IMenuManager manager) {
				// Reads the selection of the selected tab's viewer each time the menu opens.
				IStructuredSelection ss = (IStructuredSelection) getGraphicalViewer().getSelection();
				// Only a non-empty selection rebuilds the entries.
				if (!ss.isEmpty()) {
					// Only the first selected element is used, captured for the action's run
					// method.
					final Object obj = ss.getFirstElement();
					// Clears the old entries so that entries do not pile up over repeated
					// openings.
					_kontextMenuMgr.removeAll();
					_kontextMenuMgr.add(new Action("Einstellung Anzeigen") {
						@Override
						public void run() {
							aktionKontextMenue(obj);
						}
					});
				}
			}
		});

		// Attached to the control of the viewer of the tab selected at this time.
		Menu menu = _kontextMenuMgr.createContextMenu(getGraphicalViewer().getControl());
		getGraphicalViewer().getControl().setMenu(menu);
		// Registering with the site lets other plugins contribute to this menu for the viewer.
		getSite().registerContextMenu(_kontextMenuMgr, getGraphicalViewer());
	}

	/**
	 * Liest die Actions aus den über die ID gegeben ActionSets aus
	 * 
	 * @param id
	 *            Action Id
	 */
	public void leseActionSets(String id) {
		// Gehe alle Aktions Sets durch, um die benötigte Action zu finden
		IExtensionRegistry reg = Platform.getExtensionRegistry();
		// Gathers the actionSets contributions of every installed plugin.
		IConfigurationElement[] actionSets = reg.getConfigurationElementsFor("org.eclipse.ui.actionSets");

		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		for (IConfigurationElement confEle : actionSets) {
			confEle.getContributor().getName();

			// Actions
			for (IConfigurationElement element : confEle.getChildren("action")) {
				String att = element.getAttribute("id");
				// Every action with this id runs, so a matching id found in two sets runs twice.
				if (att.equals(id)) {
					// An explicit style attribute decides the style; otherwise pulldown="true"
					// selects the drop-down style.
					boolean pullDownStyle = false;
					String style = element.getAttribute("style");
					if (style != null) {
						pullDownStyle = style.equals("pulldown");
					} else {
						String pulldown = element.getAttribute("pulldown");
						pullDownStyle = pulldown != null && pulldown.equals("true");
					}
					final IWorkbenchWindowActionDelegate delegate;
					try {
						// Instantiates the class named in the class attribute; a CoreException is
						// rethrown as an unchecked IllegalStateException.
						delegate = (IWorkbenchWindowActionDelegate) element.createExecutableExtension("class");
					} catch (CoreException e) {
						throw new IllegalStateException(e);
					}
					// The action only carries a label and a style for the delegate and does
					// nothing itself.
					Action action = new Action(element.getAttribute("label"),
							pullDownStyle ? IAction.AS_DROP_DOWN_MENU : IAction.AS_PUSH_BUTTON) {
						// nur Traeger der Beschriftung
					};
					// An IActionDelegate2 is first initialised with the action, then every
					// delegate gets the window.
					if (delegate instanceof IActionDelegate2) {
						((IActionDelegate2) delegate).init(action);
					}
					delegate.init(window);
					Event event = new Event();
					// The event carries the selected tree entry's Data, or null when no Data entry
					// is selected.
					event.data = holeDataAusTreeSelection();

					// Action direkt ausführen
					if (delegate instanceof IActionDelegate2) {
						((IActionDelegate2) delegate).runWithEvent(action, event);
					} else {
						delegate.run(action);
					}
				}
			}
		}
	}

	/**
	 * Liest die selektierten Daten aus dem Tree aus und liefert ein Data Objekt zurück
	 * 
	 * @return Data aus Tree
	 */
	private Data holeDataAusTreeSelection() {
		// Uses the tree of the selected tab, whose content must already exist.
		CTabItem item = _tabFolder.getSelection();
		Composite itemComp = (Composite) item.getControl();
		EinzelmassnahmenViewParameterComposite comp = (EinzelmassnahmenViewParameterComposite) itemComp.getChildren()[0];
		Tree tree = comp.getTree();
		
		// aktuelle Aktion herausfinden
		TreeItem[] tis = tree.getSelection();
		// With nothing selected, getSelection returns an empty array and the method yields null.
		if (tis != null && tis.length > 0) {
			TreeItem ti = tis[0];
			Object obj = ti.getData();

			// Daten des angeklickten Elements in treeItem
			if (obj instanceof Data) {
				// Only the first selected item counts, and only when its data is a Data; other
				// items yield null.
				return (Data) obj;
			}
		}
		return null;
	}

	/**
	 * Ermittelt zum Objekt die Kontextmenü-Action passend zum Anzeigekontext
	 * und führt sie aus
	 * 
	 * @param obj
	 *            Objekt
	 */
	private void aktionKontextMenue(Object obj) {
		// Handles only edit parts of type DoModelEditPart whose DoTyp is a VerhaltenDoTyp; any
		// other object does nothing.
		if (obj instanceof DoModelEditPart) {
			DoModelEditPart part = (DoModelEditPart) obj;
			DoModel model = (DoModel) part.getModel();
			DoTyp doTyp = model.getDoTyp();
			if (doTyp instanceof VerhaltenDoTyp) {
				VerhaltenDoTyp coDoTyp = (VerhaltenDoTyp) doTyp;
				// Starts at -1, which reaches the default branch and so gives no id.
				int kontext = -1;
				// An AnzeigeQuerschnittModelTypAbstract supplies its own kontext.
				if (model instanceof AnzeigeQuerschnittModelTypAbstract) {
					AnzeigeQuerschnittModelTypAbstract aq = (AnzeigeQuerschnittModelTypAbstract) model;
					kontext = aq.getKontext();
				} else if (model instanceof AnzeigeModelTypAbstract) {
					AnzeigeModelTypAbstract anzeige = (AnzeigeModelTypAbstract) model;
					EObject parent = anzeige.eContainer();
					if (parent != null && parent instanceof AnzeigeQuerschnittModelTypAbstract) {
						AnzeigeQuerschnittModelTypAbstract aq = (AnzeigeQuerschnittModelTypAbstract) parent;
						kontext = aq.getKontext();
					}
				}

				String id = null;
				// Maps kontext 0 to 5 onto six menu ids. Example: kontext 5 selects
				// getKontextMenueIdParameter.
				switch (kontext) {
				case 0:
					id = coDoTyp.getKontextMenueIdIstZustand();
					break;
				case 1:
					id = coDoTyp.getKontextMenueIdSollZustand();
					break;
				case 2:
					id = coDoTyp.getKontextMenueIdHandSchaltung();
					break;
				case 3:
					id = coDoTyp.getKontextMenueIdSimulation();
					break;
				case 4:
					id = coDoTyp.getKontextMenueIdTrichter();
					break;
				case 5:
					id = coDoTyp.getKontextMenueIdParameter();
					break;
				default:
					break;
				}

				// A null id, from a kontext outside 0 to 5 or from a getter returning null, runs
				// no action.
				if (id != null) {
					leseActionSets(id);
				}
			}
		}
	}
}
