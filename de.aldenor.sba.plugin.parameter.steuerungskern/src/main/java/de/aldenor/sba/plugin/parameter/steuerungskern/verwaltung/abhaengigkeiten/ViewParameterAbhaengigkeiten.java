package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.abhaengigkeiten;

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
import java.util.Vector;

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
 * View in der die Parameter fuer die Abhaengigkeiten dargestellt werden
 */
public class ViewParameterAbhaengigkeiten extends ViewPart {

	/** Die ID dieser View */
	public static final String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterAbhaengigkeiten"; //$NON-NLS-1$

	/** Logger */
	private Debug _debug = Debug.getLogger();

	/** der Tab-Folder */
	private CTabFolder _tabFolder = null;
	/** die Composite in der die Tab-Folder und die Button 'OK', 'Ubernehmen', 'Hilfe' und 'Abbrechen' gesetzt werden */
	private Composite _composite = null;
	/** die Composite-Buttons fuer OK etc. */
	private Composite _compositeBottom;

	/** der Button "Ok" */
	private Button buttonOk;
	/** der Button 'Uebernehemen' */
	private Button buttonUebernehemen;
	/** der Button 'Abbrechen' */
	private Button buttonAbbrechen;
	/** der Button 'Hilfe' */
	private Button buttonHilfe;
	/** das Memento dieser View */
	private IMemento _memento = null;
	/** die sekundaere ID der View */
	private String _secondViewId;
	/** Verbindung zum Datenverteiler */
	private ClientDavInterface _connection;
	/** Objekte deren Parameter in dieser Sicht verwaltet werden sollen */
	private List<String> _objekte = new ArrayList<String>();
	/** Listener, der beim Schliessen der View von der Parameterverwaltung abgemeldet wird */
	private PropertyChangeListener m_listener;

	/**
	 * Konstruktor
	 */
	public ViewParameterAbhaengigkeiten() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#createPartControl(org.eclipse.swt.widgets.Composite)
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
		// Hilfesystem einbinden
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite, "de.aldenor.sba.plugin.parameter.steuerungskern.parameter"); //$NON-NLS-1$

		// The connection is fetched here and used later when saving, to look up the object,
		// attribute group and aspect in the data model.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		createCompositeTab();
		createCompositeButtons();
		// restoreState runs after init has set _memento and _secondViewId, so the saved value
		// takes precedence.
		restoreState();

		// Tab fuer die Abhaengigkeiten anlegen
		_objekte.clear();
		_objekte.add("Abhängigkeiten");
		// Tabs must exist before verarbeiteDaten, which looks up each object by its tab and fills
		// the tab's empty content composite.
		erzeugeTabItems(_objekte);
		verarbeiteDaten();

	}

	/**
	 * Setzt den Fokus auf die {@link ViewParameterAbhaengigkeiten}
	 */
	@Override
	public void setFocus() {
		if (_composite != null) {
			_composite.setFocus();
		}
	}

	/**
	 * Erzeugt den Tab-Folder, der die Tab-Items der verwalteten Objekte aufnimmt
	 */
	private void createCompositeTab() {
		GridData gridDataTab = new GridData();
		gridDataTab.horizontalAlignment = GridData.FILL;
		gridDataTab.grabExcessHorizontalSpace = true;
		gridDataTab.grabExcessVerticalSpace = true;
		gridDataTab.verticalAlignment = GridData.FILL;

		// The tab folder fills the space left in the one-column grid above the buttons.
		_tabFolder = new CTabFolder(_composite, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTab);

		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();

				Composite cSel = (Composite) itemSel.getControl();
				// The selection listener checks for children before casting. A tab whose content
				// has not been filled yet is left alone when selected.
				if ((cSel.getChildren() != null) && (cSel.getChildren().length > 0)) {
					CompositeParameterAbhaengigkeiten compParSel = (CompositeParameterAbhaengigkeiten) (cSel
							.getChildren()[0]);
					compParSel.aktualisiereFolder(itemSel);
				}
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			}
		});
	}

	/**
	 * Erzeugt fuer jedes Objekt ein neues Tab-Item
	 * 
	 * @param list
	 *            Objekte, fuer die ein Tab-Item erzeugt wird
	 */
	public void erzeugeTabItems(List<String> list) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		for (String so : list) {
			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabItem.setText(so);
			// The object name is both key and value, so getData(getText()) returns the name as
			// long as the tab text is not changed afterwards.
			tabItem.setData(so, so);

			final Composite tabContent = new Composite(_tabFolder, SWT.NONE);
			tabContent.setLayout(new GridLayout());
			tabContent.setLayoutData(gridData);
			tabItem.setControl(tabContent);
		}

		// Index 0 assumes the list passed in holds at least one object.
		_tabFolder.setSelection(0);
	}

	/**
	 * Erzeugt die Buttons 'Ok', 'Uebernehmen', 'Hilfe' und 'Abbrechen'
	 */
	private void createCompositeButtons() {

		// buttons
		RowLayout rowLayout = new RowLayout();
		// With pack set to false, the buttons in the row get equal size.
		rowLayout.pack = false;

		GridData gridDataBottom = new GridData();
		// Aligns the button bar to the right edge below the tab folder.
		gridDataBottom.horizontalAlignment = GridData.END;
		gridDataBottom.grabExcessHorizontalSpace = true;
		gridDataBottom.verticalAlignment = GridData.CENTER;

		_compositeBottom = new Composite(_composite, SWT.NONE);
		_compositeBottom.setLayoutData(gridDataBottom);
		_compositeBottom.setLayout(rowLayout);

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
		buttonUebernehemen.setText("Übernehmen");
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
	 * Zeigt die Hilfe zu dieser View an
	 */
	protected void aktionHilfe() {

		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter";
		_debug.fine("ContextID: " + contextId); //$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Aktion des Buttons 'Ok': speichert die Parameter und schliesst die View
	 */
	protected void aktionSchalten() {
		if (speichernDerParameterInDaV()) {
			schliessen();
		}
		else {
			// A new Shell on the current display serves as parent, so the box does not depend on
			// an active window.
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
			return;
		}
	}

	/**
	 * Aktion des Buttons 'Ubernehmen': speichert die Parameter
	 */
	protected void aktionUebernehmen() {
		// Same as Ok, but the view stays open after a successful save.
		if (!speichernDerParameterInDaV()) {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.OK | SWT.ICON_INFORMATION);
			mb.setText("Fehler Urlasser");
			mb.setMessage("Objekt konnte nicht parametriert werden: ");
			mb.open();
			return;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite, org.eclipse.ui.IMemento)
	 */
	@Override
	public void init(final IViewSite site, final IMemento memento) throws PartInitException {
		// The memento is kept because restoreState reads it later from createPartControl, after
		// the widgets exist.
		_memento = memento;
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}

	/**
	 * Stellt die letzte Konstellation wieder her
	 */
	private void restoreState() {
		if (_memento == null) {
			return;
		}

		// Overrides the secondary ID taken from the site in init with the value saved by
		// saveState, but only when a memento was passed.
		_secondViewId = _memento.getString("pidMemento"); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#saveState(org.eclipse.ui.IMemento)
	 */
	@Override
	public void saveState(final IMemento memento) {
		memento.putString("pidMemento", _secondViewId); //$NON-NLS-1$
		super.saveState(memento);
	}

	/**
	 * Speichert die Daten im DaV
	 * @return true wenn das Speichern erfolgreich war, false bei Fehler
	 */
	private Boolean speichernDerParameterInDaV() {
		// Remains false when the parameter management returns no data, so Ok then keeps the view
		// open and shows the error message.
		Boolean schliessenOk = false;

		// Erzeugen der Parameter
		Vector<ListeMitRegeln> alleRegeln = new Vector<ListeMitRegeln>();
		CTabItem[] tabItems = _tabFolder.getItems();
		for (CTabItem item : tabItems) {
			Composite c = (Composite) item.getControl();
			// Expects every tab's content composite to hold a CompositeParameterAbhaengigkeiten as
			// its first child. verarbeiteDaten creates it only for tabs it matched, so a tab
			// without one makes the array access or the cast fail.
			CompositeParameterAbhaengigkeiten compPar = (CompositeParameterAbhaengigkeiten) c.getChildren()[0];
			String data = (String) item.getData(item.getText());

			ListeMitRegeln regeln = compPar.getParameter();
			alleRegeln.add(regeln);
		}

		// Setzen der Parameter
		VerwaltungParaAbhaengigkeiten.getInstance().setParameter(alleRegeln);

		// Auslesen der Parameter
		Data data = VerwaltungParaAbhaengigkeiten.getInstance().getData();

		if (data != null) {
			// The object is looked up by the PID from the configuration; attribute group and
			// aspect are fixed by their PIDs.
			SystemObject sysObj = _connection.getDataModel().getObject(Konfig.getInstance().getPidSBA());
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.sswSbaAbhängigkeiten");
			Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");
			DataDescription dd = new DataDescription(atg, asp);

			// The result is stamped with the current system time in milliseconds.
			ResultData result = new ResultData(sysObj, dd, new Date().getTime(), data);

			List<ResultData> list = new ArrayList<ResultData>();
			list.add(result);

			UrlasserDialog urlasserDialog = new UrlasserDialog(Display.getCurrent().getActiveShell());
			// The result is true only if the dialog returns confirmed input; in every other case
			// the caller shows the error box.
			schliessenOk = urlasserDialog.anzeigen(list).getEingabeOk();
		}

		return schliessenOk;
	}

	@Override
	public void dispose() {
		// Besides the base class cleanup, this removes the listener from the parameter management.
		super.dispose();
		VerwaltungParaAbhaengigkeiten.getInstance().removePropertyChangeListener(m_listener);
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
	 * arbeitet alle Tabs ab und weist den Tabs die passenden Parameter zu
	 */
	private void verarbeiteDaten() {
		for (String so : _objekte) {
			verarbeiteDaten(so);
		}
	}

	private void verarbeiteDaten(String so) {
		CTabItem[] tabItems = _tabFolder.getItems();
		CTabItem item = null;
		for (CTabItem ti : tabItems) {
			String pid = (String) ti.getData(ti.getText());
			// Compares by reference, so a tab is found only when its stored data is the very
			// String instance from _objekte. erzeugeTabItems stores that same instance under its
			// own text as key, and the key is read back here via the tab text.
			if (pid == so) {
				item = ti;
				break;
			}
		}

		if (item != null) {
			ListeMitRegeln aktuell = VerwaltungParaAbhaengigkeiten.getInstance().getParameter();
			Composite c = (Composite) item.getControl();
			Control[] children = c.getChildren();
			// Creates the parameter composite only once per tab. A second run leaves the existing
			// composite and the values already entered unchanged.
			if (children.length == 0) {
				CompositeParameterAbhaengigkeiten compPar = new CompositeParameterAbhaengigkeiten(c, SWT.NONE, aktuell, so);
				compPar.layout(true);
				c.layout(true);
			}
		}
	}

}
