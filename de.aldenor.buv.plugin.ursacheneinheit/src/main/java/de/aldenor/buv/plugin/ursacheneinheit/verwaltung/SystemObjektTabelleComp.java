package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

import java.util.ArrayList;
import java.util.List;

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
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * @description: Diese Komponente besteht aus einer Tabelle. Neben dieser Tabelle gibt es 2 Buttons, neu & löschen
 *               Beim hinzufügen eines Teil-Systems wird ein Dialog <code>SystemObjektDefinitionsDialog</code>
 *               eingespielt,
 *               In dem man eine neu Definition festlegen kann.
 */
public class SystemObjektTabelleComp extends Composite{

	/**
	 * Dialogtitel 
	 */
	private String _dialogTitel = null;
	
	/**
	 * Eingabebez 
	 */
	private String _bezEingabe = null;
	
	/**
	 * Typ der Objekte, die im Dialog ausgewaehlt werden 
	 */
	private String _objektTyp = null;
	
	/**
	 * Composite Hauptkomp 
	 */
	private Composite _composite = null;
	
	/**
	 * Komp für die Tabelle 
	 */
	private Composite _compositeTabelle = null;
	
	/**
	 * Composite rechts für die Buttons 
	 */
	private Composite _compositeRechts = null;
	
	/**
	 * Button zum hinzufügen einen neuen Tabellen Eintrag 
	 */
	private Button buttonNeu = null;
	
	/**
	 *  Button einen bestehende Tabellen-Eintrag zu löschen 
	 */
	private Button buttonBearbeiten = null;
	
	/**
	 * Tabelle 
	 */
	private TableViewer _tvTeilSystemObjekte = null; 
	
	/**
	 * Liste mit allen Tabellen-Einträge 
	 */
	private List<EintragSystemObjekt> _lEintragSystemObjekte = null;
	
	/**
	 *  Eintag der gerade markiert in er Tabelle ist 
	 */
	private EintragSystemObjekt _eintragSystemObjekt = null;

	/**
	 * Baut eine neue Instanz dieser Komp auf
	 * 
	 * @param parent
	 *            uebergeordnete Group
	 * @param dialogTitel
	 *            Dialogtitel fuer den erzeugten Dialog
	 * @param bezEingabe
	 *            welche Eingaben werden in dem Dialog erwartet
	 * @param objektTyp
	 *            Typ der Objekte, die im Dialog ausgewaehlt werden
	 */
	public SystemObjektTabelleComp(Group parent, String dialogTitel, String bezEingabe, String objektTyp) {
		super(parent, SWT.NONE);
		_composite = this;
		_dialogTitel = dialogTitel;		
		_bezEingabe = bezEingabe;
		_objektTyp = objektTyp;
		// The list must exist before the buttons are created, because their handlers read and
		// change it.
		_lEintragSystemObjekte = new ArrayList<EintragSystemObjekt>();
		init();
	}

	/**
	 * initialisiert die komp
	 */
	private void init() {
		GridLayout gridLayout = new GridLayout();
		// Two columns: the table composite is created first and takes the left cell, and the
		// button composite takes the right cell.
		gridLayout.numColumns = 2;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		// This GridData only takes effect if the parent Group uses a GridLayout.
		_composite.setLayoutData(gridData);

		createCompositeTabelleVk();
		
		_composite.setLayout(gridLayout);

		createCompositeRechts();

	}

	/**
	 * erzeugt die Tabelle
	 */
	private void createCompositeTabelleVk() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		_compositeTabelle = new Composite(_composite, SWT.NONE);
		
		// FillLayout makes the table fill the whole left cell.
		_compositeTabelle.setLayout(new FillLayout());
		_compositeTabelle.setLayoutData(gridData);
		
		erzeugeTabelle();
	}

	/**
	 * erzeuagt rechte seite der tabelle
	 */
	private void createCompositeRechts() {
		GridData gData1 = new GridData();
		gData1.horizontalAlignment = GridData.FILL;
		gData1.grabExcessHorizontalSpace = true;
		gData1.verticalAlignment = GridData.CENTER;

		GridData gData2 = new GridData();
		gData2.horizontalAlignment = GridData.FILL;
		gData2.grabExcessHorizontalSpace = true;
		gData2.verticalAlignment = GridData.CENTER;

		GridData gData3 = new GridData();
		gData3.horizontalAlignment = GridData.FILL;
		gData3.grabExcessHorizontalSpace = true;
		gData3.grabExcessVerticalSpace = true;
		gData3.verticalAlignment = GridData.FILL;
		
		_compositeRechts = new Composite(_composite, SWT.NONE);
		_compositeRechts.setLayout(new GridLayout());
		_compositeRechts.setLayoutData(gData3);

		buttonNeu = new Button(_compositeRechts, SWT.NONE);
		buttonNeu.setText("Neu...");
		buttonNeu.setLayoutData(gData2);
		buttonNeu.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// The dialog is parented to the currently active workbench shell.
				SystemObjektDefinitionsDialog systemObjektDefinitionsDialog = new SystemObjektDefinitionsDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				// Only a non-null result from the dialog changes the list.
				EintragSystemObjekt eintrag = systemObjektDefinitionsDialog.oeffne(_dialogTitel, _bezEingabe, _objektTyp);
				if(eintrag != null) {
					// Entries already in the list (by equals) are not added again, but the table
					// is still reloaded.
					if(!_lEintragSystemObjekte.contains(eintrag)) {
						_lEintragSystemObjekte.add(eintrag);
					}
					// setInput with the same list instance makes the viewer fetch all elements
					// again through TabelleInhaltsVersorger, so adds and removes show up.
					_tvTeilSystemObjekte.setInput(_lEintragSystemObjekte);
				}
				
			}
		});
		buttonBearbeiten = new Button(_compositeRechts, SWT.NONE);
		buttonBearbeiten.setText("Löschen");
		buttonBearbeiten.setLayoutData(gData1);
		buttonBearbeiten.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// _eintragSystemObjekt is kept in sync by the selection listener in
				// erzeugeTabelle; with no row selected it is null and a message box appears
				// instead.
				if(_eintragSystemObjekt != null) {
					// remove drops the first entry equal to the selection; the table shows this
					// after the following setInput.
					_lEintragSystemObjekte.remove(_eintragSystemObjekt);
					_tvTeilSystemObjekte.setInput(_lEintragSystemObjekte);
				}else {
					MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
					mb.setText("Fehler");
					mb.setMessage("Es muss ein EintragUrsachenEinheit ausgewählt werden!");
					mb.open();	
				}
			}
		});
	}

	/**
	 * erzeugt die tabelle 
	 */
	private void erzeugeTabelle() {
		
		// FULL_SELECTION lets a click anywhere in a row select the entry, not just in the first
		// column.
		_tvTeilSystemObjekte = new TableViewer(_compositeTabelle, SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		
		TableColumn tcName = new TableColumn(_tvTeilSystemObjekte.getTable(), SWT.LEFT | SWT.MULTI | SWT.READ_ONLY);
		tcName.setText("Name");
		tcName.setWidth(180);
		tcName.setMoveable(true);
		tcName.addListener(SWT.Selection, new Listener() {
			private boolean sortFlag = false;
			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvTeilSystemObjekte.getTable();
				TableItem item;
				for (int i = 0; i < table.getItemCount(); i++) {
					item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					for (int j = 0; j < table.getColumnCount(); j++) {
						String text = item.getText(j);
						strings[j] = text;
					}
					// TODO 1 row irgendwie sortel?
				}
			}
		});
		
		TableColumn tcInfo = new TableColumn(_tvTeilSystemObjekte.getTable(), SWT.LEFT | SWT.MULTI | SWT.READ_ONLY);
		tcInfo.setText("Info");
		tcInfo.setWidth(180);
		tcInfo.setMoveable(true);
		tcInfo.addListener(SWT.Selection, new Listener() {
			private boolean sortFlag = false;
			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvTeilSystemObjekte.getTable();
				TableItem item;
				for (int i = 0; i < table.getItemCount(); i++) {
					item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					for (int j = 0; j < table.getColumnCount(); j++) {
						String text = item.getText(j);
						strings[j] = text;
					}
					// TODO 1 row irgendwie sortel?
				}
			}
		});

		_tvTeilSystemObjekte.getTable().setHeaderVisible(true);
		_tvTeilSystemObjekte.getTable().setLinesVisible(true);

		// No input is set here, so the table stays empty until setListeEintraege or the first Neu
		// or Löschen click calls setInput.
		_tvTeilSystemObjekte.setContentProvider(new TabelleInhaltsVersorger());
		_tvTeilSystemObjekte.setLabelProvider(new TabelleDarstellungsVersorger());
			
		_tvTeilSystemObjekte.addSelectionChangedListener(new ISelectionChangedListener(){
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				
				Object firstElement = selection.getFirstElement();
				// An empty selection gives a null first element, which clears
				// _eintragSystemObjekt; only the first row of a selection is tracked.
				if (firstElement instanceof EintragSystemObjekt) {
					_eintragSystemObjekt = (EintragSystemObjekt) firstElement;
				} else {
					_eintragSystemObjekt = null;
				}
			}
		});
	}
	


	/**
	 * @return tabelle
	 */
	public TableViewer getTableViewer() {
		return _tvTeilSystemObjekte;
	}
	
	/**
	 * @return liste, alles eintrage der tbelle
	 */
	public List<EintragSystemObjekt> getListeEintraege(){
		// Returns the live list used by the table, not a copy; changes by the caller appear after
		// the next setInput.
		return _lEintragSystemObjekte;
	}
	
	/**
	 * @param eintragSystemObjekte liste, all systemobjekte, die in der tabelle dargestellt werden solelln 
	 */
	public void setListeEintraege(List<EintragSystemObjekt> eintragSystemObjekte){
		// Replaces the list reference and sets it as viewer input, so the table shows the new
		// rows at once. Neu and Löschen then work on this list, so it
		// must not be null.
		_lEintragSystemObjekte = eintragSystemObjekte;
		_tvTeilSystemObjekte.setInput(_lEintragSystemObjekte);
	}
	
	/**
	 * TabelleInhaltsVersorger
	 */
	private class TabelleInhaltsVersorger implements IStructuredContentProvider{

		public Object[] getElements(Object inputElement) {	
			// The viewer input is always _lEintragSystemObjekte; any input that is not a List
			// throws ClassCastException. Elements keep list order.
			List<?> list = (List<?>)inputElement;
			Object[] objects = new Object[list.size()];
			for(int i = 0; i<list.size();i++){
				objects[i] = list.get(i);
			}
			return objects;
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
		 *      java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

	}

	/**
	 * TabelleDarstellungsVersorger
	 */
	private class TabelleDarstellungsVersorger implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object object, int columnIndex) {
			String returnString = null;
			
			// Column 0 shows the name and column 1 the info; any other index yields an empty
			// string. The cast assumes every element is an EintragSystemObjekt.
			switch (columnIndex) {
			case 0:
				returnString = ((EintragSystemObjekt)object).getName();
				break;
			case 1:
				returnString = ((EintragSystemObjekt)object).getInfo();
				break;
			default:
				returnString = "";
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
	
	
}
