/*
 * Wraps an observable value holding a ChartProperties and hands out observables for its name,
 * lines, axis map, line map and manual axes. Each of these is a detail observable that follows the
 * current value of o. Each is created on first request and then cached, so repeated calls return
 * the same instance and all bindings share it. The generic lookups getValueFeature, getListFeature
 * and getListObject map a model feature onto these getters. Any feature they do not map throws
 * UnsupportedOperationException.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.model.SeriesType;

import java.util.Map;

import net.randomice.emf.observables.runtime.IObservableAbstractListObject;
import net.randomice.emf.observables.runtime.IObservableObject;

import org.eclipse.core.databinding.observable.Observables;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Beobachtbarer Zugriff auf die Diagrammeigenschaften (Name, Linien, Achsen) eines beobachtbaren Werts.
 */
public class ChartPropertiesOO implements IObservableObject<ChartProperties> {

	/**
	 * A root wraps one fixed ChartProperties in a constant observable value; the variant without
	 * arguments first creates an empty one through the model factory.
	 */
	public static final IObservableObject.Creator<ChartProperties, ChartPropertiesOO> CREATOR = new IObservableObject.Creator<ChartProperties, ChartPropertiesOO>() {
		@Override
		public ChartPropertiesOO createRoot(final ChartProperties object) {
			return new ChartPropertiesOO(Observables.constantObservableValue(object, ChartProperties.class));
		}

		@Override
		public ChartPropertiesOO createRoot() {
			return createRoot(ModelFactory.eINSTANCE.createChartProperties());
		}
	};

	public static ChartPropertiesOO createRoot(final ChartProperties object) {
		return CREATOR.createRoot(object);
	}

	public final IObservableValue o;

	private IObservableValue name;

	private LinePropertiesOL lines;

	private IObservableValue axisMap;

	private IObservableValue lineMap;

	private IObservableList manualAxes;

	public ChartPropertiesOO(final IObservableValue observable) {
		// The value type may be a class or the EReference pointing at the object. A reference is
		// reduced to its target's instance class so both forms pass the assertion, and a null type
		// skips the check.
		Object valueType = observable.getValueType();
		if(valueType instanceof EReference) {
			valueType = ((EReference)valueType).getEType().getInstanceClass();
		}
		Assert.isTrue(valueType == null || ChartProperties.class.equals(valueType));
		this.o = observable;
	}

	@Override
	public ChartProperties getValue() {
		return (ChartProperties)o.getValue();
	}

	@Override
	public void setValue(final ChartProperties object) {
		o.setValue(object);
	}

	@Override
	public IObservableValue getValueFeature(final EStructuralFeature feature) {
		if(ModelPackage.Literals.CHART_PROPERTIES__NAME.equals(feature)) {
			return getName();
		}
		if(ModelPackage.Literals.CHART_PROPERTIES__AXIS_MAP.equals(feature)) {
			return getAxisMap();
		}
		if(ModelPackage.Literals.CHART_PROPERTIES__LINE_MAP.equals(feature)) {
			return getLineMap();
		}
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	@Override
	public IObservableList getListFeature(final EStructuralFeature feature) {
		if(ModelPackage.Literals.CHART_PROPERTIES__LINES.equals(feature)) {
			return getLinesList();
		}
		if(ModelPackage.Literals.CHART_PROPERTIES__MANUAL_AXES.equals(feature)) {
			return getManualAxesList();
		}
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	/**
	 * This wrapper offers no single-valued reference of ChartProperties as a nested observable
	 * object.
	 */
	@Override
	public IObservableObject<?> getValueObject(final EReference feature) {
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	@Override
	public IObservableAbstractListObject<?> getListObject(final EReference feature) {
		if(ModelPackage.Literals.CHART_PROPERTIES__LINES.equals(feature)) {
			return getLines();
		}
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	public IObservableValue getName() {
		if(name == null) {
			// Uses the realm of o, so the detail value is updated in the same realm as its master.
			name = EMFObservables.observeDetailValue(o.getRealm(), o, ModelPackage.Literals.CHART_PROPERTIES__NAME);
		}
		return name;
	}

	public String getNameValue() {
		return (String)getName().getValue();
	}

	public IObservableValue setName(final String value) {
		getName().setValue(value);
		// getName has just filled the cache, so the field is non-null here.
		return name;
	}

	public LinePropertiesOL getLines() {
		if(lines == null) {
			// The lines list is wrapped once in LinePropertiesOL; getLinesList and getListObject
			// both go through this cached wrapper.
			lines = new LinePropertiesOL(EMFObservables.observeDetailList(o.getRealm(), o, ModelPackage.Literals.CHART_PROPERTIES__LINES));
		}
		return lines;
	}

	public IObservableList getLinesList() {
		return getLines().o;
	}

	public IObservableValue getAxisMap() {
		if(axisMap == null) {
			axisMap = EMFObservables.observeDetailValue(o.getRealm(), o, ModelPackage.Literals.CHART_PROPERTIES__AXIS_MAP);
		}
		return axisMap;
	}

	@SuppressWarnings("unchecked")
	public Map<?, AxisProperties> getAxisMapValue() {
		// The cast is unchecked, and the keys are left open here, while getLineMapValue types them
		// as SeriesType.
		return (Map<?, AxisProperties>)getAxisMap().getValue();
	}

	public IObservableValue getLineMap() {
		if(lineMap == null) {
			lineMap = EMFObservables.observeDetailValue(o.getRealm(), o, ModelPackage.Literals.CHART_PROPERTIES__LINE_MAP);
		}
		return lineMap;
	}

	@SuppressWarnings("unchecked")
	public Map<SeriesType, LineProperties> getLineMapValue() {
		return (Map<SeriesType, LineProperties>)getLineMap().getValue();
	}

	public IObservableList getManualAxesList() {
		if(manualAxes == null) {
			// Manual axes are observed as a plain list with no typed wrapper, unlike the lines.
			manualAxes = EMFObservables.observeDetailList(o.getRealm(), o, ModelPackage.Literals.CHART_PROPERTIES__MANUAL_AXES);
		}
		return manualAxes;
	}
}
