/*
 * Shows each configuration object from the data distributor connection in its own tab of an
 * Eclipse view, with Close and Help buttons below the tabs. createPartControl builds the tab
 * folder and button bar, registers the view as a listener, and then creates one tab per object.
 * The table composite for a tab is built only when that tab is first shown. Later selections just
 * refresh that tab's table. Incoming cause-unit data makes the currently selected tab's table
 * refilter its entries. _selKonfigObj holds the object of the most recently built table and is
 * unregistered when the view is disposed.
 */
package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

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
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Workbench view that is also notified through IUrsachenEinheitListener while it is registered
 * with DaVKommunikation.
 */
public class VerwaltungsSicht extends ViewPart implements IUrsachenEinheitListener {

	/**
	 * Identifiziert diesen {@link ViewPart}
	 */
	public static final String ID = "de.aldenor.buv.plugin.automatikprogramme.verwaltung.verwaltungsSicht"; //$NON-NLS-1$

	/**
	 * Schnittstelle zum Debug-Logger
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Verbindung zum Datenverteiler
	 */
	private DaVKommunikation _daVKommunikation = null;

	/**
	 * Hauptkomposit dieses {@link ViewPart}
	 */
	private Composite _composite = null;

	/**
	 * {@link CTabFolder} für die {@link CTabItem}
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Bottom-{@link Composite} der GUI
	 */
	private Composite _compositeBottom = null;

	/**
	 * Button Schliessen
	 */
	private Button buttonSchliessen = null;

	/**
	 * Button Hilfe
	 */
	private Button buttonHilfe = null;

	/**
	 * Selektierte {@link SystemObject} der Konfiguration
	 */
	private ConfigurationObject _selKonfigObj = null;

	/**
	 * This is a callback that will allow us to create the viewer and initialize it.
	 * 
	 * @param parent
	 *            {@link Composite}
	 */
	@Override
	public void createPartControl(Composite parent) {

		// Hauptkomposit dieses ViewPart
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(new GridLayout());

		// Registers the same help context that aktionHilfe opens, so context help on the view and
		// the Help button lead to one page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite,
				"de.aldenor.buv.plugin.ursacheneinheit.verwaltungUrsachenEinheit");

		// The tab folder is added before the bottom composite so the GridLayout places the tabs
		// above the buttons. It must exist before erzeugeTabItems runs, because that method adds
		// its items to _tabFolder.
		createCompositeTab();
		createCompositeBot();

		// Verbindung zum Datenverteiler holen
		_daVKommunikation = DaVKommunikation.getInstanz();
		// Listener hinzufuegen um auf neue Daten zu reagieren
		_daVKommunikation.hinzufuegenUrsachenEinheitListener(this);
		List<SystemObject> allKonfigObjekte = _daVKommunikation.getAllKonfigObjekte();
		erzeugeTabItems(allKonfigObjekte);
	}

	/**
	 * Passes the focus request to the main composite.
	 */
	@Override
	public void setFocus() {
		if (_composite != null) {
			_composite.setFocus();
		}
	}

	/**
	 * Releases the selected configuration object and removes this listener before the workbench
	 * disposes the widgets.
	 */
	@Override
	public void dispose() {
		// Selektiertes Konfigurationsobjekt abmelden
		_daVKommunikation.abmelden(_selKonfigObj);
		// Objekt von Listenerliste loeschen
		_daVKommunikation.entferneUrsachenEinheitListener(this);
		super.dispose();
	}

	/**
	 * Diese Methode realisiert das Schliessen des {@link ViewPart}.
	 */
	public void aktionAbbrechen() {
		// Closing only hides the view on its page, and the workbench then runs dispose.
		getViewSite().getPage().hideView(this);
	}

	/**
	 * Diese Methode öffnet das diesen ViewPart zugehörige Hilfeverzeichnis.
	 */
	private void aktionHilfe() {
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.verwaltungUrsachenEinheit";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Diese Methode erzeugt die {@link CTabFolder} um die Konfigurationsobjekt zu repräsentieren
	 */

	private void createCompositeTab() {
		// Gridbag-Data
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());

		_tabFolder.setLayoutData(gridData);

		// Builds tab content lazily: the table for a tab is created the first time the user
		// selects that tab.
		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();

				org.eclipse.swt.widgets.Control control = itemSel.getControl();
				Composite cSel = (Composite) control;
				org.eclipse.swt.widgets.Control[] children = cSel.getChildren();
				VerwaltungsTabelleComp tabComp = null;
				// An empty composite means the tab has never been shown, so its table is created
				// now and its object becomes _selKonfigObj.
				if (children.length == 0) {
					// Gridbag-Data
					GridData gridData = new GridData();
					gridData.horizontalAlignment = GridData.FILL;
					gridData.grabExcessHorizontalSpace = true;
					gridData.grabExcessVerticalSpace = true;
					gridData.verticalAlignment = GridData.FILL;
					// Das Konfigurationsobjekt ist am Tabitem unter seinem Namen abgelegt
					_selKonfigObj = (ConfigurationObject) itemSel.getData(itemSel.getText());
					tabComp = new VerwaltungsTabelleComp(cSel, SWT.NONE, _selKonfigObj);
					tabComp.setLayout(new GridLayout());
					tabComp.setLayoutData(gridData);
				}
				else {
					// On later selections the tab's composite already holds the table as its first
					// child, so only the viewer is refreshed.
					tabComp = (VerwaltungsTabelleComp) cSel.getChildren()[0];
					TableViewer tViewer = tabComp.getTvUrsachenEinheit();
					tViewer.refresh();

				}
			}

		});
	}

	/**
	 * Diese Methode erzeugt die die Tabitems um die Konfigurationsobjekte darzustellen
	 * 
	 * @param list
	 *            Liste aller Konfigurationsobjekte
	 */

	public void erzeugeTabItems(List<SystemObject> list) {
		// Gridbag-Data für CTabItem
		GridData gridDataTab = new GridData();
		gridDataTab.horizontalAlignment = GridData.FILL;
		gridDataTab.grabExcessHorizontalSpace = true;
		gridDataTab.grabExcessVerticalSpace = true;
		gridDataTab.verticalAlignment = GridData.FILL;

		// The first object in the list becomes _selKonfigObj if none is set yet, which matches the
		// first tab being selected below.
		for (SystemObject so : list) {
			if (_selKonfigObj == null) {
				_selKonfigObj = (ConfigurationObject) so;
			}
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = so.getName();
			tabItem.setText(tabName);
			// Stores the object under its own name as key, so a tab labelled "A" is read back with
			// getData("A").
			tabItem.setData(tabName, so);

			// Each tab starts with an empty composite. Its table is added later, either below for
			// the first tab or in the selection listener for the others.
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridDataTab);
			tabItem.setControl(c1);

		}
		// Setting the selection in code does not send a selection event to the listener. The first
		// tab's table is therefore built here directly.
		_tabFolder.setSelection(0);
		CTabItem itemSel = _tabFolder.getSelection();

		org.eclipse.swt.widgets.Control control = itemSel.getControl();
		Composite cSel = (Composite) control;
		org.eclipse.swt.widgets.Control[] children = cSel.getChildren();
		if (children.length == 0) {
			String soName = itemSel.getText();
			VerwaltungsTabelleComp tabComp = new VerwaltungsTabelleComp(cSel, SWT.NONE,
					(SystemObject) itemSel.getData(soName));
			tabComp.setLayout(new GridLayout());
			tabComp.setLayoutData(gridDataTab);
		}

	}

	/**
	 * Diese Methode erzeugt das Bottom-{@link Composite} des {@link ViewPart}.
	 */
	private void createCompositeBot() {
		// With pack false, every button takes the size of the largest one. With wrap false, both
		// buttons stay in a single row.
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		rowLayout.fill = false;
		rowLayout.wrap = false;

		GridData gridDataBottom = new GridData();
		// END pushes the button bar to the right edge of the view, and it does not grab extra
		// space.
		gridDataBottom.horizontalAlignment = GridData.END;
		gridDataBottom.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridDataBottom);
		_compositeBottom.setLayout(rowLayout);

		buttonSchliessen = new Button(_compositeBottom, SWT.NONE);
		buttonSchliessen.setText("Schließen");
		// The view closes as soon as the mouse button is pressed on Close.
		buttonSchliessen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				aktionAbbrechen();
			}
		});

		buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		// Opens the help page through aktionHilfe, in the same way Close calls aktionAbbrechen.
		buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				aktionHilfe();
			}
		});
	}

	@Override
	public void ursachenEinheitenEingang(ListeUrsachenEinheiten e) {
		// Only the selected tab is updated. Its table exists because the first tab is built in
		// erzeugeTabItems and every other tab is built when it is selected.
		CTabItem itemSel = _tabFolder.getSelection();

		org.eclipse.swt.widgets.Control control = itemSel.getControl();
		Composite cSel = (Composite) control;
		org.eclipse.swt.widgets.Control[] children = cSel.getChildren();
		VerwaltungsTabelleComp compParSel = (VerwaltungsTabelleComp) children[0];
		compParSel.bestimmeGefilterteUrsachenEinheiten();
	}
}
