package de.aldenor.sba.plugin.ausgabefenster.treeviewer;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.Attribute;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeListDefinition;
import de.aldenor.dav.daf.main.config.AttributeType;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.ausgabefenster.Activator;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TreeEvent;
import org.eclipse.swt.events.TreeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Darstellung einer Tabelle von Daten in einer Baumdarstellung (<code>SWT Tree</code>).
 * 
 * <p>TreeViewer:</p>
 * <pre>
 * TreeViewer
 *    + ContentProvider
 *    + LabelProvider
 *    + Input: Node (TopNode)
 *          Node (Zeitpunkt, 1. Objekt, ...)
 *          |
 *          + Node (Attribut, Wert je Objekt, ...)
 *          + Node (Attributliste, ...)
 *              |
 *              + Node (Attribut, Wert je Objekt, ...)
 * </pre>
 */
public class ViewAusgabefenster
extends ViewPart
implements ClientReceiverInterface {
    
    /**
     * Unique ID des View's.
     */
    public static final String ID = "de.aldenor.sba.plugin.ausgabefenster.treeviewer.ViewAusgabefenster";

	/**
	 * Top Container für alles.
	 */
	private Composite _top = null;

	/**
	 * Informationen über angemeldete Daten.
	 */
	private Text _textInfo = null; 

	// Tree über Viewer
	public static final int _breiteTreeSpalte = 250;
	public static final int _breiteSonstigeSpalten = 200;
	private Tree _tree = null;
	private TreeViewer _treeViewer = null;

	// sonstiges
	private LinkedList<Node> _updateListe = new LinkedList<Node>();
	private DataModel _dataModel = null;
	private DataDescription _dd = null;
	private ClientDavInterface _connection = null;
	private boolean _datenAngemeldet = false;
	private List<SystemObject> _objekte = null;
	private String _atgPid = null;
	private String _aspPid = null;
	private short _simVar = 0;
	private LinkedList<String> _pidsSystemObjekte = new LinkedList<String>();

	private AttributeGroup _atg;
	private Aspect _asp;

	// Attribut, Attributliste
	private static final String ATTRIBUT = "1";
	private static final String ATTRIBUTLISTE = "2";

	private int _anzahlSpalten = 0;
	private String [] _elementNames = null;
	private Node _wurzel = null;

	// Bildregistieren/holen 
	private ImageRegistry _ir = new ImageRegistry(PlatformUI.getWorkbench().getDisplay());

	// Es wird versucht nach dem 1. Update alles zu expandieren - sonst wirklich wenig zu erkennen ..
	private boolean _noFirstInput = true;

	// Actions 
	private Action _actionCollapseSel = null;
	private Action _actionExpandSel = null;
	private Action _actionCollapseAll = null;
	private Action _actionExpandAll = null;

	// Merkt sich ob der View schon mal geöffnet war
	private boolean _viewWurdeSchonMalGeoffnet = false;

	// Memento
	private IMemento _memento = null;

	/**
	 * Hier wird alles erzeugt und angeordnet.
	 * @param parent Elternteil
	 */
    public void createPartControl(final Composite parent) {

        // Verbindung zum DAV holen
        _connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		// These keys are used by the tree listener, the label provider and the actions. A renamed
		// key yields no image.
		_ir.put("folder_closed", Activator.getImageDescriptor("icons/tree/folder_closed.png"));
		_ir.put("folder_open", Activator.getImageDescriptor("icons/tree/folder_open.png"));
		_ir.put("grau", Activator.getImageDescriptor("icons/tree/grau_16x16.png"));
		_ir.put("collapseall", Activator.getImageDescriptor("icons/tree/collapseall_16x16.png"));
		_ir.put("expandall", Activator.getImageDescriptor("icons/tree/expandall_16x16.png"));
		_ir.put("collapse", Activator.getImageDescriptor("icons/tree/collapse_16x16.png"));
		_ir.put("expand", Activator.getImageDescriptor("icons/tree/expand_16x16.png"));

		_top = new Composite(parent, SWT.NONE);
		_top.setLayout(new GridLayout());

		//--------------------------------------------------------------------------
		// Anzeige der angemeldeten Informationen
		//--------------------------------------------------------------------------
		final GridData gridDataText = new GridData();
		gridDataText.horizontalAlignment = GridData.FILL;
		gridDataText.grabExcessHorizontalSpace = true;
		_textInfo = new Text(_top, SWT.BORDER);
		_textInfo.setEditable(false);
		_textInfo.setLayoutData(gridDataText);

		//--------------------------------------------------------------------------
		// Tree
		//--------------------------------------------------------------------------

		// GridData
		GridData gridDataTree = new GridData();
		gridDataTree.horizontalAlignment = GridData.FILL;
		gridDataTree.grabExcessHorizontalSpace = true;
		gridDataTree.grabExcessVerticalSpace = true;
		gridDataTree.verticalAlignment = GridData.FILL;

		// Tree...
		_tree = new Tree(_top, SWT.FULL_SELECTION | SWT.MULTI);
		_tree.setLayoutData(gridDataTree);

		// 1. treeColumn
		TreeColumn tc1 = new TreeColumn(_tree, SWT.NONE);
		tc1.setText("Bezeichnung");
		tc1.setWidth(_breiteTreeSpalte);

		_tree.setHeaderVisible(true);
		_tree.setLinesVisible(true);

		// TreeViewer
		_treeViewer = new TreeViewer(_tree);
		_treeViewer.setContentProvider(new ContentProvider());
		_treeViewer.setLabelProvider(new LabelProvider());

		// The label provider is not asked again on expand or collapse, so the folder icon of the
		// item is switched here directly.
		_tree.addTreeListener(new TreeListener() {

			public void treeCollapsed(TreeEvent e) {
				TreeItem ti = (TreeItem) e.item;
				ti.setImage(_ir.get("folder_closed"));
			}

			public void treeExpanded(TreeEvent e) {
				TreeItem ti = (TreeItem) e.item;
				ti.setImage(_ir.get("folder_open"));
			}
			
		});

		// Actions
	    erzeugeActions();
	    registerActions();
	    
	    verankereKontextMenu();
	
	    // Gespeicherten Zustand wiederherstellen
	    restoreState();

		// Hinweis auf die Hilfe
    	PlatformUI.getWorkbench().getHelpSystem().setHelp(_top,"de.aldenor.sba.plugin.ausgabefenster.ausgabefenster");
	}

    /**
     * Aufräumen.
     */
    @Override
    public void dispose(){
        // Unsubscribes before the part itself is disposed.
        datenAbmelden();
        super.dispose();
    }

	/**
	 * Macht die verschiedene Actions "sichtbar" / "anklickbar" 
	 */
    private void registerActions() {
        IToolBarManager tb = getViewSite().getActionBars().getToolBarManager();
        tb.add(_actionCollapseSel);
        tb.add(_actionExpandSel);
        tb.add(_actionCollapseAll);
        tb.add(_actionExpandAll);
    }

	/**
	 * Erzeugen der Actions die in der Toolbar, sowie über das ContextMenu angeklickt werden können 
	 */
	private void erzeugeActions() {
	    
		// collapse Selection (Tooltip, Icon, running)
		if(_actionCollapseSel == null) {
			_actionCollapseSel = new Action() {
			    @Override
			    public void run() {
			        actionCollapseActualSelection();
				}				
			};
			_actionCollapseSel.setText("Collapse Selection");
			_actionCollapseSel.setText("Selektion Kollabieren");
			_actionCollapseSel.setToolTipText("Kollabiert die aktuelle Selektion.");
			_actionCollapseSel.setImageDescriptor(_ir.getDescriptor("collapse"));
			_actionCollapseSel.setId("de.aldenor.sba.plugin.ausgabefenster.treeviewer.ViewAusgabefenster.action.collapseSelection");
		}

		// Expand Selection (Tooltip, Icon, running)
		if(_actionExpandSel == null) {
			_actionExpandSel = new Action() {
			    @Override
			    public void run() {
			        actionExpandActualSelection();
				}				
			};
			_actionExpandSel.setText("Selektion Expandieren");
			_actionExpandSel.setToolTipText("Expandiert die aktuelle Selektion.");
			_actionExpandSel.setImageDescriptor(_ir.getDescriptor("expand"));
			_actionExpandSel.setId("de.aldenor.sba.plugin.ausgabefenster.treeviewer.ViewAusgabefenster.action.expandSelection");
		}
		
		// Collapse All (Tooltip, Icon, running)
		if(_actionCollapseAll == null) {
			_actionCollapseAll = new Action() {
			    @Override
			    public void run() {
			        actionCollapseAll();
				}				
			};
			_actionCollapseAll.setText("Alles Kollabieren");
			_actionCollapseAll.setToolTipText("Kollabiert den kompletten Baum.");
			_actionCollapseAll.setImageDescriptor(_ir.getDescriptor("collapseall"));
			_actionCollapseAll.setId("de.aldenor.sba.plugin.ausgabefenster.treeviewer.ViewAusgabefenster.action.collapseAll");
		}

		// Expand All (Tooltip, Icon, running)
		if(_actionExpandAll == null) {
			_actionExpandAll = new Action() {
			    @Override
			    public void run() {
			        actionExpandAll();
				}				
			};
			_actionExpandAll.setText("Alles Expandieren");
			_actionExpandAll.setToolTipText("Expandiert den kompletten Baum.");
			_actionExpandAll.setImageDescriptor(_ir.getDescriptor("expandall"));
			_actionExpandAll.setId("de.aldenor.sba.plugin.ausgabefenster.treeviewer.ViewAusgabefenster.action.expandAll");
		}
	}
	
	/**
	 * Kollabiert die aktuelle Selektion.
	 */
	private void actionCollapseActualSelection() {
	    if(_treeViewer != null) {
	        LinkedList<Node> expandedNodes = new LinkedList<Node>();
	        // Welche Elemente sind in der Selektion
	        ISelection selection = _treeViewer.getSelection();
	        if(selection instanceof StructuredSelection) {
	            StructuredSelection ss = (StructuredSelection) selection;
	            Iterator itExpNodes = ss.iterator();
	            while(itExpNodes.hasNext()) {
	                Object obj = itExpNodes.next();
	                if(obj instanceof Node) {
	                    Node node = (Node)obj;
	                    if(node.hasChildren()) {
	                        // A node selected directly and as the parent of a selected leaf is
	                        // collapsed only once.
	                        if(!expandedNodes.contains(node)) {
	                            expandedNodes.add(node);
	                        }
	                    } else if(node.hasParent()){
	                        // Blatt: Vorgänger einbeziehen
	                        Node parentNode = node.getParent();
	                        // Selecting a leaf collapses its parent, since a leaf cannot be
	                        // collapsed itself.
	                        if(!expandedNodes.contains(parentNode)) {
	                            expandedNodes.add(parentNode);
	                        }
	                    }
	                }
	            }
	        }
	        // exp Knoten bestimmt??
	        if(expandedNodes.size() > 0) {
	            // Redraw is switched off during bulk expand or collapse to avoid repeated
	            // repaints. doRefresh then updates the folder icons.
	            _tree.setRedraw(false);
	            Iterator<Node> it = expandedNodes.iterator();
	            while(it.hasNext()) {
	                Node node = it.next();
	                _treeViewer.collapseToLevel(node, TreeViewer.ALL_LEVELS);
	            }
			    doRefresh();
	            _tree.setRedraw(true);
		    }
	    }
	}
	
	/**
	 * Expandiert die aktuelle Selektion.
	 */
	private void actionExpandActualSelection() {
	    if(_treeViewer != null) {
	        LinkedList<Node> collapsedNodes = new LinkedList<Node>();
	        // Welche Elemente sind in der Selektion
	        ISelection selection = _treeViewer.getSelection();
	        if(selection instanceof StructuredSelection) {
	            StructuredSelection ss = (StructuredSelection) selection;
	            Iterator itColBest = ss.iterator();
	            while(itColBest.hasNext()) {
	                Object obj = itColBest.next();
	                if(obj instanceof Node) {
	                    Node node = (Node)obj;
	                    if(node.hasChildren()) {
	                        collapsedNodes.add(node);
	                    }
	                }
	            }
	        }
	        // col Knoten bestimmt??
	        if(collapsedNodes.size() > 0) {
	            _tree.setRedraw(false);
	            Iterator<Node> it = collapsedNodes.iterator();
	            while(it.hasNext()) {
	                Node colNode = it.next();
	                _treeViewer.expandToLevel(colNode, TreeViewer.ALL_LEVELS);
	            }
			    doRefresh();
	            _tree.setRedraw(true);
		    }
	    }
	}
	
	/**
	 * Expandiert alles.
	 */
	private void actionExpandAll() {
		_tree.setRedraw(false);
		_treeViewer.expandAll();
		doRefresh();
		_tree.setRedraw(true);
	}

	/**
	 * Kollabiert alles.
	 */
	private void actionCollapseAll() {
		_tree.setRedraw(false);
		_treeViewer.collapseAll();
		doRefresh();
		_tree.setRedraw(true);
	}
	
	/**
	 * ContextMenu einrichten
	 */
    private void verankereKontextMenu() {
        MenuManager menuMgr = new MenuManager("#PopupMenu");
        // The menu is rebuilt each time it is shown, so its entries follow the current selection.
        menuMgr.setRemoveAllWhenShown(true);
        menuMgr.addMenuListener(new IMenuListener() {
            public void menuAboutToShow(IMenuManager manager) {
                fuelleKontextMenu(manager);
            }
        });
        Menu menu = menuMgr.createContextMenu(_treeViewer.getControl());
        _treeViewer.getControl().setMenu(menu);
        getSite().registerContextMenu(menuMgr, _treeViewer);
    }

    /**
     * KontextMenu füllen.
     * @param menuManager der <code>IMenuManger</code>
     */
    private void fuelleKontextMenu(IMenuManager menuManager) {

        // Alles expandieren und alles collapsieren 
        menuManager.add(_actionExpandAll);
        menuManager.add(_actionCollapseAll);

        // Derzeitige Auswahl...
        ISelection selection = _treeViewer.getSelection();
        if(selection instanceof StructuredSelection) {
            StructuredSelection ss = (StructuredSelection) selection;
            if(ss.size() == 1) {
                // Genau ein Knoten ausgewählt
                if(ss.getFirstElement() instanceof Node) {
                    Node node = (Node) ss.getFirstElement();
                    if(node.hasChildren()) {
                        // With a single node the entry offered is the opposite of its current
                        // state. A leaf gets neither entry.
                        boolean expandedState = _treeViewer.getExpandedState(node);
                        if(expandedState) {
                            menuManager.add(_actionCollapseSel);
                        } else {
                            menuManager.add(_actionExpandSel);
                        }
                    }
                }
            } else if(ss.size() > 1){
                
                // With several nodes, collapse is offered if any selected node is expanded and
                // expand if any is collapsed. Both may appear.
                boolean collapse = false;  // Bedeutet: Kollabierbare Elemente bestimmt
                boolean expand = false;    // Bedeutet: Expandierbare Elemente bestimmt
                
                Iterator itKindBestimmen = ss.iterator();
                while(itKindBestimmen.hasNext()) {
                    Object obj = itKindBestimmen.next();
                    if(obj instanceof Node) {
                        Node node = (Node)obj;
                        if(node.hasChildren()) {
                            if(_treeViewer.getExpandedState(node)) {
                                collapse = true;
                            } else {
                                expand = true;
                            }
                        }
                    }
                }
                // Ergebnis
                if(collapse) {
                    // Nur wenn auch expandierte Knoten bestimmt wurden
                    menuManager.add(_actionCollapseSel);
                }
                if(expand) {
                    // Nur wenn auch kollabierte Knoten bestimmt wurden
                    menuManager.add(_actionExpandSel);
                }
            }
        }
    }
    
    // -----------------------------------------------------------------------------------------------
	// Methods
	// -----------------------------------------------------------------------------------------------

    /**
     * Anzeige der angemeldeten Attributgruppe, des Aspekts und der Simulationsvariante.
     * @param pidAtg Pid der Attributgruppe
     * @param pidAsp Pid des Aspekts
     * @param simVar Simulationsvariante
     * @param listSystemObjects Liste von Pids der Systemobjekte (nicht verwendet)
     * @param online ob online registriert ist (nicht verwendet)
     */
    private void setTextInfoFeld(String pidAtg, String pidAsp, short simVar, LinkedList<String> listSystemObjects, boolean online) {
        String text = (new StringBuilder("Atg: ")).append(pidAtg).append(" Aspekt: ").append(pidAsp).append(" SimVar: ").append(simVar).toString();
        _textInfo.setText(text);
    }

    /**
	 * Darstellung aufbauen.
	 * 
	 * @param systemObjekte
	 *            Liste der Systemobjekte
	 * @param atgPid
	 *            Pid der Attributgruppe
	 * @param aspPid
	 *            Pid des Aspekts
	 * @param simVar
	 *            Simulationsvariante, falls alle dann 0 setzen
	 */
	public void darstellungAufbauen(final List<SystemObject> systemObjekte, final String atgPid, final String aspPid, final short simVar) {

		// Aus d. Parametern den Titel der View bestimmen
		if((systemObjekte != null) && (systemObjekte.size() > 0)) {
			String title = "Ausgabefenster: ";
			Iterator<SystemObject> itSO = systemObjekte.iterator();
			while(itSO.hasNext()) {
			    SystemObject systemObject = itSO.next();
				if(systemObject != null) {
					title += systemObject.getPid();
					if(itSO.hasNext()) {
						title += ", ";
					}
					// The pids are kept without duplicates and are what saveState writes.
					if(!_pidsSystemObjekte.contains(systemObject.getPid())) {
						_pidsSystemObjekte.add(systemObject.getPid());
					}
				}
			}
			if(title.length() > 0) {
			    setPartName(title);
			}
		}

		// Info in der View anzeigen...
		setTextInfoFeld(atgPid, aspPid, simVar, _pidsSystemObjekte, true);

		_atgPid = atgPid;
		_aspPid = aspPid;
		_simVar = simVar;

		// Aufbauen der View ... falls noch nicht geöffnet
		if(!_viewWurdeSchonMalGeoffnet) {
		    // The tree, columns and subscription are built only once per view. Later calls update
		    // only the title, the info text and the stored pids.
		    erzeugeDarstellung(systemObjekte, atgPid, aspPid, simVar );
		    _treeViewer.refresh();
			_viewWurdeSchonMalGeoffnet = true;
		}
	}

	/**
	 * <ul>
	 * <li>DataModel wird geholt.</li>
	 * <li>Objektliste wird eingetragen.</li>
	 * <li>Attributgruppe und Aspekt werden eingetragen.</li>
	 * <li>Je Objekt wird eine Spalte erzeugt.</li>
	 * <li>Der Baum wird aufgebaut und die Daten werden angemeldet.</li>
	 * </ul>
	 * 
	 * @param objekte
	 *            SystemObjekte
	 * @param atgPid
	 *            Pid der Attributgruppe
	 * @param aspPid
	 *            Pid des Aspekts
	 * @param simVar
	 *            Simulationsvariante
	 */
	private void erzeugeDarstellung(final List<SystemObject> objekte, final String atgPid, final String aspPid, final short simVar ) {

		// DataModel
		_dataModel = _connection.getDataModel();
		// Objekte
		_objekte = objekte;
		// Attributgruppe
		_atg = _dataModel.getAttributeGroup(atgPid);
		// Aspekt
		_asp = _dataModel.getAspect(aspPid);

		// TreeColumns erzeugen
		for(int i = 0; i < objekte.size(); i++) {
			// One column per object follows the fixed "Bezeichnung" column. The order of objekte
			// fixes the column index used in update.
			TreeColumn tc = new TreeColumn(_tree, SWT.NONE);
			tc.setText(objekte.get(i).getPid());
			tc.setWidth(_breiteSonstigeSpalten);
		}

		// Datendescription zum Anmelden
		if(simVar > 0) {
			_dd = new DataDescription(_atg, _asp, simVar);
		} else {
			_dd = new DataDescription(_atg, _asp);
		}

		// Baum aufbauen
		erzeugeWurzel(_atg, objekte);

		// Datenanmeldung
		datenAnmelden();
	}

	// -----------------------------------------------------------------

	/**
	 * Wurzel wird erzeugt.
	 * Die Wurzel zeigt den Zeitpunkt der Daten je überwachtem Objekt an.
	 * 
	 * @param atg
	 *            Attributgruppe
	 * @param objekte
	 *            SystemObjekte
	 * @return der Zeitpunkt-Knoten unterhalb der obersten Wurzel
	 */
	private Node erzeugeWurzel(final AttributeGroup atg, final List<SystemObject> objekte) {

		_anzahlSpalten = objekte.size(); // == Anzahl der Objekte
		// Example: with 2 objects the array has 3 entries, "Bezeichnung" and one name per object.
		// A null object leaves its entry null.
		_elementNames = new String [1 + _anzahlSpalten]; // Anmerkung: geht nicht gut, wenn die Anzahl der Objekte nachträglich geändert wird
		_elementNames[0] = "Bezeichnung";
		int j = 1;
		for(int i = 0; i < _anzahlSpalten; i++) {
			SystemObject systemObject = objekte.get(i);
			if(systemObject != null) {
				_elementNames[j] = systemObject.getNameOrPidOrId();
			}
			j++;
		}

		// Feld der Spalten
		Object spalten[] = new Object[1 + _anzahlSpalten];

		spalten[0] = "Zeitpunkt";
		int spaltenIndex = 1;
		for(int i = 0; i < _anzahlSpalten; i++) {
			spalten[spaltenIndex] = objekte.get(i).getNameOrPidOrId();
			spaltenIndex++;
		}

		// Knoten für den Zeitpunkt
		Node wurzel = new Node();
		// Zeitpunkt has no attribute path. The marker "getDate" makes update write the data time
		// into this row.
		wurzel.setObject("Zeitpunkt", 0);
		wurzel.addSpalten(spalten);
		wurzel.setPfad("getDate");
		_updateListe.add(wurzel);

		// Top Node oberhalb der Wurzel.
		Node topWurzel = new Node();
		// topWurzel is the viewer input and is itself never shown. Its children, Zeitpunkt and the
		// top-level attributes added by analyseAtg, appear as the first level of the tree.
		topWurzel.addChild(wurzel);
		
		// Jetzt wird der Baum aufgebaut
		analyseAtg(atg, topWurzel, "", _anzahlSpalten);
		
		_wurzel = topWurzel;

		return wurzel;
	}

	// -----------------------------------------------------------------

	/**
	 * Anbieter der Methoden um auf die Daten im Input zuzugreifen. Input ist hier ein Node, der die Wurzel ist.
	 * Die Kinder eines Knotens werden als Array geliefert; ohne Kinder wird <code>null</code> geliefert.
	 */
	private class ContentProvider
	implements ITreeContentProvider
	{

		/**
		 * Liefert die Kinder dieses Nodes oder <code>null</code>, falls keine vorhanden sind.
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
		 */
		public Object[] getChildren(final Object parentElement) {
			// Returns null rather than an empty array when there are no children. hasChildren
			// accounts for this.
			Object[] re = null;
			if(parentElement instanceof Node) {
				Node elternKnoten = (Node) parentElement;
				LinkedList<Node> children = elternKnoten.getChildren();
				if(children != null) {
					if(children.size() > 0) {
						re = children.toArray();
					}
				}
			}
			return re;
		}

		/**
		 * Liefert den Elternknoten.
		 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
		 */
		public Object getParent(final Object element) {
			Object re = null;
			if(element instanceof Node) {
				Node knoten = (Node) element;
				re = knoten.getParent();
			}
			return re;
		}

		public boolean hasChildren(final Object element) {
			boolean re = false;
			if((element != null) && (getChildren(element) != null)) {
				re = getChildren(element).length > 0;
			}
			return re;
		}

		/**
		 * Die Elemente des Inputs sind die Kinder der Wurzel.
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(final Object inputElement) {
			// The input node is not shown; only its children become the top-level rows.
			return getChildren(inputElement);
		}

		public void dispose() {
		}

		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
		}
	}


	// -----------------------------------------------------------------

	/**
	 * Anbieter der Inhalte in einer Spalte. Bekommt den spezifischen Knoten und die Spalte gesagt
	 * wo der Text eingetragen werden soll.
	 */
	private class LabelProvider
	implements ITableLabelProvider
	{

		/**
		 * Anbieter der Icons (nur in Spalte 0)
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
		 */
		public Image getColumnImage(final Object element, final int columnIndex) {
			Image re = null;

			// Icons appear only in column 0. A node with children shows an open or closed folder
			// depending on its expanded state; a leaf shows the grey icon.
			if((columnIndex == 0) && (element instanceof Node)){
				Node node = (Node) element;
				if(node.hasChildren()) {
					boolean expandedState = _treeViewer.getExpandedState(element);
					if(expandedState) {
						re = _ir.get("folder_open");
					} else {
						re = _ir.get("folder_closed");
					}
				} else {
					re = _ir.get("grau");
				}
			}
			return re;
		}

		/**
		 * Anbieter für den Text in der spezifischen Spalte
		 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
		 */
		public String getColumnText(final Object element, final int columnIndex) {
			String re = "";
			if(element instanceof Node) {
				Node node = (Node) element;
				Object object = node.getObject(columnIndex);
				if(object != null) {
					re = object.toString();
				}
			}
			return re;
		}

		public void addListener(final ILabelProviderListener listener) {
		}

		public void dispose() {
		}

		public boolean isLabelProperty(final Object element, final String property) {
			return false;
		}

		public void removeListener(final ILabelProviderListener listener) {
		}
	}

	// -----------------------------------------------------------------

	/**
	 * Analysiert die Attributgruppe und hängt für jedes Attribut einen Knoten an <code>parent</code>.
	 * Attributlisten werden rekursiv über {@link #rekursivAtl} weiter zerlegt.
	 * Knoten mit einem Wert erhalten einen Pfad und werden in die Update-Liste eingetragen.
	 * 
	 * @param atg
	 *            Attributgruppe
	 * @param parent
	 *            der Elterknoten für diese Attributgruppe.
	 * @param pfad
	 *            bisheriger Attributpfad
	 * @param anzahlSpalten
	 *            Anzahl der Objektspalten
	 */
	private void analyseAtg(final AttributeGroup atg, final Node parent, final String pfad, final int anzahlSpalten) {

		// Einträge in dem Dataobjekt
		List<Attribute> attributes = atg.getAttributes();

		for(int i = 0; i < attributes.size(); i++) {
			// Each attribute starts from the parent's path, so sibling paths do not accumulate.
			String pfad1 = new String(pfad);
			// Attribut ansprechen
			Attribute attribut = attributes.get(i);
			// Attributtyp
			AttributeType attributTyp = attribut.getAttributeType();

			// Attributliste, komplex.
			if(attributTyp.getType().getPid().equals("typ.attributListenDefinition"))
			{
				// Pfad anpassen: ATL + Name der Liste
				pfad1 += ATTRIBUTLISTE + attribut.getName();

				// Erzeugt neuen Knoten
				Node child;
				// If the list's first attribute is named "Wert", the list row itself shows that
				// value through the path "<list>:1Wert". Its children are still built below.
				if(attributWertVorhanden(attributTyp.getPid())) {
				    String text = new String(pfad1 + ":" + ATTRIBUT + "Wert");
				    int j = 0;
					Object spalten[] = new Object[1 + anzahlSpalten];
					if(attribut.isArray()) {
						// "[]" marks an array in the label.
						spalten[j++] = attribut.getName() + "[]"; 
					} else {
						spalten[j++] = attribut.getName(); // Spaltenbezeichnung
					}
					for(int k = 0; k < anzahlSpalten ; k++) {
						spalten[j++] = "-";
					}
					child = new Node();
					child.setObject(attribut.getName(), 0);
					child.addSpalten(spalten);
					parent.addChild(child);
					child.setPfad(text.toString());
					_updateListe.add(child);
				} else {
                    // A list without "Wert" gets no path and is not in the update list. Only its
                    // label is shown.
                    int j = 0;
					Object spalten[] = new Object[1 + anzahlSpalten];
					if(attribut.isArray()) {
						spalten[j++] = attribut.getName() + "[]"; 
					} else {
						spalten[j++] = attribut.getName(); // Spaltenbezeichnung
					}
					for(int k = 0; k < anzahlSpalten ; k++) {
						spalten[j++] = "";
					}
					child = new Node();
					child.setObject(attribut.getName(), 0);
					child.addSpalten(spalten);
					parent.addChild(child);
				}

				// At the top level no ":" precedes the first path element. Deeper levels prepend
				// ":" in rekursivAtl. Example: "2Ort" at the top, then "2Ort:1Wert" below.
				rekursivAtl("  ", attributTyp.getPid(), child, pfad1, anzahlSpalten);
			} else {
				// Skalar ...
				if(attribut.isArray() == false) {
					// Attribut: Wandert hinzu mit speziellem Pfad
					pfad1 += ATTRIBUT + attribut.getName();

					// Scalar, non-array attributes get a path of the form "1Name" and are updated
					// in every column.
					String text = new String(pfad1);
					int j = 0;
					Object spalten[] = new Object[1 + anzahlSpalten];
					spalten[j++] = attribut.getName(); // Spaltenbezeichnung
					for(int k = 0; k < anzahlSpalten ; k++) {
						spalten[j++] = "-";
					}
					Node child = new Node();
					child.setObject(attribut.getName(), 0);
					child.addSpalten(spalten);

					parent.addChild(child);
					child.setPfad(text.toString());
					_updateListe.add(child);
				} else
					// Attribut-Array
				{
					// Nur Arrays mit begrenzter Anzahl werden dargestellt
					if(attribut.isCountLimited()) {
						// Only count-limited arrays appear, with one child per possible element,
						// labelled [1] to [n]. These nodes get no path and are not in the update
						// list.
						Node child = new Node();
						child.setObject(attribut.getName(), 0);
						child.addSpalten(new Object[] {attribut.getName(), ""});
						parent.addChild(child);

						for(int j = 0; j < attribut.getMaxCount(); j++) {
							Node subChild = new Node();
							subChild.setObject("[" + String.valueOf(j + 1) + "]", 0);
							subChild.addSpalten(new Object[] {"[" + String.valueOf(j + 1) + "]", "-"});
							child.addChild(subChild);
						}
					}
				}
			}
		}
	} 

	// -----------------------------------------------------------------

	/**
	 * Analyse von Attributlisten, aufgebaut wie {@link #analyseAtg}.
	 * @param rand Einrückung, wird je Ebene verlängert
	 * @param pid Pid der Attributlistendefinition
	 * @param parent Elternknoten
	 * @param pfad bisheriger Attributpfad
	 * @param anzahlSpalten Anzahl Spalten für die Objekte die beobachtet werden
	 */
	private void rekursivAtl(final String rand, final String pid, final Node parent, final String pfad, final int anzahlSpalten) {

		// The pid comes from a type whose type pid is "typ.attributListenDefinition", so the cast
		// holds for the callers shown.
		AttributeListDefinition atl = (AttributeListDefinition) _dataModel.getObject(pid);

		// Einträge in dem Dataobjekt
		List<Attribute> attributes = atl.getAttributes();
		for(int i = 0; i < attributes.size(); i++) {
			String pfad1 = new String(pfad);
			// Attribut ansprechen
			Attribute attribut = attributes.get(i);
			// Attributtyp
			AttributeType attributTyp = attribut.getAttributeType();

			// Attributliste, komplex. 
			if(attributTyp.getType().getPid().equals("typ.attributListenDefinition")) {
				// Pfad anpassen: ATL + Name der Liste
				pfad1 += ":" + ATTRIBUTLISTE + attribut.getName();

				// Erzeugt neuen Knoten
				Node child;
				if(attributWertVorhanden(attributTyp.getPid())) {
				    // Same "Wert" rule as in analyseAtg. The path here already carries its own ":"
				    // separator.
				    String text = new String(pfad1 + ":" + ATTRIBUT + "Wert");
					int j = 0;
					Object spalten[] = new Object[1 + anzahlSpalten];
					if(attribut.isArray()) {
						spalten[j++] = attribut.getName() + "[]"; 
					} else {
						spalten[j++] = attribut.getName(); // Spaltenbezeichnung
					}
					for(int k = 0; k < anzahlSpalten ; k++) {
						spalten[j++] = "-";
					}
					child = new Node();
					child.setObject(attribut.getName(), 0);
					child.addSpalten(spalten);
					parent.addChild(child);
					child.setPfad(text.toString());
					_updateListe.add(child);
				} else {
					int j = 0;
					Object spalten[] = new Object[1 + anzahlSpalten];
					// Nicht: isArray ..
					spalten[j++] = attribut.getName(); // Spaltenbezeichnung
					for(int k = 0; k < anzahlSpalten ; k++) {
						spalten[j++] = "";
					}
					child = new Node();
					child.setObject(attribut.getName(), 0);
					child.addSpalten(spalten);
					parent.addChild(child);
				}
				// Each level extends rand by two spaces, and the path grows by one list element.
				rekursivAtl(rand + "  ", attributTyp.getPid(), child, pfad1, anzahlSpalten);
			} else {
				// Skalar ...
				if(attribut.isArray() == false) {
					// Attribut: Wandert hinzu mit speziellem Pfad
					pfad1 += ":" + ATTRIBUT + attribut.getName();
					String text = new String(pfad1);
                    int j = 0;

                    Object spalten[] = new Object[1 + anzahlSpalten];
					spalten[j++] = attribut.getName(); // Spaltenbezeichnung

					for(int k = 0; k < anzahlSpalten ; k++) {
						spalten[j++] = "-";
					}
					Node child = new Node();
					child.setObject(attribut.getName(), 0);
					child.addSpalten(spalten);

					parent.addChild(child);
					child.setPfad(text.toString());
					_updateListe.add(child);
				} else
					// Attribut-Array
				{
					// Nur Arrays mit begrenzter Anzahl werden dargestellt
					if(attribut.isCountLimited()) {
						Node child = new Node();
						child.setObject(attribut.getName(), 0);
						child.addSpalten(new Object[] {attribut.getName(), ""});
						parent.addChild(child);

						for(int j = 0; j < attribut.getMaxCount(); j++) {
							Node subChild = new Node();
							subChild.setObject("[" + String.valueOf(j + 1) + "]", 0);
							subChild.addSpalten(new Object[] {"[" + String.valueOf(j + 1) + "]", "-"});
							child.addChild(subChild);
						}
					}
				}
			}
		}
	}

	/**
	 * Prüft ob das erste Attribut der Attributliste 'Wert' heisst.
	 *  
	 * @param pid
	 *            der Attributliste
	 * @return <code>true</code> wenn das erste Attribut den Namen Wert hat
	 *         und <code>false</code> andernfalls oder wenn keines vorhanden ist.
	 */
	private boolean attributWertVorhanden(final String pid) {

		boolean vorhanden = false;

		AttributeListDefinition atl = (AttributeListDefinition) _dataModel.getObject(pid);

		List<Attribute> attributes = atl.getAttributes();
		// An empty attribute list counts as having no "Wert".
		if(attributes.size() > 0) {
			Attribute attribut = attributes.get(0);
			if(attribut.getName().equals("Wert")) {
				vorhanden = true;
			}
		}

		return vorhanden;
	}

	// --------------------------------------------------------------------------------------------------------

	/**
	 * Ein Knoten im Baum. Er enthält die anzuzeigenden Werte je Spalte, seine Kinder
	 * und den Attributpfad, über den seine Werte aus den Daten gelesen werden.
	 */
	private class Node {
		private Node _parent = null;
		private LinkedList<Node> _children = new LinkedList<Node>();
		private LinkedList<Object> _elemente = new LinkedList<Object>();
		
		private Object[] _objects;
		private String _attributPfad;

		/**
		 * Default Konstruktor, es wird ein <i>Objektarray</i> erzeugt
		 * welches als Dimension die Anzahl der Objekte + 1 Spalte für den Namen besitzt
		 */
		public Node() {
			// The slot count is read from _anzahlSpalten when the node is created. erzeugeWurzel
			// must set it before the first node is built. Example: with 3 objects every node has 4
			// slots, slot 0 for the label and slots 1 to 3 for the objects.
			_objects = new Object[_anzahlSpalten + 1];
			_attributPfad = null;
		}

		public Object[] getObjects() {
			return _objects;
		}

		public void setObject(final Object objects[]) {
			_objects = objects;
		}

		public Object getObject(final int index) {
			Object re = null;
			// An index beyond the slots yields null, which the label provider shows as an empty
			// cell.
			if(index < _objects.length) {
				re = _objects[index];
			}
			return re;
		}

		public void setObject(final Object object, final int index) {
			// Writes to an index beyond the slots are ignored without notice.
			if(index < _objects.length) {
				_objects[index] = object;
			}
		}

		public String getAttributPfad() {
			return _attributPfad;
		}

		public void setPfad(final String attributPfad) {
			_attributPfad = attributPfad;
		}

		public Node getParent() {
			return _parent;
		}

		public void setParent(final Node parent) {
			_parent = parent;
		}

		public boolean hasParent() {
			if(_parent != null) return true;
			return false;
		}

		public LinkedList<Node> getChildren() {
			return _children;
		}

		public boolean hasChildren() {
			if(_children.size() > 0) {
				return true;
			}
			return false;
		}
		
		public void addChild(final Node child) {
			// A node that is already a child is not added twice. Adding a child also sets its
			// parent link, which getParent and the collapse of a leaf's parent rely on.
			if(!_children.contains(child)) {
				_children.add(child);
				child.setParent(this);
			}
		}

		public void removeChild(final Node child) {
			if(_children.contains(child)) {
				_children.remove(child);
				child.setParent(null);
			}
		}

		public LinkedList<Object> getSpalten() {
			return _elemente;
		}
		
		public void addSpalte(final Object element) {
			if(!_elemente.contains(element)) {
				_elemente.add(element);
			}
		}

		public void addSpalten(final Object[] elements) {
			for(Object object : elements) {
				_elemente.add(object);
			}
		}

		public void removeSpalte(final Object element) {
			if(_elemente.contains(element)) {
				_elemente.remove(element);
			}
		}

		@Override
		public String toString() {
			String re = "";
			// Angaben zur Anzahl Objekte, deren Namen
			re += "Anzahl Objekte: " + _objects.length + "\n";
			for(Object obj : _objects) {
				re += obj + " - ";
			}
			re += "\n";
			// Angaben zu den Kindern
			re += "Anzahl Kinder: " + " " + _children.size() + "\n";
			return re;
		}

		/**
		 * Gibt die Kinder an
		 * @param node Knoten
		 * @return String der Kinder
		 */
		public String KinderDFS(final Node node) {
			String re = "";
			re += "Kind |";
			Iterator<Node> it = _children.iterator();
			while(it.hasNext()){
				Node child = it.next();
				re += KinderDFS(child);
			}
			return re;
		}
	}


	// -----------------------------------------------------------------

	/**
	 * Verarbeitet die eingetroffenen Daten.
	 * <li>Zum Objekt des Datensatzes wird die Spalte bestimmt.
	 * <li>Bei passender Attributgruppe werden alle Knoten der Update-Liste
	 *     über ihren Attributpfad mit den Werten gefüllt.
	 * <li>Ohne Daten wird ein Hinweistext eingetragen.
	 */
	public void update(final ResultData resultData[]) {

			// Datenobjekt bestimmen
			int index = 2;
			
			// All records of one call are written into the nodes first. The tree is refreshed once
			// after the loop.
			for(int resultIndex = 0; resultIndex < resultData.length; resultIndex++) {

				ResultData result = resultData[resultIndex]; 
				SystemObject object = result.getObject();

				AttributeGroup atg = null;
				// Objekthandling
				for(int i = 0 ; i < _objekte.size() ; i++) {
					// Object i is shown in column i + 1, because column 0 holds the label. This
					// matches the order in which erzeugeDarstellung created the TreeColumns.
					if(_objekte.get(i).equals(object)) {
						index = i + 1;
						break;
					}
				}

				// Attributgruppe bestimmen
				DataDescription dd = result.getDataDescription();
				atg = dd.getAttributeGroup();

				// The attribute groups are compared by reference. Records of any other attribute
				// group leave the tree unchanged.
				if(atg == _atg) {

					// Daten vorhanden
					if(result.hasData()) {
						for(int i = 0 ; i < _updateListe.size() ; i++) {
							Node knoten = _updateListe.get(i);
							String pfad = knoten.getAttributPfad();

							// "getDate" marks the Zeitpunkt node. Its cell shows the data time of
							// the record rather than an attribute value.
							if (!(pfad.equals("getDate"))) {
								// Pfad bestimmen
								String[] pfadElemente = pfad.split(":");
								// Walks the data along the node's path. Elements are separated by
								// ":"; a leading ATTRIBUTLISTE prefix steps into a list item, and
								// a leading ATTRIBUT prefix reads a value. Example:
								// "2Ort:2Lage:1Wert" steps into item "Ort", then into "Lage", then
								// reads "Wert".
								Data data = result.getData();
								// Durch die Atg durchnavigieren
								for(int j = 0 ; j < pfadElemente.length ; j++) {
									// Wenn Attributliste, dann ...	
									if(pfadElemente[j].startsWith(ATTRIBUTLISTE)) {
										// The prefix is exactly one character, so substring(1)
										// gives the item name. ATTRIBUT and ATTRIBUTLISTE must
										// therefore stay single, distinct characters.
										data = data.getItem(pfadElemente[j].substring(1));
									}
									// Annahme der Pfad endet auf einem Wert mit einem Attribut
									if(pfadElemente[j].startsWith(ATTRIBUT)) {
										String sub = pfadElemente[j].substring(1);
										// If the value cannot be converted, the exception is
										// swallowed and the cell keeps the text it had before.
										try {
                                            String text = data.getTextValue(sub).getText().toString();
											knoten.setObject(text, index);
										}catch( NumberFormatException e) {
										}
									}
								}
							}
							else {
								// Special: getTime
								String text = (new Date(result.getDataTime())).toString();
								knoten.setObject(text, index);
							}
						}
					} else {
						// Keine Daten -> Hinweistext eintragen
						String textKeineDaten = "-";
						// Without data, every value cell of this object's column gets the hint
						// text. A missing source is reported separately.
						if(!result.isSourceAvailable()) {
							textKeineDaten = "keine Daten (keine Quelle)";
						} else {
							textKeineDaten = "keine Daten";
						}
						for(int i = 0 ; i < _updateListe.size() ; i++) {
							Node knoten = _updateListe.get(i);
							// falls nicht Zeitpunkt:
							String pfad = knoten.getAttributPfad();
							// The Zeitpunkt row still gets the data time, so the age of the "no
							// data" state stays visible.
							if(pfad.equals("getDate")) {
								String text = (new Date(result.getDataTime())).toString();
								knoten.setObject(text, index); // Zeit
							} else {
								knoten.setObject(textKeineDaten, index);
							}
						}
					}
				}
			}

			// Anzeige Aktualisieren
			doRefresh();
	}

	/**
	 * Sagt dem Baum er solle sich aktualisieren. Dies geschieht asynchron im UI-Thread.
	 */
	private void doRefresh() {
		// update may be called outside the UI thread. Widgets are therefore only touched in this
		// runnable on the display thread.
		Runnable runner = new Runnable() {
			@Override
			public void run() {
				if(_wurzel != null) {
					// The runnable may run after the view was closed. A disposed _top means there
					// is nothing left to refresh.
					if((_top != null) && !_top.isDisposed()) {
						// The input is set only at the first refresh, and everything is expanded
						// then. All later calls only refresh labels and icons.
						if(_noFirstInput) {
							_tree.setRedraw(false);
							_treeViewer.setInput(_wurzel);
					        _treeViewer.expandAll();
							_noFirstInput = false;
							_tree.setRedraw(true);
						} else {
							_treeViewer.refresh();
						}
					}
				}
			}			
		};
		PlatformUI.getWorkbench().getDisplay().asyncExec(runner);
	}

	/**
	 * Datenanmeldung
	 */
	private void datenAnmelden() {
		
		// Guards against a second subscription for the same view.
		if(_datenAngemeldet) return;
		
		_datenAngemeldet = true;

		// Spezialfall Eigenschaftsanmeldung: die Konfigurationsdaten werden einmalig gelesen
		if(_dd.getAspect().getPid().equals("asp.eigenschaften")) {

			// For "asp.eigenschaften" there is no subscription. The configuration data of each
			// object is read once and passed straight to update. The current time serves as the
			// data time.
			ResultData ress[] = new ResultData[_objekte.size()];

			// Einmal die Objekte bestimmen
			for(int i=0 ; i < _objekte.size();i++){
			    SystemObject so = _objekte.get(i);
			    Data data = so.getConfigurationData(_dd.getAttributeGroup());			
				ress[i] = new ResultData(so, _dd, new Date().getTime(), data);
			}
			// Direkt aufrufen ...
			update(ress);
		} else {
			// Delayed data is received as well. The matching unsubscribe in datenAbmelden uses the
			// same objects and description.
			_connection.subscribeReceiver(this, _objekte, _dd, ReceiveOptions.delayed(), ReceiverRole.receiver());
		}
	}

	/**
	 * Abmeldung der Daten.
	 */
	private void datenAbmelden() {
		
		// Makes unsubscribing idempotent. dispose may run even if nothing was ever subscribed.
		if(!_datenAngemeldet) {
			return;
		}
		_datenAngemeldet = false;

		// Spezialfall Eigenschaftsanmeldung
		if(!_dd.getAspect().getPid().equals("asp.eigenschaften")) {
			_connection.unsubscribeReceiver(this, _objekte, _dd);
		}
	}

	// -----------------------------------------------------------------
	// Encoding / Decoding
	// -----------------------------------------------------------------
	
	/**
	 * Speichert Attributgruppe, Aspekt und die Pids der Objekte im Memento.
	 */
	public void saveState(final IMemento memento) {

		if(_atgPid != null) {
		    // These keys must match restoreState exactly, including the spelling of "pitAtg".
		    memento.putString("pitAtg", _atgPid);
		}
		if(_aspPid != null) {
		    memento.putString("pidAsp", _aspPid);
		}
		memento.putString("simVar", String.valueOf(_simVar));
		if((_pidsSystemObjekte != null) && (_pidsSystemObjekte.size() > 0)) {
		    memento.putInteger("AnzahlObjekte", _pidsSystemObjekte.size());
		    for(int i = 0 ; i < _pidsSystemObjekte.size() ; i++) {
		        memento.putString("pidObj" + i, _pidsSystemObjekte.get(i));
		    }
		}
	}
	
	/**
	 * Einlesen der Einstellungen
	 */
	private void restoreState() {

		if(_memento != null) {

			_atgPid = _memento.getString("pitAtg");
			_aspPid = _memento.getString("pidAsp");

			String simVar = _memento.getString("simVar");
			if(simVar != null) {
				short simVarMomentan = 0;
				try{
					simVarMomentan = Short.valueOf(simVar);
					_simVar = simVarMomentan;
				}catch ( NumberFormatException e ) {
				}
			}
						
			// Objektliste
			Integer anzahlObjekte = _memento.getInteger("AnzahlObjekte");

			// Attribute group, aspect and object count must all be present. Otherwise nothing is
			// restored.
			if((_atgPid != null) && (_aspPid != null) && (anzahlObjekte != null)) {
    			for(int i = 0 ; i < anzahlObjekte ; i++) {
    				String pidObj = _memento.getString("pidObj" + i);
    				if(pidObj != null) {
    					_pidsSystemObjekte.add(pidObj);
    				}
    			}
    			// Objekte vorhanden... dann gleich öffnen!
    			if((_pidsSystemObjekte.size() > 0) && (_connection != null)) {
    			    // Objekte bestimmen
    			    DataModel dataModel = _connection.getDataModel(); 
    			    LinkedList<SystemObject> systemObjekte = new LinkedList<SystemObject>();
    			    Iterator<String> it = _pidsSystemObjekte.iterator();
    			    while(it.hasNext()) {
    			        String pidObj = it.next();
    			        // Pids the data model cannot resolve are dropped. If none resolve, no tree
    			        // is built.
    			        SystemObject so = dataModel.getObject(pidObj);
    			        if(so != null) {
    			            systemObjekte.add(so);
    			        }
    			    }
    			    if(systemObjekte.size() > 0) {
    			    	darstellungAufbauen(systemObjekte, _atgPid, _aspPid, _simVar);
    			    }
    			} else {
      			    // Without a connection or stored objects, only the info line is shown.
      			    setTextInfoFeld(_atgPid, _aspPid, _simVar, _pidsSystemObjekte, true);
    			}		    	
			}
		}
	}

	
	/*
	 * Speichert das Memento, wird vor dem Erzeugen der Darstellung aufgerufen.
	 * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite, org.eclipse.ui.IMemento)
	 */
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
        // Stored before createPartControl runs, so restoreState can read it there. It is null when
        // the view is opened for the first time.
        _memento = memento;
		init(site);
	}
	
    /**
     * @see org.eclipse.ui.part.ViewPart#setFocus()
     */
	public void setFocus() {
	    if(_top != null) {
		    _top.setFocus();
	    }
	    // Refreshes on focus so that values received while the view was hidden are shown.
	    doRefresh();
	}
	
}
