/*
 * Builds a legend-only BIRT chart for the route profile by hiding and shrinking the plot area and
 * title, so only the legend remains visible. The constructor runs buildChart once. It gives the
 * single base axis one category, and buildYAxis then creates one value axis per group of traffic
 * data types found in the model's line properties. Next, setLineData adds one placeholder series
 * per visible line under the series definition of its group's axis. Last, the sign and speed-limit
 * entries go on a hidden extra axis. The axis and series-definition fields are shared state, and
 * setLineData finds a target only for a group whose axis buildYAxis has already set, so that order
 * must hold.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.chart;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.StreckenprofilUtil;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.SeriesType;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypVerkehrsDaten;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.Anzeige;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.onlinedaten.OdAnzeigeEigenschaftIst;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.birt.chart.model.ChartWithAxes;
import org.eclipse.birt.chart.model.attribute.Anchor;
import org.eclipse.birt.chart.model.attribute.DataPoint;
import org.eclipse.birt.chart.model.attribute.DataPointComponent;
import org.eclipse.birt.chart.model.attribute.DataPointComponentType;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.birt.chart.model.attribute.Position;
import org.eclipse.birt.chart.model.attribute.Stretch;
import org.eclipse.birt.chart.model.attribute.impl.BoundsImpl;
import org.eclipse.birt.chart.model.attribute.impl.ColorDefinitionImpl;
import org.eclipse.birt.chart.model.attribute.impl.DataPointComponentImpl;
import org.eclipse.birt.chart.model.attribute.impl.ImageImpl;
import org.eclipse.birt.chart.model.attribute.impl.SizeImpl;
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
import org.eclipse.birt.chart.model.layout.Legend;
import org.eclipse.birt.chart.model.type.BarSeries;
import org.eclipse.birt.chart.model.type.LineSeries;
import org.eclipse.birt.chart.model.type.ScatterSeries;
import org.eclipse.birt.chart.model.type.impl.BarSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.LineSeriesImpl;
import org.eclipse.birt.chart.model.type.impl.ScatterSeriesImpl;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

public class StreckenprofilLegendeChartBuilder extends AbstractStreckenprofilBuilder {

	/**
	 * Created in buildChart; it is cast to ChartWithAxes wherever axes are needed.
	 */
	private Chart chart;
	private Axis xAxis;
	/**
	 * Hidden axis that holds the sign and speed-limit legend series, created on the first call of
	 * erzeugeGeschwindigkeitsBeschraenkungenLegende.
	 */
	private Axis schilderAchse;
	private final Modell model;

	/**
	 * One value axis per group of traffic data types. Each stays null until buildYAxis meets a
	 * line of that group, and setLineData skips a group whose axis is null.
	 */
	private Axis yAxisAnzahlFz;

	private Axis yAxisGeschwindigkeit;

	private Axis yAxisBemessungsverkehrsdichte;

	private Axis yAxisBemessungsverkehrsstaerke;

	private Axis yAxisLKWAnteil;

	private Axis yAxisFahrezeugdichte;
	
	/**
	 * Series definitions are created lazily in setLineData, one per axis. Each one's palette
	 * entries are kept in step with its series by index.
	 */
	private SeriesDefinition anzahlFzSeriesDefinition;

	private SeriesDefinition geschwindigkeitSeriesDefinition;

	private SeriesDefinition bemessungsverkehrsdichteSeriesDefinition;

	private SeriesDefinition bemessungsverkehrsstaerkeSeriesDefinition;

	private SeriesDefinition fahrzeugdichteSeriesDefinition;

	private SeriesDefinition lkwAnteilSeriesDefinition;
	
	/**
	 * Belongs to schilderAchse and collects the fixed sign and limit entries, not line data.
	 */
	private SeriesDefinition verkehrsBeschreankungSchilderSeriesDefinition;

	/**
	 * The model is stored before buildChart runs because buildChart and the methods it calls read
	 * the line and chart properties from it. The chart is complete when the constructor returns.
	 */
	public StreckenprofilLegendeChartBuilder(Modell model) {
		super(model);
		
		this.model = model;
		this.buildChart();
	}
	
	
	public void buildChart() {
		this.chart = ChartWithAxesImpl.create();
		// Index 0 is the base axis of the freshly created chart; it is reused as the category
		// axis.
		this.xAxis = ((ChartWithAxes) this.chart).getPrimaryBaseAxes()[0];
		
		// Plot und Titel ausblenden, nur die Legende wird angezeigt
		this.getChart().getPlot().setVisible(false);
		// The size hints, zero bounds and zero minimum size leave no room for the plot. Together
		// with a maximum percent of 1.0, this lets the legend take the whole chart area.
		this.getChart().getPlot().setHeightHint(1);
		this.getChart().getPlot().setWidthHint(1);
		this.getChart().getPlot().setBounds(BoundsImpl.create(0, 0, 0, 0));
		this.getChart().getPlot().setMinSize(SizeImpl.create(0, 0));
		this.getChart().getTitle().setWidthHint(0);
		this.getChart().getTitle().setHeightHint(0);
		this.getChart().getTitle().setVisible(false);
		
		Legend lg = this.getChart().getLegend();
		lg.setVisible(true);
		lg.setMaxPercent(1.0);
		
		lg.setAnchor( Anchor.NORTH_LITERAL );
		lg.setPosition( Position.LEFT_LITERAL);
		lg.setStretch( Stretch.BOTH_LITERAL);
		
		
	      // The category axis gets exactly one value, 0, to match the single placeholder value
	      // each legend series carries.
	      xAxis.getSeriesDefinitions().clear();
	      List<Double> xWerte = new ArrayList<>();
	      xWerte.add(Double.valueOf( 0));
	      DataSet categoryValues = NumberDataSetImpl.create( xWerte );
	      Series seCategory = SeriesImpl.create();
	      seCategory.setDataSet( categoryValues );
	      SeriesDefinition sdX = SeriesDefinitionImpl.create();
	      sdX.getSeries().add( seCategory );
	      xAxis.getSeriesDefinitions().add( sdX );
		
	      
	    // Must run before the line loop, since setLineData picks its series definition only from
	    // axes that are already set.
	    this.buildYAxis();
		
		for(LinienEigenschaften le : model.getLineProperties()) {
			// The data map is null because the legend needs no measured values.
			this.setLineData(le, null);
		}		
		
		
		this.erzeugeGeschwindigkeitsBeschraenkungenLegende();
	}
	
	
	/**
	 * Returns the live chart model, so series added later by setLineData appear in it without
	 * rebuilding.
	 */
	public Chart getChart() {
		return this.chart;
	}


	/**
	 * Empty title, since the chart shows no heading.
	 */
	@Override
	public String getTitle() {
		return "";
	}	
	
	
	/**
	 * The daten argument is not read; every series gets a placeholder value instead. Example: a
	 * line whose source type is named "A" and data type "B" gets the identifier "A - B", and a
	 * second call with the same names replaces that series rather than adding another. Lines that
	 * are not visible add nothing.
	 */
	public void setLineData(LinienEigenschaften lp, Map<SystemObjekt, OnlineDatum> daten){
		Assert.isNotNull(lp);
		if(!lp.isVisible()) {
			return;
		}
		String seriesID = lp.getTypDatenQuelle().getName() + " - " + lp.getTypVerkehrsDaten().getName();
		
		SeriesDefinition aktuelleSeriesDefinition = null;
		
		// Each branch maps a group of data types to its axis and creates the group's series
		// definition on first use. It clears the new definition's default palette so it holds only
		// the colors added below. Q types share the count axis, V types the speed axis and K types
		// the density axis; ALKW, KB and QB each have their own axis.
		if(this.yAxisAnzahlFz != null && (TypVerkehrsDaten.QKFZ.equals(lp.getTypVerkehrsDaten()) || TypVerkehrsDaten.QLKW.equals(lp.getTypVerkehrsDaten()) || TypVerkehrsDaten.QPKW.equals(lp.getTypVerkehrsDaten()))) {
			if(this.anzahlFzSeriesDefinition == null) {
				this.anzahlFzSeriesDefinition = SeriesDefinitionImpl.create();
				this.anzahlFzSeriesDefinition.getSeriesPalette().getEntries().clear();
				this.yAxisAnzahlFz.getSeriesDefinitions().add(this.anzahlFzSeriesDefinition);
			}
			aktuelleSeriesDefinition = this.anzahlFzSeriesDefinition;
			
		}else if(this.yAxisGeschwindigkeit != null && (TypVerkehrsDaten.VKFZ.equals(lp.getTypVerkehrsDaten()) || TypVerkehrsDaten.VLKW.equals(lp.getTypVerkehrsDaten()) || TypVerkehrsDaten.VPKW.equals(lp.getTypVerkehrsDaten()))) {
			if(this.geschwindigkeitSeriesDefinition == null) {
				this.geschwindigkeitSeriesDefinition = SeriesDefinitionImpl.create();
				this.geschwindigkeitSeriesDefinition.getSeriesPalette().getEntries().clear();
				this.yAxisGeschwindigkeit.getSeriesDefinitions().add(this.geschwindigkeitSeriesDefinition);
			}
			aktuelleSeriesDefinition = this.geschwindigkeitSeriesDefinition;
			
		}else if(this.yAxisBemessungsverkehrsdichte != null && (TypVerkehrsDaten.KB.equals(lp.getTypVerkehrsDaten()))) {
			if(this.bemessungsverkehrsdichteSeriesDefinition == null) {
				this.bemessungsverkehrsdichteSeriesDefinition = SeriesDefinitionImpl.create();
				this.bemessungsverkehrsdichteSeriesDefinition.getSeriesPalette().getEntries().clear();
				this.yAxisBemessungsverkehrsdichte.getSeriesDefinitions().add(this.bemessungsverkehrsdichteSeriesDefinition);
			}
			aktuelleSeriesDefinition = this.bemessungsverkehrsdichteSeriesDefinition;
			
		}else if(this.yAxisBemessungsverkehrsstaerke != null && (TypVerkehrsDaten.QB.equals(lp.getTypVerkehrsDaten()))) {
			if(this.bemessungsverkehrsstaerkeSeriesDefinition == null) {
				this.bemessungsverkehrsstaerkeSeriesDefinition = SeriesDefinitionImpl.create();
				this.bemessungsverkehrsstaerkeSeriesDefinition.getSeriesPalette().getEntries().clear();
				this.yAxisBemessungsverkehrsstaerke.getSeriesDefinitions().add(this.bemessungsverkehrsstaerkeSeriesDefinition);
			}
			aktuelleSeriesDefinition = this.bemessungsverkehrsstaerkeSeriesDefinition;
			
		}else if(this.yAxisFahrezeugdichte != null && (TypVerkehrsDaten.KKFZ.equals(lp.getTypVerkehrsDaten()) || TypVerkehrsDaten.KLKW.equals(lp.getTypVerkehrsDaten()) || TypVerkehrsDaten.KPKW.equals(lp.getTypVerkehrsDaten()))) {
			if(this.fahrzeugdichteSeriesDefinition == null) {
				this.fahrzeugdichteSeriesDefinition = SeriesDefinitionImpl.create();
				this.fahrzeugdichteSeriesDefinition.getSeriesPalette().getEntries().clear();
				this.yAxisFahrezeugdichte.getSeriesDefinitions().add(this.fahrzeugdichteSeriesDefinition);
			}
			aktuelleSeriesDefinition = this.fahrzeugdichteSeriesDefinition;
			
		}else if(this.yAxisLKWAnteil != null && (TypVerkehrsDaten.ALKW.equals(lp.getTypVerkehrsDaten()))) {
			if(this.lkwAnteilSeriesDefinition == null) {
				this.lkwAnteilSeriesDefinition = SeriesDefinitionImpl.create();
				this.lkwAnteilSeriesDefinition.getSeriesPalette().getEntries().clear();
				this.yAxisLKWAnteil.getSeriesDefinitions().add(this.lkwAnteilSeriesDefinition);
			}
			aktuelleSeriesDefinition = this.lkwAnteilSeriesDefinition;
		}	
		
		
		
		// Platzhalterwert, die Serie dient nur dem Legendeneintrag
		List<Double> result = new ArrayList<>();
		result.add(Double.valueOf(0));


		NumberDataSet orthoValuesDataSet1 = NumberDataSetImpl.create(result);
		
		Object serie = null;
		
		
		// The series kind follows the line property. A line series takes color, style and
		// thickness from it, while bar and stacked bar series get a black riser outline and the
		// line's bar color.
		if(SeriesType.LINE.equals(lp.getSeriesType())) {
			LineSeries ls = (LineSeries) LineSeriesImpl.create();
			ls.setSeriesIdentifier( seriesID );
			ls.setDataSet( orthoValuesDataSet1 );
			initLineColor(lp, ls);
			initLineStyle(lp, ls);
			initLineThickness(lp, ls);
			serie = ls;
		}else if(SeriesType.BAR.equals(lp.getSeriesType())) {
			BarSeries bs = (BarSeries) BarSeriesImpl.create();
			bs.setSeriesIdentifier( seriesID );
			bs.setDataSet( orthoValuesDataSet1 );
			bs.setRiserOutline( ColorDefinitionImpl.BLACK( ) );
			initBarColor(lp, bs);
			serie = bs;
		}else if(SeriesType.BAR_STACKED.equals(lp.getSeriesType())) {
			BarSeries bs = (BarSeries) BarSeriesImpl.create();
			bs.setStacked(true);
			bs.setSeriesIdentifier( seriesID );
			bs.setDataSet( orthoValuesDataSet1 );
			bs.setRiserOutline( ColorDefinitionImpl.BLACK( ) );
			initBarColor(lp, bs);
			serie = bs;
		}
			
		
		// An empty definition starts with an empty palette, so that palette entry i belongs to
		// series i.
		if(aktuelleSeriesDefinition.getSeries().size() == 0) {
			aktuelleSeriesDefinition.getSeriesPalette().getEntries().clear();
		}
		// Vorhandene Serie mit gleicher Kennung samt Palettenfarbe ersetzen
		for(int i = 0; i < aktuelleSeriesDefinition.getSeries().size(); i ++) {
			Series alteSeries = aktuelleSeriesDefinition.getSeries().get(i);
			if(alteSeries.getSeriesIdentifier().equals(seriesID)) {
				aktuelleSeriesDefinition.getSeriesPalette().getEntries().remove(i);
				aktuelleSeriesDefinition.getSeries().remove(i);
				break;
			}
		}
		
		initSeriesVisibility(lp, (Series) serie);
		
		aktuelleSeriesDefinition.getSeries().add((Series) serie);
		
		// The node color is appended at the same time as the series, at the end of both lists,
		// which preserves the index pairing.
		aktuelleSeriesDefinition.getSeriesPalette().getEntries().add(StreckenprofilUtil.createColorDefinition(lp.getKnotenFarbe()));
		
	    // Replaces the data point components with series value, orthogonal value and base value,
	    // in that order.
	    DataPoint dp = ( (Series) serie).getDataPoint( );
	    EList<DataPointComponent> components = dp.getComponents( );
	    components.clear( );
	    components.add( DataPointComponentImpl.create( DataPointComponentType.SERIES_VALUE_LITERAL, null ) );
	    components.add( DataPointComponentImpl.create( DataPointComponentType.ORTHOGONAL_VALUE_LITERAL, null ) );
	    components.add( DataPointComponentImpl.create( DataPointComponentType.BASE_VALUE_LITERAL, null ) );
	}


	/**
	 * Walks the line properties in model order. Lines without a data type are skipped, and an
	 * unknown type throws IllegalArgumentException, which aborts the constructor.
	 */
	private void buildYAxis() {
		for(LinienEigenschaften lp : model.getLineProperties()) {
			TypVerkehrsDaten datenQuelle = lp.getTypVerkehrsDaten();
			if(datenQuelle == null) {
				continue;
			}
			Axis neueAchse = null;
			// Die erste Achse ist die primaere Ordinate, weitere werden neu erzeugt
			if(this.yAxisAnzahlFz == null && this.yAxisGeschwindigkeit == null && this.yAxisBemessungsverkehrsdichte == null && this.yAxisBemessungsverkehrsstaerke == null && this.yAxisLKWAnteil == null && this.yAxisFahrezeugdichte == null) {
				neueAchse = ((ChartWithAxes) this.chart).getPrimaryOrthogonalAxis(this.xAxis);
				this.xAxis.getAssociatedAxes().add(neueAchse);
			}else {
				neueAchse = AxisImpl.create(2);
			}
			
			// Example: lines QKFZ, VKFZ and QLKW give the primary axis for counts and a new axis
			// for speed. For QLKW a third axis is created and configured but not kept, because
			// yAxisAnzahlFz is already set.
			if(TypVerkehrsDaten.QKFZ.equals(datenQuelle) || TypVerkehrsDaten.QLKW.equals(datenQuelle) || TypVerkehrsDaten.QPKW.equals(datenQuelle)) {
				this.konfiguriereYAxisAnzahlFz(neueAchse);
				if(this.yAxisAnzahlFz == null)
				{
					this.xAxis.getAssociatedAxes().add(neueAchse);
					this.yAxisAnzahlFz = neueAchse;
				}
			}else if( TypVerkehrsDaten.VKFZ.equals(datenQuelle) || TypVerkehrsDaten.VLKW.equals(datenQuelle) || TypVerkehrsDaten.VPKW.equals(datenQuelle)) {
				this.konfiguriereYAxisGeschwindigkeit(neueAchse);
				if(this.yAxisGeschwindigkeit == null)
				{
					this.xAxis.getAssociatedAxes().add(neueAchse);
					this.yAxisGeschwindigkeit = neueAchse;
				}
				
			}else if( TypVerkehrsDaten.KKFZ.equals(datenQuelle) || TypVerkehrsDaten.KLKW.equals(datenQuelle) || TypVerkehrsDaten.KPKW.equals(datenQuelle)) {
				this.konfiguriereYAxisFahrezeugdichte(neueAchse);
				if(this.yAxisFahrezeugdichte == null)
				{
					this.xAxis.getAssociatedAxes().add(neueAchse);
					this.yAxisFahrezeugdichte = neueAchse;
				}
				
			}else if( TypVerkehrsDaten.ALKW.equals(datenQuelle)) {
				this.konfiguriereYAxisLKWAnteil(neueAchse);
				if(this.yAxisLKWAnteil == null)
				{
					this.xAxis.getAssociatedAxes().add(neueAchse);
					this.yAxisLKWAnteil = neueAchse;
				}
				
			}else if( TypVerkehrsDaten.KB.equals(datenQuelle)) {
				this.konfiguriereYAxisBemessungsverkehrsdichte(neueAchse);
				if(this.yAxisBemessungsverkehrsdichte == null)
				{
					this.xAxis.getAssociatedAxes().add(neueAchse);
					this.yAxisBemessungsverkehrsdichte = neueAchse;
				}
				
			}else if( TypVerkehrsDaten.QB.equals(datenQuelle)) {
				this.konfiguriereYAxisBemessungsverkehrsstaerke(neueAchse);
				if(this.yAxisBemessungsverkehrsstaerke == null)
				{
					this.xAxis.getAssociatedAxes().add(neueAchse);
					this.yAxisBemessungsverkehrsstaerke = neueAchse;
				}
				
			}else {
				throw new IllegalArgumentException("Unbekannter Achsentyp " + datenQuelle);
			}
		}
	}


	/**
	 * Creates the hidden sign axis only once, then adds one legend series per enabled chart
	 * property: the dynamic display icon, the static sign icon and the dynamic maximum speed line.
	 * A null model adds none of them.
	 */
	private void erzeugeGeschwindigkeitsBeschraenkungenLegende() {
		if(this.verkehrsBeschreankungSchilderSeriesDefinition == null) {
			this.verkehrsBeschreankungSchilderSeriesDefinition = SeriesDefinitionImpl.create();
			// The axis line and labels are hidden and the scale is fixed to 0..1 with one step.
			// This keeps the axis invisible and independent of the series values.
			this.schilderAchse = AxisImpl.create(2);
			this.schilderAchse.getLineAttributes().setVisible(false);
			this.schilderAchse.getLabel().setVisible(false);
			Scale scale = this.schilderAchse.getScale();
			scale.setMin(NumberDataElementImpl.create(0));
			scale.setMax(NumberDataElementImpl.create(1));
			scale.setStepNumber(1);

			((ChartWithAxes) this.getChart()).getPrimaryBaseAxes()[0].getAssociatedAxes().add(this.schilderAchse);
			this.schilderAchse.getSeriesDefinitions().add(this.verkehrsBeschreankungSchilderSeriesDefinition);
		}
		if(this.model != null && this.model.getChartProperties().isAnzeigeQuerschnitteIcons()) {
			NumberDataSet orthoValuesDataSet1 = NumberDataSetImpl.create(1);
			ScatterSeries ls = (ScatterSeries) ScatterSeriesImpl.create();
			ls.setSeriesIdentifier("dyn. Anzeigen");
			ls.setSeriesIdentifier("dyn. Anzeigen");
			ls.setDataSet(orthoValuesDataSet1);

			// Each marker of the scatter series becomes a size-20 icon filled with the plugin
			// image for dynamic displays.
			for(int i = 0; i < ls.getMarkers().size(); i ++) {
				ls.getMarkers().get(i).setType(MarkerType.ICON_LITERAL);
				ls.getMarkers().get(i).setSize(20);
				ls.getMarkers().get(i).setFill(ImageImpl.create("platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/dynamischeBeschraenkung100.png").copyInstance());
			}
			
			this.verkehrsBeschreankungSchilderSeriesDefinition.getSeries().add(ls);
		}
		if(this.model != null && this.model.getChartProperties().isGeschwindigkeitsLimitIcons()) {
			NumberDataSet orthoValuesDataSet1 = NumberDataSetImpl.create(1);
			ScatterSeries ls = (ScatterSeries) ScatterSeriesImpl.create();
			ls.setSeriesIdentifier("stat. Beschilderung");
			ls.setSeriesIdentifier("stat. Beschilderung");
			ls.setDataSet(orthoValuesDataSet1);

			// Same icon setup as above, using the image for static signs.
			for(int i = 0; i < ls.getMarkers().size(); i ++) {
				ls.getMarkers().get(i).setType(MarkerType.ICON_LITERAL);
				ls.getMarkers().get(i).setSize(20);
				ls.getMarkers().get(i).setFill(ImageImpl.create("platform:/plugin/de.aldenor.buv.plugin.streckenprofil.sts.a8/icons/beschraenkung100.png").copyInstance());
			}
			
			this.verkehrsBeschreankungSchilderSeriesDefinition.getSeries().add(ls);
		}
		if(this.model != null && this.model.getChartProperties().isGeschwindigkeitsLimitLinieDyn()) {
			NumberDataSet orthoValuesDataSet1 = NumberDataSetImpl.create(1);
			LineSeries ls = (LineSeries) LineSeriesImpl.create();
			ls.setSeriesIdentifier( "Geschw - Max" );
			ls.setDataSet( orthoValuesDataSet1 );
	
			// Markers are hidden so the legend entry shows only the line, drawn red with thickness
			// 10.
			for(int i = 0; i < ls.getMarkers().size(); i ++) {
				ls.getMarkers().get(i).setVisible(false);
			}
			ls.setConnectMissingValue(false);
			ls.getLineAttributes().setColor(ColorDefinitionImpl.create(255, 0, 0));
			ls.getLineAttributes().setThickness(10);
			
			this.verkehrsBeschreankungSchilderSeriesDefinition.getSeries().add(ls);
		}
	}


	/**
	 * Has no body, so display data passed in changes nothing in this chart; the legend's display
	 * entries come only from the chart properties.
	 */
	@Override
	public void erzeugeDynamischeAnzeigen(Map<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>> anzeigeDaten) {
		
	}


	/**
	 * Applies the same visibility to all six value axes, including any that buildYAxis never set
	 * and that are still null.
	 */
	@Override
	public void setAlleAchsenSichtbarkeit(boolean b) {
		this.setSichtbarkeitAchse(yAxisAnzahlFz, b);
		this.setSichtbarkeitAchse(yAxisBemessungsverkehrsdichte, b);
		this.setSichtbarkeitAchse(yAxisBemessungsverkehrsstaerke, b);
		this.setSichtbarkeitAchse(yAxisFahrezeugdichte, b);
		this.setSichtbarkeitAchse(yAxisGeschwindigkeit, b);						
		this.setSichtbarkeitAchse(yAxisLKWAnteil, b);					
	}

}
