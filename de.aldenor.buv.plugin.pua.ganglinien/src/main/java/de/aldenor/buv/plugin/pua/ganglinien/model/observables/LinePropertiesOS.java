/*
 * Wraps an observable set whose elements are LineProperties objects and hands out, per model
 * feature, an observable map from each element of that set to its current value for that feature.
 * Each map is built on first request from the set held in o and then cached in a field, so later
 * calls and getMapFeature return the same instance that earlier listeners were attached to.
 * Features that refer to other modeled objects (axis, defaults) come back wrapped in typed map
 * objects rather than as raw maps.
 */
package de.aldenor.buv.plugin.pua.ganglinien.model.observables;

import de.aldenor.buv.plugin.pua.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelPackage;

import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class LinePropertiesOS {
	public final IObservableSet o; 
	
	@SuppressWarnings("unchecked")
	public LinePropertiesOS(IObservableSet observable) {
		// The element type may be an EReference, as for sets taken from a model feature, or a
		// Class; the reference is reduced to its target's instance class so both cases compare
		// against LineProperties.class. A null element type is accepted unchecked, and any other
		// type fails Eclipse's Assert with an AssertionFailedException.
		Object elementType = observable.getElementType();
		if (elementType instanceof EReference) {
			EReference feature = (EReference) elementType;
			elementType = feature.getEType().getInstanceClass();
		}
		Assert.isTrue(elementType == null
				|| LineProperties.class.equals(elementType));
		this.o = (IObservableSet) observable;
	}
	
	/**
	 * Dispatches on the feature by equality against the package literals and returns the matching
	 * cached map, for axis and defaults the raw map inside the wrapper; a null or unlisted feature
	 * matches none of the tests and ends in UnsupportedOperationException.
	 */
	public IObservableMap getMapFeature(EStructuralFeature sf) {
		if (ModelPackage.Literals.LINE_PROPERTIES__SERIES_TYPE.equals(sf)) {
			return getSeriesType();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__LINE_STYLE.equals(sf)) {
			return getLineStyle();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__LINE_THICKNESS.equals(sf)) {
			return getLineThickness();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__LINE_RGB.equals(sf)) {
			return getLineRGB();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__MARKER_TYPE.equals(sf)) {
			return getMarkerType();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__FILL_RGB.equals(sf)) {
			return getFillRGB();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__AXIS.equals(sf)) {
			return getAxis().o;
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__VALUES.equals(sf)) {
			return getValues();
		}
		if (ModelPackage.Literals.LINE_PROPERTIES__DEFAULTS.equals(sf)) {
			return getDefaults().o;
		}
		throw new UnsupportedOperationException("Feature " + sf + " not supported!");
	}
	
	/**
	 * Null until getSeriesType runs; the same lazy pattern backs every map field below.
	 */
	private IObservableMap seriesType = null;
	
	public IObservableMap getSeriesType() {
		if (seriesType == null) {
			seriesType = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__SERIES_TYPE);
		}
		return seriesType;
	}
	
	private IObservableMap lineStyle = null;
	
	public IObservableMap getLineStyle() {
		if (lineStyle == null) {
			lineStyle = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__LINE_STYLE);
		}
		return lineStyle;
	}
	
	private IObservableMap lineThickness = null;
	
	public IObservableMap getLineThickness() {
		if (lineThickness == null) {
			lineThickness = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__LINE_THICKNESS);
		}
		return lineThickness;
	}
	
	private IObservableMap lineRGB = null;
	
	public IObservableMap getLineRGB() {
		if (lineRGB == null) {
			lineRGB = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__LINE_RGB);
		}
		return lineRGB;
	}
	
	private IObservableMap markerType = null;
	
	public IObservableMap getMarkerType() {
		if (markerType == null) {
			markerType = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__MARKER_TYPE);
		}
		return markerType;
	}
	
	private IObservableMap fillRGB = null;
	
	public IObservableMap getFillRGB() {
		if (fillRGB == null) {
			fillRGB = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__FILL_RGB);
		}
		return fillRGB;
	}
	
	/**
	 * Keyed by LineProperties, so the wrapper is given LineProperties.class as its key type.
	 */
	private AxisPropertiesOM<LineProperties> axis = null;
	
	public AxisPropertiesOM<LineProperties> getAxis() {
		if (axis == null) {
			axis = new AxisPropertiesOM<LineProperties>(LineProperties.class,
					EMFObservables.observeMap(o,
							ModelPackage.Literals.LINE_PROPERTIES__AXIS));
		}
		return axis;
	}
	
	private IObservableMap values = null;
	
	public IObservableMap getValues() {
		if (values == null) {
			values = EMFObservables.observeMap(o,
					ModelPackage.Literals.LINE_PROPERTIES__VALUES);
		}
		return values;
	}
	
	private LinePropertiesOM<LineProperties> defaults = null;
	
	public LinePropertiesOM<LineProperties> getDefaults() {
		if (defaults == null) {
			defaults = new LinePropertiesOM<LineProperties>(LineProperties.class,
					EMFObservables.observeMap(o,
							ModelPackage.Literals.LINE_PROPERTIES__DEFAULTS));
		}
		return defaults;
	}
	
}
