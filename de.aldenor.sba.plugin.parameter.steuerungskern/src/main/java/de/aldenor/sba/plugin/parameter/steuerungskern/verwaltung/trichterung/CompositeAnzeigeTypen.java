/*
 * Builds a tabbed editor with one tab per display type found for the given pid, each tab holding a
 * CompositeParameterTrichterung that edits that type's rule list. Construction runs in a fixed
 * order: first the layout, then the tab folder, then an empty composite for each tab, and finally
 * one editor per type, filled from the RegelnProAnzeigeTyp passed in. Each tab stores its type's
 * pid as data keyed by its own title, and every later lookup reads the pid back that way.
 * getParameter gathers the edited lists into a new RegelnProAnzeigeTyp, and the table viewer
 * methods expose or swap each tab's viewer by pid.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.trichterung;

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

public class CompositeAnzeigeTypen extends Composite {

	/**
	 * Source of the rule lists shown at construction; getParameter builds a new object from the
	 * editors instead of writing back into this one.
	 */
	private RegelnProAnzeigeTyp _aktuelleParameter;
	private CTabFolder _tabFolder = null;
	/**
	 * Pid used only to decide which display types get a tab.
	 */
	private String _pid;
	/**
	 * Intermediate container between this composite and the tab folder, created first so it can
	 * serve as the folder's parent.
	 */
	private Composite _composite;

	public CompositeAnzeigeTypen(Composite parent, int style, RegelnProAnzeigeTyp aktuell, String pid) {
		super(parent, style);
		_pid = pid;
		_aktuelleParameter = aktuell;
		initialize();
	}

	private void initialize() {
		GridData gridDataRoot = new GridData();
		gridDataRoot.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataRoot.grabExcessHorizontalSpace = true;
		gridDataRoot.grabExcessVerticalSpace = true;
		gridDataRoot.heightHint = SWT.DEFAULT;
		gridDataRoot.widthHint = SWT.DEFAULT;
		gridDataRoot.horizontalIndent = 0;
		gridDataRoot.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridDataRoot);
		{
			_composite = new Composite(this, SWT.NONE);
			_composite.setLayout(new GridLayout(1, false));
			_composite.setLayoutData(gridDataRoot);
		}
		// The folder must exist before tabs are added, and the tabs must exist before
		// verarbeiteDaten looks them up and fills them, so these three steps keep this order.
		Vector<SystemObject> anzeigeTypen = Tools.bestimmeAnzeigeTypen(_pid);
		createCompositeTab();

		erzeugeTabItems(anzeigeTypen);

		for (SystemObject so : anzeigeTypen) {
			verarbeiteDaten(so);
		}
	}

	private void createCompositeTab() {
		GridData gridDataFolder = new GridData();
		gridDataFolder.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataFolder.grabExcessHorizontalSpace = true;
		gridDataFolder.grabExcessVerticalSpace = true;
		gridDataFolder.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataFolder);

		// Refreshes the table on the tab being selected, so it redraws from the current rule data.
		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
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
	 * Refreshes the table of every tab, not just the visible one.
	 */
	public void aktualisiereAlleFolder() {
		for (CTabItem itemSel : _tabFolder.getItems()) {
			aktualisiereFolder(itemSel);
		}
	}

	public void aktualisiereFolder(CTabItem itemSel) {
		// Aktualisiere die Tabelle
		Composite cSel = (Composite) itemSel.getControl();
		// A tab whose composite was never filled has no children and is skipped instead of failing
		// on the cast below.
		if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
			// The table editor is expected as the first child of the tab's composite, which is
			// where verarbeiteDaten places it.
			CompositeParameterTrichterung compParSel = (CompositeParameterTrichterung) cSel.getChildren()[0];

			TableViewer tvParameter = compParSel.getTvAnzeige();
			tvParameter.refresh();
		}
	}

	public void erzeugeTabItems(Vector<SystemObject> anzeigeTypen) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		for (SystemObject so : anzeigeTypen) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The pid is stored with the tab's title as key, so reading it back needs
			// getData(getText()); changing a tab's text afterwards would make those lookups return
			// null.
			tabItem.setData(so.getName(), so.getPid());

			// Parented on the folder, not the item, because CTabItem.setControl requires the
			// control to be a child of the folder.
			Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
			tabComposite.setLayout(new GridLayout());
			tabComposite.setLayoutData(gridData);

			tabItem.setControl(tabComposite);
		}
		_tabFolder.setSelection(0);
	}

	private void verarbeiteDaten(SystemObject so) {
		CTabItem item = null;
		for (CTabItem ti : _tabFolder.getItems()) {
			String pid = (String) ti.getData(ti.getText());
			if (pid == so.getPid()) {
				item = ti;
				break;
			}
		}

		if (item != null) {
			// RegelnProAnzeigeTyp.getParameter creates and stores an empty list for a type that
			// has none yet, so such a type opens with an empty table.
			ListeMitRegeln aktuell = _aktuelleParameter.getParameter(so);

			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			// Only fills a tab whose composite is still empty, so a second call for the same type
			// does not add a second editor.
			if (children.length == 0) {
				CompositeParameterTrichterung compPar = new CompositeParameterTrichterung(c, SWT.NONE, aktuell, so.getPid());
				compPar.layout(true);
				c.layout(true);
			}
		}

	}

	/**
	 * Precondition: every tab must already hold its editor at child index 0, or the index access
	 * fails. For example, with tabs for two types the result holds two entries, keyed by the
	 * SystemObjects that Tools.getAnzeigeTyp resolves from each tab's pid.
	 */
	public RegelnProAnzeigeTyp getParameter() {
		RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeParameterTrichterung compPar = (CompositeParameterTrichterung) c.getChildren()[0];

			String pid = (String) item.getData(item.getText());
			ListeMitRegeln ergebnis = compPar.getParameter();
			regeln.addParameter(Tools.getAnzeigeTyp(pid), ergebnis);
		}

		return regeln;
	}

	/**
	 * Maps each tab's pid to its editor's table viewer, with the same child-index precondition as
	 * getParameter.
	 */
	public HashMap<String, TableViewer> getTableViewer() {
		HashMap<String, TableViewer> tableViewer = new HashMap<>();
		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeParameterTrichterung compPar = (CompositeParameterTrichterung) c.getChildren()[0];
			TableViewer viewer = compPar.getTvAnzeige();
			String pid = (String) item.getData(item.getText());
			tableViewer.put(pid, viewer);
		}

		return tableViewer;
	}

	/**
	 * Replaces a tab's viewer only when the map has one for its pid; tabs without an entry keep
	 * their current viewer.
	 */
	public void setTableViewer(HashMap<String, TableViewer> tableViewer) {
		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeParameterTrichterung compPar = (CompositeParameterTrichterung) c.getChildren()[0];
			String pid = (String) item.getData(item.getText());
			TableViewer viewer = tableViewer.get(pid);
			if (viewer != null) {
				compPar.setTvAnzeige(viewer);
			}
		}
	}
}
