/*
 * Builds and runs the configuration page of a route-profile form editor. On it the user picks a
 * road, a direction and a start and end node, chooses which data sources, traffic data types and
 * display types feed the chart, and sets a historical time range that can be replayed as a
 * simulation. Widget events write directly into the shared Modell and its EMF objects and mark the
 * page dirty. Read-only ComputedSet bindings copy model state back into the check tables. Until
 * all four network caches report ready through a "state" property change, the form stays disabled;
 * initialisieren() then fills the widgets on the UI thread. The historical-data job reports its
 * phases as property changes and its end as a job change, and the page enables the start, pause
 * and stop buttons and the speed scale to match.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import com.bitctrl.lib.eclipse.editors.FormPageWithBorders;

import de.aldenor.buv.plugin.selektion.SelektionsListener;
import de.aldenor.buv.plugin.selektion.SelektionsTransfer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.StreckenprofilTreeCheckStateProvider;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.StreckenprofilUtil;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.simulation.SimulationBeendenUndVernichtenJob;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.histdata.DatenZusammenstellung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.histdata.HistorischeDatenJob;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.histdata.IDatenZusammenstellung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilFactory;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypAnzeigen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypDatenQuellen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypPrognoseTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypVerkehrsDaten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.SystemObjektContainerElementComparer;
import de.aldenor.buv.rw.basislib.kalender.ereignisSystemKalender.DialogEreignisSystemkalenderUebernahme;
import de.aldenor.buv.rw.basislib.kalender.ereignisSystemKalender.IEintragBereich;
import de.aldenor.buv.rw.bitctrl.BitCtrlRahmenwerkPlugin;
import de.aldenor.buv.rw.bitctrl.eclipse.databinding.RichtungTextComputedValue;
import de.aldenor.buv.rw.bitctrl.startup.StartupPlugin;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AttSimulationsZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.OfflineSimulation;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.MqCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCacheExtended;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.StreckenAbschnittCache;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateSetStrategy;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.list.WritableList;
import org.eclipse.core.databinding.observable.set.ComputedSet;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.databinding.viewers.typed.ViewerProperties;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.nebula.widgets.cdatetime.CDateTime;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.widgets.ColumnLayout;
import org.eclipse.ui.forms.widgets.ColumnLayoutData;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Implementing four listener interfaces lets one instance register itself with the caches, the
 * selection transfer, the workbench part service and the historical-data job, so every callback
 * reaches the same widget fields.
 */
public class StreckenprofilEditorKonfiguration extends FormPageWithBorders
		implements PropertyChangeListener, SelektionsListener, IPartListener, IJobChangeListener {

	/**
	 * The same path is used as the key to look up the calendar icon and to store it in the
	 * registry, so both calendar buttons share one image.
	 */
	private static final String ICONS_AKTIONEN_ZEITBEREICH_UEBERNEHMEN_GIF = "icons/aktionen/zeitbereich_uebernehmen.gif"; //$NON-NLS-1$

	/**
	 * Initial label only; once a road is known, both radio labels are replaced with road-specific
	 * text from RichtungTextComputedValue.
	 */
	private static final String RICHTUNG_POSITIV_TEXT = "positiv (Fahrtrichtung)"; //$NON-NLS-1$

	private static final String RICHTUNG_NEGATIV_TEXT = "negativ (Gegenrichtung)"; //$NON-NLS-1$

	/** Merker, ob sich die zugrundeliegende Konfiguration geändert hat */
	private boolean dirty;

	/**
	 * The four caches are taken from StartupPlugin in the constructor and all of them are listened
	 * to on "state"; the form works only once every one reports isInitialisiert().
	 */
	private final MqCache mqCache;

	/**
	 * Holds every binding this page creates; it must exist before createFormContent runs, which is
	 * why the constructor creates it.
	 */
	private final DataBindingContext dbc;

	private final NetzCache netzCache;

	private final NetzCacheExtended netzCacheExt;

	private final Modell model;

	private final StreckenprofilEditor editor;

	private final StreckenAbschnittCache streckenCache;

	/**
	 * Checkbox tree of the route entries; it is also registered as the site's selection provider,
	 * so other parts see the rows selected here.
	 */
	private CheckboxTreeViewer nodesTable;

	private ComboViewer strasseComboViewer;

	private Button positiveRichtungButton;

	private Button negativeRichtungButton;

	private ComboViewer startKnotenComboViewer;

	private ComboViewer endKnotenComboViewer;

	/**
	 * The start, pause and stop buttons are enabled and disabled from three places: their own
	 * listeners, propertyChange (job phases) and setSimulationsZustand (simulation states).
	 */
	private ButtonMitFunktionsBerechtigung startSimu;

	private ButtonMitFunktionsBerechtigung pauseSimu;

	private ButtonMitFunktionsBerechtigung endSimu;

	private Scale simulationsGeschwindigkeit;

	/**
	 * Speeds indexed by the scale position: the scale runs from 0 to length - 1 = 11, so position
	 * 4 gives 1.0 and position 11 gives 600.0.
	 */
	private final double[] simulationsGeschwidigkeiten = { 0d, 0.125d, 0.25d, 0.5d, 1d, 2d, 4d, 8d, 16d, 30d, 60d, 600d };

	/**
	 * Non-null while a historical replay exists and has not yet been stopped or reported done; the
	 * start button uses this to choose between starting a new job and resuming a paused one.
	 */
	private HistorischeDatenJob historischeDatenJob = null;

	private Action uebernahmeStreckenprofilSelektionAction;

	/**
	 * Kept in a field because the raw table listener in erzeugeAnzeigeTypenAuswahlSection must
	 * uncheck TYP_C through this viewer.
	 */
	private CheckboxTableViewer _bildZeichenTableViewer;

	/**
	 * Registers this page with the selection transfer and the four caches, and with the active
	 * workbench window's part service, so an active window must exist. dispose() removes the
	 * selection and cache registrations.
	 */
	public StreckenprofilEditorKonfiguration(final StreckenprofilEditor editor, final Modell model) {
		super(editor, StreckenprofilEditorKonfiguration.class.getName(), "Konfiguration"); //$NON-NLS-1$
		this.model = model;
		this.editor = editor;

		SelektionsTransfer.getInstanz().addSelektionsListener(this);

		final StartupPlugin startupPlugin = StartupPlugin.getDefault();
		mqCache = startupPlugin.getDefaultMqCache();
		netzCache = startupPlugin.getDefaultNetzCache();
		netzCacheExt = startupPlugin.getDefaultNetzCacheExtended();
		streckenCache = startupPlugin.getDefaultStreckenAbschnittCache();
		// Only the "state" property is observed; propertyChange re-checks all four caches on each
		// such event, so the order in which they become ready does not matter.
		mqCache.addPropertyChangeListener("state", this); //$NON-NLS-1$
		netzCache.addPropertyChangeListener("state", this); //$NON-NLS-1$
		netzCacheExt.addPropertyChangeListener("state", this); //$NON-NLS-1$
		streckenCache.addPropertyChangeListener("state", this); //$NON-NLS-1$

		dbc = new DataBindingContext();

		// The part listener lets partClosed cancel a running historical job when this editor is
		// closed.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getPartService().addPartListener(this);

		// An EContentAdapter follows contained objects as well, so a change anywhere under the
		// chart properties, including the prognosis type bound below, marks the page dirty.
		model.getEMFModell().getChartProperties().eAdapters().add(new EContentAdapter() {

			@Override
			public void notifyChanged(final Notification notification) {
				// The super call keeps the adapter attached to children added or removed later;
				// without it, nested changes would stop reaching setDirty.
				super.notifyChanged(notification);

				// Auch Änderungen an den Diagrammeigenschaften markieren die Konfiguration als geändert
				setDirty(true);
			}
		});
	}

	@Override
	protected void createFormContent(final IManagedForm managedForm) {
		super.createFormContent(managedForm);

		final ScrolledForm form = managedForm.getForm();
		form.setText(getTitle());
		final FormToolkit toolkit = managedForm.getToolkit();

		final Composite formBody = form.getForm().getBody();

		PlatformUI.getWorkbench().getHelpSystem().setHelp(getManagedForm().getForm(),
				"de.aldenor.buv.plugin.streckenprofil.sts.a8." + StreckenprofilEditorKonfiguration.class.getSimpleName()); //$NON-NLS-1$

		// Three columns: the traffic-data section spans two rows, so the time section lands in the
		// second row and the route tree, spanning all three columns, comes after it.
		formBody.setLayout(new GridLayout(3, false));

		erzeugeLageSection(toolkit, formBody);
		erzeugeLinienAuswahlSection(toolkit, formBody);
		erzeugeAnzeigeTypenAuswahlSection(toolkit, formBody);
		erzeugeZeitmaschinenSection(toolkit, formBody);
		createStreckenzugSection(formBody, toolkit);

		// Bindings are created only after all sections exist, because the listeners registered
		// there reach into the road and node combos and the radio buttons.
		erzeugeLageBinding();

		// Three cases: with no data-distributor connection the form shows an error and stays
		// disabled; with every cache ready the widgets are filled now; otherwise the form stays
		// disabled and busy until propertyChange sees all caches ready.
		if (!Activator.getDefault().getObjektFactory().isVerbunden()) {
			form.setMessage("Datenverteilerverbindung noch nicht initialisiert !", IMessageProvider.ERROR); //$NON-NLS-1$
			form.setEnabled(false);
		} else if (mqCache.isInitialisiert() && netzCache.isInitialisiert() && netzCacheExt.isInitialisiert()
				&& streckenCache.isInitialisiert()) {
			initialisieren();
		} else {
			form.setMessage("Bitte warten, das Streckennetz wird initialisiert ....", IMessageProvider.INFORMATION); //$NON-NLS-1$
			form.setEnabled(false);
			form.setBusy(true);
		}

		form.layout(true, true);
		toolkit.decorateFormHeading(form.getForm());

		final IToolBarManager toolBarManager = form.getToolBarManager();

		// Imports the named selection "SELECTION:STRECKEN_ZUG" as the new route and then brings
		// the road, node and direction widgets in line with the model.
		uebernahmeStreckenprofilSelektionAction = new Action("Strecken-Selektion übernehmen",
				Activator.getDefault().getImageRegistry().getDescriptor("/icons/selektionstranfer.gif")) { //$NON-NLS-1$
			@Override
			public void run() {
				final IStructuredSelection s = SelektionsTransfer.getInstanz()
						.getDefinierteSelection("SELECTION:STRECKEN_ZUG"); //$NON-NLS-1$

				if (s != null) {
					// The existing routes are cleared first, so the imported segments replace the
					// route instead of extending it.
					model.removeAlleStrecken();
					final Iterator<?> it = s.iterator();
					while (it.hasNext()) {
						final Object o = it.next();

						// An element is accepted in three ways: as a road segment model object, as
						// a system object of type "typ.straßenSegment" turned into a model object,
						// or as anything adaptable to such a system object. Anything else is
						// skipped.
						if (o instanceof StrassenSegment) {
							final StrassenSegment segment = (StrassenSegment) o;
							model.addSegment(segment);
						} else if (o instanceof SystemObject
								&& ((SystemObject) o).isOfType("typ.straßenSegment")) { //$NON-NLS-1$
							model.addSegment((StrassenSegment) Activator.getDefault().getObjektFactory()
									.getModellobjekt((SystemObject) o));
						} else {
							final Object obj = Platform.getAdapterManager().getAdapter(o, SystemObject.class);

							if (obj instanceof SystemObject
									&& ((SystemObject) obj).isOfType("typ.straßenSegment")) { //$NON-NLS-1$
								model.addSegment((StrassenSegment) Activator.getDefault().getObjektFactory()
										.getModellobjekt((SystemObject) obj));
							}
						}
					}
					// When no segment was accepted, the routes stay cleared but the widgets keep
					// their old content.
					if (model.getErsteStrecke() == null) {
						return;
					}
					// The order matters: the start-node list is built from the road, and the
					// end-node list from the road together with the start node.
					strasseComboViewer.setSelection(new StructuredSelection(model.getErsteStrecke()));

					startKnotenComboViewer.setInput(ermittleAlleKnoten(model.getErsteStrecke()));
					startKnotenComboViewer
							.setSelection(new StructuredSelection(model.getErsterStreckenKnoten()));

					endKnotenComboViewer.setInput(ermittleRestlicheKnoten(model.getErsteStrecke(),
							model.getErsterStreckenKnoten()));
					endKnotenComboViewer.setSelection(new StructuredSelection(model.getLetzterStreckenKnoten()));

					positiveRichtungButton.setText(RichtungTextComputedValue
							.getRichtungText(netzCache, model.getErsteStrecke().getStrasse(), AttTmcRichtung.ZUSTAND_1_POSITIV));
					negativeRichtungButton.setText(RichtungTextComputedValue
							.getRichtungText(netzCache, model.getErsteStrecke().getStrasse(), AttTmcRichtung.ZUSTAND_1N_NEGATIV));

					// Any direction other than positive is shown as negative.
					if (AttTmcRichtung.ZUSTAND_1_POSITIV.equals(model.getErsteStrecke().getRichtung())) {
						positiveRichtungButton.setSelection(true);
						negativeRichtungButton.setSelection(false);
					} else {
						positiveRichtungButton.setSelection(false);
						negativeRichtungButton.setSelection(true);
					}
				}
			}
		};
		uebernahmeStreckenprofilSelektionAction.setToolTipText("Strecken-Selektion übernehmen");
		toolBarManager.add(uebernahmeStreckenprofilSelektionAction);
		toolBarManager.update(true);
	}

	/**
	 * Builds the check table of display types, with one rule: TYP_C can be checked only while
	 * TYP_B is checked, and unchecking TYP_B also drops TYP_C from the view and the model.
	 */
	private void erzeugeAnzeigeTypenAuswahlSection(final FormToolkit toolkit, final Composite formBody) {
		final Section section = toolkit.createSection(formBody, ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		section.setText("Auswahl - Anzeigen");

		final Composite client = toolkit.createComposite(section, SWT.NONE);
		toolkit.paintBordersFor(client);
		section.setClient(client);
		client.setLayout(new GridLayout(1, false));

		final ColumnLayout tableLayout = new ColumnLayout();
		tableLayout.maxNumColumns = 1;
		tableLayout.minNumColumns = 1;

		final Composite zusammenstellungComposite = newPartAndClient(client, toolkit, "Anzeigetyp",
				new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1), false);
		zusammenstellungComposite.setLayout(tableLayout);

		final Table datenQuelleTable = new Table(zusammenstellungComposite, SWT.CHECK);
		datenQuelleTable.setLayoutData(new ColumnLayoutData());
		// This raw SWT listener is added before the CheckboxTableViewer is created on the same
		// table, so it runs before the viewer's own handling of the click.
		datenQuelleTable.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(final Event event) {
				if (event.detail == SWT.CHECK) {
					if (event.item.getData() instanceof TypAnzeigen) {
						final TypAnzeigen typ = (TypAnzeigen) event.item.getData();
						// Unchecking TYP_B also removes TYP_C from the model's display types and
						// unchecks its row.
						if (typ.equals(TypAnzeigen.TYP_B)) {
							if (event.item instanceof TableItem) {
								final TableItem itemEvent = (TableItem) event.item;
								datenQuelleTable.setRedraw(false);
								if (!itemEvent.getChecked()) {
									_bildZeichenTableViewer.setChecked(TypAnzeigen.TYP_C, false);
									model.getAnzeigeEigenschaften().getAnzeigeType().remove(TypAnzeigen.TYP_C);
								}
								datenQuelleTable.setRedraw(true);
							}
						}
						if (typ.equals(TypAnzeigen.TYP_C)) {
							// The row at index 1 is read as the TYP_B row, so this relies on TYP_B
							// being second in TypAnzeigen.VALUES.
							final TableItem itemA = datenQuelleTable.getItem(1);
							if (!itemA.getChecked()) {
								// The viewer reacts to a click only when event.detail is
								// SWT.CHECK, so clearing detail keeps the viewer from firing a
								// check event; the box SWT already toggled is then flipped back by
								// hand, and the model stays unchanged.
								event.detail = SWT.NONE;
								event.type = SWT.None;
								event.doit = false;
								try {
									datenQuelleTable.setRedraw(false);
									final TableItem item = (TableItem) event.item;
									item.setChecked(!item.getChecked());
								} finally {
									datenQuelleTable.setRedraw(true);
								}

							}
						}
					}
				}
			}
		});
		final TableColumn datenQuelleTableColumn = new TableColumn(datenQuelleTable, SWT.NONE);
		_bildZeichenTableViewer = new CheckboxTableViewer(datenQuelleTable);
		final ObservableListContentProvider datenQuelleProvider = new ObservableListContentProvider();
		_bildZeichenTableViewer.setContentProvider(datenQuelleProvider);
		// The table offers every TypAnzeigen value; which rows are checked comes only from the
		// binding and from user clicks.
		_bildZeichenTableViewer.setInput(new WritableList(TypAnzeigen.VALUES, TypAnzeigen.class));
		datenQuelleTableColumn.pack();

		// Mirrors each user check or uncheck into the model's display-type list and marks the page
		// dirty.
		_bildZeichenTableViewer.addCheckStateListener(new ICheckStateListener() {
			@Override
			public void checkStateChanged(final CheckStateChangedEvent event) {
				if (event.getElement() instanceof TypAnzeigen) {
					final TypAnzeigen typ = (TypAnzeigen) event.getElement();
					if (event.getChecked()) {
						model.getAnzeigeEigenschaften().getAnzeigeType().add(typ);
					} else {
						model.getAnzeigeEigenschaften().getAnzeigeType().remove(typ);
					}
					setDirty(true);
				}
			}
		});
		// With POLICY_NEVER from viewer to model, this binding only pushes the model's display
		// types (nulls dropped) into the checked rows; changes made by the user reach the model
		// through the check listener above.
		dbc.bindSet(
				ViewerProperties.checkedElements(TypVerkehrsDaten.class).observe((org.eclipse.jface.viewers.ICheckable) _bildZeichenTableViewer),
				new ComputedSet() {
					@Override
					protected Set<TypAnzeigen> calculate() {
						final Set<TypAnzeigen> result = new HashSet<>();
						for (final TypAnzeigen lp : model.getAnzeigeEigenschaften().getAnzeigeType()) {
							if (lp != null) {
								result.add(lp);
							}
						}
						return result;
					}
				}, new UpdateSetStrategy(UpdateSetStrategy.POLICY_NEVER), null);
	}

	@Override
	public void setFocus() {
		// Gives focus to the scrolled form as a whole, not to a particular widget.
		getManagedForm().getForm().setFocus();
	}

	/**
	 * Switches the editor to the chart page after the current event finishes, and initialises the
	 * chart only when that page actually became active.
	 */
	private void wechsleZuChart() {
		Display.getCurrent().asyncExec(new Runnable() {
			@Override
			public void run() {
				editor.setActivePage(StreckenprofilEditorStreckenProfil2.class.getName());
				final IFormPage page1 = editor.getActivePageInstance();
				if (page1 instanceof StreckenprofilEditorStreckenProfil2) {
					final StreckenprofilEditorStreckenProfil2 page2 = (StreckenprofilEditorStreckenProfil2) page1;
					page2.getChartComposite().initChart();
				}

			}
		});

	}

	/**
	 * Builds the time-range inputs, the calendar import buttons, the start, pause and stop buttons
	 * and the speed scale; the range is stored in the chart properties, and the buttons drive the
	 * historical job.
	 */
	private void erzeugeZeitmaschinenSection(final FormToolkit toolkit, final Composite formBody) {
		final Section section = toolkit.createSection(formBody, ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);

		section.setText("Historische Daten - Zeitraum");

		final Composite client = toolkit.createComposite(section, SWT.NONE);
		toolkit.paintBordersFor(client);
		section.setClient(client);
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

		client.setLayout(new GridLayout(2, false));

		final Label vonLabel = new Label(client, SWT.NONE);
		vonLabel.setText("von:");
		GridData gd = new GridData(SWT.CENTER, SWT.CENTER, false, false);
		vonLabel.setLayoutData(gd);

		final CDateTime vonDatumZeit = new CDateTime(client, 757071874);
		// The picker starts from the model's stored start time, and each change writes straight
		// back to the model and marks the page dirty.
		vonDatumZeit.setSelection(model.getChartProperties().getHistorieStartZeitpunkt());
		GridDataFactory.fillDefaults().grab(true, false).applyTo(vonDatumZeit);
		vonDatumZeit.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				model.getChartProperties().setHistorieStartZeitpunkt(vonDatumZeit.getSelection());
				setDirty(true);
			}
		});

		final Button button = toolkit.createButton(client, "", SWT.PUSH); //$NON-NLS-1$
		button.setToolTipText("Übernimm den Zeitbereich eines Kalendereintrags"); //$NON-NLS-1$
		// The image is created only the first time and stored in the plugin registry; later calls
		// and the second button reuse it.
		Image img = BitCtrlRahmenwerkPlugin.getDefault().getImageRegistry().get(ICONS_AKTIONEN_ZEITBEREICH_UEBERNEHMEN_GIF);
		if (img == null) {
			img = BitCtrlRahmenwerkPlugin.getDefault().getImageDescriptor(ICONS_AKTIONEN_ZEITBEREICH_UEBERNEHMEN_GIF)
					.createImage();
			BitCtrlRahmenwerkPlugin.getDefault().getImageRegistry().put(ICONS_AKTIONEN_ZEITBEREICH_UEBERNEHMEN_GIF, img);
		}
		button.setImage(img);
		GridDataFactory.swtDefaults().span(new Point(2, 1)).applyTo(button);
		button.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				final DialogEreignisSystemkalenderUebernahme dialog = new DialogEreignisSystemkalenderUebernahme(
						getSite().getShell());
				// A cancelled dialog or an empty result leaves the time unchanged; otherwise only
				// the first range is used.
				final LinkedList<IEintragBereich> bereiche = dialog.oeffnen();
				if ((bereiche == null) || bereiche.isEmpty()) {
					return;
				}
				final IEintragBereich ersterBereich = bereiche.get(0);
				// The range value is a Long, used here as epoch milliseconds for the new Date.
				final Date newDate = new Date(ersterBereich.getVon().longValue());
				vonDatumZeit.setSelection(newDate);
				model.getChartProperties().setHistorieStartZeitpunkt(newDate);
				setDirty(true);
			}
		});

		final Label bisLabel = new Label(client, SWT.NONE);
		bisLabel.setText("bis:");
		gd = new GridData(SWT.CENTER, SWT.CENTER, false, false);
		bisLabel.setLayoutData(gd);

		final CDateTime bisDatumZeit = new CDateTime(client, 757071874);
		// Same pattern as the start picker, storing into the chart's end time.
		bisDatumZeit.setSelection(model.getChartProperties().getHistorieEndZeitpunkt());
		GridDataFactory.fillDefaults().grab(true, false).applyTo(bisDatumZeit);
		bisDatumZeit.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				model.getChartProperties().setHistorieEndZeitpunkt(bisDatumZeit.getSelection());
				setDirty(true);
			}
		});

		final Button buttonBis = toolkit.createButton(client, "", SWT.PUSH); //$NON-NLS-1$
		buttonBis.setToolTipText("Übernimm den Zeitbereich eines Kalendereintrags"); //$NON-NLS-1$
		buttonBis.setImage(img);
		GridDataFactory.swtDefaults().span(new Point(2, 1)).applyTo(buttonBis);
		buttonBis.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				final DialogEreignisSystemkalenderUebernahme dialog = new DialogEreignisSystemkalenderUebernahme(
						getSite().getShell());
				final LinkedList<IEintragBereich> bereiche = dialog.oeffnen();
				if ((bereiche == null) || bereiche.isEmpty()) {
					return;
				}
				final IEintragBereich ersterBereich = bereiche.get(0);
				final Date newDate = new Date(ersterBereich.getVon().longValue());
				bisDatumZeit.setSelection(newDate);
				model.getChartProperties().setHistorieEndZeitpunkt(newDate);
				setDirty(true);
			}
		});

		final Composite buttonComposite = new Composite(client, SWT.NONE);
		buttonComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		buttonComposite.setLayout(new GridLayout(3, true));

		startSimu = new ButtonMitFunktionsBerechtigung(buttonComposite, SWT.PUSH);
		startSimu.setToolTipText("Simulation starten");
		startSimu.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		final Image imgStart = Activator.getDefault().getImageRegistry().get("/icons/icon_sim_start.gif");
		startSimu.setImage(imgStart);
		// Three cases: with no job, validate and start a new one; with a paused job, resume it at
		// the currently chosen speed; with a running job, do nothing.
		startSimu.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				if (historischeDatenJob == null) {
					final Date ende = model.getChartProperties().getHistorieEndZeitpunkt();
					final Date start = model.getChartProperties().getHistorieStartZeitpunkt();

					// The range must be strictly increasing: equal start and end times are
					// rejected just like reversed ones.
					if ((start != null) && (ende != null) && start.before(ende)) {
						final IDatenZusammenstellung datenZusammenstellung = new DatenZusammenstellung(
								model);

						// DatenZusammenstellung is built from the current model; if it yields no
						// data, the user gets an error and no job is created.
						if (datenZusammenstellung.getDaten().isEmpty()) {
							MessageDialog.openError(startSimu.getShell(), "Fehlerhafte Auswahl der Daten",
									"Es ist keine nutzbaren Daten für eine historische Anfrage angegeben.");
						} else {
							// The switch to the chart page is queued before the job is scheduled,
							// so the chart is prepared to show the replayed data.
							wechsleZuChart();
							historischeDatenJob = new HistorischeDatenJob(start, ende,
									datenZusammenstellung, getEditor(), null);
							// The page listens on two channels: property changes report the job's
							// phase for the button states, and the job-change done() callback
							// clears the field once the job finishes.
							historischeDatenJob.addJobChangeListener(StreckenprofilEditorKonfiguration.this);
							historischeDatenJob.addPropertyChangeListener(
									StreckenprofilEditorKonfiguration.this);
							// The scale position picks the speed from the table; with the default
							// position 1 this is 0.125.
							final double simuSpeed = simulationsGeschwidigkeiten[simulationsGeschwindigkeit
									.getSelection()];
							historischeDatenJob.setSimulationsGeschwindigkeit(simuSpeed);
							((StreckenprofilEditor) getEditor()).setSimulationAktiv(true);
							// setUser(true) marks this as a user-initiated Eclipse job, so the
							// platform shows its progress to the user.
							historischeDatenJob.setUser(true);
							historischeDatenJob.schedule();

						}
					} else {
						MessageDialog.openError(startSimu.getShell(), "Fehlerhafte Eingabe der Zeitspanne",
								"Der Endzeitpunkt für die Abfrage eines historischen Zeitraumes muss nach dem jeweiligen Startzeitpunkt liegen.");
					}
				} else if (historischeDatenJob.isPaused()) {
					// pausierte Simulation fortsetzen
					wechsleZuChart();
					// The speed is read again on resume, so a change made on the scale while
					// paused takes effect.
					final double simuSpeed = simulationsGeschwidigkeiten[simulationsGeschwindigkeit
							.getSelection()];
					historischeDatenJob.setSimulationsGeschwindigkeit(simuSpeed);
					historischeDatenJob.setPaused(false);
				}
			}
		});

		pauseSimu = new ButtonMitFunktionsBerechtigung(buttonComposite, SWT.PUSH);
		pauseSimu.setToolTipText("Simulation pausieren");
		pauseSimu.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		pauseSimu.setImage(Activator.getDefault().getImageRegistry().get("/icons/icon_sim_pause.gif"));
		// Disabled until the job reports the "Verarbeitung" phase.
		pauseSimu.setEnabled(false);
		pauseSimu.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Pausing acts only on an existing job that is not already paused.
				if ((historischeDatenJob != null) && !historischeDatenJob.isPaused()) {

					historischeDatenJob.setPaused(true);

				}
			}
		});

		endSimu = new ButtonMitFunktionsBerechtigung(buttonComposite, SWT.PUSH);
		endSimu.setToolTipText("Simulation beenden");
		endSimu.setImage(Activator.getDefault().getImageRegistry().get("/icons/icon_sim_stop.gif"));
		endSimu.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		endSimu.setEnabled(false);
		endSimu.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The listeners are removed and the field cleared before cancel(), so done() finds
				// the field null and leaves the button states set here untouched.
				if (historischeDatenJob != null) {
					historischeDatenJob.removePropertyChangeListener(StreckenprofilEditorKonfiguration.this);
					historischeDatenJob.removeJobChangeListener(StreckenprofilEditorKonfiguration.this);
					final Job job = historischeDatenJob;
					historischeDatenJob = null;
					job.cancel();
				}
				((StreckenprofilEditor) getEditor()).setSimulationAktiv(false);
				startSimu.setEnabled(true);
				endSimu.setEnabled(false);
				pauseSimu.setEnabled(false);
				simulationsGeschwindigkeit.setEnabled(true);
			}
		});
		// One grid column per speed value, so a label can sit under each scale position.
		final int nColumns = simulationsGeschwidigkeiten.length;

		final Group simGeschwGroup = new Group(buttonComposite, SWT.NONE);
		simGeschwGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 4, 1));
		simGeschwGroup.setLayout(new GridLayout(nColumns, false));
		simGeschwGroup.setText("Simulationsgeschwindigkeit:");

		simulationsGeschwindigkeit = new Scale(simGeschwGroup, SWT.HORIZONTAL);
		simulationsGeschwindigkeit.setMinimum(0);
		// Minimum 0 and maximum length - 1 make every scale position a valid index into the speed
		// table.
		simulationsGeschwindigkeit.setMaximum(nColumns - 1);
		simulationsGeschwindigkeit.setIncrement(1);
		simulationsGeschwindigkeit.setPageIncrement(2);
		simulationsGeschwindigkeit.setSelection(1);
		for (final double d : simulationsGeschwidigkeiten) {
			simulationsGeschwindigkeit.setData(String.valueOf(d), d);
		}
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalSpan = nColumns;
		simulationsGeschwindigkeit.setLayoutData(gd);

		// create lables
		for (int loop = 0; loop < nColumns; loop++) {
			final Label label = new Label(simGeschwGroup, SWT.NONE);
			gd = new GridData(SWT.FILL, SWT.FILL, true, false);
			gd.horizontalSpan = 1;
			gd.horizontalAlignment = SWT.CENTER;
			label.setLayoutData(gd);
			if (((loop % 2) != 0) && (loop != 0)) {
				if (loop == (nColumns - 1)) {
					label.setText("MAX");
					gd.horizontalAlignment = SWT.END;
					label.setLayoutData(gd);
				} else {
					label.setText(""); //$NON-NLS-1$
				}
			} else {
				// Tenths digit of the speed decides the format: 0.25 gives (int) 2.5 = 2, then 12
				// % 10 = 2, so "%.2f" prints "0.25"; 1.0 gives 10, then 20 % 10 = 0, so "%.0f"
				// prints "1".
				final int zehntel = (((int) (10 * simulationsGeschwidigkeiten[loop])) + 10) % 10;
				String formatString = "%.2f";
				if (zehntel == 0) {
					formatString = "%.0f";
				}
				label.setText(String.format(formatString, simulationsGeschwidigkeiten[loop]));
			}
		}
	}

	/**
	 * Builds the data-source and traffic-data-type check tables and the prognosis-type combo. Each
	 * checked (source, type) pair becomes one LinienEigenschaften entry in the model's line list,
	 * and each table's check state is derived back from that list.
	 */
	private void erzeugeLinienAuswahlSection(final FormToolkit toolkit, final Composite formBody) {
		final Section section = toolkit.createSection(formBody, ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2));
		section.setText("Auswahl - Verkehrsdaten");

		final Composite client = toolkit.createComposite(section, SWT.NONE);
		toolkit.paintBordersFor(client);
		section.setClient(client);
		client.setLayout(new GridLayout(2, false));

		final ColumnLayout tableLayout = new ColumnLayout();
		tableLayout.maxNumColumns = 1;
		tableLayout.minNumColumns = 1;

		final Composite zusammenstellungComposite = newPartAndClient(client, toolkit, "Verkehrsdatenquelle",
				new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1), false);
		zusammenstellungComposite.setLayout(tableLayout);

		final Composite verkehrsDatenComposite = newPartAndClient(client, toolkit, "Verkehrsdatentyp",
				new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1), false);
		verkehrsDatenComposite.setLayout(tableLayout);

		final Table datenQuelleTable = new Table(zusammenstellungComposite, SWT.CHECK);
		datenQuelleTable.setLayoutData(new ColumnLayoutData());
		final TableColumn datenQuelleTableColumn = new TableColumn(datenQuelleTable, SWT.NONE);
		final CheckboxTableViewer datenQuellenTableViewer = new CheckboxTableViewer(datenQuelleTable);
		final ObservableListContentProvider datenQuelleProvider = new ObservableListContentProvider();
		datenQuellenTableViewer.setContentProvider(datenQuelleProvider);
		datenQuellenTableViewer
				.setInput(new WritableList(Arrays.asList(TypDatenQuellen.values()), TypDatenQuellen.class));
		datenQuelleTableColumn.pack();

		final Table verkehrsDatenTable = new Table(verkehrsDatenComposite, SWT.CHECK);
		verkehrsDatenTable.setLayoutData(new ColumnLayoutData());
		final TableColumn verkehrsDatenTableColumn = new TableColumn(verkehrsDatenTable, SWT.NONE);
		final CheckboxTableViewer verkehrsDatenTableViewer = new CheckboxTableViewer(verkehrsDatenTable);
		final ObservableListContentProvider verkehrsDatenProvider = new ObservableListContentProvider();
		verkehrsDatenTableViewer.setContentProvider(verkehrsDatenProvider);
		verkehrsDatenTableViewer
				.setInput(new WritableList(Arrays.asList(TypVerkehrsDaten.values()), TypVerkehrsDaten.class));
		verkehrsDatenTableColumn.pack();

		final Composite prognoseTypComposite = newPartAndClient(client, toolkit, "Streckenprofil Aspekt",
				new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1), false);

		prognoseTypComposite.setLayout(tableLayout);

		final ComboViewer prognoseTypenCombo = new ComboViewer(prognoseTypComposite, SWT.READ_ONLY);
		prognoseTypenCombo.getControl().setLayoutData(new ColumnLayoutData());
		final ObservableListContentProvider prognoseTypenProvider = new ObservableListContentProvider();
		prognoseTypenCombo.setContentProvider(prognoseTypenProvider);
		prognoseTypenCombo.setLabelProvider(new PrognoseTypLabelProvider());
		prognoseTypenCombo.setInput(new WritableList(Arrays.asList(TypPrognoseTyp.values()), TypPrognoseTyp.class));
		prognoseTypenCombo.setSelection(new StructuredSelection(model.getChartProperties().getTypPrognoseTyp()));
		// Two-way binding between the combo selection and the EMF prognosis-type feature; model
		// changes then reach setDirty through the chart-properties adapter in the constructor.
		dbc.bindValue(ViewerProperties.singleSelection().observe(prognoseTypenCombo),
				EMFObservables.observeValue(model.getChartProperties(),
						StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__TYP_PROGNOSE_TYP));

		// Checking a source adds one line for each already checked data type: with types A and B
		// checked, checking source S adds (S,A) and (S,B), each with the next colour as both line
		// and node colour. Unchecking a source removes every line with that source.
		datenQuellenTableViewer.addCheckStateListener(new ICheckStateListener() {

			@Override
			public void checkStateChanged(final CheckStateChangedEvent event) {
				if (event.getElement() instanceof TypDatenQuellen) {
					final TypDatenQuellen datenquelle = (TypDatenQuellen) event.getElement();

					if (event.getChecked()) {
						for (final Object obj : verkehrsDatenTableViewer.getCheckedElements()) {
							if (obj instanceof TypVerkehrsDaten) {
								final LinienEigenschaften lpNeu = StreckenprofilFactory.eINSTANCE
										.createLinienEigenschaften();
								final RGB farbe = StreckenprofilUtil.getNaechsteFarbe();
								lpNeu.setTypDatenQuelle(datenquelle);
								lpNeu.setRgb(farbe);
								lpNeu.setKnotenFarbe(farbe);
								lpNeu.setTypVerkehrsDaten((TypVerkehrsDaten) obj);
								model.getLineProperties().add(lpNeu);
								setDirty(true);
							}
						}

					} else {
						final Collection<LinienEigenschaften> lpEntfernen = new ArrayList<>();
						for (final LinienEigenschaften lpAlt : model.getLineProperties()) {
							if (datenquelle.equals(lpAlt.getTypDatenQuelle())) {
								lpEntfernen.add(lpAlt);
							}
							setDirty(true);
						}
						model.getLineProperties().removeAll(lpEntfernen);
					}

				}

			}
		});
		// A source shows as checked exactly when at least one line uses it; data flows from the
		// model to the viewer only.
		dbc.bindSet(
				ViewerProperties.checkedElements(TypDatenQuellen.class).observe((org.eclipse.jface.viewers.ICheckable) datenQuellenTableViewer),
				new ComputedSet() {
					@Override
					protected Set<TypDatenQuellen> calculate() {
						final Set<TypDatenQuellen> result = new HashSet<>();
						for (final LinienEigenschaften lp : model.getLineProperties()) {
							if ((lp != null) && (lp.getTypDatenQuelle() != null)) {
								result.add(lp.getTypDatenQuelle());
							}
						}
						return result;
					}
				}, new UpdateSetStrategy(UpdateSetStrategy.POLICY_NEVER), null);

		// Mirror of the source listener: checking a data type adds one line per checked source,
		// and unchecking it removes every line with that type.
		verkehrsDatenTableViewer.addCheckStateListener(new ICheckStateListener() {

			@Override
			public void checkStateChanged(final CheckStateChangedEvent event) {
				if (event.getElement() instanceof TypVerkehrsDaten) {
					final TypVerkehrsDaten verkehrsDaten = (TypVerkehrsDaten) event.getElement();

					if (event.getChecked()) {
						for (final Object obj : datenQuellenTableViewer.getCheckedElements()) {
							if (obj instanceof TypDatenQuellen) {
								final LinienEigenschaften lpNeu = StreckenprofilFactory.eINSTANCE
										.createLinienEigenschaften();
								final RGB farbe = StreckenprofilUtil.getNaechsteFarbe();
								lpNeu.setRgb(farbe);
								lpNeu.setKnotenFarbe(farbe);
								lpNeu.setTypVerkehrsDaten(verkehrsDaten);
								lpNeu.setTypDatenQuelle((TypDatenQuellen) obj);
								model.getLineProperties().add(lpNeu);
								setDirty(true);
							}
						}

					} else {
						final Collection<LinienEigenschaften> lpEntfernen = new ArrayList<>();
						for (final LinienEigenschaften lpAlt : model.getLineProperties()) {
							if (verkehrsDaten.equals(lpAlt.getTypVerkehrsDaten())) {
								lpEntfernen.add(lpAlt);
							}
							setDirty(true);
						}
						model.getLineProperties().removeAll(lpEntfernen);

					}
				}
			}
		});
		// A data type shows as checked exactly when at least one line uses it; data flows from the
		// model to the viewer only.
		dbc.bindSet(
				ViewerProperties.checkedElements(TypVerkehrsDaten.class).observe((org.eclipse.jface.viewers.ICheckable) verkehrsDatenTableViewer),
				new ComputedSet() {
					@Override
					protected Set<TypVerkehrsDaten> calculate() {
						final Set<TypVerkehrsDaten> result = new HashSet<>();
						for (final LinienEigenschaften lp : model.getLineProperties()) {
							if ((lp != null) && (lp.getTypVerkehrsDaten() != null)) {
								result.add(lp.getTypVerkehrsDaten());
							}
						}
						return result;
					}
				}, new UpdateSetStrategy(UpdateSetStrategy.POLICY_NEVER), null);
	}

	/**
	 * Lays out road, direction and node pickers in five columns: a label followed by a widget
	 * spanning the remaining four. Event handling is added later in erzeugeLageBinding.
	 */
	protected Section erzeugeLageSection(final FormToolkit toolkit, final Composite parent) {
		final Section section = toolkit.createSection(parent,
				ExpandableComposite.TITLE_BAR | Section.DESCRIPTION | ExpandableComposite.EXPANDED);
		GridDataFactory.fillDefaults().applyTo(section);

		section.setText("Streckenprofil - Lage");
		final Composite composite = toolkit.createComposite(section);
		section.setClient(composite);

		GridLayoutFactory.fillDefaults().numColumns(5).equalWidth(false).spacing(10, 10).applyTo(composite);

		toolkit.createLabel(composite, "Straße:");
		strasseComboViewer = new ComboViewer(composite, SWT.READ_ONLY);
		// The viewer matches elements through this comparer, so setSelection with model-owned
		// Strecke objects can find the separately created combo entries.
		strasseComboViewer.setComparer(new SystemObjektContainerElementComparer());
		strasseComboViewer.setContentProvider(new ArrayContentProvider());
		strasseComboViewer.getCombo().setVisibleItemCount(7);

		strasseComboViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(final Object element) {
				if (element instanceof Strecke) {
					return ((Strecke) element).getName();
				}
				return super.getText(element);
			}
		});
		// Roads are ordered by the extended network cache's road comparison instead of by label
		// text.
		strasseComboViewer.setSorter(new ViewerSorter() {
			@Override
			public int compare(final Viewer viewer, final Object e1, final Object e2) {
				if ((e1 instanceof Strecke) && (e2 instanceof Strecke)) {
					return StartupPlugin.getDefault().getDefaultNetzCacheExtended().compareStrassen(
							((Strecke) e1).getModellObjekt(), ((Strecke) e2).getModellObjekt());
				}
				return super.compare(viewer, e1, e2);
			}

		});
		// Null while the network cache is not ready; initialisieren sets the input again once the
		// caches report ready.
		strasseComboViewer.setInput(ermittleAlleStrecken());
		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.FILL).span(4, 1).grab(true, false)
				.applyTo(strasseComboViewer.getCombo());

		// The label spans two rows, so the two radio buttons sit one above the other to its right,
		// each spanning four columns.
		GridDataFactory.swtDefaults().span(1, 2).applyTo(toolkit.createLabel(composite, "Richtung:"));

		positiveRichtungButton = toolkit.createButton(composite, RICHTUNG_POSITIV_TEXT, SWT.RADIO);
		GridDataFactory.fillDefaults().span(4, 1).indent(5, 0).align(SWT.FILL, SWT.FILL)
				.applyTo(positiveRichtungButton);

		negativeRichtungButton = toolkit.createButton(composite, RICHTUNG_NEGATIV_TEXT, SWT.RADIO);
		GridDataFactory.fillDefaults().indent(5, 0).align(SWT.FILL, SWT.FILL).span(4, 1)
				.applyTo(negativeRichtungButton);

		toolkit.createLabel(composite, "von:");
		startKnotenComboViewer = new ComboViewer(composite, SWT.READ_ONLY);
		startKnotenComboViewer.setComparer(new SystemObjektContainerElementComparer());

		startKnotenComboViewer.getCombo().setVisibleItemCount(7);
		startKnotenComboViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(final Object element) {
				if (element instanceof StreckenKnoten) {
					return ((StreckenKnoten) element).getName();
				}
				return super.getText(element);
			}
		});
		startKnotenComboViewer.setContentProvider(new ArrayContentProvider());
		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.FILL).span(4, 1).grab(true, false)
				.applyTo(startKnotenComboViewer.getCombo());

		toolkit.createLabel(composite, "bis:");
		endKnotenComboViewer = new ComboViewer(composite, SWT.READ_ONLY);
		endKnotenComboViewer.setComparer(new SystemObjektContainerElementComparer());
		endKnotenComboViewer.getCombo().setVisibleItemCount(7);
		endKnotenComboViewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(final Object element) {
				if (element instanceof StreckenKnoten) {
					return ((StreckenKnoten) element).getName();
				}
				return super.getText(element);
			}
		});
		endKnotenComboViewer.setContentProvider(new ArrayContentProvider());
		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.FILL).span(4, 1).grab(true, false)
				.applyTo(endKnotenComboViewer.getCombo());
		return section;
	}

	/**
	 * Each listener registered here rebuilds the model's route from scratch from the current
	 * widget state, and skips the rebuild when the chosen value already matches the model.
	 */
	private void erzeugeLageBinding() {
		positiveRichtungButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final Button b = (Button) e.getSource();
				// The radio also fires when it is deselected; only a selection that changes the
				// model's direction leads to a rebuild.
				if (b.getSelection() && ((model.getErsteStrecke() == null)
						|| !AttTmcRichtung.ZUSTAND_1_POSITIV.equals(model.getErsteStrecke().getRichtung()))) {
					model.removeAlleStrecken();
					final Object strassenObj = ((StructuredSelection) strasseComboViewer.getSelection()).getFirstElement();
					if (strassenObj instanceof Strecke) {
						final Strecke s = (Strecke) strassenObj;
						s.setRichtung(AttTmcRichtung.ZUSTAND_1_POSITIV);
						// Switching the direction starts the route at the first node in the new
						// direction and refills both node lists; with no nodes in that direction
						// the routes stay cleared.
						final List<StreckenKnoten> knoten = ermittleAlleKnoten(s);
						if (!knoten.isEmpty()) {
							model.addStreckenKnoten(s, knoten.iterator().next());
							startKnotenComboViewer.setInput(knoten);
							endKnotenComboViewer.setInput(ermittleRestlicheKnoten(s, knoten.iterator().next()));
							setDirty(true);
						}
					}
				}
			}
		});

		negativeRichtungButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final Button b = (Button) e.getSource();
				if (b.getSelection() && ((model.getErsteStrecke() == null)
						|| !AttTmcRichtung.ZUSTAND_1N_NEGATIV.equals(model.getErsteStrecke().getRichtung()))) {
					model.removeAlleStrecken();
					final Object strassenObj = ((StructuredSelection) strasseComboViewer.getSelection()).getFirstElement();
					if (strassenObj instanceof Strecke) {
						final Strecke s = (Strecke) strassenObj;
						s.setRichtung(AttTmcRichtung.ZUSTAND_1N_NEGATIV);
						final List<StreckenKnoten> knoten = ermittleAlleKnoten(s);
						if (!knoten.isEmpty()) {
							model.addStreckenKnoten(s, knoten.iterator().next());
							startKnotenComboViewer.setInput(knoten);
							endKnotenComboViewer.setInput(ermittleRestlicheKnoten(s, knoten.iterator().next()));
							setDirty(true);
						}
					}
				}
			}
		});

		strasseComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				final ISelection s = event.getSelection();
				if (s instanceof StructuredSelection) {
					final Object firstObj = ((StructuredSelection) s).getFirstElement();
					if (firstObj instanceof Strecke) {
						// Only a different road triggers a rebuild; reselecting the current road
						// keeps the route.
						if ((model.getErsteStrecke() == null)
								|| !((Strecke) firstObj).getModellObjekt()
										.equals(model.getErsteStrecke().getModellObjekt())) {
							model.removeAlleStrecken();
							((Strecke) firstObj).setRichtung(AttTmcRichtung.ZUSTAND_1_POSITIV);
							final List<StreckenKnoten> knoten = ermittleAlleKnoten((Strecke) firstObj);
							System.out.println("Knoten: " + knoten.size());
							final List<StreckenKnoten> restlicheKnoten = knoten.isEmpty() ? null
									: ermittleRestlicheKnoten((Strecke) firstObj, knoten.iterator().next());

							// The node combos and direction labels are updated only when the road
							// has a start node and that node has successors.
							if (!knoten.isEmpty() && !restlicheKnoten.isEmpty()) {
								startKnotenComboViewer.setInput(knoten);
								endKnotenComboViewer.setInput(restlicheKnoten);

								startKnotenComboViewer.setSelection(new StructuredSelection(knoten.iterator().next()));
								endKnotenComboViewer
										.setSelection(new StructuredSelection(restlicheKnoten.iterator().next()));
								positiveRichtungButton
										.setText(RichtungTextComputedValue
												.getRichtungText(netzCache, ((Strecke) firstObj).getStrasse(),
														AttTmcRichtung.ZUSTAND_1_POSITIV));
								negativeRichtungButton
										.setText(RichtungTextComputedValue
												.getRichtungText(netzCache, ((Strecke) firstObj).getStrasse(),
														AttTmcRichtung.ZUSTAND_1N_NEGATIV));
								setDirty(true);
							}
						}
					}
				}
			}
		});

		startKnotenComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				final ISelection s = event.getSelection();
				if (s instanceof StructuredSelection) {
					final Object firstObj = ((StructuredSelection) s).getFirstElement();
					if (firstObj instanceof StreckenKnoten) {
						final StreckenKnoten knoten = (StreckenKnoten) firstObj;

						// Picking a new start node replaces the route with one that begins there,
						// and limits the end-node list to the successors of that node.
						if ((model.getErsterStreckenKnoten() == null)
								|| !knoten.getModellObjekt()
										.equals(model.getErsterStreckenKnoten().getModellObjekt())) {
							final Object obj = ((StructuredSelection) strasseComboViewer.getSelection())
									.getFirstElement();
							if (obj instanceof Strecke) {
								final Strecke strecke = (Strecke) obj;
								model.removeAlleStrecken();
								model.addStreckenKnoten(strecke, knoten);
								endKnotenComboViewer.setInput(ermittleRestlicheKnoten(strecke, knoten));
								setDirty(true);
							}

						}
					}
				}
			}
		});

		endKnotenComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {

			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				// The rebuild runs later through the realm, after the current selection event has
				// finished, and then reads the road and start node from their combos.
				Realm.getDefault().asyncExec(new Runnable() {
					@Override
					public void run() {
						final ISelection s = event.getSelection();
						if (s instanceof StructuredSelection) {
							final Object firstObj = ((StructuredSelection) s).getFirstElement();
							if (firstObj instanceof StreckenKnoten) {
								final StreckenKnoten knoten = (StreckenKnoten) firstObj;
								if ((model.getLetzterStreckenKnoten() == null)
										|| !knoten.getModellObjekt().equals(model.getLetzterStreckenKnoten()
												.getModellObjekt())) {
									final Object objStrasse = ((StructuredSelection) strasseComboViewer
											.getSelection()).getFirstElement();
									final Object objStartKnoten = ((StructuredSelection) startKnotenComboViewer
											.getSelection()).getFirstElement();
									if ((knoten instanceof StreckenKnoten) && (objStrasse instanceof Strecke)
											&& (objStartKnoten instanceof StreckenKnoten)) {
										final Strecke strecke = (Strecke) objStrasse;
										final StreckenKnoten startKnoten = (StreckenKnoten) objStartKnoten;
										model.removeAlleStrecken();
										// The route is rebuilt in order: first the start node,
										// then the chosen end node on the same road.
										model.addFirstStreckenKnoten(startKnoten, strecke);
										model.addStreckenKnoten(strecke, knoten);
										setDirty(true);
									}
								}
							}
						}
					}
				});
			}
		});
	}

	/**
	 * Builds the tree showing the route entries with kilometre and length columns, keeps the rows
	 * of each Strecke expanded when the route changes, and adds an expand-all toolbar.
	 */
	private void createStreckenzugSection(final Composite formBody, final FormToolkit toolkit) {
		final Section sectionStreckenZug = toolkit.createSection(formBody,
				ExpandableComposite.TITLE_BAR | ExpandableComposite.EXPANDED);
		// The height hint of 200 together with grab keeps the section from collapsing while
		// letting it take the remaining space.
		GridDataFactory.fillDefaults().grab(true, true).hint(1, 200).span(3, 1).applyTo(sectionStreckenZug);
		sectionStreckenZug.setText("Streckenzug");

		final Composite streckeClient = toolkit.createComposite(sectionStreckenZug, SWT.NONE);
		toolkit.paintBordersFor(streckeClient);
		sectionStreckenZug.setClient(streckeClient);
		streckeClient.setLayout(new GridLayout());

		final Composite treeComp = toolkit.createComposite(streckeClient);
		treeComp.setLayoutData(
				GridDataFactory.fillDefaults().grab(true, true).minSize(400, 200).create());

		nodesTable = new CheckboxTreeViewer(toolkit.createTree(treeComp,
				SWT.MULTI | SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION | SWT.VIRTUAL));

		final TreeColumnLayout layout = new TreeColumnLayout();
		treeComp.setLayout(layout);

		nodesTable.getTree().setHeaderVisible(true);

		final TreeColumn strecke = new TreeColumn(nodesTable.getTree(), SWT.CHECK);
		strecke.setText("Strecke");
		// Weights 75, 25 and 25 give the name column three fifths of the tree width, and each
		// number column one fifth.
		layout.setColumnData(strecke, new ColumnWeightData(75, true));

		final TreeColumn streckenkilometer = new TreeColumn(nodesTable.getTree(), SWT.RIGHT);
		streckenkilometer.setText("Streckenkilometer");
		layout.setColumnData(streckenkilometer, new ColumnWeightData(25, true));

		final TreeColumn laenge = new TreeColumn(nodesTable.getTree(), SWT.RIGHT);
		laenge.setText("Länge");
		layout.setColumnData(laenge, new ColumnWeightData(25, true));

		nodesTable.setContentProvider(new StreckenZugTreeContentProvider());
		nodesTable.setLabelProvider(new StreckenZugTreeLabelProvider());
		nodesTable.setAutoExpandLevel(2);
		// Route entries are sorted by getWegBisher in ascending order; any other pair compares as
		// equal and keeps the content provider's order.
		nodesTable.setComparator(new ViewerComparator() {
			@Override
			public int compare(final Viewer viewer, final Object e1, final Object e2) {
				if ((e1 instanceof StreckenZugEintrag) && (e2 instanceof StreckenZugEintrag)) {
					return Double.compare(((StreckenZugEintrag) e1).getWegBisher(),
							((StreckenZugEintrag) e2).getWegBisher());
				}
				return 0;
			}
		});

		// This test covers three caches, not the streckenCache; if it fails, initialisieren sets
		// the input later.
		if (mqCache.isInitialisiert() && netzCache.isInitialisiert() && netzCacheExt.isInitialisiert()) {
			nodesTable.setInput(model.getStreckenZug());
		}
		model.getEMFModell().eAdapters().add(new EContentAdapter() {

			@Override
			public void notifyChanged(final Notification notification) {
				super.notifyChanged(notification);
				// Reacts only to changes of the activatables feature, and only while the tree
				// still exists.
				if (StreckenprofilPackage.Literals.ACTIVATEABLE_CONTAINER__ACTIVATEABLES.equals(notification.getFeature())
						&& (nodesTable != null) && !nodesTable.getControl().isDisposed()) {

					final Object neuerWert = notification.getNewValue();
					// A non-null new value with a route present expands every Strecke row.
					if ((neuerWert != null) && (model.getErsteStrecke() != null)) {
						for (final Strecke s : model.getStrecken()) {
							nodesTable.setExpandedState(s, true);
						}
					}
				}
			}
		});
		nodesTable.setCheckStateProvider(new StreckenprofilTreeCheckStateProvider(nodesTable, model));
		// Publishing the tree as the site selection provider lets other workbench parts react to
		// the rows selected here.
		getSite().setSelectionProvider(nodesTable);

		createSectionToolbar(sectionStreckenZug);
	}

	private void createSectionToolbar(final Section sektion) {
		final ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
		final ToolBar toolbar = toolBarManager.createControl(sektion);
		// SWT cursors are operating-system resources, so this one is disposed together with the
		// toolbar that uses it.
		final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);
		// Cursor needs to be explicitly disposed
		toolbar.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(final DisposeEvent e) {
				if (!handCursor.isDisposed()) {
					handCursor.dispose();
				}
			}
		});
		toolBarManager.add(new Action("Alles Aufklappen", Activator.getDefault().getImageDescriptor(
				"platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/expandall.gif")) {
			@Override
			public void run() {
				super.run();
				if (nodesTable != null) {
					nodesTable.expandAll();
				}
			}
		});

		toolBarManager.update(true);
		sektion.setTextClient(toolbar);
	}

	/**
	 * Returns null while the network cache is not ready; otherwise one Strecke per road.
	 */
	private Set<Strecke> ermittleAlleStrecken() {
		if (!netzCache.isInitialisiert()) {
			return null;
		}
		return createStrecken(netzCache.getStrassen());
	}

	/**
	 * Wraps each node of the road in the Strecke's direction in a fresh StreckenKnoten, keeping
	 * the cache's order; returns null when s is null or the extended cache is not ready.
	 */
	private List<StreckenKnoten> ermittleAlleKnoten(final Strecke s) {
		if ((s != null) && netzCacheExt.isInitialisiert()) {
			Strasse strasse = s.getModellObjekt();
			final AttTmcRichtung richtung = s.getRichtung();
			if (strasse == null) {
				strasse = s.getModellObjekt();
			}

			final List<StreckenKnoten> result = new ArrayList<>();
			for (final StrassenKnoten kn : netzCacheExt.getStrassenKnoten(strasse, richtung)) {
				final StreckenKnoten knoten = StreckenprofilFactory.eINSTANCE.createStreckenKnoten();
				knoten.setStrassenKnoten(kn);
				result.add(knoten);
			}
			return result;
		}
		return null;
	}

	/**
	 * Returns the successor nodes of knoten on the road in the Strecke's direction, each wrapped
	 * in a fresh StreckenKnoten; returns null when strecke or knoten is null.
	 */
	private List<StreckenKnoten> ermittleRestlicheKnoten(final Strecke strecke, final StreckenKnoten knoten) {
		List<StreckenKnoten> result = null;
		if (strecke != null) {
			Strasse strasse = strecke.getModellObjekt();
			final AttTmcRichtung richtung = strecke.getRichtung();
			if (strasse == null) {
				strasse = model.getErsteStrecke().getModellObjekt();
			}

			if (knoten != null) {
				result = new ArrayList<>();
				for (final StrassenKnoten kn : streckenCache.getNachfolgerStrassenKnoten(strasse, richtung,
						knoten.getModellObjekt())) {
					final StreckenKnoten neuerKnoten = StreckenprofilFactory.eINSTANCE.createStreckenKnoten();
					neuerKnoten.setStrassenKnoten(kn);
					result.add(neuerKnoten);
				}
			}
		}

		return result;
	}

	/**
	 * Creates one Strecke per road, set to the positive direction when the cache defines it for
	 * that road and to the negative one otherwise; returns null while the extended cache is not
	 * ready.
	 */
	protected Set<Strecke> createStrecken(final Set<Strasse> strassen) {
		if (!netzCacheExt.isInitialisiert()) {
			return null;
		}

		// A TreeSet orders its members by natural ordering, so Strecke must be Comparable or add()
		// fails with a ClassCastException.
		final Set<Strecke> ret = new TreeSet<>();

		for (final Strasse strasse : strassen) {
			final Strecke strecke = StreckenprofilFactory.eINSTANCE.createStrecke();
			strecke.setStrasse(strasse);

			if (netzCacheExt.istRichtungDefiniert(strasse, AttTmcRichtung.ZUSTAND_1_POSITIV)) {
				strecke.setRichtung(AttTmcRichtung.ZUSTAND_1_POSITIV);
			} else {
				// muss auf jeden Fall die negative sein
				strecke.setRichtung(AttTmcRichtung.ZUSTAND_1N_NEGATIV);
			}
			ret.add(strecke);
		}
		return ret;
	}

	/**
	 * Handles two kinds of events: cache "state" changes, which unlock and fill the form, and
	 * phase changes of the historical job, which set the button states.
	 */
	@Override
	public void propertyChange(final PropertyChangeEvent arg0) {

		// Acts only when all four caches are ready and the form still exists; any later "state"
		// event that meets these conditions runs initialisieren again.
		if ("state".equals(arg0.getPropertyName()) && netzCacheExt.isInitialisiert() //$NON-NLS-1$
				&& streckenCache.isInitialisiert() && netzCache.isInitialisiert()
				&& mqCache.isInitialisiert() && (getManagedForm() != null) && (getManagedForm().getForm() != null)
				&& !getManagedForm().getForm().isDisposed()) {
			getManagedForm().getForm().getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					getManagedForm().getForm().setEnabled(true);
					getManagedForm().getForm().setBusy(false);
					getManagedForm().getForm().setMessage(null, IMessageProvider.NONE);
					initialisieren();
				}
			});
		}

		// Queued for every event, but only acts when the event comes from the current job, so
		// events from a cancelled job are ignored.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				if ((historischeDatenJob != null) && (arg0.getSource() == historischeDatenJob)) {
					// Phase table: "Archivanfrage" and "Beendet" enable only stop; "Verarbeitung"
					// enables stop and pause; "Pause" enables start, stop and the speed scale.
					if ("HistorischeDaten.Zustand".equals(arg0.getPropertyName())) { //$NON-NLS-1$
						if (arg0.getNewValue().equals("Archivanfrage")) {
							startSimu.setEnabled(false);
							endSimu.setEnabled(true);
							pauseSimu.setEnabled(false);
							simulationsGeschwindigkeit.setEnabled(false);
						} else if (arg0.getNewValue().equals("Verarbeitung")) {
							startSimu.setEnabled(false);
							endSimu.setEnabled(true);
							pauseSimu.setEnabled(true);
							simulationsGeschwindigkeit.setEnabled(false);
						} else if (arg0.getNewValue().equals("Pause")) {
							startSimu.setEnabled(true);
							endSimu.setEnabled(true);
							pauseSimu.setEnabled(false);
							simulationsGeschwindigkeit.setEnabled(true);
						} else if (arg0.getNewValue().equals("Beendet")) {
							startSimu.setEnabled(false);
							endSimu.setEnabled(true);
							pauseSimu.setEnabled(false);
							simulationsGeschwindigkeit.setEnabled(false);
						}
					}
				}
			}
		});

	}

	/**
	 * Prints the text of the first column of each tree item to standard output, indented by two
	 * spaces per nesting level, descending into child items.
	 */
	void ausgabeRekursiv(TreeItem[] items, int cnt) {

		if ((items != null) && (items.length > 0)) {
			for (final TreeItem treeItem : items) {
				String s = "";
				for (int i = 0; i < cnt; i++) {
					s += "  ";
				}
				System.out.println(s + " " + treeItem.getText(0));
				items = treeItem.getItems();
				if ((items != null) && (items.length > 0)) {
					ausgabeRekursiv(items, ++cnt);
				} else {
					cnt--;
				}
			}
		} else {
			cnt--;
		}
	}

	/**
	 * Refills every widget from the model once the caches are ready; as in the toolbar action, the
	 * road comes first, then the start-node list, then the end-node list built from the start
	 * node.
	 */
	private void initialisieren() {
		if (nodesTable != null) {
			nodesTable.setInput(model.getStreckenZug());
		}

		strasseComboViewer.setInput(ermittleAlleStrecken());

		if (model.getErsteStrecke() != null) {
			strasseComboViewer.setSelection(new StructuredSelection(model.getErsteStrecke()));
			startKnotenComboViewer.setInput(ermittleAlleKnoten(model.getErsteStrecke()));
			startKnotenComboViewer.setSelection(new StructuredSelection(model.getErsterStreckenKnoten()));
			endKnotenComboViewer.setInput(ermittleRestlicheKnoten(model.getErsteStrecke(),
					model.getErsterStreckenKnoten()));
			endKnotenComboViewer.setSelection(new StructuredSelection(model.getLetzterStreckenKnoten()));
			positiveRichtungButton.setText(RichtungTextComputedValue
					.getRichtungText(netzCache, model.getErsteStrecke().getStrasse(), AttTmcRichtung.ZUSTAND_1_POSITIV));
			negativeRichtungButton.setText(RichtungTextComputedValue
					.getRichtungText(netzCache, model.getErsteStrecke().getStrasse(), AttTmcRichtung.ZUSTAND_1N_NEGATIV));

			if (AttTmcRichtung.ZUSTAND_1_POSITIV.equals(model.getErsteStrecke().getRichtung())) {
				positiveRichtungButton.setSelection(true);
				negativeRichtungButton.setSelection(false);
			} else {
				positiveRichtungButton.setSelection(false);
				negativeRichtungButton.setSelection(true);
			}

		}
	}

	@Override
	public void dispose() {
		// Removes the selection-transfer and cache registrations made in the constructor before
		// the base class disposes.
		SelektionsTransfer.getInstanz().removeSelektionsListener(this);
		mqCache.removePropertyChangeListener(this);
		netzCache.removePropertyChangeListener(this);
		netzCacheExt.removePropertyChangeListener(this);
		streckenCache.removePropertyChangeListener(this);
		super.dispose();
	}

	public final Modell getModel() {
		return model;
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * @param newDirtyFlag
	 *            der neue Zustand des Merkers
	 */
	protected void setDirty(final boolean newDirtyFlag) {
		dirty = newDirtyFlag;
		// PROP_DIRTY fires at once, but the managed form is told later on the UI thread, because
		// setDirty is also called from model adapters.
		firePropertyChange(PROP_DIRTY);
		if (getManagedForm() != null) {
			getManagedForm().getForm().getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					getManagedForm().dirtyStateChanged();
				}
			});
		}
	}

	@Override
	public void doSave(final IProgressMonitor monitor) {
		super.doSave(monitor);
		// The flag is cleared only after the superclass save has returned.
		setDirty(false);
	}

	/**
	 * Setzt einen neuen Simulationszustand
	 *
	 * @param neuerZustand
	 */
	public void setSimulationsZustand(final AttSimulationsZustand neuerZustand) {
		// Does nothing once the buttons are disposed; otherwise the state is applied later on the
		// UI thread.
		if (startSimu != null && !startSimu.isDisposed() && endSimu != null && !endSimu.isDisposed()) {
			startSimu.getDisplay().asyncExec(new Runnable() {
				@Override
				public void run() {
					// State table: NEU and VORSTART disable everything; START enables stop and
					// pause; STOP and GELOESCHT enable start and the speed scale; PAUSE enables
					// all; EINZELSCHRITT enables only the speed scale.
					if (AttSimulationsZustand.ZUSTAND_0_NEU.equals(neuerZustand)) {
						startSimu.setEnabled(false);
						endSimu.setEnabled(false);
						pauseSimu.setEnabled(false);
						simulationsGeschwindigkeit.setEnabled(false);
					} else if (AttSimulationsZustand.ZUSTAND_1_VORSTART.equals(neuerZustand)) {
						startSimu.setEnabled(false);
						endSimu.setEnabled(false);
						pauseSimu.setEnabled(false);
						simulationsGeschwindigkeit.setEnabled(false);
					} else if (AttSimulationsZustand.ZUSTAND_2_START.equals(neuerZustand)) {
						startSimu.setEnabled(false);
						endSimu.setEnabled(true);
						pauseSimu.setEnabled(true);
						simulationsGeschwindigkeit.setEnabled(false);
					} else if (AttSimulationsZustand.ZUSTAND_3_STOP.equals(neuerZustand)) {
						startSimu.setEnabled(true);
						endSimu.setEnabled(false);
						pauseSimu.setEnabled(false);
						simulationsGeschwindigkeit.setEnabled(true);
						// On STOP, the editor's current offline simulation, if there is one, is
						// handed to a background job that ends and disposes of it.
						final OfflineSimulation sim = ((StreckenprofilEditor) getEditor())
								.getAktuelleSimulation();
						if (sim != null) {
							// Prepariere zum Beenden
							final SimulationBeendenUndVernichtenJob job = new SimulationBeendenUndVernichtenJob(sim);
							job.schedule();
						}
					} else if (AttSimulationsZustand.ZUSTAND_4_GELOESCHT.equals(neuerZustand)) {
						startSimu.setEnabled(true);
						endSimu.setEnabled(false);
						pauseSimu.setEnabled(false);
						simulationsGeschwindigkeit.setEnabled(true);
					} else if (AttSimulationsZustand.ZUSTAND_5_PAUSE.equals(neuerZustand)) {
						startSimu.setEnabled(true);
						endSimu.setEnabled(true);
						pauseSimu.setEnabled(true);
						simulationsGeschwindigkeit.setEnabled(true);
					} else if (AttSimulationsZustand.ZUSTAND_6_EINZELSCHRITT.equals(neuerZustand)) {
						startSimu.setEnabled(false);
						endSimu.setEnabled(false);
						pauseSimu.setEnabled(false);
						simulationsGeschwindigkeit.setEnabled(true);
					}
				}
			});
		}
	}

	@Override
	public boolean aktuelleSelektionBeobachten() {
		// This page reacts neither to the current nor to the previous selection, only to the named
		// route selection.
		return false;
	}

	@Override
	public boolean definierteSelektionenBeobachten(final String... namen) {
		// Returns true as soon as any requested name is "SELECTION:STRECKEN_ZUG".
		for (final String name : namen) {
			if ("SELECTION:STRECKEN_ZUG".equals(name)) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean vorigeSelektionBeobachten() {
		return false;
	}

	@Override
	public void selectionChanged(final IWorkbenchPart part, final ISelection selection) {
	}

	@Override
	public void partOpened(final IWorkbenchPart part) {
	}

	@Override
	public void partDeactivated(final IWorkbenchPart part) {
	}

	@Override
	public void partClosed(final IWorkbenchPart part) {
		// Closing this page's own editor cancels a running historical job; done() then resets the
		// buttons if they still exist.
		if ((part == getEditor()) && (historischeDatenJob != null)) {
			historischeDatenJob.cancel();
		}

	}

	@Override
	public void partBroughtToTop(final IWorkbenchPart part) {

	}

	@Override
	public void partActivated(final IWorkbenchPart part) {
	}

	@Override
	public void aboutToRun(final IJobChangeEvent event) {
	}

	@Override
	public void awake(final IJobChangeEvent event) {
	}

	@Override
	public void done(final IJobChangeEvent event) {
		// Runs on the UI thread because it changes widgets; it does nothing if the stop button
		// already cleared the field.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				if (historischeDatenJob != null) {
					historischeDatenJob.removePropertyChangeListener(StreckenprofilEditorKonfiguration.this);
					historischeDatenJob.removeJobChangeListener(StreckenprofilEditorKonfiguration.this);
					Activator.getDefault().getLogger().info("Job " + historischeDatenJob + " beendet");
					historischeDatenJob = null;

					// Each widget is checked for disposal, since the job can finish after the
					// editor is closed.
					if (!startSimu.isDisposed()) {
						// After a job ends, only the stop button stays enabled, matching the
						// "Beendet" phase.
						startSimu.setEnabled(false);
					}
					if (!endSimu.isDisposed()) {
						endSimu.setEnabled(true);
					}
					if (!pauseSimu.isDisposed()) {
						pauseSimu.setEnabled(false);
					}

					if (!simulationsGeschwindigkeit.isDisposed()) {
						simulationsGeschwindigkeit.setEnabled(false);
					}
				}
			}
		});

	}

	@Override
	public void running(final IJobChangeEvent event) {
	}

	@Override
	public void scheduled(final IJobChangeEvent event) {
	}

	@Override
	public void sleeping(final IJobChangeEvent event) {
	}

}
