/*
 * Builds a BIRT line chart with axes from an MQ Ganglinie. Its support points, sampled at a
 * 15-minute step, become the numeric x series, and each visible line in ChartProperties becomes a
 * line series on either a flow axis or a speed axis. build() creates the chart first and every
 * later step changes that same object, so getChart() returns null until build() has run. The
 * support points are loaded once and shared by the x and y extraction, which keeps all series the
 * same length and order. Line colour, style and thickness are bound to the LineProperties model
 * through EMF data binding.
 */
package de.aldenor.buv.plugin.mq.ganglinien.chart;

import de.aldenor.buv.plugin.mq.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.model.SeriesType;
import de.aldenor.iav.gllib.gllib.domain.Messwerte;
import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;
import de.aldenor.iav.gllib.gllib.domain.Stuetzstelle;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.AttributePackage;
import org.eclipse.birt.chart.model.attribute.AxisType;
import org.eclipse.birt.chart.model.attribute.ColorDefinition;
import org.eclipse.birt.chart.model.attribute.DataPoint;
import org.eclipse.birt.chart.model.attribute.DataPointComponent;
import org.eclipse.birt.chart.model.attribute.DataPointComponentType;
import org.eclipse.birt.chart.model.attribute.Interactivity;
import org.eclipse.birt.chart.model.attribute.IntersectionType;
import org.eclipse.birt.chart.model.attribute.LineAttributes;
import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.Marker;
import org.eclipse.birt.chart.model.attribute.Position;
import org.eclipse.birt.chart.model.attribute.TickStyle;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.attribute.impl.DataPointComponentImpl;
import org.eclipse.birt.chart.model.attribute.impl.InteractivityImpl;
import org.eclipse.birt.chart.model.attribute.impl.JavaNumberFormatSpecifierImpl;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.Scale;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.component.impl.AxisImpl;
import org.eclipse.birt.chart.model.component.impl.SeriesImpl;
import org.eclipse.birt.chart.model.data.DataSet;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.impl.NumberDataElementImpl;
import org.eclipse.birt.chart.model.data.impl.NumberDataSetImpl;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.impl.ChartWithAxesImpl;
import org.eclipse.birt.chart.model.layout.ClientArea;
import org.eclipse.birt.chart.model.layout.Legend;
import org.eclipse.birt.chart.model.layout.Plot;
import org.eclipse.birt.chart.model.type.LineSeries;
import org.eclipse.birt.chart.model.type.impl.LineSeriesImpl;
import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.core.databinding.conversion.Converter;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.swt.graphics.RGB;

/**
 * Ganglinien-Chart Builder
 */
public class GanglinienChartBuilder {
	/**
	 * Schrittweite der Ganglinie in Millisekunden.
	 */
	public static final int SCHRITTWEITE = 15 * 60 * 1000; // Millisekunden
	/** Fontname für Schriften */
	protected static final String FONT_NAME = "Microsoft Sans Serif";
	/** Mittelgrau */
	private static final ColorDefinition MIDDLE_GREY = ColorDefinitionImpl.create(160, 160, 160);
	/** Dunkelgrau */
	private static final ColorDefinition DARK_GREY = ColorDefinitionImpl.create(127, 127, 127);
	
	/** Ganglinie */
	private final MqGanglinie glmq;
	/** Die in der Ganglinie enthaltenen Stützstellen */
	private List<Stuetzstelle<Messwerte>> stuetzstellen;
	/** Eigenschaften */
	private final ChartProperties props;
	
	/** X-Achse */
	private Axis xAxis;
	/** Y-Achse Q Fz / h */
	private Axis yAxisQ;
	/** Y-Achse V KM / h */
	private Axis yAxisV;
	/** Chart-Objekt */
	private Chart chart;
	/** Titel */
	private final String title;

	/**
	 * Konstruktor
	 * 
	 * @param title Titel der Ganglinie.
	 * @param ganglinie Ganglinie
	 * @param props Eigenschaften
	 */
	public GanglinienChartBuilder(final String title, final MqGanglinie ganglinie, final ChartProperties props) {
		// Only stores the references; support points are not loaded until a series is built, and
		// the chart title always carries the "Ganglinie " prefix.
		glmq = ganglinie;
		this.props = props;
		this.title = "Ganglinie " + title;
	}

	/**
	 * Baut das Diagramm auf.
	 */
	public final void build() {
		// The order matters: createChart must run first because every later step dereferences
		// chart, and buildXAxis must precede both series steps because they read the xAxis field
		// it sets; buildYAxis does nothing, since the y axes are set up inside buildYSeries.
		createChart();
		buildPlot();
		buildLegend();
		buildTitle();
		buildXAxis();
		buildYAxis();
		buildXSeries();
		buildYSeries();
	}

	/**
	 * @return Chart
	 */
	public final Chart getChart() {
		// Null until build() has been called.
		return chart;
	}

	/** Erzeugt ein neues Chart-Objekt. */
	private void createChart() {
		chart = ChartWithAxesImpl.create();
	}

	/** Baut die X-Achse auf */
	private void buildXAxis() {
		// The cast holds because createChart always creates a ChartWithAxes; the x axis is the
		// first primary base axis of that new chart.
		xAxis = ((ChartWithAxes) chart).getPrimaryBaseAxes()[0];
		xAxis.getTitle().setVisible(true);
		xAxis.getTitle().getCaption().setValue("Uhrzeit");
		xAxis.getTitle().getCaption().getFont().setBold(false);
		xAxis.getTitle().getCaption().getFont().setSize(11f);
		xAxis.getTitle().getCaption().getFont().setName(FONT_NAME);
		xAxis.getLabel().setVisible(true);
		xAxis.getLabel().getCaption().getFont().setRotation(90);
		xAxis.getLabel().getCaption().getFont().setSize(8);
		xAxis.getLabel().getCaption().getFont().setName(FONT_NAME);
		// Major grid lines run across the plot in mid grey, while minor ticks are drawn below the
		// axis in dark grey.
		xAxis.getMajorGrid().setTickStyle(TickStyle.ACROSS_LITERAL);
		xAxis.getMajorGrid().getLineAttributes().setVisible(true);
		xAxis.getMajorGrid().getLineAttributes().setStyle(LineStyle.SOLID_LITERAL);
		xAxis.getMajorGrid().getLineAttributes().setColor(MIDDLE_GREY.copyInstance());
		xAxis.getMajorGrid().getTickAttributes().setColor(DARK_GREY.copyInstance());
		xAxis.getMinorGrid().setTickStyle(TickStyle.BELOW_LITERAL);
		xAxis.getMinorGrid().getTickAttributes().setColor(DARK_GREY.copyInstance());
		xAxis.getMinorGrid().getTickAttributes().setVisible(true);

		Scale scale = xAxis.getScale();
		// Splits the axis into 24 steps with 4 minor grid lines per unit.
		scale.setStepNumber(24);
		scale.setMinorGridsPerUnit(4);

		// Linear rather than date-time, because the x values are plain millisecond offsets stored
		// as numbers.
		xAxis.setType(AxisType.LINEAR_LITERAL);

		xAxis.getOrigin().setType(IntersectionType.MIN_LITERAL);

		// The same custom format specifier is used for the base value of each data point in
		// buildYSeries, so axis labels and data point base values are formatted alike.
		xAxis.setFormatSpecifier(ModelFactory.eINSTANCE.createMyJavaNumberFormatSpecifier());
	}

	/** Baut die X Serie auf. */
	private void buildXSeries() {
		// X values come from the same support point list as the y values, so index i on the x axis
		// matches index i in every line series.
		DataSet categoryValues = NumberDataSetImpl.create(getStuetzstellenZeitpunktValues());
		Series seCategory = SeriesImpl.create();
		seCategory.setDataSet(categoryValues);

		SeriesDefinition sdX = SeriesDefinitionImpl.create();
		sdX.getSeries().add(seCategory);

		xAxis.getSeriesDefinitions().add(sdX);
	}

	/**
	 * Stellt aus der Ganglinie alle Zeitstempel zusammen und subtrahiert einen
	 * konstanten Offset.
	 * 
	 * @return Liste mit Zeitstempeln minus Offset
	 */
	private List<Double> getStuetzstellenZeitpunktValues() {
		// If the Ganglinie yields no support points, the get(0) below throws
		// IndexOutOfBoundsException.
		ladeStuetzstellen();

		List<Double> longVals = new ArrayList<>(stuetzstellen.size());
		long eineStunde = 1000 * 60 * 60;
		long einTag = 1000 * 60 * 60 * 24;
		Date minDate = new Date(stuetzstellen.get(0).getZeitstempel());
		// Truncates the first timestamp to whole seconds, e.g. ...12:00:00.750 becomes
		// ...12:00:00.000.
		minDate.setTime((minDate.getTime() / 1000) * 1000);
		// minVal lies 23 hours before the truncated first timestamp (minus 86,400,000 ms, plus
		// 3,600,000 ms), so the first point maps to 82,800,000 plus its sub-second remainder, and
		// a point 15 minutes later maps to 83,700,000.
		long minVal = minDate.getTime() - einTag + eineStunde;
		for (Stuetzstelle<Messwerte> stuetzstelle : stuetzstellen) {
			// The long difference is widened to double because NumberDataSet takes numeric values.
			longVals.add((double) (stuetzstelle.getZeitstempel() - minVal));
		}
		return longVals;
	}

	/**
	 * Extrahiert die Messwerte der Stützstellen.
	 * 
	 * @param seriesType Serien-Typ (QKFZ, VLKW, etc)
	 * @return Liste von Werten mit der Länge der Liste von Stützstellen.
	 */
	private Double[] getStuetzstellenMesswertValues(final SeriesType seriesType) {
		// Returns one entry per support point, in list order; for a series type not handled by the
		// switch, the entry stays null.
		ladeStuetzstellen();

		Double[] doubleVals = new Double[stuetzstellen.size()];
		int i = 0;
		for (Stuetzstelle<Messwerte> stuetzstelle : stuetzstellen) {
			switch (seriesType) {
			case QB:
				doubleVals[i] = stuetzstelle.getWert().getQB();
				break;
			case QKFZ:
				doubleVals[i] = stuetzstelle.getWert().getQKfz();
				break;
			case QLKW:
				doubleVals[i] = stuetzstelle.getWert().getQLkw();
				break;
			case QPKW:
				doubleVals[i] = stuetzstelle.getWert().getQPkw();
				break;
			case VKFZ:
				doubleVals[i] = stuetzstelle.getWert().getVKfz();
				break;
			case VLKW:
				doubleVals[i] = stuetzstelle.getWert().getVLkw();
				break;
			case VPKW:
				doubleVals[i] = stuetzstelle.getWert().getVPkw();
				break;
			default:
			}
			i++;
		}
		return doubleVals;
	}

	/**
	 * Lädt die Stützstellen, wenn dies noch nicht geschehen ist.
	 */
	private void ladeStuetzstellen() {
		// Loads only on the first call; later calls reuse the same list, so the x values and every
		// y series are taken from one identical list.
		if (stuetzstellen == null) {
			stuetzstellen = glmq.getStuetzstellen(SCHRITTWEITE);
		}
	}

	/** Baut die Y Serie(n) auf. */
	private void buildYSeries() {
		// One binding context holds the colour, style and thickness bindings of every line series
		// in this chart.
		DataBindingContext dbc = new DataBindingContext();
		SeriesDefinition sdQ = null;
		SeriesDefinition sdV = null;
		// Series are added in the iteration order of the line map, and invisible lines get no
		// series at all.
		for (LineProperties lineProperties : props.getLineMap().values()) {
			if (!lineProperties.isVisible()) {
				continue;
			}

			LineSeries ls = (LineSeries) LineSeriesImpl.create();
			SeriesType seriesType = lineProperties.getSeriesType();
			ls.setSeriesIdentifier(seriesType.getLiteral());
			// Switched off so the line colour comes from the bound line attributes instead of the
			// chart palette.
			ls.setPaletteLineColor(false);

			NumberDataSet dataSet = NumberDataSetImpl.create(getStuetzstellenMesswertValues(seriesType));
			ls.setDataSet(dataSet);
			// Gaps in the data are left open instead of being bridged by a line.
			ls.setConnectMissingValue(false);

			LineAttributes lineAttributes = ls.getLineAttributes();
			IObservableValue targetFarbe = EMFObservables.observeValue(lineAttributes,
					AttributePackage.Literals.LINE_ATTRIBUTES__COLOR);
			IObservableValue model = EMFObservables.observeValue(lineProperties,
					ModelPackage.Literals.LINE_PROPERTIES__RGB);
			// Converts the model's RGB into a BIRT ColorDefinition; a null RGB becomes black
			// through createColorDefinition.
			Converter rgbConverter = new Converter(RGB.class, ColorDefinition.class) {
				@Override
				public ColorDefinition convert(final Object fromObject) {
					return createColorDefinition((RGB) fromObject);
				}
			};
			UpdateValueStrategy uvs = new UpdateValueStrategy().setConverter(rgbConverter);
			// The converter applies in the model-to-target direction, so the line colour takes the
			// model's RGB when bound and on each later model change.
			dbc.bindValue(targetFarbe, model, null, uvs);

			IObservableValue targetStyle = EMFObservables.observeValue(lineAttributes,
					AttributePackage.Literals.LINE_ATTRIBUTES__STYLE);
			IObservableValue modelStyle = EMFObservables.observeValue(lineProperties,
					ModelPackage.Literals.LINE_PROPERTIES__LINE_STYLE);
			// Style values need no converter, so both directions use the default strategy.
			dbc.bindValue(targetStyle, modelStyle, null, null);

			IObservableValue targetDicke = EMFObservables.observeValue(lineAttributes,
					AttributePackage.Literals.LINE_ATTRIBUTES__THICKNESS);
			IObservableValue modelDicke = EMFObservables.observeValue(lineProperties,
					ModelPackage.Literals.LINE_PROPERTIES__THICKNESS);
			// Adds one to the model thickness, e.g. a thickness of 0 is drawn as 1 and 2 is drawn
			// as 3.
			Converter dickeConverter = new Converter(int.class, int.class) {
				@Override
				public Object convert(final Object fromObject) {
					return ((Integer) fromObject).intValue() + 1;
				}
			};
			UpdateValueStrategy uvsDicke = new UpdateValueStrategy().setConverter(dickeConverter);
			dbc.bindValue(targetDicke, modelDicke, null, uvsDicke);

			ls.getLabel().setVisible(false);
			// QFZ_H lines go to the flow definition and every other axis type goes to the speed
			// definition; each definition is created lazily, so null afterwards means that axis
			// has no visible line.
			if (lineProperties.getAxisType() == de.aldenor.buv.plugin.mq.ganglinien.model.AxisType.QFZ_H) {
				if (sdQ == null) {
					sdQ = SeriesDefinitionImpl.create();
				}
				sdQ.getSeries().add(ls);
			} else {
				if (sdV == null) {
					sdV = SeriesDefinitionImpl.create();
				}
				sdV.getSeries().add(ls);
			}

			// Only the first marker of the series is hidden.
			if (!ls.getMarkers().isEmpty()) {
				Marker m = ls.getMarkers().iterator().next();
				m.setVisible(false);
			}

			DataPoint dp = ls.getDataPoint();
			EList<DataPointComponent> components = dp.getComponents();
			// Replaces the default data point components with three: the series value, the y value
			// formatted with grouping, no decimals and a unit suffix, and the x value in the
			// custom format.
			components.clear();
			components.add(DataPointComponentImpl.create(DataPointComponentType.SERIES_VALUE_LITERAL, null));
			components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL,
					JavaNumberFormatSpecifierImpl
							.create("#,##0 " + lineProperties.getAxisType().getLiteral().substring(2))));
			components.add(DataPointComponentImpl.create(DataPointComponentType.BASE_VALUE_LITERAL,
					ModelFactory.eINSTANCE.createMyJavaNumberFormatSpecifier()));
		}

		// Flow lines use the chart's primary orthogonal axis; the axis is formatted first, then
		// captioned, then given its series and finally scaled.
		if (sdQ != null) {
			yAxisQ = ((ChartWithAxes) chart).getPrimaryOrthogonalAxis(xAxis);
			setupYAxis(yAxisQ, de.aldenor.buv.plugin.mq.ganglinien.model.AxisType.QFZ_H);
			yAxisQ.getTitle().getCaption().setValue("Fz/h");
			yAxisQ.getSeriesDefinitions().add(sdQ);
			setupYAxisScale(yAxisQ, de.aldenor.buv.plugin.mq.ganglinien.model.AxisType.QFZ_H);
		}

		if (sdV != null) {
			// When flow lines exist the speed lines need an axis of their own; otherwise the speed
			// lines take the primary orthogonal axis.
			if (sdQ != null) {
				// zusätzliche Achse neben der Q-Achse
				yAxisV = AxisImpl.create(2);
			} else {
				yAxisV = ((ChartWithAxes) chart).getPrimaryOrthogonalAxis(xAxis);
			}
			setupYAxis(yAxisV, de.aldenor.buv.plugin.mq.ganglinien.model.AxisType.VKM_H);
			yAxisV.getTitle().getCaption().setValue("km/h");

			xAxis.getAssociatedAxes().add(yAxisV);

			yAxisV.getSeriesDefinitions().add(sdV);
			setupYAxisScale(yAxisV, de.aldenor.buv.plugin.mq.ganglinien.model.AxisType.VKM_H);
		}

		// Turns interactivity on, creating the Interactivity object first if the chart has none.
		Interactivity interactivity = chart.getInteractivity();
		if (interactivity == null) {
			interactivity = InteractivityImpl.create();
			chart.setInteractivity(interactivity);
		}
		interactivity.setEnable(true);
	}

	/**
	 * Erzeugt eine Farbdefinition aus dem RGB-Objekt.
	 * 
	 * @param rgb RGB-Objekt aus der Plattform
	 * @return Farbdefinition aus dem BIRT-Framework
	 */
	private ColorDefinition createColorDefinition(final RGB rgb) {
		// A line without a model colour is still drawn, in black.
		if (rgb == null) {
			return ColorDefinitionImpl.BLACK();
		}

		return ColorDefinitionImpl.create(rgb.red, rgb.green, rgb.blue);
	}

	/**
	 * Führt die Skalierung der Y-Achse durch.
	 * 
	 * @param yAxis Y-Achse
	 * @param axisType Type: VKm/h oder QFz/h.
	 */
	private void
			setupYAxisScale(final Axis yAxis, final de.aldenor.buv.plugin.mq.ganglinien.model.AxisType axisType) {
		Scale scale = yAxis.getScale();
		// Values outside the scale are not shown.
		scale.setShowOutside(false);
		AxisProperties axisProps = props.getAxisMap().get(axisType);
		// A fixed range is set only when properties exist for this axis type and max exceeds min;
		// e.g. min 0 and max 0 keep BIRT's automatic scaling, and the step is then left untouched
		// as well.
		if (axisProps != null && axisProps.getMax() > axisProps.getMin()) {
			scale.setStep(axisProps.getStep());
			scale.setMin(NumberDataElementImpl.create(axisProps.getMin()));
			scale.setMax(NumberDataElementImpl.create(axisProps.getMax()));
		}
	}

	/**
	 * Konfiguriert die Y-Achse.
	 * 
	 * @param yAxis Y-Achse
	 * @param axisType Type: VKm/h oder QFz/h.
	 */
	private void
			setupYAxis(final Axis yAxis, final de.aldenor.buv.plugin.mq.ganglinien.model.AxisType axisType) {
		// Formatting shared by both y axes; the caption text is set by the caller after this call.
		yAxis.getTitle().setVisible(true);
		yAxis.getTitle().getCaption().getFont().setBold(false);
		yAxis.getTitle().getCaption().getFont().setRotation(90);
		yAxis.getTitle().getCaption().getFont().setSize(11);
		yAxis.getTitle().getCaption().getFont().setName(FONT_NAME);
		yAxis.getLabel().setVisible(true);
		yAxis.getLabel().getCaption().getFont().setSize(8f);
		yAxis.getLabel().getCaption().getFont().setName(FONT_NAME);
		yAxis.getMajorGrid().setTickStyle(TickStyle.ACROSS_LITERAL);
		yAxis.getMajorGrid().getTickAttributes().setColor(DARK_GREY.copyInstance());

		yAxis.setType(AxisType.LINEAR_LITERAL);

		AxisProperties axisProps = props.getAxisMap().get(axisType);
		LineAttributes lineAttributes = yAxis.getMajorGrid().getLineAttributes();
		// Without axis properties, grid visibility and axis side stay at the chart defaults.
		if (axisProps != null) {
			// Grid lines for the axis steps are solid mid grey when enabled and hidden otherwise.
			if (axisProps.isShowSteps()) {
				lineAttributes.setVisible(true);
				lineAttributes.setStyle(LineStyle.SOLID_LITERAL);
				lineAttributes.setColor(MIDDLE_GREY.copyInstance());
			} else {
				lineAttributes.setVisible(false);
			}

			boolean left = axisProps.isLeftSide();
			// On the left side the axis sits at the minimum end of the x axis with title and
			// labels on its left; on the right side it sits at the maximum end with title and
			// labels on its right.
			if (left) {
				yAxis.setTitlePosition(Position.LEFT_LITERAL);
				yAxis.getOrigin().setType(IntersectionType.MIN_LITERAL);
				yAxis.setLabelPosition(Position.LEFT_LITERAL);
			} else {
				yAxis.setTitlePosition(Position.RIGHT_LITERAL);
				yAxis.getOrigin().setType(IntersectionType.MAX_LITERAL);
				yAxis.setLabelPosition(Position.RIGHT_LITERAL);
			}
		}
	}

	/** Erzeugt die Legende (unsichtbar) */
	private void buildLegend() {
		// The legend is hidden, so lines are told apart only by their bound colour and style.
		final Legend lg = chart.getLegend();
		lg.setVisible(false);
	}

	/** Baut den Plotbereich auf. */
	private void buildPlot() {
		final Plot p = chart.getPlot();
		ClientArea ca = p.getClientArea();
		// The plot's client area gets a light grey background.
		ca.setBackground(ColorDefinitionImpl.create(192, 192, 192));
	}

	/** Die Y-Achsen werden erst in {@link #buildYSeries()} aufgebaut. */
	private void buildYAxis() {
	}

	/** Baut den Titel auf. */
	private void buildTitle() {
		// Sets the title text built in the constructor, in the same font as the axes at size 14.
		chart.getTitle().getLabel().getCaption().setValue(title);
		chart.getTitle().getLabel().getCaption().getFont().setSize(14);
		chart.getTitle().getLabel().getCaption().getFont().setName("Microsoft Sans Serif");
	}
}
