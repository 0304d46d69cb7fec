package de.aldenor.buv.plugin.ursacheneinheit.messquerschnitte;

import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.buv.plugin.ursacheneinheit.tools.UebersichtAngewaehlteUrsachenEinheiten;
import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.VersorgungsArt;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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

public class ViewParameterMessQuerschnitte extends ViewPart {

    public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.messquerschnitte";
    private static final boolean _isDebug = false;

    public static final String _pidAtgMQ = "atg.sswSbaUeMqZuordnung";

    private Debug _debug = Debug.getLogger();

    /**
     * Das Eltern-Element der View
     */
    private Composite _parent;
    /**
     * Das TabFolder-Objekt für die angezeigten Objekte
     */
    private CTabFolder _tabFolder = null;
    /**
     * Das Composite-Objekt für die View
     */
    private Composite _composite = null;
    /**
     * Das Composite für die View-Buttons
     */
    private Composite _compositeBottom;

    private Button _buttonOk;
    private Button _buttonUebernehemen;
    private Button _buttonAbbrechen;
    private Button _buttonHilfe;
    private Button _buttonAlle;

    /**
     * Das Memento-Objekt für die View
     */
    private IMemento _memento = null;

    /**
     * Eine Liste der PIDs, die in der View angezeigt werden sollen
     */
    private String _secondViewId;

    /**
     * Connection zum DaV
     */
    private ClientDavInterface _connection;

    /**
     * Die Werte, die zu den PIDs gehören
     */
    private HashMap<String, ResultData> _resultDataMq = new HashMap<String, ResultData>();

    /**
     * Die Liste aller potentiellen Objekte für die Auswahlboxen
     */
    private List<SystemObject> _listeMoeglicherObjekte = null;

    private boolean _auswahlMQ;

    private VersorgungsArt _art;

    private UebersichtAngewaehlteUrsachenEinheiten _uebersicht;

    List<SystemObject> _ursachenEinheiten = new ArrayList<>();

    public void createPartControl(final Composite parent) {
        _parent = parent;

        _auswahlMQ = true;

        PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.ursacheneinheit.parameterMessQuerschnitte");

        // Das Hauptcomposite in dem die View angezeigt wird.
        GridData gridData;
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.grabExcessHorizontalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        GridLayout gridLayout;
        gridLayout = new GridLayout();
        gridLayout.numColumns = 1;

        _composite = new Composite(parent, SWT.NONE);
        _composite.setLayout(gridLayout);
        _composite.setLayoutData(gridData);

        _connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

        List<SystemObject> list = new ArrayList<>();
        // Fills _ursachenEinheiten and list from the secondary view id; both lists start empty, so
        // an empty id yields no tabs.
        Tools.auswerteSeconViewID(_secondViewId, _ursachenEinheiten, list);

        // Es wird immer ein Reiter für alle ausgewählten Ursacheneinheiten verwendet
        VersorgungsArt art = VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten;
        _art = art;

        // The tab composite must exist before the bottom buttons so the GridLayout places the tabs
        // above them, and both must exist before reading data, which looks up tabs and enables
        // buttons.
        createCompositeTab();
        createCompositeBottom();

        restoreState();

        if (art == VersorgungsArt.EinReiterFuerAlleUrsachenEinheiten) {
            List<String> l = new ArrayList<>();
            for (SystemObject so : _ursachenEinheiten) {
                l.add(so.getName());
            }

            if (_uebersicht != null) {
                _uebersicht.setMoeglicheObjekte(l);
            }
        }

        erzeugeTabItems(list);
        // Tabs must be created first, since reading the data attaches the parameter composites to
        // the existing tabs by PID.
        leseDatenVonDav(list);

        // With EinReiterFuerAlleUrsachenEinheiten fixed above, this condition is always false
        // here, so the button stays disabled regardless of how many units were selected.
        _buttonAlle.setEnabled(_ursachenEinheiten.size() > 1 && art == VersorgungsArt.EinReiterProUrsachenEinheit);
    }

    @Override
    public void setFocus() {
        if (_parent != null) {
            _parent.setFocus();
        }
    }

    /**
     * Liest die Daten aus dem DaV für die in der Liste enthaltenen Objekte und stellt sie im zugehörigen Reiter dar.
     *
     * @param liste Die Objekte, deren Daten gelesen werden sollen.
     */
    private void leseDatenVonDav(final List<SystemObject> liste) {
        for (int i = 0; i < liste.size(); i++) {
            String pidObj = liste.get(i).getPid();
            ResultData result = null;

            if (_auswahlMQ) {
                // The read result may be null; it is stored anyway and handed to
                // CompositeParameterGesamt unchanged.
                result = DaVKommunikation.getInstanz()
                    .leseDatenDirektVonDaV(pidObj, "atg.sswSbaUeMqZuordnung", "asp.parameterSoll");
                _resultDataMq.put(pidObj, result);
            }

            verarbeiteDavDaten(pidObj);
        }
    }

    /**
     * Erzeugt das Composite mit den Karteireitern
     */
    private void createCompositeTab() {
        GridData gridData3;
        gridData3 = new GridData();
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
            @Override
            public void widgetDefaultSelected(final SelectionEvent e) {}

            @Override
            public void widgetSelected(final SelectionEvent e) {
                CTabFolder folder = (CTabFolder) e.getSource();
                CTabItem itemSel = folder.getSelection();
                Composite control = (Composite) itemSel.getControl();
                // Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
                control.getDisplay().asyncExec(() -> { if (!control.isDisposed()) control.layout(true, true); });
            }
        });
    }

    /**
     * Erzeugt die Tab-Items zu den in der View angezeigten PIDs
     */
    public void erzeugeTabItems(final List<SystemObject> list) {
        for (SystemObject so : list) {
            CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
            String tabName = Tools.getName(so);
            tabItem.setText(tabName);
            // The displayed name is used as the data key, so two objects with the same name in one
            // tab would still each keep their own PID on their own item.
            tabItem.setData(tabName, so.getPid());

            GridData gridData2;
            gridData2 = new GridData();
            gridData2.horizontalAlignment = GridData.FILL;
            gridData2.grabExcessHorizontalSpace = true;
            gridData2.grabExcessVerticalSpace = true;
            gridData2.verticalAlignment = GridData.FILL;
            Composite c1 = new Composite(_tabFolder, SWT.NONE);
            c1.setLayout(new GridLayout());
            c1.setLayoutData(gridData2);
            tabItem.setControl(c1);

        }
        // Selecting index 0 with an empty list leaves the folder without a selection.
        _tabFolder.setSelection(0);
    }

    public CTabItem erzeugeTabItems(SystemObject so, String ug, int pos) {

        // pos is the insertion index in the folder; ug is not used.
        CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE, pos);
        String tabName = Tools.getName(so);
        tabItem.setText(tabName);
        tabItem.setData(tabName, so.getPid());

        GridData gridData2;
        gridData2 = new GridData();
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
     * Erzeugt einen Composite, der die restlichen Pixel der View einnimmt und die Schaltflächen enthält
     */
    private void createCompositeBottom() {
        RowLayout rowLayout = new RowLayout();
        rowLayout.pack = false;

        GridData gridData3;
        gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.END;
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.verticalAlignment = GridData.CENTER;

        _compositeBottom = new Composite(_composite, SWT.NONE);
        _compositeBottom.setLayoutData(gridData3);
        _compositeBottom.setLayout(rowLayout);

        _buttonAlle = new Button(_compositeBottom, SWT.NONE);
        _buttonAlle.setText("Alle setzen");
        _buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
        _buttonAlle.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                aktionAlle();
            }

        });
        // Because _auswahlMQ is set to true before this runs, the button starts disabled;
        // createPartControl sets its final state afterwards.
        _buttonAlle.setEnabled(!_auswahlMQ);

        _buttonOk = new Button(_compositeBottom, SWT.NONE);
        _buttonOk.setText("Ok");
        _buttonOk.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                aktionSchalten();
            }

        });

        _buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
        _buttonUebernehemen.setText("Übernehmen");
        _buttonUebernehemen.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                aktionUebernehmen();
            }

        });

        _buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
        _buttonAbbrechen.setText("Abbrechen");
        _buttonAbbrechen.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                ViewParameterMessQuerschnitte.this.schliesseView();
            }

        });

        _buttonHilfe = new Button(_compositeBottom, SWT.NONE);
        _buttonHilfe.setText("Hilfe");
        _buttonHilfe.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                aktionHilfe();
            }

        });
    }

    /**
     * Zeigt die ONline-Hilfe zur View an.
     */
    protected void aktionHilfe() {
        // Context id
        String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterMessQuerschnitte";

        _debug.fine("ContextID: " + contextId);
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
    }

    /**
     * Schaltet die Parameter des Objekts
     */
    protected void aktionSchalten() {
        // The view is closed only after a successful parametrisation; on failure it stays open so
        // the input is not lost.
        if (schaltenUndParametrieren()) {
            this.schliesseView();
        } else {
            MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);

            mb.setText("Fehler Urlasser");
            mb.setMessage("Objekt konnte nicht parametriert werden: ");
            mb.open();
        }

    }

    protected void aktionUebernehmen() {
        if (!schaltenUndParametrieren()) {
            MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);

            mb.setText("Fehler Urlasser");
            mb.setMessage("Objekt konnte nicht parametriert werden: ");
            mb.open();
        } else {
            // TODO evtl. ShowTest mit alles ok
        }
    }

    /**
     * Erzeugt das ViewSite-Objekt für die View und stellt das Memento-Objekt bereit.
     */
    @Override
    public void init(final IViewSite site, final IMemento memento) throws PartInitException {
        // Memento-Objekt steht hier das erste Mal zur Verfügung
        _memento = memento;

        // The secondary id identifies which objects this view instance shows; it is read before
        // super.init so it is available when createPartControl runs.
        _secondViewId = site.getSecondaryId();

        super.init(site, memento);
    }

    /**
     * Wird beim Starten der View aufgerufen, stellt den Zustand der View wieder her, so wie er bei Aufruf von <code>saveState</code> gespeichert wurde.
     */
    private void restoreState() {
        if (_memento == null) {
            return;
        }

        // Retrieve the list of historical pids from the saved state
        // Wir haben in diesem Fall nur einen.
        _secondViewId = _memento.getString("pidMemento");
    }

    /**
     * Wird beim Beenden der View aufgerufen, bewirkt, das der Zustand der View vor dem Beenden gespeichert wird. Wird nur innerhalb des Workbench aufgerufen.
     */
    @Override
    public void saveState(final IMemento memento) {
        // Stores the secondary id so restoreState can read it back under the same key
        // "pidMemento".
        memento.putString("pidMemento", _secondViewId);
        super.saveState(memento);
    }

    /**
     * Zeigt den Urlasserdialog für die zu schreibenden Parameter an.
     *
     * @return das Ergebnis der Eingabe im Urlasserdialog
     */
    private Boolean schaltenUndParametrieren() {
        List<ResultData> list = new ArrayList<>();
        if (_auswahlMQ) {
            list.addAll(erzeugeResultDataMQ());
        }

        // Urlasserdialog anzeigen und Ergebnis holen
        UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
        // The dialog result decides whether Ok closes the view; Übernehmen keeps it open either
        // way.
        Boolean schließenOk = urlasserDialog.anzeigen(list).getEingabeOk();
        return schließenOk;
    }

    private List<ResultData> erzeugeResultDataMQ() {

        List<ResultData> list = new ArrayList<>();

        _connection.getDataModel();

        // Für alle erstellten Karteireiter, also für alle visualisierten Objekte, ...
        CTabItem[] items = _tabFolder.getItems();
        for (CTabItem ti : items) {

            // ... hole die Kind-Composites ...
            Composite c = (Composite) ti.getControl();

            // Relies on verarbeiteDavDaten having already placed a CompositeParameterGesamt as the
            // first child of every tab; a tab without it would fail here with an index or cast
            // exception.
            CompositeParameterGesamt compPar = (CompositeParameterGesamt) c.getChildren()[0];

            // For every tab, one ResultData is built per selected Ursacheneinheit, so with 2 tabs
            // and 3 units the dialog receives 6 entries, all using the MQ assignment of that tab.
            for (SystemObject so : _ursachenEinheiten) {
                ResultData rData = Tools.erzeugeResultDataMQ(so, compPar.getZugeordneteMQ());
                list.add(rData);
            }

        }

        return list;
    }

    /**
     * Verarbeitet die Daten, die zur PID gelesen wurden, und stellt diese visuell dar.
     *
     * @param pidObj Die PID des Objekts, dessen Daten verarbeitet werden.
     */
    private void verarbeiteDavDaten(final String pidObj) {
        // The list of possible measurement cross sections is fetched once and reused for every
        // later PID.
        if (_listeMoeglicherObjekte == null) {
            _listeMoeglicherObjekte = Tools.getMessQuerschnitte();
        }

        // Zunächst die Karteireiter (Listen der PIDs) holen!
        CTabItem[] items = _tabFolder.getItems();

        // ... und nun die zur PID gehörenden Karteireiter finden
        List<CTabItem> itemPidList = new ArrayList<>();
        for (CTabItem ti : items) {
            // Each tab stores its PID under its own displayed name as the data key (see
            // erzeugeTabItems), so the text must not change after creation or this lookup returns
            // null.
            String pid = (String) ti.getData(ti.getText());

            // This is a reference comparison: a tab only matches when the very same String
            // instance that was stored via so.getPid() is passed in, not merely an equal string.
            if (pid == pidObj) {
                itemPidList.add(ti);
            }
        }

        if (itemPidList != null) {
            CTabItem item = null;

            // Das zum Karteireiter gehörende Composite holen ...
            for (CTabItem ti : itemPidList) {
                item = ti;

                Composite c = (Composite) item.getControl();

                Control[] children = c.getChildren();

                CompositeParameterGesamt compPar = null;

                // The first call for a tab builds the parameter composite from the read data;
                // every later call reuses child 0 and only refreshes it, so each tab holds exactly
                // one CompositeParameterGesamt.
                if (children.length == 0) {
                    compPar = new CompositeParameterGesamt(c,
                                                           SWT.NONE,
                                                           _resultDataMq.get(pidObj),
                                                           Tools.bestimmeObjektNamen(_listeMoeglicherObjekte),
                                                           _auswahlMQ);
                    compPar.layout(true);
                    c.layout(true);
                } else {
                    compPar = (CompositeParameterGesamt) children[0];
                    compPar.update(_resultDataMq.get(pidObj));
                }

            }

        }
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    /**
     * Schließt die View. It is hidden on its own page so the tab disappears from the workbench;
     * the page then disposes it.
     */
    private void schliesseView() {
        IWorkbenchPage page = getSite().getPage();
        if (page != null) {
            page.hideView(this);
        }
    }

    protected void aktionAlle() {
    }

}
