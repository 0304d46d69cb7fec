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
 * View listing every object of type "typ.anzeige" sorted by name, with a marker for those already
 * supplied with parameters. The secondary view id is passed to every open call and to the supplied
 * check.
 */
public class ViewAuswahlAnzeigen
		extends ViewPart {
	/**
	 * Diese View als ID für extension "org.eclipse.ui.views"
	 */
	public static String							ID					= "de.aldenor.sba.plugin.parameter.steuerungskern.view.allgemein.ViewAuswahlAnzeigen";

	/**
	 * Der Objekttyp Anzeigen
	 */
	private final static String						_objektTyp			= "typ.anzeige";

	/**
	 * Protokollfunktionalität ...
	 */
	private Debug									_debug				= Debug.getLogger();

	/**
	 * Parent
	 */
	private Composite								_parent;

	/**
	 * CompositeTop
	 */
	private Composite								compositeTop;

	/**
	 * Gruppe Übersicht
	 */
	private Group									_gruppeUebersicht;

	/**
	 * Tabelle Kmd Par
	 */
	private Table									_tabelleKmdPar;

	private TableViewer								_tableViewerKmdPar;

	private ISelectionChangedListener				_selectionChangedListener;

	/**
	 * CompositeBottom
	 */
	private Composite								compositeBottom;

	/**
	 * Button Ok
	 */
	private Button									buttonOk;

	/**
	 * Button Abbrechen
	 */
	private Button									buttonAbbrechen;

	private ClientDavInterface						_connection;

	/**
	 * Button Hilfe
	 */
	private Button									buttonHilfe;

	/**
	 * Eine Liste von SystemObject, die die Datenverteiler Objekte enthält,
	 * welche als Zeilen angezeigt werden
	 */
	protected List<SystemObject>					m_angewaehlteObjekte;

	/**
	 * ID der Sekundaenview: ist eine Kombination aus MenuePunktId und
	 * AwendungsgebietsId: SBA_PlausibilisierungWerksNr
	 */
	private String									_secondViewId;

	/**
	 * Constructor
	 */
	public ViewAuswahlAnzeigen() {
		// Leer
	}

	/**
	 * @return the m_angewaehlteObjekte
	 */
	public List<SystemObject> getAngewaehlteObjekte() {
		return m_angewaehlteObjekte;
	}

	@Override
	public void createPartControl(Composite parent) {
		_parent = parent;

		// Set Part Name for this view ...
		setPartName("Auswahl Anzeigen " + _secondViewId);

		// Set Help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.sba.plugin.parameter.steuerungskern.auswahl");

		// Layout for Parent
		_parent.setLayout(new GridLayout());

		createCompositeTop(_parent);
		createCompositeBottom(_parent);

		// The connection has to be set before bestimmeAnzeigen runs. createCompositeTop must
		// already have built the table viewer that receives the input.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		bestimmeAnzeigen();
	}

	/**
	 * Liest alle Anzeigen aus dem Datenmodell, sortiert sie nach Namen und
	 * setzt sie samt Versorgungsstatus als Eingabe der Tabelle
	 */
	private void bestimmeAnzeigen() {
		SystemObjectType type = _connection.getDataModel().getType(_objektTyp);
		List<SystemObject> aqs = type.getElements();

		// kopiere einen Liste von Objekten
		List<SystemObject> list = new ArrayList<SystemObject>();
		list.addAll(aqs);

		// A TreeMap keyed by name and id yields the rows in ascending name order, one row per
		// object, also where objects share a name.
		Map<String, SystemObject>treeMap = new TreeMap<String, SystemObject>();
		for (SystemObject so : list) {
			treeMap.put(so.getName() + "\u0000" + so.getId(), so);
		}

		List<Modell>sortList = new ArrayList<Modell>();
		for (SystemObject so : treeMap.values()) {

			// The supplied flag is read once per load and frozen in the Modell. Only a new call of
			// bestimmeAnzeigen refreshes it.
			boolean versorgt = OpenVersorgungsViews.isParameterFuerAnzeigeVersorgt(_secondViewId, so);

			sortList.add(new Modell(so, versorgt));
		}

		// Replaces the whole table content. An empty type gives an empty table.
		_tableViewerKmdPar.setInput(sortList);
	}

	/**
	 * Die Methode ist in play, eine Composite oder ein virtuelles Objekt hier
	 * zu setzen, das den Focus erhaelt
	 */
	@Override
	public void setFocus() {
		if (_parent != null) _parent.setFocus();

		// Reloads on every focus gain, so the markers reflect views opened or supplied in the
		// meantime. The current selection is not carried over to the new Modell instances.
		bestimmeAnzeigen();

	}

	private void createCompositeTop(Composite parent) {
		GridData gridData;
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		compositeTop = new Composite(parent, SWT.NONE);
		compositeTop.setLayout(new GridLayout());
		compositeTop.setLayoutData(gridData);

		GridData gridDataTabelle;
		gridDataTabelle = new GridData();
		gridDataTabelle.horizontalAlignment = SWT.FILL;
		gridDataTabelle.grabExcessHorizontalSpace = true;
		gridDataTabelle.grabExcessVerticalSpace = true;
		gridDataTabelle.verticalAlignment = SWT.FILL;

		GridData gridDataGruppeUebersicht;
		gridDataGruppeUebersicht = new GridData();
		gridDataGruppeUebersicht.horizontalAlignment = SWT.FILL;
		gridDataGruppeUebersicht.grabExcessHorizontalSpace = true;
		gridDataGruppeUebersicht.grabExcessVerticalSpace = true;
		gridDataGruppeUebersicht.verticalAlignment = SWT.FILL;

		_gruppeUebersicht = new Group(compositeTop, SWT.NONE);
		_gruppeUebersicht.setLayout(new GridLayout());
		_gruppeUebersicht.setLayoutData(gridDataGruppeUebersicht);
		_gruppeUebersicht.setText("Auswahl Anzeigen:");

		// SWT.MULTI lets several rows be selected, and openViewParameterVerdopplung opens all of
		// them together.
		_tabelleKmdPar = new Table(_gruppeUebersicht, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		_tabelleKmdPar.setHeaderVisible(true);
		_tabelleKmdPar.setLayoutData(gridDataTabelle);
		_tabelleKmdPar.setLinesVisible(true);

		_tableViewerKmdPar = new TableViewer(_tabelleKmdPar);

		// Column order must match the indices in LabelProvider.getColumnText: 0 is the marker, 1
		// is the name.
		TableColumn tcVersorgt = new TableColumn(_tabelleKmdPar, SWT.LEFT);
		tcVersorgt.setText("Versorgt:");
		tcVersorgt.setWidth(60);
		
		TableColumn tcKey = new TableColumn(_tabelleKmdPar, SWT.LEFT);
		tcKey.setText("Name:");
		tcKey.setWidth(300);

		_tableViewerKmdPar.setContentProvider(new ContentProvider());
		_tableViewerKmdPar.setLabelProvider(new LabelProvider());

		// Jetzt kommt der Listener selbst
		_selectionChangedListener = new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();

				Object selectedNode = selection.getFirstElement();

				boolean istObjekt = selectedNode instanceof SystemObject;
			}

		};
		// der Listener selbst
		_tableViewerKmdPar.addSelectionChangedListener(_selectionChangedListener);

		// A double-click and the Ok button run the same action on the current selection.
		_tableViewerKmdPar.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openViewParameterVerdopplung();
			}
		});

	}

	/**
	 * @return die in der Tabelle ausgewaehlten Objekte
	 */
	private List<SystemObject> bestimmeAngewaehlteObjekte() {
		List<SystemObject> listKBA = new ArrayList<SystemObject>();

		IStructuredSelection selection = (IStructuredSelection) _tableViewerKmdPar.getSelection();

		Object selectedNode = selection.getFirstElement();
		if (selectedNode instanceof SystemObject) {
			Object[] array = selection.toArray();

			for (Object object : array) {
				SystemObject so = (SystemObject) object;
				listKBA.add(so);
			}
			return listKBA;
		}

		return listKBA;
	}

	private void openViewParameterVerdopplung() {

		IStructuredSelection selection = (IStructuredSelection) _tableViewerKmdPar.getSelection();

		Object selectedNode = selection.getFirstElement();
		// Rows are Modell instances, because the input is a list of Modell. An empty selection
		// skips the whole action.
		if (selectedNode instanceof Modell) {
			Object[] array = selection.toArray();

			List<SystemObject> listKBA = new ArrayList<SystemObject>();
			for (Object object : array) {
				SystemObject so = ((Modell) object).getObjekt();
				listKBA.add(so);
			}

			IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			dw.getActivePage();

			// The pids are joined with ";" and have no trailing separator. For example, three rows
			// with pids p1, p2 and p3 give "p1;p2;p3", and a single row gives just "p1".
			if (listKBA.size() > 0) {

				StringBuffer sb = new StringBuffer();

				for (int i = 0; i < listKBA.size(); i++) {
					SystemObject so = listKBA.get(i);
					if (i < listKBA.size() - 1) {
						sb.append(so.getPid() + ";");
					} else {
						sb.append(so.getPid());
					}
				}

				OpenVersorgungsViews.openView(_secondViewId, sb.toString());
			}
		}

	}

	/**
	 * Inhaltsprovider der ViewAuswahlAnzeigen
	 */
	private class ContentProvider
			implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			// Input must be a List. It is the Modell list set in bestimmeAnzeigen, copied into an
			// array in the same order.
			List list = (List) inputElement;
			Object[] re = new Object[list.size()];
			for (int i = 0; i < list.size(); i++) {
				re[i] = list.get(i);
			}
			return re;
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer,
				Object oldInput,
				Object newInput) {
		}

	}

	/**
	 * LabelProvider der ViewAuswahlAnzeigen
	 */
	private class LabelProvider
			implements ITableLabelProvider {


		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			String returnString = null;
			switch (columnIndex) {
			case 0:
				// Column 0 shows "*" for a supplied object and stays empty otherwise.
				if(((Modell)element).isVersorgt()){
					returnString = "*";
				}else{
					returnString = "";
				}	
				break;
			case 1:
				returnString = ((Modell)element).getObjekt().getName();
				break;
			case 2:
			{
				returnString = ((Modell)element).getObjekt().getPid();
				break;
			}
			default:
				returnString = "default";
				break;
			}
			return returnString;
		}

		@Override
		public void addListener(ILabelProviderListener listener) {
		}

		@Override
		public void dispose() {
		}

		@Override
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		@Override
		public void removeListener(ILabelProviderListener listener) {
		}

	}

	private void createCompositeBottom(Composite parent) {
		RowLayout rowLayout;
		rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridData3;
		gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		compositeBottom = new Composite(parent, SWT.NONE);
		compositeBottom.setLayoutData(gridData3);
		compositeBottom.setLayout(rowLayout);
		buttonOk = new Button(compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				// Ok-Aktion ausfuehren
				openViewParameterVerdopplung();
			}
		});

		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Abbrechen-Aktion ausfuehren
				aktionAbbrechen();
			}
		});

		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Hilfe ...
				aktionHilfe();
			}
		});

	}

	/**
	 * Abbrechen-Aktion: schliesst diese View
	 */
	protected void aktionAbbrechen() {
		// close my secondary view
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(ViewAuswahlAnzeigen.this);
	}

	/**
	 * Hilfe-Aktion
	 */
	protected void aktionHilfe() {
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.auswahl";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// The secondary id must be stored here: createPartControl runs after init and uses it in
		// the part name and for loading the table.
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * One table row: the object plus its supplied flag as it was when the table was loaded.
	 */
	private class Modell{
		SystemObject _objekt;
		boolean _versorgt = false;
		/**
		 * @param objekt
		 * @param versorgt
		 */
		public Modell(SystemObject objekt, boolean versorgt) {
			super();
			_objekt = objekt;
			_versorgt = versorgt;
		}
		/**
		 * @return the objekt
		 */
		public SystemObject getObjekt() {
			return _objekt;
		}
		/**
		 * @param objekt the objekt to set
		 */
		public void setObjekt(SystemObject objekt) {
			_objekt = objekt;
		}
		/**
		 * @return the versorgt
		 */
		public boolean isVersorgt() {
			return _versorgt;
		}
		/**
		 * @param versorgt the versorgt to set
		 */
		public void setVersorgt(boolean versorgt) {
			_versorgt = versorgt;
		}
		
		
	}
}
