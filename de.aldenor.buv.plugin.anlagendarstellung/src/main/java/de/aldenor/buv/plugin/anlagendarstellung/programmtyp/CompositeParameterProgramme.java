/*
 * Shows one tab per program type of the "ProgrammTypen" array in the result data, and each tab
 * holds a CompositeParameterBereiche editor for that entry. Construction builds a "Programme"
 * group containing a tab folder, creates tabs to match the array length and attaches a context
 * menu with add, delete and copy actions. update swaps in new data, grows or shrinks the tab set
 * and then refreshes every tab. Editors are created lazily in updataDataProgramme and register
 * this object as their listener, so a label edit renames the selected tab through propertyChange.
 * _anzahlStufen, _list and _compositeParameterStufen are shared between building and deleting, and
 * they are kept aligned by tab index.
 */
package de.aldenor.buv.plugin.anlagendarstellung.programmtyp;

import de.aldenor.buv.plugin.anlagendarstellung.util.DataHelper;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IViewSite;

public class CompositeParameterProgramme extends Composite implements PropertyChangeListener{
	private static final boolean _isDebug = true;
	private ResultData _resultData;
    private Composite      _composite;
    private CTabFolder _tabFolder = null;
    /**
     * Tab labels by position, rebuilt by erzeugeBenoetigteReiter from the data or by loescheReiter
     * from the editors' name fields.
     */
    private ArrayList<String>_list;
	/**
	 * Editor per tab index; an entry stays null until updataDataProgramme creates the editor for
	 * that tab.
	 */
	private CompositeParameterBereiche[] _compositeParameterStufen;
    private int _anzahlProgramme;
	private Group groupProgramme;
	private IViewSite _viewSite;
	private ActionRegistry _actionRegistry;
	private MenuManager _kontextMenuMgr;
	/**
	 * Tab count after the last build or delete, starting at 0; erzeugeBenoetigteReiter does
	 * nothing when asked for this same count.
	 */
	private int _anzahlStufen;

	/**
	 * resultData may be null or hold no data, and then no tabs are created, because the requested
	 * count 0 equals the initial _anzahlStufen.
	 */
	public CompositeParameterProgramme(final IViewSite viewSite, final Composite parent, final int style, final ResultData resultData) {
		super(parent, style);
        _viewSite = viewSite;
        _resultData	= resultData;
        initialize();
        aktualisiereDarstellung();

	}

	/**
	 * Order matters: the group must exist before the tab folder that is placed in it, and the tab
	 * folder must exist before tabs and the context menu are attached to it.
	 */
	private void initialize() {
        final GridData gridDataThis = new GridData();
        gridDataThis.horizontalAlignment = SWT.FILL;
        gridDataThis.grabExcessHorizontalSpace = true;
        gridDataThis.grabExcessVerticalSpace = true;
        gridDataThis.heightHint = SWT.DEFAULT;
        gridDataThis.widthHint = SWT.DEFAULT;
        gridDataThis.horizontalIndent = 0;
        gridDataThis.verticalAlignment = SWT.FILL;
        this.setLayout(new GridLayout(1,false));
        this.setLayoutData(gridDataThis);
        final GridLayout gridLayout = new GridLayout();
        gridLayout.makeColumnsEqualWidth = false;
        gridLayout.numColumns = 1;
        final GridData gridDataComposite = new GridData();
        gridDataComposite.horizontalAlignment = SWT.FILL;
        gridDataComposite.grabExcessHorizontalSpace = true;
        gridDataComposite.grabExcessVerticalSpace = true;
        gridDataComposite.heightHint = SWT.DEFAULT;
        gridDataComposite.widthHint = SWT.DEFAULT;
        gridDataComposite.horizontalIndent = 0;
        gridDataComposite.verticalAlignment = SWT.FILL;
        _composite = new Composite(this,SWT.NONE);
        _composite.setLayoutData(gridDataComposite);
        _composite.setLayout(gridLayout);
        _list = new ArrayList<String>();
        // Creates the group that createCompositeTab uses as the tab folder's parent.
        createSpinnerAnzahlProgramme();
        createCompositeTab();
        
        int anzahl = bestimmeAnzahlProgramme();
        erzeugeBenoetigteReiter(anzahl);
        
        // erzeugeKontextMenue creates the action registry that aktualisiereKontextMenue reads, so
        // it has to run first.
        erzeugeKontextMenue(_tabFolder);
        aktualisiereKontextMenue();

	}

	/**
	 * Length of the "ProgrammTypen" array, or 0 when there is no result data or it holds no data.
	 */
	private int bestimmeAnzahlProgramme() {
		int anzahl = 0;
        if (_resultData != null && _resultData.hasData()){
        	Data data = _resultData.getData();
            anzahl = data.getArray("ProgrammTypen").getLength();
        }
		return anzahl;
	}

	/**
	 * Tabs are added or removed first, so that updateData then refreshes every tab of the new
	 * count; editors that already exist are reused and only laid out again.
	 */
	public synchronized void update(final ResultData resultData) {
		_resultData = resultData;

        int anzahl = bestimmeAnzahlProgramme();
        erzeugeBenoetigteReiter(anzahl);
        updateData();

	}

	private void updateData() {

        if (_resultData != null){
            updataDataProgramme();
        }
    }

	
	/**
	 * With no name prefix, labels for indices inside the data come only from each entry's
	 * "Bezeichnung".
	 */
	public void erzeugeBenoetigteReiter(final int anzahl) {
		erzeugeBenoetigteReiter(anzahl, null);
	}

	/**
	 * Labels are computed only when data is present: an index inside the array uses its
	 * "Bezeichnung"; an index past the array takes the prefix, or, for a prefix not starting with
	 * "Neu", the prefix plus the selected editor's name, with a count suffix when data labels
	 * already start with the prefix. Example: labels "Neu", "Neu (1)", "Typ" and prefix "Neu" give
	 * cntNeu 2 and the new label "Neu (2)"; prefix "Kopie von" with selected name "Typ" gives
	 * "Kopie von Typ".
	 */
	private void erzeugeBenoetigteReiter(final int anzahl, final String textNeu) {
		if (anzahl == _anzahlStufen)
			return;
		// 0 selects the first tab on the first build; later builds select the last tab, so a tab
		// that was just added becomes the selection, e.g. growing from 3 to 4 selects index 3.
		int indexAnwahl = 0;
		if (_compositeParameterStufen != null)
			indexAnwahl = anzahl - 1;
		
        _list.clear();
    
        Data.Array array = null;
        if (_resultData != null && _resultData.hasData()){
        	Data data = _resultData.getData();
        	array = data.getItem("ProgrammTypen").asArray();
        }
        int cntNeu = 0;
        for (int i = 0; i < anzahl; i++) {
            if (_resultData != null && _resultData.hasData()){
            	String text = "";
            	if (i < array.getLength()){
            		text =	array.getItem(i).getItem("Bezeichnung").asTextValue().getValueText(); 
                	if (textNeu != null && text.startsWith(textNeu))
                		cntNeu++;
            	}else if (_tabFolder.getItemCount() == 0){
            		// Without any tab there is no selected one to take the name from.
            		text = textNeu;
            	}else{
            		CTabItem item = _tabFolder.getSelection();
            		Composite cSel = (Composite)item.getControl();
            		if (cSel.getChildren().length > 0){
		        		CompositeParameterBereiche comp = (CompositeParameterBereiche)cSel.getChildren()[0];
		        		text = comp.getTextBezeichnung().getText();
		        		if (textNeu != null && i < _tabFolder.getItems().length && _tabFolder.getItem(i).getText().startsWith(textNeu))
		                		cntNeu++;
	                	if (!textNeu.startsWith("Neu"))
	                		text = textNeu + " " + text; 
	                	else
	                		text = textNeu;
	                	if (cntNeu > 0)
	                		text += " (" + cntNeu + ")";
		        		
            		}
            	}
            	_list.add(text);
            
            	
            }
        }

		// Keeps the old editors so that surviving indices keep their editor in the resized array.
		Vector<CompositeParameterBereiche> tmp = new Vector<CompositeParameterBereiche>();
		if (_compositeParameterStufen != null){
			for (CompositeParameterBereiche cpa:_compositeParameterStufen){
				tmp.add(cpa);
			}
		}
		
		// Überflüssige Reiter löschen 
		CTabItem[] items = _tabFolder.getItems();
		// Removes only trailing tabs beyond the new count; tabs below it keep their label and
		// editor.
		for (int i = items.length -1; i >= anzahl ;i--){
			items[i].dispose();
		}
		
		
		// Sized by _list, which has one label per requested tab when data is present.
		_compositeParameterStufen = new CompositeParameterBereiche[_list.size()];
		for (int i = 0; i < tmp.size() && i < anzahl; i++){
			_compositeParameterStufen[i] = tmp.get(i);
		}
		// Only the indices from the old count upward get a new tab; updataDataProgramme then
		// creates each one's editor.
		if (anzahl > _anzahlStufen){
			for (int i = _anzahlStufen; i < anzahl ;i++) {
				erzeugeTabItem(_list.get(i));
				updataDataProgramme(i);
			}
		}
		// Recorded so that a repeat call with the same count returns at once.
		_anzahlStufen = anzahl;
		// indexAnwahl is -1 when shrinking to 0 tabs, and then no selection is set.
		if (indexAnwahl >= 0)
			_tabFolder.setSelection(indexAnwahl);
		_tabFolder.redraw();

	}


	/**
	 * Refreshes each tab by its index in folder order.
	 */
	private void updataDataProgramme() {

    	for (int index = 0; index < _tabFolder.getItems().length;index++){
    		updataDataProgramme(index);
        }
	}

	/**
	 * Works only when data is present. The first call for a tab creates the editor as the tab
	 * composite's only child, hands it the tab index, registers this as its listener and stores it
	 * in _compositeParameterStufen; later calls reuse that first child and only lay it out again.
	 */
	private void updataDataProgramme(final int indexReiter) {
		Data data = null;
		if (_resultData != null && _resultData.hasData()){
			data = _resultData.getData();
			CTabItem[]  items = _tabFolder.getItems();
			CTabItem item = items[indexReiter];
			if (item != null){
	    		Composite c = (Composite)item.getControl();
	    		Control[] children = c.getChildren();
				CompositeParameterBereiche compPar = null;
	    		if (children.length == 0){
					compPar = new CompositeParameterBereiche(_viewSite, c, SWT.NONE, _resultData, indexReiter);
					compPar.addPropertyChangeListener(this);
					_compositeParameterStufen[indexReiter] = compPar;
	    			compPar.layout(true);
	    			c.layout(true);
	    		}else{
	    			compPar = (CompositeParameterBereiche)children[0];
	    			compPar.layout(true);
	    			c.layout(true);
	    		}
	    		Data.Array programmTypen = data.getArray("ProgrammTypen");
	    		// A tab past the data array, e.g. index 3 in a 3-element array labelled "Neu", has
	    		// no "Bezeichnung" in the data, so its editor's name field shows the tab label.
	    		if (indexReiter >= programmTypen.getLength())
	    			compPar.getTextBezeichnung().setText(item.getText());
			}else{
	    		if (_isDebug)
	    			System.out.println("item ist null für index: " + indexReiter);

			}
		}
		
	}


	/**
	 * Despite the name, this only creates the "Programme" group that hosts the tab folder.
	 */
	private void createSpinnerAnzahlProgramme() {
        final GridData gridDataProgramme = new GridData();
        gridDataProgramme.horizontalAlignment = SWT.FILL;
        gridDataProgramme.grabExcessHorizontalSpace = true;
        gridDataProgramme.grabExcessVerticalSpace = true;
        gridDataProgramme.verticalAlignment = SWT.FILL;
        groupProgramme = new Group(_composite,SWT.NONE);
        groupProgramme.setText("Programme");
        groupProgramme.setLayout(new GridLayout(1,false));
        groupProgramme.setLayoutData(gridDataProgramme);

	}

	/**
	 * The folder gets a 300 pixel height hint and calls aktualisiereDarstellung whenever a tab is
	 * selected.
	 */
	private void createCompositeTab() {
		final GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = SWT.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = SWT.FILL;
		final GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = SWT.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = SWT.FILL;
		gridDataTabFolder.heightHint = 300;
		_tabFolder = new CTabFolder(groupProgramme, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTabFolder);
	
		_tabFolder.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(final SelectionEvent e) {

			}

			public void widgetSelected(final SelectionEvent e) {
				aktualisiereDarstellung();

			}
		});
	}

	/**
	 * Appends one tab per name with an empty page; it neither creates editors nor changes
	 * _anzahlStufen or _compositeParameterStufen.
	 */
	public void erzeugeTabItems(final List<String> list) {
		for (int i = 0; i < list.size(); i++) {
			erzeugeTabItem(list.get(i));

		}

		_tabFolder.redraw();
		_tabFolder.layout(true);

	}

	/**
	 * The tab's page is an empty composite, and updataDataProgramme later adds the editor as its
	 * first child. The label is also stored as data under a key equal to the label itself.
	 */
	private void erzeugeTabItem(final String name) {
		String name2 = null;
		String wert = name;
		CTabItem tabItem = null;

			tabItem = new CTabItem(_tabFolder, SWT.NONE);
			name2 = wert;
			tabItem.setText(name2);
			tabItem.setData(name2, wert);

		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = SWT.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = SWT.FILL;


		final Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
		tabComposite.setLayout(new GridLayout());
		tabComposite.setLayoutData(gridData2);
		tabItem.setControl(tabComposite);

	}
	public void aktualisiereDarstellung() {
		CTabItem[] items = _tabFolder.getItems();
		for (int i = 0; i < items.length; i++){
			CTabItem itemSel = items[i];
        	Composite cSel = (Composite)itemSel.getControl();
        	if (cSel.getChildren().length > 0){
		        CompositeParameterBereiche bereiche = (CompositeParameterBereiche)cSel.getChildren()[0];
        	}
		}
		
	}

	public int getAnzahlProgramme() {
		return _anzahlProgramme;
	}

	public CompositeParameterBereiche[] getCompositeParameterStufen() {
		return _compositeParameterStufen;
	}

	public ResultData getResultData() {
		return _resultData;
	}


	/**
	 * Only replaces the stored data; unlike update, it neither resizes the tabs nor refreshes
	 * their editors.
	 */
	public void setResultData(final ResultData resultData) {
		_resultData = resultData;
        CTabItem[] items = _tabFolder.getItems();
    	for (int i = 0; i < items.length; i++){
    		CTabItem item = items[i];
        	Composite cSel = (Composite)item.getControl();
        	CompositeParameterBereiche bereiche = (CompositeParameterBereiche)cSel.getChildren()[0];
        	
    	}

	}
	public CTabFolder getTabFolder() {
		return _tabFolder;
	}

	public void setTabFolder(final CTabFolder tabFolder) {
		_tabFolder = tabFolder;
	}
	@Override
	public void dispose(){
		if (_compositeParameterStufen != null){
			for (CompositeParameterBereiche compStufe:_compositeParameterStufen){
				if (compStufe != null)
					compStufe.removePropertyChangeListener(this);
			}
		}
		CTabItem[] items = _tabFolder.getItems();
		for (int i = 0; i< items.length; i++){
			CTabItem item = items[i];
			if (!item.isDisposed()){
				Composite cSel = (Composite)item.getControl();
		        CompositeParameterBereiche tabComp = (CompositeParameterBereiche)cSel.getChildren()[0];
		        if (!tabComp.isDisposed()){
		        	tabComp.dispose();
		        }
		        tabComp = null;
		    	item.dispose();
			}
			item = null;
		}
		super.dispose();
	}
	/**
	 * Only "BEZEICHNUNG_TYP" events with a String value are handled, and they rename the currently
	 * selected tab, whichever editor sent the event; other properties are ignored.
	 */
	public void propertyChange(final PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals("BEZEICHNUNG_TYP")) {
            final Object newValue = evt.getNewValue();
            if (newValue instanceof String) {
                String text = (String) newValue;
                _tabFolder.getSelection().setText(text);
            }
		}
	}
	   /**
	    * Null actions are skipped, so an id missing from the registry leaves no menu entry;
	    * _kontextMenuMgr must already exist.
	    */
	   public void addtoKontextMenue(final Action action) {
	       if (action != null) {
	    	   _kontextMenuMgr.add(action);
	       }
	    }

	   /**
	    * The ids looked up here must match those registered in erzeugeAktionen; the menu shows
	    * add, delete and copy in that order.
	    */
	   private void erzeugeKontextMenue(final CTabFolder folder) {
			_kontextMenuMgr = new MenuManager("#SperrungBereichMenu");
	        erzeugeAktionen();
	        addtoKontextMenue(((Action)_actionRegistry.getAction("Hinzufuegen")));
	        addtoKontextMenue(((Action)_actionRegistry.getAction("Loeschen")));
	        addtoKontextMenue(((Action)_actionRegistry.getAction("Kopieren")));
			final Menu menu = _kontextMenuMgr.createContextMenu(folder);
			folder.setMenu(menu);
		}
	   
	   
	    /**
	     * Each action performs its step and then refreshes which actions are enabled, because the
	     * copy action depends on the current data.
	     */
	    private void erzeugeAktionen() {
	        _actionRegistry = new ActionRegistry();

	        final Action hinzufuegenAction = new Action() {
	            @Override
				public void run() {
	                // The "Neu" prefix gives a new tab the label "Neu" or "Neu (n)".
	                aktionHinzufuegen("Neu");
	                aktualisiereKontextMenue();
	            }
	        };
	        hinzufuegenAction.setId("Hinzufuegen");
	        hinzufuegenAction.setText("Hinzufügen");
	        hinzufuegenAction.setToolTipText("Erstellt einen neuen ProgrammTyp");
	        _actionRegistry.registerAction(hinzufuegenAction);

	        final Action loeschenAction = new Action() {
	            @Override
				public void run() {
	                aktionLoeschen();
	                aktualisiereKontextMenue();
	            }
	        };
	        loeschenAction.setId("Loeschen");
	        loeschenAction.setText("Löschen");
	        loeschenAction.setToolTipText("Löscht eine bestehenden ProgrammTyp");
	        _actionRegistry.registerAction(loeschenAction);

	        final Action kopierenAction = new Action() {
	            @Override
				public void run() {
	                aktionKopieren();
	                aktualisiereKontextMenue();
	            }
	        };
	        kopierenAction.setId("Kopieren");
	        kopierenAction.setText("Kopieren");
	        kopierenAction.setToolTipText("Kopiert den ProgrammTyp und fügt diese am Ende der ProgrammTypen ein");
	        _actionRegistry.registerAction(kopierenAction);
	        

	    }
	    

	    /**
	     * Shows the composite of the only tab again when aktionLoeschen has hidden it; otherwise this
	     * grows the tab count by one, and textNeu drives the new tab's name.
	     */
	    private void aktionHinzufuegen(final String text) {
				int anzahl = _tabFolder.getItemCount();
				// One tab whose editor is hidden is the state aktionLoeschen leaves in place of an
				// empty folder, so that editor is shown again instead of adding a tab.
				if (anzahl == 1 && !_compositeParameterStufen[0].getVisible()){
		    		CTabItem item = _tabFolder.getItems()[0];
		    		Composite cSel = (Composite) item.getControl();
		    		if (cSel.getChildren().length > 0){
		        		CompositeParameterBereiche comp = (CompositeParameterBereiche)cSel.getChildren()[0];
		        		if (!comp.isVisible())
		        			comp.setVisible(true);
		        		
		    		}
				}else{
					anzahl++;
		            erzeugeBenoetigteReiter(anzahl, text);
	
				}
	    	
	    }

		/**
		 * Add and delete are always enabled; copy is enabled only when the result data holds at
		 * least one program type, whatever the tab count.
		 */
		private void aktualisiereKontextMenue() {
	        _actionRegistry.getAction("Hinzufuegen").setEnabled(true);
	        _actionRegistry.getAction("Loeschen").setEnabled(true);
	        if (bestimmeAnzahlProgramme()> 0)
	        	_actionRegistry.getAction("Kopieren").setEnabled(true);
	        else
	        	_actionRegistry.getAction("Kopieren").setEnabled(false);
		}

		/**
		 * Reads the selected editor's switch and priority settings, adds a "Kopie von" tab, writes
		 * those settings into the new editor, and gives that editor a copy of the data whose array
		 * has one more element, filled from the source element.
		 */
		private void aktionKopieren() {
			String prio = "";
			boolean hand = false;
			boolean sperrung = false;
			boolean isPrio = false;
			CTabItem item = _tabFolder.getSelection();
			if (item == null)
				return;
			int index = _tabFolder.getSelectionIndex();
    		Composite cSel = (Composite) item.getControl();
    		if (cSel.getChildren().length > 0){
        		CompositeParameterBereiche comp = (CompositeParameterBereiche)cSel.getChildren()[0];
        		comp.getTextBezeichnung().getText();
        		hand            = comp.getRadioButtonHandSchaltung().getSelection();
        		sperrung        = comp.getRadioButtonSpurSperrung().getSelection();
                isPrio = comp.getRadioButtonPrio().getSelection();
                // Without the priority option the text "undefiniert" is carried over in place of
                // the combo text.
                if (isPrio)
    				prio = comp.getComboPrio().getText();
    			else
    				prio = "undefiniert";
    		}
			// erzeugeBenoetigteReiter selects the newly added last tab, so the selection read next
			// is the copy.
			aktionHinzufuegen("Kopie von");
    		
			item = _tabFolder.getSelection();
    		cSel = (Composite) item.getControl();
    		if (cSel.getChildren().length > 0){
    			CompositeParameterBereiche comp = (CompositeParameterBereiche)cSel.getChildren()[0];
    			comp.getTextBezeichnung().setText(item.getText());
    			comp.getRadioButtonHandSchaltung().setSelection(hand);
    			comp.getRadioButtonSpurSperrung().setSelection(sperrung);
    			comp.getRadioButtonPrio().setSelection(isPrio);
    			if (isPrio)
    				comp.getComboPrio().setText(prio);
				else
					comp.getComboPrio().setText("undefiniert");
    			
    			// The priority combo can only be edited when the priority option is chosen.
    			comp.getComboPrio().setEnabled(isPrio);
    			
        		
	            // Works on a modifiable copy, so the data held by this object is left unchanged.
	            // Example: 3 elements with tab 1 selected grow to 4, and element 1 is copied into
	            // element 3; the clamp keeps the source index inside the array.
	            Data data = _resultData.getData().createModifiableCopy();
	            Data.Array array = data.getArray("ProgrammTypen");
	            array.setLength(array.getLength() + 1);
	            if (index >= array.getLength())
	            	index = array.getLength() -1;
	            Data quelle = array.getItem(index);
	            Data ziel = array.getItem(array.getLength()-1);
	            DataHelper.kopiereRekursiv(quelle, ziel);
	    		// Keeps object, description and time of the current data; only the new editor
	    		// receives the extended copy.
	    		comp.setResultData(new ResultData(_resultData.getObject(), _resultData.getDataDescription(), _resultData.getDataTime(), data));
	    		
    		}

		}

		private void aktionLoeschen() {
			// The count comes from the tab folder, not the result data. When it would reach 0, the
			// first tab's composite is only hidden, so at least one tab always remains.
			int anzahl = _tabFolder.getItemCount();
			if (anzahl > 0)
				anzahl--;
			else
				return;
			
			if (anzahl == 0){
	    		CTabItem item = _tabFolder.getItems()[0];
	    		Composite cSel = (Composite) item.getControl();
	    		if (cSel.getChildren().length > 0){
	        		CompositeParameterBereiche comp = (CompositeParameterBereiche)cSel.getChildren()[0];
	        		if (comp.isVisible()){
	        			comp.setVisible(false);
	        		}
	    		}
			}else{
				// Deletes the selected tab; the tab that follows slides into its index.
				int index = _tabFolder.getSelectionIndex();
				loescheReiter(index);
			}
		}


		/**
		 * Drops the editor at index, relabels the remaining tabs from their editors' current name
		 * fields, disposes that tab, rebuilds the editor array and lowers the count. Example: tabs
		 * A, B, C with index 1 deleted give labels A, C, and index 1 is selected again, now
		 * showing C.
		 */
		private void loescheReiter(final int index) {
			Vector<CompositeParameterBereiche> tmp = new Vector<CompositeParameterBereiche>();
			if (_compositeParameterStufen != null){
				for (CompositeParameterBereiche cpa:_compositeParameterStufen){
					tmp.add(cpa);
				}
			}
			if (index < tmp.size()){
				tmp.remove(index);
			}
			_list.clear();
			for (int i = 0; i < tmp.size(); i++){
				CompositeParameterBereiche comp = tmp.get(i);
				String text = comp.getTextBezeichnung().getText();
				_list.add(text);
				
			}
			CTabItem[] items = _tabFolder.getItems();
			// Only the tab at index is disposed; the loop bound is the old editor count.
			for (int i = 0; i < _compositeParameterStufen.length; i++){
				if (i == index){
					items[i].dispose();
				}
			}
			// Alle Reiterbeschriftungen aktualisieren
			items = _tabFolder.getItems();
			for (int i = 0; i < items.length; i++){
				// Labels are assigned by position after the removal, so _list and the tabs line up
				// again.
				if (items[i] != null && !items[i].isDisposed())
					items[i].setText(_list.get(i));
			}
			_compositeParameterStufen = new CompositeParameterBereiche[tmp.size()];
			for (int i = 0; i < tmp.size() && i < _compositeParameterStufen.length; i++){
				_compositeParameterStufen[i] = tmp.get(i);
			}
			_anzahlStufen--;
			// Selecting the same index again selects the tab that moved into that position.
			if (index >= 0)
				_tabFolder.setSelection(index);
			
			_tabFolder.redraw();
			
		}

}
