/*
 * Eclipse view for editing parameters of one or more data-distributor objects, one tab per object,
 * whose PIDs come from the view's secondary id or from the saved memento. createPartControl builds
 * the tabs, registers this view with the shared update listener and subscribes to the objects'
 * data. Each arriving data event fills its matching tab once with a
 * SbaUrsachenEinheitCompositeParameter. When the user confirms, schaltenUndParametrieren reads
 * every filled tab's rows back into one record per object and hands them to a UrlasserDialog. The
 * flag _sperreFürNeueDaten, shared by the update path and aktionAlle, decides whether further data
 * events are processed.
 */
package de.aldenor.buv.plugin.ursacheneinheit.sbaueparam;

import de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener.IDaVDataUpdateListener;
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
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Klasse, die die View für die Parametervorgabe der SBA-Ursacheneinheiten enthält
 */
public class SbaUrsachenEinheitViewParameter extends ViewPart implements IDaVDataUpdateListener {

	public static final String ID = "de.aldenor.sba.plugin.automatikprogramme.sbaueparamView";
	/**
	 * Attribute group PID used twice: for the subscription with aspect asp.parameterSoll and for
	 * the records sent with aspect asp.parameterVorgabe.
	 */
	private final static String _attributGruppe = "atg.sswSbaUrsachenEinheit";
	private Debug _debug = Debug.getLogger();
	private CTabFolder _tabFolder = null;
	private Composite _composite = null;
	private Composite _compositeBottom;
	private Button buttonAlle,
	buttonOk, buttonUebernehemen, buttonAbbrechen, buttonHilfe;
	private IMemento _memento = null;
	private String _secondViewId;
	private ClientDavInterface _connection;

	/**
	 * While true, daVDataUpdate drops every event. It is set once all tabs hold a composite, or
	 * after aktionAlle has copied values.
	 */
	private boolean _sperreFürNeueDaten = false;

	/**
	 * Number of tabs that have received their parameter composite. Reaching the tab count sets the
	 * lock flag.
	 */
	private int _tabCnt = 0;

	@Override
	public void createPartControl(final Composite parent) {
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
		// Same help context id that aktionHilfe opens on demand.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite, "de.aldenor.buv.plugin.ursacheneinheit.parameterSbaUrsachenEinheit");

		// The tab folder is created before the button row, so in the one-column grid it sits above
		// the buttons.
		createCompositeTab();
		createCompositeBottom();
		// Runs after init, so a stored memento replaces the secondary id read there.
		restoreState();

		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		List<SystemObject> list = new ArrayList<SystemObject>();
		SystemObject so;

		// Die sekundäre View-ID enthält eine oder mehrere durch ";" getrennte PIDs
		if(_secondViewId.contains(";")) {
			// For example "p.a;p.b" yields two objects and later two tabs. A trailing ";" adds no
			// empty entry, because split drops trailing empty strings.
			String[] split = _secondViewId.split(";");
			for (String s : split) {
				so = _connection.getDataModel().getObject(s);
				list.add(so);  
			}
		}else {
			so = _connection.getDataModel().getObject(_secondViewId);
			list.add(so);
		}

		// Tabs must exist before the listener is registered and data is subscribed, because
		// verarbeiteDavDaten finds its target tab by the PID stored in the tab.
		erzeugeTabItems(list);
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);
		DaVKommunikation.getInstanz().anmeldeDaten(list, _attributGruppe, "asp.parameterSoll");
	}

	@Override
	public void setFocus() {
		if (_composite != null) {
			_composite.setFocus();
		}
	}

	private void createCompositeTab(){
		GridData tabGridData = new GridData();
		tabGridData.horizontalAlignment = GridData.FILL;
		tabGridData.grabExcessHorizontalSpace = true;
		tabGridData.grabExcessVerticalSpace = true;
		tabGridData.verticalAlignment = GridData.FILL;
		// On a tab switch, the listener refreshes the table of the tab now shown. A tab whose data
		// has not yet arrived has no children and is skipped.
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(tabGridData);
		_tabFolder.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(final SelectionEvent e) {
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();

				if(cSel.getChildren() == null || cSel.getChildren().length <=0) {
					return;
				}
				//TODO mehrere Auswahttabellen
				SbaUrsachenEinheitCompositeParameter compParSel = (SbaUrsachenEinheitCompositeParameter)cSel.getChildren()[0];

				// The array has length one, so the loop refreshes only the table of the first
				// child composite.
				TableViewer[] tvParameter = new TableViewer[1];
				for(int i=0; i<tvParameter.length; i++) {
					tvParameter[i] = compParSel.getTvAnzeige();
					tvParameter[i].refresh();
				}
			}
		});
	}

	/**
	 * Adds one tab per object and gives each an empty composite, which verarbeiteDavDaten fills
	 * when data arrives.
	 */
	public void erzeugeTabItems(List<SystemObject> list) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		for(SystemObject so :list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The PID is stored under a key equal to the tab's own text. Later lookups use
			// getData(getText()), so text and key must stay equal.
			tabItem.setData(so.getName(),so.getPid());
			Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
			tabComposite.setLayout(new GridLayout());
			tabComposite.setLayoutData(gridData);
			tabItem.setControl(tabComposite);
		}
		// Shows the first tab.
		_tabFolder.setSelection(0);
	}


	private void createCompositeBottom(){
		RowLayout rowLayout = new RowLayout();
		// With pack set to false, RowLayout gives every button the size of the largest one.
		rowLayout.pack = false;
		GridData bottomGridData = new GridData();
		bottomGridData.horizontalAlignment = GridData.END;
		bottomGridData.grabExcessHorizontalSpace = true;
		bottomGridData.verticalAlignment =	GridData.CENTER;
		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(bottomGridData);
		_compositeBottom.setLayout(rowLayout);
		buttonAlle = new Button(_compositeBottom, SWT.NONE);
		buttonAlle.setText("Alle setzen");
		buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		// Each button action runs from a mouse-down listener, so it fires on mouse press.
		buttonAlle.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});
		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});
		buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});
		buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				schliesseView();
			}
		});
		buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter(){
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Aktiviert die Hilfe
	 */
	protected void aktionHilfe() {
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.parameterSbaUrsachenEinheit";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Übernimmt die Einstellungen des selektierten Tabs in alle anderen Tabs
	 */
	protected void aktionAlle() {
		// The selected tab is the source of the copied settings. With no selection the first tab
		// is used, and because itemSel then stays null, every tab, the first included, receives
		// the values.
		CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;
		if(itemSel == null) {
			compSel = (Composite) _tabFolder.getItems()[0].getControl();
		}else {
			compSel = (Composite) itemSel.getControl();
		}
		if(compSel.getChildren().length > 0) {
			SbaUrsachenEinheitCompositeParameter compParSel = (SbaUrsachenEinheitCompositeParameter)compSel.getChildren()[0];
			for(CTabItem item : _tabFolder.getItems()) {
				if(!item.equals(itemSel)) {
					Composite c = (Composite)item.getControl();
					// Tabs whose data has not arrived hold no composite and are left out.
					if(c.getChildren().length == 0) {
						continue;
					}
					SbaUrsachenEinheitCompositeParameter compPar = (SbaUrsachenEinheitCompositeParameter) c.getChildren()[0];
					compPar.setTvAnzeige(compParSel.getTvAnzeige());
				}
			}
			// Because of the lock, tabs that are still empty get no composite from later data
			// events.
			_sperreFürNeueDaten = true;
		}else {
			System.out.println("Kein selektierter Tab!!!");
		}
	}

	/**
	 * Führt den Urlasserdialog auf.
	 */
	protected void aktionSchalten() {
		// The view closes only when the dialog reports accepted input. Otherwise it stays open
		// with an error box.
		if(schaltenUndParametrieren()) {
			schliesseView();
		}else {
			MessageBox mb = new MessageBox (new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Führt den Urlasserdialog auf.
	 */
	protected void aktionUebernehmen() {
		// Unlike aktionSchalten, this keeps the view open on success.
		if(!schaltenUndParametrieren()) {
			MessageBox mb = new MessageBox (new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite, org.eclipse.ui.IMemento)
	 */
	@Override
	public void init(final IViewSite site, final IMemento memento)
	throws PartInitException{
		// Both values must be stored before createPartControl, which reads the memento and parses
		// the secondary id.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	private void restoreState(){
		if(_memento  == null){
			return;
		}
		// Reads the PID string that saveState stores under the same key.
		_secondViewId = _memento.getString("pidMemento");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#saveState(org.eclipse.ui.IMemento)
	 */
	@Override
	public void saveState(final IMemento memento){
		// Stores the possibly ";"-separated PID string, so the same tabs can be rebuilt from the
		// memento.
		memento.putString("pidMemento", _secondViewId);
		super.saveState(memento);
	}

	private Boolean schaltenUndParametrieren() {
		DataModel dataModel = _connection.getDataModel();
		Aspect asp = dataModel.getAspect("asp.parameterVorgabe");
		AttributeGroup atg = dataModel.getAttributeGroup(_attributGruppe);

		List<ResultData> list = new ArrayList<ResultData>();
		SystemObject so;
		Data data;
		ResultData rd;			

		// Builds one record per filled tab. Tabs without a composite contribute nothing to the
		// list.
		for(CTabItem item : _tabFolder.getItems()) {
            Composite c = (Composite)item.getControl();
            if(c.getChildren().length == 0) {
                continue;
            }
		    SbaUrsachenEinheitCompositeParameter compPar = (SbaUrsachenEinheitCompositeParameter) c.getChildren()[0];
		    // A fresh data item of the attribute group is created per tab, so values from one tab
		    // never leak into another.
		    data = _connection.createData(atg);
            for(int gruppe = 0; gruppe<compPar.getAnzahlGruppen(); gruppe++) {
                for(int j=0; j<compPar.getAnzahlItems(gruppe); j++){
                    // The row's label, the first child of its attribute composite, selects the
                    // target attribute. Its text must match the strings below exactly, and rows
                    // with any other label are ignored.
                    Label lb = (Label) compPar.getItems(gruppe)[j].getAttribut().getChildren()[0];
                    String t1 = compPar.getItems(gruppe)[j].getSelectedWert();

                    System.out.println("SbaUrsachenEinheitViewParameter.schaltenUndParametrieren() " + lb + " - " + t1);

                    if(lb.getText().equals("Status berücksichtigen")){
                        data.getItem("StatusBerücksichtigung").asTextValue().setText(t1);
                    }else if(lb.getText().equals("Aspekt Verwendung")){
                        SystemObject so2 = null;
                        // The text " undefiniert", including its leading space, and a name
                        // matching no aspect both leave the reference null. When several aspects
                        // share the name, the last one in the list wins.
                        if(!t1.equals(" undefiniert")) {
                            List<SystemObject> elements;
                            elements = _connection.getDataModel().getType("typ.aspekt").getElements();
                            for(int k=0; k<elements.size(); k++) {
                                if(elements.get(k).getName().equals(t1)){
                                    so2 = elements.get(k);
                                }				        
                            }										
                        }
                        
                        data.getReferenceValue("AspektVerwendung").setSystemObject(so2);
                    }else if(lb.getText().equals("Semiautomatik")){
                        data.getItem("Semiautomatik").asTextValue().setText(t1);
                    }else if(lb.getText().equals("Bearbeitung")){
                        data.getItem("Bearbeitung").asTextValue().setText(t1);
                    }else if(lb.getText().equals("Mindeststandzeit/Ein")){
                        // The value is parsed as milliseconds, so "30000" becomes a minimum of 30
                        // seconds. A non-numeric value throws NumberFormatException out of this
                        // method.
                        Long l = new Long(t1);
                        data.getItem("Mindeststandzeit").getItem("tMinEin").asTimeValue().setMillis(l);
                    }else if(lb.getText().equals("Mindeststandzeit/Aus")){
                        Long l = new Long(t1);
                        data.getItem("Mindeststandzeit").getItem("tMinAus").asTimeValue().setMillis(l);
                    }else if(lb.getText().equals("Mindeststandzeit/Stör")){
                        Long l = new Long(t1);
                        data.getItem("Mindeststandzeit").getItem("tMinStör").asTimeValue().setMillis(l);
                    }
                }
		    }


            // id an AQ setzen
            so = dataModel.getObject((String)item.getData(item.getText()));
            // The object is resolved from the PID stored in the tab, and the record's time is the
            // current system time.
            rd = new ResultData(so,new DataDescription(atg, asp), new Date().getTime(), data);
            list.add(rd);
        }

		UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
		// Shows all collected records and returns whether the dialog reported accepted input.
		return urlasserDialog.anzeigen(list).getEingabeOk();
	}

	/* (non-Javadoc)
	 * @see de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener.IDaVDataUpdateListener#daVDataUpdate(de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener.DaVDataUpdateEvent)
	 */
	@Override
	public void daVDataUpdate(final DaVDataUpdateEvent e) {
		// Null events are ignored.
		if(e != null){
			if(!_sperreFürNeueDaten) {
				verarbeiteDavDaten(e);
			}else {
				System.out.println("Neue Daten -> kein Update, da Sperre für neue Daten aktiv");
			}
		}
	}

	/**
	 * Verarbeitet die neuen DaV-Daten und erzeugt die Parameteranzeige im zugehörigen Tab
	 * 
	 * @param e das Daten-Event
	 */
	private void verarbeiteDavDaten(final DaVDataUpdateEvent e) {
		// Finds the tab whose stored PID equals the event object's PID. With several tabs for the
		// same PID, only the first one is used.
		SystemObject so = e.getResult().getObject();
		CTabItem item = null;
		for(CTabItem ti : _tabFolder.getItems()) {
			String pid = (String)ti.getData(ti.getText());
			if(pid != null && pid.equals(so.getPid())) {
				item = ti;
				break;
			}
		}

		// Tab hat keine PID, z.B. beim Initialisieren -> kein Parameter einzeichnen
		if(item != null) {
            Composite c = (Composite)item.getControl();
            Control[] children = c.getChildren();

            // A tab gets its composite only once, from the first matching event. Later events for
            // a filled tab change nothing here.
            if(children.length == 0) {
                _tabCnt++;
                // The composite is built from the received result and the object's PID.
                SbaUrsachenEinheitCompositeParameter compPar = new SbaUrsachenEinheitCompositeParameter(c, SWT.NONE, e.getResult(), so.getPid());

                compPar.layout(true);
                c.layout(true);
                // Erneut auslegen, wenn das (abgetrennte) Fenster steht: sonst bleiben die Spalten der Tabelle ohne Breite
                c.getDisplay().asyncExec(() -> { if (!c.isDisposed()) c.layout(true, true); });
            }

            // Example: with three tabs, the third newly filled tab brings _tabCnt to 3, and the
            // lock stops further processing.
            if(_tabCnt == _tabFolder.getItemCount()) {
                // alle Daten sind gesamln, es muss keine Meldung mehr kommen
                _sperreFürNeueDaten = true;
            }
        }

		// With one tab or none there is nothing to copy to, so "Alle setzen" is disabled. The
		// check runs on each processed event.
		if(_tabFolder.getItemCount() <=1) {
			buttonAlle.setEnabled(false);
		}
	}


	@Override
	public void dispose() {
		// The listener is removed after super.dispose.
		super.dispose();
		// Unregistering stops update events from reaching this view once its widgets are gone.
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
	}

	/** Hides the view on its own page, which then disposes it. */
	private void schliesseView() {
		IWorkbenchPage page = getSite().getPage();
		if(page != null){
			page.hideView(this);
		}
	}

}
