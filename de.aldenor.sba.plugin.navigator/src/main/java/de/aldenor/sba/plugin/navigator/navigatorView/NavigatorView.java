package de.aldenor.sba.plugin.navigator.navigatorView;

import de.aldenor.buv.rw.basislib.objektzusammenstellung.ObjektSpeicher;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.navigator.Activator;
import de.aldenor.sba.plugin.navigator.dnd.ZugZuhoererSystemObjekt;
import de.aldenor.sba.plugin.navigator.kontextmenu.KontextMenuInhalt;
import de.aldenor.sba.plugin.navigator.navigatorModell.INavigatorElement;
import de.aldenor.sba.plugin.navigator.navigatorModell.NavigatorElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Die View (gui) des Navigators
 */
public class NavigatorView extends ViewPart {
	public final static String ID = "de.aldenor.sba.plugin.navigator.Navigatorverwaltung";

	@SuppressWarnings("unused")
	private static final boolean m_debug = false;

	private static MyImageRegistry m_pluginImageReg;

	private Composite m_top;
	/** handle, um den Baum zu veraendern (view! --> setInput)*/
	public TreeViewer m_treeViewer;
	  
	/** im Hintergrund wird der Thread aufgerufen, der den Konfigbaum bzw. den Benutzerbaum aktualisiert */
	private LadeBaumDaten m_ladeBaumDaten;
	/** Wurzelelement */
	public INavigatorElement m_root;

	/** Bibliothek um Benutzerdefinierte Sortieranweisungen zu speichern */
	private IPreferenceStore m_preferenceStore;
	
	/** Liste aller SystemObjekte, die im NavigatorView moeglich sind */
	private List<SystemObject> _listeDaten = new LinkedList<SystemObject>();
	
	/** Zugriff auf die Standard DragAndDrop Listener */
	private ZugZuhoererSystemObjekt _zugZuhoererSystemObjekt;

	
	/**
	 * Konstruktor
	 */
	public NavigatorView() {
		// The image registry is static and refilled by every new instance. getMyImageRegistry
		// therefore returns the registry of the most recently constructed view.
		fillImageRegistry();

		// Bibliothek um Benutzerdefinierte Sortieranweisungen zu speichern
		this.m_preferenceStore = Activator.getDefault().getPreferenceStore();
	}

	
    public void createPartControl(Composite parent) {
		this.m_top = new Composite(parent, SWT.NONE);

		// The sorter, toolbar and context menu all use m_treeViewer, so the tree must be built
		// first. ladeNavigator comes last because it may set the viewer input at once.
		erzeugeBaum(m_top);
		erzeugeSorter();
		erzeugeToolbar();
		erzeugeKontextMenue();

		// Aktualisiert den View
		ladeNavigator();

		// This registers the help context "de.aldenor.sba.plugin.navigator.navigator" for the whole
		// view.
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(this.m_top, "de.aldenor.sba.plugin.navigator." + "navigator");

		// The layout is set after the tree exists. The GridData below makes the tree fill the
		// composite in both directions.
		GridLayout glTop = new GridLayout(1, false);
		this.m_top.setLayout(glTop);

		GridData gdTree = new GridData();
		gdTree.grabExcessHorizontalSpace = true;
		gdTree.horizontalAlignment = SWT.FILL;
		gdTree.grabExcessVerticalSpace = true;
		gdTree.verticalAlignment = SWT.FILL;
		
		this.m_treeViewer.getControl().setLayoutData(gdTree);
	}

	/**
	 * Erzeugt die Image-Registierung. Das ist die Erzeugung des Pfads zu den Icons. Es ist normale
	 * Praxis in SWT/JFace.
	 */
	private void fillImageRegistry() {
		m_pluginImageReg = new MyImageRegistry();

		this.m_pluginImageReg.putImage("add",
				"icons/actions/" + ("add_16x16.png"));
		this.m_pluginImageReg.putImage("remove",
				"icons/actions/" + ("remove.png"));
		this.m_pluginImageReg.putImage("exit",
				"icons/actions/" + ("exit.png"));

		this.m_pluginImageReg.putImage("collapse",
				"icons/actions/" + ("tree_collapse.png"));
		this.m_pluginImageReg.putImage("expand",
				"icons/actions/" + ("tree_expand.png"));
		this.m_pluginImageReg.putImage("collapseAll",
				"icons/actions/" + ("tree_collapseAll.png"));
		this.m_pluginImageReg.putImage("expandAll",
				"icons/actions/" + ("tree_expandAll.png"));
		this.m_pluginImageReg.putImage("expandEqual",
				"icons/actions/" + ("tree_expandEqual.png"));
		this.m_pluginImageReg.putImage("expandEqual",
				"icons/actions/" + ("tree_expandEqual.png"));
		// ein Eclipse-Bild hinterlegen (PlatformUI liegt nicht im Plugindir)
		this.m_pluginImageReg.put("icons/items/unbekannt.png", PlatformUI.getWorkbench()
				.getSharedImages().getImage(ISharedImages.IMG_OBJS_WARN_TSK));
	}

	/**
	 * @return Bildregistrierung
	 */
	public static MyImageRegistry getMyImageRegistry() {
		return m_pluginImageReg;
	}

	/**
	 * Erzeugt den Ordnerbaum des Navigators
	 * 
	 * @param parent
	 *            uebergebenes composite in das der Baum gelegt wird
	 */
	private void erzeugeBaum(Composite parent) {
	    this.m_treeViewer = new TreeViewer(parent);
		this.m_treeViewer.setContentProvider(new NavigatorContentProvider());
		this.m_treeViewer.setLabelProvider(new NavigatorLabelProvider());
		// With hash lookup, the viewer finds tree items by the element's hashCode and equals.
		// These must stay stable while an element is shown.
		this.m_treeViewer.setUseHashlookup(true);
		this.m_treeViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection) event
						.getSelection();

				// The stored objects are only updated when the first selected element is a
				// NavigatorElement. Other selections leave the previous ones in place.
				Object firstElement = selection.getFirstElement();
				if (firstElement instanceof NavigatorElement) {
					NavigatorElement element = (NavigatorElement) firstElement;
					
					List<SystemObject> liste = new LinkedList<SystemObject>();
					
					Iterator it = selection.iterator();
					while(it.hasNext()){
						NavigatorElement ne = (NavigatorElement) it.next();
						
						LinkedList<SystemObject> objekte = ne.getObjekte();
						for(SystemObject so : objekte){
							liste.add(so);
						}
						
						// Systemobjekte werden zur Verwendung im Editor hinterlegt
						ObjektSpeicher.getInstanz().setSystemObjekte(liste);
					}
					
					return;
				}
			}
		});

		// This is a placeholder root with a single "Daten werden geladen" child. It is shown until
		// aktualisiereView replaces the input with the loaded tree.
		INavigatorElement root = new NavigatorElement(null, null, null, null);
		new NavigatorElement(root, "Daten werden geladen",
				NavigatorElement.KATEGORIE.unbekannt, null);

		if (root != null) {
			this.m_treeViewer.setInput(root);
		}
		
		
        List<SystemObject> liste = ObjektSpeicher.getInstanz().getSystemObjekte();
		
		// Drag - Setup wird vorbereitet
		int ops = DND.DROP_COPY | DND.DROP_MOVE;
		Transfer[] dragTransfers = new Transfer[] { TextTransfer.getInstance() };
		
		// Drag - Zugriff auf Standard DragAndDrop Listener
		this._zugZuhoererSystemObjekt = new ZugZuhoererSystemObjekt(m_treeViewer, liste);
		this.m_treeViewer.addDragSupport(ops, dragTransfers, this._zugZuhoererSystemObjekt);
		
	}

	/**
	 * Erzeugt den Sorter fuer den Baum.
	 */
	public void erzeugeSorter() {
		this.m_treeViewer.setSorter(new ViewerSorter(){
			public int category(Object element) {
			
				String elemTitel = ((NavigatorElement) element).getName();
				int position = 0;

				// The key is the plugin prefix, a colon and the element name, for example
				// "de.aldenor.sba.plugin.navigator:Wetterstation". A stored position overrides the
				// category order below.
				position = m_preferenceStore.getInt("de.aldenor.sba.plugin.navigator" + //$NON-NLS-1$
						":" + //$NON-NLS-1$
						elemTitel);

				
				// Wurde ein Wert gefunden? 0 wird herausgefiltert, da dies auch der default wert ist
				if (position != 0) {
					return position;
				}
				
				// A lower category sorts earlier. Elements with equal category are then ordered by
				// label through ViewerSorter. Kalender (5) comes before Ordner (6) even though it
				// is listed after it.
				NavigatorElement.KATEGORIE kategorie = ((NavigatorElement) element).getKategorie();
				if (kategorie == null) {
					// Elements without a category get the same rank as unlisted categories and end
					// up last.
					return 10;
				}
				switch (kategorie) {
					case Wetterstation:
						return 1;
					case KonfigBereich:
						return 2;
					case Anzeigequerschnitte:
						return 3;
					case Messquerschnitte:
						return 4;
					case Ordner:
						return 6;	
					case Kalender: 
						return 5;
					default:
						return 10;
				}
			}
		});
	}

	/**
	 * Erzeugt die Toolbar
	 */
	private void erzeugeToolbar() {
		IAction actionCollapse = new Action("Collapse") { //$NON-NLS-1$
			public void run() {
				actionCollapseActualSelection();
			}
		};
		actionCollapse.setToolTipText("Kindknoten verstecken"); //$NON-NLS-1$
		actionCollapse.setImageDescriptor(m_pluginImageReg.getDescriptor("collapse")); //$NON-NLS-1$

		IAction actionExpand = new Action("Expand") { //$NON-NLS-1$
			public void run() {
				actionExpandActualSelection();
			}
		};
		actionExpand.setToolTipText("Kindknoten anzeigen"); //$NON-NLS-1$
		actionExpand.setImageDescriptor(m_pluginImageReg.getDescriptor("expand")); //$NON-NLS-1$

		IAction actionCollapseAll = new Action("CollapseAll") { //$NON-NLS-1$
			public void run() {
				// Redraw is switched off so the tree repaints once instead of per node. It must
				// always be switched back on afterwards.
				m_treeViewer.getTree().setRedraw(false);
				m_treeViewer.collapseAll();
				m_treeViewer.getTree().setRedraw(true);
			}
		};
		actionCollapseAll.setToolTipText("alle Kindknoten verstecken"); //$NON-NLS-1$
		actionCollapseAll.setImageDescriptor(m_pluginImageReg.getDescriptor("collapseAll")); //$NON-NLS-1$

		IAction actionExpandAll = new Action("ExpandAll") { //$NON-NLS-1$
			public void run() {
				m_treeViewer.getTree().setRedraw(false);
				m_treeViewer.expandAll();
				m_treeViewer.getTree().setRedraw(true);
			}
		};
		actionExpandAll.setToolTipText("alle Kindknoten anzeigen"); //$NON-NLS-1$
		actionExpandAll.setImageDescriptor(m_pluginImageReg.getDescriptor("expandAll")); //$NON-NLS-1$

		// The actions appear in the view's toolbar in the order they are added.
		IToolBarManager toolBarManager = getViewSite().getActionBars()
				.getToolBarManager();
		toolBarManager.add(actionCollapse);
		toolBarManager.add(actionExpand);
		toolBarManager.add(actionCollapseAll);
		toolBarManager.add(actionExpandAll);

	}

	/**
	 * Klappt alle selektierten Knoten zu.
	 */
	private void actionCollapseActualSelection() {
		if (this.m_treeViewer != null) {
			LinkedList<INavigatorElement> expandedElem = new LinkedList<INavigatorElement>();
			// die aktuellen Selektion bestimmen
			ISelection selection = this.m_treeViewer.getSelection();
			if (selection instanceof StructuredSelection) {
				StructuredSelection ss = (StructuredSelection) selection;
				// Markiere alle Knoten mit Kindknoten zum einklappen
				Iterator itExpElem = ss.iterator();
				while (itExpElem.hasNext()) {
					Object obj = itExpElem.next();
					if (obj instanceof INavigatorElement) {
						INavigatorElement elem = (INavigatorElement) obj;
						// For a node with children, that node itself is collapsed.
						if (elem.hasChildren()) {
							if (!expandedElem.contains(elem)) {
								expandedElem.add(elem);
							}
						} else {
							// bei Blaettern wird stattdessen der Eltern-Knoten eingeklappt,
							// jeder Eltern-Knoten kommt nur einmal in die Liste
							if (elem.hasParent()) {
								INavigatorElement parentElem = (INavigatorElement) elem.getParent();
								if (!expandedElem.contains(parentElem)) {
									expandedElem.add(parentElem);
								}
							}
						}
					}
				}
			}

			if (expandedElem.size() > 0) {
				this.m_treeViewer.getTree().setRedraw(false);
				Iterator<INavigatorElement> it = expandedElem.iterator();
				while (it.hasNext()) {
					INavigatorElement elem = it.next();
					// alle Ebenen einklappen
					this.m_treeViewer.collapseToLevel(elem, -1);
				}
				this.m_treeViewer.getTree().setRedraw(true);
			}
		}
	}

	/**
	 * Klappt alle selektierten Knoten auf. 
	 */
	private void actionExpandActualSelection() {
		if (this.m_treeViewer != null) {
			LinkedList<INavigatorElement> collapsedNodes = new LinkedList<INavigatorElement>();
			// die aktuellen Selektion bestimmen
			ISelection selection = this.m_treeViewer.getSelection();
			if (selection instanceof StructuredSelection) {
				StructuredSelection ss = (StructuredSelection) selection;
				// Markiere alle Knoten mit Kindknoten zum ausklappen
				Iterator itColBest = ss.iterator();
				while (itColBest.hasNext()) {
					Object obj = itColBest.next();
					if (obj instanceof INavigatorElement) {
						INavigatorElement elem = (INavigatorElement) obj;
						// Leaves are skipped because they have nothing to expand. Unlike collapse,
						// their parent is not used.
						if (elem.hasChildren()) {
							collapsedNodes.add(elem);
						}
					}
				}
			}

			if (collapsedNodes.size() > 0) {
				this.m_treeViewer.getTree().setRedraw(false);
				Iterator<INavigatorElement> it = collapsedNodes.iterator();
				while (it.hasNext()) {
					INavigatorElement colNode = it.next();
					// unendlich aufklappen
					this.m_treeViewer.expandToLevel(colNode, -1);
				}
				this.m_treeViewer.getTree().setRedraw(true);
			}
		}
	}

	/**
	 * Erzeugt das Kontextmenue fuer den Baum.
	 */
	private void erzeugeKontextMenue() {
		// erzeugtes Kontextmenu ist noch ohne Inhalt, aber nicht null
		MenuManager kontextMenuMgr = new MenuManager("#PopupMenu"); //$NON-NLS-1$

		kontextMenuMgr.setRemoveAllWhenShown(true);
		kontextMenuMgr.setRemoveAllWhenShown(false);
		kontextMenuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager manager) {
				fuelleKontextMenu(manager);
			}
		});
		
		// rechte Maustaste loest kontextMenuMgr aus
		Menu menu = kontextMenuMgr.createContextMenu(this.m_treeViewer.getControl());
		this.m_treeViewer.getControl().setMenu(menu);
		getSite().registerContextMenu(kontextMenuMgr, this.m_treeViewer);

		// Doppelklick fuehrt die hinterlegte Aktion des selektierten Elements aus
		this.m_treeViewer.getTree().addSelectionListener(new SelectionAdapter() {
			// Default selection fires on double click or Enter. Only the first selected element is
			// used here, even with a multiple selection.
			public void widgetDefaultSelected(SelectionEvent e) {

				IStructuredSelection selection = (IStructuredSelection) m_treeViewer
						.getSelection();
				Object erstesElement = selection.getFirstElement();

				KontextMenuInhalt kontextMenu = null;
				if (erstesElement instanceof NavigatorElement) {
					NavigatorElement selElem = (NavigatorElement) erstesElement;
					kontextMenu = new KontextMenuInhalt(selElem.getKategorie(), null, null);
					kontextMenu.addObjekte(selElem.getObjekte());
				}
				// Selektiertes Element kann theoretisch auch ein Hilfsobjekt sein,
				// dann ist kein kontextMenu vorhanden
				if (kontextMenu == null || !kontextMenu.selektierteAktionAusfuehren()) {
					// info ausgeben
					MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay()
							.getActiveShell(), SWT.ICON_ERROR | SWT.OK | SWT.APPLICATION_MODAL);
					mb.setText("Fehler:"); //$NON-NLS-1$
					mb
							.setMessage("Es ist zur Zeit keine Aktion hinterlegt, die per Doppelklick ausgeführt werden kann!"); //$NON-NLS-1$
					mb.open();
				}
			}
		});
	}

	/**
	 * Fuellt das Kontextmenue je nach Knotenobjekt. Es wird nur ein Menue dargestellt, wenn die
	 * Kategorien bei Mehrfachselectionen uebereinstimmen (alle selektierten elemente).
	 * 
	 * @param manager
	 *            Manager des Kontextmenues
	 */
	private void fuelleKontextMenu(IMenuManager manager) {

		// The menu is emptied on every show, so entries from an earlier selection do not pile up.
		manager.removeAll();
		IStructuredSelection selection = (IStructuredSelection) this.m_treeViewer.getSelection();
		if (selection.isEmpty()) {
			return;
		} else {
			// Every selected element is read as a NavigatorElement.
			NavigatorElement erstesElement = (NavigatorElement) selection.getFirstElement();
			NavigatorElement.KATEGORIE kategorie = erstesElement.getKategorie();

			// stimmt das selektierte mit dem ersten Element ueberein
			Iterator elementIterator = selection.iterator();
			NavigatorElement selElement;
			while (elementIterator.hasNext()) {
				selElement = (NavigatorElement) elementIterator.next();
				// Categories are enum constants, so identity comparison is enough. A mixed
				// selection leaves the menu empty.
				if (selElement.getKategorie() != kategorie) {
					// mehrere Knotentypen ausgewaehlt
					return;
				}
			}

			// ein Objekt enthaelt alle in der Contextmenuliste eingetragenen
			KontextMenuInhalt kontextMenu = new KontextMenuInhalt(erstesElement.getKategorie(),
					null, null);

			// The menu gets the objects of all selected elements, not only the first one.
			Iterator objekteIterator = selection.iterator();
			while (objekteIterator.hasNext()) {
				NavigatorElement selElem = (NavigatorElement) objekteIterator.next();
				kontextMenu.addObjekte(selElem.getObjekte());
			}

			// das fertige Menue holen
			LinkedList<Object> listeKontextMenu = kontextMenu.getKontextListe();

			IContributionItem ici;
			Iterator kontextIterator = listeKontextMenu.iterator();
			while (kontextIterator.hasNext()) {
				Object object = kontextIterator.next();
				// Only Action, MenuManager and Separator entries reach the menu. Other objects in
				// the list are ignored.
				if (object instanceof Action) {
					Action action = (Action) object;
					manager.add(action);
				}
				if ((object instanceof MenuManager) || (object instanceof Separator)) {
					ici = (IContributionItem) object;
					manager.add(ici);
				}
			}

		}

	}

	/**
	 * Aktualisiert den View: Erzeugt ein Aktionsobjekt, welches im Hintergrund bei
	 * Navigatoraufbau und spaeter bei aktualisiere als Thread den Navigatorbaum befuellt.
	 */
	public void ladeNavigator() {
		// Only the first call fetches the shared loader and registers the listener. Every later
		// call only starts a new load.
		if (this.m_ladeBaumDaten == null) {
			// Laedt Daten aus dem Konfigurationsverantwortlichen
			this.m_ladeBaumDaten = LadeBaumDaten.getInstance();

			// If the data is already loaded, the view is filled immediately. The listener is still
			// registered so later reloads also update the view.
			if (this.m_ladeBaumDaten.isDatenGeladen()) {
				// Daten sind schon geladen
				aktualisiereView(this.m_ladeBaumDaten.getRoot());
			}

			// View wird erst nach Ladevorgang aktualiert
			this.m_ladeBaumDaten.addListener(new ILadeDatenListener() {
				public void ladenFertig(INavigatorElement root) {
					aktualisiereView(root);
				}
			});
		} else {
			// The tree is refreshed through the listener registered on the first call.
			this.m_ladeBaumDaten.start();
		}
	}

	private void aktualisiereView(INavigatorElement root) {
		// m_root is set before the runnable runs, so it reads the new root.
		this.m_root = root;
		// ladenFertig may be called from the loader thread. SWT widgets may only be touched on the
		// UI thread. syncExec blocks the caller until setInput has run.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			public void run() {
				// A null root keeps the current input, for example the placeholder.
				if (NavigatorView.this.m_root != null) {
					NavigatorView.this.m_treeViewer.setInput(NavigatorView.this.m_root);
				}
			}
		});
	}

	/**
	 * Setzt den Fokus auf die View
	 */
	public void setFocus() {
		// setFocus can be called before createPartControl has created m_top.
		if (this.m_top != null) {
			this.m_top.setFocus();
		}

	}

	/**
	 * Dispose der View
	 */
	public void dispose() {
		// Thread schliessen
		this.m_ladeBaumDaten.dispose();
		// The loader is shut down before the part itself is disposed.
		super.dispose();

	}
}
