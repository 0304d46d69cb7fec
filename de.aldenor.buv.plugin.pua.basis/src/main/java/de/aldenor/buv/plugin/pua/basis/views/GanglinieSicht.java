/*
 * Plots time series, given as timestamp-to-value maps grouped by attribute and then by object, as
 * a line chart embedded through Swing inside an Eclipse view, with SWT controls for per-axis value
 * ranges, grid lines and export. createPartControl builds the SWT form and an empty chart wrapper,
 * and erzeugeChart must be called later to build the chart from the data and only then create the
 * export and grid-line actions. Chart listener callbacks hand widget updates to the SWT thread
 * with Display.asyncExec, while SWT button handlers hand chart changes to the Swing event thread
 * with SwingUtilities.invokeLater. The Y axes Y0, Y1, Y2 and Y3 map in that order to index 0 to 3
 * of the range arrays and to the outer-left, left, right and outer-right grid toggles.
 */
package de.aldenor.buv.plugin.pua.basis.views;

import com.evverel.sts.chart.control.TAxis;
import com.evverel.sts.chart.control.TChart;
import com.evverel.sts.chart.control.TSeries;
import com.evverel.sts.chart.control.event.TActionEvent;
import com.evverel.sts.chart.control.event.TActionListener;
import com.evverel.sts.chart.control.format.defaults.TDecimalFormat;
import com.evverel.sts.chart.control.format.interfaces.TFormat;
import com.evverel.sts.chart.control.label.defaults.TRenderableLabel;
import com.evverel.sts.chart.control.label.interfaces.TAxisLabelSize;
import com.evverel.sts.chart.control.label.interfaces.TRenderableComponent;
import com.evverel.sts.chart.control.legend.interfaces.TSeriesLegendAgent;
import com.evverel.sts.chart.control.series.defaults.TSeriesLinesRenderSettings;
import com.evverel.sts.chart.control.series.interfaces.TSeriesGroup;
import com.evverel.sts.chart.control.tooltip.interfaces.TToolTipFormat;
import com.evverel.sts.chart.impl.STSChartHelper;
import com.evverel.sts.chart.impl.STSDualSeriesLegendAgent;

import de.aldenor.buv.plugin.pua.basis.Activator;
import de.aldenor.buv.plugin.pua.basis.ImageFactory;
import de.aldenor.buv.plugin.pua.basis.actions.ChartAktionenZiel;
import de.aldenor.buv.plugin.pua.basis.actions.ExportAktion;
import de.aldenor.buv.plugin.pua.basis.actions.GitterlinienAktion;
import de.aldenor.buv.plugin.pua.basis.extension.ExtensionVerwaltung;

import java.awt.Dimension;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;

import swingintegration.EmbeddedSwingComposite;

/**
 * ExportAktion and GitterlinienAktion are both constructed with this view as their argument in
 * erzeugeChart, and GitterlinienAktion is the only caller-side object the grid toggles talk to.
 */
public class GanglinieSicht extends ViewPart implements ChartAktionenZiel {

	/**
	 * Mirrors a Y axis clip range into the matching range section, so the Von and Bis fields show
	 * the range the chart currently uses. createChart registers one instance on every axis in
	 * TAxis.AC_YA; axes other than Y0 to Y3 leave axisIndex at -1 and are ignored.
	 */
	private class AxisRangeListener implements TActionListener  {
		public void actionPerformed(TActionEvent actionEvent) {
			// Only events with action code 2401 are handled; their value is then read as a
			// two-element array holding the lower and the upper clip bound.
			if(actionEvent.isAction(2401)) {
				double[] clip = (double[])actionEvent.getValue();
				int axisIndex = -1;
				TAxis axis = (TAxis)actionEvent.getSource();
				if(axis.isAxis(TAxis.AC_Y0)){
				axisIndex = 0;
				} else if(axis.isAxis(TAxis.AC_Y1)) {
				axisIndex = 1;
				} else if(axis.isAxis(TAxis.AC_Y2)) { 
				axisIndex = 2;
				} else if(axis.isAxis(TAxis.AC_Y3)) {
				axisIndex = 3;
				}
				if(axisIndex != -1) {
					// A NaN in either bound switches the section off and resets its fields.
					// Otherwise the bounds are widened outward to whole numbers, for example
					// {-0.4, 99.2} gives Von -1 and Bis 100; a bound beyond the int range
					// saturates at Integer.MIN_VALUE or Integer.MAX_VALUE in the cast.
					if(!(Double.isNaN(clip[0]) || Double.isNaN(clip[1]) ) ) {
						int vonWert = (int)Math.floor(clip[0]);
						int bisWert = (int)Math.ceil(clip[1]);
						setSektionEinstellungen(axisIndex, true, vonWert, bisWert);
					} else {
						setSektionEinstellungen(axisIndex, false, 0, 0);
					}
				}
			}
		}
	}
	
	public static final String ID = "de.aldenor.buv.plugin.pua.views.ganglinieSicht";

	public static int mehrmal = 0;
	/**
	 * Composite handed to createPartControl; setFocus focuses it and erzeugeChart relayouts it
	 * once the chart exists.
	 */
	private Composite _parent;

	/**
	 * Forms toolkit created in createPartControl and reused by createSectionComposite2, which
	 * therefore has to run after it is assigned.
	 */
	private FormToolkit toolkit;
	/**
	 * Client area of the collapsible options section; createSectionComposite2 places the grid of
	 * four range editors inside it.
	 */
	private Composite sectionClient2;

	private Composite sectionComposite;

	private Composite sectionComposite2;

	private Table table;

	private Table table2;
	/**
	 * Range widgets per Y axis, each array indexed 0 to 3 for Y0 to Y3; createSectionComposite2
	 * creates them and _setSektionEinstellungen enables, disables and fills them.
	 */
	private Text[] textVon = new Text[4];
	private Text[] textBis = new Text[4];
	private Button[] buttonAnwenden = new Button[4];
	private Button[] buttonAuto = new Button[4];
	protected Double value2;

	protected Double value3;

	protected Double value4;
	private List<String> legendList = new ArrayList<String>();
	/**
	 * Secondary id of this view instance as reported by the site; createPartControl parses the
	 * action id and instance count from it.
	 */
	private String _secondaryId;

	/**
	 * Icons for the export and grid buttons are looked up by key from this shared factory.
	 */
	private ImageFactory imageFactory = ImageFactory.getInstanz();
	/**
	 * The chart composite
	 */
	private ChartComposite chartComposite = null;
	/**
	 * The export action sink
	 */
	private ExportAktion exportAktion = null;
	/**
	 * Null until erzeugeChart runs; the grid toggle handlers check for null before calling it.
	 */
	private GitterlinienAktion gitterlinienAktion = null;

	/**
	 * Grid-line toggles for Y0, Y1, Y2 and Y3 in this order. They start disabled,
	 * PaintActionListener enables each one when its axis becomes visible, and the handlers keep at
	 * most one of them selected.
	 */
	private Button gitterLinksAussen = null;
	private Button gitterLinks = null;
	private Button gitterRechts = null;
	private Button gitterRechtsAussen = null;

	/**
	 * Konstanten fuer das Date-Parsing
	 */
	private static final String STR_SIMPLE_DATE_FORMAT= "HH:mm";
	/**
	 * Sample text for the widest HH:mm label; formatMax and the dual legend agents measure label
	 * size with it instead of an actual value.
	 */
	private static final String STR_SIMPLE_DATE_FORMAT_MAX= "88:88";
	/**
	 * One parser and formatter shared by the whole class and every time-valued series;
	 * SimpleDateFormat keeps mutable state, so each parse and format call on it is wrapped in
	 * synchronized(SIMPLE_DATE_FORMAT).
	 */
	private static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat(STR_SIMPLE_DATE_FORMAT);
	static {
		// UTC makes a parsed HH:mm text a plain offset from midnight in milliseconds, for example
		// 07:30 gives 27,000,000, and formats it back to the same text whatever the JVM time zone
		// is.
		SIMPLE_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
	}
	
	/**
	 * A wrapper for a swing component
	 */
	class ChartComposite extends EmbeddedSwingComposite implements WindowFocusListener, IPartListener2 {
		/**
		 * The view part
		 */
		private ViewPart viewPart = null;
		/**
		 * The root pane holding the chart component
		 */
		private JRootPane rootPane = null;
		/**
		 * The tChart
		 */
		private TChart tChart = null;
		/**
		 * The paint listener on the tChart
		 */
		private PaintActionListener paintActionListener = null;
		/**
		 * The sychronization object for the destroy method
		 */
		private Object destroySync = new Object();

		/**
		 * Create the wrapper for a swing component
		 * 
		 * @param parent
		 *            the parent eclipse component
		 * @param style
		 *            the style bits
		 * @param viewPart
		 *            the parent view part
		 */
		public ChartComposite(final Composite parent, final int style, final ViewPart viewPart) {
			// Holds a Swing root pane that create later fills with the chart component. Every
			// state change runs under destroySync, and viewPart being null marks the wrapper as
			// destroyed, so late callbacks and a second destroy do nothing.
			super(parent, style);
			this.viewPart = viewPart;
			populate();
			// registriere den view als window focus listener
			getFrame().addWindowFocusListener(this);
		}

		/**
		 * Returns an empty root pane and keeps it in rootPane; create replaces its content pane,
		 * so create relies on this having run first.
		 */
		@Override
		protected JComponent createSwingComponent() {
			rootPane = new JRootPane();
			return rootPane;
		}

		/**
		 * Create the chart
		 */
		public void create(Map<String, Map<String, SortedMap<Long, String>>> daten) {
			// Holding destroySync keeps create from interleaving with destroy or the focus
			// callbacks; once destroy has cleared viewPart, create does nothing.
			synchronized(destroySync) {
			if (viewPart != null) {
				// Builds a new chart from the data; the part listener and the paint listener
				// registered next are both removed again in destroy.
				tChart = createChart(daten);
				// registriere den view component als part listener
				viewPart.getViewSite().getPage().addPartListener(this);
				// registriere den paint action listener
				paintActionListener = new PaintActionListener();
				// The paint listener keeps the enabled state of the grid toggles in step with
				// which Y axes are visible.
				tChart.addPaintListener(paintActionListener);
				// set the content pane
				rootPane.setContentPane(tChart.getChartComponent());
				viewPart.getPartName();
			}
			}
		}

		/**
		 * Remove the listeners and destroy the chart
		 */
		public void destroy() {
			// Runs its body once: the first call clears viewPart, so later calls, and callbacks
			// waiting on the lock, skip their work.
			synchronized(destroySync) {
			if(viewPart != null) {
				viewPart.getPartName();
				viewPart.getViewSite().getPage().removePartListener(this);
				viewPart = null;
				// The paint listener is detached before the chart is destroyed, and all references
				// are then cleared so nothing keeps the destroyed chart reachable through this
				// wrapper.
				tChart.removePaintListener(paintActionListener);
				tChart.destroy();
				
				rootPane = null;
				tChart = null;
				paintActionListener = null;
			}
			}
		}

		/**
		 * @return the tChart
		 */
		public TChart getChart() {
			// Null before create has run and after destroy.
			return tChart;
		}

		/**
		 * @see java.awt.event.WindowFocusListener#windowGainedFocus(java.awt.event.WindowEvent)
		 */
		public void windowGainedFocus(WindowEvent event) {
			// Called by AWT when the embedding frame gains focus; forceFocus is an SWT call and
			// must run on the SWT thread, so it is posted with asyncExec instead of being called
			// here.
			synchronized(destroySync) {
			if (viewPart != null) {
				viewPart.getPartName();
				// obtain focus on the chart composite so that the display gets
				// notified
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						forceFocus();
					}
				});
			}
			}
		}

		/**
		 * @see java.awt.event.WindowFocusListener#windowLostFocus(java.awt.event.WindowEvent)
		 */
		public void windowLostFocus(WindowEvent event) {
		}

		/**
		 * @see org.eclipse.ui.IPartListener2#partActivated(org.eclipse.ui.IWorkbenchPartReference)
		 */
		public void partActivated(final IWorkbenchPartReference partRef) {
			synchronized(destroySync) {
			if (viewPart != null) {
				// Reacts only when the activated part is this view; activation of any other part
				// is ignored.
				if (partRef.getPart(false) == viewPart) {
					// obtain focus on the chart composite so that the display
					// gets notified
					forceFocus();
				}
			}
			}
		}

		/**
		 * @see org.eclipse.ui.IPartListener2#partBroughtToTop(org.eclipse.ui.IWorkbenchPartReference)
		 */
		public void partBroughtToTop(IWorkbenchPartReference partRef) {
		}

		/**
		 * @see org.eclipse.ui.IPartListener2#partClosed(org.eclipse.ui.IWorkbenchPartReference)
		 */
		public void partClosed(IWorkbenchPartReference partRef) {
		}

		/**
		 * @see org.eclipse.ui.IPartListener2#partDeactivated(org.eclipse.ui.IWorkbenchPartReference)
		 */
		public void partDeactivated(IWorkbenchPartReference partRef) {
		}

		/**
		 * @see org.eclipse.ui.IPartListener2#partHidden(org.eclipse.ui.IWorkbenchPartReference)
		 */
		public void partHidden(IWorkbenchPartReference partRef) {
		}

		/**
		 * @see org.eclipse.ui.IPartListener2#partInputChanged(org.eclipse.ui.IWorkbenchPartReference)
		 */
		public void partInputChanged(IWorkbenchPartReference partRef) {
		}

		/**
		 * @see org.eclipse.ui.IPartListener2#partOpened(org.eclipse.ui.IWorkbenchPartReference)
		 */
		public void partOpened(IWorkbenchPartReference partRef) {
		}

		/**
		 * @see org.eclipse.ui.IPartListener2#partVisible(org.eclipse.ui.IWorkbenchPartReference)
		 */
		public void partVisible(IWorkbenchPartReference partRef) {
		}
	}

	/**
	 * Action listener for paint actions in the chart component
	 */
	private class PaintActionListener implements TActionListener {
		/**
		 * @see com.evverel.sts.chart.control.event.TActionListener#actionPerformed(com.evverel.sts.chart.control.event.TActionEvent)
		 */
		public void actionPerformed(TActionEvent actionEvent) {
			// Only action code 2201 is handled. Axis visibility is read here in the chart callback
			// and passed as final copies into the SWT runnable, because the SWT buttons may only
			// be touched on the SWT thread.
			if (actionEvent.isAction(2201)) {
				// Y0 to Y3 are read in the same order as the outer-left, left, right and
				// outer-right toggles they drive below.
				final boolean auLinksVisible = getChart().getAxis(TAxis.AC_Y0).isVisible();
				final boolean linksVisible = getChart().getAxis(TAxis.AC_Y1).isVisible();
				final boolean rechtsVisible = getChart().getAxis(TAxis.AC_Y2).isVisible();
				final boolean auRechtsVisible = getChart().getAxis(TAxis.AC_Y3).isVisible();
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						// Die Gitterbuttons rekonstruieren
						if(!(gitterLinksAussen.isDisposed() || 
								gitterLinks.isDisposed() || 
								gitterRechtsAussen.isDisposed() || 
								gitterRechts.isDisposed()
						)) {
							// If any toggle is already disposed the whole update is skipped. A
							// toggle is changed only when its enabled state differs from its axis
							// visibility: a newly hidden axis deselects and disables it, a newly
							// shown axis enables it deselected.
							if(gitterLinksAussen.isEnabled() != auLinksVisible) {
								if(gitterLinksAussen.isEnabled()) {
									if(gitterLinksAussen.getSelection()) {
										// Code 0 is the code the toggle handlers send when their
										// toggle is switched off, so hiding an axis whose grid is
										// shown turns the grid lines off the same way the user
										// would.
										gitterlinienAktion.doGitterlinienAktion(0);
									}
									gitterLinksAussen.setSelection(false);
									gitterLinksAussen.setEnabled(false);
								} else {
									gitterLinksAussen.setSelection(false);
									gitterLinksAussen.setEnabled(true);
								}
							}
							if(gitterLinks.isEnabled() != linksVisible) {
								if(gitterLinks.isEnabled()) {
									if(gitterLinks.getSelection()) {
										gitterlinienAktion.doGitterlinienAktion(0);
									}
									gitterLinks.setSelection(false);
									gitterLinks.setEnabled(false);
								} else {
									gitterLinks.setSelection(false);
									gitterLinks.setEnabled(true);
								}
							}
							if(gitterRechts.isEnabled() != rechtsVisible) {
								if(gitterRechts.isEnabled()) {
									if(gitterRechts.getSelection()) {
										gitterlinienAktion.doGitterlinienAktion(0);
									}
									gitterRechts.setSelection(false);
									gitterRechts.setEnabled(false);
								} else {
									gitterRechts.setSelection(false);
									gitterRechts.setEnabled(true);
								}
							}
							if(gitterRechtsAussen.isEnabled() != auRechtsVisible) {
								if(gitterRechtsAussen.isEnabled()) {
									if(gitterRechtsAussen.getSelection()) {
										gitterlinienAktion.doGitterlinienAktion(0);
									}
									gitterRechtsAussen.setSelection(false);
									gitterRechtsAussen.setEnabled(false);
								} else {
									gitterRechtsAussen.setSelection(false);
									gitterRechtsAussen.setEnabled(true);
								}
							}
						}
					}
				});
			}
		}
	}
	/**
	 * Sets the toggles to match a grid-line code, using the codes the toggle handlers send: 1 to 4
	 * select outer-left, left, right or outer-right and deselect the others, and 0 deselects all.
	 * A code whose toggle is disabled, or any other code, changes nothing. The work is posted with
	 * asyncExec, so callers on any thread return before it takes effect.
	 */
	public void setGitterlinienAktion(final int type) { 
		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				if (type == 1 && gitterLinksAussen.isEnabled()) {
					gitterLinksAussen.setSelection(true);
					gitterLinks.setSelection(false);
					gitterRechts.setSelection(false);
					gitterRechtsAussen.setSelection(false);
				} else if (type == 2 && gitterLinks.isEnabled()) {
					gitterLinksAussen.setSelection(false);
					gitterLinks.setSelection(true);
					gitterRechts.setSelection(false);
					gitterRechtsAussen.setSelection(false);
				} else if (type == 3 && gitterRechts.isEnabled()) {
					gitterLinksAussen.setSelection(false);
					gitterLinks.setSelection(false);
					gitterRechts.setSelection(true);
					gitterRechtsAussen.setSelection(false);
				} else if (type == 4 && gitterRechtsAussen.isEnabled()) {
					gitterLinksAussen.setSelection(false);
					gitterLinks.setSelection(false);
					gitterRechts.setSelection(false);
					gitterRechtsAussen.setSelection(true);
				} else if (type == 0) {
					gitterLinksAussen.setSelection(false);
					gitterLinks.setSelection(false);
					gitterRechts.setSelection(false);
					gitterRechtsAussen.setSelection(false);
				}
			}
		});
	}

	/**
	 * Builds the chart in two passes over daten: the first creates one series per object, the
	 * second fills them in the same order, relying on the unchanged map yielding its entries in
	 * the same order both times. Any Throwable is printed and the method returns whatever ret
	 * holds, which is null if the failure came before the chart was assigned.
	 */
	private TChart createChart(
			final Map<String, Map<String, SortedMap<Long, String>>> daten) {
		TChart ret = null;

		try {
			// Sektionen zurücksetzen
			for(int i =0; i<buttonAnwenden.length; i++) {
				// All four range sections are switched off first; only AxisRangeListener switches
				// a section on again, once the new chart reports a clip range for its axis.
				setSektionEinstellungen(i, false, 0, 0);
			}
			STSChartHelper chartHelper = new STSChartHelper();
			chartHelper.setTitle("Ganglinie");
			// Einen Linien-Serien-Gruppen anlegen
			TSeriesGroup linesGroup = chartHelper.getChart().addSeriesGroup(1);
			// Durchlaufe nun die Attribute des Sektors...
			for (Map.Entry<String, Map<String, SortedMap<Long, String>>> attributEntry : daten
					.entrySet()) {
				String attribut = attributEntry.getKey();
				Map<String, SortedMap<Long, String>> objektEntry = attributEntry
						.getValue();
				// Nun durchlaufe die Objekte...
				for (Map.Entry<String, SortedMap<Long, String>> zeitstempelWertEntry : objektEntry
						.entrySet()) {
					// Objekte sind zurzeit noch Strings
					String objekt = zeitstempelWertEntry.getKey();
					String quantitySymbol = "<NO_VAR>";
					String unitSymbol = "<NO_UNIT>";

					// An attribute such as "Temperatur [°C]" splits into quantity "Temperatur" and
					// unit "°C"; one lacking either bracket becomes the quantity with an empty
					// unit, so both placeholders above are replaced on every path. If the closing
					// bracket comes before the opening one, the substring call throws and the
					// catch at the end of the method aborts the build.
					if (attribut.contains("[") && attribut.contains("]")) {
						// Einheit: noch raus holen, das [] muss raus
						quantitySymbol = attribut.substring(0,
								attribut.indexOf("[")).trim();
						unitSymbol = attribut.substring(
								attribut.indexOf("[") + 1, attribut
										.indexOf("]"));
					} else {
						quantitySymbol = attribut;
						unitSymbol = "";
					}
					// Each object under each attribute gets its own series, so the series count
					// equals the total number of objects across all attributes.
					linesGroup.addSeries(chartHelper.createSeries(objekt,
							quantitySymbol, unitSymbol));
				}
			}

			// Nun hat man fuer jedes Objekt eine Linie, die eine Serie
			// darstellt.
			chartHelper.finalizeLegend();

			// Default decimal format
			TDecimalFormat labelFormat = new TDecimalFormat(3, 2);

			// Every series first gets one shared format with 3 integer and 2 fraction digits, and
			// its break value is set to Integer.MAX_VALUE; the second pass replaces the format per
			// series.
			for (int s = 0; s < linesGroup.getSeriesCount(); s++) {
				// Default decimal format
				linesGroup.getSeries(s).setLabelFormat(labelFormat);

				// Copy the render settings, leaving the fourth setting empty
				TSeriesLinesRenderSettings renderSettings = (TSeriesLinesRenderSettings) linesGroup
						.getSeries(s).getSeriesRenderSettings(1);
				linesGroup.getSeries(s).setSeriesRenderSettings(
						1,
						new TSeriesLinesRenderSettings(renderSettings
								.getLineSettings(), renderSettings
								.getOutlineSettings(), renderSettings
								.getFillSettings(), null, renderSettings
								.getBreakRenderer()));
				
				// setze in der Linie einen Breakvalue ein
				linesGroup.getSeries(s).setBreakValue(Integer.MAX_VALUE);
			}
			// The X axis gets an empty header and axis type 5, the same type CToolTipFormat tests
			// for before reading x values as seconds.
			chartHelper.getChart().getAxis(TAxis.AC_X).setHeader("");

			chartHelper.getChart().getAxis(TAxis.AC_X).setType(5);
			
			// Verteile die Daten auf die Linien
			// Ganze Serie durchlaufen
			int seriesIndex = 0;
			// dwert is assigned on every path that reaches addPoint for a pair, so the value of a
			// previous point is never plotted again.
			double dwert = Double.NaN;
			for (Map.Entry<String, Map<String, SortedMap<Long, String>>> attributEntry : daten
					.entrySet()) {

				// The flag is reset per attribute, not per object: once a value of an attribute
				// parses as a time, the current series and every later series of that attribute
				// get the time formats below.
				boolean isTimeFormat = false;
				Map<String, SortedMap<Long, String>> objektEntry = attributEntry
						.getValue();
				// Alle Erfassungsintervalle einlesen
				for (Map.Entry<String, SortedMap<Long, String>> zeitstempelWertEntry : objektEntry
						.entrySet()) {
					// Stellen fuer das Zahlenformat je Serie
					int maxVorkommastellen = 3;
					// Digit counts start at 3 integer and 0 fraction digits and only grow; they
					// size this series' decimal label format.
					int maxNachkommastellen = 0;
					// Aktuelle Seriennummer erhoehen
					TSeries series = linesGroup.getSeries(seriesIndex++);
					Map<Long, String> zeitstempelWertListe = zeitstempelWertEntry
							.getValue();
					
						Iterator iterator = zeitstempelWertListe.entrySet().iterator();
						// Points are added in ascending timestamp order, the key order of the
						// SortedMap.
						while (iterator.hasNext()) {
							Map.Entry<Long, String> zeitstempelWertPaar = (Map.Entry<Long, String>)iterator.next();
							long zeitstempel = zeitstempelWertPaar.getKey();
							String wert = zeitstempelWertPaar.getValue();
							try {
								String s = null;
								// A decimal comma becomes a point before parsing, so "12,5" and
								// "12.5" both give 12.5, and the digit counts below measure the
								// converted text.
								if (wert.contains(",")) {
									s = wert.replace(",", ".");
								} else {
									s = wert;
								}
								dwert = Double.parseDouble(s);
								// A value equal to the break value is still plotted but does not
								// widen the label format.
								if(dwert != series.getBreakValue()) {
									// Vor- und Nachkommastellen ermitteln, der BreakValue
									// wird nicht beruecksichtigt
									int pIndex = s.indexOf(".");
									// Digits are counted on the text, so a sign counts as an
									// integer digit: "1234" gives 4 integer digits and "-12.375"
									// gives 3 integer and 3 fraction digits.
									if(pIndex == -1) {
										maxVorkommastellen = Math.max(maxVorkommastellen, s.length());
									} else {
										maxVorkommastellen = Math.max(maxVorkommastellen, pIndex);
										maxNachkommastellen = Math.max(maxNachkommastellen, (s.length() - pIndex - 1));
									}
								}
							} catch (NumberFormatException e) {
								// Versuche, ein Date zu parsen
								boolean parsed = false;
								// Text that is not a number is tried as an HH:mm time; since the
								// shared format is UTC, "01:30" gives 5,400,000 ms, which becomes
								// the plotted y value.
								try {
									Date date = null;
									synchronized(SIMPLE_DATE_FORMAT) {
										date = SIMPLE_DATE_FORMAT.parse(wert);
									}
									dwert = date.getTime();
									parsed = true;
									isTimeFormat = true;
								} catch (ParseException e1) {
								}
								// Text that is neither a number nor a time is plotted as the break
								// value. The timestamp is divided by 1000 with integer division
								// below, so 1,500 ms becomes x = 1.
								if(!parsed) {
									dwert = series.getBreakValue();
								}
							}
							// Zeitstempel von Millisekunden auf Sekunden umsetzen
							series.addPoint(
									zeitstempel / 1000, 
									dwert);
						}
						
					// Ende Schleife ueber Zeitstempel-Wert-Paare
					if(isTimeFormat) {
						// Time-valued series show axis labels, tooltips and dual legend entries as
						// HH:mm, with label room sized from the sample text "88:88".
						series.setLabelFormat(new CSimpleDateFormat(SIMPLE_DATE_FORMAT, STR_SIMPLE_DATE_FORMAT_MAX));
						// Setze auch noch das simple date format als Format für die Tooltips
						series.setToolTipFormat(new CToolTipFormat(SIMPLE_DATE_FORMAT));

						// Das Format auch fuer die Legende setzen
						TSeriesLegendAgent[] legendList = series.getLegendList();
						// Only legend agents of type STSDualSeriesLegendAgent take the time
						// format; a null legend list is skipped.
						if(legendList != null) {
							for(int i=0; i<legendList.length; i++) {
								if(legendList[i] instanceof STSDualSeriesLegendAgent) {
									((STSDualSeriesLegendAgent)legendList[i]).setFormat(SIMPLE_DATE_FORMAT, STR_SIMPLE_DATE_FORMAT_MAX);
								}
							}
						}
					} else {
						// For example the values "5", "12.25" and "1234.5" give a format with 4
						// integer and 2 fraction digits.
						series.setLabelFormat(new TDecimalFormat(maxVorkommastellen, maxNachkommastellen));
					}
				}
			}
			// updateData runs once, after every series has all its points.
			chartHelper.getChart().updateData(false);

			ret = chartHelper.getChart();

			// Achsenbereichsauswahl ueberwachen
			AxisRangeListener axisRangeListener = new AxisRangeListener();
			// The range listener goes on every axis in TAxis.AC_YA and itself reacts only to Y0 to
			// Y3.
			for(int i=0; i<TAxis.AC_YA.length; i++) {
				ret.getAxis(TAxis.AC_YA[i]).addActionListener(axisRangeListener);
			}

			
		} catch (Throwable t) {
			t.printStackTrace();
		}

		return ret;
	}
	
	/**
	 * <h1>Tooltipformat</h1>
	 *
	 */
	private class CToolTipFormat  implements TToolTipFormat {
		/**
		 * The simple date format to use
		 */
		private SimpleDateFormat tDateTimeFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

		/**
		 * The gregorian calendar object to setup
		 */
		private GregorianCalendar calendar = null;

		/**
		 * The simple date format to use
		 */
		private SimpleDateFormat simpleDateFormat = null;
		
		/**
		 * Create the tool tip
		 * @param format
		 */
		private CToolTipFormat(SimpleDateFormat format) {
			// The calendar takes the format's time zone, UTC for SIMPLE_DATE_FORMAT, so
			// millisecond values map back to the same HH:mm text the parser read.
			this.calendar = new GregorianCalendar(format.getTimeZone());
			this.simpleDateFormat = format;
		}
		
		/**
		 * @see com.evverel.sts.chart.control.tooltip.interfaces.TToolTipFormat#format(com.evverel.sts.chart.control.TSeries, double, double, java.lang.Object)
		 */
		public String format(TSeries series, double xValue, double yValue, Object meta) {
			String ret = null;
			
			// The y value is read as milliseconds and formatted as HH:mm under the shared format's
			// lock, for example 27,000,000 gives 07:30.
			this.calendar.setTimeInMillis((long)yValue);
			Date dateTime = this.calendar.getTime();
			String yFormatted = null;
			synchronized(simpleDateFormat) {
				yFormatted = this.simpleDateFormat.format(dateTime);
			}

			// Provide a more detailed view of the x value
			if(series.getChart().getAxis(TAxis.AC_X).getType() == 5) {
				// x is in seconds because createChart divides timestamps by 1000, so it is scaled
				// back to milliseconds; the cast happens before the multiplication, so 12.7
				// becomes 12,000. tDateTimeFormat has no zone set, so this date and time appear in
				// the JVM default zone.
				this.calendar.setTimeInMillis((long)xValue * 1000);
				dateTime = this.calendar.getTime();
				ret = this.tDateTimeFormat.format(dateTime);
			} else {
				// Without a type 5 X axis the line starts with the formatted y value instead of a
				// date.
				ret = "" + yFormatted;
			}

		    // For caption "A", quantity "T", unit "h" and y 5,400,000 this appends "   A: T =
		    // 01:30 h".
		    ret += "   " + series.getCaption() + ": " + series.getQuantitySymbol() + " = " + yFormatted + " " + series.getUnitSymbol();
			
			return ret;
		}

		/**
		 * @see com.evverel.sts.chart.control.tooltip.interfaces.TToolTipFormat#formatLegend(com.evverel.sts.chart.control.TSeries, double, double, java.lang.Object)
		 */
		public String formatLegend(TSeries series, double xValue, double yValue, Object meta) {
			// Legend text is built exactly like the tooltip text.
			return format(series, xValue, yValue, meta);
		}
	}
	
	/**
	 * CSimpleDateFormat 
	 * Beschriftung von Zeitwerten im Format HH:mm
	 */
	private class CSimpleDateFormat implements TFormat {
		/**
		 * The renderable label
		 */
		protected TRenderableLabel label = new TRenderableLabel();

		/**
		 * The gregorian calendar object to setup
		 */
		protected GregorianCalendar calendar = null;

		/**
		 * The simple date format to use
		 */
		protected SimpleDateFormat simpleDateFormat = null;
		
		/**
		 * The widest text used to measure the label size
		 */
		protected String maxFormat = null;
		
		/**
		 * Create the format
		 * @param format
		 */
		private CSimpleDateFormat(SimpleDateFormat format, String maxFormat) {
			// The calendar copies the format's zone before the format is set to UTC; with
			// SIMPLE_DATE_FORMAT both are UTC already from the static block.
			this.calendar = new GregorianCalendar(format.getTimeZone());
			this.simpleDateFormat = format;
			this.simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			this.maxFormat = maxFormat;
		}

		public TRenderableComponent format(TAxis axis, TFormat[] otherFormatList, double xValue, double yValue,
				int labelCount, int labelPosition) {
			// Java's remainder keeps the sign, so a rotation of 450 becomes 90 while -90 stays
			// -90.
			int rotation = axis.getLabelRotation() % 360;
			double value = Double.NaN;
			// X-axis labels format the x value and every other axis the y value, each read as
			// milliseconds.
			if (axis.isAxis(TAxis.AC_X)) {
				value = xValue;
			} else {
				value = yValue;
			}
			this.calendar.setTimeInMillis((long)value);
			Date dateTime = this.calendar.getTime();
			String simpleDate = null;
			synchronized(simpleDateFormat) {
				simpleDate = this.simpleDateFormat.format(dateTime);
			}
			// The single label object is reused by every call, so a returned label stays valid
			// only until the next format or formatMax call on this instance.
			label.setFont(axis.getLabelFont());
			label.setText(simpleDate);
			label.setRotation(rotation);
			return label;
		}

		/**
		 * Measures the sample text in maxFormat once unrotated and once at the axis rotation, so
		 * the axis reserves room for the widest HH:mm label independent of the actual values; the
		 * label is left at the axis rotation afterwards.
		 */
		public TAxisLabelSize formatMax(TAxis axis) {
			int width = 0;
			int height = 0;
			int rotatedWidth = 0;
			int rotatedHeight = 0;

			label.setFont(axis.getLabelFont());
			label.setText(maxFormat);
			label.setRotation(0);

			Dimension prefSize = label.getPreferredSize();
			width = prefSize.width;
			height = prefSize.height;

			label.setRotation(axis.getLabelRotation());
			prefSize = label.getPreferredSize();
			rotatedWidth = prefSize.width;
			rotatedHeight = prefSize.height;

			return new TAxisLabelSize(width, height, axis.getLabelRotation(), rotatedWidth, rotatedHeight, axis
					.isAxis(TAxis.AC_X));
		}
	}

	/**
	 * @return the tChart
	 */
	public TChart getChart() {
		// The field is read once into a local so the null check and the call see the same wrapper;
		// the result is null before createPartControl has made the wrapper or while it holds no
		// chart.
		TChart ret = null;
		ChartComposite tmp = this.chartComposite;
		if(tmp != null) {
			ret = tmp.getChart();
		}
		return ret;
	}
	
	public GanglinieSicht() {
	}
	
	/**
	 * Builds the SWT layout: a collapsible options section with the four range editors, the
	 * embedded chart wrapper, and a row of export and grid buttons. The chart itself is not
	 * created here but later by erzeugeChart. Any Throwable is printed, leaving only the widgets
	 * built up to that point.
	 */
	public void createPartControl(Composite parent) {
		try {
			_parent = parent;
			IViewSite site = getViewSite();
			// The part name gets an optional action text and a one-based instance number from the
			// secondary id, written as action id and count separated by a semicolon, or as the
			// count alone. For example "x;2" with action text "T" turns name "N" into "N T - 3",
			// and "0" turns it into "N - 1".
			if(site != null) {
				String partName = this.getPartName();
				_secondaryId = site.getSecondaryId();
				int cnt = 0;
				String aktionsId = null;
				if(_secondaryId.contains(";")) {
					String[] split = _secondaryId.split(";");
					if(split.length>0) {
						aktionsId = split[0];
					}
					if(split.length>1) {
						// A count that is not an integer throws here, and the catch at the end of
						// the method then skips building every widget.
						cnt = new Integer(split[1]);
					}
				} else { 
					cnt = new Integer(_secondaryId);
				}
				cnt++;
				if(aktionsId != null) {
					// The text is looked up by the part before the first semicolon; when the
					// lookup returns null only the count is appended.
					String aktionsText = ExtensionVerwaltung.getInstanz().getAktionsText(aktionsId);
					if(aktionsText!= null) {
						partName += " "+aktionsText;
					}
				}
				partName += " - " + cnt;
				setPartName(partName);
			}
			// F1 Help
			PlatformUI.getWorkbench().getHelpSystem().setHelp(
					_parent, "de.aldenor.buv.plugin.pua.basis.anzeigeGanglinie");
	
			GridData gridData8 = new org.eclipse.swt.layout.GridData();
			gridData8.grabExcessHorizontalSpace = true;
			gridData8.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
			gridData8.grabExcessVerticalSpace = false;
			gridData8.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
	
			GridData gridData7 = new org.eclipse.swt.layout.GridData();
			gridData7.grabExcessHorizontalSpace = true;
			gridData7.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
			gridData7.grabExcessVerticalSpace = false;
			gridData7.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
			
			GridData gridData6 = new org.eclipse.swt.layout.GridData();
			gridData6.grabExcessHorizontalSpace = true;
			gridData6.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
			gridData6.grabExcessVerticalSpace = false;
			gridData6.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
	
			GridData gridData5 = new org.eclipse.swt.layout.GridData();
			gridData5.grabExcessHorizontalSpace = true;
			gridData5.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
			gridData5.grabExcessVerticalSpace = false;
			gridData5.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
	
			GridData gridData4 = new org.eclipse.swt.layout.GridData();
			gridData4.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
			gridData4.grabExcessHorizontalSpace = true;
			gridData4.grabExcessVerticalSpace = false;
			gridData4.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
	
			GridData gridData3 = new org.eclipse.swt.layout.GridData(256, 16, true, true);
			gridData3.grabExcessVerticalSpace = false;
			gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
			gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
			gridData3.grabExcessHorizontalSpace = true;
	
			GridData gridData2 = new org.eclipse.swt.layout.GridData();
			gridData2.grabExcessHorizontalSpace = false;
			gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
			gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
	
			GridData gridData1 = new org.eclipse.swt.layout.GridData();
			gridData1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
			gridData1.grabExcessHorizontalSpace = true;
			gridData1.grabExcessVerticalSpace = true;
			gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

			GridData gridData = new org.eclipse.swt.layout.GridData();
			gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;
			gridData.grabExcessVerticalSpace = false;
			gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
	
			// The outer composite stacks its children in one column: the options form, the chart
			// area that takes all spare space, and the right-aligned button row.
			GridLayout compositeLayout = new org.eclipse.swt.layout.GridLayout();
			compositeLayout.numColumns = 1;
			compositeLayout.makeColumnsEqualWidth = false;
			compositeLayout.verticalSpacing = 8;
			Composite composite = new Composite(_parent,
					org.eclipse.swt.SWT.NONE);
			composite.setLayout(compositeLayout);
			composite.setLayoutData(gridData2);
			composite.setBackground(new Color(null, 255, 255, 255));
	
	
			toolkit = new FormToolkit(composite
					.getDisplay());
	
			Form form = toolkit.createForm(composite);
			form.setLayoutData(gridData4);
			form.getBody().setLayout(new GridLayout());
			
			// The options section is a collapsible twistie whose client composite, created next,
			// is then filled by createSectionComposite2.
			final Section section2 = toolkit.createSection(form.getBody(), Section.DESCRIPTION | Section.TITLE_BAR | Section.TWISTIE | Section.COMPACT);
			section2
					.addExpansionListener(new ExpansionAdapter() {
						public void expansionStateChanged(ExpansionEvent e) {
						}
					});
			section2.setText("Diagrammoptionen");
			section2.setLayoutData(gridData6);
			sectionClient2 = toolkit
					.createComposite(section2);
			sectionClient2.setLayout(new GridLayout());
			sectionClient2.setLayoutData(gridData8);
			section2.setClient(sectionClient2);
			createSectionComposite2();
	
			Composite composite2 = new Composite(composite,
					org.eclipse.swt.SWT.NONE);
			// FillLayout makes the embedded chart wrapper created next fill composite2, and
			// gridData1 lets composite2 take the remaining width and height.
			composite2.setLayout(new FillLayout());
			composite2.setLayoutData(gridData1);

			// Das Diagramm
			this.chartComposite = new ChartComposite(composite2, SWT.EMBEDDED, this);
			
			
			// hier die Icons
			GridData layout9Data = new GridData();
			layout9Data.horizontalAlignment = GridData.END;
			layout9Data.grabExcessHorizontalSpace = false;
			layout9Data.grabExcessVerticalSpace = false;
			layout9Data.verticalAlignment = GridData.END;
			GridLayout layout9Data2 = new GridLayout();
			// The button row has three cells: the export buttons, a vertical separator and the
			// grid toggles.
			layout9Data2.numColumns = 3;
			layout9Data2.makeColumnsEqualWidth = false;
			layout9Data2.marginHeight = 4;
			layout9Data2.marginWidth = 4;
			layout9Data2.verticalSpacing = 0;
			layout9Data2.horizontalSpacing = 8;
			Composite diagrammGruppe = new Composite(composite, SWT.NONE);
			diagrammGruppe.setLayoutData(layout9Data);
			diagrammGruppe.setLayout(layout9Data2);
			diagrammGruppe.setBackground(composite.getBackground());
			
			GridData diagrammSteuerungData = new org.eclipse.swt.layout.GridData();
			diagrammSteuerungData.horizontalAlignment = GridData.END;
			diagrammSteuerungData.grabExcessHorizontalSpace = false;
			diagrammSteuerungData.grabExcessVerticalSpace = false;
			diagrammSteuerungData.verticalAlignment = GridData.END;

			GridData exportGruppeData = new GridData();
			GridLayout exportGruppeLayout = new GridLayout();
			exportGruppeData.horizontalAlignment = GridData.END;
			exportGruppeData.grabExcessHorizontalSpace = false;
			exportGruppeData.grabExcessVerticalSpace = false;
			exportGruppeData.verticalAlignment = GridData.END;
			exportGruppeLayout.numColumns = 3;
			exportGruppeLayout.makeColumnsEqualWidth = false;
			exportGruppeLayout.marginHeight = 0;
			exportGruppeLayout.marginWidth = 0;
			exportGruppeLayout.verticalSpacing = 0;
			exportGruppeLayout.horizontalSpacing = 3;
			Composite exportGruppe = new Composite(diagrammGruppe, SWT.NONE);
			exportGruppe.setLayoutData(exportGruppeData);
			exportGruppe.setLayout(exportGruppeLayout);
			exportGruppe.setBackground(composite.getBackground());
			// The three export buttons pass codes 2, 0 and 1 to the export action, which is
			// assigned only in erzeugeChart.
			Button drucken = toolkit.createButton(exportGruppe, "", SWT.PUSH);
			Button exportPdfHochformat = toolkit.createButton(exportGruppe, "",  SWT.PUSH);
			Button exportPdfQuerformat = toolkit.createButton(exportGruppe, "",  SWT.PUSH);
			
			drucken.setImage(imageFactory.getImage("PRINTVIEW_TSK"));
			drucken.setLayoutData(diagrammSteuerungData);
			drucken.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(final SelectionEvent e) {
					exportAktion.doExportAktion(2);
				}
			});
			
			exportPdfHochformat.setImage(imageFactory.getImage("EXPORT_A4_PT"));
			exportPdfHochformat.setLayoutData(diagrammSteuerungData);
			exportPdfHochformat.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(final SelectionEvent e) {
					exportAktion.doExportAktion(0);
				}
			});

			exportPdfQuerformat.setImage(imageFactory.getImage("EXPORT_A4_LS"));
			exportPdfQuerformat.setLayoutData(diagrammSteuerungData);
			exportPdfQuerformat.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(final SelectionEvent e) {
					exportAktion.doExportAktion(1);
				}
			});
			
			GridData diagrammSteuerungSeparatorData = new org.eclipse.swt.layout.GridData();
			// The separator is one and a half times the print icon's height, for example 24 px for
			// a 16 px icon.
			diagrammSteuerungSeparatorData.heightHint = (int)(imageFactory.getImage("PRINTVIEW_TSK").getImageData().height * 1.5);
			diagrammSteuerungSeparatorData.verticalAlignment = GridData.CENTER;
			Label diagrammSteuerungSeparator = new Label(diagrammGruppe, SWT.VERTICAL | SWT.SEPARATOR);
			diagrammSteuerungSeparator.setBackground(composite.getBackground());
			diagrammSteuerungSeparator.setLayoutData(diagrammSteuerungSeparatorData);

			
			GridData gitterlinienGruppeData = new GridData();
			gitterlinienGruppeData.horizontalAlignment = GridData.END;
			gitterlinienGruppeData.grabExcessHorizontalSpace = false;
			gitterlinienGruppeData.grabExcessVerticalSpace = false;
			gitterlinienGruppeData.verticalAlignment = GridData.END;
			GridLayout gitterlinienGruppeLayout = new GridLayout();
			gitterlinienGruppeLayout.numColumns = 4;
			gitterlinienGruppeLayout.makeColumnsEqualWidth = false;
			gitterlinienGruppeLayout.marginHeight = 0;
			gitterlinienGruppeLayout.marginWidth = 0;
			gitterlinienGruppeLayout.verticalSpacing = 0;
			gitterlinienGruppeLayout.horizontalSpacing = 3;
			Composite gitterlinienGruppe = new Composite(diagrammGruppe, SWT.NONE);
			gitterlinienGruppe.setLayoutData(gitterlinienGruppeData);
			gitterlinienGruppe.setLayout(gitterlinienGruppeLayout);
			gitterlinienGruppe.setBackground(composite.getBackground());
			// All four grid toggles start disabled; PaintActionListener enables each one once its
			// axis is visible.
			gitterLinksAussen = toolkit.createButton(gitterlinienGruppe, "", SWT.TOGGLE);
			gitterLinksAussen.setEnabled(false);
			gitterLinks = toolkit.createButton(gitterlinienGruppe, "",  SWT.TOGGLE);
			gitterLinks .setEnabled(false);
			gitterRechts = toolkit.createButton(gitterlinienGruppe, "",  SWT.TOGGLE);
			gitterRechts .setEnabled(false);
			gitterRechtsAussen  = toolkit.createButton(gitterlinienGruppe, "",  SWT.TOGGLE);
			gitterRechtsAussen .setEnabled(false);
			gitterLinksAussen .setImage(imageFactory.getImage("GRID_OSLEFT"));
			gitterLinksAussen  .setLayoutData(diagrammSteuerungData);
			// Selecting a grid toggle deselects the other three, so the toggles act like radio
			// buttons that may also all be off; the action gets code 1 when this toggle is now
			// selected and 0 when it was switched off.
			gitterLinksAussen.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					gitterLinks.setSelection(false);
					gitterRechts.setSelection(false);
					gitterRechtsAussen.setSelection(false);
					if(gitterlinienAktion != null) { 
						if(gitterLinksAussen.getSelection()) {
							gitterlinienAktion.doGitterlinienAktion(1);
						} else {
							gitterlinienAktion.doGitterlinienAktion(0);
						}
					}
				}
			});
			
			gitterLinks.setImage(imageFactory.getImage("GRID_LEFT"));
			gitterLinks.setLayoutData(diagrammSteuerungData);
			// Same pattern as the outer-left toggle, sending code 2 when selected and 0 when
			// switched off.
			gitterLinks.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					gitterLinksAussen.setSelection(false);
					gitterRechts.setSelection(false);
					gitterRechtsAussen.setSelection(false);
					if(gitterlinienAktion != null ) {
						if(gitterLinks.getSelection()) {
							gitterlinienAktion.doGitterlinienAktion(2);
						} else {
							gitterlinienAktion.doGitterlinienAktion(0);
						}
					}
				}
			});
			gitterRechts .setImage(imageFactory.getImage("GRID_RIGHT"));
			gitterRechts .setLayoutData(diagrammSteuerungData);
			// Same pattern, sending code 3 when selected and 0 when switched off.
			gitterRechts .addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					gitterLinksAussen.setSelection(false);
					gitterLinks.setSelection(false);
					gitterRechtsAussen.setSelection(false);
					if(gitterlinienAktion != null) {
						if(gitterRechts.getSelection()) {
							gitterlinienAktion.doGitterlinienAktion(3);
						} else {
							gitterlinienAktion.doGitterlinienAktion(0);
						}
					}
				}
			});
			gitterRechtsAussen.setImage(imageFactory.getImage("GRID_OSRIGHT"));
			gitterRechtsAussen.setLayoutData(diagrammSteuerungData);
			// Same pattern, sending code 4 when selected and 0 when switched off.
			gitterRechtsAussen.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					gitterLinksAussen.setSelection(false);
					gitterLinks.setSelection(false);
					gitterRechts.setSelection(false);
					if(gitterlinienAktion != null) {
					if(gitterlinienAktion != null) {
						if(gitterRechtsAussen.getSelection()) {
							gitterlinienAktion.doGitterlinienAktion(4);
						} else {
							gitterlinienAktion.doGitterlinienAktion(0);
						}
					}
				}
				}
			});
		} catch(Throwable t) {
			t.printStackTrace();
		}
	}
	
	/**
	 * Focus goes to the parent composite; the chart wrapper takes focus itself through its window
	 * focus and part activation callbacks.
	 */
	public void setFocus() {
		if (_parent != null) {
			_parent.setFocus();
		}
	}

	private void registriereActions() {
		IMenuManager menuManager = getViewSite().getActionBars()
				.getMenuManager();
		IToolBarManager toolBarManager = getViewSite().getActionBars()
				.getToolBarManager();
		Action action = new Action() {
			public void run() {
			}
		};
		action.setText("Print-out");
		ImageDescriptor id = Activator.getImageDescriptor("icons/editor.gif");
		action.setImageDescriptor(id);
		menuManager.add(action);
		toolBarManager.add(action);
	}

	/**
	 * Fills the chart wrapper with the data and only then creates the export and grid-line
	 * actions, so both fields are null before the first call. The parent is relayouted afterwards
	 * so the new chart component gets its size.
	 */
	public void erzeugeChart(Map<String, Map<String, SortedMap<Long, String>>> daten, String skriptName) {
		this.chartComposite.create(daten);
		
		// Die Export-Aktion wird erzeugt, nachdem das Chart existiert
		this.exportAktion = new ExportAktion(this);
		
		// Die Gitterlinien Aktion für das Diagramm erzeugen
		this.gitterlinienAktion = new GitterlinienAktion(this);
		
		this._parent.layout(true);
	}
	
	/**
	 * Removes the wrapper's listeners and destroys the chart before the workbench disposes the
	 * part.
	 */
	public void dispose() {
		// Entferne die Listeners von der View
		this.chartComposite.destroy();
		
		super.dispose();
	}
	/**
	 * Verify handler for the range fields: event.text is the text being inserted, and setting doit
	 * to false rejects the edit. Besides numbers, empty text as in a deletion, a lone minus sign,
	 * and text ending in a point that parses once a 0 is appended are allowed, so "-" and "." pass
	 * while "a" is refused.
	 */
	private void testeWert(Event event) {
		boolean valid = true;
		String wert = event.text;
		wert.replace(',', '.');
		try {
			Double.parseDouble(wert);
		} catch (Exception e) {
			valid = false;
		}
		if(!valid)  {
			if(wert.length() == 0) {
				valid = true;
			} else if(wert.length() == 1 && wert.charAt(0) == '-') {
				valid = true;
			} else if(wert.endsWith(".")) {
				wert += "0";
				try {
					Double.parseDouble(wert);
					valid = true;
				} catch (Exception e) {
				}
			} 
		}
		if(!valid) {
			event.doit = false;
		}
	}
	
	
	/**
	 * Builds four columns, one per Y axis from outer left to outer right, each with Von and Bis
	 * fields and Anwenden and Auto buttons stored at index 0 to 3 of the arrays. It needs toolkit
	 * and sectionClient2, both assigned in createPartControl before it is called.
	 */
	private void createSectionComposite2() {
		RowLayout rowLayout1 = new org.eclipse.swt.layout.RowLayout(SWT.VERTICAL);
		rowLayout1.pack = false;
		rowLayout1.fill = true;
		rowLayout1.wrap = false;
		RowLayout rowLayout = new org.eclipse.swt.layout.RowLayout(SWT.VERTICAL);
		rowLayout.fill = true;
		rowLayout.wrap = false;
		rowLayout.pack = false;
		GridData gridData25 = new org.eclipse.swt.layout.GridData();
		gridData25.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData25.grabExcessHorizontalSpace = true;
		gridData25.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData24 = new org.eclipse.swt.layout.GridData();
		gridData24.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData24.grabExcessHorizontalSpace = true;
		gridData24.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData23 = new org.eclipse.swt.layout.GridData();
		gridData23.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData23.grabExcessHorizontalSpace = true;
		gridData23.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData22 = new org.eclipse.swt.layout.GridData();
		gridData22.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData22.grabExcessHorizontalSpace = true;
		gridData22.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData21 = new org.eclipse.swt.layout.GridData();
		gridData21.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData21.verticalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
		GridData gridData20 = new org.eclipse.swt.layout.GridData();
		gridData20.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData20.verticalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
		GridData gridData19 = new org.eclipse.swt.layout.GridData();
		gridData19.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData19.grabExcessHorizontalSpace = true;
		gridData19.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData18 = new org.eclipse.swt.layout.GridData();
		gridData18.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData18.grabExcessHorizontalSpace = true;
		gridData18.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData17 = new org.eclipse.swt.layout.GridData();
		gridData17.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData17.verticalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
		GridData gridData16 = new org.eclipse.swt.layout.GridData();
		gridData16.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData16.verticalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
		GridData gridData15 = new org.eclipse.swt.layout.GridData();
		gridData15.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData15.grabExcessHorizontalSpace = true;
		gridData15.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData14 = new org.eclipse.swt.layout.GridData();
		gridData14.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData14.grabExcessHorizontalSpace = true;
		gridData14.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData13 = new org.eclipse.swt.layout.GridData();
		gridData13.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData13.grabExcessHorizontalSpace = true;
		gridData13.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData12 = new org.eclipse.swt.layout.GridData();
		gridData12.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData12.grabExcessHorizontalSpace = true;
		gridData12.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData11 = new org.eclipse.swt.layout.GridData();
		gridData11.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData11.grabExcessHorizontalSpace = true;
		gridData11.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData10 = new org.eclipse.swt.layout.GridData();
		gridData10.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData10.grabExcessHorizontalSpace = true;
		gridData10.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData7 = new org.eclipse.swt.layout.GridData();
		gridData7.grabExcessHorizontalSpace = true;
		gridData7.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData7.grabExcessVerticalSpace = false;
		gridData7.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		sectionComposite2 = toolkit.createComposite(sectionClient2, SWT.NONE);
		// GridLayout(4, true) gives the four axis columns equal width.
		sectionComposite2.setLayout(new GridLayout(4, true));
		sectionComposite2.setLayoutData(gridData7);
		GridData gridData30 = new org.eclipse.swt.layout.GridData();
		gridData30.grabExcessHorizontalSpace = true;
		gridData30.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData30.grabExcessVerticalSpace = false;
		gridData30.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		Composite yLinksAussen = toolkit.createComposite(sectionComposite2, SWT.NONE);
		yLinksAussen.setLayout(new GridLayout(2, false));
		yLinksAussen.setLayoutData(gridData30);
		toolkit.createLabel(yLinksAussen, "Y-Achse (links aussen)");
		toolkit.createLabel(yLinksAussen, "");
		Composite comp1 = toolkit.createComposite(yLinksAussen, SWT.NONE);
		comp1.setLayout(new GridLayout(2, false));
		comp1.setLayoutData(gridData10);
		Composite buttonComposite = toolkit.createComposite(yLinksAussen, SWT.NONE);
		buttonComposite.setLayoutData(gridData16);
		buttonComposite.setLayout(rowLayout);
		buttonAnwenden[0] = toolkit.createButton(buttonComposite, "Anwenden", SWT.NONE);
		buttonAnwenden[0].addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Both fields are parsed on the SWT thread; if either is not a number, for example
				// an empty Bis field, the click does nothing.
				final double vonWert;
				final double bisWert;
				try {
					vonWert = Double.parseDouble(textVon[0].getText());
					bisWert = Double.parseDouble(textBis[0].getText());
				} catch (NumberFormatException ex) {
					return;
				}
				// The parsed bounds are handed over as final copies because the chart is changed
				// on the Swing event thread, where the SWT fields may not be read.
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						getChart().getAxis(TAxis.AC_Y0).setClip(vonWert, bisWert, false);
						getChart().repaint(false);
					}
				});
			}
		});
		// Auto clears the manual clip of axis Y0 on the Swing event thread and repaints.
		buttonAuto[0] = toolkit.createButton(buttonComposite, "Auto", SWT.NONE);
		buttonAuto[0].addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						getChart().getAxis(TAxis.AC_Y0).resetClip();
						getChart().repaint(false);
					}
				});
			}
		});
		toolkit.createLabel(comp1, "Von");
		textVon[0] = new Text(comp1, SWT.BORDER);
		// Von starts at 0 and Bis empty, the same values _setSektionEinstellungen writes when a
		// section is switched off.
		textVon[0].setText("0");
		textVon[0].setLayoutData(gridData12);
		// Every typed or pasted insertion into the field is checked by testeWert before it is
		// applied.
		textVon[0].addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event event) {
				testeWert(event);
			}
		});
		toolkit.createLabel(comp1, "Bis");
		textBis[0] = new Text(comp1, SWT.BORDER);
		textBis[0].setLayoutData(gridData13);
		textBis[0].addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event event) {
				testeWert(event);
			}
		});
		
		
		GridData gridData31 = new org.eclipse.swt.layout.GridData();
		gridData31.grabExcessHorizontalSpace = true;
		gridData31.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData31.grabExcessVerticalSpace = false;
		gridData31.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		Composite yLinks = toolkit.createComposite(sectionComposite2, SWT.NONE);
		yLinks.setLayout(new GridLayout(2, false));
		yLinks.setLayoutData(gridData31);
		toolkit.createLabel(yLinks, "Y-Achse (links)");
		toolkit.createLabel(yLinks, "");
		Composite comp2 = toolkit.createComposite(yLinks, SWT.NONE);
		comp2.setLayout(new GridLayout(2, false));
		comp2.setLayoutData(gridData11);
		
		Composite buttonComposite2 = toolkit.createComposite(yLinks, SWT.NONE);
		buttonComposite2.setLayoutData(gridData17);
		// rowLayout1 has the same settings as rowLayout, which the other three button columns
		// share.
		buttonComposite2.setLayout(rowLayout1);
		buttonAnwenden[1] = toolkit.createButton(buttonComposite2, "Anwenden", SWT.NONE);
		// Same as the first column, applied to axis Y1.
		buttonAnwenden[1].addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				final double vonWert;
				final double bisWert;
				try {
					vonWert = Double.parseDouble(textVon[1].getText());
					bisWert = Double.parseDouble(textBis[1].getText());
				} catch (NumberFormatException ex) {
					return;
				}
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						getChart().getAxis(TAxis.AC_Y1).setClip(vonWert, bisWert, false);
						getChart().repaint(false);
					}
				});
			}
		});
		buttonAuto[1] = toolkit.createButton(buttonComposite2, "Auto", SWT.NONE);
		buttonAuto[1].addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						getChart().getAxis(TAxis.AC_Y1).resetClip();
						getChart().repaint(false);
					}
				});
			}
		});
		toolkit.createLabel(comp2, "Von");
		textVon[1] = new Text(comp2, SWT.BORDER);
		textVon[1].setText("0");
		textVon[1].setLayoutData(gridData14);
		textVon[1].addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event event) {
				testeWert(event);
			}
		});
		toolkit.createLabel(comp2, "Bis");
		textBis[1] = new Text(comp2, SWT.BORDER);
		textBis[1].setLayoutData(gridData15);
		textBis[1].addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event event) {
				testeWert(event);
			}
		});

		GridData gridData32 = new org.eclipse.swt.layout.GridData();
		gridData32.grabExcessHorizontalSpace = true;
		gridData32.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData32.grabExcessVerticalSpace = false;
		gridData32.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		Composite yRechts = toolkit.createComposite(sectionComposite2, SWT.NONE);
		yRechts.setLayout(new GridLayout(2, false));
		yRechts.setLayoutData(gridData32);
		toolkit.createLabel(yRechts, "Y-Achse (rechts)");
		toolkit.createLabel(yRechts, "");
		Composite comp3 = toolkit.createComposite(yRechts, SWT.NONE);
		comp3.setLayout(new GridLayout(2, false));
		comp3.setLayoutData(gridData18);
		
		Composite buttonComposite3 = toolkit.createComposite(yRechts, SWT.NONE);
		buttonComposite3.setLayoutData(gridData20);
		buttonComposite3.setLayout(rowLayout);
		buttonAnwenden[2] = toolkit.createButton(buttonComposite3, "Anwenden", SWT.NONE);
		// Same as the first column, applied to axis Y2.
		buttonAnwenden[2].addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				final double vonWert;
				final double bisWert;
				try {
					vonWert = Double.parseDouble(textVon[2].getText());
					bisWert = Double.parseDouble(textBis[2].getText());
				} catch (NumberFormatException ex) {
					return;
				}
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						getChart().getAxis(TAxis.AC_Y2).setClip(vonWert, bisWert, false);
						getChart().repaint(false);
					}
				});
			}
		});
		buttonAuto[2] = toolkit.createButton(buttonComposite3, "Auto", SWT.NONE);
		buttonAuto[2].addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						getChart().getAxis(TAxis.AC_Y2).resetClip();
						getChart().repaint(false);
					}
				});
			}
		});
		toolkit.createLabel(comp3, "Von");
		textVon[2] = new Text(comp3, SWT.BORDER);
		textVon[2].setText("0");
		textVon[2].setLayoutData(gridData22);
		textVon[2].addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event event) {
				testeWert(event);
			}
		});
		toolkit.createLabel(comp3, "Bis");
		textBis[2] = new Text(comp3, SWT.BORDER);
		textBis[2].setLayoutData(gridData23);
		textBis[2].addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event event) {
				testeWert(event);
			}
		});

		GridData gridData33 = new org.eclipse.swt.layout.GridData();
		gridData33.grabExcessHorizontalSpace = true;
		gridData33.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData33.grabExcessVerticalSpace = false;
		gridData33.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		Composite yRechtsAussen = toolkit.createComposite(sectionComposite2, SWT.NONE);
		yRechtsAussen.setLayout(new GridLayout(2, false));
		yRechtsAussen.setLayoutData(gridData33);
		toolkit.createLabel(yRechtsAussen, "Y-Achse (rechts aussen)");
		toolkit.createLabel(yRechtsAussen, "");
		Composite comp4 = toolkit.createComposite(yRechtsAussen, SWT.NONE);
		comp4.setLayout(new GridLayout(2, false));
		comp4.setLayoutData(gridData19);
		
		Composite buttonComposite4 = toolkit.createComposite(yRechtsAussen, SWT.NONE);
		buttonComposite4.setLayoutData(gridData21);
		buttonComposite4.setLayout(rowLayout);
		buttonAnwenden[3] = toolkit.createButton(buttonComposite4, "Anwenden", SWT.NONE);
		// Same as the first column, applied to axis Y3.
		buttonAnwenden[3].addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				final double vonWert;
				final double bisWert;
				try {
					vonWert = Double.parseDouble(textVon[3].getText());
					bisWert = Double.parseDouble(textBis[3].getText());
				} catch (NumberFormatException ex) {
					return;
				}
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						getChart().getAxis(TAxis.AC_Y3).setClip(vonWert, bisWert, false);
						getChart().repaint(false);
					}
				});
			}
		});
		buttonAuto[3] = toolkit.createButton(buttonComposite4, "Auto", SWT.NONE);
		buttonAuto[3].addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						getChart().getAxis(TAxis.AC_Y3).resetClip();
						getChart().repaint(false);
					}
				});
			}
		});
		toolkit.createLabel(comp4, "Von");
		textVon[3] = new Text(comp4, SWT.BORDER);
		textVon[3].setText("0");
		textVon[3].setLayoutData(gridData24);
		textVon[3].addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event event) {
				testeWert(event);
			}
		});
		toolkit.createLabel(comp4, "Bis");
		textBis[3] = new Text(comp4, SWT.BORDER);
		textBis[3].setLayoutData(gridData25);
		textBis[3].addListener(SWT.Verify, new Listener() {
			public void handleEvent(Event event) {
				testeWert(event);
			}
		});
	}
	/**
	 * Posts the section update to the SWT thread, since it is called from chart callbacks such as
	 * AxisRangeListener as well as from createChart; posted updates run in the order they were
	 * posted.
	 */
	private void setSektionEinstellungen(final int sektionIndex, final boolean eingeschaltet, final int vonWert, final int bisWert) {
		Display.getDefault().asyncExec(new Runnable() {

			@Override
			public void run() {
				_setSektionEinstellungen(sektionIndex, eingeschaltet, vonWert, bisWert);
			}
		});
	}
	private void _setSektionEinstellungen(int sektionIndex, boolean eingeschaltet, int vonWert, int bisWert) {
		// Indexes outside 0 to 3 are ignored, and disposed widgets are skipped because the update
		// may arrive after the view has closed. A switched-on section shows the whole-number
		// bounds, for example 12 and 46; a switched-off one shows 0 and an empty Bis.
		if(sektionIndex >= 0 && sektionIndex < buttonAnwenden.length) {
			if((! buttonAnwenden[sektionIndex].isDisposed() ) && (! buttonAuto[sektionIndex].isDisposed())) {
				buttonAnwenden[sektionIndex].setEnabled(eingeschaltet);
				buttonAuto[sektionIndex].setEnabled(eingeschaltet);
			}
			if((!textVon[sektionIndex].isDisposed()) && (!textBis[sektionIndex].isDisposed())) {
				textVon[sektionIndex].setEnabled(eingeschaltet);
				if(eingeschaltet) {
					textVon[sektionIndex].setText(""+vonWert);
				} else {
					textVon[sektionIndex].setText("0");
				}
				textBis[sektionIndex].setEnabled(eingeschaltet);
				if(eingeschaltet) {
					
					textBis[sektionIndex].setText(""+bisWert);
				} else {
					textBis[sektionIndex].setText("");
				}
			}
		}
	}
}
