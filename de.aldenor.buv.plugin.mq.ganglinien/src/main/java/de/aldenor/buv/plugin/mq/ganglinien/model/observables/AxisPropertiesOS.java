/*
 * Gives per-feature observable maps over an observable set of AxisProperties, each map pairing
 * every element of the set with one feature's value. The constructor checks the set's element
 * type. Each map is built from the set on first request and cached in its field, so repeat calls
 * share one map. getMapFeature picks the map for a given feature literal. Unlike the list wrapper,
 * the set is observed directly, with no adapter and no per-element wrappers.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;

import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class AxisPropertiesOS {

	// === direct access to set ===
	public final IObservableSet o;

	public AxisPropertiesOS(IObservableSet set)
	{
		// The set is stored before the element-type check, but a failing Eclipse assertion aborts
		// construction, so no instance is returned. Only a null type, AxisProperties.class, or an
		// EReference targeting AxisProperties passes.
		this.o = set;
		@SuppressWarnings("unchecked")
		final Object elemType = set.getElementType();
		Object valueType = elemType;
		if (valueType instanceof EReference)
		{
			valueType = ((EReference)valueType).getEType().getInstanceClass();
		}
		Assert.isTrue(valueType == null || AxisProperties.class.equals(valueType));
	}

	// === support for maps ===
	public IObservableMap getMapFeature(EStructuralFeature feature)
	{
		// Features are matched literal by literal. chartProperties yields the inner map of its
		// ChartPropertiesOM wrapper. Any feature outside this list, or null, throws
		// UnsupportedOperationException.
		if (ModelPackage.Literals.AXIS_PROPERTIES__CHART_PROPERTIES.equals(feature))
		{
			return getChartProperties().o;
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__AXIS_TYPE.equals(feature))
		{
			return getAxisType();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__MIN.equals(feature))
		{
			return getMin();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__MAX.equals(feature))
		{
			return getMax();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__SHOW_STEPS.equals(feature))
		{
			return isShowSteps();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__STEP.equals(feature))
		{
			return getStep();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__LEFT_SIDE.equals(feature))
		{
			return isLeftSide();
		}

		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	// --- chartProperties ---
	private ChartPropertiesOM<AxisProperties> chartProperties = null;

	public ChartPropertiesOM<AxisProperties> getChartProperties()
	{
		if (chartProperties == null)
		{
			// The map from observeMap is keyed by the set's elements and holds each one's
			// chartProperties. ChartPropertiesOM keeps it in its o field, which is what
			// getMapFeature hands out.
			chartProperties = new ChartPropertiesOM<>(AxisProperties.class, org.eclipse.emf.databinding.EMFObservables.observeMap(o,
					ModelPackage.Literals.AXIS_PROPERTIES__CHART_PROPERTIES));
		}
		return chartProperties;
	}

	// --- axisType ---
	private org.eclipse.core.databinding.observable.map.IObservableMap axisType = null;

	public org.eclipse.core.databinding.observable.map.IObservableMap getAxisType()
	{
		if (axisType == null)
		{
			// Built directly on o, so the map's keys are exactly the set's elements. min, max,
			// showSteps, step and leftSide below use the same lazy, cached pattern.
			axisType = org.eclipse.emf.databinding.EMFObservables.observeMap(o, ModelPackage.Literals.AXIS_PROPERTIES__AXIS_TYPE);
		}
		return axisType;
	}

	// --- min ---
	private org.eclipse.core.databinding.observable.map.IObservableMap min = null;

	public org.eclipse.core.databinding.observable.map.IObservableMap getMin()
	{
		if (min == null)
		{
			min = org.eclipse.emf.databinding.EMFObservables.observeMap(o, ModelPackage.Literals.AXIS_PROPERTIES__MIN);
		}
		return min;
	}

	// --- max ---
	private org.eclipse.core.databinding.observable.map.IObservableMap max = null;

	public org.eclipse.core.databinding.observable.map.IObservableMap getMax()
	{
		if (max == null)
		{
			max = org.eclipse.emf.databinding.EMFObservables.observeMap(o, ModelPackage.Literals.AXIS_PROPERTIES__MAX);
		}
		return max;
	}

	// --- showSteps ---
	private org.eclipse.core.databinding.observable.map.IObservableMap showSteps = null;

	public org.eclipse.core.databinding.observable.map.IObservableMap isShowSteps()
	{
		if (showSteps == null)
		{
			showSteps = org.eclipse.emf.databinding.EMFObservables.observeMap(o, ModelPackage.Literals.AXIS_PROPERTIES__SHOW_STEPS);
		}
		return showSteps;
	}

	// --- step ---
	private org.eclipse.core.databinding.observable.map.IObservableMap step = null;

	public org.eclipse.core.databinding.observable.map.IObservableMap getStep()
	{
		if (step == null)
		{
			step = org.eclipse.emf.databinding.EMFObservables.observeMap(o, ModelPackage.Literals.AXIS_PROPERTIES__STEP);
		}
		return step;
	}

	// --- leftSide ---
	private org.eclipse.core.databinding.observable.map.IObservableMap leftSide = null;

	public org.eclipse.core.databinding.observable.map.IObservableMap isLeftSide()
	{
		if (leftSide == null)
		{
			leftSide = org.eclipse.emf.databinding.EMFObservables.observeMap(o, ModelPackage.Literals.AXIS_PROPERTIES__LEFT_SIDE);
		}
		return leftSide;
	}
}
