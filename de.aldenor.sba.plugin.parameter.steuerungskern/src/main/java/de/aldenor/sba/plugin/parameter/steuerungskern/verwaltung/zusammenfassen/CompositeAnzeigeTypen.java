package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.zusammenfassen;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.HashMap;
import java.util.Vector;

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

/**
 * Composite, das für jeden Anzeigetyp ein TabItem mit den zugehörigen Regeln anzeigt
 */
public class CompositeAnzeigeTypen extends Composite{

	/**
	 * Die hier enthaltenen Parameter werden nur initial über den Dominant-Layer
	 * gesetzt, bei Änderungen innerhalb des ParameterViews
	 * muss sichergestellt sein, dass diese Änderungen an den Dominant-Layer
	 * Parametersatz weiter gereicht werden!
	 * Keine explizite Unterstützung von Deltas!
	 */
	private RegelnProAnzeigeTyp _aktuelleParameter;
	
	/**
	 * TabFolder für die AnzeigeTypen
	 */
    private CTabFolder _tabFolder = null;

    /**
     * Das Composite, zum aktualisieren der Darstellung
     */
    private Composite _composite;
    
    /**
     * Der Pid, für den Anzeigetypen ermittelt werden
     */
    private String _pid;
    
    /**
     * Konstruktor
     * @param parent das Eltern-Composite
     * @param style Style Bits
     * @param aktuell die aktuellen Parameter für das View
     * @param pid Pid des Elements, für das die Anzeigetypen ermittelt werden
     */
    public CompositeAnzeigeTypen(Composite parent, int style, RegelnProAnzeigeTyp aktuell, String pid) {
        super(parent, style);
        _pid = pid;
        _aktuelleParameter = aktuell;
        this.initialize();
    }
    
    /**
     * Initialisiert das Composite
     */
    private void initialize() {
        // Grid-Data
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.heightHint = SWT.DEFAULT;
        gridData.widthHint = SWT.DEFAULT;
        gridData.horizontalIndent = 0;
        gridData.verticalAlignment = GridData.FILL;
        // Grid-Layout
        GridLayout gridLayout = new GridLayout(1, false);
        // Composite
        this.setLayout(gridLayout);
        this.setLayoutData(gridData);
        
        // The inner composite reuses the same GridData object as this composite, so it fills all
        // the space this composite is given.
        this._composite = new Composite(this, SWT.NONE);
        GridLayout gl = new GridLayout(1, false);
        this._composite.setLayout(gl);
        this._composite.setLayoutData(gridData);
        
        // Datenaufbereitung
        Vector<SystemObject> anzeigeTypen = Tools.bestimmeAnzeigeTypen(_pid);
        // The order matters: the folder must exist before the tab items are added, and the items
        // must exist before verarbeiteDaten looks them up and fills them.
        this.createCompositeTab();
        this.erzeugeTabItems(anzeigeTypen);
        // Each display type gets its own CompositeParameterZusammenfassen, which is fed from
        // _aktuelleParameter.
        for (SystemObject so : anzeigeTypen)
            this.verarbeiteDaten(so);
    }
    
    /**
     * Erstellt ein Composite, welches später ein TabFolder enthält
     */
    private void createCompositeTab() {
        // Hilfsvariablen
        GridData gridData;
        // Erstelle TabFolder
        gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        // The folder is placed in the inner composite, not in this composite, so both fill their
        // parents through the GridData set here.
        this._tabFolder = new CTabFolder(this._composite, SWT.NONE);
        this._tabFolder.setLayout(new GridLayout());
        this._tabFolder.setLayoutData(gridData);
        
        // TabFolder-Listener
        this._tabFolder.addSelectionListener(new SelectionListener() {
            /**
             * {@inheritDoc}
             */
            public void widgetSelected(final SelectionEvent e) {
                // The event source is always this folder, because the listener is only registered
                // on _tabFolder.
                CTabFolder folder = (CTabFolder) e.getSource();
                CTabItem itemSel = folder.getSelection();
                aktualisiereFolder(itemSel);
            }
            /**
             * {@inheritDoc}
             */
            public void widgetDefaultSelected(final SelectionEvent e) {
                ;
            }
        });
    }
    
    /**
     * Aktualisiert alle Folder (Sinnvoll, wenn die Daten von extern geändert wurden)
     */
    public void aktualisiereAlleFolder() {
        for (CTabItem itemSel : this._tabFolder.getItems())
            aktualisiereFolder(itemSel);
    }
    
    /**
     * Aktualisiert ein Folder bei Änderungen von extern (Parameterzustände)
     * @param itemSel Das zu aktualisierende Folder
     */
    public void aktualisiereFolder(CTabItem itemSel) {
        // Each tab's control is the plain Composite created in erzeugeTabItems, and its first
        // child is the CompositeParameterZusammenfassen.
        Composite cSel = (Composite) itemSel.getControl();
        // A tab that has not been filled yet has no children and is skipped instead of being cast.
        if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
            CompositeParameterZusammenfassen compParSel = (CompositeParameterZusammenfassen) cSel.getChildren()[0];
            TableViewer tvParameter = compParSel.getTvAnzeige();
            tvParameter.refresh();
        }
    }

    /**
     * Erstellt aus den AnzeigeTypen TabItems, jeweils mit einem
     * leeren Composite als Inhalt.
     * @param anzeigeTypen die Anzeigetypen
     */
    public void erzeugeTabItems(Vector<SystemObject> anzeigeTypen) {
        // Hilfsvariablen
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;

        // Every tab stores its pid in its data map, using the display type's name as the key. The
        // lookups in this class read the pid back with getData(getText()), so changing the tab
        // text afterwards would lose the pid.
        for (SystemObject so : anzeigeTypen) {
            // TabItems erstellen
            CTabItem tabItem = new CTabItem(this._tabFolder, SWT.NONE);
            tabItem.setText(so.getName());
            tabItem.setData(so.getName(), so.getPid());
            // The content composite is a child of the folder, as CTabItem.setControl requires. All
            // tabs share one GridData object.
            Composite tabComposite = new Composite(this._tabFolder, SWT.NONE);
            tabComposite.setLayout(new GridLayout());
            tabComposite.setLayoutData(gridData);
            tabItem.setControl(tabComposite);
        }

        // Immer ein TabItem ausgewählt
        this._tabFolder.setSelection(0);
    }
    
    /**
     * Füllt die Daten im Content-Pane, und erzeugt ein neues Composite
     * @param so Das SystemObject des Anzeigetyps
     */
    private void verarbeiteDaten(SystemObject so) {
        CTabItem item = null;
        // This searches for the tab whose stored pid belongs to the given display type. If no tab
        // matches, the type is skipped.
        for (CTabItem ti : this._tabFolder.getItems()) {
            String pid = (String)ti.getData(ti.getText());
            if (pid == so.getPid()) {
                item = ti;
                break;
            }
        }
        
        if (item != null) {
            // The parameter lookup creates and stores an empty rule list for a display type that
            // has none yet. The editor therefore always gets a list and writes into the shared
            // _aktuelleParameter object.
            ListeMitRegeln aktuell = _aktuelleParameter.getParameter(so);
            Composite c = (Composite) item.getControl();
            Control[] children = c.getChildren();
            
            // The editor is only created when the tab is still empty, so calling this again does
            // not add a second editor.
            if (children.length == 0) {
                CompositeParameterZusammenfassen compPar = new CompositeParameterZusammenfassen(c, SWT.NONE, aktuell, so.getPid());
                // The new child is laid out first and the parent second, so the child sizes itself
                // before the parent arranges it.
                compPar.layout(true);
                c.layout(true);
            }
        }
    }
    
    /**
     * Gibt die aktuell bearbeiteten Parameter pro Anzeigetyp zurück
     * @return die aktuell bearbeiteten Parameter pro Anzeigetyp
     */
    public RegelnProAnzeigeTyp getParameter() {
        // The result is a new container built from the current content of the editors, not from
        // _aktuelleParameter. It has one entry per tab.
        RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
        for (CTabItem item : this._tabFolder.getItems()) {
            Composite c = (Composite) item.getControl();
            // This expects every tab to have been filled already. An empty tab would make the
            // index access fail.
            CompositeParameterZusammenfassen compPar = (CompositeParameterZusammenfassen) c.getChildren()[0];
            String pid = (String)item.getData(item.getText());
            ListeMitRegeln ergebnis = compPar.getParameter();
            // The display type is resolved from the pid again, which makes the pid the key that
            // links a tab to its rules.
            regeln.addParameter(Tools.getAnzeigeTyp(pid), ergebnis);
        }
        return regeln;
    }
    
    /**
     * Erzeugt ein HashMap, welche die TableViewer enthält, die jeweils zu einem sichtbaren Regelsatz
     * gehören
     * @return Eine HashMap, welche die TableViewer enthält, die jeweils zu einem sichtbaren Regelsatz
     *     gehören
     */
    public HashMap<String, TableViewer> getTableViewer() {
        // The map is keyed by the pid of each display type. If two tabs share a pid, the later tab
        // overwrites the earlier one.
        HashMap<String, TableViewer> tableViewer = new HashMap<String, TableViewer>();
        for (CTabItem item : this._tabFolder.getItems()) {
            Composite c = (Composite) item.getControl();
            CompositeParameterZusammenfassen compPar = (CompositeParameterZusammenfassen) c.getChildren()[0];
            TableViewer viewer = compPar.getTvAnzeige();
            String pid = (String) item.getData(item.getText());
            tableViewer.put(pid, viewer);
        }
        return tableViewer;
    }
    
    /**
     * Setzt die übergebenen TableViewer in die Oberfläche
     * @param tableViewer die übergebenen TableViewer
     */
    public void setTableViewer(HashMap<String, TableViewer> tableViewer) {
        // Tabs whose pid has no entry in the map keep their current viewer.
        for (CTabItem item : this._tabFolder.getItems()) {
            Composite c = (Composite) item.getControl();
            CompositeParameterZusammenfassen compPar = (CompositeParameterZusammenfassen) c.getChildren()[0];
            String pid = (String) item.getData(item.getText());
            TableViewer viewer = tableViewer.get(pid);
            if (viewer != null)
                compPar.setTvAnzeige(viewer);
        }
    }

}
