package de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;
import com.bitctrl.lib.eclipse.emf.viewers.EmfLabelProvider;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.dav.ImageFactory;
import de.aldenor.buv.plugin.anlagendarstellung.einstellungen.SbaAnsichtProvider;
import de.aldenor.buv.plugin.anlagendarstellung.figures.fonts.VisuAnzeigeKapsel;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.plugin.anlagendarstellung.util.DaVHelper;
import de.aldenor.buv.plugin.anlagendarstellung.util.DoModelHelper;
import de.aldenor.buv.plugin.anlagendarstellung.views.SbaScalableRootEditPart;
import de.aldenor.buv.plugin.darstellung.editparts.AnsichtEditPart;
import de.aldenor.buv.plugin.darstellung.editparts.DarstellungEditPartFactory;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.darstellung.model.StilisierteDarstellung;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Komponente für die Sicht
 */
public class WanderbaustelleViewParameterComposite extends Composite
{

	/**
	 * Verbindung zum Datenverteiler.
	 */
	private ClientDavInterface _connection;

	/** {@link Tree} mit den Wanderbaustellen und den zugehörigen Sonderprogrammen. */
	private Tree _tree;

	/**
	 * Zusammenfassung als Composite.
	 */
	private Composite _composite12;

	/**
	 * Anzeige als Composite.
	 */
	private Composite _composite2;

	/**
	 * Darstellungsbereich als composte.
	 */
	private Composite _composite21;

	/**
	 * Button Zeile.
	 */
	private Composite _compositeButton1;

	/**
	 * Button Hinzufügen.
	 */
	private Button _buttonHinzufuegen;

	/**
	 * Button Löschen.
	 */
	private Button _buttonLoeschen;

	/**
	 * Button Hochbewegen.
	 */
	private Button _buttonHoch;

	/**
	 * Button Runter.
	 */
	private Button _buttonRunter;

	/**
	 * Button Kopieren.
	 */
	private Button _buttonKopieren;
	
	/** Viewer für AnsichtEditor */
	private GraphicalViewer graphicalViewer;

	/** Kontextmenue fuer Einzelmassnahmen */
	private MenuManager _kontextMenuMgr;

	/** Aktions-Registrierung */
	private ActionRegistry _actionRegistry ;
	private Button _buttonHinzufuegen2;
	
	private Button _buttonUmbenennen;
    
	/** Die Attributgruppe */
	private static final String _attributgruppe = "atg.sswSbaWanderbaustelle"; //$NON-NLS-1$
	
	private static final String _aspekt = "asp.parameterSoll"; //$NON-NLS-1$


	/**
	 * @param parent
	 *            übergeordnetes Composite
	 * @param style
	 *            int: Stil
	 * @param so
	 *            Die Systemobjekte, die im Tree dargestellt werden sollen
	 */
	public WanderbaustelleViewParameterComposite(final Composite parent,
			int style, final SystemObject so) {
				super(parent, style);
				GridData gridData = new GridData();
				gridData.horizontalAlignment = GridData.FILL;
				gridData.grabExcessHorizontalSpace = true;
				gridData.grabExcessVerticalSpace = true;
				gridData.verticalAlignment = GridData.FILL;

				this.setLayout(new FillLayout());
				this.setLayoutData(gridData);

				// Verbindung zum Datenverteiler holen
				_connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();

				// Das Layout des Inhalttabs
				this.createInhaltTab(this, so);

			}


	/**
	 * Erzeugt den InhaltsTab.
	 * 
	 * @param tabItemComposite
	 *            Composite
	 * @param so
	 *            SystemObject
	 */
	private void createInhaltTab(final Composite tabItemComposite,
			final SystemObject so) {
				GridData gridData = new GridData();
				gridData.horizontalAlignment = GridData.FILL;
				gridData.grabExcessHorizontalSpace = true;
				gridData.grabExcessVerticalSpace = true;
				gridData.verticalAlignment = GridData.FILL;

				// Two columns: the tree group on the left and the button column on the right.
				_composite12 = new Composite(tabItemComposite, SWT.NONE);
				_composite12.setLayout(new GridLayout(2, false));
				_composite12.setLayoutData(gridData);		
				
				// Tree Gruppe
				this.createGroupTree();
				
				// Compositie für Buttons zur Verwaltung der Wanderbaustelle
				this.createCompositeButton();
				
				// Darstellung
				this.createComposite2(tabItemComposite);
				
				// Inhalt mit Wanderbaustellen und Sonderprogrammen befüllen
				this.aktualisiereBaum(so);
			}
	
	/**
	 * Erzeugt die Group für die Liste.
	 */
	private void createGroupTree() {

		// Gruppe für den Baum erzeugen
		Group grp = new Group(_composite12, SWT.NONE);
		grp.setText("Wanderbaustellen");

		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		grp.setLayout(new GridLayout());
		grp.setLayoutData(gd);

		// Tree 
		_tree = new Tree(grp, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		_tree.setHeaderVisible(false);
		_tree.setLinesVisible(false);
		_tree.setLayoutData(gd);
		
		// Every selection change re-evaluates which buttons are enabled.
		_tree.addListener(SWT.Selection, new Listener() {
			public void handleEvent(final Event event) {
				Widget widget = event.item;
				if (widget instanceof TreeItem) {
					updateButtons();
					TreeItem treeitem = (TreeItem) widget;
					String text = treeitem.getText();
					TreeItem parentItem = treeitem.getParentItem();

					Data data = (Data) treeitem.getData();

				}
			}
		});
	}
	
	private void createCompositeButton() {
		RowLayout rowLayout = new RowLayout();
		rowLayout.type = SWT.VERTICAL;
		rowLayout.justify = false;
		rowLayout.wrap = true;
		rowLayout.pack = false;
		rowLayout.marginTop = 5;
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalAlignment = GridData.BEGINNING;
		
		_compositeButton1 = new Composite(_composite12, SWT.NONE);
		_compositeButton1.setLayout(rowLayout);
		_compositeButton1.setLayoutData(gridData);
		
		_buttonHinzufuegen2 = new Button(_compositeButton1, SWT.NONE);
		_buttonHinzufuegen2.setText("Wanderbaustelle Hinzufügen");
		// Adding a Wanderbaustelle needs no selection, so this is the only button enabled from the
		// start.
		_buttonHinzufuegen2.setEnabled(true);
		_buttonHinzufuegen2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Actions start on mouse press, not on the button's selection event, so keyboard
				// activation does not trigger them.
				super.mouseDown(e);
				aktionHinzufuegen2("");
			}
		});
		
		_buttonHinzufuegen = new Button(_compositeButton1, SWT.NONE);
		_buttonHinzufuegen.setText("Programm Hinzufügen");
		_buttonHinzufuegen.setEnabled(false);
		_buttonHinzufuegen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHinzufuegen();
			}
		});
		
		_buttonLoeschen = new Button(_compositeButton1, SWT.NONE);
		_buttonLoeschen.setText("Löschen");
		_buttonLoeschen.setEnabled(false);
		_buttonLoeschen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionLoeschen();
			}
		});
		
		_buttonHoch = new Button(_compositeButton1, SWT.NONE);
		_buttonHoch.setText("Hoch");
		_buttonHoch.setEnabled(false);
		_buttonHoch.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHoch();
				// Buttons are re-evaluated because the selection moved to the neighbouring
				// position.
				updateButtons();
			}
		});
		
		_buttonRunter = new Button(_compositeButton1, SWT.NONE);
		_buttonRunter.setText("Runter");
		_buttonRunter.setEnabled(false);
		_buttonRunter.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionRunter();
				updateButtons();
			}
		});
		
		_buttonKopieren = new Button(_compositeButton1, SWT.NONE);
		_buttonKopieren.setText("Kopieren");
		_buttonKopieren.setEnabled(false);
		_buttonKopieren.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionKopieren();
			}
		});
		
		_buttonUmbenennen = new Button(_compositeButton1, SWT.NONE);
		_buttonUmbenennen.setText("Umbenennen");
		_buttonUmbenennen.setEnabled(false);
		_buttonUmbenennen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUmbenennen();
			}
		});
		
	}
	

	private void createComposite2(final Composite parent) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		_composite2 = new Composite(parent, SWT.NONE);
		_composite2.setLayout(new GridLayout());
		_composite2.setLayoutData(gridData);
		
		// GraphicalViewer 
		this.createGraphicalViewer();
	}
	
	/**
	 * Erzeugt einen neuen graphischen Editor
	 * 
	 */
	private void createGraphicalViewer() {
		// Editor Bereich
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		_composite21 = new Composite(_composite2, SWT.BORDER);
		_composite21.setLayout(new FillLayout());
		_composite21.setLayoutData(gridData);
		graphicalViewer = new ScrollingGraphicalViewer();
		graphicalViewer.createControl(_composite21);
		graphicalViewer.setEditDomain(new EditDomain());
		graphicalViewer.setRootEditPart(new SbaScalableRootEditPart());
		graphicalViewer.setEditPartFactory(new DarstellungEditPartFactory());

		Ansicht ansicht = SbaAnsichtProvider.getInstanz().getAnsichtKopie("darstellungParameter");

		if (ansicht != null) {
			graphicalViewer.setContents(ansicht);
		}
		
		// The command stack keeps only one undoable step for the display updates.
		getCommandStack().setUndoLimit(1);
		
		ScalableRootEditPart rootEditPart = (ScalableRootEditPart) graphicalViewer.getRootEditPart();
		if (DaVKommunikationDobj.getInstanz().holeDaVVerbindung() != null && ansicht != null){
			
			AnsichtEditPart aep = (AnsichtEditPart) graphicalViewer.getContents();
			StilisierteDarstellung sd = (StilisierteDarstellung) ansicht.getDarstellung();
			// Column borders are switched on only when a connection to the data distributor is
			// present.
			sd.setSpaltenBorder(true);
			
			aep = (AnsichtEditPart) graphicalViewer.getContents();
			ansicht = aep.getModel();
			sd = (StilisierteDarstellung) ansicht.getDarstellung();
		}
					
		this.erzeugeKontextMenue();
		
		this.graphicalViewer.getControl().addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				
				ISelection selection = graphicalViewer.getSelection();
				
				TreeItem[] tree_selection = _tree.getSelection();
				if (tree_selection != null && tree_selection.length > 0){
					Data data = (Data) tree_selection[0].getData();
					DoModelHelper.holeDoppelKlickAktionAusViewerSelection(selection, data);
				}
			}
		});
	}

	/**
	 * Sets the same content on every component of every cross-section display on all layers. Each
	 * change goes through the command stack as a SetCommand; other display objects are left
	 * unchanged.
	 */
	public void setzeAlleAnzeigen(final AnzeigeInhaltTyp inhalt){
		AnsichtEditPart aep = (AnsichtEditPart) graphicalViewer.getContents();
		Ansicht a = aep.getModel();
		StilisierteDarstellung sd = (StilisierteDarstellung) a.getDarstellung();
		EList<Ebene> ebenen = sd.getEbenen();
		for (Ebene ebene : ebenen) {

			EList<DoModel> dos = ebene.getDoObjekte();
			for (DoModel dom : dos) {

				if (dom instanceof AnzeigeQuerschnittModelTypAbstract) {
					AnzeigeQuerschnittModelTypAbstract model = (AnzeigeQuerschnittModelTypAbstract) dom;
					EList<AnzeigeModelTypAbstract> komponenten = model.getKomponenten();
					for (AnzeigeModelTypAbstract anzeige : komponenten) {
						EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;
						SetCommand cmd = new SetCommand(anzeige, feature, inhalt);
						getCommandStack().execute(cmd);
					}
				}
			}
		}
	}

	/**
	 * Dieser LabelProvider stellt Programme und Wanderbaustellen tabellarisch dar. Hierbei werden Bild, Text und Schrift je Spalte bereitgestellt.
	 */
	private class ProgrammLabelProvider2 implements ITableLabelProvider, ITableFontProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			Image re = null;
			switch (columnIndex) {
			case 0:
				// The status icon is assigned after the simulation icon, so "Aktiv" or "Pause"
				// overrides the simulation marker.
				if (element instanceof Programm) {
					
					String simu = ((Programm) element).getSimulation();
					if (simu.contains("Ja") ) {
						re = ImageFactory.getImage("icons/sp_simu.png");
					}	
		            String stand = ((Programm) element).getStand();
		            if (stand.equals("Aktiv")) {
		            	re = ImageFactory.getImage("icons/sp_aktiv.png");
		            } else if (stand.equals("Pause")) {
		            	re = ImageFactory.getImage("icons/sp_pause.png");
		            }	
				}
				break;
			default:
				break;
			}

			return re;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			switch (columnIndex) {
			case 1:
				return element.toString();
			// For non-Programm elements, cases 2 and 3 fall through to default and return null.
			case 2:
				if (element instanceof Programm) {
		            return ((Programm) element).getStand();
				}
			case 3:
				if (element instanceof Programm) {
		            return ((Programm) element).getSimulation();
				}
			default:
				break;
			}
			
			return null;
		}


		@Override
		public void addListener(ILabelProviderListener listener) {
			// Nix zu tun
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

		@Override
		public Font getFont(Object element, int columnIndex) {
			// Column 1 shows Wanderbaustellen in bold and active programs in italics, both derived
			// from the system font name. All other cases return null, which means the default
			// font.
			switch (columnIndex) {
			case 1:
				if (element instanceof Wanderbaustelle) {					
					FontData fontData = Display.getCurrent().getSystemFont().getFontData()[0];
					String name = fontData.getName();
					return JFaceResources.getFontRegistry().getBold(name);			            
				}
				else if (element instanceof Programm) {
		            String stand = ((Programm) element).getStand();
		            if (stand.equals("Aktiv")) {
		    			FontData fontData = Display.getCurrent().getSystemFont().getFontData()[0];
		    			String name = fontData.getName();
		    			return JFaceResources.getFontRegistry().getItalic(name);	
		            }	
				}
			default:
				break;
			}
			return null;
		}
	}
	
	
	/**
	 * Fuellt den Baum mit den Wanderbaustellen und Sonderprogrammen aus den Parametern des Systemobjekts
	 * 
	 * @param so
	 *            das Systemobjekt, dessen Parameter im Tree dargestellt werden sollen
	 */
	protected void aktualisiereBaum(SystemObject so) {

        
        AttributeGroup atg = _connection.getDataModel().getAttributeGroup(_attributgruppe);
        Aspect asp =_connection.getDataModel().getAspect(_aspekt);

	    // Blocks for up to 1500 ms waiting for the parameter dataset of the given object, using
	    // attribute group and aspect resolved from the data model.
	    ResultData result= _connection.getData(so, new DataDescription(atg, asp), 1500);
	    // The tree is cleared before the result is checked, so a dataset without data leaves an
	    // empty tree rather than the previous content.
	    _tree.removeAll();
        if ((result.hasData() && result !=null && result.hasData())){

            // A modifiable copy is stored in the items so that the Data objects kept by the tree
            // can be changed later.
            Data dataNeu = result.getData().createModifiableCopy();
            Data.Array wanderbaustellen = dataNeu.getItem("Wanderbaustelle").asArray();
            for (int i = 0; i < wanderbaustellen.getLength(); i++) {
            	Data data = wanderbaustellen.getItem(i);
    			// Bestimme das TreeItem für die Wanderbaustelle
    			TreeItem item = new TreeItem(_tree, SWT.NONE);
    			// A root item holds the Data of one Wanderbaustelle; its children (584) hold
    			// single reference entries of the "Sonderprogramme" array.
    			item.setData(data);
    			item.setText(data.getItem("Name").asTextValue().getValueText());
    			
    			// Alternativen (Sonderprogramm) werden dem TreeItem (Wanderbaustelle) als Kinder 'untergeordnet'.
    			Data.Array sonderprogramme = data.getItem("Sonderprogramme").asArray();
    			for (int j = 0; j < sonderprogramme.getLength(); j++) {
    				Data subData = sonderprogramme.getItem(j);
        			// Sonderprogramm Daten
        			TreeItem subItem = new TreeItem(item, SWT.NONE);
        			subItem.setData(subData);
        			// The child's label is the referenced object's toString, and the dialog in
        			// aktionHinzufuegen labels new children the same way.
        			subItem.setText(subData.asReferenceValue().getSystemObject().toString());
    			}	
    			
    		}            
        }
	}    


	/**
	 * Passt den Zustand der Buttons an die Selektion im Tree an
	 */
	private void updateButtons(){
		
		/**
		 * Anpassung der Buttons besteht aus:
		 * 	- Falls eine Wanderbaustelle (Eintrag ohne Parent) selected ist:
		 * 		- Hinzufuegen, Loeschen, Kopieren, Umbenennen - enabled
		 * 		- Hoch, Runter - disabled
		 * 	- Falls ein Sonderprogramm selected ist:
		 * 		- Hinzufuegen, Loeschen - enabled
		 * 		- Kopieren, Umbenennen - disabled
		 * 		- "Hoch" nur ab dem 2ten Eintrag enabled
		 * 		- "Runter" nur bis zum vorletzten Eintrag enabled
		 * 	- Falls nichts selected ist: alle disabled
		 */
		
		TreeItem[] selection = _tree.getSelection();
		
		// Wenn mindestens eins im Tree selected ist
		if ((selection != null) && (selection.length > 0)){
			TreeItem ti = selection[0];
			String text = ti.getText();
			TreeItem parentItem = ti.getParentItem();
			if (parentItem == null) {
				_buttonHinzufuegen.setEnabled(true);
				_buttonLoeschen.setEnabled(true);
				_buttonHoch.setEnabled(false);
				_buttonRunter.setEnabled(false);
				_buttonKopieren.setEnabled(true);
				_buttonUmbenennen.setEnabled(true);
			}
			else{
				_buttonHinzufuegen.setEnabled(true);
				_buttonLoeschen.setEnabled(true);
				
				// Schaue, wieviele Einträge unter dem Parent vorhanden sind.
				int cnt = parentItem.getItemCount();
				int cntNeu = cnt;
				if (cnt > 0) {
					cntNeu--;
				}
				
				// Es gibt nur einen Eintrag
				if (cnt == 1) {
					_buttonHoch.setEnabled(false);
					_buttonRunter.setEnabled(false);
				}
				// mehr als 1 Eintrag
				else {
					_buttonHoch.setEnabled(false);
					_buttonRunter.setEnabled(false);
					if (!isFirstItem(ti)) {
						_buttonHoch.setEnabled(true);
					}
					if (!isLastItem(ti)) {
						_buttonRunter.setEnabled(true);
					}
				}
				_buttonKopieren.setEnabled(false);
				_buttonUmbenennen.setEnabled(false);
			}
		}
		// Wenn keiner im Tree selected ist
		else {
			_buttonHinzufuegen.setEnabled(false);
			_buttonLoeschen.setEnabled(false);
			_buttonHoch.setEnabled(false);
			_buttonRunter.setEnabled(false);
			_buttonKopieren.setEnabled(false);
			_buttonUmbenennen.setEnabled(false);
		}	
		
	}
	
	/**
	 * Passt den Zustand des Kontextmenü an die Selektion im Tree an
	 */
	private void updateKontextMenu(){
		
		IAction actionHinzu = _actionRegistry.getAction("Hinzufuegen"); //$NON-NLS-1$
		IAction actionLoesch = _actionRegistry.getAction("Loeschen"); //$NON-NLS-1$
		IAction actionHoch = _actionRegistry.getAction("Hoch"); //$NON-NLS-1$
		IAction actionRunter = _actionRegistry.getAction("Runter"); //$NON-NLS-1$
		IAction actionKopie = _actionRegistry.getAction("Kopieren"); //$NON-NLS-1$
		
		/**
		 * Anpassung des KontextMenus besteht aus:
		 * 	- Falls der Eintrag 'Aktiv' oder 'Inaktiv' in der Zusammenfassung selected wird:
		 * 		- 'Hinzufuegen' - enabled
		 * 		- 'Loeschen' - disabled
		 * 		- 'Hoch' - disabled
		 * 		- 'Runter' - disabled
		 * 		- 'Kopieren' - disabled
		 * 	- Falls der Eintrag einer spezifische Alternative selected ist: (Format "Alternative: Nummer")
		 * 		- 'Hinzufuegen' - enabled
		 * 		- 'Loeschen' - enabled
		 * 		
		 * 		- wenn es mehr als 1 Alternative gibt
		 * 		- als 'Hoch' disabled, wenn es sich um die erste Alternative handelt
		 * 		- als 'Runter' disabled, sofern es sich um die letzte Alternative handelt
		 * 		
		 * 		- wenn es eine Alternativen gibt
		 * 		- als 'Hoch' disabled
		 * 		- als 'Runter' disabled
		 * 		- 'Kopieren' - enabled
		 */
		
		TreeItem[] selection = _tree.getSelection();
		
		// Wenn mindestens eins im Tree selected ist
		if ((selection != null) && (selection.length > 0)){
			TreeItem ti = selection[0];
			String text = ti.getText();
			
			// Aktiv oder Inaktiv selected
			if (text.equals("Aktiv") || text.equals("Inaktiv")) { //$NON-NLS-1$ //$NON-NLS-2$
				actionHinzu.setEnabled(true);
				actionLoesch.setEnabled(false);
				actionHoch.setEnabled(false);
				actionRunter.setEnabled(false);
				actionKopie.setEnabled(false);
			}
			// Spezifische Alternative selected
			else {
				actionHinzu.setEnabled(true);
				actionLoesch.setEnabled(true);
				
				TreeItem parentItem = ti.getParentItem();
				
				// Schaue, wieviele 'Alternativen' im Baum vorhanden sind.
				int cnt = parentItem.getItemCount();
				int cntNeu = cnt;
				if (cnt > 0) {
					cntNeu--;
				}
				
				// Es gibt eine Alternative + Aktiv oder Inaktiv
				if (cnt == 1) {
					actionHoch.setEnabled(false);
					actionRunter.setEnabled(false);
				}
				else if (text.equals("Alternative: 0")) { //$NON-NLS-1$
					actionHoch.setEnabled(false);
					actionRunter.setEnabled(true);
				}
				else if (text.equals("Alternative: " + cntNeu)) { //$NON-NLS-1$
					actionHoch.setEnabled(true);
					actionRunter.setEnabled(false);
				}
				else {
					actionHoch.setEnabled(true);
					actionRunter.setEnabled(true);
				}
				actionKopie.setEnabled(true);
			}
		}
		// Wenn keiner im Tree selected ist
		else {
			actionHinzu.setEnabled(false);
			actionLoesch.setEnabled(false);
			actionHoch.setEnabled(false);
			actionRunter.setEnabled(false);
			actionKopie.setEnabled(false);
		}	
		
	}

	

	/**
	 * Aktion für den Button "Wanderbaustelle Hinzufuegen". Legt nach Eingabe eines Namens einen neuen Eintrag im Baum an.
	 */
	protected void aktionHinzufuegen2(final String name) {
			
		TreeItem[] selection = _tree.getSelection();
				
		InputDialog inputDialog = new InputDialog(this.getShell(), "Wanderbaustelle anlegen", "Bitte Namen eingeben", "", null);
		int open = inputDialog.open();
		if (open == InputDialog.OK){
			String nameNeu = inputDialog.getValue();
			TreeItem treeItem = new TreeItem(_tree, SWT.NONE);
			// The new root item carries only a name and no Data, unlike roots loaded from the
			// parameters.
			treeItem.setText(nameNeu);
						
			_tree.setSelection(treeItem);
		}
	}

	
	
	
	/**
	 * Aktion für den Button "Programm Hinzufuegen". Fügt der selektierten Wanderbaustelle die ausgewählten Sonderprogramme hinzu.
	 */
	protected void aktionHinzufuegen() {
		 
		TreeItem[] selection = _tree.getSelection();
		
		// Ist ein beliebiges Item selektiert?
		if ((selection != null) && (selection.length > 0)) {

			TreeItem selectedItem = selection[0];
			String text = selectedItem.getText();

			List<Object> contents = new ArrayList<Object>();
			contents.add(0, "<Referenz löschen>");
			SystemObjectType type = _connection.getDataModel().getType("typ.sswSbaUeSonderprogramm");
			if (type != null) {
				contents.addAll(type.getElements());
			}

			ElementListSelectionDialog dialog = new ElementListSelectionDialog(this.getShell(), new EmfLabelProvider());
			dialog.setTitle("SystemObjekt auswählen");
			dialog.setMessage("Bitte wählen Sie eine anderes SystemObjekt zur Auswahl.");
			dialog.setMultipleSelection(true);
			dialog.setElements(contents.toArray());
			if (text != null) {
				// The initial selection is the item's text, which only preselects a dialog element
				// whose label equals that text.
				dialog.setInitialElementSelections(Collections.singletonList(text));
			}
			int open = dialog.open();
			if (open == ElementListSelectionDialog.OK) {
				// Nothing is added when the placeholder entry is the first result, even if further
				// objects were chosen with it.
				if (!"<Referenz löschen>".equals(dialog.getFirstResult())) {
					// Hole Attributgruppe
					AttributeGroup atg = _connection.getDataModel().getAttributeGroup(_attributgruppe);

					TreeItem parent = selectedItem.getParentItem();
					Object[] result = dialog.getResult();
					TreeItem treeItem = null;
					for (Object object : result) {
						// When a root item is selected, the first chosen object creates a child
						// under it and makes that root the parent. Later objects in the same
						// selection then go under the same root.
						if (parent == null) {
							treeItem = new TreeItem(selectedItem, SWT.NONE);
							parent = selectedItem;
						} else {
							treeItem = new TreeItem(parent, SWT.NONE);
						}

						if (_connection != null) {
							Data data = _connection.createData(atg).createModifiableCopy();
							Data.Array wanderbaustellen = data.getItem("Wanderbaustelle").asArray(); 
							// Builds a fresh dataset with exactly one Wanderbaustelle. The new
							// tree item already counts as a child, so the array length equals the
							// child count and the last index is the new entry. For example, 2
							// existing children plus the new one give length 3, and the reference
							// goes into index 2.
							wanderbaustellen.setLength(1);
							Data wanderbaustelle = wanderbaustellen.getItem(0);

							Data.Array sonderprogramme = wanderbaustelle.getItem("Sonderprogramme").asArray(); 
							sonderprogramme.setLength(parent.getItemCount());

							Data sonderprogramm = sonderprogramme.getItem(parent.getItemCount() - 1);

							if (object instanceof SystemObject) {
								SystemObject so = (SystemObject) object;
								sonderprogramm.asReferenceValue().setSystemObject(so);
							}
							treeItem.setData(sonderprogramm);
							treeItem.setText(object.toString());
						}
					}
					

					if (treeItem != null) {
						_tree.setSelection(treeItem);
					}
				}
			}
		}
	}
	
	
	
	/**
	 * Aktion für den Button "Loeschen". Entfernt den selektierten Eintrag aus dem Baum.
	 */
	protected void aktionLoeschen() {
		
		TreeItem[] selection = _tree.getSelection();
		if ((selection != null) && (selection.length > 0)) {
			TreeItem ti = selection[0];
			
			TreeItem parent = ti.getParentItem();
			TreeItem[] items;

			if (parent != null) {
				items = parent.getItems();
			} else {
				items = ti.getItems();
			}
			// Disposing a root item also removes all of its children from the tree.
			if ((ti != null) && !ti.isDisposed()) {
				ti.dispose();
			}
		}
	}
	
	
	/**
	 * Aktion für den Button "Hoch". Tauscht Daten und Text des selektierten Eintrags mit dem oberen Nachbarn per 'Collections.swap'.
	 */
	protected void aktionHoch() {
		
		TreeItem[] selection = _tree.getSelection();
		if ((selection != null) && (selection.length > 0)) {
			// Hole den selektierten Eintrag
			TreeItem ti = selection[0];
			
			TreeItem[] items = null;
			// Hole Parent
			TreeItem parent = ti.getParentItem();
			if (parent != null) {
				// Hole von Parent alle Kinder
				items = parent.getItems();
			} else {
				return;
			}
			// Labels travel with their Data entry through this map, so after the swap each item
			// gets the text that belonged to its new Data.
			Map<Data, String> map = new HashMap<Data, String>();
			int index = -1;
			
			List<Data> list = new ArrayList<Data>();
			for (int i = 0; i < items.length; i++) {
				TreeItem item = items[i];
				Data dta = (Data) item.getData();
				String text = item.getText();
				map.put(dta, text);
				if (item.equals(ti)) {
					index = i;
				}
				list.add(dta);
			}
			// Vertausche Eintrag mit oberem Nachbar
			if (index > 0) {
				// The entry is swapped with its upper neighbour. The button is enabled only when
				// the item is not the first child (updateButtons), which keeps index - 1 at 0 or
				// above on that path.
				Collections.swap(list, index - 1, index);
			}
			for (int i = 0; i < list.size(); i++) {
				Data dta = list.get(i);
				String text = map.get(dta);
				TreeItem item = items[i];

				item.setData(dta);
				item.setText(text);
			}
			
			if (index > 0) {
				// Einträge neu zeichnen und selektieren
				_tree.redraw();
				// After the swap the moved entry sits at index - 1, so that item is selected
				// again.
				_tree.select(parent.getItem(index - 1));
			}
		}
	}


	/**
	 * Aktion für den Button "Runter". Tauscht Daten und Text des selektierten Eintrags mit dem unteren Nachbarn per 'Collections.swap'.
	 */
	protected void aktionRunter() {
		
		TreeItem[] selection = _tree.getSelection();
		if ((selection != null) && (selection.length > 0)) {
			// Hole den selektierten Eintrag
			TreeItem ti = selection[0];
			TreeItem parent = ti.getParentItem();
			TreeItem[] items = null;
			if (parent != null) {
				// Hole von Parent alle Kinder
				items = parent.getItems();
			} else {
				return;
			}
			Map<Data, String> map = new HashMap<Data, String>();
			int index = -1;
			List<Data> list = new ArrayList<Data>();
			for (int i = 0; i < items.length; i++) {
				TreeItem item = items[i];
				Data dta = (Data) item.getData();
				String text = item.getText();
				map.put(dta, text);
				if (item.equals(ti)) {
					index = i;
				}
				list.add(dta);
			}
			// Vertausche Eintrag mit unterem Nachbar
			if (index >= 0 && index + 1 < list.size()) {
				// The entry is swapped with its lower neighbour. The button is enabled only when
				// the item is not the last child, which keeps index + 1 within the list on that
				// path.
				Collections.swap(list, index + 1, index);
			}
			for (int i = 0; i < list.size(); i++) {
				Data dta = list.get(i);
				String text = map.get(dta);
				TreeItem item = items[i];
				item.setData(dta);
				item.setText(text);
			}
			if (index >= 0 && index + 1 < list.size()) {
				// Einträge neu zeichnen und selektieren
				_tree.redraw();
				// The moved entry now sits at index + 1, so that item is selected again.
				_tree.select(parent.getItem(index + 1));
			}
		}
	}	
	
	
	/**
	 * Aktion für den Button "Kopieren". Legt eine Kopie des selektierten Eintrags samt Kindern als neuen Eintrag an.
	 */
	protected void aktionKopieren() {
		
		TreeItem[] selection = _tree.getSelection();
		// Ist ein beliebiges Item selektiert?
		if ((selection != null) && (selection.length > 0)) {
						
			TreeItem selectedItem = selection[0];
			String text = selectedItem.getText();
			
			// Erzeuge einen neuen Root-Eintrag für den Tree
			TreeItem treeItemNeu = new TreeItem(_tree, SWT.NONE);
			// The copy becomes a new root item without Data of its own. Its children receive the
			// same Data objects as the originals, so both items refer to the same instances.
			treeItemNeu.setText("Kopie von " + text);
									
			// Hole die Kinder des selektierten Elements und kopiere diese 
			for (TreeItem subItem : selectedItem.getItems()) {
				
				TreeItem subTreeItemNeu = new TreeItem(treeItemNeu, SWT.NONE);
				subTreeItemNeu.setData(subItem.getData());
				subTreeItemNeu.setText(subItem.getText());
			}
			
			// Neuer Eintrag selektieren
			_tree.setSelection(treeItemNeu);
			// Publiziere Selection auf dem Tree
			Event event = new Event();
			event.item = treeItemNeu;
			// The Selection listener is notified manually so that updateButtons runs for the new
			// item, because setSelection alone does not send a Selection event.
			_tree.notifyListeners(SWT.Selection, event);
		}
	}

	/**
	 * Prüft, ob das übergebene TreeItem das erste Item des Parents ist
	 *
	 * @param item
	 * @return true, wenn es sich um das erste Item des Parent handelt; sonst false.
	 */
	private boolean isFirstItem(TreeItem item) {
		
		TreeItem parent = item.getParentItem();
		if (parent != null) {
			TreeItem[] items = parent.getItems();
			for (int i = 0; i < items.length; i++) {
				TreeItem treeItem = items[i];
				// Compares the item object itself against the first child only.
				if ( (i == 0) && (treeItem.equals(item))) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Prüft, ob das übergebene TreeItem das letzte Item des Parents ist
	 *
	 * @param item
	 * @return true, wenn es sich um das letzte Item des Parent handelt; sonst false.
	 */
	private boolean isLastItem(TreeItem item) {

		TreeItem parent = item.getParentItem();
		if (parent != null) {
			TreeItem[] items = parent.getItems();
			for (int i = 0; i < items.length; i++) {
				TreeItem treeItem = items[i];
				// The last child is identified by its text, so any item whose label equals the
				// last child's label also counts as last.
				if ( (i == items.length - 1) && (treeItem.getText().equals(item.getText()))) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Durchsucht die Ansicht nach Anzeigeobjekten und befuellt diese mit den im TreeItem gefundenen Daten.
	 * 
	 * @param item
	 *            TreeItem, das eine Massnahme repräsentiert
	 */
	@SuppressWarnings("unused")
	private void aktualisiereDarstellung(final Data item) {

		if (item != null) {

			// Alle Anzeigen holen
			Data.Array anzeigeDatensaetze = item.getItem("AnzeigenDatensätze").asArray();
			for (int i = 0; i < anzeigeDatensaetze.getLength(); i++) {

				// Die Daten für diese Anzeige holen
				Data anzeigeDatensatz = anzeigeDatensaetze.getItem(i);
				SystemObject soAnzeige = anzeigeDatensatz.getItem("Anzeige").asReferenceValue().getSystemObject();

				if (soAnzeige != null) {

					// Model okmponente für diese Anzeige suchen
					AnzeigeModelTypAbstract doModel = DoModelHelper.holeAnzeigeModelTypAbstractVonSystemObject(
							(AnsichtEditPart) graphicalViewer.getContents(), soAnzeige,
							DoModelHelper.ENUM_DARSTELLUNG_KONTEXT.PARAMETER);

					SystemObject soAnzeigeInhalt = anzeigeDatensatz.getItem("WVZInhalt").getItem("AnzeigeInhalt").asReferenceValue().getSystemObject();
					Data dynamischerWechseltext = anzeigeDatensatz.getItem("WVZInhalt").getItem("DynamischerWechseltext");

					if (soAnzeigeInhalt != null) {

						// Bildinhalt
						AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.wvzInhalt");
						// The picture content is read from the configuration data of the
						// referenced content object.
						Data cd = soAnzeigeInhalt.getConfigurationData(atg);
						String bi = cd.getItem("Bildinhalt").asTextValue().getText();

						// Komponente updaten
						AnzeigeInhaltTyp inhalt = AnzeigeInhaltTyp.setBildInhalt(bi, null);

						// Display objects with no model component in the view are skipped.
						if (doModel != null) {
							EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;
							SetCommand cmd = new SetCommand(doModel, feature, inhalt);
							getCommandStack().execute(cmd);
						}

					}
					else if (dynamischerWechseltext != null) {
						
						// Update für Wechseltext
						VisuAnzeigeKapsel kapsel = DaVHelper.holeDynamischerWechselTextAusData(dynamischerWechseltext);
						if (doModel != null) {
							EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;
							SetCommand cmd = new SetCommand(doModel, feature, kapsel);
							getCommandStack().execute(cmd);
						}

					}
				}
			}
		}
	}
	
	
	/**
	 * Liefert den CommandStack aus der Graphical Viewer.
	 * 
	 * @return der Comand Stack
	 */
	protected CommandStack getCommandStack() {
		CommandStack stack;

		stack = graphicalViewer.getEditDomain().getCommandStack();
		// Throws if the edit domain has no command stack, instead of returning null.
		Assert.isNotNull(stack, "Command Stack nicht verfügbar.");
		return stack;
	}

	public GraphicalViewer getGraphicalViewer() {
		return graphicalViewer;
	}

	public void setGraphicalViewer(GraphicalViewer graphicalViewer) {
		this.graphicalViewer = graphicalViewer;
	} 

	public Tree getTree() {
		return _tree;
	}
	
	/**
	 * Erzeugt das Kontextmenu
	 * 
	 */
	private void erzeugeKontextMenue() 
	{
	    // The menu id marks it as a context menu.
	    _kontextMenuMgr = new MenuManager("#EinzelmassnahmenMenu"); //$NON-NLS-1$
	    
	    this.erzeugeAktionen();
	    
	    this.addtoKontextMenue((Action)_actionRegistry.getAction("Hinzufuegen")); //$NON-NLS-1$
	    this.addtoKontextMenue((Action)_actionRegistry.getAction("Loeschen")); //$NON-NLS-1$
	    this.addtoKontextMenue((Action)_actionRegistry.getAction("Hoch")); //$NON-NLS-1$
	    this.addtoKontextMenue((Action)_actionRegistry.getAction("Runter")); //$NON-NLS-1$
	    this.addtoKontextMenue((Action)_actionRegistry.getAction("Kopieren")); //$NON-NLS-1$
	    
	    // The context menu belongs to the tree, not to the graphical viewer.
	    Menu menu = _kontextMenuMgr.createContextMenu(_tree);
	    _tree.setMenu(menu);
	}
	
	/**
	 * Fuegt eine Aktion dem Kontextmenue hinzu. Wenn die Aktion nicht gesetzt ist, nicht in das Menü aufnehmen
	 * @param action Aktion fuer das Kontextmenue
	 */
	public void addtoKontextMenue(Action action) 
	{
		// Actions missing from the registry are left out of the menu.
		if (action!=null) 	{
			_kontextMenuMgr.add(action);
		}
	}

	/**
	 * Erzeugt Action Objekte i.Zshg. mit der Einzelmassnahe
	 * 
	 */
	private void erzeugeAktionen(){
		
		// Must run before the menu is filled, because the actions are looked up from this registry
		// by their IDs.
		_actionRegistry = new ActionRegistry();
		
		Action hinzufuegen = new Action() {
			@Override
			public void run() {
				aktionHinzufuegen();
			}
		};
		hinzufuegen.setId("Hinzufuegen");
		hinzufuegen.setText("Hinzufügen"); //$NON-NLS-1$
		hinzufuegen.setToolTipText("Erstellt eine neue Alternative"); //$NON-NLS-1$
		_actionRegistry.registerAction(hinzufuegen);
		
		Action loeschen = new Action() {
			@Override
			public void run() {
				aktionLoeschen();
			}
		};
		loeschen.setId("Loeschen");
		loeschen.setText("Löschen"); //$NON-NLS-1$
		loeschen.setToolTipText("Löscht eine bestehende Alternative"); //$NON-NLS-1$
		_actionRegistry.registerAction(loeschen);
		
		Action hoch = new Action() {
			@Override
			public void run() {
				aktionHoch();
			}
		};
		hoch.setId("Hoch");
		hoch.setText("Hoch"); //$NON-NLS-1$
		hoch.setToolTipText("Verschiebt die Alternative um eine Position nach oben"); //$NON-NLS-1$
		_actionRegistry.registerAction(hoch);
		
		Action runter = new Action() {
			@Override
			public void run() {
				aktionRunter();
			}
		};
		runter.setId("Runter");
		runter.setText("Runter"); //$NON-NLS-1$
		runter.setToolTipText("Verschiebt die Alternative um eine Position nach unten"); //$NON-NLS-1$
		_actionRegistry.registerAction(runter);
		
		Action kopieren = new Action() {
			@Override
			public void run() {
				aktionKopieren();
			}
		};
		kopieren.setId("Kopieren");
		kopieren.setText("Kopieren"); //$NON-NLS-1$
		kopieren.setToolTipText("Kopiert die Alternative und fügt diese am Ende der Alternativen ein"); //$NON-NLS-1$
		_actionRegistry.registerAction(kopieren);
	}
	
	/**
	 * Aktion für den Button "Umbenennen". Setzt nach Eingabe einen neuen Namen für den selektierten Eintrag.
	 */
	private void aktionUmbenennen()
	{
	
		// Only the first selected item is renamed; the tree is created without multi-selection.
		if( this._tree.getSelection().length > 0 )
		{
			TreeItem treeItem = this._tree.getSelection()[0];
			String text = treeItem.getText();
			InputDialog inputDialog = new InputDialog(this.getShell(), "Wanderbaustelle umbenennen", "Bitte Namen eingeben", text, null);
			int open = inputDialog.open();
			if (open == InputDialog.OK){
				String nameNeu = inputDialog.getValue();
				treeItem.setText(nameNeu);
							
				this._tree.setSelection(treeItem);
			}
		}
		
	}
	
}
