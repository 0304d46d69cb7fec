/*
 * Builds a BIRT axis chart that holds only the right-hand y-axes of the route profile; it shows no
 * lines and no signs. buildChart, run from the constructor, turns the x-axis into an invisible
 * carrier. buildYAxis then adds one axis for each traffic-data category configured for the RIGHT
 * position. A speed axis may follow for the dynamic speed-limit line, and the plot is hidden when
 * nothing was added. The bestimmeSkalen override sets the origin of any axis it scales to the
 * scale minimum.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.chart;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AchsenBeschreibung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypVerkehrsDaten;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.Anzeige;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.onlinedaten.OdAnzeigeEigenschaftIst;

import java.util.Map;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.IntersectionType;
import org.eclipse.birt.chart.model.attribute.Position;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.component.Axis;
import org.eclipse.birt.chart.model.component.impl.AxisImpl;
import org.eclipse.birt.chart.model.impl.ChartWithAxesImpl;

public class StreckenprofilYAxisRightChartBuilder extends AbstractStreckenprofilBuilder {
	/**
	 * Replaced on each buildChart call; getChart hands out the instance from the last call.
	 */
	private ChartWithAxes chart;

	/**
	 * First primary base axis; every y-axis kept in a field is added to its associated axes.
	 */
	private Axis xAxis;

	/**
	 * The six y-axis fields stay null until a line of their category with a RIGHT position is
	 * found, or, for speed, the dynamic speed-limit step sets one. All six null means the next
	 * axis reuses the primary orthogonal axis, and at the end of buildChart it means the plot is
	 * hidden.
	 */
	private Axis yAxisAnzahlFz;

	private Axis yAxisGeschwindigkeit;
	
	private Axis yAxisBemessungsverkehrsdichte;
	
	private Axis yAxisBemessungsverkehrsstaerke;
	
	private Axis yAxisLKWAnteil;
	
	private Axis yAxisFahrezeugdichte;

	public StreckenprofilYAxisRightChartBuilder(
			Modell model) {
		super(model);
		// The model from super must already be available, since buildChart reads it during
		// construction. The axis fields are not reset, so a second buildChart call starts with the
		// values left by the first.
		buildChart();
	}

	public void buildChart() {
		chart = ChartWithAxesImpl.create();

		xAxis = chart.getPrimaryBaseAxes()[0];

		chart.getPlot().setVisible(true);

		chart.getTitle().getLabel().getCaption().setValue("");
		chart.getTitle().getLabel().getCaption().getFont().setSize(14);
		chart.getTitle().getLabel().getCaption().getFont().setName("MS Sans Serif");
		chart.getTitle().getLabel().getCaption().getFont().setWordWrap(false);

		// The x-axis carries no series and shows no line, grid or ticks; only the y-axes of this
		// chart are meant to be seen.
		xAxis.getSeriesDefinitions().clear();
		xAxis.getLineAttributes().setVisible(false);
		xAxis.getTitle().setVisible(true);
		xAxis.getTitle().getCaption().setValue("");
		xAxis.getLabel().getCaption().setColor(ColorDefinitionImpl.WHITE());
		xAxis.getMajorGrid().getLineAttributes().setVisible(false);
		xAxis.getMajorGrid().getTickAttributes().setVisible(false);
		
		// xAxis must already be set, because every stored axis is associated with it.
		buildYAxis();
		
		// If no VKFZ, VLKW or VPKW line yielded a speed axis, the dynamic speed-limit line still
		// gets one here. It takes the primary orthogonal axis only if no other axis exists,
		// otherwise a new orthogonal axis.
		if (yAxisGeschwindigkeit == null &&
				this.getModel().getChartProperties().isGeschwindigkeitsLimitLinieDyn() &&
				Position.RIGHT_LITERAL.equals(this.getModel().getChartProperties().getYAxisTypeGeschwindigkeit().getAchsenposition())) {
			if (yAxisAnzahlFz == null && yAxisBemessungsverkehrsdichte == null &&
					yAxisBemessungsverkehrsstaerke == null && yAxisLKWAnteil == null && 
					yAxisFahrezeugdichte == null) {
				yAxisGeschwindigkeit = chart.getPrimaryOrthogonalAxis(xAxis);
			} else {
				yAxisGeschwindigkeit = AxisImpl.create(Axis.ORTHOGONAL);
			}
			konfiguriereYAxisGeschwindigkeit(yAxisGeschwindigkeit);
			xAxis.getAssociatedAxes().add(yAxisGeschwindigkeit);
		}

		// Without any right-hand axis, the plot is switched off.
		if (yAxisAnzahlFz == null &&
				yAxisGeschwindigkeit == null &&
				yAxisBemessungsverkehrsdichte == null &&
				yAxisBemessungsverkehrsstaerke == null &&
				yAxisLKWAnteil == null &&
				yAxisFahrezeugdichte == null) {
			chart.getPlot().setVisible(false);
		}
	}
	
	@Override
	public Chart getChart() {
		return chart;
	}

	@Override
	public String getTitle() {
		return ""; //$NON-NLS-1$
	}

	@Override
	public void setLineData(LinienEigenschaften lp, Map<SystemObjekt, OnlineDatum> daten) {
		// 	  Die Liniendaten werden hier ignoriert, denn es werden keine Linien dargestellt.
	}

	/**
	 * baut die Y-Achsen auf
	 */
	private void buildYAxis() {
		// Example with count and speed set to RIGHT and lines QKFZ, VKFZ, QLKW: QKFZ finds all
		// fields null, takes the primary orthogonal axis and becomes the count axis. VKFZ gets a
		// new axis that becomes the speed axis. QLKW gets a new axis that is configured but not
		// stored or associated, because a count axis exists already.
		for( LinienEigenschaften lp : getModel().getLineProperties() ) {
			TypVerkehrsDaten datenQuelle = lp.getTypVerkehrsDaten();
			// Lines whose traffic-data type is null are skipped.
			if (datenQuelle != null) {
				Axis neueAchse = null;
				
				// The chart's built-in orthogonal axis is used for the first axis only; later ones
				// are created.
				if (yAxisAnzahlFz == null &&
						yAxisGeschwindigkeit == null &&
						yAxisBemessungsverkehrsdichte == null &&
						yAxisBemessungsverkehrsstaerke == null &&
						yAxisLKWAnteil == null &&
						yAxisFahrezeugdichte == null) {
					neueAchse = chart.getPrimaryOrthogonalAxis(xAxis);
				} else {
					neueAchse = AxisImpl.create(Axis.ORTHOGONAL);
				}
				// Each branch covers its own set of types, so at most one matches; a type whose
				// category is placed elsewhere than RIGHT matches none.
				if (Position.RIGHT_LITERAL.equals(getModel().getChartProperties().getYAxisTypAnzahl().getAchsenposition())
						&& (TypVerkehrsDaten.QKFZ.equals(datenQuelle) || TypVerkehrsDaten.QLKW.equals(datenQuelle) || TypVerkehrsDaten.QPKW.equals(datenQuelle))) {
					konfiguriereYAxisAnzahlFz(neueAchse);
					if (yAxisAnzahlFz == null) {
						xAxis.getAssociatedAxes().add(neueAchse);
						yAxisAnzahlFz = neueAchse;
					}
				} else if (Position.RIGHT_LITERAL.equals(getModel().getChartProperties().getYAxisTypeGeschwindigkeit().getAchsenposition())
						&& (TypVerkehrsDaten.VKFZ.equals(datenQuelle) || TypVerkehrsDaten.VLKW.equals(datenQuelle) || TypVerkehrsDaten.VPKW.equals(datenQuelle))) {
					konfiguriereYAxisGeschwindigkeit(neueAchse);
					if (yAxisGeschwindigkeit == null) {
						xAxis.getAssociatedAxes().add(neueAchse);
						yAxisGeschwindigkeit = neueAchse;
					}
				} else if (Position.RIGHT_LITERAL.equals(getModel().getChartProperties().getYAxisFahrezeugdichte().getAchsenposition())
						&& (TypVerkehrsDaten.KKFZ.equals(datenQuelle) || TypVerkehrsDaten.KLKW.equals(datenQuelle) || TypVerkehrsDaten.KPKW.equals(datenQuelle))) {
					konfiguriereYAxisFahrezeugdichte(neueAchse);
					if (yAxisFahrezeugdichte == null) {
						xAxis.getAssociatedAxes().add(neueAchse);
						yAxisFahrezeugdichte = neueAchse;
					}
				} else if (Position.RIGHT_LITERAL.equals(getModel().getChartProperties().getYAxisLKWAnteil().getAchsenposition())
						&& (TypVerkehrsDaten.ALKW.equals(datenQuelle))) {
					konfiguriereYAxisLKWAnteil(neueAchse);
					if (yAxisLKWAnteil == null) {
						xAxis.getAssociatedAxes().add(neueAchse);
						yAxisLKWAnteil = neueAchse;
					}
				} else if (Position.RIGHT_LITERAL.equals(getModel().getChartProperties().getYAxisBemessungsverkehrsdichte().getAchsenposition())
						&& (TypVerkehrsDaten.KB.equals(datenQuelle))) {
					konfiguriereYAxisBemessungsverkehrsdichte(neueAchse);
					if (yAxisBemessungsverkehrsdichte == null) {
						xAxis.getAssociatedAxes().add(neueAchse);
						yAxisBemessungsverkehrsdichte = neueAchse;
					}
				} else if (Position.RIGHT_LITERAL.equals(getModel().getChartProperties().getYAxisBemessungsverkehrsstaerke().getAchsenposition())
						&& (TypVerkehrsDaten.QB.equals(datenQuelle))) {
					konfiguriereYAxisBemessungsverkehrsstaerke(neueAchse);
					if (yAxisBemessungsverkehrsstaerke == null) {
						xAxis.getAssociatedAxes().add(neueAchse);
						yAxisBemessungsverkehrsstaerke = neueAchse;
					}
				}
				
				// Every axis taken in this pass gets its grid lines switched off, even one that no
				// branch used.
				neueAchse.getMajorGrid().getLineAttributes().setVisible(false);
				neueAchse.getMinorGrid().getLineAttributes().setVisible(false);
			}
		}
	}

	@Override
	public void erzeugeDynamischeAnzeigen(Map<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>> anzeigeDaten) {
		//	Für diesen Chart existiert keine Anzeigen-Darstellung
	}
	
	/**
	 * Legt den Schnittpunkt der Achse auf das Minimum der Skala.
	 */
	@Override
	protected void bestimmeSkalen(Axis neueAchse, AchsenBeschreibung axisProps) {
		// The shared scale setup runs first, so the origin type set next takes effect after it.
		super.bestimmeSkalen(neueAchse, axisProps);
		neueAchse.getOrigin().setType(IntersectionType.MIN_LITERAL);
	}
	
	@Override
	public void setAlleAchsenSichtbarkeit(boolean visible) {
		// Passes all six fields, including any that buildChart left null.
		setSichtbarkeitAchse(yAxisAnzahlFz, visible);
		setSichtbarkeitAchse(yAxisBemessungsverkehrsdichte, visible);
		setSichtbarkeitAchse(yAxisBemessungsverkehrsstaerke, visible);
		setSichtbarkeitAchse(yAxisFahrezeugdichte, visible);
		setSichtbarkeitAchse(yAxisGeschwindigkeit, visible);
		setSichtbarkeitAchse(yAxisLKWAnteil, visible);
	}
}
