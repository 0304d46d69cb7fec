/*
 * Builds a tabbed editor with one tab per system object returned for the given pid. Each tab holds
 * one CompositeParameterAusfallAnderesZeichen, seeded from the matching entry of the rules passed
 * in. Construction runs in a fixed order: the tab folder is created first, then empty tab
 * composites, then each tab is filled. Each tab is linked back to its system object by storing the
 * pid as item data under a key equal to the tab text. Every later lookup (reading rules, swapping
 * or refreshing table viewers) relies on that key and on the editor being the tab's first child.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallAnderesZeichen;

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
	 * Rules supplied at construction; they are only read while the tabs are filled, to give each
	 * display type its own rule list.
	 */
	private RegelnProAnzeigeTyp _aktuelleParameter;
	
	private CTabFolder _tabFolder = null;

	private Composite _composite;

	private String _pid;

	public CompositeAnzeigeTypen(Composite parent, int style, RegelnProAnzeigeTyp aktuell, String pid) {
		super(parent, style);
		_pid = pid;
		_aktuelleParameter = aktuell;
		initialize();
	}

	private void initialize() {
		GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = GridData.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.grabExcessVerticalSpace = true;
		gridDataComposite.heightHint = SWT.DEFAULT;
		gridDataComposite.widthHint = SWT.DEFAULT;
		gridDataComposite.horizontalIndent = 0;
		gridDataComposite.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridDataComposite);
		
		_composite = new Composite(this, SWT.NONE);		
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridDataComposite);
		
		// Fetched once and used twice, first to create the tabs and then to fill them in the same
		// order.
		Vector<SystemObject> anzeigeTypen = Tools.bestimmeAnzeigeTypen(_pid);		
		
		// The folder must exist before erzeugeTabItems adds items to it.
		createCompositeTab();
		erzeugeTabItems(anzeigeTypen);
		
		for (SystemObject so : anzeigeTypen) { 
			verarbeiteDaten(so);
		}
	}	
	
	private void createCompositeTab() {
		GridData gridDataFolder = new GridData();
		gridDataFolder.horizontalAlignment = GridData.FILL;
		gridDataFolder.grabExcessHorizontalSpace = true;
		gridDataFolder.grabExcessVerticalSpace = true;
		gridDataFolder.verticalAlignment = GridData.FILL;
		
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataFolder);
		// Refreshes only the table of the newly selected tab, so edits made elsewhere show when
		// that tab is brought to the front.
		_tabFolder.addSelectionListener(new SelectionListener() {			
			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				aktualisiereFolder(itemSel);
				
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {	}
		});
	}
	
	public void aktualisiereAlleFolder() {
		for (CTabItem itemSel : _tabFolder.getItems())
			aktualisiereFolder(itemSel);
	}
	
	/**
	 * Does nothing for a tab whose composite has no children yet; otherwise it expects the first
	 * child to be the parameter editor and refreshes that editor's table viewer.
	 */
	public void aktualisiereFolder(CTabItem itemSel) {
		Composite cSel = (Composite)itemSel.getControl();
		if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
			CompositeParameterAusfallAnderesZeichen compParSel = (CompositeParameterAusfallAnderesZeichen)cSel.getChildren()[0];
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
			// The pid is stored under the display name, which is also the tab text, and readers
			// look it up with getText(). Changing a tab's text without re-keying its data
			// therefore loses the pid.
			tabItem.setData(so.getName(), so.getPid());
			final Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
			tabComposite.setLayout(new GridLayout());
			tabComposite.setLayoutData(gridData);
			// The content composite stays empty here; verarbeiteDaten adds the editor later.
			tabItem.setControl(tabComposite);
		}
		
		_tabFolder.setSelection(0);		
	}
	
	private void verarbeiteDaten(SystemObject so) {
		CTabItem item = null;
		// Finds the tab whose stored pid belongs to this system object; if no tab matches, nothing
		// is created.
		for(CTabItem ti : _tabFolder.getItems()) {
			String pid = (String)ti.getData(ti.getText());
			if(pid == so.getPid()) {
				item = ti;
				break;
			}
		}
		if(item != null) {			
			ListeMitRegeln aktuell = _aktuelleParameter.getParameter(so);
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			// Guards against a second editor in the same tab, since the other methods read only
			// child 0.
			if(children.length == 0) {
				CompositeParameterAusfallAnderesZeichen compPar = new CompositeParameterAusfallAnderesZeichen(c, SWT.NONE, aktuell, so.getPid());
				compPar.layout(true);
				c.layout(true);
			}		
		}
	}
	
	/**
	 * Collects the current rule list from every tab's editor into a new RegelnProAnzeigeTyp,
	 * turning each stored pid back into its display-type object. Every tab must already hold an
	 * editor, otherwise indexing child 0 fails.
	 */
	public RegelnProAnzeigeTyp getParameter() {
		RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
		for(CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeParameterAusfallAnderesZeichen compPar = (CompositeParameterAusfallAnderesZeichen) c.getChildren()[0];
			String pid = (String)item.getData(item.getText());
			ListeMitRegeln ergebnis = compPar.getParameter();
			regeln.addParameter(Tools.getAnzeigeTyp(pid), ergebnis);
		}
		return regeln;
	}

	/**
	 * Maps each pid to the table viewer of its tab's editor; if two tabs share a pid, only the
	 * later viewer is kept.
	 */
	public HashMap<String,TableViewer> getTableViewer(){
		HashMap<String,TableViewer> tableViewer = new HashMap<String, TableViewer>();
		for(CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeParameterAusfallAnderesZeichen compPar = (CompositeParameterAusfallAnderesZeichen) c.getChildren()[0];
			TableViewer viewer = compPar.getTvAnzeige();
			String pid = (String)item.getData(item.getText());
			tableViewer.put(pid, viewer);
		}
		return tableViewer;
	}

	/**
	 * Hands viewers back to the editors by pid and leaves tabs whose pid has no entry in the map
	 * untouched.
	 */
	public void setTableViewer(HashMap<String,TableViewer> tableViewer){
		for(CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeParameterAusfallAnderesZeichen compPar = (CompositeParameterAusfallAnderesZeichen) c.getChildren()[0];
			String pid = (String)item.getData(item.getText());
			TableViewer viewer = tableViewer.get(pid);
			if(viewer!=null)
				compPar.setTvAnzeige(viewer);
		}
	}
	
	
}
