/*
 * Shows the simulations reported through the data distributor connection in a sortable five-column
 * table, and lets the user create, copy, delete, start and stop them. createPartControl builds the
 * widget tree and registers the view as simulation listener with the DaVKommunikation singleton.
 * If the command-line parameter "-berechtigungsKonzept" is "true", it also sets up interface
 * permissions; it then logs in and fills the table. Each simulationEingang event replaces the
 * shared list and refreshes the table, while the table's selection listener keeps _eintrag and the
 * button states in step with the selected simulation's state. The button actions send control data
 * to the selected simulation's system object through a Sender, and Start keeps one control dialog
 * per simulation PID in _mapDialoge.
 */
package de.aldenor.buv.plugin.sim;

import de.aldenor.buv.rw.basislib.berechtigung.IOberflaechenBerechtigungZuhoerer;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigung;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigungEreignis;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenFunktion;
import de.aldenor.buv.rw.rw.kommandozeilenparameter.KmdParameter;
import de.aldenor.buv.rw.rw.kommandozeilenparameter.Kommandozeilenparameter;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Klasse die ein eigenes View-Part im Simulationsbereich zur Verfügung stellt
 */
public class VerwaltungsSicht 
extends ViewPart
implements ISimulationListener
{
	/**
	 * Stellt Methoden zur Verfügung um Debug-Informationen auszugeben
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Referenz auf ein Objekt dass alle wesentlichen Funktionen im Zusammenhang
	 * mit der Verbindung zum Datenverteiler zur Verfügung stellt.
	 */
	private DaVKommunikation _daVKommunikation = null;
	
	/**
	 * Tabelle für das Erfassen der Simulationsdaten und zum Starten, und Stoppen der Simualtionen.
	 */
	private static TableViewer _tvSimualtion = null;
	
	/**
	 * Information über die Spaltensortierung
	 */
	private static int[] _tvSpaltenSortierung = null;	

	/**
	 * Die Liste an Simualtionsobjekten 
	 */
	private List<Simulation> _simulationDatensaetze = null;

	/**
	 * Outer composite with a one-column grid: compositeTop holds the table and the button column
	 * side by side, and compositeBottom holds Close and Help. The button fields are also used by
	 * the selection and permission code, so they must exist before that code runs.
	 */
	private Composite composite = null;
	private Composite compositeTop = null;
	private Composite compositeBottom = null;
	private Button buttonSchliessen = null;
	private Button buttonHilfe = null;
	private Composite compositeRight = null;
	private Composite compositeRight1 = null;
	private Composite compositeTable = null;
	private Button buttonNeu = null;
	private Button buttonKopieren = null;
	private Button buttonLoeschen = null;
	private Composite compositeRight2 = null;
	private Button buttonStart = null;
	private Button buttonStop = null;
	
	/**
	 * Simualtions Eintrag
	 */
	private Simulation _eintrag = null;
	
	/**
	 *	Zuhörer für die Oberflächenberechtigung 
	 */
	private IOberflaechenBerechtigungZuhoerer _berechtigungsZuhoerer = null;

	/**
	 * Oberflächenelemente für REadonly 
	 */
	private Map<String, Object> _oberflaechenElemente = new HashMap<String, Object>();
	
	/**
	 * Referenz auf die Kommandozeilenparameter
	 */
	private Kommandozeilenparameter _kommandoZeilenParameter =	Kommandozeilenparameter.getInstanz();
	
	/**
	 * Liste mit den geöffneten Simulationssteuerungsdialogen
	 */
	private Map<String, SimulationSteuerungsdialog> _mapDialoge = new HashMap<>();
	
	/**
	 * Die Methode wird zum Erzeugen, des meistens nur ein mal verwendeten
	 * View-Parts, verwendet.
	 * 
	 * @param parent
	 *            GUI-Basisobjekt für das Erzeugen der Komponenten.
	 */
	public void createPartControl(Composite parent) {
		// The default GridLayout has one column, so compositeTop and compositeBottom stack
		// vertically in creation order.
		composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		// Erzeuge die einzelnen Komponeneten:
		createCompositeTop();
		// The order matters: compositeTop must exist as parent of the table and of the right
		// button column, and because compositeTop has two grid columns, creating the table first
		// puts it on the left.
		createCompositeTable();
		createCompositeRight();
		createCompositeBot();
		
		// Buttons, die einen ausgewählten Eintrag benötigen, deaktivieren
		buttonKopieren.setEnabled(false);
		buttonLoeschen.setEnabled(false);
		buttonStart.setEnabled(false);
		buttonStop.setEnabled(false);
		
		// Simulationslistener an der DaV-Kommunikation anmelden
		_daVKommunikation = DaVKommunikation.getInstanz();
		// Registering before anmelden means the view is already a listener when the login is
		// started; dispose removes the registration again.
		_daVKommunikation.hinzufuegenSimulationListener(this);
		
		KmdParameter kp = _kommandoZeilenParameter
		.getKommandoZeilenParameter(
				"-berechtigungsKonzept");
		
		// Only the exact text "true" switches the permission concept on. The same test is repeated
		// in the selection listener and in dispose, so registration and removal of the permission
		// listener stay paired. The buttons must already exist here because
		// erzeugeOberflaechenBerechtigung maps them by function name.
		if (kp.getWert().equals("true"))
		{
			// Oberflächenberechtigungen erzeugen
			erzeugeOberflaechenBerechtigung();
		}	
		
		// Anmeldungsprozess starten
		_daVKommunikation.anmelden();
		
		// Fülle initial die Tabelle mit den Werten
		fuelleEreignisKalenderEintraege();
	}

	/**
	 * Die Metode wird aufgerufen um den Fokus zu erhalten.
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	public void setFocus() {
		
	}

	/**
	 * Aktion für den NEU-Button in der Oberfläche, dieser ruft die 
	 * Definitionsoberfläche auf damit ein neuer Eintrag entsteht
	 */
	private void aktionNeu(){
		SimulationDefinitionsdialog simualtionDefinitionsdialog = 
			new SimulationDefinitionsdialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		// After this call _eintrag holds whatever the definition dialog returns, not necessarily
		// the row selected in the table, until the selection changes again.
		_eintrag = simualtionDefinitionsdialog.oeffne();
	}
	
	/**
	 * Aktion für den KOPIEREN-Button in der Oberfläche, dieser öffnet die
	 * Definitionsoberfläche mit einer Kopie des ausgewählten Eintrags.
	 */
	private void aktionKopieren(){
		SimulationDefinitionsdialog simualtionDefinitionsdialog = 
			new SimulationDefinitionsdialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		// The dialog receives the result of clone() instead of the selected entry itself, and
		// _eintrag then takes the dialog's return value.
		Simulation clone = _eintrag.clone();
		_eintrag = simualtionDefinitionsdialog.oeffne(clone);
	}
	
	/**
	 * Aktion für den LÖSCHEN-Button in der Oberfläche, dieser setzt die 
	 * ausgewählte Simulation auf den Zustand "gelöscht". Vorher erfolgt allerdings ein
	 * Abfragendialog ob der Eintrag tatsächlich gelöscht werden soll.
	 */
	private void aktionLoeschen(){
		
		// Without a selection only an error box is shown; with one, the user must confirm with OK
		// before anything is sent.
		if(_eintrag!=null)
		{
			MessageBox mb =
			new MessageBox(new Shell(Display.getCurrent()), (SWT.OK|SWT.CANCEL|SWT.ICON_INFORMATION));
			mb.setText("Simulation löschen");
			mb.setMessage("Wollen Sie die Simulation: "+_eintrag.getName()
					+ " wirklich löschen?");
			if(mb.open() == SWT.OK)
			{
				//Es wurde der OK-Button gedrückt
				if(!_eintrag.getGewaehlteSimulationsArt().equals(SimulationssteuerungDaten.SimulationsZustand.gelöscht))
				{
					// Aufruf der Löschroutine über den DaV-Setter
					DataModel dataModel = _daVKommunikation.holeDaVVerbindung().getDataModel();
					
					// AttributListe
					AttributeGroup atg = null; 
					
					// The control attribute group depends on the simulation kind: online and
					// offline simulations are controlled through different groups, both written
					// under aspect asp.vorgabe.
					if(_eintrag.getGewaehlteSimulationsArt().equals(Simulation.SimulationsArt.Online))
					{
						atg = dataModel.getAttributeGroup("atg.simulationsSteuerungOnline");
					}
					else if(_eintrag.getGewaehlteSimulationsArt().equals(Simulation.SimulationsArt.Offline))
					{
						atg = dataModel.getAttributeGroup("atg.simulationsSteuerungOffline");
					}
					
					Aspect asp = dataModel.getAspect("asp.vorgabe");
					Data data = _daVKommunikation.holeDaVVerbindung().createData(atg);
					// Deletion is only requested here by writing the state text "gelöscht". The
					// removal request itself is sent in simulationEingang once the connection
					// reports that state for the selected entry.
					data.getItem("SimulationsZustand").asTextValue().setText("gelöscht");
					// Simulationsgeschwindigkeit
					if(_eintrag.getGewaehlteSimulationsArt().equals(Simulation.SimulationsArt.Offline))
					{
						// Offline control data also carries a speed, which every state change sent
						// from this view sets to "1".
						data.getItem("Simulationsgeschwindigkeit").asTextValue().setText("1");	
					}
					// The data goes to the system object whose PID equals the selected
					// simulation's PID, in the sender role.
					Sender sender = new Sender(_daVKommunikation.holeDaVVerbindung());
			        sender.sende(_daVKommunikation.holeDaVVerbindung().
			        		getDataModel().getObject(_eintrag.getPid()), atg, asp, data,SenderRole.sender());
				}
				
			}
		}
		else // kein Feld selektiert
		{
			MessageBox mb =
			new MessageBox(new Shell(Display.getCurrent()), SWT.OK|SWT.ICON_INFORMATION);
			mb.setText("Fehler");
			mb.setMessage("Es muss ein Eintrag selektiert werden!");
			mb.open();
		}
	}
	
	/**
	 * Aktion für den StarteN-Button in der Oberfläche, dieser setzt die 
	 * entsprechende Simulation auf den Zustand "Vorstart" und öffnet den
	 * Simulationssteuerungsdialog.
	 * 
	 */
	private void aktionStart(){
		if(_eintrag!=null)
		{
			// The state is read before anything is sent, so the decision below uses the state the
			// entry had when Start was pressed.
			SimulationssteuerungDaten.SimulationsZustand zustand = _eintrag.getSimulationssteuerungDaten().getAktuellerZustand();
			
			DataModel dataModel = _daVKommunikation.holeDaVVerbindung().getDataModel();
			
			// AttributListe
			AttributeGroup atg = null; 
			
			if(_eintrag.getGewaehlteSimulationsArt().equals(Simulation.SimulationsArt.Online))
			{
				atg = dataModel.getAttributeGroup("atg.simulationsSteuerungOnline");
			}
			else if(_eintrag.getGewaehlteSimulationsArt().equals(Simulation.SimulationsArt.Offline))
			{
				atg = dataModel.getAttributeGroup("atg.simulationsSteuerungOffline");
			}
			
			Aspect asp = dataModel.getAspect("asp.vorgabe");
			Data data = _daVKommunikation.holeDaVVerbindung().createData(atg);
			// The Start action writes the state text "vorstart", not "start".
			data.getItem("SimulationsZustand").asTextValue().setText("vorstart");
			// Simulationsgeschwindigkeit
			if(_eintrag.getGewaehlteSimulationsArt().equals(Simulation.SimulationsArt.Offline))
			{
				data.getItem("Simulationsgeschwindigkeit").asTextValue().setText("1");	
			}
			// The vorstart request is sent only from states neu and Stop. In every other state,
			// for example Start where the button reads "Simulationssteuerung...", this action only
			// opens a control dialog if none is registered for the PID.
			if (zustand.equals(SimulationssteuerungDaten.SimulationsZustand.neu)
					|| (zustand.equals(SimulationssteuerungDaten.SimulationsZustand.Stop)))
			{
				
				Sender sender = new Sender(_daVKommunikation.holeDaVVerbindung());
		        sender.sende(_daVKommunikation.holeDaVVerbindung().
		        		getDataModel().getObject(_eintrag.getPid()), atg, asp, data,SenderRole.sender());
			}
			
			// At most one control dialog per PID. The dialog is stored before oeffne is called,
			// and the selection listener uses that entry to bring an open dialog to the front.
			if (!_mapDialoge.containsKey(_eintrag.getPid()))
			{
				// Fensternermittlung als Vorbereitung für das Parent
		        SimulationSteuerungsdialog simulationSteuerungsdialog =
		        		new SimulationSteuerungsdialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		        
		        _mapDialoge.put(_eintrag.getPid(), simulationSteuerungsdialog);
			    Simulation eintrag = simulationSteuerungsdialog.oeffne(_eintrag);
			    
			    // The map entry is removed only when oeffne returns a non-null Simulation, using
			    // that result's PID. With a null result the entry stays, and later Start presses
			    // for this PID open no new dialog.
			    if (eintrag != null)
			    {
			    	_mapDialoge.remove(eintrag.getPid());
			    }
			    
			}
			
			
		}
		else // kein Feld selektiert
		{
			MessageBox mb =
			new MessageBox(new Shell(Display.getCurrent()), SWT.OK|SWT.CANCEL|SWT.ICON_INFORMATION);
			mb.setText("Fehler Selektion");
			mb.setMessage("Es muss ein Eintrag selektiert werden!");
			mb.open();
		}
	}
	
	/**
	 * Aktion für den StopP-Button in der Oberfläche, dieser setzt die 
	 * entsprechende Simulation auf den Zustand "Stop".
	 */
	private void aktionStop(){
		// Unlike Start, Stop sends its request whatever the current state; without a selection it
		// does nothing.
		if(_eintrag!=null)
		{
			DataModel dataModel = _daVKommunikation.holeDaVVerbindung().getDataModel();
			
			// AttributListe
			AttributeGroup atg = null; 
			
			if(_eintrag.getGewaehlteSimulationsArt().equals(Simulation.SimulationsArt.Online))
			{
				atg = dataModel.getAttributeGroup("atg.simulationsSteuerungOnline");
			}
			else if(_eintrag.getGewaehlteSimulationsArt().equals(Simulation.SimulationsArt.Offline))
			{
				atg = dataModel.getAttributeGroup("atg.simulationsSteuerungOffline");
			}
			
			Aspect asp = dataModel.getAspect("asp.vorgabe");
			Data data = _daVKommunikation.holeDaVVerbindung().createData(atg);
			_daVKommunikation.holeDaVVerbindung().getLocalApplicationObject();
			// State text "stop" is written; the selection listener enables Delete only in state
			// Stop, so a stopped simulation can be deleted afterwards.
			data.getItem("SimulationsZustand").asTextValue().setText("stop");
			// Simulationsgeschwindigkeit
			if(_eintrag.getGewaehlteSimulationsArt().equals(Simulation.SimulationsArt.Offline))
			{
				data.getItem("Simulationsgeschwindigkeit").asTextValue().setText("1");	
			}
			Sender sender = new Sender(_daVKommunikation.holeDaVVerbindung());
	        sender.sende(_daVKommunikation.holeDaVVerbindung().
	        		getDataModel().getObject(_eintrag.getPid()), atg, asp, data,SenderRole.sender());
		}
	}
			
			

	/**
	 * Aktion für den Schliessen-Button in der Oberfläche, dieser schließt die View.
	 */
	private void aktionSchliessen(){
		getViewSite().getPage().hideView(this);
	}

	/**
	 * Aktion für den Hilfe-Button in der Oberfläche, dieser Button zeigt die Onlinehilfe an.
	 */
	private void aktionHilfe(){
		// The help context ID is fixed; displayHelp can only show content if this ID is defined in
		// the plug-in's help contexts.
		String contextId = "de.aldenor.buv.plugin.sim.simulation";
		_debug.fine("ContextID: "+contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}
	
	/**
	 * Hilfsmethode zum Erzeugen des Composites für die Werte
	 */
	private void createCompositeTop(){
		GridData gridData5 = new GridData();
		gridData5.horizontalAlignment = gridData5.FILL;
		gridData5.grabExcessHorizontalSpace = true;
		gridData5.grabExcessVerticalSpace = true;
		gridData5.verticalAlignment = GridData.FILL;
		// Two columns of unequal width: the table composite grabs the extra space in the first
		// column, while the button column in the second keeps its preferred width.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.makeColumnsEqualWidth = false;
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = gridData3.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		// compositeTop fills and grabs space in both directions so the table grows with the view,
		// while compositeBottom below it keeps its preferred height.
		compositeTop = new Composite(this.composite, SWT.NONE);
		compositeTop.setLayoutData(gridData3);
		compositeTop.setLayout(gridLayout);
		
	}
	
	/**
	 * Hilfsmethode zum Erzeugen des Composites für die Tabelle
	 * der Simulationen.
	 */
	private void createCompositeTable(){
		// A vertical FillLayout makes the single table child fill the whole composite.
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;
		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		compositeTable = new Composite(compositeTop, SWT.NONE);
		compositeTable.setLayoutData(gridData1);
		compositeTable.setLayout(fillLayout);	
		// The table is created here because its parent compositeTable must already exist; the
		// viewer goes into a static field that the sort listeners and
		// fuelleEreignisKalenderEintraege read.
		erzeugeTabelle();
	}
	
	/**
	 * Hilfsmethode zum Erzeugen des Composites für die Buttons
	 * Schließen und Hilfe.
	 */
	private void createCompositeBot(){
		RowLayout rowLayout = new RowLayout();
		// With pack off, Close and Help get the same size; with fill and wrap off they stay in one
		// row. END alignment places that row at the right edge of the outer composite.
		rowLayout.pack = false;
		rowLayout.fill = false;
		rowLayout.wrap = false;
		GridData gridData4 = new GridData();
		gridData4.horizontalAlignment = GridData.END;
		gridData4.verticalAlignment = GridData.CENTER;
		compositeBottom = new Composite(this.composite, SWT.NONE);
		compositeBottom.setLayoutData(gridData4);
		compositeBottom.setLayout(rowLayout);
		
		// Schließen - Button
		buttonSchliessen = new Button(compositeBottom, SWT.NONE);
		buttonSchliessen.setText("Schließen");
		buttonSchliessen.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				aktionSchliessen();
			}			
		});
		
		// Hilfe - Button
		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				aktionHilfe();
				}			
		});
	}
	
	/**
	 * Hilfsmethode zum Erzeugen des rechten Composites mit den
	 * Bearbeitungs- und Steuerungsbuttons.
	 */
	private void createCompositeRight(){
		// One grid column puts the edit buttons (compositeRight1) above the control buttons
		// (compositeRight2). CENTER alignment without horizontal grab keeps the column narrow
		// beside the table.
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.makeColumnsEqualWidth = false;
		gridLayout1.numColumns = 1;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.CENTER;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalAlignment = GridData.FILL;
		compositeRight = new Composite(compositeTop, SWT.NONE);
		compositeRight.setSize(new Point(82, 151));
		compositeRight.setLayoutData(gridData);
		createCompositeRight1();
		compositeRight.setLayout(gridLayout1);
		createCompositeRight2();
	}
	
	/**
	 * Erzeugt das Composite für die Auswahlbuttons (Neu, Kopieren, Löschen)
	 */
	private void createCompositeRight1(){
		// Each button gets its own GridData instance, because SWT layout data must not be shared
		// between controls. FILL with horizontal grab gives the three buttons the full column
		// width.
		GridData gridData12 = new GridData();
		gridData12.horizontalAlignment = gridData12.FILL;
		gridData12.grabExcessHorizontalSpace = true;
		gridData12.verticalAlignment = GridData.CENTER;
		GridData gridData10 = new GridData();
		gridData10.horizontalAlignment = gridData10.FILL;
		gridData10.grabExcessHorizontalSpace = true;
		gridData10.verticalAlignment = GridData.CENTER;
		GridData gridData9 = new GridData();
		gridData9.horizontalAlignment = gridData9.FILL;
		gridData9.grabExcessHorizontalSpace = true;
		gridData9.verticalAlignment = GridData.CENTER;
		GridData gridData11 = new GridData();
		gridData11.horizontalAlignment = gridData11.FILL;
		gridData11.grabExcessHorizontalSpace = true;
		gridData11.verticalAlignment = GridData.CENTER;

		GridData gridData6 = new GridData();
		gridData6.horizontalAlignment = GridData.FILL;
		gridData6.grabExcessVerticalSpace = true;
		gridData6.grabExcessHorizontalSpace = true;
		gridData6.verticalAlignment = GridData.FILL;
		compositeRight1 = new Composite(compositeRight, SWT.NONE);
		compositeRight1.setLayoutData(gridData6);
		compositeRight1.setLayout(new GridLayout());
		
		// ==========
		// Neu-Button
		// ==========
		buttonNeu = new Button(compositeRight1, SWT.NONE);
		buttonNeu.setText("Neu");
		buttonNeu.setLayoutData(gridData9);
		buttonNeu.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				aktionNeu();
			}			
		});
		
		// ===============
		// KOPIEREN-Button
		// ===============
		buttonKopieren = new Button(compositeRight1, SWT.NONE);
		buttonKopieren.setText("Kopieren...");
		buttonKopieren.setLayoutData(gridData10);
		buttonKopieren.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				aktionKopieren();
			}			
		});
		
		// ===============
		// LOESCHEN-Button
		// ===============
		buttonLoeschen = new Button(compositeRight1, SWT.NONE);
		buttonLoeschen.setText("Löschen");
		buttonLoeschen.setLayoutData(gridData12);
		buttonLoeschen.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				aktionLoeschen();
			}			
		});

	}
	
	/**  
	 * Erzeugt die Tabelle der Simulationen mit sortierbaren Spalten
	 */
	private void erzeugeTabelle(){
		
		// FULL_SELECTION highlights the whole row of the selected simulation, and the scroll flags
		// add scroll bars when rows or columns exceed the view.
		_tvSimualtion=new TableViewer(compositeTable, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);

		// Erzeuge die Spaltenbeschreibung
		TableColumn tc0 = new TableColumn(_tvSimualtion.getTable(), SWT.LEFT | SWT.READ_ONLY | SWT.MULTI);
		tc0.setText("Name"); //$NON-NLS-1$
		tc0.setWidth(150);
		tc0.setMoveable(true);
		// Clicking a column header sorts by that column. Each listener owns its column index and a
		// flag that flips on every click, so the first click sorts ascending and the next
		// descending. Every row's cell texts are copied into one comparator per row.
		tc0.addListener(SWT.Selection, new Listener(){
			private int colPos = 0;
			private boolean sortFlag = false;
			public void handleEvent(Event event) {
				// true means ascending, because the comparators return the natural comparison
				// unchanged when _sortFlag is set.
				sortFlag = !sortFlag;
				Table table = _tvSimualtion.getTable();
				// Only row colPos of this matrix is filled, which is the only row sortTable reads.
				// Texts are read from the SWT table at click time, so sorting works on the texts
				// shown, not on the Simulation list.
				BaseComapator[][] comparables = new BaseComapator[table.getColumnCount()][table.getItemCount()];
				for (int i=0;i<table.getItemCount();i++){
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					for (int j=0;j<table.getColumnCount();j++){
						String text = item.getText(j);
						strings[j] = text;
					}
					// StringComparator(String[] textBuffer, int rowNum, int colPos)
					comparables[colPos][i] = new StringComparator(strings, i, colPos);
				}

				sortTable( table, table.getItems(), colPos, comparables, sortFlag);
			}
		});
		TableColumn tc1 = new TableColumn(_tvSimualtion.getTable(), SWT.LEFT | SWT.READ_ONLY | SWT.MULTI);
		tc1.setText("Typ"); //$NON-NLS-1$
		tc1.setWidth(100);
		tc1.setMoveable(true);
		// Same handler as the Name column, for column 1 (Typ), comparing the displayed text.
		tc1.addListener(SWT.Selection, new Listener(){
			private int colPos = 1;
			private boolean sortFlag = false;
			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvSimualtion.getTable();
				BaseComapator[][] comparables = new BaseComapator[table.getColumnCount()][table.getItemCount()];
				for (int i=0;i<table.getItemCount();i++){
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					for (int j=0;j<table.getColumnCount();j++){
						String text = item.getText(j);
						strings[j] = text;
					}
					// StringComparator(String[] textBuffer, int rowNum, int colPos)
					comparables[colPos][i] = new StringComparator(strings, i, colPos);
				}
				sortTable( table, table.getItems(), colPos, comparables, sortFlag);
			}
		});
		TableColumn tc2 = new TableColumn(_tvSimualtion.getTable(), SWT.LEFT | SWT.READ_ONLY | SWT.MULTI);
		tc2.setText("Zustand"); //$NON-NLS-1$
		tc2.setWidth(100);
		tc2.setMoveable(true);
		// Column 2 sorts on the state's displayed text, so the order is alphabetical by state
		// name.
		tc2.addListener(SWT.Selection, new Listener(){
			private int colPos = 2;
			private boolean sortFlag = false;
			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvSimualtion.getTable();
				BaseComapator[][] comparables = new BaseComapator[table.getColumnCount()][table.getItemCount()];
				for (int i=0;i<table.getItemCount();i++){
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					for (int j=0;j<table.getColumnCount();j++){
						String text = item.getText(j);
						strings[j] = text;
					}
					// StringComparator(String[] textBuffer, int rowNum, int colPos)
					comparables[colPos][i] = new StringComparator(strings, i, colPos);
				}
				sortTable( table, table.getItems(), colPos, comparables, sortFlag);
			}
		});
		TableColumn tc3 = new TableColumn(_tvSimualtion.getTable(), SWT.LEFT | SWT.READ_ONLY | SWT.MULTI);
		tc3.setText("Strecke"); //$NON-NLS-1$
		tc3.setWidth(150);
		tc3.setMoveable(true);
		// Column 3 sorts on the displayed route name.
		tc3.addListener(SWT.Selection, new Listener(){
			private int colPos = 3;
			private boolean sortFlag = false;
			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvSimualtion.getTable();
				BaseComapator[][] comparables = new BaseComapator[table.getColumnCount()][table.getItemCount()];
				for (int i=0;i<table.getItemCount();i++){
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					for (int j=0;j<table.getColumnCount();j++){
						String text = item.getText(j);
						strings[j] = text;
					}
					// StringComparator(String[] textBuffer, int rowNum, int colPos)
					comparables[colPos][i] = new StringComparator(strings, i, colPos);
				}
				sortTable( table, table.getItems(), colPos, comparables, sortFlag);
			}
		});
		TableColumn tc4 = new TableColumn(_tvSimualtion.getTable(), SWT.LEFT | SWT.READ_ONLY | SWT.MULTI);
		tc4.setText("Variante"); //$NON-NLS-1$
		tc4.setWidth(50);
		tc4.setMoveable(true);
		// Variante is compared numerically via NumberComparator. A text that Long.parseLong
		// rejects, including the empty string shown for a missing variant, counts as 0, so "10",
		// "", "2" sort ascending to "", "2", "10".
		tc4.addListener(SWT.Selection, new Listener(){
			private int colPos = 4;
			private boolean sortFlag = false;
			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvSimualtion.getTable();
				BaseComapator[][] comparables = new BaseComapator[table.getColumnCount()][table.getItemCount()];
				for (int i=0;i<table.getItemCount();i++){
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					for (int j=0;j<table.getColumnCount();j++){
						String text = item.getText(j);
						strings[j] = text;
					}
					comparables[colPos][i] = new NumberComparator(strings, i, colPos);
				}
				sortTable( table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		_tvSimualtion.getTable().setHeaderVisible(true);
		_tvSimualtion.getTable().setLinesVisible(true);
			
		// The content provider expects the viewer input to be a List, and the label provider casts
		// every element to Simulation.
		_tvSimualtion.setContentProvider(new TabelleInhaltsVersorger());
		_tvSimualtion.setLabelProvider(new TabelleDarstellungsVersorger());
		
		// Keeps _eintrag and the action buttons in step with the first selected row. Anything that
		// is not a Simulation, including an empty selection, clears _eintrag and disables Copy,
		// Delete, Start and Stop.
		_tvSimualtion.addSelectionChangedListener(
				new ISelectionChangedListener(){
					public void selectionChanged(final SelectionChangedEvent event){
						IStructuredSelection selection = (IStructuredSelection) event.getSelection();
						Object firstElement = selection.getFirstElement();
						if (firstElement instanceof Simulation) 
						{
							_eintrag = (Simulation)firstElement;
							// Herausfinden der berechtigten Elemente
							KmdParameter kp = _kommandoZeilenParameter
							.getKommandoZeilenParameter(
									"-berechtigungsKonzept");
							
							// With the permission concept active, the permissions of every
							// registered button are checked against the selected simulation's
							// system object before the state-dependent enabling below is applied.
							if (kp.getWert().equals("true"))
							{
								List<SystemObject> liste = new ArrayList<SystemObject>();
								liste.add(_daVKommunikation.holeDaVVerbindung().getDataModel().getObject(_eintrag.getPid()));
								
								pruefeBerechtigung(liste);
							}
							
							// Buttons enablen und disablen
							buttonKopieren.setEnabled(true);
							
							// Delete is enabled only in Stop, and Stop only in Start and Pause.
							// Start is enabled in every listed state except gelöscht, where Copy
							// is also disabled. In state Start the Start button is relabelled
							// because it then opens the control dialog.
							SimulationssteuerungDaten.SimulationsZustand zustand =
								_eintrag.getSimulationssteuerungDaten().getAktuellerZustand();
							
							if(zustand.equals(SimulationssteuerungDaten.SimulationsZustand.neu))
							{
								buttonLoeschen.setEnabled(false);
								buttonStart.setText("Start");
								buttonStart.setEnabled(true);
								buttonStop.setEnabled(false);
							}
							else if(zustand.equals(SimulationssteuerungDaten.SimulationsZustand.Vorstart))
							{
								buttonLoeschen.setEnabled(false);
								buttonStart.setText("Start");
								buttonStart.setEnabled(true);
								buttonStop.setEnabled(false);
							}
							else if(zustand.equals(SimulationssteuerungDaten.SimulationsZustand.Start))
							{
								buttonLoeschen.setEnabled(false);
								buttonStart.setText("Simulationssteuerung...");
								buttonStart.setEnabled(true);
								buttonStop.setEnabled(true);
							}
							else if(zustand.equals(SimulationssteuerungDaten.SimulationsZustand.Pause))
							{
								buttonLoeschen.setEnabled(false);
								buttonStart.setText("Start");
								buttonStart.setEnabled(true);
								buttonStop.setEnabled(true);
							}
							else if(zustand.equals(SimulationssteuerungDaten.SimulationsZustand.Stop))
							{
								buttonLoeschen.setEnabled(true);
								buttonStart.setText("Start");
								buttonStart.setEnabled(true);
								buttonStop.setEnabled(false);
							}
							else if(zustand.equals(SimulationssteuerungDaten.SimulationsZustand.gelöscht))
							{
								buttonKopieren.setEnabled(false);
								buttonLoeschen.setEnabled(false);
								buttonStart.setText("Start");
								buttonStart.setEnabled(false);
								buttonStop.setEnabled(false);
							}
							// Relayout is needed because the Start label can switch between
							// "Start" and "Simulationssteuerung...", and the button's preferred
							// width changes with it.
							compositeTop.layout();
							
							// Dialog gegebenenfalls in den Vordergrund holen
							if (_mapDialoge.containsKey(_eintrag.getPid()))
							{
								SimulationSteuerungsdialog dialog = _mapDialoge.get(_eintrag.getPid());
								dialog.getShell().setFocus();
							}
							
						}
						else
						{
							_eintrag = null;
							buttonKopieren.setEnabled(false);
							buttonLoeschen.setEnabled(false);
							buttonStart.setEnabled(false);
							buttonStop.setEnabled(false);
						}
					}
	
				});
		
	}
	
	/**
	 * Die Klasse stellt als Inhaltsprovider Objekte
	 * zum Befüllen der Tabelle zur Verfügung.
	 * 
	 */
	private class TabelleInhaltsVersorger implements IStructuredContentProvider{

		public TabelleInhaltsVersorger(){}

		/**
		 * Returns the list's elements in list order; the input is the list passed in by
		 * fuelleEreignisKalenderEintraege.
		 */
		public Object[] getElements(Object inputElement) {
			return ((List<?>) inputElement).toArray();
		}

		public void dispose(){}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

	}
	
	/**
	 * Die Klasse stellt als DarstellungsProvider die Spaltentexte
	 * der Simulationstabelle zur Verfügung.
	 * 
	 */
	private class TabelleDarstellungsVersorger implements
			ITableLabelProvider {

		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Maps column indices 0 to 4 to Name, Typ, Zustand, Strecke and Variante. A null value
		 * gives an empty string, which the sort comparators then also see, and any other index
		 * gives an empty string too.
		 */
		public String getColumnText(Object object, int columnIndex) {
			String returnString = null;
			Simulation simulation = (Simulation) object;
			switch (columnIndex) 
			{
			case 0:
				if (simulation.getName() != null)
				{
					returnString = simulation.getName();
				}
				else 
				{
					returnString = "";
				}
				break;
			case 1:
				if (simulation.getGewaehlteSimulationsArt() != null)
				{
					returnString = simulation.getGewaehlteSimulationsArt().toString();
				}
				else 
				{
					returnString = "";
				}
				break;
			case 2:
				if (simulation.getSimulationssteuerungDaten().getAktuellerZustand() != null)
				{
					returnString = simulation.getSimulationssteuerungDaten().getAktuellerZustand().toString();
				}
				else 
				{
					returnString = "";
				}
				break;
			case 3:
				if (simulation.getSimulationsStrecke() != null)
				{
					// For the route only its name is shown.
					returnString = simulation.getSimulationsStrecke().getName();
				}
				else 
				{
					returnString = "";
				}
				break;
			case 4:
				if (simulation.getVariante() != null)
				{
					returnString = simulation.getVariante();
				}
				else 
				{
					returnString = "";
				}
				break;
			default:
				returnString = "";
				break;
			}
			return returnString;
		}

		public void addListener(ILabelProviderListener listener) {
			// nothing to do
		}

		public void dispose() {
			// nothing to do
		}

		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		public void removeListener(ILabelProviderListener listener) {
			// nothing to do
		}

	}
	

	/**
	 * Rewrites the table rows after sorting the comparators of column colPos. Row i gets the texts
	 * of the i-th sorted comparator and the data of that comparator's original row, so each row's
	 * data object stays with its texts. Example: "b" in row 0 and "a" in row 1 sort to [a (old 1),
	 * b (old 0)]. Pass i=0 writes "b" to row 1, then "a" with row 1's data to row 0; pass i=1
	 * writes "a" to row 0, then "b" with row 0's data to row 1.
	 */
	protected final void sortTable (Table table, 
			                        TableItem[] tableItems, 
			                        int colPos, 
			                        BaseComapator[][] comparables, 
			                        boolean sortFlag) 
	{
		// The direction is pushed into every comparator before sorting, because compareTo reads
		// _sortFlag from the comparator it is called on.
		for (int i=0; i<comparables[colPos].length;i++){
			comparables[colPos][i]._sortFlag = sortFlag; 
		}
		Arrays.sort(comparables[colPos]);
		String[] textBuffer = (String[]) null;
		textBuffer = new String[(comparables.length)];
		// The data objects are captured before any row is rewritten, since setData in the loop
		// below overwrites them.
		Object[] daten = new Object[tableItems.length];
		for (int i = 0; i < tableItems.length; i++){
			daten[i] = tableItems[i].getData();
		}
		for( int i = 0; i < comparables[colPos].length; i++ ){
			int rowNum = comparables[colPos][i]._oldRowNum;
			String[] tmp = comparables[colPos][i]._textBuffer;
			tableItems [ rowNum ].setText( comparables[colPos][rowNum]._textBuffer );
			tableItems [ i ].setText( tmp );
			tableItems [ i ].setData( daten[ rowNum ] );
		}
	}
	
	/**
	 * Holds a row's copied texts, the row's index before sorting, the column to compare and the
	 * direction. The base compareTo treats all rows as equal, so the subclasses supply the actual
	 * comparison.
	 */
	class BaseComapator 
	implements Comparable{
		String[] _textBuffer;
		int _oldRowNum;
		int _colPos;
		boolean _sortFlag;

		public BaseComapator(String[] textBuffer, int oldRowNum, int colPos){
			_textBuffer = textBuffer; 
			_oldRowNum = oldRowNum;
			_colPos = colPos;
		}

		public int compareTo(Object o) {
			return 0;
		}
	}
	
	class StringComparator
	extends BaseComapator
	implements Comparable{

		public StringComparator(String[] textBuffer, int rowNum, int colPos) {
			super(textBuffer, rowNum, colPos);
		}

		/**
		 * Compares the texts of column _colPos with String.compareTo, which is case-sensitive and
		 * orders by character code, and negates the result for descending order. The argument must
		 * be a StringComparator.
		 */
		public final int compareTo(Object arg0) {
			int ret = _textBuffer[_colPos].compareTo(((StringComparator)arg0)._textBuffer[_colPos]);
			return _sortFlag?ret:ret*-1;
		}
	}
	
	class NumberComparator
	extends BaseComapator
	implements Comparable{
		long _longValue;

		/**
		 * Parses the column text once, at construction. On failure the stack trace is printed and
		 * the value stays 0.
		 */
		public NumberComparator(String[] textBuffer, int rowNum, int colPos) {
			super(textBuffer, rowNum, colPos);
			try 
			{
				_longValue = Long.parseLong(textBuffer[colPos]);

			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}

		/**
		 * Compares the parsed values with explicit tests rather than subtraction, so large longs
		 * cannot overflow the int result.
		 */
		public final int compareTo(Object o) {

			long _longValToCompare = ((NumberComparator) o)._longValue;

			int ret = _longValue < _longValToCompare ? -1
					: _longValue == _longValToCompare ? 0 : 1;

			return _sortFlag ? ret : ret * -1;
		}
	}
	
	class TimeComparator
	extends BaseComapator
	implements Comparable{

		long _longValue;

		/**
		 * Parses the column text with the pattern dd.MM.yyyy HH:mm:ss,SSS into milliseconds since
		 * the epoch. A text that does not match leaves 0 after printing the stack trace, so in
		 * ascending order it sorts before every date after 1970.
		 */
		public TimeComparator(String[] textBuffer, int rowNum, int colPos) {
			super(textBuffer, rowNum, colPos);
			try {
				SimpleDateFormat sdf = 
					new SimpleDateFormat("dd.MM.yyyy HH:mm:ss,SSS");
				Date d = sdf.parse(textBuffer[colPos]);
				_longValue = d.getTime();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public final int compareTo(Object o) {
			long _longValToCompare = ((TimeComparator)o)._longValue;
			int ret = _longValue < _longValToCompare
						  ?
	                	-1
	                  : _longValue == _longValToCompare
	                        ? 0
	                        : 1;
			return _sortFlag?ret:ret*-1;
		}
	}

	/**
	 * Called with the current simulation list, which replaces _simulationDatensaetze before the
	 * table is refreshed from it. When the selected entry's PID appears with state gelöscht, a
	 * deletion request naming exactly that simulation is sent to the local configuration
	 * authority. This completes the deletion that aktionLoeschen started by setting the state.
	 */
	public void simulationEingang(SimulationEreignis e) 
	{
		_simulationDatensaetze = e.getSimulationen();

		// wenn löschen angekommen
		for (Simulation s : _simulationDatensaetze)
		{	
			if (_eintrag != null)
			{
				if (s.getPid().equals(_eintrag.getPid()))
				{	
					SimulationssteuerungDaten.SimulationsZustand zustand = s.getSimulationssteuerungDaten().getAktuellerZustand();
					
					if (zustand.equals(SimulationssteuerungDaten.SimulationsZustand.gelöscht))
					{
						// AttributListe
						DataModel dataModel = _daVKommunikation.holeDaVVerbindung().getDataModel();
						// Deletion requests use the management request group
						// atg.simulationVerwaltungAnfrage with aspect asp.anfrage, not the
						// per-simulation control groups the buttons write.
						AttributeGroup atg = dataModel.getAttributeGroup(
		                "atg.simulationVerwaltungAnfrage");
						Aspect asp = dataModel.getAspect("asp.anfrage");
						Data data = _daVKommunikation.holeDaVVerbindung().createData(atg); 
						SystemObject so = _daVKommunikation.holeDaVVerbindung().getLocalApplicationObject();
						// The request identifies its sender by the local application object and
						// the fixed text "org.eclipse.ui".
						data.getItem("AbsenderId").asReferenceValue().setSystemObject(so);
						data.getItem("AbsenderZeichen").asTextValue().setText("org.eclipse.ui");
						
						// Löschanfrage für die Simulation aufbauen
						Data.Array array = data.getItem("LoescheSimulationAnfrage").asArray();
						// The array gets exactly one element, holding the reference to the
						// selected simulation.
						array.setLength(1);
						
						SystemObject so1 = dataModel.getObject(_eintrag.getPid());
						array.getItem(0).getItem("ReferenzZuLoeschendeSimulation").asReferenceValue().setSystemObject(so1);
						// Daten mit Sender versenden
				        Sender sender = new Sender(_daVKommunikation.holeDaVVerbindung());
				        sender.sende(_daVKommunikation.holeDaVVerbindung().
				        		getLocalConfigurationAuthority(), atg, asp, data,SenderRole.sender());
					}
					// The loop stops at the first entry with the selected PID, whether or not a
					// request was sent for it.
					break;
				}
			}

		}
		
		// The table is refilled after every event, also when no request was sent.
		fuelleEreignisKalenderEintraege();
	}
	
	/**
	 * Passes the shared list to the viewer; it is called once at creation and after every
	 * simulation event.
	 */
	private void fuelleEreignisKalenderEintraege() 
	{
		// Fülle die Tabelle mit den Simulationen
		_tvSimualtion.setInput(_simulationDatensaetze);
	}
	
	/**
	 * Hilfsmethode zum Erzeugen des Composites für die Buttons
	 * Start und Stop.
	 */
	private void createCompositeRight2(){
		// Start and Stop get separate GridData instances with horizontal FILL, so both are as wide
		// as their column.
		GridData gridData8 = new GridData();
		gridData8.horizontalAlignment = GridData.FILL;
		gridData8.grabExcessHorizontalSpace = true;
		gridData8.verticalAlignment = GridData.CENTER;
		GridData gridData7 = new GridData();
		gridData7.horizontalAlignment = GridData.FILL;
		gridData7.grabExcessHorizontalSpace = true;
		gridData7.verticalAlignment = GridData.CENTER;
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.makeColumnsEqualWidth = false;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		compositeRight2 = new Composite(this.compositeRight, SWT.NONE);
		compositeRight2.setLayoutData(gridData2);
		compositeRight2.setLayout(gridLayout2);
		
		// ==========
		// Start-Button
		// ==========
		buttonStart = new Button(compositeRight2, SWT.NONE);
		buttonStart.setText("Start");
		buttonStart.setLayoutData(gridData7);
		buttonStart.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				aktionStart();
			}			
		});
		
		// ==========
		// Stop-Button
		// ==========
		buttonStop = new Button(compositeRight2, SWT.NONE);
		buttonStop.setText("Stop");
		buttonStop.setLayoutData(gridData8);
		buttonStop.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e){
				aktionStop();
				}			
		});
	}
	
	/**
	 * Methode zum Aufbauen der Oberflächenberechtigung
	 */
	private void erzeugeOberflaechenBerechtigung(){
		
		// Hier sind folgende Buttons zu berücksichtigen:
		// Neu, Kopieren, Loeschen, Start, Stop
		
		// Erzeugen des Benutzerzuhörers
		_berechtigungsZuhoerer = new IOberflaechenBerechtigungZuhoerer(){

			// Enables each button whose function name appears among the released functions.
			// Blocked functions and both object lists are only logged here.
			public void freigabe(OberflaechenBerechtigungEreignis e) {

				_debug.fine("Info Freigabe erhalten: "+e.hatFreigabe());

				List<SystemObject> liste1 = e.getSystemObjekteFreigabe();
				List<SystemObject> liste2 = e.getSystemObjekteSperrung();
			
				for (SystemObject so : liste1)
				{
					_debug.fine("Objekte Freigabe: "+so);
				} 
				
				for (SystemObject so : liste2)
				{
					_debug.fine("Objekte Sperrung: "+so);
				} 	
				
				List<OberflaechenFunktion> liste3 = e.getOberflaechenFunktionFreigabe();
				List<OberflaechenFunktion> liste4 = e.getOberflaechenFunktionSperrung();
				
				// Freigabe der Funktionen
				for (OberflaechenFunktion of : liste3)
				{
					_debug.fine("Funktion Freigabe: "+of.getFunktionsName());
					
					if(_oberflaechenElemente.containsKey(of.getFunktionsName()))
					{
						// Die Funktion kann enabled werden
						Object object = _oberflaechenElemente.get(of.getFunktionsName());
						// Only Button values are switched, since the map holds plain Objects.
						if (object instanceof Button)
						{
							((Button)object).setEnabled(true);
						}
					}
				}
				
				// Sperrung der Funktionen
				for (OberflaechenFunktion of : liste4)
				{
					_debug.fine("Funktion Sperrung: "+of.getFunktionsName());
				}
			}

			// The mirror of freigabe: it disables each button whose function name appears among
			// the blocked functions and only logs everything else.
			public void sperrung(OberflaechenBerechtigungEreignis e) {
				
				_debug.fine("Info Sperrung erhalten: "+e.hatFreigabe());

				List<SystemObject> liste1 = e.getSystemObjekteFreigabe();
				List<SystemObject> liste2 = e.getSystemObjekteSperrung();
			
				for (SystemObject so : liste1)
				{
					_debug.fine("Objekte Freigabe: "+so);
				} 
				
				for (SystemObject so : liste2)
				{
					_debug.fine("Objekte Sperrung: "+so);
				} 	
				
				List<OberflaechenFunktion> liste3 = e.getOberflaechenFunktionFreigabe();
				List<OberflaechenFunktion> liste4 = e.getOberflaechenFunktionSperrung();
				
				// Freigabe der Funktionen
				for (OberflaechenFunktion of : liste3)
				{
					_debug.fine("Funktion Freigabe: "+of.getFunktionsName());
				}
				
				// Sperrung der Funktionen
				for (OberflaechenFunktion of : liste4)
				{
					_debug.fine("Funktion Sperrung: "+of.getFunktionsName());
					
					if(_oberflaechenElemente.containsKey(of.getFunktionsName()))
					{
						// Die Funktion wird disabled
						Object object = _oberflaechenElemente.get(of.getFunktionsName());
						if (object instanceof Button)
						{
							((Button)object).setEnabled(false);
						}
					}
				}
				
			}
			
		};
		
		// Hinzufügen des Zuhörers
		de.aldenor.buv.rw.basislib.berechtigung.DaVKommunikation.getInstanz().hinzufuegenOberflaechenBenutzerZuhoerer(_berechtigungsZuhoerer);
		
		// Erzeugen von Oberflächenfunktionen mittels des DAVs
		OberflaechenFunktion funktion1 = 
    		new OberflaechenFunktion("de.aldenor.buv.plugin.sim.VerwaltungsSicht.schaltflaeche.neu", 
    								_berechtigungsZuhoerer, 
    								"de.aldenor.buv.plugin.sim.VerwaltungsSicht", 
    								"anlegen");
		
		OberflaechenFunktion funktion2 = 
    		new OberflaechenFunktion("de.aldenor.buv.plugin.sim.VerwaltungsSicht.schaltflaeche.kopieren", 
    								_berechtigungsZuhoerer, 
    								"de.aldenor.buv.plugin.sim.VerwaltungsSicht", 
    								"kopieren");
		
		OberflaechenFunktion funktion3 = 
    		new OberflaechenFunktion("de.aldenor.buv.plugin.sim.VerwaltungsSicht.schaltflaeche.loeschen", 
    								_berechtigungsZuhoerer, 
    								"de.aldenor.buv.plugin.sim.VerwaltungsSicht", 
    								"loeschen");
		
		OberflaechenFunktion funktion4 = 
    		new OberflaechenFunktion("de.aldenor.buv.plugin.sim.VerwaltungsSicht.schaltflaeche.start", 
    								_berechtigungsZuhoerer, 
    								"de.aldenor.buv.plugin.sim.VerwaltungsSicht", 
    								"simulationstart");
		
		OberflaechenFunktion funktion5 = 
    		new OberflaechenFunktion("de.aldenor.buv.plugin.sim.VerwaltungsSicht.schaltflaeche.stop", 
    								_berechtigungsZuhoerer, 
    								"de.aldenor.buv.plugin.sim.VerwaltungsSicht", 
    								"simulationstop");
		
		// Registers the five functions with the OberflaechenBerechtigung singleton. Each was built
		// with _berechtigungsZuhoerer, the listener whose methods switch the buttons.
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion1);
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion2);
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion3);
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion4);
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion5);
		
		// Erzeugen von Oberflächenelementen, die dann enabled bzw. disabled
		// werden können
		_oberflaechenElemente.put(funktion1.getFunktionsName(), buttonNeu);
		_oberflaechenElemente.put(funktion2.getFunktionsName(), buttonKopieren);
		_oberflaechenElemente.put(funktion3.getFunktionsName(), buttonLoeschen);
		_oberflaechenElemente.put(funktion4.getFunktionsName(), buttonStart);
		_oberflaechenElemente.put(funktion5.getFunktionsName(), buttonStop);
	}

	/**
	 * Die Methode wird aufgerufen, wenn die View geschlossen wird, zum
	 * Freigeben von allen Resourcen.
	 */
	public void dispose() {
		// Deregistriere den Simulationslistener an der Kommunikation
		_daVKommunikation.entferneSimulationListener(this);

		// The permission listener is removed under the same parameter test that added it in
		// createPartControl. super.dispose runs last, after all deregistration.
		KmdParameter kp = _kommandoZeilenParameter
		.getKommandoZeilenParameter(
				"-berechtigungsKonzept");
		
		if (kp.getWert().equals("true"))
		{
			// Abmelden des Berechtigungszuhörers
			de.aldenor.buv.rw.basislib.berechtigung.DaVKommunikation.getInstanz().
				entferneOberflaechenBenutzerZuhoerer(_berechtigungsZuhoerer);
		}	
		
		super.dispose();
	}	
	
	/**
	 * Setzt alle Elemente dieses Objkeztes gemäß der Berechtigungen
	 * auf active oder inactive
	 * 
	 * @param liste Liste der Objekte deren Berechtigungen geprüft werden sollen
	 */
	private void pruefeBerechtigung(List<SystemObject> liste)
	{
		// Alle Berechtigungsobjekte durchgehen und überprüfen
		for (Map.Entry<String, Object> me : _oberflaechenElemente.entrySet())
		{
			// pruefeBerechtigungElement is called once per registered function name with the same
			// object list; this method itself changes no button.
			OberflaechenBerechtigung.getInstanz().pruefeBerechtigungElement(liste, me.getKey());
		}
	}
	
}
