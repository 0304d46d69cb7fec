/*
 * An Eclipse view that edits the interlocking matrix parameters for one or more system objects and
 * shows one tab per object. The pids come from the view's secondary id, or from the saved memento,
 * and are split at ";" and resolved through the DaV data model. Each tab gets a
 * CompositeParameterAllgemeineVerriegelungsMatrix editor that is filled from the rules held by
 * VerwaltungParaAllgemeineVerriegelungsMatrix. "Ok" and "Übernehmen" copy every tab's rules back
 * into that management object and send the combined data as one ResultData through a
 * UrlasserDialog; "Ok" also closes the view when that succeeds. Each tab stores its pid as data
 * keyed by its own text, and saving and loading both look it up that way.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.allgemeineVerriegelungsMatrix;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.aqTypen.AnzeigeQuerschnittTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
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

public class ViewParameterAllgemeineVerriegelungsMatrix extends ViewPart {
	
	/**
	 * ID of the view as specified by the extension.
	 */
	public static final String ID = "de.aldenor.sba.plugin.parameter.steuerungskern." +
			"view.ViewParameterAllgemeineVerriegelungsMatrix";
	
	private Debug _debug = Debug.getLogger();

	private CTabFolder _tabFolder = null;

	private Composite _composite = null;
	
	private Composite _compositeBottom;
	
	private Button buttonAlle;
	
	private Button buttonOk;
	
	private Button buttonUebernehemen;
	
	private Button buttonAbbrechen;
	
	private Button buttonHilfe;
	
	/**
	 * Set in init and read later by restoreState, which runs during createPartControl.
	 */
	private IMemento _memento = null;
	
	/**
	 * SecondaryID mit den Pids der Objekte, durch ";" getrennt
	 */
	private String _secondViewId;
	
	private ClientDavInterface _connection;
	
	/**
	 * Objects resolved from the pids, in pid order; the tabs are created in the same order.
	 */
	private List<SystemObject> _objekte = new ArrayList<SystemObject>();
	
	/**
	 * Removed from the parameter management when the view is disposed.
	 */
	private PropertyChangeListener m_listener;

	@Override
	public void createPartControl(Composite parent) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite,
        "de.aldenor.sba.plugin.parameter.steuerungskern.parameter");
		
        // A null connection leaves the object list empty, so no tabs are created.
        _connection = DaVVerbindung.getInstanz().getDaVVerbindung();
        
        createCompositeTab();
        createCompositeButtons();
        // This must run before the pids are parsed below, because a "pidMemento" value from a
        // saved state replaces the site's secondary id.
        restoreState();
        
        _objekte.clear();
        // "a;b" is split into two lookups, while a single pid without ";" takes the else branch.
        // Pids the data model cannot resolve are skipped, so they get no tab.
        if(_secondViewId != null && _secondViewId.contains(";")){
        	String[] split = _secondViewId.split(";");
        	for(String s : split){
        		if (_connection != null) {
        			SystemObject so = _connection.getDataModel().getObject(s);
        			if (so != null) {
        				_objekte.add(so);
        			}
        		}
        	}
	    }else{
    		if (_connection != null && _secondViewId != null) {
    			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
    			if (so != null) {
    				_objekte.add(so);
    			}
    		}
	    }		
        // Tabs must exist before verarbeiteDaten, which finds each object's tab by its stored pid.
        erzeugeTabItems(_objekte);
        // Fills the tabs and then enables or disables "Alle setzen".
        verarbeiteDaten();
	}

	@Override
	public void setFocus() {
		if (_composite != null){
			_composite.setFocus();
		}
	}

	/**
	 * Erzeugt die Composite
	 */
	private void createCompositeTab(){
		GridData tabFolderData = new GridData();
		tabFolderData.horizontalAlignment = GridData.FILL;
		tabFolderData.grabExcessHorizontalSpace = true;
		tabFolderData.grabExcessVerticalSpace = true;
		tabFolderData.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(tabFolderData);
		
		_tabFolder.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel  = folder.getSelection();
				Composite cSel    = (Composite) itemSel.getControl();
				// A tab's container can still be empty, since its editor is only created in
				// verarbeiteDaten(SystemObject). An empty tab is not refreshed.
				if(cSel.getChildren() != null && cSel.getChildren().length > 0){
					CompositeParameterAllgemeineVerriegelungsMatrix compParSel = (CompositeParameterAllgemeineVerriegelungsMatrix)cSel.getChildren()[0];
					compParSel.aktualisiereFolder();
				}
			}
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
	}
	
	/**
	 * Erzeugt ein TabItem je Objekt
	 * @param list
	 */
	public void erzeugeTabItems(List<SystemObject> list){
		/**Layoutdaten für das Tab Composite festlegen */
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		Composite c1;
		
		for(SystemObject so : list){
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The pid is stored under the object's name, which is also the tab text. Both
			// speichernDerParameterInDaV and verarbeiteDaten read it back with getData(getText()),
			// so the text and the key must stay equal.
			tabItem.setData(so.getName(), so.getPid());
		
			// An empty container only. The editor is added as its first child later, and the other
			// methods read it as getChildren()[0].
			c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData);
			tabItem.setControl(c1);
		}
		_tabFolder.setSelection(0);
	}

	/**
	 * Erzeugt die Buttons
	 */
	private void createCompositeButtons(){
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData bottomData = new GridData();
		bottomData.horizontalAlignment = GridData.END;
		bottomData.grabExcessHorizontalSpace = true;
		bottomData.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(bottomData);
		_compositeBottom.setLayout(rowLayout);

		buttonAlle = new Button(_compositeBottom, SWT.NONE);
		buttonAlle.setText("Alle setzen");
		buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		// Buttons react on mouseDown, so keyboard activation does not trigger these actions.
		buttonAlle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});

		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				schliessen();
			}
		});
		
		buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}
	
	protected void aktionHilfe() {
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}
	
	/**
	 * Schaltet alle Einstellungen als Einstellung für alle anderen Reiter
	 */
	protected void aktionAlle(){
		// Needs at least one tab. The button is only enabled when there are two or more.
		CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;

		/** Erste TabItem wenn kein aktuelles TabItem (selektiert) vorhanden */
		if(itemSel == null){
			// With no selection the first tab is the source. Because every item differs from a
			// null selection, the first tab then also receives its own viewer.
			compSel = (Composite)_tabFolder.getItems()[0].getControl();
		}else{
			compSel = (Composite) itemSel.getControl();
		}

		if(compSel.getChildren() != null){
			CompositeParameterAllgemeineVerriegelungsMatrix compParSel = (CompositeParameterAllgemeineVerriegelungsMatrix)compSel.getChildren()[0];
			// The source editor's TableViewer is handed to every other tab's editor through
			// setTvAnzeige.
			TableViewer modell = compParSel.getTvAnzeige();
			for(CTabItem item : _tabFolder.getItems()){
				if(!item.equals(itemSel)){
					Composite c = (Composite)item.getControl();
					CompositeParameterAllgemeineVerriegelungsMatrix compPar = (CompositeParameterAllgemeineVerriegelungsMatrix)c.getChildren()[0];
					compPar.setTvAnzeige(modell);
				}
			}
		}else{
			System.out.println("Kein selektierter Tab!!!");
		};
	}
	

	/**
	 * On success the view closes. On failure it stays open and a message box is shown on a new
	 * shell of the current display.
	 */
	protected void aktionSchalten() {
		if (speichernDerParameterInDaV()){
			schliessen();
		}else {
			MessageBox mb = new MessageBox(new Shell(
			Display.getCurrent()),
			SWT.ICON_INFORMATION
			| SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}
	
	/**
	 * Same save as "Ok", but the view stays open after success.
	 */
	protected void aktionUebernehmen() {
		if (speichernDerParameterInDaV()){
		}else {
			MessageBox mb = new MessageBox(new Shell(
			Display.getCurrent()),
			SWT.ICON_INFORMATION
			| SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}
	
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// Only stored here, since the widgets and the DaV connection do not exist yet.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Gespeicherten Zustand des Dialogs wiederherstellen
	 */
	private void restoreState(){
		if (_memento == null) {
			return;
		}

		String pid = _memento.getString("pidMemento");
		if (pid != null) {
			_secondViewId = pid;
		}
	}

	/**
	 * Speichern des Zustands (Partid)
	 */
	@Override
	public void saveState(IMemento memento) {
		// Stores the same pid string that restoreState reads back, so a restored view reopens the
		// same objects.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}
	
	/**
	 * Daten des TabItems in die DaV schreiben
	 * @return true wenn erfolgreich
	 */
	private Boolean speichernDerParameterInDaV(){
		// Stays false when the management returns no data, so the callers show their error box.
		Boolean schliessenOk = false;
		// Assumes every tab already holds its editor as first child, as set up by verarbeiteDaten.
		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite)item.getControl();
			CompositeParameterAllgemeineVerriegelungsMatrix compPar = (CompositeParameterAllgemeineVerriegelungsMatrix)c.getChildren()[0];
			ListeMitRegeln listeMitregeln = compPar.getParameter();
			SystemObject wzgTyp = Konfig.getInstance().getWZGTypByPid(AnzeigeElementTyp.WZG_A.getType());
			// Each tab's rule list is wrapped in a fresh container under the WZG_A display type
			// and stored under the tab's pid, so unsaved changes from every tab are collected, not
			// only from the selected one.
			RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
			regeln.addRegel(wzgTyp, listeMitregeln);
			String pid = (String) item.getData(item.getText());
			VerwaltungParaAllgemeineVerriegelungsMatrix.getInstance().setParameter(pid, regeln);
		}
		// Combined data for all pids, built after every tab has been stored.
		Data data = VerwaltungParaAllgemeineVerriegelungsMatrix.getInstance().getData();
		if(data != null){
			final SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaAllgemeineVerriegelungsMatrix");
			Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");

			DataDescription dd = new DataDescription(atg, asp);
			// A single record for the SBA object from Konfig, using the matrix attribute group,
			// the parameter-default aspect and the current time as data time.
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
			List<ResultData> list = new ArrayList<ResultData>();
			list.add(result);
			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			// The result of the sending dialog decides success, so a declined dialog counts as
			// failure.
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}
		return schliessenOk;
	}
	
	@Override
	public void dispose() {
		// The listener is removed from the parameter management.
		super.dispose();
		// Runs after super.dispose(), so the management stops notifying this view once it is gone.
		VerwaltungParaAllgemeineVerriegelungsMatrix.getInstance().removePropertyChangeListener(m_listener);
	}

	/**
	 * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
	 */
	private void schliessen() {
		IWorkbenchPage page = getSite().getPage();
		if (page != null) {
			// A null page is skipped, leaving the view as it is.
			page.hideView(this);
		}
	}

	/**
	 * Verwandelt die Daten in der Liste in Tablellen-
	 * einstellung
	 * Es wird geprueft, ob alle selektierten AQs die gleiche grundlegende AQ Topologie haben
	 */
	private void verarbeiteDaten(){
		for(SystemObject so : _objekte){
			verarbeiteDaten(so);
		}
		// gibt es mehr als nur ein TabItem
		if(_tabFolder.getItemCount() > 1){
			Vector<SystemObject> vgl = null;
			boolean identisch = true;
			for(SystemObject so : _objekte){
				// liesst die Anzeigetypen ein
				Vector<SystemObject> typen = Tools.bestimmeAnzeigeTypen(so.getPid());
				// The first object's display types are the reference, and every later object is
				// compared only against it.
				if(vgl == null){
					vgl = typen;
				}else{
					
					// Identical means the same count and every type contained in the reference.
					// For example, [A,B] against [B,A] matches, while [A,C] against [A,B] does
					// not.
					if(typen.size() != vgl.size()){
						identisch = false;
					}
					for(SystemObject typ : typen){
						if(!vgl.contains(typ)){
							identisch = false;
						}
					}
				}
			}
			// Copying settings between tabs is only offered when all selected objects share the
			// same display types.
			buttonAlle.setEnabled(identisch);
		}else{
			buttonAlle.setEnabled(false);
		}
	}
	@SuppressWarnings("deprecation")
	private void verarbeiteDaten(SystemObject so){
		CTabItem[] items = _tabFolder.getItems();
		CTabItem item = null;
		for(CTabItem ti : items){
			String pid = (String) ti.getData(ti.getText());
			// Compares the tab's stored pid with the object's pid to find its tab. An object
			// without a matching tab is left untouched.
			if(pid == so.getPid()){
				item = ti;
				break;
			}
		}
		if(item != null){
			RegelnProAnzeigeTyp aktuell = VerwaltungParaAllgemeineVerriegelungsMatrix.getInstance().getParameter(so.getPid());
			Composite c = (Composite)item.getControl();
			Control[] children = c.getChildren();
			CompositeParameterAllgemeineVerriegelungsMatrix compPar = null;
			// The editor is only built when the tab is still empty, so a second call does not add
			// another editor.
			if(children.length == 0){
				SystemObject wzgTyp = Konfig.getInstance().getWZGTypByPid(AnzeigeElementTyp.WZG_A.getType());
				// Only the rules for the WZG_A display type are shown, matching the type the save
				// step writes back.
				ListeMitRegeln p = aktuell.getParameter(wzgTyp);
				compPar = new CompositeParameterAllgemeineVerriegelungsMatrix(c,
						SWT.NONE, p, AnzeigeQuerschnittTyp.TYP1);
				// Both the new editor and its container are laid out again so the editor is sized
				// inside the existing tab.
				compPar.layout(true);
				c.layout(true);
			}
		}
	}
}
