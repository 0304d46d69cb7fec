/*
 * Shows one tab per data-model object named by the view's secondary ID, or by a PID list saved in
 * the memento, and lets the user edit that object's parameters per display type. The workbench
 * calls init, which records the memento and secondary ID, before createPartControl, which resolves
 * the objects, builds empty tabs and then fills each with a CompositeAnzeigeTypen seeded from the
 * VerwaltungParaTrichterung singleton. Ok and Übernehmen write every tab's rules back into that
 * singleton, fetch its combined Data and pass it to a UrlasserDialog as a parameter default. Ok
 * then hides the view if the dialog reports success.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.trichterung;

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
 * Eclipse View fuer die Parameter
 */
public class ViewParameterTrichterung extends ViewPart {

	/** Eclipse View ID */
	public static final String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterTrichterung"; //$NON-NLS-1$

	/** Debug-Helfer */
	private Debug _debug = Debug.getLogger();

	/** TabFolder fuer die Parameter */
	private CTabFolder _tabFolder = null;

	/** Composite fuer die Parameter */
	private Composite _composite = null;

	/** Composite Button unten */
	private Composite _compositeBottom;

	/** Button Alle uebernehemen */
	private Button buttonAlle;

	/** Button Ok */
	private Button buttonOk;

	/** Button Uebernehemen */
	private Button buttonUebernehemen;

	/** Button Abbrechen */
	private Button buttonAbbrechen;

	/** Button Hilfe */
	private Button buttonHilfe;

	/** Memento merken */
	private IMemento _memento = null;

	/** ID fuer dieses Fenster */
	private String _secondViewId;

	/** DAV Verbindung */
	private ClientDavInterface _connection;

	/** auszuwertende Objekte */
	private List<SystemObject> _objekte = new ArrayList<SystemObject>();

	/** PropertyChangeListener */
	private PropertyChangeListener m_listener;

	/**
	 * Builds the layout, tab folder and button bar before the objects are known, because
	 * erzeugeTabItems and verarbeiteDaten need _tabFolder and buttonAlle to exist.
	 */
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

		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite, "de.aldenor.sba.plugin.parameter.steuerungskern.parameter");

		// May be null; the object lookups below then resolve nothing and no tabs are created.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		createCompositeTab();
		createCompositeButtons();

		// This must run after init and before the ID is split: when a memento holds a PID list,
		// it replaces the secondary ID from the view site.
		restoreState();

		// PIDs that the data model cannot resolve are dropped, so fewer tabs than IDs can appear.
		_objekte.clear();
		// Example: "aq.1;aq.2" splits into "aq.1" and "aq.2", giving two objects and later two
		// tabs.
		if(_secondViewId != null && _secondViewId.contains(";")) {
			String[] split = _secondViewId.split(";");
			for(String s : split) {
				if(_connection != null) {
					SystemObject so = _connection.getDataModel().getObject(s);
					if(so != null) {
						_objekte.add(so);
					}
				}
			}
		}
		else {
			// An ID without ';' is taken as a single PID.
			if(_connection != null && _secondViewId != null) {
				SystemObject so = _connection.getDataModel().getObject(_secondViewId);
				if(so != null) {
					_objekte.add(so);
				}
			}
		}

		// Tabs are created empty first; verarbeiteDaten then finds each tab by its stored PID and
		// fills it.
		erzeugeTabItems(_objekte);
		verarbeiteDaten();
	}

	@Override
	public void setFocus() {
		if(_composite != null){
			_composite.setFocus();
		}
	}

	/**
	 * Erzeugt die Anzeige der Parameter
	 */
	private void createCompositeTab() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = SWT.FILL;

		// Each tab item carries a plain Composite whose only child, once filled, is a
		// CompositeAnzeigeTypen; the listener and button actions rely on that child at index 0.
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);
		// Switching tabs refreshes the newly selected object's display-type folders.
		_tabFolder.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// The guard skips tabs whose composite has not been filled yet.
				if(cSel.getChildren() != null && cSel.getChildren().length > 0) { 
					CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) cSel.getChildren()[0];
					compParSel.aktualisiereAlleFolder();
				}
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			}
		});

	}

	/**
	 * Erzeugt die Buttons
	 */
	private void createCompositeButtons() {
		RowLayout rowLayout = new RowLayout();
		// With pack off, RowLayout gives every button the same size.
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		// END alignment keeps the button bar at the right edge of the view.
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		// Its enabled state is decided at the end of verarbeiteDaten.
		buttonAlle = new Button(_compositeBottom, SWT.NONE);
		buttonAlle.setText("Alle setzen");
		buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		buttonAlle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});

		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok"); //$NON-NLS-1$
		buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen"); //$NON-NLS-1$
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

	/**
	 * Oeffnet die Hilfe zu diesem View
	 */
	protected void aktionHilfe() {
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Uebernimmt die aktuellen Parameter fuer alle
	 */
	protected void aktionAlle() {
		// The selected tab is the source; without a selection the first tab's control is used
		// instead.
		CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;
		if(itemSel == null) {
			compSel = (Composite) _tabFolder.getItems()[0].getControl();
		}
		else {
			compSel = (Composite) itemSel.getControl();
		}
		if(compSel.getChildren() != null) { 
			CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) compSel.getChildren()[0];
			// The source's table viewers, keyed by name, are handed to every other tab so all
			// objects get the same settings.
			HashMap<String, TableViewer> modelle = compParSel.getTableViewer();

			for(CTabItem item : _tabFolder.getItems()) {
				if(!item.equals(itemSel)) {
					Composite c = (Composite) item.getControl();
					CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];
					compPar.setTableViewer(modelle);
				}
			}
		}
		else {
			System.out.println("Kein selektierter Tab!!!");
		}

	}

	/**
	 * Uebernimmt die Parameter und schliesst danach das View
	 */
	protected void aktionSchalten() {
		// The view closes only when the dialog confirmed the write; otherwise it stays open with
		// its edits and shows a message.
		if(speichernDerParameterInDaV()) {
			schliessen();
		}
		else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Uebernimmt die Parameter, ohne das View zu schliessen
	 */
	protected void aktionUebernehmen() {

		// Same write as Ok, but the view stays open either way.
		if(!speichernDerParameterInDaV()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		// Both values are stored before super.init because createPartControl, called later by the
		// workbench, reads them.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Stellt das Memento wieder her
	 */
	private void restoreState() {
		if(_memento == null) {
			return;
		}
		// A saved PID string, possibly ';'-separated, overrides the secondary ID, so a restored
		// view reopens on the same objects.
		String pid = _memento.getString("pidMemento"); //$NON-NLS-1$
		if(pid != null) {
			_secondViewId = pid;
		}
	}

	@Override
	public void saveState(final IMemento memento) {
		// Pairs with restoreState under the key "pidMemento".
		memento.putString("pidMemento", _secondViewId); //$NON-NLS-1$
		super.saveState(memento);
	}

	/**
	 * Ermittelt das Data-Objekt mit den Parametern pro AnzeigeTyp und uebergibt dies zum Schreiben an den Urlasserdialog
	 */
	private Boolean speichernDerParameterInDaV() {
		// Stays false when the singleton yields no Data, so both callers then show the error
		// message.
		Boolean schliessenOk = false;
		for(CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];
			// Each tab stores its object's PID under the tab's own text, the object name, as set
			// in erzeugeTabItems.
			String pid = (String) item.getData(item.getText());
			RegelnProAnzeigeTyp regeln = compPar.getParameter();
			// Every tab's current rules are stored in the singleton by PID before it builds the
			// combined Data below.
			VerwaltungParaTrichterung.getInstance().setParameter(pid, regeln);
		}

		// One Data record covers all objects together, not one per tab.
		Data data = VerwaltungParaTrichterung.getInstance().getData();
		if(data != null) {
			SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaTrichterung");
			Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");

			DataDescription dd = new DataDescription(atg, asp);
			// The record is addressed to the object whose PID comes from Konfig, with attribute
			// group "atg.sswSbaTrichterung", aspect "asp.parameterVorgabe" and the current time in
			// milliseconds.
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);

			List<ResultData> list = new ArrayList<ResultData>();
			list.add(result);

			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			// The dialog performs the write; its getEingabeOk result becomes the return value.
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();

		}

		return schliessenOk;
	}

	@Override
	public void dispose() {
		super.dispose();
		// Detaches the listener from the singleton, which lives on after this view.
		VerwaltungParaTrichterung.getInstance().removePropertyChangeListener(m_listener);
	}

	/**
	 * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
	 */
	private void schliessen() {
		IWorkbenchPage page = getSite().getPage();
		if(page != null) {
			// Hiding the view ends its life cycle, after which dispose runs.
			page.hideView(this);
		}
	}

	/**
	 * Untersucht die Daten nach der Auspraegung der Parameter pro AQ
	 */
	private void verarbeiteDaten() {

		// First fills each object's tab, then decides whether "Alle setzen" makes sense.
		for(SystemObject so : _objekte) {
			verarbeiteDaten(so);
		}

		// "Alle setzen" nur, wenn alle Objekte dieselben Anzeigetypen haben
		if(_tabFolder.getItemCount() > 1) {
			Vector<SystemObject> vgl = null;
			boolean identisch = true;

			// Each object's display-type set is compared against the first object's. Example:
			// {A,B} then {B,A} stays identical; {A,B} then {A,C} fails because C is absent; {A,B}
			// then {A} fails on size.
			for(SystemObject so : _objekte) {
				Vector<SystemObject> typen = Tools.bestimmeAnzeigeTypen(so.getPid());
				if(vgl == null) {
					vgl = typen;
				}
				else {
					if(typen.size() != vgl.size()) {
						identisch = false;
					}
					for(SystemObject typ : typen) {
						if(!vgl.contains(typ)) {
							identisch = false;
						}
					}
				}
			}
			buttonAlle.setEnabled(identisch);
		}
		else {
			buttonAlle.setEnabled(false);
		}

	}

	/**
	 * Untersucht die Daten nach der Auspraegung der Parameter pro AQ
	 * 
	 * @param so
	 *            auszuwertendes Objekt
	 */
	private void verarbeiteDaten(final SystemObject so) {

		// Finds the tab whose stored PID belongs to this object; if none matches, nothing is
		// built.
		CTabItem[] items = _tabFolder.getItems();
		CTabItem item = null;
		for(CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			if(pid == so.getPid()) {
				item = ti;
				break;
			}
		}

		if(item == null)
			return;

		RegelnProAnzeigeTyp aktuell = VerwaltungParaTrichterung.getInstance().getParameter(so.getPid());

		Composite c = (Composite) item.getControl();
		Control[] children = c.getChildren();
		// Builds the parameter composite only for an empty tab, so repeated calls do not stack
		// duplicates.
		if(children.length == 0) {
			CompositeAnzeigeTypen compPar = new CompositeAnzeigeTypen(c, SWT.NONE, aktuell, so.getPid());
			compPar.layout(true);
			c.layout(true);
		}
	}

	/**
	 * Erzeugt die Tab-Items
	 * 
	 * @param list
	 *            Objekte, fuer die die Tabs verwendet werden
	 */
	public void erzeugeTabItems(final List<SystemObject> list) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// Each object gets a tab labelled with its name and an empty Composite for verarbeiteDaten
		// to fill; all these composites share one GridData instance.
		for(SystemObject so : list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The name serves as the data key and the PID as the value, read back via
			// getData(getText()).
			tabItem.setData(so.getName(), so.getPid());

			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData);
			tabItem.setControl(c1);

		}
		// Preselects the first tab, which aktionAlle then uses as the source.
		_tabFolder.setSelection(0);
	}

}
