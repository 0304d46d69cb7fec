/*
 * Wraps an observable value holding one LineProperties object and exposes each of its attributes
 * as a detail observable value that follows whatever object the master currently holds. Detail
 * observables are built on first request, cached in fields and created in the master's realm. The
 * typed getters and setters go through them. getValueFeature and getValueObject route an EMF
 * feature to these observables, while the two list lookups reject every feature. Root instances
 * come from CREATOR, which wraps a fixed object in a constant observable, so the root stays the
 * same object while its attributes are edited.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.AxisType;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.model.SeriesType;

import net.randomice.emf.observables.runtime.IObservableAbstractListObject;
import net.randomice.emf.observables.runtime.IObservableObject;

import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.core.databinding.observable.Observables;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.graphics.RGB;

@SuppressWarnings("all")
public class LinePropertiesOO implements IObservableObject<LineProperties> {
	/**
	 * Factory used by wrapper sets such as the one in LinePropertiesOL; the no-argument form first
	 * creates a new LineProperties through the model factory.
	 */
	public static final IObservableObject.Creator<LineProperties, LinePropertiesOO> CREATOR = new IObservableObject.Creator<LineProperties, LinePropertiesOO>() {
		public LinePropertiesOO createRoot(LineProperties object) {
			return new LinePropertiesOO(Observables.constantObservableValue(object, LineProperties.class));
		}

		public LinePropertiesOO createRoot() {
			return createRoot(ModelFactory.eINSTANCE.createLineProperties());
		}
	};

	public static LinePropertiesOO createRoot(LineProperties object) {
		return CREATOR.createRoot(object);
	}
	
	public static LinePropertiesOO createRoot() {
		return CREATOR.createRoot();
	}

	public EClass eClass() {
		return eClassStatic();
	}

	public static EClass eClassStatic() {
		return ModelPackage.Literals.LINE_PROPERTIES;
	}

	public final IObservableValue o;

	public final IObservableValue getObservable() {
		return o;
	}

	@SuppressWarnings("unchecked")
	public LinePropertiesOO(IObservableValue observableValue) {
		// Same type check as the other wrappers: an EReference value type is resolved to its
		// target's instance class, a null type passes, and any type other than LineProperties
		// fails the assertion before the field is set.
		Object type = observableValue.getValueType();
		if (type instanceof EReference) {
			type = ((EReference) type).getEType().getInstanceClass();
		}

		Assert.isTrue(type == null || LineProperties.class.equals(type));
		this.o = observableValue;
	}

	/**
	 * Casts the master's current value; for a root made by CREATOR this is the wrapped object.
	 */
	public LineProperties getValue() {
		return (LineProperties) o.getValue();
	}

	/**
	 * Where the underlying observable accepts a new value, every detail observable below then
	 * tracks the new object's attributes.
	 */
	public void setValue(LineProperties newValue) {
		o.setValue(newValue);
	}

	/**
	 * Same feature routing as the list wrapper's getMapFeature, but it returns per-object detail
	 * values; an unknown or null feature throws UnsupportedOperationException.
	 */
	public IObservableValue getValueFeature(EStructuralFeature feature) {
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
	
	/**
	 * No list feature is handled here, so every call throws.
	 */
	public IObservableList getListFeature(EStructuralFeature feature) {
		throw new UnsupportedOperationException("Feature " + feature
				+ " not supported!");
	}

	/**
	 * Only the chart properties reference yields a nested wrapper object; any other reference
	 * throws.
	 */
	public IObservableObject<?> getValueObject(EReference feature) {
		if (ModelPackage.Literals.LINE_PROPERTIES__CHART_PROPERTIES
				.equals(feature)) {
			return getChartProperties();
		}
		throw new UnsupportedOperationException("Feature " + feature
				+ " not supported!");
	}
	
	public IObservableAbstractListObject<?> getListObject(EReference feature) {
		throw new UnsupportedOperationException("Feature " + feature
				+ " not supported!");
	}

	private ChartPropertiesOO chartProperties = null;

	/**
	 * Wraps the chart properties detail value in ChartPropertiesOO so nested attributes can be
	 * reached the same way; because it follows the master, after setValue it reflects the new
	 * object's chart properties.
	 */
	public ChartPropertiesOO getChartProperties() {
		if (chartProperties == null) {
			chartProperties = new ChartPropertiesOO(
					EMFObservables.observeDetailValue(o.getRealm(),
							o,
							ModelPackage.Literals.LINE_PROPERTIES__CHART_PROPERTIES));
		}
		return chartProperties;
	}

	public ChartProperties getChartPropertiesValue() {
		return getChartProperties().getValue();
	}

	/**
	 * Goes through getChartProperties first, so the field returned here is never null.
	 */
	public ChartPropertiesOO setChartProperties(ChartProperties value) {
		getChartProperties().setValue(value);
		return chartProperties;
	}

	private IObservableValue axisType = null;

	/**
	 * Each attribute below follows this pattern: a detail value of the master for one feature,
	 * created on first use in the master's realm and reused afterward, plus a typed getter and a
	 * setter.
	 */
	public IObservableValue getAxisType() {
		if (axisType == null) {
			axisType = EMFObservables.observeDetailValue(
					o.getRealm(), o,
					ModelPackage.Literals.LINE_PROPERTIES__AXIS_TYPE);
		}
		return axisType;
	}

	public AxisType getAxisTypeValue() {
		return (AxisType) getAxisType().getValue();
	}

	/**
	 * Calling the getter before setting guarantees that the cached field returned here is
	 * non-null.
	 */
	public IObservableValue setAxisType(AxisType value) {
		getAxisType().setValue(value);
		return axisType;
	}

	private IObservableValue seriesType = null;

	public IObservableValue getSeriesType() {
		if (seriesType == null) {
			seriesType = EMFObservables.observeDetailValue(
					o.getRealm(), o,
					ModelPackage.Literals.LINE_PROPERTIES__SERIES_TYPE);
		}
		return seriesType;
	}

	public SeriesType getSeriesTypeValue() {
		return (SeriesType) getSeriesType().getValue();
	}

	public IObservableValue setSeriesType(SeriesType value) {
		getSeriesType().setValue(value);
		return seriesType;
	}

	private IObservableValue visible = null;

	public IObservableValue isVisible() {
		if (visible == null) {
			visible = EMFObservables.observeDetailValue(
					o.getRealm(), o,
					ModelPackage.Literals.LINE_PROPERTIES__VISIBLE);
		}
		return visible;
	}

	/**
	 * Casts to Boolean and unboxes, so if getValue returns null this throws NullPointerException
	 * instead of returning false.
	 */
	public boolean isVisibleValue() {
		return (Boolean) isVisible().getValue();
	}

	/**
	 * The boolean is autoboxed before it reaches the observable.
	 */
	public IObservableValue setVisible(boolean value) {
		isVisible().setValue(value);
		return visible;
	}

	private IObservableValue rgb = null;

	public IObservableValue getRgb() {
		if (rgb == null) {
			rgb = EMFObservables.observeDetailValue(
					o.getRealm(), o,
					ModelPackage.Literals.LINE_PROPERTIES__RGB);
		}
		return rgb;
	}

	public RGB getRgbValue() {
		return (RGB) getRgb().getValue();
	}

	public IObservableValue setRgb(RGB value) {
		getRgb().setValue(value);
		return rgb;
	}

	private IObservableValue markerType = null;

	public IObservableValue getMarkerType() {
		if (markerType == null) {
			markerType = EMFObservables.observeDetailValue(
					o.getRealm(), o,
					ModelPackage.Literals.LINE_PROPERTIES__MARKER_TYPE);
		}
		return markerType;
	}

	public MarkerType getMarkerTypeValue() {
		return (MarkerType) getMarkerType().getValue();
	}

	public IObservableValue setMarkerType(MarkerType value) {
		getMarkerType().setValue(value);
		return markerType;
	}

	private IObservableValue lineStyle = null;

	public IObservableValue getLineStyle() {
		if (lineStyle == null) {
			lineStyle = EMFObservables.observeDetailValue(
					o.getRealm(), o,
					ModelPackage.Literals.LINE_PROPERTIES__LINE_STYLE);
		}
		return lineStyle;
	}

	public LineStyle getLineStyleValue() {
		return (LineStyle) getLineStyle().getValue();
	}

	public IObservableValue setLineStyle(LineStyle value) {
		getLineStyle().setValue(value);
		return lineStyle;
	}

	private IObservableValue thickness = null;

	public IObservableValue getThickness() {
		if (thickness == null) {
			thickness = EMFObservables.observeDetailValue(
					o.getRealm(), o,
					ModelPackage.Literals.LINE_PROPERTIES__THICKNESS);
		}
		return thickness;
	}

	/**
	 * Same unboxing as isVisibleValue: a null value throws NullPointerException instead of
	 * returning 0.
	 */
	public int getThicknessValue() {
		return (Integer) getThickness().getValue();
	}

	/**
	 * The int is autoboxed to Integer before it reaches the observable.
	 */
	public IObservableValue setThickness(int value) {
		getThickness().setValue(value);
		return thickness;
	}

	private IObservableValue min = null;

	public IObservableValue getMin() {
		if (min == null) {
			min = EMFObservables.observeDetailValue(
					o.getRealm(), o,
					ModelPackage.Literals.LINE_PROPERTIES__MIN);
		}
		return min;
	}

	/**
	 * Unboxes a Double, so a null value throws NullPointerException.
	 */
	public double getMinValue() {
		return (Double) getMin().getValue();
	}

	public IObservableValue setMin(double value) {
		getMin().setValue(value);
		return min;
	}

	private IObservableValue max = null;

	public IObservableValue getMax() {
		if (max == null) {
			max = EMFObservables.observeDetailValue(
					o.getRealm(), o,
					ModelPackage.Literals.LINE_PROPERTIES__MAX);
		}
		return max;
	}

	public double getMaxValue() {
		return (Double) getMax().getValue();
	}

	/**
	 * Like the other setters, boxes the double and returns the cached detail value that getMax
	 * created.
	 */
	public IObservableValue setMax(double value) {
		getMax().setValue(value);
		return max;
	}

}
