/*
 * Shows the parameters of the attribute group atg.sswSbaUeTemposplit for one or more objects in an
 * Eclipse view and hands edited values to a release dialog. The secondary ID received in init goes
 * to Tools.auswerteSeconViewID in createPartControl, whose result, the kind of supply, decides
 * whether each object has its own tab or one tab stands for all units. Each tab's content is built
 * from the record read for its object and cached by pid in _resultDataAlg. "Alle setzen" and
 * defaults delivered through setData change only that cache and the widgets. Only Ok and
 * Übernehmen turn the widgets back into records under asp.parameterVorgabe and pass them to
 * UrlasserDialog.
 */
package de.aldenor.buv.plugin.ursacheneinheit.temposplit;

import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.DaVKommunikation;
import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.DefaultParameterHandler;
import de.aldenor.buv.plugin.ursacheneinheit.defaultParameter.IDefaultParameterVersorgung;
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
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Klasse, um den Parameter für einen Temposplit zu setzen oder anzuzeigen.
 */
public class ViewParameterTempoSplit extends ViewPart implements IDefaultParameterVersorgung {

    /**
     * View ID under which the workbench opens this view; the secondary ID given with it is
     * evaluated in createPartControl.
     */
    public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeTemposplit"; //$NON-NLS-1$

    private Debug _debug = Debug.getLogger();

    private Composite _parent;

    private CTabFolder _tabFolder = null;

    private Composite _composite = null;

    private Composite _compositeBottom;

    private Button _buttonOk, _buttonUebernehemen, _buttonAbbrechen, _buttonHilfe, _buttonAlle;

    private IMemento _memento = null;

    private String _secondViewId;

    private ClientDavInterface _connection;

    /**
     * Latest record per object pid: filled by the read in leseDatenVonDav and replaced by
     * aktionAlle and setData. verarbeiteDavDaten builds or updates a tab from the entry of that
     * tab's pid.
     */
    private HashMap<String, ResultData> _resultDataAlg = new HashMap<String, ResultData>();

    /**
     * Measurement cross-sections whose names are offered in the tab contents; loaded on the first
     * call of verarbeiteDavDaten and then kept.
     */
    private List<SystemObject> _listeMoeglicherObjekte = null;

    /**
     * True when the secondary ID contains no semicolon; it only sets the first state of "Alle
     * setzen", which createPartControl later overrides.
     */
    private boolean _auswahlMQ;

    /**
     * Attribute group read under asp.parameterSoll and written under asp.parameterVorgabe; it is
     * also reported to the default parameter handler.
     */
    public static final String _pidAtgAlg = "atg.sswSbaUeTemposplit";

    private VersorgungsArt _art;

    /**
     * Created only in the one-tab-for-all mode and null otherwise, so its use in createPartControl
     * checks for null.
     */
    private UebersichtAngewaehlteUrsachenEinheiten _uebersicht;

    /**
     * Units collected while the secondary ID is evaluated; in the one-tab-for-all mode every one
     * of them receives the data of the tab.
     */
    List<SystemObject> _ursachenEinheiten = new ArrayList<SystemObject>();

    public void createPartControl(final Composite parent)
    {
        _parent = parent;

        // Requires init to have set the secondary ID before the control is created.
        _auswahlMQ = !_secondViewId.contains(";");

        PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterTempoSplit");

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

        // The connection must exist before any button acts, since building records and setData use
        // its data model.
        _connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

        List<SystemObject> list = new ArrayList<SystemObject>();

        // The secondary ID is evaluated into the kind of supply and the units; list receives the
        // objects that get a tab below.
        _art = Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten, list);

        // The tab folder must exist before erzeugeTabItems. In the one-tab mode the overview is
        // created first, so it sits above the tabs in the one-column grid.
        createCompositeTab();

        createCompositeBottom();

        // Replaces the secondary ID only after it has been evaluated, so the stored value affects
        // only what saveState writes next.
        restoreState();

        // In the one-tab-for-all mode the overview lists the names of all units.
        if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {

            List<String> l = new ArrayList<String>();

            for (SystemObject so : _ursachenEinheiten) {
                l.add(so.getName());
            }

            if (_uebersicht != null) {
                _uebersicht.setMoeglicheObjekte(l);
            }
        }

        // Tabs are created before the read because verarbeiteDavDaten looks tabs up by pid to fill
        // them; in reverse order no tab would get content.
        erzeugeTabItems(list);
        leseDatenVonDav(list);

        // Overrides the state set in createCompositeBottom. Copying to all tabs needs several
        // units, each on its own tab: one unit, or any number in the one-tab mode, leaves the
        // button disabled.
        _buttonAlle.setEnabled(_ursachenEinheiten.size() > 1 && _art == VersorgungsArt.EinReiterProUrsachenEinheit);
    }

    /**
     * Does nothing before createPartControl has stored the parent.
     */
    public void setFocus() {

        if (_parent != null) {
            _parent.setFocus();
        }
    }

    /**
     * Reads the target parameters of each object in turn and builds its tab content right after
     * each read.
     */
    private void leseDatenVonDav(final List<SystemObject> liste)
    {

        for (int i = 0; i < liste.size(); i++) {

            String pidObj = liste.get(i).getPid();

            ResultData result = null;
            result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(pidObj, _pidAtgAlg, "asp.parameterSoll");

            // The record is stored before processing because verarbeiteDavDaten takes it from the
            // map, not as an argument; whatever the read returns is stored, null included.
            _resultDataAlg.put(pidObj, result);

            verarbeiteDavDaten(pidObj);
        }
    }

    /**
     * Creates the tab folder, preceded by the overview in the one-tab mode, and refreshes a tab's
     * tables whenever that tab is selected.
     */
    private void createCompositeTab()
    {

        GridData gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.FILL;
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.grabExcessVerticalSpace = true;
        gridData3.verticalAlignment = GridData.FILL;

        if (_art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {

            _uebersicht = new UebersichtAngewaehlteUrsachenEinheiten(_composite, "Ursacheneinheiten");
        }

        _tabFolder = new CTabFolder(_composite, SWT.NONE);
        _tabFolder.setLayout(new GridLayout());
        _tabFolder.setLayoutData(gridData3);

        _tabFolder.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(final SelectionEvent e) {
                // do nothing
            }

            public void widgetSelected(final SelectionEvent e)
            {

                // neu zeichnen bei Auswahl
                CTabFolder folder = (CTabFolder)e.getSource();
                CTabItem itemSel = folder.getSelection();

                // The control is the Composite set in erzeugeTabItems; its first child, if
                // present, is the parameter composite added by verarbeiteDavDaten.
                Composite cSel = (Composite)itemSel.getControl();
                // Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
                cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
                // A tab whose data have not been processed yet has no children and is skipped.
                if (cSel.getChildren().length > 0) {
                    CompositeParameterGesamt compParSel = (CompositeParameterGesamt)cSel.getChildren()[0];

                    CompositeParameterAlgorithmusAllgemein ca = compParSel.getCompositeAlgAllgemein();
                    ca.getTvParameter().refresh();

                    CompositeParameterAlgorithmusProFahrstreifen[] composites = compParSel.getCompositeAlg();
                    for (CompositeParameterAlgorithmusProFahrstreifen c : composites) {
                        // Per-lane entries can be null or lack a table viewer, so only the present
                        // ones are refreshed.
                        if (c != null && c.getTvParameter() != null) {
                            c.getTvParameter().refresh();
                        }
                    }
                }
            }

        });

    }

    /**
     * Appends one tab per object with an empty Composite as content and selects the first tab; the
     * contents are filled later by verarbeiteDavDaten.
     */
    public void erzeugeTabItems(final List<SystemObject> list)
    {

        for (SystemObject so : list) {

            // Informationen des Objektes selektieren
            CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);

            String tabName = Tools.getName(so);

            tabItem.setText(tabName);

            // The pid is stored under the tab text as key, and every lookup reads it back with
            // getData(getText()); if a tab's text changed afterwards, its object could no longer
            // be found.
            tabItem.setData(tabName, so.getPid());

            // Setzen der Gridata fuer das Composite für einen Reiter
            // wichtig hier ist das Verhalten bei Vergrösserung oder Verkleinerung des Fensters
            // hier FILL für beide
            GridData gridData2 = new GridData();
            gridData2.horizontalAlignment = GridData.FILL;
            gridData2.grabExcessHorizontalSpace = true;
            gridData2.grabExcessVerticalSpace = true;
            gridData2.verticalAlignment = GridData.FILL;

            Composite c1 = new Composite(_tabFolder, SWT.NONE);
            c1.setLayout(new GridLayout());
            c1.setLayoutData(gridData2);

            // Each tab shows its own Composite, whose first child later becomes the parameter
            // composite.
            tabItem.setControl(c1);
        }

        // selektiert den ersten Reiter zur Anzeige
        _tabFolder.setSelection(0);

    }

    /**
     * Does for one object what the list variant does for each, but inserts the tab at index pos,
     * neither selects nor fills it, and returns it to the caller.
     */
    public CTabItem erzeugeTabItems(final SystemObject so, final String ug, int pos)
    {

        // Informationen des Objektes selektieren
        CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);

        String tabName = Tools.getName(so);

        tabItem.setText(tabName);

        tabItem.setData(tabName, so.getPid());

        // Setzen der Gridata fuer das Composite für einen Reiter
        // wichtig hier ist das Verhalten bei Vergrösserung oder Verkleinerung des Fensters
        // hier FILL für beide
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
     * Builds the button bar, right-aligned below the tabs in the one-column grid.
     */
    private void createCompositeBottom()
    {
        // Layout
        RowLayout rowLayout = new RowLayout();
        // With pack switched off, the RowLayout gives every button the size of the largest one.
        rowLayout.pack = false;
        // Setzen der Gridata fuer das Composite fuer die Buttons
        // wichtig hier ist das Verhalten bei Vergrösserung oder Verkleinerung des Fensters
        // hier rechtsbuendig und vertikal zentriert
        GridData gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.END;
        gridData3.grabExcessHorizontalSpace = true;

        gridData3.verticalAlignment = GridData.CENTER;

        _compositeBottom = new Composite(_composite, SWT.NONE);
        _compositeBottom.setLayoutData(gridData3);
        _compositeBottom.setLayout(rowLayout);

        // The handler receives the bar and this view, and reaches the view through
        // getParameterAtgPid, getRootObjektPid, getVersorgungsArt and setData.
        new DefaultParameterHandler(_compositeBottom, this);

        _buttonAlle = new Button(_compositeBottom, SWT.NONE);
        _buttonAlle.setText("Alle setzen");
        _buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");

        _buttonAlle.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e)
            {
                super.mouseDown(e);
                aktionAlle();
            }
        });

        // Provisional state only; createPartControl sets the final one once the tabs and units are
        // known.
        _buttonAlle.setEnabled(_auswahlMQ ? false : true);

        _buttonOk = new Button(_compositeBottom, SWT.NONE);
        _buttonOk.setText("Ok");

        // fuer den ButtonOk wird ein Mouselisener hinzugefuegt
        _buttonOk.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e)
            {
                super.mouseDown(e);

                aktionSchalten();
            }
        });

        _buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
        _buttonUebernehemen.setText("Übernehmen");
        // fuer den ButtonUebernehmen wird ein Mouselisener hinzugefuegt
        _buttonUebernehemen.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e)
            {
                super.mouseDown(e);

                aktionUebernehmen();
            }
        });

        _buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
        _buttonAbbrechen.setText("Abbrechen");

        // fuer den ButtonAbbrechen wird ein Mouselisener hinzugefuegt
        _buttonAbbrechen.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e)
            {
                super.mouseDown(e);

                schliesseView();

            }
        });

        _buttonHilfe = new Button(_compositeBottom, SWT.NONE);
        _buttonHilfe.setText("Hilfe");

        _buttonHilfe.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e)
            {
                super.mouseDown(e);

                aktionHilfe();
            }
        });
    }

    protected void aktionHilfe()
    {

        String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterTempoSplit";

        _debug.fine("ContextID: " + contextId);

        PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
    }

    /**
     * Sends the parameters through the release dialog and closes the view only when the dialog
     * confirms; otherwise a message appears and the view keeps its values.
     */
    protected void aktionSchalten()
    {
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
     * Works like Ok, except that the view stays open after a confirmed release.
     */
    protected void aktionUebernehmen()
    {

        if (!schaltenUndParametrieren()) {
            MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
            mb.setText("Fehler Urlasser");
            mb.setMessage("Objekt konnte nicht parametriert werden: ");
            mb.open();
        }

    }

    @Override
    public void init(final IViewSite site, final IMemento memento) throws PartInitException
    {
        // Both values are kept before super.init because createPartControl runs later and needs
        // the secondary ID.
        _memento = memento;
        _secondViewId = site.getSecondaryId();
        super.init(site, memento);
    }

    private void restoreState()
    {
        if (_memento == null) {
            return;
        }
        // If the memento lacks the key, getString returns null and the ID becomes null.
        _secondViewId = _memento.getString("pidMemento");
    }

    /**
     * Stores the secondary ID, possibly replaced in restoreState, under pidMemento for the next
     * start of the workbench.
     */
    @Override
    public void saveState(final IMemento memento)
    {
        memento.putString("pidMemento", _secondViewId);
        super.saveState(memento);
    }

    /**
     * Builds the records for the current mode and shows them in UrlasserDialog. The dialog's
     * confirmation is returned and decides whether Ok closes the view.
     */
    private Boolean schaltenUndParametrieren()
    {

        List<ResultData> list = new ArrayList<ResultData>();

        if (_art == VersorgungsArt.EinReiterProUrsachenEinheit) {
            list.addAll(erzeugeResultDataAlg());
        } else {
            list.addAll(erzeugeResultDataAlgAusEinemreiter());
        }

        // The dialog's parent is the active shell of the current display, so this must run on the
        // UI thread.
        UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
        Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();

        return schließenOk;
    }

    /**
     * Builds one record per tab, with the tab's object looked up from its stored pid and the
     * current time as data time; for example, three tabs give three records.
     */
    private List<ResultData> erzeugeResultDataAlg()
    {

        List<ResultData> list = new ArrayList<ResultData>();

        // Parameterdaten des Typs lesen
        DataModel dataModel = _connection.getDataModel();
        // Written to the default aspect, while the displayed values were read under
        // asp.parameterSoll.
        Aspect asp = dataModel.getAspect("asp.parameterVorgabe");

        AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
        CTabItem[] items = _tabFolder.getItems();
        for (CTabItem ti : items) {

            Data data = erzeugeAttributGruppeAlg(ti);

            // System Object
            String pid = (String)ti.getData(ti.getText());
            SystemObject so = dataModel.getObject(pid);

            ResultData resultData = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
            list.add(resultData);

        }

        return list;
    }

    /**
     * One-tab mode: each tab's data go to every unit, so one tab and four units give four records
     * that all share one Data instance.
     */
    private List<ResultData> erzeugeResultDataAlgAusEinemreiter()
    {

        List<ResultData> list = new ArrayList<ResultData>();

        // Parameterdaten des Typs lesen
        DataModel dataModel = _connection.getDataModel();
        Aspect asp = dataModel.getAspect("asp.parameterVorgabe");

        AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
        CTabItem[] items = _tabFolder.getItems();
        for (CTabItem ti : items) {

            Data data = erzeugeAttributGruppeAlg(ti);

            // System Object

            for (SystemObject so : _ursachenEinheiten) {

                ResultData resultData = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
                list.add(resultData);

            }
        }

        return list;
    }

    /**
     * Turns the widgets of a tab into a new Data record of the attribute group. The tab must
     * already hold its parameter composite as first child, which is cast without a check.
     */
    private Data erzeugeAttributGruppeAlg(final CTabItem itemSel)
    {

        // Struktur eine Attributgruppe schreiben
        DataModel dataModel = _connection.getDataModel();
        AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);

        // Data
        Data data = _connection.createData(atg);

        Composite c = (Composite)itemSel.getControl();
        CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];

        CompositeParameterAlgorithmusProFahrstreifen[] ca = compPar.getCompositeAlg();
        CompositeParameterAlgorithmusAllgemein caa = compPar.getCompositeAlgAllgemein();

        // Candidates for the two reference combos are all elements of
        // typ.messQuerschnittAllgemein, matched by display name.
        List<SystemObject> elemente = dataModel.getType("typ.messQuerschnittAllgemein").getElements();

        // The general combos are mapped by index: 0 and 1 are object references and 2 is the entry
        // direction; any further index is ignored.
        for (int j = 0; j < caa.getAnzahlComboBoxItems(); j++) {
            String item = caa.getItemComboBoxName(j);
            Combo cb = caa.getComboBox(j);
            // Each combo needs a selection; with none, getSelectionIndex returns -1 and getItem
            // throws.
            String selected = cb.getItem(cb.getSelectionIndex());

            if (j == 0 || j == 1) {

                SystemObject soWS = null;

                // The undefined entry, or a name that no element has, leaves the reference null.
                // If several elements share the name, the last one in the list wins.
                if (!selected.equals(Tools._undefiniert)) {
                    for (SystemObject so : elemente) {
                        if (Tools.getName(so).equals(selected)) {
                            soWS = so;
                        }
                    }
                }

                data.getReferenceValue(item).setSystemObject(soWS);
            }

            if (j == 2) {
                // The selected text is turned into an EinfahrtsRichtung and stored as its code,
                // unscaled.
                data.getUnscaledValue(item).set(EinfahrtsRichtung.getRichtung(selected).getKodierung());

            }
        }

        for (int i = 0; i < ca.length; i++) {

            // Lane composites map in order to items named by their one-based position: ca[0] goes
            // to "1Fahrstreifen" and ca[2] to "3Fahrstreifen".
            Data fahrstreifenData = data.getItem((i + 1) + "Fahrstreifen");
            CompositeParameterAlgorithmusProFahrstreifen cAlg = ca[i];

            for (int j = 0; j < ca[i].getAnzahlItems(); j++) {

                String item = cAlg.getItemName(j);
                Integer selection = cAlg.getSpinner(j).getSelection();
                // The spinner's integer selection is set as a scaled value; for example, a
                // selection of 80 sets the scaled value 80.
                fahrstreifenData.getItem(item).asScaledValue().set(selection.intValue());

            }
        }

        return data;
    }

    /**
     * Verarbeiten einer empfangenen Parameterdatenbeschreibung fuer einen bestimmten Aspekt.
     * 
     * @param pidObj
     */
    private void verarbeiteDavDaten(final String pidObj)
    {

        // erzeugt eine Liste moeglicher Objekte
        if (_listeMoeglicherObjekte == null) {
            // Loaded only on the first call; later calls reuse the list.
            _listeMoeglicherObjekte = Tools.getMessQuerschnitte();

        }

        // Collects every tab whose stored pid matches; Objects.equals also matches when both pids
        // are null.
        CTabItem[] items = _tabFolder.getItems();
        List<CTabItem> itemPidList = new ArrayList<CTabItem>();
        for (CTabItem ti : items) {
            String pid = (String)ti.getData(ti.getText());
            if (Objects.equals(pid, pidObj)) {
                itemPidList.add(ti);
            }
        }

        if (itemPidList != null) {

            // TabItems aktualisieren bzw. anlegen
            CTabItem item = null;
            for (CTabItem ti : itemPidList) {

                item = ti;

                Composite c = (Composite)item.getControl();
                Control[] children = c.getChildren();

                CompositeParameterGesamt compPar = null;
                // An empty tab gets its parameter composite built from the cached record and the
                // cross-section names. A filled tab only receives the new record, so repeated
                // calls never stack composites.
                if (children.length == 0) {
                    compPar = new CompositeParameterGesamt(c, SWT.NONE, _resultDataAlg.get(pidObj),
                                                           Tools.bestimmeObjektNamen(_listeMoeglicherObjekte, true));

                    // Both are laid out so the new composite gets its size at once.
                    compPar.layout(true);
                    c.layout(true);

                } else {

                    compPar = (CompositeParameterGesamt)children[0];
                    compPar.update(_resultDataAlg.get(pidObj));
                }

            }

        }

    }

    /**
     * Releases nothing beyond what ViewPart itself does.
     */
    @Override
    public void dispose()
    {
        super.dispose();
    }

    /** Hides the view in its own page, so that both Cancel and OK close the view in the workbench. */
    private void schliesseView()
    {
        final IWorkbenchPage page = getSite().getPage();
        if (page != null) {
            page.hideView(this);
        }

    }

    /**
     * Copies the values of the selected tab into the cache and widgets of every tab; nothing is
     * sent until Ok or Übernehmen. Every tab must already be filled, since its first child is cast
     * without a check.
     */
    protected void aktionAlle()
    {

        List<ResultData> list = new ArrayList<ResultData>();

        // Parameterdaten des Typs lesen
        DataModel dataModel = _connection.getDataModel();
        Aspect asp = dataModel.getAspect("asp.parameterVorgabe");

        AttributeGroup atg = dataModel.getAttributeGroup(_pidAtgAlg);
        CTabItem itemSel = _tabFolder.getSelection();
        // Built once from the selected tab, so all records below share this one Data instance.
        Data data = erzeugeAttributGruppeAlg(itemSel);

        CTabItem[] items = _tabFolder.getItems();
        for (CTabItem ti : items) {

            Composite c = (Composite)ti.getControl();
            CompositeParameterGesamt compPar = (CompositeParameterGesamt)c.getChildren()[0];

            compPar.getCompositeAlg();

            // System Object
            String pid = (String)ti.getData(ti.getText());
            SystemObject so = dataModel.getObject(pid);

            // Each record keeps its own tab's object but carries the selected tab's data under
            // asp.parameterVorgabe.
            ResultData resultData = new ResultData(so, new DataDescription(atg, asp), new Date().getTime(), data);
            list.add(resultData);

        }

        for (ResultData rData : list) {

            String pid = rData.getObject().getPid();

            _resultDataAlg.put(pid, rData);

            // Every tab already has its composite at this point, so this takes the update path and
            // redraws it with the copied values.
            verarbeiteDavDaten(pid);
        }

    }

    @Override
    public String getParameterAtgPid()
    {
        return _pidAtgAlg;
    }

    /**
     * Reports to the default parameter handler the pid the defaults relate to, depending on the
     * mode.
     */
    @Override
    public String getRootObjektPid()
    {

        String result = null;

        switch (getVersorgungsArt()) {
            case EinReiterProUrsachenEinheit: {
                // Per-tab mode: the pid of the selected tab's object, or null when no tab is
                // selected.
                CTabItem item = _tabFolder.getSelection();
                if (item != null) {
                    result = (String)item.getData(item.getText());
                }
                break;
            }

            case EinReiterFuerAlleUrsachenEinheiten: {

                // nur bei einheitlichem Typ aller Ursacheneinheiten wird dessen Pid geliefert
                for (SystemObject so : _ursachenEinheiten) {

                    // Units of types A and A give A, while A and B give null; an empty unit list
                    // also gives null.
                    if (result == null) {
                        result = so.getType().getPid();
                    } else if (!result.equals(so.getType().getPid())) {
                        result = null;
                        break;
                    }
                }

                break;
            }

            default:
                break;
        }

        return result;

    }

    @Override
    public VersorgungsArt getVersorgungsArt()
    {
        return _art;
    }

    /**
     * Applies data from the default parameter handler to the selected tab only: the cache and
     * widgets change, but nothing is sent.
     */
    @Override
    public void setData(final Data data)
    {
        CTabItem item = _tabFolder.getSelection();

        if (item != null) {
            Composite c = (Composite)item.getControl();

            Control[] children = c.getChildren();
            // A tab that has not been filled yet is left unchanged.
            if (children.length > 0) {
                CompositeParameterGesamt compPar = (CompositeParameterGesamt)children[0];
                String pid = (String)item.getData(item.getText());
                ResultData result = _resultDataAlg.get(pid);
                // A new record uses asp.parameterSoll, the aspect the displayed values were read
                // from.
                if (result == null) {
                    DataModel dataModel = _connection.getDataModel();
                    result = new ResultData(dataModel.getObject(pid), new DataDescription(dataModel.getAttributeGroup(_pidAtgAlg), dataModel.getAspect("asp.parameterSoll")), new Date().getTime(), data);
                }
                // Keeps the object, description and time of the cached record and replaces only
                // the data; without a cached record they are taken from the data model.
                result = new ResultData(result.getObject(), result.getDataDescription(), result.getDataTime(), data);
                _resultDataAlg.put(pid, result);
                compPar.update(result);
            }
        }

    }

}
