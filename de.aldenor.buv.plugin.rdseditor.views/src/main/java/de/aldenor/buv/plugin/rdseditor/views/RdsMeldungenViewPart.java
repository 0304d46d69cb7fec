/*
 * Shows the RDS messages from the framework's message cache in a tree table that can be filtered,
 * sorted and grouped, and refreshes it whenever the cache reports added, removed or changed
 * messages. Settings for grouping, filter, sort order, column widths and toggle states are loaded
 * in init, before any control exists, and are written to local and network storage when the view
 * closes. erzeugePartControl builds the tree, columns, filters and sorter. initInUIThread adds the
 * toolbar and menu actions on its first call, sets the view itself as viewer input and subscribes
 * to the cache. Selections from other parts or from an RDS message editor can be mirrored into the
 * tree, and getDruckAuftrag turns the visible columns and rows into a printable page.
 */
package de.aldenor.buv.plugin.rdseditor.views;

import com.bitctrl.lib.eclipse.actions.CollapseAllAction;
import com.bitctrl.lib.eclipse.actions.ExpandAllAction;
import com.bitctrl.lib.eclipse.actions.ShowTextFilterAction;
import com.bitctrl.lib.eclipse.help.DefaultHelpContext;

import de.aldenor.buv.plugin.rdseditor.RDSEditorPlugin;
import de.aldenor.buv.plugin.rdseditor.RdsMeldungenVerwaltungPluginFunktion;
import de.aldenor.buv.plugin.rdseditor.editors.RdsMeldungEditor;
import de.aldenor.buv.plugin.rdseditor.editors.RdsMeldungEditorInput;
import de.aldenor.buv.plugin.rdseditor.handler.RdsMeldungAnzeigenHandler;
import de.aldenor.buv.plugin.rdseditor.handler.RdsMeldungBearbeitenHandler;
import de.aldenor.buv.plugin.rdseditor.internal.RahmenwerkService;
import de.aldenor.buv.plugin.selektion.SelektionsListener;
import de.aldenor.buv.plugin.selektion.SelektionsTransfer;
import de.aldenor.buv.rw.basislib.einstellungen.SpeicherKey;
import de.aldenor.buv.rw.basislib.printing.RwPrintable;
import de.aldenor.buv.rw.bitctrl.eclipse.PatternOrSubstringFilter;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.java.JavaModellEinstellungen;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsQuelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungWrapper;
import de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungenChangedListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.nebula.paperclips.core.BigPrint;
import org.eclipse.nebula.paperclips.core.border.LineBorder;
import org.eclipse.nebula.paperclips.core.grid.DefaultGridLook;
import org.eclipse.nebula.paperclips.core.grid.GridColumn;
import org.eclipse.nebula.paperclips.core.grid.GridPrint;
import org.eclipse.nebula.paperclips.core.page.PagePrint;
import org.eclipse.nebula.paperclips.core.text.TextPrint;
import org.eclipse.nebula.paperclips.core.text.TextStyle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.progress.UIJob;

/**
 * View, welche RDS-Meldungen Tabellarisch darstellt.
 */
public class RdsMeldungenViewPart extends AbstractViewPart implements RdsMeldungenChangedListener, RwPrintable, SelektionsListener {

	/** ID dieser View-Instanz. Wird vom Workbench verwendet. */
	public static final String ID = "de.aldenor.buv.plugin.rdseditor.views.RdsMeldungen";

	/**
	 * Key for widget data on each TreeColumn that holds its last width while visible, so a column
	 * hidden with width 0 can be brought back to that width from the Spalten menu.
	 */
	private static final String KEY_WIDTH = "columnWidth";

	/**
	 * Set in init by ladeEinstellungen and not null afterwards; supplies the stored column widths,
	 * visibilities, sort column, sort direction and toggle states while the controls are built.
	 */
	private RdsMeldungenViewPartEinstellungen einstellungen;
	private FilteredTree filteredTree;
	/**
	 * Comparator on the viewer; a header click changes its column, and its column and direction
	 * are saved with the settings.
	 */
	private RdsMeldungenTableSorter tableSorter;
	/**
	 * One entry per column that may be toggled in the Spalten menu, added by createTableColumn in
	 * creation order.
	 */
	private List<ColumnMenuHelper> columnMenuHelpers;
	/**
	 * False only while setTableColumnVisible changes a width, so that controlResized does not
	 * overwrite the width remembered under KEY_WIDTH with 0.
	 */
	private boolean storeWidth;

	private AktualisierenAction aktualisierenAction;
	private CollapseAllAction collapseAllAction;
	private ExpandAllAction expandAllAction;
	private IAction verknuepfeAction;
	private IAction editorAction;
	private ShowTextFilterAction zeigeTextFilterAction;

	/**
	 * Current grouping of the tree; replaced by ladeEinstellungen and by each GruppierungAktion
	 * and read through getGruppierung, and the value KEINE disables expand and collapse.
	 */
	private RdsMeldungenViewGruppierung gruppierung = RdsMeldungenViewGruppierung.KEINE;

	/** map mit {@link GruppierungAktion}en. */
	private Map<RdsMeldungenViewGruppierung, GruppierungAktion> gruppierungAktionenMap;

	/** listener, der das Schliessen der eigenen View ueberwacht. */
	private final IPartListener partListener = new IPartListener() {
		// keine aktion
		@Override
		public void partOpened(final IWorkbenchPart part) {
		}

		// keine aktion
		@Override
		public void partDeactivated(final IWorkbenchPart part) {
		}

		// ist eigene View, speichere einstellungen
		@Override
		public void partClosed(final IWorkbenchPart part) {
			// The listener is registered on the whole page and sees every part, so only the
			// closing of this view saves its settings.
			if (part == RdsMeldungenViewPart.this) {
				speicherEinstellungen();
			}
		}

		// keine aktion
		@Override
		public void partBroughtToTop(final IWorkbenchPart part) {
		}

		// keine aktion
		@Override
		public void partActivated(final IWorkbenchPart part) {
		}
	};

	/** der Label-Provider fuer die Spalten. */
	private RdsMeldungenLabelProvider labelProvider;

	/**
	 * Replaced by the stored filter in ladeEinstellungen; this same object is passed to
	 * FilterDialog, and the viewer is refreshed after OK so the rows and counts follow it.
	 */
	private RdsMeldungenFilter filter = new RdsMeldungenFilter();
	private ViewerFilter viewerFilter;
	/**
	 * Created on the first text change and reused after that, so repeated typing only reschedules
	 * this one job.
	 */
	private UIJob updateContentDescriptionJob;
	/**
	 * Guards fuelleActionBars and erzeugeKontextMenu so that repeated calls of initInUIThread do
	 * not add the actions and menus a second time.
	 */
	private boolean viewActionsInitialisiert;

	@Override
	public void init(final IViewSite site, final IMemento mem) throws PartInitException {
		// The part listener is added and the settings are loaded here, before erzeugePartControl,
		// because column widths, visibility and sort order are read from einstellungen while the
		// controls are built.
		super.init(site, mem);
		getSite().getPage().addPartListener(partListener);
		ladeEinstellungen();
	}

	/**
	 * laedt einstellungen fuer diese view. versucht, aus netz-speicher zu lesen. wenn dies nicht klappt, dann
	 * aus lokalem speicher. enthaelt keine/keine speicherbaren einstellungen, dann werden neue einstellungen
	 * angelegt.
	 */
	protected synchronized void ladeEinstellungen() {
		// Stored settings are read only when the plugin is executable and online; the network copy
		// is tried first and the local copy is the fallback.
		if (RahmenwerkService.getService().isAusfuehrbar()) {
			final JavaModellEinstellungen<RdsMeldungenViewPartEinstellungen> e =
				new JavaModellEinstellungen<RdsMeldungenViewPartEinstellungen>(RdsMeldungenViewPartEinstellungen.class);
			if (RahmenwerkService.getService().istOnline()) {
				einstellungen = e.getModellEinstellungen(SpeicherKey.benutzerNetzweit(), ID);
				if (einstellungen == null) {
					einstellungen = e.getModellEinstellungen(SpeicherKey.benutzerLokal(), ID);
				}
			}
		}

		// Offline, not executable or nothing stored gives fresh default settings, so einstellungen
		// is never null once this method returns.
		if (einstellungen == null) {
			einstellungen = new RdsMeldungenViewPartEinstellungen();
		}

		// Grouping and filter are taken from the settings object and serve from here on as the
		// live state of the view.
		gruppierung = einstellungen.getGruppierung();
		filter = einstellungen.getFilter();
	}

	/**
	 * speichert einstellungen fuer diese view ab, im lokalen speicher und im netz-speicher.
	 */
	private void speicherEinstellungen() {
		// Saves only when online and while every control and action read below still exists; if
		// the view closes before initInUIThread has built the actions, nothing is written.
		if (RahmenwerkService.getService().isAusfuehrbar() && RahmenwerkService.getService().istOnline()
			&& filteredTree.getViewer() != null && filteredTree.getViewer().getControl() != null
			&& !filteredTree.getViewer().getControl().isDisposed() && editorAction != null && verknuepfeAction != null
			&& zeigeTextFilterAction != null && gruppierung != null && filter != null && tableSorter != null) {

			// A fresh settings object is built from the viewer and then filled with the current
			// toggles, grouping, filter and sort order.
			final RdsMeldungenViewPartEinstellungen einstell = new RdsMeldungenViewPartEinstellungen(filteredTree.getViewer());

			einstell.setEditorActionChecked(editorAction.isChecked());
			einstell.setVerknuepfeActionChecked(verknuepfeAction.isChecked());
			einstell.setTextFilterActionChecked(zeigeTextFilterAction.isChecked());
			einstell.setGruppierung(gruppierung);
			einstell.setFilter(filter);
			einstell.setSortierSpaltenIndex(tableSorter.getSpalte());
			einstell.setSortierReihenfolge(tableSorter.getRichtung());

			final JavaModellEinstellungen<RdsMeldungenViewPartEinstellungen> e =
				new JavaModellEinstellungen<RdsMeldungenViewPartEinstellungen>(RdsMeldungenViewPartEinstellungen.class);
			try {
				// The local copy is written first, so an IllegalStateException from the network
				// write still leaves the local copy stored; an exception from either write is
				// printed and closing goes on.
				e.setModellEinstellungen(SpeicherKey.benutzerLokal(), ID, einstell);
				e.setModellEinstellungen(SpeicherKey.benutzerNetzweit(), ID, einstell);
			}
			catch (final IllegalStateException ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void erzeugePartControl(final Composite parent) {
		// Status, state and source group rows are hidden when the filter excludes their value, and
		// message rows go through passiertAktuellenFilter; any other element is kept.
		viewerFilter = new ViewerFilter() {

			@Override
			public boolean select(final Viewer viewer, final Object parentElement, final Object element) {
				if (element instanceof RdsMeldungWrapper) {
					return passiertAktuellenFilter((RdsMeldungWrapper)element);
				}

				if (element instanceof AttRdsStatus) {
					if (!filter.isStatus((AttRdsStatus)element)) {
						return false;
					}
				}

				if (element instanceof AttRdsZustand) {
					if (!filter.isZustand((AttRdsZustand)element)) {
						return false;
					}
				}

				if (element instanceof AttRdsQuelle) {
					if (!filter.isQuelle((AttRdsQuelle)element)) {
						return false;
					}
				}

				return true;
			}

		};

		final PatternOrSubstringFilter patternOrSubstringFilter = new PatternOrSubstringFilter();

		// Multi-selection with whole-row highlight; the PatternOrSubstringFilter is the filter
		// behind the text box of the FilteredTree.
		filteredTree = new FilteredTree(parent, SWT.MULTI | SWT.FULL_SELECTION, patternOrSubstringFilter, true);

		columnMenuHelpers = new ArrayList<ColumnMenuHelper>();

		final Tree tree = filteredTree.getViewer().getTree();
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);

		// The label provider must exist before erzeugeSpalten, because every column created there
		// is given this provider.
		labelProvider = new RdsMeldungenLabelProvider(this);
		filteredTree.getViewer().setLabelProvider(labelProvider);
		filteredTree.getViewer().setContentProvider(new RdsMeldungenViewContentProvider(this));

		erzeugeSpalten();
		filteredTree.getViewer().addDoubleClickListener(new IDoubleClickListener() {

			/**
			 * {@inheritDoc}
			 *
			 * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
			 */
			@Override
			public void doubleClick(final DoubleClickEvent event) {
				// Opens an editor for the first selected message: in edit mode when the message is
				// editable and editing is permitted, otherwise read-only when viewing is
				// permitted; group rows and other elements are ignored.
				final ISelection sel = filteredTree.getViewer().getSelection();
				if (sel instanceof StructuredSelection) {
					final Object wrapper = ((StructuredSelection)sel).getFirstElement();
					if (wrapper instanceof RdsMeldungWrapper) {
						if (((RdsMeldungWrapper)wrapper).isEditierbar()
							&& RdsMeldungenVerwaltungPluginFunktion.RDS_MELDUNG_BEARBEITEN.isFreigegeben()) {
							new RdsMeldungBearbeitenHandler().openEditor((RdsMeldungWrapper)wrapper);
						}
						else if (RdsMeldungenVerwaltungPluginFunktion.RDS_MELDUNG_ANZEIGEN.isFreigegeben()) {
							new RdsMeldungAnzeigenHandler().openEditor((RdsMeldungWrapper)wrapper);
						}
					}
				}
			}
		});

		// A row is shown only if it passes both filters: the status, state, source and validity
		// filter and the text pattern.
		filteredTree.getViewer().setFilters(new ViewerFilter[] { viewerFilter, patternOrSubstringFilter });
		filteredTree.getFilterControl().addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(final ModifyEvent e) {
				// The content description counts rows that pass both filters, so it is recomputed
				// after typing; cancel followed by a 250 ms delay means five keystrokes within 200
				// ms cause a single recount 250 ms after the last one.
				if (updateContentDescriptionJob == null) {
					updateContentDescriptionJob = new UIJob(getSite().getShell().getDisplay(),
						"Aktualisiere Inhaltsbeschreibung der Ansicht 'RDS-Meldungen'") {

						@Override
						public IStatus runInUIThread(final IProgressMonitor monitor) {
							setContentDescription();
							return Status.OK_STATUS;
						}

					};
				}

				updateContentDescriptionJob.cancel();
				updateContentDescriptionJob.schedule(250);
			}

		});

		int columnIndex = 0;
		int richtung = SWT.NULL;
		// Column 0 and direction 0 are used only if einstellungen is null, which ladeEinstellungen
		// prevents once init has run.
		if (einstellungen != null) {
			columnIndex = einstellungen.getSortierSpaltenIndex();
			richtung = einstellungen.getSortierReihenfolge();
		}

		tableSorter = new RdsMeldungenTableSorter(columnIndex, richtung);
		filteredTree.getViewer().setComparator(tableSorter);

		// Direction 0 is shown as an upward arrow and any other value as downward; a header click
		// uses the same mapping.
		final int dir = (richtung == 0) ? SWT.UP : SWT.DOWN;
		tree.setSortColumn(tree.getColumn(columnIndex));
		tree.setSortDirection(dir);

		// Exposes the tree selection to the workbench, so other parts and contributions to the
		// context menu can see the selected messages.
		getSite().setSelectionProvider(filteredTree.getViewer());

		// Removed again in dispose; selections from other parts arrive in selectionChanged.
		SelektionsTransfer.getInstanz().addSelektionsListener(this);

		// RECREATE builds a new tooltip each time the mouse hovers over a cell, using the tooltip
		// methods of the column label provider.
		ColumnViewerToolTipSupport.enableFor(filteredTree.getViewer(), ToolTip.RECREATE);
		
		createContextMenu();

		DefaultHelpContext.registerDefaultHelpContext(filteredTree.getViewer().getControl(), RdsMeldungenViewPart.class);
	}

	/**
	 * Attaches a context menu with only an "additions" slot to the tree and registers it for
	 * contributions; erzeugeKontextMenu also sets a menu on this control, and the last setMenu
	 * call decides which menu is shown.
	 */
	private void createContextMenu() {
		// Create menu manager.
		final MenuManager menuManager = new MenuManager();
		menuManager.add(new Separator("additions"));
		
		// Create menu.
		filteredTree.getViewer().getControl().setMenu(menuManager.createContextMenu(filteredTree.getViewer().getControl()));

		// Register menu for extension.
		getSite().registerContextMenu(menuManager, filteredTree.getViewer());
	}
	
	/**
	 * A message passes when its status, state and source are all allowed and, if only currently
	 * valid messages are wanted, the current time lies within its activation and expiry times,
	 * both ends included; with activation 10:00 and expiry 12:00 it passes at exactly 12:00 but
	 * not at 12:01.
	 */
	private boolean passiertAktuellenFilter(final RdsMeldungWrapper wrapper) {
		if (!filter.isStatus(wrapper.getStatus())) {
			return false;
		}

		if (!filter.isZustand(wrapper.getZustand())) {
			return false;
		}

		if (!filter.isQuelle(wrapper.getQuelle())) {
			return false;
		}

		if (filter.isNurAktuellGueltige()) {
			final long currentTimeMillis = System.currentTimeMillis();
			if (wrapper.getAktivierungsZeit().getTime() <= currentTimeMillis
				&& wrapper.getAblaufZeit().getTime() >= currentTimeMillis) {
				// ist im gueltigkeitsfenster
				return true;
			}

			return false;
		}

		return true;
	}

	/**
	 * Creates the columns in a fixed order, and each position is the index used by the label
	 * provider, the sorter, the stored widths and visibilities and the print code, where index 8
	 * is Version; inserting or reordering a column shifts all of these.
	 */
	private void erzeugeSpalten() {
		final Tree tree = filteredTree.getViewer().getTree();

		int i = 0;

		{
			// Meldungstext gets no entry in the Spalten menu, so it cannot be hidden from there.
			createTableColumn(tree, i, "Meldungstext", "Meldungstext", SWT.LEFT, 450, true, false);
			i++;
		}

		{
			createTableColumn(tree, i, "Stra\u00dfe", "Stra\u00dfe", SWT.LEFT, 300, true, true);
			i++;
		}

		{
			createTableColumn(tree, i, "Prim\u00e4rlokation", "Prim\u00e4rlokation", SWT.LEFT, 150, true, true);
			i++;
		}

		{
			createTableColumn(tree, i, "Sekund\u00e4rlokation", "Sekund\u00e4rlokation", SWT.LEFT, 150, true, true);
			i++;
		}

		{
			createTableColumn(tree, i, "Aktivierungszeit", "Aktivierungszeit", SWT.LEFT, 130, true, true);
			i++;
		}

		{
			createTableColumn(tree, i, "Ablaufzeit", "Ablaufzeit", SWT.LEFT, 130, true, true);
			i++;
		}

		{
			createTableColumn(tree, i, "Zustand", "Zustand", SWT.LEFT, 80, true, true);
			i++;
		}

		{
			createTableColumn(tree, i, "Status", "Status", SWT.LEFT, 80, true, true);
			i++;
		}

		{
			createTableColumn(tree, i, "Version", "Versionsnummer", SWT.CENTER, 50, true, true);
			i++;
		}

		{
			createTableColumn(tree, i, "Quelle", "Quelle", SWT.LEFT, 70, true, true);
			i++;
		}

		{
			createTableColumn(tree, i, "Aspekt", "Aspekt", SWT.LEFT, 90, true, true);
			i++;
		}

		{
			// PID starts hidden unless the stored settings make it visible.
			createTableColumn(tree, i, "PID", "PID", SWT.LEFT, 250, false, true);
			i++;
		}
	}

	private TreeViewerColumn createTableColumn(final Tree parent, final int columnIndex, final String name,
												final String tooltip, final int alignment, final int width, final boolean visible,
												final boolean createMenuEntry) {
		// The width comes from the stored list when the list has an entry for this index and that
		// entry is above 0, otherwise the default applies; a stored list [0, 280] gives
		// Meldungstext 450 and Straße 280. Visibility likewise comes from the stored list whenever
		// the list covers the index.
		int theWidth = width;
		final TreeViewerColumn column = new TreeViewerColumn(filteredTree.getViewer(), alignment);
		column.setLabelProvider(labelProvider);

		final TreeColumn treeColumn = column.getColumn();
		treeColumn.setText(name);
		if (einstellungen != null) {
			final List<Integer> spaltenBreiten = einstellungen.getSpaltenBreiten();
			if (spaltenBreiten != null && spaltenBreiten.size() > columnIndex) {
				final int storedWidth = spaltenBreiten.get(columnIndex);
				if (storedWidth > 0) {
					theWidth = storedWidth;
				}
			}
		}

		treeColumn.setWidth(theWidth);
		// The remembered width is set before visibility is applied, so a column that starts hidden
		// still has its full width to return to.
		treeColumn.setData(KEY_WIDTH, theWidth);
		treeColumn.setResizable(true);
		// Columns cannot be moved, which keeps each position equal to its fixed index.
		treeColumn.setMoveable(false);

		treeColumn.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				// A header click passes the index to the sorter and then reads the direction back
				// for the arrow; the wait cursor covers the synchronous refresh and is disposed
				// afterwards, because an SWT cursor holds a system resource.
				final Cursor loadCursor = new Cursor(parent.getDisplay(), SWT.CURSOR_WAIT);
				parent.setCursor(loadCursor);
				tableSorter.setSpalte(columnIndex);
				final Tree tree = filteredTree.getViewer().getTree();
				tree.setSortDirection((tableSorter.getRichtung() == 0) ? SWT.UP : SWT.DOWN);
				tree.setSortColumn(treeColumn);
				filteredTree.getViewer().refresh();
				parent.setCursor(null);
				loadCursor.dispose();
			}
		});

		treeColumn.addControlListener(new ControlAdapter() {

			@Override
			public void controlResized(final ControlEvent e) {
				// Only resizes made by the user are recorded; setTableColumnVisible changes widths
				// while storeWidth is false.
				if (storeWidth) {
					treeColumn.setData(KEY_WIDTH, treeColumn.getWidth());
				}
			}
		});

		boolean visibility = visible;
		if (einstellungen != null) {
			final List<Boolean> spaltenSichtbarkeiten = einstellungen.getSpaltenSichtbarkeit();
			if (spaltenSichtbarkeiten != null && spaltenSichtbarkeiten.size() > columnIndex) {
				visibility = spaltenSichtbarkeiten.get(columnIndex).booleanValue();
			}
		}
		// A hidden column has width 0 and cannot be resized; the print code treats width 0 as
		// hidden.
		setTableColumnVisible(column, visibility, theWidth);
		if (createMenuEntry) {
			// The helper records the starting visibility, which becomes the check mark of its menu
			// item.
			columnMenuHelpers.add(new ColumnMenuHelper(visibility, column));
		}
		return column;
	}

	/**
	 * Showing sets the given width and allows resizing, and hiding sets width 0 and forbids it;
	 * hiding Straße at 300 leaves KEY_WIDTH at 300, so showing it again restores 300 and not 0.
	 */
	private void setTableColumnVisible(final TreeViewerColumn column, final boolean visible, final int columnWidth) {
		storeWidth = false;
		column.getColumn().setWidth(visible ? columnWidth : 0);
		column.getColumn().setResizable(visible);
		storeWidth = true;
	}

	/**
	 * erzeugeGruppierungMenu must run before the map lookups below because it fills
	 * gruppierungAktionenMap, and it does so through the menu.add call that comes before them.
	 */
	private void fuelleActionBars() {
		aktualisierenAction = new AktualisierenAction();
		collapseAllAction = new CollapseAllAction(filteredTree.getViewer());
		expandAllAction = new ExpandAllAction(filteredTree.getViewer());

		editorAction = new VerknuepfeMitEditorAction();
		// When link-with-editor is switched on, the message of the active RDS editor is selected
		// at once, unless the editor holds a new element.
		editorAction.addPropertyChangeListener(new IPropertyChangeListener() {

			@Override
			public void propertyChange(final PropertyChangeEvent event) {
				if (event.getSource() == editorAction && Action.CHECKED.equals(event.getProperty())
					&& editorAction.isChecked()) {

					final IWorkbenchPage activePage = getSite().getWorkbenchWindow().getActivePage();
					if (activePage == null) {
						return;
					}

					final IEditorPart editor = activePage.getActiveEditor();
					if (editor != null && (editor.getEditorInput() instanceof RdsMeldungEditorInput)) {
						final RdsMeldungEditorInput input = (RdsMeldungEditorInput)editor.getEditorInput();
						final RdsMeldungWrapper element = input.getWrapper();
						if (element.isNeuesElement()) {
							return;
						}
						selectElement(element);
					}
				}
			}
		});

		verknuepfeAction = new VerknuepfeAction();
		zeigeTextFilterAction = new ShowTextFilterAction(filteredTree);

		final IActionBars bars = getViewSite().getActionBars();
		final IToolBarManager toolbar = bars.getToolBarManager();
		final IMenuManager menu = bars.getMenuManager();

		toolbar.add(new org.eclipse.jface.action.Separator("additions"));
		toolbar.add(aktualisierenAction);
		toolbar.add(new org.eclipse.jface.action.Separator());
		toolbar.add(expandAllAction);
		toolbar.add(collapseAllAction);
		toolbar.add(new org.eclipse.jface.action.Separator());
		toolbar.add(verknuepfeAction);
		toolbar.add(editorAction);
		menu.add(erzeugeGruppierungMenu());
		menu.add(erzeugeSpaltenMenu());
		menu.add(new org.eclipse.jface.action.Separator());
		menu.add(new FilterAction());
		menu.add(zeigeTextFilterAction);
		menu.add(new org.eclipse.jface.action.Separator());
		menu.add(new org.eclipse.jface.action.Separator("additions"));
		menu.add(aktualisierenAction);
		menu.add(new org.eclipse.jface.action.Separator());
		menu.add(expandAllAction);
		menu.add(collapseAllAction);
		menu.add(new org.eclipse.jface.action.Separator());
		menu.add(verknuepfeAction);
		menu.add(editorAction);

		if (einstellungen != null) {
			editorAction.setChecked(einstellungen.isEditorActionChecked());
			verknuepfeAction.setChecked(einstellungen.isVerknuepfeActionChecked());
			zeigeTextFilterAction.setChecked(einstellungen.isTextFilterActionChecked());
			// Checks the radio item of the stored grouping; gruppierung itself was already set
			// from the same settings in ladeEinstellungen.
			gruppierungAktionenMap.get(einstellungen.getGruppierung()).setChecked(true);
		}
		else {
			editorAction.setChecked(true);
			verknuepfeAction.setChecked(true);
			zeigeTextFilterAction.setChecked(true);
			gruppierungAktionenMap.get(RdsMeldungenViewGruppierung.KEINE).setChecked(true);
		}

		zeigeTextFilterAction.run();

		getViewSite().getActionBars().updateActionBars();
	}

	/**
	 * Added as a contribution item whose fill creates the Spalten cascade with one check item per
	 * helper; toggling an item shows the column at its width remembered under KEY_WIDTH, or hides
	 * it.
	 */
	private IContributionItem erzeugeSpaltenMenu() {
		return new ContributionItem() {

			@Override
			public void fill(final Menu menu, final int index) {
				final MenuItem columnsSubMenuItem = new MenuItem(menu, SWT.CASCADE);
				columnsSubMenuItem.setText("Spalten");
				final Menu columnsSubMenu = new Menu(columnsSubMenuItem);
				columnsSubMenuItem.setMenu(columnsSubMenu);

				for (final ColumnMenuHelper helper : columnMenuHelpers) {
					final TreeViewerColumn column = helper.getColumn();
					final MenuItem menuItem = new MenuItem(columnsSubMenu, SWT.CHECK);
					final String text = column.getColumn().getText();
					menuItem.setText(text);
					menuItem.setSelection(helper.getVisibility());

					menuItem.addSelectionListener(new SelectionAdapter() {

						@Override
						public void widgetSelected(final SelectionEvent e) {
							final MenuItem item = (MenuItem)e.getSource();
							final boolean visible = item.getSelection();

							// Every column made by createTableColumn gets an Integer under
							// KEY_WIDTH there, before any menu exists.
							final int width = (Integer)column.getColumn().getData(KEY_WIDTH);
							setTableColumnVisible(column, visible, width);
						}
					});
				}
			}
		};
	}

	/**
	 * Creates a fresh map on each call and registers one radio action for each of the five
	 * groupings, so the lookups in fuelleActionBars find an action for any of them.
	 */
	private IContributionItem erzeugeGruppierungMenu() {
		final IMenuManager manager = new MenuManager("Gruppierung nach");
		gruppierungAktionenMap = new HashMap<RdsMeldungenViewGruppierung, GruppierungAktion>();

		manager.add(erzeugeGruppierungAktion("Aspekt", RdsMeldungenViewGruppierung.ASPEKT));
		manager.add(erzeugeGruppierungAktion("Status", RdsMeldungenViewGruppierung.STATUS));
		manager.add(erzeugeGruppierungAktion("Zustand", RdsMeldungenViewGruppierung.ZUSTAND));
		manager.add(erzeugeGruppierungAktion("Quelle", RdsMeldungenViewGruppierung.QUELLE));
		manager.add(erzeugeGruppierungAktion("keine Gruppierung", RdsMeldungenViewGruppierung.KEINE));

		return manager;
	}

	private GruppierungAktion erzeugeGruppierungAktion(final String text, final RdsMeldungenViewGruppierung gruppierungsArt) {
		final GruppierungAktion gruppierungAktion = new GruppierungAktion(text, gruppierungsArt);
		gruppierungAktionenMap.put(gruppierungsArt, gruppierungAktion);
		return gruppierungAktion;
	}

	/**
	 * selektiert die angegebene RDS-Meldung im Baum.
	 *
	 * @param wrapper zu selektierende RDS-Meldung
	 */
	public void selectElement(final RdsMeldungWrapper wrapper) {
		// Selects the message and scrolls to it unless it is already the first selected element,
		// compared by identity; calling selectElement a second time with the same wrapper changes
		// nothing.
		final TreeViewer viewer = filteredTree.getViewer();
		if (viewer != null) {
			final ISelection tempSelection = viewer.getSelection();
			if (wrapper != getRdsMeldungWrapper(tempSelection)) {
				viewer.setSelection(new StructuredSelection(wrapper));
				viewer.reveal(wrapper);
			}
		}
	}

	private void erzeugeKontextMenu() {
		final MenuManager menuMgr = new MenuManager();
		// The menu is emptied and rebuilt with four named separators each time it opens, which
		// gives contributors fixed slots; registering it with the viewer lets them work on the
		// selected messages.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {

			@Override
			public void menuAboutToShow(final IMenuManager mgr) {
				mgr.add(new org.eclipse.jface.action.Separator("gruppe_oben"));
				mgr.add(new org.eclipse.jface.action.Separator("anlegen_gruppe"));
				mgr.add(new org.eclipse.jface.action.Separator("additions"));
				mgr.add(new org.eclipse.jface.action.Separator("gruppe_unten"));
			}
		});

		final TreeViewer viewer = filteredTree.getViewer();

		final Menu menu = menuMgr.createContextMenu(viewer.getControl());
		viewer.getControl().setMenu(menu);
		getSite().registerContextMenu(menuMgr, viewer);
	}

	@Override
	public void preInitInUIThread() {
		// Disables the tree and the refresh action while data is being loaded; AktualisierenAction
		// calls this as well.
		setEnablement(false);
	}

	@Override
	public void initInUIThread() {

		// Actions and the context menu are built on the first call only; later calls just set the
		// input and the enablement again.
		if (!viewActionsInitialisiert) {
			fuelleActionBars();

			erzeugeKontextMenu();

			viewActionsInitialisiert = true;
		}

		final TreeViewer viewer = filteredTree.getViewer();
		// The view itself becomes the input, which replaces any input that clearViewer removed.
		viewer.setInput(this);
		setEnablement(true);

		// The description is computed later on the UI thread, after the new input has been
		// processed.
		getSite().getShell().getDisplay().asyncExec(new Runnable() {

			@Override
			public void run() {
				setContentDescription();
			}
		});

		// From here on, cache changes reach rdsMeldungenAdded, rdsMeldungenRemoved and
		// rdsMeldungChanged; dispose removes this listener.
		RahmenwerkService.getService().getRdsMeldungenCache().addRdsMeldungenChangedListener(this);
	}

	@Override
	public void setFocus() {
		if (filteredTree != null) {
			final TreeViewer viewer = filteredTree.getViewer();
			if (viewer != null && !viewer.getControl().isDisposed()) {
				viewer.getControl().setFocus();
			}
		}
	}

	@Override
	public void dispose() {
		// Removes the listeners added in initInUIThread, erzeugePartControl and init before the
		// base class disposes the view.
		RahmenwerkService.getService().getRdsMeldungenCache().removeRdsMeldungenChangedListener(this);
		SelektionsTransfer.getInstanz().removeSelektionsListener(this);
		getSite().getPage().removePartListener(partListener);

		super.dispose();
	}

	private void setContentDescription() {
		// Shows a loading text until the cache is initialised, a not-executable text if the plugin
		// cannot run, and otherwise counts the cached messages hidden by either filter; 10 cached
		// with 3 hidden gives "7 RDS-Meldungen (3 gefilterte RDS-Meldungen)", and 1 shown with
		// none hidden gives "1 RDS-Meldung".
		if (getCache() == null || !getCache().isInitialisiert()) {
			setContentDescription("Lade RDS-Meldungen...");
		}
		else {
			if (!RahmenwerkService.getService().isAusfuehrbar()) {
				setContentDescription("Plugin ist nicht ausf\u00fchrbar!");
			}
			else {
				final Collection<RdsMeldungWrapper> rdsMeldungen = getCache().getRdsMeldungenWrapper();
				final int anzahlRdsMeldungen = rdsMeldungen.size();
				int anzahlGefilterteMeldungen = 0;
				for (final RdsMeldungWrapper wrapper : rdsMeldungen) {
					// Counts over the whole cache and not over tree rows, so group rows never
					// enter the numbers.
					if (!passiertAktuellenFilter(wrapper)
						|| !filteredTree.getPatternFilter().isElementVisible(filteredTree.getViewer(), wrapper)) {
						anzahlGefilterteMeldungen++;
					}
				}

				final StringBuffer buf = new StringBuffer();
				final int anzahlAngezeigterMeldungen = anzahlRdsMeldungen - anzahlGefilterteMeldungen;
				buf.append(anzahlAngezeigterMeldungen);
				buf.append(" RDS-Meldung");
				if (anzahlAngezeigterMeldungen != 1) {
					buf.append("en");
				}

				if (anzahlGefilterteMeldungen > 0) {
					buf.append(" (");
					buf.append(anzahlGefilterteMeldungen);
					buf.append(" gefilterte RDS-Meldung");
					if (anzahlGefilterteMeldungen != 1) {
						buf.append("en");
					}
					buf.append(")");
				}

				setContentDescription(buf.toString());
			}
		}
	}

	@Override
	protected void clearViewer() {
		// The guard allows the call before the tree has been created.
		if (filteredTree != null && filteredTree.getViewer() != null) {
			filteredTree.getViewer().setInput(null);
		}
	}

	@Override
	protected void setEnablement(final boolean enabled) {
		final TreeViewer viewer = filteredTree.getViewer();

		if (viewer != null && viewer.getControl() != null && !viewer.getControl().isDisposed()) {
			viewer.getControl().setEnabled(enabled);
		}

		// The action is checked for null because setEnablement can run before fuelleActionBars has
		// created it.
		if (aktualisierenAction != null) {
			aktualisierenAction.setEnabled(enabled);
		}

		setEnablementForExpandCollapseAction();
	}

	private void setEnablementForExpandCollapseAction() {
		// Expand and collapse are enabled only while a grouping other than KEINE is active,
		// whatever flag was passed to setEnablement.
		final boolean enabled = gruppierung != RdsMeldungenViewGruppierung.KEINE;
		if (expandAllAction != null) {
			expandAllAction.setEnabled(enabled);
		}

		if (collapseAllAction != null) {
			collapseAllAction.setEnabled(enabled);
		}
	}

	private class AktualisierenAction extends Action {
		public AktualisierenAction() {
			setText("Aktualisieren");
			setToolTipText("Aktualisieren");
			setImageDescriptor(RDSEditorPlugin.getDefault().getImageDescriptor("icons/aktualisieren.gif"));
		}

		@Override
		public void run() {
			// Disables the view first, then reinitialises the cache in a background job so the UI
			// thread is not blocked while it loads.
			preInitInUIThread();

			final Job ladeJob = new Job("Lade Engstellen") {

				@Override
				protected IStatus run(final IProgressMonitor monitor) {
					getCache().reInit();
					return Status.OK_STATUS;
				}
			};
			ladeJob.schedule();
		}
	}

	private class FilterAction extends Action {
		public FilterAction() {
			setText("Filter...");
			setToolTipText("Filter...");
			setImageDescriptor(RDSEditorPlugin.getDefault().getImageDescriptor("icons/filter.gif"));
		}

		@Override
		public void run() {
			// The dialog receives the live filter object; on OK the tree is refreshed and the
			// counts are recomputed, and on any other result nothing is refreshed.
			final FilterDialog dialog = new FilterDialog(getSite().getShell(), filter);
			dialog.create();
			dialog.getShell().setText("RDS-Meldungen Filter");

			if (dialog.open() == IDialogConstants.OK_ID) {
				filteredTree.getViewer().refresh();
				setContentDescription();
			}
		}
	}

	private static class VerknuepfeAction extends Action {
		public VerknuepfeAction() {
			setText("Verkn\u00fcpfe Selektionen");
			setToolTipText("Verkn\u00fcpfe Selektionen");
			setImageDescriptor(RDSEditorPlugin.getDefault().getImageDescriptor("icons/verknuepfe.gif"));
		}

		@Override
		public int getStyle() {

			// Check-box style makes this a toggle; selectionChanged reads it to decide whether
			// selections from parts other than an RDS message editor are followed.
			return IAction.AS_CHECK_BOX;
		}
	}


	private static class VerknuepfeMitEditorAction extends Action {
		public VerknuepfeMitEditorAction() {
			setText("Verkn\u00fcpfe mit Editor");
			setToolTipText("Verkn\u00fcpfe mit Editor");
			setImageDescriptor(RDSEditorPlugin.getDefault().getImageDescriptor("icons/verknuepfe_mit_editor.gif"));
		}

		@Override
		public int getStyle() {
			// Toggle read by selectionChanged for selections from an RDS message editor and by the
			// property listener set up in fuelleActionBars.
			return IAction.AS_CHECK_BOX;
		}
	}


	/**
	 * Pairs a column with the visibility it had when created; the Spalten menu uses that value as
	 * the check mark of the item.
	 */
	private static class ColumnMenuHelper {
		private final boolean visibility;
		private final TreeViewerColumn column;

		public ColumnMenuHelper(final boolean visibility, final TreeViewerColumn viewerColumn) {
			this.visibility = visibility;
			column = viewerColumn;
		}

		public boolean getVisibility() {
			return visibility;
		}

		public TreeViewerColumn getColumn() {
			return column;
		}
	}


	/**
	 * {@inheritDoc}
	 *
	 * @see de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungenChangedListener#rdsMeldungenAdded(java.util.List)
	 */
	@Override
	public void rdsMeldungenAdded(final List<RdsMeldungWrapper> rdsMeldungen) {
		// Cache callbacks may come from any thread, so the refresh is posted to the UI thread and
		// the disposed check is repeated there, because the view may close in between; the whole
		// tree is refreshed instead of only the listed messages.
		if (filteredTree.getViewer() != null && !filteredTree.getViewer().getControl().isDisposed()) {
			getSite().getShell().getDisplay().asyncExec(new Runnable() {

				/**
				 * {@inheritDoc}
				 *
				 * @see java.lang.Runnable#run()
				 */
				@Override
				public void run() {
					if (filteredTree != null && filteredTree.getViewer() != null
						&& !filteredTree.getViewer().getControl().isDisposed()) {
						filteredTree.getViewer().refresh();
						setContentDescription();
					}
				}

			});
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungenChangedListener#rdsMeldungenRemoved(java.util.List)
	 */
	@Override
	public void rdsMeldungenRemoved(final List<RdsMeldungWrapper> rdsMeldungen) {
		// Handled the same way as added messages: an asynchronous full refresh and recount on the
		// UI thread.
		if (filteredTree.getViewer() != null && !filteredTree.getViewer().getControl().isDisposed()) {
			getSite().getShell().getDisplay().asyncExec(new Runnable() {

				/**
				 * {@inheritDoc}
				 *
				 * @see java.lang.Runnable#run()
				 */
				@Override
				public void run() {
					if (filteredTree != null && filteredTree.getViewer() != null
						&& !filteredTree.getViewer().getControl().isDisposed()) {
						filteredTree.getViewer().refresh();
						setContentDescription();
					}
				}

			});
		}

	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungenChangedListener#rdsMeldungChanged(de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungWrapper,
	 *      de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungWrapper)
	 */
	@Override
	public void rdsMeldungChanged(final RdsMeldungWrapper neuerWert, final RdsMeldungWrapper alterWert) {
		if (filteredTree.getViewer() != null && !filteredTree.getViewer().getControl().isDisposed()) {
			getSite().getShell().getDisplay().asyncExec(new Runnable() {

				/**
				 * {@inheritDoc}
				 *
				 * @see java.lang.Runnable#run()
				 */
				@Override
				public void run() {
					if (filteredTree != null && filteredTree.getViewer() != null
						&& !filteredTree.getViewer().getControl().isDisposed()) {
						// Whether the old wrapper was the first selected element must be read
						// before the refresh; afterwards the new wrapper, a different object, is
						// selected in its place so the selection follows the changed message.
						final ISelection sel = filteredTree.getViewer().getSelection();
						final boolean select = sel != null && !sel.isEmpty() && sel instanceof IStructuredSelection
							&& ((IStructuredSelection)sel).getFirstElement() == alterWert;

						filteredTree.getViewer().refresh();
						setContentDescription();

						if (select) {
							selectElement(neuerWert);
						}
					}
				}

			});
		}
	}

	@Override
	public PagePrint getDruckAuftrag() {
		// Builds an outer one-column grid holding the title, a blank line and a table of the
		// visible columns; the table columns have equal weight, grey header cells and black cell
		// borders, and BigPrint lets content larger than a page be spread over several pages.
		final String header = "RDS-Meldungen";

		// Hauptraster, um tabelle und titel zu drucken
		final GridPrint grid = new GridPrint();
		final GridColumn column = new GridColumn(SWT.LEFT, SWT.DEFAULT, 0);

		// spalte einheitlich machen
		grid.addColumn(column);

		// ueberschrift drucken
		grid.add(new TextPrint(header, new FontData("Arial", 14, SWT.BOLD)));

		// leerzeile drucken
		grid.add(new TextPrint("", new FontData("Arial", 10, SWT.NONE)));

		// tabelle drucken, nummer der spalte (die zu druckenen)
		int i = 0;
		// die tabelle
		final GridPrint tabelle = new GridPrint();

		// das aussehen dieser tabelle
		final DefaultGridLook look = new DefaultGridLook();

		// mit hintergrundfarbe fuer header
		look.setHeaderBackground(new RGB(200, 200, 200));

		// schrift
		TextStyle textStyle = new TextStyle();

		// schrift des headers
		final TextStyle headerStyle = textStyle.font("Arial", 10, SWT.BOLD);

		// border
		look.setCellBorder(new LineBorder(new RGB(0, 0, 0)));
		tabelle.setLook(look);

		// tabelle aufbauen
		final Tree tree = filteredTree.getViewer().getTree();
		final TreeColumn[] columns = tree.getColumns();
		TreeColumn column2;

		// i counts every column, hidden or not, so it equals the column index; index 8, the
		// Version column, is centred just as in the view.
		for (final TreeColumn element : columns) {
			column2 = element;
			try {
				// nur anzeigen, wenn spalte sichtbar
				if (column2.getWidth() != 0) {
					int alignment = SWT.LEFT;

					if (i == 8) {
						alignment = SWT.CENTER;
					}

					final GridColumn gridColumn = new GridColumn(alignment, SWT.DEFAULT, 1);
					tabelle.addColumn(gridColumn);

					// Tabellen-header (Spaltenname)
					tabelle.addHeader(headerStyle.create(column2.getText()));
					i++;
				}
				else {
					i++;
				}
			}
			catch (final Throwable e) {
				i++;
				throw e;
			}
		}

		// die body-zeilen
		for (final TreeItem item : tree.getItems()) {
			printItem(tabelle, item, columns);
			for (final TreeItem citem : item.getItems()) {
				printItem(tabelle, citem, columns);
			}
		}

		// tabelle hinzufuegen
		grid.add(tabelle);

		return new PagePrint(new BigPrint(grid));
	}

	/**
	 * Prints one row across the visible columns, taking each cell's text from the label provider;
	 * message rows use a normal font and all other rows bold italic, and while a grouping is
	 * active the first cell of a message row is indented by eight spaces so it sits under its
	 * group.
	 */
	private void printItem(final GridPrint tabelle, final TreeItem item, final TreeColumn[] columns) {
		// Meldungen normal, Gruppenzeilen fett und kursiv
		TextStyle ts = new TextStyle();

		if (item.getData() instanceof RdsMeldungWrapper) {
			ts = ts.font("Arial", 10, SWT.NORMAL);
		}
		else {
			ts = ts.font("Arial", 10, SWT.BOLD | SWT.ITALIC);
		}

		// l runs over all columns, so it matches the label provider's column index even when some
		// columns are hidden.
		for (int l = 0; l < columns.length; l++) {
			if (columns[l].getWidth() != 0) {
				String text = "";

				if (l == 0) {
					if (item.getData() instanceof RdsMeldungWrapper) {
						if (getGruppierung() != RdsMeldungenViewGruppierung.KEINE) {
							text += "        ";
						}
					}
				}

				text += labelProvider.getColumnText(item.getData(), l);
				tabelle.add(ts.create(text));
			}
		}
	}

	@Override
	public String getTitel() {
		return "Ansicht RDS-Meldungen";
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.aldenor.buv.plugin.selektion.SelektionsListener#aktuelleSelektionBeobachten()
	 */
	@Override
	public boolean aktuelleSelektionBeobachten() {
		return true;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.aldenor.buv.plugin.selektion.SelektionsListener#definierteSelektionenBeobachten(java.lang.String...)
	 */
	@Override
	public boolean definierteSelektionenBeobachten(final String... namen) {
		return false;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.aldenor.buv.plugin.selektion.SelektionsListener#vorigeSelektionBeobachten()
	 */
	@Override
	public boolean vorigeSelektionBeobachten() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 *
	 * @see de.aldenor.buv.plugin.selektion.SelektionsListener#selectionChanged(org.eclipse.ui.IWorkbenchPart,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(final IWorkbenchPart part, final ISelection selection) {
		// vom eigenen part wird gefeuert, per ignorieren
		if (part == this) {
			return;
		}

		// Selections from an RDS message editor follow the link-with-editor toggle and all other
		// parts the link-selections toggle; while the toggle is still null, before
		// fuelleActionBars, nothing is followed.
		if (part instanceof RdsMeldungEditor) {
			if (editorAction == null || !editorAction.isChecked()) {
				return;
			}
		}
		else {
			if (verknuepfeAction == null || !verknuepfeAction.isChecked()) {
				return;
			}
		}

		// Only the first element is mapped to a message; if it maps to none, the tree selection
		// stays as it is.
		final RdsMeldungWrapper firstElement = getRdsMeldungWrapper(selection);

		if (firstElement != null) {
			selectElement(firstElement);
		}
	}

	/**
	 * ermittelt die RDS-Meldung zur uebergebenen Selektion. Versucht die
	 * Adaption der uebergebenen Selektion auf ein RDS-Meldungsobjekt.
	 *
	 * @param selection uebergebene selektion
	 * @return die RDS-Meldung oder <code>null</code>
	 */
	protected RdsMeldungWrapper getRdsMeldungWrapper(final ISelection selection) {
		// A wrapper is returned as it is; otherwise the first element is adapted to SystemObjekt,
		// or to SystemObject and then converted by the object factory, and an RdsMeldung is looked
		// up in the cache. Every other object, and empty or non-structured selections, give null.
		if (selection != null && (selection instanceof IStructuredSelection) && !selection.isEmpty()) {
			final Object first = ((IStructuredSelection)selection).getFirstElement();

			if (first instanceof RdsMeldungWrapper) {
				return (RdsMeldungWrapper)first;
			}
			else {
				SystemObjekt systemObjekt = Platform.getAdapterManager().getAdapter(first, SystemObjekt.class);
				if (systemObjekt == null) {
					final SystemObject systemObject = Platform.getAdapterManager().getAdapter(first,
						SystemObject.class);
					if (systemObject != null) {
						systemObjekt = RahmenwerkService.getService().getObjektFactory().getModellobjekt(systemObject);
					}
				}

				if (systemObjekt != null) {
					RdsMeldungWrapper ergebnis = null;
					if (systemObjekt instanceof RdsMeldung) {
						ergebnis = getCache().getRdsMeldungWrapper((RdsMeldung)systemObjekt);
					}
					return ergebnis;
				}
			}
		}

		return null;
	}

	class GruppierungAktion extends Action {
		private final RdsMeldungenViewGruppierung groupBy;

		public GruppierungAktion(final String text, final RdsMeldungenViewGruppierung gruppierung) {
			// Radio style makes the five grouping actions in the menu exclusive of each other.
			super(text, IAction.AS_RADIO_BUTTON);
			groupBy = gruppierung;
		}

		@Override
		public void run() {
			// After the refresh, expand and collapse are enabled or disabled to match the new
			// grouping, and the new value is saved when the view closes.
			gruppierung = groupBy;
			filteredTree.getViewer().refresh();
			setEnablementForExpandCollapseAction();
		}
	}

	/**
	 * @return die gruppierung
	 */
	RdsMeldungenViewGruppierung getGruppierung() {
		// Package access; printItem reads it to decide whether message rows are indented.
		return gruppierung;
	}
}
