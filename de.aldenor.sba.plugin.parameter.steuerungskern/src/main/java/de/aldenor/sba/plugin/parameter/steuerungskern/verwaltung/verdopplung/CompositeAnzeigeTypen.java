package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verdopplung;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.HashMap;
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
 * Enthält aus TabItems pro Anzeigetyp den benötigen Inhalt
 */
public class CompositeAnzeigeTypen extends Composite {

	/** Regeln pro Anzeigetyp für Prameterverdopplung */
	private RegelnProAnzeigeTyp _aktuelleParameter;

	/** Beinhaltet alle Anzeigetypen als TabFolder */
	private CTabFolder _tabFolder = null;

	/** Übergeordnetes Composite aller Tabfolder */
	private Composite _composite;

	/** PID der WvGrTyp Attributgruppe */
	private String _pid;


	/**
	 * The order in the body matters: tab items must exist before verarbeiteDaten can look them up
	 * by PID, and every item gets exactly one CompositeParameterVerdopplung as its first child,
	 * which the getters below rely on.
	 */
	public CompositeAnzeigeTypen(Composite parent, int style, RegelnProAnzeigeTyp aktuell, String pid){
		super(parent, style);

		_pid = pid;
		_aktuelleParameter = aktuell;
		initialize();
	}

	/**
	 * Initialisiert das Composite
	 */
	private void initialize() {
		// Erzeugung der Datenstruktur für alle Anzeigetypen
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);

		// Basis Composite aller Tabfolder
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData1);

		// Anzeigetypen
		Vector<SystemObject> anzeigeTypen = Tools.bestimmeAnzeigeTypen(_pid);

		createCompositeTab();
		// Tabs follow the order returned by Tools.bestimmeAnzeigeTypen; an empty list leaves the
		// folder without items.
		erzeugeTabItems(anzeigeTypen);

		// Daten allen Typen zuordnen
		for (SystemObject so : anzeigeTypen) {
			// Runs once per type after all tabs exist, so each tab is filled before the composite
			// is shown.
			verarbeiteDaten(so);
		}
	}

	/**
	 * Füllt das TabFolder
	 */
	private void createCompositeTab() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		_tabFolder.addSelectionListener(new SelectionListener() {

			public void widgetSelected(SelectionEvent e) {

				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				// Folder aktualisieren
				aktualisiereFolder(itemSel);
			}

			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	/**
	 * Aktualisiert alle Tabelleninhalte aller Typen
	 */
	public void aktualisiereAlleFolder() {

		CTabItem[] items = _tabFolder.getItems();

		for (CTabItem itemSel : items) {
			aktualisiereFolder(itemSel);
		}

	}

	/**
	 * Aktualisiert das ausgewählte TabItem
	 * 
	 * @param itemSel
	 *            Ausgewähltes Item
	 */
	public void aktualisiereFolder(CTabItem itemSel) {

		// Tabs not yet filled have no children and are skipped instead of failing on the cast.
		Composite cSel = (Composite) itemSel.getControl();
		if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
			CompositeParameterVerdopplung compParSel = (CompositeParameterVerdopplung) cSel.getChildren()[0];
			TableViewer tvParameter = compParSel.getTvAnzeige();
			tvParameter.refresh();
		}
	}

	/**
	 * Erzeugt die TabItems der übergebenen Anzeigetypen
	 * 
	 * @param anzeigeTypen
	 *            Anzeigetypen, für die die Parameter geviewed werden sollen
	 */
	public void erzeugeTabItems(Vector<SystemObject> anzeigeTypen) {

		GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		for (SystemObject so : anzeigeTypen) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The PID is stored under the display name as key, so every lookup must read it back
			// with getData(getText()); renaming a tab breaks that lookup.
			tabItem.setData(so.getName(), so.getPid());
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData);
			tabItem.setControl(c1);
		}

		// Selecting index 0 with no items leaves the folder without a selection.
		_tabFolder.setSelection(0);

	}

	/**
	 * WvzTypParameter werden mit dem enstprechendem WvzTyp in Verbindung gebracht
	 * 
	 * @param so
	 *            WvzTyp
	 */
	private void verarbeiteDaten(SystemObject so) {
		// Item dieses Typs wird gesucht
		CTabItem[] items = _tabFolder.getItems();
		CTabItem item = null;
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			// Compares by reference, not equals, so a match needs the very same String instance
			// that was stored by setData.
			if (pid == so.getPid()) {
				item = ti;
				break;
			}
		}
		if (item != null) {

			// Regeln dieses Anzeigetyps
			ListeMitRegeln aktuell = _aktuelleParameter.getParameter(so);

			// TableViewer um die Daten darzustellen
			Composite c = (Composite) item.getControl();

			Control[] children = c.getChildren();

			// Only fills an empty tab, so a second call for the same type adds no duplicate child.
			if (children.length == 0) {
				CompositeParameterVerdopplung compPar = new CompositeParameterVerdopplung(c, SWT.NONE, aktuell, so
						.getPid());
				compPar.layout(true);
				c.layout(true);
			}
		}
	}

	/**
	 * Liefert Parameter zur Speicherung
	 * 
	 * @return Alle Parameter (für alle Anzeigetypen)
	 */
	public RegelnProAnzeigeTyp getParameter() {
		// Builds a fresh collection from what the tables currently hold, so edits made in the
		// tables are what gets returned, not _aktuelleParameter.
		RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();

		// Alle Parameter pro Anzeigetyp bestimmen,
		// tabItems einsehen (enthalten die Daten aller Anzeigetypen)

		CTabItem[] items = _tabFolder.getItems();

		for (CTabItem item : items) {
			Composite c = (Composite) item.getControl();

			// Assumes every tab has been filled; an empty tab throws
			// ArrayIndexOutOfBoundsException here and in the two methods below.
			CompositeParameterVerdopplung compPar = (CompositeParameterVerdopplung) c.getChildren()[0];

			String pid = (String) item.getData(item.getText());
			ListeMitRegeln ergebnis = compPar.getParameter();

			regeln.addParameter(Tools.getAnzeigeTyp(pid), ergebnis);
		}
		return regeln;
	}

	/**
	 * @return die TableViewer aller Anzeigetypen, nach PID
	 */
	public HashMap<String, TableViewer> getTableViewer() {
		HashMap<String, TableViewer> tableViewer = new HashMap<String, TableViewer>();

		// Alle Table-Viewer bestimmen
		// tabItems enthalten die TableViewer

		CTabItem[] items = _tabFolder.getItems();

		for (CTabItem item : items) {
			Composite c = (Composite) item.getControl();

			CompositeParameterVerdopplung compPar = (CompositeParameterVerdopplung) c.getChildren()[0];

			TableViewer viewer = compPar.getTvAnzeige();

			String pid = (String) item.getData(item.getText());

			// Two tabs with the same PID would leave only the last viewer in the map.
			tableViewer.put(pid, viewer);
		}
		return tableViewer;
	}

	/**
	 * @param tableViewer
	 *            die zu setzenden TableViewer, nach PID
	 */
	public void setTableViewer(HashMap<String, TableViewer> tableViewer) {

		CTabItem[] items = _tabFolder.getItems();

		for (CTabItem item : items) {
			Composite c = (Composite) item.getControl();

			CompositeParameterVerdopplung compPar = (CompositeParameterVerdopplung) c.getChildren()[0];

			String pid = (String) item.getData(item.getText());

			TableViewer viewer = tableViewer.get(pid);

			// Tabs whose PID is absent from the map keep their current viewer.
			if (viewer != null) {
				compPar.setTvAnzeige(viewer);
			}
		}
	}
}
