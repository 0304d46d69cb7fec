package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.absolutNotwendigeSchaltung;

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
 * View für die Parametrierung des absolut notwendigen Schaltens
 */
public class ViewParameterAbsolutNotwendigeSchaltung extends ViewPart {
	/** Die View-ID */
	public static final String ID = "de.aldenor.sba.plugin.parameter.steuerungskern." //$NON-NLS-1$ 
			+ "view.ViewParameterAbsolutNotwendigeSchaltung";  //$NON-NLS-1$

	/** DebugLogger für Debug-Ausgaben. */
	private Debug _debug = Debug.getLogger();

	/** Der Tab-Folder mit je einem Tab pro Objekt. */
	private CTabFolder _tabFolder = null;

	/** Das Haupt-Composite des Views. */
	private Composite _composite = null;

	/** Der untere Bereich, in dem sich die Buttons befinden. */
	private Composite _compositeBottom;

	/** Die Buttons. */
	private Button buttonAlle, buttonOk, buttonUebernehemen, buttonAbbrechen, buttonHilfe;

	/** Über das Memento werden die PID's gespeichert, und wiederhergestellt. */
	private IMemento _memento = null;

	/** Die Secondary-ID des Views mit den durch ";" getrennten PIDs. */
	private String _secondViewId;

	/** Referenz auf das <code>ClientDavInterface</code>. */
	private ClientDavInterface _connection;

	/** Die darzustellenden Systemobjekte. */
	private List<SystemObject> _objekte = new ArrayList<SystemObject>();
	
	/**
	 * PropertyChangeListener, der beim Schließen des Views abgemeldet wird.
	 */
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

		_composite = new Composite(parent, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);

		PlatformUI.getWorkbench().getHelpSystem().
                      setHelp(_composite, "de.aldenor.sba.plugin.parameter.steuerungskern."  //$NON-NLS-1$
                                  + "parameter"); //$NON-NLS-1$

		/** Holt sich das aktuelle ClientDavInterface. */
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		/** Tab's erzeugen. */
		this.createCompositeTab();

		/** Buttons erzeugen. */
		this.createCompositeButtons();

		/** PIDs aus dem Memento wiederherstellen. */
		this.restoreState();

		// Objects are resolved from _secondViewId after restoreState, so a PID list stored in the
		// memento takes precedence over the site's secondary ID.
		_objekte.clear();
		// A single PID without ";" is resolved directly; with ";" each part becomes one tab, e.g.
		// "a;b" gives two tabs. Without a connection no objects are added and no tabs are created.
		if (_secondViewId != null && _secondViewId.contains(";")) { //$NON-NLS-1$
			String[] split = _secondViewId.split(";"); //$NON-NLS-1$
			for (String s : split) {
				if (_connection != null) {
					// An unknown PID does not resolve to an object and is skipped.
					SystemObject so = _connection.getDataModel().getObject(s);
					if (so != null) {
						_objekte.add(so);
					}
				}
			}
		} else {
			if (_connection != null && _secondViewId != null) {
				SystemObject so = _connection.getDataModel().getObject(_secondViewId);
				if (so != null) {
					_objekte.add(so);
				}
			}
		}
		// Tabs must exist before verarbeiteDaten, which looks up each object's tab by PID and
		// fills it with its parameter page.
		this.erzeugeTabItems(_objekte);
		this.verarbeiteDaten();
	}

	@Override
	public void setFocus() {
		if (_composite != null) {
			_composite.setFocus();
		}
	}

	/**
	 * Erzeugt die Tab's für dieses Composite bzw. für diesen View.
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

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite)itemSel.getControl();
				// Tabs whose parameter page has not been created yet have no children and are
				// skipped.
				if (cSel.getChildren() != null && cSel.getChildren().length > 0) {
					CompositeParameterAbsolutNotwendigeSchaltung compParSel = (CompositeParameterAbsolutNotwendigeSchaltung)cSel.
                          getChildren()[0];
					compParSel.aktualisiereFolder();
				}
			}
		});
	}
	
	/**
	 * erzeugt TabItems fuer alle uebergebenen Objekte
	 * 
	 * @param list
	 *            Liste der darzustellenden Objekte
	 */
	public void erzeugeTabItems(List<SystemObject> list) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		for (SystemObject so : list) {
			// Je Objekt ein Tab; die PID wird unter dem Namen abgelegt
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so.getName());
			// The PID is stored under the object's name, not under a fixed key;
			// speichernDerParameterInDaV and verarbeiteDaten read it back via getText(), so
			// renaming a tab loses its PID.
			tabItem.setData(so.getName(), so.getPid());
			
			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			GridLayout gLayout = new GridLayout();
			c1.setLayout(gLayout);
			c1.setLayoutData(gridData);
			tabItem.setControl(c1);
		}
		// Selecting index 0 presumes at least one object; with an empty list there is no tab to
		// select.
		_tabFolder.setSelection(0);
	}

	/**
	 * Erzeugt ein <code>RowLayout</code>, bzw. die Buttons: Alle Setzen, Ok,
	 * Übernehmen, Abbrechen, Hilfe.
	 */
	private void createCompositeButtons() {
		/**
		* Erzeugung des RowLayout, für die Buttons.
		*/
		final RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;
		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridData3);
		_compositeBottom.setLayout(rowLayout);
		buttonAlle = new Button(_compositeBottom, SWT.NONE);
		buttonAlle.setText("Alle setzen");
		buttonAlle.setToolTipText("Einstellungen bei allen ausgewählten gleichartigen AQs setzen");
		buttonAlle.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);

				aktionAlle();
			}

		});
		
		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		buttonOk.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);

				aktionSchalten();
			}

		});

		buttonUebernehemen = new Button(_compositeBottom, SWT.NONE);
		buttonUebernehemen.setText("Übernehmen");
		buttonUebernehemen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);

				aktionUebernehmen();
			}

		});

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
	 * Bei dieser Aktion wird die Hilfe zur Apllikation angezeigt.
	 */
	protected void aktionHilfe() {
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter"; //$NON-NLS-1$
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Übernimmt die Einstellungen des ausgewählten Tabs in alle anderen Tabs.
	 */
	protected void aktionAlle() {
		CTabItem itemSel = _tabFolder.getSelection();
		Composite compSel = null;
		if (itemSel == null) {
			// With no selection the first tab is taken as the source, and itemSel stays null, so
			// the loop below copies into every tab including that first one.
			compSel = (Composite)_tabFolder.getItems()[0].getControl();
		} else {
			compSel = (Composite)itemSel.getControl();
		}
		// Only the first child of a tab composite is the parameter page; every other tab is
		// assumed to have one too, otherwise the index access fails.
		if (compSel.getChildren() != null) {
			CompositeParameterAbsolutNotwendigeSchaltung compParSel = (CompositeParameterAbsolutNotwendigeSchaltung)compSel.
                          getChildren()[0];
			TableViewer modell = compParSel.getTvAnzeige();
			
			for (CTabItem item: _tabFolder.getItems()) {
				// The source tab itself is not overwritten with its own settings.
				if (!item.equals(itemSel)) {
					Composite c = (Composite)item.getControl();
					CompositeParameterAbsolutNotwendigeSchaltung compPar = (CompositeParameterAbsolutNotwendigeSchaltung)c.getChildren()[0];
					compPar.setTvAnzeige(modell);
				}
			}
		} else {
			System.out.println("Kein selektierter Tab!!!");
		}
	}

	/**
	 * Parametriert die Objekte und schließt bei Erfolg den View.
	 */
	protected void aktionSchalten() {
		if (this.speichernDerParameterInDaV()) {
			schliessen();
		} else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	/**
	 * Parametriert die Objekte, ohne den View zu schließen.
	 */
	protected void aktionUebernehmen() {
		if (!this.speichernDerParameterInDaV()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
		}
	}

	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// The secondary ID is kept as a fallback for when no memento exists; restoreState replaces
		// it otherwise.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Wird für die Serialisierung benötigt.
	 */
	private void restoreState() {
		// Without a memento (first opening) the secondary ID from init stays in effect.
		if (_memento == null) {
			return;
		}
		String pid = _memento.getString("pidMemento"); //$NON-NLS-1$
		if (pid != null) {
			_secondViewId = pid;
		}
	}

	@Override
	public void saveState(IMemento memento) {
		// The PID list is saved so that a view restored on restart shows the same objects.
		memento.putString("pidMemento", _secondViewId); //$NON-NLS-1$
		super.saveState(memento);
	}

	/**
	 * Serialisiert die Daten, und parametriert das Objekt.
	 * @return <code>true</code>, wenn die Eingabe im Urlasser-Dialog bestätigt wurde
	 */
	private Boolean speichernDerParameterInDaV() {
		Boolean schliessenOk = false;

		// Every tab's current settings are handed to the shared administration object before the
		// data record is built, so the record covers all objects of this view.
		for (CTabItem item: _tabFolder.getItems()) {
			Composite c = (Composite)item.getControl();
			CompositeParameterAbsolutNotwendigeSchaltung compPar = (CompositeParameterAbsolutNotwendigeSchaltung)c.getChildren()[0];
			// The tab text doubles as the data key, so this lookup returns the PID only while the
			// tab text still equals the name it was stored under in erzeugeTabItems.
			String pid = (String) item.getData(item.getText());
			RegelAbsolutNotwendigeSchaltung regel = compPar.getParameter();
			
			VerwaltungParaAbsolutNotwendigeSchaltung.getInstance().setParameter(pid, regel);
		}

		// A null record means nothing is sent and the method reports failure, which makes Ok and
		// Übernehmen show the error box.
		final Data data = VerwaltungParaAbsolutNotwendigeSchaltung.getInstance().getData();

		if (data != null) {
			/** Zum serialisieren der Daten benötigt. */
			SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaAbsolutNotwendigeSchaltung"); //$NON-NLS-1$
			Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe"); //$NON-NLS-1$
			DataDescription dd = new DataDescription(atg, asp);
			// The current system time in milliseconds is used as the data time of the record.
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);

			List<ResultData> list = new ArrayList<ResultData>();
			list.add(result);
			
			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			// The result is true only when the user confirms the dialog; cancelling counts as
			// failure, just like missing data.
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}

		return schliessenOk;
	}

	@Override
	public void dispose() {
		super.dispose();
		// m_listener is removed from the shared administration object so that it no longer reaches
		// this closed view.
		VerwaltungParaAbsolutNotwendigeSchaltung.getInstance().removePropertyChangeListener(m_listener);
	}

	/**
	 * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
	 */
	private void schliessen() {
		IWorkbenchPage page = getSite().getPage();
		// The view is hidden only when its site has a page; the workbench then disposes it.
		if (page != null) {
			page.hideView(this);
		}
	}
	
	/**
	 * Erzeugt fuer alle Objekte die Parametrierungsseiten und deaktiviert
	 * "Alle setzen", wenn es hoechstens ein Tab gibt.
	 */
	private void verarbeiteDaten() {
		for (SystemObject so: _objekte) {
			verarbeiteDaten(so);
		}
		// "Alle setzen" needs a source and at least one target, so with one tab or none it is
		// disabled.
		if (_tabFolder.getItemCount() <= 1) {
			buttonAlle.setEnabled(false);
		}
	}

	/**
	 * Erzeugt fuer ein einzelnes Objekt die Parametrierungsseite in seinem Tab,
	 * sofern diese noch nicht existiert.
	 * 
	 * @param so
	 *            das Objekt
	 */
	private void verarbeiteDaten(SystemObject so) {
		CTabItem item = null;
		for (CTabItem ti : _tabFolder.getItems()) {
			String pid = (String) ti.getData(ti.getText());
			// Tabs are matched by PID; a tab without a stored PID is ignored.
			if (pid != null && pid.equals(so.getPid())) {
				item = ti;
				break;
			}
		}
		if (item != null) {
			RegelAbsolutNotwendigeSchaltung aktuell = VerwaltungParaAbsolutNotwendigeSchaltung
					.getInstance().getParameter(so.getPid());
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			// The page is created only once per tab; calling this again for the same object leaves
			// the existing page and its entries unchanged.
			if (children.length == 0) {
				CompositeParameterAbsolutNotwendigeSchaltung compPar = new CompositeParameterAbsolutNotwendigeSchaltung(
						c, SWT.NONE, aktuell, so.getPid());

				// The page is created after the tab is already set up, so both it and its
				// container are laid out again to show it.
				compPar.layout(true);
				c.layout(true);
			}
		}
	}
}
