package de.aldenor.buv.plugin.konfigass;

import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Klasse der Darstellungskomponente für die Assistenten innerhalb der KonfigAss-
 * View
 */
public class KonfigAssDarstellungAssistenten
	extends Composite {

	/**
	 * Debug-Logger
	 */
	private static final Debug LOGGER = Debug.getLogger();

	/** die Tabelle innerhalb dieser Darstellungskomponente */
	private TableViewer tvZufluesse1;

    /** Button zum öffnen der Teilkonfiguration */
    private Button buttonOeffnen;

    /** Zweite ID der ViewReference */
    private final String secondId;


    /**
	 * Standardkonstruktor der Klasse KonfigAssDarstellungAssistenten
	 *
	 * @param parent
	 *            Muss das Elternelement dieses Composites sein, Hier wird die View
	 *            fuer die Konfigurationsassistenten angezeigt.
	 * @param style
	 *            SWT Style
	 * @param secondId
	 *            zweite ID der zugehörigen View
	 */
	public KonfigAssDarstellungAssistenten(final Composite parent, final int style, final String secondId) {
		super(parent, style);
		this.secondId = secondId;
        // All widgets are built here, so the table and the open button exist once the constructor
        // returns.
        initialize();
	}

	/**
	 * Erzeugt PC-Widgets zum Anzeigen und Listenauswahl bei Datenmodellassistenten
	 */
	private void initialize() {
		GridData gridDataSelf = new GridData();
		gridDataSelf.horizontalAlignment = SWT.FILL;
		gridDataSelf.grabExcessHorizontalSpace = true;
		gridDataSelf.grabExcessVerticalSpace = true;
		gridDataSelf.heightHint = SWT.DEFAULT;
		gridDataSelf.widthHint = SWT.DEFAULT;
		gridDataSelf.horizontalIndent = 0;
		gridDataSelf.verticalAlignment = SWT.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setSize(new Point(770, 561));
		// This layout data only takes effect when the parent uses a GridLayout; it lets the view
		// fill all free space.
		this.setLayoutData(gridDataSelf);
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = SWT.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.grabExcessVerticalSpace = true;
		gridDataComposite.heightHint = SWT.DEFAULT;
		gridDataComposite.widthHint = SWT.DEFAULT;
		gridDataComposite.horizontalIndent = 0;
		gridDataComposite.verticalAlignment = SWT.FILL;
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayoutData(gridDataComposite);
		composite.setLayout(gridLayout);
		erzeugeCompositeOben(composite);
		erzeugeCompositeUnten(composite);
        // Binds the help context of the assistant view to this composite, so requesting help here
        // opens that topic.
        PlatformUI.getWorkbench().getHelpSystem().setHelp(this, "de.aldenor.buv.plugin.konfigass.assistenten");
	}

	/**
	 * erzeugt die Tabelle für die Darstellung der Teilkonfigurationsassistenten
	 *
	 * @param parent
	 *            übergelagertes Composite
	 */
	private void erzeugeTabelleTeilkonfigurationsassistenten(final Composite parent) {
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		Composite tableComposite = new Composite(parent, SWT.NONE);
		tableComposite.setLayout(fillLayout);
        // With SWT.CHECK, column 0 carries the check box that marks rows for opening.
        tvZufluesse1 = new TableViewer(tableComposite, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.CHECK
                     | SWT.FULL_SELECTION);
		TableViewerColumn column1 = new TableViewerColumn(tvZufluesse1, SWT.NONE);
		column1.getColumn().setWidth(60);
		column1.getColumn().setText("Auswahl");
		TableViewerColumn column2 = new TableViewerColumn(tvZufluesse1, SWT.NONE);
		column2.getColumn().setWidth(90);
		column2.getColumn().setText("Kurzbezeichnung");
		TableViewerColumn column3 = new TableViewerColumn(tvZufluesse1, SWT.NONE);
		column3.getColumn().setWidth(500);
		column3.getColumn().setText("Beschreibung");
		tvZufluesse1.setContentProvider(new TabelleTeilkonfigurationsassistentenInhaltsVersorger());
		tvZufluesse1.setLabelProvider(new TabelleTeilkonfigurationsassistentenDarstellungsVersorger());
		tvZufluesse1.getTable().setLinesVisible(true);
		tvZufluesse1.getTable().setHeaderVisible(true);
		tvZufluesse1.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(final DoubleClickEvent event) {
				// A double click opens all selected rows, not only the clicked one.
				TableItem[] selection = tvZufluesse1.getTable().getSelection();
				oeffneTkaAusSelektion(selection);
			}

        });
    }

	/**
	 * Füllt die Tabelle mit den übergebenen Teilkonfigurationsassistenten. Einträge
	 * mit bereits vorhandener PluginId werden nicht erneut eingefügt.
	 *
	 * @param list
	 *            Liste der Teilkonfigurationsassistenten
	 */
	public void setInputTabelle(final List<IKonfigAssDatenModell> list) {
		// Before the table exists, or when no list is given, nothing is added.
		if(tvZufluesse1 == null || list == null) {
			return;
		}
		for(IKonfigAssDatenModell kadm : list) {
			// The rows are read again for every entry, so ids added earlier in the same call also
			// count. A list holding the same plugin id twice yields one row.
			TableItem[] items = tvZufluesse1.getTable().getItems();
			boolean vorhanden = false;
			for(TableItem ti : items) {
				String id = (String) ti.getData("id");
				if(id.equals(kadm.holePluginId())) {
					vorhanden = true;
				}
			}
			if(!vorhanden) {
				// Column 0 stays empty for the check box. The plugin id is kept as item data under
				// "id", which the open and refusal paths read back.
				TableItem ti = new TableItem(tvZufluesse1.getTable(), SWT.NONE);
				ti.setText(1, kadm.holeName());
				ti.setText(2, kadm.holeBeschreibung());
				ti.setData("id", kadm.holePluginId());
			}
		}
		// Selection events also arrive when a check box is toggled, so the button state follows
		// the check marks.
		tvZufluesse1.getTable().addListener(SWT.Selection, new Listener() {

			@Override
			public void handleEvent(final Event event) {
				updateButton();
			}

		});
	}

	/**
	 * Inhaltsversorger für die Tabelle mit den Teilkonfigurationsassistenten. Die
	 * Tabelle wird vom Typ List erwartet.
	 */
	private static class TabelleTeilkonfigurationsassistentenInhaltsVersorger
		implements IStructuredContentProvider {

		/**
		 * Gibt Elemente zurück, die im Viewer angezeigt werden.
		 *
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		@Override
		public Object[] getElements(final Object inputElement)
        {

			@SuppressWarnings("rawtypes")
			List list = (List) inputElement;
			// The input must be a List; any other input fails with a ClassCastException.
			Object[] re = new Object[list.size()];
			for(int i = 0; i < list.size(); i++) {
				re[i] = list.get(i);
			}
			return re;
		}


		@Override
		public void dispose() {
			// do nothing
		}


		@Override
		public void inputChanged(final Viewer viewer,
				final Object oldInput,
				final Object newInput) {
			// do nothing
		}

	}

	/**
	 * Darstellungsversorger für die Tabelle mit den Teilkonfigurationsassistenten
	 */
	private static class TabelleTeilkonfigurationsassistentenDarstellungsVersorger
		extends LabelProvider
		implements ITableLabelProvider {


		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}


		@Override
		public String getColumnText(final Object element, final int columnIndex) {
			if(columnIndex == 0) {
				// Column 0 needs a String element; every other column shows the text "default".
				return (String) element;
			}
			return "default";
		}


		@Override
		public boolean isLabelProperty(final Object element, final String property) {
			// No property change causes a label refresh.
			return false;
		}

	}

	/**
	 * Getter für den TableViewer der Teilkonfigurationsassistenten
	 *
	 * @return Liefert den TableViewer für die Teilkonfigurationsassistenten zurück
	 */
	public TableViewer holeTableViewerTeilKonfigurationsAssistenten() {
		return tvZufluesse1;
	}

	/**
	 * erzeugt den oberen Bereich der View mit der Darstellung der
	 * Teilkonfigurationsassistenten
	 *
	 * @param parent
	 *            übergelagertes Composite
	 */
	private void erzeugeCompositeOben(final Composite parent) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		erzeugeCompositeGroupOben(composite);
		composite.setLayoutData(gridData);
	}

    /**
	 * erzeugt das Composite, in dem sich der Button zum öffnen der
	 * Teilkonfigurationsassistenten befindet
	 *
	 * @param group
	 *            Das Composite, in dem sich der Button befindet.
	 */
	private void erzeugeCompositeOeffnen(final Group group) {
		GridData gridDataButton = new GridData();
		gridDataButton.horizontalAlignment = GridData.END;
		gridDataButton.grabExcessHorizontalSpace = true;
		gridDataButton.verticalAlignment = GridData.CENTER;
		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = SWT.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.verticalAlignment = GridData.CENTER;
		Composite buttonComposite = new Composite(group, SWT.NONE);
		buttonComposite.setLayout(new GridLayout());
		buttonComposite.setLayoutData(gridDataGroup);
		buttonOeffnen = new Button(buttonComposite, SWT.NONE);
        buttonOeffnen.setText("Teilkonfigurationsassistenten öffnen...");
		buttonOeffnen.setLayoutData(gridDataButton);
        buttonOeffnen.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Every checked row is opened in table order. Rows refused because their TKA is
				// already open are reported together in one dialog.
				TableItem[] items = tvZufluesse1.getTable().getItems();
				List<TableItem> openItems = new LinkedList<TableItem>();
				for(TableItem ti : items) {
					if(ti.getChecked()) {
						if(!oeffneExtension(ti)) {
							openItems.add(ti);
						}
					}
				}
				behandleGeoeffneteTKA(openItems);
			}

		});
        // The button stays disabled until updateButton finds a checked row.
        buttonOeffnen.setEnabled(false);
	}

	/**
	 * erzeugt das Composite mit der Gruppe für den oberen Bereich mit den
	 * Teilkonfigurationsassistenten
	 *
	 * @param parent
	 *            übergelagertes Composite
	 */
	private void erzeugeCompositeGroupOben(final Composite parent) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		erzeugeGroupOben(composite);
		composite.setLayoutData(gridData);
	}

	/**
	 * Holt die angemeldeten Teilkonfigurationsassistenten
	 *
	 * @return Liste mit den Teilkonfigurationsassistenten
	 */
	public List<IKonfigAssDatenModell> holeAngemeldeteAssistenten() {
		// Darstellung der Assistenten alphabetisch Sortiert
		SortedMap<String, IKonfigAssDatenModell> sortMap = new TreeMap<String, IKonfigAssDatenModell>();
		IConfigurationElement[] configurationElementsFor = Platform.getExtensionRegistry()
				.getConfigurationElementsFor("de.aldenor.buv.plugin.konfigass.konfigAssDatenModell");
		for(IConfigurationElement ce : configurationElementsFor) {
			try {
				// Every call creates new instances of all registered assistants.
				IKonfigAssDatenModell operation = (IKonfigAssDatenModell) ce
						.createExecutableExtension("konfigAssDatenModellKlasse");
				String name = operation.holeName();
				if(name != null) {
					// Assistants without a name are left out. Of two with the same name only the
					// later one is kept, because the map replaces the value for an equal key.
					sortMap.put(name, operation);
				}
			}
			catch(CoreException e) {
				// A failed extension is logged and skipped; the remaining ones are still returned.
				LOGGER.error(e.getLocalizedMessage(), e);
			}
		}
		// The order is the natural String order of the names, so upper-case names come before
		// lower-case ones.
		return new ArrayList<IKonfigAssDatenModell>(sortMap.values());
	}

	/**
	 * erzeugt das Composite für den unteren Bereich mit dem Button
	 *
	 * @param parent
	 *            übergelagertes Composite
	 */
	private void erzeugeCompositeUnten(final Composite parent) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.verticalAlignment = GridData.CENTER;
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		erzeugeCompositeGroupUnten(composite);
		composite.setLayoutData(gridData);
	}

	/**
	 * erzeugt das Composite mit der Gruppe für den unteren Bereich
	 *
	 * @param parent
	 *            übergelagertes Composite
	 */
	private void erzeugeCompositeGroupUnten(final Composite parent) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		erzeugeGroupUnten(composite);
		composite.setLayoutData(gridData);
	}

	/**
	 * erzeugt die Gruppe für den unteren Bereich
	 *
	 * @param parent
	 *            übergelagertes Composite
	 */
	private void erzeugeGroupUnten(final Composite parent) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		Group group = new Group(parent, SWT.NONE);
		group.setLayout(new GridLayout());
		erzeugeCompositeOeffnen(group);
		group.setLayoutData(gridData);
	}

	/**
	 * erzeugt das Gruppen Composite im oberen Bereich, das die Tabelle mit den
	 * Teilkonfigurationsassistenten enthält
	 *
	 * @param parent
	 *            übergelagertes Composite
	 */
	private void erzeugeGroupOben(final Composite parent) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		Group group = new Group(parent, SWT.NONE);
		group.setLayout(new GridLayout());
		group.setText("Registrierte Teilkonfigurationsassistenten");
		// The table composite is created inside the group before the table, so the table fills it
		// through its FillLayout.
		Composite composite = erzeugeCompositeTabelle(group);
		group.setLayoutData(gridData);
		erzeugeTabelleTeilkonfigurationsassistenten(composite);
	}

	/**
	 * Erzeugt das Composite für die Tabelle
	 *
	 * @param group
	 *            Elternelement des Tabellencomposite
	 * @return das neu erzeugte Composite, das übergelagerte Element für die Tabelle
	 */
	private Composite erzeugeCompositeTabelle(final Composite group) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;
		Composite composite = new Composite(group, SWT.NONE);
		composite.setLayout(new FillLayout());
		composite.setLayoutData(gridData);
		return composite;
	}

	/**
	 * Erzeugt neue Ansicht aus einer ausgewählten Zeile
	 *
	 * @param selection
	 *            die vom Benutzer ausgewählte Zeile
	 */
	private void oeffneTkaAusSelektion(final TableItem[] selection) {
		List<TableItem> openItems = new LinkedList<TableItem>();
		for(TableItem ti : selection) {
			// The row is checked first so a double click behaves like checking it and pressing the
			// button. behandleGeoeffneteTKA removes the mark again if the row is refused and not
			// assigned here.
			ti.setChecked(true);
			if(!oeffneExtension(ti)) {
				openItems.add(ti);
			}
		}
		behandleGeoeffneteTKA(openItems);
	}

	/**
	 * Ermittelt, ob eine Extension (evtl. im Kontext einer und derselben
	 * Konfiguration) bereits geöffnet wurde
	 *
	 * @param pluginId
	 *            PluginId der zu untersuchenden TKA
	 * @return true, wenn offene TKA gefunden wurde, false sonst
	 */
	private boolean ermittleObTkaGeoeffnet(final String pluginId) {
		IWorkbench wb = PlatformUI.getWorkbench();
		IWorkbenchWindow ww = wb.getActiveWorkbenchWindow();
		// Only views on the active page of the active window are checked.
		IWorkbenchPage page = ww.getActivePage();
		IViewReference[] viewReferences = page.getViewReferences();
		for(IViewReference ref : viewReferences) {
			String refId = ref.getId();
			if("de.aldenor.buv.plugin.tkabasis.tkaBasisView".equals(refId)) { //$NON-NLS-1$
				// Plugin ids without this prefix never count as open, so they can be opened any
				// number of times.
				if(pluginId.startsWith("de.aldenor.buv.plugin.tka")) { //$NON-NLS-1$
					// Only the part after the first "tka" is compared, against the lower-cased
					// secondary id of the view. "de.aldenor.buv.plugin.tkaabc" gives "abc", which
					// matches the secondary ids "abc" and "ABC"; a suffix containing capitals
					// never matches.
					String secId = pluginId.substring(pluginId.indexOf("tka") + 3); //$NON-NLS-1$
					if(ref.getSecondaryId() != null) {
						if(ref.getSecondaryId().toLowerCase().equals(secId)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Liefert den Button zum öffnen der Teilkonfiguration zurück
	 *
	 * @return Button zum öffnen einer Teilkonfiguration
	 */
	public Button getButtonOeffnen() {
		return buttonOeffnen;
	}

	/**
	 * Öffnet eine TKA, sofern eine allgemeine PluginId (in <code>ti</code>)
	 * übergeben wurde. Wurde die TKA bereits geöffnet, wird <code>false</code>
	 * zurückgegeben.
	 *
	 * @param ti
	 *            TableItem der zu öffnenden Extension
	 * @return false, wenn die TKA bereits geöffnet ist; sonst true
	 */
	private boolean oeffneExtension(final TableItem ti) {
		String id = (String) ti.getData("id");
		// An open TKA is neither reassigned nor started; the caller collects such rows for the
		// notice dialog.
		if(ermittleObTkaGeoeffnet(id)) {
			return false;
		}
		IKonfigAssDatenModell kadm = null;
		// A fresh instance is created for each registered element until the first one whose plugin
		// id matches. Elements that fail to load are logged and skipped.
		IConfigurationElement[] configurationElementsFor = Platform.getExtensionRegistry()
				.getConfigurationElementsFor("de.aldenor.buv.plugin.konfigass.konfigAssDatenModell");
		for(IConfigurationElement ce : configurationElementsFor) {
			try {
				IKonfigAssDatenModell operation = (IKonfigAssDatenModell) ce
						.createExecutableExtension("konfigAssDatenModellKlasse");
				if(operation.holePluginId().equals(id)) {
					kadm = operation;
					break;
				}
			}
			catch(CoreException e) {
				LOGGER.error(e.getLocalizedMessage(), e);
			}
		}
		if(kadm != null) {
            KonfigAssSicht lokalView = KonfigAssSicht.getView(secondId);
			// Each TKA id is assigned to at most one KonfigAss view. A new assignment hands this
			// view's configuration and file path to the assistant, then withdraws the id and its
			// check mark from every other view.
			if(!lokalView.getDarstellungKonfigurationComposite().getZugeordnetePluginIds().contains(id)) {
                ConfigDataModel dm = lokalView.getDarstellungKonfigurationComposite().getConfig();
                String pfad = lokalView.getDarstellungKonfigurationComposite().getDateiPfad();
				kadm.setzeKonfigDatenModell(dm, pfad);
				lokalView.addZugeordnetePluginId(id);
				// In allen anderen KonfigAss-Views die Zuordnung dieser TKA aufheben
				IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				IWorkbenchPage page = dw.getActivePage();
				for(IViewReference ref : page.getViewReferences()) {
					if(ref.getId().equals("de.aldenor.buv.plugin.konfigass.konfigassView")) { //$NON-NLS-1$
                        String secId = ref.getSecondaryId();
                        // A view counts as another view when its secondary id differs from this
                        // one's, with null treated as its own value. A view with a null secondary
                        // id matches this one only when secondId is null too.
                        if(secId != null && !secId.equals(secondId)
                           || secId == null && secondId != null) {
							// Passing false does not restore views that were never created, so
							// their assignment lists stay untouched.
							KonfigAssSicht kav = (KonfigAssSicht) ref.getView(false);
							if(kav != null) {
								if(kav.getDarstellungKonfigurationComposite().getZugeordnetePluginIds().contains(id)) {
									kav.removeZugeordnetePluginId(id);
									for(TableItem item : kav.getDarstellungAssisitentenComposite().tvZufluesse1.getTable()
											.getItems()) {
										if(id.equals(item.getData("id"))) {
											item.setChecked(false);
										}
									}
								}
							}
						}
					}
				}
			}
			// The action runs for every registered id whose TKA is not open yet, also when the id
			// was already assigned to this view.
			IAction aktion = kadm.holeAktion();
			if(aktion != null) {
				aktion.run();
			}
		}
		// True is returned also when no registered assistant has this id; only an already open TKA
		// yields false.
		return true;
	}

	/**
	 * Bereitet die Liste der nicht zu öffnenden TKA auf (erstellt ggf. ein
	 * Viewer-Objekt) und wird diese anzeigen
	 *
	 * @param items
	 *            Liste der nicht zu Öffnenden TKA
	 */
	private void behandleGeoeffneteTKA(final List<TableItem> items) {
		// When every row could be opened, nothing is shown and the button state is left unchanged.
		if(items == null || items.isEmpty()) {
			return;
		}
		// The dialog opens on the currently active shell and offers no cancel button, since it
		// only reports.
		KonfigAssListDialog listDialog = new KonfigAssListDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		listDialog.setTitle("TKA kann nur einmal geöffnet werden");
		listDialog.setMessage("Folgende TKA sind bereits geöffnet" + System.getProperty("line.separator") //$NON-NLS-1$
				+ "evtl. im Kontext einer anderen Konfiguration:");
		listDialog.setAddCancelButton(false);
		listDialog.setContentProvider(new ArrayContentProvider());
		listDialog.setLabelProvider(new LabelProvider());
		listDialog.setHelpContext("de.aldenor.buv.plugin.konfigass.ass_limit");
		// Erstelle Liste mit Texten der nicht öffenbaren TKAs
		List<String> liste = new LinkedList<String>();
		for(TableItem ti : items) {
			// Column 1 holds the short name shown in the table.
			liste.add(ti.getText(1));
		}
		listDialog.setInput(liste);
		// open() blocks until the modal dialog is closed, so the check marks below are cleared
		// only afterwards.
		listDialog.open();

		// Entferne check-mark für die im lokalen View nicht zugeordneten TKA
		for(TableItem ti : items) {
			// Refused rows that are still assigned to this view keep their mark; all others are
			// unchecked.
			if(ti.getChecked()) {
				String id = (String) ti.getData("id");
                KonfigAssSicht lokalView = KonfigAssSicht.getView(secondId);
				if(!lokalView.getDarstellungKonfigurationComposite().getZugeordnetePluginIds().contains(id)) {
					ti.setChecked(false);
				}
			}
		}
		updateButton();
	}

	/**
	 * Setzt Knopf auf enabled, wenn mindestens eine TKA markiert ist, sonst auf
	 * disabled
	 */
	private void updateButton() {
		// The button is enabled exactly when at least one row is checked, whatever the current
		// selection is.
		TableItem[] items = tvZufluesse1.getTable().getItems();
		boolean oeffnenMoeglich = false;
		for(TableItem ti : items) {
			if(ti.getChecked()) {
				oeffnenMoeglich = true;
			}
		}
		if(oeffnenMoeglich) {
			buttonOeffnen.setEnabled(true);
		}
		else {
			buttonOeffnen.setEnabled(false);
		}
	}

}
