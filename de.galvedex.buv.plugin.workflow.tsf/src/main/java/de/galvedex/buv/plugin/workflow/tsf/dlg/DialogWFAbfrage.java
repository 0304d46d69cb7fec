/*
 * Shows the switching actions a control model recommends for each section of one workflow, in a
 * table with one SCHALTEN push button per row. oeffne builds the widgets, hands the workflow to
 * setData, starts a repeating warning sound and then runs the SWT event loop until the shell is
 * disposed. setData posts its widget work to the UI thread, so table rows, row buttons and their
 * model listeners are built only after the shell is open. Each row button sends a section command
 * when pressed and is enabled or disabled by property change events from the control model. The
 * row buttons and their listeners are kept in two shared collections, each guarded by
 * synchronizing on itself. Every way of closing the dialog runs through dispose, which releases
 * buttons, model listeners, the sound timer and the shell.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.Activator;
import de.galvedex.buv.plugin.workflow.tsf.DefsFonts;
import de.galvedex.buv.plugin.workflow.tsf.PreferenceInit;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFAbschnittBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFSteuerung;
import de.galvedex.buv.plugin.workflow.tsf.dav.Defs;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFProgrammZustand;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIManager_WorkflowDialog;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIModelTSFSteuerung;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFAbschnittBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFWorkflow;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFWorkflowAbschnitt;
import de.galvedex.buv.plugin.workflow.tsf.dav.WiedervorlageTSFWorkflow;
import de.galvedex.buv.plugin.workflow.tsf.snd.AePlayWave;

import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog, der die vom Steuermodell empfohlenen Schaltungen eines Workflows anzeigt.
 */
public class DialogWFAbfrage extends Dialog implements Runnable {
	/**
	 * Context help ID, used both to attach help to the shell in oeffne and to show help from the
	 * Hilfe button in aktionHilfe.
	 */
	private static final String HELP_ID ="de.galvedex.buv.plugin.workflow.tsf.dialogworkflowabfrage";
		
	private Shell shell;
	/**
	 * Result of oeffne; nothing in this class assigns it after initialisation, so oeffne returns
	 * null.
	 */
	private Object _re = null;
	

	private Table _tabelle;

	/**
	 * Viewer over _tabelle, created once in createTabelle with the CP content provider and the LP
	 * label provider; setInput checks it for null.
	 */
	private TableViewer _tvGruppen;
	
	/**
	 * Last workflow passed to setData; read by getData and by aktionWiedervorlage.
	 */
	private M_TSFWorkflow _data = null;

	/**
	 * When true, the constructor registers no workbench listener and getIcon loads no images.
	 */
	private static boolean _startWithoutEclipseRcp = false;
	private static Shell parentShell;
	private GUIManager_WorkflowDialog _guiwfDialogManager; // Verwaltet die offenen Workflow-Dialoge

	private Label _lFahrtrichtung;

	/**
	 * Created lazily by getButtonSelectionListener; the one shared instance is what lets
	 * disposeButton remove exactly the listener that setData added.
	 */
	private ButtonSelectionListener _buttonSelectionListener;
	/**
	 * Row buttons built by setData; guarded by synchronizing on the list itself and emptied by
	 * both setInput and dispose.
	 */
	private LinkedList<Button> _lButtons = new LinkedList<Button>();
	
	/**
	 * Maps each row button to the model listener created for it, so disposeButton can unregister
	 * that listener from the model before the button is disposed.
	 */
	private HashMap<Button, ButtonPropertyChangeListener> _mapButtonPcl = new HashMap<Button, ButtonPropertyChangeListener>();

	/**
	 * Non-null exactly while the warning sound repeats; the Ton button uses this null check as its
	 * on/off state.
	 */
	private Timer _sndTimer;

	private Button _buttonTonAusschalten;
	
	
	
	/**
	 * Stores the manager that removeDialog is called on; outside standalone mode it also adds a
	 * workbench listener so the dialog cleans up before the workbench shuts down.
	 */
	public DialogWFAbfrage(final Shell parent, final GUIManager_WorkflowDialog guiwfDialogManager) {
		super(parent);
		_guiwfDialogManager = guiwfDialogManager;
		
		if (!_startWithoutEclipseRcp) { 
		    /**
		     * IWorkbenchListener für diese Dialogklasse anmelden, um auf Stop der Workbench
		     * zum Disposen zu reagieren und damit DAV Resourcen wieder freizugeben.
		     */
		    PlatformUI.getWorkbench().addWorkbenchListener(new IWorkbenchListener() {
		        
                public void postShutdown(IWorkbench workbench) {
                }

                // Disposes the dialog first, then returns true so the shutdown is not vetoed.
                public boolean preShutdown(IWorkbench workbench, boolean forced) {
                    dispose();
                    return true;
                }
		    });
		    
		}
	}

    protected GUIManager_WorkflowDialog getGuiwfDialogManager() {
        return _guiwfDialogManager;
    }	
	
	/**
	 * Öffnet den Dialog für den übergebenen Workflow und blockiert,
	 * bis der Dialog geschlossen wird.
	 */     
	public Object oeffne(M_TSFWorkflow data)  {
        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>> DialogWFAbfrage.oeffne() <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
	    // New shell on each call; every widget built below hangs off it, and disposing it ends the
	    // event loop further down.
	    shell = new Shell(getParent(), SWT.BORDER | SWT.TITLE);

	    // Show the following context sensitive help when Help is pressed 
	    PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, HELP_ID);

	    RowLayout rowLayout = new RowLayout();
	    rowLayout.type = SWT.VERTICAL;
	    rowLayout.wrap = true;
	    shell.setLayout(new FillLayout());
        // Closing the shell from outside still goes through dispose, so row buttons, model
        // listeners and the sound timer are released too.
        shell.addShellListener(new ShellListener() {
            public void shellActivated(ShellEvent e) {
            }
            public void shellClosed(ShellEvent e) {
                dispose();
            }
            public void shellDeactivated(ShellEvent e) {
            }
            public void shellDeiconified(ShellEvent e) {
            }
            public void shellIconified(ShellEvent e) {
            }});

	    shell.setText("Empfehlung 1");

	    // Widgets must exist before setData, because the runnable it posts writes to
	    // _lFahrtrichtung, _tabelle and _tvGruppen.
	    createCompositeImage();

	    Display display = getParent().getDisplay();

	    // setData only posts its work; the posted runnable runs once the event loop below starts
	    // dispatching.
	    setData(data);


	    // Fixed 750 x 450 size, centred on the primary screen; on a 1920 x 1080 screen x = 960 -
	    // 375 = 585 and y = 540 - 225 = 315.
	    int width = 750;
	    int height = 450;
	    	    
	    Toolkit toolkit = Toolkit.getDefaultToolkit();
        int x = toolkit.getScreenSize().width / 2 - width / 2;
        int y = toolkit.getScreenSize().height / 2 - height / 2;
        shell.setLocation(x, y);
        shell.setSize(width, height);
	    shell.open();
	    
	    // The loop blocks this call until the shell is disposed, either by dispose (Ablehnen,
	    // Wiedervorlage, shell close, workbench shutdown) or by setData finding no sections.
	    startSoundTimer();
	    while (!shell.isDisposed()) {
	        if (!display.readAndDispatch())
	            display.sleep();
	    }	    
	    

	    return _re;		
	}

	
	/**
	 * Stores the workflow at once and posts the widget update with asyncExec, which runs it on the
	 * UI thread; each call replaces all earlier row buttons with new ones.
	 */
	public void setData(M_TSFWorkflow data)  {
	    // Die ursprünglich übergebenen Daten als Backup nehmen
	    _data = data;
	    
	    final M_TSFWorkflow fData = data;
	    Runnable run = new Runnable() {
	        @Override
	        public void run() {
	            // With null data the runnable does nothing and the table keeps its previous
	            // content.
	            if (fData != null) {
	                SystemObject soFahrtrichtung = fData.getSo();
	                if (soFahrtrichtung != null) {
	                    
	                    // The label reads "Abschnitt " plus the name, pid or id of the workflow's
	                    // system object; relayout lets the parent resize the label to fit a longer
	                    // text.
	                    String text = "Abschnitt " + soFahrtrichtung.getNameOrPidOrId();
	                    
	                    if (!_lFahrtrichtung.getText().equals(text)) {
	                        _lFahrtrichtung.setText(text);
	                    }
	                    _lFahrtrichtung.getParent().layout(true);
	                } else {
	                    _lFahrtrichtung.setText("Fahrtrichtung -");                        
	                }
	                
	                // Disposes the old row buttons and their model listeners before the viewer
	                // builds the new rows, so rows and buttons stay one to one.
	                setInput(fData);
	                
	                if (fData.getAbschnitte().length > 0) {
	                    TableItem items[];
	                    
	                    // Items are read after setInput, so index i is the row made for the i-th
	                    // element CP returned.
	                    items = _tabelle.getItems();                
	                    
	                    // Höhe bei Tabellenzeilen für diese Tabelle festlegen
	                    _tvGruppen.getTable().addListener(SWT.MeasureItem, new Listener() {
	                        public void handleEvent(Event event) {
	                          event.height = 30;
	                        }
	                      });
	                    
	                    for (int i = 0; i < items.length; i++) {                        
	                        TableEditor editor;
	                        Button button;

	                        // Editor für die Spalte 3 ("Schalten") einrichten
	                        editor = new TableEditor(_tabelle);
	                        // The button is a child of the table and is placed into column 3 by
	                        // the TableEditor; it is listed before the data check, so rows without
	                        // section data also get their button disposed later.
	                        button = new Button(_tabelle, SWT.PUSH);

	                        synchronized (_lButtons) {
	                            _lButtons.add(button);
	                        }
	                        button.setText("SCHALTEN");
	                        button.pack();
	                        
	                        editor.grabVertical = true;
	                        // Minimum width taken from the packed button, so the editor never
	                        // shrinks the button below its text width.
	                        editor.minimumWidth = button.getSize().x;
	                        editor.horizontalAlignment = SWT.CENTER;                        
	                        editor.setEditor(button, items[i], 3);
	                        
	                        // Only rows whose data is a section get a button with data, a
	                        // selection listener and a model listener; for any other row the
	                        // button is shown but does nothing.
	                        if (items[i] != null
	                                && items[i].getData() != null
	                                && items[i].getData() instanceof M_TSFWorkflowAbschnitt
	                                ) {
	                  
	                            M_TSFWorkflowAbschnitt workflowAbschnitt = (M_TSFWorkflowAbschnitt) items[i].getData() ;
	                            button.setData(workflowAbschnitt);
                                button.addSelectionListener(getButtonSelectionListener());
                                // The listener registers itself with the model in its constructor;
                                // the map entry is the only route by which disposeButton can
                                // unregister it.
                                ButtonPropertyChangeListener buttonPropertyChangeListener = new ButtonPropertyChangeListener(button, workflowAbschnitt);
                                synchronized (_mapButtonPcl) {
                                    _mapButtonPcl.put(button, buttonPropertyChangeListener);
                                }
                                
	                        }
	                        
	                    }
	                }
	                
	                // An empty section list closes the dialog at once, which ends the event loop
	                // in oeffne.
	                if (fData.getAbschnitte().length == 0) {
	                    dispose();
	                } 
	                
	                
	            }
	        }
	    };
	    getParent().getDisplay().asyncExec(run);
	    
	}

    /**
     * Disposed eventuelle bereits existierende Buttons und übergibt den Input dann 
     * an die durch createTabelle(...) erzeugten Tabellenansicht
     * 
     * @param input Das Objekt, das dargestellt werden soll
     */
    private void setInput(Object input) {
        // Takes the _lButtons lock and, through disposeButton, the _mapButtonPcl lock inside it;
        // dispose takes them in the same order.
        synchronized(_lButtons) {
            // Alle vorhandenen Buttons disposen
            Button button;
            Iterator<Button> it = _lButtons.iterator();
            while (it.hasNext()) {
                button = it.next();
                disposeButton(button);
            }
            _lButtons.clear();            
        }
        
        // During createTabelle this runs before any data is set, so the viewer first gets a null
        // input.
        if (_tvGruppen != null) {
            _tvGruppen.setInput(input);
        }
    }    
	
    /**
     * Removed alle Listener für den Button und disposed dann den Button.
     * D.h. es findet keine Nachbearbeitung der Tabelle statt.
     * 
     * @param button
     */
    private void disposeButton(Button button) {
        // Order matters: the shared selection listener is removed, then the model listener is
        // unregistered, so no further model event is delivered to it for this button, and only
        // then the widget is disposed. A null button is ignored.
        if (button != null) {
            button.removeSelectionListener(getButtonSelectionListener());

            ButtonPropertyChangeListener bPCL = null;                                    
            // The map entry is removed under its lock, while the model listener itself is disposed
            // after the lock is released.
            synchronized (_mapButtonPcl) {
                if (_mapButtonPcl.containsKey(button)) {
                    bPCL = _mapButtonPcl.get(button);
                    _mapButtonPcl.remove(button);
                }                                    
            }
            
            if (bPCL != null) {                                        
                bPCL.dispose();
            }
                                
            button.dispose();
        }
    }	
	
    /**
     * Lazy single instance; handing back the same object on every call is what makes
     * removeSelectionListener in disposeButton match the listener added in setData.
     */
    private ButtonSelectionListener getButtonSelectionListener() {
        if (_buttonSelectionListener == null) {
            _buttonSelectionListener = new ButtonSelectionListener();
        }
        return _buttonSelectionListener;
    }
    
    
    private class ButtonSelectionListener implements SelectionListener {
        public void widgetDefaultSelected(SelectionEvent e) {
        }

        /**
         * Builds a command from the client id, the section's system object, the row's action and
         * the program state Undefiniert, and sends it through the section command singleton; the
         * button's enabled state is changed only later, through model events.
         */
        public void widgetSelected(SelectionEvent e) {
            Object data = e.widget.getData(); 
            if (data != null && data instanceof M_TSFWorkflowAbschnitt) {
                M_TSFWorkflowAbschnitt workflowAbschnitt = (M_TSFWorkflowAbschnitt) data;
                E_TSFBefehl aktion = workflowAbschnitt.getAktion();
                
                M_TSFAbschnittBefehl befehl = new M_TSFAbschnittBefehl(Defs.getClientId(), workflowAbschnitt.getAbschnitt(), aktion, E_TSFProgrammZustand.Undefiniert);
                DaVKomTSFAbschnittBefehl.getInstance().sendeAbschnittBefehl(befehl);                                
            }                        
        }       
    }	
	
	public M_TSFWorkflow getData() {
	    return _data;
	}
	
	
	/**
	 * Zeilen des Dialogs (Fahrtrichtung, Vorschlag mit Tabelle, Buttons) anlegen
	 */     
	private void createCompositeImage()  {
	    Composite top;
	    GridData gdZeile0;
	    GridData gdZeile1;
	    GridData gdZeile2;
	    Composite zeile0;
	    Composite zeile1;
	    Composite zeile2;

	    // Three rows stacked in a one-column grid: the direction label, the proposal text with the
	    // table, and the button bar; only the middle row takes extra height, so the table grows
	    // with the shell.
	    top = new Composite(shell, SWT.NONE);
	    top.setLayout(new GridLayout(1, true));
	    // ...............................................................................
	    gdZeile0 = new GridData();
	    gdZeile0.grabExcessHorizontalSpace = true;
	    gdZeile0.horizontalAlignment = GridData.FILL;
	    zeile0 = new Composite(top, SWT.BORDER);
	    zeile0.setLayout(new GridLayout(1, false));
	    zeile0.setLayoutData(gdZeile0);
	    
	    // ...............................................................................
	    gdZeile1 = new GridData();
	    gdZeile1.horizontalAlignment = GridData.FILL;
	    gdZeile1.verticalAlignment = GridData.FILL;
	    gdZeile1.grabExcessHorizontalSpace = true;
	    gdZeile1.grabExcessVerticalSpace = true;
	    zeile1 = new Composite(top, SWT.BORDER);
	    zeile1.setLayout(new GridLayout(1, false));
	    zeile1.setLayoutData(gdZeile1);
	    // ...............................................................................
	    gdZeile2 = new GridData();
	    gdZeile2.horizontalAlignment = GridData.FILL;
	    gdZeile2.grabExcessHorizontalSpace = true;
	    zeile2 = new Composite(top, SWT.BORDER);
	    // Four columns, one for each button that addProgrammButtons adds.
	    zeile2.setLayout(new GridLayout(4, false));
	    zeile2.setLayoutData(gdZeile2);
	    addFahrtrichtung(zeile0);
	    addProgrammVorschlag(zeile1);
	    addProgrammButtons(zeile2);
	}

    private void addFahrtrichtung(Composite parent) {
        GridData gdLFahrtrichtung;
        
        // Placeholder text; setData replaces it once a workflow has been set.
        _lFahrtrichtung = new Label(parent, SWT.NONE);
        _lFahrtrichtung.setFont(DefsFonts.FONT_ARIAL_12_PKT_BOLD);
        _lFahrtrichtung.setText("Fahrtrichtung: ");
        gdLFahrtrichtung = new GridData();
        gdLFahrtrichtung.grabExcessHorizontalSpace = true;
        gdLFahrtrichtung.horizontalAlignment = GridData.CENTER;        
        _lFahrtrichtung.setLayoutData(gdLFahrtrichtung);        
    }
	
    
	
	private void addProgrammVorschlag(Composite parent) {
	    GridData gdInfoText;
	    Composite neu;
	    Label labelProgrammVorschlag;
	    GridData gridDataText;
	    Label achtungLinks;
	    Label achtungRechts;
	    GridData gridDataAchtungLinks;
	    GridData gridDataAchtungRechts;
	    String v;
	    
	    // Three-column strip with a warning icon, the centred proposal text and a second warning
	    // icon; the table is added to parent below this strip, not inside it.
	    neu = new Composite(parent, SWT.NONE);
	    neu.setLayout(new GridLayout(3, false));
	    gdInfoText = new GridData();
	    gdInfoText.horizontalAlignment = GridData.FILL;
	    gdInfoText.grabExcessHorizontalSpace = true;
	    neu.setLayoutData(gdInfoText);
	    
	    achtungLinks = new Label(neu, SWT.NONE);
	    achtungLinks.setImage(getIcon("achtung.png"));
	    gridDataAchtungLinks = new GridData();
	    gridDataAchtungLinks.horizontalAlignment = GridData.BEGINNING;
	    
	    achtungLinks.setLayoutData(gridDataAchtungLinks);


	    gridDataText = new GridData();
	    gridDataText.grabExcessHorizontalSpace = true;
	    gridDataText.horizontalAlignment = GridData.CENTER;
	    gridDataText.verticalAlignment = GridData.BEGINNING;

	    labelProgrammVorschlag = new Label(neu, SWT.NONE);
	    labelProgrammVorschlag.setLayoutData(gridDataText);
	    labelProgrammVorschlag.setFont(DefsFonts.FONT_ARIAL_16_PKT_BOLD);
	    // The leading and trailing line breaks pad the text vertically inside its label.
	    v = "\nAufgrund geänderter Indikatoren werden vom \nSteuermodell folgende Schaltungen empfohlen:\n\n";
	    
	    labelProgrammVorschlag.setText(v);
	    labelProgrammVorschlag.setAlignment(SWT.CENTER);
	    

	    achtungRechts = new Label(neu, SWT.NONE);
	    achtungRechts.setText("Achtung");
	    achtungRechts.setImage(getIcon("achtung.png"));
	    gridDataAchtungRechts = new GridData();
	    gridDataAchtungRechts.horizontalAlignment = GridData.BEGINNING;
	    
	    achtungRechts.setLayoutData(gridDataAchtungLinks);

        createTabelle(parent);
	    
	}

    
	
	private Table createTabelle(Composite parent) {
	    
	    
	    // Guard makes repeated calls return the existing table instead of building a second one.
	    if (_tabelle == null) {
	        
	        
	        _tabelle = new Table(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);

	        _tabelle.setHeaderVisible(true);
	        _tabelle.setLinesVisible(true);

	        TableColumn tcStatus = new TableColumn(_tabelle, SWT.LEFT);
	        tcStatus.setText("Abschnitt");
	        tcStatus.setWidth(300);

	        TableColumn tcStrategie = new TableColumn(_tabelle, SWT.LEFT);
	        tcStrategie.setText("Aktion");
	        tcStrategie.setWidth(125);

	        TableColumn tcAktivierungsArt = new TableColumn(_tabelle, SWT.LEFT);
	        tcAktivierungsArt.setText("Ursache");
	        tcAktivierungsArt.setWidth(125);

	        // Column 3 never gets text from LP; it only holds the push buttons placed by the
	        // TableEditors in setData.
	        TableColumn tcZeitpunktClosingLoop = new TableColumn(_tabelle, SWT.LEFT);
	        tcZeitpunktClosingLoop.setText("Schalten");
	        tcZeitpunktClosingLoop.setWidth(150);
	        
	        
	        _tvGruppen = new TableViewer(_tabelle);
	        _tvGruppen.setContentProvider(new CP());
	        _tvGruppen.setLabelProvider(new LP());
	        // In oeffne's order _data is still null here, so the table stays empty until the
	        // runnable posted by setData runs.
	        setInput(_data);	        
            // On a click in the tooltip it selects the hovered row and fires a Selection event on
            // the table, then falls through so the tooltip closes; a plain mouse exit only closes
            // it.
            Listener labelListener = new Listener() {
                public void handleEvent(Event event) {
                    Label label = (Label) event.widget;
                    Shell shell = label.getShell();
                    switch (event.type) {
                        case SWT.MouseDown:
                            Event e = new Event();
                            // The stored object is the ViewerCell set on hover, not a TableItem,
                            // so the item is taken from that cell.
                            e.item = (TableItem) ((ViewerCell) label.getData("_TABLEITEM")).getItem();
                            // Set the selection as if the mouse down event
                            // went through to the table
                            _tvGruppen.getTable().setSelection(
                                    new TableItem[] { (TableItem) e.item });
                            _tvGruppen.getTable().notifyListeners(SWT.Selection, e);
                            // fall through
                        case SWT.MouseExit:
                            shell.dispose();
                            break;
                    }
                }
            };            
            	        
            // Keeps at most one tooltip shell in tip: dispose, key press and mouse move close it,
            // a hover replaces it.
            final Listener tableListener = new Listener() {
                Shell tip = null;

                Label label = null;

                public void handleEvent(Event event) {
                    switch (event.type) {
                        case SWT.Dispose:
                        case SWT.KeyDown:
                        case SWT.MouseMove: {
                            if (tip == null)
                                break;
                            tip.dispose();
                            tip = null;
                            label = null;
                            break;
                        }
                        case SWT.MouseHover: {
                            // Converts the table-relative hover position to a cell; null when the
                            // pointer is over no cell, and then no tooltip is made.
                            ViewerCell cell = _tvGruppen.getCell(new Point(event.x,
                                    event.y));
                            if (cell != null) {
                                if (tip != null && !tip.isDisposed())
                                    tip.dispose();
                                // A tooltip shell is created for each hovered cell but shown only
                                // for column 1 (Aktion); for any other column it stays hidden
                                // until the next mouse move disposes it.
                                tip = ShellOnTop.getShell(PlatformUI.getWorkbench()
                                        .getActiveWorkbenchWindow().getShell(), SWT.TOOL);
                                tip.setLayout(new FillLayout());
                                label = new Label(tip, SWT.NONE);
                                label.setForeground(PlatformUI.getWorkbench()
                                        .getActiveWorkbenchWindow().getShell().getDisplay()
                                        .getSystemColor(SWT.COLOR_INFO_FOREGROUND));
                                label.setBackground(PlatformUI.getWorkbench()
                                        .getActiveWorkbenchWindow().getShell().getDisplay()
                                        .getSystemColor(SWT.COLOR_INFO_BACKGROUND));
                                // The cell, not a table item, is stored under this key;
                                // labelListener reads the row from it on a click.
                                label.setData("_TABLEITEM", cell);
                                /*
                                 * Tooltip nur für die Spalte "Aktion" anzeigen
                                 */

                                if (cell.getColumnIndex() == 1) {
                                    label.setText(cell.getText());
                                    label.addListener(SWT.MouseExit, labelListener);
                                    label.addListener(SWT.MouseDown, labelListener);

                                    Point size = tip.computeSize(SWT.DEFAULT,
                                            SWT.DEFAULT);
                                    Point pt = _tvGruppen.getTable().toDisplay(event.x,
                                            event.y);
                                    // Offset 12 pixels right and down from the pointer; a hover at
                                    // table point (40, 10) on a table whose origin is at display
                                    // (100, 200) places the tooltip at (152, 222).
                                    tip.setBounds(pt.x + 12, pt.y + 12, size.x, size.y);
                                    tip.setVisible(true);
                                }
                            }
                        }
                    }
                }
            };            
            
	        
	        _tvGruppen.getTable().addListener(SWT.Dispose, tableListener);
	        _tvGruppen.getTable().addListener(SWT.KeyDown, tableListener);
	        _tvGruppen.getTable().addListener(SWT.MouseMove, tableListener);
	        _tvGruppen.getTable().addListener(SWT.MouseHover, tableListener);	        
	       	        
	        GridData gdTabelleStrategien = new GridData();
	        
	        gdTabelleStrategien.grabExcessHorizontalSpace = true;
	        gdTabelleStrategien.horizontalAlignment = GridData.FILL;
	        
	        gdTabelleStrategien.grabExcessVerticalSpace = true;
	        gdTabelleStrategien.verticalAlignment = GridData.FILL;
	        
	        // Keeps the table at least 180 pixels high when the dialog has little room.
	        gdTabelleStrategien.minimumHeight = 180;
	        _tabelle.setLayoutData(gdTabelleStrategien);                
	    }
	
	    
	    return _tabelle;
	}
	
	
	private void addProgrammButtons(Composite parent)  {
	    GridData gridDataButton;
	    gridDataButton =  new GridData();
	    gridDataButton.horizontalAlignment = GridData.CENTER;
	    gridDataButton.grabExcessHorizontalSpace = true;
	    gridDataButton.grabExcessVerticalSpace = true;
	    gridDataButton.verticalAlignment = GridData.CENTER;
	    gridDataButton.minimumWidth = 150;

	    // The four buttons below share one GridData, so they are centred and at least 150 pixels
	    // wide.
	    _buttonTonAusschalten = new Button(parent, SWT.CENTER);                    
	    _buttonTonAusschalten.setText("&Ton ausschalten"); 
	    _buttonTonAusschalten.setLayoutData(gridDataButton);
	    _buttonTonAusschalten.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            // Toggles the sound using the timer's null state; if startSoundTimer creates no timer
            // because the preference is off, the text stays unchanged.
            public void widgetSelected(SelectionEvent e) {
                if (_sndTimer != null) {
                    schalteTonAus();
                    _buttonTonAusschalten.setText("&Ton einschalten");
                } else {
                    startSoundTimer();
                    if (_sndTimer != null) {
                        _buttonTonAusschalten.setText("&Ton ausschalten");
                    }
                }
            }});
	    // The preference is read once here; changing it later does not re-enable the button while
	    // the dialog is open.
	    _buttonTonAusschalten.setEnabled(PreferenceInit.isSndWfAktiv());
	    
	    
        Button buttonWiedervorlage = new Button(parent, SWT.PUSH);                    
        buttonWiedervorlage.setText("&Wiedervorlage"); 
        buttonWiedervorlage.setLayoutData(gridDataButton);
        buttonWiedervorlage.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                aktionWiedervorlage();
            }});

        Button buttonSchliessen = new Button(parent, SWT.CENTER);                    
        buttonSchliessen.setText("&Ablehnen"); 
        buttonSchliessen.setLayoutData(gridDataButton);
        buttonSchliessen.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                // Closes the dialog without sending any command.
                dispose();                
            }});
        
        Button bHilfe = new Button(parent, SWT.PUSH);                    
        bHilfe.setText("&Hilfe"); 
        bHilfe.setLayoutData(gridDataButton);
        bHilfe.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                aktionHilfe();
            }});
        
        
        // Packs the button bar to the preferred size of its four buttons.
        parent.pack();

      
	}
	

	/**
	 * Builds a bordered two-column composite with two preview buttons whose selection handlers are
	 * empty.
	 */
	private void addVorschauButtons(Composite parent)  {
	    Button buttonVorschauRendsburg;
	    Button buttonVorschauAkKiel;
	    GridData gridDataComposite;
	    Composite comp;
	    GridData gridDataButton;
	    
	    gridDataComposite = new GridData();
	    gridDataComposite.horizontalAlignment = GridData.FILL;
	    gridDataComposite.verticalAlignment = GridData.FILL;
	    gridDataComposite.grabExcessHorizontalSpace = true;
	    gridDataComposite.grabExcessVerticalSpace = true;
	    comp = new Composite(parent, SWT.BORDER);
	    
	    comp.setLayout(new GridLayout(2, true));
	    comp.setLayoutData(gridDataComposite);

	    gridDataButton =  new GridData();
	    gridDataButton.horizontalAlignment = GridData.CENTER;
	    gridDataButton.grabExcessHorizontalSpace = true;
	    gridDataButton.grabExcessVerticalSpace = true;
	    gridDataButton.verticalAlignment = GridData.CENTER;
	    gridDataButton.minimumWidth = 200;
	    
	    buttonVorschauRendsburg = new Button(comp, SWT.CENTER);                    
	    buttonVorschauRendsburg.setText("Schaltbildvorschau Rendsburg");   // Text of the Button
	    buttonVorschauRendsburg.setLayoutData(gridDataButton);
	    buttonVorschauRendsburg.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
            }});
	    
	    
	    buttonVorschauAkKiel = new Button(comp, SWT.CENTER);                    
	    buttonVorschauAkKiel.setText("Schaltbildvorschau AK Kiel");
	    buttonVorschauAkKiel.setLayoutData(gridDataButton);
	    buttonVorschauAkKiel.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
            }});
	    

       parent.pack();

      
	}	
	

    /**
     * Hands the current workflow to WiedervorlageTSFWorkflow and then closes; with no data set it
     * does nothing and the dialog stays open.
     */
    private void aktionWiedervorlage() {
        if (_data != null) {
            new WiedervorlageTSFWorkflow(_data);
            dispose();
        }
    }

    
    /**
     * Disposed den Dialog 
     */
    public void dispose() {
        if (getGuiwfDialogManager() != null) {
            getGuiwfDialogManager().removeDialog(this);
        }
        
        // Alle vorhandenen Buttons disposen
        synchronized(_lButtons) {
            Button button;
            Iterator<Button> it = _lButtons.iterator();
            while (it.hasNext()) {
                button = it.next();
                disposeButton(button);
            }
            _lButtons.clear();
        }
        
        schalteTonAus();
        
        if (!shell.isDisposed()) {
            shell.dispose();
        }
    }
	

	/**
	 * ContentProvider für die Daten Listen unten
	 */
	private class CP implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			Object[] re = null;

			if (inputElement instanceof M_TSFWorkflow) {
			    M_TSFWorkflow mTSFWorkflow = (M_TSFWorkflow) inputElement;
			    M_TSFWorkflowAbschnitt[] abschnitte = mTSFWorkflow.getAbschnitte();
			    re = abschnitte;
			}

			return re;
		}
		@Override
		public void dispose() {
		}
		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}


	/**
	 * LabelProvider definieren
	 */
	private class LP implements ITableLabelProvider {
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			Image re = null;

			boolean isAbschnitt = element instanceof M_TSFWorkflowAbschnitt;

			return re;
		}
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String re = null;

			if (element != null && element instanceof M_TSFWorkflowAbschnitt) {
			    M_TSFWorkflowAbschnitt abschnitt = (M_TSFWorkflowAbschnitt) element;
			    switch (columnIndex) {
			            
			        case 0:
			            if (abschnitt.getAbschnitt() != null) {
			                re = abschnitt.getAbschnitt().getName();
			            }
			            break;
			        case 1:
			            if (abschnitt.getAktion() != null) {
			                re = abschnitt.getAktion().toString();
			            }
			        	break;                        
			        case 2:
			            if (abschnitt.getUrsache() != null) {
			                re = abschnitt.getUrsache().toString();                                    
			            }
			        	break;
			    }
			}
			return re;
		}
		@Override
		public boolean isLabelProperty(Object element, String property) {
			// Returning false means no property change on an element ever causes its row to be
			// relabelled.
			return false;
		}
		@Override
		public void addListener(ILabelProviderListener listener) {
		}
		@Override
		public void removeListener(ILabelProviderListener listener) {
		}
		@Override
		public void dispose() {
		}
	}	
	/**
	 * Das Icon liegt unter workbench /icons
	 * @param name
	 * @return
	 */
	private Image getIcon (String name) {
	    Image re= null;
	    
	    if (name != null) {
	        if (!_startWithoutEclipseRcp ) {
	            re      = Activator.getImageDescriptor("icons/"+name).createImage();    
	        }
	    }
	    
	    return re;
	    
	}	
	
	
	
	/**
	 * This method initializes sShell
	 */
	public static Shell createSShell() {
	    Shell shell = new Shell();
	    shell.setText("Shell");
	    shell.setSize(new org.eclipse.swt.graphics.Point(300, 200));
	    shell.setLayout(new GridLayout());
	    return shell;
	}


    @Override
    public void run() {
        int verzoegerung = 10;
        while (verzoegerung > 0) {
            verzoegerung--;
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            
        }
        
    }	
	
	private void aktionHilfe () {
	    PlatformUI.getWorkbench().getHelpSystem().displayHelp(HELP_ID);	    
	}
	
	   /**
	    * Ties one row button to one workflow section: it registers with the control model's
	    * Vorgabe under the section's system object when created, and on each state event for that
	    * object switches the button on or off.
	    */
	   private class ButtonPropertyChangeListener implements PropertyChangeListener {
	        private Button _button = null;
	        private M_TSFWorkflowAbschnitt _tsfWorkflowAbschnitt;

	        private ButtonPropertyChangeListener(Button button, M_TSFWorkflowAbschnitt tsfWorkflowAbschnitt) {
	            super();
	            _button = button;
	            _tsfWorkflowAbschnitt = tsfWorkflowAbschnitt;
	            listenerAnmelden();
	        }
	        
	        /**
	         * Liefert das TSFSteuerungSystemObjekt für den derzeitigen Abschnitts
	         * @return
	         */
	        public SystemObject getSoTfsAbschnitt() {
	            SystemObject soTfsAbschnitt = null;
	            if (getTsfWorkflowAbschnitt() != null) {
	                soTfsAbschnitt = getTsfWorkflowAbschnitt().getAbschnitt();
	            }
	            return soTfsAbschnitt;
	        }
	        
	        public M_TSFWorkflowAbschnitt getTsfWorkflowAbschnitt() {
	            return _tsfWorkflowAbschnitt;
	        }
	        
	        public Button getButton() {
	            return _button;
	        }

	        /**
	         * Das Ziel Programm, das mit diesem Button geschaltet werden soll
	         * @return
	         */
	        public E_TSFBefehl getZielProgrammWf() {
	            E_TSFBefehl zielProgrammWf = null;
	            if (getTsfWorkflowAbschnitt() != null) {
	                M_TSFWorkflowAbschnitt tsfWorkflowAbschnitt = getTsfWorkflowAbschnitt();
	                zielProgrammWf = tsfWorkflowAbschnitt.getAktion();
	            }
	            return zielProgrammWf;
	        }

	        /**
	         * No registration happens when the section has no system object; listenerAbmelden uses
	         * the same key, so both find the same entry.
	         */
	        private void listenerAnmelden() {
	            if (getSoTfsAbschnitt() != null) {
	                DaVKomTSFSteuerung.getInstance().getModelVorgabe().addListener(getSoTfsAbschnitt(), this);
	            }
	        }        
	        private void listenerAbmelden() {
	            if (getSoTfsAbschnitt() != null) {
	                DaVKomTSFSteuerung.getInstance().getModelVorgabe().removeListener(getSoTfsAbschnitt(), this);
	            }
	        }
	        
	        @Override
	        public void propertyChange(PropertyChangeEvent evt) {
	            // Only ZustandSammlung values for this row's system object are evaluated;
	            // comparison is by reference. The button is disabled while the model's target
	            // program equals this row's action and that target is Geschaltet or
	            // In_Bearbeitung. Example: row action A, target A in In_Bearbeitung gives
	            // disabled; target B, or no target, gives enabled.
	            if (evt != null && evt.getNewValue() instanceof GUIModelTSFSteuerung.ZustandSammlung ) {
	                E_TSFBefehl zielProgrammWf = getZielProgrammWf();
	                if (zielProgrammWf != null) {
	                    GUIModelTSFSteuerung.ZustandSammlung sammlung = 
	                        (GUIModelTSFSteuerung.ZustandSammlung) evt.getNewValue();                                         

	                    if (sammlung.getSoTfsAbschnitt() == getSoTfsAbschnitt()) {
	                        
	                        boolean istZielPrgGeschaltet        = false;
	                        boolean istSchaltvorgangImGange     = false;
	                        if (sammlung.getZielProgramm() != null  // es gibt schon ein noch nicht eingefuehrtes Ziel
	                            && sammlung.getZielProgramm() == zielProgrammWf) {
	                            if (sammlung.getProgrammZustand() != null 
	                                && sammlung.getProgrammZustand() == E_TSFProgrammZustand.Geschaltet) {
	                                istZielPrgGeschaltet = true;
	                            }
	                            if (sammlung.getProgrammZustand() == E_TSFProgrammZustand.In_Bearbeitung) {
	                                istSchaltvorgangImGange = true;
	                            }
	                        }      
	                        
	                        boolean buttonAktivieren = !istZielPrgGeschaltet && !istSchaltvorgangImGange;
	                        if (getButton() != null) {
	                            final boolean fButtonAktivieren = buttonAktivieren; 
	                            // Events can arrive on a non-UI thread, so the widget change is
	                            // posted to the workbench display; the enabled check skips
	                            // redundant updates and logging.
	                            Runnable run = new Runnable() {
	                                @Override
	                                public void run() {
	                                    if (getButton().isEnabled() != fButtonAktivieren) {
	                                        getButton().setEnabled(fButtonAktivieren);
	                                        System.out.println(">>> Setze Button auf " + fButtonAktivieren + " für Abs " + getSoTfsAbschnitt());
	                                    }
	                                }
	                                
	                            };
	                            // Aktion wird im Workbench Thread ausgeführt
	                            PlatformUI.getWorkbench().getDisplay().asyncExec(run);

	                        }        

	                    }                            
	                }
	            }
	        }
	        
	        public void dispose() {
	            listenerAbmelden();
	        }
	    }	
	   
            /**
             * Starts only when the preference is on and no timer runs yet; delay and sound path
             * are read once here. The first sound plays at once, then every delay seconds, so a
             * delay of 5 gives a period of 5000 ms; a delay of zero or less makes Timer.schedule
             * throw IllegalArgumentException, as it needs a positive period.
             */
            private Timer startSoundTimer() {
                if (PreferenceInit.isSndWfAktiv() && _sndTimer == null) {
                    final int delaySndWf = PreferenceInit.getDelaySndWf();
                    final String pathSndWf = PreferenceInit.getPathSndWf(); 
                    TimerTask sndTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Each tick creates and starts a fresh player for the configured file.
                            AePlayWave plw = new AePlayWave(pathSndWf);
                            plw.start();                               
                        }
                    };
                    // A named, non-daemon timer thread, which keeps running until schalteTonAus
                    // cancels it.
                    _sndTimer = new Timer("WF Timer");
                    // Spielt den Warnton wiederholt im eingestellten Abstand ab
                    _sndTimer.schedule(sndTask, 0, delaySndWf * 1000L);
                }
                return _sndTimer;
            }
            
            /**
             * Cancel stops further scheduled ticks; a cancelled Timer cannot be reused, so the
             * field is cleared and startSoundTimer builds a new one next time.
             */
            private void schalteTonAus() {
                if (_sndTimer != null) {
                    _sndTimer.cancel();
                    _sndTimer = null;
                }
                
            }

	   
}
