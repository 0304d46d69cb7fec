/*
 * Builds the parameter view of one algorithm result: a group of general parameters above a tab
 * folder with one tab for each lane count from 1 to 4. The tabs start as empty composites. The
 * first update with a non-null result creates a lane panel in each tab, and, if the result has
 * data, also the general panel; later updates find those panels as the first child of their
 * container and pass them the new result. Each lane panel gets the result item named like its tab
 * text without spaces. The tab selection listener lays out the chosen tab again and refreshes its
 * table.
 */
package de.aldenor.buv.plugin.ursacheneinheit.temposplit;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;

/**
 * Fuegt dem Algorithmusobjekte die Tabelle mit Parametertypen/werten bei.
 */
public class CompositeParameterGesamt extends Composite {

    private static final boolean _isDebug = false;

    /**
     * Current result; while it is null, updateData does nothing.
     */
    private ResultData _resultDataAlg;
    /**
     * Passed only to the general panel when that panel is created.
     */
    private List<String> _listeMoeglicherObjekte;

    private Composite _composite;
    private Group _groupAllgemein;
    private CTabFolder _tabFolder = null;
    /**
     * Tab names in tab order; they drive both tab creation and the tab lookup in
     * updataDataAlgorithmus.
     */
    private ArrayList<String> _list;

    /**
     * One lane panel per entry of _list, filled in list order as panels are created; entries stay
     * null until an update with a non-null result.
     */
    private CompositeParameterAlgorithmusProFahrstreifen[] _compositeAlg;
    private Group _groupParameter;
    /**
     * General panel; null until a result with data arrives.
     */
    private CompositeParameterAlgorithmusAllgemein _compositeAlgAllgemein;


    /**
     * Standardkonstruktor.
     *
     * @param parent
     *            Parent SWT-Control
     * @param style
     *            SWT-Style
     * @param resultDataAlg
     *            ResultObjekt vom Algorithmus
     * @param listMoeglicheMessQuerschnitte
     *            Liste mit moeglichen Messquerschnitten
     */
    CompositeParameterGesamt(final Composite parent,
                             final int style,
                             final ResultData resultDataAlg,
                             final List<String> listMoeglicheMessQuerschnitte) {
        super(parent, style);
        _resultDataAlg = resultDataAlg;
        _listeMoeglicherObjekte = listMoeglicheMessQuerschnitte;
        initialize();
    }

    /**
     * This method initializes this
     */
    private void initialize() {

        GridData gridData1 = new GridData();
        gridData1.horizontalAlignment = GridData.FILL;
        gridData1.grabExcessHorizontalSpace = true;
        gridData1.grabExcessVerticalSpace = true;
        gridData1.heightHint = SWT.DEFAULT;
        gridData1.widthHint = SWT.DEFAULT;
        gridData1.horizontalIndent = 0;
        gridData1.verticalAlignment = GridData.FILL;
        setLayout(new GridLayout(1, false));
        this.setLayoutData(gridData1);

        GridLayout gridLayout = new GridLayout();
        gridLayout.makeColumnsEqualWidth = false;
        gridLayout.numColumns = 1;

        GridData gridData2 = new GridData();
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.grabExcessVerticalSpace = true;
        gridData2.heightHint = SWT.DEFAULT;
        gridData2.widthHint = SWT.DEFAULT;
        gridData2.horizontalIndent = 0;
        gridData2.verticalAlignment = GridData.FILL;

        _composite = new Composite(this, SWT.NONE);
        _composite.setLayoutData(gridData2);
        _composite.setLayout(gridLayout);

        // Created before the tab group, so in the one-column layout the general parameters come
        // first.
        createCompositeObjekte();

        createCompositeTab();

        // Fahrstreifen vordefiniert.
        _list = new ArrayList<String>();
        _list.add("1 Fahrstreifen");
        _list.add("2 Fahrstreifen");
        _list.add("3 Fahrstreifen");
        _list.add("4 Fahrstreifen");

        _compositeAlg = new CompositeParameterAlgorithmusProFahrstreifen[_list.size()];
        erzeugeTabItems(_list);

        // Ergebnisobjekt 'reinschieben
        updateData();
    }

    /**
     * Setzt das Result-Objekt neu und aktualisiert die Anzeige.
     *
     * @param resultDataAlg
     *            ResultObjekt vom Algorithmus
     */
    public synchronized void update(final ResultData resultDataAlg) {
        // Ergebnisobjekt 'reinschieben
        _resultDataAlg = resultDataAlg;
        // The method is synchronized, so assignment and refresh run under this object's lock; no
        // other method of this class takes that lock.
        updateData();
    }

    /**
     * Die aktuellen Parameter aus der Datenquelle werden der Anwendung in den Tabellen gesetzt.
     */
    private void updateData() {
        if (_resultDataAlg != null) {
            updataDataAlgorithmus();
        }
    }

    /**
     * Die aktuellen Parameter aus der Datenquelle werden der Anwendung in den Tabellen gesetzt.
     */
    private void updataDataAlgorithmus() {
        // Objekte eintragen
        updateDataAllgemein();

        // Parameter pro Fahrstreifen
        int index = 0;
        // Tabs durchgehen
        for (String s : _list) {
            // Looks for the tab whose stored name equals the list entry; if several match, the
            // last one wins, and if none matches, the entry is skipped.
            CTabItem[] items = _tabFolder.getItems();
            CTabItem item = null;
            for (CTabItem ti : items) {
                // erzeugeTabItems stores the name under a key equal to the tab text, so reading
                // with the tab text as key gets it back.
                final String pid = (String) ti.getData(ti.getText());
                if (pid.equals(s)) {
                    item = ti;
                }
            }

            if (item != null) {
                Composite c = (Composite) item.getControl();
                Control[] children = c.getChildren();
                CompositeParameterAlgorithmusProFahrstreifen compPar = null;
                Data data = null;
                // Without data the lane panel is created or updated with null data, which it
                // accepts because it reads data only when the result has data.
                if (_resultDataAlg.hasData()) {
                    // Item name derived from the tab name: "3 Fahrstreifen" gives "3Fahrstreifen".
                    String kennung = s.replace(" ", "");
                    data = _resultDataAlg.getData().getItem(kennung);

                }
                // An empty tab composite means this is the first fill, so the panel is created;
                // otherwise the first child is taken as the existing lane panel.
                if (children.length == 0) {
                    compPar = new CompositeParameterAlgorithmusProFahrstreifen(c, SWT.NONE, _resultDataAlg, data);
                    // index moves only when a panel is created, so on the first fill it runs from
                    // 0 to 3 in _list order.
                    _compositeAlg[index++] = compPar;
                    // Lays out the panel, then its tab, then refreshes so the cell editors are
                    // placed at the new sizes.
                    compPar.layout(true);
                    c.layout(true);
                    compPar.getTvParameter().refresh();
                }
                else {
                    compPar = ((CompositeParameterAlgorithmusProFahrstreifen) children[0]);
                    compPar.update(_resultDataAlg, data);
                    compPar.layout(true);
                    c.layout(true);
                    compPar.getTvParameter().refresh();
                }
            }
        }
    }

    /**
     * Die aktuellen allgemeinen Parameter aus der Datenquelle werden der Anwendung in der Tabelle gesetzt.
     */
    private void updateDataAllgemein() {
        Composite c = _groupAllgemein;
        Control[] children = c.getChildren();
        CompositeParameterAlgorithmusAllgemein compParObjekte = null;
        Data data = null;
        // Without data the general panel is neither created nor updated, so it keeps its last
        // values or stays absent.
        if (_resultDataAlg.hasData()) {
            data = _resultDataAlg.getData();
            if (children.length == 0) {
                // Gets the whole record and the list of possible objects; it becomes the only
                // child of the group, which later updates rely on.
                compParObjekte = new CompositeParameterAlgorithmusAllgemein(c, SWT.NONE, _resultDataAlg, data, _listeMoeglicherObjekte);
                _compositeAlgAllgemein = compParObjekte;
                compParObjekte.layout(true);
                c.layout(true);
                compParObjekte.getTvParameter().refresh();
            }
            else {
                compParObjekte = ((CompositeParameterAlgorithmusAllgemein) children[0]);
                compParObjekte.update(_resultDataAlg, data);
                compParObjekte.layout(true);
                c.layout(true);
                compParObjekte.getTvParameter().refresh();
            }
        }
    }

    /**
     * Erzeugt die Gruppe fuer die allgemeinen Parameter.
     */
    private void createCompositeObjekte() {
        GridData gridDataGroup = new GridData();
        gridDataGroup.horizontalAlignment = GridData.FILL;
        gridDataGroup.grabExcessHorizontalSpace = true;
        gridDataGroup.grabExcessVerticalSpace = true;
        gridDataGroup.verticalAlignment = GridData.FILL;

        GridData gridDataTabFolder = new GridData();
        gridDataTabFolder.horizontalAlignment = GridData.FILL;
        gridDataTabFolder.grabExcessHorizontalSpace = true;
        gridDataTabFolder.grabExcessVerticalSpace = true;
        gridDataTabFolder.verticalAlignment = GridData.FILL;

        // Group into which updateDataAllgemein places the general panel as its only child.
        _groupAllgemein = new Group(_composite, SWT.NONE);
        _groupAllgemein.setText("Parameter allgemein");
        _groupAllgemein.setLayout(new GridLayout(1, false));
        _groupAllgemein.setLayoutData(gridDataGroup);

    }

    /**
     * Erzeugt die Gruppe mit dem TabFolder fuer die Parameter pro Fahrstreifen.
     */
    private void createCompositeTab() {
        GridData gridDataGroup = new GridData();
        gridDataGroup.horizontalAlignment = GridData.FILL;
        gridDataGroup.grabExcessHorizontalSpace = true;
        gridDataGroup.grabExcessVerticalSpace = true;
        gridDataGroup.verticalAlignment = GridData.FILL;

        GridData gridDataTabFolder = new GridData();
        gridDataTabFolder.horizontalAlignment = GridData.FILL;
        gridDataTabFolder.grabExcessHorizontalSpace = true;
        gridDataTabFolder.grabExcessVerticalSpace = true;
        gridDataTabFolder.verticalAlignment = GridData.FILL;

        _groupParameter = new Group(_composite, SWT.NONE);
        _groupParameter.setText("Parameter pro Fahrstreifen");
        _groupParameter.setLayout(new GridLayout(1, false));
        _groupParameter.setLayoutData(gridDataGroup);

        // Tab folder inside its own group; the tabs and their body composites come from
        // erzeugeTabItems.
        _tabFolder = new CTabFolder(_groupParameter, SWT.NONE);
        _tabFolder.setLayout(new GridLayout());
        _tabFolder.setLayoutData(gridDataTabFolder);

        _tabFolder.addSelectionListener(new SelectionListener() {
            public void widgetDefaultSelected(SelectionEvent e) {
            }

            public void widgetSelected(SelectionEvent e) {
                CTabFolder folder = (CTabFolder) e.getSource();
                CTabItem itemSel = folder.getSelection();
                Composite cSel = (Composite) itemSel.getControl();
                // Erneut auslegen, sobald der gewählte Reiter gezeichnet ist: bei diesem Zeichnen verliert seine Tabelle im abgetrennten
                // Fenster die Spaltenbreiten; ein gleich beim Wechsel eingereihtes asyncExec liefe kurz nach dem Öffnen noch davor
                cSel.addListener(SWT.Paint, new Listener() {
                    public void handleEvent(Event ev) {
                        // Removing itself first makes the listener fire once per selection; the
                        // layout then runs later through asyncExec and is skipped if the tab was
                        // disposed in the meantime.
                        cSel.removeListener(SWT.Paint, this);
                        cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
                    }
                });
                // A tab that has not been filled yet has no child, so only a filled tab gets its
                // table refreshed.
                if (cSel.getChildren().length > 0) {
                    CompositeParameterAlgorithmusProFahrstreifen compParSel = (CompositeParameterAlgorithmusProFahrstreifen) cSel.getChildren()[0];
                    TableViewer tvParameter = compParSel.getTvParameter();
                    tvParameter.refresh();
                }
            }
        });
    }

    /**
     * Erzeugt die Tabs fuer die Parameter pro Fahrstreifen.
     *
     * @param list
     *            Liste der Namen, die in Tabs angezeigt werden
     */
    public void erzeugeTabItems(List<String> list) {

        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i);
            CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
            final String tabName = name;
            tabItem.setText(tabName);
            // The name is stored under a key equal to the tab text; updataDataAlgorithmus reads it
            // back with the tab text as key.
            tabItem.setData(tabName, name);
            GridData gridData2 = new GridData();
            gridData2.horizontalAlignment = GridData.FILL;
            gridData2.grabExcessHorizontalSpace = true;
            gridData2.grabExcessVerticalSpace = true;
            gridData2.verticalAlignment = GridData.FILL;

            // Empty tab body with a grid layout; the lane panel is added into it on the first
            // update with a non-null result.
            Composite c1 = new Composite(_tabFolder, SWT.NONE);
            c1.setLayout(new GridLayout());
            c1.setLayoutData(gridData2);

            tabItem.setControl(c1);
        }

        // The first tab is selected at start; calling this method again adds further tabs after
        // the existing ones.
        _tabFolder.setSelection(0);
    }

    /**
     * Lane panels in _list order; entries are null until created.
     */
    public CompositeParameterAlgorithmusProFahrstreifen[] getCompositeAlg() {
        return _compositeAlg;
    }

    public CompositeParameterAlgorithmusAllgemein getCompositeAlgAllgemein() {
        return _compositeAlgAllgemein;
    }

}
