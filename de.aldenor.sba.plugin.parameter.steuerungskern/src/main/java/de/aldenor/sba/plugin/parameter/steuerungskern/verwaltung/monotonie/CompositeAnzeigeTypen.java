/*
 * Builds a tabbed editor with one tab per display type that Tools.bestimmeAnzeigeTypen returns for
 * the given pid, and fills each tab with a CompositeParameterMonotonie showing that type's rules
 * from the RegelnProAnzeigeTyp passed in. The constructor lays out an inner composite, creates the
 * tab folder, adds empty tab items, then fills them one type at a time. Each tab item stores its
 * type's pid as data keyed by its own visible name, and every later lookup reads the pid back with
 * that key. getParameter collects the edited rules into a fresh RegelnProAnzeigeTyp, and
 * getTableViewer/setTableViewer let a caller carry table viewers over to a rebuilt instance by
 * pid.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.monotonie;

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
 * Erzeugt die Tabs für jeden Anzeigentyp und darin dann das darstellen der Eigenschaften.
 */
public class CompositeAnzeigeTypen 
						extends Composite {

	/**
	 * Rules passed to the constructor; each tab gets the list for its type through
	 * getParameter(so), which adds an empty list for a type that has none yet.
	 */
	private RegelnProAnzeigeTyp _aktuelleParameter = null;
	private CTabFolder _tabFolder = null;
	/**
	 * Pid handed to Tools.bestimmeAnzeigeTypen to decide which display types get a tab.
	 */
	private String _pid = null;
	/**
	 * Inner composite that hosts the tab folder; it is created in initialize before
	 * createCompositeTab, which needs it as parent.
	 */
	private Composite _composite = null;



	/**
	 * Konstruktor
	 * 
	 * @param parent
	 * @param style
	 * @param aktuell
	 * @param pid
	 */
	public CompositeAnzeigeTypen(Composite parent, 
									final int style,
									final RegelnProAnzeigeTyp aktuell,
									final String pid) {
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
		gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
        this.setLayout(new GridLayout(1, false));
        this.setLayoutData(gridData1);
        
        _composite = new Composite(this, SWT.NONE);
        _composite.setLayout(new GridLayout(1, false));
        // The same GridData object is set on both this composite and _composite, so a change to
        // gridData1 affects both.
        _composite.setLayoutData(gridData1);
        
        final Vector<SystemObject> anzeigeTypen = Tools.bestimmeAnzeigeTypen(_pid);

        // Order matters: the folder must exist before tab items can be added, and the items must
        // exist before verarbeiteDaten can find them by pid.
        createCompositeTab();
        erzeugeTabItems(anzeigeTypen);
        
        // Each type is filled separately; a type whose tab cannot be found is skipped inside
        // verarbeiteDaten.
        for (final SystemObject so : anzeigeTypen) {
        	verarbeiteDaten(so);
		}
	}



	/**
	 * Erzeugt das CompositeTab
	 */
	private void createCompositeTab() {
		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
        
        //Erzeugt den Folder für die Tabs
        _tabFolder = new CTabFolder(_composite, SWT.NONE);
        _tabFolder.setLayout(new GridLayout());
        _tabFolder.setLayoutData(gridData3);	

        // Only the newly selected tab's table is refreshed, so rules changed elsewhere show up
        // when the user switches tabs.
        _tabFolder.addSelectionListener(new SelectionListener() {

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetSelected(SelectionEvent e) {
				final CTabFolder folder = (CTabFolder)e.getSource();
        		final CTabItem itemSel = folder.getSelection();

        		aktualisiereFolder(itemSel);
			}

			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
        	
        });
	}
	
	/**
	 * Refreshes the table in every tab, for use after the underlying rule lists were changed from
	 * outside.
	 */
	public void aktualisiereAlleFolder() {
		final CTabItem[] items = _tabFolder.getItems();
		for (final CTabItem itemSel : items) {
			aktualisiereFolder(itemSel);
		}
	}
	
	
	public void aktualisiereFolder(final CTabItem itemSel) {
        final Composite cSel = (Composite) itemSel.getControl();
        
		// Tabelle laden
		if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
            final CompositeParameterMonotonie compParSel = (CompositeParameterMonotonie)cSel.getChildren()[0];
            final TableViewer tvParameter = compParSel.getTvAnzeige();
            tvParameter.refresh();
        }
	}


	/**
	 * Erzeugt die Items
	 *
	 * @param anzeigeTypen
	 */
	public void erzeugeTabItems(final Vector<SystemObject> anzeigeTypen) {
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;		
		
		for (final SystemObject so : anzeigeTypen) {
			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
	        tabItem.setText(so.getName());
	        // The pid is stored under the tab's name as key, so every reader fetches it with
	        // getData(getText()); changing a tab's text later would lose access to its pid.
	        tabItem.setData(so.getName(), so.getPid());
	        
	        // The tab composite is created with the folder as parent because CTabItem.setControl
	        // requires the control's parent to be that folder.
	        final Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
	        tabComposite.setLayout(new GridLayout());
        	tabComposite.setLayoutData(gridData);	
	        tabItem.setControl(tabComposite);
		}
		
        // Selects the first tab so a tab is visible after construction.
        _tabFolder.setSelection(0);
	}

	
	/**
	 * Finds the tab whose stored pid belongs to so and, if that tab is still empty, creates a
	 * CompositeParameterMonotonie in it with the rule list for that type; if no tab matches,
	 * nothing happens.
	 */
	private void verarbeiteDaten(final SystemObject so) {
		final CTabItem[] items = _tabFolder.getItems();
		
		CTabItem item = null;
		for (final CTabItem ti : items) {
			final String pid = (String)ti.getData(ti.getText());
			if (pid == so.getPid()) {
				item = ti;
				break;
			}
		}
		
		if (item != null) {
			//Erzeugt den Inhalt des Items
			final ListeMitRegeln aktuell = _aktuelleParameter.getParameter(so);
			final Composite c = (Composite)item.getControl();
			
			final Control[] children = c.getChildren();
			// This check keeps a second call for the same type from adding a second editor to the
			// tab.
			if (children.length == 0) {
				//Nur wenn nichts anderes in der Composite steht
				final CompositeParameterMonotonie compPar = new CompositeParameterMonotonie(
						c,
						SWT.NONE,
						aktuell,
						so.getPid()
						);
				// Both the editor and the tab composite are laid out so the newly added widgets
				// get their sizes.
				compPar.layout(true);
			
				c.layout(true);
			}
		}
	}

	/**
	 * Builds a new RegelnProAnzeigeTyp from the current editor contents of each tab, keyed by the
	 * display type Tools.getAnzeigeTyp resolves from the stored pid. Every tab must already hold
	 * its CompositeParameterMonotonie as first child; an unfilled tab makes the array access fail.
	 */
	public RegelnProAnzeigeTyp getParameter() {
		final RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
		
		final CTabItem[] items = _tabFolder.getItems();
		for (final CTabItem item : items) {
			final Composite c = (Composite)item.getControl();
			final CompositeParameterMonotonie compPar = (CompositeParameterMonotonie)c.getChildren()[0];
			final String pid = (String)item.getData(item.getText());
			final ListeMitRegeln ergebnis = compPar.getParameter();
			regeln.addParameter(Tools.getAnzeigeTyp(pid), ergebnis);
		}
		
		return regeln;
	}
	
	/**
	 * Maps each tab's stored pid to the table viewer of its editor; like getParameter, it needs
	 * every tab to be filled.
	 */
	public HashMap<String, TableViewer> getTableViewer() {
		final HashMap<String, TableViewer> tableViewer = new HashMap<String, TableViewer>();
		
		final CTabItem[] items = _tabFolder.getItems();
		for (final CTabItem item : items) {
			final Composite c = (Composite)item.getControl();
			final CompositeParameterMonotonie compPar = (CompositeParameterMonotonie)c.getChildren()[0];
			final TableViewer viewer = compPar.getTvAnzeige();
			final String pid = (String)item.getData(item.getText());
			tableViewer.put(pid, viewer);
		}
		
		return tableViewer;
	}
	
	/**
	 * For each tab whose pid is in the map, puts the given viewer into that tab's editor; tabs
	 * with no entry keep the viewer they have.
	 */
	public void setTableViewer(final HashMap<String, TableViewer> tableViewer) {
		final CTabItem[] items = _tabFolder.getItems();
		for (final CTabItem item : items) {
			final Composite c = (Composite)item.getControl();
			final CompositeParameterMonotonie compPar = (CompositeParameterMonotonie)c.getChildren()[0];
			final String pid = (String)item.getData(item.getText());
			final TableViewer viewer = tableViewer.get(pid);
			
			if (viewer != null) {
				//ersetzt den neu erzeugten TableViewer mit dem alten, damit selektion gleich bleibt
				compPar.setTvAnzeige(viewer);
			}
		}
	}
}
