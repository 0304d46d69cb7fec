/*
 * Builds a tabbed SWT view with one tab per display type found for the given area pid. Each tab
 * holds a CompositeParameterAufhebung that shows that type's rules. Construction creates the
 * folder, then the empty tabs, then fills each tab from the RegelnProAnzeigeTyp passed in. Each
 * tab stores its display type's pid as data under the tab's own text. Refreshing, collecting rules
 * and swapping table viewers all rely on that key and on the rule display being the first child of
 * the tab's composite.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.aufhebung;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.HashMap;
import java.util.Objects;
import java.util.Vector;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Anzeige aller Regeln je Anzeige-Typ
 * 
 */
public class CompositeAnzeigeTypen
		extends Composite {
	/**
	 * Liste mit allen Anzeige Typen und deren Regeln
	 */
	private RegelnProAnzeigeTyp _aktuelleParameter = null;
	/**
	 * Tab mit allen Anzeige Typen als Liste
	 */
	private CTabFolder _tabFolder = null;
	/**
	 * Pid des zuständigen Bereiches
	 */
	private String _pid;
	/**
	 * Composite für Tab folder
	 */
	private Composite _composite;

	/**
	 * Standard Konstruktor
	 * 
	 * @param parent
	 * @param style
	 * @param aktuell
	 * @param pid
	 */
	public CompositeAnzeigeTypen(final Composite parent, final int style, final RegelnProAnzeigeTyp aktuell, final String pid) {
		// _pid and _aktuelleParameter must be set before initialize runs, because it reads both to
		// determine the tabs and their content.
		super(parent, style);
		_pid = pid;
		_aktuelleParameter = aktuell;
		this.initialize();
	}

	/**
	 * Generiert die grafische Oberfläche
	 */
	private void initialize() {

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = GridData.FILL;

		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData);

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData);

		// Alle WVZTypen bestimmen
		Vector<SystemObject> anzeigeTypen = Tools.bestimmeAnzeigeTypen(_pid);

		// Order matters: the folder must exist before tabs are added, and the tabs must exist
		// before verarbeiteDaten, which finds its tab by pid.
		createCompositeTab();
		erzeugeTabItems(anzeigeTypen);
		for (SystemObject so : anzeigeTypen) {
			verarbeiteDaten(so);
		}
	}

	/**
	 * Grundlegende Erzeugung der Tabs, welche in der View der Regeln angezeigt werden
	 */
	private void createCompositeTab() {

		GridData tabGridData = new GridData();
		tabGridData.horizontalAlignment = GridData.FILL;
		tabGridData.grabExcessHorizontalSpace = true;
		tabGridData.grabExcessVerticalSpace = true;
		tabGridData.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(tabGridData);

		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Switching tabs refreshes only the newly selected tab's table viewer.
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				aktualisiereFolder(itemSel);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	/**
	 * Aktualisiert alle enthaltenden Tab-Items
	 */
	public void aktualisiereAlleFolder() {
		for (CTabItem itemSel : _tabFolder.getItems()) {
			aktualisiereFolder(itemSel);
		}
	}

	/**
	 * Löst ein refresh des TableViewers für den gewünschten Folder aus
	 * 
	 * @param itemSel
	 *            Tab Folder
	 */
	public void aktualisiereFolder(final CTabItem itemSel) {
		Composite cSel = (Composite) itemSel.getControl();

		// A tab whose composite has no child yet has no rule display, so nothing is refreshed;
		// otherwise the first child is taken to be the CompositeParameterAufhebung.
		if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
			CompositeParameterAufhebung compParSel = (CompositeParameterAufhebung) cSel.getChildren()[0];
			TableViewer tvParameter = compParSel.getTvAnzeige();
			tvParameter.refresh();
		}

	}

	/**
	 * Erzeuge Tabs für alle AnzeigeTypen
	 * 
	 * @param anzeigeTypen
	 *            Informationen über die Anzeigetypen
	 */
	public void erzeugeTabItems(final Vector<SystemObject> anzeigeTypen) {

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		for (SystemObject so : anzeigeTypen) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			// The tab text doubles as the data key: the pid is stored under the name, so it can be
			// read back only while the tab text equals the type's name.
			tabItem.setText(so.getName());
			// Pid des Anzeige-Typs unter dessen Namen am Tab ablegen
			tabItem.setData(so.getName(), so.getPid());

			// Each tab gets its own empty composite as its control; verarbeiteDaten later places
			// the rule display into it.
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData);

			tabItem.setControl(c1);
		}

		_tabFolder.setSelection(0);
	}

	/**
	 * Erzeugt die Regelanzeige im Tab des übergebenen WVZ Typs
	 * 
	 * @param so
	 *            WVZ Typ
	 */
	private void verarbeiteDaten(final SystemObject so) {
		CTabItem[] items = _tabFolder.getItems();
		CTabItem item = null;
		for (CTabItem ti : items) {
			// Reads the pid back via the tab-text key; the first tab whose pid equals the type's
			// pid is used, and if none matches nothing is created.
			String pid = (String) ti.getData(ti.getText());
			if (Objects.equals(pid, so.getPid())) {
				item = ti;
				break;
			}
		}

		if (item != null) {
			// getParameter on RegelnProAnzeigeTyp adds an empty ListeMitRegeln for a type without
			// stored rules, so such a tab still gets a display, just with no rules.
			ListeMitRegeln aktuell = _aktuelleParameter.getParameter(so);

			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();

			// Only an empty tab composite gets a rule display, so calling this again for the same
			// type does not create a second one.
			if (children.length == 0) {
				CompositeParameterAufhebung compPar = new CompositeParameterAufhebung(c, SWT.NONE, aktuell, so.getPid());
				compPar.layout(true);

				c.layout(true);
			}
		}
	}

	/**
	 * Liefert die Regeln aller Tabs je Anzeige-Typ
	 * 
	 * @return RegelnProAnzeigeTyp
	 */
	public RegelnProAnzeigeTyp getParameter() {
		// Rebuilds a fresh RegelnProAnzeigeTyp from what each tab's display currently holds, keyed
		// by the display type resolved from the tab's pid. Every tab must already contain its rule
		// display as first child.
		RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();

		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeParameterAufhebung compPar = (CompositeParameterAufhebung) c.getChildren()[0];
			String pid = (String) item.getData(item.getText());
			ListeMitRegeln ergebnis = compPar.getParameter();
			regeln.addParameter(Tools.getAnzeigeTyp(pid), ergebnis);
		}
		return regeln;
	}

	/**
	 * Maps each tab's pid to the table viewer of its rule display; if two tabs share a pid, the
	 * later tab's viewer wins.
	 */
	public HashMap<String, TableViewer> getTableViewer() {
		HashMap<String, TableViewer> tableViewer = new HashMap<String, TableViewer>();
		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeParameterAufhebung compPar = (CompositeParameterAufhebung) c.getChildren()[0];
			TableViewer viewer = compPar.getTvAnzeige();
			String pid = (String) item.getData(item.getText());
			tableViewer.put(pid, viewer);
		}
		return tableViewer;
	}

	/**
	 * Counterpart to getTableViewer: each tab whose pid has an entry gets that viewer installed,
	 * and tabs without an entry keep their current viewer.
	 */
	public void setTableViewer(final HashMap<String, TableViewer> tableViewer) {
		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeParameterAufhebung compPar = (CompositeParameterAufhebung) c.getChildren()[0];
			String pid = (String) item.getData(item.getText());
			TableViewer viewer = tableViewer.get(pid);
			if (viewer != null) {
				compPar.setTvAnzeige(viewer);
			}
		}
	}
}
