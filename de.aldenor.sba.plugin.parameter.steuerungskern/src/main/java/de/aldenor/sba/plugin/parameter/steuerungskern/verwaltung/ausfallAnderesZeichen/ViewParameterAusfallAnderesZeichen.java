/*
 * Shows an Eclipse view with one tab per system object, each tab hosting a CompositeAnzeigeTypen
 * that edits that object's parameter rules. The object PIDs come from the view's secondary ID or,
 * if one was saved, from the memento, and are resolved against the data model of the shared DaV
 * connection. Each tab is filled with the rules the VerwaltungParaAusfallAnderesZeichen singleton
 * currently holds for its PID. Saving writes every tab's rules back into that singleton and then
 * sends the singleton's combined Data once, through the UrlasserDialog, as a parameter default for
 * the SBA object.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallAnderesZeichen;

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
 * Das Eclipse View zur Parametrierung von Objekten, mit je einem Tab pro Objekt.
 * Es wird über eine oder mehrere durch ";" getrennte Objekt-PIDs (Secondary-ID) aufgerufen.
 */
public class ViewParameterAusfallAnderesZeichen extends ViewPart {
	/**
	 * View ID under which the workbench opens this view; the secondary ID carries the PIDs.
	 */
	static final public String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterAusfallAnderesZeichen"; //$NON-NLS-1$

	private Debug _debug = Debug.getLogger();

	/**
	 * Holds one tab per resolved object; tabs appear in the same order as _objekte.
	 */
	private CTabFolder _tabFolder = null;
	/** Das obere Composite  welches die Tabelel enthält */
	private Composite _composite = null;
	/** Das untere Composite  welches die Buttons enthält */
	private Composite _compositeBottom;
	/**
	 * Enabled only when there are at least two tabs and every object has the same set of display
	 * types, as decided in verarbeiteDaten().
	 */
	private Button buttonAlle;
	private Button buttonOk;
	private Button buttonUebernehemen;
	private Button buttonAbbrechen;
	private Button buttonHilfe;

	/**
	 * Memento passed to init(); restoreState() reads it once while the controls are built.
	 */
	private IMemento _memento = null;

	/**
	 * One PID or several PIDs joined by ";", for example "a;b"; restoreState() may replace it with
	 * the memento value, and saveState() writes it back.
	 */
	private String _secondViewId;

	private ClientDavInterface _connection;

	/**
	 * Objects resolved from _secondViewId; PIDs the data model does not know are left out, so this
	 * list can be shorter than the PID list.
	 */
	private List<SystemObject> _objekte = new ArrayList<SystemObject>();

	private PropertyChangeListener m_listener;




    /**
     * Baut die Oberfläche auf: Tabs pro Objekt und die Buttons.
     * {@inheritDoc}
     *
     */
    @Override
    public void createPartControl(final Composite parent) {
        final GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessVerticalSpace = true;
        gridData.grabExcessHorizontalSpace = true;
        gridData.verticalAlignment = GridData.FILL;

        final GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;

        // Top-level container with a single-column grid: the tab folder is created first and the
        // button row second, so the buttons sit below the tabs.
        _composite = new Composite(parent, SWT.NONE);
        _composite.setLayout(gridLayout);
        _composite.setLayoutData(gridData);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite,"de.aldenor.sba.plugin.parameter.steuerungskern.parameter"); //$NON-NLS-1$

        // If no connection is available, no PID is resolved, _objekte stays empty and no tabs are
        // built.
        this._connection = DaVVerbindung.getInstanz().getDaVVerbindung();
        this.createCompositeTab();
        // Button unten
        this.createCompositeButtons();
        // Must run before the PIDs are parsed, because a PID stored in the memento replaces the
        // secondary ID.
        this.restoreState();
        // Daten vom DAV holen und zusammensetzen
        _objekte.clear();
        // The secondary ID is split only when it contains ";"; "a;b" yields "a" and "b", and each
        // PID that getObject() does not find is skipped.
        if (_secondViewId != null && _secondViewId.contains(";")) { //$NON-NLS-1$
            final String[] split = _secondViewId.split(";"); //$NON-NLS-1$
            for (final String id : split) {
                if (_connection != null) {
                    final SystemObject so = _connection.getDataModel().getObject(id);
                    if (so != null) {
                        _objekte.add(so);
                    }
                }
            }
        } else if (_connection != null && _secondViewId != null) {
            final SystemObject so = _connection.getDataModel().getObject(_secondViewId);
            if (so != null) {
                _objekte.add(so);
            }
        }

        // Für jedes Objekt ein Tab erzeugen
        this.erzeugeTabItems(_objekte);
        // Daten für jeden Tab holen
        this.verarbeiteDaten();

    }

    /**
     * {@inheritDoc}
     *
     * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
     */
    @Override
    public void setFocus() {
        if (_composite != null) {
            _composite.setFocus();
        }
    }

    private void createCompositeTab() {

        final GridData gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.FILL;
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.grabExcessVerticalSpace = true;
        gridData3.verticalAlignment = GridData.FILL;

        // das Tab Folder
        _tabFolder = new CTabFolder(_composite, SWT.NONE);

        _tabFolder.setLayout(new GridLayout());
        _tabFolder.setLayoutData(gridData3);

        // On every tab switch, the newly selected tab's editor refreshes its folders; a tab whose
        // content has not been built yet is skipped.
        _tabFolder.addSelectionListener(new SelectionListener() {

            @Override
            public void widgetSelected(final SelectionEvent e) {
                final CTabFolder folder = (CTabFolder) e.getSource();
                final CTabItem itemSel = folder.getSelection();
                final Composite cSel = (Composite) itemSel.getControl();
                if (cSel.getChildren()!= null && cSel.getChildren().length>0) {
                    // Relies on the first child of the tab's composite being the
                    // CompositeAnzeigeTypen that verarbeiteDaten(SystemObject) creates.
                    final CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) cSel.getChildren()[0];
                    compParSel.aktualisiereAlleFolder();
                }
            }

            @Override
            public void widgetDefaultSelected(final SelectionEvent e) {
                // rein garnix
            }
        });

    }

    /**
     * Aufbau der Tabs in abhaengigkeit der übergeben Objekte
     * @param list
     */
    public void erzeugeTabItems(final List<SystemObject> list) {
        final GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        Composite c1 = null;

        // One tab per object, in list order, with the object's name as the tab text.
        for (final SystemObject so : list) {

            final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
            tabItem.setText(so.getName());
            // Die PID wird unter dem Namen des Objekts am Tab abgelegt
            tabItem.setData(so.getName(), so.getPid());

            // jetzt noch das Composite
            c1 = new Composite(_tabFolder, SWT.NONE);
            c1.setLayout(new GridLayout());
            c1.setLayoutData(gridData);
            tabItem.setControl(c1);
        }

            // Shows the first tab on opening.
            _tabFolder.setSelection(0);
    }

    /**
     * Composite für die Übernehemen Buttons
     *
     */
    private void createCompositeButtons() {

        final RowLayout rowLayout = new RowLayout();
        // With pack off, RowLayout gives every button the same size.
        rowLayout.pack = false;

        final GridData gridData3 = new GridData();
        // END alignment together with horizontal grab pushes the button row to the right edge.
        gridData3.horizontalAlignment = GridData.END;
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.verticalAlignment = GridData.CENTER;

        _compositeBottom = new Composite(_composite, SWT.NONE);
        _compositeBottom.setLayoutData(gridData3);
        _compositeBottom.setLayout(rowLayout);

        // Jetzt noch die Buttons
        buttonAlle = new Button(_compositeBottom, SWT.NONE);
        buttonAlle.setText("Alle setzen");
        buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
        // Each button reacts to a mouse press on it and calls the matching action method.
        buttonAlle.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                aktionAlle();
            }
        });

        buttonOk = new Button(_compositeBottom, SWT.NONE);
        buttonOk.setText("Ok");
        buttonOk.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                aktionSchalten();
            }
        });

        buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
        buttonUebernehemen.setText("\u00dcbernehmen");
        buttonUebernehemen.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                aktionUebernehmen();
            }
        });

        buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
        buttonAbbrechen.setText("Abbrechen");
        buttonAbbrechen.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                schliessen();
            }
        });

        buttonHilfe = new Button(_compositeBottom, SWT.NONE);
        buttonHilfe.setText("Hilfe");
        buttonHilfe.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(final MouseEvent e) {
                super.mouseDown(e);
                aktionHilfe();
            }
        });

    }

    protected void aktionHilfe() {
        // Hilfekontext öffnen
        final String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter"; //$NON-NLS-1$
        _debug.fine("ContextID: " + contextId); //$NON-NLS-1$
        // Opens the same help context that createPartControl() attaches to the main composite.
        PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
    }

	/**
	 * Übenehern der Daten auf alle anderen Tabs
	 *
	 */
	protected void aktionAlle() {
		// finden des ausgewählten CompositeAnzeigeTypen
	    final CTabItem itemSel = _tabFolder.getSelection();
	    Composite compSel = null;
	    // With no tab selected, the first tab serves as the source.
	    if (itemSel == null){
	        compSel = (Composite) _tabFolder.getItems()[0].getControl();
	    } else {
	        compSel = (Composite) itemSel.getControl();
	    }
		if (compSel.getChildren() != null) {
			// The source tab's editor is its composite's first child.
			final CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) compSel.getChildren()[0];
			// TableViewer extrahieren
            final HashMap<String, TableViewer> modelle = compParSel.getTableViewer();
			for (final CTabItem item : _tabFolder.getItems()){
			    // The source tab itself is skipped; when the first tab was used as a fallback,
			    // itemSel is null, so that tab is not skipped.
			    if (!item.equals(itemSel)){
		            final Composite c = (Composite) item.getControl();
		            final CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];
		            // Model setzen
		            compPar.setTableViewer(modelle);
			    }
			}
		}
        else {
            System.out.println("Kein selektierter Tab!!!");
        }



	}

	/**
	 * Schalten und beenden des Views
	 *
	 */
	protected void aktionSchalten() {

		// The view closes only when saving returns true. A false result covers both "no data to
		// send" and "dialog not confirmed", and both show the same message.
		if (speichernDerParameterInDaV()) {
			schliessen();
		} else {

			final MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 *
	 * Parameter in die busisnesslogik übernehemen und im Tab belassen
	 */
	protected void aktionUebernehmen() {
		// Same save path as "Ok", but the view stays open whatever the result.
		if (!speichernDerParameterInDaV()) {
			final MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}


    /**
     * Initialisierung des Views, merkt sich Memento und Secondary-ID.
     * {@inheritDoc}
     *
     */
    @Override
    public void init(final IViewSite site, final IMemento memento) throws PartInitException {
        _memento = memento;
        // The secondary ID is taken here; restoreState() may later replace it with the memento
        // value.
        _secondViewId = site.getSecondaryId();
        super.init(site, memento);
    }

    /**
     * Lesen der PID(s) aus dem übertragenen Memento
     */
    private void restoreState() {
        if (_memento == null) {
            return;
        }
        // Reads the key that saveState() writes, so a restored view reopens with the same PIDs.
        final String pid = _memento.getString("pidMemento"); //$NON-NLS-1$
        if (pid != null) {
            _secondViewId = pid;
        }
    }

    @Override
    public void saveState(final IMemento memento) {
        // Stores the PID string currently in use.
        memento.putString("pidMemento", _secondViewId); //$NON-NLS-1$
        super.saveState(memento);
    }

	/**
	 * Works in two phases: it first copies every tab's rules into the singleton under the tab's
	 * PID, then sends the singleton's Data once for all tabs.
	 */
	private Boolean speichernDerParameterInDaV() {
		Boolean schliessenOk = false;

		// Every tab is expected to already hold its editor as child 0; verarbeiteDaten() builds it
		// for each resolved object.
		for (final CTabItem item : _tabFolder.getItems()){
			// in dem Tabule das passende Composite
					final Composite c = (Composite) item.getControl();
					// in dem Composite der erste Eintrag
					final CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];

					// PID aus den Daten des Tabs
					final String pid = (String) (item.getData(item.getText()));

					// jetzt setzen wir das in die interne Verwaltung rein
					// PID und Parameter

					final RegelnProAnzeigeTyp regeln = compPar.getParameter();
					// Rules are stored per PID, so each tab overwrites only its own object's
					// entry.
					VerwaltungParaAusfallAnderesZeichen.getInstance().setParameter(pid, regeln);

		}


			// Daten aus der Verwaltungsklasse holen
			final Data data = VerwaltungParaAusfallAnderesZeichen.getInstance().getData();

			// jetzt eigentliche Parametrierung mir dem Urlasser
			if (data != null) {
				// Dann parametrieren wir einmal
				final SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
				// Attributgruppe finden
				final AttributeGroup atg =_connection.getDataModel().getAttributeGroup("atg.sswSbaAusfallAnderesZeichen");
				// Aspekt setzen
				final Aspect asp =_connection.getDataModel().getAspect("asp.parameterVorgabe");
				// Datenbeschreibung erstellen

				final DataDescription dd = new DataDescription(atg, asp);

				// Result Data basteln zur Anzeige im Urlasser-Dialog
				final ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
				final List<ResultData> list = new ArrayList<ResultData>();
				list.add(result);

				// zum Anzeigen und übernehemen eine Liste welche dann übernommen wird von dem Urlasser
				// und Ok kommt quittiert zurück

				final UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
				// The result is the dialog's confirmation flag, so true only when the user
				// confirms.
				schliessenOk = (urlasserDialog.anzeigen(list)).getEingabeOk();
			}

		return schliessenOk;
	}

    @Override
    public void dispose() {
        super.dispose();
        // Unregisters m_listener from the singleton when the view is disposed.
        VerwaltungParaAusfallAnderesZeichen.getInstance().removePropertyChangeListener(m_listener);
    }

    /**
     * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
     */
    private void schliessen() {
        final IWorkbenchPage page = getSite().getPage();
        // Without a page there is nothing to hide.
        if (page != null) {
            page.hideView(this);
        }
    }

    /**
     * First builds the content of each tab, then decides whether "Alle setzen" is enabled.
     */
    private void verarbeiteDaten() {
        for (SystemObject so : _objekte){
            verarbeiteDaten(so);
        }

        // Jetzt schauen wir mal ob wir die Buttons "alle" aktivieren
        if (_tabFolder.getItemCount() > 1 ){
            Vector<SystemObject> vgl = null;
            boolean identisch = true;
            for (SystemObject so : _objekte){
                // The display types are derived from the object's PID by Tools.
                final Vector<SystemObject> typen = Tools.bestimmeAnzeigeTypen(so.getPid());
                if (vgl == null){
                    vgl = typen;
                } else {
                    // Equal size plus every type being found in the first set means the two sets
                    // contain the same types.
                    if (typen.size() != vgl.size()){
                        identisch = false;
                    }
                    for (SystemObject typ : typen) {

                        if (!vgl.contains(typ)){
                            identisch = false;
                        }
                    }
                }
            }
            // One tab, or none, always leaves the button disabled.
            buttonAlle.setEnabled(identisch);
            } else {
                buttonAlle.setEnabled(false);
            }

    }

    private void verarbeiteDaten(SystemObject so) {
    	// TabItem zu dem Objekt finden
    	CTabItem item = null;
    	// Finds the tab whose stored PID is so.getPid(), using the name-keyed data set in
    	// erzeugeTabItems().
    	for (CTabItem ti : _tabFolder.getItems()){
    	    final String pid = (String) ti.getData(ti.getText());
    	    // The comparison uses ==, so a tab counts as found only when it holds that same String
    	    // object.
    	    if (pid == so.getPid()){
    	        item = ti;
    	        break;
    	    }

    	}
            // If no tab is found, the object gets no editor.
            if (item != null) {
                // Composite vom Aufrufer um dann später dort das TypenComposite hinzusetzen
                final RegelnProAnzeigeTyp aktuell = VerwaltungParaAusfallAnderesZeichen.getInstance().getParameter(so.getPid());

                final Composite c = (Composite) item.getControl();
                final Control[] children = c.getChildren();
                // nur wenn nicht schon vorhanden
                if (children.length == 0) {
                    // The editor becomes child 0 of the tab's composite, which is where the tab
                    // listener, aktionAlle() and the save path cast and read it.
                    final CompositeAnzeigeTypen compPar = new CompositeAnzeigeTypen(c, SWT.NONE, aktuell, so.getPid());
                    // Lays out the new editor and its parent so they are sized correctly after the
                    // controls are added.
                    compPar.layout(true);
                    c.layout(true);
                }
            }

    }


}
