/*
 * Shows one tab per display type found for the current PID in a tab folder, each tab holding a
 * CompositeParameterAusfallGleichesZeichen that edits that type's rule list. Construction runs in
 * a fixed order: the folder is created, then one empty tab per type, then each tab is filled from
 * the shared RegelnProAnzeigeTyp. Each tab stores its type's PID as data under a key equal to the
 * tab's own text, and every later lookup reads it back with getData(getText()). getParameter
 * collects the edited lists back per type, and getTableViewer/setTableViewer exchange each tab's
 * table viewer keyed by PID.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallGleichesZeichen;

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
 * CTabFolder mit einem Reiter pro Anzeigetyp.
 */

public class CompositeAnzeigeTypen extends Composite {
	/**
	 * alle Parameter aller Anzeigetypen im System.
	 */
	private RegelnProAnzeigeTyp _aktuelleParameter;
	/**
	 * CTabFolder.
	 */
	private CTabFolder _tabFolder = null;
	/**
	 * Composite-Element.
	 */
	private Composite _composite;

	/**
	 * PID des aktuellen Verwaltungseintrag.
	 */
	private String _pid;

	/**
	 * 
	 * @param parent
	 *            Das Parent-Element
	 * @param style
	 *            swt-Style.
	 * 
	 * @param aktuell
	 *            Regel Pro Anzeigetyp
	 * @param pid
	 *            PID des aktuellen Verwaltungseintrag.
	 */
	public CompositeAnzeigeTypen(Composite parent, int style,
			RegelnProAnzeigeTyp aktuell, String pid) {
		super(parent, style);
		// _pid and _aktuelleParameter must be assigned before initialize(), because initialize()
		// reads both.
		_pid = pid;
		_aktuelleParameter = aktuell;
		initialize();
	}

	/**
	 * Layout, Reiter und Inhalte fuer alle Anzeigetypen erzeugen.
	 */
	private void initialize() {
		// This GridData fills and grabs space in both directions, so this composite and the inner
		// _composite both stretch to fill their parent's cell.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = GridData.FILL;

		setLayout(new GridLayout(1, false));
		setLayoutData(gridData);

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData);

		// Each returned display type becomes one tab, in the order of this vector.
		Vector<SystemObject> anzeigeTypen = Tools.bestimmeAnzeigeTypen(_pid);

		// The folder must exist before erzeugeTabItems adds items to it, and verarbeiteDaten can
		// only find a type's tab once all items exist.
		createCompositeTab();
		erzeugeTabItems(anzeigeTypen);
		for (SystemObject so : anzeigeTypen) {
			verarbeiteDaten(so);
		}
	}

	/**
	 * Das CTabfolder erzeugen und mit Daten belegen.
	 * 
	 * 
	 */
	private void createCompositeTab() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData);

		// Switching tabs refreshes only the newly selected tab's table, so it shows the current
		// rule objects.
		_tabFolder.addSelectionListener(new SelectionListener() {

			public void widgetSelected(final SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				aktualisiereFolder(itemSel);
			}

			public void widgetDefaultSelected(final SelectionEvent e) {
			}
		});
	}

	/**
	 * Bei Tausch mit einem Element der Komplettbetrachtung muessen alle Folder
	 * aktualisiert werden.
	 * 
	 */
	public void aktualisiereAlleFolder() {
		// Unlike a tab switch, this refreshes the table of every tab, selected or not.
		for (CTabItem itemSel : _tabFolder.getItems()) {
			aktualisiereFolder(itemSel);
		}
	}

	/**
	 * Aktuallisiere den Composite.
	 * 
	 * @param itemSel
	 *            Das angewaehlte CTabItem
	 */
	public void aktualisiereFolder(CTabItem itemSel) {
		// The tab control is the plain Composite made in erzeugeTabItems; its first child is taken
		// to be the parameter editor, and a tab without children is skipped.
		Composite cSel = (Composite) itemSel.getControl();
		if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
			CompositeParameterAusfallGleichesZeichen compParSel = (CompositeParameterAusfallGleichesZeichen) cSel
					.getChildren()[0];
			TableViewer tvParameter = compParSel.getTvAnzeige();
			tvParameter.refresh();
		}
	}

	/**
	 * Das CTabfolger erzeugen und mit Werten belegen.
	 * 
	 * @param anzeigeTypen
	 *            AnzeigeTypen
	 */
	public void erzeugeTabItems(Vector<SystemObject> anzeigeTypen) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		for (SystemObject so : anzeigeTypen) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			// The PID is stored under a key equal to the tab text, e.g. a type named "A" with PID
			// "p" gives setData("A", "p"), and getData(getText()) later returns "p"; changing a
			// tab's text would lose that link.
			tabItem.setText(so.getName());

			tabItem.setData(so.getName(), so.getPid());

			// Each tab starts with an empty container; verarbeiteDaten adds the editor into it
			// later.
			Composite c = new Composite(_tabFolder, SWT.NONE);
			c.setLayout(new GridLayout());
			c.setLayoutData(gridData);
			tabItem.setControl(c);
		}
		_tabFolder.setSelection(0);
	}

	/**
	 * Die Daten fuer die aktuelle Ansicht.
	 * 
	 * @param so
	 *            System-Objekt des aktuellen AnzeigeTyps
	 */
	private void verarbeiteDaten(SystemObject so) {
		// Searches the tabs for the one whose stored PID matches this display type's PID; if none
		// matches, nothing is created.
		CTabItem[] items = _tabFolder.getItems();
		CTabItem item = null;
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			if (pid == so.getPid()) {
				item = ti;
				break;
			}
		}
		if (item != null) {
			// getParameter creates and stores an empty list for a type that has no rules yet, so
			// such a tab still gets an editor, bound to an empty list.
			ListeMitRegeln aktuell = _aktuelleParameter.getParameter(so);
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			// The editor is created only once per tab; if the container already has children, it
			// is left as it is.
			if (children.length == 0) {
				// Composite erzeugen
				CompositeParameterAusfallGleichesZeichen compPar = new CompositeParameterAusfallGleichesZeichen(
						c, SWT.NONE, aktuell, so.getPid());
				// Both composites are laid out again so the newly added editor gets its size.
				compPar.layout(true);
				c.layout(true);
			}
		}
	}

	/**
	 * Liefere alle geaenderten und hinzugefuegten Parameter.
	 * 
	 * @return Regeln pro Anzeigetyp
	 */
	public RegelnProAnzeigeTyp getParameter() {
		// Builds a new object from the editors' current contents, one entry per tab, keyed by the
		// display type resolved from the stored PID; this expects every tab to already have its
		// editor as first child.
		RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();

		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();

			CompositeParameterAusfallGleichesZeichen compPar = (CompositeParameterAusfallGleichesZeichen) c
					.getChildren()[0];
			String pid = (String) item.getData(item.getText());
			ListeMitRegeln ergebnis = compPar.getParameter();

			regeln.addParameter(Tools.getAnzeigeTyp(pid), ergebnis);
		}

		return regeln;
	}

	/**
	 * Liefere alle Tableviewer.
	 * 
	 * @return Tablevieweer
	 */
	public HashMap<String, TableViewer> getTableViewer() {
		// Keys are the display-type PIDs stored in the tabs, the same keys setTableViewer looks
		// up.
		HashMap<String, TableViewer> tableViewer = new HashMap<String, TableViewer>();

		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();

			CompositeParameterAusfallGleichesZeichen compPar = (CompositeParameterAusfallGleichesZeichen) c
					.getChildren()[0];
			TableViewer viewer = compPar.getTvAnzeige();

			String pid = (String) item.getData(item.getText());
			tableViewer.put(pid, viewer);
		}
		return tableViewer;
	}

	/**
	 * Setze die Tableviewer anhand der PID des Anzeigetyps.
	 * 
	 * @param tableViewer
	 *            Tableviewer pro PID
	 */
	public void setTableViewer(HashMap<String, TableViewer> tableViewer) {

		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();

			CompositeParameterAusfallGleichesZeichen compPar = (CompositeParameterAusfallGleichesZeichen) c
					.getChildren()[0];

			String pid = (String) item.getData(item.getText());

			// A tab whose PID has no entry in the map keeps its current viewer.
			TableViewer viewer = tableViewer.get(pid);
			if (viewer != null) {
				compPar.setTvAnzeige(viewer);
			}
		}
	}
}
