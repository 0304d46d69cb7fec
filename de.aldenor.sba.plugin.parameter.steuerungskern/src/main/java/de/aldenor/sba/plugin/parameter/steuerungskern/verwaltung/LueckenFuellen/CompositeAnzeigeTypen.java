package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.LueckenFuellen;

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
 * Composite, in dem alle ben&ouml;tigten Widgets die M&ouml;glichkeit
 * anbieten, in einem CTabFolder
 *
 * a) unterschiedliche Register aufzumachen
 * b) in jeden Register verschiedenste Eintr&auml;ge zu machen
 * c) jeden Eintrag einzeln zu editieren
 * 
 *
 */
public class CompositeAnzeigeTypen extends Composite{
	/** aktuellen Parameter, die angezeigt und editiert werden sollen */
	private RegelnProAnzeigeTyp _aktuelleParameter;
	
	/** enth&auml;lt ein CTabFolder mit alle Anzeigentypen */
	private CTabFolder _tabFolder = null;
	
	/** Pid des Objekts, dessen Anzeigentypen dargestellt werden sollen */
	private String _pid;
	
	/**
	 * Intermediate container between this composite and the tab folder.
	 */
	private Composite _composite;
	
	/**
	 * Constructor
	 * 
	 * @param parent Composite, in dem die Widgets angezeigt werden
	 * @param style Style
	 * @param aktuell aktuelle Regeln
	 * @param pid Objekt, zu dem der / die AnzeigeTyp(en) bestimmt werden sollen
	 */
	public CompositeAnzeigeTypen(Composite parent, int style, RegelnProAnzeigeTyp aktuell, String pid ) {
		super(parent, style);
		_pid = pid;
		_aktuelleParameter = aktuell;
		initialize();
	}
	
	/**
	 * Order matters: the folder must exist before tabs are added to it, and tabs must exist before
	 * verarbeiteDaten, which finds a tab by its stored pid.
	 */
	private void initialize(){
		GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = GridData.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.grabExcessVerticalSpace = true;
		// -1 is SWT.DEFAULT, i.e. the control's preferred size.
		gridDataComposite.heightHint = SWT.DEFAULT;
		gridDataComposite.widthHint = SWT.DEFAULT;
		gridDataComposite.horizontalIndent = 0;
		gridDataComposite.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridDataComposite);

		_composite = new Composite(this, SWT.NONE);		
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridDataComposite);
		
		// bestimme Anzeigentyp(en)
		Vector<SystemObject> anzeigeTypen = Tools.bestimmeAnzeigeTypen(_pid);

		// Registerunterteilungen erzeugen
		createCompositeTab();

		// TabItems erzeugen
		erzeugeTabItems(anzeigeTypen);
		
		// Daten verarbeiten
		for(SystemObject so : anzeigeTypen)
			verarbeiteDaten(so);
	}
	
	/**
	 * Erzeuge ein TabFolder
	 *
	 */
	private void createCompositeTab(){
		GridData gridDataFolder = new GridData();
		gridDataFolder.horizontalAlignment = GridData.FILL;
		gridDataFolder.grabExcessHorizontalSpace = true;
		gridDataFolder.grabExcessVerticalSpace = true;
		gridDataFolder.verticalAlignment = GridData.FILL;
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataFolder);
		// Only the newly selected tab's table is refreshed; other tabs keep their last state until
		// aktualisiereAlleFolder.
		_tabFolder.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder)e.getSource();
				
				// Item bestimmen, dessen Daten angezeigt + editiert werden sollen
				CTabItem itemSel = folder.getSelection();
				
				aktualisiereFolder(itemSel);
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
	}
	
	/**
	 * Alle enthaltenen Folder aktualisieren<br>
	 * Aktualisierung erfolgt durch ein "refresh" auf alle TableViewer
	 */
	public void aktualisiereAlleFolder(){
		for(CTabItem itemSel : _tabFolder.getItems()){
			aktualisiereFolder(itemSel);
		}
	}
	
	/**
	 * Aktualisiert den TableViewer des Registers
	 *
	 * @param itemSel Register, das aktualisiert werden soll
	 */
	public void aktualisiereFolder(CTabItem itemSel){
		// Requires the tab's control to be a Composite whose first child, if any, is a
		// CompositeParameterLueckenFuellen; a tab without children is skipped.
		Composite cSel = (Composite)itemSel.getControl();
		if(cSel.getChildren() != null){
			if(cSel.getChildren().length > 0){
				CompositeParameterLueckenFuellen compParSel = (CompositeParameterLueckenFuellen)cSel.getChildren()[0];
				TableViewer tvParameter = compParSel.getTvAnzeige();
				tvParameter.refresh();
			}
		}
	}
	
	/**
	 * Erzeuge f&uuml;r jeden AnzeigenTyp ein Register
	 * 
	 * @param anzeigeTypen alle AnzeigenTypen
	 */
	public void erzeugeTabItems(Vector<SystemObject> anzeigeTypen) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		// Each tab stores the type pid under a key equal to its own text. All later lookups use
		// getText() as the key, so the tab text must not change after this.
		for(SystemObject so : anzeigeTypen){
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			tabItem.setData(so.getName(), so.getPid());
			// The content is created as a child of the folder, as CTabItem.setControl requires.
			Composite tabInhalt = new Composite(_tabFolder, SWT.NONE);
			tabInhalt.setLayout(new GridLayout());
			tabInhalt.setLayoutData(gridData);
			
			tabItem.setControl(tabInhalt);
		}
		
		// Selects the first tab. A programmatic selection fires no SelectionEvent in SWT, so no
		// refresh happens here.
		_tabFolder.setSelection(0);
	}

	/**
	 * Daten in Register eintragen
	 *
	 * @param so Anzeigentyp
	 */
	private void verarbeiteDaten(SystemObject so){
		// bestimme zu dem Anzeigentyp das Tab
		CTabItem[] items = _tabFolder.getItems();
		CTabItem item = null;
		for(CTabItem ti : items){
			// Reads the pid that erzeugeTabItems stored under the tab's text.
			String pid = (String)ti.getData(ti.getText());
			if(pid == so.getPid()){
				item = ti;
				break;
			}
		}
		
		if(item != null){
			// setze Daten
			ListeMitRegeln aktuell = _aktuelleParameter.getParameter(so);
			Composite c = (Composite)item.getControl();
			
			// bestimme alle Children und setzte neue Daten 
			Control []children = c.getChildren();
			// The parameter composite is created only once per tab; a tab that already has
			// children keeps its existing data.
			if(children.length == 0){
				CompositeParameterLueckenFuellen compPar = new CompositeParameterLueckenFuellen(c, SWT.NONE, aktuell, so.getPid());
				// Lays out both levels so the newly added child is sized within the tab.
				compPar.layout(true);
				c.layout(true);
			}
		}		
	}
	
	/**
	 * Bestimme alle Parameter der Komponente zur&uuml;ck
	 *
	 * @return alle Parameter der Komponente
	 */
	public RegelnProAnzeigeTyp getParameter(){
		// Requires every tab to hold its parameter composite as first child; the result is a new
		// object keyed by the type resolved from each tab's pid.
		RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
		
		CTabItem[] items = _tabFolder.getItems();
		for(CTabItem item : items){
			Composite c = (Composite)item.getControl();
			CompositeParameterLueckenFuellen compPar = (CompositeParameterLueckenFuellen)c.getChildren()[0];
			String pid = (String)item.getData(item.getText());
			
			ListeMitRegeln ergebnis = compPar.getParameter();
			regeln.addParameter(Tools.getAnzeigeTyp(pid), ergebnis);
		}

		return regeln;
	}

	/**
	 * Bestimme alle verschiedenen TableViewer
	 *
	 * @return alle verschiedenen TableViewer
	 */
	public HashMap<String, TableViewer> getTableViewer(){
		// Keyed by type pid; setTableViewer accepts the same keys.
		HashMap<String, TableViewer> tableViewer = new HashMap<String, TableViewer>();
		
		CTabItem[] items = _tabFolder.getItems();
		for(CTabItem item : items){
			Composite c = (Composite)item.getControl();
			CompositeParameterLueckenFuellen compPar = (CompositeParameterLueckenFuellen)c.getChildren()[0];
			TableViewer viewer = compPar.getTvAnzeige();
			String pid = (String)item.getData(item.getText());
			tableViewer.put(pid, viewer);
		}
		
		return tableViewer;
	}
	
	/**
	 * Setzt die TableViewer der Register anhand der Pid des Anzeigentyps
	 *
	 * @param tableViewer TableViewer je Pid des Anzeigentyps
	 */
	public void setTableViewer(HashMap<String, TableViewer> tableViewer){
		
		CTabItem[] items = _tabFolder.getItems();
		for(CTabItem item : items){
			Composite c = (Composite)item.getControl();
			CompositeParameterLueckenFuellen compPar = (CompositeParameterLueckenFuellen)c.getChildren()[0];
			String pid = (String)item.getData(item.getText());
			TableViewer viewer = tableViewer.get(pid);
			// Tabs with no entry in the map keep their current viewer.
			if(viewer != null){
				compPar.setTvAnzeige(viewer);
			}
		}
	}
}
