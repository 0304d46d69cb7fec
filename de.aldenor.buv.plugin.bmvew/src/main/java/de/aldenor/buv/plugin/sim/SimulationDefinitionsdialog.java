/*
 * Defines a simulation through a modal SWT dialog. The user enters a name, picks a
 * Simulationsstrecke from the configuration's object set, chooses online or offline and, for
 * offline, a start and end time. oeffne builds the widgets, then runs its own event loop until the
 * shell is disposed, and returns _eintrag. The OK, cancel and radio handlers change _eintrag
 * before disposing. On OK the input is checked and sent as an atg.simulationVerwaltungAnfrage /
 * asp.anfrage request to the local configuration authority. As a simulation listener, the dialog
 * also swaps _eintrag when an event carries a simulation with the same Pid.
 */
package de.aldenor.buv.plugin.sim;

import de.aldenor.buv.rw.basislib.kalender.DatumZeit;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationAuthority;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectInfo;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class SimulationDefinitionsdialog extends Dialog implements
		ISimulationListener {

    /**
     * Logger des Plugins.
     */
    private Debug _debug = Debug.getLogger();

    /**
     * Entry returned by oeffne. It starts as an empty-named placeholder and holds the chosen
     * SimulationsArt while the dialog is open. A successful OK replaces it with the newly built
     * Simulation, cancel sets it to null, and simulationEingang may swap it.
     */
    private Simulation _eintrag = null;

	private Shell shell = null;
	private Composite composite = null;
	private Label labelName = null;
	private Text textName = null;
	private Group groupFilterDefinitionen = null;
	private Composite compositeBottom = null;
	private Button buttonOk = null;
	private Button buttonAbbrechen = null;
	private Button buttonHilfe = null;
	private Group groupZeitspezifikation = null;
	private Composite compositeZeitBereich = null;
	private Label labelSimulationsstart = null;
	private Label labelSimulationsende = null;
	/**
	 * Start and end inputs; they are enabled only while offline is selected, and aktionOk reads
	 * them only for offline requests.
	 */
	private DatumZeit zeitVon = null;
	private DatumZeit zeitBis = null; 
    private DaVKommunikation _daVKommunikation;
    
    private Label labelTyp = null;
    private Combo comboSimulationsStrecke = null;
	private ComboViewer comboViewerSimulationsStrecke = null;
	
	private Composite compositeArt = null;
	private Composite compositeFilterDef = null;
	private Button radioOnline = null;
	private Label labelOnline = null;
	private Button radioOffline = null;
	private Label labelOffline = null;
    
    private String _name = null;

    /**
     * Last route picked in the combo; it stays null until the user selects one, and aktionOk
     * refuses to send while it is null.
     */
    private SystemObject _simulationsStrecke =  null;
    
    /**
     * Zeit in ms seit 1970 des Simulationsanfangs
     */
    private Long _zeitBereichAnfang = null;
    
    /**
     * Zeit in ms seit 1970 des Simulationsendes 
     */
    private Long _zeitBereichEnde = null;
    
    /**
     * Konstruktor
     * 
     * @param parent Die Parent-Shell.
     */
    
    public SimulationDefinitionsdialog(Shell parent) {
        super(parent);
        // Registering in the constructor means simulationEingang can be called as soon as the
        // dialog exists, even before oeffne shows it.
        _daVKommunikation = DaVKommunikation.getInstanz();
        _daVKommunikation.hinzufuegenSimulationListener(this);
        // The placeholder gives the radio handlers and oeffne an object to store the chosen
        // SimulationsArt in before OK builds the real Simulation.
        _eintrag = new Simulation("");
    }

    
    /**
     * Opens the dialog for a new definition. It returns after the shell is disposed: the new
     * Simulation after a successful OK, or null after cancel. Closing through the title bar
     * returns the placeholder unchanged.
     */
    public Simulation oeffne(){
		Shell parent = getParent();
		shell = new Shell(parent, SWT.APPLICATION_MODAL | SWT.TITLE |
                SWT.CLOSE | SWT.MIN | SWT.MAX);
		shell.setText("Definition Simulation");
		shell.setLayout(new GridLayout());
		// The shell has a one-column GridLayout, so the creation order fixes the row order: name
		// and route, then type, then time range, then buttons.
		createComposite();
		createFilterdefintion();		
		createGroupZeitspezifikation();
		createCompositeBottom();
		
		shell.pack();
		// SWT's setSelection does not fire the selection listener, so the entry's art is set
		// explicitly to match the preselected online radio.
		_eintrag.setGewaehlteSimulationsArt(Simulation.SimulationsArt.Online);
		radioOnline.setSelection(true);		
		shell.open();
		Display display = parent.getDisplay();
		// Local event loop; it blocks the caller until aktionOk, aktionAbbrechen or the window's
		// close button disposes the shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return _eintrag;
    }

    /**
     * Shows an existing simulation: it fills the name, the art and, for offline, the stored range.
     * Both radios are disabled so the art cannot be changed. It returns the same way as oeffne().
     */
    public Simulation oeffne(final Simulation eintrag){
        _eintrag = eintrag;
		Shell parent = getParent();
		shell = new Shell(parent, SWT.APPLICATION_MODAL | SWT.TITLE |
				SWT.CLOSE | SWT.MIN | SWT.MAX);
		shell.setText("Definition Simulation");
		shell.setLayout(new GridLayout());
		createComposite();
		createFilterdefintion();		
		createGroupZeitspezifikation();
		createCompositeBottom();
		shell.pack();
		textName.setText(_eintrag.getName());
		if(_eintrag.getGewaehlteSimulationsArt().equals(Simulation.SimulationsArt.Online)){
			           zeitVon.setEnabled(false);
			           zeitBis.setEnabled(false);
			           radioOnline.setSelection(true);
		}else if(_eintrag.getGewaehlteSimulationsArt().equals(Simulation.SimulationsArt.Offline)){			
			           zeitVon.setEnabled(true);
			           zeitBis.setEnabled(true);
			           radioOffline.setSelection(true);
			           Date datumVon =  new Date();
			           Date datumBis =  new Date();
			           // Stored start and end are epoch milliseconds and are wrapped in Date
			           // objects because DatumZeit takes a Date.
			           datumVon.setTime(_eintrag.getSimulationsstart());
			           datumBis.setTime(_eintrag.getSimulationsende());
			           zeitVon.setDatum(datumVon);
			           zeitBis.setDatum(datumBis);
		}
		// Online und Offline disablen
		radioOnline.setEnabled(false);
		radioOffline.setEnabled(false);
		shell.open();
		Display display = parent.getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return _eintrag;
    }

	/**
	 * Checks, in this order, a non-empty name, that the name is not among the known simulations, a
	 * selected route and, for offline, a valid range. Each failure shows a message box and returns
	 * with the dialog still open. On success it builds a new Simulation, fills and sends one
	 * creation request, stores the simulation in _eintrag and disposes the shell.
	 */
	private void aktionOk(){
		String text = null;
		if(textName != null && textName.getText().length() > 0){
			text = textName.getText();
			List<Simulation> simulationen = _daVKommunikation.getSimulationen();
			for(Simulation s:simulationen){
				// The duplicate check is an exact, case-sensitive equals. For example, "sim1" is
				// accepted when only "Sim1" exists.
				if(text.equals(s.getName())){
					// The message box gets a fresh Shell on the current display as its parent, not
					// the dialog's shell.
					MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
					mb.setText("Fehler Definition");
					mb.setMessage("Simulation schon vorhanden: " + s.getName());
					mb.open();
					return;
				}
			}
			// SimulationsStrecke angegeben?
			if(_simulationsStrecke == null){
				MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
				mb.setText("Fehler Definition");
				mb.setMessage("Es muss eine Simulationsstrecke angegegben werden");
				mb.open();
				return;				
			}
			
			Simulation simulation = new Simulation(text);
			simulation.setSimulationsStrecke(_simulationsStrecke);
			// The art comes from _eintrag, which the radio handlers or oeffne keep in step with
			// the radio selection.
			simulation.setGewaehlteSimulationsArt(_eintrag.getGewaehlteSimulationsArt());
		    DataModel dataModel = _daVKommunikation.holeDaVVerbindung().getDataModel();
		    AttributeGroup atg = dataModel.getAttributeGroup("atg.simulationVerwaltungAnfrage");
		    Aspect asp = dataModel.getAspect("asp.anfrage");
		    Data data = _daVKommunikation.holeDaVVerbindung().createData(atg);
		    SystemObject so = _daVKommunikation.holeDaVVerbindung().getLocalApplicationObject();
		    // The sender is identified by the local application object and the fixed text
		    // "org.eclipse.ui".
		    data.getItem("AbsenderId").asReferenceValue().setSystemObject(so);
		    data.getItem("AbsenderZeichen").asTextValue().setText("org.eclipse.ui");
		    Data.Array array = data.getItem("ErzeugeSimulationAnfrage").asArray();
		    // Each request carries exactly one creation element, holding the name, the route
		    // reference and the art as the text of SimulationsArt.toString().
		    array.setLength(1);
		    array.getItem(0).getItem("Name").asTextValue().setText(textName.getText());
		    array.getItem(0).getItem("ReferenzSimulationsStrecke").asReferenceValue().setSystemObject(_simulationsStrecke);
		    array.getItem(0).getItem("SimulationsArt").asTextValue().setText(simulation.getGewaehlteSimulationsArt().toString());
            if (simulation.getGewaehlteSimulationsArt().equals(Simulation.SimulationsArt.Offline)) {
            	SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm");
            	// The fields are assigned before validation, so they keep the entered values even
            	// when the range is rejected.
            	_zeitBereichAnfang = zeitVon.getDatum().getTime();
            	_zeitBereichEnde = zeitBis.getDatum().getTime();
                long now = new Date().getTime();				 
            	// The range must have both ends positive, end strictly after start and end before
            	// the current time. For example, start 1000 and end 5000 pass when now is later;
            	// start 5000 and end 5000 fail; an end in the future fails.
            	if(_zeitBereichAnfang > 0l && _zeitBereichEnde > 0l && _zeitBereichEnde > _zeitBereichAnfang &&
            	   _zeitBereichEnde < now){
            		simulation.setSimulationsstart(_zeitBereichAnfang);
            		simulation.setSimulationsende(_zeitBereichEnde);	
            	}else{
					MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
					mb.setText("Fehler Definition");
					mb.setMessage("Zeitbereich ist ungültig");
					mb.open();
					return;                	
            	}
    		    // Only offline requests fill OfflineSimulationsZeitbereich, with a single element
    		    // holding begin and end in milliseconds.
    		    Data.Array zeitbereichArray = array.getItem(0).getItem("OfflineSimulationsZeitbereich").asArray();
    		    zeitbereichArray.setLength(1);
    		    zeitbereichArray.getItem(0).getItem("SimulationsBeginn").asTimeValue().setMillis(_zeitBereichAnfang);
    		    zeitbereichArray.getItem(0).getItem("SimulationsEnde").asTimeValue().setMillis(_zeitBereichEnde);
    		    // A new Sender is built per request and addresses the data to the local
    		    // configuration authority in the sender role.
    		    Sender sender = new Sender( _daVKommunikation.holeDaVVerbindung());
    		    sender.sende(_daVKommunikation.holeDaVVerbindung().getLocalConfigurationAuthority(), atg,asp, data, SenderRole.sender());            		 
    		    // The entry is replaced only after sending; disposing the shell ends oeffne's
    		    // loop, which then returns this simulation.
    		    _eintrag = simulation;
				shell.dispose();
            } else if(simulation.getGewaehlteSimulationsArt().equals(Simulation.SimulationsArt.Online)) {
    		    Sender sender = new Sender( _daVKommunikation.holeDaVVerbindung());
    		    sender.sende(_daVKommunikation.holeDaVVerbindung().getLocalConfigurationAuthority(), atg,asp, data, SenderRole.sender());		            	            		    
    		    _eintrag = simulation;
				shell.dispose();            	
            }
		}else{
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Definition");
			mb.setMessage("Es muss ein Name angegegben werden");
			mb.open();
		}	
	}

	/**
	 * oeffne returns null after cancel, so callers can tell an aborted definition from a created
	 * one.
	 */
	private void aktionAbbrechen(){
		_eintrag = null;
		shell.dispose();
	}

    /**
     * Ruft das Hilfesystem auf
     */
    private void aktionHilfe() {
        // The context id must match a help context registered with the workbench help system for
        // the page to open.
        String contextId = "de.aldenor.buv.plugin.sim.simulation";
        _debug.fine("ContextID: " + contextId);
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
    }

	
	/**
	 * This method initializes composite	
	 *
	 */
	private void createComposite() {
		// Builds a two-column grid with the name label and text field in one row and the route
		// label and read-only combo in the next.
		GridData comboLayoutData = new GridData();
		comboLayoutData.horizontalAlignment = GridData.FILL;
		comboLayoutData.verticalAlignment = GridData.CENTER;
		GridData gridDataSpan3 = new GridData();
		gridDataSpan3.horizontalAlignment = GridData.FILL;
		gridDataSpan3.grabExcessHorizontalSpace = true;
		gridDataSpan3.verticalSpan = 3;
		gridDataSpan3.verticalAlignment = GridData.FILL;
		GridData textNameLayoutData = new GridData();
		textNameLayoutData.horizontalAlignment = GridData.FILL;
		textNameLayoutData.grabExcessHorizontalSpace = true;
		textNameLayoutData.verticalAlignment = GridData.CENTER;
		GridLayout compositeLayout = new GridLayout();
		compositeLayout.numColumns = 2;
		GridData compositeLayoutData = new GridData();
		compositeLayoutData.horizontalAlignment = GridData.FILL;
		compositeLayoutData.grabExcessHorizontalSpace = true;
		compositeLayoutData.verticalAlignment = GridData.CENTER;
		composite = new Composite(shell, SWT.NONE);
		composite.setLayoutData(compositeLayoutData);
		composite.setLayout(compositeLayout);
		labelName = new Label(composite, SWT.NONE);
		labelName.setText("Name");
		textName = new Text(composite, SWT.BORDER);
		textName.setLayoutData(textNameLayoutData);
		textName.addModifyListener(new org.eclipse.swt.events.ModifyListener() {
			public void modifyText(org.eclipse.swt.events.ModifyEvent e) {
				_name = textName.getText();
			}
		});
	    labelTyp = new Label(composite, SWT.NONE);
	    labelTyp.setText("SimulationsStrecke");
	    comboSimulationsStrecke = new Combo(composite, SWT.BORDER | SWT.READ_ONLY);
	    comboSimulationsStrecke.setLayoutData(comboLayoutData);
	    // A read-only combo fires modify when its selection changes. The listener reads the
	    // viewer's selection rather than the combo text, and takes only SystemObject elements. It
	    // can be added before the viewer exists because it reads the field only when fired, after
	    // the assignment below.
	    comboSimulationsStrecke.addModifyListener(new org.eclipse.swt.events.ModifyListener() {
	    	public void modifyText(org.eclipse.swt.events.ModifyEvent e) {
	    		IStructuredSelection structuredSelection =
	    			(IStructuredSelection)comboViewerSimulationsStrecke.getSelection();
	    		Object obj = structuredSelection.getFirstElement();
	    		if (obj instanceof SystemObject){
	    			_simulationsStrecke = (SystemObject) obj;
	    		}
	    	}
	    });
		comboViewerSimulationsStrecke = new ComboViewer(comboSimulationsStrecke);
        // Shows each element's getName and no image; elements of any other type get a null label.
        comboViewerSimulationsStrecke.setLabelProvider(new ILabelProvider() {		 
            public Image getImage(Object element) {	 
                return null;	 
            }

            public String getText(Object element) {	 
                String returnString = null;	 
                if (element instanceof SystemObject) {	 
                    returnString = ((SystemObject) element).getName();	 
                } else if (element instanceof DummySystemObject) {	 
                    returnString = ((DummySystemObject) element).getName();	 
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
        });	 

        // No route is preselected, so _simulationsStrecke stays null until the user picks one.
        List<SystemObject> list = holeSimulationsStrecken();
        for (SystemObject so:list) {
        	comboViewerSimulationsStrecke.add(so);
        }		

	}

	/**
	 * This method initializes groupFilterDefinitionen	
	 *
	 */
	private void createFilterdefintion() {
		// Group "Art der Simulation", filled horizontally, holding the online and offline radios.
		GridData groupLayoutData = new GridData();
		groupLayoutData.horizontalAlignment = GridData.FILL;
		groupLayoutData.grabExcessVerticalSpace = false;
		groupLayoutData.grabExcessHorizontalSpace = true;
		groupLayoutData.verticalAlignment = GridData.CENTER;
		groupFilterDefinitionen = new Group(shell, SWT.NONE);
		groupFilterDefinitionen.setLayout(new GridLayout());
		groupFilterDefinitionen.setLayoutData(groupLayoutData);
		createCompositeArt();
		groupFilterDefinitionen.setText("Art der Simulation");
	}

	/**
	 * This method initializes compositeBottom	
	 *
	 */
	private void createCompositeBottom() {
		// Bottom row with OK, Abbrechen and Hilfe aligned to the right; pack = false makes
		// RowLayout give all buttons the same size.
		RowLayout bottomLayout = new RowLayout();
		bottomLayout.pack = false;
		GridData bottomLayoutData = new GridData();
		bottomLayoutData.horizontalAlignment = GridData.END;
		bottomLayoutData.grabExcessHorizontalSpace = true;
		bottomLayoutData.verticalAlignment = GridData.CENTER;
		compositeBottom = new Composite(shell, SWT.NONE);
		compositeBottom.setLayoutData(bottomLayoutData);
		compositeBottom.setLayout(bottomLayout);
		
        buttonOk = new Button(compositeBottom, SWT.NONE);
        buttonOk.setText("Ok");
        buttonOk.addSelectionListener(new SelectionAdapter(){
        	public void widgetSelected(SelectionEvent e){
        		aktionOk();
        	}
        });
		
        buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
        buttonAbbrechen.setText("Abbrechen");
        buttonAbbrechen.addSelectionListener(new SelectionAdapter(){
        	public void widgetSelected(SelectionEvent e){
        		aktionAbbrechen();
        	}
        });
		
        buttonHilfe = new Button(compositeBottom, SWT.NONE);
        buttonHilfe.setText("Hilfe");
        buttonHilfe.addSelectionListener(new SelectionAdapter(){
        	public void widgetSelected(SelectionEvent e){
        		aktionHilfe();
        	}
        });
	}

	/**
	 * This method initializes groupZeitspezifikation	
	 *
	 */
	private void createGroupZeitspezifikation() {
		// Thirteen-column grid: the time composite spans twelve columns and the empty label fills
		// the thirteenth. The composite is created first because createCompositeZeitBereich needs
		// groupZeitspezifikation to exist; the layout is set afterwards and applied by layout().
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 13;
		GridData groupLayoutData = new GridData();
		groupLayoutData.horizontalAlignment = GridData.FILL;
		groupLayoutData.grabExcessVerticalSpace = false;
		groupLayoutData.grabExcessHorizontalSpace = true;
		groupLayoutData.verticalAlignment = GridData.CENTER;
		groupZeitspezifikation = new Group(shell, SWT.NONE);		
		createCompositeZeitBereich();
		groupZeitspezifikation.setLayoutData(groupLayoutData);
		new Label(groupZeitspezifikation, SWT.NONE);
		groupZeitspezifikation.setLayout(groupLayout);
		groupZeitspezifikation.setText("Zeitspezifikation");					
		groupZeitspezifikation.layout();
	}

	/**
	 * This method initializes compositeZeitBereich	
	 *
	 */
	private void createCompositeZeitBereich() {
		// Two-column grid of label plus DatumZeit for start and end.
		GridData gridDataSpan2 = new GridData();
		gridDataSpan2.horizontalSpan = 2;
		GridData gridDataUnused = new GridData();
		gridDataUnused.horizontalAlignment = GridData.CENTER;
		gridDataUnused.grabExcessHorizontalSpace = false;
		gridDataUnused.verticalAlignment = GridData.CENTER;		
		GridData zeitBereichLayoutData = new GridData();
		zeitBereichLayoutData.horizontalSpan = 12;
		zeitBereichLayoutData.horizontalAlignment = GridData.BEGINNING;
		zeitBereichLayoutData.verticalAlignment = GridData.CENTER;
		zeitBereichLayoutData.grabExcessHorizontalSpace = false;			
		GridData zeitVonLayoutData = new GridData();
		zeitVonLayoutData.horizontalAlignment = GridData.BEGINNING;		
		zeitVonLayoutData.grabExcessHorizontalSpace = false;
		zeitVonLayoutData.verticalAlignment = GridData.CENTER;		
		GridData zeitBisLayoutData = new GridData();
		zeitBisLayoutData.horizontalAlignment = GridData.BEGINNING;
		zeitBisLayoutData.grabExcessHorizontalSpace = false;
		zeitBisLayoutData.verticalAlignment = GridData.CENTER;		
		GridLayout zeitBereichLayout = new GridLayout();
		zeitBereichLayout.numColumns = 2;
		compositeZeitBereich = new Composite(groupZeitspezifikation, SWT.NONE);
		compositeZeitBereich.setLayout(zeitBereichLayout);
		compositeZeitBereich.setLayoutData(zeitBereichLayoutData);
		labelSimulationsstart = new Label(compositeZeitBereich, SWT.NONE);
		labelSimulationsstart.setText("Simulationsstart");
		zeitVon = new DatumZeit(compositeZeitBereich, SWT.NONE, DatumZeit.Eingabetyp.datumuhrEinfach, false, false);
		zeitVon.setLayoutData(zeitVonLayoutData); 
		labelSimulationsende = new Label(compositeZeitBereich, SWT.NONE);
		labelSimulationsende.setText("Simulationsende");
		zeitBis = new DatumZeit(compositeZeitBereich, SWT.NONE, DatumZeit.Eingabetyp.datumuhrEinfach, false, false);
		zeitBis.setLayoutData(zeitBisLayoutData); 	
		// Disabled by default to match the online preset. Only the offline radio, or oeffne for an
		// offline entry, enables them.
		zeitVon.setEnabled(false);
		zeitBis.setEnabled(false);
	}

	/**
	 * This method initializes compositeArt	
	 *
	 */
	private void createCompositeArt() {
		// A FillLayout wrapper holding the radio composite inside the group.
		compositeArt = new Composite(groupFilterDefinitionen, SWT.NONE);
		compositeArt.setLayout(new FillLayout());
		createCompositeFilterDef();
	}

	/**
	 * This method initializes composite Filterdefinitionen	
	 *
	 */
	private void createCompositeFilterDef() {
		GridData filterLayoutData = new GridData();
		filterLayoutData.horizontalAlignment = GridData.CENTER;
		filterLayoutData.grabExcessHorizontalSpace = false;
		filterLayoutData.verticalAlignment = GridData.CENTER;
		GridLayout filterLayout = new GridLayout();
		filterLayout.numColumns = 2;
		filterLayout.marginHeight = 5;
		filterLayout.marginWidth = 5;
		filterLayout.verticalSpacing = 5;
		compositeFilterDef = new Composite(compositeArt, SWT.NONE);
		compositeFilterDef.setLayout(filterLayout);
		// Each row is a label followed by its radio button. Both radios share compositeFilterDef,
		// so SWT makes them mutually exclusive.
		labelOnline = new Label(compositeFilterDef, SWT.NONE);
		labelOnline.setText("Online Simulation");
		radioOnline = new Button(compositeFilterDef, SWT.RADIO);
		radioOnline.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				// SWT also sends the selection event to the radio that was just deselected. The
				// getSelection check makes only the newly selected button update the entry and the
				// enable state.
				if(radioOnline.getSelection()){
					_eintrag.setGewaehlteSimulationsArt(Simulation.SimulationsArt.Online);
					zeitVon.setEnabled(false);
					zeitBis.setEnabled(false);				
				}
			}
		});
		labelOffline = new Label(compositeFilterDef, SWT.NONE);
		labelOffline.setText("Offline Simulation");
		radioOffline = new Button(compositeFilterDef, SWT.RADIO);
		radioOffline.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				if(radioOffline.getSelection()){
					_eintrag.setGewaehlteSimulationsArt(Simulation.SimulationsArt.Offline);	
					zeitVon.setEnabled(true);
					zeitBis.setEnabled(true);
				}
			}
		});
	}
	
    /**
     * <code>holeSimulationsStrecken</code>
     * Holt die Simulationsstrecken der Konfiguration 
     */
	private List<SystemObject> holeSimulationsStrecken(){
		// Reads the object set "SimulationsStrecken" of the local configuration authority and
		// returns that set's element list as given.
		ConfigurationAuthority konfigurationsObjekt = DaVKommunikation.getInstanz().holeDaVVerbindung().getLocalConfigurationAuthority();
		ObjectSet objekte = konfigurationsObjekt.getObjectSet("SimulationsStrecken");
		List<SystemObject> list = objekte.getElements();
		List<SystemObject> listTmp = new ArrayList<SystemObject>();
		for(SystemObject systemObject: list)
		{
			if(systemObject.isValid() == false)
			{
				listTmp.add(systemObject);
			}
		}
		return list;
	}
	
    /**
     * Placeholder SystemObject named "undefiniert". Every other getter returns null, 0 or false,
     * the setters and invalidate do nothing, and compareTo always yields 0.
     */
    private class DummySystemObject implements SystemObject{
        private String _name = null;
        
        /**
         * Konstruktur.
         */
        public DummySystemObject() {
            _name = "undefiniert";
        }

    	public ConfigurationArea getConfigurationArea() {
    		return null;
    	}

    	public Data getConfigurationData(AttributeGroup atg) {
    		return null;
    	}

    	public Data getConfigurationData(AttributeGroupUsage atgUsage) {
    		return null;
    	}

    	public Data getConfigurationData(AttributeGroup atg, Aspect asp) {
    		return null;
    	}

    	public DataModel getDataModel() {
    		return null;
    	}

    	public long getId() {
    		return 0;
    	}

    	public SystemObjectInfo getInfo() {
    		return null;
    	}

    	public String getName() {
    		return _name;
    	}

    	public String getNameOrPidOrId() {
    		return null;
    	}

    	public String getPid() {
    		return null;
    	}

    	public String getPidOrId() {
    		return null;
    	}

    	public String getPidOrNameOrId() {
    		return null;
    	}

    	public SystemObjectType getType() {
    		return null;
    	}

    	public Collection<AttributeGroupUsage> getUsedAttributeGroupUsages() {
    		return null;
    	}

    	public void invalidate() throws ConfigurationChangeException {
    	}

    	public boolean isOfType(SystemObjectType type) {
    		return false;
    	}

    	public boolean isOfType(String typePid) {
    		return false;
    	}

    	public boolean isValid() {
    		return false;
    	}

    	public void setConfigurationData(AttributeGroup atg, Data data) throws ConfigurationChangeException {
    	}

    	public void setConfigurationData(AttributeGroupUsage atgUsage, Data data) throws ConfigurationChangeException {
    	}

    	public void setConfigurationData(AttributeGroup atg, Aspect asp, Data data) throws ConfigurationChangeException {
    	}

    	public void setName(String name) throws ConfigurationChangeException {
    	}

		public int compareTo(Object o) {
			return 0;
		}
    }

	/**
	 * For each event, replaces _eintrag with the first incoming simulation that has the same Pid.
	 * Nothing happens while _eintrag is null, such as after cancel.
	 */
	public void simulationEingang(SimulationEreignis e) {
		for(Simulation s: e.getSimulationen()){
			if((_eintrag != null) && (s.getPid().equals(_eintrag.getPid()))){
				_eintrag = s;
				break;
			}
		}
	}

}
