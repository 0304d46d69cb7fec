package de.aldenor.buv.plugin.streckenprofil.sts.a8.chart;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.StreckenprofilUtil;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AchsenBeschreibung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.RealerStreckenAbschnitt;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.Anzeige;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.onlinedaten.OdAnzeigeEigenschaftIst;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.Marker;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.birt.chart.model.attribute.Position;
import org.eclipse.birt.chart.model.attribute.TickStyle;
import org.eclipse.birt.chart.model.attribute.impl.ImageImpl;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.MarkerLine;
import org.eclipse.birt.chart.model.component.Series;
import org.eclipse.birt.chart.model.component.impl.MarkerLineImpl;
import org.eclipse.birt.chart.model.data.SeriesDefinition;
import org.eclipse.birt.chart.model.data.impl.NumberDataElementImpl;
import org.eclipse.birt.chart.model.data.impl.NumberDataSetImpl;
import org.eclipse.birt.chart.model.data.impl.SeriesDefinitionImpl;
import org.eclipse.birt.chart.model.type.BarSeries;
import org.eclipse.birt.chart.model.type.LineSeries;
import org.eclipse.birt.chart.model.type.ScatterSeries;
import org.eclipse.birt.chart.model.type.impl.ScatterSeriesImpl;

/**
 * Basis der Erbauer der Diagramme eines Streckenprofils: hält das Modell und die Positionen der
 * Messquerschnitte auf der x-Achse, richtet die y-Achsen nach den Achsenbeschreibungen des Modells
 * ein und überträgt die Linieneigenschaften auf die Serien.
 */
public abstract class AbstractStreckenprofilBuilder {

	private final Modell model;

	/** Positionen der Messquerschnitte (Weg in Metern) mit ihrem Wert auf der x-Serie. */
	private final Map<Double, Double> streckenprofilPositionenMap = new TreeMap<Double, Double>();

	/**
	 * Schild je Zustand von <code>atg.verkehrsBeschraenkung</code> ({@link AttVerkehrsBeschraenkungWrapper}):
	 * Höchstgeschwindigkeit 10-130, 500 Ende der Beschränkungen, Überholverbote 520 (allgemein), 530
	 * (Lkw), 540 (bei Nässe), 510 Ende aller Verkehrsbeschränkungen; 0 ohne Schild.
	 */
	private static final int[] SCHILDER = {0, 520, 530, 540, 0, 40, 50, 60, 70, 80, 100, 120, 130, 10, 20, 30, 500, 510 };

	/** zuletzt gemeldete Zustände der Anzeigen je Anzeigequerschnitt */
	private final Map<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>> anzeigeDaten = new HashMap<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>>();

	protected AbstractStreckenprofilBuilder(final Modell model) {
		this.model = model;
	}

	public Modell getModel() {
		return model;
	}

	public abstract Chart getChart();

	public abstract String getTitle();

	/**
	 * Überträgt die Daten einer Linie in das Diagramm.
	 */
	public abstract void setLineData(LinienEigenschaften lp, Map<SystemObjekt, OnlineDatum> daten);

	/**
	 * Blendet alle y-Achsen ein oder aus.
	 */
	public abstract void setAlleAchsenSichtbarkeit(boolean visible);

	/**
	 * Baut das Diagramm nach einer Änderung des Modells neu auf.
	 */
	public void reloadChart() {
	}

	/**
	 * Übernimmt die Zustände der Anzeigen der Anzeigequerschnitte.
	 */
	public void erzeugeDynamischeAnzeigen(final Map<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>> daten) {
		// The whole map is replaced, so a Querschnitt that is no longer reported loses its marker
		// line. Only the outer map is copied; the inner maps stay the caller's.
		anzeigeDaten.clear();
		anzeigeDaten.putAll(daten);
	}

	public void dispose() {
		streckenprofilPositionenMap.clear();
		anzeigeDaten.clear();
	}

	public Map<Double, Double> getStreckenprofilPositionenMap() {
		return streckenprofilPositionenMap;
	}

	/**
	 * @return die Wege der aktiven Messquerschnitte, noch ohne Wert
	 */
	protected Map<Double, Double> ermittleMQWegeValues() {
		final Map<Double, Double> result = new TreeMap<Double, Double>();
		for(final MessQuerschnitt mq : model.getAlleMessquerschnitte(true)) {
			// Each key starts with a null value. Two Messquerschnitte at the same Weg share one
			// key, and the TreeMap keeps the Wege in ascending order.
			result.put(mq.getWegBisher(), null);
		}
		return result;
	}

	/**
	 * @return die Positionen des Streckenprofils mit der dort statisch beschilderten
	 *         Höchstgeschwindigkeit (500: Ende aller Streckenverbote); ohne bekannte Beschilderung
	 *         ist der Wert <code>null</code>
	 */
	public TreeMap<Double, Double> ermittleStatischeSchildDaten3() {
		return ermittleStatischeSchildDaten3(false);
	}

	/**
	 * @param mitUeberholverboten auch die Positionen der Überholverbote
	 * @return die Positionen des Streckenprofils mit ihrer statischen Beschilderung
	 */
	public TreeMap<Double, Double> ermittleStatischeSchildDaten3(final boolean mitUeberholverboten) {
		final TreeMap<Double, Double> result = new TreeMap<Double, Double>();
		for(final RealerStreckenAbschnitt<?> abschnitt : model.getAlleRealenStreckenAbschnitte()) {
			final SystemObject segment = abschnitt.getStrassenSegment().getSystemObject();
			final Data daten = segment.getConfigurationData(segment.getDataModel().getAttributeGroup("atg.verkehrsBeschraenkung")); //$NON-NLS-1$
			// A segment without the attribute group, or a section that is not ACTIVE, adds no
			// signs.
			if(daten == null || !ActivationState.ACTIVE.equals(abschnitt.getState())) {
				continue;
			}
			final Data.Array schilder = daten.getArray("VerkehrsBeschraenkung"); //$NON-NLS-1$
			for(int i = 0; i < schilder.getLength(); i++) {
				final int zustand = schilder.getItem(i).getUnscaledValue("Beschraenkung").intValue(); //$NON-NLS-1$
				// States outside the table count as "no sign", so an unknown state is skipped
				// rather than raising an index error. For example, state 5 gives 40, 16 gives 500,
				// 17 gives 510 and 1 gives 520.
				int schild = zustand >= 0 && zustand < SCHILDER.length ? SCHILDER[zustand] : 0;
				// Without overtaking bans, 510 becomes 500 and 520, 530 and 540 become 0, so only
				// speeds and 500 remain.
				if(schild >= 510 && !mitUeberholverboten) {
					// ohne Überholverbote beendet das Ende der Verkehrsbeschränkung die Geschwindigkeitsbeschränkung
					schild = schild == 510 ? 500 : 0;
				}
				if(schild != 0) {
					// The key is the section's Weg plus the unscaled Offset. A later sign at the
					// same position overwrites an earlier one.
					result.put(abschnitt.getWegBisher() + schilder.getItem(i).getUnscaledValue("Offset").doubleValue(), (double) schild); //$NON-NLS-1$
				}
			}
		}
		return result;
	}

	/**
	 * Zeigt eine Achse mit Linie, Beschriftung, Titel und Strichen oder blendet sie aus; eine
	 * fehlende Achse wird übergangen.
	 */
	protected void setSichtbarkeitAchse(final Axis achse, final boolean visible) {
		// A null axis is ignored. Only the tick attributes of the major grid are switched, not its
		// grid lines.
		if(achse != null) {
			achse.getLineAttributes().setVisible(visible);
			achse.getLabel().setVisible(visible);
			achse.getTitle().setVisible(visible);
			achse.getMajorGrid().getTickAttributes().setVisible(visible);
		}
	}

	protected void konfiguriereYAxisAnzahlFz(final Axis achse) {
		konfiguriereAchse(achse, "Anzahl Fahrzeuge [Fz/Intervall]", model.getChartProperties().getYAxisTypAnzahl());
	}

	protected void konfiguriereYAxisGeschwindigkeit(final Axis achse) {
		konfiguriereAchse(achse, "Geschwindigkeit [km/h]", model.getChartProperties().getYAxisTypeGeschwindigkeit());
	}

	protected void konfiguriereYAxisBemessungsverkehrsstaerke(final Axis achse) {
		konfiguriereAchse(achse, "Bemessungsverkehrsstärke [Pkw/h]", model.getChartProperties().getYAxisBemessungsverkehrsstaerke());
	}

	protected void konfiguriereYAxisBemessungsverkehrsdichte(final Axis achse) {
		konfiguriereAchse(achse, "Bemessungsverkehrsdichte [Pkw/km]", model.getChartProperties().getYAxisBemessungsverkehrsdichte());
	}

	protected void konfiguriereYAxisFahrezeugdichte(final Axis achse) {
		konfiguriereAchse(achse, "Fahrzeugdichte [Fz/km]", model.getChartProperties().getYAxisFahrezeugdichte());
	}

	protected void konfiguriereYAxisLKWAnteil(final Axis achse) {
		konfiguriereAchse(achse, "Lkw-Anteil [%]", model.getChartProperties().getYAxisLKWAnteil());
	}

	/**
	 * The axis must not be null. Without a description, only the title and label are set and the
	 * scale stays as it is.
	 */
	private void konfiguriereAchse(final Axis achse, final String titel, final AchsenBeschreibung axisProps) {
		achse.getTitle().getCaption().setValue(titel);
		achse.getTitle().setVisible(true);
		achse.getLabel().setVisible(true);
		if(axisProps != null) {
			if(axisProps.getAchsenTyp() != null) {
				achse.setType(axisProps.getAchsenTyp());
			}
			final Position position = axisProps.getAchsenposition() != null ? axisProps.getAchsenposition() : Position.LEFT_LITERAL;
			achse.setLabelPosition(position);
			achse.setTitlePosition(position);
			// The tick side follows the label side: every position other than RIGHT gets left
			// ticks, and the default position is LEFT.
			achse.getMajorGrid().setTickStyle(Position.RIGHT_LITERAL.equals(position) ? TickStyle.RIGHT_LITERAL : TickStyle.LEFT_LITERAL);
			achse.getMajorGrid().getLineAttributes().setVisible(axisProps.isHilfslinien());
			bestimmeSkalen(achse, axisProps);
		}
	}

	/**
	 * Setzt Minimum, Maximum und Schrittzahl der Skala, wenn die Achse keinen automatischen
	 * Wertebereich hat.
	 */
	protected void bestimmeSkalen(final Axis achse, final AchsenBeschreibung axisProps) {
		// Minimum and maximum are taken as given. A Schritte value of 0 or less leaves the step
		// number unchanged.
		if(!axisProps.isAutomatischerWerteBereich()) {
			achse.getScale().setMin(NumberDataElementImpl.create(axisProps.getMinimum()));
			achse.getScale().setMax(NumberDataElementImpl.create(axisProps.getMaximum()));
			if(axisProps.getSchritte() > 0) {
				achse.getScale().setStepNumber(axisProps.getSchritte());
			}
		}
	}

	protected void initLineColor(final LinienEigenschaften lp, final LineSeries ls) {
		ls.setPaletteLineColor(false);
		ls.getLineAttributes().setColor(StreckenprofilUtil.createColorDefinition(lp.getRgb()));
		// Marker settings apply only to the first marker and only if the series has one. The ICON
		// type is kept invisible on line series.
		if(!ls.getMarkers().isEmpty() && lp.getKnotenArt() != null) {
			ls.getMarkers().get(0).setType(lp.getKnotenArt());
			ls.getMarkers().get(0).setVisible(!MarkerType.ICON_LITERAL.equals(lp.getKnotenArt()));
		}
	}

	protected void initLineStyle(final LinienEigenschaften lp, final LineSeries ls) {
		ls.getLineAttributes().setStyle(lp.getLineStyle() != null ? lp.getLineStyle() : LineStyle.SOLID_LITERAL);
	}

	protected void initLineThickness(final LinienEigenschaften lp, final LineSeries ls) {
		// The stored thickness is shifted by one, so value 0 draws 1 and value 1 draws 2. Without
		// a thickness the line is 2 wide.
		ls.getLineAttributes().setThickness(lp.getLineThickness() != null ? lp.getLineThickness().getValue() + 1 : 2);
	}

	protected void initBarColor(final LinienEigenschaften lp, final BarSeries bs) {
		bs.setRiserOutline(StreckenprofilUtil.createColorDefinition(lp.getRgb()));
	}

	protected void initSeriesVisibility(final LinienEigenschaften lp, final Series series) {
		series.setVisible(lp.isVisible());
	}

	/**
	 * Zeichnet an jedem Anzeigequerschnitt, dessen Anzeigen einen Zustand gemeldet haben, eine
	 * senkrechte Linie.
	 */
	protected void erzeugeGeschwindigkeitsBegrenzungsLinien(final Axis yAchse) {
		// The chart must be a ChartWithAxes, otherwise the cast below fails.
		if(yAchse == null || getChart() == null) {
			return;
		}
		final Axis xAchse = ((org.eclipse.birt.chart.model.ChartWithAxes) getChart()).getPrimaryBaseAxes()[0];
		// All marker lines of the x-axis are removed first, so repeated calls do not stack lines.
		// Marker lines set elsewhere on that axis are removed as well.
		xAchse.getMarkerLines().clear();
		for(final Map.Entry<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>> e : anzeigeDaten.entrySet()) {
			if(!e.getValue().isEmpty()) {
				final MarkerLine linie = MarkerLineImpl.create(xAchse, NumberDataElementImpl.create(e.getKey().getWegBisher()));
				linie.getLabel().getCaption().setValue(e.getKey().getName());
			}
		}
	}

	/**
	 * Zeichnet an den Positionen der x-Serie das Schild der dort statisch beschilderten
	 * Höchstgeschwindigkeit als Symbol in der Höhe ihres Werts auf der Geschwindigkeitsachse, je
	 * Geschwindigkeit eine Serie; ohne Geschwindigkeitsachse wird nichts gezeichnet.
	 */
	protected void erzeugeStatischeGeschwindigkeitsBegrenzungsIcons(final Axis yAchse, final Map<Double, Double> positionen) {
		if(yAchse == null) {
			return;
		}
		// Only speed signs and 500 come back here, because overtaking bans are left out.
		final TreeMap<Double, Double> schilder = ermittleStatischeSchildDaten3();
		final Map<Double, List<Double>> serien = new TreeMap<Double, List<Double>>();
		int index = 0;
		for(final Double position : positionen.keySet()) {
			// The sign in effect is the last one at or before the position, and values from 500 up
			// draw nothing. With signs {1000: 80, 3000: 500} and positions 500, 2000, 4000, only
			// 2000 gets 80.
			final Map.Entry<Double, Double> schild = schilder.floorEntry(position);
			if(schild != null && schild.getValue() < 500) {
				if(!serien.containsKey(schild.getValue())) {
					// Each speed gets a list as long as the positions, with null where that speed
					// is not in effect. This keeps the indices in line with the x-series; in the
					// example above, series 80 is [null, 80.0, null].
					serien.put(schild.getValue(), new ArrayList<Double>(Collections.nCopies(positionen.size(), (Double) null)));
				}
				serien.get(schild.getValue()).set(index, schild.getValue());
			}
			// The index counts every position, including those without a sign. The key order of
			// positionen must therefore match the order of the x-series.
			index++;
		}
		// All sign series go into one new SeriesDefinition, and each call adds another one to the
		// axis.
		final SeriesDefinition sd = SeriesDefinitionImpl.create();
		for(final Map.Entry<Double, List<Double>> serie : serien.entrySet()) {
			final ScatterSeries ss = (ScatterSeries) ScatterSeriesImpl.create();
			ss.setSeriesIdentifier("stat. Beschilderung " + serie.getKey().intValue()); //$NON-NLS-1$
			ss.setDataSet(NumberDataSetImpl.create(serie.getValue()));
			for(final Marker marker : ss.getMarkers()) {
				marker.setType(MarkerType.ICON_LITERAL);
				marker.setSize(20);
				// The icon name comes from the speed, so 80 needs icons/beschraenkung80.png in the
				// plug-in.
				marker.setFill(ImageImpl.create("platform:/plugin/" + Activator.PLUGIN_ID + "/icons/beschraenkung" + serie.getKey().intValue() + ".png")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			sd.getSeries().add(ss);
		}
		yAchse.getSeriesDefinitions().add(sd);
	}
}
