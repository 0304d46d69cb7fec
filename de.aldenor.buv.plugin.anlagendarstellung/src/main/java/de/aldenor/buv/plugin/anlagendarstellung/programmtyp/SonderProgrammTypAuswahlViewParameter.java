package de.aldenor.buv.plugin.anlagendarstellung.programmtyp;

import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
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
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.ui.part.ViewPart;

/**
 * Auswahl views parameter, auhc DaV views.
 * 
 * @see ViewPart
 */
public class SonderProgrammTypAuswahlViewParameter extends ViewPart {

	/**
	 * Die ID des Auswahldialogs.
	 */
	public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.views.SonderProgrammTypAuswahlViewParameter"; //$NON-NLS-1$

	/**
	 * Debug Hilfe.
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Oberstes Element des Views.
	 */
	private Composite _parent;

	/**
	 * Composite zur Aufnahme der Tabelle.
	 */
	private Composite compositeTop;

	/**
	 * Rahmen fuer die Tabelle.
	 */
	private Group _gruppeUebersicht;

	/**
	 * Tabelle der auswaehlbaren Streckenbeeinflussungsanlagen.
	 */
	private Table _tabelleKmdPar;

	/**
	 * Table Viewer zur Verknuepfung der Tabelle mit ihren Inhalt.
	 */
	private TableViewer _tableViewerKmdPar;

	/**
	 * Zum Behandeln von Selektionsaktionen in der Tabelle.
	 */
	private ISelectionChangedListener _selectionChangedListener;

	/**
	 * Composite zur Aufnahme der Buttons "Ok", "Abbrechen" und "Hilfe".
	 */
	private Composite compositeBottom;

	/**
	 * Der Button "Ok".
	 */
	private Button buttonOk;

	/**
	 * Der Button "Abbrechen".
	 */
	private Button buttonAbbrechen;

	/**
	 * Verbindung zum Datenverteiler.
	 */
	private ClientDavInterface _connection;

	/**
	 * Hilfe Button.
	 */
	private Button buttonHilfe;

	/**
	 * Erstellt den View, wird von JFace aufgerufen.
	 * 
	 * @param parent
	 *            parametersatz.
	 * @see ViewPart#createPartControl(Composite)
	 */
	public void createPartControl(Composite parent) {
		// Kept so setFocus can forward the focus.
		this._parent = parent;

		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(_parent, "de.aldenor.buv.plugin.anlagendarstellung.auswahlParameter"); //$NON-NLS-1$

		parent.setLayout(new GridLayout());

		// Composite erzeugen
		createCompositeTop(parent); // Auswahlseite

		// Composite unten erzeugen
		createCompositeBottom(parent); // "Ok", "Abbrechen" und "Hilfe"-Button

		// Alle Streckenbeeinflussungsanlagen nach Namen sortiert in die Tabelle einlesen
		_connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		// createCompositeTop must run before this point, since it creates the table viewer that
		// receives the input below. Only objects of this type are listed, although the label
		// provider also knows other types.
		final SystemObjectType type = _connection.getDataModel().getType("typ.sswSbaStreckenBeeinflussungsAnlage");
		final List<SystemObject> kbas = type.getElements();
		final List<SystemObject> list = new ArrayList<SystemObject>();
		list.addAll(kbas);
		// A TreeMap keyed by name yields rows sorted by name; objects sharing a name collapse into
		// one row, the last in element order.
		final Map<String, SystemObject> treeMap = new TreeMap<String, SystemObject>();
		for (final SystemObject so : list) {
			treeMap.put(so.getName(), so);
		}
		final List<SystemObject> sortList = new ArrayList<SystemObject>();
		sortList.addAll(treeMap.values());
		// The input is a List, as ContentProvider.getElements expects.
		_tableViewerKmdPar.setInput(sortList); // Tabelle mit dam SystemObjekten oben fuellen
	}

	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() {
		// _parent is null until createPartControl has run.
		if (_parent != null) {
			_parent.setFocus();
		}
	}

	/**
	 * Composite erzeugen.
	 * 
	 * @param parent
	 *            Parameter.
	 */
	private void createCompositeTop(Composite parent) {
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		this.compositeTop = new Composite(parent, SWT.NONE);
		this.compositeTop.setLayout(new GridLayout());
		this.compositeTop.setLayoutData(gridData);

		/*
		 * Ab hier Elemente, die in dem oberen Composite enthalten sind.
		 */
		final GridData gridDataTabelle = new GridData();
		gridDataTabelle.horizontalAlignment = GridData.FILL;
		gridDataTabelle.grabExcessHorizontalSpace = true;
		gridDataTabelle.grabExcessVerticalSpace = true;
		gridDataTabelle.verticalAlignment = GridData.FILL;

		final GridData gridDataGruppeUebersicht = new GridData();
		gridDataGruppeUebersicht.horizontalAlignment = GridData.FILL;
		gridDataGruppeUebersicht.grabExcessHorizontalSpace = true;
		gridDataGruppeUebersicht.grabExcessVerticalSpace = true;
		gridDataGruppeUebersicht.verticalAlignment = GridData.FILL;

		this._gruppeUebersicht = new Group(this.compositeTop, SWT.NONE);
		this._gruppeUebersicht.setLayout(new GridLayout());
		this._gruppeUebersicht.setLayoutData(gridDataGruppeUebersicht);
		this._gruppeUebersicht.setText("Auswahl StreckenBeeinflussungsAnlage:");

		// SWT.MULTI allows several rows; createViewFromSelection joins all of them into one view.
		this._tabelleKmdPar = new Table(this._gruppeUebersicht, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION);
		this._tabelleKmdPar.setHeaderVisible(true);
		this._tabelleKmdPar.setLayoutData(gridDataTabelle);
		this._tabelleKmdPar.setLinesVisible(true);

		this._tableViewerKmdPar = new TableViewer(this._tabelleKmdPar);

		// Column order must match the columnIndex cases in LabelProvider.getColumnText: 0 type, 1
		// name, 2 pid.
		final TableColumn tcTyp = new TableColumn(this._tabelleKmdPar, SWT.LEFT);
		tcTyp.setText("Typ:");
		tcTyp.setWidth(100);

		final TableColumn tcKey = new TableColumn(this._tabelleKmdPar, SWT.LEFT);
		tcKey.setText("Name:");
		tcKey.setWidth(150);

		final TableColumn tcValue = new TableColumn(this._tabelleKmdPar, SWT.LEFT);
		tcValue.setText("Pid:");
		tcValue.setWidth(340);

		this._tableViewerKmdPar.setContentProvider(new SonderProgrammTypAuswahlViewParameter.ContentProvider());
		this._tableViewerKmdPar.setLabelProvider(new SonderProgrammTypAuswahlViewParameter.LabelProvider());

		/*
		 * Es wird auf Aktionen in der Tabelle reagiert.
		 */
		this._selectionChangedListener = new ISelectionChangedListener() {

			@SuppressWarnings("unused")
			private LinkedList<SystemObject> _systemObjekteUz;

			/**
			 * Reagiert auf eine Aenderung der Selektion in der Tabelle.
			 * 
			 * @param event
			 *            Das Event enthaelt die zur Selektion gehoehrenden Datenelemente.
			 * 
			 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
			 */
			public void selectionChanged(SelectionChangedEvent event) {

				// Hole Daten aus dem tableViewer und pruefe, ob sie von dem richtigen
				// Typ sind.

				final IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				final Object firstElement = selection.getFirstElement();
				final boolean istSystemObjekt = firstElement instanceof SystemObject;

			}
		};
		this._tableViewerKmdPar.addSelectionChangedListener(this._selectionChangedListener);

		// A double click does the same as the Ok button.
		this._tableViewerKmdPar.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				createViewFromSelection();
			}
		});

	}

	/**
	 * Erzeuge View Aus Selektion.
	 */
	private void createViewFromSelection() {
		final IStructuredSelection selection = (IStructuredSelection) this._tableViewerKmdPar.getSelection();
		final Object firstElement = selection.getFirstElement();
		// Only the first element is type-checked; the others are cast, which holds because the
		// input contains SystemObjects only.
		if (firstElement instanceof SystemObject) {

			final StringBuffer sb = new StringBuffer();

			final Iterator it = selection.iterator();
			ArrayList<SystemObject> list = new ArrayList<SystemObject>();
			while (it.hasNext()) {
				SystemObject so = (SystemObject) it.next();
				list.add(so);
			}

			// Pids der selektierten Anlagen mit ";" getrennt als Sekundaer-ID
			for (int i = 0; i < list.size(); i++) {
				SystemObject so = list.get(i);
				if (i < list.size() - 1) {
					sb.append(so.getPid() + ";");
				} else {
					sb.append(so.getPid());
				}
			}

			// The pids are joined with ";" and no trailing separator, so selected pids a, b and c
			// give "a;b;c". This string is the secondary id, so the same selection in the same
			// order leads to the same view instance.
			final String sbaPid = sb.toString();
			final IWorkbenchWindow fenster = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			final IWorkbenchPage page = fenster.getActivePage();

			try {
				// VIEW_CREATE creates the view without activating it; the reference is then looked
				// up with the same secondary id.
				page.showView(SonderProgrammTypViewParameter.ID,
						sbaPid,
						IWorkbenchPage.VIEW_CREATE);

				IViewReference ref = page.findViewReference(SonderProgrammTypViewParameter.ID,
						sbaPid);

				// Detaching goes through the workbench window's model service.
				final EModelService modelService = page.getWorkbenchWindow().getService(EModelService.class);
				if (modelService != null) {
					if (ref != null) {

						// The part is moved into its own shell, which is then sized to 720 by 700
						// pixels; getView(true) makes sure the view is restored.
						modelService.detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
						IWorkbenchPart wbPart = ref.getPart(false);
						Shell shell = wbPart.getSite().getShell();
						shell.setSize(720, 700);

						ref.getView(true);

					}
				} else {
					// Without an active perspective the view stays where showView put it.
					System.out.println("Perspective ist null!");
				}

			} catch (PartInitException e) {
				// A failed view creation is only printed; this selection view stays open.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Composite unten aufbauen.
	 * 
	 * @param parent
	 *            Parameter.
	 */
	private void createCompositeBottom(Composite parent) {
		final RowLayout rowLayout = new RowLayout();
		// pack = false gives all buttons the size of the largest one.
		rowLayout.pack = false;
		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;
		this.compositeBottom = new Composite(parent, SWT.NONE);
		this.compositeBottom.setLayoutData(gridData3);
		this.compositeBottom.setLayout(rowLayout);

		this.buttonOk = new Button(this.compositeBottom, SWT.NONE);
		this.buttonOk.setText("Ok");
		// mouseDown fires on any mouse button press; keyboard activation of the button does not go
		// through this listener.
		this.buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {

				createViewFromSelection();

			}
		});

		this.buttonAbbrechen = new Button(this.compositeBottom, SWT.NONE);
		this.buttonAbbrechen.setText("Abbrechen");
		this.buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAbbrechen();
			}
		});

		this.buttonHilfe = new Button(this.compositeBottom, SWT.NONE);
		this.buttonHilfe.setText("Hilfe");
		this.buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Abbrechen.
	 */
	protected void aktionAbbrechen() {
		// Hiding the view lets the workbench dispose it.
		getSite().getPage().hideView(this);
	}

	/**
	 * Uses the same context id that createPartControl registers for this view.
	 */
	private void aktionHilfe() {
		final String contextId = "de.aldenor.buv.plugin.anlagendarstellung.auswahlParameter"; //$NON-NLS-1$
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Content Provider fuer die Tabelle der Anlagen.
	 */
	private class ContentProvider implements IStructuredContentProvider {

		/**
		 * Liefert aus die Input-Parameter ein Array von Objekten.
		 * 
		 * @param inputElement
		 *            Das Wurzelelement.
		 * @return Ein Array von Elementen, die ueber den Viewer angezeigt werden sollen.
		 */
		public Object[] getElements(Object inputElement) {
			// The input must be a List; its elements are copied into the array in list order.
			final List list = (List) inputElement;
			final Object[] re = new Object[list.size()];

			for (int i = 0; i < list.size(); i++) {
				re[i] = list.get(i);
			}

			return re;
		}

		/**
		 * Entsorge alles.
		 */
		public void dispose() {
		}

		/**
		 * Input change.
		 * 
		 * @param viewer
		 *            the viewer
		 * @param oldInput
		 *            the old input
		 * @param newInput
		 *            the new input
		 */
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * Label Provider fuer die Tabelle der Anlagen.
	 */
	private class LabelProvider implements ITableLabelProvider {
		/**
		 * Liefert ein Bild fuer die angegebene Spalte des angegebenen Elements.
		 * 
		 * @param element
		 *            Element der Spalte
		 * @param columnIndex
		 *            Spaltenindex
		 * 
		 * @return Bild fuer die Spalte des Elements
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
		 */
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Liefert einen Label fuer die Anzeige in der angegebenen Spalte des angegebenen Elements.
		 * 
		 * @param element
		 *            Element der Spalte
		 * @param columnIndex
		 *            Spaltenindex
		 * 
		 * @return Text fuer die Spalte des Elements
		 * 
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
		 */
		public String getColumnText(Object element, int columnIndex) {
			String returnString = null;

			// Column 0 shows a short label derived from the object's type pid; unknown types show
			// "nicht bestimmbar".
			switch (columnIndex) {
			case 0: {
				final SystemObject so = (SystemObject) element;
				final SystemObjectType type = so.getType();
				if (type.getPid().equals(
						"typ.sswSbaStreckenBeeinflussungsAnlage")) {
					returnString = "SswSba";
				} else if (type.getPid().equals(
						"typ.knotenBeeinflussungsAnlage")) {
					returnString = "KBA";
				} else if (type.getPid()
						.equals("typ.knotenBeeinflussungsAnlageZufluss")) {
					returnString = "Zufluss";
				} else {
					returnString = "nicht bestimmbar";
				}

				break;
			}

			case 1:
				returnString = ((SystemObject) element).getName();
				break;

			case 2:
				returnString = ((SystemObject) element).getPid();
				break;

			default:
				// Only columns 0 to 2 exist, so the current table does not reach this branch.
				returnString = "default";
				break;
			}

			return returnString;
		}

		/**
		 * Fuegt einen Listener hinzu, der informiert wird, wenn sich Eigenschaften dieses Providers aendern.
		 * 
		 * @param listener
		 *            Listener
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void addListener(ILabelProviderListener listener) {
		}

		/**
		 * Entsorgt diesen Label-Provider zusammen mit den reservierten Ressourcen.
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
		 */
		public void dispose() {
		}

		/**
		 * Liefert die Eigenschaften dieses Label-Providers. In diesem Fall immer <code>false</code>.
		 * 
		 * @param element
		 *            Element
		 * @param property
		 *            Eigenschaft
		 * @return ob die abgefragte Elementeigenschaft des angegebenen Elements sich auf die von diesem
		 *         Label-Provider zurueckgegebene
		 *         * Darstellung auswirken koennte
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object,
		 *      java.lang.String)
		 */
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		/**
		 * Entfernt den Listener.
		 * 
		 * @param listener
		 *            Listener
		 * 
		 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
		 */
		public void removeListener(ILabelProviderListener listener) {
		}
	}

	/**
	 * Diese Methode wird aufgerufen, bevor das Widget disposed wird.
	 * 
	 * @see org.eclipse.ui.IWorkbenchPart#dispose()
	 */
	@Override
	public void dispose() {
		super.dispose();
		// After the part is disposed, the view is hidden from the active page; each step is
		// checked for null, so without a workbench, window or active page nothing further happens.
		final IWorkbench wb = PlatformUI.getWorkbench();
		if (wb != null) {
			final IWorkbenchWindow fenster = wb.getActiveWorkbenchWindow();
			if (fenster != null) {
				final IWorkbenchPage page = fenster.getActivePage();
				// Blende diesen View aus
				if (page != null) {
					page.hideView(this);
				}
			}
		}
	}

}
