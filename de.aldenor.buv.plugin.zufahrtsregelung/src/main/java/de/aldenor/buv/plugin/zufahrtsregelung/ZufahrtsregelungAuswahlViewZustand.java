package de.aldenor.buv.plugin.zufahrtsregelung;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.ui.part.ViewPart;

/**
 * Darstellung der Auswahl der Zustandsansicht für Zuflussregelungsanlagen (ZRAs).
 * <br><br>
 * View Auswahl-Übersicht der Zustandsdarstellung.
 * <br>
 * Grundgerüst mit zwei Teilen.
 * <br>
 * Jeder Teil wird in einem Composite dargestellt.
 * <br>
 * <ul>
 * <li>{@link #compositeTop} Beinhaltet die Objekttabellen</li>
 * <li>{@link #compositeBottom} Beinhaltet die Schaltflächen und Label </li>
 * </ul>
 *
 */
public class ZufahrtsregelungAuswahlViewZustand extends ViewPart {

	/**
	 * ID der View
	 */
	public static String ID = "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungAuswahlZustandView";

	private Debug _debug = Debug.getLogger();

	/**
	 * Referenz auf das übergebene Parent-Composite
	 */
	private Composite parent;

	/**
	 * Composite Hauptfenster für alle Komponenten der View
	 */
	private Composite composite;
	/**
	 * Composite für die Übersicht
	 */
	private Composite compositeTop;
	/**
	 * Gruppe Übersicht
	 */
	private Group gruppeUebersicht;
	/**
	 * Tabelle für die Kommandoparameter
	 */
	private Table tabelleKmdPar;
	/**
	 * TableViewer für die Kommandoparameter
	 */
	private TableViewer tableViewerKmdPar;
	/**
	 * SelectionChangedListner
	 */
	private ISelectionChangedListener selectionChangedListener;
	/**
	 * Composite für die komplette Unterseite
	 */
	private Composite compositeBottom;
	/**
	 * Schalftfeld "OK"
	 */
	private Button buttonOk;
	/**
	 * Schalftfeld "Abbrechen"
	 */
	private Button buttonAbbrechen;
	/**
	 * Schalftfeld "Hilfe"
	 */

	private Button buttonHilfe;
	/**
	 * Verbindungsobjekt
	 */
	private ClientDavInterface _connection;


	/**
	 * Konstruktor
	 */
	public ZufahrtsregelungAuswahlViewZustand(){
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	public void createPartControl(Composite parent) {

		this.parent = parent;
		
		// Same context ID as in aktionHilfe, so context help on the view and the Hilfe button lead
		// to the same page.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this.parent, "de.aldenor.buv.plugin.zufahrtsregelung.auswahl");
            
        /******************Gridlayoutdefinition*********************/
		GridData gridData;
		GridLayout gridLayout;

		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		composite = new Composite(this.parent, SWT.NONE);
		composite.setLayoutData(gridData);
		composite.setLayout(gridLayout);

		// Order matters: both composites are children of composite, and its one-column GridLayout
		// stacks them in creation order, table above buttons.
		createCompositeTop();

		createCompositeBottom();
		
		/*******************Verbindungsobjekt********************/
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		
		/*****************Auswahltabelle*************************/
		SystemObjectType type = _connection.getDataModel().getType("typ.zuflussRegelungsAnlage");										// ZRA-Objekte und PIDs holen
		// Every configuration object of this type becomes one table row; a type without elements
		// gives an empty table.
		List<SystemObject> zras = type.getElements();
		List<String[]> list = new ArrayList<String[]>();
		for (int i=0; i<zras.size(); i++){
			SystemObject so = zras.get(i);
			String[] entry = {so.getName(), so.getPid()};
			list.add(entry);
		}
		
		// The viewer gets the SystemObject list itself. ContentProvider casts the input to List
		// and LabelProvider casts every element to SystemObject, so the input must stay a List of
		// SystemObjects.
		tableViewerKmdPar.setInput(zras);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setFocus() {
		// parent stays null until createPartControl has run.
		if(this.parent != null)
			this.parent.setFocus();
	}

	/**
	 * Erstellt für die Übersichtseite ein {@link Composite} mit einer {@link Group}.
	 * In dieser Gruppe befindet
	 * sich eine {@link Table} in die alle aktuellen ZRAs eingetragen wird.
	 */
	private void createCompositeTop() {

		GridData gridData;
		GridData gridDataTabelle;
		GridData gridDataGruppeUebersicht;

		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;


		compositeTop = new Composite(composite, SWT.NONE);
		compositeTop.setLayout(new GridLayout());
		compositeTop.setLayoutData(gridData);
		

		gridDataTabelle = new GridData();
		gridDataTabelle.horizontalAlignment = GridData.FILL;
		gridDataTabelle.grabExcessHorizontalSpace = true;
		gridDataTabelle.grabExcessVerticalSpace = true;
		gridDataTabelle.verticalAlignment = GridData.FILL;


		gridDataGruppeUebersicht = new GridData();
		gridDataGruppeUebersicht.horizontalAlignment = GridData.FILL;
		gridDataGruppeUebersicht.grabExcessHorizontalSpace = true;
		gridDataGruppeUebersicht.grabExcessVerticalSpace = true;
		gridDataGruppeUebersicht.verticalAlignment = GridData.FILL;


		gruppeUebersicht = new Group(compositeTop, SWT.NONE);
		gruppeUebersicht.setLayout(new GridLayout());
		gruppeUebersicht.setLayoutData(gridDataGruppeUebersicht);
		gruppeUebersicht.setText("Auswahl ZuflussRegelungsAnlage");

		tabelleKmdPar = new Table(gruppeUebersicht, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		tabelleKmdPar.setHeaderVisible(true);
		tabelleKmdPar.setLayoutData(gridDataTabelle);
		tabelleKmdPar.setLinesVisible(true);

		tableViewerKmdPar = new TableViewer(tabelleKmdPar);

		// Column order must match the indices in LabelProvider: 0 is the name, 1 the PID.
		TableColumn tcKey = new TableColumn(tabelleKmdPar, SWT.LEFT);
		tcKey.setText("Name:");
		tcKey.setWidth(270);

		TableColumn tcValue = new TableColumn(tabelleKmdPar, SWT.LEFT);
		tcValue.setText("Pid:");
		tcValue.setWidth(370);

		tableViewerKmdPar.setContentProvider(new ContentProvider());
		tableViewerKmdPar.setLabelProvider(new LabelProvider());

		tableViewerKmdPar.addDoubleClickListener(new IDoubleClickListener(){
			public void doubleClick(DoubleClickEvent event) {
				oeffneZraSchaltView((StructuredSelection) event.getSelection());
			}
		});
	}

	/**
	 * Erstellt für die Unterseite ein {@link Composite} mit den Schaltflächen
	 * "OK", "Abbrechen" und "Hilfe".
	 */
	private void createCompositeBottom() {

		RowLayout rowLayout;
		GridData gridDataBottom;
		rowLayout = new RowLayout();
		// With pack set to false, RowLayout gives all buttons the same size.
		rowLayout.pack = false;


		gridDataBottom = new GridData();
		gridDataBottom.horizontalAlignment = GridData.CENTER;
		gridDataBottom.grabExcessHorizontalSpace = true;
		gridDataBottom.verticalAlignment = GridData.CENTER;

		compositeBottom = new Composite(composite, SWT.NONE);
		compositeBottom.setLayoutData(gridDataBottom);
		compositeBottom.setLayout(rowLayout);

		buttonOk = new Button(compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		// This reacts to a mouse press only; activating the button by keyboard does not reach a
		// MouseListener.
		buttonOk.addMouseListener(new MouseAdapter() {
			/**
			 * Bei Betätigung wird die Ansicht für den selektierten Eintrag geöffnet
			 */
			public void mouseDown(MouseEvent e) {

				IStructuredSelection selection = (IStructuredSelection) tableViewerKmdPar.getSelection();
				oeffneZraSchaltView(selection);
			}
		});

		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			/**
			 * Beendet die aktuelle View und gelangt zurück in die übergeordneten
			 * View von der aus diese View gestartet wurde.
			 */
			public void mouseDown(MouseEvent e) {
				close();
			}
		});

		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Öffnet mit Hilfe des Help Systems ein Hilfedokument.
	 */
	private void aktionHilfe() {
		// Must equal the help context ID set on the parent in createPartControl.
		String contextId = "de.aldenor.buv.plugin.zufahrtsregelung.auswahl";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);

	}

	/**
	 * Erzeugt die passende View für eine ZufahrtsregelungsAnlage.<br>
	 * <br>
	 * Hierfür wird zuerst geguckt, ob es auch in der Auswahltabelle ein Element ausgewählt wurde.
	 * <br><br>
	 * Es wird immer vorausgesetzt das die Objekte, die in der Tabelle abgebildet werden, vom Typ 
	 * <code>SystemObject</code> sind
	 */
	private void oeffneZraSchaltView(IStructuredSelection selection) {
		
		// This checks the table widget rather than the passed selection; both come from the same
		// viewer. The table allows several rows, but only the first selected ZRA is opened.
		if (tabelleKmdPar.getSelectionCount() > 0){															// einen Eintrag ausgewählt
			
			Object o = selection.getFirstElement();
			// Elements that are not a SystemObject open nothing and show no message.
			if (o instanceof SystemObject){
				SystemObject so = (SystemObject) o;

				IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				IWorkbenchPage page = dw.getActivePage();

				ZufahrtsregelungZustandView view;

				try {
					// The PID is the secondary view ID, so each ZRA gets its own instance of the
					// state view, and opening the same ZRA again returns the existing one.
					// VIEW_CREATE creates the part without activating it. The cast requires that
					// the view registered under this ID is a ZufahrtsregelungZustandView.
					view = (ZufahrtsregelungZustandView)page.showView(ZufahrtsregelungZustandView.ID, so.getPid(), IWorkbenchPage.VIEW_CREATE); // die View erzeugen
					view.setPartProperty("pidZRA", so.getPid());
					// Suche nach der View, die gerade im Perspektive vorhanden ist
					IViewReference ref = page.findViewReference(ZufahrtsregelungZustandView.ID, so.getPid());

					// löst den Part aus der Perspektive in ein eigenes Fenster
					page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);

					// The part is read from the reference after detaching. getPart(false) restores
					// nothing, which is enough here because showView has just created the part.
					IWorkbenchPart wbPart = ref.getPart(false);

					// After detaching, the site shell is the part's own window, so the fixed size
					// of 400 by 350 pixels applies to that window and not to the workbench.
					Shell shell = wbPart.getSite().getShell();
					shell.setSize(400, 350);
				} catch (PartInitException e1) {
					e1.printStackTrace();
				}
			}
		} else {																						// kein Eintrag ausgewählt
		   // Without a selection an error box is shown instead of a view; a new shell on the
		   // current display is its parent.
		   MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_ERROR);
		   mb.setText("Fehler Auswahl ZRA");
		   mb.setMessage("Es muss ein Eintrag ausgewählt werden");
		   mb.open();
		}	
	}

	/**
	 * Content Provider der Tabelle.
	 *
	 */
	private class ContentProvider implements IStructuredContentProvider{

		@SuppressWarnings("unchecked")
		public Object[] getElements(Object inputElement) {
			// The input must be a List; a null input fails with a NullPointerException.
			List list = (List)inputElement;
			Object[] result = new Object[list.size()];

			for(int i = 0; i < list.size(); i++){
				result[i] = list.get(i);
			}
			return result;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * Label Provider für die Tabellen.
	 *
	 */
	private class LabelProvider implements ITableLabelProvider{

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			String returnString = null;
			switch(columnIndex){
			case 0: returnString = ((SystemObject)element).getName();
					break;
			case 1: returnString = ((SystemObject)element).getPid();
					break;
			// Only columns 0 and 1 exist; any further index would show the literal text "default".
			default: returnString = "default";
					 break;				
			}
			return returnString;
		}

		public void addListener(ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
		}
	}

	/**
	 * Beendet die aktuelle View und gelangt zurück in die übergeordneten
	 * View von der aus diese View gestartet wurde.
	 */
	private void close(){
		// Hides the view on the active page of the active window, so this view must belong to that
		// page.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(this);
	}

}
