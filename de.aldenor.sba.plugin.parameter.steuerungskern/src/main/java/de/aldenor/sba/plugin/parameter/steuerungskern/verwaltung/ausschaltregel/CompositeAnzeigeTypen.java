/*
 * Builds an SWT view with one tab per AnzeigeTyp found by Tools.bestimmeAnzeigeTypen for the given
 * pid, and fills each tab with a CompositeParameterAusschaltRegel editor for that type's rules.
 * Each tab stores its AnzeigeTyp pid as item data, keyed by the tab's own text, so every later
 * lookup reads getData(getText()). Construction creates the folder, then empty tabs, then the
 * editors. Later getParameter, getTableViewer and setTableViewer walk the tabs and expect the
 * editor as child 0 of each tab composite. Selecting a tab refreshes that tab's table.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausschaltregel;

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
 * Diese Klasse erzeugt den Inhalt des Composite, welcher den View implementiert.
 * Der View besteht aus einem Composite, in diesem befindet sich wiederum ein CTabFolder, welcher dann im CTabItem eine Tabelle mit passenden Spalten enthält.
 */

public class CompositeAnzeigeTypen extends Composite
{

   /**
    * Rules per AnzeigeTyp supplied at construction; verarbeiteDaten reads each type's list from
    * here, and getParameter(so) creates an empty list for a type not yet present.
    */
   private RegelnProAnzeigeTyp _aktuelleParameter;

	/**
	 * Created by createCompositeTab, so that method must run before erzeugeTabItems or any method
	 * that reads the tabs.
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Passed to Tools.bestimmeAnzeigeTypen and decides which AnzeigeTypen get a tab.
	 */
	private String _pid;

   /**
    * Inner composite that is the parent of the tab folder.
    */
   private Composite _composite;

	
	/**
	 * Konstruktor
	 * @param parent
	 * @param style
	 * @param aktuell
	 */
	public CompositeAnzeigeTypen(Composite parent, int style, RegelnProAnzeigeTyp aktuell, String pid)
	{
		super(parent, style);
	   // Both fields must be set before initialize, which reads _pid and _aktuelleParameter.
	   this._pid = pid;
		this._aktuelleParameter = aktuell;
		initialize();
	}
	
	/**
	 * Erzeuge den Tab-Folder und fuege je AnzeigeTyp einen Tab hinzu.
	 */
	private void initialize()
	{
   	// One GridData instance is set on both this composite and _composite, so both fill and take
   	// spare space in both directions.
   	GridData gridData = new GridData();
   	gridData.horizontalAlignment = GridData.FILL;
   	gridData.grabExcessHorizontalSpace = true;
   	gridData.grabExcessVerticalSpace = true;
   	gridData.heightHint = SWT.DEFAULT;
   	gridData.widthHint = SWT.DEFAULT;
   	gridData.horizontalIndent = 0;
   	gridData.verticalAlignment = GridData.FILL;
   	
      setLayout(new GridLayout(1,false));
      setLayoutData(gridData);

      _composite = new Composite(this,SWT.NONE);
      _composite.setLayout(new GridLayout(1,false));
      _composite.setLayoutData(gridData);
      
      // hole die AnzeigeTypen
      Vector<SystemObject> anzeigeTypen = Tools.bestimmeAnzeigeTypen(_pid);
		
		// The order matters: the folder must exist before tabs are added, and tabs must exist
		// before verarbeiteDaten can find them by pid.
		createCompositeTab();		
		erzeugeTabItems(anzeigeTypen);

		for (SystemObject so: anzeigeTypen)
		{
		   verarbeiteDaten(so);
		}
	}
	
	
	private void createCompositeTab()
	{
	   GridData gridData = new GridData();
	   gridData.horizontalAlignment = GridData.FILL;
	   gridData.grabExcessHorizontalSpace = true;
	   gridData.grabExcessVerticalSpace = true;
	   gridData.verticalAlignment = GridData.FILL;

	   _tabFolder = new CTabFolder(_composite ,SWT.NONE);
	   _tabFolder.setLayout(new GridLayout());
	   _tabFolder.setLayoutData(gridData);
	   // On each tab change the newly selected tab's table viewer is refreshed, so it shows the
	   // current state of its rule list.
	   _tabFolder.addSelectionListener(new SelectionListener() 
	   {
	   	public void widgetDefaultSelected(SelectionEvent e)
	   	{
	   		
	   	}
	   	
	   	public void widgetSelected(SelectionEvent e)
	   	{
	   	   CTabFolder folder = (CTabFolder) e.getSource();
	   	   CTabItem itemSel = folder.getSelection();
	   	   
	   	   aktualisiereFolder(itemSel);
	   	}
	   });	   
	}
	
	/**
	 * aktualisiere alle Folder 
	 */
	public void aktualisiereAlleFolder()
	{
	   CTabItem[] items = _tabFolder.getItems();

	   // Refreshes every tab, including those not currently shown.
	   for (CTabItem itemSel : items)
         aktualisiereFolder(itemSel);
	}
	
	public void aktualisiereFolder(CTabItem itemSel)
	{
   	   Composite cSel = (Composite) itemSel.getControl();
   	   // A tab with no editor child yet is skipped, so nothing is refreshed for it.
   	   if ((cSel.getChildren() != null) && (cSel.getChildren().length > 0))
   	   {
   	      // Relies on the editor being the first child, as verarbeiteDaten creates it.
   	      CompositeParameterAusschaltRegel compParSel = (CompositeParameterAusschaltRegel)cSel.getChildren()[0];

   	      TableViewer tvParameter = compParSel.getTvAnzeige();

   	      tvParameter.refresh();
   	   }
	}
	
	/**
    * Instanzieert je AnzeigeTyp ein Tab. Nutze als Name des Tabs den Namen des AnzeigeTyps.
    */
   public void erzeugeTabItems(Vector<SystemObject> anzeigeTypen)
   {
      // erzeuge Layout für Composite innerhalb des TabItems
      GridData gridData = new GridData();
      gridData.horizontalAlignment = GridData.FILL;
      gridData.grabExcessHorizontalSpace = true;
      gridData.grabExcessVerticalSpace = true;
      gridData.verticalAlignment = GridData.FILL;

      // für jeden AnzeigeTyp, erzeuge einen Tab mit einem leeren Composite
      for (SystemObject so : anzeigeTypen)
      {
         // Erzeuge einen Tab innerhalb des Folders
         CTabItem tabItem = new CTabItem(_tabFolder,SWT.NONE);
         
         tabItem.setText(so.getName());
         // The key is the tab text and the value is the pid; for a type named "A" with pid "p.a",
         // getData("A") later returns "p.a".
         tabItem.setData(so.getName(),so.getPid());

         // The tab composite has the folder as its parent, because CTabItem.setControl takes only
         // a control whose parent is the item's folder.
         Composite tabComposite = new Composite(_tabFolder,SWT.NONE);
         tabComposite.setLayout(new GridLayout());
         tabComposite.setLayoutData(gridData);
         
         tabItem.setControl(tabComposite);
      }

      // Selects the first tab as the initial one.
      _tabFolder.setSelection(0);
   }

   /**
    * Füge dem Composite innerhalb des TabItems die Parameterdarstellung
    * der Ausschaltregeln hinzu.
    * 
    * @param so
    *           Systemobjekt eines AnzeigeTyps
    */
   private void verarbeiteDaten(SystemObject so)
   {
      CTabItem[] items = _tabFolder.getItems();
      CTabItem item = null;

      // Linear search for the tab whose stored pid equals the pid of so; the first match wins.
      for (CTabItem ti : items)
      {
         String pid = (String) ti.getData(ti.getText());

         if (pid != null && pid.equals(so.getPid()))
         {
            item = ti;
            break;
         }
      }

      // If no tab carries this pid, nothing is created.
      if (item != null)
      {
         // hole die aktuellen Regeln des AnzeigeTyps

         ListeMitRegeln aktuell = _aktuelleParameter.getParameter(so);
         
         Composite c = (Composite) item.getControl();

         Control[] children = c.getChildren();
         // An editor is added only to an empty tab, so repeated calls don't stack a second editor
         // and the index-0 lookups elsewhere stay valid.
         if (children.length == 0)
         {

            // Creating the editor with c as parent makes it child 0 of the tab composite.
            CompositeParameterAusschaltRegel compPar = new CompositeParameterAusschaltRegel(c, SWT.NONE, aktuell, so.getPid());
            compPar.layout(true);
            c.layout(true);

         }

      }
   }

	
	
	/**
	 * Builds a new RegelnProAnzeigeTyp from each tab's current editor contents, keyed by the
	 * SystemObject that Tools.getAnzeigeTyp returns for the tab's pid.
	 */
	public RegelnProAnzeigeTyp getParameter()
	{
		RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
      CTabItem[] items = _tabFolder.getItems();
      for (CTabItem item : items)
      {
      	Composite c = (Composite) item.getControl();
      	// Every tab must already hold its editor; a tab without children would throw
      	// ArrayIndexOutOfBoundsException here.
      	CompositeParameterAusschaltRegel compPar = (CompositeParameterAusschaltRegel)c.getChildren()[0];
      	String pid = (String)item.getData(item.getText());
      	ListeMitRegeln ergebnis = compPar.getParameter();
      	regeln.addParameter(Tools.getAnzeigeTyp(pid), ergebnis);
      }
		return regeln;
	}

	
	
	
	/**
	 * Returns a map from each tab's AnzeigeTyp pid to that tab's table viewer.
	 */
	public HashMap<String,TableViewer> getTableViewer()
	{
	   HashMap<String,TableViewer> tableViewer = new HashMap<String, TableViewer>();
      CTabItem[] items = _tabFolder.getItems();
      for (CTabItem item : items)
      {
         Composite c = (Composite) item.getControl();
         CompositeParameterAusschaltRegel compPar = (CompositeParameterAusschaltRegel)c.getChildren()[0];
         TableViewer viewer = compPar.getTvAnzeige();
         String pid = (String)item.getData(item.getText());
         tableViewer.put(pid,viewer);
      }
	   
	   return tableViewer;
	}
	
   /**
    * @param tableViewer the tableViewer to set
    */
   public void setTableViewer(HashMap<String,TableViewer> tableViewer)
   {
      // Gives each tab the viewer stored under its pid; tabs whose pid is missing from the map
      // keep their current viewer.
      CTabItem[] items = _tabFolder.getItems();
      for (CTabItem item : items)
      {
         Composite c = (Composite) item.getControl();
         CompositeParameterAusschaltRegel compPar = (CompositeParameterAusschaltRegel)c.getChildren()[0];
         String pid = (String)item.getData(item.getText());
         
         TableViewer viewer = tableViewer.get(pid);
         
         if (viewer != null)
            compPar.setTvAnzeige(viewer);
      }
   }



}
