/*
 * Shows a workbench view that lists named instances taken from VerwaltungParaIterationen, sorted
 * and without duplicates, and lets the user open, add or delete them. createPartControl builds
 * three stacked areas: the instance table, a row with the new and delete buttons, and a row with
 * Ok, Abbrechen and Hilfe. It then fetches the DaV connection and fills the table. init runs
 * first, so the secondary view id is already known when the part name is set. Opening joins the
 * selected names with ";" and hands them to OpenViewParameterSteuerungsKern, while adding and
 * deleting first change the shared singleton parameter managers, build ResultData records from
 * their data and pass them to UrlasserDialog, and the table list changes only when that dialog
 * reports its input as confirmed.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.dav.DaVKommunikationSBA;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.DialogNeueInstanz;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class ViewAuswahlInstanzen extends ViewPart {

	/**
	 * The two literals are concatenated into the single view id under which the workbench
	 * registers this part.
	 */
	public static String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.view.allgemein." +  //$NON-NLS-1$
	"ViewAuswahlInstanzen"; //$NON-NLS-1$


	/**
	 * Used only by aktionHilfe, to log the help context id at fine level.
	 */
	private Debug _debug = Debug.getLogger();
	
	private Composite  _parent;

	private Composite compositeTop;

	private Group _gruppeUebersicht;

	private Table _tabelleKmdPar;

	/**
	 * Wraps _tabelleKmdPar, and its selection is read by every action that opens or deletes
	 * instances.
	 */
	private TableViewer _tableViewerKmdPar;

	private ISelectionChangedListener _selectionChangedListener;

	private Composite compositeBottom;

	private Button buttonOk;

	private Button buttonAbbrechen;

	/**
	 * Set in createPartControl, so building ResultData in the save and delete methods relies on
	 * that method having run.
	 */
	private ClientDavInterface _connection;
	
	private Button buttonHilfe;

	protected List<SystemObject> m_angewaehlteObjekte;

	/**
	 * Taken from the view site in init; it is null for a view opened without a secondary id.
	 */
	private String _secondViewId;
	/**
	 * The sorted copy shown in the table; add and delete change this list, not the list held by
	 * VerwaltungParaIterationen.
	 */
	private List<String> _instanzen;
	/**
	 * Kept as a field because the selection listener in createCompositeTop switches it on and off.
	 */
	private Button _buttonLoeschen;

	public List<SystemObject> getAngewaehlteObjekte(){
		return m_angewaehlteObjekte;
	}
	
	/**
	 * Builds the widgets first and only then sets the viewer input, because setInput needs the
	 * viewer created in createCompositeTop.
	 */
	public void createPartControl(Composite parent) {
		// Create the help context id for the viewer's control
		this._parent = parent;
		String name = "Auswahl Instanzen"; //$NON-NLS-1$
		// With secondary id "2" the tab reads "Auswahl Instanzen 2"; without one it stays "Auswahl
		// Instanzen".
		if (this._secondViewId != null) {
			name += " " + this._secondViewId; //$NON-NLS-1$
		}
		this.setPartName(name);

		// Uses the same context id that aktionHilfe displays, so the help key and the Hilfe button
		// lead to the same page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this._parent,
				"de.aldenor.sba.plugin.parameter.steuerungskern.auswahl"); //$NON-NLS-1$
        

        // The single-column GridLayout stacks the children in creation order, so the calls below
        // fix the order top to bottom.
        this._parent.setLayout(new GridLayout());
        createCompositeTop(this._parent);
        createCompositeInstanzen(this._parent);
        createCompositeBottom(this._parent);

        // Daten-Verbindung herstellen
    	DaVVerbindung verbindungsAufbau = 
    		DaVVerbindung.getInstanz();
    	// The connection is only stored here; it is first used when an instance is saved or
    	// deleted.
    	this._connection = verbindungsAufbau.getDaVVerbindung();
		List<String> instanzen = VerwaltungParaIterationen.getInstance()
				.getInstanzen();
		// The TreeMap sorts the names and collapses repeats: input ["b", "a", "b"] yields ["a",
		// "b"].
		Map<String, String> treeMap  = new TreeMap<String, String>();
		for (String s : instanzen) {
			treeMap.put(s, s);
		}
		List<String> sortList  = new ArrayList<String>();
		sortList.addAll(treeMap.values());
		// sortList is a new ArrayList, so later add and remove on _instanzen leave the manager's
		// own list untouched.
		this._instanzen = sortList;
		this._tableViewerKmdPar.setInput(sortList);
	}

	public void setFocus() {
		if (this._parent != null)
			this._parent.setFocus();
	}

	/**
	 * This method initializes compositeTop
	 * 
	 */
	private void createCompositeTop(Composite parent) {
		// Fill and grab in both directions let the table area take all free height, while the
		// button rows keep their preferred size.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		this.compositeTop = new Composite(parent, SWT.NONE);
		this.compositeTop.setLayout(new GridLayout());
		this.compositeTop.setLayoutData(gridData);
		GridData gridDataTabelle = new GridData();
		gridDataTabelle.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataTabelle.grabExcessHorizontalSpace = true;
		gridDataTabelle.grabExcessVerticalSpace = true;
		gridDataTabelle.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		GridData gridDataGruppeUebersicht = new GridData();
		gridDataGruppeUebersicht.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataGruppeUebersicht.grabExcessHorizontalSpace = true;
		gridDataGruppeUebersicht.grabExcessVerticalSpace = true;
		gridDataGruppeUebersicht.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		// The group frames the table and carries its caption; it also fills and grabs space so the
		// table can grow with the view.
		this._gruppeUebersicht = new Group(this.compositeTop, SWT.NONE);
		this._gruppeUebersicht.setLayout(new GridLayout());
		this._gruppeUebersicht.setLayoutData(gridDataGruppeUebersicht);
		this._gruppeUebersicht.setText("Auswahl Instanzen des Steuerungskerns:"); //$NON-NLS-1$

		// Tabelle mit Instanzen
		this._tabelleKmdPar = new Table(this._gruppeUebersicht, SWT.MULTI | SWT.BORDER
				| SWT.FULL_SELECTION);
		// The table allows several rows (SWT.MULTI) with whole-row selection; opening passes every
		// selected name, while deleting uses only the first.
		this._tabelleKmdPar.setHeaderVisible(true);
		this._tabelleKmdPar.setLayoutData(gridDataTabelle);
		this._tabelleKmdPar.setLinesVisible(true);
		
		   // Create the viewer
        this._tableViewerKmdPar = new TableViewer(this._tabelleKmdPar);
     
        // Only this one column exists, so LabelProvider is asked for column 0 only.
        TableColumn tcKey = new TableColumn(this._tabelleKmdPar, SWT.LEFT);
        tcKey.setText("Instanz des Steuerungskerns:"); //$NON-NLS-1$
        tcKey.setWidth(250);

        // ContentProvider turns the List input into array elements, and LabelProvider shows each
        // String as the text of the row.
        this._tableViewerKmdPar.setContentProvider(new ContentProvider());
	    this._tableViewerKmdPar.setLabelProvider(new LabelProvider());
	   
	    // Register as selection-change-listener, ein Doppelklick oeffnet die Ansicht
		this._selectionChangedListener = new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();

				// _buttonLoeschen is created later in createCompositeInstanzen; this works because
				// the listener fires only on user selection, after createPartControl has finished.
				ViewAuswahlInstanzen.this._buttonLoeschen.setEnabled(!selection.isEmpty());

				Object firstElement = selection.getFirstElement();
				boolean isString = firstElement instanceof String;
			}
		};

		this._tableViewerKmdPar.addSelectionChangedListener(this._selectionChangedListener);		
	    // Double-click and the Ok button both end in openViewParameterSteuerungsKern and so behave
	    // the same.
	    this._tableViewerKmdPar.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				openViewParameterSteuerungsKern();
			}
		});
	}


	/**
	 * Bestimmt die Liste der vom Benutzer ausgewaehlten Objekte
	 * 
	 * @return - Liste der ausgewaehlten Konfigurationsbereiche
	 */
	private List<SystemObject> bestimmeAngewaehlteObjekte() {
		// Returns an empty list when nothing is selected or the first selected element is not a
		// SystemObject; otherwise every selected element is cast and added.
		List<SystemObject> listKBA = new ArrayList<SystemObject>();

		IStructuredSelection selection = (IStructuredSelection) this._tableViewerKmdPar.getSelection();
		Object firstElement = selection.getFirstElement();
		if (firstElement instanceof SystemObject) {
			for (Object object : selection.toArray()) {
				SystemObject so = (SystemObject) object;
				listKBA.add(so);
			}
			return listKBA;
		}
		return listKBA;
	}

	/**
	 * Oeffnet den Parameter
	 */
	private void openViewParameterSteuerungsKern() {

		IStructuredSelection selection = (IStructuredSelection) this._tableViewerKmdPar.getSelection();
		Object firstElement = selection.getFirstElement();
		// An empty selection gives a null first element, so the instanceof test fails and nothing
		// opens.
		if (firstElement instanceof String) {
			List<String> listKBA = new ArrayList<String>();
			for (Object object : selection.toArray()) {
				String so = (String) object;
				listKBA.add(so);
			}

			IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			workbenchWindow.getActivePage();

			// Guards the join below; with a non-empty String selection the list holds at least one
			// name.
			if(listKBA.size() > 0)	{

				StringBuffer sb = new StringBuffer();

				// A separator follows every name except the last: selection ["A", "B", "C"]
				// becomes "A;B;C", and a single "A" stays "A".
				for(int i = 0; i < listKBA.size(); ++i)	{
					String so = listKBA.get(i);
					if(i < listKBA.size() -1){
						sb.append(so + ";" ); //$NON-NLS-1$
					}
					else {
						sb.append(so);	
					}

				}
				// The whole selection goes out as one joined string, so a single call covers
				// several instances.
				OpenViewParameterSteuerungsKern.openView(sb.toString());

			}							
		}
	}

	/**
	 * This method initializes compositeBottom
	 * 
	 */
	private void createCompositeBottom(Composite parent) {
		RowLayout rowLayout = new RowLayout();
		// With pack off, RowLayout gives every button the size of the largest one, so Ok,
		// Abbrechen and Hilfe line up evenly.
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		// END alignment together with grabbing horizontal space pushes the button row to the right
		// edge of the view.
		gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		this.compositeBottom = new Composite(parent, SWT.NONE);
		this.compositeBottom.setLayoutData(gridData3);
		this.compositeBottom.setLayout(rowLayout);

		this.buttonOk = new Button(this.compositeBottom, SWT.NONE);
		this.buttonOk.setText("Ok"); //$NON-NLS-1$
		// Reacts to a mouse press on the button and opens the selection exactly as a double-click
		// in the table does.
		this.buttonOk.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				openViewParameterSteuerungsKern();
			}
		});

		this.buttonAbbrechen = new Button(this.compositeBottom, SWT.NONE);
		this.buttonAbbrechen.setText("Abbrechen"); //$NON-NLS-1$
		// Hides this view in the active workbench page through aktionAbbrechen.
		this.buttonAbbrechen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAbbrechen();
			}
		});
		
		this.buttonHilfe = new Button(this.compositeBottom, SWT.NONE);
		this.buttonHilfe.setText("Hilfe"); //$NON-NLS-1$
		// Shows the help page for this view through aktionHilfe.
		this.buttonHilfe.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * This method initializes compositeBottom
	 * 
	 */
	private void createCompositeInstanzen(Composite parent) {
		// The new and delete row uses the same right-aligned, equal-size button layout as the Ok
		// row below it.
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		this.compositeBottom = new Composite(parent, SWT.NONE);
		this.compositeBottom.setLayoutData(gridData3);
		this.compositeBottom.setLayout(rowLayout);

		Button buttonNeu = new Button(this.compositeBottom, SWT.NONE);
		buttonNeu.setText("Neue Instanz anlegen"); //$NON-NLS-1$
		buttonNeu.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				aktionNeueInstanz();
			}
		});

		this._buttonLoeschen = new Button(this.compositeBottom, SWT.NONE);
		this._buttonLoeschen.setText("Instanz löschen"); //$NON-NLS-1$
		// Starts disabled because no row is selected yet; the selection listener enables it once
		// something is selected.
		this._buttonLoeschen.setEnabled(false);
		this._buttonLoeschen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				aktionLoescheInstanz();
			}
		});
	}
	
	/**
	 * Deletes only the first selected name; the table changes only when loescheParameterInDaV
	 * reports the dialog as confirmed.
	 */
	protected void aktionLoescheInstanz() {
		IStructuredSelection selection = (IStructuredSelection) this._tableViewerKmdPar.getSelection();
		Object firstElement = selection.getFirstElement();
		if (firstElement instanceof String) {
			String nameInstanz = (String) firstElement;
			if(loescheParameterInDaV(nameInstanz)){
				// Only the view's list changes here; loescheParameterInDaV has already removed the
				// name from the four managers.
				this._instanzen.remove(nameInstanz);
				// Setting the same list object again makes the viewer read its elements anew, so
				// the removed row disappears.
				this._tableViewerKmdPar.setInput(this._instanzen);
				// Spalteninhalte erneut anzeigen
				this._tableViewerKmdPar.getTable().layout(true);
			}
		}
		
	}

	/**
	 * A null name from DialogNeueInstanz leaves both the table and the managers as they are.
	 */
	protected void aktionNeueInstanz() {
		Shell parentShell = ViewAuswahlInstanzen.createSShell();
		DialogNeueInstanz dialog = new DialogNeueInstanz(parentShell);
		String nameInstanz = dialog.open();
		if(nameInstanz != null){
			// The save method writes the name into the iteration and time-raster managers before
			// its dialog opens, whether or not the dialog is confirmed.
			if(this.speichernDerParameterInDaV(nameInstanz)){
				this._instanzen.add(nameInstanz);
				this._tableViewerKmdPar.setInput(this._instanzen);
				// Spalteninhalte erneut anzeigen
				this._tableViewerKmdPar.getTable().layout(true);
			}
			else if (!this._instanzen.contains(nameInstanz)) {
				VerwaltungParaIterationen.getInstance().remove(nameInstanz);
				VerwaltungParaZeitraster.getInstance().remove(nameInstanz);
			}
		}
		
	}

	
	/**
	 * Creates a new top-level shell without a parent, 300 by 200 pixels, to serve as the parent of
	 * DialogNeueInstanz; it is not opened here.
	 */
	private static Shell createSShell() {
		Shell shell = new Shell();
		shell.setText("Shell");
		shell.setSize(new Point(300, 200));
		shell.setLayout(new GridLayout());

		return shell;
	}
	/**
	 * Returns false when neither manager yields data or the dialog is not confirmed; true only
	 * when getEingabeOk reports confirmation.
	 */
	private Boolean speichernDerParameterInDaV(String nameInstanz){
		Boolean schliessenOk = false;
		
		// A new ParameterSteuerungsKern supplies the iteration count and time raster stored for
		// the new name.
		ParameterSteuerungsKern parameter = new ParameterSteuerungsKern();
		
		VerwaltungParaIterationen.getInstance().setAnzIterationen(nameInstanz, 
				parameter.getAnzahlIterationen());
		
		VerwaltungParaZeitraster.getInstance().setZeitraster(nameInstanz, 
				parameter.getParaZeitraster());
		
		List<ResultData> list = new ArrayList<ResultData>();
        // getData returns the manager's whole record including the new name; a null result means
        // no record is offered for that attribute group.
        Data data = VerwaltungParaIterationen.getInstance().getData();
		if(data != null)	{
			SystemObject sysObj = 
				this._connection.getDataModel().getObject(Konfig.getInstance().getPidSBA()); 	
	        AttributeGroup atg = this._connection.getDataModel().getAttributeGroup("atg.sswSbaIterationen"); //$NON-NLS-1$
	        Aspect asp = this._connection.getDataModel().getAspect("asp.parameterVorgabe"); //$NON-NLS-1$
			DataDescription dd = new DataDescription(atg, asp);
			// Each record targets the object whose PID comes from Konfig, with aspect
			// asp.parameterVorgabe and the current time in milliseconds.
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
			list.add(result);
		}
		 // The same pattern repeats for the time-raster manager, differing only in the attribute
		 // group.
		 data = VerwaltungParaZeitraster.getInstance().getData();
		if(data != null)	{
			SystemObject sysObj = 
				this._connection.getDataModel().getObject(
						Konfig.getInstance().getPidSBA()); 	
	        AttributeGroup atg = this._connection.getDataModel().getAttributeGroup("atg.sswSbaZeitRaster"); //$NON-NLS-1$
	        Aspect asp = this._connection.getDataModel().getAspect("asp.parameterVorgabe"); //$NON-NLS-1$
			DataDescription dd = new DataDescription(atg, asp);
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
			list.add(result);
		}		

		// With an empty list no dialog opens, and schliessenOk stays false.
		if(list.size() > 0)	{
			// The dialog is opened on the shell of this view, so this method has
			// to run on the UI thread.
			UrlasserDialog urlasserDialog = new UrlasserDialog(getSite().getShell());
			schliessenOk = 
				
				urlasserDialog.anzeigen(list).getEingabeOk();
		}
		
		
		return schliessenOk;
		
	}
	
	/**
	 * Removes the instance from all four parameter managers, then offers the remaining records of
	 * iterations, time raster, aspects and displays for writing. Returns true only if the dialog
	 * was confirmed; otherwise the managers take back the parameters last received.
	 */
	private Boolean loescheParameterInDaV(String nameInstanz){
		Boolean schliessenOk = false;
		
		// The four removals happen before the dialog, because its records are built without the
		// instance; a cancelled dialog undoes them below.
		VerwaltungParaIterationen.getInstance().remove(nameInstanz);
		
		VerwaltungParaZeitraster.getInstance().remove(nameInstanz);
		
		VerwaltungParaAspekte.getInstance().remove(nameInstanz);
		
		VerwaltungParaAnzeigen.getInstance().remove(nameInstanz);
		
		// Up to four records are collected in the order iterations, time raster, aspects,
		// displays; each skips its manager when getData returns null.
		List<ResultData> list = new ArrayList<ResultData>();
        Data data = VerwaltungParaIterationen.getInstance().getData();
		if(data != null)	{
			SystemObject sysObj = 
				this._connection.getDataModel().getObject(Konfig.getInstance().getPidSBA()); 	
	        AttributeGroup atg = this._connection.getDataModel().getAttributeGroup("atg.sswSbaIterationen"); //$NON-NLS-1$
	        Aspect asp = this._connection.getDataModel().getAspect("asp.parameterVorgabe"); //$NON-NLS-1$
			DataDescription dd = new DataDescription(atg, asp);
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
			list.add(result);
		}
		 data = VerwaltungParaZeitraster.getInstance().getData();
		if(data != null)	{
			SystemObject sysObj = 
				this._connection.getDataModel().getObject(
						Konfig.getInstance().getPidSBA()); 	
	        AttributeGroup atg = this._connection.getDataModel().getAttributeGroup("atg.sswSbaZeitRaster"); //$NON-NLS-1$
	        Aspect asp = this._connection.getDataModel().getAspect("asp.parameterVorgabe"); //$NON-NLS-1$
			DataDescription dd = new DataDescription(atg, asp);
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
			list.add(result);
		}		
		
		 // The aspects and displays managers are offered here as well, since the removal above
		 // changed all four of them and not only the two used when saving.
		 data = VerwaltungParaAspekte.getInstance().getData();
		if(data != null)	{
			SystemObject sysObj = 
				this._connection.getDataModel().getObject(
						Konfig.getInstance().getPidSBA()); 	
	        AttributeGroup atg = this._connection.getDataModel().getAttributeGroup("atg.sswSbaZuBearbeitendeAspekte"); //$NON-NLS-1$
	        Aspect asp = this._connection.getDataModel().getAspect("asp.parameterVorgabe"); //$NON-NLS-1$
			DataDescription dd = new DataDescription(atg, asp);
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
			list.add(result);
		}
	
		
		 data = VerwaltungParaAnzeigen.getInstance().getData();
		if(data != null)	{
			SystemObject sysObj = 
				this._connection.getDataModel().getObject(
						Konfig.getInstance().getPidSBA()); 	
	        AttributeGroup atg = this._connection.getDataModel().getAttributeGroup("atg.sswSbaZuErmittelndeAnzeigen"); //$NON-NLS-1$
	        Aspect asp = this._connection.getDataModel().getAspect("asp.parameterVorgabe"); //$NON-NLS-1$
			DataDescription dd = new DataDescription(atg, asp);
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
			list.add(result);
		}
		

		// Display.getCurrent() is null outside the UI thread, so this call and its dialog require
		// the UI thread.
		if(list.size() > 0)	{
			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			schliessenOk = 
				
				urlasserDialog.anzeigen(list).getEingabeOk();
		}
		// Nothing was written, so the managers go back to the parameters last received from the
		// DaV, which still hold the instance that the table keeps listing.
		if(!schliessenOk){
			// Each stored record is looked up by its attribute group PID; a null result leaves
			// that manager in its state after the removal.
			DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
			ResultData erhalten = kom.getData("atg.sswSbaIterationen"); //$NON-NLS-1$
			if(erhalten != null) VerwaltungParaIterationen.getInstance().auswerteAttributgruppe(erhalten);
			erhalten = kom.getData("atg.sswSbaZeitRaster"); //$NON-NLS-1$
			if(erhalten != null) VerwaltungParaZeitraster.getInstance().auswerteAttributgruppe(erhalten);
			erhalten = kom.getData("atg.sswSbaZuBearbeitendeAspekte"); //$NON-NLS-1$
			if(erhalten != null) VerwaltungParaAspekte.getInstance().auswerteAttributgruppe(erhalten);
			erhalten = kom.getData("atg.sswSbaZuErmittelndeAnzeigen"); //$NON-NLS-1$
			if(erhalten != null) VerwaltungParaAnzeigen.getInstance().auswerteAttributgruppe(erhalten);
		}
		
		
		return schliessenOk;
		
	}
	/**
	 * Hiding the view through the active page closes this part; its table contents are not saved.
	 */
	protected void aktionAbbrechen() {
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(
				this);
		
	}
	/**
	 * Zeigt den Hilfetext zur Anzeige des Steuerungskerns an
	 */
	protected void aktionHilfe() {

		// Same id as the one registered in createPartControl.
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.auswahl"; //$NON-NLS-1$
		this._debug.fine("ContextID: " + contextId); //$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * ContentProvider der Tabelle
	 * 
	 */
	private class ContentProvider implements IStructuredContentProvider {

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(Object inputElement) {
			// The input must be a List, as set in createPartControl and the add and delete
			// actions; elements keep their list order.
			List list = (List) inputElement;
			Object[] elements = new Object[list.size()];
			for (int i = 0; i < list.size(); i++)
				elements[i] = list.get(i);
			return elements;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose() {

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer,
		 * java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {

		}
	}

	/**
	 * LabelProvider in der Tabelle
	 * 
	 */
	private class LabelProvider implements ITableLabelProvider {

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			// Rows show text only, with no images.
			return null;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			// Column 0 casts the element to String, which fits the String lists used as input.
			String returnString = null;
			switch (columnIndex) {
				case 0:	{
					returnString = (String)element;
					break;
				}
				default:
					// Any other index returns the literal "default"; with one column this case is
					// not reached.
					returnString = "default"; //$NON-NLS-1$
			}
			return returnString;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener) {

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
		 */
		public void dispose() {

		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
		 */
		public boolean isLabelProperty(Object element, String property) {
			// No element property affects the label, so the viewer never relabels on property
			// changes.
			return false;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {

		}
	}


	/**
	 * The workbench calls init before createPartControl, so the secondary id read here is
	 * available for the part name.
	 */
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		this._secondViewId = site.getSecondaryId();

		super.init(site, memento);
	}

}
