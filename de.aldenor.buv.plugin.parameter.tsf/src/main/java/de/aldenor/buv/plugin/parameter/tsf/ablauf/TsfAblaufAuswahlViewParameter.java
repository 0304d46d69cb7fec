package de.aldenor.buv.plugin.parameter.tsf.ablauf;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.ui.IPerspectiveDescriptor;

import de.aldenor.buv.plugin.parameter.tsf.DaVKommunikation;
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
import org.eclipse.ui.part.ViewPart;

public class TsfAblaufAuswahlViewParameter extends ViewPart {

	/**
	 * Id of this view. The string differs from the class name, so it must match the view
	 * declaration exactly.
	 */
	public static String ID = "de.aldenor.buv.plugin.parameter.tsf.TsfAuswahlViewParameter";

	private Debug _debug = Debug.getLogger();

	private Composite _parent;

	private Composite compositeTop;

	private Group _gruppeUebersicht;

	private Table _tabelleKmdPar;

	private TableViewer _tableViewerKmdPar;

	private ISelectionChangedListener _selectionChangedListener;

	private Composite compositeBottom;

	private Button buttonOk;

	private Button buttonAbbrechen;

	private int _numViewInstances = 0;

	private ClientDavInterface _connection;

	private Button buttonHilfe;

	public void createPartControl(Composite parent) {
		_parent = parent;
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(_parent, "de.aldenor.buv.plugin.parameter.tsf.auswahlParameter");

		// create main layout
		parent.setLayout(new GridLayout());

		createCompositeTop(parent);
		createCompositeBottom(parent);

		// Objekte aus Konfiguration abfragen
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		// getType returns null if the data model has no type with this pid. In that case
		// getElements fails with a NullPointerException.
		SystemObjectType type = _connection.getDataModel().getType(
				"typ.sswSbaTsfAbschnitt");

		List<SystemObject> kbas = type.getElements();
		List<SystemObject> list = new ArrayList<SystemObject>();
		list.addAll(kbas);

		// nach Namen sortieren
		Map<String, SystemObject> treeMap = new TreeMap<String, SystemObject>();
		for (SystemObject so : list) {
			treeMap.put((so.getName() == null ? "" : so.getName()) + "\u0000" + so.getId(), so);
		}
		List<SystemObject> sortList = new ArrayList<SystemObject>();
		sortList.addAll(treeMap.values());

		// The sorted list is the viewer input. ContentProvider expects a List here and copies it
		// into the element array.
		_tableViewerKmdPar.setInput(sortList);

	}

	public void setFocus() {
		if (_parent != null)
			_parent.setFocus();
	}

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

		_gruppeUebersicht = new Group(compositeTop, SWT.NONE);
		_gruppeUebersicht.setLayout(new GridLayout());
		_gruppeUebersicht.setLayoutData(gridDataGruppeUebersicht);
		_gruppeUebersicht.setText("Auswahl KnotenBeeinflussungsAnlage:");

		// The table is SWT.MULTI, so several objects can be chosen and opened together in one
		// view.
		_tabelleKmdPar = new Table(_gruppeUebersicht, SWT.MULTI | SWT.BORDER
				| SWT.FULL_SELECTION);
		_tabelleKmdPar.setHeaderVisible(true);
		_tabelleKmdPar.setLayoutData(gridDataTabelle);
		_tabelleKmdPar.setLinesVisible(true);

		_tableViewerKmdPar = new TableViewer(_tabelleKmdPar);

		TableColumn tcTyp = new TableColumn(_tabelleKmdPar, SWT.LEFT);
		tcTyp.setText("Typ:");
		tcTyp.setWidth(100);
		TableColumn tcKey = new TableColumn(_tabelleKmdPar, SWT.LEFT);
		tcKey.setText("Name:");
		tcKey.setWidth(150);
		TableColumn tcValue = new TableColumn(_tabelleKmdPar, SWT.LEFT);
		tcValue.setText("Pid:");
		tcValue.setWidth(340);

		_tableViewerKmdPar.setContentProvider(new ContentProvider());
		_tableViewerKmdPar.setLabelProvider(new LabelProvider());

		_selectionChangedListener = new ISelectionChangedListener() {
			private LinkedList<SystemObject> _systemObjekteUz;

			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event
						.getSelection();
				Object firstElement = selection.getFirstElement();
				if (firstElement instanceof SystemObject) {

				}

			}
		};

		_tableViewerKmdPar.addSelectionChangedListener(_selectionChangedListener);
		_tableViewerKmdPar.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
				createViewFromSelection();
			}
		});

	}

	private void createViewFromSelection() {
		IStructuredSelection selection = (IStructuredSelection) _tableViewerKmdPar
				.getSelection();
		Object firstElement = selection.getFirstElement();
		if (firstElement instanceof SystemObject) {
			StringBuffer sb = new StringBuffer();

			// Every selected element is cast to SystemObject, and only the first one is checked.
			// This holds because the content provider only supplies the SystemObjects of the
			// sorted input list.
			Iterator it = selection.iterator();
			ArrayList<SystemObject> list = new ArrayList<SystemObject>();
			while (it.hasNext()) {
				SystemObject so = (SystemObject) it.next();
				list.add(so);
			}

			// Pids der Auswahl mit ";" getrennt als Secondary-Id der View
			for (int i = 0; i < list.size(); i++) {
				SystemObject so = list.get(i);
				if (i < list.size() - 1)
					sb.append(so.getPid() + ";");
				else
					sb.append(so.getPid());
			}

			String uePid = sb.toString();

			IWorkbenchWindow dw = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow();
			IWorkbenchPage page = dw.getActivePage();
			try {
				page.showView(TsfAblaufViewParameter.ID, uePid,
						IWorkbenchPage.VIEW_CREATE);

				IViewReference ref = page.findViewReference(
						TsfAblaufViewParameter.ID, uePid);

				IPerspectiveDescriptor ap = page.getPerspective();
				// If there is no active perspective, the view is still created but stays attached
				// and keeps its default size.
				if (ap != null) {
					if (ref != null) {
						// The view was opened with VIEW_CREATE, so it is created but not
						// activated. It is then detached, its shell sized to 600 by 700, and only
						// after that is the part restored with getView(true).
						page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
						// getPart(false) does not restore the part, so this relies on showView
						// having already created it. Otherwise wbPart is null and the next line
						// fails.
						IWorkbenchPart wbPart = ref.getPart(false);
						Shell shell = wbPart.getSite().getShell();
						shell.setSize(600, 700);
						ref.getView(true);
					}

				} else {
					System.out.println("Perspective ist null!");
				}
			} catch (PartInitException e) {
				e.printStackTrace();
			}
		}

	}

	private void createCompositeBottom(Composite parent) {
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		compositeBottom = new Composite(parent, SWT.NONE);
		compositeBottom.setLayoutData(gridData3);
		compositeBottom.setLayout(rowLayout);

		buttonOk = new Button(compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		// The Ok button reacts to mouseDown, not to a selection event, so keyboard activation of
		// the button does nothing. It does the same as a double-click on a table row.
		buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				createViewFromSelection();
			}
		});

		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAbbrechen();
			}
		});

		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * This disposes this part through its own dispose(), which then hides the view on the active
	 * page.
	 */
	protected void aktionAbbrechen() {
		System.err.println("---> TsfAblaufAuswahlViewParameter.aktionAbbrechen()");
		dispose();
	}

	private void aktionHilfe() {
		String contextId = "de.aldenor.buv.plugin.parameter.tsf.auswahlParameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	private class ContentProvider implements IStructuredContentProvider {
		public Object[] getElements(Object inputElement) {
			List list = (List) inputElement;
			Object[] re = new Object[list.size()];
			for (int i = 0; i < list.size(); i++) {
				re[i] = list.get(i);
			}
			return re;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

	}

	private class LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Column 0 maps the two knotenBeeinflussungsAnlage type pids to short labels, and every
		 * other type shows "nicht bestimmbar". Column 1 shows the name and column 2 the pid. These
		 * match the three columns created in createCompositeTop.
		 */
		public String getColumnText(Object element, int columnIndex) {
			String returnString = null;
			switch (columnIndex) {
				case 0:
					SystemObject so = (SystemObject) element;
					SystemObjectType type = so.getType();
					if (type.getPid().equals("typ.knotenBeeinflussungsAnlage")) {
						returnString = "KBA";
					} else if (type.getPid().equals(
							"typ.knotenBeeinflussungsAnlageZufluss")) {
						returnString = "Zufluss";
					} else
						returnString = "nicht bestimmbar";
					break;
				case 1:
					returnString = ((SystemObject) element).getName();
					break;
				case 2:
					returnString = ((SystemObject) element).getPid();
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

	@Override
	public void dispose() {

		System.err.println("------> TsfAblaufAuswahlViewParameter.dispose()");
		// The view is hidden after super.dispose(), and only when the workbench, the active window
		// and the active page are all present. It is also reached through aktionAbbrechen, so
		// hideView can run while the part is already being closed.
		super.dispose();
		IWorkbench wb = PlatformUI.getWorkbench();
		if (wb != null) {
			IWorkbenchWindow dw = wb.getActiveWorkbenchWindow();
			if (dw != null) {
				IWorkbenchPage page = dw.getActivePage();
				if (page != null) {
					page.hideView(this);
				}
			}
		}
	}

}
