/*
 * Wraps an observable set of LineProperties and offers one observable map per attribute, keyed by
 * the set's elements and valued by each element's attribute. Unlike the list wrapper, it observes
 * the given set directly instead of adapting a list. It offers no way to add elements or to get
 * per-element wrappers. Maps are built on first request and cached, and getMapFeature routes an
 * EMF feature to the matching one.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;

import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

@SuppressWarnings("all")
public class LinePropertiesOS {

	/**
	 * The wrapped set; each map below observes it directly, so elements added to or removed from
	 * it appear as keys in that map or vanish from it.
	 */
	public final IObservableSet o;

	@SuppressWarnings("unchecked")
	public LinePropertiesOS(IObservableSet observableSet) {
		// An EReference element type is resolved to its target's instance class; a null type
		// passes unchecked, and any type other than LineProperties fails the assertion.
		Object type = observableSet.getElementType();
		if (type instanceof EReference) {
			type = ((EReference) type).getEType().getInstanceClass();
		}

		Assert.isTrue(type == null || LineProperties.class.equals(type));
		this.o = observableSet;
	}

	/**
	 * Tries each supported feature in turn; the chart properties case returns the raw map inside
	 * its wrapper, and an unknown or null feature throws UnsupportedOperationException.
	 */
	public IObservableMap getMapFeature(EStructuralFeature feature) {
		if (ModelPackage.Literals.LINE_PROPERTIES__CHART_PROPERTIES
				.equals(feature)) {
			return getChartProperties().o;
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__AXIS_TYPE.equals(feature)) {
			return getAxisType();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__SERIES_TYPE.equals(feature)) {
			return getSeriesType();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__VISIBLE.equals(feature)) {
			return isVisible();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__RGB.equals(feature)) {
			return getRgb();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__MARKER_TYPE.equals(feature)) {
			return getMarkerType();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__LINE_STYLE.equals(feature)) {
			return getLineStyle();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__THICKNESS.equals(feature)) {
			return getThickness();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__MIN.equals(feature)) {
			return getMin();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__MAX.equals(feature)) {
			return getMax();
		}
		throw new UnsupportedOperationException("Feature " + feature
				+ " not supported!");
	}

	private ChartPropertiesOM<LineProperties> chartProperties = null;

	/**
	 * Wraps the chart properties map so callers get it typed with LineProperties keys.
	 */
	public ChartPropertiesOM<LineProperties> getChartProperties() {
		if (chartProperties == null) {
			chartProperties = new ChartPropertiesOM<LineProperties>(
					LineProperties.class,
					EMFObservables
							.observeMap(
									o,
									ModelPackage.Literals.LINE_PROPERTIES__CHART_PROPERTIES));
		}
		return chartProperties;
	}

	private IObservableMap axisType = null;

	/**
	 * The attribute getters below share one pattern: on first call they build an EMF observable
	 * map over the set for one feature, and later calls return the cached instance.
	 */
	public IObservableMap getAxisType() {
		if (axisType == null) {
			axisType = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__AXIS_TYPE);
		}
		return axisType;
	}

	private IObservableMap seriesType = null;

	public IObservableMap getSeriesType() {
		if (seriesType == null) {
			seriesType = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__SERIES_TYPE);
		}
		return seriesType;
	}

	private IObservableMap visible = null;

	public IObservableMap isVisible() {
		if (visible == null) {
			visible = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__VISIBLE);
		}
		return visible;
	}

	private IObservableMap rgb = null;

	public IObservableMap getRgb() {
		if (rgb == null) {
			rgb = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__RGB);
		}
		return rgb;
	}

	private IObservableMap markerType = null;

	public IObservableMap getMarkerType() {
		if (markerType == null) {
			markerType = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__MARKER_TYPE);
		}
		return markerType;
	}

	private IObservableMap lineStyle = null;

	public IObservableMap getLineStyle() {
		if (lineStyle == null) {
			lineStyle = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__LINE_STYLE);
		}
		return lineStyle;
	}

	private IObservableMap thickness = null;

	public IObservableMap getThickness() {
		if (thickness == null) {
			thickness = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__THICKNESS);
		}
		return thickness;
	}

	private IObservableMap min = null;

	public IObservableMap getMin() {
		if (min == null) {
			min = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__MIN);
		}
		return min;
	}

	private IObservableMap max = null;

	/**
	 * Last attribute map; getMapFeature also returns it for the max feature.
	 */
	public IObservableMap getMax() {
		if (max == null) {
			max = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__MAX);
		}
		return max;
	}

}
