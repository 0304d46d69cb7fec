/*
 * Shows the names of the step functions held by the shared VerwaltungParaEntfernungsAngaben
 * manager in a sorted one-column table, and lets the user open parameter views for them, create
 * new ones and delete them. createPartControl builds the widgets and then fills
 * _treppenFunktionen, which is also the table viewer's input, so each later change edits that list
 * and calls setInput again. Creating and deleting first change the manager, then send its whole
 * data set as one ResultData through the UrlasserDialog, and undo the manager change when the
 * dialog is not confirmed. init must run before createPartControl, because the part name uses the
 * secondary view id it stores.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.entfernungsangaben;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.DialogNeueTreppenFunktion;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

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

/**
 * Hauptklasse, die die grafische Oberfläche darstellt.
 */
public class ViewAuswahlTreppenFunktion extends ViewPart {
	/**
	 * View-ID des Views.
	 */
	public static String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.view.allgemein.ViewAuswahlTreppenFunktion";
	/**
	 * Debug Logger.
	 */
	private Debug _debug = Debug.getLogger();
	/**
	 * Eltern-Composite des Views.
	 */
	private Composite _parent;
	
	/**
	 * Composite für den oberen Bereich.
	 */
	private Composite compositeTop;
	
	/**
	 * Group für Übersicht.
	 */
	private Group _gruppeUebersicht;
	
	
	/**
	 * Tabelle für KMDPar.
	 */
	private Table _tabelleKmdPar;
	/**
	 * TableViewer für KMDPar.
	 */
	private TableViewer _tableViewerKmdPar;
	
	/**
	 * SelektionChangeListener für den TableViewer.
	 */
	private ISelectionChangedListener _selectionChangedListener;
	
	/**
	 * Composite für den unteren Bereich.
	 */
	private Composite compositeBottom;
	
	/**
	 * Button mit dem der View bestätigt wird.
	 */
	private Button buttonOk;
	
	/**
	 * Button, um den View zu schließen.
	 */
	private Button buttonAbbrechen;
	
	/**
	 * Connection zum Datenverteiler.
	 */
	private ClientDavInterface _connection;
	
	/**
	 * Button für Hilfe.
	 */
	private Button buttonHilfe;
	
	/**
	 * Liste der momentan ausgewählten Objekte.
	 */
	protected List<SystemObject> m_angewaehlteObjekte;
	
	/**
	 * Für die Initialisierung des zweiten Views.
	 */
	private String _secondViewId;
	
	/**
	 * Enthält die auswählbaren Treppenfunktionen.
	 */
	private List<String> _treppenFunktionen;
	
	/**
	 * Button fürs Loeschen einer ausgewählten Treppenfunktion. 
	 */
	private Button _buttonLoeschen;

	/**
	 * Returns the protected list field itself, not a copy, so callers see and share the same
	 * object.
	 */
	public List<SystemObject> getAngewaehlteObjekte() {
		return m_angewaehlteObjekte;
	}

	/**
	 * Creates the table area, the create/delete button row and the Ok/Abbrechen/Hilfe row in that
	 * order under a one-column GridLayout, so they stack top to bottom; the viewer must exist
	 * before the setInput at the end.
	 */
	public void createPartControl(Composite parent) {
		this._parent = parent;
		
		// Example: a secondary id "2" gives the part name "Auswahl Treppenfunktion 2"; without a
		// secondary id the field is null and the plain title stays.
		String name = "Auswahl Treppenfunktion";

		if (_secondViewId != null) {
			name += " " + _secondViewId; 
		}

		setPartName(name);
		// Uses the same help context id as aktionHilfe, so the view and the Hilfe button lead to
		// the same help page.
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(this._parent, "de.aldenor.sba.plugin.parameter.steuerungskern.auswahl");
		this._parent.setLayout(new GridLayout());
		this.createCompositeTop(this._parent);
		this.createCompositeInstanzen(this._parent);
		this.createCompositeBottom(this._parent);
		
		// speichernDerParameterInDaV and loescheParameterInDaV use this connection to look up the
		// target object, attribute group and aspect, so it must be set before either runs.
		this._connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		
		// Treppenfunktionen auslesen ... 
		Vector<TreppenFunktion> treppenFunktionen = VerwaltungParaEntfernungsAngaben.getInstance().getTreppenFunktionen();
		// Sortiere die Namen der Treppenfunktionen ...
		Map<String, TreppenFunktion> treeMap = new TreeMap<String, TreppenFunktion>();
		// The TreeMap keyed by Bezeichnung sorts the names in natural String order and keeps one
		// entry per name, the later function winning: "Stadt", "Autobahn", "Stadt" give the list
		// ["Autobahn", "Stadt"].
		for (TreppenFunktion tf : treppenFunktionen) {
			treeMap.put(tf.getBezeichnung(), tf);
		}
		List<String> sortList = new ArrayList<>();
		sortList.addAll(treeMap.keySet());
		// Only the names are kept; the TreppenFunktion objects stay in the manager and are looked
		// up by name when needed.
		this._treppenFunktionen = sortList;

		// The viewer gets the same list object stored in _treppenFunktionen, so edits to that
		// field followed by setInput refresh the table.
		this._tableViewerKmdPar.setInput(sortList);

	}

	public void setFocus() {
		// setFocus can be called before createPartControl has stored the parent, so a null parent
		// is skipped.
		if (this._parent != null) {
			this._parent.setFocus();
		}
	}

	/**
	 * Both the group and the table grab all spare space in both directions, so the table takes
	 * whatever height the two button rows leave.
	 */
	private void createCompositeTop(Composite parent) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		compositeTop = new Composite(parent, SWT.NONE);
		compositeTop.setLayout(new GridLayout());
		compositeTop.setLayoutData(gridData);
		

		GridData gridDataTabelle = new GridData();
		gridDataTabelle.horizontalAlignment = GridData.FILL;
		gridDataTabelle.grabExcessHorizontalSpace = true;
		gridDataTabelle.grabExcessVerticalSpace = true;
		gridDataTabelle.verticalAlignment = GridData.FILL;

		GridData gridDataGruppeUebersicht = new GridData();
		gridDataGruppeUebersicht.horizontalAlignment = GridData.FILL;
		gridDataGruppeUebersicht.grabExcessHorizontalSpace = true;
		gridDataGruppeUebersicht.grabExcessVerticalSpace = true;
		gridDataGruppeUebersicht.verticalAlignment = GridData.FILL;
		this._gruppeUebersicht = new Group(this.compositeTop, SWT.NONE);
		this._gruppeUebersicht.setLayout(new GridLayout());
		this._gruppeUebersicht.setLayoutData(gridDataGruppeUebersicht);
		this._gruppeUebersicht.setText("Auswahl Treppenfunktionen:");

		// SWT.MULTI allows several selected rows; opening uses all selected names, while deleting
		// uses only the first.
		this._tabelleKmdPar = new Table(this._gruppeUebersicht, SWT.MULTI
				| SWT.FULL_SELECTION | SWT.BORDER);
		this._tabelleKmdPar.setHeaderVisible(true);
		this._tabelleKmdPar.setLayoutData(gridDataTabelle);
		this._tabelleKmdPar.setLinesVisible(true);
		this._tableViewerKmdPar = new TableViewer(this._tabelleKmdPar);
		// The table has a single column, which the label provider fills from column index 0.
		TableColumn tcKey = new TableColumn(this._tabelleKmdPar, SWT.LEFT);
		tcKey.setText("Treppenfunktion:");
		tcKey.setWidth(250);

		this._tableViewerKmdPar.setContentProvider(new ContentProvider());
		this._tableViewerKmdPar.setLabelProvider(new LabelProvider());

		this._selectionChangedListener = new ISelectionChangedListener() {

			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				
				// Keeps the delete button enabled only while at least one row is selected, so the
				// delete action is normally reached with a selection.
				ViewAuswahlTreppenFunktion.this._buttonLoeschen.setEnabled(!selection.isEmpty());
				
				Object firstElement = selection.getFirstElement();
				if (firstElement instanceof String) {
				}
			}
		};

		this._tableViewerKmdPar.addSelectionChangedListener(this._selectionChangedListener);
		this._tableViewerKmdPar.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				// A double click does the same as the Ok button.
				ViewAuswahlTreppenFunktion.this.openViewParameterSteuerungsKern();
			}
		});

	}
	
	/**
	 * Ermittelt die angewählten Objekte und setzt diese in einer Liste.
	 * @return Liste der Objekte.
	 */
	private List<SystemObject> bestimmeAngewaehlteObjekte() {
		// Builds a new list on each call, so the result is never null: empty unless the first
		// selected element is a SystemObject, in which case every selected element is cast to
		// SystemObject and added.
		List<SystemObject> listKBA = new ArrayList<SystemObject>();
		IStructuredSelection selection = (IStructuredSelection) this._tableViewerKmdPar.getSelection();
		Object firstElement = selection.getFirstElement();
		if (firstElement instanceof SystemObject) {
			for (Object element : selection.toArray()) {
				SystemObject so = (SystemObject) element;
				listKBA.add(so);
			}
			return listKBA;
		} else {
			return listKBA;
		}
	}
	
	/**
	 * Öffnet den Parameter-View für die ausgewählten Treppenfunktionen
	 * (Namen durch ";" getrennt).
	 */
	private void openViewParameterSteuerungsKern() {
		IStructuredSelection selection = (IStructuredSelection) this._tableViewerKmdPar.getSelection();
		Object firstElement = selection.getFirstElement();
		// With an empty selection the first element is null, the instanceof test fails and no view
		// is opened.
		if (firstElement instanceof String) {
			Object[] array = selection.toArray();
			List<String> listKBA = new ArrayList<String>();
			for (Object element : array ) {
				String name = (String) element;
				listKBA.add(name);
			}
		
			IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			window.getActivePage();
			if (listKBA.size() > 0) {
				StringBuffer sb = new StringBuffer();
				// Joins the selected names with ";" and no trailing separator: "A", "B", "C" give
				// "A;B;C", while a single name "A" gives just "A".
				for (int i = 0; i < listKBA.size(); i++) {
					String name = listKBA.get(i);
					if (i < listKBA.size() - 1) {
						sb.append(name + ";");
					} else {
						sb.append(name);
					}
				}
				// The joined string is the only thing passed on, so the opened view receives all
				// selected names in selection order.
				OpenViewParameterEntfernungsAngaben.openView(sb.toString());
			}
			
		}
		
	}

	private void createCompositeBottom(Composite parent) {
		RowLayout rowLayout = new RowLayout();
		// With pack set to false the RowLayout makes all buttons in the row the same size; END
		// alignment plus horizontal grab pushes the row to the right edge.
		rowLayout.pack = false;
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;
		this.compositeBottom = new Composite(parent, SWT.NONE);
		this.compositeBottom.setLayoutData(gridData3);
		this.compositeBottom.setLayout(rowLayout);
		this.buttonOk = new Button(this.compositeBottom, SWT.NONE);
		this.buttonOk.setText("Ok");
		// The action is tied to mouseDown, so it runs as soon as the mouse button is pressed
		// rather than on release.
		this.buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				ViewAuswahlTreppenFunktion.this.openViewParameterSteuerungsKern();
			}
		});
		this.buttonAbbrechen = new Button(this.compositeBottom, SWT.NONE);
		this.buttonAbbrechen.setText("Abbrechen");
		this.buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				ViewAuswahlTreppenFunktion.this.aktionAbbrechen();
			}
		});
		this.buttonHilfe = new Button(this.compositeBottom, SWT.NONE);
		this.buttonHilfe.setText("Hilfe");
		this.buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				ViewAuswahlTreppenFunktion.this.aktionHilfe();
			}
		});
	}
	
	/**
	 * Erzeugt die Buttons zum Anlegen und Löschen von Treppenfunktionen.
	 * @param parent
	 */
	private void createCompositeInstanzen(Composite parent) {
		// Placed between the table and the bottom row only because createPartControl calls it
		// between the other two builders.
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;
		this.compositeBottom = new Composite(parent, SWT.NONE);
		this.compositeBottom.setLayoutData(gridData3);
		this.compositeBottom.setLayout(rowLayout);

		Button buttonAnlegen = new Button(this.compositeBottom, SWT.NONE);
		buttonAnlegen.setText("Neue Treppenfunktion anlegen");
		buttonAnlegen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				aktionNeueTreppenFunktion();
			}
		});
		this._buttonLoeschen = new Button(this.compositeBottom, SWT.NONE);
		this._buttonLoeschen .setText("Treppenfunktion löschen");
		// Starts disabled because nothing is selected yet; the selection listener turns it on.
		this._buttonLoeschen.setEnabled(false);
		this._buttonLoeschen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				aktionLoescheTreppenFunktion();
			}
		});
	}
	/**
	 * Die selektierte Treppenfunktion wird nach Bestätigung im Dialog aus den Parametern gelöscht.
	 */
	protected void aktionLoescheTreppenFunktion() {

		IStructuredSelection selection = (IStructuredSelection) this._tableViewerKmdPar.getSelection();
		Object firstElement = selection.getFirstElement();
		// Only the first selected name is deleted, even when several rows are selected.
		if (firstElement instanceof String) {
			String nameTreppenFunktion = (String) firstElement;
			// The local list and table change only after a confirmed send; on cancel
			// loescheParameterInDaV has already restored the manager, so list and manager still
			// match.
			if (this.loescheParameterInDaV(nameTreppenFunktion)) {
				this._treppenFunktionen.remove(nameTreppenFunktion);
				// View aktualisieren ...
				this._tableViewerKmdPar.setInput(this._treppenFunktionen);
				// Re-runs the table layout after the new input so the row set is redrawn.
				this._tableViewerKmdPar.getTable().layout(true);
			}
		}
	}

	/**
	 * Legt eine neue Treppenfunktion an.
	 * Danach wird die Liste der TabelleViewer aktualisiert.
	 */
	protected void aktionNeueTreppenFunktion() {
		// A separate top-level shell serves as the dialog's parent; it is created with a fixed
		// size but not opened here.
		Shell parentShell = createSShell();
		DialogNeueTreppenFunktion dialog = new DialogNeueTreppenFunktion(parentShell);
		String nameTreppenFunktion = dialog.open();
		// A null name from the dialog skips saving and leaves the list unchanged.
		if (nameTreppenFunktion != null) {
			if (this.speichernDerParameterInDaV(nameTreppenFunktion)) {
				// Treppenfunktion als neuen Parameterschlüssel im TableViewer setzen ...
				this._treppenFunktionen.add(nameTreppenFunktion);
				// View aktualisieren ...
				this._tableViewerKmdPar.setInput(this._treppenFunktionen);
				this._tableViewerKmdPar.getTable().layout(true);
			}
		}
	}

	/**
	 * @return Shell
	 */
	private static Shell createSShell() {
		// The no-argument Shell constructor makes a top-level shell on the default display.
		Shell shell = new Shell();
		shell.setText("Shell");
		shell.setSize(new Point(300, 200));
		shell.setLayout(new GridLayout());
		return shell;
	}

	/**
	 * Fügt die neue Treppenfunktion hinzu und sendet den geänderten Datensatz
	 * nach Bestätigung im Urlasser-Dialog an den Datenverteiler.
	 */
	private Boolean speichernDerParameterInDaV(String nameTreppenFunktion) {
		// Starts as false, so every path without a confirmed dialog, including missing data, is
		// treated as a cancel and rolled back.
		Boolean schliessenOk = false;
		TreppenFunktion treppenFunktion = new TreppenFunktion(nameTreppenFunktion);
		// As with deleting, the new function is added to the shared manager before confirmation
		// and taken out again if the dialog is cancelled; a function of the same name comes back.
		TreppenFunktion vorherigeFunktion = VerwaltungParaEntfernungsAngaben.getInstance().getTreppenFunktion(nameTreppenFunktion);
		VerwaltungParaEntfernungsAngaben.getInstance().addTreppenFunktion(treppenFunktion);

		List<ResultData> list = new ArrayList<ResultData>();
		// Datensatz auslesen und in ResultData verpacken ...
		Data data= VerwaltungParaEntfernungsAngaben.getInstance().getData();
		if (data != null) {
			// The target object comes from the PID in Konfig, while the attribute group and aspect
			// are looked up by fixed names on each call.
			SystemObject sysObj = this._connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = this._connection.getDataModel().getAttributeGroup("atg.sswSbaEntfernungsAngaben");
			Aspect asp = this._connection.getDataModel().getAspect("asp.parameterVorgabe");
			DataDescription dd = new DataDescription(atg, asp);

			// The result carries the current time in milliseconds as its data time.
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
			list.add(result);
		}

		if (list.size() > 0) {
			UrlasserDialog urlasserDialog = new UrlasserDialog(getSite().getShell());
			// The dialog shows the prepared ResultData list, and getEingabeOk reports whether the
			// user confirmed.
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}
		if (!schliessenOk && vorherigeFunktion != null) {
			VerwaltungParaEntfernungsAngaben.getInstance().addTreppenFunktion(vorherigeFunktion);
		} else if (!schliessenOk) {
			// Example: adding "Neu" when no "Neu" existed and then cancelling removes "Neu" from
			// the manager again.
			VerwaltungParaEntfernungsAngaben.getInstance().removeTreppenFunktion(nameTreppenFunktion);
		}
			
		// The caller updates its list and table only when this returns true.
		return schliessenOk;
	}
	
	/**
	 * Entfernt die Treppenfunktion und sendet den geänderten Datensatz
	 * nach Bestätigung im Urlasser-Dialog an den Datenverteiler.
	 */
	private Boolean loescheParameterInDaV(String bezeichnung) {
		Boolean schliessenOk = false;
		// The function is removed from the shared parameter manager before the dialog is shown,
		// and cancelling puts it back, so the manager and the table stay in agreement.
		TreppenFunktion entfernteFunktion = VerwaltungParaEntfernungsAngaben.getInstance().getTreppenFunktion(bezeichnung);
		// Removal runs even for an unknown name; then entfernteFunktion is null and nothing is put
		// back on cancel.
		VerwaltungParaEntfernungsAngaben.getInstance().removeTreppenFunktion(bezeichnung);

		List<ResultData> list = new ArrayList<ResultData>();
		// The data set is read after the removal, so the data sent no longer contains the
		// function.
		Data data= VerwaltungParaEntfernungsAngaben.getInstance().getData();
		if (data != null) {
			SystemObject sysObj = this._connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = this._connection.getDataModel().getAttributeGroup("atg.sswSbaEntfernungsAngaben");
			Aspect asp = this._connection.getDataModel().getAspect("asp.parameterVorgabe");
			DataDescription dd = new DataDescription(atg, asp);
			
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
			list.add(result);
		}
		if (list.size() > 0) {
			// Parented to the active shell of the current display; this runs from a mouse listener
			// on the UI thread, where Display.getCurrent() is set.
			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}
		if (!schliessenOk && entfernteFunktion != null) {
			VerwaltungParaEntfernungsAngaben.getInstance().addTreppenFunktion(entfernteFunktion);
		}
			
		return schliessenOk;
	}
	
	/**
	 * Beendet den Dialog.
	 */
	protected void aktionAbbrechen() {
		// Hides only this view instance, so other instances opened with other secondary ids stay
		// open.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(ViewAuswahlTreppenFunktion.this);
	}

	/**
	 * Ruft die Hilfe auf.
	 */
	protected void aktionHilfe() {
		// The same context id is registered on the view's parent in createPartControl, so F1 and
		// the Hilfe button show the same help.
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.auswahl";
		this._debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Der ContentProvider einer TableView.
	 */
	private class ContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {
			// The input must be a List; its elements are copied in order, so the table rows follow
			// the list order exactly.
			List list = (List) inputElement;
			Object[] elements = new Object[list.size()];
			for (int i = 0; i < list.size(); i++) {
				elements[i] = list.get(i);
			}
			return elements;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

	}

	/**
	 * Der LabelProvider einer TableView.
	 */
	private class LabelProvider implements ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			String returnString = null;

			switch (columnIndex) {
			case 0:
				// Column 0 shows the element cast to String, which holds because the input list
				// contains only names; any other column index yields "default".
				returnString = (String) element;
				break;
			default:
				returnString = "default";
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
	 * Initialsiert den View.
	 * Die Initialisierung beinhaltet das Setzen der secondaryId -
	 * somit kann der View um einen eindeutigen Namen ergänzt angezeigt werden (mehrere offene Fenster).
	 * @param site
	 * @param memento
	 * @throws PartInitException 
	 */
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// Stored before super.init so that createPartControl, which runs after init, can add the
		// id to the part name; it is null when the view is opened without a secondary id.
		this._secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}


}
