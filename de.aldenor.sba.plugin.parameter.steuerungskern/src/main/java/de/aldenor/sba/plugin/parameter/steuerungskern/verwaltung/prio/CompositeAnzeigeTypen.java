/*
 * Builds a tabbed panel with one tab for each display type that Tools.bestimmeAnzeigeTypen returns
 * for the given pid. Each tab holds a CompositeParameterPriorisierung that edits that type's rule
 * list taken from RegelnProAnzeigeTyp. Construction runs in a fixed order: the tab folder first,
 * then one empty tab per type, then the editors, which are placed by matching each type's pid
 * against the pid stored on a tab. Each tab stores its pid as data under its own title text, and
 * every later lookup reads it back that way. getParameter collects the edited lists into a fresh
 * RegelnProAnzeigeTyp, and getTableViewer and setTableViewer exchange each tab's table viewer
 * keyed by pid.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.prio;

import de.aldenor.dav.daf.main.config.SystemObject;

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
	 * Rules per display type handed in by the constructor; verarbeiteDaten gives each tab its list
	 * from here.
	 */
	private RegelnProAnzeigeTyp _aktuelleParameter;
	private CTabFolder _tabFolder = null;
	private Composite _composite;

	/**
	 * Passed to Tools.bestimmeAnzeigeTypen to decide which display types get a tab.
	 */
	private String _pid;

	public CompositeAnzeigeTypen(final Composite parent, final int style, final RegelnProAnzeigeTyp aktuell, final String pid) {
		super(parent, style);
		_pid = pid;
		_aktuelleParameter = aktuell;
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		final GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		// This panel and the inner composite use the same fill-and-grab settings, so both stretch
		// with the parent.
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData1);
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData1);

		final Vector<SystemObject> anzeigeTypen = de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools.bestimmeAnzeigeTypen(_pid);
		// The folder must exist before erzeugeTabItems adds items to it, and the items must exist
		// before verarbeiteDaten looks them up by pid.
		createCompositeTab();
		erzeugeTabItems(anzeigeTypen);

		for (final SystemObject so : anzeigeTypen) {
			verarbeiteDaten(so);
		}
	}

	private void createCompositeTab() {
		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Only the newly selected tab's table is refreshed, so it shows the current state
				// of its list.
				final CTabFolder folder = (CTabFolder) e.getSource();
				final CTabItem itemSel = folder.getSelection();
				aktualisiereFolder(itemSel);
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {

			}
		});
	}

	public void aktualisiereAlleFolder() {
		for (final CTabItem itemSel : _tabFolder.getItems()) {
			aktualisiereFolder(itemSel);
		}
	}

	/**
	 * Refreshes the table of the editor in the given tab; a tab whose composite has no child yet,
	 * such as one that never received an editor, is skipped.
	 */
	public void aktualisiereFolder(final CTabItem itemSel) {
		final Composite cSel = (Composite) itemSel.getControl();
		if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
			final CompositeParameterPriorisierung compParSel = (CompositeParameterPriorisierung) cSel.getChildren()[0];
			final TableViewer tvParameter = compParSel.getTvAnzeige();
			tvParameter.refresh();
		}
	}

	/**
	 * Creates one tab with an empty composite for each type, in the order given, and selects the
	 * first tab.
	 */
	public void erzeugeTabItems(final Vector<SystemObject> anzeigeTypen) {
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		for (final SystemObject so : anzeigeTypen) {
			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The pid is stored with the tab's own title as the key, so every reader fetches it
			// with getData(getText()); renaming a tab without moving this data would lose the pid.
			tabItem.setData(so.getName(), so.getPid());
			final Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData);
			tabItem.setControl(c1);
		}
		_tabFolder.setSelection(0);
	}

	/**
	 * Finds the tab whose stored pid belongs to the given type and, if that tab's composite is
	 * still empty, creates the editor with the type's list. An existing editor is left as it is,
	 * and a type with no matching tab is ignored.
	 */
	private void verarbeiteDaten(final SystemObject so) {
		CTabItem item = null;
		for (final CTabItem ti : _tabFolder.getItems()) {
			final String pid = (String) ti.getData(ti.getText());
			if (pid == so.getPid()) {
				item = ti;
				break;
			}
		}

		if (item != null) {
			final ListeMitRegeln aktuell = _aktuelleParameter.getParameter(so);

			final Composite c = (Composite) item.getControl();
			final Control[] children = c.getChildren();
			if (children.length == 0) {
				final CompositeParameterPriorisierung compPar = new CompositeParameterPriorisierung(c, SWT.NONE, aktuell, so.getPid());
				// Both layouts are rerun because the editor is added after the tab composite was
				// laid out; without this the new child would not be sized.
				compPar.layout(true);
				c.layout(true);
			}
		}
	}

	/**
	 * Requires every tab to hold an editor as its first child, otherwise getChildren()[0] throws.
	 * The pid read back from each tab is turned back into the display type object by
	 * Tools.getAnzeigeTyp.
	 */
	public RegelnProAnzeigeTyp getParameter() {
		final RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
		for (final CTabItem item : _tabFolder.getItems()) {
			final Composite c = (Composite) item.getControl();
			final CompositeParameterPriorisierung compPar = (CompositeParameterPriorisierung) c.getChildren()[0];

			final String pid = (String) item.getData(item.getText());

			final ListeMitRegeln ergebnis = compPar.getParameter();
			regeln.addParameter(de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools.getAnzeigeTyp(pid), ergebnis);
		}
		return regeln;
	}

	/**
	 * Maps each tab's pid to its editor's table viewer; it has the same first-child requirement as
	 * getParameter.
	 */
	public HashMap<String, TableViewer> getTableViewer() {
		final HashMap<String, TableViewer> tableViewer = new HashMap<String, TableViewer>();

		for (final CTabItem item : _tabFolder.getItems()) {
			final Composite c = (Composite) item.getControl();
			final CompositeParameterPriorisierung compPar = (CompositeParameterPriorisierung) c.getChildren()[0];

			final TableViewer viewer = compPar.getTvAnzeige();

			final String pid = (String) item.getData(item.getText());
			tableViewer.put(pid, viewer);
		}
		return tableViewer;
	}

	/**
	 * Replaces each tab's table viewer with the one stored under its pid; tabs whose pid is
	 * missing from the map keep their viewer.
	 */
	public void setTableViewer(final HashMap<String, TableViewer> tableViewer) {
		for (final CTabItem item : _tabFolder.getItems()) {
			final Composite c = (Composite) item.getControl();
			final CompositeParameterPriorisierung compPar = (CompositeParameterPriorisierung) c.getChildren()[0];

			final String pid = (String) item.getData(item.getText());
			final TableViewer viewer = tableViewer.get(pid);
			if (viewer != null) {
				compPar.setTvAnzeige(viewer);
			}

		}
	}
}
