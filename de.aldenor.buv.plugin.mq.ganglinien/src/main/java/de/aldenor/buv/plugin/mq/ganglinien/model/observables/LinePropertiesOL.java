/*
 * Wraps an observable list of LineProperties so data-binding code can reach it as a list, as a
 * set, as per-element wrapper objects and as one observable map per attribute. Each derived view
 * is built on first request and cached in a field. All of them hang off the single
 * ListToSetAdapter returned by getObservableSet, so the set, the wrappers and the attribute maps
 * track the same elements. add relies on the wrapper set existing before the list changes.
 * getMapFeature routes an EMF feature to the matching cached map.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;

import java.util.List;
import java.util.Set;

import net.randomice.emf.observables.runtime.IObservableListObject;
import net.randomice.emf.observables.runtime.ObservableSetRootObjects;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.databinding.observable.set.ListToSetAdapter;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

@SuppressWarnings("all")
public class LinePropertiesOL implements IObservableListObject<LineProperties> {

	/**
	 * The wrapped list; getList returns it as-is, so changes made through either reach the same
	 * observers.
	 */
	public final IObservableList o;

	@SuppressWarnings("unchecked")
	public LinePropertiesOL(IObservableList observableList) {
		// The element type may be a raw class or, for a list observed on an EMF reference, the
		// EReference itself; the reference is resolved to its target's instance class, so a
		// reference typed LineProperties yields LineProperties.class and passes the check.
		Object type = observableList.getElementType();
		if (type instanceof EReference) {
			type = ((EReference) type).getEType().getInstanceClass();
		}

		// A null element type is accepted unchecked; any other type fails the Eclipse assertion,
		// which throws before the field is set.
		Assert.isTrue(type == null || LineProperties.class.equals(type));
		this.o = observableList;
	}

	public List<LineProperties> getList() {
		return o;
	}

	/**
	 * Builds the wrapper set first, so observableObjects is non-null at the get call and already
	 * observes the set adapter when the new element arrives; the result is the wrapper that set
	 * holds for the added object.
	 */
	@SuppressWarnings("unchecked")
	public LinePropertiesOO add(LineProperties object) {
		getObservableObjects();

		o.add(object);
		return observableObjects.get(object);
	}
	
	/**
	 * Creates a fresh LineProperties through the model factory and adds it, returning its wrapper.
	 */
	public LinePropertiesOO addNew() {
		return add(ModelFactory.eINSTANCE.createLineProperties());
	}

	public boolean isEmpty() {
		return o.isEmpty();
	}

	/**
	 * Created once and shared by every view below; a list holding the same object twice shows it
	 * only once in this set.
	 */
	private IObservableSet listToSetAdapter = null;

	public IObservableSet getObservableSet() {
		if (listToSetAdapter == null) {
			listToSetAdapter = new ListToSetAdapter(o);
		}
		return listToSetAdapter;
	}

	/**
	 * Lazily built set of LinePropertiesOO wrappers made with LinePropertiesOO.CREATOR over the
	 * set adapter; add looks up the new element's wrapper here.
	 */
	private ObservableSetRootObjects<LineProperties, LinePropertiesOO> observableObjects = null;

	public Set<LinePropertiesOO> getObservableObjects() {
		if (observableObjects == null) {
			observableObjects = new ObservableSetRootObjects<LineProperties, LinePropertiesOO>(getObservableSet(),
					LinePropertiesOO.class, LinePropertiesOO.CREATOR);
		}
		return observableObjects;
	}

	/**
	 * Compares the feature against each supported LineProperties feature in turn. The chart
	 * properties case returns the raw map inside its wrapper. Any other feature, including null,
	 * falls through every equals check and throws UnsupportedOperationException.
	 */
	public IObservableMap getMapFeature(EStructuralFeature feature) {
		if (ModelPackage.Literals.LINE_PROPERTIES__CHART_PROPERTIES.equals(feature)) {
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
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	private ChartPropertiesOM<LineProperties> chartProperties = null;

	/**
	 * Wraps a map from each set element to its chart properties value; the class argument gives
	 * the key type.
	 */
	public ChartPropertiesOM<LineProperties> getChartProperties() {
		if (chartProperties == null) {
			chartProperties = new ChartPropertiesOM<LineProperties>(
					LineProperties.class,
					EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.LINE_PROPERTIES__CHART_PROPERTIES));
		}
		return chartProperties;
	}

	private IObservableMap axisType = null;

	/**
	 * Each attribute getter below follows this pattern: on first call it builds an EMF observable
	 * map whose keys are the shared set's elements and whose values are each element's attribute,
	 * and later calls return the same instance.
	 */
	public IObservableMap getAxisType() {
		if (axisType == null) {
			axisType = EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.LINE_PROPERTIES__AXIS_TYPE);
		}
		return axisType;
	}

	private IObservableMap seriesType = null;

	public IObservableMap getSeriesType() {
		if (seriesType == null) {
			seriesType = EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.LINE_PROPERTIES__SERIES_TYPE);
		}
		return seriesType;
	}

	private IObservableMap visible = null;

	public IObservableMap isVisible() {
		if (visible == null) {
			visible = EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.LINE_PROPERTIES__VISIBLE);
		}
		return visible;
	}

	private IObservableMap rgb = null;

	public IObservableMap getRgb() {
		if (rgb == null) {
			rgb = EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.LINE_PROPERTIES__RGB);
		}
		return rgb;
	}

	private IObservableMap markerType = null;

	public IObservableMap getMarkerType() {
		if (markerType == null) {
			markerType = EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.LINE_PROPERTIES__MARKER_TYPE);
		}
		return markerType;
	}

	private IObservableMap lineStyle = null;

	public IObservableMap getLineStyle() {
		if (lineStyle == null) {
			lineStyle = EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.LINE_PROPERTIES__LINE_STYLE);
		}
		return lineStyle;
	}

	private IObservableMap thickness = null;

	public IObservableMap getThickness() {
		if (thickness == null) {
			thickness = EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.LINE_PROPERTIES__THICKNESS);
		}
		return thickness;
	}

	private IObservableMap min = null;

	public IObservableMap getMin() {
		if (min == null) {
			min = EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.LINE_PROPERTIES__MIN);
		}
		return min;
	}

	private IObservableMap max = null;

	/**
	 * Like every attribute getter, this calls getObservableSet, so it also creates the set adapter
	 * if nothing has yet.
	 */
	public IObservableMap getMax() {
		if (max == null) {
			max = EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.LINE_PROPERTIES__MAX);
		}
		return max;
	}

}
