/*
 * Builds an editor form page for the curves (Ganglinien) of one event. It shows a table to pick a
 * stored curve, a table of visible lines, a BIRT chart, a raw data table of support points and a
 * details section. The event's current-curve feature links them: the selection table writes it
 * through data binding, and listeners on it refresh the chart, the raw data and the details view.
 * Chart or axis property changes clear every curve's cached chart and schedule a rebuild, which
 * runs on the UI thread behind a busy indicator and waits while the page is inactive. Reference
 * status changes and deletions from the details view go to the curve store client, and the page
 * also builds a paper print of legend and chart.
 */
package de.aldenor.buv.plugin.mq.ganglinien.parts;

import com.bitctrl.lib.eclipse.actions.CopyAction;
import com.bitctrl.lib.eclipse.actions.CopyTableAction;
import com.bitctrl.lib.eclipse.actions.ToggleVisibleComponentsAction;
import com.bitctrl.lib.eclipse.birt.chart.ChartCanvas;
import com.bitctrl.lib.eclipse.birt.chart.CopyChartAction;
import com.bitctrl.lib.eclipse.birt.chart.print.BirtChartPrint;
import com.bitctrl.lib.eclipse.databinding.observables.ObservablesUtil;
import com.bitctrl.lib.eclipse.databinding.observables.ToggleableActionObservableValue;
import com.bitctrl.lib.eclipse.editors.ActivateableFormPage;
import com.bitctrl.lib.eclipse.paperclips.custom.CustomPrint;
import com.bitctrl.lib.eclipse.paperclips.custom.CustomPrintHandler;
import com.ibm.icu.text.NumberFormat;

import de.aldenor.buv.plugin.mq.ganglinien.Activator;
import de.aldenor.buv.plugin.mq.ganglinien.chart.GanglinienChartBuilder;
import de.aldenor.buv.plugin.mq.ganglinien.internal.RahmenwerkService;
import de.aldenor.buv.plugin.mq.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ereignis;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ganglinie;
import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.model.impl.GanglinieImpl;
import de.aldenor.buv.plugin.mq.ganglinien.model.observables.LinePropertiesOO;
import de.aldenor.buv.rw.basislib.printing.RwPrintable;
import de.aldenor.iav.gllib.gllib.domain.GanglinienException;
import de.aldenor.iav.gllib.gllib.domain.MessQuerschnitt;
import de.aldenor.iav.gllib.gllib.domain.Messwerte;
import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;
import de.aldenor.iav.gllib.gllib.domain.Stuetzstelle;
import de.aldenor.iav.gllib.gllib.domain.comm.GanglinienSpeicherClient;
import de.aldenor.iav.gllib.gllib.domain.comm.GlAktualisierenAnfrage;
import de.aldenor.iav.gllib.gllib.domain.comm.GlLesenAnfrage;
import de.aldenor.iav.gllib.gllib.domain.comm.GlLoeschenAnfrage;
import de.aldenor.iav.gllib.gllib.domain.comm.GlSchreibenAnfrage;
import de.aldenor.sys.funclib.debug.Debug;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.conversion.Converter;
import org.eclipse.core.databinding.observable.ChangeEvent;
import org.eclipse.core.databinding.observable.IChangeListener;
import org.eclipse.core.databinding.observable.list.ComputedList;
import org.eclipse.core.databinding.observable.list.IListChangeListener;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.list.ListChangeEvent;
import org.eclipse.core.databinding.observable.map.IMapChangeListener;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.map.MapChangeEvent;
import org.eclipse.core.databinding.observable.set.ListToSetAdapter;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.IValueChangeListener;
import org.eclipse.core.databinding.observable.value.ValueChangeEvent;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.jface.databinding.viewers.typed.ViewerProperties;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.LocalResourceManager;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.nebula.paperclips.core.BigPrint;
import org.eclipse.nebula.paperclips.core.Print;
import org.eclipse.nebula.paperclips.core.ScalePrint;
import org.eclipse.nebula.paperclips.core.border.BorderPrint;
import org.eclipse.nebula.paperclips.core.border.LineBorder;
import org.eclipse.nebula.paperclips.core.grid.DefaultGridLook;
import org.eclipse.nebula.paperclips.core.grid.GridColumn;
import org.eclipse.nebula.paperclips.core.grid.GridPrint;
import org.eclipse.nebula.paperclips.core.page.PagePrint;
import org.eclipse.nebula.paperclips.core.text.TextPrint;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.IMessageManager;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Editorseite zur Darstellung der Ganglinien eines Ereignisses.
 *
 */
public class GanglinienPage extends ActivateableFormPage implements RwPrintable {

	/**
	 * Label provider for the raw data table. Column index 0 is the timestamp and indices 1 to 7
	 * map to the Messwerte getters in the same order as the column headers created in
	 * createDataTableComponents, so both orders must stay aligned.
	 */
	private class StuetzStellenTabelleLabelProvider extends LabelProvider implements ITableLabelProvider {

		/**
		 * Header names listed in the same order as the column indices handled in getColumnText.
		 */
		final String[] columns = { "Zeit", "QKfz", "QLkw", "QPkw", "QB", "VKfz", "VLkw", "VPkw" };

		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			// Raw data cells carry text only.
			return null;
		}

		@SuppressWarnings("unchecked")
		@Override
		public String getColumnText(final Object element, final int columnIndex) {
			// Stays null for elements that are not Stuetzstelle, so such rows show empty cells.
			String result = null;

			if ( (element instanceof final Stuetzstelle stuetzStelle) ) {
				switch (columnIndex) {
					case 0: {
						// Events without a type show the full date and time in the local zone.
						// Typed events show only the time of day, read in UTC, so a timestamp of
						// 3600000 ms displays as 01:00:00 whatever the local zone is.
						if (oAgl.getValue().getEreignis().getEreignisTyp() == null) {
							result = DateTimeFormatter.ofPattern("dd.MM.y HH:mm:ss")
									.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(stuetzStelle.getZeitstempel()), ZoneId.systemDefault()));
						} else {
							result = DateTimeFormatter.ofPattern("HH:mm:ss")
									.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(stuetzStelle.getZeitstempel()), ZoneId.of("UTC")));
						}
						break;
					}
					case 1: {
						// The support point's value is cast to Messwerte; every measurement column
						// below reads the same object the same way.
						result = formatierterWert(((Messwerte)stuetzStelle.getWert()).getQKfz());
						break;
					}
					case 2: {
						result = formatierterWert(((Messwerte)stuetzStelle.getWert()).getQLkw());
						break;
					}
					case 3: {
						result = formatierterWert(((Messwerte)stuetzStelle.getWert()).getQPkw());
						break;
					}
					case 4: {
						result = formatierterWert(((Messwerte)stuetzStelle.getWert()).getQB());
						break;
					}
					case 5: {
						result = formatierterWert(((Messwerte)stuetzStelle.getWert()).getVKfz());
						break;
					}
					case 6: {
						result = formatierterWert(((Messwerte)stuetzStelle.getWert()).getVLkw());
						break;
					}
					case 7: {
						result = formatierterWert(((Messwerte)stuetzStelle.getWert()).getVPkw());
						break;
					}
					default: {
						// Any index beyond 7 shows three question marks instead of a value.
						result = "???";
						break;
					}
				}
			}

			return result;
		}

		/**
		 * Formats with exactly three decimals in the default locale, so 12.5 becomes 12,500 in a
		 * German locale and 12.500 in an English one; a missing measurement gives an empty cell
		 * rather than zero.
		 */
		private String formatierterWert(final Double wert) {
			if (wert == null) return "";
			final NumberFormat numberFormat = NumberFormat.getNumberInstance();
			numberFormat.setMinimumFractionDigits(3);
			numberFormat.setMaximumFractionDigits(3);
			return numberFormat.format(wert);
		}

	}

	/**
	 * Converts a LocalDateTime to the same day-month-year text the tables use; any other object
	 * falls back to its toString.
	 */
	public class LocalDateTimeToStringConverter extends Converter {

		public LocalDateTimeToStringConverter() {
			super(LocalDateTime.class, String.class);
		}

		@Override
		public Object convert(final Object fromObject) {
			if (fromObject instanceof LocalDateTime) {
				return DateTimeFormatter.ofPattern("dd.MM.y HH:mm:ss").format((LocalDateTime)fromObject);
			} else {
				return fromObject.toString();
			}
		}

	}

	/**
	 * Label provider for the single-column curve selection table, which shows each curve's time of
	 * last merge.
	 */
	public class GanglinienTableLableProvider extends BaseLabelProvider implements ITableLabelProvider {

		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(final Object element, final int columnIndex) {
			if (element instanceof Ganglinie) {
				// A model Ganglinie is unwrapped through GanglinieImpl to its MqGanglinie before
				// formatting, so list elements of this type are expected to be GanglinieImpl
				// instances.
				return DateTimeFormatter.ofPattern("dd.MM.y HH:mm:ss").format(((GanglinieImpl)element).getGanglinie().getLetzteVerschmelzung());
			} else if (element instanceof MqGanglinie) {
				return DateTimeFormatter.ofPattern("dd.MM.y HH:mm:ss").format(((MqGanglinie)element).getLetzteVerschmelzung());
			} else {
				return element.toString();
			}
		}

	}

	/** Die Logging-Komponente */
	private static final Debug LOGGER = Debug.getLogger();

	/**
	 * The event this page shows; its current curve and chart properties drive every view on the
	 * page.
	 */
	private final Ereignis ereignis;

	private final GanglinienprognoseEditor editor;

	/**
	 * Created in createDiagrammComponents, so it is null until the form content exists, which
	 * updateChart checks before drawing.
	 */
	private ChartCanvas canvas;

	private IMessageManager messageManager;

	/**
	 * Set when a chart refresh was requested but could not run yet; activate replays the request
	 * and doUpdateNoThread clears the flag.
	 */
	private boolean update;

	private DataBindingContext dataBindingContext;

	/**
	 * Observes the event's current curve. It is created in createFormContent before any section,
	 * because the section builders and initObservers derive detail observables from it.
	 */
	private IObservableValue<Ganglinie> oAgl;

	/**
	 * Toolbar copy action, also wired to the workbench Copy command whenever the page is
	 * activated.
	 */
	private IAction copyAction;

	private TableViewer ganglinienTable;

	private TableViewer dataTable;

	/**
	 * True from the moment a chart build is scheduled until doUpdateNoThread ends; update requests
	 * arriving in between schedule nothing further.
	 */
	private boolean building;

	private FormToolkit toolkit;

	/**
	 * Bound to the form's lifetime; used to allocate colours when legend samples are painted for
	 * printing.
	 */
	private LocalResourceManager resourceManager;

	/**
	 * Store client looked up once at construction and used by ReferenzSelectionListener, which
	 * reports an error if it is null.
	 */
	private final GanglinienSpeicherClient glSpeicher;

	/**
	 * Standardkonstruktor
	 *
	 * @param editor   der zugehörige Editor
	 * @param ereignis das Ereignis, das dargestellt werden soll
	 */
	public GanglinienPage(final GanglinienprognoseEditor editor, final Ereignis ereignis) {
		// The editor derives both the page id and the page title from the event.
		super(editor, editor.resolveId(ereignis), editor.resolveName(ereignis));
		this.ereignis = ereignis;
		this.editor = editor;
		glSpeicher = RahmenwerkService.getService().getGlSpeicherClient();
	}

	@Override
	protected final void createFormContent(final IManagedForm managedForm) {
		super.createFormContent(managedForm);
		final ScrolledForm form = managedForm.getForm();
		// Colours allocated through this manager are released together with the form.
		resourceManager = new LocalResourceManager(JFaceResources.getResources(), form);

		form.setDelayedReflow(false);
		toolkit = managedForm.getToolkit();
		dataBindingContext = new DataBindingContext();

		// Must exist before the sections are built, since the details and raw data sections
		// observe detail values of it.
		oAgl = EMFObservables.observeValue(ereignis, ModelPackage.Literals.EREIGNIS__AKTUELLE_GANGLINIE);

		final Composite formBody = form.getBody();
		// Four columns: the selection and visibility sections sit in the two narrow left columns,
		// the diagram and raw data sections each span three rows, and the details section spans
		// the two left columns beneath.
		formBody.setLayout(new GridLayout(4, false));
		toolkit.paintBordersFor(formBody);

		messageManager = managedForm.getMessageManager();
		form.setText("Ganglinie " + editor.resolveName(ereignis));
		// Any failure while building the sections is shown as an error message on the form and
		// logged, rather than propagated to the editor.
		try {
			// Komponente zur Ganglinienauswahl
			GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			gd.widthHint = 130;
			final Section glTableSection = createGanglinienTableComponents(form);
			glTableSection.setLayoutData(gd);

			// Komponentet für die Wahl der sichtbaren Linien
			gd = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
			gd.widthHint = 130;
			final Section visibilitySection = LinePropertiesTable.createLinePropertiesTableComponents(
					form.getBody(),
					toolkit,
					editor.getCharts().getChartProperties().getLinesList(),
					false,
					false);
			visibilitySection.setLayoutData(gd);

			// Gangliniendiagramm
			gd = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 3);
			final Section diagramSection = createDiagrammComponents(form);
			diagramSection.setLayoutData(gd);

			// Rohdatentabelle im Formularteil
			gd = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 3);
			final Section dataTableSection = createDataTableComponents(form);
			dataTableSection.setLayoutData(gd);


			// Komponente mit Details zur Ganglinie
			gd = new GridData(SWT.FILL, SWT.FILL, false, true, 2, 1);
			final Section detailsSection = createDetailsComponents(form);
			detailsSection.setLayoutData(gd);

			// The chart is scheduled once the canvas exists; listeners are attached afterwards, so
			// building the page does not trigger extra rebuilds.
			rebuildChart();
			initObservers();

			final IToolBarManager toolBarManager = form.getToolBarManager();

			// Full-size mode hides the selection, visibility and details sections so the diagram
			// takes the freed space.
			toolBarManager.add(new ToggleVisibleComponentsAction(
					"Diagramm in voller Größe darstellen",
					form,
					new Control[] { glTableSection, visibilitySection, detailsSection }));
			final Action rawDataAction = new ToggleVisibleComponentsAction(
					Activator.getDefault().getImageDescriptor("/icons/data-table.gif"),
					"Rohdaten anzeigen",
					form,
					new Control[] { diagramSection, null, dataTableSection });
			// The checked state of the raw data action and the editor's show-data-table flag are
			// bound in both directions, so the mode survives across pages of the same editor.
			dataBindingContext.bindValue(
					new ToggleableActionObservableValue(rawDataAction),
					editor.getCharts().isShowDataTable());
			toolBarManager.add(rawDataAction);
			toolBarManager.add(new Separator());
			// Copies the table contents while raw data mode is checked and otherwise a 1024 by 768
			// image of the chart. The initializer reads canvas and dataTable, so this must run
			// after both sections are created.
			copyAction = new CopyAction() {

				private final IAction cca;
				private final IAction cta;

				{
					cca = new CopyChartAction(canvas, 1024, 768);
					cta = new CopyTableAction(dataTable.getTable());
				}

				@Override
				public void runWithEvent(final Event event) {
					if(rawDataAction.isChecked()) {
						cta.runWithEvent(event);
					} else {
						cca.runWithEvent(event);
					}
				}

			};
			copyAction.setToolTipText("Diagramm als Bild bzw. Rohdaten als Tabelle kopieren");
			toolBarManager.add(copyAction);

			toolBarManager.update(true);
		} catch (final Exception e) {
			e.printStackTrace();
			messageManager.addMessage(this, e.getLocalizedMessage(), null, IMessageProvider.ERROR);
			LOGGER.error("Fehler bei der Erstellung der Ganglinien-Seite!", e);
		}

		// Runs even after a failure, so the sections created so far still get laid out.
		form.reflow(true);
	}

	/**
	 * Registers the listeners that keep the chart current. Changes to the line list, any line
	 * attribute, the axis map or any axis attribute call rebuildChart, which discards all cached
	 * charts; a change of the current curve only calls updateChart, reusing that curve's cached
	 * chart if one exists.
	 */
	private void initObservers() {
		final IObservableValue<ChartProperties> oMq = EMFObservables.observeValue(
				ereignis,
				ModelPackage.Literals.EREIGNIS__CHART_PROPERTIES);
		// Detail chain from the event to its chart properties, then to their inner chart
		// properties, then to the line list; replacing any link re-targets the observables below
		// it.
		final IObservableValue oCp = EMFObservables.observeDetailValue(
				oMq.getRealm(),
				oMq,
				ModelPackage.Literals.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES);
		final IObservableList oL = EMFObservables.observeDetailList(
				oCp.getRealm(),
				oCp,
				ModelPackage.Literals.CHART_PROPERTIES__LINES);
		// Watches five attributes of every line; the set adapter follows lines being added to or
		// removed from the list.
		final IObservableMap[] oLv = EMFObservables.observeMaps(
				new ListToSetAdapter(oL),
				new EStructuralFeature[] {
						ModelPackage.Literals.LINE_PROPERTIES__LINE_STYLE,
						ModelPackage.Literals.LINE_PROPERTIES__MARKER_TYPE,
						ModelPackage.Literals.LINE_PROPERTIES__RGB,
						ModelPackage.Literals.LINE_PROPERTIES__THICKNESS,
						ModelPackage.Literals.LINE_PROPERTIES__VISIBLE });

		final IMapChangeListener lvListener = new IMapChangeListener() {
			@Override
			public void handleMapChange(final MapChangeEvent event) {
				rebuildChart();
			}
		};

		// The listener is removed from these maps when the page control is disposed.
		ObservablesUtil.addAndDisposeListener(getPartControl(), lvListener, oLv);

		// Adding or removing a line changes the chart's series, so every cached chart is
		// discarded.
		oL.addListChangeListener(new IListChangeListener() {
			@Override
			public void handleListChange(final ListChangeEvent event) {
				rebuildChart();
			}
		});

		// Switching curves only redraws, so a curve whose chart was built before is shown without
		// rebuilding.
		oAgl.addValueChangeListener(new IValueChangeListener<Ganglinie>() {
			@Override
			public void handleValueChange(final ValueChangeEvent event) {
				updateChart();
			}
		});

		// A ComputedList recalculates when observables read inside calculate change; reading the
		// axis map value there makes map changes surface as list change events.
		final ComputedList oAxes = new ComputedList() {

			@Override
			protected List<AxisProperties> calculate() {
				final List<AxisProperties> list = new ArrayList<>();
				// The axis map's value is read as a raw Map whose values are the AxisProperties of
				// the chart.
				list.addAll(((Map)editor.getCharts().getChartProperties().getAxisMap().getValue()).values());

				return list;
			}
		};

		ObservablesUtil.addAndDisposeListener(getPartControl(), new IListChangeListener() {

			@Override
			public void handleListChange(final ListChangeEvent event) {
				rebuildChart();
			}
		}, new IObservableList[] { oAxes });

		// Shares the line listener, so editing a side, minimum, maximum, step visibility or step
		// of any axis rebuilds the chart.
		final IObservableMap[] oAxesProps = EMFObservables.observeMaps(
				new ListToSetAdapter(oAxes),
				new EStructuralFeature[] {
						ModelPackage.Literals.AXIS_PROPERTIES__LEFT_SIDE,
						ModelPackage.Literals.AXIS_PROPERTIES__MIN,
						ModelPackage.Literals.AXIS_PROPERTIES__MAX,
						ModelPackage.Literals.AXIS_PROPERTIES__SHOW_STEPS,
						ModelPackage.Literals.AXIS_PROPERTIES__STEP });

		ObservablesUtil.addAndDisposeListener(getPartControl(), lvListener, oAxesProps);
	}

	/**
	 * Builds the section listing the event's stored curves, sorted by merge time, whose selection
	 * drives the rest of the page.
	 */
	private Section createGanglinienTableComponents(final ScrolledForm form) {
		final Section ganglinienTableSection = toolkit.createSection(form.getBody(), Section.TITLE_BAR | Section.EXPANDED);
		ganglinienTableSection.setText("Ganglinien");
		registerHelpContext(ganglinienTableSection, "section_Ganglinien");
		ganglinienTableSection.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		final Composite ganglinienTableSectionClient = toolkit.createComposite(ganglinienTableSection);
		ganglinienTableSectionClient.setLayout(new GridLayout(1, false));
		toolkit.paintBordersFor(ganglinienTableSectionClient);
		ganglinienTable = new TableViewer(
				ganglinienTableSectionClient,
				SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.SINGLE);
		ganglinienTable.getTable().setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		ganglinienTable.getTable().setHeaderVisible(true);
		ganglinienTable.getTable().setLinesVisible(true);
		// Orders curves by last merge time, earliest first; other element types fall back to the
		// default label comparison.
		ganglinienTable.setComparator(new ViewerComparator() {

			@Override
			public int compare(final Viewer viewer, final Object e1, final Object e2) {
				if (e1 instanceof Ganglinie && e2 instanceof Ganglinie) {
					return ((Ganglinie)e1).getGanglinie().getLetzteVerschmelzung()
							.compareTo(((Ganglinie)e2).getGanglinie().getLetzteVerschmelzung());
				}
				return super.compare(viewer, e1, e2);
			}
		});

		final TableColumn column = new TableColumn(ganglinienTable.getTable(), SWT.NONE);
		// The same column holds merge times for typed events and forecast creation times for
		// events without a type, so only the header text changes.
		column.setText(ereignis.getEreignisTyp() != null ? "Verschmelzung" : "Prognoseerstellung");
		column.setWidth(114);
		ganglinienTable.setContentProvider(new ArrayContentProvider());
		ganglinienTable.setLabelProvider(new GanglinienTableLableProvider());
		// The input is the event's curve list as it is now; the table does not follow later list
		// changes by itself, which is why the delete callback resets the input.
		ganglinienTable.setInput(ereignis.getGanglinien());
		ganglinienTable.getTable().getColumn(0).pack();

		// Two-way binding: selecting a row sets the event's current curve, and setting the current
		// curve elsewhere selects its row.
		dataBindingContext.bindValue(
				ViewerProperties.singleSelection().observe(ganglinienTable),
				EMFObservables.observeValue(ereignis, ModelPackage.Literals.EREIGNIS__AKTUELLE_GANGLINIE));

		toolkit.paintBordersFor(ganglinienTableSectionClient);
		ganglinienTableSection.setClient(ganglinienTableSectionClient);
		return ganglinienTableSection;
	}

	/**
	 * Builds the details section and connects its reference-status and delete events to the curve
	 * store.
	 */
	private Section createDetailsComponents(final ScrolledForm form) {
		final GanglinienDetailsAnsicht detailAnsicht = new GanglinienDetailsAnsicht(toolkit, form);
		registerHelpContext(detailAnsicht.getSection(), "section_Informationen");

		// Follows the MqGanglinie inside the current curve, so the details view updates when
		// either the selection or the wrapped curve changes.
		final IObservableValue<MqGanglinie> oAglMq = EMFObservables.observeDetailValue(
				oAgl.getRealm(),
				oAgl,
				ModelPackage.Literals.GANGLINIE__GANGLINIE);
		oAglMq.addChangeListener(new IChangeListener() {
			@Override
			public void handleChange(final ChangeEvent event) {
				final MqGanglinie ganglinie = ((IObservableValue<MqGanglinie>)event.getObservable()).getValue();
				detailAnsicht.setGanglinie(ganglinie);
			}
		});

		// Initial fill; the event must already have a current curve when the page is created.
		detailAnsicht.setGanglinie(oAgl.getValue().getGanglinie());

		// Änderung des Referenzstatus an den Ganglinienspeicher übertragen
		detailAnsicht.getReferenzGanglinieStatus().addValueChangeListener(new IValueChangeListener<Boolean>() {

			@Override
			public void handleValueChange(final ValueChangeEvent<? extends Boolean> event) {
				// Compared against the curve's own flag so that merely displaying a curve, which
				// sets the view's status, sends nothing.
				final MqGanglinie ganglinie = detailAnsicht.getGanglinie();
				final Boolean neuerStatus = (Boolean)event.getObservableValue().getValue();
				// das Zeigen einer Ganglinie setzt nur ihren eigenen Status: nichts zu senden
				if (neuerStatus == ganglinie.isReferenz()) {
					return;
				}

				// setze die Referenzstatus aller anderen Referenzganglinie auf false
				final List<MqGanglinie> zuAktualisieren = new ArrayList<MqGanglinie>();
				// Walks all rows: the row with the same id takes the new status, and when a curve
				// becomes reference every other reference row is cleared; only changed curves are
				// sent. Example: rows A (reference), B, C; marking B sends B true and A false,
				// unmarking B later sends only B.
				for (final TableItem item : ganglinienTable.getTable().getItems()) {
					if (item.getData() instanceof Ganglinie) {
						final Ganglinie gl = (Ganglinie)item.getData();
						final MqGanglinie itemGl = gl.getGanglinie();
						if (itemGl.getGanglinieId() == ganglinie.getGanglinieId()) {
							ganglinie.setReferenz(neuerStatus);
							zuAktualisieren.add(itemGl);
						} else if (neuerStatus && itemGl.isReferenz()) {
							itemGl.setReferenz(false);
							zuAktualisieren.add(itemGl);
						}
					}
				}
				// The client is looked up again here instead of using the field.
				final GanglinienSpeicherClient speicher = RahmenwerkService.getService().getGlSpeicherClient();
				final GlAktualisierenAnfrage anfrage = GlAktualisierenAnfrage.of(
						RahmenwerkService.getService().getGanglinienAnfrager(),
						"rwplugin_" + System.currentTimeMillis(),
						zuAktualisieren);
				try {
					// Waits up to 30 seconds on the calling UI thread; a timeout or store error is
					// only printed, and the locally changed status flags stay as they are.
					speicher.aktualisiereGanglinien(anfrage, Duration.ofSeconds(30));
				} catch (final TimeoutException e) {
					e.printStackTrace();
				} catch (final GanglinienException e) {
					e.printStackTrace();
				}
			}
		});

		detailAnsicht.getDeleteGanglinieEvent().addChangeListener(new IChangeListener() {
			@Override
			public void handleChange(final ChangeEvent event) {
				// Asks for confirmation without a parent shell; nothing is sent unless the user
				// agrees.
				final boolean ok = MessageDialog.openQuestion(
						null,
						"Ganglinie löschen",
						"Soll die ausgewählte historische Ganglinien wirklich gelöscht werden?");
				if (ok) {
					final MqGanglinie ganglinie = detailAnsicht.getGanglinie();
					final GanglinienSpeicherClient speicher = RahmenwerkService.getService().getGlSpeicherClient();

					final GlLoeschenAnfrage anfrage = GlLoeschenAnfrage.of(
							RahmenwerkService.getService().getGanglinienAnfrager(),
							"rwplugin_" + System.currentTimeMillis(),
							Collections.singletonList(ganglinie));
					// Deletion runs asynchronously with a 30 second limit. On success the callback
					// moves to the UI thread, removes the current curve from the event and reloads
					// the table; the failure callback does nothing, so the list stays unchanged.
					speicher.loescheGanglinien(
							anfrage,
							a -> Display.getDefault().asyncExec(() -> {
								// Removes the event's current curve, which is the curve the
								// details view was showing when deletion was confirmed.
								ereignis.getGanglinien().remove(ereignis.getAktuelleGanglinie());
								ganglinienTable.setInput(ereignis.getGanglinien());
								ganglinienTable.refresh();
							}),
							f -> {
							},
							Duration.ofSeconds(30));
				}
			}

		});

		return detailAnsicht.getSection();
	}

	/**
	 * Builds the diagram section whose canvas is the single drawing target for updateChart and
	 * doUpdateNoThread.
	 */
	private Section createDiagrammComponents(final ScrolledForm form) {
		final Section diagrammSection = toolkit.createSection(form.getBody(), Section.TITLE_BAR | Section.EXPANDED);
		diagrammSection.setText("Gangliniendiagramm");
		registerHelpContext(diagrammSection, "section_Gangliniendiagramm");
		final Composite diagrammSectionClient = toolkit.createComposite(diagrammSection);
		diagrammSectionClient.setLayout(new GridLayout(1, false));

		canvas = new ChartCanvas(diagrammSectionClient, SWT.NONE);
		canvas.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		toolkit.paintBordersFor(diagrammSectionClient);
		diagrammSection.setClient(diagrammSectionClient);
		return diagrammSection;
	}

	/**
	 * Builds the raw data table listing the support points of the current curve, plus its context
	 * menu and selection provider.
	 */
	private Section createDataTableComponents(final ScrolledForm form) {
		final Section dataTableSection = toolkit.createSection(form.getBody(), Section.TITLE_BAR | Section.EXPANDED);
		dataTableSection.setText("Rohdaten");
		registerHelpContext(dataTableSection, "section_Rohdaten");
		final Composite diagrammSectionClient = toolkit.createComposite(dataTableSection);
		diagrammSectionClient.setLayout(new GridLayout(1, false));

		dataTable = new TableViewer(
				diagrammSectionClient,
				SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI | SWT.FULL_SELECTION);
		GridData layoutData;
		// Preferred sizes of 1 keep the table from asking for room to fit all its rows, so its
		// size comes from the space the grid grants.
		dataTable.getTable().setLayoutData(layoutData = new GridData(SWT.FILL, SWT.FILL, true, true));
		layoutData.heightHint = 1;
		layoutData.widthHint = 1;
		dataTable.getTable().setHeaderVisible(true);
		dataTable.getTable().setLinesVisible(true);

		// The timestamp column comes first and the seven measurement columns are added below,
		// giving eight columns that match label provider indices 0 to 7.
		final TableViewerColumn zeitstempel = new TableViewerColumn(dataTable, SWT.NONE);
		zeitstempel.getColumn().setText("Zeitstempel");

		final IObservableValue<MqGanglinie> gl = EMFObservables.observeDetailValue(
				oAgl.getRealm(),
				oAgl,
				ModelPackage.Literals.GANGLINIE__GANGLINIE);

		final IObservableValue isShowDataTableOrig = editor.getCharts().isShowDataTable();
		// Local copy of the editor's show-data-table flag, updated with table redrawing switched
		// off; the listener on the original is removed when the form body is disposed.
		final IObservableValue isShowDataTable = new WritableValue(
				isShowDataTableOrig.getRealm(),
				isShowDataTableOrig.getValue(),
				isShowDataTableOrig.getValueType());

		ObservablesUtil.addAndRemoveListener(
				form.getBody(),
				new IValueChangeListener<Boolean>() {
					@Override
					public void handleValueChange(final ValueChangeEvent<? extends Boolean> event) {
						dataTable.getTable().setRedraw(false);
						isShowDataTable.setValue(event.diff.getNewValue());
						dataTable.getTable().setRedraw(true);
					}
				},
				new IObservableValue[] { isShowDataTableOrig });

		dataTable.setContentProvider(new ArrayContentProvider());

		final String[] props = new String[] { "QKfz", "QLkw", "QPkw", "QB", "VKfz", "VLkw", "VPkw" };
		for (final String prop : props) {
			final TableColumn col = new TableColumn(dataTable.getTable(), SWT.NONE);
			col.setText(prop);
		}

		dataTable.setLabelProvider(new StuetzStellenTabelleLabelProvider());
		// Initial rows; like the details view this needs a current curve when the page is built.
		dataTable.setInput(gl.getValue().getStuetzstellen());

		// Selecting another curve replaces all rows with that curve's support points.
		gl.addChangeListener(new IChangeListener() {

			@Override
			public void handleChange(final ChangeEvent event) {
				final MqGanglinie ganglinie = ((IObservableValue<MqGanglinie>)event.getObservable()).getValue();
				dataTable.setInput(ganglinie.getStuetzstellen());
			}
		});

		// Every column is right-aligned at 60 pixels, then the timestamp column is packed to fit
		// its longer text.
		for (final TableColumn tableColumn : dataTable.getTable().getColumns()) {
			tableColumn.setAlignment(SWT.RIGHT);
			tableColumn.setWidth(60);
		}
		dataTable.getTable().getColumns()[0].pack();

		toolkit.paintBordersFor(diagrammSectionClient);
		dataTableSection.setClient(diagrammSectionClient);

		// The additions group lets contributions registered under the Stuetzstelle class name add
		// menu entries; the table also becomes the editor site's selection provider.
		final MenuManager menuManager = new MenuManager("#PopupMenu");
		menuManager.add(new Separator("additions"));

		dataTable.getTable().setMenu(menuManager.createContextMenu(dataTable.getTable()));

		getEditorSite().registerContextMenu(Stuetzstelle.class.getName(), menuManager, dataTable);
		getEditorSite().setSelectionProvider(dataTable);

		return dataTableSection;
	}

	/**
	 * Only marks a pending update when no canvas exists, when not on a UI thread, or when the page
	 * is inactive with nothing pending yet. A second call while inactive finds update already true
	 * and builds anyway. Otherwise, if no build is running, it clears the canvas, shows a wait
	 * message and schedules doUpdateNoThread.
	 */
	private synchronized void updateChart() {
		// Funktionen und variablen, die im Runnable verwendet werden, müssen final sein
		final Display currentDisplay = Display.getCurrent();
		if ( ( (!update && !isActive()) || currentDisplay == null || canvas == null)) {
			update = true;
		} else {
			if (!building) {
				building = true;
				canvas.setNullMessage("Bitte warten ...");
				canvas.setChart(null);

				// The helper thread only posts back to the display realm, so the build itself runs
				// on the UI thread under a busy cursor and updateChart returns before the chart
				// exists.
				final Runnable runnable = this::doUpdateNoThread;

				new Thread(new Runnable() {
					@Override
					public void run() {
						DisplayRealm.getRealm(currentDisplay).asyncExec(() -> BusyIndicator.showWhile(currentDisplay, runnable));
					}

				}).start();
			}
		}
	}

	/**
	 * Clears the cached chart of every curve so each is rebuilt with the current properties the
	 * next time it is shown, then redraws the current one.
	 */
	private void rebuildChart() {
		for (final Ganglinie gl : ereignis.getGanglinien()) {
			gl.setChart(null);
		}
		updateChart();
	}

	/**
	 * Replays an update deferred while the page was hidden, routes the workbench Copy command to
	 * this page's copy action and focuses the selection table.
	 */
	public final void activate() {
		if (update) {
			updateChart();
		}
		setupAction(ActionFactory.COPY, copyAction);
		ganglinienTable.getControl().setFocus();
	}

	/**
	 * Releases the workbench Copy command while another page is active.
	 */
	public final void deactivate() {
		disableAction(ActionFactory.COPY);
	}

	/**
	 * Führt das Erstellen des Diagramms ohne Multithreading direkt aus.
	 *
	 * @return das Diagramm
	 */
	public final Chart getChart() {
		// Synchronous path used by printing: builds the chart on the calling thread when the
		// current curve has none cached, which also puts it on the canvas and clears the update
		// and building flags.
		final Ganglinie aktuelleGanglinie = ereignis.getAktuelleGanglinie();
		if (aktuelleGanglinie.getChart() == null) {
			doUpdateNoThread();
		}
		return aktuelleGanglinie.getChart();
	}

	@Override
	public final PagePrint getDruckAuftrag() {
		// Wraps the print body in a page print for the printing framework.
		return new PagePrint(getDruckAuftragPageBody());
	}

	@Override
	public final String getTitel() {
		// Print title is the event's display name as resolved by the editor.
		return editor.resolveName(ereignis);
	}

	final Print getDruckAuftragPageBody() {
		return new Printer().createPrint();
	}

	/**
	 * Builds a chart only if the current curve has none cached and logs the build time in seconds,
	 * so 1500 ms logs 1.5. It then shows the chart and clears both flags, which lets the next
	 * updateChart call schedule again.
	 */
	private void doUpdateNoThread() {
		final Ganglinie aktuelleGanglinie = ereignis.getAktuelleGanglinie();
		if (aktuelleGanglinie.getChart() == null) {
			final long begin = System.currentTimeMillis();
			final GanglinienChartBuilder builder = new GanglinienChartBuilder(
					editor.resolveName(ereignis),
					aktuelleGanglinie.getGanglinie(),
					editor.getCharts().getChartPropertiesValue());
			builder.build();
			aktuelleGanglinie.setChart(builder.getChart());
			final String msg = "Chart build time : " + ( (System.currentTimeMillis() - begin) / 1000.0d);
			Debug.getLogger().info(msg);
		}
		canvas.setChart(aktuelleGanglinie.getChart());
		canvas.setNullMessage(null);
		update = false;
		building = false;
	}

	/**
	 * Lays out the printout as a single-column grid: a first row holding the legend and the
	 * details box, then the chart below; BigPrint spreads it over several pages when it does not
	 * fit on one.
	 */
	private class Printer {

		private final RGB lightGrey = new RGB(192, 192, 192);

		public Print createPrint() {
			final GridPrint col = new GridPrint("L:D:G");
			DefaultGridLook look = new DefaultGridLook(12, 12);
			col.setLook(look);

			final GridPrint bottom = new GridPrint("L:D:N,L:D:G");
			look = new DefaultGridLook(12, 12);
			bottom.setLook(look);
			bottom.add(createLegende());
			bottom.add(createDetails());
			col.add(bottom);
			col.add(createDiagramm());

			return new BigPrint(col);
		}

		private Print createDiagramm() {
			// Works on a copy so that resizing the bounds to 1024 by 1024 for printing leaves the
			// chart on screen untouched; the result is then scaled by a fixed factor and framed.
			Chart chart = getChart();
			chart = EcoreUtil.copy(chart);
			chart.getBlock().getBounds().setWidth(1024);
			chart.getBlock().getBounds().setHeight(1024);
			return new BorderPrint(new ScalePrint(new BirtChartPrint(chart), 0.4308485700890764), new LineBorder());
		}

		/**
		 * One legend row per visible line, holding its series type and a painted sample of its
		 * line style, marker and colour.
		 */
		private Print createLegende() {
			final List<LineProperties> list = editor.getCharts().getChartProperties().getLines().getList();

			final DefaultGridLook look = new DefaultGridLook();
			look.setCellBorder(new LineBorder());
			look.setHeaderBackground(lightGrey);
			final GridPrint grid = new GridPrint(look);

			grid.addColumn(new GridColumn(SWT.LEFT, SWT.DEFAULT, 0));
			Print cell = new TextPrint("Typ", SWT.CENTER);
			grid.addHeader(cell);

			grid.addColumn(new GridColumn(SWT.LEFT, SWT.DEFAULT, 0));
			cell = new TextPrint("Darstellung", SWT.CENTER);
			grid.addHeader(cell);

			// Hidden lines are left out of the legend, matching the lines drawn in the chart.
			for (final LineProperties lineProperties : list) {
				if (lineProperties.isVisible()) {
					final LinePropertiesOO oLine = LinePropertiesOO.createRoot(lineProperties);
					grid.add(new TextPrint(lineProperties.getSeriesType().getLiteral(), SWT.LEFT));
					grid.add(new CustomPrint(new CustomPrintHandler() {

						private Point size;

						@Override
						public void paint(final GC gc, final int x, final int y) {
							ShowLineCanvas.paint(gc, new Rectangle(x, y, size.x, size.y), oLine, resourceManager);
						}

						@Override
						public Point getSize() {
							return new Point(size.x, size.y);
						}

						@Override
						public void setSize(final int width, final int height) {
							size.x = width;
							size.y = height;
						}

						// Sizes the sample as 80 by 15 points converted to device pixels; at 300
						// dpi that is 333 by 62 after integer division. This must run before
						// setSize or getSize, since the size object is created here.
						@Override
						public void setDevice(final Device device) {
							final Point dpi = device.getDPI();
							size = new Point(dpi.x * 80 / 72, dpi.y * 15 / 72);
						}

						@Override
						public boolean isGreedyX() {
							return false;
						}

						@Override
						public boolean isGreedyY() {
							return false;
						}
					}));
				}
			}
			return grid;
		}

		/**
		 * Returns a bordered two-column grid with no cells added.
		 */
		private Print createDetails() {
			final GridPrint details = new GridPrint("d,d:g");
			return new BorderPrint(details, new LineBorder());
		}
	}

	/**
	 * Selection listener for a checkbox that marks one curve as reference in the store: it reads
	 * all curves of the curve's measurement cross section, changes the matching one and writes the
	 * whole list back while a modal progress window is shown.
	 */
	private class ReferenzSelectionListener implements SelectionListener {

		private final Ganglinie referenzierteGanglinie;

		ReferenzSelectionListener(final Ganglinie gl) {
			referenzierteGanglinie = gl;
		}

		Ganglinie getGanglinie() {
			return referenzierteGanglinie;
		}

		@Override
		public void widgetDefaultSelected(final SelectionEvent arg0) {
			// Default selection behaves like a normal selection.
			widgetSelected(arg0);
		}

		@Override
		public void widgetSelected(final SelectionEvent arg0) {
			final Display display = Activator.getDefault().getWorkbench().getDisplay();
			// Without a store client only an error dialog is shown and nothing changes.
			if (glSpeicher == null) {
				MessageDialog.openError(Activator.getDefault().getWorkbench().getDisplay().getActiveShell(),
						"Fehler",
						"Keine Verbindung zum Ganglinienspeicher.");
				return;
			}
			// Acts only for a Button source and a curve that carries a measurement cross section;
			// anything else is ignored silently.
			if (arg0.getSource() != null && arg0.getSource() instanceof Button && referenzierteGanglinie != null
					&& referenzierteGanglinie.getGanglinie() != null
					&& referenzierteGanglinie.getGanglinie().getMessQuerschnitt() != null) {
				final boolean selected = ( (Button)arg0.getSource()).getSelection();
				final MessQuerschnitt mq = referenzierteGanglinie.getGanglinie().getMessQuerschnitt();

				// Anzeige eines Dialogs während des Speicherns
				final Shell shell = new Shell(display, SWT.APPLICATION_MODAL | SWT.BORDER | SWT.TITLE);
				shell.setLayout(new GridLayout());
				shell.setText("Speichern der Ganglinien...");
				new Label(shell, SWT.NONE).setText("Die Ganglinien am Messquerschnitt " + mq + " werden gespeichert.");
				final ProgressBar pb = new ProgressBar(shell, SWT.HORIZONTAL | SWT.SMOOTH | SWT.INDETERMINATE);
				pb.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
				shell.pack();
				shell.setLocation(
						(display.getBounds().width / 2) - (shell.getBounds().width / 2),
						(display.getBounds().height / 2) - (shell.getBounds().height / 2));
				shell.open();

				// Anpassung der Tabelle
				for (final TableItem item : ganglinienTable.getTable().getItems()) {
					if (item.getData() instanceof Ganglinie) {
						final Ganglinie gl = (Ganglinie)item.getData();

						gl.getGanglinie().setReferenz(false);
					}
				}

				// Store calls run on this background thread; all widget work goes back to the
				// display through asyncExec.
				new Thread() {
					// Ganglinien des Messquerschnitts lesen, Referenzstatus setzen und zurückschreiben
					@Override
					public void run() {
						try {
							final GlLesenAnfrage lesenAnfrage = GlLesenAnfrage
									.of(RahmenwerkService.getService().getGanglinienAnfrager(),
											"gp" + mq.getPid() + "_" + System.currentTimeMillis(),
											mq);
							final List<MqGanglinie> glList = glSpeicher.liesGanglinien(lesenAnfrage, Duration.ofMinutes(1));
							// Only the first curve with the same id changes; if none matches, the
							// list is written back unchanged.
							for (final MqGanglinie gl: glList) {
								if (gl.getGanglinieId() == referenzierteGanglinie.getGanglinie().getGanglinieId()) {
									gl.setReferenz(selected);
									break;
								}
							}
							final GlSchreibenAnfrage anfrage = GlSchreibenAnfrage
									.of(RahmenwerkService.getService().getGanglinienAnfrager(),
											"gp" + mq.getPid() + "_" + System.currentTimeMillis(),
											glList);
							// Writes asynchronously with a two-minute limit; success closes the
							// progress window, failure reports the first error message from the
							// store and then closes it.
							glSpeicher.schreibeGanglinien(anfrage,
									a->display.asyncExec(() -> {
										shell.close();
										shell.dispose();
									}),
									f->{
										popUpException((String)f.getFehlerMeldungen().get(0), null);
										display.asyncExec(() -> {
											shell.close();
											shell.dispose();
										});
									},
									Duration.ofMinutes(2));
						} catch (final TimeoutException e) {
							popUpException("Fehler beim Speichern der Ganglinien.", e);
							display.asyncExec(() -> {
								shell.close();
								shell.dispose();
							});
						} catch (final GanglinienException e) {
							popUpException("Fehler beim Speichern der Ganglinien.", e);
							display.asyncExec(() -> {
								shell.close();
								shell.dispose();
							});
						}
					}

				}.start();
			}
		}

	}

	/**
	 * Wird im Fehlerfall aufgerufen.
	 *
	 * @param meldung
	 *           die Fehlermeldung
	 * @param ex
	 *           die aufgetretene {@link Exception}, kann <code>null</code> sein
	 */
	private void popUpException(final String meldung, final Exception ex) {
		// Logs the message first, then shows an error dialog later on the UI thread using a
		// temporary shell that is disposed afterwards.
		LOGGER.error(meldung, ex);
		final Display display = PlatformUI.getWorkbench().getDisplay();
		// Without a workbench display the error is only logged.
		if (display != null) {
			display.asyncExec(new Runnable() {
				@Override
				public void run() {
					final Shell shell = new Shell();
					// The title is always the message; the body is the exception's text when an
					// exception is given, otherwise the message again.
					MessageDialog.openError(shell, meldung, ex != null ? ex.getLocalizedMessage() : meldung);
					shell.dispose();
				}
			});
		}
	}

}
