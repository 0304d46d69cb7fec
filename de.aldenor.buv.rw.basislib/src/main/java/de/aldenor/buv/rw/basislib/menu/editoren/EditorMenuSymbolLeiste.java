package de.aldenor.buv.rw.basislib.menu.editoren;

import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenSpeicher;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler.EinstellungsArt;
import de.aldenor.buv.rw.basislib.einstellungen.dialog.DialogBenutzerWaehler;
import de.aldenor.buv.rw.basislib.menu.deskriptoren.zugriff.TransferDeskriptorAktion;
import de.aldenor.buv.rw.basislib.menu.deskriptoren.zugriff.TransferDeskriptorElement;
import de.aldenor.buv.rw.basislib.menu.editoren.dialoge.EnumLeistenArt;
import de.aldenor.buv.rw.basislib.menu.editoren.dialoge.EnumSpeicherOrt;
import de.aldenor.buv.rw.basislib.menu.editoren.dialoge.EnumSubjekt;
import de.aldenor.buv.rw.basislib.menu.editoren.dialoge.LadeSpeicherDialogMenu;
import de.aldenor.buv.rw.basislib.menu.editoren.dialoge.LadeSpeicherDialogMenu.EnumDialogSpeichernLaden;
import de.aldenor.buv.rw.basislib.menu.editoren.dialoge.SpeicherInfo;
import de.aldenor.buv.rw.basislib.menu.generatoren.MenuGenerator;
import de.aldenor.buv.rw.basislib.menu.generatoren.SymbolleisteGenerator;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.menu.ElementRegistrierung;
import de.aldenor.buv.rw.rw.menu.xml.datenstruktur.IFeuereSchmutzigGeandert;
import de.aldenor.buv.rw.rw.menu.xml.datenstruktur.IZuhoererUndoStackMenuSymbol;
import de.aldenor.buv.rw.rw.menu.xml.datenstruktur.MenuSymbolLeisteDaten;
import de.aldenor.buv.rw.rw.menu.xml.datenstruktur.UndoStackMenuSymbol;
import de.aldenor.buv.rw.rw.menu.xml.datenstruktur.XmlElementMenu;
import de.aldenor.buv.rw.rw.menu.xml.datenstruktur.XmlElementSeparator;
import de.aldenor.buv.rw.rw.menu.xml.datenstruktur.XmlElementSubmenu;
import de.aldenor.sys.funclib.debug.Debug;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.EditorPart;
import org.jdom.Attribute;
import org.jdom.Element;

/**
 * Implements IFeuereSchmutzigGeandert so that the data object can call back into the editor
 * whenever its dirty state changes; the editor then fires PROP_DIRTY.
 */
public class EditorMenuSymbolLeiste extends EditorPart implements IFeuereSchmutzigGeandert{
	
	/**
	 * Logger for fine-level trace messages; problems the user must see are shown in message boxes.
	 */
	private Debug _debug = Debug.getLogger();
	
	public static final String ID = "de.aldenor.buv.rw.basislib.editorMenu";
	
	/** Gesamtcomposite für alle Bereiche */
	private Composite _compositeOben = null;
	
	/** Darstellungsbereich für die XML-Datei */
	private Composite _compositeBaum = null;
	
	/** Buttonleiste */
	private Composite _compositeButtons = null;
	
	/** Infobereich */
	private Composite _compositeInfoBereich = null;
	
	/**
	 * Tag names compared against Element.getName() when deciding where a cut element or a new
	 * element may be placed.
	 */
	private String _elementItem = "item";
	
	private String _elementSeparator = "separator";
	
	private String _elementMenu = "menu";
	
	private String _elementSubmenu = "submenu";
	
	/** Button einfügen */
	private Button _buttonEinfuegen = null;
	
	/** Text Einfügen-Speicher */
	private Text _textElementSpeicher = null;
	
	/** Element für einfügen */
	private Element _einfuegenGespeichertesElement = null;
	
	/** Text ElementInfo */
	private Text _textElementInfo = null;
	
	/** TreeViewer */
	private TreeViewer _treeViewer = null;
	
	/**
	 * Holds the first element of the latest tree selection, as set by the selection-changed
	 * listener in erzeugeEditor.
	 */
	private Object _selektiertesObject = null;
	
	/** Datenobjekt für Menü- / Symbolleiste */
	private MenuSymbolLeisteDaten _msld;
	
	/**
	 * Save-as action that writes the structure to an XML file chosen in a file dialog; it is
	 * created once in generiereBasisActions and added to the context menu, the pull-down menu and
	 * the tool bar.
	 */
	private Action _aktionSpeichernUnter;

	/** Speichert aktuelles Menu im DaV für einen bestimmten Benutzer  */
	private Action _aktionMenuleisteSpeichernUnterBestimmtenBenutzerDaV = null;
	
	/** Speichert aktuelles Menu im DaV für den angemeldeten Benutzer */
	private Action _aktionMenuleisteSpeichernUnterAngemeldetemBenutzerDaV = null;
	
	/** Speichert das aktuelle Menü in den netzweiten allgemeinen Einstellungen im DaV */
	private Action _aktionMenuleisteSpeichernUnterNetzweitDaV = null;
	
	/** Laden der Menustruktur aus dem DaV für einen bestimmten Benutzer */
	private Action _aktionMenuleisteEinlesenBestimmterBenutzerDaV = null;
		
	/** Laden der Menustruktur aus dem DaV für den angemeldeten Benutzer */
	private Action _aktionMenuleisteEinlesenAngemeldeterBenutzerDav = null;
	
	/** Laden der Menustruktur aus den netzweiten Einstellungen im DaV */
	private Action _aktionMenuleisteEinlesenNetzweitDaV = null;
	
	/** Aktiviert das aktuell dargestellte Menu */
	private Action _aktionMenuAktuellAktivieren = null;
	
	/** Speichert aktuelle Symbolleiste im DaV für einen bestimmten Benutzer  */
	private Action _aktionSymbolleisteSpeichernUnterBestimmtenBenutzerDaV = null;
	
	/** Speichert aktuelle Symbolleiste im DaV für den angemeldeten Benutzer */
	private Action _aktionSymbolleisteSpeichernUnterAngemeldetemBenutzerDaV = null;
	
	/** Speichert die aktuelles Symbolleiste in den netzweiten allgemeinen Einstellungen im DaV */
	private Action _aktionSymbolleisteSpeichernUnterNetzweitDaV = null;
	
	/** Laden der Symbolleistenstruktur aus dem DaV für einen bestimmten Benutzer */
	private Action _aktionSymbolleisteEinlesenBestimmterBenutzerDaV = null;
		
	/** Laden der Symbolleistenstruktur aus dem DaV für den angemeldeten Benutzer */
	private Action _aktionSymbolleisteEinlesenAngemeldeterBenutzerDav = null;
	
	/** Laden der Symbolleistentstruktur aus den netzweiten Einstellungen im DaV */
	private Action _aktionSymbolleisteEinlesenNetzweitDaV = null;
	
	/** Aktiviert die aktuell dargestellte Symbolleiste */
	private Action _aktionSymbolleisteAktuellAktivieren = null;
	
	/**
	 * Rename action; it is only added to the context menu when the selected element is a submenu.
	 */
	private Action _aktionSubmenuUmbenennen = null;
	
	/** Globales Laden Action für Menü und Symbolleisten Einstellungen */
	private Action _aktionLadenGlobal = null;
	
	/**
	 * Action that opens the combined save dialog; it is added to both the menu-bar and the
	 * symbol-bar submenu of the context menu.
	 */
	private Action _aktionSpeichernGlobal = null;
	
	/** Interne Speicher-Action für die Speicher-Actionleiste */
	private Action _aktionSpeichern;
	
	/** Undo-Action */
	private Action _aktionHandlerUndo;
	
	/** Redo-Action */
	private Action _aktionHandlerRedo;
	
	/** Neu laden mit expliziter Datei */
	private Action _ladenAusBestimmterDatei;
	
	/** Enum für das Speichern bzw. Laden von DaV-Lokal-Netzweit */
	private enum Quelle{
		benutzerNetzweit,
		benutzerLokal, 
		allgemeinNetzweit, 
		allgemeinLokal
	}
	/** Zugeiffsliste für alle drop Operationen */
		
	private BaumFallAdapterElementSichtMenuLeisteEditor _baumFallAdapterElementSichtMenuLeisteEditor; 
	
	/** Zugehörige Zugbeobachtungsklasse */	
	private ZugZuhoererXmlElement _zugZuhoererXmlElement;
	
	/**
	 * When true, file load and save use one fixed path instead of a file dialog; it starts as
	 * false, so the dialog branch runs unless the field is changed.
	 */
	private boolean _festeDatei = false;
	
	/** Pfad zur verwendeten XML-Datei */
	public String _xmlDateiPfad = "";
	
	/** Zuhoerer für UndoStack */
	private IZuhoererUndoStackMenuSymbol _zuhoererUndoStack = null;
	
	/**
	 * Bar kind handed to the load/save dialog as its preselection; changed through
	 * setLadenSpeichernLeistenArt.
	 */
	private EnumLeistenArt ladenLeistenArt = EnumLeistenArt.menuLeiste;
	
	/**
	 * Image registry keyed by plug-in-relative icon path, shared by getImageDescriptor for action
	 * icons and by the label provider for tree icons, so each path is registered only once.
	 */
	private ImageRegistry _ir = new ImageRegistry();
	

	/**
	 * Builds the grid of tree area, button row and info line. erzeugeEditor must run before the
	 * editor input is read, because it creates the drop adapter and an empty data object; the
	 * input's data then replaces that empty object and the adapter is re-pointed to it.
	 */
	public void createPartControl(Composite parent) {
				
		// gridData lets the tree area take all spare width and height; gridData2 below only
		// stretches the button row horizontally.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		
		_compositeOben = new Composite(parent, SWT.NONE);
		_compositeOben.setLayout(new GridLayout());
		
		_compositeBaum = new Composite(_compositeOben, SWT.NONE);		
		_compositeBaum.setLayout(new FillLayout());
		
		_compositeButtons = new Composite(_compositeOben, SWT.BORDER);
		_compositeButtons.setLayout(new RowLayout());
							
		erzeugeEditor(_compositeBaum);
		
		erzeugeInfoBereich();
		
		_compositeBaum.setLayoutData(gridData);
		_compositeButtons.setLayoutData(gridData2);
		
		IEditorInput input = getEditorInput();			
		if (input instanceof EditorMenuSymbolLeisterInput) {
			EditorMenuSymbolLeisterInput ei = ((EditorMenuSymbolLeisterInput) input);
			_msld = ei.getMSLD();
			// Registers this editor as dirty-state callback, so changes in the data object reach
			// the workbench through feuereSchmutzigGeandert and isDirty.
			_msld.setFeuereSchmutzigGeaendert(this);
			if(_baumFallAdapterElementSichtMenuLeisteEditor != null){
				_baumFallAdapterElementSichtMenuLeisteEditor.setMenuSymbolLeistedaten(_msld);
			}
			
			// treeViewerNeuLaden resets the tree input to the new root, expands everything and
			// sets the part name from the bar kind.
			treeViewerNeuLaden();
		}
		
		erzeugeUndoStackListener();
		// The listener must exist before it is registered, hence erzeugeUndoStackListener first;
		// if the input is not an EditorMenuSymbolLeisterInput, _msld is still the empty object
		// created in erzeugeEditor, so it is not null here.
		_msld.getUndoStack().addZuhoererUndoStack(_zuhoererUndoStack);
		
		/** HELP CONTEXT für XML-Editor */
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_compositeOben, "de.aldenor.buv.rw.basislib.menuleisteneditor");
			
	}
	
	/**
	 * Creates the tree viewer with content and label providers, wires drag and drop, mouse and
	 * selection listeners, and then builds the actions and the context menu, which both need the
	 * viewer to exist.
	 */
	private void erzeugeEditor(Composite fillComposite){
		_treeViewer = new TreeViewer( fillComposite, SWT.BORDER | SWT.V_SCROLL
		  | SWT.H_SCROLL) ;
		_treeViewer.setContentProvider(new XmlBaumInhaltsVersorger());
		_treeViewer.setLabelProvider(new XmlBaumDarstellungsVersorger());
		
		// A fresh empty data object gives the viewer an input before any real data arrives;
		// createPartControl or externeInitialisierung replace it later.
		_msld = new MenuSymbolLeisteDaten();
		_treeViewer.setInput(_msld	.getWurzel());
		_treeViewer.expandAll();
		
		// Drop and drag both allow only moves; drops accept element descriptors, action
		// descriptors and plain text, drags offer plain text.
		int ops = DND.DROP_MOVE;
		Transfer[] dropTransfers = new Transfer[] {TransferDeskriptorElement.getInstanz(), TransferDeskriptorAktion.getInstanz(), TextTransfer.getInstance()};		
		// The drop adapter keeps its own reference to the data object, so each later replacement
		// of _msld has to be passed to it through setMenuSymbolLeistedaten.
		_baumFallAdapterElementSichtMenuLeisteEditor = new BaumFallAdapterElementSichtMenuLeisteEditor(_treeViewer, _msld);
		_treeViewer.addDropSupport(ops, dropTransfers, _baumFallAdapterElementSichtMenuLeisteEditor);
		
		/** Neue Zugelemente */
		Transfer[] dragTransfers = new Transfer[] {TextTransfer.getInstance()};
		_zugZuhoererXmlElement = new ZugZuhoererXmlElement(_treeViewer); 
		_treeViewer.addDragSupport(ops, dragTransfers, _zugZuhoererXmlElement);
				
		_debug.fine(this.getClass().getName()+"::buildViewer => Tree Aufgebaut!");
		
		/** Listener für TreeViewer */
		_treeViewer.getTree().addListener(SWT.MouseDown, new Listener(){
			// On any mouse press the first element of the current selection is shown in the info
			// line through elementNachString; a selection that is not an Element leaves the line
			// unchanged.
			public void handleEvent(Event event) {
				IStructuredSelection is = (IStructuredSelection) _treeViewer.getSelection();
				Object firstElement = is.getFirstElement();
				if(firstElement instanceof Element){
					Element tempElement = (Element)firstElement;
					_debug.fine("Angeklickt ==> "+ elementNachString(tempElement));
					setTextElementInfo("Aktuelle Selektion: "+ elementNachString(tempElement));
				}
			}
		});
		
		_treeViewer.getTree().addMouseListener(new MouseAdapter(){

			@Override
			public void mouseDown(MouseEvent e) {
				Point point = new Point(e.x, e.y);
								
				// getItem(point) returns null when the press is not over a row, so the diagnostic
				// output below only happens over an item.
				TreeItem ti = _treeViewer.getTree().getItem(point);
				if(ti != null){
					// Buttons 2 and 3 are the middle and right mouse buttons in SWT; for them the
					// class of the data object behind the row is printed to the console.
					if((e.button == 2)|(e.button == 3)){
						System.out.println("An Punkt "+e.x+","+e.y+" wurde im TreeItem ein Objekt von folgender Klasse hinterlegt: "+ti.getData().getClass().getName());
					}
				}
			}			
		});
		
		// Keeps _selektiertesObject in step with the viewer selection; getFirstElement gives null
		// for an empty selection.
		_treeViewer.addSelectionChangedListener(new ISelectionChangedListener(){

			public void selectionChanged(SelectionChangedEvent event) {
				_selektiertesObject = ((IStructuredSelection)event.getSelection()).getFirstElement();
				_debug.fine("Poplistener selectionChanged Event registriert.");					
			}				
		});
			
		// Order matters: the context menu adds actions that generiereBasisActions creates, such as
		// _aktionSpeichernUnter and _aktionSubmenuUmbenennen.
		generiereBasisActions();
		verankereKontextMenu();			
		verteileInActionBars();
		
	}
	
	/**
	 * Swaps in data supplied from outside after the part is built: the old object loses this
	 * editor as dirty callback, the new one gets it, the drop adapter is re-pointed and the tree
	 * is rebuilt and expanded from the new root.
	 */
	public void externeInitialisierung(MenuSymbolLeisteDaten msld){
		
		_msld.setFeuereSchmutzigGeaendert(null);
		_msld = msld;
		
		_baumFallAdapterElementSichtMenuLeisteEditor.setMenuSymbolLeistedaten(_msld);
		_msld.setFeuereSchmutzigGeaendert(this);
		
		_treeViewer.setInput(_msld	.getWurzel());
		_treeViewer.expandAll();
	}
	
	/**
	 * Adds a bordered row with a fixed label and a read-only text that setTextElementInfo fills
	 * with the current selection.
	 */
	private void erzeugeInfoBereich(){
		_compositeInfoBereich = new Composite(_compositeOben, SWT.BORDER);		
		Label labelInfo = new Label(_compositeInfoBereich, SWT.NONE);
		labelInfo.setText("Info: ");
		_textElementInfo = new Text(_compositeInfoBereich, SWT.NONE);
		_textElementInfo.setEditable(false);
	
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;	
		gridData.grabExcessHorizontalSpace = true;
		
		_compositeInfoBereich.setLayout(new RowLayout());
		_compositeInfoBereich.setLayoutData(gridData);
		
	}
		
	/**
	 * Modelliert das Kontextmenü
	 *
	 */
	private void verankereKontextMenu() {
		_debug.fine(this.getClass().getName()+"::verankereContextMenu => Verankere Kontextmenü");
		
		// setRemoveAllWhenShown(true) empties the menu before each showing, so fuelleKontextMenu
		// rebuilds it from the current selection and cut buffer every time it opens.
		MenuManager menuMgr = new MenuManager("#PopupMenu");
	    menuMgr.setRemoveAllWhenShown(true);
	    menuMgr.addMenuListener(new IMenuListener() {
	        public void menuAboutToShow(IMenuManager manager) {
	        	_debug.fine("menuaboutToShow");
	            fuelleKontextMenu(manager);
	        }
	    });
	    	    	    
	    Menu menu = menuMgr.createContextMenu(_treeViewer.getControl());
	    
	    _treeViewer.getControl().setMenu(menu);
	    
	    // Registering with the site lets contributions from other plug-ins be placed in this menu,
	    // at the additions separator that fuelleKontextMenu adds last.
	    getSite().registerContextMenu(menuMgr, _treeViewer);
	}
	
	/**
	 * Builds the popup menu: file load and save-as, a submenu for the menu bar and one for the
	 * symbol bar, then the editing actions. Entries that depend on state are conditional: paste
	 * only while an element is held after cut, rename only for a selected submenu, delete only
	 * when MenuSymbolLeisteDaten.pruefeObElementLoeschenErlaubt allows it for the selection. New
	 * Action objects are created on each call.
	 */
	private void fuelleKontextMenu(IMenuManager manager){
		_debug.fine("Fülle Kontextmenü!");
		
		Action actionNeuLadenAusDatei = new Action() {
			public void run() {
				aktionMethodeNeuLadenAusBestimmterDatei();			
			}
		};
		actionNeuLadenAusDatei.setText("Laden aus (XML-Datei)");
		actionNeuLadenAusDatei.setToolTipText("Laden einer XML-Datei");
		actionNeuLadenAusDatei.setImageDescriptor(getImageDescriptor("icons/menubar/laden_16x16.png"));
		manager.add(actionNeuLadenAusDatei);
		
		manager.add(_aktionSpeichernUnter);
		
		manager.add(new Separator());


		MenuManager mgrMenuleiste = new MenuManager("Menüleiste");
		manager.add(mgrMenuleiste);
		if (_aktionSpeichernGlobal != null) {
			mgrMenuleiste.add(_aktionSpeichernGlobal);
		}
		if (_aktionLadenGlobal != null) {
			mgrMenuleiste.add(_aktionLadenGlobal);
		}

		if (_aktionMenuAktuellAktivieren != null) {
			mgrMenuleiste.add(new Separator());
			mgrMenuleiste.add(_aktionMenuAktuellAktivieren);
		}

		MenuManager mgrSymbolleiste = new MenuManager("Symbolleiste");
		manager.add(mgrSymbolleiste);

		manager.add(new Separator());

		if (_aktionSpeichernGlobal != null) {
			mgrSymbolleiste.add(_aktionSpeichernGlobal);
		}
		if (_aktionLadenGlobal != null) {
			mgrSymbolleiste.add(_aktionLadenGlobal);
		}

		if (_aktionSymbolleisteAktuellAktivieren != null) {
			mgrSymbolleiste.add(new Separator());
			mgrSymbolleiste.add(_aktionSymbolleisteAktuellAktivieren);
		}
		
		manager.add(new Separator());
		
		// Cut, paste, new-submenu and delete check again at run time that the selection is an
		// Element, because the selection can change between building the menu and choosing an
		// entry.
		Action actionAusschneiden = new Action() {

			public void run() {
				IStructuredSelection is = (IStructuredSelection) _treeViewer.getSelection();
				Object firstElement = is.getFirstElement();
				if(firstElement instanceof Element){
					aktionMethodeAusschneiden();
				}
			}
		};	
		actionAusschneiden.setText("Ausschneiden");
		actionAusschneiden.setToolTipText("Action 1 tooltip");
		actionAusschneiden.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_CUT));
		manager.add(actionAusschneiden);
		
		Action actionEinfuegen = new Action(){
			public void run() {
				IStructuredSelection is = (IStructuredSelection) _treeViewer.getSelection();
				Object firstElement = is.getFirstElement();
				if(firstElement instanceof Element){
					aktionMethodeEinfuegen();
				}
			}
		};
		// Paste is only offered while a cut element is stored; its label names that element so the
		// user sees what will be inserted.
		if(_einfuegenGespeichertesElement != null){
			actionEinfuegen.setText("Einfügen von "+elementNachString(_einfuegenGespeichertesElement));
			actionEinfuegen.setToolTipText("Einfügen an einer bestimmten Stelle");
			actionEinfuegen.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
			manager.add(actionEinfuegen);
		}
		
		Action actionSubMenuEinfuegen = new Action(){
			public void run() {
				IStructuredSelection is = (IStructuredSelection) _treeViewer.getSelection();
				Object firstElement = is.getFirstElement();
				if(firstElement instanceof Element){
					aktionMethodeSubmenuEinfuegen();
				}
			}
		};
		actionSubMenuEinfuegen.setText("Neues Submenü einfügen");
		actionSubMenuEinfuegen.setToolTipText("Einfügen eines neuen Submenüs an einer bestimmten Stelle");
		actionSubMenuEinfuegen.setImageDescriptor(getImageDescriptor("icons/menubar/menusubmenu.png"));
		manager.add(actionSubMenuEinfuegen);
		
		// aktuellSelektiertesElement returns null for an empty or non-Element selection, in which
		// case no rename entry is added.
		Element element = aktuellSelektiertesElement();
		if(element != null){
			if(element.getName().equals("submenu")){
				manager.add(_aktionSubmenuUmbenennen);
			}
		}
		
		Action actionSeparatoreinfuegen = new Action(){
			public void run() {
				aktionMethodeSeparatorEinfuegen();
			}
		};
		actionSeparatoreinfuegen.setText("Separator einfügen");
		actionSeparatoreinfuegen.setImageDescriptor(getImageDescriptor("icons/menubar/separator_16x16.png"));
		manager.add(actionSeparatoreinfuegen);
		
		IStructuredSelection is = (IStructuredSelection) _treeViewer.getSelection();
		Object firstElement = is.getFirstElement();
		if(firstElement instanceof Element){
			Element loeschElement = (Element)firstElement;
			// The permission is checked when the menu is built; the action itself then deletes
			// whatever Element is selected when it runs.
			if(MenuSymbolLeisteDaten.pruefeObElementLoeschenErlaubt(loeschElement) == true){
				Action actionLoeschen = new Action(){
					public void run() {
						IStructuredSelection is = (IStructuredSelection) _treeViewer.getSelection();
						Object firstElement = is.getFirstElement();
						if(firstElement instanceof Element){
							aktionMethodeLoeschen();
						}
					}
				};	
				actionLoeschen.setText("Löschen");
				actionLoeschen.setToolTipText("Löscht das Element und seine Kinder, falls vorhanden.");
				actionLoeschen.setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
				manager.add(actionLoeschen);
			}
		}
						
		// Named group marker where contributions registered through registerContextMenu are
		// placed.
		manager.add(new Separator("additions"));
	
	}
	
	/**
	 * Returns the descriptor for a plug-in-relative icon path, registering it in _ir on first use
	 * so later calls with the same path reuse the entry; a null or empty path gives null. Example:
	 * the first call with icons/menubar/laden_16x16.png puts the descriptor from Activator into
	 * _ir, later calls only read it back.
	 */
	private ImageDescriptor getImageDescriptor(String imagePath){
		ImageDescriptor re = null;
		
		if(imagePath != null){
			if(_ir != null){
				if(imagePath.length() > 0){
					if(_ir.getDescriptor(imagePath) == null){						
						_ir.put(imagePath, Activator.getImageDescriptor(imagePath));
					}
					re = _ir.getDescriptor(imagePath);
				}
			}
		}		
		return re;
	}
	
	/** Undo Methode  */
	protected void undo(){
		// Undo asks the undo stack for the previous state, handing it the current data; when a
		// state comes back it becomes _msld, the tree is reloaded and the drop adapter re-pointed.
		// A null result means there is nothing to undo and leaves everything as is.
		if(_msld != null){
			MenuSymbolLeisteDaten pop = _msld.getUndoStack().pop(_msld);
			if(pop != null){
				_msld = pop;
				treeViewerNeuLaden();
				_baumFallAdapterElementSichtMenuLeisteEditor.setMenuSymbolLeistedaten(_msld);
			}
		}
	}
	
	/** Redo Methode */
	protected void redo(){
		// Redo takes the state offered by getRedo, first pushes the current data onto the undo
		// stack so it can be undone again, then makes the redo state current and reloads the tree
		// and the drop adapter; without a redo state nothing changes.
		if(_msld != null){
			UndoStackMenuSymbol undoStack = _msld.getUndoStack();
			if(undoStack != null){
				MenuSymbolLeisteDaten redo = undoStack.getRedo();
				if(redo != null){
					undoStack.push(_msld);
					_msld = redo;
					treeViewerNeuLaden();
					_baumFallAdapterElementSichtMenuLeisteEditor.setMenuSymbolLeistedaten(_msld);
				}
			}
		}
	}
	
	/**
	 * Creates the undo-stack listener, which enables or disables the global undo and redo actions
	 * as the stack reports and skips actions not yet created. Because of the null check, repeated
	 * calls keep one listener, which generiereMSLD can detach from one data object and attach to
	 * the next.
	 */
	protected void erzeugeUndoStackListener(){
		if(_zuhoererUndoStack == null){
			_zuhoererUndoStack = new IZuhoererUndoStackMenuSymbol(){

				public void rueckgaengigmachenMoeglich(boolean moeglich) {
					if(_aktionHandlerUndo != null){
						if(moeglich){
							_aktionHandlerUndo.setEnabled(true);
						}else{
							_aktionHandlerUndo.setEnabled(false);
						}
					}
				}	
				
				public void wiederholenMoeglich(boolean moeglich) {
					if(_aktionHandlerRedo != null){
						if(moeglich){
							_aktionHandlerRedo.setEnabled(true);
						}else{
							_aktionHandlerRedo.setEnabled(false);
						}
					}
				}			
			};
		}
	}
	
	/** Generiert einige Basisaktionen */
	private void generiereBasisActions(){
		// Creates the actions the editor uses and hooks undo and redo into the workbench's global
		// handlers through the editor site's action bars. The DaV, activate and rename actions are
		// only created while their fields are null, so a second call keeps those instances; the
		// rename labels are set on every call.
		IActionBars bars = this.getEditorSite().getActionBars();

		/** Undo-Methode */
		_aktionHandlerUndo = new Action(){
			public void run() {
				_debug.fine("=>UNDO");
				undo();			
			}
		};
		
		// Registering under the id of ActionFactory.UNDO makes the workbench's Undo command run
		// this action while the editor is active; the undo-stack listener toggles its enabled
		// state.
		bars.setGlobalActionHandler(ActionFactory.UNDO.getId(), _aktionHandlerUndo);
		
		/** Redo - Methode */
		_aktionHandlerRedo = new Action(){
			public void run() {
				_debug.fine("=>REDO");
				redo();
			}			
		};
		
		bars.setGlobalActionHandler(ActionFactory.REDO.getId(), _aktionHandlerRedo);
		
		
		Action acDoit = new Action(){
			public void run() {
				aktionLadenGlobal();
			}
		};
		
		String id = ActionFactory.SAVE.getId();
		
		id = ActionFactory.COPY.getId();
		
		bars.setGlobalActionHandler(id, acDoit);
		
		_aktionSpeichern = new Action(){
			public void run() {
				aktionMethodeSpeichern();				
			}
		};
		_aktionSpeichern.setText("Speichern");
		_aktionSpeichern.setToolTipText("Menü in auszuwählender XML-Datei speichern");
		_aktionSpeichern. setImageDescriptor(getImageDescriptor("icons/menubar/speichern_16x16.png"));
		
		_aktionLadenGlobal = new Action(){
			public void run() {
				aktionLadenGlobal();				
			}
		};
				
		_aktionLadenGlobal.setText("Laden (DaV/Lokale Einstellungen");
		_aktionLadenGlobal.setText("Lädt die Einstellungen aus dem DaV oder den lokalen Einstellungen");
		_aktionLadenGlobal. setImageDescriptor(getImageDescriptor("icons/menubar/laden_16x16.png"));
		
		_aktionSpeichernGlobal = new Action(){
			public void run() {
				aktionSpeichernGlobal();				
			}
		};
		
		_aktionSpeichernGlobal.setText("Speichern (DaV/Lokale Einstellungen)");
		_aktionSpeichernGlobal.setToolTipText("Speichert die Einstellungen im DaV oder in den lokalen Einstellungen");
		_aktionSpeichernGlobal. setImageDescriptor(getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));
		
		_ladenAusBestimmterDatei = new Action(){
			public void run() {
				aktionMethodeNeuLadenAusBestimmterDatei();				
			}
		};
		_ladenAusBestimmterDatei.setText("Laden aus Datei");
		_ladenAusBestimmterDatei. setImageDescriptor(getImageDescriptor("icons/menubar/laden_16x16.png"));
		
		_aktionSpeichernUnter = new Action(){
			public void run() {
				aktionMethodeSpeichernInDatei();				
			}
		};
		_aktionSpeichernUnter.setText("Speichern unter (XML-Datei)");
		_aktionSpeichernUnter.setToolTipText("Speichert die Einstellungen in einer XML-Datei");
		_aktionSpeichernUnter. setImageDescriptor(getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));
		
		
		// From here on each action is created only when its field is still null, and each run
		// method delegates to the matching aktion method, some after a console trace.
		if(_aktionMenuleisteSpeichernUnterBestimmtenBenutzerDaV == null){
			_aktionMenuleisteSpeichernUnterBestimmtenBenutzerDaV = new Action(){
				public void run() {
					System.out.println("Aktion Speichern Unter für bestimmten Benutzer Dav als Menüleiste");
					aktionMenuleisteSpeichernDaVFuerBestimmtenBenutzer();
				}
			};
			_aktionMenuleisteSpeichernUnterBestimmtenBenutzerDaV.setText("Speichern Unter bestimmten Benutzer DaV als Menüleiste");
			_aktionMenuleisteSpeichernUnterBestimmtenBenutzerDaV.setToolTipText("Speichert die XML-Struktur der Menüstruktur für einen Benutzer im DaV.");
			_aktionMenuleisteSpeichernUnterBestimmtenBenutzerDaV. setImageDescriptor(getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));				
		}
		
		if(_aktionMenuleisteSpeichernUnterAngemeldetemBenutzerDaV == null){
			_aktionMenuleisteSpeichernUnterAngemeldetemBenutzerDaV = new Action(){
				public void run() {
					System.out.println("Aktion Speichern Unter für angemeldeten Benutzer Dav als Menüleiste");
					aktionMenuleisteSpeichernDaVFuerAngemeldetenBenutzer();
				}
			};
			_aktionMenuleisteSpeichernUnterAngemeldetemBenutzerDaV.setText("Speichern Unter Angemeldetem Benutzer DaV als Menüleiste");
			_aktionMenuleisteSpeichernUnterAngemeldetemBenutzerDaV.setToolTipText("Speichert die XML-Struktur der Menüstruktur für einen Benutzer im DaV.");
			_aktionMenuleisteSpeichernUnterAngemeldetemBenutzerDaV. setImageDescriptor(getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));				
		}
		
		if(_aktionMenuleisteSpeichernUnterNetzweitDaV == null){
			_aktionMenuleisteSpeichernUnterNetzweitDaV = new Action(){
				public void run() {
					System.out.println("Aktion Speichern Unter Benutzer Dav als Symbolleiste");
					aktionMenuleisteSpeichernDaVAllgemeinNetzweit();
				}
			};
			_aktionMenuleisteSpeichernUnterNetzweitDaV.setText("Speichern Unter Netzweiten Einstellungen im DaV als Symbolleiste");
			_aktionMenuleisteSpeichernUnterNetzweitDaV.setToolTipText("Speichert die XML-Struktur der Menüleiste für alle Benutzer im DaV.");
			_aktionMenuleisteSpeichernUnterNetzweitDaV. setImageDescriptor(getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));				
		}
		
		if(_aktionMenuleisteEinlesenBestimmterBenutzerDaV == null){
			_aktionMenuleisteEinlesenBestimmterBenutzerDaV = new Action(){
				public void run() {
					_debug.fine("Einlesen Xml-Menüstruktur für einen bestimmten Benutzer");
					aktionMenuleisteLadenDavFuerBestimmtenBenutzer();
				}
			};
			_aktionMenuleisteEinlesenBestimmterBenutzerDaV.setText("Einlesen der XML-Menüstruktur Benutzer aus DaV");
			_aktionMenuleisteEinlesenBestimmterBenutzerDaV.setToolTipText("Liest für einen bestimmten Benutzer die XML-Menüstruktur aus dem DaV ein.");
			_aktionMenuleisteEinlesenBestimmterBenutzerDaV. setImageDescriptor(getImageDescriptor("icons/menubar/laden_16x16.png"));				
		}
		
		if(_aktionMenuleisteEinlesenAngemeldeterBenutzerDav == null){
			_aktionMenuleisteEinlesenAngemeldeterBenutzerDav = new Action(){
				public void run() {
					_debug.fine("Einlesen der Xml-Menüstruktur für den angemeldeten Benutzer");
					aktionMenuleisteLadenDavFuerAngemeldetenBenutzer();
				}
			};
			_aktionMenuleisteEinlesenAngemeldeterBenutzerDav.setText("Einlesen der XML-Menüstruktur angemeldeter Benutzer aus DaV");
			_aktionMenuleisteEinlesenAngemeldeterBenutzerDav.setToolTipText("Liest für den angemeldeten Benutzer die XML-Menüstruktur aus dem DaV ein.");
			_aktionMenuleisteEinlesenAngemeldeterBenutzerDav. setImageDescriptor(getImageDescriptor("icons/menubar/laden_16x16.png"));				
		}
		
		if(_aktionMenuleisteEinlesenNetzweitDaV == null){
			_aktionMenuleisteEinlesenNetzweitDaV = new Action(){
				public void run() {
					System.out.println("Einlesen der Xml-Menüstruktur aus den netzweiten Einstellungen");
					aktionMenuleisteLadenDaVAllgemeinNetzweit();
				}
			};
			_aktionMenuleisteEinlesenNetzweitDaV.setText("Einlesen der XML-Menüstruktur aus den netzweiten Einstellungen.");
			_aktionMenuleisteEinlesenNetzweitDaV.setToolTipText("Liest aus den netzweiten Einstellungen die XML-Menüstruktur aus dem DaV ein");
			_aktionMenuleisteEinlesenNetzweitDaV. setImageDescriptor(getImageDescriptor("icons/menubar/laden_16x16.png"));				
		}
		
		// The two activate actions copy the current structure into the running workbench menu or
		// cool bar; both use the same refresh icon.
		if(_aktionMenuAktuellAktivieren == null){
			_aktionMenuAktuellAktivieren = new Action(){
				public void run() {
					_debug.fine("Aktiviere aktuelle Menüstruktur!");
					aktionMenuAktuellAktivieren();
				}
			};
			_aktionMenuAktuellAktivieren.setText("Aktiviere aktuelle Menüstruktur");
			_aktionMenuAktuellAktivieren.setToolTipText("Aktiviert die aktuell dargestellte Menüstruktur.");
			_aktionMenuAktuellAktivieren. setImageDescriptor(getImageDescriptor("icons/allgemein/refresh.gif"));				
		}
		
		if(_aktionSymbolleisteSpeichernUnterBestimmtenBenutzerDaV == null){
			_aktionSymbolleisteSpeichernUnterBestimmtenBenutzerDaV = new Action(){
				public void run() {
					System.out.println("Aktion Speichern Unter für bestimmten Benutzer Dav als Symbolleiste");
					aktionSymbolleisteSpeichernDaVFuerBestimmtenBenutzer();
				}
			};
			_aktionSymbolleisteSpeichernUnterBestimmtenBenutzerDaV.setText("Speichern Unter bestimmten Benutzer DaV als Symbolleiste");
			_aktionSymbolleisteSpeichernUnterBestimmtenBenutzerDaV.setToolTipText("Speichert die XML-Struktur der Symbolleistenstruktur für einen Benutzer im DaV.");
			_aktionSymbolleisteSpeichernUnterBestimmtenBenutzerDaV. setImageDescriptor(getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));				
		}
		
		if(_aktionSymbolleisteSpeichernUnterAngemeldetemBenutzerDaV == null){
			_aktionSymbolleisteSpeichernUnterAngemeldetemBenutzerDaV = new Action(){
				public void run() {
					System.out.println("Aktion Speichern Unter für angemeldeten Benutzer Dav als Symbolleiste");
					aktionSymbolleisteSpeichernDaVFuerAngemeldetenBenutzer();
				}
			};
			_aktionSymbolleisteSpeichernUnterAngemeldetemBenutzerDaV.setText("Speichern Unter Angemeldetem Benutzer DaV als Symbolleiste");
			_aktionSymbolleisteSpeichernUnterAngemeldetemBenutzerDaV.setToolTipText("Speichert die XML-Struktur der Symbolleistenstruktur für einen Benutzer im DaV.");
			_aktionSymbolleisteSpeichernUnterAngemeldetemBenutzerDaV. setImageDescriptor(getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));				
		}
		
		if(_aktionSymbolleisteSpeichernUnterNetzweitDaV == null){
			_aktionSymbolleisteSpeichernUnterNetzweitDaV = new Action(){
				public void run() {
					System.out.println("Aktion Speichern Unter Benutzer Dav als Symbolleiste");
					aktionSymbolleisteSpeichernDaVAllgemeinNetzweit();
				}
			};
			_aktionSymbolleisteSpeichernUnterNetzweitDaV.setText("Speichern Unter Netzweiten Einstellungen im DaV als Symbolleiste");
			_aktionSymbolleisteSpeichernUnterNetzweitDaV.setToolTipText("Speichert die XML-Struktur der Symbolleiste für alle Benutzer im DaV.");
			_aktionSymbolleisteSpeichernUnterNetzweitDaV. setImageDescriptor(getImageDescriptor("icons/menubar/speichern_unter_16x16.png"));				
		}
		
		if(_aktionSymbolleisteEinlesenBestimmterBenutzerDaV == null){
			_aktionSymbolleisteEinlesenBestimmterBenutzerDaV = new Action(){
				public void run() {
					_debug.fine("Einlesen Xml-Symbolleistenstruktur für einen bestimmten Benutzer");
					aktionSymbolleisteLadenDavFuerBestimmtenBenutzer();
				}
			};
			_aktionSymbolleisteEinlesenBestimmterBenutzerDaV.setText("Einlesen der XML-Symbolleistenstruktur Benutzer aus DaV");
			_aktionSymbolleisteEinlesenBestimmterBenutzerDaV.setToolTipText("Liest für einen bestimmten Benutzer die XML-Symbolleistenstruktur aus dem DaV ein.");
			_aktionSymbolleisteEinlesenBestimmterBenutzerDaV. setImageDescriptor(getImageDescriptor("icons/menubar/laden_16x16.png"));				
		}
		
		if(_aktionSymbolleisteEinlesenAngemeldeterBenutzerDav == null){
			_aktionSymbolleisteEinlesenAngemeldeterBenutzerDav = new Action(){
				public void run() {
					System.out.println("Einlesen der Xml-Symbolleistenstruktur für den angemeldeten Benutzer");
					aktionSymbolleisteLadenDavFuerAngemeldetenBenutzer();
				}
			};
			_aktionSymbolleisteEinlesenAngemeldeterBenutzerDav.setText("Einlesen der XML-Symbolleistenstruktur angemeldeter Benutzer aus DaV");
			_aktionSymbolleisteEinlesenAngemeldeterBenutzerDav.setToolTipText("Liest für den angemeldeten Benutzer die XML-Symbolleistenstruktur aus dem DaV ein.");
			_aktionSymbolleisteEinlesenAngemeldeterBenutzerDav. setImageDescriptor(getImageDescriptor("icons/menubar/laden_16x16.png"));				
		}
		
		if(_aktionSymbolleisteEinlesenNetzweitDaV == null){
			_aktionSymbolleisteEinlesenNetzweitDaV = new Action(){
				public void run() {
					System.out.println("Einlesen der XML-Symbolleistenstruktur aus den netzweiten Einstellungen");
					aktionSymbolleisteLadenDaVAllgemeinNetzweit();
				}
			};
			_aktionSymbolleisteEinlesenNetzweitDaV.setText("Einlesen der XML-Symbolleistenstruktur aus den netzweiten Einstellungen.");
			_aktionSymbolleisteEinlesenNetzweitDaV.setToolTipText("Liest aus den netzweiten Einstellungen die XML-Symbolleistenstruktur aus dem DaV ein");
			_aktionSymbolleisteEinlesenNetzweitDaV. setImageDescriptor(getImageDescriptor("icons/menubar/laden_16x16.png"));				
		}
		
		if(_aktionSymbolleisteAktuellAktivieren == null){
			_aktionSymbolleisteAktuellAktivieren = new Action(){
				public void run() {
					_debug.fine("Aktiviere aktuelle Symbolleistenstruktur!");
					aktionSymbolleisteAktuellAktivieren();
				}
			};
			_aktionSymbolleisteAktuellAktivieren.setText("Aktiviere aktuelle Symbolleistenstruktur");
			_aktionSymbolleisteAktuellAktivieren.setToolTipText("Aktiviert die aktuell dargestellte Symbolleistenstruktur.");
			_aktionSymbolleisteAktuellAktivieren. setImageDescriptor(getImageDescriptor("icons/allgemein/refresh.gif"));				
		}
		
		if(_aktionSubmenuUmbenennen == null){
			_aktionSubmenuUmbenennen = new Action(){
				public void run() {
					aktionSubmenuUmbenennen();
				}
			};
		}
		_aktionSubmenuUmbenennen.setText("Submenü umbenennen");
		_aktionSubmenuUmbenennen.setToolTipText("Benennt das aktuell selektierte Submenü um.");
						
	}

	/**
	 * Opens the shared load/save dialog in save mode with ladenLeistenArt preselected and maps its
	 * three answers onto one of twelve save methods: bar kind (menu or symbol), storage place
	 * (user local, user network, general local, general network) and, for the two user places, the
	 * logged-in or a chosen user. Example: symbolLeiste, benutzerNetzweit, benutzerAuswahl runs
	 * aktionSymbolleisteSpeichernDaVFuerBestimmtenBenutzer. A cancelled dialog returns null and
	 * nothing is saved; the boolean results of the save methods are not evaluated here.
	 */
	protected void aktionSpeichernGlobal() {
		_debug.fine("Speichern");
		LadeSpeicherDialogMenu dialog = new LadeSpeicherDialogMenu(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		
		SpeicherInfo speicherInfo = dialog.oeffne(EnumDialogSpeichernLaden.speichern, this.ladenLeistenArt);
		if(speicherInfo != null){
			_debug.fine("Speicherort:=> "+speicherInfo.toString());
		}
		
		
		if(speicherInfo != null){

			EnumLeistenArt leistenArt = speicherInfo.getLeistenArt();
			EnumSpeicherOrt speicherOrt = speicherInfo.getSpeicherOrt();
			EnumSubjekt subjekt = speicherInfo.getSubjekt();

			switch (leistenArt) {

			case menuLeiste:
				switch (speicherOrt) {
				case benutzerLokal:
					switch (subjekt) {
					case benutzerAngemeldet:
						/** DO IT für Menü-Lokal-Angemeldeter-Benutzer */
						this.aktionMenuLeisteSpeichernLokalFuerAngemeldetenBenzutzer();
						break;					

					case benutzerAuswahl:
						/** DO IT für Menü-Lokal-Benutzer */
						this.aktionMenuleisteSpeichernLokalFuerBestimmtenBenutzer();
						break;

					default:
						break;
					}
					break;

				case benutzerNetzweit:
					switch (subjekt) {
					case benutzerAngemeldet:
						/** DO IT für Menü-DaV-Angemeldeter-Benutzer */
						this.aktionMenuleisteSpeichernDaVFuerAngemeldetenBenutzer();
						break;

					case benutzerAuswahl:
						/** DO IT für Menü-DaV-Benutzer */
						this.aktionMenuleisteSpeichernDaVFuerBestimmtenBenutzer();
						break;

					default:
						break;
					}
					break;

				case allgemeinLokal:
					/** DO IT für Menü-Allgemeine-Lokale-Einstellungen */
					this.aktionMenuLeisteSpeichernLokalAllgemein();
					break;

				case allgemeinNetzweit:
					/** DO IT für Menü-Allgemeine-DaV-Einstellungen */
					this.aktionMenuleisteSpeichernDaVAllgemeinNetzweit();
					break;

				default:
					break;
				}
				break;

			case symbolLeiste:
				switch (speicherOrt) {
				case benutzerLokal:
					switch (subjekt) {
					case benutzerAngemeldet:
						/** DO IT für Symbol-Lokal-Angemeldeter-Benutzer */
						this.aktionSymbolleisteSpeichernLokalFuerAngemeldetenBenutzer();
						break;

					case benutzerAuswahl:
						/** DO IT für Symbol-Lokal-Benutzer */
						this.aktionSymbolleisteSpeichernLokalFuerBestimmtenBenutzer();
						break;

					default:
						break;
					}
					break;

				case benutzerNetzweit:
					switch (subjekt) {
					case benutzerAngemeldet:
						/** DO IT für Symbol-DaV-Angemeldeter-Benutzer */
						this.aktionSymbolleisteSpeichernDaVFuerAngemeldetenBenutzer();
						break;

					case benutzerAuswahl:
						/** DO IT für Symbol-DaV-Benutzer */
						this.aktionSymbolleisteSpeichernDaVFuerBestimmtenBenutzer();
						break;

					default:
						break;
					}
					break;

				case allgemeinLokal:
					/** DO IT für Symbol-Allgemeine-Lokale-Einstellungen */
					this.aktionSymbolleisteSpeichernLokalAllgemein();
					break;

				case allgemeinNetzweit:
					/** DO IT für Symbol-Allgemeine-DaV-Einstellungen */
					this.aktionSymbolleisteSpeichernDaVAllgemeinNetzweit();
					break;

				default:
					break;
				}
				break;

			default:
				break;
			}

		}
	}
	
	/**
	 * Sets the preselection for the next load or save dialog; it does not change the bar kind of
	 * the data already loaded.
	 */
	public void setLadenSpeichernLeistenArt(EnumLeistenArt art){
		this.ladenLeistenArt = art;
	}
	/**
	 * Lädt alle Varianten Menu und Symbolleiste DaV - Lokal  bestimmter / angemeldeter / allgemeiner Benutzer
	 *
	 */
	public void aktionLadenGlobal(){
		// Same three-level dispatch as aktionSpeichernGlobal but in load mode, over the twelve
		// load methods. The current data object is remembered first, because a successful load
		// leaves a new object in _msld, and the load methods themselves neither move the dirty
		// callback nor re-point the drop adapter.
		MenuSymbolLeisteDaten tempMSLD = _msld;
		
		LadeSpeicherDialogMenu dialog = new LadeSpeicherDialogMenu(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		SpeicherInfo speicherInfo = dialog.oeffne(EnumDialogSpeichernLaden.laden, this.ladenLeistenArt);
		if(speicherInfo != null){
			_debug.fine("Speicherort:=> "+speicherInfo.toString());
		}
		
		if(speicherInfo != null){

			EnumLeistenArt leistenArt = speicherInfo.getLeistenArt();
			EnumSpeicherOrt speicherOrt = speicherInfo.getSpeicherOrt();
			EnumSubjekt subjekt = speicherInfo.getSubjekt();

			switch (leistenArt) {

			case menuLeiste:
				switch (speicherOrt) {
				case benutzerLokal:
					switch (subjekt) {
					case benutzerAngemeldet:
						/** DO IT für Menü-Lokal-Angemeldeter-Benutzer */
						this.aktionMenuLeisteLadenLokalFuerAngemeldetenBenutzer();
						break;					

					case benutzerAuswahl:
						/** DO IT für Menü-Lokal-Benutzer */
						this.aktionMenuleisteLadenLokalFuerBestimmtenBenutzer();
						break;

					default:
						break;
					}
					break;

				case benutzerNetzweit:
					switch (subjekt) {
					case benutzerAngemeldet:
						/** DO IT für Menü-DaV-Angemeldeter-Benutzer */
						this.aktionMenuleisteLadenDavFuerAngemeldetenBenutzer();
						break;

					case benutzerAuswahl:
						/** DO IT für Menü-DaV-Benutzer */
						this.aktionMenuleisteLadenDavFuerBestimmtenBenutzer();
						break;

					default:
						break;
					}
					break;

				case allgemeinLokal:
					/** DO IT für Menü-Allgemeine-Lokale-Einstellungen */
					this.aktionMenuLeisteLadenLokalAllgemein();
					break;

				case allgemeinNetzweit:
					/** DO IT für Menü-Allgemeine-DaV-Einstellungen */
					this.aktionMenuleisteLadenDaVAllgemeinNetzweit();
					break;

				default:
					break;
				}
				break;

			case symbolLeiste:
				switch (speicherOrt) {
				case benutzerLokal:
					switch (subjekt) {
					case benutzerAngemeldet:
						/** DO IT für Symbol-Lokal-Angemeldeter-Benutzer */
						this.aktionSymbolleisteLadenLokalFuerAngemeldetenBenutzer();
						break;

					case benutzerAuswahl:
						/** DO IT für Symbol-Lokal-Benutzer */
						this.aktionSymbolleisteLadenLokalFuerBestimmtenBenutzer();
						break;

					default:
						break;
					}
					break;

				case benutzerNetzweit:
					switch (subjekt) {
					case benutzerAngemeldet:
						/** DO IT für Symbol-DaV-Angemeldeter-Benutzer */
						this.aktionSymbolleisteLadenDavFuerAngemeldetenBenutzer();
						break;

					case benutzerAuswahl:
						/** DO IT für Symbol-DaV-Benutzer */
						this.aktionSymbolleisteLadenDavFuerBestimmtenBenutzer();
						break;

					default:
						break;
					}
					break;

				case allgemeinLokal:
					/** DO IT für Symbol-Allgemeine-Lokale-Einstellungen */
					this.aktionSymbolleisteLadenLokalAllgemein();
					break;

				case allgemeinNetzweit:
					/** DO IT für Symbol-Allgemeine-DaV-Einstellungen */
					this.aktionSymbolleisteLadenDaVAllgemeinNetzweit();
					break;

				default:
					break;
				}
				break;

			default:
				break;
			}
			
			// Event für Änderung auslösen
			if(!tempMSLD.equals(_msld)){
				tempMSLD.setFeuereSchmutzigGeaendert(null);
				_msld.setFeuereSchmutzigGeaendert(this);
				
				if(this._baumFallAdapterElementSichtMenuLeisteEditor != null){
					_baumFallAdapterElementSichtMenuLeisteEditor.setMenuSymbolLeistedaten(_msld);
				}
				editorTitelAktualisieren();
			}
		}
	}
	
	/**
	 * Replaces _msld with a data object parsed from the given XML string and tagged with the given
	 * bar kind. The undo listener is detached from the object held on entry and attached to the
	 * new one, so the undo and redo enablement follows the new object's stack. The dirty callback
	 * and the tree input are not set here; callers set the tree input right after the call.
	 */
	protected void generiereMSLD(String xmlStruktur, MenuSymbolLeisteDaten.enumLeistenArt leistenArt){
		/** UndoStack entfernen */
		if(this._zuhoererUndoStack != null){
			_msld.getUndoStack().removeZuhoererUndoStack(_zuhoererUndoStack);
		}
		_msld = new MenuSymbolLeisteDaten();
		_msld.einlesenXmlAusString(xmlStruktur);
		_msld.setzeLeistenArt(leistenArt);
		
		if(_zuhoererUndoStack == null){
			erzeugeUndoStackListener();
		}
		if(_zuhoererUndoStack != null){
			_msld.getUndoStack().addZuhoererUndoStack(_zuhoererUndoStack);
		}
	}
	
	/**
	 * Einlesen der XML-Menüstruktur aus dem DaV für einen bestimmten Benutzer  
	 *
	 */
	private void aktionMenuleisteLadenDavFuerBestimmtenBenutzer(){
		
		// Lets the user pick a user, fetches that user's network settings store and rebuilds the
		// editor from its xmlStrukturMenuleiste parameter. A cancelled picker returns null and
		// ends silently; a missing store and a missing or empty parameter each get their own error
		// box.
		DialogBenutzerWaehler bw = new DialogBenutzerWaehler(getSite().getShell());
		String benutzer = bw.oeffne();
		if(benutzer!=null){
			EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
			EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungenSpeicherBenzutzerBestimmtNetzweit(benutzer);
			if(einstellungenSpeicher != null){
				String parameter = null;
				parameter = einstellungenSpeicher.getParameter("xmlStrukturMenuleiste");
				if(parameter != null && parameter.length() > 0){
					// generiereMSLD replaces this object again with the parsed one, so after the
					// call _msld holds the loaded structure marked as menu bar.
					_msld = new MenuSymbolLeisteDaten();
					/** Menüdaten für Editor */
					generiereMSLD(parameter, MenuSymbolLeisteDaten.enumLeistenArt.menue);
					_treeViewer.setInput(_msld.getWurzel());
					_treeViewer.expandAll();
				}else{						
					/* Keine passenden Einstellungen vorhanden */
					MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
					msb.setText("Achtung!");
					msb.setMessage("Es existiert kein Parameter xmlStrukturMenuleiste im\nEinstellungenSpeicher für den Benutzer "+benutzer+"!");
					msb.open();
				}
			}else{ /** Kein EinstellungenSpeicher existent */
				MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
				msb.setText("Achtung!");
				msb.setMessage("Es existiert kein EinstellungenSpeicher für\nden Benutzer "+benutzer+"!");
				msb.open();				
			}
		}
	}
	
	/**
	 * Speichert das aktuelle Menu im DaV für einen bestimmten Benutzer  
	 *
	 */
	private void aktionMenuleisteSpeichernDaVFuerBestimmtenBenutzer(){
		
		// Serializes first, then asks for the user; the XML goes into that user's network store
		// under xmlStrukturMenuleiste, by editing the parameter or, when editing returns false, by
		// adding it, and the store is then saved back for that user. With a cancelled picker or no
		// store nothing is written and no message is shown.
		String xmlStruktur  = _msld.ausgabeXmlFormatiert();
		
		DialogBenutzerWaehler bw = new DialogBenutzerWaehler(getSite().getShell());
		String benutzer = bw.oeffne();
		if(benutzer!=null){
			EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
			EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungenSpeicherBenzutzerBestimmtNetzweit(benutzer);
			if(einstellungenSpeicher != null){
				
				boolean gespeichert = false;
				
				if(einstellungenSpeicher.editiereParameter("xmlStrukturMenuleiste", xmlStruktur)){
					_debug.fine("EDITIERT");
				}else{
					einstellungenSpeicher.hinzufuegenParameter("xmlStrukturMenuleiste", xmlStruktur);
					_debug.fine("HINZUGEFÜGT");
				}
				
				// The boolean from saving back only drives a trace line; the user gets no feedback
				// either way.
				gespeichert = esw.sichereEinstellungenSpeicherBenutzerBestimmtNetzweit(benutzer, einstellungenSpeicher);
				
				if(gespeichert == true){
					_debug.fine("GESICHERT");
				}					
			}
		}
	}
	
	/**
	 * Einlesen der Menüstructur aus den netzweiten Einstellungen im DaV  
	 *
	 */
	private void aktionMenuleisteLadenDaVAllgemeinNetzweit(){
		
		// Reads the menu structure from the general network settings; with no store, no parameter
		// or an empty parameter it returns without any message, unlike the per-user variants.
		EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
		EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.allgemeinNetzweit);
		if(einstellungen != null){
			String xmlStruktur = null;
			xmlStruktur = einstellungen.getParameter("xmlStrukturMenuleiste");
			if(xmlStruktur != null){
				if(xmlStruktur.length() > 0){
					_msld = new MenuSymbolLeisteDaten();
					generiereMSLD(xmlStruktur, MenuSymbolLeisteDaten.enumLeistenArt.menue);
					_treeViewer.setInput(_msld.getWurzel());
					_treeViewer.expandAll();
	
				}
			}
		}
	}
	
	
	/**
	 * Speichert die aktuelle Menüstruktur in den netzweiten Einstellungen  
	 *
	 */
	private void aktionMenuleisteSpeichernDaVAllgemeinNetzweit(){
		// Writes the formatted XML into the general network settings, adding the parameter when
		// editing returns false, and then saves that store with sichereSpeicherAllgemeinNetzweit.
		String xmlStruktur  = _msld.ausgabeXmlFormatiert();
		EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
		EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.allgemeinNetzweit);
		
		if(einstellungen.editiereParameter("xmlStrukturMenuleiste", xmlStruktur) == false){
			einstellungen.hinzufuegenParameter("xmlStrukturMenuleiste", xmlStruktur);
		}
		
		esw.sichereSpeicherAllgemeinNetzweit();			
	}
	
	/**
	 * Einlesen der XML-Menüstruktur aus dem DaV für den angemeldeten Benutzer  
	 *
	 */
	private void aktionMenuleisteLadenDavFuerAngemeldetenBenutzer(){
		// The logged-in user's name only decides whether loading is tried and appears in the
		// messages; the store itself comes from getEinstellungen with benutzerNetzweit rather than
		// from a lookup by name. A store with a missing or empty parameter is left without a
		// message.
		String name = BenutzerAngemeldet.getInstanz().getName();
		if(name != null){
			EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
			EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungen(EinstellungsArt.benutzerNetzweit);
			if(einstellungenSpeicher != null){
				String xmlStruktur = null;
				xmlStruktur = einstellungenSpeicher.getParameter("xmlStrukturMenuleiste");
				if(xmlStruktur != null){
					if(xmlStruktur.length() > 0){
						_msld = new MenuSymbolLeisteDaten();
						generiereMSLD(xmlStruktur, MenuSymbolLeisteDaten.enumLeistenArt.menue);
						_treeViewer.setInput(_msld.getWurzel());
						_treeViewer.expandAll();
					}
				}		
			
			}else{
				MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
				msb.setText("Kein EinstellungenSpeicher vorhanden!");
				msb.setMessage("Für den angemeldeten Benutzer "+name+" existiert kein EinstellungenSpeicher!");
				msb.open();
			}
		}else{			
			MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
			msb.setText("Kein Benutzer angemeldet!");
			msb.setMessage("Es ist zur Zeit kein Benutzer angemeldet!");
			msb.open();
		}
	}
	
	/**
	 * Speichert das aktuelle Menu im DaV für den angemeldeten Benutzer  
	 *
	 */
	private void aktionMenuleisteSpeichernDaVFuerAngemeldetenBenutzer(){
		// Writes into the store returned for benutzerNetzweit, editing or adding the parameter,
		// and saves it with sichereSpeicher; with no store the method does nothing and reports
		// nothing.
		String xmlStruktur  = _msld.ausgabeXmlFormatiert();
		EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
		EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungen(EinstellungsArt.benutzerNetzweit);
		
		if(einstellungenSpeicher != null){
			if(einstellungenSpeicher.editiereParameter("xmlStrukturMenuleiste", xmlStruktur)){
				_debug.fine("EDITIERT");
			}else{
				einstellungenSpeicher.hinzufuegenParameter("xmlStrukturMenuleiste", xmlStruktur);
				_debug.fine("Hinzugefügt");
			}
			esw.sichereSpeicher();
			_debug.fine("SICHERE");
		}
	}
	
	/**
	 * Aktiviert das aktuell dargestellte Menu 
	 *
	 */
	private void aktionMenuAktuellAktivieren(){
		// Builds a second data object by passing the current structure through its XML text, so
		// the generator works on its own copy and not on the tree shown in the editor, then lets
		// MenuGenerator rebuild the workbench menu whose manager ElementRegistrierung holds. A
		// null menu manager is reported on the console.
		if(_msld != null){
			MenuSymbolLeisteDaten msld = new MenuSymbolLeisteDaten();
			msld.einlesenXmlAusString(_msld.ausgabeXmlFormatiert());
			/** Aktualisiere MenuManager */
			IMenuManager menuManager = ElementRegistrierung.getInstanz().getMenuManager();
			if(menuManager == null){
				System.out.println("MenuManager == NULL");
			}
			MenuGenerator mg = new MenuGenerator(menuManager,msld);
			mg.generiereMenu();		
		}
	}
	
	/**
	 * Liest die Xml-Menüstruktur für einen bestimmten Benutzer aus Lokalen Einstellungen ein
	 *
	 */
	private void aktionMenuleisteLadenLokalFuerBestimmtenBenutzer(){
		// The user name comes from the DaV user picker while a DaV connection is active, otherwise
		// from a free-text dialog, so local settings can be loaded without a connection. The
		// dialog's prompt text is passed as its initial value, so confirming without editing
		// returns that text as the name; cancelling leaves benutzer null and the method ends
		// silently.
		String benutzer = null;
		if(DaVVerbindung.getInstanz().istDaVVerbindungAktiv()){
			/** Benutzereingabe über DaV */
			DialogBenutzerWaehler bw = new DialogBenutzerWaehler(getSite().getShell());
			benutzer = bw.oeffne();
		}else{
			/** Benutzereingabe manuell */
			InputDialog inputDialog = new InputDialog(getSite().getShell(), "Benutzernamen eingeben", "Es existiert keine Verbindung zum DaV, bitte geben Sie\nden Namen des Benutzers manuell ein:", "Hier den Benutzernamen eingeben", null);
			if(inputDialog.open() == Window.OK){
				if(inputDialog.getValue()!=null){
					benutzer = inputDialog.getValue();
				}
			}			
		}
		
		if(benutzer!=null){
			EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
			// The local store is looked up by the given name; as in the DaV variant, a missing
			// store and a missing or empty parameter each raise an error box.
			EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungenSpeicherBenutzerBestimmtLokal(benutzer);
			if(einstellungenSpeicher != null){
				String parameter = null;
				parameter = einstellungenSpeicher.getParameter("xmlStrukturMenuleiste");
				if(parameter != null && parameter.length() > 0){
					_msld = new MenuSymbolLeisteDaten();
					/** Menüdaten für Editor */
					generiereMSLD(parameter, MenuSymbolLeisteDaten.enumLeistenArt.menue);
					_treeViewer.setInput(_msld.getWurzel());
					_treeViewer.expandAll();
				}else{						
					/* Keine passenden Einstellungen vorhanden */
					MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
					msb.setText("Achtung!");
					msb.setMessage("Es existiert kein Parameter xmlStrukturMenuleiste im\nEinstellungenSpeicher für den Benutzer "+benutzer+"!");
					msb.open();
				}
			}else{ /** Kein EinstellungenSpeicher existent */
				MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
				msb.setText("Achtung!");
				msb.setMessage("Es existiert kein EinstellungenSpeicher für\nden Benutzer "+benutzer+"!");
				msb.open();				
			}
		}

	}
	
	/**
	 * Speichert die Struktur der Menüleiste für einen bestimmten Benutzer lokal.
	 * 
	 * 	 
	 */
	private boolean aktionMenuleisteSpeichernLokalFuerBestimmtenBenutzer(){
		
		// Returns true only when the local store for the chosen user was found and
		// sichereEinstellungenSpeicherBenutzerBestimmtLokal reported success; a cancelled user
		// input shows an error box and returns false, a missing store returns false without a
		// message. The XML is serialized before the user is asked.
		boolean erfolgreich = false;
		
		String xmlStruktur  = _msld.ausgabeXmlFormatiert();
		
		String benutzer = null;
		
		if(DaVVerbindung.getInstanz().istDaVVerbindungAktiv()){
			/** Benutzereingabe über DaV */
			DialogBenutzerWaehler bw = new DialogBenutzerWaehler(getSite().getShell());
			benutzer = bw.oeffne();
		}else{
			/** Benutzereingabe manuell */
			InputDialog inputDialog = new InputDialog(getSite().getShell(), "Benutzernamen eingeben", "Es existiert keine Verbindung zum DaV, bitte geben Sie den Namen des Benutzers manuell ein:", "Hier den Benutzernamen eingeben", null);
			if(inputDialog.open() == Window.OK){
				if(inputDialog.getValue()!=null){
					benutzer = inputDialog.getValue();
				}
			}			
		}
		
		if(benutzer!=null){
			EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
			EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungenSpeicherBenutzerBestimmtLokal(benutzer);
			if(einstellungenSpeicher != null){
					
				if(einstellungenSpeicher.editiereParameter("xmlStrukturMenuleiste", xmlStruktur)){
					_debug.fine("EDITIERT");
				}else{
					einstellungenSpeicher.hinzufuegenParameter("xmlStrukturMenuleiste", xmlStruktur);
					_debug.fine("HINZUGEFÜGT");
				}
				erfolgreich = esw.sichereEinstellungenSpeicherBenutzerBestimmtLokal(benutzer, einstellungenSpeicher);
			}					
		}else{
			/** Kein Benutzer angegeben */
			MessageBox mb = new MessageBox(getSite().getShell(), SWT.APPLICATION_MODAL | SWT.OK | SWT.ICON_ERROR);
			mb.setText("Kein Benutzer angegeben");
			mb.setMessage("Sie haben keinen Benutzer angegeben, die Struktur der Menüleiste kann nicht gespeichert werden");
			mb.open();
		}	
		
		return erfolgreich;
	}
	
	/**
	 * Liest die XML-Menüstruktur aus den lokalen Einstellungen für den aktuell angemeldeten  Benutzer ein
	 *
	 */
	private void aktionMenuLeisteLadenLokalFuerAngemeldetenBenutzer(){
		// Uses the logged-in user's name to look up that user's local store; each failure case, no
		// user, no store, no or empty parameter, gets its own error box.
		String benutzer = BenutzerAngemeldet.getInstanz().getName();
		
		if(benutzer!=null){
			
			EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
			EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungenSpeicherBenutzerBestimmtLokal(benutzer);
			if(einstellungenSpeicher != null){
				String parameter = null;
				parameter = einstellungenSpeicher.getParameter("xmlStrukturMenuleiste");
				if(parameter != null && parameter.length() > 0){
					_msld = new MenuSymbolLeisteDaten();
					/** Menüdaten für Editor */
					generiereMSLD(parameter, MenuSymbolLeisteDaten.enumLeistenArt.menue);
					_treeViewer.setInput(_msld.getWurzel());
					_treeViewer.expandAll();
				}else{						
					/* Keine passenden Einstellungen vorhanden */
					MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
					msb.setText("Achtung!");
					msb.setMessage("Es existiert kein Parameter xmlStrukturMenuleiste im\nEinstellungenSpeicher für den Benutzer "+benutzer+"!");
					msb.open();
				}
			}else{ /** Kein EinstellungenSpeicher existent */
				MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
				msb.setText("Achtung!");
				msb.setMessage("Es existiert kein EinstellungenSpeicher für\nden Benutzer "+benutzer+"!");
				msb.open();				
			}
		}else{
			/** Kein Benutzer angemeldet */
			MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
			msb.setText("Kein Benutzer angemeldet");
			msb.setMessage("Es ist kein Benutzer angemeldet.\nDie lokalen Einstellungen für die Menüleiste können nicht geladen werden!");
			msb.open();
		}
	}
	
	/**
	 * Speichert die Struktur der Menüleiste für einen angemeldeten Benutzer lokal.
	 * 
	 * 	 
	 */
	private boolean aktionMenuLeisteSpeichernLokalFuerAngemeldetenBenzutzer(){
		
		// Same steps as the chosen-user variant but with the logged-in name; it returns false and
		// shows an error box when nobody is logged in.
		boolean erfolgreich = false;
		
		String xmlStruktur  = _msld.ausgabeXmlFormatiert();
		
		String benutzer = BenutzerAngemeldet.getInstanz().getName();
		
		if(benutzer!=null){
			EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
			EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungenSpeicherBenutzerBestimmtLokal(benutzer);
			if(einstellungenSpeicher != null){
					
				if(einstellungenSpeicher.editiereParameter("xmlStrukturMenuleiste", xmlStruktur)){
					_debug.fine("EDITIERT");
				}else{
					einstellungenSpeicher.hinzufuegenParameter("xmlStrukturMenuleiste", xmlStruktur);
					_debug.fine("HINZUGEFÜGT");
				}
				erfolgreich = esw.sichereEinstellungenSpeicherBenutzerBestimmtLokal(benutzer, einstellungenSpeicher);
			}					
		}else{
			/** Kein Benutzer angegeben */
			MessageBox mb = new MessageBox(getSite().getShell(), SWT.APPLICATION_MODAL | SWT.OK | SWT.ICON_ERROR);
			mb.setText("Kein Benutzer angemeldet");
			mb.setMessage("Es ist kein Benutzer angemeldet. Die Struktur der Menüleiste\nkann nicht in den lokalen Einstellungen für einen Benutzer\ngespeichert werden.");
			mb.open();
		}	
		
		return erfolgreich;
	}
	
	/**
	 * Ladet die Menüstruktur aus den lokalen allgemeinen Einstellungen.  
	 *
	 */
	private void aktionMenuLeisteLadenLokalAllgemein(){
		// Loads from the general local settings; like the general network variant it gives no
		// message when store or parameter is absent or empty.
		EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
		EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.allgemeinLokal);
		if(einstellungen != null){
			String xmlStruktur = null;
			xmlStruktur = einstellungen.getParameter("xmlStrukturMenuleiste");
			if(xmlStruktur != null){
				if(xmlStruktur.length() > 0){
					_msld = new MenuSymbolLeisteDaten();
					generiereMSLD(xmlStruktur, MenuSymbolLeisteDaten.enumLeistenArt.menue);
					_treeViewer.setInput(_msld.getWurzel());
					_treeViewer.expandAll();
	
				}
			}
		}
	}
	
	/**
	 * Speichert die Struktur der Menüleiste in den allgemeinen lokalen Einstellungen.  
	 *
	 */
	private boolean aktionMenuLeisteSpeichernLokalAllgemein(){
		// Edits or, when editing returns false, adds xmlStrukturMenuleiste in the general local
		// store and returns whatever sichereSpeicherAllgemeinLokal reports.
		boolean erfolgreich = false;
		
		String xmlStruktur  = _msld.ausgabeXmlFormatiert();
		EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
		EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.allgemeinLokal);
		
		if(einstellungen.editiereParameter("xmlStrukturMenuleiste", xmlStruktur) == false){
			einstellungen.hinzufuegenParameter("xmlStrukturMenuleiste", xmlStruktur);
		}
		erfolgreich = esw.sichereSpeicherAllgemeinLokal();
		
		return erfolgreich;
	}
	
	/*********************************************************************************************************************
	 ****************************************************    SYMBOLLEISTE  ***********************************************
	 **********************************************************************************************************************/
	
	/**
	 * Liest die Xml-Symbolleistenstruktur für einen bestimmten Benutzer aus dem DaV ein.
	 * 
	 * 	 
	 */
	private void aktionSymbolleisteLadenDavFuerBestimmtenBenutzer(){
		
		// Mirror of the menu-bar DaV load for a chosen user, but it reads xmlStrukturSymbolleiste
		// and tags the data as symbol bar, which later sets the part name to Symbolleisten Editor
		// and labels first tree children Symbolleiste.
		DialogBenutzerWaehler bw = new DialogBenutzerWaehler(getSite().getShell());
		String benutzer = bw.oeffne();
		if(benutzer!=null){
			EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
			EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungenSpeicherBenzutzerBestimmtNetzweit(benutzer);
			if(einstellungenSpeicher != null){
				String parameter = null;
				parameter = einstellungenSpeicher.getParameter("xmlStrukturSymbolleiste");
				if(parameter != null && parameter.length() > 0){
					_msld = new MenuSymbolLeisteDaten();
					/** Menüdaten für Editor */
					generiereMSLD(parameter, MenuSymbolLeisteDaten.enumLeistenArt.symbol);
					_treeViewer.setInput(_msld.getWurzel());
					_treeViewer.expandAll();
				}else{						
					/* Keine passenden Einstellungen vorhanden */
					MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
					msb.setText("Achtung!");
					msb.setMessage("Es existiert kein Parameter xmlStrukturSymbolleiste im\nEinstellungenSpeicher für den Benutzer "+benutzer+"!");
					msb.open();
				}
			}else{ /** Kein EinstellungenSpeicher existent */
				MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
				msb.setText("Achtung!");
				msb.setMessage("Es existiert kein EinstellungenSpeicher für\nden Benutzer "+benutzer+"!");
				msb.open();				
			}
		}
	
	}
	
	/**
	 * Speichert die Struktur der Symbolleiste für einen bestimmten Benutzer im DaV
	 *
	 */
	private boolean aktionSymbolleisteSpeichernDaVFuerBestimmtenBenutzer(){
		// Returns true only when the chosen user's network store exists and was saved back
		// successfully; a cancelled picker returns false without a message.
		boolean erfolgreich = false;
		
		String xmlStruktur  = _msld.ausgabeXmlFormatiert();
		
		DialogBenutzerWaehler bw = new DialogBenutzerWaehler(getSite().getShell());
		String benutzer = bw.oeffne();
		if(benutzer!=null){
			EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
			EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungenSpeicherBenzutzerBestimmtNetzweit(benutzer);
			if(einstellungenSpeicher != null){
																
				if(einstellungenSpeicher.editiereParameter("xmlStrukturSymbolleiste", xmlStruktur) == false){					
					einstellungenSpeicher.hinzufuegenParameter("xmlStrukturSymbolleiste", xmlStruktur);					
				}
				
				erfolgreich = esw.sichereEinstellungenSpeicherBenutzerBestimmtNetzweit(benutzer, einstellungenSpeicher);
				
				if(erfolgreich == true){
					_debug.fine("GESICHERT");
				}					
			}
		}
		
		return erfolgreich;
	}
	
	/**
	 * Einlesen der Symbolleistenstructur aus den netzweiten Einstellungen im DaV.
	 *
	 */
	private void aktionSymbolleisteLadenDaVAllgemeinNetzweit(){
		
		// Gives no message on any failure, like its menu-bar counterpart.
		EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
		EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.allgemeinNetzweit);
		if(einstellungen != null){
			String xmlStruktur = null;
			xmlStruktur = einstellungen.getParameter("xmlStrukturSymbolleiste");
			if(xmlStruktur != null){
				if(xmlStruktur.length() > 0){
					_msld = new MenuSymbolLeisteDaten();
					generiereMSLD(xmlStruktur, MenuSymbolLeisteDaten.enumLeistenArt.symbol);
					_treeViewer.setInput(_msld.getWurzel());
					_treeViewer.expandAll();
	
				}
			}
		}
	}
	
	/**
	 * Speichert die Symbolleisten Struktur in den netzweiten Einstellungen  
	 *
	 */
	private boolean aktionSymbolleisteSpeichernDaVAllgemeinNetzweit(){
		
		// Writes xmlStrukturSymbolleiste into the general network store and returns the result of
		// saving that store.
		boolean erfolgreich = false;
		
		String xmlStruktur  = _msld.ausgabeXmlFormatiert();
		EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
		EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.allgemeinNetzweit);
		
		if(einstellungen.editiereParameter("xmlStrukturSymbolleiste", xmlStruktur) == false){
			einstellungen.hinzufuegenParameter("xmlStrukturSymbolleiste", xmlStruktur);
		}
		
		erfolgreich = esw.sichereSpeicherAllgemeinNetzweit();	
		
		return erfolgreich;
	}
	
	/**
	 * Einlesen der XML-Symbolleistenstruktur aus dem DaV für den angemeldeten Benutzer  
	 *
	 */
	private void aktionSymbolleisteLadenDavFuerAngemeldetenBenutzer(){
		// As in the menu variant, the name gates the load and feeds the messages, while the store
		// comes from getEinstellungen with benutzerNetzweit.
		String name = BenutzerAngemeldet.getInstanz().getName();
		if(name != null){
			EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
			EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungen(EinstellungsArt.benutzerNetzweit);
			if(einstellungenSpeicher != null){
				String xmlStruktur = null;
				xmlStruktur = einstellungenSpeicher.getParameter("xmlStrukturSymbolleiste");
				if(xmlStruktur != null){
					if(xmlStruktur.length() > 0){
						_msld = new MenuSymbolLeisteDaten();
						generiereMSLD(xmlStruktur, MenuSymbolLeisteDaten.enumLeistenArt.symbol);
						_treeViewer.setInput(_msld.getWurzel());
						_treeViewer.expandAll();
					}
				}		
			
			}else{
				MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
				msb.setText("Kein EinstellungenSpeicher vorhanden!");
				msb.setMessage("Für den angemeldeten Benutzer "+name+" existiert kein EinstellungenSpeicher!");
				msb.open();
			}
		}else{			
			MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
			msb.setText("Kein Benutzer angemeldet!");
			msb.setMessage("Es ist zur Zeit kein Benutzer angemeldet!");
			msb.open();
		}
	}
	
	/**
	 * Speichert die aktuelle Symbolleiste im DaV für den angemeldeten Benutzer  
	 *
	 */
	private void aktionSymbolleisteSpeichernDaVFuerAngemeldetenBenutzer(){
		// Saves into the benutzerNetzweit store through sichereSpeicher and skips silently when
		// there is no store.
		String xmlStruktur  = _msld.ausgabeXmlFormatiert();
		EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
		EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungen(EinstellungsArt.benutzerNetzweit);
		
		if(einstellungenSpeicher != null){
			if(einstellungenSpeicher.editiereParameter("xmlStrukturSymbolleiste", xmlStruktur) == false){
				einstellungenSpeicher.hinzufuegenParameter("xmlStrukturSymbolleiste", xmlStruktur);
			}
			esw.sichereSpeicher();
		}
	}
	
	/**
	 * Aktiviert die aktuelle Symbolleiste 
	 *
	 */
	private void aktionSymbolleisteAktuellAktivieren(){
		// Copies the structure through its XML text and hands the copy to SymbolleisteGenerator,
		// which rebuilds the cool bar whose manager ElementRegistrierung holds; the edited tree
		// itself is not handed over.
		if(_msld != null){
			MenuSymbolLeisteDaten msld = new MenuSymbolLeisteDaten();
			msld.einlesenXmlAusString(_msld.ausgabeXmlFormatiert());
			
			ICoolBarManager coolBarManager = ElementRegistrierung.getInstanz().getCoolBarManager();
			
			/** Aktualisiere CoolBarManager */			
			SymbolleisteGenerator symbolleisteGenerator = new SymbolleisteGenerator(coolBarManager, msld);
			symbolleisteGenerator.generiereSymbolLeiste();
					
		}
	}
	
	/** Liest die Xml-Symbolleistenstruktur für einen bestimmten Benutzer 
	 *  aus den Lokalen Einstellungen ein
	 */
	private void aktionSymbolleisteLadenLokalFuerBestimmtenBenutzer(){
		// Same user lookup as the menu variant: DaV picker when connected, free-text dialog
		// otherwise, with the prompt text as initial value.
		String benutzer = null;
		
		/** Benutzername ermitteln */
		if(DaVVerbindung.getInstanz().istDaVVerbindungAktiv()){
			/** Benutzereingabe über DaV */
			DialogBenutzerWaehler bw = new DialogBenutzerWaehler(getSite().getShell());
			benutzer = bw.oeffne();
		}else{
			/** Benutzereingabe manuell */
			InputDialog inputDialog = new InputDialog(getSite().getShell(), "Benutzernamen eingeben", "Es existiert keine Verbindung zum DaV, bitte\ngeben Sie den Namen des Benutzers manuell ein:", "Hier den Benutzernamen eingeben", null);
			if(inputDialog.open() == Window.OK){
				if(inputDialog.getValue()!=null){
					benutzer = inputDialog.getValue();
				}
			}			
		}
		
		if(benutzer!=null){		
			EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
			EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungenSpeicherBenutzerBestimmtLokal(benutzer);
			if(einstellungenSpeicher != null){
				String parameter = null;
				parameter = einstellungenSpeicher.getParameter("xmlStrukturSymbolleiste");
				if(parameter != null && parameter.length() > 0){
					_msld = new MenuSymbolLeisteDaten();						
					generiereMSLD(parameter, MenuSymbolLeisteDaten.enumLeistenArt.symbol);
					_treeViewer.setInput(_msld.getWurzel());
					_treeViewer.expandAll();
				}else{						
					/* Keine passenden Einstellungen vorhanden */
					MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
					msb.setText("Achtung!");
					msb.setMessage("Es existiert kein Parameter xmlStrukturSymbolleiste im\nEinstellungenSpeicher für den Benutzer "+benutzer+"!");
					msb.open();
				}
			}
			
			else{ /** Kein EinstellungenSpeicher existent */
				MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
				msb.setText("Achtung!");
				msb.setMessage("Es existiert kein EinstellungenSpeicher für\nden Benutzer "+benutzer+"!");
				msb.open();				
			}
		}
	}
	
	/**
	 * Speichert die Struktur der Symbolleiste für einen bestimmten Benutzer lokal.
	 * 
	 * 	 
	 */
	private boolean aktionSymbolleisteSpeichernLokalFuerBestimmtenBenutzer(){
		
		// Returns true only after a successful local save for the chosen user; a cancelled dialog
		// shows an error box and returns false.
		boolean erfolgreich = false;
		
		String xmlStruktur  = _msld.ausgabeXmlFormatiert();
		
		String benutzer = null;
		
		if(DaVVerbindung.getInstanz().istDaVVerbindungAktiv()){
			/** Benutzereingabe über DaV */
			DialogBenutzerWaehler bw = new DialogBenutzerWaehler(getSite().getShell());
			benutzer = bw.oeffne();
		}else{
			/** Benutzereingabe manuell */
			InputDialog inputDialog = new InputDialog(getSite().getShell(), "Benutzernamen eingeben", "Es existiert keine Verbindung zum DaV, bitte geben Sie den Namen des Benutzers manuell ein:", "Hier den Benutzernamen eingeben", null);
			if(inputDialog.open() == Window.OK){
				if(inputDialog.getValue()!=null){
					benutzer = inputDialog.getValue();
				}
			}			
		}
		
		if(benutzer!=null){
			EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
			EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungenSpeicherBenutzerBestimmtLokal(benutzer);
			if(einstellungenSpeicher != null){
					
				if(einstellungenSpeicher.editiereParameter("xmlStrukturSymbolleiste", xmlStruktur) == false){
					einstellungenSpeicher.hinzufuegenParameter("xmlStrukturSymbolleiste", xmlStruktur);
				}
				erfolgreich = esw.sichereEinstellungenSpeicherBenutzerBestimmtLokal(benutzer, einstellungenSpeicher);
			}					
		}else{
			/** Kein Benutzer angegeben */
			MessageBox mb = new MessageBox(getSite().getShell(), SWT.APPLICATION_MODAL | SWT.OK | SWT.ICON_ERROR);
			mb.setText("Kein Benutzer angegeben");
			mb.setMessage("Sie haben keinen Benutzer angegeben, die Struktur der Symbolleiste kann nicht gespeichert werden");
			mb.open();
		}	
		
		return erfolgreich;
	}
	
	/**
	 * Ladet die Symbolleistenstruktur aus den lokalen allgemeinen Einstellungen.
	 *
	 */
	private void aktionSymbolleisteLadenLokalAllgemein(){
		// Ignores a missing store and a missing or empty parameter without any message.
		EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
		EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.allgemeinLokal);
		if(einstellungen != null){
			String xmlStruktur = null;
			xmlStruktur = einstellungen.getParameter("xmlStrukturSymbolleiste");			
			if(xmlStruktur != null){
				if(xmlStruktur.length() > 0){
					_msld = new MenuSymbolLeisteDaten();
					generiereMSLD(xmlStruktur, MenuSymbolLeisteDaten.enumLeistenArt.symbol);
					_treeViewer.setInput(_msld.getWurzel());
					_treeViewer.expandAll();
	
				}
			}
		}
	}

	/**
	 * Speichert die aktuelle Symbolleistenstruktur in den allgemeinen lokalen Einstellungen.
	 *
	 */
	private boolean aktionSymbolleisteSpeichernLokalAllgemein(){
		// Edits or adds xmlStrukturSymbolleiste in the general local store and returns the result
		// of sichereSpeicherAllgemeinLokal.
		boolean erfolgreich = false;
		
		String xmlStruktur  = _msld.ausgabeXmlFormatiert();
		EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
		EinstellungenSpeicher einstellungen = esw.getEinstellungen(EinstellungsArt.allgemeinLokal);
		
		if(einstellungen.editiereParameter("xmlStrukturSymbolleiste", xmlStruktur) == false){
			einstellungen.hinzufuegenParameter("xmlStrukturSymbolleiste", xmlStruktur);
		}
		
		erfolgreich = esw.sichereSpeicherAllgemeinLokal();
		
		return erfolgreich;
	}
	
	/**
	 * Liest die XML-Symbolleistenstruktur für den aktuell angemeldeten  Benutzer aus den lokalen Einstellungen ein
	 *
	 */
	private void aktionSymbolleisteLadenLokalFuerAngemeldetenBenutzer(){
		// Looks up the local store by the logged-in user's name; each failure case gets its own
		// error box.
		String benutzer = BenutzerAngemeldet.getInstanz().getName();
		
		if(benutzer!=null){
			
			EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
			EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungenSpeicherBenutzerBestimmtLokal(benutzer);
			if(einstellungenSpeicher != null){
				String parameter = null;
				parameter = einstellungenSpeicher.getParameter("xmlStrukturSymbolleiste");
				
				if(parameter != null && parameter.length() > 0){
					_msld = new MenuSymbolLeisteDaten();						
					generiereMSLD(parameter, MenuSymbolLeisteDaten.enumLeistenArt.symbol);
					_treeViewer.setInput(_msld.getWurzel());
					_treeViewer.expandAll();
				}else{						
					/* Keine passenden Einstellungen vorhanden */
					MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
					msb.setText("Achtung!");
					msb.setMessage("Es existiert kein Parameter xmlStrukturSymbolleiste im\nEinstellungenSpeicher für den Benutzer "+benutzer+"!");
					msb.open();
				}
			}else{ /** Kein EinstellungenSpeicher existent */
				MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
				msb.setText("Achtung!");
				msb.setMessage("Es existiert kein EinstellungenSpeicher für\nden Benutzer "+benutzer+"!");
				msb.open();				
			}
		}else{
			/** Kein Benutzer angemeldet */
			MessageBox msb = new MessageBox(getSite().getShell(), SWT.ICON_ERROR | SWT.OK);
			msb.setText("Kein Benutzer angemeldet");
			msb.setMessage("Es ist kein Benutzer angemeldet.\nDie lokalen Einstellungen für die Symbolleiste können nicht geladen werden!");
			msb.open();
		}
	}
	
	/**
	 * Speichert die Struktur der Symbolleiste für einen angemeldeten Benutzer lokal.
	 * 
	 * 	 
	 */
	private boolean aktionSymbolleisteSpeichernLokalFuerAngemeldetenBenutzer(){
		
		// Returns false with an error box when nobody is logged in, false without a message when
		// that name has no local store, and otherwise the result of saving the store.
		boolean erfolgreich = false;
		
		String xmlStruktur  = _msld.ausgabeXmlFormatiert();
		
		String benutzer = BenutzerAngemeldet.getInstanz().getName();
		
		if(benutzer!=null){
			EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
			EinstellungenSpeicher einstellungenSpeicher = esw.getEinstellungenSpeicherBenutzerBestimmtLokal(benutzer);
			if(einstellungenSpeicher != null){
					
				if(einstellungenSpeicher.editiereParameter("xmlStrukturSymbolleiste", xmlStruktur) == false){
					einstellungenSpeicher.hinzufuegenParameter("xmlStrukturSymbolleiste", xmlStruktur);
				}
				erfolgreich = esw.sichereEinstellungenSpeicherBenutzerBestimmtLokal(benutzer, einstellungenSpeicher);
			}					
		}else{
			/** Kein Benutzer angegeben */
			MessageBox mb = new MessageBox(getSite().getShell(), SWT.APPLICATION_MODAL | SWT.OK | SWT.ICON_ERROR);
			mb.setText("Kein Benutzer angemeldet");
			mb.setMessage("Es ist kein Benutzer angemeldet. Die Struktur der Symbolleiste\nkann nicht in den lokalen Einstellungen für einen Benutzer\ngespeichert werden.");
			mb.open();
		}	
		
		return erfolgreich;
	}
	
	
	/**
	 * Hands the focus to the outer composite once it exists; before createPartControl the call
	 * does nothing.
	 */
	public void setFocus() {
		if(_compositeOben != null){
			_compositeOben.setFocus();
		}
	}

	private void verteileInActionBars() {
	}

	
	/**
	 * Fills a pull-down menu with file load and save-as, then the menu-bar group (load, save,
	 * activate) and the symbol-bar group in the same layout; each DaV action is added only when
	 * its field is set.
	 */
	private void fuelleLokalesPullDownMenu(IMenuManager manager) {
		manager.add(_ladenAusBestimmterDatei);
		manager.add(_aktionSpeichernUnter);
		
		manager.add(new Separator());
		
		/** Laden */
		if( _aktionMenuleisteEinlesenAngemeldeterBenutzerDav != null){
			manager.add(_aktionMenuleisteEinlesenAngemeldeterBenutzerDav);
		}
	
		if( _aktionMenuleisteEinlesenBestimmterBenutzerDaV != null){
			manager.add(_aktionMenuleisteEinlesenBestimmterBenutzerDaV);
		}
		
		if( _aktionMenuleisteEinlesenNetzweitDaV != null){
			manager.add(_aktionMenuleisteEinlesenNetzweitDaV);
		}
		
		
		/** Speichern */
		
		if( _aktionMenuleisteSpeichernUnterAngemeldetemBenutzerDaV != null){
			manager.add(_aktionMenuleisteSpeichernUnterAngemeldetemBenutzerDaV);
		}
	
		if(_aktionMenuleisteSpeichernUnterBestimmtenBenutzerDaV != null){
			manager.add(_aktionMenuleisteSpeichernUnterBestimmtenBenutzerDaV);
		}
		
		if(_aktionMenuleisteSpeichernUnterNetzweitDaV != null){
			manager.add(_aktionMenuleisteSpeichernUnterNetzweitDaV);
		}
		
		/** Aktiviere Menu aktuell */
		if(_aktionMenuAktuellAktivieren != null){
			manager.add(new Separator());
			manager.add(_aktionMenuAktuellAktivieren);
		}		

		manager.add(new Separator());
		
		/** Laden */
		if( _aktionSymbolleisteEinlesenBestimmterBenutzerDaV != null){
			manager.add(_aktionSymbolleisteEinlesenBestimmterBenutzerDaV);
		}
		
		if( _aktionSymbolleisteEinlesenAngemeldeterBenutzerDav != null){
			manager.add(_aktionSymbolleisteEinlesenAngemeldeterBenutzerDav);
		}
	
		if( _aktionSymbolleisteEinlesenNetzweitDaV != null){
			manager.add(_aktionSymbolleisteEinlesenNetzweitDaV);
		}
		
		
		/** Speichern */
		if( _aktionSymbolleisteSpeichernUnterBestimmtenBenutzerDaV != null){
			manager.add(_aktionSymbolleisteSpeichernUnterBestimmtenBenutzerDaV);
		}
		
		if( _aktionSymbolleisteSpeichernUnterAngemeldetemBenutzerDaV != null){
			manager.add(_aktionSymbolleisteSpeichernUnterAngemeldetemBenutzerDaV);
		}
		
		if( _aktionSymbolleisteSpeichernUnterNetzweitDaV != null){
			manager.add(_aktionSymbolleisteSpeichernUnterNetzweitDaV);
		}
		
		/** Aktiviere Symbolleiste aktuell */
		if(_aktionSymbolleisteAktuellAktivieren != null){
			manager.add(new Separator());
			manager.add(_aktionSymbolleisteAktuellAktivieren);
		}
	
	}

	/**
	 * Puts the file load and save-as actions into a tool bar.
	 */
	private void fuelleLokaleToolBar(IToolBarManager manager) {
		manager.add(_ladenAusBestimmterDatei);
		manager.add(_aktionSpeichernUnter);
	}
	
	
	/**
	 * Actions
	 */
	private void aktionMethodeAusschneiden(){
		// Cut does not change the tree: it only remembers the selected element in
		// _einfuegenGespeichertesElement, shows its text in the buffer field and enables the paste
		// button if one exists; the move itself happens in aktionMethodeEinfuegen.
		_debug.fine("Ausschneiden");
		IStructuredSelection is = (IStructuredSelection) _treeViewer.getSelection();
		Object firstElement = is.getFirstElement();
		if(firstElement instanceof Element){
			Element tempElement = (Element)firstElement;
			_einfuegenGespeichertesElement = tempElement;
			setTextElementSpeicher(elementNachString(tempElement));
			if(_buttonEinfuegen != null){
				_buttonEinfuegen.setEnabled(true);
			}
		}
	}
	
	/**
	 * Moves the element remembered by cut to the selected target, with rules chosen by the tag of
	 * the remembered element. Precondition: a cut element is stored and the selection is an
	 * Element, which the context menu ensures by offering paste only then and checking the
	 * selection before the call. After every branch, rejected ones included, the buffer is cleared
	 * and the paste button disabled, so a refused paste needs a new cut.
	 */
	private void aktionMethodeEinfuegen(){
		_debug.fine("Einfügen!");
			/** Zielelement */
			Element zielElement = aktuellSelektiertesElement();
			/** Prüfung ob das einzufügende Element vom Typ Item ist */
			if(_einfuegenGespeichertesElement.getName().equalsIgnoreCase(_elementItem)){
				_debug.fine("ZIEL:::::"+zielElement.getName());
				/** Submenu oder Menueinbett */
				if(zielElement.getName().equalsIgnoreCase(_elementMenu)){
					_msld.verschiebeItem(_einfuegenGespeichertesElement, zielElement);
					treeViewerAktuallisieren();
				}else{
					if(zielElement.getName().equalsIgnoreCase(_elementItem) || zielElement.getName().equalsIgnoreCase(_elementSubmenu) || zielElement.getName().equalsIgnoreCase(_elementItem)  || zielElement.getName().equalsIgnoreCase(_elementSeparator)){
						/** Quellelement suchen und verschieben */
						int zielPosition = _msld.bestimmeElementPositionInElternElement(zielElement);
						_msld.verschiebeItem(_einfuegenGespeichertesElement, zielElement.getParentElement(),zielPosition);
						treeViewerAktuallisieren();
					}
				}
			}/** separator */
			else if(_einfuegenGespeichertesElement.getName().equals(_elementSeparator)){				
				if(zielElement.getName().equalsIgnoreCase(_elementMenu)){	/** Submenu und menü */				
					_msld.hinzufuegenSeparatorAnMenu(_einfuegenGespeichertesElement, zielElement);
				}else if(zielElement.getName().equals(_elementItem) || zielElement.getName().equals(_elementSubmenu)){ /** item und submenu */
					_msld.hinzufuegenSeparatorInMenu(_einfuegenGespeichertesElement, zielElement);
				}
				treeViewerAktuallisieren();
			}/** menü */
			else if(_einfuegenGespeichertesElement.getName().equalsIgnoreCase(_elementMenu)){
				// The ancestor walk keeps the menu from being pasted into something it contains,
				// which would make the element its own ancestor.
				if(pruefeIstZielElementNichtEigenesSubElementRekursiv(_einfuegenGespeichertesElement, zielElement)){
					if(zielElement.getName().equalsIgnoreCase(_elementSubmenu)){
						/*Prüfe wieviele Kinder das Zielsubmenü hat*/
						if(bestimmeAnzahlKinderImElement(zielElement) == 0){
							// The two ids only feed the trace line below.
							String idEinzufuegendesElement = this.getElementId(_einfuegenGespeichertesElement);
							String idZielSubmenu  = this.getElementId(zielElement);
							_debug.fine("ID QUELLE: "+idEinzufuegendesElement+" ID Ziel: "+idZielSubmenu);
							_msld.verschiebeMenu(_einfuegenGespeichertesElement, zielElement);
							treeViewerAktuallisieren();
						}else{
							zeigeInfoDialog("Achtung", "Im Ziel-Submenü ist bereits ein Menü fest verankert. Aktion abgebrochen!");
						}
					}else{
						zeigeInfoDialog("Achtung", "Ein Menü kann nur in ein Submenü verschoben werden. Aktion abgebrochen!");
					}
				}else{
					zeigeInfoDialog("Achtung", "Ein Menü kann nicht in ein eigenes Untermenü verschoben werden. Aktion abgebrochen!");
				}
			}/** Submenü */
			else if(_einfuegenGespeichertesElement.getName().equalsIgnoreCase(_elementSubmenu)){
				if(pruefeIstZielElementNichtEigenesSubElementRekursiv(_einfuegenGespeichertesElement, zielElement)){
					if(zielElement.getName().equals(_elementMenu)){ /** Submenü - menü */
						_msld.verschiebeSubMenu(_einfuegenGespeichertesElement, zielElement);
						treeViewerAktuallisieren();
					}else if(zielElement.getName().equals(_elementItem) || zielElement.getName().equals(_elementSubmenu)){ /** submenü/item - submenü/item*/						
						int zielPosition = _msld.bestimmeElementPositionInElternElement(zielElement);
						_msld.verschiebeSubMenu(_einfuegenGespeichertesElement, zielElement.getParentElement(),zielPosition);
						treeViewerAktuallisieren();
					}
				}else{
					zeigeInfoDialog("Achtung", "Ein Submenü kann nicht in eines seiner Unter-Submenüs verschoben werden. Aktion abgebrochen!");
				}
			}
			else{
				zeigeInfoDialog("Achtung", "Dieses Element wird noch nicht unterstützt!");
			}
		// Clearing happens after every path, so the stored element is never pasted a second time.
		_einfuegenGespeichertesElement = null;
		setTextElementSpeicher("leer");
		if(_buttonEinfuegen != null){
			_buttonEinfuegen.setEnabled(false);
		}
	}
	
	/**
	 * Fügt ein neues Submenü ein 
	 *
	 */
	private void aktionMethodeSubmenuEinfuegen(){
		// Creates a new submenu together with its own empty menu child, both with free ids from
		// bestimmeFreieId, and inserts it at the selected spot. The ids come from string
		// concatenation and are never null, so a cancelled or empty name is what leads to the
		// error box.
		String subId = null;
		String subName = null;
		String menuId = null;
		Shell shell = Display.getCurrent().getActiveShell();
		/**
		 * Eingaben
		 */
		/** Id für sub ermitteln */
		subId  = ""+_msld.bestimmeFreieId(_msld.getWurzel(), "submenu", "id");
		
		/** Name von Submenu eingeben */
		InputDialog inputDialog = new InputDialog(shell,"Eingabe Submenü Name","Bitte geben Sie den Namen des neuen Submenüs ein!",null,null);
		if(inputDialog.open() == Window.OK){
			subName = inputDialog.getValue();
		}
		
		/** Id von menu ermitteln */
		menuId = ""+_msld.bestimmeFreieId(_msld.getWurzel(), "menu", "id");
		
		
				
		if((subId != null) && (subName != null) && (menuId != null) && !"".equals(subId) && !"".equals(subName) && !"".equals(menuId)){
			
			/** Elemente generieren */
			
			XmlElementSubmenu sub = new XmlElementSubmenu(subId, subName);
			XmlElementMenu menu = new XmlElementMenu(menuId);
			/** Zusammensetzen */
			Element elementSubmenu = sub.getElementSubmenu();
			Element elementMenu = menu.getElementMenu();
			// The submenu wraps a menu element, the same submenu-contains-menu shape that paste
			// expects when it moves a menu into an empty submenu.
			elementSubmenu.addContent(elementMenu);
			
			_debug.fine("Submenu: "+elementSubmenu.getAttributeValue("id"));
			_debug.fine("KindelementId: "+elementSubmenu.getChild("menu").getAttributeValue("id"));
			
			/**
			 * Ziel ermitteln
			 */
			Element zielElement = aktuellSelektiertesElement();
			
			/** Einfügen */
			Element einfuegeElement = elementSubmenu;
		
			if(einfuegeElement.getName().equalsIgnoreCase(_elementSubmenu)){
				// On a menu target the new submenu becomes its first child, position 0; on an
				// item, submenu or separator target it takes that target's position in the parent.
				// The undo snapshot is pushed just before each insertion, so undo returns to the
				// tree without the new submenu.
				if (zielElement.getName().equalsIgnoreCase(_elementMenu)) { /** Ziel-Submenu oder menü */
					getElementId(einfuegeElement);
					/** Menu einfügen */
					_msld.pushAktuellerZustandUndoStack();
					_msld.setzeElementBei(zielElement, einfuegeElement, 0);
					System.out.println("XML => "+_msld.ausgabeXmlFormatiert());
					treeViewerAktuallisieren();	
				} else if (zielElement.getName().equalsIgnoreCase(_elementItem) || zielElement.getName().endsWith(_elementSubmenu)  || zielElement.getName().equalsIgnoreCase(_elementSeparator)) { /** Submenutembett oder menüembett */
					Element elternElementVomZielElement = zielElement.getParentElement();
					int pos = _msld.bestimmeElementPositionInElternElement(zielElement);					
					_msld.pushAktuellerZustandUndoStack();
					_msld.setzeElementBei(elternElementVomZielElement, einfuegeElement, pos);
					System.out.println("XML => "+_msld.ausgabeXmlFormatiert());
					treeViewerAktuallisieren();
				}
			}
		}else{
			/* Keine gänzliche Eingabe des neuen Submenüs */
			MessageBox box = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK );
			box.setText("Fehler");
			box.setMessage("Sie haben eine Eingabe vergessen!");
			box.open();
		}

	}
	
	/**
	 * Benennt das entsprechende Submenü um 
	 *
	 */
	private void aktionSubmenuUmbenennen(){
		// Asks for a new name prefilled with the current one and writes it into the submenu's name
		// attribute. The undo snapshot is pushed before the attribute changes, so undo restores
		// the old name; a submenu without a name attribute or a cancelled dialog leaves everything
		// untouched.
		Element element = aktuellSelektiertesElement();
		if(element.getName().equals("submenu")){
			_debug.fine("Element: "+element.toString());
			Attribute name = element.getAttribute("name");
			if(name != null){
				InputDialog eingabeDialog = new InputDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), "Submenünamen bearbeiten:", "Bitte geben Sie einen neuen Namen für das Submenü \""+name.getValue()+"\" ein.", name.getValue(), null);
				if(eingabeDialog.open() == Window.OK){
					String ergebnis = eingabeDialog.getValue();
					if(ergebnis != null){
						/** Aktueller Zustand */
						if(_msld != null){
							_msld.pushAktuellerZustandUndoStack();
						}							
						name.setValue(ergebnis);
						treeViewerAktuallisieren();
					}
				}
			}
		}
	}
	
	/**
	 * Macro für Separator einfügen 
	 *
	 */
	private void aktionMethodeSeparatorEinfuegen(){
		
		// Inserts a new separator built with id 1 into a selected menu or beside a selected item
		// or submenu; with no Element selected it returns at once, and for other targets nothing
		// is inserted though the tree is still refreshed.
		Element zielElement = aktuellSelektiertesElement();
		if(zielElement == null){
			return;
		}
		XmlElementSeparator sep = new XmlElementSeparator("1","Separator");
				
		if(zielElement.getName().equalsIgnoreCase(_elementMenu)){				
			_msld.hinzufuegenSeparatorInMenuDep(sep, zielElement);				
		}else if(zielElement.getName().equals(_elementItem) || zielElement.getName().equals(_elementSubmenu)){				
			_msld.hinzufuegenSeparatorAnPositionInMenuDep(sep, zielElement);
		}
		
		treeViewerAktuallisieren();
		
	}
	
	/**
	 * Macro für Aktion Löschen 
	 *
	 */
	private void aktionMethodeLoeschen(){
		// Removes the selected element through loescheElement of the data object and refreshes the
		// tree; a selection that is not an Element does nothing.
		IStructuredSelection is = (IStructuredSelection) _treeViewer.getSelection();
		Object firstElement = is.getFirstElement();
		if(firstElement instanceof Element){
			Element loeschElement = (Element)firstElement;
			
			_msld.loescheElement(loeschElement);
			treeViewerAktuallisieren();
			
		}

	}
	
	/**
	 * Aktiviert die Neueinlesemethode
	 *
	 */
	private void aktionMethodeNeuLadenAusBestimmterDatei(){
		// Reads XML into the existing data object instead of creating a new one, so this path
		// re-points neither listeners nor the drop adapter. The chosen path is stored in
		// _xmlDateiPfad, which aktionMethodeSpeichern later writes to. A cancelled dialog returns
		// null and nothing happens; an IllegalArgumentException while reading is printed and the
		// tree keeps its previous input, because setInput is never reached.
		if(_festeDatei){
			File inFile = new File("C:\\menü.xml");
			if(inFile.exists()){
				try {
					_msld.einlesenXmlAusDatei("C:\\menü.xml");
					_treeViewer.setInput(_msld.getWurzel());
					_treeViewer.expandAll();
				} catch (IllegalArgumentException iae) {
	
					iae.printStackTrace();
				}
			}
		}else{
			FileDialog dialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.APPLICATION_MODAL | SWT.OPEN | SWT.DIALOG_TRIM | SWT.RESIZE);
			dialog.setFilterNames(new String[] { "XML-Dateien"});
			dialog.setFilterExtensions(new String[] { "*.xml" });
			String dateiPfad = dialog.open();
					
			_debug.fine(this.getClass().getName()+"::actionMethodeNeuLadenAusBestimmterDatei => \nÖffnen von Datei: "+dateiPfad+"\n");
	
			if(dateiPfad != null){
				_xmlDateiPfad = dateiPfad;
				try {
					_msld.einlesenXmlAusDatei(dateiPfad);
					_treeViewer.setInput(_msld.getWurzel());
					_treeViewer.expandAll();
				} catch (IllegalArgumentException iae) {
	
					iae.printStackTrace();
				}
			}
		}

	}
	
	/**
	 * Aktiviert die Speichermethode
	 *
	 */
	private void aktionMethodeSpeichernInDatei(){
		// Serializes the current structure and writes it to a path chosen in a save dialog,
		// remembering that path for later plain saves; a write that schreibeString reports as
		// failed shows a warning. A cancelled dialog gives a null path and only a console line.
		if(_festeDatei){
			File outFile = new File("C:\\menü.xml");
			if(outFile.exists()){
				String ausgabeString = _msld.ausgabeXmlFormatiert();
				if(ausgabeString != null){
					if(!_msld.schreibeString("C:\\menü.xml", ausgabeString, true)){
						zeigeInfoDialog("Achtung", "Die Datei C:\\menü.xml kann nicht geschrieben werden!");
					}
				}else{
					System.out.println(this.getClass().getName()+"::actionMethodeSpeichernInDatei => \nEs wurde kein kompletter Dateipfad angegeben!\n");
				}
			}
		}else{			
			FileDialog dialog = new FileDialog(Display.getCurrent().getActiveShell(), SWT.APPLICATION_MODAL | SWT.SAVE | SWT.DIALOG_TRIM | SWT.RESIZE);
			dialog.setFilterNames(new String[] { "XML-Dateien"});
			dialog.setFilterExtensions(new String[] { "*.xml" });
			String dateiPfad = dialog.open();
	
			_debug.fine(this.getClass().getName()+"::actionMethodeSpeichernInDatei => \nSpeichern unter: "+dateiPfad+"\n");
						
			String ausgabeString = _msld.ausgabeXmlFormatiert();
	
			if((dateiPfad != null) && (ausgabeString!= null)){
				_xmlDateiPfad = dateiPfad;
				if(!_msld.schreibeString(dateiPfad, ausgabeString, true)){
					zeigeInfoDialog("Achtung", "Die Datei "+dateiPfad+" kann nicht geschrieben werden!");
				}
			}else{
				System.out.println(this.getClass().getName()+"::actionMethodeSpeichernInDatei => \nEs wurde kein kompletter Dateipfad angegeben!\n");
			}

		}

	}
	
	/**
	 * Aktuelle Datei speichern 
	 *
	 */
	private void aktionMethodeSpeichern(){
		// Writes to the path of the last file load or save-as without asking; a write that
		// schreibeString reports as failed shows a warning naming that path.
		String ausgabeString = _msld.ausgabeXmlFormatiert();
		if(ausgabeString != null && _xmlDateiPfad != null){
			if(!_msld.schreibeString(_xmlDateiPfad, ausgabeString, true)){
				zeigeInfoDialog("Achtung", "Die Datei "+_xmlDateiPfad+" kann nicht geschrieben werden!");
			}
		}else{
			System.out.println(this.getClass().getName()+"::actionMethodeSpeichern => \nEs wurde kein kompletter Dateipfad angegeben!\n");
		}
	}
	
	/**
	 * Falls back to a fixed text when no data object exists, so the info and buffer fields always
	 * get a string.
	 */
	private String elementNachString(Element element){
		if(_msld != null){
			return _msld.ElementNachString(element);
		}else{
			return "Die Stringdarstellung des Elements kann nicht bestimmt werden!";
		}		
	}
	
	/**
	 * Does nothing while the text field is null; otherwise pack() resizes the control to fit the
	 * new text.
	 */
	private void setTextElementSpeicher(String text){
		if(_textElementSpeicher != null){
			_textElementSpeicher.setText(text);
			_textElementSpeicher.pack();
		}
	}
	
	private void setTextElementInfo(String text){
		if(_textElementInfo != null){
			_textElementInfo.setText(text);
			_textElementInfo.pack();
		}
	}
	
	/**
	 * Returns the first selected object if it is a JDOM Element and null otherwise, including for
	 * an empty selection.
	 */
	private Element aktuellSelektiertesElement(){		
		IStructuredSelection is = (IStructuredSelection) _treeViewer.getSelection();
		Object firstElement = is.getFirstElement();
		if(firstElement instanceof Element){
			return (Element)firstElement;
		}else{
			return null;
		}		
	}
	
	/**
	 * Gibt die ID eines Elementes zurück
	 * @return IdElement
	 */
	private String getElementId(Element element){
		// Returns the value of the id attribute, or null when the element has none, as JDOM does
		// for missing attributes.
		String returnString = null;
		
		returnString = element.getAttributeValue("id");
		
		return returnString;
	}
	
	/**
	 * Hilfsmethode, um die Position eines Elements im Elternelement zu bestimmen
	 * @param kindElement
	 * @return index
	 */
	private int bestimmePositionImElternElement(Element kindElement){
		// Steps through the parent's child elements until the given element is found and returns
		// that index. Example: children a, b, c and kindElement b give 1. Precondition: the
		// element has a parent, since getParentElement is dereferenced; an element not among the
		// children gives the last index, and an empty child list gives -1.
		int returnWert = -1;
		Element parentElement = kindElement.getParentElement();
		Iterator it = parentElement.getChildren().iterator();
		int i = -1;
		while(it.hasNext()){
			i++;
			Element vergleichsElement = (Element)it.next();
			if(vergleichsElement.equals(kindElement)){
				break;
			}
		}
		returnWert = i;
		return returnWert;
	}
	
	/**
	 * Counts only child elements, as JDOM's getChildren returns; text content is not counted.
	 */
	private int bestimmeAnzahlKinderImElement(Element element){
		int returnWert = 0;
		returnWert = element.getChildren().size();
		return returnWert;
	}
	
	/**
	 * Prüft rekrusiv ob ein Ziel element kein Eigenes Subelement ist
	 * @param quelle
	 * @param ziel
	 * @return boolean
	 */
	private boolean pruefeIstZielElementNichtEigenesSubElementRekursiv(Element quelle, Element ziel){
		// Walks from ziel up through its parents and returns false as soon as it meets quelle,
		// true when it passes the root without meeting it. Example: quelle is submenu S and ziel
		// an item inside the menu of S; the walk visits item, menu, S and returns false, so the
		// paste is refused.
		boolean returnWert = true;
		if(ziel.equals(quelle)){
			returnWert = false;
		}else if(ziel.getParentElement() != null){
			returnWert = pruefeIstZielElementNichtEigenesSubElementRekursiv(quelle, ziel.getParentElement());
		}
		return returnWert;
	}
	
	/**
	 * refresh keeps the current input and the expanded rows, which suits edits made in place;
	 * treeViewerNeuLaden below is for a replaced data object. Both end by updating the part name.
	 */
	private void treeViewerAktuallisieren(){
		_treeViewer.refresh();		
		editorTitelAktualisieren();
	}
	
	/**
	 * Laden einer neuen Struktur
	 *
	 */
	private void treeViewerNeuLaden(){
		_treeViewer.setInput(_msld.getWurzel());
		_treeViewer.expandAll();
		editorTitelAktualisieren();
	}
	
	/**
	 * Aktualisiert den Editortitel 
	 *
	 */
	private void editorTitelAktualisieren(){
		// Picks the part name from the bar kind of the data and fires PROP_TITLE so the workbench
		// redraws the tab; the default branch sets the name without firing.
		switch(_msld.getLeistenArt()){
		
		case menue:	
			setPartName("Menüleisten Editor");
			firePropertyChange(IEditorPart.PROP_TITLE);
			break;
		case symbol:
			setPartName("Symbolleisten Editor");
			firePropertyChange(IEditorPart.PROP_TITLE);
			break;
		default:
			setPartName("Undefiniert");
		}
	}	
		
	
	/**
	 * Shows a modal warning box with an OK button on the editor's shell.
	 */
	private void zeigeInfoDialog(String textTitel, String textInfo){
		MessageBox box = new MessageBox(getSite().getShell(), SWT.ICON_WARNING | SWT.OK );
		box.setText(textTitel);
		box.setMessage(textInfo);		
		box.open();
	}

	/**
	 * Both save commands of the workbench open the same combined save dialog; the progress monitor
	 * is not used.
	 */
	public void doSave(IProgressMonitor monitor) {
		_debug.fine("Speichern...");
		this.aktionSpeichernGlobal();
	}

	public void doSaveAs() {
		_debug.fine("Speichern unter...");
		this.aktionSpeichernGlobal();
	}

	/**
	 * Standard EditorPart setup; the part name taken from the input is replaced by
	 * editorTitelAktualisieren once data is shown.
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
	    setInput(input);
	    setPartName(input.getName());
	}

	public boolean isSaveAsAllowed() {
		return true;
	}
	

	@Override
	public boolean isDirty() {
		// The dirty state lives in the data object; without one the editor counts as clean.
		if(_msld != null){
			return _msld.istSchmutzig();
		}
		return false;
	}
		

	/**
	  * Meldet eine Änderung des Schmutzig-Zustands.
	  *
	  * @see de.aldenor.buv.rw.rw.menu.xml.datenstruktur.IFeuereSchmutzigGeandert#feuereSchmutzigGeandert()
	  */
	
	public void feuereSchmutzigGeandert() {		
		// Called by the data object; firing PROP_DIRTY makes the workbench ask isDirty again and
		// update the dirty marker and the save enablement.
		this.firePropertyChange(IEditorPart.PROP_DIRTY);
	}


	/**
	 * ContentProvider 
	 *
	 */
	private class XmlBaumInhaltsVersorger implements ITreeContentProvider {
		
		/**
		 * Returns the child elements of a JDOM element, or null for anything else. As a side
		 * effect it writes an art attribute onto the first child, Menüleiste, Symbolleiste or
		 * Unbekannt depending on the bar kind, and the label provider shows that attribute as the
		 * text of a menu element. JDOM's setAttribute replaces an existing attribute of the same
		 * name, so repeated calls overwrite the value.
		 */
		public Object[] getChildren(Object parentElement) {
			Object[] objects = (Object[]) null;
			if (parentElement instanceof Element) {
				Element parent = (Element) parentElement;
				List children = parent.getChildren();
				objects = new Object[children.size()];
				int i = -1;
				for (Iterator it = children.iterator(); it.hasNext();) {
					i++;
					objects[i] = (Element) it.next();
					/**
					 * Setzt das Attribut "art" am ersten Kindelement
					 */
					if(_msld.getLeistenArt() != null){
						// Only index 0 gets the attribute; with the root as input this marks the
						// first top-level row, but the first child of every other element whose
						// children are fetched is marked as well.
						if(i==0){
							if(objects[i] instanceof Element){
								Element te = (Element) objects[i];
								switch(_msld.getLeistenArt()){
								
								case menue:
									te.setAttribute(new Attribute("art", "Menüleiste"));
									break;								
								case symbol:
									te.setAttribute(new Attribute("art", "Symbolleiste"));
									break;
								default:
									te.setAttribute(new Attribute("art", "Unbekannt"));
								}
							}				
						}
					}	
				}
				return objects;

			}
			return objects;
		}

		public void dispose() {
			// do nothing

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			// do nothing

		}
		
		/**
		 * Returns the JDOM parent, which is null for the root and for elements not attached to a
		 * parent.
		 */
		public Object getParent(Object element) {
			if (element instanceof Element) {
				Element tempElement = (Element) element;
				return tempElement.getParentElement();
			} else {
				return null;
			}
		}

		/**
		 * Fetches the full child array just to test its length, so it has the same attribute side
		 * effect as getChildren.
		 */
		public boolean hasChildren(Object element) {
			if (getChildren(element).length > 0) {
				return true;
			} else {
				return false;
			}
		}

		/**
		 * The input is the root element, so the root itself never appears as a row; its children
		 * are the top-level rows.
		 */
		public Object[] getElements(Object inputElement) {
			return getChildren(inputElement);
		}
	}
	
	/**
	 * LabelProvider 
	 *
	 */
	private class XmlBaumDarstellungsVersorger extends LabelProvider {

		/**
		 * Tag and attribute names used to pick icon and text; the separator case uses the editor's
		 * own _elementSeparator field.
		 */
		private String _menuElement = "menu";

		private String _itemElement = "item";

		private String _itemElementAttributName = "name";

		private String _submenuElement = "submenu";

		private String _submentElementAttributName = "name";

		private HashMap<ImageDescriptor,Image> imageCache = new HashMap<ImageDescriptor,Image>();

		/**
		 * Maps the tag to an icon file under icons/menubar/ and returns the image from the shared
		 * registry, registering the descriptor on first use. Example: a submenu element resolves
		 * to icons/menubar/menusubmenu.png, the same key the context menu's new-submenu action
		 * registers, so both use one registry entry.
		 */
		public Image getImage(Object element) {
			String iconPfad = "icons/menubar/";
			String iconPfadKomplett = null;
			Image returnImage = null;
			if (element instanceof Element) {
				Element tempElement = (Element) element;
				if (tempElement.getName().equalsIgnoreCase(_menuElement)) {
					iconPfadKomplett = ""+iconPfad+"menu.gif";
				} else if (tempElement.getName().equalsIgnoreCase(_submenuElement)) {
					iconPfadKomplett = ""+iconPfad+"menusubmenu.png";
				} else if (tempElement.getName().equalsIgnoreCase(_itemElement)) {
					iconPfadKomplett = ""+iconPfad+"menuitem.gif";
				} else if(tempElement.getName().equals(_elementSeparator)){
					iconPfadKomplett = ""+iconPfad+"separator_16x16.png";
				} else {
					iconPfadKomplett = ""+iconPfad+"unbekannt_16x16.png";
				}				
			}
			
			// ImageRegistry.get creates the Image from the descriptor on first request and keeps
			// it; the registry owns these images, and the label provider's dispose does not touch
			// them.
			if(_ir.get(iconPfadKomplett) == null){
				try{					
					_ir.put(iconPfadKomplett, Activator.getImageDescriptor(iconPfadKomplett));
					System.out.println("=> IMAGE "+iconPfadKomplett+" hinzugefügt.");
				}catch(IllegalArgumentException iae){
					iae.printStackTrace();
				}				
			}
			returnImage = _ir.get(iconPfadKomplett);		
			return returnImage;
		}

		/**
		 * Builds the row label: a menu shows its art attribute or MENÜ when absent, a submenu
		 * SUBMENÜ plus its quoted name, an item its quoted name, a separator the word Separator,
		 * and other tags a notice that they are not handled. A missing name attribute appears as
		 * null between the quotes, since StringBuilder appends a null string that way.
		 */
		public String getText(Object element) {
			if (element instanceof Element) {
				
				Element tempElement = (Element) element;
				
				if (tempElement.getName().equalsIgnoreCase(_menuElement)) {
					String returnString = "MENÜ";
					String art = tempElement.getAttributeValue("art");
					if(art != null){
						returnString = art;
					}
					return returnString;
				}
				else if(tempElement.getName().equalsIgnoreCase("symbolleiste")){
					return new String("Symbolleiste");
				}else if (tempElement.getName().equalsIgnoreCase(_submenuElement)) {
					String returnString = new StringBuilder("SUBMENÜ \"").append(
							tempElement.getAttributeValue(_submentElementAttributName))
							.append("\"").toString();
					return returnString;
				} else if (tempElement.getName().equalsIgnoreCase(_itemElement)) {
					String returnString = new StringBuilder("\"").append(
							tempElement.getAttributeValue(_itemElementAttributName))
							.append("\"").toString();
					return returnString;
				} else if (tempElement.getName().equals(_elementSeparator)) {
					return new String("Separator");
				} else {
					String returnString = new StringBuilder("Element")
							.append(" \"").append(tempElement.getName()).append(
									"\" ist unbekannt und wird nicht verarbeitet!")
							.toString();
					return returnString;
				}
			} else {
				return "Das Objekt ist nicht vom Typ org.jdom.Element!";
			}
		}
		
		/**
		 * Disposes the images held in imageCache and empties it; the images in _ir are left to the
		 * registry.
		 */
		public void dispose() {			
			for (Iterator<Image> it = imageCache.values().iterator(); it.hasNext();) {
				Image image = it.next();
				image.dispose();
			}
			imageCache.clear();			
		}
		
		/**
		 * Only builds the exception, naming the unexpected tag or class; the caller decides
		 * whether to throw it.
		 */
		protected RuntimeException unknownElement(Object element) {
			if (element instanceof Element) {
				Element tempElement = (Element) element;
				return new RuntimeException(new StringBuilder(
						"Unbekanntes XML-Element im Baum ").append(
						tempElement.getName()).toString());
			} else {
				return new RuntimeException(
						"Es wurde eine unbekannte Klasse für die Darstellung eines Elementes verwendet: "
								+ element.getClass().getName());
			}
		}
	}

}
