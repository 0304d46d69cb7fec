/*
 * Builds the editor page that shows the track-profile chart between two fixed Y-axis panels in a
 * horizontal sash, with a table of the chart's raw values below it and toolbar actions to export
 * that table and to toggle between chart and table. The chart composite calls
 * datensatzAktualisiert on this page after each data update; that call refreshes the table input,
 * the export title and the chart section heading. Through getAdapter the page returns itself as
 * ILegende and a new Legende as a legend section; each Legende builds a scrollable legend sized
 * from the model and keeps that size current through an EMF content adapter. getDruckAuftrag
 * builds a print job from the table, a legend chart and a bitmap of the chart. createFormContent
 * must run before getTitel, getDruckAuftrag or datensatzAktualisiert, because they use the chart
 * composite and section without a null check.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import com.bitctrl.lib.eclipse.actions.ToggleVisibleComponentsAction;
import com.bitctrl.lib.eclipse.birt.chart.ChartCanvas;
import com.bitctrl.lib.eclipse.birt.chart.print.BirtChartPrint;
import com.bitctrl.util.ITwoDimensionalMap;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ExportGridAction;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.chart.StreckenprofilLegendeChartBuilder;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.IChartUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilChartComposite;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilLegendeComposite;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilYAxisLeftChartComposite;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilYAxisRightChartComposite;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.export.MatrixGrid;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.export.MatrixGridPrint;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.export.StreckenprofilMatrixGridFactoryHelper;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;
import de.aldenor.buv.rw.basislib.legende.ILegendenAbschnitt;
import de.aldenor.buv.rw.basislib.legende.ICustomLegende;
import de.aldenor.buv.rw.basislib.legende.ILegende;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.OfflineSimulation;

import net.sf.paperclips.BigPrint;
import net.sf.paperclips.ImagePrint;
import net.sf.paperclips.PagePrint;
import net.sf.paperclips.ScalePrint;
import net.sf.paperclips.SeriesPrint;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Seite des Streckenprofil Editors mit dem Streckenprofil-Diagramm.
 */
public class StreckenprofilEditorStreckenProfil extends AbstractStreckenProfilEditorFormPage implements
		IChartUpdateListener {

	/**
	 * Höhe eines Legendeneintrags.
	 */
	private static final int LEGENDEN_EINTRAG_HOEHE = 28;

	/**
	 * Ausgabe des Diagramms.
	 */
	private StreckenprofilChartComposite streckenprofilChartComposite;

	/**
	 * Matrixdarstellung der Rohdaten der Messwerte
	 */
	private MatrixGrid<SystemObjekt, LinienEigenschaften, OnlineDatum> matrix;

	/** 
	 * Das Modell für den Inhalt des Diagramms.
	 */
	private final Modell modell;

	/**
	 * Legende.
	 */
	private StreckenprofilLegendeComposite streckenprofilLegendeComposite;

	/**
	 * Exportaktion.
	 */
	private ExportGridAction exportDataAction;

	/**
	 * Legendenabschnitt und benutzerdefinierte Legende zum Einbinden in der Gesamtlegende.
	 */
	private class Legende implements ILegendenAbschnitt, ICustomLegende {

		/** {@inheritDoc} */
		public String getTitel() {
			// Heading of this page's section in the combined legend.
			return "Streckenprofil";
		}

		/** {@inheritDoc} */
		public String getId() {
			// Returns the per-instance ID, which the constructor builds by appending the
			// construction time.
			return legendeID;
		}

		/** {@inheritDoc} */
		public void erzeugeAbschnittsInhalt(final Composite flaeche) {

			// Height is one entry per line property plus one for each of the four display options
			// that is switched on. For example, 3 lines with cross-section icons and the static
			// limit line enabled give (3 + 2) * 28 = 140 pixels.
			int legendenHoehe = modell.getLineProperties().size() * LEGENDEN_EINTRAG_HOEHE;
			if (modell.getChartProperties().isAnzeigeQuerschnitteIcons()) {
				legendenHoehe += LEGENDEN_EINTRAG_HOEHE;
			}
			if (modell.getChartProperties().isGeschwindigkeitsLimitIcons()) {
				legendenHoehe += LEGENDEN_EINTRAG_HOEHE;
			}
			if (modell.getChartProperties().isGeschwindigkeitsLimitLinieStat()) {
				legendenHoehe += LEGENDEN_EINTRAG_HOEHE;
			}
			if (modell.getChartProperties().isGeschwindigkeitsLimitLinieDyn()) {
				legendenHoehe += LEGENDEN_EINTRAG_HOEHE;
			}

			// The expand flags stretch the legend to fill the area, and the minimum size set below
			// decides when scrollbars appear.
			final ScrolledComposite scroll = new ScrolledComposite(flaeche, SWT.V_SCROLL | SWT.H_SCROLL);
			scroll.setExpandHorizontal(true);
			scroll.setExpandVertical(true);
			scroll.setLayout(new FillLayout());

			final StreckenprofilLegendeComposite legendeComposite = new StreckenprofilLegendeComposite(scroll, SWT.DOUBLE_BUFFERED);
			// Each call replaces the page field with the newest legend composite.
			streckenprofilLegendeComposite = legendeComposite;
			legendeComposite.setStreckenEditorModell(modell);
			// The default width hint lets the composite choose its own width; only the height is
			// fixed.
			scroll.setMinSize(legendeComposite.computeSize(SWT.DEFAULT, legendenHoehe));
			scroll.setContent(legendeComposite);

			// The content adapter also reports changes inside contained objects, so toggling a
			// display option in the chart properties reaches this listener, not only changes to
			// the line list. Each call of this method registers its own adapter on the model, removed
			// again when its scroll area is disposed.
			final EContentAdapter adapter = new EContentAdapter() {
				@Override
				public void notifyChanged(final Notification notification) {
					super.notifyChanged(notification);

					final Object feature = notification.getFeature();

					// Only the line list and these four display flags change the number of legend
					// entries, so all other notifications are ignored.
					if ((StreckenprofilPackage.Literals.STRECKENPROFIL_EDITOR_MODEL__LINE_PROPERTIES
							.equals(feature) || StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__ANZEIGE_QUERSCHNITTE_ICONS
							.equals(feature))
							|| StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__GESCHWINDIGKEITS_LIMIT_ICONS
							.equals(feature)
							|| StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__GESCHWINDIGKEITS_LIMIT_LINIE_STAT
							.equals(feature)
							|| StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__GESCHWINDIGKEITS_LIMIT_LINIE_DYN
							.equals(feature)) {
						// Anforderung der neuen Höhe für den Inhalt
						if ((flaeche != null) && !flaeche.isDisposed()) {
							// Passes the current model to the legend composite again before it is
							// resized.
							legendeComposite.setStreckenEditorModell(modell);

							// The height is computed again with the same formula as at creation,
							// because the value computed then no longer matches the changed model.
							int legendenHoehe = modell.getLineProperties().size() * LEGENDEN_EINTRAG_HOEHE;
							if (modell.getChartProperties().isAnzeigeQuerschnitteIcons()) {
								legendenHoehe += LEGENDEN_EINTRAG_HOEHE;
							}
							if (modell.getChartProperties().isGeschwindigkeitsLimitIcons()) {
								legendenHoehe += LEGENDEN_EINTRAG_HOEHE;
							}
							if (modell.getChartProperties().isGeschwindigkeitsLimitLinieStat()) {
								legendenHoehe += LEGENDEN_EINTRAG_HOEHE;
							}
							if (modell.getChartProperties().isGeschwindigkeitsLimitLinieDyn()) {
								legendenHoehe += LEGENDEN_EINTRAG_HOEHE;
							}

							scroll.setContent(legendeComposite);
							// Unlike the first sizing, the width hint here is a fixed 150 pixels.
							scroll.setMinSize(legendeComposite.computeSize(150, legendenHoehe));
							// layout(true) discards cached sizes, so the new minimum size takes
							// effect at once.
							scroll.layout(true);
						}
					}
				}
			};
			// Registered on the model root, so the content adapter also attaches to the contained
			// chart-properties object whose flags are checked above.
			modell.getEMFModell().eAdapters().add(adapter);
			// Removing the adapter on dispose stops the model from notifying, and keeping a
			// reference to, a legend that no longer exists.
			scroll.addDisposeListener(new DisposeListener() {
				@Override
				public void widgetDisposed(final DisposeEvent e) {
					modell.getEMFModell().eAdapters().remove(adapter);
				}
			});
		}

		/** {@inheritDoc} */
		public void createControl(final Composite parent) {
			// Both interfaces produce the same content.
			erzeugeAbschnittsInhalt(parent);
		}

		/** {@inheritDoc} */
		public Control getControl() {
			// Returns the body of this page's form only while the page is active; otherwise it
			// returns null.
			if (isActive()) {
				return getManagedForm().getForm().getForm().getBody();
			} else {
				return null;
			}
		}

	}

	/**
	 * Base legend ID; the constructor appends a timestamp suffix.
	 */
	private String legendeID = "ID_LEGENDE_STRECKENPROFIL";
	/**
	 * Section around the chart; each data update replaces its heading with the chart title.
	 */
	private Section chartSection;

	/**
	 * Konstruktor.
	 *
	 * @param editor
	 *            der Streckenprofil Editor.
	 * @param modell
	 *            das Streckenprofil-Streckenmodel.
	 */
	public StreckenprofilEditorStreckenProfil(final StreckenprofilEditor editor, final Modell modell) {
		// The page ID is the class name and the tab label is "Streckenprofil".
		super(editor, StreckenprofilEditorStreckenProfil.class.getName(), "Streckenprofil");
		this.modell = modell;
		// Produces "ID_LEGENDE_STRECKENPROFIL_" followed by the millisecond count, so pages opened
		// at different times get different legend IDs.
		legendeID += "_" + System.currentTimeMillis();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createFormContent(final IManagedForm managedForm) {
		super.createFormContent(managedForm);
		final ScrolledForm form = managedForm.getForm();
		form.setText(getTitle());
		final Composite formBody = form.getForm().getBody();
		// A FormLayout lets the sash be inset by 10 pixels on every side.
		formBody.setLayout(new FormLayout());

		final FormToolkit toolkit = managedForm.getToolkit();
		SashForm sash = new SashForm(formBody, SWT.HORIZONTAL);
		final FormData fd = new FormData();
		fd.top = new FormAttachment(0, 10);
		fd.bottom = new FormAttachment(100, -10);
		fd.left = new FormAttachment(0, 10);
		fd.right = new FormAttachment(100, -10);
		sash.setLayoutData(fd);
		sash.setLayout(new FormLayout());
		// The call order sets the sash children as left axis, chart and right axis; setWeights
		// below needs exactly three weights, in that order.
		createFesteYAchseLinksSection(sash, toolkit);
		createDiagramSection(sash, toolkit);
		createFesteYAchseRechtsSection(sash, toolkit);
		// Weights 15:85:15 out of 115 give the chart about 74% of the width and each axis panel
		// about 13%.
		sash.setWeights(new int[] { 15, 85, 15 });

		// The help context ID is the plugin ID plus the simple class name.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getManagedForm().getForm(),
				"de.aldenor.buv.plugin.streckenprofil.sts.a8." + StreckenprofilEditorStreckenProfil.class.getSimpleName());

	}

	private void createFesteYAchseRechtsSection(final Composite formBody, final FormToolkit toolkit) {
		// Right axis panel, built like the left one but without a resize listener.
		Section flyingAxisSection = toolkit.createSection(formBody, Section.EXPANDED | Section.TITLE_BAR);
		flyingAxisSection.setText("Y-Achsen");

		Composite diagramClient = toolkit.createComposite(flyingAxisSection, SWT.NONE);
		toolkit.paintBordersFor(diagramClient);
		flyingAxisSection.setClient(diagramClient);
		diagramClient.setLayout(new FormLayout());

		// Höhe der horizontalen Bildlaufleiste ermitteln
		final ScrolledComposite scroll = new ScrolledComposite(diagramClient, SWT.H_SCROLL);
		// A temporary scrolled composite is created only to read the horizontal scrollbar height,
		// then disposed. The axis bottom is inset by that height so the axis lines up with the
		// chart area above the chart container's horizontal bar.
		int hoehe = scroll.getHorizontalBar().getSize().y;
		scroll.dispose();

		StreckenprofilYAxisRightChartComposite comp = new StreckenprofilYAxisRightChartComposite(diagramClient, SWT.NONE);
		FormData fd = new FormData();
		fd.top = new FormAttachment(0, 10);
		// Example: with a 17-pixel scrollbar, the axis ends 17 pixels above the bottom of its
		// panel.
		fd.bottom = new FormAttachment(100, -hoehe);
		fd.left = new FormAttachment(0, 10);
		fd.right = new FormAttachment(100, 0);
		comp.setLayoutData(fd);
		comp.setStreckenEditorModell(modell);
	}

	/** {@inheritDoc} */
	@Override
	public void setFocus() {
		getManagedForm().getForm().setFocus();
	}

	/**
	 * Kept in a field because the resize listener below uses it.
	 */
	private StreckenprofilYAxisLeftChartComposite linkeYAchseComposite;

	private void createFesteYAchseLinksSection(final Composite formBody, final FormToolkit toolkit) {
		Section flyingAxisSection = toolkit.createSection(formBody, Section.EXPANDED | Section.TITLE_BAR);
		flyingAxisSection.setText("Y-Achsen");

		Composite diagramClient = toolkit.createComposite(flyingAxisSection, SWT.NONE);
		toolkit.paintBordersFor(diagramClient);
		flyingAxisSection.setClient(diagramClient);
		diagramClient.setLayout(new FormLayout());

		// Höhe der horizontalen Bildlaufleiste ermitteln
		final ScrolledComposite scroll = new ScrolledComposite(diagramClient, SWT.H_SCROLL);
		// Same scrollbar-height measurement as for the right axis, so both axes end at the same
		// height.
		int hoehe = scroll.getHorizontalBar().getSize().y;
		scroll.dispose();

		linkeYAchseComposite = new StreckenprofilYAxisLeftChartComposite(diagramClient, SWT.NONE);
		FormData fd = new FormData();
		fd.top = new FormAttachment(0, 10);
		fd.bottom = new FormAttachment(100, -hoehe);
		fd.left = new FormAttachment(0, 10);
		fd.right = new FormAttachment(100, 0);
		linkeYAchseComposite.setLayoutData(fd);
		linkeYAchseComposite.setStreckenEditorModell(modell);

		// Whenever the section is resized, the left axis chart is redrawn for the new size and
		// then packed to its preferred size.
		flyingAxisSection.addControlListener(new ControlAdapter() {

			@Override
			public void controlResized(final ControlEvent e) {
				linkeYAchseComposite.getChartCanvas().repaintChart();
				linkeYAchseComposite.pack(true);
			}
		});
	}

	/**
	 * Scrolled container of the chart; layoutModified resizes it and the toolbar toggle shows or
	 * hides it.
	 */
	private ScrolledComposite streckenprofilChartContainerComposite;

	/**
	 * Erzeugt das Diagramm mit der Datenausgabe.
	 *
	 * @param formBody
	 *            der aktuelle Container.
	 * @param toolkit
	 *            ein Formular Werzeugkasten.
	 */
	private void createDiagramSection(final Composite formBody, final FormToolkit toolkit) {

		chartSection = toolkit.createSection(formBody, Section.EXPANDED | Section.TITLE_BAR);
		final FormData fd = new FormData();
		fd.top = new FormAttachment(0, 10);
		fd.bottom = new FormAttachment(100, -10);
		fd.left = new FormAttachment(0, 10);
		fd.right = new FormAttachment(100, -10);
		chartSection.setLayoutData(fd);
		chartSection.setText("Diagramm");

		Composite diagramClient = toolkit.createComposite(chartSection, SWT.NONE);
		toolkit.paintBordersFor(diagramClient);
		chartSection.setClient(diagramClient);
		// The GridLayout stacks the chart container above the table; both grab the available space
		// and fill it.
		diagramClient.setLayout(new GridLayout());

		streckenprofilChartContainerComposite = new ScrolledComposite(diagramClient, SWT.H_SCROLL | SWT.V_SCROLL);
		streckenprofilChartContainerComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		streckenprofilChartContainerComposite.setLayout(new FillLayout());

		streckenprofilChartComposite = new StreckenprofilChartComposite(streckenprofilChartContainerComposite,
				SWT.DOUBLE_BUFFERED);
		streckenprofilChartComposite.setStreckenEditorModell(modell);
		// Combined with the fixed minimum size set in layoutModified, the chart stretches when the
		// area is larger than 700x500 and scrolls when it is smaller.
		streckenprofilChartContainerComposite.setExpandHorizontal(true);
		streckenprofilChartContainerComposite.setExpandVertical(true);
		streckenprofilChartContainerComposite.setContent(streckenprofilChartComposite);

		// Any resize or move of the container applies the chart sizing again.
		streckenprofilChartContainerComposite.addControlListener(new ControlAdapter() {
			@Override
			public void controlResized(final ControlEvent e) {
				layoutModified();

			}

			@Override
			public void controlMoved(final ControlEvent e) {
				layoutModified();

			}
		});

		// This listener only redoes the layout; the page itself is registered further down to
		// update the table and titles, so both run on each update.
		streckenprofilChartComposite.addUpdateListener(new IChartUpdateListener() {

			@Override
			public void datensatzAktualisiert(ITwoDimensionalMap<SystemObjekt, LinienEigenschaften, OnlineDatum> valueMap) {
				layoutModified();
			}
		});

		streckenprofilChartContainerComposite.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));

		// Runs after the chart composite exists; setSimulation does nothing while the composite is
		// null.
		setSimulation(((StreckenprofilEditor) getEditor()).getAktuelleSimulation());

		final Form form = getManagedForm().getForm().getForm();
		toolkit.decorateFormHeading(form);

		// The table goes into the same grid column below the chart.
		matrix = new MatrixGrid<SystemObjekt, LinienEigenschaften, OnlineDatum>(diagramClient, SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL, new StreckenprofilMatrixGridFactoryHelper());
		matrix.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		matrix.getGrid().setCellSelectionEnabled(true);
		// Row headers show the data-source type and traffic-data type literals of a line property,
		// joined by a hyphen, the name of a system object, or toString for any other element.
		matrix.setRowHeaderLabelProvider(new CellLabelProvider() {

			@Override
			public void update(final ViewerCell cell) {
				final Object element = cell.getElement();
				if (element instanceof LinienEigenschaften) {
					cell.setText(((LinienEigenschaften) element).getTypDatenQuelle().getLiteral() + "-"
							+ ((LinienEigenschaften) element).getTypVerkehrsDaten().getLiteral());
				} else if (element instanceof SystemObjekt) {
					cell.setText(((SystemObjekt) element).getName());
				} else {
					cell.setText(element.toString());
				}
			}
		});

		matrix.getGrid().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Initial input is the chart's current grid map; datensatzAktualisiert replaces it on each
		// update.
		matrix.setInput(streckenprofilChartComposite.getGridMap());
		streckenprofilChartComposite.addUpdateListener(this);

		IToolBarManager toolBarManager = form.getToolBarManager();

		// The export action works on the grid directly, and its title is updated with each data
		// update.
		exportDataAction = new ExportGridAction(matrix.getGrid());
		toolBarManager.add(exportDataAction);

		// The toggle switches the chart container and the table control between visible and
		// hidden.
		final Action toggleGridVisibilityAction = new ToggleVisibleComponentsAction(getManagedForm().getForm(), new Control[] {
				streckenprofilChartContainerComposite, null, matrix.getControl() });
		toggleGridVisibilityAction.setToolTipText("Umschalten zwischen Diagramm und Tabellenansicht");

		toolBarManager.add(toggleGridVisibilityAction);

		// Resizing or moving the whole form also triggers the chart sizing.
		getManagedForm().getForm().addControlListener(new ControlListener() {

			@Override
			public void controlResized(final ControlEvent e) {
				layoutModified();

			}

			@Override
			public void controlMoved(final ControlEvent e) {
				layoutModified();
			}
		});

		// update(true) forces the toolbar to rebuild so the two newly added actions appear.
		toolBarManager.update(true);
	}

	/** {@inheritDoc} */
	@Override
	public void dispose() {
		// The chart composite is disposed explicitly before the base page cleans up.
		if (streckenprofilChartComposite != null) {
			streckenprofilChartComposite.dispose();
		}
		super.dispose();
	}

	/** {@inheritDoc} */
	@Override
	public void datensatzAktualisiert(ITwoDimensionalMap<SystemObjekt, LinienEigenschaften, OnlineDatum> valueMap) {
		// matrix is null until the diagram section exists; in that case only the section heading
		// is updated.
		if (matrix != null) {
			matrix.setInput(valueMap);
			exportDataAction.setTitleText(streckenprofilChartComposite.getTitle());
		}

		// The section heading always shows the current chart title.
		chartSection.setText(streckenprofilChartComposite.getTitle());
		chartSection.layout();
	}

	/**
	 * Exportiert die Daten des Streckenprofils.
	 */
	public void streckenprofilDatenExportieren() {
		// Does nothing until the page content has been created.
		if (exportDataAction != null) {
			exportDataAction.run();
		}
	}

	/**
	 * Passt die Darstellung an, wenn sich das Layout des Editors geändert hat.
	 */
	private void layoutModified() {

		if ((streckenprofilChartComposite != null) && !streckenprofilChartComposite.isDisposed()) {
			// The chart is always set to 700x500, and that size becomes the container's minimum.
			// The container therefore shows scrollbars below that size and stretches the chart
			// above it.
			streckenprofilChartComposite.setSize(700, 500);
			streckenprofilChartContainerComposite.setMinSize(streckenprofilChartComposite.getSize());

			// Keeps the horizontal bar shown, so its height matches the inset used for the axis
			// panels.
			streckenprofilChartContainerComposite.getHorizontalBar().setVisible(true);
			// layout(true, true) lays out every descendant again and discards cached sizes.
			streckenprofilChartContainerComposite.layout(true, true);

			// The outer scrolled form takes the page control's size as its minimum, so it scrolls
			// when the editor becomes smaller.
			getManagedForm().getForm().setMinSize(getPartControl().getSize());
		}
	}

	/** {@inheritDoc} */
	@Override
	public void setSimulation(final OfflineSimulation simulation) {
		// Does nothing before the chart composite exists.
		if (streckenprofilChartComposite != null) {
			streckenprofilChartComposite.setSimulation(simulation);
		}
	}

	/** {@inheritDoc} */
	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") final Class adapter) {
		// ILegende returns the page itself. ILegendenAbschnitt returns a new Legende on every
		// call, and each one registers its own model adapter when its content is built.
		if (ILegende.class.equals(adapter)) {
			return this;
		}

		if (ILegendenAbschnitt.class.equals(adapter)) {
			return new Legende();
		}

		return super.getAdapter(adapter);
	}

	/** {@inheritDoc} */
	@Override
	public PagePrint getDruckAuftrag() {
		// The print job has three parts in this order: the table, the legend chart and a bitmap of
		// the profile chart. Each part is wrapped in ScalePrint and BigPrint.
		SeriesPrint col = new SeriesPrint();
		col.add(new BigPrint(new ScalePrint(new MatrixGridPrint<SystemObjekt, LinienEigenschaften, OnlineDatum>(matrix))));

		StreckenprofilLegendeChartBuilder builder = new StreckenprofilLegendeChartBuilder(modell);

		// Every line property is passed to the builder with null as its data.
		for (LinienEigenschaften lp : modell.getLineProperties()) {
			builder.setLineData(lp, null);
		}
		
		// Breite für Rand und Beschriftung der Symbole
		builder.getChart().getBlock().getBounds().setWidth(400);

		// Counts the entries in the same way as the on-screen legend. Math.max sets a floor of 50:
		// one line with no options gives max(28, 50) = 50, and three lines give 84.
		int anzahlLegendenEintraege = modell.getLineProperties().size();
		if (modell.getChartProperties().isAnzeigeQuerschnitteIcons()) {
			anzahlLegendenEintraege++;
		}
		if (modell.getChartProperties().isGeschwindigkeitsLimitIcons()) {
			anzahlLegendenEintraege++;
		}
		if (modell.getChartProperties().isGeschwindigkeitsLimitLinieStat()) {
			anzahlLegendenEintraege++;
		}
		if (modell.getChartProperties().isGeschwindigkeitsLimitLinieDyn()) {
			anzahlLegendenEintraege++;
		}
		builder.getChart().getBlock().getBounds().setHeight(Math.max(anzahlLegendenEintraege * LEGENDEN_EINTRAG_HOEHE, 50));

		col.add(new BigPrint(new ScalePrint(new BirtChartPrint(builder.getChart()))));

		// Statt das eigentliche Streckenprofil zu drucken wird eine Bitmap mit
		// geringerer Auflösung erzeugt.
		streckenprofilChartComposite.setAlleAchsenSichtbarkeit(true);
		// The axes enabled just before are drawn only after the chart is regenerated.
		final ChartCanvas canvas = streckenprofilChartComposite.getChartCanvas();
		canvas.regenerateChart();
		// The image is created on a printer device and painted from the canvas through a GC.
		Printer p = new Printer();
		Image img = new Image(p, canvas.getBounds());
		GC gc = new GC(img);
		canvas.print(gc);
		gc.dispose();
		// The axes are hidden again and the chart regenerated, so the on-screen chart returns to
		// its normal view.
		streckenprofilChartComposite.setAlleAchsenSichtbarkeit(false);
		canvas.regenerateChart();

		// The image data is taken before the image and printer are disposed, and it is what
		// ImagePrint receives.
		ImageData imgData = img.getImageData();
		img.dispose();
		p.dispose();

		col.add(new BigPrint(new ScalePrint(new ImagePrint(imgData))));
		return new PagePrint(col);
	}

	/** 
	 * {@inheritDoc} 
	 */
	@Override
	public String getTitel() {
		// Needs the chart composite created in createFormContent; before that, this field is null.
		return streckenprofilChartComposite.getTitle();
	}
}
