/*
 * Shows message objects from the data distribution in a filterable, sortable tree whose rows are
 * grouped by message group, by status, or not at all. init loads preferences, and
 * createPartControl then builds fonts, colours, columns, sorters, toolbar, menus and context menu
 * before calling switchOnline. When online, switchOnline registers the view as update listener on
 * every message group, every message and the set of messages. Updates from datensatzAktualisiert
 * and mengeAktualisiert can arrive off the UI thread, so they post refreshes through asyncExec,
 * and full refreshes are coalesced through two flags. The live message set, the per-status colour
 * maps, the font registry and the index-to-column map are exposed through getters, and the content
 * and label providers are built with the view itself. Dispatch status of sent messages is tracked
 * for an extra toolbar action, and getDruckAuftrag turns the visible tree rows into a printable
 * grid.
 */
package de.aldenor.buv.plugin.bmvew.views;

import com.bitctrl.lib.eclipse.resources.WidgetFontRegistry;

import de.aldenor.buv.plugin.bmvew.PluginBetriebmeldungen;
import de.aldenor.buv.plugin.bmvew.RahmenwerkSelektionsVerteiler;
import de.aldenor.buv.plugin.bmvew.actions.BedienermeldungAktion;
import de.aldenor.buv.plugin.bmvew.einstellungen.ColorUtilities;
import de.aldenor.buv.plugin.bmvew.einstellungen.Darstellung;
import de.aldenor.buv.plugin.bmvew.einstellungen.PluginEinstellungen;
import de.aldenor.buv.plugin.bmvew.handler.MeldungBearbeitenHandler;
import de.aldenor.buv.plugin.bmvew.internal.RahmenwerkService;
import de.aldenor.buv.plugin.bmvew.wizards.VersandMeldung;
import de.aldenor.buv.rw.basislib.printing.RwPrintable;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.MengenEvent;
import de.aldenor.sys.funclib.bitctrl.modell.MengenListener;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.objekte.VersandModulExterneMeldungen;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdVersandStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute.AtlUrlasser;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute.AttStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.MeldungsGruppe;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.parameter.PdMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.util.KappichModellUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.nebula.paperclips.core.BigPrint;
import org.eclipse.nebula.paperclips.core.border.LineBorder;
import org.eclipse.nebula.paperclips.core.grid.DefaultGridLook;
import org.eclipse.nebula.paperclips.core.grid.GridColumn;
import org.eclipse.nebula.paperclips.core.grid.GridPrint;
import org.eclipse.nebula.paperclips.core.page.PagePrint;
import org.eclipse.nebula.paperclips.core.text.TextPrint;
import org.eclipse.nebula.paperclips.core.text.TextStyle;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.FilteredTree;
import org.eclipse.ui.dialogs.PatternFilter;

/**
 * Ansicht, die die verwalteten Betriebsmeldungen anzeigt.
 * 
 */
public class VerwalteteMeldungen extends AbstraktBmvView implements DatensatzUpdateListener, RwPrintable,
		MengenListener {

	/** Arial Schriftart. */
	private static final String ARIAL = "Arial"; //$NON-NLS-1$

	/** ID der View. */
	public static final String VIEW_ID = VerwalteteMeldungen.class.getName();

	/**
	 * ID für Hilfe-Referenz.
	 */
	private static final String HILFE_ID = "de.aldenor.buv.plugin.bmvew." + VerwalteteMeldungen.class.getSimpleName(); //$NON-NLS-1$

	/** Liste der versendeten Meldungen und ihrer Versand-Status. */
	private final VersendeteMeldungen versendeteMeldungen = new VersendeteMeldungen();

	/** RessourceBundle für internationale Texte. */
	private ResourceBundle resourceBundle;

	/** Vordergrundfarben für Meldungsklassen. */
	private final Map<AttStatus, Color> vordergrundfarben = new HashMap<AttStatus, Color>();

	/** Hintergrundfarben für Meldungsklassen. */
	private final Map<AttStatus, Color> hintergrundfarben = new HashMap<AttStatus, Color>();

	/** Globale Registry für alle Schriftarten der Baumspalten. */
	private final WidgetFontRegistry fontRegistry = WidgetFontRegistry.getInstance();

	/** Aktuelle Spaltendefinition. */
	private final Map<Integer, IAnzeigeSpalte> anzeigeSpalten = new HashMap<Integer, IAnzeigeSpalte>();

	/**
	 * speichert den GruppierungTyp.
	 */
	private final int meldungsGruppeStype = 3;

	/** Aktueller Meldungsfilter. */
	private MeldungsFilter filter;

	/** Filtertree. */
	private FilteredTree filteredTree;

	/** Browser-tree. */
	private Tree tree;

	/** Labelprovider. */
	private MeldungsViewLabelProvider labelProvider;

	/** Aktuelle Gruppierungsmethode. */
	private MeldungViewGruppierung gruppierung = MeldungViewGruppierung.MELDUNGSGRUPPE;

	/** Liste der Versandmodule für die die View registriert ist. */
	private final Set<VersandModulExterneMeldungen> angemeldeteVersandModule = new HashSet<VersandModulExterneMeldungen>();

	/**
	 * Inhaltsprovider.
	 */
	private MeldungsViewContentProvider meldungsViewContentProvider;

	/**
	 * Liste aller verwendeten Meldungen.
	 */
	private final Set<Meldung> meldungen = new LinkedHashSet<Meldung>();

	/**
	 * Laufkennung für die Laufzeit eines Refreshes.
	 */
	private boolean refreshRunning;

	/**
	 * Kennzeichen für einen Refresh request.
	 */
	private boolean refreshRequested;

	/** Lokaler Ressource Manager. */
	private LocalResourceManager resourceManager;

	/** Präferenzschlüssel für die Sichtbarkeit des Filtertextes. */
	public static final String P_SHOW_FILTER_TEXT = "show_filter_text"; //$NON-NLS-1$

	/** Präferenzschlüssel für die Gruppierung. */
	public static final String P_GROUP_BY = "group_by"; //$NON-NLS-1$

	/**
	 * Getter für die aktuell gehaltenen Meldungen.
	 * 
	 * @return aktuell gehaltenen Meldungen.
	 */
	public Collection<Meldung> getMeldungen() {
		// Returns a read-only view over the live set rather than a copy, so callers see later
		// additions and removals from datenAnmelden and mengeAktualisiert in LinkedHashSet
		// insertion order but cannot change the set.
		return Collections.unmodifiableSet(meldungen);
	}

	/**
	 * Getter für die aktuelle Gruppierung.
	 * 
	 * @return aktuelle Gruppierung.
	 */
	public MeldungViewGruppierung getGruppierung() {
		return gruppierung;
	}

	/**
	 * Setter für die aktuelle Gruppierung.
	 * 
	 * @param gruppierung
	 *            zu verwendende Gruppierung.
	 */
	public void setGruppierung(final MeldungViewGruppierung gruppierung) {
		// Persists the grouping as its enum ordinal, the same integer that createPartControl and
		// every GruppierungAktion constructor read back; no refresh happens here, so callers such
		// as GruppierungAktion.run must refresh the tree and toolbar themselves.
		this.gruppierung = gruppierung;
		final IPreferenceStore prefs = PluginBetriebmeldungen.getDefault().getPreferenceStore();
		prefs.setValue(P_GROUP_BY, gruppierung.ordinal());
	}

	@Override
	public void init(final IViewSite site) throws PartInitException {
		super.init(site);
		// Runs before any control exists, so nothing loaded here may depend on the tree or the
		// action bars.
		loadPreferences();
		resourceBundle = PluginBetriebmeldungen.getDefault().getResourceBundle();

		// Called once per view initialisation, before createPartControl and before any data
		// listener is registered.
		RahmenwerkService.getService().loeschenLokaleQuittierung();

	}

	@Override
	public void saveState(final IMemento memento) {
		// The memento is ignored; view state is written through savePreferences instead of being
		// kept with the workbench layout.
		savePreferences();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createPartControl(final Composite parent) {
		final Composite composite = new Composite(parent, SWT.NONE);

		// Bound to the composite, so every colour created through it in erzeugeViewer is released
		// when the composite is disposed; it must exist before erzeugeViewer runs.
		resourceManager = new LocalResourceManager(JFaceResources.getResources(), composite);

		// Two columns with zero spacing and zero margins let the filtered tree fill the view edge
		// to edge.
		final GridLayout layout = new GridLayout(2, false);
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.marginWidth = 0;
		layout.marginHeight = 0;

		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Read here as well as in init because the viewer, the actions and the menus all take
		// their labels from the bundle.
		resourceBundle = PluginBetriebmeldungen.getDefault().getResourceBundle();

		// The filter must exist before contributeToActionBars, because fillLocalPullDown asks
		// filter.isStatus to set each status checkbox.
		filter = new MeldungsFilter();

		// Übernehme Gruppierung
		gruppierung = MeldungViewGruppierung.getValue(PluginBetriebmeldungen.getDefault().getPreferenceStore()
				.getInt(P_GROUP_BY));
		// If getValue gives no grouping for the stored integer, the view falls back to
		// MELDUNGSGRUPPE, the same value the field starts with.
		if (gruppierung == null) {
			// Default
			gruppierung = MeldungViewGruppierung.MELDUNGSGRUPPE;
		}

		// Order matters: the viewer must exist before the filter, the action bars (which test
		// getFilterControl), the context menu and the selection providers can use it.
		erzeugeViewer(composite);
		filteredTree.getViewer().addFilter(filter);

		contributeToActionBars();
		// The base-class table definition is applied only when one exists and reports itself
		// valid; otherwise the columns from erzeugeSpalten stay as built.
		if ((getTableDefinition() != null) && getTableDefinition().isValid()) {
			getTableDefinition().formatTable(getViewer());
		}

		createContextMenu();
		// The tree viewer is published both to the framework selection distributor and to the part
		// site, so selections reach listeners on either path.
		RahmenwerkSelektionsVerteiler.addSelectionProvider(filteredTree.getViewer());
		RahmenwerkService.getService().addEventListener(this);
		getSite().setSelectionProvider(filteredTree.getViewer());
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, HILFE_ID);

		// Must come last, because switchOnline enables or disables the tree control and, when
		// online, starts the data subscriptions that trigger refreshes of the finished viewer.
		switchOnline(RahmenwerkService.getService().istOnline());

	}

	/**
	 * Erzeugt das Kontextmenü für den Baum.
	 */
	private void createContextMenu() {
		// The menu manager is built with the view; registerContextMenu lets other plug-ins add
		// entries to it for this viewer.
		final MenuManager menuMgr = new MeldungContextMenu(this);
		final Menu menu = menuMgr.createContextMenu(filteredTree.getViewer().getControl());
		filteredTree.getViewer().getControl().setMenu(menu);
		getViewSite().registerContextMenu(menuMgr, filteredTree.getViewer());
	}

	/**
	 * Meldet die benötigten Daten auf der Datenverteilung an.
	 */
	private void datenAnmelden() {

		// Meldungsgruppen
		List<? extends SystemObjekt> olist = RahmenwerkService.getService().getObjektFactory().bestimmeModellobjekte(
				new String[] { "typ.meldungsGruppe" }); //$NON-NLS-1$
		// Every object the factory returns for "typ.meldungsGruppe" is cast to MeldungsGruppe, and
		// the view listens on its PdMeldungsGruppeMeldung parameter; such updates lead to a full
		// refresh in datensatzAktualisiert.
		for (final SystemObjekt so : olist) {
			((MeldungsGruppe) so).getPdMeldungsGruppeMeldung().addUpdateListener(this);
		}

		// Meldungen
		olist = RahmenwerkService.getService().getObjektFactory().bestimmeModellobjekte(
				new String[] { "typ.meldung" }); //$NON-NLS-1$
		for (final SystemObjekt so : olist) {
			// Filling the set here is what makes messages appear; a message already present is not
			// added twice because the set ignores duplicates.
			meldungen.add((Meldung) so);
			((Meldung) so).getPdMeldung().addUpdateListener(this);
		}
		// Listening on the message set reports messages that are created or deleted later, which
		// mengeAktualisiert adds to or removes from the set.
		KappichModellUtil.getAOE(RahmenwerkService.getService().getObjektFactory()).getMeldungen().addMengenListener(
				this);
	}

	/**
	 * Meldet die Daten von der Datenverteilung ab.
	 * 
	 */
	private void datenAbmelden() {
		// Meldungsgruppen
		List<? extends SystemObjekt> olist = RahmenwerkService.getService().getObjektFactory().bestimmeModellobjekte(
				new String[] { "typ.meldungsGruppe" }); //$NON-NLS-1$
		// Mirrors datenAnmelden by querying the factory again instead of walking the meldungen
		// set; the set itself is left unchanged.
		for (final SystemObjekt so : olist) {
			((MeldungsGruppe) so).getPdMeldungsGruppeMeldung().removeUpdateListener(this);
		}

		// Meldungen
		olist = RahmenwerkService.getService().getObjektFactory().bestimmeModellobjekte(
				new String[] { "typ.meldung" }); //$NON-NLS-1$
		// Removes the per-message parameter listeners added in datenAnmelden or mengeAktualisiert
		// for every message the factory currently returns.
		for (final SystemObjekt so : olist) {
			((Meldung) so).getPdMeldung().removeUpdateListener(this);
		}
		// Stops the set notifications, so mengeAktualisiert is no longer called after dispose.
		KappichModellUtil.getAOE(RahmenwerkService.getService().getObjektFactory()).getMeldungen().removeMengenListener(
				this);
	}

	/**
	 * Erzeugt den Tree-Viewer.
	 * 
	 * @param parent
	 *            das Eltern-Control
	 */
	private void erzeugeViewer(final Composite parent) {
		// Schriftarten und Farben der Meldungsklassen aus den Benutzereinstellungen
		final int fontgroesse = getViewSite().getWorkbenchWindow().getWorkbench().getDisplay().getSystemFont()
				.getFontData()[0].getHeight();
		// Each configured presentation yields one font and two colours for its message class; a
		// later entry with the same class code overwrites the earlier ones in the font registry
		// and both maps.
		for (final Darstellung d : PluginEinstellungen.getInstance().getMeldungenEinstellung().getDarstellung()) {
			final AttStatus klasse = AttStatus.getZustand(d.getKlasseCode());
			final String fontName = d.getSchriftart();
			// Style is built from two flags: bold and italic give SWT.BOLD | SWT.ITALIC, only
			// italic gives SWT.NORMAL | SWT.ITALIC, and neither gives SWT.NORMAL.
			int style = d.isFettdruck() ? SWT.BOLD : SWT.NORMAL;
			style |= d.isKursivdruck() ? SWT.ITALIC : 0;
			// All class fonts share the system font height from the first FontData, so only the
			// face and the style vary between classes.
			final FontData fontData = new FontData(fontName, fontgroesse, style);
			// The key is the status's toString value, the same key getSchriftart(AttStatus) uses
			// for lookup.
			fontRegistry.put(klasse.toString(), new FontData[] { fontData });

			// The stored colour value is converted to RGB and created through the local resource
			// manager, so it is released with the view composite.
			final Color vordergrundfarbe = resourceManager.createColor(ColorUtilities.longToRgb(d
					.getVordergrundfarbe()));
			vordergrundfarben.put(klasse, vordergrundfarbe);

			final Color hintergrundfarbe = resourceManager.createColor(ColorUtilities.longToRgb(d
					.getHintergrundfarbe()));
			hintergrundfarben.put(klasse, hintergrundfarbe);
		}
		FontData[] fontData = getViewSite().getWorkbenchWindow().getWorkbench().getDisplay().getSystemFont()
				.getFontData();
		// Group rows get the system font name and height in bold italic, registered under
		// "typ.meldungsGruppe" and fetched through getSchriftart(String).
		final FontData fontDataMg = new FontData(fontData[0].getName(), fontData[0].getHeight(), SWT.BOLD | SWT.ITALIC);
		fontRegistry.put("typ.meldungsGruppe", new FontData[] { fontDataMg }); //$NON-NLS-1$

		// Only messages are matched, against their display text; any other element fails as a
		// leaf, but PatternFilter still shows a parent when one of its children matches, so groups
		// stay visible only while they contain a matching message.
		final PatternFilter pfilter = new PatternFilter() {
			@Override
			protected boolean isLeafMatch(final Viewer viewer, final Object element) {
				if (element instanceof Meldung) {
					final Meldung m = (Meldung) element;
					final String meldungstext = MeldungUtil.getMeldungstext(m);
					return wordMatches(meldungstext);
				}
				return false;
			}
		};

		// SWT.MULTI allows selecting several rows and SWT.FULL_SELECTION highlights whole rows;
		// the pattern filter above drives the text search.
		filteredTree = new FilteredTree(parent, SWT.MULTI | SWT.FULL_SELECTION, pfilter, true, true);
		// The filter text control can be absent, in which case no decoration is applied and
		// fillLocalPullDown leaves out the toggle for it.
		if (filteredTree.getFilterControl() != null) {
			// Dekorieren des Filtertextfeldes
			final Composite filterComposite = filteredTree.getFilterControl().getParent();
			// Assumes the filter composite uses GridData; the indents shift the text field by two
			// pixels down and one to the right.
			final GridData gd = (GridData) filterComposite.getLayoutData();
			gd.verticalIndent = 2;
			gd.horizontalIndent = 1;
		}
		filteredTree.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));

		filteredTree.setLayoutData(new GridData(GridData.FILL_BOTH));
		filteredTree.setInitialText(resourceBundle.getString("MeldungViewFilterTextDefault.label")); //$NON-NLS-1$
		// The tree is fetched before erzeugeSpalten, which builds columns directly on it; no
		// content provider is set yet, so erzeugeSpalten does not touch the input on this first
		// call.
		tree = filteredTree.getViewer().getTree();
		tree.setLinesVisible(true);
		erzeugeSpalten();

		meldungsViewContentProvider = new MeldungsViewContentProvider(this);
		filteredTree.getViewer().setContentProvider(meldungsViewContentProvider);
		labelProvider = new MeldungsViewLabelProvider(this);
		filteredTree.getViewer().setLabelProvider(labelProvider);
		filteredTree.getViewer().addDoubleClickListener(new VerwalteteMeldungenDoubleClickListener());
		// The view itself is the input; the content provider is built with this view and works
		// from it.
		filteredTree.getViewer().setInput(this);
	}

	/**
	 * Belegt Pulldown-Menü und Toolbar der View.
	 */
	private void contributeToActionBars() {
		final IActionBars bars = getViewSite().getActionBars();
		fillLocalPullDown(bars.getMenuManager());
		final IToolBarManager toolbar = bars.getToolBarManager();
		// Expand and collapse buttons are useful only when rows are grouped, so they are left out
		// for KEINE.
		if (getGruppierung() != MeldungViewGruppierung.KEINE) {
			toolbar.add(new AllesAufklappenAction());
			toolbar.add(new AllesZusammenKlappenAction());
		}
		// The dispatch-status action is not added at creation; only updateActionBars adds it, once
		// versendeteMeldungen reports a status.
		toolbar.add(new BedienermeldungAktion(this));
	}

	/**
	 * Aktualisiert die Toolbar.
	 */
	private void updateActionBars() {
		final IActionBars bars = getViewSite().getActionBars();
		final IToolBarManager toolbar = bars.getToolBarManager();
		// The toolbar is rebuilt from scratch, so calling this repeatedly never duplicates
		// buttons.
		toolbar.removeAll();
		if (getGruppierung() != MeldungViewGruppierung.KEINE) {
			toolbar.add(new AllesAufklappenAction());
			toolbar.add(new AllesZusammenKlappenAction());
		}
		// The dispatch-status action appears only while versendeteMeldungen has a status, so
		// clearVersandStatus followed by a toolbar refresh removes it again when hasStatus turns
		// false.
		if (versendeteMeldungen.hasStatus()) {
			toolbar.add(new VersandStatusAktion(this));
		}
		toolbar.add(new BedienermeldungAktion(this));
		// update(true) forces the toolbar widgets to be recreated from the changed manager
		// contents.
		toolbar.update(true);
	}

	/**
	 * Erzeugt das Pulldown-Menü.
	 * 
	 * @param manager
	 *            der Menü-Manager
	 */
	private void fillLocalPullDown(final IMenuManager manager) {
		// Menu order: grouping submenu, separator, optional filter-text toggle with its separator,
		// then one checkbox per status.
		manager.add(erzeugeGruppierungAktion());
		manager.add(new Separator());
		if (filteredTree.getFilterControl() != null) {
			manager.add(createShowTextFilter());
			manager.add(new Separator());
		}
		for (final AttStatus e : AttStatus.getZustaende()) {
			final IAction action = new FilterMeldungStatusAction(e);
			// The action constructor checks itself, so this call replaces that default with the
			// filter's actual state for the status.
			action.setChecked(filter.isStatus(e));
			manager.add(action);
		}
	}

	@Override
	public void setFocus() {
		// setFocus can be called before createPartControl has built the tree, hence the null
		// guard.
		if (filteredTree != null) {
			filteredTree.setFocus();
		}
	}

	@Override
	public void dispose() {
		// The view stops receiving service events and data updates before the widgets are disposed
		// by super.dispose.
		RahmenwerkService.getService().removeEventListener(this);
		datenAbmelden();
		super.dispose();
	}

	/**
	 * Erzeugt die Spalten des Baums anhand der Einstellungen neu.
	 */
	public void erzeugeSpalten() {
		TreeColumn column = null;
		// Detaching the input while columns are disposed and recreated keeps the viewer from
		// labelling items against columns that no longer exist; the same input is restored at the
		// end.
		final Object previousInput = filteredTree.getViewer().getInput();
		if (filteredTree.getViewer().getContentProvider() != null) {
			filteredTree.getViewer().setInput(null);
		}
		// Child controls such as in-place editors are disposed together with the columns and
		// items.
		for (final Control c : tree.getChildren()) {
			c.dispose();
		}
		for (final TreeColumn c : tree.getColumns()) {
			c.dispose();
		}
		tree.removeAll();
		anzeigeSpalten.clear();
		final List<MeldungSpalte> spalten = PluginEinstellungen.getInstance().getMeldungenEinstellung().getSpalten();
		// The map from column index to definition is rebuilt in settings order; for settings
		// [Status, Zeit, Meldung] getSpalte(1) returns Zeit, and the Zeit column also becomes the
		// tree's sort column.
		for (int i = 0; i < spalten.size(); i++) {
			final MeldungSpalte spalte = spalten.get(i);
			anzeigeSpalten.put(i, spalte);
			column = new TreeColumn(tree, SWT.LEFT);
			column.setText(spalte.getTitel());
			column.setWidth(spalte.getBreite());
			initSorter(column, spalte);
			if (spalte == MeldungSpalte.SPALTE_Zeit) {
				tree.setSortColumn(column);
			}
		}
		tree.setHeaderVisible(true);
		// Resetting the input lets the viewer fill the new columns; on the first call from
		// erzeugeViewer there is no provider yet and this is skipped.
		if (filteredTree.getViewer().getContentProvider() != null) {
			filteredTree.getViewer().setInput(previousInput);
		}
	}

	/**
	 * Initialisiert die Sortierfunktion für die Spalte.
	 * 
	 * @param column
	 *            die Spalte
	 * @param spalte
	 *            die Spaltendefinition
	 */
	private void initSorter(final TreeColumn column, final MeldungSpalte spalte) {
		// Each known column gets an anonymous sorter comparing two messages by one field; a pair
		// where either element is not a Meldung, such as a group row, or where either side has no
		// parameter data, compares as equal.
		switch (spalte) {
		case SPALTE_Status:
			final BmvewTreeColumnViewerSorter sortS = new BmvewTreeColumnViewerSorter(getViewer(), column) {
				@Override
				protected int doCompare(final Viewer v, final Object e1, final Object e2) {
					if ((e1 instanceof Meldung) && (e2 instanceof Meldung)) {
						final Meldung m1 = (Meldung) e1;
						final Meldung m2 = (Meldung) e2;
						// The parameter datum is cast to PdMeldung.Daten; dContainsDaten on both
						// sides guards the field access below.
						final PdMeldung.Daten d1 = (PdMeldung.Daten) m1.getPdMeldung().getDatum();
						final PdMeldung.Daten d2 = (PdMeldung.Daten) m2.getPdMeldung().getDatum();
						if (d1.dContainsDaten() && d2.dContainsDaten()) {
							// Integer.compare avoids the overflow a subtraction could give; status
							// values 2 and 5 compare as negative, so 2 sorts first in ascending
							// order.
							return Integer.compare(d1.getStatus().intValue(), d2.getStatus().intValue());
						}
						return 0;
					}
					return 0;
				}
			};
			// Each sorter is given an initial direction here: 1 for status, text, origin fields
			// and supplementary text, -1 for time, resubmission and urgency.
			sortS.setDirection(1);
			break;
		case SPALTE_Zeit:
			final BmvewTreeColumnViewerSorter sortZ = new BmvewTreeColumnViewerSorter(getViewer(), column) {
				@Override
				protected int doCompare(final Viewer v, final Object e1, final Object e2) {
					if ((e1 instanceof Meldung) && (e2 instanceof Meldung)) {
						final Meldung m1 = (Meldung) e1;
						final Meldung m2 = (Meldung) e2;
						final PdMeldung.Daten d1 = (PdMeldung.Daten) m1.getPdMeldung().getDatum();
						final PdMeldung.Daten d2 = (PdMeldung.Daten) m2.getPdMeldung().getDatum();
						if (d1.dContainsDaten() && d2.dContainsDaten()) {
							// Timestamps compare by milliseconds via Long.compare, so the
							// comparison is exact for any two dates.
							return Long.compare(d1.dGetZeitstempel().getTime(), d2.dGetZeitstempel().getTime());
						}
						return 0;
					}
					return 0;
				}
			};
			sortZ.setDirection(-1);
			break;
		case SPALTE_Wiedervorlage:
			final BmvewTreeColumnViewerSorter sortW = new BmvewTreeColumnViewerSorter(getViewer(), column) {
				@Override
				protected int doCompare(final Viewer v, final Object e1, final Object e2) {
					if ((e1 instanceof Meldung) && (e2 instanceof Meldung)) {
						final Meldung m1 = (Meldung) e1;
						final Meldung m2 = (Meldung) e2;
						final PdMeldung.Daten d1 = (PdMeldung.Daten) m1.getPdMeldung().getDatum();
						final PdMeldung.Daten d2 = (PdMeldung.Daten) m2.getPdMeldung().getDatum();
						if (d1.dContainsDaten() && d2.dContainsDaten()) {
							// Both resubmission dates are dereferenced directly, so both parameter
							// data sets must carry a resubmission date.
							return Long.compare(d1.getWiedervorlage().getTime(), d2.getWiedervorlage().getTime());
						}
						return 0;
					}
					return 0;
				}
			};
			sortW.setDirection(-1);
			break;
		case SPALTE_Meldung:
			final BmvewTreeColumnViewerSorter sortM = new BmvewTreeColumnViewerSorter(getViewer(), column) {
				@Override
				protected int doCompare(final Viewer v, final Object e1, final Object e2) {
					if ((e1 instanceof Meldung) && (e2 instanceof Meldung)) {
						final Meldung m1 = (Meldung) e1;
						final Meldung m2 = (Meldung) e2;
						final String s1 = MeldungUtil.getMeldungstext(m1);
						final String s2 = MeldungUtil.getMeldungstext(m2);
						// Case is ignored, so "Abc" and "abd" compare as "abc" against "abd" and
						// give a negative result.
						return s1.compareToIgnoreCase(s2);
					}
					return 0;
				}

			};
			sortM.setDirection(1);
			break;
		case SPALTE_Urlasserbenutzer: {
			final BmvewTreeColumnViewerSorter sortUA = new BmvewTreeColumnViewerSorter(getViewer(), column) {
				@Override
				protected int doCompare(final Viewer v, final Object e1, final Object e2) {
					if ((e1 instanceof Meldung) && (e2 instanceof Meldung)) {
						final Meldung m1 = (Meldung) e1;
						final Meldung m2 = (Meldung) e2;
						final PdMeldung.Daten d1 = (PdMeldung.Daten) m1.getPdMeldung().getDatum();
						final PdMeldung.Daten d2 = (PdMeldung.Daten) m2.getPdMeldung().getDatum();
						if (d1.dContainsDaten() && d2.dContainsDaten()) {
							// The originator is taken from the first information part only; an
							// empty list yields null, and if either side is null the two messages
							// compare as equal.
							final AtlUrlasser urlasser1 = !d1.getInformationsMeldungsAnteil().isEmpty() ? d1
									.getInformationsMeldungsAnteil().get(0).getUrlasser() : null;
							final AtlUrlasser urlasser2 = !d2.getInformationsMeldungsAnteil().isEmpty() ? d2
									.getInformationsMeldungsAnteil().get(0).getUrlasser() : null;
							if ((urlasser1 != null) && (urlasser2 != null)) {
								// A missing user reference compares as the empty string, which
								// sorts before any non-empty user name.
								final String s1 = urlasser1.getBenutzerReferenz() != null ? urlasser1
										.getBenutzerReferenz().getName() : ""; //$NON-NLS-1$
								final String s2 = urlasser2.getBenutzerReferenz() != null ? urlasser2
										.getBenutzerReferenz().getName() : ""; //$NON-NLS-1$
								return s1.compareToIgnoreCase(s2);
							}
							return 0;
						}
						return 0;
					}
					return 0;
				}
			};
			sortUA.setDirection(1);
			break;
		}
		case SPALTE_Urlasserursache: {
			final BmvewTreeColumnViewerSorter sortUA = new BmvewTreeColumnViewerSorter(getViewer(), column) {
				@Override
				protected int doCompare(final Viewer v, final Object e1, final Object e2) {
					if ((e1 instanceof Meldung) && (e2 instanceof Meldung)) {
						final Meldung m1 = (Meldung) e1;
						final Meldung m2 = (Meldung) e2;
						final PdMeldung.Daten d1 = (PdMeldung.Daten) m1.getPdMeldung().getDatum();
						final PdMeldung.Daten d2 = (PdMeldung.Daten) m2.getPdMeldung().getDatum();
						if (d1.dContainsDaten() && d2.dContainsDaten()) {
							final AtlUrlasser urlasser1 = !d1.getInformationsMeldungsAnteil().isEmpty() ? d1
									.getInformationsMeldungsAnteil().get(0).getUrlasser() : null;
							final AtlUrlasser urlasser2 = !d2.getInformationsMeldungsAnteil().isEmpty() ? d2
									.getInformationsMeldungsAnteil().get(0).getUrlasser() : null;
							if ((urlasser1 != null) && (urlasser2 != null)) {
								// Compares the cause strings of the two first originators
								// case-insensitively, so both must be non-null.
								return urlasser1.getUrsache().compareToIgnoreCase(urlasser2.getUrsache());
							}
							return 0;
						}
						return 0;
					}
					return 0;
				}
			};
			sortUA.setDirection(1);
			break;
		}
		case SPALTE_Urlasserveranlasser: {
			final BmvewTreeColumnViewerSorter sortUA = new BmvewTreeColumnViewerSorter(getViewer(), column) {
				@Override
				protected int doCompare(final Viewer v, final Object e1, final Object e2) {
					if ((e1 instanceof Meldung) && (e2 instanceof Meldung)) {
						final Meldung m1 = (Meldung) e1;
						final Meldung m2 = (Meldung) e2;
						final PdMeldung.Daten d1 = (PdMeldung.Daten) m1.getPdMeldung().getDatum();
						final PdMeldung.Daten d2 = (PdMeldung.Daten) m2.getPdMeldung().getDatum();
						if (d1.dContainsDaten() && d2.dContainsDaten()) {
							final AtlUrlasser urlasser1 = !d1.getInformationsMeldungsAnteil().isEmpty() ? d1
									.getInformationsMeldungsAnteil().get(0).getUrlasser() : null;
							final AtlUrlasser urlasser2 = !d2.getInformationsMeldungsAnteil().isEmpty() ? d2
									.getInformationsMeldungsAnteil().get(0).getUrlasser() : null;
							if ((urlasser1 != null) && (urlasser2 != null)) {
								// Compares the initiator strings of the two first originators
								// case-insensitively, so both must be non-null.
								return urlasser1.getVeranlasser().compareToIgnoreCase(urlasser2.getVeranlasser());
							}
							return 0;
						}
						return 0;
					}
					return 0;
				}
			};
			sortUA.setDirection(1);
			break;
		}
		case SPALTE_Dringlichkeit:
			final BmvewTreeColumnViewerSorter sortD = new BmvewTreeColumnViewerSorter(getViewer(), column) {

				@Override
				protected int doCompare(final Viewer v, final Object e1, final Object e2) {
					if ((e1 instanceof Meldung) && (e2 instanceof Meldung)) {
						final Meldung m1 = (Meldung) e1;
						final Meldung m2 = (Meldung) e2;
						final PdMeldung.Daten d1 = (PdMeldung.Daten) m1.getPdMeldung().getDatum();
						final PdMeldung.Daten d2 = (PdMeldung.Daten) m2.getPdMeldung().getDatum();
						if (d1.dContainsDaten() && d2.dContainsDaten()) {
							// Higher urgency values give a positive result; with the initial
							// direction -1 set below, the most urgent messages are meant to come
							// first.
							return Integer.compare(d1.getWichtigkeit().intValue(), d2.getWichtigkeit().intValue());
						}
						return 0;
					}
					return 0;
				}
			};
			sortD.setDirection(-1);
			break;
		case SPALTE_Ergaenzungstext:
			final BmvewTreeColumnViewerSorter sortE = new BmvewTreeColumnViewerSorter(getViewer(), column) {
				@Override
				protected int doCompare(final Viewer v, final Object e1, final Object e2) {
					if ((e1 instanceof Meldung) && (e2 instanceof Meldung)) {
						final Meldung m1 = (Meldung) e1;
						final Meldung m2 = (Meldung) e2;
						final PdMeldung.Daten d1 = (PdMeldung.Daten) m1.getPdMeldung().getDatum();
						final PdMeldung.Daten d2 = (PdMeldung.Daten) m2.getPdMeldung().getDatum();
						if (d1.dContainsDaten() && d2.dContainsDaten()) {
							// Both supplementary texts are dereferenced directly, so each must be
							// non-null once the data is present.
							return d1.getErgaenzungstext().compareToIgnoreCase(d2.getErgaenzungstext());
						}
						return 0;
					}
					return 0;
				}
			};
			sortE.setDirection(1);
			break;
		// Columns not listed above get no sorter, so clicking their header does not reorder rows.
		default:
			break;
		}
	}

	/**
	 * Liefert die Hintergrundfarbe einer Meldung über ihre Klasse.
	 * 
	 * @param status
	 *            die Meldungsklasse
	 * @return Farbe
	 */
	public Color getHintergrundFarbe(final AttStatus status) {
		// Returns null for a status with no configured presentation, since HashMap.get gives null
		// for a missing key.
		return hintergrundfarben.get(status);
	}

	/**
	 * Liefert die Vordergrundfarbe einer Meldung über ihre Klasse.
	 * 
	 * @param status
	 *            die Meldungsklasse
	 * @return Farbe
	 */
	public Color getVordergrundFarbe(final AttStatus status) {
		return vordergrundfarben.get(status);
	}

	/**
	 * Liefert die Schriftart einer Meldung über ihre Klasse.
	 * 
	 * @param meldungsKlasse
	 *            die Meldungsklasse
	 * @return Schriftart
	 */
	public Font getSchriftart(final AttStatus meldungsKlasse) {
		// Uses the same toString key erzeugeViewer stored the class font under; a status without a
		// presentation yields whatever the registry returns for an unknown key.
		return fontRegistry.get(meldungsKlasse.toString());
	}

	public IAnzeigeSpalte getSpalte(final int columnIndex) {
		// Returns null for an index beyond the columns built by the last erzeugeSpalten.
		return anzeigeSpalten.get(columnIndex);
	}

	@Override
	public void datensatzAktualisiert(final DatensatzUpdateEvent event) {
		OnlineDatum datum;
		// Dispatch status updates with content are stored and only the toolbar is rebuilt; the
		// method returns before any tree refresh.
		if ((datum = event.getDatum()) instanceof OdVersandStatus.Daten) {
			final OdVersandStatus.Daten versandStatus = (OdVersandStatus.Daten) datum;
			if (versandStatus.dContainsDaten()) {
				versendeteMeldungen.add(versandStatus);
				asyncRefreshToolbar();
				return;
			}
		}
		final SystemObjekt objekt = event.getObjekt();
		// A change on a single message refreshes just that element, while anything else, such as a
		// message-group parameter or an empty dispatch status, needs a full refresh.
		if (objekt instanceof Meldung) {
			asyncRefresh(objekt);
		} else {
			// While a full refresh is queued or running only the request flag is set, so a burst
			// of updates leads to at most one follow-up refresh.
			if (isRefreshRunning()) {
				setRefreshRequested(true);
			} else {
				asyncRefresh();
			}
		}
	}

	/**
	 * Führt einen Refresh asynchron aus.
	 */
	private void asyncRefresh() {
		// Full refreshes are coalesced. While one is queued or running, datensatzAktualisiert only
		// sets refreshRequested instead of posting another runnable. The running flag is set right
		// before asyncExec, so updates that arrive before the runnable starts are folded in too, and
		// a runnable that has already run on the UI thread is not marked as running again.
		if (tree.isDisposed()) {
			// After the view is disposed no runnable is posted, which also keeps the tree from
			// being asked for its display.
			return;
		}

		Display display = tree.getDisplay();
		if (display != null) {
			// Initial immer setzen
			setRefreshRunning(true);
			display.asyncExec(() -> {
				// The request flag is cleared before the refresh, so updates that arrive while
				// viewer.refresh runs set it again and cause one further pass below.
				setRefreshRunning(true);
				setRefreshRequested(false);

				if (!tree.isDisposed()) {
					final TreeViewer viewer = filteredTree.getViewer();
					viewer.refresh();
				}

				setRefreshRunning(false);

				// The follow-up is posted only after the running flag is cleared, so the recursive
				// asyncRefresh starts a new cycle instead of returning early.
				if (isRefreshRequested()) {
					asyncRefresh();
				}
			});
		}
	}

	/**
	 * Führt einen Refresh asynchron aus.
	 * 
	 * @param objekt
	 *            das zu aktualisierende Objekt
	 */
	private void asyncRefresh(final Object objekt) {
		// Single-element refreshes are not coalesced: every message update posts its own runnable,
		// each checking for disposal again when it runs.
		if (tree.isDisposed()) {
			return;
		}
		Display display = tree.getDisplay();
		if (display != null) {
			display.asyncExec(() -> {
				if (!tree.isDisposed()) {
					final TreeViewer viewer = filteredTree.getViewer();
					viewer.refresh(objekt);
				}
			});
		}
	}

	/**
	 * Liefert das Kennzeichen für einen angeforderten Refresh.
	 * 
	 * @return true, wenn ein Refresh stattfinden soll
	 */
	private boolean isRefreshRequested() {
		return refreshRequested;
	}

	/**
	 * Definiert das Kennzeichen für einen angeforderten Refresh.
	 * 
	 * @param request
	 *            das neues Kennzeichen
	 */
	private void setRefreshRequested(final boolean request) {
		refreshRequested = request;
	}

	/**
	 * Liefert das Kennzeichen für einen laufenden Refresh.
	 * 
	 * @return true, wenn ein Refresh läuft
	 */
	private boolean isRefreshRunning() {
		return refreshRunning;
	}

	/**
	 * Definiert das Kennzeichen für einen laufenden Refresh.
	 * 
	 * @param running
	 *            das neues Kennzeichen
	 */
	private void setRefreshRunning(final boolean running) {
		refreshRunning = running;
	}

	/**
	 * Führt einen Refresh der Toolbar asynchron aus.
	 */
	private void asyncRefreshToolbar() {
		if (tree.isDisposed()) {
			return;
		}
		Display display = tree.getDisplay();
		if (display != null) {
			// updateActionBars touches toolbar widgets, so it is posted to the UI thread instead
			// of being run on the thread that delivered the update.
			display.asyncExec(this::updateActionBars);
		}
	}

	@Override
	public ColumnViewer getViewer() {
		return filteredTree.getViewer();
	}

	@Override
	public String getEinstellungenName() {
		return VIEW_ID;
	}

	@Override
	public void refreshView() {
		// refreshView is also posted from mengeAktualisiert, which may run after the view has been
		// closed, hence the disposal check.
		if (!filteredTree.isDisposed()) {
			filteredTree.getViewer().refresh();
		}
	}

	/**
	 * Blendet das Filtertextfeld ein oder aus und speichert die Einstellung.
	 * 
	 * @param visible
	 *            true, wenn das Filtertextfeld sichtbar sein soll
	 */
	private void showFilterText(final boolean visible) {
		// The choice is stored first, so the next start restores it through createShowTextFilter.
		PluginBetriebmeldungen.getDefault().getPreferenceStore().setValue(P_SHOW_FILTER_TEXT, visible);
		final Text filterControl = filteredTree.getFilterControl();
		final Composite filterComposite = filterControl.getParent();
		final GridData gd = (GridData) filterComposite.getLayoutData();
		// exclude removes the filter row from the grid layout, so a hidden field takes no space
		// instead of leaving a blank row.
		gd.exclude = !visible;
		filterComposite.setVisible(visible);
		// The field is reset to the default prompt each time; when shown, the prompt is selected
		// so the first keystroke replaces it.
		filterControl.setText(resourceBundle.getString("MeldungViewFilterTextDefault.label")); //$NON-NLS-1$
		if (visible) {
			filterControl.selectAll();
			setFocus();
		}
		// Re-lays out the filtered tree so the excluded or included filter row takes effect
		// immediately.
		filteredTree.layout(false);
	}

	/**
	 * Erzeugt die Aktion zum Ein- und Ausblenden des Filtertextfeldes.
	 * 
	 * @return die Aktion
	 */
	private Action createShowTextFilter() {
		final Action action = new Action(resourceBundle.getString("MeldungViewMenuShowFilter.label")) { //$NON-NLS-1$
			@Override
			public void run() {
				// run passes the action's current checked state, so the stored preference always
				// follows the menu item.
				showFilterText(isChecked());
			}
		};
		// The stored preference is applied as soon as the action is created, so the filter field
		// starts shown or hidden according to it.
		final boolean visible = PluginBetriebmeldungen.getDefault().getPreferenceStore().getBoolean(P_SHOW_FILTER_TEXT);
		action.setChecked(visible);
		showFilterText(visible);
		return action;
	}

	/**
	 * Erzeugt die Gruppierungs-Aktionen.
	 * 
	 * @return die Gruppierungs-Aktionen
	 */
	private IContributionItem erzeugeGruppierungAktion() {
		// Submenu with one radio action per grouping; each action checks itself if its ordinal
		// matches the stored preference.
		final IMenuManager manager = new MenuManager(resourceBundle.getString("MeldungViewMenuGroupBy.label")); //$NON-NLS-1$
		manager.add(new GruppierungAktion(resourceBundle.getString("MeldungViewMenuGroupByMeldungsGruppen.label"), //$NON-NLS-1$
				MeldungViewGruppierung.MELDUNGSGRUPPE));
		manager.add(new GruppierungAktion(resourceBundle.getString("MeldungViewMenuGroupByStatus.label"), //$NON-NLS-1$
				MeldungViewGruppierung.STATUS));
		manager.add(new GruppierungAktion(resourceBundle.getString("MeldungViewMenuGroupByOhne.label"), //$NON-NLS-1$
				MeldungViewGruppierung.KEINE));
		return manager;
	}

	/**
	 * Meldet sich an den Status-Updates des angegebenen Versandauftrages an.
	 * 
	 * @param versandAuftrag
	 *            ein Versandauftrag
	 */
	public void auftragUeberwachen(final VersandMeldung versandAuftrag) {
		final VersandModulExterneMeldungen modul = versandAuftrag.getVersandModul();
		// Each dispatch module gets one listener on its job-status aspect, tracked in the set,
		// while every job is still recorded in versendeteMeldungen.
		if (!angemeldeteVersandModule.contains(modul)) {
			versandAuftrag.getVersandModul().getOdVersandStatus()
					.addUpdateListener(OdVersandStatus.Aspekte.AuftragsStatus, this);
			angemeldeteVersandModule.add(modul);
		}
		versendeteMeldungen.add(versandAuftrag);
	}

	/**
	 * Entfernt alle bekannten Versand-Status.
	 */
	public void clearVersandStatus() {
		// The rebuilt toolbar re-evaluates hasStatus, so the dispatch-status button reflects the
		// cleared list.
		versendeteMeldungen.clear();
		asyncRefreshToolbar();
	}

	/**
	 * Liste der Versand-Status.
	 * 
	 * @return die aktuell zwischengespeicherten Versand-Status.
	 */
	public List<OdVersandStatus.Daten> getVersandStatus() {
		// Delegates to versendeteMeldungen, which receives the data from datensatzAktualisiert.
		return versendeteMeldungen.getVersandStatus();
	}

	@Override
	public void switchOnline(final boolean online) {
		// The base class is told the new state first; going online then registers the data
		// listeners, and going offline only disables the tree control.
		anzeigenOnline(online);
		if (online) {
			datenAnmelden();

			if (!RahmenwerkService.getService().istBmvAppOK()) {
				// The warning dialog is posted with asyncExec so it opens after the current call
				// returns instead of blocking view creation; the content description keeps the
				// hint visible afterwards.
				getViewSite().getWorkbenchWindow().getWorkbench().getDisplay().asyncExec(() -> MessageDialog.openWarning(
								PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
								"WARNUNG Ansicht 'Verwaltete Meldungen'",
								resourceBundle.getString("KeineBmvAppMeldung.warnungtext1") + "\n"
										+ resourceBundle.getString("KeineBmvAppMeldung.warnungtext2")));

				setContentDescription(resourceBundle.getString("KeineBmvAppMeldung.label"));
			}
			// The tree is enabled even when the warning is shown, so existing messages remain
			// usable.
			filteredTree.getViewer().getControl().setEnabled(true);
		} else {
			// Offline notifications can arrive during or after disposal, hence the check before
			// touching the control.
			if (!filteredTree.isDisposed()) {
				filteredTree.getViewer().getControl().setEnabled(false);
			}
		}
	}

	/**
	 * neuaufbau der Tabelle.
	 */
	public void rebuildSpalten() {
		// Only clears the base-class table definition; createPartControl formats the table only
		// when a definition is present and valid.
		setTableDefinition(null);
	}

	/**
	 * liefert ein PagePrint Objekt.
	 * 
	 * @return PagePrint
	 */
	@Override
	public PagePrint getDruckAuftrag() {
		final String header = resourceBundle.getString("VerwalteteMeldungenDruck.header");
		// The outer grid holds the title above the table in a single column.
		final GridPrint grid = new GridPrint();
		// The outer grid has one column of preferred width (SWT.DEFAULT) and weight 0, and it holds the
		// title and the table.
		grid.addColumn(new GridColumn(SWT.LEFT, SWT.DEFAULT, 0));
		// Title in Arial 14 bold; the table below uses Arial 10 bold for its headers.
		grid.add(new TextPrint(header, new FontData(ARIAL, 14, SWT.BOLD)));
		final GridPrint tabelle = new GridPrint();
		final DefaultGridLook look = new DefaultGridLook();
		look.setHeaderBackground(new RGB(200, 200, 200));
		TextStyle textStyle = new TextStyle();
		final TextStyle headerStyle = textStyle.font(ARIAL, 10, SWT.BOLD);
		look.setCellBorder(new LineBorder(new RGB(0, 0, 0)));
		tabelle.setLook(look);

		final TreeColumn[] columns = tree.getColumns();
		for (final TreeColumn column : tree.getColumns()) {
			// Every tree column becomes a table column of default width and weight 1, so spare
			// page width is shared evenly, with the tree column's title as header.
			final GridColumn gridColumn = new GridColumn(SWT.LEFT, SWT.DEFAULT, 1);
			tabelle.addColumn(gridColumn);
			tabelle.addHeader(headerStyle.create(column.getText()));
		}

		// Only top-level rows and their direct children are printed, in tree order, which covers
		// group rows with their messages or a flat list without grouping.
		for (final TreeItem item : tree.getItems()) {
			printItem(tabelle, item, columns);
			for (final TreeItem citem : item.getItems()) {
				printItem(tabelle, citem, columns);
			}
		}

		grid.add(tabelle);
		// BigPrint lets a grid that is too large for one page be spread over several pages.
		return new PagePrint(new BigPrint(grid));
	}

	/**
	 * druckt den Inhalt eines TreeItems in eine Tabelle.
	 */
	private void printItem(final GridPrint tabelle, final TreeItem item, final TreeColumn[] columns) {
		for (int i = 0; i < columns.length; i++) {
			TextStyle tStyle = new TextStyle();
			// Each cell takes the first FontData of the label provider's font for that element and
			// column, so getFont must give a font for every printed element.
			tStyle = tStyle.font(labelProvider.getFont(item.getData(), i).getFontData()[0]);
			String text = "";
			if (item.getData() instanceof Meldung) {
				// Message rows get six leading spaces to set them off from group rows; "Störung"
				// prints as "      Störung", also when messages are ungrouped.
				text = "      ";
			}
			text = text + labelProvider.getColumnText(item.getData(), i);
			tabelle.add(tStyle.create(text));
		}
	}

	/**
	 * liefert den Namen der View.
	 * 
	 * @return String
	 */
	@Override
	public String getTitel() {
		// Print title taken from the resource bundle.
		return resourceBundle.getString("VerwalteteMeldungenDruck.titel");
	}

	/**
	 * liefert eine Schriftart zum übergebenen Symbolischen Namen aus der Registry.
	 */
	public Font getSchriftart(final String symbolicName) {
		// Symbolic names are the keys used when registering, such as "typ.meldungsGruppe" for
		// group rows or a status's toString value.
		return fontRegistry.get(symbolicName);
	}

	@Override
	public void mengeAktualisiert(final MengenEvent e) {
		// Removals are handled before additions; the contains checks keep exactly one listener per
		// message, so an event naming a known message twice changes nothing.
		for (SystemObjekt so : e.getEntfernt()) {
			if (so instanceof Meldung) {
				Meldung m = (Meldung) so;
				if (meldungen.contains(m)) {
					m.getPdMeldung().removeUpdateListener(this);
					meldungen.remove(m);
				}
			}
		}
		for (SystemObjekt so : e.getHinzugefuegt()) {
			if (so instanceof Meldung) {
				Meldung m = (Meldung) so;
				if (!meldungen.contains(m)) {
					m.getPdMeldung().addUpdateListener(this);
					meldungen.add(m);
				}
			}
		}
		// A full refresh is posted on the workbench display after every set change, even when no
		// entry changed; refreshView checks for disposal.
		PlatformUI.getWorkbench().getDisplay().asyncExec(this::refreshView);
	}

	/**
	 * Gruppierungs-Aktion.
	 * 
	 */
	class GruppierungAktion extends Action {

		/** die zu verwendende Gruppierung. */
		private final MeldungViewGruppierung groupBy;

		/**
		 * Standard-Konstruktor.
		 * 
		 * @param text
		 *            der Text
		 * @param gruppierung
		 *            die Gruppierungsmethode
		 */
		public GruppierungAktion(final String text, final MeldungViewGruppierung gruppierung) {
			// A radio-style action; on first start without a stored value getInt returns 0, so the
			// grouping with ordinal 0 starts checked.
			super(text, AS_RADIO_BUTTON);
			this.groupBy = gruppierung;
			final IPreferenceStore prefs = PluginBetriebmeldungen.getDefault().getPreferenceStore();
			if (prefs.getInt(P_GROUP_BY) == groupBy.ordinal()) {
				setChecked(true);
			}
		}

		@Override
		public void run() {
			// Stores the grouping, rebuilds the toolbar because expand and collapse depend on it,
			// and refreshes so the content provider regroups the rows.
			setGruppierung(groupBy);
			updateActionBars();
			filteredTree.getViewer().refresh();
		}

	}

	/**
	 * Filtert eine Meldung über ihren Status.
	 * 
	 * 
	 */
	private class FilterMeldungStatusAction extends Action {

		/** Status, über den gefiltert wird. */
		private final AttStatus status;

		/**
		 * Standard-Konstruktor.
		 * 
		 * @param status
		 *            Status über den gefiltert wird
		 */
		public FilterMeldungStatusAction(final AttStatus status) {
			// Label built from the status's toString value; the action starts checked and
			// fillLocalPullDown then sets it to match the filter.
			super("Meldungen '" + status + "' anzeigen", IAction.AS_CHECK_BOX); //$NON-NLS-1$ //$NON-NLS-2$
			this.status = status;
			setChecked(true);
		}

		@Override
		public void run() {
			// The filter's status set changes in place, so the viewer must be refreshed to apply
			// it.
			if (isChecked()) {
				filter.addStatus(status);
			} else {
				filter.removeStatus(status);
			}
			filteredTree.getViewer().refresh();
		}

	}

	/**
	 * Klappt alle Meldungen zusammen.
	 * 
	 */
	private class AllesZusammenKlappenAction extends Action {
		/**
		 * Standard-Konstruktor.
		 */
		public AllesZusammenKlappenAction() {
			setText(resourceBundle.getString("MeldungViewMenuCollapseAll.label")); //$NON-NLS-1$
			setToolTipText(resourceBundle.getString("MeldungViewMenuCollapseAll.tooltip")); //$NON-NLS-1$
			setImageDescriptor(PluginBetriebmeldungen.getDefault().getImageDescriptor(
					"icons/alles_zusammenklappen.gif")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			// Collapses every level of the tree viewer.
			filteredTree.getViewer().collapseAll();
		}
	}

	/**
	 * Klappt alle Meldungen auf.
	 * 
	 */
	private class AllesAufklappenAction extends Action {
		/**
		 * Standard-Konstruktor.
		 */
		public AllesAufklappenAction() {
			setText(resourceBundle.getString("MeldungViewMenuExpandAll.label")); //$NON-NLS-1$
			setToolTipText(resourceBundle.getString("MeldungViewMenuExpandAll.tooltip")); //$NON-NLS-1$
			setImageDescriptor(PluginBetriebmeldungen.getDefault().getImageDescriptor("icons/alles_aufklappen.gif")); //$NON-NLS-1$
		}

		@Override
		public void run() {
			// Expands every level of the tree viewer.
			filteredTree.getViewer().expandAll();
		}
	}

	private final class VerwalteteMeldungenDoubleClickListener implements IDoubleClickListener {
		@Override
		public void doubleClick(final DoubleClickEvent event) {
			// Uses the viewer's current selection rather than the event, and only its first
			// element; double-clicks on group rows do nothing.
			final IStructuredSelection sel = filteredTree.getViewer().getStructuredSelection();
			final Object first = sel.getFirstElement();
			if (first instanceof Meldung) {
				MeldungBearbeitenHandler handler = new MeldungBearbeitenHandler();
				// Opens editors for the single double-clicked message through the same handler
				// used for editing messages.
				handler.oeffneEditoren(Arrays.asList(first));
			}
		}
	}

}
