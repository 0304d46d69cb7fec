/*
 * Builds a BIRT axis chart of a route profile: the x axis holds the kilometre positions of the
 * measuring cross-sections, and each visible line property becomes a line or bar series on a y
 * axis chosen by its traffic-data type. The constructor runs buildChart, which creates the plot,
 * legend, title, x axis, one y axis per traffic-data type in use and the category series of
 * positions, then the optional speed-limit lines and icons. setLineData is called once per line
 * property with online data; it writes one value per position, replaces an earlier series with the
 * same identifier and rewrites the title with the newest valid timestamp. The y-axis and
 * series-definition fields are shared by these calls, created lazily on first need, and cleared by
 * dispose.
 */
package de.aldenor.buv.plugin.streckenprofil.chart;

import de.aldenor.buv.plugin.streckenprofil.Modell;
import de.aldenor.buv.plugin.streckenprofil.StreckenprofilUtil;
import de.aldenor.buv.plugin.streckenprofil.editor.pages.PrognoseTypLabelProvider;
import de.aldenor.buv.plugin.streckenprofil.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.MessquerschnittNameFormatSpecifier;
import de.aldenor.buv.plugin.streckenprofil.model.SeriesType;
import de.aldenor.buv.plugin.streckenprofil.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilFactory;
import de.aldenor.buv.plugin.streckenprofil.model.TypVerkehrsDaten;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.Anzeige;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.onlinedaten.OdAnzeigeEigenschaftIst;

import java.text.DateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.ActionType;
import org.eclipse.birt.chart.model.attribute.ColorDefinition;
import org.eclipse.birt.chart.model.attribute.DataPoint;
import org.eclipse.birt.chart.model.attribute.DataPointComponent;
import org.eclipse.birt.chart.model.attribute.DataPointComponentType;
import org.eclipse.birt.chart.model.attribute.IntersectionType;
import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.Position;
import org.eclipse.birt.chart.model.attribute.TickStyle;
import org.eclipse.birt.chart.model.attribute.TriggerCondition;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.attribute.impl.DataPointComponentImpl;
import org.eclipse.birt.chart.model.attribute.impl.StringFormatSpecifierImpl;
import org.eclipse.birt.chart.model.attribute.impl.TooltipValueImpl;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.Scale;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.component.impl.AxisImpl;
import org.eclipse.birt.chart.model.component.impl.SeriesImpl;
import org.eclipse.birt.chart.model.data.DataSet;
import org.eclipse.birt.chart.model.data.NumberDataSet;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.Trigger;
import org.eclipse.birt.chart.model.data.impl.ActionImpl;
import org.eclipse.birt.chart.model.data.impl.NumberDataElementImpl;
import org.eclipse.birt.chart.model.data.impl.NumberDataSetImpl;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.data.impl.TriggerImpl;
import org.eclipse.birt.chart.model.impl.ChartWithAxesImpl;
import org.eclipse.birt.chart.model.layout.Legend;
import org.eclipse.birt.chart.model.type.BarSeries;
import org.eclipse.birt.chart.model.type.LineSeries;
import org.eclipse.birt.chart.model.type.impl.BarSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.LineSeriesImpl;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

public class StreckenprofilChartBuilder extends StreckenprofilBuilder {

	/**
	 * Font for the chart title and for the x-axis title and labels.
	 */
	protected static final String FONT_NAME = "Microsoft Sans Serif";

	/**
	 * Colour of the x-axis major grid lines; each use passes a copy from copyInstance, so the
	 * static instance itself is never put into a chart model.
	 */
	private static final ColorDefinition MIDDLE_GREY = ColorDefinitionImpl.create(160, 160, 160);

	/**
	 * Colour of the major and minor x-axis ticks, also assigned only as copies.
	 */
	private static final ColorDefinition DARK_GREY = ColorDefinitionImpl.create(127, 127, 127);

	/**
	 * Reset to the base text by buildChart and rebuilt by bestimmeTitleMitZeit on each setLineData
	 * call for a visible line.
	 */
	private String title;

	/**
	 * Primary base axis, set in buildXAxis; buildYAxis and buildXSeries both read it, so
	 * buildXAxis must run before them.
	 */
	private Axis xAxis;
	/**
	 * Each y-axis field stays null until buildYAxis meets the first line property of its type; the
	 * speed axis may also be created by buildChart for the speed-limit lines.
	 */
	private Axis yAxisGeschwindigkeit;
	private Axis yAxisAnzahlFz;
	private Axis yAxisBemessungsverkehrsstaerke;
	private Axis yAxisBemessungsverkehrsdichte;
	private Axis yAxisLKWAnteil;
	private Axis yAxisFahrezeugdichte;

	private Chart chart;

	/**
	 * Enthält die Datensätze, die mit der Linien-Y-Achse assoziiert sind und Anzahl an Fahrzeugen anzeigen.
	 */
	private SeriesDefinition anzahlFzSeriesDefinition;

	/**
	 * Enthält die Datensätze, die mit der Linien-Y-Achse assoziiert sind und Geschwindigkeiten anzeigen.
	 */
	private SeriesDefinition geschwindigkeitSeriesDefinition;

	/**
	 * Enthält die Datensätze, die mit der Linien-Y-Achse assoziiert sind und Bemessungsverkehrsdichte anzeigen.
	 */
	private SeriesDefinition bemessungsverkehrsdichteSeriesDefinition;

	/**
	 * Enthält die Datensätze, die mit der Linien-Y-Achse assoziiert sind und Bemessungsverkehrsstärke anzeigen.
	 */
	private SeriesDefinition bemessungsverkehrsstaerkeSeriesDefinition;

	/**
	 * Enthält die Datensätze, die mit der Linien-Y-Achse assoziiert sind und Fahrzeugdichte anzeigen.
	 */
	private SeriesDefinition fahrzeugdichteSeriesDefinition;

	/**
	 * Enthält die Datensätze, die mit der Linien-Y-Achse assoziiert sind und LKW-Anteil anzeigen.
	 */
	private SeriesDefinition lkwAnteilSeriesDefinition;

	/**
	 * super(model) must run first because buildChart reads getModel; the chart is complete as soon
	 * as the constructor returns.
	 */
	public StreckenprofilChartBuilder(final Modell model) {
		super(model);
		buildChart();
	}

	/**
	 * Recreates the chart model from the current model settings; the y-axis fields are not reset
	 * here.
	 */
	public void buildChart() {
		title = "Streckenprofil ";

		// Emptied so that buildXSeries refills the positions from the current model.
		getStreckenprofilPositionenMap().clear();

		// Order matters: buildXAxis sets xAxis, which buildYAxis and buildXSeries then attach axes
		// and series to.
		createChart();
		buildPlot();
		buildLegend();
		buildTitle();
		buildXAxis();
		buildYAxis();
		buildXSeries();

		if (getModel().getChartProperties().isGeschwindigkeitsLimitLinie()) {
			// The limit lines need the speed axis; when no speed line property created one, an
			// axis is made here with the same hidden setup and attached to the x axis.
			if (yAxisGeschwindigkeit == null) {
				yAxisGeschwindigkeit = AxisImpl.create(2);
				konfiguriereYAxisGeschwindigkeit(yAxisGeschwindigkeit);
				xAxis.getAssociatedAxes().add(yAxisGeschwindigkeit);
			}
			erzeugeGeschwindigkeitsBegrenzungsLinien(yAxisGeschwindigkeit);
		}

		// yAxisGeschwindigkeit is still null here when no speed line property exists and the
		// limit-line option is off.
		if (getModel().getChartProperties().isGeschwindigkeitsLimitIcons()) {
			erzeugeStatischeGeschwindigkeitsBegrenzungsIcons(yAxisGeschwindigkeit, getStreckenprofilPositionenMap());
		}
	}

	/**
	 * Only axes for traffic-data types that have none yet are added; existing axes stay as they
	 * are, because buildYAxis configures a fresh axis and drops it when the field of its type is
	 * already set.
	 */
	public void reloadChart() {
		// Ermittle die Verteilung der Y-Achsen neu
		buildYAxis();

	}

	@Override
	public Chart getChart() {
		return chart;
	}

	private void createChart() {
		chart = ChartWithAxesImpl.create();
	}

	/**
	 * Grey background for the client area of the plot.
	 */
	private void buildPlot() {
		chart.getPlot().getClientArea().setBackground(ColorDefinitionImpl.create(192, 192, 192));
	}

	/**
	 * Maps each line property to one y axis per traffic-data group: counts (Q...), speeds (V...),
	 * densities (K...), truck share (ALKW), design density (KB) and design volume (QB). Example:
	 * properties VKFZ, QKFZ, VPKW give the primary axis to speed, a new axis to counts, and the
	 * VPKW pass configures a new axis that is never attached, since the speed axis already exists.
	 */
	private void buildYAxis() {
		for (final LinienEigenschaften lp : getModel().getLineProperties()) {
			final TypVerkehrsDaten datenQuelle = lp.getTypVerkehrsDaten();

			// Properties without a traffic-data type get no axis and no series.
			if (datenQuelle == null) {
				continue;
			}

			Axis neueAchse = null;

			// The first axis created reuses the chart's primary orthogonal axis; once any y-axis
			// field is set, every further pass creates a new axis.
			if ((yAxisAnzahlFz == null) && (yAxisGeschwindigkeit == null) && (yAxisBemessungsverkehrsdichte == null)
					&& (yAxisBemessungsverkehrsstaerke == null) && (yAxisLKWAnteil == null) && (yAxisFahrezeugdichte == null)) {
				neueAchse = ((ChartWithAxes)chart).getPrimaryOrthogonalAxis(xAxis);
			} else {
				neueAchse = AxisImpl.create(2);
			}

			if (TypVerkehrsDaten.QKFZ.equals(datenQuelle) || TypVerkehrsDaten.QLKW.equals(datenQuelle)
				|| TypVerkehrsDaten.QPKW.equals(datenQuelle)) {
				konfiguriereYAxisAnzahlFz(neueAchse);

				// Attached and stored only once per type; later properties of the same type reuse
				// the stored axis.
				if (yAxisAnzahlFz == null) {
					xAxis.getAssociatedAxes().add(neueAchse);
					yAxisAnzahlFz = neueAchse;
				}
			} else if (TypVerkehrsDaten.VKFZ.equals(datenQuelle) || TypVerkehrsDaten.VLKW.equals(datenQuelle)
				|| TypVerkehrsDaten.VPKW.equals(datenQuelle)) {
				konfiguriereYAxisGeschwindigkeit(neueAchse);

				if (yAxisGeschwindigkeit == null) {
					xAxis.getAssociatedAxes().add(neueAchse);
					yAxisGeschwindigkeit = neueAchse;
				}
			} else if (TypVerkehrsDaten.KKFZ.equals(datenQuelle) || TypVerkehrsDaten.KLKW.equals(datenQuelle)
				|| TypVerkehrsDaten.KPKW.equals(datenQuelle)) {
				konfiguriereYAxisFahrezeugdichte(neueAchse);

				if (yAxisFahrezeugdichte == null) {
					xAxis.getAssociatedAxes().add(neueAchse);
					yAxisFahrezeugdichte = neueAchse;
				}
			} else if (TypVerkehrsDaten.ALKW.equals(datenQuelle)) {
				konfiguriereYAxisLKWAnteil(neueAchse);

				if (yAxisLKWAnteil == null) {
					xAxis.getAssociatedAxes().add(neueAchse);
					yAxisLKWAnteil = neueAchse;
				}
			} else if (TypVerkehrsDaten.KB.equals(datenQuelle)) {
				konfiguriereYAxisBemessungsverkehrsdichte(neueAchse);

				if (yAxisBemessungsverkehrsdichte == null) {
					xAxis.getAssociatedAxes().add(neueAchse);
					yAxisBemessungsverkehrsdichte = neueAchse;
				}
			} else if (TypVerkehrsDaten.QB.equals(datenQuelle)) {
				konfiguriereYAxisBemessungsverkehrsstaerke(neueAchse);

				if (yAxisBemessungsverkehrsstaerke == null) {
					xAxis.getAssociatedAxes().add(neueAchse);
					yAxisBemessungsverkehrsstaerke = neueAchse;
				}
			} else {
				// An unknown traffic-data type aborts the whole axis build, so axes of later
				// properties are not created.
				throw new IllegalArgumentException("Unbekannter Achsentyp " + datenQuelle);
			}
		}
	}

	/**
	 * Each konfiguriere override keeps the superclass setup and then hides the axis, so all y axes
	 * start hidden until setAlleAchsenSichtbarkeit shows them.
	 */
	@Override
	protected void konfiguriereYAxisAnzahlFz(final Axis neueAchse) {
		super.konfiguriereYAxisAnzahlFz(neueAchse);

		setSichtbarkeitAchse(neueAchse, false);
	}

	@Override
	protected void konfiguriereYAxisBemessungsverkehrsdichte(final Axis neueAchse) {
		super.konfiguriereYAxisBemessungsverkehrsdichte(neueAchse);

		setSichtbarkeitAchse(neueAchse, false);
	}

	@Override
	protected void konfiguriereYAxisBemessungsverkehrsstaerke(final Axis neueAchse) {
		super.konfiguriereYAxisBemessungsverkehrsstaerke(neueAchse);

		setSichtbarkeitAchse(neueAchse, false);
	}

	@Override
	protected void konfiguriereYAxisFahrezeugdichte(final Axis neueAchse) {
		super.konfiguriereYAxisFahrezeugdichte(neueAchse);

		setSichtbarkeitAchse(neueAchse, false);
	}

	@Override
	protected void konfiguriereYAxisGeschwindigkeit(final Axis neueAchse) {
		super.konfiguriereYAxisGeschwindigkeit(neueAchse);

		setSichtbarkeitAchse(neueAchse, false);
	}

	@Override
	protected void konfiguriereYAxisLKWAnteil(final Axis neueAchse) {
		super.konfiguriereYAxisLKWAnteil(neueAchse);

		setSichtbarkeitAchse(neueAchse, false);
	}

	/**
	 * Sets the initial caption; setLineData later overwrites the caption value with the
	 * timestamped title.
	 */
	private void buildTitle() {
		chart.getTitle().getLabel().getCaption().setValue(title);
		chart.getTitle().getLabel().getCaption().getFont().setSize(14);
		chart.getTitle().getLabel().getCaption().getFont().setName(FONT_NAME);
		chart.getTitle().getLabel().getCaption().getFont().setWordWrap(false);
	}

	/**
	 * The legend is hidden; the right-hand position applies when it is made visible.
	 */
	private void buildLegend() {
		final Legend lg = chart.getLegend();
		lg.setVisible(false);
		lg.setPosition(Position.RIGHT_LITERAL);
	}

	/**
	 * Uses the first primary base axis that ChartWithAxesImpl.create provides.
	 */
	private void buildXAxis() {
		xAxis = ((ChartWithAxes)chart).getPrimaryBaseAxes()[0];
		xAxis.getTitle().setVisible(true);
		xAxis.getTitle().getCaption().setValue("Kilometrierung [km]");
		xAxis.getTitle().getCaption().getFont().setBold(false);
		xAxis.getTitle().getCaption().getFont().setSize(11);
		xAxis.getTitle().getCaption().getFont().setName(FONT_NAME);

		xAxis.getLabel().setVisible(true);
		xAxis.getLabel().getCaption().getFont().setSize(8);
		xAxis.getLabel().getCaption().getFont().setName(FONT_NAME);

		xAxis.getMajorGrid().setTickStyle(TickStyle.ACROSS_LITERAL);
		xAxis.getMajorGrid().getLineAttributes().setVisible(true);
		xAxis.getMajorGrid().getLineAttributes().setStyle(LineStyle.SOLID_LITERAL);
		xAxis.getMajorGrid().getLineAttributes().setColor(MIDDLE_GREY.copyInstance());

		xAxis.getMajorGrid().getTickAttributes().setColor(DARK_GREY.copyInstance());

		xAxis.getMinorGrid().setTickStyle(TickStyle.BELOW_LITERAL);
		xAxis.getMinorGrid().getTickAttributes().setColor(DARK_GREY.copyInstance());
		xAxis.getMinorGrid().getTickAttributes().setVisible(true);

		final Scale scale = xAxis.getScale();

		// Labels of the x axis are formatted as kilometre values.
		xAxis.setFormatSpecifier(StreckenprofilFactory.eINSTANCE.createKilometrierungJavaNumberFormatSpecifier());

		scale.setMin(NumberDataElementImpl.create(0));
		// Provisional maximum of the axis type's maximum plus 100; buildXSeries replaces it with
		// the last position when any positions exist.
		scale.setMax(NumberDataElementImpl.create(getModel().getChartProperties().getXAxisType().getMaximum() + 100));
		xAxis.setType(getModel().getChartProperties().getXAxisType().getAchsenTyp());
		// The y axes cross the x axis at its minimum.
		xAxis.getOrigin().setType(IntersectionType.MIN_LITERAL);
	}

	/**
	 * Builds the single category series from the positions map; clearing the definitions first
	 * keeps repeated calls from stacking category series.
	 */
	private void buildXSeries() {
		xAxis.getSeriesDefinitions().clear();

		// The positions come from ermittleMQWegeValues; their keys are the kilometre values of the
		// x axis.
		getStreckenprofilPositionenMap().putAll(ermittleMQWegeValues());

		final DataSet categoryValues = NumberDataSetImpl.create(getStreckenprofilPositionenMap().keySet());
		final Series seCategory = SeriesImpl.create();
		seCategory.setDataSet(categoryValues);

		// Scale anpassen
		final Scale scale = xAxis.getScale();
		// Values outside the scale range are not drawn.
		scale.setShowOutside(false);

		if (!getStreckenprofilPositionenMap().isEmpty()) {
			// The last key in the map's iteration order becomes the scale maximum.
			scale.setMax(NumberDataElementImpl.create(getStreckenprofilPositionenMap().keySet().toArray(new Double[0])[getStreckenprofilPositionenMap().size() - 1]));
		}

		final SeriesDefinition sdX = SeriesDefinitionImpl.create();
		sdX.getSeries().add(seCategory);

		xAxis.getSeriesDefinitions().add(sdX);
	}

	/**
	 * Picks the largest timestamp among the data whose status is DATEN; 0 means none qualified and
	 * is shown as "-". Example: timestamps 1000 with DATEN and 2000 with another status give 1000.
	 */
	private void bestimmeTitleMitZeit(final Collection<OnlineDatum> values) {
		long timestamp = 0;
		for (final OnlineDatum od : values) {
			if ((od.dGetZeitstempel().getTime() > timestamp) && OnlineDatum.Status.DATEN.equals(od.dGetDatenStatus())) {
				timestamp = od.dGetZeitstempel().getTime();
			}
		}

		final EList<Strecke> strecken = getModel().getStrecken();
		// The name of the first route goes into the title; a null route entry gives an empty name,
		// and without routes the name part is left out.
		if (!strecken.isEmpty()) {
			final Strecke ersteStrecke = strecken.iterator().next();
			title = "Streckenprofil " + (ersteStrecke != null ? ersteStrecke.getName() : "") + " "
				+ new PrognoseTypLabelProvider().getText(getModel().getChartProperties().getTypPrognoseTyp()) + " ["
				+ (timestamp != 0 ? DateFormat.getInstance().format(new Date(timestamp)) : "-") + "]";
		} else {
			title = "Streckenprofil " + new PrognoseTypLabelProvider().getText(getModel().getChartProperties().getTypPrognoseTyp()) + " ["
				+ (timestamp != 0 ? DateFormat.getInstance().format(new Date(timestamp)) : "-") + "]";
		}
	}

	@Override
	public final String getTitle() {
		return title;
	}

	/**
	 * Both arguments must be non-null, checked with the Eclipse Assert; an invisible line returns
	 * before any change, the title included.
	 */
	@Override
	public void setLineData(final LinienEigenschaften lp, final Map<SystemObjekt, OnlineDatum> daten) {

		Assert.isNotNull(lp);
		Assert.isNotNull(daten);

		if (!lp.isVisible()) {
			return;
		}

		bestimmeTitleMitZeit(daten.values());

		// The title is written to the caption on each call, so the newest data time shows at once.
		chart.getTitle().getLabel().getCaption().setValue(getTitle());

		// Copy of the positions sorted by kilometre, so result.values() lists one value per
		// position in ascending order; positions not written below keep their value from the
		// positions map.
		final Map<Double, Double> result = new TreeMap<>();
		result.putAll(getStreckenprofilPositionenMap());

		// DataSet für Werte der Y-Achse erzeugen.

		for (final MessQuerschnitt mq : getModel().getAlleMessquerschnitte(true)) {
			final Double d;

			switch (lp.getTypDatenQuelle()) {
			case MQ:
				// Only cross-sections in the ACTIVE state overwrite their position's value.
				if (ActivationState.ACTIVE.equals(mq.getState())) {
					// The MQ source reads the single datum stored for the cross-section's model
					// object, which may be absent from the map.
					d = StreckenprofilUtil.getMQValue(lp, mq.getMessQuerschnitt(), daten.get(mq.getModellObjekt()));
					// Negative values become gaps; null results are stored as null and so also
					// show as gaps. Example: -1 is stored as null, 42.0 as 42.0.
					if ((d != null) && ((d.doubleValue() < 0.0))) {
						// Negative Werte als Lücke (null) eintragen
						result.put(mq.getWegBisher(), null);
					} else {
						result.put(mq.getWegBisher(), d);
					}
				}
				break;
			case UEFS1:
			case UEFS2:
			case UEFS3:
			case UEFS4:
			case UEFS5:
			case UEFS6:
			case HFS:
				if (ActivationState.ACTIVE.equals(mq.getState())) {
					// Lane sources hand the whole data map to getFSValue rather than one datum.
					d = StreckenprofilUtil.getFSValue(lp, mq.getMessQuerschnitt(), daten);
					if ((d != null) && ((d.doubleValue() < 0.0))) {
						// Negative Werte als Lücke (null) eintragen
						result.put(mq.getWegBisher(), null);
					} else {
						result.put(mq.getWegBisher(), d);
					}
				}
				break;
			default:
				// An unknown data source throws before any series is changed.
				throw new IllegalArgumentException("Unbekannte Datenquelle " + lp.getTypDatenQuelle());
			}
		}

		// Identifies the series inside its definition; a missing traffic-data type yields the text
		// null in the identifier.
		final String seriesID = lp.getTypDatenQuelle().getName() + " - "
			+ (lp.getTypVerkehrsDaten() != null ? lp.getTypVerkehrsDaten().getName() : null);
		SeriesDefinition aktuelleSeriesDefinition = null;

		// Selects the series definition of the y axis for this traffic-data group; it exists only
		// when buildYAxis created that axis, and it is made lazily with an emptied palette so it
		// holds only the colours added below.
		if ((yAxisAnzahlFz != null)
			&& (TypVerkehrsDaten.QKFZ.equals(lp.getTypVerkehrsDaten()) || TypVerkehrsDaten.QLKW.equals(lp.getTypVerkehrsDaten())
				|| TypVerkehrsDaten.QPKW.equals(lp.getTypVerkehrsDaten()))) {
			if (anzahlFzSeriesDefinition == null) {
				anzahlFzSeriesDefinition = SeriesDefinitionImpl.create();
				anzahlFzSeriesDefinition.getSeriesPalette().getEntries().clear();
				yAxisAnzahlFz.getSeriesDefinitions().add(anzahlFzSeriesDefinition);
			}
			aktuelleSeriesDefinition = anzahlFzSeriesDefinition;
		} else if ((yAxisGeschwindigkeit != null)
			&& (TypVerkehrsDaten.VKFZ.equals(lp.getTypVerkehrsDaten()) || TypVerkehrsDaten.VLKW.equals(lp.getTypVerkehrsDaten())
				|| TypVerkehrsDaten.VPKW.equals(lp.getTypVerkehrsDaten()))) {
			if (geschwindigkeitSeriesDefinition == null) {
				geschwindigkeitSeriesDefinition = SeriesDefinitionImpl.create();
				geschwindigkeitSeriesDefinition.getSeriesPalette().getEntries().clear();
				yAxisGeschwindigkeit.getSeriesDefinitions().add(geschwindigkeitSeriesDefinition);
			}
			aktuelleSeriesDefinition = geschwindigkeitSeriesDefinition;
		} else if ((yAxisBemessungsverkehrsdichte != null) && TypVerkehrsDaten.KB.equals(lp.getTypVerkehrsDaten())) {
			if (bemessungsverkehrsdichteSeriesDefinition == null) {
				bemessungsverkehrsdichteSeriesDefinition = SeriesDefinitionImpl.create();
				bemessungsverkehrsdichteSeriesDefinition.getSeriesPalette().getEntries().clear();
				yAxisBemessungsverkehrsdichte.getSeriesDefinitions().add(bemessungsverkehrsdichteSeriesDefinition);
			}
			aktuelleSeriesDefinition = bemessungsverkehrsdichteSeriesDefinition;
		} else if ((yAxisBemessungsverkehrsstaerke != null) && TypVerkehrsDaten.QB.equals(lp.getTypVerkehrsDaten())) {
			if (bemessungsverkehrsstaerkeSeriesDefinition == null) {
				bemessungsverkehrsstaerkeSeriesDefinition = SeriesDefinitionImpl.create();
				bemessungsverkehrsstaerkeSeriesDefinition.getSeriesPalette().getEntries().clear();
				yAxisBemessungsverkehrsstaerke.getSeriesDefinitions().add(bemessungsverkehrsstaerkeSeriesDefinition);
			}
			aktuelleSeriesDefinition = bemessungsverkehrsstaerkeSeriesDefinition;
		} else if ((yAxisFahrezeugdichte != null)
			&& (TypVerkehrsDaten.KKFZ.equals(lp.getTypVerkehrsDaten()) || TypVerkehrsDaten.KLKW.equals(lp.getTypVerkehrsDaten())
				|| TypVerkehrsDaten.KPKW.equals(lp.getTypVerkehrsDaten()))) {
			if (fahrzeugdichteSeriesDefinition == null) {
				fahrzeugdichteSeriesDefinition = SeriesDefinitionImpl.create();
				fahrzeugdichteSeriesDefinition.getSeriesPalette().getEntries().clear();
				yAxisFahrezeugdichte.getSeriesDefinitions().add(fahrzeugdichteSeriesDefinition);
			}
			aktuelleSeriesDefinition = fahrzeugdichteSeriesDefinition;
		} else if ((yAxisLKWAnteil != null) && TypVerkehrsDaten.ALKW.equals(lp.getTypVerkehrsDaten())) {
			if (lkwAnteilSeriesDefinition == null) {
				lkwAnteilSeriesDefinition = SeriesDefinitionImpl.create();
				lkwAnteilSeriesDefinition.getSeriesPalette().getEntries().clear();
				yAxisLKWAnteil.getSeriesDefinitions().add(lkwAnteilSeriesDefinition);
			}
			aktuelleSeriesDefinition = lkwAnteilSeriesDefinition;
		} else {
			// No matching axis or an unknown type only logs a warning, and the method returns
			// without a series.
			Logger.getLogger(getClass().getName()).warning("Unbekannter Verkehrsdatentyp " + lp.getTypVerkehrsDaten() + " für Linieneigenschaft " + lp);
		}

		if (aktuelleSeriesDefinition == null) {
			return;
		}

		final NumberDataSet orthoValuesDataSet = NumberDataSetImpl.create(result.values());
		Series series = null;

		// Line series take their colour from initLineColor instead of the palette; bar series get
		// a black outline, and the stacked variant stacks bars of the same definition.
		if (SeriesType.LINE.equals(lp.getSeriesType())) {
			final LineSeries ls = (LineSeries)LineSeriesImpl.create();
			ls.setSeriesIdentifier(seriesID);

			ls.setDataSet(orthoValuesDataSet);
			ls.setPaletteLineColor(false);

			initLineColor(lp, ls);
			initLineStyle(lp, ls);
			initLineThickness(lp, ls);

			series = ls;
		} else if (SeriesType.BAR.equals(lp.getSeriesType())) {
			final BarSeries bs = (BarSeries)BarSeriesImpl.create();
			bs.setSeriesIdentifier(seriesID);

			bs.setDataSet(orthoValuesDataSet);
			bs.setRiserOutline(ColorDefinitionImpl.BLACK());

			initBarColor(lp, bs);

			series = bs;
		} else if (SeriesType.BAR_STACKED.equals(lp.getSeriesType())) {
			final BarSeries bs = (BarSeries)BarSeriesImpl.create();
			bs.setStacked(true);
			bs.setSeriesIdentifier(seriesID);

			bs.setDataSet(orthoValuesDataSet);
			bs.setRiserOutline(ColorDefinitionImpl.BLACK());

			initBarColor(lp, bs);

			series = bs;
		} else {
			// Unknown series types are logged and leave the chart unchanged.
			Logger.getLogger(getClass().getName()).warning("Unbekannter Serientyp " + lp.getSeriesType() + " für Linieneigenschaft " + lp);
		}

		if (series == null) {
			return;
		}

		// An empty definition starts with an empty palette, so palette index i matches series
		// index i.
		if (aktuelleSeriesDefinition.getSeries().size() == 0) {
			aktuelleSeriesDefinition.getSeriesPalette().getEntries().clear();
		}

		// Removes an earlier series with the same identifier, along with its palette entry and
		// runtime series at the same index, so the three lists stay aligned. Example: series A, B,
		// C updated with B become A, C, B, and the palette moves the same way.
		for (int i = 0; i < aktuelleSeriesDefinition.getSeries().size(); i++) {
			final Series alteSeries = (Series)aktuelleSeriesDefinition.getSeries().get(i);
			if (alteSeries.getSeriesIdentifier().equals(seriesID)) {
				aktuelleSeriesDefinition.getSeriesPalette().getEntries().remove(i);
				aktuelleSeriesDefinition.getRunTimeSeries().remove(i);
				aktuelleSeriesDefinition.getSeries().remove(i);
				break;
			}
		}

		// Update Series
		aktuelleSeriesDefinition.getSeries().add(series);

		// Node colour of the line property, appended at the index of the new series.
		aktuelleSeriesDefinition.getSeriesPalette().getEntries().add(StreckenprofilUtil.createColorDefinition(lp.getKnotenFarbe()));

		// Formats the base value of a data point as the name of its measuring cross-section,
		// looked up in the EMF model.
		final MessquerschnittNameFormatSpecifier mqSpec = StreckenprofilFactory.eINSTANCE.createMessquerschnittNameFormatSpecifier();
		mqSpec.setStreckenprofil(getModel().getEMFModell());

		final DataPoint dp = series.getDataPoint();
		final EList<DataPointComponent> components = dp.getComponents();
		// Data-point labels show the series value, the orthogonal value with its unit and the base
		// value.
		components.clear();
		components.add(DataPointComponentImpl.create(DataPointComponentType.SERIES_VALUE_LITERAL, null));

		// The traffic-data type cannot be null here, because a series definition is only chosen
		// for a matching type.
		switch (lp.getTypVerkehrsDaten()) {
		case VKFZ:
		case VPKW:
		case VLKW:
			components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL, StringFormatSpecifierImpl.create(" km/h")));
			break;
		case ALKW:
			components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL, StringFormatSpecifierImpl.create(" %")));
			break;
		case QPKW:
		case QKFZ:
		case QLKW:
			components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL, StringFormatSpecifierImpl.create(" Fz/Intervall")));
			break;
		case KPKW:
		case KKFZ:
		case KLKW:
			components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL, StringFormatSpecifierImpl.create(" Fz/km")));
			break;
		case QB:
			components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL, StringFormatSpecifierImpl.create(" Pkw/h")));
			break;
		case KB:
			components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL, StringFormatSpecifierImpl.create(" Pkw/km")));
			break;
		default:
			// Types without a listed unit show the value without suffix.
			components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL, null));
		}
		components.add(DataPointComponentImpl.create(DataPointComponentType.BASE_VALUE_LITERAL, mqSpec));

		// Action: Zeige Tooltip bei onMouseOver
		final Trigger trigger = TriggerImpl.create(TriggerCondition.ONMOUSEOVER_LITERAL,
			ActionImpl.create(ActionType.SHOW_TOOLTIP_LITERAL, TooltipValueImpl.create(500, null)));
		series.getTriggers().add(trigger);

	}

	@Override
	public void erzeugeDynamischeAnzeigen(final Map<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>> anzeigeDaten) {
		// After the superclass has placed the dynamic displays, the speed-limit lines are redrawn
		// on the speed axis when that option is on.
		super.erzeugeDynamischeAnzeigen(anzeigeDaten);

		if (getModel().getChartProperties().isGeschwindigkeitsLimitLinie()) {
			erzeugeGeschwindigkeitsBegrenzungsLinien(yAxisGeschwindigkeit);
		}
	}

	/**
	 * Drops the references to the axes, series definitions and chart before the superclass
	 * releases its own state.
	 */
	@Override
	public void dispose() {
		anzahlFzSeriesDefinition = null;
		bemessungsverkehrsdichteSeriesDefinition = null;
		bemessungsverkehrsstaerkeSeriesDefinition = null;
		fahrzeugdichteSeriesDefinition = null;
		geschwindigkeitSeriesDefinition = null;
		lkwAnteilSeriesDefinition = null;
		yAxisAnzahlFz = null;
		yAxisBemessungsverkehrsdichte = null;
		yAxisBemessungsverkehrsstaerke = null;
		yAxisFahrezeugdichte = null;
		yAxisGeschwindigkeit = null;
		yAxisLKWAnteil = null;
		chart = null;
		super.dispose();
	}

	/**
	 * Shows or hides every y axis together, including fields that are still null.
	 */
	@Override
	public void setAlleAchsenSichtbarkeit(final boolean visible) {
		setSichtbarkeitAchse(yAxisAnzahlFz, visible);
		setSichtbarkeitAchse(yAxisBemessungsverkehrsdichte, visible);
		setSichtbarkeitAchse(yAxisBemessungsverkehrsstaerke, visible);
		setSichtbarkeitAchse(yAxisFahrezeugdichte, visible);
		setSichtbarkeitAchse(yAxisGeschwindigkeit, visible);
		setSichtbarkeitAchse(yAxisLKWAnteil, visible);
	}

}
