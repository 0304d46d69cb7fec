/*
 * Builds a panel whose tab folder has one tab per parameter kind (iterations and time grid,
 * aspects, displays) and fills each tab with an editor panel that receives the shared
 * ParameterSteuerungsKern. The constructor runs initialize, which creates the folder, then the
 * empty tabs, then the editor panels, in that order because each step needs the widgets of the one
 * before. Each tab is found again through a data entry keyed by its own title, so the title
 * strings also serve as identifiers. Selecting a tab refreshes its panel, and getParameter gathers
 * the current values of all panels into a new object.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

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

public class CompositeParameterAuswahl extends Composite
{

	/**
	 * These strings are the tab titles and, through setData(s, s), also the keys that tell tabs
	 * apart; every equals check in this class compares against them.
	 */
	private final String _iterationen = "Iterationen/Zeitraster";
	private final String _aspekte = "Aspekte";
	private final String _anzeigen = "Anzeigen";

	/**
	 * Created by createCompositeTab; every method that calls getItems relies on initialize having
	 * run, which the constructor does before returning.
	 */
	private CTabFolder _tabFolder = null;
	
	private Composite	_composite;
	
	private String _instanzSteuerungsKern = null;
	private ParameterSteuerungsKern _parameter;
	
	public CompositeParameterAuswahl(Composite parent, int style, ParameterSteuerungsKern para, String instanz)
	{
		super(parent, style);
		_parameter = para;
		_instanzSteuerungsKern = instanz;
		
		initialize();
	}
	
	private void initialize()
	{
		GridData gridData1 = new GridData();

		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;

		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData1);

		Vector<String> parameterArten = new Vector<String>();
		parameterArten.add(_iterationen);
		parameterArten.add(_aspekte);
		parameterArten.add(_anzeigen);
		
		// The folder must exist before tabs are added to it, and the tabs must exist before
		// verarbeiteDaten can find them by key.
		createCompositeTab();
		erzeugeTabItems(parameterArten);

		// Every panel is created up front, so each tab already has content before it is first
		// selected.
		for (String s : parameterArten)
		{
			verarbeiteDaten(s);			
		}
		
	}

	private void createCompositeTab()
	{
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		_tabFolder.addSelectionListener(new SelectionListener() 
		{	
			// Only the newly selected tab is refreshed, so values changed elsewhere show up when
			// the user switches to it.
			public void widgetSelected(SelectionEvent e) 
			{
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();				
				aktualisiereFolder(itemSel);				
			}
			
			public void widgetDefaultSelected(SelectionEvent e){	}
		});
	}
	
	public void aktualisiereAlleFolder()
	{
		for (CTabItem itemSel : _tabFolder.getItems()) 
		{
			aktualisiereFolder(itemSel);
		}
	}
	
	/**
	 * A tab whose composite has no children is skipped; otherwise its first child must be the
	 * panel type matching the tab key, or the cast throws ClassCastException.
	 */
	public void aktualisiereFolder(CTabItem itemSel)
	{
		Composite cSel = (Composite)itemSel.getControl();
		if (cSel.getChildren() != null && cSel.getChildren().length > 0 ) 
		{
			// The value stored under the title is the title itself; if the title changed after
			// creation, getData would return null and equals would throw NullPointerException.
			String pid = (String)itemSel.getData(itemSel.getText());
			if (pid.equals(_iterationen))
			{
				CompositeIterationen compParSel = (CompositeIterationen)cSel.getChildren()[0];
				final int anzahl = compParSel.getAnzahlTvAnzeige();

				// The iterations panel exposes its table viewers by index 0 to anzahl minus 1, and
				// each is refreshed separately; with anzahl 0 nothing is refreshed.
				for (int i = 0; i < anzahl; i++) 
				{
					final TableViewer tvParameter = compParSel.getTvAnzeige(i);
					tvParameter.refresh();
				}
			}
			if (pid.equals(_aspekte))
			{
				CompositeAspekte compParSel = (CompositeAspekte)cSel.getChildren()[0];
				compParSel.refresh();
				
			}
			if (pid.equals(_anzeigen))
			{
				CompositeAnzeigen compParSel = (CompositeAnzeigen)cSel.getChildren()[0];
				compParSel.refresh();
			}			
		}		
	}
	
	/**
	 * Adds one tab per entry, in list order, each holding an empty composite that verarbeiteDaten
	 * fills later; all these composites share one GridData.
	 */
	public void erzeugeTabItems(Vector<String> parameterArten)
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		for (String s : parameterArten)
		{
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(s);
			// Key and value are both the title, which lets lookups read the kind back with
			// getData(getText()).
			tabItem.setData(s, s);
			final Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData);

			tabItem.setControl(c1);
			
		}
		//Default-Selection setzen
		_tabFolder.setSelection(0);
	}
	
	/**
	 * Finds the tab whose key equals parameterArt and creates the matching editor panel in it; an
	 * unknown kind matches no tab and nothing happens.
	 */
	private void verarbeiteDaten(String parameterArt)
	{		
		CTabItem[] items = this._tabFolder.getItems();
		CTabItem item = null;

		for (CTabItem ti : items)
		{
			String pid = (String)ti.getData(ti.getText());
			if (pid.equals(parameterArt))
			{
				item = ti;				
				break;
			}			
		}

		if (item != null)
		{			
			Composite c = (Composite)item.getControl();
			Control[] children = c.getChildren();

			// Creating a panel only in an empty tab keeps repeated calls from adding a second
			// panel, which aktualisiereFolder and getParameter would never reach since they read
			// only child 0.
			if (children.length == 0){
				if (parameterArt.equals(_iterationen))
				{
					CompositeIterationen compPar = new CompositeIterationen(c, SWT.NONE, _parameter);
										
					// Laying out the new panel and then its tab composite places the freshly added
					// widgets; otherwise they wait for the next layout pass.
					compPar.layout(true);
					c.layout(true);
				}
				
				if (parameterArt.equals(_aspekte))
				{
					CompositeAspekte compPar = new CompositeAspekte(c, SWT.NONE, _parameter);
					
					compPar.layout(true);
					c.layout(true);
				}

				if (parameterArt.equals(_anzeigen))
				{
					CompositeAnzeigen compPar = new CompositeAnzeigen(c, SWT.NONE, _parameter);
					
					compPar.layout(true);
					c.layout(true);
				}				
			}			
		}		
	}
	
	/**
	 * Returns a new object rather than the one given to the constructor. Iteration count and time
	 * grid come from the iterations panel, and the aspect and display objects are stored as their
	 * panels return them; a kind with no tab keeps the defaults of a fresh
	 * ParameterSteuerungsKern. Each tab must hold its panel as child 0, or indexing throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public ParameterSteuerungsKern getParameter()
	{
		ParameterSteuerungsKern para = new ParameterSteuerungsKern();
		
		for (CTabItem item : this._tabFolder.getItems())
		{
			String pid = (String)item.getData(item.getText());

			if (pid.equals(_iterationen))
			{
				Composite c = (Composite)item.getControl();
				CompositeIterationen compPar = (CompositeIterationen)c.getChildren()[0];
				ParameterSteuerungsKern p = compPar.getParameter();
				
				para.setAnzahlIterationen(p.getAnzahlIterationen());
				para.setParaZeitraster(p.getParaZeitraster());
			}
			
			if (pid.equals(_aspekte))
			{
				Composite c = (Composite)item.getControl();
				CompositeAspekte compPar = (CompositeAspekte)c.getChildren()[0];
				ParaAspekte p = compPar.getParameter();

				para.setParaAspekte(p);
			}

			if (pid.equals(_anzeigen))
			{
				Composite c = (Composite)item.getControl();
				CompositeAnzeigen compPar = (CompositeAnzeigen)c.getChildren()[0];
				ParaAnzeigen p = compPar.getParameter();
				
				para.setParaAnzeigen(p);
			}
		}		
		return para;
	}

	public HashMap<String, TableViewer> getTableViewer()
	{
		final HashMap<String, TableViewer> tableViewer = new HashMap<String, TableViewer>();
		
		this._tabFolder.getItems();
		return tableViewer;
	}
	
	public void setTableViewer(HashMap<String, TableViewer> tableViewer)
	{
		this._tabFolder.getItems();
	}

}
