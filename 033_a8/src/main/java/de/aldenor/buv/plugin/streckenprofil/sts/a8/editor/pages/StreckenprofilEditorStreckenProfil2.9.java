package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import com.bitctrl.lib.eclipse.birt.chart.ChartCanvas;
import com.bitctrl.util.ITwoDimensionalMap;
import com.evverel.sts.chart.control.TChart;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ChartAktionenZiel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ExportAktion;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ExportGridAction;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.GitterlinienAktion;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.IChartUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilChartComposite;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.export.MatrixGrid;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.export.MatrixGridPrint;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.OfflineSimulation;

import net.sf.paperclips.BigPrint;
import net.sf.paperclips.ImagePrint;
import net.sf.paperclips.PagePrint;
import net.sf.paperclips.ScalePrint;
import net.sf.paperclips.SeriesPrint;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.printing.Printer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Form page that shows the route profile chart with a toolbar for printing, PDF export and four
 * mutually exclusive grid line toggles. It receives data updates as an IChartUpdateListener and
 * serves as the target for chart actions.
 */
public class StreckenprofilEditorStreckenProfil2 extends AbstractStreckenProfilEditorFormPage implements
IChartUpdateListener, ChartAktionenZiel
{

	/**
	 * Composite des Streckenprofil-Chart.
	 */
	private StreckenprofilChartComposite streckenprofilChartComposite;

	/**
	 * die Matrix, welche die eigentlichen Daten enthält.
	 */
	private MatrixGrid<SystemObjekt, LinienEigenschaften, OnlineDatum> matrix;

	/**
	 * Exportiert die Daten des Streckenprofils.
	 */
	private ExportGridAction exportDataAction;

	/** Abschnitt des Diagramms. */
	private Section chartSection;

	/**
	 * Scrolled-Composite für das Diagramm.
	 */
	private ScrolledComposite streckenprofilChartContainerComposite;

	/**
	 * embedded-swing-composite
	 */
	private ChartComposite chartComposite = null;

	/**
	 * Export-Aktion.
	 */
	private ExportAktion exportAktion = null;

	/**
	 * Gitterlinien-Aktion.
	 */
	private GitterlinienAktion gitterlinienAktion = null;

	private Action actionGitterAussenLinks;

	private Action actionGitterLinks;

	private Action actionGitterRechts;

	private Action actionGitterRechtsAussen;
	
	/**
	 * Client der SECTION2.
	 */
	private Composite sectionClient2;
	
	private FormToolkit toolkit;

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createFormContent(final IManagedForm managedForm) {

		super.createFormContent(managedForm);

		// The numeric alignments are the GridData constants: 1 is BEGINNING, 2 is CENTER and 4 is
		// FILL.
		final GridData clientGridData = new GridData();
		clientGridData.grabExcessHorizontalSpace = true;
		clientGridData.verticalAlignment = 4;
		clientGridData.grabExcessVerticalSpace = false;
		clientGridData.horizontalAlignment = 2;

		// chart section
		final GridData seg2GridData = new GridData();
		seg2GridData.horizontalAlignment = 4;
		seg2GridData.grabExcessHorizontalSpace = true;
		seg2GridData.grabExcessVerticalSpace = true;
		seg2GridData.verticalAlignment = 4;

		//settings section
		final GridData settingsSectionGridData = new GridData();
		settingsSectionGridData.horizontalAlignment = 4;
		settingsSectionGridData.grabExcessHorizontalSpace = true;
		settingsSectionGridData.grabExcessVerticalSpace = false;
		settingsSectionGridData.verticalAlignment = 2;

		final ScrolledForm form = managedForm.getForm();
		form.setText(getTitle());
		Composite formBody = form.getForm().getBody();
		formBody.setLayout(new GridLayout());

		toolkit = managedForm.getToolkit();

		final Section settingsSection = toolkit.createSection(formBody, Section.TWISTIE | Section.TITLE_BAR | Section.COMPACT);
		settingsSection.addExpansionListener(new ExpansionAdapter()
		{
			@Override
			public void expansionStateChanged(final ExpansionEvent e)
			{
			}
		});
		settingsSection.setText("Diagrammoptionen");
		settingsSection.setLayoutData(settingsSectionGridData);
		
		sectionClient2 = toolkit.createComposite(settingsSection);
		sectionClient2.setLayout(new GridLayout());
		sectionClient2.setLayoutData(clientGridData);
		
		settingsSection.setClient(sectionClient2);

		createSectionComposite2();

		// The chart section is created without TWISTIE, so it cannot be collapsed. The settings
		// section above it can.
		chartSection = toolkit.createSection(formBody, Section.TITLE_BAR | Section.EXPANDED);
		chartSection.setLayoutData(seg2GridData);
		chartSection.setText("Diagramm");

		final GridData compositeGridData = new GridData();
		compositeGridData.grabExcessHorizontalSpace = true;
		compositeGridData.verticalAlignment = 2;
		compositeGridData.horizontalAlignment = 1;

		final GridLayout compositeLayout = new GridLayout();
		compositeLayout.numColumns = 1;
		compositeLayout.makeColumnsEqualWidth = false;
		compositeLayout.verticalSpacing = 0;
		compositeLayout.horizontalSpacing = 0;

		final Composite composite = toolkit.createComposite(chartSection, SWT.NONE);
		composite.setLayout(compositeLayout);
		composite.setLayoutData(compositeGridData);
		composite.setBackground(new Color(null, 255, 255, 255));
		chartSection.setClient(composite);

		final Composite diagramClient = toolkit.createComposite(composite, SWT.NONE);
		toolkit.paintBordersFor(diagramClient);
		diagramClient.setLayout(new FillLayout());

		final GridData gridData25 = new GridData();
		gridData25.horizontalAlignment = 4;
		gridData25.grabExcessHorizontalSpace = true;
		gridData25.grabExcessVerticalSpace = true;
		gridData25.verticalAlignment = 4;
		diagramClient.setLayoutData(gridData25);

		// SWT.EMBEDDED is required for a composite that hosts a foreign toolkit's widgets. create
		// is called right after construction.
		chartComposite = new ChartComposite(diagramClient, SWT.EMBEDDED, this);
		chartComposite.create();

		exportAktion = new ExportAktion(this);

		gitterlinienAktion = new GitterlinienAktion(this);
		
		final IToolBarManager formToolBarManager = form.getToolBarManager();

		Action action = new Action("Drucken",
				Activator.getDefault().getImageDescriptor("icons/printview_tsk.gif"))
				{
					@Override
					public void run() {
						// Export codes: 2 prints, 0 exports a portrait PDF, 1 exports a landscape
						// PDF.
						exportAktion.doExportAktion(2);					
					}
				};
				action.setToolTipText("Diagramm-Streckenprofil drucken");
				formToolBarManager.add(action);
				
				action = new Action("PDFHochformat",
						Activator.getDefault().getImageDescriptor("icons/export_pdf_a4_pt.gif"))
						{
							@Override
							public void run() {
								exportAktion.doExportAktion(0);					
							}
						};
						action.setToolTipText("PDF-Export Hochformat");
						formToolBarManager.add(action);
				
						action = new Action("PDFQuerformat",
								Activator.getDefault().getImageDescriptor("icons/export_pdf_a4_ls.gif"))
								{
									@Override
									public void run() {
										exportAktion.doExportAktion(1);					
									}
								};
								action.setToolTipText("PDF-Export Querformat");
								formToolBarManager.add(action);
						
		formToolBarManager.add(new Separator());
		
		// The toggles are fields rather than locals because each anonymous run method refers to
		// toggles that are created after it. The run methods only execute on user clicks, after
		// all four have been assigned.
		actionGitterAussenLinks = new Action("GitterLinksAussen", SWT.TOGGLE)
		{
			@Override
			public void run()
			{					
				// The four toggles act like a radio group: each clears the other three before it
				// runs. JFace has already flipped this toggle's checked state when run is called,
				// so pressing a checked button again sends 0, which means no grid lines.
				actionGitterLinks.setChecked(false);
				actionGitterRechts.setChecked(false);
				actionGitterRechtsAussen.setChecked(false);				
				if(actionGitterAussenLinks.isChecked()) gitterlinienAktion.doGitterlinienAktion(1);
				else gitterlinienAktion.doGitterlinienAktion(0);
			}
		};
		actionGitterAussenLinks.setImageDescriptor(Activator.getDefault().getImageDescriptor("icons/grid_osleft.gif"));
		actionGitterAussenLinks.setToolTipText("Gitter links außen anzeigen");
		// The grid toggles start disabled. setGitterlinienAktion ignores types 1 to 4 until the
		// matching button has been enabled.
		actionGitterAussenLinks.setEnabled(false);
		formToolBarManager.add(actionGitterAussenLinks);

		actionGitterLinks = new Action("GitterLinks", SWT.TOGGLE)
		{
			@Override
			public void run()
			{					
				actionGitterAussenLinks.setChecked(false);
				actionGitterRechts.setChecked(false);
				actionGitterRechtsAussen.setChecked(false);

				if(actionGitterLinks.isChecked()) gitterlinienAktion.doGitterlinienAktion(2);
				else gitterlinienAktion.doGitterlinienAktion(0);
			}
		};
		actionGitterLinks.setImageDescriptor(Activator.getDefault().getImageDescriptor("icons/grid_left.gif"));
		actionGitterLinks.setToolTipText("Gitter links anzeigen");
		actionGitterLinks.setEnabled(false);
		formToolBarManager.add(actionGitterLinks);		

		actionGitterRechts = new Action("GitterRechtsAnzeigen", SWT.TOGGLE)
		{
			@Override
			public void run()
			{					
				actionGitterAussenLinks.setChecked(false);
				actionGitterLinks.setChecked(false);
				actionGitterRechtsAussen.setChecked(false);

				if(actionGitterRechts.isChecked()) gitterlinienAktion.doGitterlinienAktion(3);
				else gitterlinienAktion.doGitterlinienAktion(0);
			}
		};
		actionGitterRechts.setImageDescriptor(Activator.getDefault().getImageDescriptor("icons/grid_right.gif"));
		actionGitterRechts.setToolTipText("Gitter rechts anzeigen");
		actionGitterRechts.setEnabled(false);
		formToolBarManager.add(actionGitterRechts);	

		actionGitterRechtsAussen = new Action("GitterRechtsAussen", SWT.TOGGLE)
		{
			@Override
			public void run()
			{					
				actionGitterAussenLinks.setChecked(false);				
				actionGitterLinks.setChecked(false);
				actionGitterRechts.setChecked(false);
								
				if(actionGitterRechtsAussen.isChecked()) gitterlinienAktion.doGitterlinienAktion(4);
				else gitterlinienAktion.doGitterlinienAktion(0);
			}
		};
		actionGitterRechtsAussen.setImageDescriptor(Activator.getDefault().getImageDescriptor("icons/grid_osright.gif"));
		actionGitterRechtsAussen.setToolTipText("Gitter rechts außen anzeigen");
		actionGitterRechtsAussen.setEnabled(false);
		formToolBarManager.add(actionGitterRechtsAussen);		

		// hier wird alles geupdated
		formToolBarManager.update(true);						
		formBody.layout(true);

		// The help context id is built from the simple class name. Renaming the class changes the
		// id.
		PlatformUI
		.getWorkbench()
		.getHelpSystem()
		.setHelp(
				getManagedForm().getForm(),
				"de.aldenor.buv.plugin.streckenprofil.sts.a8." + StreckenprofilEditorStreckenProfil2.class.getSimpleName());
	}

	/**
	 * {@inheritDoc}
	 */
	public void setFocus() {
		// Focus goes to the form, which then passes it to its contents.
		getManagedForm().getForm().setFocus();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// The chart composite is destroyed only while it still exists, and before the page itself
		// is disposed.
		if (chartComposite != null && !chartComposite.isDisposed()) {
			chartComposite.destroy();
		}

		super.dispose();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void datensatzAktualisiert(final ITwoDimensionalMap<SystemObjekt, LinienEigenschaften, OnlineDatum> valueMap) {
		// Without a matrix only the section title is refreshed. The title is still read from the
		// chart composite.
		if (matrix != null) {
			matrix.setInput(valueMap);
			exportDataAction.setTitleText(streckenprofilChartComposite.getTitle());
		}

		chartSection.setText(streckenprofilChartComposite.getTitle());
		chartSection.layout();

	}

	/**
	 * Führt den Daten-Export des Streckenprofils durch.
	 */
	public void streckenprofilDatenExportieren() {
		if (exportDataAction != null) {
			exportDataAction.run();
		}
	}

	/**
	 * Aktualisiert die Streckenprofil-Komponente derart, dass das Diagramm korrekt dargestellt wird.
	 */
	private void layoutModified() {
		if (streckenprofilChartComposite != null && !streckenprofilChartComposite.isDisposed()) {
			// The chart has a fixed size of 700 by 500 pixels. Using the same size as the scroll
			// minimum makes scroll bars appear when the visible area is smaller.
			streckenprofilChartComposite.setSize(700, 500);
			streckenprofilChartContainerComposite.setMinSize(streckenprofilChartComposite.getSize());
			streckenprofilChartContainerComposite.getHorizontalBar().setVisible(true);

			streckenprofilChartContainerComposite.layout(true, true);
			// The form's minimum size follows the page control, so the outer form scrolls instead
			// of squeezing the chart.
			getManagedForm().getForm().setMinSize(getPartControl().getSize());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSimulation(final OfflineSimulation simulation) {
		if (streckenprofilChartComposite != null) {
			streckenprofilChartComposite.setSimulation(simulation);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Object getAdapter(final Class adapter) {		
		return super.getAdapter(adapter);
	}

	/**
	 * Erzeugt ein Drucklayout für die Streckenprofildaten.
	 *
	 * @return ein Druckauftrag.
	 */
	public PagePrint getDruckAuftrag() {
		final SeriesPrint col = new SeriesPrint();
		// SeriesPrint lays out its entries in order, so the data table comes first and the chart
		// image follows. BigPrint lets each entry span several pages, and ScalePrint scales it.
		col.add(new BigPrint(new ScalePrint(new MatrixGridPrint<SystemObjekt, LinienEigenschaften, OnlineDatum>(matrix))));

    	// All axes are made visible only for the print snapshot. They are hidden again and the
    	// chart is regenerated so the screen returns to its earlier look.
    	streckenprofilChartComposite.setAlleAchsenSichtbarkeit(true);
		final ChartCanvas canvas = streckenprofilChartComposite.getChartCanvas();

		canvas.regenerateChart();
		final Printer p = new Printer();
		final Image img = new Image(p, canvas.getBounds());
	    final GC gc = new GC(img);
	    canvas.print(gc);
	    gc.dispose();
	    streckenprofilChartComposite.setAlleAchsenSichtbarkeit(false);
	    canvas.regenerateChart();

		// The ImageData is read before the image is disposed. It is a device-independent copy and
		// stays valid for ImagePrint afterwards.
		final ImageData imgData = img.getImageData();
		img.dispose();

		col.add(new BigPrint(new ScalePrint(new ImagePrint(imgData))));

		return new PagePrint(col);
	}

	/**
	 * Liefert den Titel des Diagramms.
	 *
	 * @return der Titel des Diagramms.
	 */
	public String getTitel() {
		return chartComposite.getTitel();
	}

	/**
	* {@inheritDoc}
	 */
	@Override
	public TChart getChart() {
		TChart ret = null;
		
		// The field is read once into a local. It is null until createFormContent has run, and
		// then the result is null.
		ChartComposite tmp = chartComposite;
		if (tmp != null) {
			ret = tmp.getChart();
		}
		return ret;		
	}

	/**
	 * {@inheritDoc}
	*/
	@Override
	public void setGitterlinienAktion(final int type) {
		// This runs later on the UI thread, so callers may invoke it from any thread. It only
		// mirrors the check state. setChecked does not call run, so doGitterlinienAktion is not
		// triggered again. A disabled button or an unknown type leaves all four unchanged.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				if(type == 1 && actionGitterAussenLinks.isEnabled())
				{
					actionGitterAussenLinks.setChecked(true);
					actionGitterLinks.setChecked(false);
					actionGitterRechts.setChecked(false);
					actionGitterRechtsAussen.setChecked(false);					
				}
				else if(type == 2 && actionGitterLinks.isEnabled())
				{				
					actionGitterAussenLinks.setChecked(false);	
					actionGitterLinks.setChecked(true);
					actionGitterRechts.setChecked(false);
					actionGitterRechtsAussen.setChecked(false);									
				}
				else if(type == 3 && actionGitterRechts.isEnabled())
				{
					actionGitterAussenLinks.setChecked(false);
					actionGitterLinks.setChecked(false);
					actionGitterRechts.setChecked(true);
					actionGitterRechtsAussen.setChecked(false);									
				}
				else if(type == 4 && actionGitterRechtsAussen.isEnabled())
				{
					actionGitterAussenLinks.setChecked(false);
					actionGitterLinks.setChecked(false);
					actionGitterRechts.setChecked(false);
					actionGitterRechtsAussen.setChecked(true);					
				}
				else if(type == 0)
				{
					actionGitterAussenLinks.setChecked(false);
					actionGitterLinks.setChecked(false);
					actionGitterRechts.setChecked(false);
					actionGitterRechtsAussen.setChecked(false);					
				}
			}
		});
	}
}
