package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.monotonie;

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

public class ViewParameterMonotonie extends ViewPart {
	public final static String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterMonotonie"; //$NON-NLS-1$

	/** Debug-Logger */
	private Debug _debug = Debug.getLogger();

	/** Das TabFolder */
	private CTabFolder _tabFolder = null;

	/** Das Composite Bereich Controlling */
	private Composite _composite = null;

	/** Das Composite Bereich Unten */
	private Composite _compositeBottom;

	/** Der Button zum alle setzen */
	private Button buttonAlle;

	/** Der Button zum setzen */
	private Button buttonOk;

	/** Der Button zum setzen */
	private Button buttonUebernehemen;

	/** Der Button zum abbrechen */
	private Button buttonAbbrechen;

	/** Der Button zur Hilfe */
	private Button buttonHilfe;

	/** Das gespeicherten Memento */
	private IMemento _memento = null;

	/** Die PID(s) der Objekte, mehrere durch ';' getrennt */
	private String _secondViewId;

	/** Verbindung zum Datenverteiler */
	private ClientDavInterface _connection;

	/** Die Liste der Objekte */
	private List<SystemObject> _objekte = new ArrayList<SystemObject>();

	/** Der Listener, welcher auf Änderungen in der Verwaltung lauscht */
	private PropertyChangeListener m_listener;

	/**
	 * Erzeugt den Inhalt der Ansicht
	 */
	@Override
	public void createPartControl(final Composite parent) {
		// Layoutdata für das Composite
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// Layout für das Composite
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		// Das Composite
		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		// The same help context ID is opened by the "Hilfe" button in aktionHilfe.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite, "de.aldenor.sba.plugin.parameter.steuerungskern.parameter"); //$NON-NLS-1$

		//Verbindung mit dem Datenverteiler
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		// Erzeuge das Tab
		createCompositeTab();

		// Erzeuge den unteren Button-Bereich
		createCompositeButtons();

		// Gespeichertes Memento wiederherstellen, wenn vorhanden
		restoreState();

		// Multiple PIDs are separated by ';', giving one SystemObject and later one tab each.
		// Without a connection the list stays empty and no tabs are created.
		_objekte.clear();
		if (_secondViewId != null && _secondViewId.contains(";")) { //$NON-NLS-1$
			String[] split = _secondViewId.split(";"); //$NON-NLS-1$
			for (String s : split) {
				if (_connection != null) {
					SystemObject so = _connection.getDataModel().getObject(s);
					if (so != null) {
						_objekte.add(so);
					}
				}
			}
		}
		else {
			if (_connection != null && _secondViewId != null) {
				SystemObject so = _connection.getDataModel().getObject(_secondViewId);
				if (so != null) {
					_objekte.add(so);
				}
			}
		}
		erzeugeTabItems(_objekte);
		verarbeiteDaten();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFocus() {
		if (_composite != null) {
			_composite.setFocus();
		}
	}

	/**
	 * Die Methode erzeugt das TabFolder der Ansicht
	 */
	private void createCompositeTab() {
		// LayoutData für das TabFolder
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridData);

		_tabFolder.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				if ((cSel.getChildren() != null) && (cSel.getChildren().length > 0)) {
					// The first child of each tab composite is the CompositeAnzeigeTypen added by
					// verarbeiteDaten(SystemObject). Switching tabs refreshes all of its folders.
					CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) cSel.getChildren()[0];
					compParSel.aktualisiereAlleFolder();
				}
			}

			public void widgetDefaultSelected(SelectionEvent e) {
				/* nix zu tun */
			}
		});
	}

	/**
	 * Erzeugt für jedes Objekt ein Tab
	 * 
	 * @param list
	 *            Die Objekte, für die je ein Tab erzeugt wird
	 */
	public void erzeugeTabItems(final List<SystemObject> list) {
		// LayoutData für das Composite
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		for (SystemObject so : list) {
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The tab's display name is the data key and the PID is the value. Lookups elsewhere
			// read the PID with item.getText() as key, so the tab text and this key must stay
			// identical.
			tabItem.setData(so.getName(), so.getPid());
			Composite c = new Composite(_tabFolder, SWT.NONE);
			c.setLayout(new GridLayout());
			c.setLayoutData(gridData);
			tabItem.setControl(c);
		}
		// The first tab is selected so that a tab is active before content is filled in.
		_tabFolder.setSelection(0);
	}

	/**
	 * Die Methode erzeugt das Composite für die Controlling-Buttons
	 */
	private void createCompositeButtons() {
		// Das Layout für Buttonbereich
		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		// Die LayoutData
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.END;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData);
		_compositeBottom.setLayout(rowLayout);

		// Der "Alle setzen" Button
		buttonAlle = new Button(_compositeBottom, SWT.NONE);
		buttonAlle.setText("Alle setzen"); //$NON-NLS-1$
		buttonAlle.setToolTipText("Einstellungen bei allen ausgew\u00e4hlten gleichartigen AQs setzen"); //$NON-NLS-1$
		buttonAlle.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionAlle();
			}
		});

		// Der "setzen" und schliessen Button
		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok"); //$NON-NLS-1$
		buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionSchalten();
			}
		});

		// Der "Übernehmen" Button
		buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("\u00dcbernehmen"); //$NON-NLS-1$
		buttonUebernehemen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionUebernehmen();
			}
		});

		// Der "abbrechen" Button
		buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen"); //$NON-NLS-1$
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				// "Abbrechen" closes the view without sending anything.
				schliessen();
			}
		});

		// Der "Hilfe" Button
		buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe"); //$NON-NLS-1$
		buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});
	}

	/**
	 * Anzeigen der Hilfe
	 */
	protected void aktionHilfe() {
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter"; //$NON-NLS-1$
		_debug.fine("ContextID: " + contextId); //$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);

	}

	/**
	 * Aktion der Taste alle Einträge in allen Folder setzen
	 */
	protected void aktionAlle() {
		CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;
		// If no tab is selected, the first tab's settings are the source. Then itemSel is null, so
		// the loop below also rewrites the source tab itself.
		if (itemSel == null) {
			compSel = (Composite) _tabFolder.getItems()[0].getControl();
		}
		else {
			compSel = (Composite) itemSel.getControl();
		}

		if (compSel.getChildren() != null) {
			// The table viewers of the source tab are copied to every other tab. The enable check
			// in verarbeiteDaten allows this only for tabs with the same display types.
			CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen) compSel.getChildren()[0];
			HashMap<String, TableViewer> modelle = compParSel.getTableViewer();
			// Setzen der eigenschaften in den anderen Tabellen
			for (CTabItem item : _tabFolder.getItems()) {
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
	 * Aktion der Taste setzen und schliessen
	 */
	protected void aktionSchalten() {
		// "Ok" closes the view only after a successful send. On failure the view stays open with
		// its entries.
		if (speichernDerParameterInDaV()) {
			schliessen();
		}
		else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser"); //$NON-NLS-1$
			mb.setMessage("Objekt konnte nicht parametriert werden: "); //$NON-NLS-1$
			mb.open();
		}
	}

	/**
	 * Aktion der Taste Übernehmen
	 */
	protected void aktionUebernehmen() {
		// "Übernehmen" sends but always keeps the view open. Only a failure is reported.
		if (!speichernDerParameterInDaV()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Urlasser"); //$NON-NLS-1$
			mb.setMessage("Objekt konnte nicht parametriert werden: "); //$NON-NLS-1$
			mb.open();
			return;
		}
	}

	/**
	 * Init Methode
	 * 
	 * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite,
	 *      org.eclipse.ui.IMemento)
	 */
	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		// The memento and secondary ID are kept here because createPartControl runs after init and
		// needs both.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Stellt das Memento dieser View wieder her.
	 */
	private void restoreState() {
		if (_memento == null) {
			return;
		}
		String pid = _memento.getString("pidMemento"); //$NON-NLS-1$
		if (pid != null) {
			_secondViewId = pid;
		}
	}

	/** {@inheritDoc} */
	@Override
	public void saveState(IMemento memento) {
		// The PID string is stored so that a restored view reopens the same objects.
		memento.putString("pidMemento", _secondViewId); //$NON-NLS-1$
		super.saveState(memento);
	}

	/**
	 * Speichert die Parameter in Abhängigkeit von den vorhandenen Objekten.
	 * 
	 * @return true, wenn die Parameter gespeichert wurden sonst false
	 */
	private Boolean speichernDerParameterInDaV() {
		// The result stays false when there is no data to send. Otherwise it is whatever the user
		// confirms in the Urlasser dialog.
		Boolean schliessenOk = false;
		// alle TABs durchgehen und deren per Hand modifizierten Daten setzen
		for (CTabItem item : _tabFolder.getItems()) {
			Composite c = (Composite) item.getControl();
			CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen) c.getChildren()[0];

			// This reads the PID stored under the tab's own text in erzeugeTabItems.
			String pid = (String) item.getData(item.getText());
			RegelnProAnzeigeTyp regeln = compPar.getParameter();
			// Every tab's edited rules go into the shared administration before getData(), so the
			// sent record covers all tabs, not just the selected one.
			VerwaltungParaMonotonie.getInstance().setParameter(pid, regeln);
		}

		// Daten dem DAV melden
		Data data = VerwaltungParaMonotonie.getInstance().getData();
		if (data != null) {
			SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaMonotonie"); //$NON-NLS-1$
			Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe"); //$NON-NLS-1$
			DataDescription dd = new DataDescription(atg, asp);
			// The parameter is sent as the SBA object's monotony attribute group under the default
			// aspect, stamped with the current time.
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);
			List<ResultData> list = new ArrayList<ResultData>();
			list.add(result);

			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}
		return schliessenOk;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// After disposing, the listener is removed from the singleton administration so it no
		// longer holds on to this view.
		super.dispose();
		VerwaltungParaMonotonie.getInstance().removePropertyChangeListener(m_listener);
	}

	/**
	 * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
	 */
	private void schliessen() {
		IWorkbenchPage page = getSite().getPage();
		// The site may have no page; in that case nothing is hidden.
		if (page != null) {
			page.hideView(this);
		}
	}

	/**
	 * Erzeugt die Inhalte aller Tabs und schaltet den Alle-setzen-Button frei,
	 * wenn die Objekte gleiche Anzeigetypen haben.
	 */
	private void verarbeiteDaten() {
		for (SystemObject so : _objekte) {
			verarbeiteDaten(so);
		}

		// Wenn mehr als 1 Objekt ausgewählt wurde, dürfen wir nur bei gleichen
		// Anzeigetypen den Alle-setzen-Button freischalten
		if (_tabFolder.getItemCount() > 1) {
			// Vergleichsliste zum prüfen
			Vector<SystemObject> vgl = null;
			boolean identisch = true;
			for (SystemObject so : _objekte) {
				Vector<SystemObject> typen = Tools.bestimmeAnzeigeTypen(so.getPid());
				// The first object's types become the reference list and are not compared against
				// themselves.
				if (vgl == null) {
					vgl = typen;
					continue;
				}
				if (typen.size() != vgl.size()) {
					identisch = false;
				}
				for (SystemObject typ : typen) {
					if (!vgl.contains(typ)) {
						identisch = false;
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
	 * Erzeugt den Inhalt des Tabs eines Objekts mit dessen aktuellen Parametern,
	 * falls das Tab noch leer ist.
	 * 
	 * @param so
	 *            Ein SystemObjekt
	 */
	private void verarbeiteDaten(final SystemObject so) {
		CTabItem item = null;
		for (CTabItem ti : _tabFolder.getItems()) {
			String pid = (String) ti.getData(ti.getText());
			if (pid == so.getPid()) {
				item = ti;
				break;
			}
		}
		if (item != null) {
			// The tab starts with the parameters currently held by the administration for this
			// PID.
			RegelnProAnzeigeTyp aktuell = VerwaltungParaMonotonie.getInstance().getParameter(so.getPid());
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			// Content is built only for an empty tab, so a repeated call does not add a second
			// CompositeAnzeigeTypen.
			if (children.length == 0) {
				CompositeAnzeigeTypen compPar = new CompositeAnzeigeTypen(c, SWT.NONE, aktuell, so.getPid());
				// A relayout of the new child and its tab composite is needed because the control
				// is added after the tab was already laid out.
				compPar.layout(true);
				c.layout(true);
			}
		}
	}
}
