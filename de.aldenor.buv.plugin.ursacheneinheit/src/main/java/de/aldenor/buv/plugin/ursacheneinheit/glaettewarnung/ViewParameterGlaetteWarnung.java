/*
 * An Eclipse view that edits the parameters of the attribute group atg.sswSbaUeGlättewarnung for
 * one or more objects named in its secondary view ID. createPartControl parses that ID into tab
 * objects and cause units and builds one tab per object. It reads each object's asp.parameterSoll
 * record into _resultDataAlg and fills the tab with a CompositeParameterGesamt. Ok and Übernehmen
 * turn the tab widgets back into Data under asp.parameterVorgabe and pass the records to
 * UrlasserDialog. The supply mode in _art decides whether each tab targets its own object or every
 * cause unit. Every tab stores its object's PID as data keyed by the tab's own text, and all
 * lookups depend on that pairing.
 */
package de.aldenor.buv.plugin.ursacheneinheit.glaettewarnung;

import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.DefaultParameterHandler;
import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.IDefaultParameterVersorgung;
import de.aldenor.buv.plugin.ursacheneinheit.nebelwarnung.DaVKommunikation;
import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.plugin.ursacheneinheit.tools.UebersichtAngewaehlteUrsachenEinheiten;
import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.VersorgungsArt;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.eclipse.ui.part.ViewPart;

/**
 * Implementierung des Views zur Steuerung des Sensor-Status-Algorithmus in
 * einer SBA-Überwachungseinheit Glaette-Warnung
 *
 */
public class ViewParameterGlaetteWarnung extends ViewPart implements IDefaultParameterVersorgung {

    /**
     * Id des Views
     */
    public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeGlättewarnung";

    private static final boolean _isDebug = false;

    /**
     * PID der Attributgruppe mit den Parametern
     */
    public static final String _pidAtgAlg = "atg.sswSbaUeGlättewarnung";

    private Debug _debug = Debug.getLogger();

    private Composite _parent;

    /**
     * Zeichenbereich für den View
     */
    private CTabFolder _tabFolder = null;

    /**
     * Hauptbereich des Views
     */
    private Composite _composite = null;

    /**
     * Unterer Bereich für Schaltflächen
     */
    private Composite _compositeBottom;

    /**
     * Parameter senden und View schließen
     */
    private Button _buttonOk;

    /**
     * Parameter senden
     */
    private Button _buttonUebernehemen;

    /**
     * View schließen
     */
    private Button _buttonAbbrechen;

    /**
     * Hilfe
     */
    private Button _buttonHilfe;

    /**
     * Alle TabItems einstellen
     */
    private Button _buttonAlle;

    /**
     * Speicher fuer Variablen
     */
    private IMemento _memento = null;

    /**
     * SecondaryViewId: PID des angewählten Objektes
     */
    private String _secondViewId;

    /**
     * Verbindung zum Datenverteiler
     */
    private ClientDavInterface _connection;

    /**
     * Liste zum abspeichern der DAV-Daten für die Parameter des Algorithmus
     */
    private HashMap<String, ResultData> _resultDataAlg = new HashMap<>();

    /**
     * Liste mit den Umfeldsensoren, die zur Auswahl stehen
     */
    private List<SystemObject> _listeMoeglicherUFD = null;

    /**
     * Gibt an, ob die Auswahl aus MQ stammt
     */
    private boolean _auswahlMQ;

    /**
     * Gibt an, auf welche Art die eigentliche Version versorgt wird
     */
    private VersorgungsArt _art;

    /**
     * Übersicht über die ausgewählten Objekte
     */
    private UebersichtAngewaehlteUrsachenEinheiten _uebersicht;

    /**
     * Filled by Tools.auswerteSeconViewID in createPartControl. In single-tab mode every entry
     * receives the same parameter data when the view sends. Its size also decides whether "Alle
     * setzen" is enabled.
     */
    List<SystemObject> _ursachenEinheiten = new ArrayList<>();

    @Override
    public void createPartControl(Composite parent) {
        _parent = parent;
        // A secondary ID without a semicolon counts as a selection from MQ. The flag only sets the
        // first enabled state of "Alle setzen", which the last line of this method overrides.
        _auswahlMQ = !_secondViewId.contains(";");
        IWorkbench workbench = PlatformUI.getWorkbench();
        final IWorkbenchHelpSystem help = workbench.getHelpSystem();
        help.setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterGlaetteWarnung");
        // Eigenschaften gesamter View
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.grabExcessHorizontalSpace = true;
        gridData.verticalAlignment = GridData.FILL;

        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;

        _composite = new Composite(parent, SWT.NONE);
        _composite.setLayout(gridLayout);
        _composite.setLayoutData(gridData);

        // The connection is kept for creating Data and for looking up objects, attribute groups
        // and aspects whenever parameters are built or stored.
        _connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

        List<SystemObject> list = new ArrayList<>();
        // Fills _ursachenEinheiten and list from the secondary ID and returns the supply mode.
        // list holds the objects that get their own tab and their own DaV read. _art must be set
        // here, before createCompositeTab, because that method creates the overview widget only in
        // single-tab mode.
        _art = Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten, list);

        // Erzeugt den Tab für die Parameterauswahl
        createCompositeTab();

        // Erzeugt die Schaltflächen für das Ausfuehren der Aktionen am unteren Rand
        createCompositeBottom();

        // Runs after the secondary ID has already been parsed. The value restored from the memento
        // is therefore what saveState writes back, not what built the tabs.
        restoreState();

        // In single-tab mode the overview lists the names of all cause units that the one tab's
        // parameters are applied to.
        if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
            List<String> l = new ArrayList<>();
            for (SystemObject so : _ursachenEinheiten) {
                l.add(so.getName());
            }
            if (_uebersicht != null) {
                _uebersicht.setMoeglicheObjekte(l);
            }
        }
        // Tabs must exist before the read, because verarbeiteDavDaten finds each object's tab by
        // PID and fills its empty composite.
        erzeugeTabItems(list);

        leseDatenVonDav(list);

        // For example, three cause units in EinReiterProUrsachenEinheit enable the button. A
        // single unit, or single-tab mode, disables it.
        _buttonAlle.setEnabled((_ursachenEinheiten.size() > 1) && (_art == VersorgungsArt.EinReiterProUrsachenEinheit));
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void setFocus() {
        // setFocus can arrive before createPartControl has stored the parent, hence the null
        // check.
        if (_parent != null) {
            _parent.setFocus();
        }
    }

    /**
     * For each tab object this reads asp.parameterSoll directly from the DaV. It stores whatever
     * the read returns under the object's PID, replacing any earlier entry, and then builds or
     * refreshes that object's tab.
     */
    private void leseDatenVonDav(List<SystemObject> liste) {
        for (int i = 0; i < liste.size(); i++) {
            String pidObj = liste.get(i).getPid();
            ResultData result = null;
            result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll");
            _resultDataAlg.put(pidObj, result);
            verarbeiteDavDaten(pidObj);
        }
    }

    /**
     * Reiterbereich für den View
     */
    private void createCompositeTab() {

        GridData gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.FILL;
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.grabExcessVerticalSpace = true;
        gridData3.verticalAlignment = GridData.FILL;

        // The overview is created before the tab folder, so the grid layout of _composite places
        // it above the tabs.
        if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
            _uebersicht = new UebersichtAngewaehlteUrsachenEinheiten(_composite, "Ursacheneinheiten");
        }

        _tabFolder = new CTabFolder(_composite, SWT.NONE);
        _tabFolder.setLayout(new GridLayout());
        _tabFolder.setLayoutData(gridData3);
        _tabFolder.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            @Override
            public void widgetSelected(SelectionEvent e) {
                CTabFolder folder = (CTabFolder) e.getSource();
                CTabItem itemSel = folder.getSelection();
                Composite cSel = (Composite) itemSel.getControl();
                // Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
                cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
                // The first child of the tab composite is the CompositeParameterGesamt added by
                // verarbeiteDavDaten. A tab that has not been filled yet has no children and is
                // skipped. Refreshing the getTvParameter() view of each non-null algorithm
                // composite redraws content that changed while the tab was hidden.
                if (cSel.getChildren().length > 0) {
                    CompositeParameterGesamt compParSel = (CompositeParameterGesamt) cSel.getChildren()[0];
                    CompositeParameterAlgorithmus[] composites = compParSel.getCompositeAlg();
                    for (CompositeParameterAlgorithmus c : composites) {
                        if (c != null && c.getTvParameter() != null) {
                            c.getTvParameter().refresh();
                        }
                    }
                }
            }
        });

    }

    /**
     * Creates one tab per object, each holding an empty composite that verarbeiteDavDaten fills
     * later, and then selects the first tab.
     */
    public void erzeugeTabItems(List<SystemObject> list) {
        for (SystemObject so : list) {
            CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
            String tabName = Tools.getName(so);
            tabItem.setText(tabName);
            // The PID is stored under the tab's text as key, and every lookup reads it back with
            // ti.getData(ti.getText()). Changing a tab's text after this point makes its PID
            // unreachable.
            tabItem.setData(tabName, so.getPid());

            // Eigenschaften von Composite 2
            GridData gridData2 = new GridData();
            gridData2.horizontalAlignment = GridData.FILL;
            gridData2.grabExcessHorizontalSpace = true;
            gridData2.grabExcessVerticalSpace = true;
            gridData2.verticalAlignment = GridData.FILL;

            Composite c1 = new Composite(_tabFolder, SWT.NONE);
            c1.setLayout(new GridLayout());
            c1.setLayoutData(gridData2);

            tabItem.setControl(c1);
        }
        _tabFolder.setSelection(0);
    }

    /**
     * Works like the list variant for a single object, but inserts the tab at index pos. It
     * returns the new tab and leaves the current selection unchanged.
     */
    public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos) {
        CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);
        String tabName = Tools.getName(so);
        tabItem.setText(tabName);
        tabItem.setData(tabName, so.getPid());

        // Eigenschaften von Composite 2
        GridData gridData2 = new GridData();
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.grabExcessVerticalSpace = true;
        gridData2.verticalAlignment = GridData.FILL;

        Composite c1 = new Composite(_tabFolder, SWT.NONE);
        c1.setLayout(new GridLayout());
        c1.setLayoutData(gridData2);

        tabItem.setControl(c1);

        return tabItem;
    }

    /**
     * Schaltflächenbereich für den View
     */
    private void createCompositeBottom() {
        RowLayout rowLayout = new RowLayout();
        // With pack off, the row layout gives every button the size of the largest one.
        rowLayout.pack = false;

        GridData gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.END;
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.verticalAlignment = GridData.CENTER;

        _compositeBottom = new Composite(_composite, SWT.NONE);
        _compositeBottom.setLayoutData(gridData3);
        _compositeBottom.setLayout(rowLayout);

        // The handler receives this view through IDefaultParameterVersorgung, whose methods below
        // supply the attribute group, root object and supply mode and accept data through setData.
        // Its controls are created first, so they sit left of the buttons in the row.
        new DefaultParameterHandler(_compositeBottom, this);

        _buttonAlle = new Button(_compositeBottom, SWT.NONE);
        _buttonAlle.setText("Alle setzen");
        _buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
        _buttonAlle.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);
                aktionAlle();
            }
        });
        _buttonAlle.setEnabled(!_auswahlMQ);

        _buttonOk = new Button(_compositeBottom, SWT.NONE);
        _buttonOk.setText("Ok");
        _buttonOk.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);
                aktionSchalten();
            }
        });

        _buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
        _buttonUebernehemen.setText("Übernehmen");
        _buttonUebernehemen.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);
                aktionUebernehmen();
            }
        });

        _buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
        _buttonAbbrechen.setText("Abbrechen");
        _buttonAbbrechen.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);
                // Cancel sends nothing and hides the view on its own page.
                schliesseView();
            }
        });

        _buttonHilfe = new Button(_compositeBottom, SWT.NONE);
        _buttonHilfe.setText("Hilfe");
        _buttonHilfe.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);
                aktionHilfe();
            }
        });
    }

    protected void aktionHilfe() {
        // This is the same context ID that createPartControl registers on the parent composite.
        final String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterGlaetteWarnung";
        _debug.fine("ContextID: " + contextId);
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
    }


    /**
     * The view closes only when parameter handling reports success. On failure an information box
     * appears and the view stays open, so the entries are kept.
     */
    protected void aktionSchalten() {
        if (schaltenUndParametrieren()) {
            schliesseView();
        } else {
            MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
            mb.setText("Fehler Urlasser");
            mb.setMessage("Objekt konnte nicht parametriert werden: ");
            mb.open();
        }
    }

    /**
     * Same handling as Ok, except that the view stays open on success.
     */
    protected void aktionUebernehmen() {
        if (!schaltenUndParametrieren()) {
            MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
            mb.setText("Fehler Urlasser");
            mb.setMessage("Objekt konnte nicht parametriert werden: ");
            mb.open();
        }
    }

    @Override
    public void init(IViewSite site, IMemento memento) throws PartInitException {
        // init runs before createPartControl. The secondary ID captured here is what
        // createPartControl parses, and the memento is kept for restoreState.
        _memento = memento;
        _secondViewId = site.getSecondaryId();
        super.init(site, memento);

    }

    /**
     * Stellt den gespeicherten Zustand des Views wieder her.
     */
    private void restoreState() {
        if (_memento == null) {
            return;
        }

        // The key must match the one written in saveState.
        _secondViewId = _memento.getString("pidMemento");
    }

    @Override
    public void saveState(IMemento memento) {
        memento.putString("pidMemento", _secondViewId);
        super.saveState(memento);
    }

    /**
     * Builds one record set according to the supply mode and passes it to UrlasserDialog.anzeigen.
     * It returns the dialog's getEingabeOk, which decides whether Ok closes the view.
     */
    private Boolean schaltenUndParametrieren() {
        List<ResultData> list = new ArrayList<>();
        if (_art == VersorgungsArt.EinReiterProUrsachenEinheit) {
            list.addAll(erzeugeResultDataAlg());
        } else {
            list.addAll(erzeugeResultDataAlgAusEinemreiter());
        }

        final UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
        Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();

        return schließenOk;
    }

    /**
     * Builds one record per tab, addressed to the tab's own object, with the asp.parameterVorgabe
     * aspect and the current time. Reading uses asp.parameterSoll instead.
     */
    private List<ResultData> erzeugeResultDataAlg() {
        List<ResultData> list = new ArrayList<>();
        DataModel dataModel = _connection.getDataModel();

        Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
        AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

        for (final CTabItem ti : _tabFolder.getItems()) {
            Data data = erzeugeAttributGruppeAlg(ti);
            // Resolves the PID stored under the tab's text back to a system object through the
            // data model.
            String pid = (String) ti.getData(ti.getText());
            final SystemObject so = dataModel.getObject(pid);
            ResultData rd = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);
            list.add(rd);
        }
        return list;
    }

    /**
     * In single-tab mode the data of each tab goes to every cause unit. For example, one tab and
     * three units give three records that share the same Data instance.
     */
    private List<ResultData> erzeugeResultDataAlgAusEinemreiter() {
        List<ResultData> list = new ArrayList<>();
        DataModel dataModel = _connection.getDataModel();

        Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
        AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

        for (final CTabItem ti : _tabFolder.getItems()) {
            Data data = erzeugeAttributGruppeAlg(ti);
            for (SystemObject so : _ursachenEinheiten) {
                ResultData rd = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);
                list.add(rd);
            }
        }
        return list;
    }

    /**
     * Builds fresh Data from the widgets of a tab. The Sensor array gets one entry per algorithm
     * composite, and entries whose composite is null keep the values createData gave them.
     */
    private Data erzeugeAttributGruppeAlg(CTabItem itemSel) {
        DataModel dataModel = _connection.getDataModel();
        AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
        Data data = _connection.createData(atg);

        Composite c = (Composite) itemSel.getControl();
        // Precondition: the tab must already hold its CompositeParameterGesamt, which
        // verarbeiteDavDaten adds.
        CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];
        CompositeParameterAlgorithmus[] ca = compPar.getCompositeAlg();

        Data.Array sensorArray = data.getArray("Sensor");
        sensorArray.setLength(ca.length);

        for (int i = 0; i < ca.length; i++) {
            Data sensorData = sensorArray.getItem(i);

            CompositeParameterAlgorithmus cAlg = ca[i];
            if (cAlg != null) {

            // AS auswählen
            SystemObject soUFD = null;
            // Combo 0 holds the sensor, and combos 1 to getAnzahlFelderFuerFBZ() hold the levels.
            Combo cbUFD = cAlg.getComboBox(0);
            // The selected entry, or the text typed into the combo.
            String selectedUFD = cbUFD.getText();
            // Tools._undefiniert or a name matching no sensor leaves soUFD null, so the reference
            // is set to no object. If several sensors share the typed name, the last one in the
            // list wins.
            if (!selectedUFD.equals(Tools._undefiniert)) {
                // _listeMoeglicherUFD is loaded lazily in verarbeiteDavDaten, so this relies on a
                // tab having been filled first.
                for (SystemObject so : _listeMoeglicherUFD) {
                    if (Tools.getName(so).equals(selectedUFD)) {
                        soUFD = so;
                    }
                }
            }
            Data.ReferenceValue rv = sensorData.getReferenceValue("UmfeldDatenSensor");
            rv.setSystemObject(soUFD);

            // Wirksame FBZ ermitteln
            List<FBZ> stufen = new ArrayList<>();
            // Only levels other than FBZ.NV are collected, in combo order. For example, the
            // selections A, NV, B give a Glättedetektion array of length 2 holding the codes of A
            // and B.
            int anzahlNS = cAlg.getAnzahlFelderFuerFBZ();
            for (int j = 0; j < anzahlNS; j++) {
                Combo cb = cAlg.getComboBox(j + 1);
                // The level is taken from the selected list item, not from typed text.
                String selected = cb.getItem(cb.getSelectionIndex());
                FBZ stufe = FBZ.getZustand(selected);
                if (stufe != FBZ.NV) {
                    stufen.add(stufe);
                }
            }
            Data.Array glaetteArray = sensorData.getArray("Glättedetektion");
            glaetteArray.setLength(stufen.size());
            for (int j = 0; j < stufen.size(); j++) {
                // The code from getKodierung is written as the unscaled value.
                glaetteArray.getUnscaledValue(j).set(stufen.get(j).getKodierung());
            }
            }
        }
        return data;
    }

    /**
     * Verarbeitet die DaV-Daten
     *
     * @param pidObj
     */
    private void verarbeiteDavDaten(String pidObj) {
        // The sensor list is loaded once and shared by all tabs, by the name lists of the
        // composites and by erzeugeAttributGruppeAlg.
        if (_listeMoeglicherUFD == null) {
            _listeMoeglicherUFD = Tools.getSystemObjekte("typ.umfeldDatenSensor");
        }

        CTabItem[] items = _tabFolder.getItems();
        List<CTabItem> itemPidList = new ArrayList<>();
        // Collects every tab whose stored PID equals pidObj. Tabs of other objects are left
        // untouched.
        for (final CTabItem ti : items) {
            String pid = (String) ti.getData(ti.getText());
            if (Objects.equals(pid, pidObj)) {
                itemPidList.add(ti);
            }
        }

        if (itemPidList != null) {
            CTabItem item = null;
            for (CTabItem ti : itemPidList) {
                item = ti;

                Composite c = (Composite) item.getControl();
                Control[] children = c.getChildren();

                CompositeParameterGesamt compPar = null;
                // On the first call the composite is built from the stored record and the sensor
                // names. Later calls only update it from _resultDataAlg. Both branches lay out the
                // composites so that new or changed controls get their size.
                if (children.length == 0) {
                    compPar = new CompositeParameterGesamt(c, SWT.NONE, _resultDataAlg.get(pidObj),
                            Tools.bestimmeObjektNamen(_listeMoeglicherUFD, true));
                    compPar.layout(true);
                    c.layout(true);
                } else {
                    compPar = (CompositeParameterGesamt) children[0];
                    compPar.update(_resultDataAlg.get(pidObj));
                    compPar.layout(true);
                    c.layout(true);
                }
            }
        }

    }

    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * Hides the view on its own page, which then disposes it.
     */
    private void schliesseView() {
        // The page is checked for null before the view is hidden.
        IWorkbenchPage page = getSite().getPage();
        if (page != null) {
            page.hideView(this);
        }
    }

    /**
     * Copies the selected tab's parameters into every tab locally without sending anything. Each
     * tab's stored record is replaced by an asp.parameterVorgabe record with the current time, and
     * verarbeiteDavDaten then redraws that tab.
     */
    protected void aktionAlle() {
        List<ResultData> list = new ArrayList<>();

        DataModel dataModel = _connection.getDataModel();

        Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
        AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

        CTabItem itemSel = _tabFolder.getSelection();
        // A single Data instance is built once and shared by the records of all tabs.
        Data data = erzeugeAttributGruppeAlg(itemSel);

        for (final CTabItem ti : _tabFolder.getItems()) {
            String pid = (String) ti.getData(ti.getText());
            final SystemObject so = dataModel.getObject(pid);
            ResultData rd = new ResultData(so, new DataDescription(atg, asp), (new Date()).getTime(), data);
            list.add(rd);
        }

        for (ResultData rData : list) {
            String pid = rData.getObject().getPid();
            _resultDataAlg.put(pid, rData);
            verarbeiteDavDaten(pid);
        }
    }

    /**
     * Lets the default-parameter handler know which attribute group this view edits.
     */
    @Override
    public String getParameterAtgPid() {
        return _pidAtgAlg;
    }

    /**
     * In per-tab mode this returns the PID of the selected tab's object, or null without a
     * selection. In single-tab mode it returns the type PID shared by all cause units. For
     * example, three units of one type return that type, while mixed types or an empty list return
     * null.
     */
    @Override
    public String getRootObjektPid() {
        String result = null;

        switch (getVersorgungsArt()) {
        case EinReiterProUrsachenEinheit:
            CTabItem item = _tabFolder.getSelection();
            if (item != null) {
                result = (String) item.getData(item.getText());
            }
            break;
        case EinReiterFuerAlleUrsachenEinheiten:
            for (SystemObject so : _ursachenEinheiten) {
                if (result == null) {
                    result = so.getType().getPid();
                } else {
                    if (!result.equals(so.getType().getPid())) {
                        result = null;
                        break;
                    }
                }
            }
            break;
        default:
            break;

        }

        return result;
    }

    @Override
    public VersorgungsArt getVersorgungsArt() {
        return _art;
    }

    /**
     * Replaces only the data of the selected tab's stored result and keeps its object, description
     * and time. Without a stored result for that PID they are taken from the data model.
     */
    @Override
    public void setData(Data data) {
        CTabItem item = _tabFolder.getSelection();
        if (item != null) {

            Composite c = (Composite) item.getControl();
            Control[] children = c.getChildren();
            // A tab that has not been filled yet ignores the data.
            if (children.length > 0) {
                CompositeParameterGesamt compPar = (CompositeParameterGesamt) children[0];
                String pid = (String) item.getData(item.getText());
                ResultData result = _resultDataAlg.get(pid);
                if (result == null) {
                    DataModel dataModel = _connection.getDataModel();
                    // A record created here uses the asp.parameterSoll aspect and the current
                    // time, like the records read at start-up.
                    result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
                }
                // The record is rebuilt around the new data so that later lookups and the
                // composite update both see it.
                result = new ResultData(result.getObject(), result.getDataDescription(), result.getDataTime(), data);
                _resultDataAlg.put(pid, result);
                compPar.update(_resultDataAlg.get(pid));
            }
        }
    }
}
