/*
 * An Eclipse view that edits parameter rules for one or more system objects named by pids, with
 * one tab per object. On creation it builds the tab folder and button row. It then resolves the
 * pids from the view's secondary id, or from a pid saved in the memento, against the DaV data
 * model. Each tab gets a CompositeAnzeigeTypen preloaded with the rules the
 * VerwaltungParaLueckenFuellen singleton already holds for that pid. "Ok" and "Übernehmen" first
 * write every tab's rules back into that singleton. They then send the combined data set to the
 * SBA object through a UrlasserDialog.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.LueckenFuellen;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class ViewParameterLueckenFuellen extends ViewPart {

	/**
	 * UID der View. Sollte mit der ID aus der Plugin.xml übereinstimmen.
	 */
	public final static String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterLueckenFuellen"; //$NON-NLS-1$

	private Debug _debug = Debug.getLogger();

	/**
	 * Holds one tab per resolved object. Each tab's control is a Composite whose first child is
	 * cast to CompositeAnzeigeTypen by the selection listener, aktionAlle and
	 * speichernDerParameterInDaV.
	 */
	private CTabFolder _tabFolder = null;

	private Composite _composite = null;

	private Composite _compositeBottom;
	private Button buttonAlle;
	private Button buttonOk;
	private Button buttonUebernehemen;
	private Button buttonAbbrechen;
	private Button buttonHilfe;

	private IMemento _memento = null;

	/**
	 * Secondary id of the view site, replaced by the memento pid if one was saved. It holds a
	 * single pid or several pids separated by ";", and saveState writes it back unchanged.
	 */
	private String _secondViewId;
	
	private ClientDavInterface _connection;

	/**
	 * Objects resolved from the secondary id, in the same order as their tabs.
	 */
	private List<SystemObject> _objekte = new ArrayList<SystemObject>();
	
	private PropertyChangeListener m_listener;

	/**
	 * Erzeugt die View.
	 */
	public void createPartControl(final Composite parent) {

		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);
		
        PlatformUI.getWorkbench().getHelpSystem().setHelp(
                _composite, "de.aldenor.sba.plugin.parameter.steuerungskern.parameter");
        
		// If the connection is null, no pid is resolved, so no tabs and no parameter composites
		// are created.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		
        // Erzeuge Oberfläche
        createCompositeTab();
        createCompositeButtons();
        
        // Restore dialog from stored memento.
        restoreState();
        
		_objekte.clear();

		// Die Secondary-Id enthält eine oder mehrere durch ";" getrennte Pids
		if (_secondViewId != null && _secondViewId.contains(";")) {
			String[] split = _secondViewId.split(";");
			for (String s : split) {
				if (_connection != null) {
					SystemObject so = (SystemObject) _connection.getDataModel().getObject(s);
					if (so != null) {
						_objekte.add(so);
					}
				}
			}
		} else {
			if (_connection != null && _secondViewId != null) {
				SystemObject so = (SystemObject) _connection.getDataModel().getObject(_secondViewId);
				if (so != null) {
					_objekte.add(so);
				}
			}
		}
		
		// Tabs are created first with empty content. verarbeiteDaten then puts a
		// CompositeAnzeigeTypen into each tab and decides whether "Alle setzen" is enabled.
		erzeugeTabItems(_objekte);
		
		verarbeiteDaten();
	}

	/**
	 * Puts the focus on the composite of the view.
	 */
	public void setFocus() {
		if (_composite != null) {
			_composite.setFocus();
		}
	}


	private void createCompositeTab() {
		//-------------------------------------------------
        //- Layout für _tabFolder
        //------------------------------------------------- 
        GridData gridDataTab = new GridData();
        gridDataTab.horizontalAlignment = SWT.FILL;
        gridDataTab.grabExcessHorizontalSpace = true;
        gridDataTab.grabExcessVerticalSpace = true;
        gridDataTab.verticalAlignment = SWT.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
        _tabFolder.setLayoutData(gridDataTab);
        
        _tabFolder.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// A tab stays empty if verarbeiteDaten created no composite for it, so the
				// first-child cast is done only when a child exists.
				if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
					CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) cSel.getChildren()[0];
					compParSel.aktualisiereAlleFolder();
				}
			}});
	}


	public void erzeugeTabItems(final List<SystemObject> list) {
        //-------------------------------------------------
        //- Layout für die Tab-Inhalte
        //------------------------------------------------- 
        GridData gridData = new GridData();
        gridData.horizontalAlignment = SWT.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = SWT.FILL;
        
        for (SystemObject so : list) {
            CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
            tabItem.setText(so.getName());
            // Pid unter dem Namen des Objekts am Tab ablegen
            tabItem.setData(so.getName(), so.getPid());
            Composite tabContent = new Composite(_tabFolder, SWT.NONE);
            tabContent.setLayout(new GridLayout());
            tabContent.setLayoutData(gridData);
            tabItem.setControl(tabContent);
        }
        
        _tabFolder.setSelection(0);        
	}

	private void createCompositeButtons() {
		RowLayout rowLayout = new RowLayout();
		// With pack off, RowLayout gives every button the size of the largest one.
		rowLayout.pack = false;
    	GridData gridDataBottom = new GridData();
        gridDataBottom.horizontalAlignment = GridData.END;
        gridDataBottom.grabExcessHorizontalSpace = true;
        gridDataBottom.verticalAlignment = GridData.CENTER;
        
        _compositeBottom = new Composite(_composite, SWT.NONE);
        _compositeBottom.setLayoutData(gridDataBottom);
        _compositeBottom.setLayout(rowLayout);

        buttonAlle = new Button(_compositeBottom, SWT.NONE);
        buttonAlle.setText("Alle setzen");
        buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
        // The actions run on mouse press, not on a full click or a keyboard selection.
        buttonAlle.addMouseListener(new MouseAdapter(){
        	@Override
        	public void mouseDown(MouseEvent e) {
        		super.mouseDown(e);
        		aktionAlle();
        	}
        });
        
        buttonOk = new Button(_compositeBottom, SWT.NONE);
        buttonOk.setText("Ok");
        buttonOk.addMouseListener(new MouseAdapter(){
        	@Override
        	public void mouseDown(MouseEvent e) {
        		super.mouseDown(e);
        		aktionSchalten();
        		}
        		});
        
        buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
        buttonUebernehemen.setText("Übernehmen");
        buttonUebernehemen.addMouseListener(new MouseAdapter(){
        	@Override
        	public void mouseDown(MouseEvent e) {
        		super.mouseDown(e);
        		aktionUebernehmen();
        	}
        });
        
        buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
        buttonAbbrechen.setText("Abbrechen");
        buttonAbbrechen.addMouseListener(new MouseAdapter(){
        	@Override
        	public void mouseDown(MouseEvent e) {
        		super.mouseDown(e);
        		schliessen();
        		}
        });

        buttonHilfe = new Button(_compositeBottom, SWT.NONE);
        buttonHilfe.setText("Hilfe");
        buttonHilfe.addMouseListener(new MouseAdapter(){
        	@Override
        	public void mouseDown(MouseEvent e) {
        		super.mouseDown(e);
        		aktionHilfe();
        	}
        });		
	}

	protected void aktionHilfe() {
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter";

		_debug.fine("ContextID: " + contextId); //$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Copies the table viewer map of the source tab into every other tab. For example, with three
	 * tabs and the second selected, tabs one and three receive the second tab's map. The button is
	 * enabled only when all objects show the same display types.
	 */
	protected void aktionAlle() {
		CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;
		// With no selected tab, the first tab serves as the source.
		if(itemSel == null){
			compSel = (Composite) _tabFolder.getItems()[0].getControl();
		} else {
			compSel = (Composite) itemSel.getControl();
		}
		
		if (compSel.getChildren() != null) {
			CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) compSel.getChildren()[0];
			HashMap<String , TableViewer> modelle = compParSel.getTableViewer();
			
			for (CTabItem item : _tabFolder.getItems()) {
				if (!item.equals(itemSel)) {
					Composite c = (Composite) item.getControl();
					CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];
					compPar.setTableViewer(modelle);
				}
			}
			
		} else {
			System.out.println("Kein selektierter Tab!!!");
		}
		
	}

	
	/**
	 * The view closes only when saving succeeded. Otherwise an information box is shown and the
	 * view stays open, so the user can retry.
	 */
	protected void aktionSchalten() {
		if(speichernDerParameterInDaV()){
			schliessen();
		} else {
            final MessageBox mb = new MessageBox(new Shell(
                    Display.getCurrent()), SWT.ICON_INFORMATION
                    | SWT.OK);
            mb.setText("Fehler Urlasser");
            mb.setMessage("Objekt konnte nicht parametriert werden: "); 
            mb.open();
		}
	}

	/**
	 * Same save as "Ok", but the view stays open on success.
	 */
	protected void aktionUebernehmen() {
		if (speichernDerParameterInDaV()) {
			// Alles in Ordnung
		} else {
            final MessageBox mb = new MessageBox(new Shell(
                    Display.getCurrent()), SWT.ICON_INFORMATION
                    | SWT.OK);
            mb.setText("Fehler Urlasser");
            mb.setMessage("Objekt konnte nicht parametriert werden: "); 
            mb.open();
		}
	}
	

	/** {@inheritDoc} */
	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		// init runs before createPartControl, so the memento and secondary id are already set when
		// the pids are parsed.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	private void restoreState() {
		if (_memento == null) {
			return;
		}
		// The key must match the one written in saveState.
		String pid = _memento.getString("pidMemento");
		if (pid != null) {
			_secondViewId = pid;
		}
	}

	/** {@inheritDoc} */
	@Override
	public void saveState(final IMemento memento) {
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	
	/**
	 * Works in two phases. First every tab's rules are stored in the singleton under the tab's
	 * pid. Then the singleton's combined data is sent. The result is false when that data is null,
	 * and otherwise whatever the dialog reports as confirmed input.
	 */
	private Boolean speichernDerParameterInDaV() {
		Boolean schliessenOk = false;
		// Lese alle aktuellen Regeln aus Oberfläche und speichere diese als Regeln in Verwaltung
		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			// Relies on every tab already holding a CompositeAnzeigeTypen as its first child.
			CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];
			String pid = (String) item.getData(item.getText());
			RegelnProAnzeigeTyp regeln = compPar.getParameter();
			VerwaltungParaLueckenFuellen.getInstance().setParameter(pid, regeln);
		}
		// Lese Parameter aus Verwaltung und übergebe diese an DaV
		Data data = VerwaltungParaLueckenFuellen.getInstance().getData();

		// Sende Parameter über Datum
		if (data != null) {

			// The data set is addressed to the SBA object from Konfig, with the attribute group
			// and aspect looked up by pid, not to the edited objects themselves.
			SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaLückenFüllen");
			Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");
			DataDescription dd = new DataDescription(atg, asp);
			// The result is stamped with the current time in milliseconds since the epoch.
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
			List<ResultData> list = new ArrayList<ResultData>();
			list.add(result);

			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			// The dialog performs the actual sending; only its confirmation flag decides success
			// here.
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}
		return schliessenOk;
	}
	
	/** {@inheritDoc} */
	@Override
    public void dispose() {
        super.dispose();
        // Unregisters from the singleton, which lives on after the view is disposed.
        VerwaltungParaLueckenFuellen.getInstance().removePropertyChangeListener(m_listener);
    }

    private void schliessen() {
        // Hiding the view removes it from its own page, for example after Ok or Abbrechen. The
        // workbench then disposes the view.
        final IWorkbenchPage page = getSite().getPage();
        // After hiding, the workbench disposes the view, which runs dispose.
        if (page != null) {
            page.hideView(this);
        }
    }
    
    /**
     * First creates the parameter composite for each object. Then "Alle setzen" is enabled only if
     * there are at least two tabs and every object has the same display types as the first object.
     */
    private void verarbeiteDaten() {
    	// Alle Objekte L1
    	for (SystemObject so : _objekte) {
			verarbeiteDaten(so);
		}
    	
    	
    	// Steht Button Alle zur Verfügung ??
    	if (_tabFolder.getItemCount() > 1) {
    		// Example: types {X,Y} for the first object and {Y,X} for the second keep identisch
    		// true. A third object with {X} differs in size and sets it false. Once false it stays
    		// false.
    		Vector<SystemObject> vgl = null;
    		boolean identisch = true;
			for (SystemObject so : _objekte) {
				
				Vector<SystemObject> typen = Tools.bestimmeAnzeigeTypen(so.getPid());
	    		if (vgl == null) {
					vgl = typen;
					// The first object only sets the reference set against which every later
					// object is compared.
					continue;
				}
	    		if (typen.size() != vgl.size()) {
	    			identisch &= false;
	    		}
	    		for (SystemObject typ : typen) {
					if (!vgl.contains(typ)) {
						identisch &= false;
					}
				}
			}
    		buttonAlle.setEnabled(identisch);
		} else {
			buttonAlle.setEnabled(false);
		}
    
	}

	private void verarbeiteDaten(final SystemObject so) {
		// Bestimme Tab-Item der pid
		CTabItem[] items = _tabFolder.getItems();
		CTabItem item = null;
		// Finds the tab for this object by reading each tab's pid under its own text key.
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			if (pid == so.getPid()) {
				item = ti;
				break;
			}
		}
		
		if (item != null) {
	    	// Bestimme aktuelle Parameter des Objektes (falls schon gesetzt)
			RegelnProAnzeigeTyp aktuell = VerwaltungParaLueckenFuellen.getInstance().getParameter(so.getPid());

			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			// Only an empty tab gets a composite, so a tab never receives a second
			// CompositeAnzeigeTypen that would not be the first child.
			if (children.length == 0) {
				CompositeAnzeigeTypen compPar = new CompositeAnzeigeTypen(c, SWT.NONE, aktuell, so.getPid());
				compPar.layout(true);
				// Relayouts the tab content so the newly added composite fills the tab.
				c.layout(true);
			}
		}
    }


	
}
