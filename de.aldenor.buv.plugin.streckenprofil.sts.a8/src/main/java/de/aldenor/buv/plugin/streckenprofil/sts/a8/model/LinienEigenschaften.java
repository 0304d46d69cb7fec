/*
 * Describes how one data series is drawn in a chart: its series type, line colour, visibility,
 * marker kind and colour, and BIRT line style and thickness. It also records which data source and
 * which traffic data type it shows.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.RGB;

public interface LinienEigenschaften extends EObject {
	//FIXME kommentieren
	public SeriesType getSeriesType();

	public void setSeriesType(SeriesType value);

	public RGB getRgb();

	public void setRgb(RGB value);

	public boolean isVisible();

	public void setVisible(boolean value);

	public MarkerType getKnotenArt();
	public void setKnotenArt(MarkerType value);

	public RGB getKnotenFarbe();
	public void setKnotenFarbe(RGB value);

	public LineStyle getLineStyle();

	public void setLineStyle(LineStyle lineStyle);

	/**
	 * The thickness uses the LinienDicke enum, whose values 0 to 3 run from thin to thicker.
	 */
	public LinienDicke getLineThickness();

	public void setLineThickness(LinienDicke lineThickness);

	public TypDatenQuellen getTypDatenQuelle();
	public void setTypDatenQuelle(TypDatenQuellen typDatenQuelle);

	public TypVerkehrsDaten getTypVerkehrsDaten();
	public void setTypVerkehrsDaten(TypVerkehrsDaten typVerkehrsDaten);

}
