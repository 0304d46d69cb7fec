/*
 * Builds an SWT panel with an optional pair of AuswahlObjekte selection lists for cross-sections
 * and environment data stations, above a "Parameter" group that holds a tab folder with four tabs,
 * "1 Fahrstreifen" to "4 Fahrstreifen". Each tab starts as an empty composite and receives a
 * CompositeParameterAlgorithmus the first time algorithm data arrives. That editor is fed with the
 * item of the algorithm record named like the tab label without spaces, and later data only
 * updates the existing editor. update and updateDataAlg swap the stored ResultData and redraw,
 * while initialize must have built the tab folder before any refresh reads it. The selection lists
 * exist and are refreshed only when auswahlMQ was true at construction.
 */
package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotsicht;

import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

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
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;

public class CompositeParameterGesamt extends Composite {
    
	/**
	 * Schaltet das Debugging dieser Klasse ein.
	 */
	@SuppressWarnings("unused")
	private static final boolean _isDebug = false;

    /**
	 * Das Result-Objekt der Quelle.
	 */
	private ResultData _resultDataMQ;

	/**
	 * Das Result-Objekt der Quelle.
	 */
	private ResultData _resultDataUFD;

	/**
	 * Das Result-Objekt der Quelle.
	 */
	private ResultData _resultDataAlg;

	/**
	 * Names of all cross-sections that may be chosen; passed together with the currently assigned
	 * ones to _auswahlObjekteMQ on each refresh.
	 */
	private List<String> _listeMoeglicherMQ;
	/**
	 * Names of all environment data stations that may be chosen; handed to _auswahlObjekteUFD in
	 * the same way.
	 */
	private List<String> _listeMoeglicherUFD;
	/**
	 * Single-column container holding the optional selection lists and the Parameter group, so all
	 * content is laid out inside it rather than directly in this composite.
	 */
	@SuppressWarnings("unused")
	
	private Composite _composite;
    /**
     * Created in createCompositeTab; erzeugeTabItems, updataDataAlgorithmus and dispose all
     * dereference it, so it must be set before any of them runs.
     */
    private CTabFolder _tabFolder = null;

    /**
     * Tab labels, which serve three purposes: tab text, lookup key for the tab, and, with spaces
     * removed, the item name in the algorithm record.
     */
    private ArrayList<String> _list;
    /**
     * One slot per label, filled only when an editor is created, in creation order; slots stay
     * null until then.
     */
    private CompositeParameterAlgorithmus[] _compositeAlg;

    /**
     * Fixed at construction; when false, both AuswahlObjekte fields stay null and the getters
     * getZugeordneteMQ and getZugeordneteUFD must not be called.
     */
    private boolean _auswahlMQ;

    private AuswahlObjekte _auswahlObjekteMQ;

    private AuswahlObjekte _auswahlObjekteUFD;
	
	/**
	 * Initialisiert die Klasse.
	 * 
	 * @param parent
	 *            Das Elternelement.
	 * @param style
	 *            Der SWT-Stil dieses Controls.
	 * @param resultDataMQ 
	 * @param resultDataUFD 
	 * @param resultDataAlg 
	 */
	CompositeParameterGesamt(Composite parent, int style, ResultData resultDataMQ, ResultData resultDataUFD, ResultData resultDataAlg, List<String> listeMoeglicherMQ, List<String> listeMoeglicherUFD, boolean auswahlMQ) {
		super(parent, style);
		_resultDataMQ = resultDataMQ;
		_resultDataUFD = resultDataUFD;
		_resultDataAlg = resultDataAlg;
		_auswahlMQ = auswahlMQ;
		_listeMoeglicherMQ = listeMoeglicherMQ;
		_listeMoeglicherUFD = listeMoeglicherUFD;
		
		// Runs after every field is assigned, because it reads _auswahlMQ and, through updateData,
		// all three ResultData fields.
		initialize();
	}

	/**
	 * Initialisiert die Oberfläche.
	 * 
	 */
	private void initialize() {
		GridData gridData1 = new org.eclipse.swt.layout.GridData();
        gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
        gridData1.grabExcessHorizontalSpace = true;
        gridData1.grabExcessVerticalSpace = true;
        gridData1.heightHint = SWT.DEFAULT;
        gridData1.widthHint = SWT.DEFAULT;
        gridData1.horizontalIndent = 0;
        gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
        // This panel stacks its single child in one column and fills the space its parent grants.
        this.setLayout(new org.eclipse.swt.layout.GridLayout(1, false));
        this.setLayoutData(gridData1);
        
        GridLayout gridLayout = new org.eclipse.swt.layout.GridLayout();
        gridLayout.makeColumnsEqualWidth = false;
        gridLayout.numColumns = 1;
        GridData gridData2 = new org.eclipse.swt.layout.GridData();
        gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.grabExcessVerticalSpace = true;
        gridData2.heightHint = SWT.DEFAULT;
        gridData2.widthHint = SWT.DEFAULT;
        gridData2.horizontalIndent = 0;
        gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
        
        _composite = new Composite(this,SWT.NONE);
        _composite.setLayoutData(gridData2);
        _composite.setLayout(gridLayout);
        
        // The two lists are placed above the Parameter group, because they are added to _composite
        // before createCompositeTab adds the group.
        if(_auswahlMQ)
        {
        	_auswahlObjekteMQ = new AuswahlObjekte( _composite, "Messquerschnitte");
        	_auswahlObjekteUFD = new AuswahlObjekte( _composite, "Umfelddatenmessstellen");
        }
        
        // Builds the tab folder, which must exist before erzeugeTabItems adds tabs to it and
        // before updateData searches it.
        createCompositeTab();
        
    	_list = new ArrayList<String>();
        _list.add("1 Fahrstreifen");
        _list.add("2 Fahrstreifen");
        _list.add("3 Fahrstreifen");
        _list.add("4 Fahrstreifen");
        
        // Sized from the label list, so here it has four slots.
        _compositeAlg = new CompositeParameterAlgorithmus[_list.size()];
        erzeugeTabItems(_list);
        
        // First fill with the data handed to the constructor; null sources are skipped.
        updateData();
	}
	
	/**
	 * Replaces all three sources and redraws. Because it touches widgets, it belongs on the SWT
	 * display thread; synchronized keeps it from interleaving with updateDataAlg on the same
	 * panel.
	 */
	public synchronized void update(ResultData resultDataMq, ResultData resultDataUFD, ResultData resultDataAlg)
	{
		_resultDataMQ = resultDataMq;
		_resultDataUFD = resultDataUFD;
		_resultDataAlg = resultDataAlg;
		
		updateData();
	}
	
	/**
	 * Refreshes only the algorithm tabs and leaves the selection lists as they are.
	 */
	public synchronized void updateDataAlg(ResultData resultDataAlg)
	{
		_resultDataAlg = resultDataAlg;
		updataDataAlgorithmus();		
	}

	/**
	 * Each part runs only when its source is set, and the list parts run only when the lists exist
	 * (auswahlMQ).
	 */
	private void updateData()
	{
		if(_resultDataAlg != null)
		{
			updataDataAlgorithmus();
		}

		if(_resultDataMQ != null && _auswahlMQ)
		{			
			updateDataMessQuerschnitt();
		}

		if(_resultDataUFD != null && _auswahlMQ)
		{			
			updateDataUFD();
		}
	}

	/**
	 * For each label, finds its tab, picks the matching record item and either creates the tab's
	 * editor or updates the existing one.
	 */
	private void updataDataAlgorithmus() {
		int index = 0;
		
		for (String s : _list)
		{			
			CTabItem item = null;
			// Matches on the value each tab stores under its own text; no break, so with duplicate
			// labels the last matching tab wins.
			for (CTabItem ti : _tabFolder.getItems())
			{
				String pid = (String) ti.getData(ti.getText());
				if (pid.equals(s))
				{
					item = ti;
				}
			}
			if (item != null)
			{
				Composite c = (Composite) item.getControl();
				Control[] children = c.getChildren();
				CompositeParameterAlgorithmus compPar = null;
				Data data = null;
				// Without data in the record, data stays null and the editor receives null.
				if(_resultDataAlg.hasData())
				{
					// Example: label "3 Fahrstreifen" reads item "3Fahrstreifen" of the record.
					String kennung = s.replace(" ", "");
	    			data = _resultDataAlg.getData().getItem(kennung);
				}
				// An empty tab composite means this tab has not been filled yet, so its editor is
				// created here.
				if (children.length == 0)
				{

					compPar = new CompositeParameterAlgorithmus(c, SWT.NONE, _resultDataAlg, data);

					// index advances only on creation, so on a first pass over four empty tabs the
					// editors land in slots 0 to 3.
					_compositeAlg[index++] = compPar;

					// The new editor and its tab are laid out, and then the table is refreshed so
					// the new rows appear.
					compPar.layout(true);
					c.layout(true);

					compPar.getTvParameter().refresh();
				}
				else
				{
					// The editor is the only control ever added to a tab composite, so the first
					// child is it.
					compPar = (CompositeParameterAlgorithmus) children[0];

					compPar.update(_resultDataAlg, data);

					compPar.layout(true);
					c.layout(true);

					compPar.getTvParameter().refresh();
				}
			}
		}
	}
	
	/**
	 * Collects the name of each cross-section referenced in the "MessQuerschnitt" array, with an
	 * empty string for a null reference, so count and order match the array; with no data the list
	 * passed on is empty.
	 */
	private void updateDataMessQuerschnitt()
	{
		List<String> angewaehlteObjekte = new ArrayList<String>();

		if(_resultDataMQ != null && _resultDataMQ.hasData()) {

			Data data = _resultDataMQ.getData();
			Data.Array arrayMQ = data.getArray("MessQuerschnitt");
			
			for(int k = 0; k < arrayMQ.getLength(); k++) {
				String text = "";
				Data.ReferenceValue rV = arrayMQ.getReferenceValue(k);
				if(rV != null)
				{
					text = Tools.getName(rV.getSystemObject());
				}		
				angewaehlteObjekte.add(text);
			}
		}
		
		// The full list of candidates is passed together with the chosen names.
		_auswahlObjekteMQ.setAngewaehlteObjekte(_listeMoeglicherMQ, angewaehlteObjekte);
	}

	/**
	 * Same as the cross-section update, using the array "UmfeldDatenSensor" of the assigned sensors.
	 */
	private void updateDataUFD()
	{
		List<String> angewaehlteObjekte = new ArrayList<String>();
		String s = Tools._undefiniert;
		if(_resultDataUFD != null && _resultDataUFD.hasData()) {

			Data data = _resultDataUFD.getData();			
			Data.Array arrayUFD = data.getArray("UmfeldDatenSensor");
			
			for(int k = 0; k < arrayUFD.getLength(); k++) {

				String text = "";
				Data.ReferenceValue rV = arrayUFD.getReferenceValue(k);
				if(rV != null)
				{
					text = Tools.getName(rV.getSystemObject());
				}		
				angewaehlteObjekte.add(text);
			}
			
			SystemObject so = data.getReferenceValue("UmfeldDatenSensorTagNacht").getSystemObject();
			if(so != null)
			{
				s = Tools.getName(so);
			}
		}
		
		// Hands the collected sensor names, together with all candidates, to the UFD selection
		// list.
		_auswahlObjekteUFD.setAngewaehlteObjekte(_listeMoeglicherUFD, angewaehlteObjekte);
	}

	/**
	 * Builds the Parameter group inside _composite with the tab folder filling it, and wires tab
	 * switches to re-layout and refresh the chosen tab.
	 */
	private void createCompositeTab()
	{
		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = GridData.FILL;
		
		GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = GridData.FILL;
		
		Group groupParameter = new Group(_composite, SWT.NONE);
		groupParameter.setText("Parameter");
		groupParameter.setLayout(new GridLayout(1, false));
		groupParameter.setLayoutData(gridDataGroup);

		this._tabFolder = new CTabFolder(groupParameter, SWT.NONE);
		this._tabFolder.setLayout(new GridLayout());
		this._tabFolder.setLayoutData(gridDataTabFolder);
		this._tabFolder.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {

				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				// Each tab control is a Composite, as erzeugeTabItems creates them.
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, sobald der gewählte Reiter gezeichnet ist: bei diesem Zeichnen verliert seine Tabelle im abgetrennten
				// Fenster die Spaltenbreiten; ein gleich beim Wechsel eingereihtes asyncExec liefe kurz nach dem Öffnen noch davor
				cSel.addListener(SWT.Paint, new Listener() {
					public void handleEvent(Event ev) {
						// Removes itself at once, so the re-layout happens once per switch and not
						// on every later repaint.
						cSel.removeListener(SWT.Paint, this);
						// The panel may be disposed before the queued runnable executes, hence the
						// check.
						cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
					}
				});
				// A tab not yet filled has no editor, so there is nothing to refresh.
				if (cSel.getChildren().length > 0)
				{
					CompositeParameterAlgorithmus compParSel = (CompositeParameterAlgorithmus) cSel.getChildren()[0];
					TableViewer tvParameter = compParSel.getTvParameter();
					tvParameter.refresh();
				}
			}
		});		
	}

	/**
	 * Adds one tab per label, each holding an empty composite that updataDataAlgorithmus fills
	 * later, then selects the first tab.
	 */
	public void erzeugeTabItems(List<String> list)
	{
		for (int i = 0; i < list.size(); i++) {

			String so = list.get(i);

			CTabItem tabItem = new CTabItem(this._tabFolder, SWT.NONE);
			String tabName = so;
			tabItem.setText(tabName);
			// Stores the label under a key equal to itself; updataDataAlgorithmus reads it back
			// with getData(getText()) to find the tab.
			tabItem.setData(tabName, so);

			GridData gridData2 = new org.eclipse.swt.layout.GridData();
			gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

			// Parented by the tab folder, which CTabItem.setControl requires.
			Composite c1 = new Composite(this._tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);

			tabItem.setControl(c1);
		}

		this._tabFolder.setSelection(0);
	}
	
	  /**
	   * Valid only when auswahlMQ was true; otherwise the AuswahlObjekte field is null.
	   */
	  public org.eclipse.swt.widgets.List getZugeordneteMQ()
	  {
	    return _auswahlObjekteMQ.getZugeordneteObjekte();
	  }

	  public org.eclipse.swt.widgets.List getZugeordneteUFD()
	  {
	    return _auswahlObjekteUFD.getZugeordneteObjekte();
	  }

	  /**
	   * Returns the array itself; entries for tabs never filled are null.
	   */
	  public CompositeParameterAlgorithmus[] getCompositeAlg()
	  {
	    return _compositeAlg;
	  }
	  
	  /**
	   * Disposes each tab's editor explicitly before the panel itself, skipping any item, tab
	   * composite or editor that is already disposed.
	   */
	  @Override
	public void dispose()
	  {
	    for (CTabItem item : _tabFolder.getItems())
	    {
	      if (!item.isDisposed())
	      {
	        Composite c = (Composite) item.getControl();
	        if (!c.isDisposed())
	        {
	          Control[] children = c.getChildren();
	          if (children.length != 0)
	          {
	            CompositeParameterAlgorithmus compPar = (CompositeParameterAlgorithmus) children[0];
	            if (!compPar.isDisposed())
	            {
	              compPar.dispose();
	            }
	          }
	        }
	      }
	    }
	    super.dispose();
	  }
}
