package de.aldenor.sba.plugin.parameter.steuerungskern.view.allgemein;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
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
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Auswahl der Anzeigequerschnitte, fuer die eine Versorgungsansicht geoeffnet werden soll.
 */
public class ViewAuswahlAnzeigeQuerschnitte extends ViewPart
{

	public static String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.allgemein.ViewAuswahlAnzeigeQuerschnitte"; //$NON-NLS-1$

	private static final String _objektTyp = "typ.anzeigeQuerschnitt"; //$NON-NLS-1$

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

	private ClientDavInterface _connection;

	private Button buttonHilfe;

	protected List<SystemObject> m_angewaehlteObjekte;

	private String _secondViewId;

	public List<SystemObject> getAngewaehlteObjekte(){
		return m_angewaehlteObjekte;
	}
	
	public void createPartControl(Composite parent)
	{
		_parent = parent;

		// The secondary id is appended so that several instances of this view can be told apart by
		// their titles.
		this.setPartName("Auswahl Anzeigequerschnitte " + _secondViewId);
			
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent,
		"de.aldenor.sba.plugin.parameter.steuerungskern.auswahl");
		
		_parent.setLayout(new GridLayout());

		createCompositeTop(_parent);
		createCompositeBottom(_parent);

		// The connection is fetched after the table exists and before the first fill, because
		// bestimmeAnzeigeQuerschnitte needs both the viewer and the data model.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		
		bestimmeAnzeigeQuerschnitte();
	}

	private void bestimmeAnzeigeQuerschnitte() {
		
		// The type is looked up by its pid in the data model of the current connection; its
		// elements are copied into a new list before being sorted.
		SystemObjectType type = _connection.getDataModel().getType(_objektTyp);
				
		List<SystemObject> aqs = type.getElements();
		List<SystemObject> list = new ArrayList<SystemObject>();
		list.addAll(aqs);
		
		// nach Namen sortieren
		Map<String, SystemObject> treeMap = new TreeMap<String, SystemObject>();
		
		for (SystemObject so : list) 
		{
			// The map is keyed by name and id, so its values come out in ascending name order and
			// objects that share a name are all listed.
			treeMap.put(so.getName() + "\u0000" + so.getId(), so);
		}

        List<Modell> sortList = new ArrayList<Modell>();
        
        for (SystemObject so : treeMap.values()) {
			
        	// The versorgt flag is taken once per refresh and stored in the Modell; it does not
        	// follow later changes until the next refresh.
        	boolean versorgt = OpenVersorgungsViews.isParameterFuerAnzeigeQuerschnittVersorgt(_secondViewId, so);
        	
        	sortList.add(new Modell(so, versorgt));
		}
        
		// The viewer gets Modell objects, so the content and label providers cast every element to
		// Modell.
		_tableViewerKmdPar.setInput(sortList);

	}

	public void setFocus()
	{
		if (_parent != null){
			_parent.setFocus();
		}
		// The list is rebuilt on every focus gain, so the versorgt marks follow views that were
		// opened or closed elsewhere in the meantime; the current selection is not kept across the
		// new input.
		bestimmeAnzeigeQuerschnitte();
	}

	private void createCompositeTop(Composite parent)
	{
		GridData gridData;
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		compositeTop = new Composite(parent, SWT.NULL);
		compositeTop.setLayout(new GridLayout());
		compositeTop.setLayoutData(gridData);

		GridData gridDataTabelle;

		gridDataTabelle = new GridData();
		gridDataTabelle.horizontalAlignment = GridData.FILL;
		gridDataTabelle.grabExcessHorizontalSpace = true;
		gridDataTabelle.grabExcessVerticalSpace = true;
		gridDataTabelle.verticalAlignment = GridData.FILL;

		GridData gridDataGruppeUebersicht;

		gridDataGruppeUebersicht = new GridData();
		gridDataGruppeUebersicht.horizontalAlignment = GridData.FILL;
		gridDataGruppeUebersicht.grabExcessHorizontalSpace = true;
		gridDataGruppeUebersicht.grabExcessVerticalSpace = true;
		gridDataGruppeUebersicht.verticalAlignment = GridData.FILL;

		_gruppeUebersicht = new Group(compositeTop, SWT.NONE);
		_gruppeUebersicht.setLayout(new GridLayout());
		_gruppeUebersicht.setLayoutData(gridDataGruppeUebersicht);
		_gruppeUebersicht.setText("Auswahl AQ:");
		// SWT.MULTI allows several cross sections to be chosen at once; SWT.FULL_SELECTION lets a
		// click anywhere in the row select it.
		_tabelleKmdPar = new Table(_gruppeUebersicht, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION);
		_tabelleKmdPar.setHeaderVisible(true);
		_tabelleKmdPar.setLayoutData(gridDataTabelle);
		_tabelleKmdPar.setLinesVisible(true);

		_tableViewerKmdPar = new TableViewer(_tabelleKmdPar);

		TableColumn tcVersorgt = new TableColumn(_tabelleKmdPar, SWT.LEFT);
		tcVersorgt.setText("Versorgt:");
		tcVersorgt.setWidth(60);
		
		TableColumn tcKey = new TableColumn(_tabelleKmdPar, SWT.LEFT);
		tcKey.setText("Name:");
		tcKey.setWidth(250);

		_tableViewerKmdPar.setContentProvider(new ContentProvider());
		_tableViewerKmdPar.setLabelProvider(new LabelProvider());

		_selectionChangedListener = new ISelectionChangedListener(){

			public void selectionChanged(final SelectionChangedEvent event)
			{
				final IStructuredSelection selection = (IStructuredSelection) event.getSelection();

				final Object firstElement = selection.getFirstElement();
				
				if (firstElement instanceof SystemObject){
					
				
					
				}
			}};
		
			_tableViewerKmdPar.addSelectionChangedListener(_selectionChangedListener);
			// A double click acts like the Ok button and opens the view for the whole current
			// selection.
			_tableViewerKmdPar.addDoubleClickListener(new IDoubleClickListener(){

				public void doubleClick(DoubleClickEvent event) {
					
					openViewParameterVerdopplung();
					
				}});
	}

	private List<SystemObject> bestimmeAngewaehlteObjekte() {
		
		List<SystemObject> listKBA = new ArrayList<SystemObject>();
		
		IStructuredSelection selection = (IStructuredSelection) _tableViewerKmdPar.getSelection();
		final Object firstElement = selection.getFirstElement();
		
		if (firstElement instanceof SystemObject){
			
			Object[] array = selection.toArray();
			
			for (Object element : array) {
				
				SystemObject so = (SystemObject)element;
				
				listKBA.add(so);
			}
		
		return listKBA;
		}
		
		return listKBA;
		
	}

	private void openViewParameterVerdopplung() {

		IStructuredSelection selection = (IStructuredSelection) _tableViewerKmdPar.getSelection();

		final Object firstElement = selection.getFirstElement();
		
		// Table elements are Modell instances, and an empty selection gives null here, so nothing
		// is opened.
		if (firstElement instanceof Modell)
		{
			Object[] array = selection.toArray();
			
			List<SystemObject> listKBA = new ArrayList<SystemObject>();
			
			for (Object element : array) {
				
				Modell modell = (Modell) element;
				SystemObject so = modell.getObjekt();
				listKBA.add(so);
			}

			IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();

			dw.getActivePage();
			
			// The pid string is built only if at least one object was selected, so openView never
			// gets an empty string from here.
			if (listKBA.size() > 0){
				
				// PIDs durch ";" getrennt
				int i = 0;
				StringBuffer sb = new StringBuffer();
				for (SystemObject so : listKBA) {
					
					// The separator goes after every pid except the last, e.g. three selected
					// objects with pids a, b, c give "a;b;c" with no trailing ";".
					if (i < listKBA.size() - 1){
						sb.append(so.getPid() + ";");
					}else{
						sb.append(so.getPid());
					}
					
					i++;
				}
				
				// All selected pids go to one call as one string, so several objects open
				// together, not one view per object.
				OpenVersorgungsViews.openView(_secondViewId, sb.toString());

			}
		}
	}

	private void createCompositeBottom(Composite parent)
	{
		RowLayout rowLayout;
		rowLayout = new RowLayout();
		// With pack off, all buttons in the row get the same size.
		rowLayout.pack = false;

		GridData gridData3;
		gridData3 = new GridData();
		// Aligns the button row at the right edge of the window.
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		compositeBottom = new Composite(parent, SWT.NONE);
		compositeBottom.setLayoutData(gridData3);
		compositeBottom.setLayout(rowLayout);

		this.buttonOk = new Button(compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");

		// The button reacts on mouseDown, not on a selection event, so keyboard activation of the
		// button does not open the view.
		buttonOk.addMouseListener(new MouseAdapter()
		{

			public void mouseDown(MouseEvent e)
			{
				openViewParameterVerdopplung();
			}
		});

		this.buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");

		buttonAbbrechen.addMouseListener(new MouseAdapter()
		{

			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionAbbrechen();
			}
		});

		// Hilfe-Button
		this.buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");

		buttonHilfe.addMouseListener(new MouseAdapter()
		{

			public void mouseDown(MouseEvent e)
			{
				super.mouseDown(e);
				aktionHilfe();
			}
		});

	}

	protected void aktionAbbrechen()
	{
		// Closing goes through the active page of the active workbench window, so this view must
		// be shown in that page.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(this);
	}

	protected void aktionHilfe()
	{

		// This context id is the same one bound to the parent composite in createPartControl, so
		// the button and context help show the same page.
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.auswahl";
		
		_debug.fine("ContextID: " + contextId);
		
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);

	}

	private class ContentProvider implements IStructuredContentProvider
	{

		/**
		 * Expects the input to be a List and returns its elements in list order, which is the name
		 * order built in bestimmeAnzeigeQuerschnitte.
		 */
		public Object[] getElements(final Object inputElement)
		{
			List list = (List)inputElement;
			Object[] re = new Object[list.size()];
			for (int i = 0; i < list.size(); i++)
			{
				re[i] = list.get(i);
			}
			return re;
		}

		public void dispose()
		{
		}

		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
		{
		}

	}

	private class LabelProvider implements ITableLabelProvider
	{

		public Image getColumnImage(final Object element, final int columnIndex)
		{
			return null;
		}

		public String getColumnText(final Object element, final int columnIndex)
		{
			String returnString = null;

			switch (columnIndex)
			{
				// Column 0 shows "*" for a supplied cross section and stays blank otherwise.
				case 0:

					if (((Modell)element).isVersorgt()){
						returnString = "*";
					}else{
						returnString = "";
					}
					
					break;
				case 1:
					// Column 1 shows the object name, which is also the sort key.
					returnString = ((Modell)element).getObjekt().getName();
					
					break;
				case 2:
					returnString = ((Modell)element).getObjekt().getPid();
					
					break;
				default:
					returnString = "default";
			}

			return returnString;
		}

		public void addListener(final ILabelProviderListener listener)
		{
		}

		public void dispose()
		{
		}

		public boolean isLabelProperty(final Object element, final String property)
		{
			return false;
		}

		public void removeListener(final ILabelProviderListener listener)
		{
		}

	}

	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		
		// The secondary id has to be read here, before createPartControl runs, because the part
		// name and every versorgt lookup and view opening use it; a view opened without a
		// secondary id carries null here.
		_secondViewId = site.getSecondaryId(); 
		
		super.init(site, memento);
	}
	

	/**
	 * Row model of the table: one cross section plus whether parameters for it are marked as
	 * supplied in the view with this secondary id.
	 */
	private class Modell {
		
		SystemObject _objekt;
		boolean _versorgt = false;
		
		public Modell(SystemObject objekt, boolean versorgt) {
			
			this._objekt = objekt;
			this._versorgt = versorgt;
		}

		public SystemObject getObjekt() {
			return _objekt;
		}

		public void setObjekt(SystemObject objekt) {
			this._objekt = objekt;
		}

		public boolean isVersorgt() {
			return _versorgt;
		}

		public void setVersorgt(boolean versorgt) {
			this._versorgt = versorgt;
		}
	}
}
