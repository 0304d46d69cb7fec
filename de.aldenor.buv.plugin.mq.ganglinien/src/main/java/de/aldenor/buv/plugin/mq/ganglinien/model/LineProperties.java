package de.aldenor.buv.plugin.mq.ganglinien.model;

import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.RGB;

/**
 * Stellt Eigenschaften einer darstellbaren Serie dar.
 *
 */
public interface LineProperties
extends EObject
{
	/**
	 * Links the series to an axis by its type only, not by reference to an AxisProperties object.
	 */
	AxisType getAxisType();

	void setAxisType(AxisType value);

	SeriesType getSeriesType();

	void setSeriesType(SeriesType value);

	boolean isVisible();

	void setVisible(boolean value);

	RGB getRgb();

	void setRgb(RGB value);

	MarkerType getMarkerType();

	void setMarkerType(MarkerType value);

	LineStyle getLineStyle();

	void setLineStyle(LineStyle value);

	int getThickness();

	void setThickness(int value);

	/**
	 * Min and max are stored features with ids 8 and 9, changed in place by updateMinMax below.
	 */
	double getMin();

	void setMin(double value);

	double getMax();

	void setMax(double value);

	/**
	 * Fasst Min und Max so weit es geht mit dem gegebenen Wert zusammen.
	 */
	void updateMinMax(double value);

	ChartProperties getChartProperties();

	/**
	 * Darf i.A. nicht von Client-Code aufgerufen werden.
	 */
	void setChartProperties(final ChartProperties value);
}
