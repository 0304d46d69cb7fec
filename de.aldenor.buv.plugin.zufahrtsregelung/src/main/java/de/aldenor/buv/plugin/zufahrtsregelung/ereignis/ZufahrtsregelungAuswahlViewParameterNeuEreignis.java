package de.aldenor.buv.plugin.zufahrtsregelung.ereignis;

import de.aldenor.buv.plugin.zufahrtsregelung.DaVKommunikation;
import de.aldenor.buv.plugin.zufahrtsregelung.ZRATreeModel;
import de.aldenor.buv.plugin.zufahrtsregelung.ereignis.mqlock.ZufahrtsregelungMqLockerungViewParameterEreignis;
import de.aldenor.buv.plugin.zufahrtsregelung.ereignis.mqlock.ZufahrtsregelungMqLockerungViewParameterMFBEreignis;
import de.aldenor.buv.plugin.zufahrtsregelung.ereignis.param.ZufahrtsregelungViewParameterEreignis;
import de.aldenor.buv.plugin.zufahrtsregelung.ereignis.zufluss.ZufahrtsregelungZuflussViewParameterEreignis;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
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
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.ui.part.ViewPart;

public class ZufahrtsregelungAuswahlViewParameterNeuEreignis extends ViewPart {
	/** Id der View */
    public static String ID = "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungAuswahlViewParameterNeuEreignis";

	/**	Loggerinstanz */
	private Debug _debug = Debug.getLogger();
	
	private Composite _parent;
	
	/**	Container. */
	private Composite _compositeTop;

	/** Gruppe */
	private Group _gruppeUebersicht;
	
	/**	Baum zum Anzeigen der Anlagen. */
	private Tree _treeTableKmdPar;

	/** TreeViewer
	 */
	private TreeViewer _treeTableViewerKmdPar;

	/**	Listener für die Tabelle. */
	private ISelectionChangedListener _selectionChangedListener;

	/** Beinhaltet die buttons */
	private Composite compositeBottom;

	/** Button Ok */
	private Button buttonOk;

	/** Button Abbrechen */
	private Button buttonAbbrechen;

	/** Button Hilfe */
	private Button buttonHilfe;

    /**   Verbindung zum Datenverteiler. */
    private ClientDavInterface _connection;
    
	private List<SystemObject> _listZraMQMehrFahrzeugBetrieb;
        
	
	public ZufahrtsregelungAuswahlViewParameterNeuEreignis() {
	}

    @Override
    public void createPartControl(Composite parent) {
    	_parent = parent;
    	
        // Kontext-Hilfe
        PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.zufahrtsregelung.auswahlParameter");

        parent.setLayout(new GridLayout());

        createCompositeTop(parent);
    	createCompositeBottom(parent);
        
    	// The connection must exist before the data model can be read; the layout is built first
    	// so the viewer is ready to receive its input.
    	_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
        SystemObjectType typeLSA = _connection.getDataModel().getType("typ.zraLichtSignalAnlage");
    	AttributeGroup attrGroup = _connection.getDataModel().getAttributeGroup("atg.zraLichtSignalAnlage");
    	List<String> mfbName = new ArrayList<String>();
    	for (SystemObject so : typeLSA.getElements()) {
    		Data configData = so.getConfigurationData(attrGroup);
    		// An installation counts as multi-vehicle operation when minimum and maximum vehicle
    		// counts differ, e.g. Min 1 and Max 3; equal values such as 1 and 1 do not qualify.
    		if (configData.getItem("FahrzeuganzahlMin").asUnscaledValue().intValue() != configData.getItem("FahrzeuganzahlMax").asUnscaledValue().intValue()) {
    			/**
    			 * Mehrfahrzeugbetrieb
    			 */
				mfbName.add(so.getName());
			}
    	}
    	
        SystemObjectType type = _connection.getDataModel().getType("typ.zuflussRegelungsAnlage");
        List<SystemObject> zras = type.getElements();
        SystemObjectType type2 = _connection.getDataModel().getType("typ.zraZufluss");
        List<SystemObject> zufs = type2.getElements();
        SystemObjectType type3 = _connection.getDataModel().getType("typ.zraMessQuerschnittLockerung");
        List<SystemObject> mqs1 = type3.getElements();
        SystemObjectType type4 = _connection.getDataModel().getType("typ.zraMessQuerschnittLockerungStau");
        List<SystemObject> mqs2 = type4.getElements();
        SystemObjectType type5 = _connection.getDataModel().getType("typ.zraMessQuerschnittStau");
        List<SystemObject> mqs3 = type5.getElements();
        List<SystemObject> list = new ArrayList<SystemObject>();
        list.addAll(zras);
        list.addAll(zufs);
        list.addAll(mqs1);
        list.addAll(mqs2);
        list.addAll(mqs3);
        
        /**
         * Sortierung der Objekte nach Namen
         */
		Map<String, SystemObject> treeMap = new TreeMap<String, SystemObject>();
		for (SystemObject so : list)
				treeMap.put(so.getName() + "\u0000" + so.getId(), so);
		List<SystemObject> sortList = new ArrayList<SystemObject>();
		sortList.addAll(treeMap.values());
        // The tree model receives both the sorted objects and the names of the multi-vehicle
        // installations, so it can mark those entries.
        _treeTableViewerKmdPar.setInput(new ZRATreeModel(sortList, mfbName));		
        _treeTableViewerKmdPar.expandAll();		
    }

    @Override
    public void setFocus() {
        if (_parent != null) {
            _parent.setFocus();
        }
    }    
    
	private void createCompositeTop(Composite parent) {

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;


		_compositeTop = new Composite(parent, SWT.NONE);
		_compositeTop.setLayout(new GridLayout());
		_compositeTop.setLayoutData(gridData);

		GridData gridDataTabelle = new GridData();
		gridDataTabelle.horizontalAlignment = GridData.FILL;
		gridDataTabelle.grabExcessHorizontalSpace = true;
		gridDataTabelle.grabExcessVerticalSpace = true;
		gridDataTabelle.verticalAlignment = GridData.FILL;

		GridData g_gruppeUebersicht = new GridData();
		g_gruppeUebersicht.horizontalAlignment = GridData.FILL;
		g_gruppeUebersicht.grabExcessHorizontalSpace = true;
		g_gruppeUebersicht.grabExcessVerticalSpace = true;
		g_gruppeUebersicht.verticalAlignment = GridData.FILL;

		// Gruppe für die übersicht der Anlagen
		_gruppeUebersicht = new Group(_compositeTop, SWT.NONE);
		_gruppeUebersicht.setLayout(new GridLayout());
		_gruppeUebersicht.setLayoutData(g_gruppeUebersicht);
		_gruppeUebersicht.setText("Auswahl ZuflussRegelungsAnlage");

		_treeTableKmdPar = new Tree(_gruppeUebersicht, SWT.FULL_SELECTION
				| SWT.BORDER | SWT.MULTI);
		_treeTableKmdPar.setHeaderVisible(true);
		_treeTableKmdPar.setLayoutData(gridDataTabelle);
		_treeTableKmdPar.setLinesVisible(true);

		_treeTableViewerKmdPar = new TreeViewer(_treeTableKmdPar);
		
		// Bezeichnung des Baumelements
		TreeColumn tcKey = new TreeColumn(_treeTableKmdPar, SWT.LEFT);
		tcKey.setText("Typ");
		tcKey.setWidth(340);

		// Name des Systemobjekts
		TreeColumn tcTyp = new TreeColumn(_treeTableKmdPar, SWT.LEFT);
		tcTyp.setText("Name");
		tcTyp.setWidth(300);

		_treeTableViewerKmdPar.setContentProvider(new ObjectTreeContentProvider());
		_treeTableViewerKmdPar.setLabelProvider(new ObjectTreeLabelProvider());

		// Listener für die Tabelle
		_selectionChangedListener = new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event
						.getSelection();
				Object firstElement = selection.getFirstElement();
				if (firstElement instanceof ZRATreeModel.TreeElement) {
				}
			}
		};

		// hinzufügen des Listeners
		_treeTableViewerKmdPar.addSelectionChangedListener(_selectionChangedListener);

		_treeTableViewerKmdPar.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
				createViewFromSelection();
			}

		});
		
	}
	
	/**
	 * Erzeuge View für Systemobject
	 */
	private void createViewFromSelection() {
		
		IStructuredSelection selection = (IStructuredSelection) _treeTableViewerKmdPar.getSelection();
		Object firstElement = selection.getFirstElement();
		if (firstElement instanceof ZRATreeModel.TreeElement) {
			
			// The multi-vehicle list is kept in a field and rebuilt on every call, so it only
			// holds the selection of the most recent open action.
			_listZraMQMehrFahrzeugBetrieb = new ArrayList<SystemObject>();
			List<SystemObject> listZRA = new ArrayList<SystemObject>();
			List<SystemObject> listZRAZufluss = new ArrayList<SystemObject>();
			List<SystemObject> listZraMQ = new ArrayList<SystemObject>();
			
			TreeItem[] sels  = _treeTableViewerKmdPar.getTree().getSelection();
			for (TreeItem ti : sels) {
				ZRATreeModel.TreeElement te = (ZRATreeModel.TreeElement)ti.getData();
				SystemObject so = te.getSystemObjekt();
				// Multi-vehicle entries are recognised by the label text of the first column, not
				// by object type, so these items are routed to their own view even when they carry
				// a measuring cross-section object.
				if (ti.getText(0).contains("Mehrfahrzeugbetrieb")) {
					System.out.println("Mehrfahrzeugbetrieb: "+so);
					_listZraMQMehrFahrzeugBetrieb.add(so);
				} else {
					// Elements without a system object are skipped silently.
					if (so != null) {
						if (so.getType().getPid().equals("typ.zuflussRegelungsAnlage")) {
							listZRA.add(so);
						} else if (so.getType().getPid().equals("typ.zraZuflussZufahrt")) {
							listZRAZufluss.add(so);
						} else if (so.getType().getPid().equals("typ.zraMessQuerschnittLockerung")) {
							listZraMQ.add(so);
						} else if (so.getType().getPid().equals("typ.zraMessQuerschnittLockerungStau")) {
							listZraMQ.add(so);
						} else if (so.getType().getPid().equals("typ.zraMessQuerschnittStau")) {
							listZraMQ.add(so);
						} else {
							System.out.println("Fehler: "+ so.getType());
						}
					}					
				}
			}
			
			// Hole IWorkbenchPage
	        IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
	        IWorkbenchPage page = dw.getActivePage();
	        
	        // zeige View
	        try {
	        	// Each of the four groups opens its own view; a mixed selection therefore opens up
	        	// to four detached windows, in the order ZRA, inflow, measuring cross-section,
	        	// multi-vehicle.
	        	if (listZRA.size() > 0 )  {
	        		StringBuffer sb = new StringBuffer();
	        		for (int i = 0; i < listZRA.size(); i++) {
						SystemObject so = listZRA.get(i);
						// The separator is written only between entries, e.g. three objects give
						// "a;b;c" with no trailing semicolon.
						if (i < listZRA.size()-1) {
							sb.append(so.getPid()+";");
						} else {
							sb.append(so.getPid());
						}
					}
		            // The semicolon-joined PIDs serve as the secondary view id, so each distinct
		            // selection opens its own instance of the view and the same selection reuses
		            // the existing one; findViewReference must use the same string to locate it.
		            page.showView("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungViewParameterEreignis", sb.toString(), IWorkbenchPage.VIEW_CREATE);
		    		IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungViewParameterEreignis", sb.toString());
		    		page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
		    		IWorkbenchPart wbPart = ref.getPart(false);
		    		Shell shell = wbPart.getSite().getShell();
		    		// Fixed window size for the detached parameter view; the other views use their
		    		// own sizes.
		    		shell.setSize(735, 860);
		    		IViewPart vPart = ref.getView(true);
		    		if (vPart instanceof ZufahrtsregelungViewParameterEreignis) {
		    			ZufahrtsregelungViewParameterEreignis ereignis = (ZufahrtsregelungViewParameterEreignis)vPart;
		    		}
	        	}
	        	if (listZRAZufluss.size() > 0 )  {
	        		StringBuffer sb = new StringBuffer();
	        		for (int i = 0; i < listZRAZufluss.size(); i++) {
						SystemObject so = listZRAZufluss.get(i);
						if (i < listZRAZufluss.size()-1) {
							sb.append(so.getPid()+";");
						} else {
							sb.append(so.getPid());
						}
					}

		            page.showView("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungZuflussViewParameterEreignis", sb.toString(), IWorkbenchPage.VIEW_CREATE);
		    		IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungZuflussViewParameterEreignis", sb.toString());
		    		page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
		    		IWorkbenchPart wbPart = ref.getPart(false);
		    		Shell shell = wbPart.getSite().getShell();
		    		shell.setSize(1140, 865);
		    		IViewPart vPart = ref.getView(true);
		    		if (vPart instanceof ZufahrtsregelungZuflussViewParameterEreignis) {
		    			ZufahrtsregelungZuflussViewParameterEreignis ereignis = (ZufahrtsregelungZuflussViewParameterEreignis)vPart;
		    		}
	        	}
		        if (listZraMQ.size() > 0 )  {
	        		StringBuffer sb = new StringBuffer();
	        		for (int i = 0; i < listZraMQ.size(); i++) {
						SystemObject so = listZraMQ.get(i);
						if (i < listZraMQ.size()-1) {
							sb.append(so.getPid()+";");
						} else {
							sb.append(so.getPid());
						}
					}
	        		
		            page.showView("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameterEreignis", sb.toString(), IWorkbenchPage.VIEW_CREATE);
		    		IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameterEreignis", sb.toString());
		    		page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
		    		IWorkbenchPart wbPart = ref.getPart(false);
		    		Shell shell = wbPart.getSite().getShell();
		    		shell.setSize(995, 830);
		    		IViewPart vPart = ref.getView(true);
		    		if (vPart instanceof ZufahrtsregelungMqLockerungViewParameterEreignis) {
		    			ZufahrtsregelungMqLockerungViewParameterEreignis view = (ZufahrtsregelungMqLockerungViewParameterEreignis)vPart;
		    			String name = view.getSite().getPart().getTitle();
		    		}
		    	}
		        if (_listZraMQMehrFahrzeugBetrieb.size() > 0 )  {
		        	StringBuffer sb = new StringBuffer();
		        	for (int i = 0; i < _listZraMQMehrFahrzeugBetrieb.size(); i++) {
		        		SystemObject so = _listZraMQMehrFahrzeugBetrieb.get(i);
		        		if (i < _listZraMQMehrFahrzeugBetrieb.size()-1) {
		        			sb.append(so.getPid()+";");
		        		} else {
		        			sb.append(so.getPid());
		        		}
		        	}
		        	
		            page.showView("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameterMFBEreignis", sb.toString(), IWorkbenchPage.VIEW_CREATE);
		            IViewReference ref = page.findViewReference("de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungMqLockerungViewParameterMFBEreignis", sb.toString());
		            page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
		            IWorkbenchPart wbPart = ref.getPart(false);
		            Shell shell = wbPart.getSite().getShell();
		            shell.setSize(995, 830);
		            IViewPart vPart = ref.getView(true);
		            if (vPart instanceof ZufahrtsregelungMqLockerungViewParameterMFBEreignis) {
		            	ZufahrtsregelungMqLockerungViewParameterMFBEreignis view = (ZufahrtsregelungMqLockerungViewParameterMFBEreignis)vPart;
		            	String name = view.getSite().getPart().getTitle();
		            }
		        }
			} catch (PartInitException e1) {
				e1.printStackTrace();
			}
		}
	}
	
	/**
	 * Meldet einen Fehler, wenn kein Eintrag ausgewählt ist.
	 */
	private void aktionOeffneAnlagenstatusView() {
		// Tree.getSelection returns an array, so this check only reacts to null.
		if (_treeTableKmdPar.getSelection() == null) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Auswahl UZ");
			mb.setMessage("Es muss ein Eintrag ausgewählt werden");
			mb.open();
		}
	}

	private void createCompositeBottom(Composite parent) {
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData g_compositeBottom = new GridData();
		g_compositeBottom.horizontalAlignment = GridData.END;
		g_compositeBottom.grabExcessHorizontalSpace = true;
		g_compositeBottom.verticalAlignment = GridData.CENTER;

		compositeBottom = new Composite(parent, SWT.NONE);
		compositeBottom.setLayoutData(g_compositeBottom);
		compositeBottom.setLayout(rowLayout);

		buttonOk = new Button(compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		// The Ok button reacts to mouse down, so it opens the views on the same path as a double
		// click in the tree.
		buttonOk.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				createViewFromSelection();
			}
		});

		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAbbrechen();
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
	 * Schließt die View.
	 */
	protected void aktionAbbrechen() {
		// Hiding the view closes this selection dialog; views opened from it stay open.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(this);
	}

	/**
	 * Zeigt die Kontexthilfe an.
	 */
	protected void aktionHilfe() {
        String contextId = "de.aldenor.buv.plugin.zufahrtsregelung.auswahlParameter";
        
        _debug.fine("ContextID: " + contextId);
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Content Provider
	 * 
	 */
	private class ObjectTreeContentProvider implements ITreeContentProvider {

		public Object[] getElements(Object inputElement) {
			// The top-level elements are the roots of the model, so the model itself never appears
			// as a row.
			return getChildren(inputElement);
		}

		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof ZRATreeModel) {
				return ((ZRATreeModel) parentElement).getRoots();
			} else if (parentElement instanceof ZRATreeModel.TreeElement) {
				return ((ZRATreeModel.TreeElement) parentElement).getChildren();
			} else {
				return new Object[] {};
			}
		}

		public Object getParent(Object element) {
			if (element instanceof ZRATreeModel.TreeElement) {
				return ((ZRATreeModel.TreeElement) element).getParent();
			} else {
				return null;
			}
		}

		public boolean hasChildren(Object element) {
			if (element instanceof ZRATreeModel) {
				if (((ZRATreeModel) element).getRoots().length > 0)
					return true;
				else
					return false;
			} else if (element instanceof ZRATreeModel.TreeElement) {
				if (((ZRATreeModel.TreeElement) element).getChildren().length > 0)
					return true;
				else
					return false;
			} else {
				return false;
			}
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	/**
	 * Label Provider
	 * 
	 */
	private class ObjectTreeLabelProvider implements ITableLabelProvider {
		@SuppressWarnings("unused")
		private boolean _cntLockerung = false;
		@SuppressWarnings("unused")
		private boolean _cntLockerungStau = false;
		
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			String returnString = null;

			// Every element shown is expected to be a TreeElement; any other object causes a
			// ClassCastException here.
			ZRATreeModel.TreeElement elem = (ZRATreeModel.TreeElement) element;
			switch (columnIndex) {
			case 0:
				returnString = elem.getName();
				break;
			case 1:
				SystemObject so = elem.getSystemObjekt();
				if (so != null) {
					returnString = so.getName();
				} else {
					// Elements without a system object, such as grouping nodes, show an empty name
					// column.
					returnString = "";
				}
				break;
			default:
				// Only two columns exist, so this text appears only if more columns are added.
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
}
