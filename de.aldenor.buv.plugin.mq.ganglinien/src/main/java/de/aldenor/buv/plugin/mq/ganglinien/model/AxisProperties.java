/*
 * Describes one chart axis as a model object: which AxisType it is, its value range, optional step
 * spacing, which side it is drawn on, and a back-link to the owning ChartProperties.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Basis-Eigenschaften einer Achse des Diagramms
 *
 */
public interface AxisProperties
extends EObject
{
	AxisType getAxisType();
	void setAxisType(AxisType value);
	double getMin();
	void setMin(double value);
	double getMax();
	void setMax(double value);
	boolean isShowSteps();
	void setShowSteps(boolean value);
	double getStep();
	void setStep(double value);
	boolean isLeftSide();
	void setLeftSide(boolean value);
   void updateMinMax(double value);
   /**
    * Back-link to the chart; ModelPackage gives it feature ID 0, ahead of the axis's own
    * attributes.
    */
   ChartProperties getChartProperties();
   void setChartProperties(ChartProperties value);

}
