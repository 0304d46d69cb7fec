/*
 * Shows an Eclipse view for editing priority rules, with one tab per system object whose pid comes
 * from the view's secondary id or from a saved memento. It writes the edited rules back as a
 * parameter set for the SBA object. init stores the memento and the secondary id first.
 * createPartControl then builds the tab folder and button row, lets restoreState replace the id,
 * resolves the pids into objects, creates empty tabs and fills them in verarbeiteDaten. Each tab
 * keeps its object's pid as data under the key equal to the tab text, and all lookups read it back
 * that way. Rule values pass in and out through the VerwaltungParaPriorisierung singleton.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.prio;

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

/**
 * Ok saves and closes, Übernehmen saves only, Abbrechen closes without saving, Hilfe opens the
 * help context and Alle setzen copies one tab's tables to the others.
 */
public class ViewParameterPriorisierung extends ViewPart{
	
	/**
	 * Workbench view id; the secondary id passed when opening the view carries the pid list for
	 * the tabs.
	 */
	final public static String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterPriorisierung";
	private Debug _debug = Debug.getLogger();
	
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
	 * Either a single pid or pids joined by ';'. It is set in init and may be replaced in
	 * restoreState, and saveState writes it unchanged.
	 */
	private String _secondViewId;
	private ClientDavInterface _connection;
	/**
	 * Resolved objects in the order of the pid list, one tab each; pids the data model cannot
	 * resolve are not included.
	 */
	private List<SystemObject> _objekte = new ArrayList<SystemObject>();
	private PropertyChangeListener m_listener;
	
	@Override
	public void createPartControl(final Composite fParent) {
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;		
		
		//Erstellen des Grid-Layouts für das Haupt-Composite
		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		
		_composite = new Composite(fParent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite, "de.aldenor.sba.plugin.parameter.steuerungskern.parameter");

		// The connection may be null; the pid resolution below then adds no objects, so the view
		// opens without tabs.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		
		createCompositeTab();
		createCompositeButtons();
		
		////////////////////////////////////////////
		// Wiederherstellen des gespeicherten Zustands
		restoreState();
		
		_objekte.clear();
		// Example: "p1;p2" splits into two pids; if "p2" is unknown to the data model, only one
		// object and one tab result.
		if(_secondViewId != null && _secondViewId.contains(";")){
			String[] split = _secondViewId.split(";");
			for (String s : split) {
				if(_connection != null){
					SystemObject so= _connection.getDataModel().getObject(s);
					if(so != null){
						_objekte.add(so);
					}
				}
			}
		}else{
			if(_connection != null && _secondViewId != null){
				SystemObject so= _connection.getDataModel().getObject(_secondViewId);
				if(so != null){
					_objekte.add(so);
				}
			}
		}
		// Tabs must exist before verarbeiteDaten, which finds each object's tab by its stored pid
		// and fills it.
		erzeugeTabItems(_objekte);
		verarbeiteDaten();
	}

	@Override
	public void setFocus() {
		if(_composite != null){
			_composite.setFocus();
		}
	}

	private void createCompositeTab() {
		final GridData tabFolderData = new GridData();
		tabFolderData.horizontalAlignment = GridData.FILL;
		tabFolderData.grabExcessHorizontalSpace = true;
		tabFolderData.grabExcessVerticalSpace = true;
		tabFolderData.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(tabFolderData);
		
		_tabFolder.addSelectionListener(new SelectionListener (){

			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();
				// Each tab's control is the Composite created in erzeugeTabItems.
				Composite cSel = (Composite) itemSel.getControl();
				
				//Nur aktualisieren, wenn der Tab bereits einen Inhalt hat
				if(cSel.getChildren() != null && cSel.getChildren().length > 0){
					// The first child is the CompositeAnzeigeTypen added in verarbeiteDaten; an
					// empty tab is skipped by the check above.
					CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) cSel.getChildren()[0];
					compParSel.aktualisiereAlleFolder();
				}
				
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	/**
	 * Creates one empty tab per object, titled with its name and storing its pid under the name as
	 * key. The tab text must therefore stay equal to the name, or the pid lookups return null.
	 */
	public void erzeugeTabItems(List<SystemObject> list) {
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		for (SystemObject so : list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			tabItem.setData(so.getName(), so.getPid());

			//Composite als Inhalt des Tab-Items anlegen.
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData);
			tabItem.setControl(c1);
		}
		// Selects the first tab so a selected item exists when the Alle setzen action runs.
		_tabFolder.setSelection(0);
	}

	private void createCompositeButtons() {
		//////////////////////
		// Row layout
		RowLayout rowLayout = new RowLayout();
		// With pack off, RowLayout gives all buttons the same size.
		rowLayout.pack = false;

		final GridData bottomData = new GridData();
		// END alignment keeps the button row at the right edge of the view.
		bottomData.horizontalAlignment = GridData.END;
		bottomData.grabExcessHorizontalSpace = true;
		bottomData.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(bottomData);
		_compositeBottom.setLayout(rowLayout);

		
		buttonAlle = new Button(_compositeBottom, SWT.NONE);
		buttonAlle.setText("Alle setzen");
		buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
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
		String contextId="de.aldenor.sba.plugin.parameter.steuerungskern.parameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}


	protected void aktionAlle(){
		
		// Uses the selected tab as the source, or the first tab if nothing is selected.
		CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;
		if(itemSel==null){
			compSel=(Composite)_tabFolder.getItems()[0].getControl();
		}else{
			 compSel=(Composite)itemSel.getControl();
		}
		
		if(compSel.getChildren()!= null){
			//Folder des selektierten Items
			CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen)compSel.getChildren()[0];
			// The source tab's table viewers, keyed by string, are handed as one map to every
			// other tab.
			HashMap<String, TableViewer> modelle = compParSel.getTableViewer();

			//Für alle Tab-Items
			for(CTabItem item:_tabFolder.getItems()){
				// Example: with tabs A (selected), B and C, B and C receive A's map and A is left
				// as is.
				if(!item.equals(itemSel)){
					Composite c = (Composite) item.getControl();
					CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];
					compPar.setTableViewer(modelle);
				}
			}
		}else{
			System.out.println("Kein selektierter Tab!!!");
		}
	}
	
	protected void aktionSchalten(){
		// The view closes only when the dialog reports a confirmed entry; otherwise a message
		// appears and the edits stay open.
		if(speichernDerParameterInDaV()){
			schliessen();
		}else{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}
	
	protected void aktionUebernehmen() {
		// Same save path as Ok, but the view stays open after success.
		if(!speichernDerParameterInDaV()){
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
			return;
		}
	}

	/**
	 * Called by the workbench before createPartControl, so both values are ready when the controls
	 * are built.
	 */
	@Override
	public void init(IViewSite site, IMemento memento)
	throws PartInitException {
		// Lesen vorhandener Parameter
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		// Eigentliche Initialisierung
		super.init(site, memento);
	}

	/**
	 * Wiederherstellen des letzten Zustands.
	 */
	private void restoreState() {
		// The memento is null when the view is opened without saved state; then the secondary id
		// is kept.
		if (_memento == null)
			return;
		String pid = _memento.getString("pidMemento");
		if (pid != null) {
			_secondViewId = pid;
		}
	}

	/**
	 * Abspeichern des Zustands
	 */
	@Override
	public void saveState(IMemento memento) {
		// Storing the whole id string, semicolon list included, lets restoreState rebuild the same
		// set of tabs.
		memento.putString("pidMemento", _secondViewId);
		// Eigentliche Speicherung
		super.saveState(memento);
	}
	
	/**
	 * First pushes every tab's rules into VerwaltungParaPriorisierung under the tab's pid, then
	 * asks it for the combined Data record. If that record is null it returns false without
	 * showing a dialog. Otherwise it wraps the record in one ResultData for the SBA object named
	 * by Konfig, using attribute group atg.sswSbaPriorisierung and aspect asp.parameterVorgabe,
	 * and returns whether the user confirmed it in the UrlasserDialog.
	 */
	private Boolean speichernDerParameterInDaV(){
		
		Boolean schliessenOk=false;
		
		for(CTabItem item:_tabFolder.getItems()){
			Composite c = (Composite) item.getControl();
			CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];
			// The pid is read with the tab text as key, matching how erzeugeTabItems stored it.
			String pid = (String)item.getData(item.getText());
			RegelnProAnzeigeTyp regeln = compPar.getParameter();
			VerwaltungParaPriorisierung.getInstance().setParameter(pid, regeln);
		}
		
		Data data = VerwaltungParaPriorisierung.getInstance().getData();
		if(data != null){
			SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaPriorisierung");
			Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");
			DataDescription dd = new DataDescription(atg,asp);
			// The data time is the current system time in milliseconds.
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
			List<ResultData> list = new ArrayList<ResultData>();
			list.add(result);
			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}
		return schliessenOk;
	}

	@Override
	public void dispose(){
		try{
			// Exceptions from either call are caught and dropped.
			super.dispose();
			VerwaltungParaPriorisierung.getInstance().removePropertyChangeListener(m_listener);
		}catch(Exception e){}
	}

	/**
	 * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
	 */
	private void schliessen(){
		// Hides this view on its own page; nothing happens if the site has no page.
		IWorkbenchPage page = getSite().getPage();
		if (page!=null){
			page.hideView(this);
		}
	}

	/**
	 * Fills each object's tab, then enables Alle setzen only when there are at least two tabs and
	 * every object has the same display types as the first. Each later type list must have the
	 * same size, and each of its types must appear in the first list. Example: A {t1,t2} and B
	 * {t2,t1} match; C {t1} differs in size and disables the button.
	 */
	private void verarbeiteDaten() {
		for (SystemObject so : _objekte) {
			verarbeiteDaten(so);
		}
		if(_tabFolder.getItemCount() > 1){
			//prüfen, ob für alle selektierten AQs gleiche Anzeigetypen existieren
			Vector<SystemObject> vgl = null;
			//Flag, das true ist, wenn notwendige Gleichheit gegeben ist
			boolean identisch = true;
			for (SystemObject so : _objekte) {
				Vector<SystemObject> typen = Tools.bestimmeAnzeigeTypen(so.getPid());
				if(vgl == null){
					vgl=typen;
				}else{
					if(typen.size()!=vgl.size()){
						identisch = false;
					}

					for (SystemObject typ : typen) {
						if(!vgl.contains(typ)){
							identisch = false;
						}
					}
				}
			}
			buttonAlle.setEnabled(identisch);
		}else{
			// With one or no tab there is nothing to copy to, so the button stays off.
			buttonAlle.setEnabled(false);
		}
	}

	/**
	 * Looks for the tab whose stored pid equals the object's pid and stops at the first hit; if no
	 * tab is found, nothing happens.
	 */
	private void verarbeiteDaten(SystemObject so) {
		CTabItem[] items = _tabFolder.getItems();
		CTabItem item=null;
		//zu dem Objekt das Item suchen
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			if(pid == so.getPid()){
				item = ti;
				break;
			}
		}
		if(item != null){

			// Initial content comes from the rules VerwaltungParaPriorisierung currently holds for
			// this pid.
			RegelnProAnzeigeTyp aktuell = VerwaltungParaPriorisierung.getInstance().getParameter(so.getPid());
			Composite c = (Composite) item.getControl();

			// Wenn noch kein Folder angelegt wurde...
			Control[] children = c.getChildren();
			// Content is created only for an empty tab, so a repeated call adds no second
			// CompositeAnzeigeTypen.
			if(children.length==0){
				CompositeAnzeigeTypen compPar = new CompositeAnzeigeTypen(c, SWT.NONE, aktuell, so.getPid());
				// The content is added after the tab already exists, so both composites are laid
				// out again to show it.
				compPar.layout(true);
				c.layout(true);
			}
		}
	}
}
