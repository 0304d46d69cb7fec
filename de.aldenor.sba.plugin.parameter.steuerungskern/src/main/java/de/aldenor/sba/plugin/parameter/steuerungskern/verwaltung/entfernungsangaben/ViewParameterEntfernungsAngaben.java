/*
 * Shows a workbench view with one tab per object PID taken from the view's secondary ID, and lets
 * the user edit and send distance parameters for them. createPartControl builds the tab folder and
 * button row, resolves the PID list, creates one empty tab per PID, and then fills each tab with a
 * CompositeParameterEntfernungsAngaben loaded from the VerwaltungParaEntfernungsAngaben singleton.
 * On Ok or Übernehmen, every tab's TreppenFunktion is written back into that singleton. The
 * combined data is then sent as a single ResultData through a UrlasserDialog, and Ok also closes
 * the view.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.entfernungsangaben;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
 * SWE-Spezifische View
 * 
 */
public class ViewParameterEntfernungsAngaben extends ViewPart {

	/** ID der View. */
	public static final String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterEntfernungsangaben";

	/** Debug Logger */
	private Debug _debug = Debug.getLogger();

	/** Tab-Folder */
	private CTabFolder _tabFolder = null;

	/** Composite **/
	private Composite _composite = null;

	/** Composite unten **/
	private Composite _compositeBottom;

	/** Alle setzen **/
	private Button buttonAlle;
	/** Ok Button */
	private Button buttonOk;
	/** Übernehmen Button */
	private Button buttonUebernehemen;
	/** Abbrechen Button */
	private Button buttonAbbrechen;
	/** Hilfe Button */
	private Button buttonHilfe;

	/** Memento */
	private IMemento _memento = null;

	/** SecondaryID der View aus der <code>init</code> Methode */
	private String _secondViewId;

	/** Verbindung zum DaV. */
	private ClientDavInterface _connection;

	/** Liste alles SWE-Objekte */
	private List<String> _objekte = new ArrayList<String>();

	/** Der Empfänger von Parameter-Änderungen **/
	private PropertyChangeListener m_listener;

	@Override
	public void createPartControl(Composite parent) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		_composite = new Composite(parent, SWT.NULL);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite, "de.aldenor.sba.plugin.parameter.steuerungskern.parameter");

		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
				
		// The tab folder has to be created before the buttons so that it sits above them in the
		// one-column grid.
		createCompositeTab();
		createCompositeButtons();
		// restoreState runs before the split, so a PID saved in the memento takes precedence over
		// the secondary ID given by the workbench.
		restoreState();

		_objekte.clear();
		// For example, "a;b" yields two tabs, "a" and "b". A single PID is added only while a DaV
		// connection exists, but the ';' branch does not check the connection.
		if (_secondViewId != null && _secondViewId.contains(";")) {
			String[] split = _secondViewId.split(";");
			for (String s : split) {
				_objekte.add(s);
			}
		} else if (_connection != null && _secondViewId != null) {
			_objekte.add(_secondViewId);
		}
		// Tabs are created empty first; verarbeiteDaten then fills them by looking each one up by
		// its PID.
		erzeugeTabItems(_objekte);
		verarbeiteDaten();

	}

	@Override
	public void setFocus() {
		if (_composite != null) {
			_composite.setFocus();
		}
	}

	/**
	 * Komponenten erzeugen
	 */
	private void createCompositeTab() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		_tabFolder = new CTabFolder(_composite, SWT.NONE);

		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData3);

		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// On every tab switch, the table of the newly selected tab is refreshed. This
				// assumes the tab's container holds a CompositeParameterEntfernungsAngaben as its
				// first child.
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				if (cSel.getChildren() != null) {
					if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
						CompositeParameterEntfernungsAngaben compParSel = (CompositeParameterEntfernungsAngaben) cSel
								.getChildren()[0];
						TableViewer tvParameter = compParSel.getTvAnzeige();
						tvParameter.refresh();
					}
				}
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
	}

	/**
	 * Erzeut die einzelnen Tab-Items, entsprechend der ausgewählten AQ's
	 * 
	 * @param list
	 */
	public void erzeugeTabItems(List<String> list) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		for (String so : list) {
			// One tab and one empty container composite are created per PID; the parameter
			// composite is added to the container later.
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so);
			// The PID is stored under a key equal to the tab text. Lookups use getData(getText()),
			// so the tab text must stay equal to the PID.
			tabItem.setData(so, so);

			Composite c = new Composite(_tabFolder, SWT.NONE);
			c.setLayout(new GridLayout());
			c.setLayoutData(gridData);

			tabItem.setControl(c);
		}

		// Selektiere den ersten Tab
		_tabFolder.setSelection(0);
	}

	/**
	 * Buttons unten erzeugen
	 */
	private void createCompositeButtons() {
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);

		// Button Alle setzen
		buttonAlle = new Button(_compositeBottom, SWT.NONE);
		buttonAlle.setText("Alle setzen");
		buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");

		// The actions are bound to mouseDown, so they run when the mouse button is pressed rather
		// than through a button selection event.
		buttonAlle.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});

		// Button Ok
		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");

		buttonOk.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});
		// Button Übernehmen
		buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");

		buttonUebernehemen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}

		});

		// Button abbrechen
		buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");

		buttonAbbrechen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				schliessen();
			}
		});

		buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");

		buttonHilfe.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Hilfe aufrufen für diesen Parameter-Dialog
	 */
	protected void aktionHilfe() {
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter"; //$NON-NLS-1$
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Aktion für alle Button
	 */
	protected void aktionAlle() {
		// The table model of the selected tab is copied into every other tab through setTvAnzeige.
		// If no tab is selected, the first tab is used as the source, and because no item equals
		// null, every tab (the first included) receives the model.
		CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;
		if (itemSel == null) { // Mindestens wenigster der erste TabItems ausgewählt sein!
			compSel = (Composite) _tabFolder.getItems()[0].getControl();
		} else {
			compSel = (Composite) itemSel.getControl();
		}

		if (compSel.getChildren() != null) {
			CompositeParameterEntfernungsAngaben compParSel = (CompositeParameterEntfernungsAngaben) compSel.getChildren()[0];
			TableViewer modell = compParSel.getTvAnzeige();
			CTabItem[] items = _tabFolder.getItems();
			for (CTabItem item : items) {
				if (!item.equals(itemSel)) {
					Composite c = (Composite) item.getControl();
					CompositeParameterEntfernungsAngaben compPar = (CompositeParameterEntfernungsAngaben) c.getChildren()[0];
					compPar.setTvAnzeige(modell);
				}
			}
		} else {
			System.out.println("Kein selektierter Tab!!!");
		}
	}

	/**
	 * Der Ok-Button
	 */
	protected void aktionSchalten() {
		// The view is closed only when the send was confirmed. If it fails or is cancelled, an
		// information box is shown and the view stays open for correction.
		if (speichernDerParameterInDaV()) {
			schliessen();
		} else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Der Übernehmen-Button
	 */
	protected void aktionUebernehmen() {
		// Same send as Ok, but the view always stays open; only a failure or cancellation triggers
		// the message box.
		if (!speichernDerParameterInDaV()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		_memento = memento;
		this._secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Gespeicherte Daten werden wieder in die Attrubute geladen
	 */
	private void restoreState() {
		if (_memento == null)
			return;

		String pid = _memento.getString("pidMemento");
		if (pid != null) {
			_secondViewId = pid;
		}

	}

	@Override
	public void saveState(IMemento memento) {
		// Persisting the secondary ID lets restoreState rebuild the same set of tabs when the
		// workbench restores this view.
		memento.putString("pidMemento", this._secondViewId);
		super.saveState(memento);
	}

	/**
	 * Es werden die neuen Parameter Online gesendet
	 */
	private Boolean speichernDerParameterInDaV() {
		// The result stays false when no data exists or the dialog is not confirmed. The caller
		// treats false as a failure.
		Boolean schliessenOk = false;
		CTabItem[] items = _tabFolder.getItems();
		// First, every tab's current TreppenFunktion is pushed into the shared singleton, which
		// then assembles one Data record covering all tabs.
		for (CTabItem item : items) {
			Composite c = (Composite) item.getControl();
			CompositeParameterEntfernungsAngaben compPar = (CompositeParameterEntfernungsAngaben) c.getChildren()[0];
			String data = (String) item.getData(item.getText());
			TreppenFunktion treppenFunktion = compPar.getParameter();
			VerwaltungParaEntfernungsAngaben.getInstance().addTreppenFunktion(treppenFunktion);
		}
		List<ResultData> list = new ArrayList<ResultData>();
		Data data = VerwaltungParaEntfernungsAngaben.getInstance().getData();
		if (data != null) {
			// The record is addressed to the object named by Konfig's SBA PID, with attribute
			// group atg.sswSbaEntfernungsAngaben and aspect asp.parameterVorgabe. It is
			// timestamped with the current time in milliseconds.
			SystemObject sysObj = _connection.getDataModel().getObject(
					Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaEntfernungsAngaben");
			Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");
			DataDescription dd = new DataDescription(atg, asp);
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
			list.add(result);
		}

		if (list.size() > 0) {
			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());

			// The dialog returns whether the user's input was accepted, and that becomes the
			// result of the send.
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}
		return schliessenOk;
	}

	/**
	 * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
	 */
	private void schliessen() {
		// Hiding the view disposes its controls, so no widget of this view may be used after this
		// call.
		IWorkbenchPage page = getSite().getPage();
		if (page != null) {
			page.hideView(this);
		}

	}

	/**
	 * Baut die Parameter-Dialoge aller Objekte auf und aktiviert "Alle setzen" nur bei mehreren Tabs.
	 */
	private void verarbeiteDaten() {

		for (String so : _objekte) {
			verarbeiteDaten(so);
		}

		// Copying settings needs at least one other tab; for example, one PID gives one tab and
		// the button is disabled, while two PIDs enable it.
		if (_tabFolder.getItemCount() <= 1) {
			buttonAlle.setEnabled(false);
		} else {
			buttonAlle.setEnabled(true);
		}

	}

	/**
	 * Beim ersten Start der ViewParameterSWE
	 * 
	 * @param instanz
	 *            PID des SWE
	 */
	private void verarbeiteDaten(String instanz) {
		// 1. Tab ermitteln
		CTabItem[] items = _tabFolder.getItems();
		// The tab whose stored PID equals the given instance is searched for; if none matches,
		// nothing is built.
		CTabItem item = null;
		for (CTabItem ti : items) {
			String pid = (String) ti.getData(ti.getText());
			if (pid.equals(instanz)) {
				item = ti;
				break;
			}
		}

		// 2. Im Tab wird der Parameter-Dialog aufgebaut
		if (item != null) {
			// The initial values come from the singleton manager under the same PID that is used
			// as the tab key.
			TreppenFunktion para = VerwaltungParaEntfernungsAngaben.getInstance().getTreppenFunktion(instanz);
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			// The composite is built only while the container is still empty, so repeated calls
			// for the same PID do not add a second parameter composite.
			if (children.length==0) {
				CompositeParameterEntfernungsAngaben compPar = new CompositeParameterEntfernungsAngaben(c, SWT.NONE,
						para, instanz);
				// A layout is forced on the new composite and on its container because they are
				// added after the view has already been laid out.
				compPar.layout(true);
				c.layout(true);
			}
		}
	}
}
