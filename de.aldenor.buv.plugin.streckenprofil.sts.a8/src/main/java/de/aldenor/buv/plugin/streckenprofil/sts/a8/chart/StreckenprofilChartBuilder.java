/*
 * Builds and updates a BIRT chart that plots traffic values along a route. The x axis carries the
 * kilometre positions of the measurement sections, and each line property adds a line or bar
 * series on one of six hidden y axes, chosen by its traffic data type. buildChart runs from the
 * constructor: it recreates the chart, resets every axis and series-definition field, fills the
 * inherited position map and builds the x categories from it. setLineData then turns one set of
 * online data into a series placed on those positions and replaces any earlier series with the
 * same identifier. An axis must exist before a series can go on it, and dispose clears them all.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.chart;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.StreckenprofilUtil;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages.PrognoseTypLabelProvider;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessquerschnittNameFormatSpecifier;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.SeriesType;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilFactory;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypVerkehrsDaten;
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

/**
 * Konfiguriert ein StreckenprofilChart, das eigentliche Chart-Modell wird über {@link #getChart()} angesprochen.
 */
public class StreckenprofilChartBuilder extends AbstractStreckenprofilBuilder {

	/**
	 * Standard-Font-Name für Chart-Titel und Achsen (MS Sans Serif)
	 */
	protected static final String FONT_NAME = "MS Sans Serif"; //$NON-NLS-1$

	/**
	 * Farbe für Gitternetz der X-Achse
	 */
	private static final ColorDefinition MIDDLE_GREY = ColorDefinitionImpl.create(160, 160,
			160);

	/**
	 * Farbe für Ticks der X-Achse
	 */
	private static final ColorDefinition DARK_GREY = ColorDefinitionImpl.create(127, 127,
			127);

	/**
	 * Titel des Charts
	 */
	private String title;

	/**
	 * X-Achse des Charts
	 */
	private Axis xAxis;

	/**
	 * Achse für Geschwindigkeitangaben
	 */
	private Axis yAxisGeschwindigkeit;

	/**
	 * Achse für Fahrzeugzählungen
	 */
	private Axis yAxisAnzahlFz;

	/**
	 * Achse für Bemessungsverkehrsstärke
	 */
	private Axis yAxisBemessungsverkehrsstaerke;

	/**
	 * Achse für Bemessungsverkehrsdichte
	 */
	private Axis yAxisBemessungsverkehrsdichte;

	/**
	 * Achse für Lkw-Anteil
	 */
	private Axis yAxisLKWAnteil;

	/**
	 * Achse für Fahrzeugdichte
	 */
	private Axis yAxisFahrezeugdichte;

	/**
	 * Das Chart, das konfiguriert wird.
	 */
	private Chart chart;

	/**
	 * Serien-Definition für Fz-Anzahl
	 */
	private SeriesDefinition anzahlFzSeriesDefinition;

	/**
	 * Serien-Definition für Geschwindigkeitsdarstellung
	 */
	private SeriesDefinition geschwindigkeitSeriesDefinition;

	/**
	 * Serien-Definition für Bemessungsverkehrsdichte
	 */
	private SeriesDefinition bemessungsverkehrsdichteSeriesDefinition;

	/**
	 * Serien-Definition für Bemessungsverkehrsstärke
	 */
	private SeriesDefinition bemessungsverkehrsstaerkeSeriesDefinition;

	/**
	 * Serien-Definition für Fahrzeugdichte
	 */
	private SeriesDefinition fahrzeugdichteSeriesDefinition;

	/**
	 * Serien-Definition für Lkw-Anteil
	 */
	private SeriesDefinition lkwAnteilSeriesDefinition;

	/**
	 * Initialisiert das Chart mit seinem Modell.
	 *
	 * @param model das Modell des Streckenprofils
	 */
	public StreckenprofilChartBuilder(final Modell model) {
		// The model goes to the superclass first, because buildChart reads it through getModel()
		// straight away.
		super(model);

		// The chart is built during construction, so a new builder already holds a chart with axes
		// and x categories before any line data arrives.
		buildChart();
	}

	/**
	 * Baut das Chart anhand des Modells komplett neu auf.
	 */
	@SuppressWarnings({ "deprecation" })
	public void buildChart() {
		// The title starts without route name or time; bestimmeTitleMitZeit replaces it once
		// setLineData gets data for a visible line property.
		title = new String("Streckenprofil "); //$NON-NLS-1$

		// Map komplett löschen, da kompletter Neuaufbau
		getStreckenprofilPositionenMap().clear();

		// Rahmen
		createChart();
		// Order matters here. createChart sets all axis and series-definition fields to null.
		// buildXAxis must assign xAxis before buildYAxis and buildXSeries attach axes and
		// categories to it. The speed-limit steps below depend on yAxisGeschwindigkeit as
		// buildYAxis left it.
		buildPlot();

		// Legende
		buildLegend();
		// Titel
		buildTitle();

		// X-Achse konfigurieren
		buildXAxis();

		// Y-Achse konfigurieren
		buildYAxis();

		// Alle extrahierten Streckenprofil-Daten auf X-Achse als Serie anlegen
		buildXSeries();

		// Dynamische Geschwindigkeitsbegrenzungslinien
		if (getModel().getChartProperties().isGeschwindigkeitsLimitLinieDyn()) {
			// Dynamic speed-limit lines need the speed axis even when no line property has a speed
			// data type, so in that case a separate axis is created here.
			if (yAxisGeschwindigkeit == null) {
				// 2 = orthogonale Achse
				yAxisGeschwindigkeit = AxisImpl.create(2);
				// This is the overriding configuration method below, so this extra axis is hidden
				// like every other y axis.
				konfiguriereYAxisGeschwindigkeit(yAxisGeschwindigkeit);
				// Attaching the axis to the x axis is what makes values plotted against it part of
				// the chart.
				xAxis.getAssociatedAxes().add(yAxisGeschwindigkeit);
			}

			// This runs only after the branch above, so the limit lines always receive an existing
			// speed axis here.
			erzeugeGeschwindigkeitsBegrenzungsLinien(yAxisGeschwindigkeit);
		}

		// Statische Geschwindigkeitsbegrenzungsicons
		if (getModel().getChartProperties().isGeschwindigkeitsLimitIcons()) {
			// No axis is created for the icons. If dynamic lines are off and no line property has
			// a VKFZ, VLKW or VPKW type, yAxisGeschwindigkeit is still null when passed here.
			erzeugeStatischeGeschwindigkeitsBegrenzungsIcons(yAxisGeschwindigkeit, getStreckenprofilPositionenMap());
		}
	}

	@Override
	public void reloadChart() {
		// Only the y axes are processed again. Axis fields that are already set keep their axes,
		// so the series definitions and series attached to them stay in place.
		buildYAxis();
	}

	@Override
	public Chart getChart() {
		// Returns null after dispose, which clears this field.
		return chart;
	}

	/**
	 * Erstellt das Chart-Modell
	 */
	private void createChart() {
		// A fresh chart model replaces the previous one, so no axis, series or title setting from
		// an earlier build survives inside it.
		chart = ChartWithAxesImpl.create();
		// Resetting these fields makes buildYAxis reuse the new chart's primary orthogonal axis
		// for the first typed line property, instead of creating an extra axis.
		yAxisAnzahlFz = yAxisBemessungsverkehrsdichte = yAxisBemessungsverkehrsstaerke = yAxisFahrezeugdichte = yAxisGeschwindigkeit = yAxisLKWAnteil = null;
		// The old series definitions belong to the discarded axes, so setLineData must create new
		// ones lazily for the new chart.
		anzahlFzSeriesDefinition = bemessungsverkehrsdichteSeriesDefinition = bemessungsverkehrsstaerkeSeriesDefinition = fahrzeugdichteSeriesDefinition = geschwindigkeitSeriesDefinition = lkwAnteilSeriesDefinition = null;
	}

	/**
	 * Konfiguriert das Diagramm-Modells hinsichtlich Layout
	 */
	private void buildPlot() {
		// The plot area gets a light grey background, RGB 192/192/192, beneath the grid lines that
		// buildXAxis colours.
		chart.getPlot().getClientArea().setBackground(ColorDefinitionImpl.create(192, 192, 192));
	}

	/**
	 * Konfiguriert die Y-Achsen entsprechend der über das Chart darzustellenden Messwerte.
	 *
	 * @see #konfiguriereYAxisAnzahlFz(Axis)
	 * @see #konfiguriereYAxisBemessungsverkehrsdichte(Axis)
	 * @see #konfiguriereYAxisBemessungsverkehrsstaerke(Axis)
	 * @see #konfiguriereYAxisFahrezeugdichte(Axis)
	 * @see #konfiguriereYAxisGeschwindigkeit(Axis)
	 * @see #konfiguriereYAxisLKWAnteil(Axis)
	 */
	private void buildYAxis() {
		// One pass over all line properties. Each group of traffic data types gets at most one
		// axis stored in a field, however many line properties belong to that group.
		for (final LinienEigenschaften lp : getModel().getLineProperties()) {
			final TypVerkehrsDaten datenQuelle = lp.getTypVerkehrsDaten();
			// Line properties without a traffic data type get no axis and are skipped.
			if (datenQuelle != null) {
				Axis neueAchse = null;

				// While no axis field is set, the chart's existing primary orthogonal axis is
				// taken. For example, if the first typed property is VKFZ, the speed group lands
				// on the primary axis, and every later group gets a newly created axis.
				if ((yAxisAnzahlFz == null) && (yAxisGeschwindigkeit == null) && (yAxisBemessungsverkehrsdichte == null)
						&& (yAxisBemessungsverkehrsstaerke == null) && (yAxisLKWAnteil == null)
						&& (yAxisFahrezeugdichte == null)) {
					neueAchse = ((ChartWithAxes) chart).getPrimaryOrthogonalAxis(xAxis);
				} else {
					// 2 = orthogonale Achse
					neueAchse = AxisImpl.create(2);
				}

				// QKFZ, QLKW and QPKW share the yAxisAnzahlFz axis.
				if (TypVerkehrsDaten.QKFZ.equals(datenQuelle) || TypVerkehrsDaten.QLKW.equals(datenQuelle)
						|| TypVerkehrsDaten.QPKW.equals(datenQuelle)) {
					// The axis is configured even when the group already has one, but only the
					// first axis of each group is attached to xAxis and stored in the field.
					konfiguriereYAxisAnzahlFz(neueAchse);

					if (yAxisAnzahlFz == null) {
						// Attaching and storing happen together, so a non-null axis field always
						// refers to an axis already associated with xAxis.
						xAxis.getAssociatedAxes().add(neueAchse);
						yAxisAnzahlFz = neueAchse;
					}
				} else if (TypVerkehrsDaten.VKFZ.equals(datenQuelle) || TypVerkehrsDaten.VLKW.equals(datenQuelle)
						|| TypVerkehrsDaten.VPKW.equals(datenQuelle)) {
					// VKFZ, VLKW and VPKW share the speed axis, which also carries the dynamic
					// speed-limit lines.
					konfiguriereYAxisGeschwindigkeit(neueAchse);

					if (yAxisGeschwindigkeit == null) {
						xAxis.getAssociatedAxes().add(neueAchse);
						yAxisGeschwindigkeit = neueAchse;
					}
				} else if (TypVerkehrsDaten.KKFZ.equals(datenQuelle) || TypVerkehrsDaten.KLKW.equals(datenQuelle)
						|| TypVerkehrsDaten.KPKW.equals(datenQuelle)) {
					// KKFZ, KLKW and KPKW share the yAxisFahrezeugdichte axis.
					konfiguriereYAxisFahrezeugdichte(neueAchse);

					if (yAxisFahrezeugdichte == null) {
						xAxis.getAssociatedAxes().add(neueAchse);
						yAxisFahrezeugdichte = neueAchse;
					}
				} else if (TypVerkehrsDaten.ALKW.equals(datenQuelle)) {
					// ALKW alone uses the yAxisLKWAnteil axis; its tooltip later shows a percent
					// suffix.
					konfiguriereYAxisLKWAnteil(neueAchse);

					if (yAxisLKWAnteil == null) {
						xAxis.getAssociatedAxes().add(neueAchse);
						yAxisLKWAnteil = neueAchse;
					}
				} else if (TypVerkehrsDaten.KB.equals(datenQuelle)) {
					// KB alone uses the yAxisBemessungsverkehrsdichte axis.
					konfiguriereYAxisBemessungsverkehrsdichte(neueAchse);

					if (yAxisBemessungsverkehrsdichte == null) {
						xAxis.getAssociatedAxes().add(neueAchse);
						yAxisBemessungsverkehrsdichte = neueAchse;
					}
				} else if (TypVerkehrsDaten.QB.equals(datenQuelle)) {
					// QB alone uses the yAxisBemessungsverkehrsstaerke axis.
					konfiguriereYAxisBemessungsverkehrsstaerke(neueAchse);

					if (yAxisBemessungsverkehrsstaerke == null) {
						xAxis.getAssociatedAxes().add(neueAchse);
						yAxisBemessungsverkehrsstaerke = neueAchse;
					}
				} else {
					// Any other type aborts the rebuild with an exception. A new TypVerkehrsDaten
					// constant therefore needs a branch here, in the series-definition choice of
					// setLineData and in its tooltip switch.
					throw new IllegalArgumentException("Unbekannter Achsentyp " + datenQuelle);
				}
			}
		}
	}

	/**
	 * {@inheritDoc}
	 *
	 * Zusätzlich wird die Sichtbarkeit der Achse auf <code>false</code> gesetzt.
	 */
	@Override
	protected void konfiguriereYAxisAnzahlFz(final Axis neueAchse) {
		// The superclass applies its axis settings first, then the axis is hidden. Every y axis
		// stays invisible until setAlleAchsenSichtbarkeit switches them on.
		super.konfiguriereYAxisAnzahlFz(neueAchse);
		setSichtbarkeitAchse(neueAchse, false);
	}

	/**
	 * {@inheritDoc}
	 *
	 * Zusätzlich wird die Sichtbarkeit der Achse auf <code>false</code> gesetzt.
	 */
	@Override
	protected void konfiguriereYAxisBemessungsverkehrsdichte(final Axis neueAchse) {
		super.konfiguriereYAxisBemessungsverkehrsdichte(neueAchse);
		setSichtbarkeitAchse(neueAchse, false);
	}

	/**
	 * {@inheritDoc}
	 *
	 * Zusätzlich wird die Sichtbarkeit der Achse auf <code>false</code> gesetzt.
	 */
	@Override
	protected void konfiguriereYAxisBemessungsverkehrsstaerke(final Axis neueAchse) {
		super.konfiguriereYAxisBemessungsverkehrsstaerke(neueAchse);
		setSichtbarkeitAchse(neueAchse, false);
	}

	/**
	 * {@inheritDoc}
	 *
	 * Zusätzlich wird die Sichtbarkeit der Achse auf <code>false</code> gesetzt.
	 */
	@Override
	protected void konfiguriereYAxisFahrezeugdichte(final Axis neueAchse) {
		super.konfiguriereYAxisFahrezeugdichte(neueAchse);
		setSichtbarkeitAchse(neueAchse, false);
	}

	/**
	 * {@inheritDoc}
	 *
	 * Zusätzlich wird die Sichtbarkeit der Achse auf <code>false</code> gesetzt.
	 */
	@Override
	protected void konfiguriereYAxisGeschwindigkeit(final Axis neueAchse) {
		// This also runs for the extra speed axis that buildChart creates for dynamic speed-limit
		// lines, so that axis starts hidden too.
		super.konfiguriereYAxisGeschwindigkeit(neueAchse);
		setSichtbarkeitAchse(neueAchse, false);
	}

	/**
	 * {@inheritDoc}
	 *
	 * Zusätzlich wird die Sichtbarkeit der Achse auf <code>false</code> gesetzt.
	 */
	@Override
	protected void konfiguriereYAxisLKWAnteil(final Axis neueAchse) {
		super.konfiguriereYAxisLKWAnteil(neueAchse);
		setSichtbarkeitAchse(neueAchse, false);
	}

	/**
	 * Konfiguriert den Titel des Diagramms.
	 */
	private void buildTitle() {
		// The caption takes the current title field, which right after buildChart is only the
		// plain prefix.
		chart.getTitle().getLabel().getCaption().setValue(title);
		// A 14-point font without word wrap keeps route name, forecast type and time on one title
		// line.
		chart.getTitle().getLabel().getCaption().getFont().setSize(14);
		chart.getTitle().getLabel().getCaption().getFont().setName(FONT_NAME);
		chart.getTitle().getLabel().getCaption().getFont().setWordWrap(false);
	}

	/**
	 * Konfiguriert die Legende des Diagramms.
	 */
	private void buildLegend() {
		// Eigenschaften der Legende setzen
		final Legend lg = chart.getLegend();
		// The legend is not shown; its right-hand position only takes effect if it is made visible
		// again.
		lg.setVisible(false);
		lg.setPosition(Position.RIGHT_LITERAL);
	}

	/**
	 * Konfiguriert die Achse für die Streckenprofilposition
	 */
	private void buildXAxis() {
		// X-Achse konfigurieren
		xAxis = ((ChartWithAxes) chart).getPrimaryBaseAxes()[0];

		xAxis.getTitle().setVisible(true);
		// The axis title carries the unit, and the values themselves are formatted by the
		// kilometre format specifier set further down.
		xAxis.getTitle().getCaption().setValue("Kilometrierung [km]"); //$NON-NLS-1$
		xAxis.getTitle().getCaption().getFont().setBold(false);
		xAxis.getTitle().getCaption().getFont().setSize(11);
		xAxis.getTitle().getCaption().getFont().setName(FONT_NAME);

		// Labelgröße
		xAxis.getLabel().setVisible(true);
		// The tick labels use a smaller 8-point font in the same face as the titles.
		xAxis.getLabel().getCaption().getFont().setSize(8);
		xAxis.getLabel().getCaption().getFont().setName(FONT_NAME);

		//Major grid (Hauptlinien für Werte auf X-Achse)
		xAxis.getMajorGrid().setTickStyle(TickStyle.ACROSS_LITERAL);
		// Solid major grid lines in middle grey run across the plot at each major tick, and their
		// ticks are dark grey.
		xAxis.getMajorGrid().getLineAttributes().setVisible(true);
		xAxis.getMajorGrid().getLineAttributes().setStyle(LineStyle.SOLID_LITERAL);
		xAxis.getMajorGrid().getLineAttributes().setColor(MIDDLE_GREY.copyInstance());
		xAxis.getMajorGrid().getTickAttributes().setColor(DARK_GREY.copyInstance());

		//Minor grid (Nebenlinien für Werte auf X-Achse)
		xAxis.getMinorGrid().setTickStyle(TickStyle.BELOW_LITERAL);
		// Minor steps show only dark grey ticks below the axis, with no grid lines.
		xAxis.getMinorGrid().getTickAttributes().setColor(DARK_GREY.copyInstance());
		xAxis.getMinorGrid().getTickAttributes().setVisible(true);

		// Skala konfigurieren
		final Scale scale = xAxis.getScale();
		// The x values are formatted by a format specifier from the model factory, matching the km
		// unit in the axis title.
		xAxis.setFormatSpecifier(StreckenprofilFactory.eINSTANCE.createKilometrierungJavaNumberFormatSpecifier());
		// The scale starts at position 0.
		scale.setMin(NumberDataElementImpl.create(0));
		// This is a provisional maximum: the x-axis type's maximum plus 100, so 5000 gives 5100.
		// buildXSeries replaces it with the last measurement position whenever positions exist.
		scale.setMax(NumberDataElementImpl.create(getModel().getChartProperties().getXAxisType().getMaximum() + 100));

		// Achsentyp und Ursprung konfigurieren
		xAxis.setType(getModel().getChartProperties().getXAxisType().getAchsenTyp());
		// Both the axis type and the maximum above come from the same configured x-axis type
		// object.
		xAxis.getOrigin().setType(IntersectionType.MIN_LITERAL);
	}

	/**
	 * Initialisiert das Gerüst der X-Series
	 */
	private void buildXSeries() {
		// Serien-Definition entfernen
		xAxis.getSeriesDefinitions().clear();

		// Wege der Messquerschnitte ermitteln
		getStreckenprofilPositionenMap().putAll(ermittleMQWegeValues());

		// Key-Values für die X-Achse
		final DataSet categoryValues = NumberDataSetImpl.create(getStreckenprofilPositionenMap().keySet());
		// The categories are the keys of the position map just filled from ermittleMQWegeValues.
		// setLineData builds its y values from a copy of this map, so the values line up with
		// these positions.
		final Series seCategory = SeriesImpl.create();
		seCategory.setDataSet(categoryValues);

		// Scale des Charts setzen
		final Scale scale = xAxis.getScale();
		scale.setShowOutside(false);

		// Maximum auf die letzte Position setzen
		if (!getStreckenprofilPositionenMap().isEmpty()) {
			// The maximum becomes the last key in the map's iteration order; keys 0.0, 1.2 and 3.7
			// give 3.7. With an empty map, the provisional maximum from buildXAxis stays.
			scale.setMax(NumberDataElementImpl.create(getStreckenprofilPositionenMap().keySet().toArray(new Double[0])[getStreckenprofilPositionenMap().size() - 1]));
		}

		// Serien-Definition anlegen
		final SeriesDefinition sdX = SeriesDefinitionImpl.create();
		sdX.getSeries().add(seCategory);

		// The x axis holds exactly one series definition with the category series, because its
		// list is cleared at the start of this method.
		this.xAxis.getSeriesDefinitions().add(sdX);
	}

	/**
	 * Bestimmt den Zeitpunkt der Onlinedaten, aktualisiert den Titel des Charts.
	 *
	 * @param values Daten für eine Linie
	 */
	private void bestimmeTitleMitZeit(final Collection<OnlineDatum> values) {
		// Zero means no usable time. Only data with status DATEN and a later timestamp raise it,
		// so data at 10:00 with DATEN and at 10:05 without DATEN yield 10:00.
		long timestamp = 0;
		for (OnlineDatum od : values) {
			if (od.dGetZeitstempel().getTime() > timestamp
					&& OnlineDatum.Status.DATEN.equals(od.dGetDatenStatus())) {
				timestamp = od.dGetZeitstempel().getTime();
			}
		}

		// The title uses the name of the first route of the model, or an empty text if that entry
		// is null.
		final Strecke ersteStrecke = getModel().getStrecken().iterator().next();
		// The result reads "Streckenprofil <route> <forecast type label> [<time>]", with "-" in
		// the brackets when no timestamp was found. DateFormat.getInstance formats date and time
		// in the default locale's short style.
		title = "Streckenprofil " + //$NON-NLS-1$
				(ersteStrecke != null ? ersteStrecke.getName() : "") + //$NON-NLS-1$
				" " + new PrognoseTypLabelProvider().getText(getModel().getChartProperties().getTypPrognoseTyp()) + //$NON-NLS-1$
				" [" + ((timestamp != 0) ? DateFormat.getInstance().format(new Date(timestamp)) : "-") + "]"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public final String getTitle() {
		// Returns the plain prefix until the first visible line data arrives, then the title last
		// computed by bestimmeTitleMitZeit.
		return title;
	}

	@Override
	public void setLineData(final LinienEigenschaften lp, final Map<SystemObjekt, OnlineDatum> daten) {
		// Both arguments are required; Assert throws on null before any state changes.
		Assert.isNotNull(lp);
		Assert.isNotNull(daten);

		// Data for an invisible line property changes neither the title nor any series.
		if (lp.isVisible()) {
			// Every visible line recomputes the title from its own data, so the shown time is the
			// newest valid time of the most recent visible line.
			bestimmeTitleMitZeit(daten.values());

			// The chart caption must be set again here; changing the title field alone would not
			// reach the chart.
			chart.getTitle().getLabel().getCaption().setValue(getTitle());

			// X-Achsendaten als Kopie übernehmen
			final Map<Double, Double> result = new TreeMap<Double, Double>();
			// Starting from a copy of all positions gives each category position an entry even
			// when a section delivers nothing, and leaves the shared map itself unchanged.
			result.putAll(getStreckenprofilPositionenMap());

			// Ausgesuchte Daten auf der Y-Achse der X-Serie zuordnen
			for (MessQuerschnitt mq : getModel().getAlleMessquerschnitte(true)) {
				// The data source decides how a value is read. MQ looks up the datum of the
				// section's own model object, while HFS and UEFS1 to UEFS6 pass the whole data map
				// to getFSValue.
				switch (lp.getTypDatenQuelle()) {
					case MQ:
						// Sections not in ACTIVE state are skipped and keep the value copied from
						// the position map.
						if (ActivationState.ACTIVE.equals(mq.getState())) {
							final Double d = StreckenprofilUtil.getMQValue(lp, mq.getMessQuerschnitt(),
									daten.get(mq.getModellObjekt()));
							// Negative values are stored as null so the point is left out. For
							// example, -1 at position 2.5 becomes null at 2.5; a null result is
							// stored as null as well.
							if (d != null && d < 0) {
								result.put(mq.getWegBisher(), null);
							} else {
								result.put(mq.getWegBisher(), d);
							}
						}
						break;
					case HFS:
					case UEFS1:
					case UEFS2:
					case UEFS3:
					case UEFS4:
					case UEFS5:
					case UEFS6:
						if (ActivationState.ACTIVE.equals(mq.getState())) {
							// Same rule as for MQ: an active section stores its value, or null if
							// the value is negative.
							final Double d = StreckenprofilUtil.getFSValue(lp, mq.getMessQuerschnitt(), daten);
							if (d != null && d < 0) {
								result.put(mq.getWegBisher(), null);
							} else {
								result.put(mq.getWegBisher(), d);
							}
						}
						break;
					default:
						// Any other data source aborts the call with an exception, after the title
						// has already been updated.
						throw new IllegalArgumentException("Unbekannte Datenquelle " + lp.getTypDatenQuelle());
				}
			}

			// Name der Serie
			final String seriesID = lp.getTypDatenQuelle().getName() + " - " + lp.getTypVerkehrsDaten().getName(); //$NON-NLS-1$

			// Serien-Definition passend zum Verkehrsdatentyp bestimmen
			SeriesDefinition aktuelleSeriesDefinition = null;
			// The series definition is chosen by traffic data type, and only if the matching axis
			// exists. Each axis gets one definition, created lazily with its default palette
			// cleared, and every later series of that group reuses it.
			if (yAxisAnzahlFz != null && (TypVerkehrsDaten.QKFZ.equals(lp.getTypVerkehrsDaten())
					|| TypVerkehrsDaten.QLKW.equals(lp.getTypVerkehrsDaten())
					|| TypVerkehrsDaten.QPKW.equals(lp.getTypVerkehrsDaten()))) {
				if (anzahlFzSeriesDefinition == null) {
					anzahlFzSeriesDefinition = SeriesDefinitionImpl.create();
					anzahlFzSeriesDefinition.getSeriesPalette().getEntries().clear();
					yAxisAnzahlFz.getSeriesDefinitions().add(anzahlFzSeriesDefinition);
				}
				aktuelleSeriesDefinition = anzahlFzSeriesDefinition;
			} else if (yAxisGeschwindigkeit != null && (TypVerkehrsDaten.VKFZ.equals(lp.getTypVerkehrsDaten())
					|| TypVerkehrsDaten.VLKW.equals(lp.getTypVerkehrsDaten())
					|| TypVerkehrsDaten.VPKW.equals(lp.getTypVerkehrsDaten()))) {
				if (geschwindigkeitSeriesDefinition == null) {
					geschwindigkeitSeriesDefinition = SeriesDefinitionImpl.create();
					geschwindigkeitSeriesDefinition.getSeriesPalette().getEntries().clear();
					yAxisGeschwindigkeit.getSeriesDefinitions().add(geschwindigkeitSeriesDefinition);
				}
				aktuelleSeriesDefinition = geschwindigkeitSeriesDefinition;
			} else if (yAxisBemessungsverkehrsdichte != null
					&& TypVerkehrsDaten.KB.equals(lp.getTypVerkehrsDaten())) {
				if (bemessungsverkehrsdichteSeriesDefinition == null) {
					bemessungsverkehrsdichteSeriesDefinition = SeriesDefinitionImpl.create();
					bemessungsverkehrsdichteSeriesDefinition.getSeriesPalette().getEntries().clear();
					yAxisBemessungsverkehrsdichte.getSeriesDefinitions().add(bemessungsverkehrsdichteSeriesDefinition);
				}
				aktuelleSeriesDefinition = bemessungsverkehrsdichteSeriesDefinition;
			} else if (yAxisBemessungsverkehrsstaerke != null
					&& TypVerkehrsDaten.QB.equals(lp.getTypVerkehrsDaten())) {
				if (bemessungsverkehrsstaerkeSeriesDefinition == null) {
					bemessungsverkehrsstaerkeSeriesDefinition = SeriesDefinitionImpl.create();
					bemessungsverkehrsstaerkeSeriesDefinition.getSeriesPalette().getEntries().clear();
					yAxisBemessungsverkehrsstaerke.getSeriesDefinitions()
					.add(bemessungsverkehrsstaerkeSeriesDefinition);
				}
				aktuelleSeriesDefinition = bemessungsverkehrsstaerkeSeriesDefinition;
			} else if (yAxisFahrezeugdichte != null && (TypVerkehrsDaten.KKFZ.equals(lp.getTypVerkehrsDaten())
					|| TypVerkehrsDaten.KLKW.equals(lp.getTypVerkehrsDaten())
					|| TypVerkehrsDaten.KPKW.equals(lp.getTypVerkehrsDaten()))) {
				if (fahrzeugdichteSeriesDefinition == null) {
					fahrzeugdichteSeriesDefinition = SeriesDefinitionImpl.create();
					fahrzeugdichteSeriesDefinition.getSeriesPalette().getEntries().clear();
					yAxisFahrezeugdichte.getSeriesDefinitions().add(fahrzeugdichteSeriesDefinition);
				}
				aktuelleSeriesDefinition = fahrzeugdichteSeriesDefinition;
			} else if (yAxisLKWAnteil != null && TypVerkehrsDaten.ALKW.equals(lp.getTypVerkehrsDaten())) {
				if (lkwAnteilSeriesDefinition == null) {
					lkwAnteilSeriesDefinition = SeriesDefinitionImpl.create();
					lkwAnteilSeriesDefinition.getSeriesPalette().getEntries().clear();
					yAxisLKWAnteil.getSeriesDefinitions().add(lkwAnteilSeriesDefinition);
				}
				aktuelleSeriesDefinition = lkwAnteilSeriesDefinition;
			} else {
				// When the matching axis field is null or the type fits no group, the line is only
				// logged and skipped; the title set above stays.
				Logger.getLogger(this.getClass().getName()).warning(
						"Unbekannter Verkehrsdatentyp " + lp.getTypVerkehrsDaten() + " für Linieneigenschaft " + lp); //$NON-NLS-1$ //$NON-NLS-2$
				return;
			}

			// Neue Serie über die Y-Achsen-Werte anlegen
			final NumberDataSet orthoValuesDataSet1 = NumberDataSetImpl.create(result.values());

			// result is a TreeMap, so its values come out in ascending position order, null gaps
			// included.
			Series series = null;
			// Line series take colour, style and thickness from the line property. Plain and
			// stacked bar series get a black outline and the property's bar colour; stacking is
			// the only difference between them.
			if (SeriesType.LINE.equals(lp.getSeriesType())) {
				final LineSeries ls = (LineSeries) LineSeriesImpl.create();
				ls.setSeriesIdentifier(seriesID);
				ls.setDataSet(orthoValuesDataSet1);

				initLineColor(lp, ls);
				initLineStyle(lp, ls);
				initLineThickness(lp, ls);

				series = ls;
			} else if (SeriesType.BAR.equals(lp.getSeriesType())) {
				final BarSeries bs = (BarSeries) BarSeriesImpl.create();
				bs.setSeriesIdentifier(seriesID);
				bs.setDataSet(orthoValuesDataSet1);
				bs.setRiserOutline(ColorDefinitionImpl.BLACK());

				initBarColor(lp, bs);

				series = bs;
			} else if (SeriesType.BAR_STACKED.equals(lp.getSeriesType())) {
				final BarSeries bs = (BarSeries) BarSeriesImpl.create();
				bs.setStacked(true);
				bs.setSeriesIdentifier(seriesID);
				bs.setDataSet(orthoValuesDataSet1);
				bs.setRiserOutline(ColorDefinitionImpl.BLACK());

				initBarColor(lp, bs);

				series = bs;
			}

			// Palette löschen, falls noch keine Serien vorhanden sind
			if (aktuelleSeriesDefinition != null
					&& aktuelleSeriesDefinition.getSeries().size() == 0) {
				// Clearing the palette while the definition has no series keeps palette entry i
				// paired with series i from the first series on.
				aktuelleSeriesDefinition.getSeriesPalette().getEntries().clear();
			}

			// Existierende Serie mit den gleichen Einstellungen ersetzen
			for (int i = 0; i < aktuelleSeriesDefinition.getSeries().size(); i++) {
				Series alteSeries = aktuelleSeriesDefinition.getSeries().get(i);

				if (alteSeries.getSeriesIdentifier().equals(seriesID)) {
					aktuelleSeriesDefinition.getSeriesPalette().getEntries().remove(i);
					aktuelleSeriesDefinition.getRunTimeSeries().remove(i);
					aktuelleSeriesDefinition.getSeries().remove(i);
					break;
				}
			}

			// Sichtbarkeit richtig setzen
			initSeriesVisibility(lp, series);

			// Zuordnen der neuen Serie oder ersetzen der alten derselben Achse
			aktuelleSeriesDefinition.getSeries().add(series);
			// Adding one palette entry, coloured from the line property's node colour, for each
			// added series keeps the palette and series lists in step.
			aktuelleSeriesDefinition.getSeriesPalette().getEntries()
					.add(StreckenprofilUtil.createColorDefinition(lp.getKnotenFarbe()));

			// Formatierung des Messquerschnittsnamens für den Tooltip
			final MessquerschnittNameFormatSpecifier mqSpec = StreckenprofilFactory.eINSTANCE
					.createMessquerschnittNameFormatSpecifier();
			// The specifier gets the EMF model, which it needs to format the base value, the
			// position, as a measurement section name in the tooltip.
			mqSpec.setStreckenprofil(getModel().getEMFModell());

			// Tooltip für die neue Serie
			final DataPoint dp = series.getDataPoint();
			final EList<DataPointComponent> components = dp.getComponents();
			// The default components are replaced, so the tooltip shows the series value, then the
			// y value with a unit suffix, then the formatted position.
			components.clear();

			components.add(DataPointComponentImpl.create(DataPointComponentType.SERIES_VALUE_LITERAL, null));
			// The suffix follows the same grouping of traffic types as the y axes; a type without
			// a case gets no suffix.
			switch (lp.getTypVerkehrsDaten()) {
				case ALKW:
					components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL,
							StringFormatSpecifierImpl.create(" %"))); //$NON-NLS-1$
					break;
				case KB:
					components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL,
							StringFormatSpecifierImpl.create(" Pkw/km"))); //$NON-NLS-1$
					break;
				case QB:
					components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL,
							StringFormatSpecifierImpl.create(" Pkw/h"))); //$NON-NLS-1$
					break;
				case KKFZ:
				case KLKW:
				case KPKW:
					components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL,
							StringFormatSpecifierImpl.create(" Fz/km"))); //$NON-NLS-1$
					break;
				case QKFZ:
				case QPKW:
				case QLKW:
					components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL,
							StringFormatSpecifierImpl.create(" Fz/Intervall"))); //$NON-NLS-1$
					break;
				case VKFZ:
				case VPKW:
				case VLKW:
					components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL,
							StringFormatSpecifierImpl.create(" km/h"))); //$NON-NLS-1$
					break;
				default:
					components.add(DataPointComponentImpl.create(DataPointComponentType.ORTHOGONAL_VALUE_LITERAL,
							null));
			}
			components.add(DataPointComponentImpl.create(DataPointComponentType.BASE_VALUE_LITERAL, mqSpec));

			// A mouse-over trigger shows a tooltip with delay 500 and no fixed text, so the text
			// comes from the data point components above.
			final Trigger trigger = TriggerImpl.create(TriggerCondition.ONMOUSEOVER_LITERAL,
					ActionImpl.create(ActionType.SHOW_TOOLTIP_LITERAL, TooltipValueImpl.create(500, null)));

			series.getTriggers().add(trigger);
		}
	}

	/**
	 * Neuanlage von Anzeigen
	 *
	 * @param anzeigeDaten Hinzuzufügende Anzeigen
	 */
	@Override
	public void erzeugeDynamischeAnzeigen(final Map<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>> anzeigeDaten) {
		// The superclass creates the display objects first. The speed-limit lines are then drawn
		// again on the speed axis, which buildChart created whenever dynamic lines are enabled.
		super.erzeugeDynamischeAnzeigen(anzeigeDaten);

		if (getModel().getChartProperties().isGeschwindigkeitsLimitLinieDyn()) {
			erzeugeGeschwindigkeitsBegrenzungsLinien(yAxisGeschwindigkeit);
		}
	}

	@Override
	public void dispose() {
		// Every reference to axes, series definitions and the chart is dropped; getChart returns
		// null until buildChart runs again.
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

		// The superclass is disposed only after this class has released its own fields.
		super.dispose();
	}

	/**
	 * Ein- und Ausschalten aller Y-Achsen.
	 *
	 * @param visible <code>true</code> zum Einschalten
	 */
	@Override
	public void setAlleAchsenSichtbarkeit(final boolean visible) {
		// Switches all six y axes together. The configuration overrides hide each axis when it is
		// created, so this is the only place in this class that makes them visible.
		setSichtbarkeitAchse(yAxisAnzahlFz, visible);
		setSichtbarkeitAchse(yAxisBemessungsverkehrsdichte, visible);
		setSichtbarkeitAchse(yAxisBemessungsverkehrsstaerke, visible);
		setSichtbarkeitAchse(yAxisFahrezeugdichte, visible);
		setSichtbarkeitAchse(yAxisGeschwindigkeit, visible);
		setSichtbarkeitAchse(yAxisLKWAnteil, visible);
	}
}
