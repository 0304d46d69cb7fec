/*
 * Shows an Eclipse view with one tab per system object named by the view's secondary id, which is
 * a single pid or a ';'-separated pid list. Each tab holds a CompositeAnzeigeTypen for editing
 * that object's rules per display type. "Alle setzen" copies one tab's table viewers into the
 * others. Ok and Übernehmen send the combined parameters to the data distributor. init stores the
 * secondary id and memento, and createPartControl then builds the tab folder and button bar,
 * restores the pid list, resolves the pids, creates empty tabs and fills them from the
 * VerwaltungParaZusammenfassen singleton. Each tab stores its object's pid as data under a key
 * equal to its own text, and later lookups read it back from there.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.zusammenfassen;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.viewers.TableViewer;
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

/**
 * Diese Klasse enthält die View für die Parametrierung der Anzeigetypen der AQ
 * 
 */
public class ViewParameterZusammenfassen extends ViewPart {
    
    /**
     * Id der View
     */
    public static final String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterZusammenfassen"; //$NON-NLS-1$
    
    /**
     * Zum debuggen
     */
    private Debug _debug = Debug.getLogger();
    
    /**
     * TabFolder in dem die Informationen eingetragen werden können
     */
    private CTabFolder _tabFolder = null;
    
    /**
     * Composite für die View.
     */
    private Composite _composite = null;
    
    /**
     * das untere Composite mit allen Buttons
     */
    private Composite _compositeBottom;
    
    /**
     * Übernimmt die Einstellungen der ausgewählten Lasche in alle anderen Laschen
     */
    private Button buttonAlle;
    
    /**
     * Speichert die Parameter und schließt die View
     */
    private Button buttonOk;
    
    /**
     * Speichert die Parameter
     */
    private Button buttonUebernehemen;
    
    /**
     * Bricht die Eingaben ab
     */
    private Button buttonAbbrechen;
    
    /**
     * Zeigt die Hilfe an
     */
    private Button buttonHilfe;
    
    /**
     * Status. wird benötigt, damit die View nach Neustart in alter Form angezeigt
     * wird.
     */
    private IMemento _memento = null;
    
    /**
     * Objekt-Pid für die Lasche(n)
     */
    private String _secondViewId;
    
    /**
     * Verbindung zum Datenverteiler
     */
    private ClientDavInterface _connection;
    
    /**
     * Systemobjekt fuer das die Parameter eigestellt werden koennen
     */
    private List<SystemObject> _objekte = new ArrayList<>();
    
    /**
     * Listener that dispose unregisters from the VerwaltungParaZusammenfassen singleton.
     */
    private PropertyChangeListener m_listener;
    
    @Override
    public void createPartControl(final Composite baseComposite) {
        // Layout data for the root composite: it fills the parent in both directions and takes any
        // spare space, so the tab folder inside can grow with the view.
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.grabExcessHorizontalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        
        final GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        this._composite = new Composite(baseComposite, SWT.NONE);
        this._composite.setLayout(gridLayout);
        this._composite.setLayoutData(gridData);
        // Binds the help context to the root composite; aktionHilfe opens the same context id
        // explicitly when Hilfe is pressed.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(this._composite, "de.aldenor.sba.plugin.parameter.steuerungskern.parameter"); //$NON-NLS-1$
        
        // The pid resolution below checks this connection for null; with no connection no object
        // is resolved, so no tab gets created.
        this._connection = DaVVerbindung.getInstanz().getDaVVerbindung();
        
        // alle anderen UI-Elementen dieser View
        this.createCompositeTab();
        this.createCompositeButtons();
        // restoreState must run after init has set the secondary id, and it overwrites that id
        // whenever the memento holds a pid, so a restored view reopens with the saved pid list.
        this.restoreState();
        // Rebuilt from scratch on each call, so the object list matches exactly the pids in the
        // current secondary id, in their order.
        this._objekte.clear();
        // A secondary id containing ';' is a pid list, e.g. "p1;p2" gives two lookups and, if both
        // objects exist, two tabs in that order; without ';' the whole id is looked up as one pid.
        if (this._secondViewId != null && this._secondViewId.contains(";")) { //$NON-NLS-1$
            for (final String id : this._secondViewId.split(";")) { //$NON-NLS-1$
                if (this._connection != null) {
                    SystemObject so = this._connection.getDataModel().getObject(id);
                    // getObject may return null for an unknown pid; such a pid gets no tab.
                    if (so != null) {
                        this._objekte.add(so);
                    }
                }
            }
        }
        else if (this._connection != null && this._secondViewId != null) {
            SystemObject so = this._connection.getDataModel().getObject(this._secondViewId);
            if (so != null) {
                this._objekte.add(so);
            }
        }
        // Tabs are created empty here; verarbeiteDaten adds their content afterwards and looks the
        // tabs up by pid, so it must run after this call.
        this.erzeugeTabItems(_objekte);
        
        this.verarbeiteDaten();
    }
    
    @Override
    public void setFocus() {
        // Focus is only passed on once createPartControl has created the root composite.
        if (this._composite != null) {
            this._composite.setFocus();
        }
    }
    
    /**
     * Erzeugt den Bereich in dem die TabItems erzeugt werden.
     */
    private void createCompositeTab() {
        final GridData tabFolderData = new GridData();
        tabFolderData.horizontalAlignment = GridData.FILL;
        tabFolderData.grabExcessHorizontalSpace = true;
        tabFolderData.grabExcessVerticalSpace = true;
        tabFolderData.verticalAlignment = GridData.FILL;
        this._tabFolder = new CTabFolder(this._composite, SWT.NONE);
        this._tabFolder.setLayout(new GridLayout());
        this._tabFolder.setLayoutData(tabFolderData);
        
        // On each tab switch the newly selected tab's parameter composite is refreshed via
        // aktualisiereAlleFolder; a tab whose content has not been built yet has no children and
        // is skipped.
        this._tabFolder.addSelectionListener(new SelectionListener() {
            
            @Override
            public void widgetSelected(final SelectionEvent e) {
                CTabFolder folder = (CTabFolder) e.getSource();
                CTabItem itemSel = folder.getSelection();
                Composite cSel = (Composite) itemSel.getControl();
                if ((cSel.getChildren() != null) && (cSel.getChildren().length > 0)) {
                    // The first child of a tab's container is the CompositeAnzeigeTypen that
                    // verarbeiteDaten(SystemObject) adds.
                    CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) cSel.getChildren()[0];
                    compParSel.aktualisiereAlleFolder();
                }
            }
            
            @Override
            public void widgetDefaultSelected(final SelectionEvent e) {
                // nicht benötigt
            }
            
        });
    }
    
    /**
     * Erzeugt die Tab-Items fuer die UI
     * 
     * @param list Objekte, für die je eine Lasche erzeugt wird
     */
    public void erzeugeTabItems(final List<SystemObject> list) {
        final GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        
        for (SystemObject so : list) {
            // Lasche zusammenbauen
            CTabItem tabItem = new CTabItem(this._tabFolder, SWT.NONE);
            // The pid is stored as data under the key equal to the tab text (the object name);
            // speichernDerParameterInDaV and verarbeiteDaten read it back with getData(getText()),
            // so changing the tab text later would lose the pid.
            tabItem.setText(so.getName());
            tabItem.setData(so.getName(), so.getPid());
            
            // Each tab gets an empty container; verarbeiteDaten fills it only while it has no
            // children.
            Composite c1 = new Composite(this._tabFolder, SWT.NONE);
            c1.setLayout(new GridLayout());
            c1.setLayoutData(gridData);
            tabItem.setControl(c1);
            
        }
        // Makes the first tab active when the view opens; aktionAlle still handles the case of no
        // selection.
        this._tabFolder.setSelection(0);
    }
    
    /**
     * Eine Leiste mit unterschiedlichen Buttons
     */
    private void createCompositeButtons() {
        final RowLayout rowLayout = new RowLayout();
        // With pack set to false the row layout gives all buttons the same size.
        rowLayout.pack = false;
        
        final GridData bottomData = new GridData();
        // Places the button bar at the right end of the root composite, below the tab folder.
        bottomData.horizontalAlignment = GridData.END;
        bottomData.grabExcessHorizontalSpace = true;
        bottomData.verticalAlignment = GridData.CENTER;
        
        this._compositeBottom = new Composite(this._composite, SWT.NONE);
        this._compositeBottom.setLayoutData(bottomData);
        this._compositeBottom.setLayout(rowLayout);
        
        this.buttonAlle = new Button(this._compositeBottom, SWT.NONE);
        this.buttonAlle.setText("Alle setzen"); //$NON-NLS-1$
        this.buttonAlle.setToolTipText("Einstellungen bei allen ausgew\u00e4hlten gleichartigen AQs setzen"); //$NON-NLS-1$
        this.buttonAlle.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                ViewParameterZusammenfassen.this.aktionAlle();
            }
        });
        
        this.buttonOk = new Button(this._compositeBottom, SWT.NONE);
        this.buttonOk.setText("Ok"); //$NON-NLS-1$
        this.buttonOk.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                ViewParameterZusammenfassen.this.aktionSchalten();
            }
        });
        
        this.buttonUebernehemen = new Button(this._compositeBottom, SWT.NONE);
        this.buttonUebernehemen.setText("\u00dcbernehmen"); //$NON-NLS-1$
        this.buttonUebernehemen.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                ViewParameterZusammenfassen.this.aktionUebernehmen();
            }
        });
        
        this.buttonAbbrechen = new Button(this._compositeBottom, SWT.NONE);
        this.buttonAbbrechen.setText("Abbrechen"); //$NON-NLS-1$
        this.buttonAbbrechen.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                ViewParameterZusammenfassen.this.schliessen();
            }
        });
        
        this.buttonHilfe = new Button(this._compositeBottom, SWT.NONE);
        this.buttonHilfe.setText("Hilfe"); //$NON-NLS-1$
        this.buttonHilfe.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                ViewParameterZusammenfassen.this.aktionHilfe();
            }
        });
    }
    
    /**
     * Reaktion auf das Betätigen des Buttons "Hilfe"
     */
    protected void aktionHilfe() {
        // Same context id that createPartControl registers on the root composite.
        String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter"; //$NON-NLS-1$
        this._debug.fine("ContextID: " + contextId); //$NON-NLS-1$
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
    }
    
    /**
     * Reaktion auf das Betätigen des Buttons "Alle setzen"
     */
    protected void aktionAlle() {
        // The source of the settings is the selected tab, or the first tab when none is selected.
        CTabItem itemSel = this._tabFolder.getSelection();
        Composite compSel = null;
        if (itemSel == null) {
            compSel = (Composite) this._tabFolder.getItems()[0].getControl();
        }
        
        else {
            compSel = (Composite) itemSel.getControl();
        }
        
        if (compSel.getChildren() != null) {
            // Takes the source tab's map of table viewers and hands it to every other tab's
            // composite through setTableViewer.
            CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) compSel.getChildren()[0];
            HashMap<String, TableViewer> modelle = compParSel.getTableViewer();
            
            for (CTabItem item : this._tabFolder.getItems()) {
                // When no tab was selected, itemSel is null, so no item equals it and the first
                // tab, which is the source, also receives its own map.
                if (!item.equals(itemSel)) {
                    Composite c = (Composite) item.getControl();
                    CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];
                    compPar.setTableViewer(modelle);
                }
            }
        }
        else {
            System.out.println("Kein selektierter Tab!!!"); //$NON-NLS-1$
        }
    }
    
    /**
     * Reaktion auf das Betätigen des Buttons "Ok"
     */
    protected void aktionSchalten() {
        // Ok closes the view only if the write was confirmed; otherwise, including when there was
        // no data to send, the view stays open and a message box is shown.
        if (this.speichernDerParameterInDaV()) {
            this.schliessen();
        }
        else {
            MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
            mb.setText("Fehler Urlasser"); //$NON-NLS-1$
            mb.setMessage("Objekt konnte nicht parametriert werden: ");
            mb.open();
        }
    }
    
    /**
     * Reaktion auf das Betätigen des Buttons "Übernehmen"
     */
    protected void aktionUebernehmen() {
        // Übernehmen sends exactly as Ok does but keeps the view open in both outcomes.
        if (!this.speichernDerParameterInDaV()) {
            MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
            mb.setText("Fehler Urlasser"); //$NON-NLS-1$
            mb.setMessage("Objekt konnte nicht parametriert werden: ");
            mb.open();
        }
    }
    
    @Override
    public void init(final IViewSite site, final IMemento memento) throws PartInitException {
        // Eclipse calls init before createPartControl, so the memento and the secondary id are in
        // place when restoreState and the pid resolution run there.
        this._memento = memento;
        this._secondViewId = site.getSecondaryId();
        super.init(site, memento);
    }
    
    /**
     * restore the state of this view
     */
    private void restoreState() {
        // A freshly opened view has no memento, and the secondary id taken in init is kept.
        if (this._memento == null) {
            return;
        }
        final String pid = this._memento.getString("pidMemento"); //$NON-NLS-1$
        if (pid != null) {
            this._secondViewId = pid;
        }
    }
    
    @Override
    public void saveState(final IMemento memento) {
        // wichtig, wenn diese View geschlossen und wieder geöffnet wird
        memento.putString("pidMemento", this._secondViewId); //$NON-NLS-1$
        // The value written under "pidMemento" is whatever _secondViewId currently holds, from
        // init or from an earlier restore, so it survives repeated save and restore cycles.
        super.saveState(memento);
    }
    
    /**
     * Übernimmt die Parameter aller Laschen und sendet sie über den Urlasser-Dialog an den DaV
     * 
     * @return true = Einstellungen wurden erfolgreich abgespeichert
     */
    private Boolean speichernDerParameterInDaV() {
        // Starts as false, so the method reports failure without showing a dialog when getData
        // yields null.
        Boolean schliessenOk = false;
        // setParameter is called for every tab before anything is sent, regardless of what the
        // dialog later returns.
        for (CTabItem item : this._tabFolder.getItems()) {
            Composite c = (Composite) item.getControl();
            // Relies on each tab already holding its CompositeAnzeigeTypen, which verarbeiteDaten
            // adds for each resolved object right after the tabs are created.
            CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];
            String pid = (String) item.getData(item.getText());
            RegelnProAnzeigeTyp regeln = compPar.getParameter();
            VerwaltungParaZusammenfassen.getInstance().setParameter(pid, regeln);
        }
        // The singleton's Data is read only after all tabs have been stored into it, and is sent
        // as one record.
        Data data = VerwaltungParaZusammenfassen.getInstance().getData(); 
        if(data != null) {
            // The record is addressed to the object whose pid Konfig supplies, under attribute
            // group atg.sswSbaZusammenfassen and aspect asp.parameterVorgabe, stamped with the
            // current time in milliseconds.
            final SystemObject sysObj = this._connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
            final AttributeGroup atg = this._connection.getDataModel().getAttributeGroup("atg.sswSbaZusammenfassen"); //$NON-NLS-1$
            final Aspect asp = this._connection.getDataModel().getAspect("asp.parameterVorgabe"); //$NON-NLS-1$
            DataDescription dd = new DataDescription(atg, asp);
            ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
            List<ResultData> list = new ArrayList<>();
            list.add(result);
            final UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
            // The UrlasserDialog opens on the active shell with this one-element list; only a true
            // getEingabeOk makes the method report success.
            schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
        }
        return schliessenOk;
    }
    
    @Override
    public void dispose() {
        // After super.dispose the listener is removed.
        super.dispose();
        VerwaltungParaZusammenfassen.getInstance().removePropertyChangeListener(this.m_listener);
    }
    
    /**
     * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
     */
    private void schliessen() {
        // Closes this view instance on its page; if the site has no page, nothing happens.
        final IWorkbenchPage page = this.getSite().getPage();
        if (page != null) {
            page.hideView(this);
            
        }
    }
    
    /**
     * Füllt alle Laschen und aktiviert "Alle setzen" nur, wenn alle Objekte die gleichen Anzeigetypen haben
     */
    private void verarbeiteDaten() {
        // First fills each object's tab; the check below then only decides whether "Alle setzen"
        // is enabled.
        for (SystemObject so : this._objekte) {
            this.verarbeiteDaten(so);
            
        }
        // Alle setzen nur bei gleichen Anzeigetypen moeglich machen
        if (this._tabFolder.getItemCount() > 1) {
            Vector<SystemObject> vgl = null;
            boolean identisch = true;
            for (SystemObject so : this._objekte) {
                // Each object's display types are compared with those of the first object, e.g.
                // {A,B} against {B,A} stays identical, {A,B} against {A} differs in size, and
                // {A,B} against {A,C} fails the containment check.
                Vector<SystemObject> typen = Tools.bestimmeAnzeigeTypen(so.getPid());
                if (vgl == null) {
                    vgl = typen;
                    continue;
                }
                else {
                    if (typen.size() != vgl.size()) {
                        identisch = false;
                    }
                    for (SystemObject typ : typen) {
                        if (!vgl.contains(typ)) {
                            identisch = false;
                        }
                    }
                }
                
            }
            this.buttonAlle.setEnabled(identisch);
            
        }
        else {
            this.buttonAlle.setEnabled(false);
        }
    }
    
    /**
     * Erzeugt den Inhalt der Lasche des Objekts, falls sie noch leer ist
     * 
     * @param so Objekt fuer das die Parameter angezeigt werden sollen
     */
    private void verarbeiteDaten(final SystemObject so) {
        // Finds the tab created for this object by comparing the pid stored under each tab's text.
        CTabItem[] items = this._tabFolder.getItems();
        CTabItem item = null;
        for (CTabItem ti : items) {
            String pid = (String) ti.getData(ti.getText());
            if (pid == so.getPid()) {
                item = ti;
                break;
            }
        }
        if (item != null) {
            // The singleton's current rules for this pid seed the new composite.
            RegelnProAnzeigeTyp aktuell = VerwaltungParaZusammenfassen.getInstance().getParameter(so.getPid());
            Composite c = (Composite) item.getControl();
            Control[] children = c.getChildren();
            // Content is built only while the tab is still empty, so a repeated call for the same
            // object leaves the existing composite untouched.
            if (children.length == 0) {
                CompositeAnzeigeTypen compPar = new CompositeAnzeigeTypen(c, SWT.NONE, aktuell, so.getPid());
                // Both layouts are refreshed so that the newly added composite is sized within its
                // tab.
                compPar.layout(true);
                c.layout(true);
            }
        }
    }
}
