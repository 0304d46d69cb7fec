/*
 * Builds an SWT tab folder with one tab per display type returned by Tools.bestimmeAnzeigeTypen
 * for the given pid. It fills each tab with a CompositeParameterVerschieben editor, fed from the
 * matching rule list in the RegelnProAnzeigeTyp passed in. Each tab stores its type's pid as data
 * under a key equal to its own tab text, and verarbeiteDaten, getParameter, getTableViewer and
 * setTableViewer all read the pid back with getData(getText()). The constructor builds the folder
 * first, then the empty tabs, then the editors. getParameter collects the edited rules into a new
 * RegelnProAnzeigeTyp keyed by display type.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verschieben;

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

public class CompositeAnzeigeTypen extends Composite {

	private CTabFolder _tabFolder = null;
	private String _pid;
	/**
	 * Source of the initial rules; verarbeiteDaten calls getParameter on it, which adds an empty
	 * list for any type not yet present, so this object can gain entries while the tabs are
	 * filled.
	 */
	private RegelnProAnzeigeTyp _aktuelleParameter;
	/**
	 * Container between this composite and the tab folder; it must be assigned before
	 * createCompositeTab runs, because the folder is created inside it.
	 */
	private Composite _composite;

	public CompositeAnzeigeTypen(final Composite parent, final int style,
			final RegelnProAnzeigeTyp aktuell, final String pid) {
		super(parent, style);

		_pid = pid;
		_aktuelleParameter = aktuell;

		initialize();
	}

	private void initialize() {
		// One GridData object that fills both directions and takes extra space, used as layout
		// data for this composite and for _composite.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData);

		_composite = new Composite(this, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		final Vector<SystemObject> anzeigeTypen = Tools
				.bestimmeAnzeigeTypen(_pid);

		// The order is required: erzeugeTabItems needs _tabFolder, and verarbeiteDaten looks up
		// the tabs that erzeugeTabItems created.
		createCompositeTab();
		erzeugeTabItems(anzeigeTypen);

		// Each type gets its editor once; a type with no matching tab is skipped inside
		// verarbeiteDaten.
		for (SystemObject so : anzeigeTypen) {
			verarbeiteDaten(so);
		}
	}

	/**
	 * Erzeugt den CTabFolder, der pro Anzeigetyp einen Reiter enthält.
	 */
	private void createCompositeTab() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData);

		// Lister für Tabelle erzeugen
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

	public void aktualisiereAlleFolder() {

		// Refreshes every tab, including those not currently visible.
		for (CTabItem itemSel : _tabFolder.getItems()) {
			aktualisiereFolder(itemSel);
		}
	}

	public void aktualisiereFolder(final CTabItem itemSel) {
		Composite cSel = (Composite) itemSel.getControl();

		// A tab whose editor has not been created yet has no children and is skipped; otherwise
		// the first child is taken as the editor.
		if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
			CompositeParameterVerschieben compParSel = (CompositeParameterVerschieben) cSel
					.getChildren()[0];
			final TableViewer tvParameter = compParSel.getTvAnzeige();
			tvParameter.refresh();
		}
	}

	public void erzeugeTabItems(final Vector<SystemObject> anzeigeTypen) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		for (SystemObject so : anzeigeTypen) {
			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The data key is the display name and the value is the pid, so the pid can only be
			// read back with the tab's current text as key.
			tabItem.setData(so.getName(), so.getPid());

			final Composite tabInhalt = new Composite(_tabFolder, SWT.NONE);
			GridLayout gridLayout = new GridLayout();
			tabInhalt.setLayout(gridLayout);
			tabInhalt.setLayoutData(gridData);
			tabItem.setControl(tabInhalt);
		}
		// Selects the first tab, so one tab's content is visible after construction.
		_tabFolder.setSelection(0);
	}

	private void verarbeiteDaten(final SystemObject so) {
		CTabItem item = null;

		// Matches tabs by the pid stored in erzeugeTabItems; Objects.equals also handles a null
		// pid on either side.
		for (CTabItem ti : _tabFolder.getItems()) {
			String pid = (String) ti.getData(ti.getText());
			if (Objects.equals(pid, so.getPid())) {
				item = ti;
				break;
			}
		}

		if (item != null) {
			// Fetched before the children check; for a type not yet in _aktuelleParameter, this
			// call inserts a new empty ListeMitRegeln there.
			final ListeMitRegeln aktuell = _aktuelleParameter
					.getParameter(so);

			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			// The editor is created only when the tab is still empty, so a repeated call does not
			// add a second one; the explicit layout calls size it, since it is added after the tab
			// already exists.
			if (children.length == 0) {
				CompositeParameterVerschieben compPar = new CompositeParameterVerschieben(
						c, SWT.NONE, aktuell, so.getPid());
				compPar.layout(true);
				c.layout(true);
			}
		}
	}

	/**
	 * Liest die in der GUI eingegebenen Parameter ein und liefert sie pro
	 * Anzeigetyp zurück.
	 */
	public RegelnProAnzeigeTyp getParameter() {
		RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();

		// Takes each tab's first child as the editor created by verarbeiteDaten;
		// Tools.getAnzeigeTyp turns the stored pid back into the type object used as the map key.
		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeParameterVerschieben compPar = (CompositeParameterVerschieben) c
					.getChildren()[0];

			final String pid = (String) item.getData(item.getText());

			final ListeMitRegeln ergebnis = compPar.getParameter();
			regeln.addParameter(Tools.getAnzeigeTyp(pid),
					ergebnis);
		}
		return regeln;
	}

	/**
	 * Maps each tab's pid to its editor's TableViewer; setTableViewer uses the same pid keys to
	 * put the viewers back.
	 */
	public HashMap<String, TableViewer> getTableViewer() {
		HashMap<String, TableViewer> tableViewer = new HashMap<String, TableViewer>();

		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeParameterVerschieben compPar = (CompositeParameterVerschieben) c
					.getChildren()[0];

			TableViewer viewer = compPar.getTvAnzeige();
			final String pid = (String) item.getData(item.getText());

			tableViewer.put(pid, viewer);
		}

		return tableViewer;
	}

	public void setTableViewer(final HashMap<String, TableViewer> tableViewer) {
		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeParameterVerschieben compPar = (CompositeParameterVerschieben) c
					.getChildren()[0];

			final String pid = (String) item.getData(item.getText());
			TableViewer viewer = tableViewer.get(pid);

			// A pid that is absent from the map leaves that tab's viewer unchanged.
			if (viewer != null) {
				compPar.setTvAnzeige(viewer);
			}
		}
	}
}
