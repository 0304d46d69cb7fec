/*
 * Provides an Eclipse workbench view for switching a ramp-metering installation, its inflows and
 * the traffic signal installation behind each inflow. The view reads the installation's PID from
 * the part property "pidZRA". It builds one group of radio buttons and spinners per inflow from
 * configuration data and subscribes to the state of every object. It adopts incoming state until
 * it has counted as many updates as it subscribed to, and then ignores further data. On "Schalten"
 * or "Übernehmen" it turns the current selections into one command record per object and hands
 * them to a release dialog; the dialog's answer decides whether the view closes.
 */
package de.aldenor.buv.plugin.zufahrtsregelung;

import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.IDaVDataUpdateListener;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Stellt die VIEW für die Schalttafel der Betriebsart bereit. Die View lässt sich
 * mehrfach öffnen.
 *
 */
public class ZufahrtsregelungSchaltView extends ViewPart implements IDaVDataUpdateListener {

    /**
     * Die View-Id.
     */
    public static String            ID                       = "de.aldenor.buv.plugin.zufahrtsregelung.zufahrtsregelungSchaltView"; //$NON-NLS-1$

    /**
     * Dienst Debug.
     */
    private Debug                   _debug                   = Debug.getLogger();
    
    /**
     * Das Parent-Composite.
     */
    private Composite               _parent;
    
    /**
     * Das Composite, das die ganze VIEW enthält.
     */
    private Composite               _composite;
    
    /**
     * Das Composite für die VIEW Top.
     */
    private Composite               _compositeTop            = null;

    /**
     * Das Composite für die Buttons.
     */
    private Composite               _compositeBottom         = null;

    /**
     * Der Button zum Schalten der Betriebsart.
     */
    private Button                  buttonSchalten           = null;

    /**
     * Der Button zum Übernehmen der Betriebsart.
     */
    private Button                  buttonUebernehemen       = null;

    /**
     * Der Button zum Abbrechen des Schaltens.
     */
    private Button                  buttonAbbrechen          = null;

    /**
     * Der Button um den Hilfetext anzuzeigen.
     */
    private Button                  buttonHilfe              = null;

    /**
     * Data-distributor connection taken from the shared DaVKommunikation instance in init; every
     * data model lookup and createData call goes through it.
     */
    private ClientDavInterface      _connection              = null;

    /**
     * Secondary view id, used as the part name and saved under the memento key "pidZRA"; this lets
     * several instances of the view exist side by side.
     */
    private String                  _secondViewId            = null;

    /**
     * Memento handed to init, kept so that restoreState can read "pidZRA" later, after the inflow
     * groups have been built.
     */
    private IMemento                _memento                 = null;

    /**
     * Mutually exclusive radio buttons for the installation command, mapped in order to
     * "Automatik", "deaktiviert" and "Zeitsteuerung" when sending and receiving.
     */
    private Button                  _radioButton11;
    private Button                  _radioButton12;
    private Button                  _radioButton13;

    /**
     * Per-inflow widget arrays, all sized by initDarstellungsObjekte to the inflow count and
     * indexed in the order of _zufluesse and _lsa; index i in every array belongs to the same
     * inflow.
     */
    private Group[]                 _groupFilterDefinitionen21;
    /**
     * Inflow "Automatik" and "Deaktiviert" buttons; when sending, only the selection state of
     * _radioButton21 is read.
     */
    private Button[]                _radioButton21;
    private Button[]                _radioButton22;
    /**
     * Signal installation modes: Automatik, fixed red time, off, and permanent red; at most one of
     * them is selected per inflow.
     */
    private Button[]                _radioButton231;
    private Button[]                _radioButton232;
    /**
     * _spinner1 holds the red time in seconds and _spinner2 holds the vehicle count; both are
     * enabled only while fixed red time is selected.
     */
    private Spinner[]               _spinner1;
    private Spinner[]               _spinner2;
    /**
     * "Fz." labels, hidden together with _spinner2 when the configured vehicle count range is a
     * single value.
     */
    private Label[]                 _label2;
    /**
     * Radio buttons for the "ausgeschaltet" and "Dauerrot" modes of the signal installation at
     * each inflow.
     */
    private Button[]                _radioButton233;
    private Button[]                _radioButton234;
    
    /**
     * Merker, ob neue Daten verarbeitet werden sollen oder nicht. 
     * Ist die Sperre gesetzt, werden eingehende Daten ignoriert.
     */
    private boolean                 _sperreFürNeueDaten      = false;

    /**
     * PID of the installation, read from the part properties in createGroupsZufluesse; it is used
     * for the installation command and to filter incoming installation data.
     */
    private String                  _pid;

    /**
     * Local store behind the overridden part property methods; it is always non-null, so the null
     * checks on getPartProperties always pass.
     */
    private Map<String, String>     _propertiesMap           = new HashMap<String, String>();

    /**
     * Inflow objects from the installation's non-mutable set "Zuflüsse", in set order; this order
     * defines every per-inflow array index.
     */
    private List<SystemObject>      _zufluesse;

    /**
     * Signal installation referenced by each inflow, added in the same order as _zufluesse, so
     * _lsa.get(i) belongs to inflow i.
     */
    private List<SystemObject>      _lsa;

    /**
     * Soll-Wert für ankommende Aktualisierungen.
     */
    private int                     _davSollUpdateCnt        = 0;

    /**
     * Hilfszähler für die ankommenden Aktualisierungen für das ganze Objekt.
     */
    private int                     _davUpdateCnt            = 0;

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite,
     *      org.eclipse.ui.IMemento)
     */
    @Override
    public void init(IViewSite site, IMemento memento) throws PartInitException {
        // Stores the memento and the secondary id before super.init, so that later lifecycle calls
        // can rely on them.
        _memento = memento;
        _secondViewId = site.getSecondaryId();
        // Takes the connection and registers for updates before any widgets exist;
        // verarbeiteDavDaten returns early until the per-inflow arrays and _lsa are set.
        _connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
        DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);
        // Without a secondary id the part keeps its default name.
        if (_secondViewId != null) {
            this.setPartName(_secondViewId);
        }
        super.init(site, memento);
    }

    /**
     * Stellt den Zustand vor dem Aufruf der VIEW wieder her.
     */
    private void restoreState() {
        // A view opened fresh has no memento, so nothing is restored.
        if (this._memento == null) {
            return;
        }
        // Overwrites the secondary id with the saved value; it is called only at the end of
        // createGroupsZufluesse.
        this._secondViewId = this._memento.getString("pidZRA"); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.part.ViewPart#saveState(org.eclipse.ui.IMemento)
     */
    @Override
    public void saveState(IMemento memento) {
        // Persists the secondary id so that the same instance id can be restored after a workbench
        // restart.
        memento.putString("pidZRA", this._secondViewId); //$NON-NLS-1$
        super.saveState(memento);
    }

    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.part.ViewPart#createPartControl(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void createPartControl(Composite parent) {
        // Registers the help context on the parent, then builds a single-column grid with the
        // content area on top and the button row below it.
        this._parent = parent;

        // Begin Hilfetexte
        PlatformUI.getWorkbench().getHelpSystem().setHelp(this._parent,
                "de.aldenor.buv.plugin.zufahrtsregelung.betriebsart");
        // End Hilfetexte

        GridData gridData = new GridData();
        // Fill and grab in both directions so that the content area takes all space in the view.
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.grabExcessHorizontalSpace = true;
        gridData.verticalAlignment = GridData.FILL;

        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        // The outer composite holds the top and bottom composites; they are created in that order,
        // which fixes their row order in the one-column grid.
        this._composite = new org.eclipse.swt.widgets.Composite(this._parent, SWT.NONE);
        this._composite.setLayoutData(gridData);
        this._composite.setLayout(gridLayout);

        // Only the installation group is built here; the per-inflow groups appear later, when
        // createGroupsZufluesse runs with the part properties set.
        this.createCompositeTop();
        this.createCompositeBottom();

    }

    /**
     * Stores the property in this class's own map instead of passing it to the workbench part, so
     * the value is visible only through getPartProperties and getPartProperty below.
     */
    @Override
    public void setPartProperty(String key, String value) {
        this._propertiesMap.put(key, value);
    }

    /**
     * Returns the live map, not a copy, so callers see later changes to it.
     */
    public Map getPartProperties() {
        return this._propertiesMap;
    }

    /**
     * {@inheritDoc}
     */
    public String getPartProperty(String key) {
        // Returns null for a key that was never set.
        return this._propertiesMap.get(key);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.ui.part.ViewPart#setFocus()
     */
    @Override
    public void setFocus() {
        // Focus goes to the parent composite; before createPartControl the parent is null and the
        // call does nothing.
        if (this._parent != null) {
            this._parent.setFocus();
        }
    }

    /**
     * Valid only after createGroupsZufluesse has filled _zufluesse; before that the field is null.
     */
    public int getAnzahlZuflüsse() {
        return this._zufluesse.size();
    }

    /**
     * create basisDefinitionen composite
     */
    private void createCompositeTop() {
        // Fills all space, so the inflow groups added later share the area below the installation
        // group.
        GridData gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.FILL;
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.grabExcessVerticalSpace = true;
        gridData3.verticalAlignment = GridData.FILL;

        // Parent of the installation group and of every inflow group; verarbeiteDavDaten checks
        // its disposal before searching the groups.
        this._compositeTop = new org.eclipse.swt.widgets.Composite(this._composite, SWT.NONE);
        this._compositeTop.setLayoutData(gridData3);
        this._compositeTop.setLayout(new GridLayout(1, false));

        // The inflow groups are added to this composite later by createGroupsZufluesse, below the
        // installation group.
        this.createGroupFilterDefinitionen1();
    }

    /**
     * Erzeugt das Composite für die Buttons.
     */
    private void createCompositeBottom() {
        // The buttons use RowLayout with pack off, so all buttons get the same size; the composite
        // is right-aligned.
        RowLayout rowLayout = new RowLayout();
        rowLayout.pack = false;
        GridData gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.END;
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.verticalAlignment = GridData.CENTER;

        this._compositeBottom = new org.eclipse.swt.widgets.Composite(this._composite, SWT.NONE);
        this._compositeBottom.setLayoutData(gridData3);
        this._compositeBottom.setLayout(rowLayout);

        // Each button reacts to a mouse press via a MouseAdapter rather than a selection listener,
        // so the action starts on press and not on keyboard activation.
        this.buttonSchalten = new org.eclipse.swt.widgets.Button(this._compositeBottom, SWT.NONE);
        this.buttonSchalten.setText("Schalten");
        // The listener runs the action that sends the commands and closes the view on success.
        this.buttonSchalten.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);
                aktionSchalten();
            }
        });
        // Sends the commands like "Schalten" but leaves the view open.
        this.buttonUebernehemen = new org.eclipse.swt.widgets.Button(this._compositeBottom, SWT.NONE);
        this.buttonUebernehemen.setText("Übernehmen");
        this.buttonUebernehemen.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);
                aktionUebernehmen();
            }
        });
        // Closes the view without sending anything.
        this.buttonAbbrechen = new org.eclipse.swt.widgets.Button(this._compositeBottom, SWT.NONE);
        this.buttonAbbrechen.setText("Abbrechen");
        this.buttonAbbrechen.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);
                aktionAbbrechen();
            }
        });
        // Opens the help page for the same context id that createPartControl registers.
        this.buttonHilfe = new org.eclipse.swt.widgets.Button(this._compositeBottom, SWT.NONE);
        this.buttonHilfe.setText("Hilfe");
        this.buttonHilfe.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);
                aktionHilfe();
            }
        });
    }

    
    /**
     * Erstellt das Gruppenfeld für die Filterdefinition (Parameter 1).
     */
    private void createGroupFilterDefinitionen1() {
        // Several GridData objects here are never attached to a widget; only gridData and
        // gridLayout affect the group.
        GridData gridData212 = new GridData();
        gridData212.horizontalAlignment = GridData.BEGINNING;
        gridData212.verticalAlignment = GridData.CENTER;

        GridData gridData21 = new GridData();
        gridData21.horizontalAlignment = GridData.BEGINNING;
        gridData21.verticalAlignment = GridData.CENTER;

        GridData gridData1 = new GridData();
        gridData1.horizontalAlignment = GridData.FILL;
        gridData1.grabExcessHorizontalSpace = false;
        gridData1.verticalAlignment = GridData.CENTER;
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        gridLayout.marginWidth = 5;
        gridLayout.verticalSpacing = 5;
        gridLayout.horizontalSpacing = 5;
        gridLayout.marginHeight = 5;
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = false;
        gridData.verticalAlignment = GridData.CENTER;

        // The group stretches horizontally and keeps its natural height.
        Group groupFilterDefinitionen1 = new Group(this._compositeTop, SWT.NONE);
        groupFilterDefinitionen1.setLayout(gridLayout);
        groupFilterDefinitionen1.setText("Betriebsart Zuflussregelung");
        groupFilterDefinitionen1.setLayoutData(gridData);

        // The three radio buttons share one parent, so SWT keeps them mutually exclusive.
        this._radioButton11 = new Button(groupFilterDefinitionen1, SWT.RADIO);
        this._radioButton11.setText("Automatik");
        // "Automatik" is preselected until incoming data or the user changes the choice.
        this._radioButton11.setSelection(true);
        this._radioButton12 = new Button(groupFilterDefinitionen1, SWT.RADIO);
        this._radioButton12.setText("Deaktiviert");
        this._radioButton13 = new Button(groupFilterDefinitionen1, SWT.RADIO);
        this._radioButton13.setText("Zeitsteuerung");

    }

    /**
     * Reads the installation PID from the "pidZRA" property and loads the configuration object and
     * its inflow set. For each inflow it then follows the "LichtSignalAnlage" reference to the
     * signal installation, builds the inflow group and applies the installation's value ranges to
     * the spinners. This method must run before anmeldenaufDaten loops over _zufluesse and _lsa,
     * and anmeldenaufDaten calls it itself.
     */
    public void createGroupsZufluesse() {

        if (this.getPartProperties() != null) {
            Map map = this.getPartProperties();

            // Null if the property was never set; getObject is then called with null.
            this._pid = (String) map.get("pidZRA");
            
            // The installation is looked up by PID and cast to ConfigurationObject, so the PID
            // must name a configuration object that has the set "Zuflüsse".
            ConfigurationObject co = (ConfigurationObject) this._connection.getDataModel().getObject(this._pid);
            NonMutableSet set = co.getNonMutableSet("Zuflüsse");

            this._zufluesse = set.getElements();
            // Arrays are sized before the loop; the loop then fills slot index for each inflow.
            this.initDarstellungsObjekte(this._zufluesse.size());

            // The running index keeps the widget arrays, _zufluesse and _lsa aligned.
            int index = 0;
            // Rebuilt on each call, so a second call replaces the list rather than appending to
            // it.
            this._lsa = new ArrayList<SystemObject>();
            for (SystemObject so : this._zufluesse) {
                ConfigurationObject co2 = (ConfigurationObject) so;
                // Reads the inflow's configuration data in atg.zraZufluss to find the signal
                // installation it references.
                AttributeGroup atg = this._connection.getDataModel().getAttributeGroup("atg.zraZufluss");
                Data data = co2.getConfigurationData(atg);
                // _lsa receives one entry per inflow, even when two inflows reference the same
                // installation.
                SystemObject soLsa = data.getItem("LichtSignalAnlage").asReferenceValue().getSystemObject();
                this._lsa.add(soLsa);
                // The installation is looked up again by its PID to read its configuration data in
                // atg.zraLichtSignalAnlage, which holds the spinner limits.
                ConfigurationObject coLsa = (ConfigurationObject) this._connection.getDataModel().getObject(soLsa.getPid());
                AttributeGroup atgLsa = this._connection.getDataModel().getAttributeGroup("atg.zraLichtSignalAnlage");
                Data dataLsa = coLsa.getConfigurationData(atgLsa);

                // The group must exist before the spinner setup, because setSpinnerMinMax and
                // setSpinnerTooltip use the spinners it creates at this index.
                this.createGroupFilterDefinitionen21(index, so.getName());
                // Limits must be set before the tooltip, because the tooltip text is built from
                // the spinner's current minimum and maximum.
                this.setSpinnerMinMax(dataLsa, this._spinner1[index], this._spinner2[index], this._label2[index]);
                this.setSpinnerTooltip(this._spinner1[index]);
                this.setSpinnerTooltip(this._spinner2[index]);
                index++;
            }
           // Runs after all groups exist; it only replaces the secondary id from the memento.
           this.restoreState();
        }
    }

    /**
     * Initialisiert die Arrays mit den Darstellungsobjekten je Zufluss.
     * 
     * @param size Die Anzahl der Zuflüsse.
     */
    private void initDarstellungsObjekte(int size) {
        // Every array gets the same length, the inflow count; with zero inflows all arrays are
        // empty and no inflow group is built.
        _groupFilterDefinitionen21 = new Group[size];
        _radioButton21 = new Button[size];
        _radioButton22 = new Button[size];
        _radioButton231 = new Button[size];
        _radioButton232 = new Button[size];
        _radioButton233 = new Button[size];
        _radioButton234 = new Button[size];
        _spinner1 = new Spinner[size];
        _spinner2 = new Spinner[size];
        _label2 = new Label[size];
        
    }

    /**
     * Erstellt das Gruppenfeld für die Filterdefinition (Parameter 2.1).
     * 
     * @param index Der Index im Merker für den Zufluss.
     * 
     * @param soName Der Name des Objekts.
     */
    private void createGroupFilterDefinitionen21(int index, String soName) {
        // The inflow group fills and grabs both directions, so several inflows split the available
        // height.
        GridData gridData12 = new GridData();
        gridData12.horizontalAlignment = GridData.FILL;
        gridData12.grabExcessHorizontalSpace = true;
        gridData12.grabExcessVerticalSpace = true;
        gridData12.verticalAlignment = GridData.FILL;

        // The title "Zufluss " + name is searched later by verarbeiteDavDaten with contains to map
        // incoming data to this index.
        _groupFilterDefinitionen21[index]= new Group(_compositeTop, SWT.NONE);
        _groupFilterDefinitionen21[index].setText("Zufluss " + soName);

        _groupFilterDefinitionen21[index].setLayout(new GridLayout());
        _groupFilterDefinitionen21[index].setLayoutData(gridData12);

        // The mode row is created before the signal group, so it appears above it in the group's
        // single-column grid.
        this.erzeugeComposite21(index);

        this.createGroupFilterDefinitionen22(index);
    }

    /**
     * Builds a row with a label and the Automatik and Deaktiviert radio buttons for the inflow at
     * the given index; both buttons share this composite, so they exclude each other.
     */
    private void erzeugeComposite21(int index) {
        RowLayout rowLayout = new RowLayout();
        rowLayout.pack = false;
        GridData gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.BEGINNING;
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.verticalAlignment = GridData.CENTER;

        // Own composite per inflow, so these radio buttons do not share a group with the signal
        // installation buttons.
        Composite comp = new org.eclipse.swt.widgets.Composite(_groupFilterDefinitionen21[index], SWT.NONE);
        comp.setLayoutData(gridData3);
        comp.setLayout(rowLayout);

        Label lb = new Label(comp, SWT.NONE);
        lb.setText("Betriebsart Zufluss:   ");
        _radioButton21[index] = new Button(comp, SWT.RADIO);
        _radioButton21[index].setText("Automatik");
        // Automatik is the default before any state arrives.
        _radioButton21[index].setSelection(true);
        _radioButton22[index] = new Button(comp, SWT.RADIO);
        _radioButton22[index].setText("Deaktiviert");
    }

    /**
     * Erstellt das Gruppenfeld für die Filterdefinition (Parameter 2.2).
     * 
     * @param index Der Index im Merker für den Zufluss.
     */
    private void createGroupFilterDefinitionen22(int index) {
        // Builds the signal installation group in an eight-column grid. Empty labels pad short
        // rows to eight cells so that each radio button starts a new row.
        GridData gridData10 = new GridData();
        // Lets the red time spinner span two columns.
        gridData10.horizontalSpan = 2;
        GridData gridData5 = new GridData();
        gridData5.horizontalAlignment = GridData.END;
        gridData5.grabExcessHorizontalSpace = true;
        gridData5.verticalAlignment = GridData.CENTER;

        GridData gridData4 = new GridData();
        gridData4.horizontalAlignment = GridData.BEGINNING;
        gridData4.verticalAlignment = GridData.CENTER;

        GridData gridData2 = new GridData();
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.grabExcessHorizontalSpace = false;
        gridData2.grabExcessVerticalSpace = false;
        gridData2.heightHint = SWT.DEFAULT;
        gridData2.widthHint = SWT.DEFAULT;
        gridData2.horizontalIndent = 0;
        gridData2.verticalAlignment = GridData.CENTER;

        GridData gridData11 = new GridData();
        gridData11.horizontalAlignment = GridData.BEGINNING;
        gridData11.verticalAlignment = GridData.CENTER;

        GridData gridData211 = new GridData();
        gridData211.horizontalAlignment = GridData.BEGINNING;
        gridData211.verticalAlignment = GridData.CENTER;

        GridLayout gridLayout1 = new GridLayout();
        // Eight columns. Row 2 uses radio (1) + spinner1 (2) + "Sek." (1) + empty (1) + filler (1)
        // + spinner2 (1) + "Fz." (1) = 8 cells.
        gridLayout1.numColumns = 8;
        gridLayout1.marginWidth = 5;
        gridLayout1.verticalSpacing = 5;
        gridLayout1.makeColumnsEqualWidth = false;
        gridLayout1.horizontalSpacing = 5;
        gridLayout1.marginHeight = 5;
        // All four mode buttons share this group, so SWT lets only one be selected per inflow.
        Group groupFilterDefinitionen22 = new Group(_groupFilterDefinitionen21[index], SWT.NONE);
        groupFilterDefinitionen22.setText("Betriebsart Lichtsignalanlage");
        groupFilterDefinitionen22.setLayoutData(gridData2);
        groupFilterDefinitionen22.setLayout(gridLayout1);

        // Zeile 1
        // -----------------------
        this._radioButton231[index] = new Button(groupFilterDefinitionen22, SWT.RADIO);
        // Automatik is preselected; the seven empty labels that follow complete row 1.
        this._radioButton231[index].setSelection(true);
        this._radioButton231[index].setText("Automatik");
        new Label(groupFilterDefinitionen22, SWT.NONE);
        new Label(groupFilterDefinitionen22, SWT.NONE);
        new Label(groupFilterDefinitionen22, SWT.NONE);
        new Label(groupFilterDefinitionen22, SWT.NONE);
        new Label(groupFilterDefinitionen22, SWT.NONE);
        new Label(groupFilterDefinitionen22, SWT.NONE);
        new Label(groupFilterDefinitionen22, SWT.NONE);

        // Zeile 2
        // -----------------------
        this._radioButton232[index] = new Button(groupFilterDefinitionen22, SWT.RADIO);

        // A single listener type serves all inflows and finds its inflow by searching
        // _radioButton232 for the event source. It also fires on deselection, which disables the
        // spinners again when another mode is chosen.
        this._radioButton232[index].addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                Button b = (Button) e.getSource();
                int ind = 0;
                for (int i = 0; i < _radioButton232.length; i++) {
                    if (b == _radioButton232[i]) {
                        ind = i;
                        break;
                    }
                }
                if (b.getSelection()) {
                    _spinner1[ind].setEnabled(true);
                    _spinner2[ind].setEnabled(true);
                } else {
                    _spinner1[ind].setEnabled(false);
                    _spinner2[ind].setEnabled(false);
                }
            }
        });

        this._radioButton232[index].setText("feste Rotzeit");
        // The red time spinner starts disabled because fixed red time is not preselected.
        this._spinner1[index] = new Spinner(groupFilterDefinitionen22, SWT.BORDER);

        this._spinner1[index].setLayoutData(gridData10);
        this._spinner1[index].setEnabled(false);
        Label label = new Label(groupFilterDefinitionen22, SWT.NONE);
        label.setText("Sek.");
        new Label(groupFilterDefinitionen22, SWT.NONE);
        // Filler that grabs the spare width and right-aligns, which pushes the vehicle count
        // spinner to the right edge.
        final Label filler5 = new Label(groupFilterDefinitionen22, SWT.NONE);
        filler5.setLayoutData(gridData5);
        // The vehicle count spinner starts hidden; setSpinnerMinMax later shows it only when its
        // range has more than one value.
        this._spinner2[index] = new Spinner(groupFilterDefinitionen22, SWT.BORDER);
        this._spinner2[index].setLayoutData(gridData4);
        this._spinner2[index].setEnabled(false);
        // Visibility and enablement are separate: the selection listener may enable the spinner
        // while it stays hidden.
        this._spinner2[index].setVisible(false);
        // Kept in _label2 so that setSpinnerMinMax can hide it together with the vehicle count
        // spinner.
        this._label2[index] = new Label(groupFilterDefinitionen22, SWT.NONE);
        this._label2[index].setText("Fz.");
        

        // Zeile 3
        // -----------------------
        this._radioButton233[index] = new Button(groupFilterDefinitionen22, SWT.RADIO);
        // The empty labels after this button complete row 3, so "Dauerrot" starts row 4.
        this._radioButton233[index].setText("ausgeschaltet");
        new Label(groupFilterDefinitionen22, SWT.NONE);
        new Label(groupFilterDefinitionen22, SWT.NONE);
        new Label(groupFilterDefinitionen22, SWT.NONE);
        new Label(groupFilterDefinitionen22, SWT.NONE);
        new Label(groupFilterDefinitionen22, SWT.NONE);
        new Label(groupFilterDefinitionen22, SWT.NONE);
        new Label(groupFilterDefinitionen22, SWT.NONE);

        // Zeile 4
        // -----------------------
        this._radioButton234[index] = new Button(groupFilterDefinitionen22, SWT.RADIO);
        // Row 4 holds only this button; the grid leaves the remaining cells empty.
        this._radioButton234[index].setText("Dauerrot");
    }

    /**
     * Tr&auml;gt für die Spinner einer LSA die Minimal- und Maximal-Werte ein.
     * 
     * @param dataLsa Die Konfigurationsdaten der LSA.
     * @param spinner1 Der Spinner f&uuml;r die Rotschaltzeit.
     * @param spinner2 Der Spinner f&uuml;r die Fahrzeuganzahl.
     * @param labelFz Die Beschriftung des Fahrzeuganzahl-Spinners.
     */
    private void setSpinnerMinMax(Data dataLsa, Spinner spinner1, Spinner spinner2, Label labelFz) {

        // Limits are read as unscaled integers, so the spinner works in raw configuration units.
        int intMin = dataLsa.getItem("RotschaltzeitMin").asUnscaledValue().intValue();
        spinner1.setMinimum(intMin);
        int intMax = dataLsa.getItem("RotschaltzeitMax").asUnscaledValue().intValue();
        spinner1.setMaximum(intMax);
        // The minimum is set again after the maximum because SWT ignores a minimum that is not
        // below the current maximum; this way a configured minimum above the default maximum of
        // 100 still takes effect.
        spinner1.setMinimum(intMin);
        intMin = dataLsa.getItem("FahrzeuganzahlMin").asUnscaledValue().intValue();
        spinner2.setMinimum(intMin);
        intMax = dataLsa.getItem("FahrzeuganzahlMax").asUnscaledValue().intValue();
        spinner2.setMaximum(intMax);
        // Same repeat for the vehicle count limits.
        spinner2.setMinimum(intMin);
        // With equal limits, for example min 1 and max 1, the spinner and its label are hidden and
        // the value is fixed at 1; the spinner can still be enabled and its value sent. With min 1
        // and max 5 both are shown.
        if (intMin == intMax) {
            spinner2.setVisible(false);
            spinner2.setSelection(intMin);
            labelFz.setVisible(false);
        }else{
            spinner2.setVisible(true);
            labelFz.setVisible(true);
        }

    }

    /**
     * Setzt den TooltipText eines Spinners.
     * 
     * @param spinner Das Spinner-Element.
     */
    private void setSpinnerTooltip(final Spinner spinner) {

        // The tooltip shows the range in display units: raw limits times 10^-digits.
        int digits = spinner.getDigits();

        // The factor is cached in the spinner's data slot, so repeated calls reuse it; another
        // value stored there must be a Double.
        Double rangeFactor = (Double) spinner.getData();
        if (rangeFactor == null) {
            // With 0 digits the factor is 1.0; with 1 digit it is 0.1, so a raw range of 50 to 600
            // becomes "5.0 to 60.0".
            rangeFactor = 1.0 / Math.pow(10, digits);

            spinner.setData(rangeFactor);
        }

        double minSpin = spinner.getMinimum() * rangeFactor.doubleValue();
        double maxSpin = spinner.getMaximum() * rangeFactor.doubleValue();
        // Uses the default locale with exactly the spinner's digit count; for example, with 0
        // digits a range of 5 to 60 reads "Wertebereich: 5 bis 60".
        NumberFormat f1 = NumberFormat.getInstance();
        f1.setRoundingMode(RoundingMode.HALF_UP);
        f1.setMaximumFractionDigits(digits);
        f1.setMinimumFractionDigits(digits);
        f1.setGroupingUsed(true);
        String tt = "Wertebereich: " + f1.format(minSpin) + " bis " + f1.format(maxSpin);
        spinner.setToolTipText(tt);
    }

    /**
     * Diese Methode führt die Aktion aus, die durch das Klicken des Buttons Abbrechen ausgelöst wird. Sie
     * beendet die VIEW komplett.
     */
    private void aktionAbbrechen() {
        // Sends nothing; close hides the view and unregisters the update listener.
        this.close();
    }

    /**
     * Zeigt den Hilfetext zur Betriebsart an.
     */
    private void aktionHilfe() {
        // Same context id that createPartControl registers on the parent.
        String contextId = "de.aldenor.buv.plugin.zufahrtsregelung.betriebsart"; //$NON-NLS-1$
        this._debug.fine("ContextID: " + contextId); //$NON-NLS-1$
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);

    }

    /**
     * Diese Methode führt die Aktion aus, die durch das Klicken des Buttons Schalten ausgelöst wird. Bei
     * Erfolg beendet sie die VIEW komplett, sonst wird eine Fehlermeldung angezeigt.
     */
    protected void aktionSchalten() {
        // Closes only when the dialog reports success; otherwise the view stays open with the
        // current selections.
        if (this.schaltenUndParametrieren()) {
            // schliessen
            this.close();
        } else {
            // The message box gets a new Shell on the current display as its parent.
            MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
            mb.setText("Fehler Urlasser"); //$NON-NLS-1$
            mb.setMessage("Objekt konnte nicht parametriert werden: "); //$NON-NLS-1$
            mb.open();
        }
    }

    /**
     * Methode zum Öffnen der Berechtigung ohne das Fenster zu schließen.
     */
    protected void aktionUebernehmen() {
        // Unlike aktionSchalten, this keeps the view open on success and shows a message only on
        // failure.
        System.out.println("ZufahrtsregelungSchaltView.aktionUebernehmen()");
        // On failure the message includes the secondary view id.
        if (!this.schaltenUndParametrieren()) {
            MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
            mb.setText("Fehler Urlasser"); //$NON-NLS-1$
            mb.setMessage("Objekt konnte nicht parametriert werden: " + this._secondViewId);
            mb.open();

        }
    }

    /**
     * Logik um die Berechtigung zu schalten im Dialog zu kapseln.
     * 
     * @return boolean Liefert true, falls das Schalten erfolgreich war. Das Schalten wurde erfolgreich
     *         ausgeführt.
     */
    private Boolean schaltenUndParametrieren() {
        // 1. Attributgruppen und Aspekt erfragen
        DataModel dataModel = this._connection.getDataModel();
        // Installation command record in atg.zuflussRegelungsAnlageBefehl, aspect asp.zraVorgabe.
        AttributeGroup atg1 = dataModel.getAttributeGroup("atg.zuflussRegelungsAnlageBefehl");
        Aspect asp = dataModel.getAspect("asp.zraVorgabe");
        // 2. Daten belegen
        Data data1 = this._connection.createData(atg1);

        // Maps the selected radio button to the command text; if none is selected, "Befehl" keeps
        // the default of createData.
        if (_radioButton11.getSelection()) {
            data1.getItem("Befehl").asTextValue().setText("Automatik");
        } else if (_radioButton12.getSelection()) {
            data1.getItem("Befehl").asTextValue().setText("deaktiviert");
        } else if (_radioButton13.getSelection()) {
            data1.getItem("Befehl").asTextValue().setText("Zeitsteuerung");
        } 

        // Collects all command records: at most one for the installation, then one per inflow,
        // then one per signal installation.
        List<ResultData> list = new ArrayList<ResultData>();

        // If the PID does not resolve to an object, the installation record is left out and only
        // the inflow and signal records are sent.
        SystemObject so1 = this._connection.getDataModel().getObject(this._pid);
        if (so1 != null) {
            DataDescription dataDescription1 = new DataDescription(atg1, asp);
            // Each record is stamped with the current time; the records are built one after
            // another, so their timestamps may differ slightly.
            final ResultData rd = new ResultData(so1, dataDescription1, new Date().getTime(), data1);
            list.add(rd);
        }

        // ZuflussBefehl parametrieren

        AttributeGroup atg3 = dataModel.getAttributeGroup("atg.zraZuflussBefehl");
        // Inflow commands use the same aspect as the installation command.
        asp = dataModel.getAspect("asp.zraVorgabe");

        // index2 walks the inflows in list order and so matches the _radioButton21 slots.
        int index2 = 0;
        for (SystemObject zf : this._zufluesse) {
            Data data2 = this._connection.createData(atg3);

            // "deaktiviert" is "Ja" whenever Automatik is not selected for this inflow, and "Nein"
            // otherwise.
            if (!_radioButton21[index2].getSelection()) {
                data2.getItem("deaktiviert").asTextValue().setText("Ja");
            } else {
                data2.getItem("deaktiviert").asTextValue().setText("Nein");
            }

            DataDescription dataDescription = new DataDescription(atg3, asp);
            final ResultData rd = new ResultData(zf, dataDescription, new Date().getTime(), data2);
            list.add(rd);
            index2++;
        }

        // Parametrieren der LSA
        AttributeGroup atg2 = dataModel.getAttributeGroup("atg.zraLichtSignalAnlageBefehl");
        // Signal installation commands in atg.zraLichtSignalAnlageBefehl, same aspect.
        asp = dataModel.getAspect("asp.zraVorgabe");

        // index3 matches the _lsa order and so the per-inflow widget arrays.
        int index3 = 0;
        for (SystemObject lsa : this._lsa) {
            Data data3 = this._connection.createData(atg2);

            // Vorbelegung der Fahrzeuganzahl
            data3.getItem("Fahrzeuganzahl").asTextValue().setText(new Integer(1).toString());

            // Before this, every record gets vehicle count "1". The mode then sets "Rotschaltzeit"
            // to "Automatik", the red time in seconds, "aus" or "Dauerrot".
            if (_radioButton231[index3].getSelection()) {
                data3.getItem("Rotschaltzeit").asTextValue().setText("Automatik");
            } else if (_radioButton232[index3].getSelection()) {
                // Fixed red time: the spinner value is sent as text, for example 30 gives "30".
                Integer i = _spinner1[index3].getSelection();
                data3.getItem("Rotschaltzeit").asTextValue().setText(i.toString());
                // Wenn der Fahrzeuganzahl-Spinner aktiv ist ...
                if (_spinner2[index3].getEnabled()) {
                    // The vehicle count replaces the preset "1" only while that spinner is
                    // enabled; with the spinner hidden and fixed at 3, "3" is still sent.
                    Integer i2 = _spinner2[index3].getSelection();
                    data3.getItem("Fahrzeuganzahl").asTextValue().setText(i2.toString());
                }
            } else if (_radioButton233[index3].getSelection()) {
                data3.getItem("Rotschaltzeit").asTextValue().setText("aus");
            } else if (_radioButton234[index3].getSelection()) {
                data3.getItem("Rotschaltzeit").asTextValue().setText("Dauerrot");
            }

            DataDescription dataDescription = new DataDescription(atg2, asp);
            final ResultData rd = new ResultData(lsa, dataDescription, new Date().getTime(), data3);
            list.add(rd);
            index3++;
        }

        // The dialog parent is the active shell of the current display.
        UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
        // The dialog receives the whole list with a permission key, and its getEingabeOk result
        // becomes the return value.
        Boolean schließenOk = urlasserDialog
                .anzeigen(list, "nw.sba.uz.koeln.berechtigung1.funktion2.schaltenAnzeigequerschnitt")
                .getEingabeOk();
        // A Boolean is returned and auto-unboxed by the callers' if conditions.
        return schließenOk;
    }

    @Override
    public void daVDataUpdate(DaVDataUpdateEvent e) {
        // Ignores null events, and all events once the lock is set after the expected number of
        // updates.
        if (e != null) {
            if (!_sperreFürNeueDaten) {
                this.verarbeiteDavDaten(e);

            }
        }
    }

    private void verarbeiteDavDaten(DaVDataUpdateEvent e) {

        // Data that arrives before createGroupsZufluesse has built the arrays and _lsa is dropped
        // without counting.
        if (this._groupFilterDefinitionen21 == null || this._lsa == null) {
            return;
        }
        // The attribute group and object name of the record decide which widgets get updated.
        ResultData result = e.getResult();
        AttributeGroup atg = result.getDataDescription().getAttributeGroup();
        String soName = result.getObject().getName();
        // Null means no widget index was found; the inflow and signal branches then skip the
        // record.
        Integer index = null;

        // Index eines Zuflusses finden
        // ----------------------------
        if (_compositeTop != null) {
            // A disposed top composite skips the group-title search; the _lsa search below can
            // still find an index.
            if (!_compositeTop.isDisposed()) {
                for (int i = 0; i < this._groupFilterDefinitionen21.length; i++) {
                    // Matches by substring on "Zufluss " + name, so the first group whose title
                    // contains the object name wins.
                    if (this._groupFilterDefinitionen21[i].getText().contains(soName)) {
                        index = i;
                        break;
                    }
                }
            }
        }

        // Index einer LSA finden
        // ----------------------
        if (index == null) {
            // Only reached once createGroupsZufluesse has built _lsa.
            for (int i = 0; i < this._lsa.size(); i++) {
                // Signal installations are matched by substring of their name too; because _lsa is
                // parallel to the inflows, the index also addresses the inflow's widgets.
                if (this._lsa.get(i).getName().contains(soName)) {
                    index = i;
                    break;
                }
            }
        }

        // Daten zuordnen und aktualisieren
        // Attributgruppen erfragen
        // --------------------------
        AttributeGroup atg1 = this._connection.getDataModel().getAttributeGroup("atg.zuflussRegelungsAnlageBefehl");
        // All three command attribute groups are fetched on each event and compared with the
        // record's group by PID.
        AttributeGroup atg2 = this._connection.getDataModel().getAttributeGroup("atg.zraLichtSignalAnlageBefehl");
        AttributeGroup atg3 = this._connection.getDataModel().getAttributeGroup("atg.zraZuflussBefehl");

        // Daten zuordnen
        // -----------------
        if (atg1.getPid().equals(atg.getPid())) {
            // Installation data counts only when the record belongs to this view's installation
            // PID.
            Data data = result.getData();
            // Updates without data, or for another installation, neither change the buttons nor
            // count.
            if (data != null && this._pid != null && this._pid.equals(result.getObject().getPid())) {
                String zraBefehl = data.getItem("Befehl").asTextValue().getValueText();
                // Each known command selects exactly one of the three buttons and clears the
                // others.
                if (zraBefehl.equals("Automatik")) {
                    this._radioButton11.setSelection(true);
                    this._radioButton12.setSelection(false);
                    this._radioButton13.setSelection(false);
                } else if (zraBefehl.equals("deaktiviert")) {
                    this._radioButton11.setSelection(false);
                    this._radioButton12.setSelection(true);
                    this._radioButton13.setSelection(false);
                } else if (zraBefehl.equals("Zeitsteuerung")) {
                    this._radioButton11.setSelection(false);
                    this._radioButton12.setSelection(false);
                    this._radioButton13.setSelection(true);
                } else {
                    // Unknown command texts leave the buttons unchanged but still count as an
                    // update.
                    System.out.println("else: " + zraBefehl);
                }
                // One counted update toward _davSollUpdateCnt.
                _davUpdateCnt++;
            }
        } else if (atg2.getPid().equals(atg.getPid())) {
            // Signal installation state, applied to the widgets at the index found above.
            Data data = result.getData();
            if (data != null) {
                if (index != null) {
                    // Both texts are read before branching; the vehicle count matters only for the
                    // numeric case.
                    String lsaBefehl = data.getItem("Rotschaltzeit").asTextValue().getValueText();
                    String lsaFzg = data.getItem("Fahrzeuganzahl").asTextValue().getValueText();
                    if (lsaBefehl.equals("Automatik")) {
                        this._radioButton231[index].setSelection(true);
                        this._radioButton232[index].setSelection(false);
                        this._radioButton233[index].setSelection(false);
                        this._radioButton234[index].setSelection(false);
                    } else if (lsaBefehl.equals("aus")) {
                        this._radioButton231[index].setSelection(false);
                        this._radioButton232[index].setSelection(false);
                        this._radioButton233[index].setSelection(true);
                        this._radioButton234[index].setSelection(false);

                    } else if (lsaBefehl.equals("Dauerrot")) {
                        this._radioButton231[index].setSelection(false);
                        this._radioButton232[index].setSelection(false);
                        this._radioButton233[index].setSelection(false);
                        this._radioButton234[index].setSelection(true);
                    } else {
                        try {
                            // Any other value must be a number pair, for example "30" and "2":
                            // fixed red time is selected, the spinners show 30 and 2, and both are
                            // enabled.
                            Integer i = new Integer(lsaBefehl);
                            Integer i2 = new Integer(lsaFzg);
                            this._radioButton231[index].setSelection(false);
                            this._radioButton232[index].setSelection(true);
                            this._radioButton233[index].setSelection(false);
                            this._radioButton234[index].setSelection(false);
                            this._spinner1[index].setSelection(i);
                            this._spinner1[index].setEnabled(true);
                            this._spinner2[index].setSelection(i2);
                            this._spinner2[index].setEnabled(true);

                        } catch (NumberFormatException e1) {
                            // If either text is not an integer, the buttons stay unchanged but the
                            // update is still counted below.
                            e1.printStackTrace();
                        }
                    }
                    // Counted once per signal installation record that has data and a matched
                    // index.
                    _davUpdateCnt++;

                }
            }
        } else if (atg3.getPid().equals(atg.getPid())) {
            Data data = result.getData();
            if (data != null) {
                if (index != null) {
                    // Only "Ja" means deactivated; any other text selects Automatik.
                    boolean b = data.getItem("deaktiviert").asTextValue().getValueText().equals("Ja");
                    if (!b) {
                        this._radioButton21[index].setSelection(true);
                        this._radioButton22[index].setSelection(false);
                    } else {
                        this._radioButton21[index].setSelection(false);
                        this._radioButton22[index].setSelection(true);
                    }
                    // Counted once per inflow record that has data and a matched index.
                    _davUpdateCnt++;
                }
            }
        } else {
            // Records in other attribute groups are not counted.
            System.out.println("nicht gefunden!!!");
        }

        // Once the number of counted updates reaches the number of subscriptions, further data is
        // ignored; with 2 inflows that is 1 + 2 + 2 = 5. A record counted twice for one object
        // also advances the count.
        if (_davUpdateCnt == _davSollUpdateCnt) {
            _sperreFürNeueDaten = true;
        }
        
    }

    /**
     * Anmelden aufDaten.
     */
    public void anmeldenaufDaten() {

        // Builds the inflow groups, then subscribes to the state of the installation, of each
        // inflow and of each signal installation, and counts one expected update per subscription.
        if (this.getPartProperties() != null) {

            // Erstelle die Gruppenfelder passend zum Objekt
            this.createGroupsZufluesse();

            // An/Abmeldungen

            // Zuflussregelungsanlage
            DaVKommunikation.getInstanz().anmeldeDatenZRA(this._pid, "atg.zuflussRegelungsAnlageBefehl",
                    "asp.zraVorgabeZustand");
            // One expected update for the installation itself.
            this._davSollUpdateCnt++;

            // Jeder Zufluss
            int index = 0;
            // One subscription and one expected update per inflow.
            for (SystemObject so : this._zufluesse) {
                // Zuflüsse
                DaVKommunikation.getInstanz().anmeldeDatenZRA(so.getPid(), "atg.zraZuflussBefehl",
                        "asp.zraVorgabeZustand");
                // Adds one expected update for this inflow's subscription.
                this._davSollUpdateCnt++;
            }
            // Jede LSA
            for (SystemObject lsa : this._lsa) {
                // index counts only the signal installations in this loop and serves the console
                // output.
                System.out.println(index + ".LSA: " + lsa.getPid());
                // LSA
                DaVKommunikation.getInstanz().anmeldeDatenZRA(lsa.getPid(), "atg.zraLichtSignalAnlageBefehl",
                        "asp.zraVorgabeZustand");
                // Adds one expected update for this signal installation's subscription.
                this._davSollUpdateCnt++;
                index++;
            }

        }

    }

    @Override
    public void dispose() {
        // Unregisters before super.dispose so that no update reaches disposed widgets through this
        // listener.
        DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
        super.dispose();
    }

    /**
     * Schliesst die View komplett.
     */
    private void close() {
        // Hides this view in the active page of the active window and then unregisters the
        // listener; dispose unregisters it again when the part is disposed.
        PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(this);
        // Unregisters right after hiding so that no further data updates reach this view's
        // widgets.
        DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
    }

}
