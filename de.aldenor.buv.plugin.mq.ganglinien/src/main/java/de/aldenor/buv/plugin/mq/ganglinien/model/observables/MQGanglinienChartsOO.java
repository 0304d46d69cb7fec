/*
 * Wraps an observable value holding an MQGanglinienCharts and exposes observables for its chart
 * properties and its data-table flag. The chart properties come as a nested ChartPropertiesOO
 * built on a detail value of o. Observables obtained through it therefore follow whatever object o
 * currently holds. Both observables are created on first use and cached. The generic lookups map
 * model features onto them and reject all others with UnsupportedOperationException.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.MQGanglinienCharts;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;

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
 * Beobachtbarer Zugriff auf die Ganglinien-Diagramme eines Messquerschnitts (Diagrammeigenschaften, Datentabelle).
 */
public class MQGanglinienChartsOO implements IObservableObject<MQGanglinienCharts> {

	/**
	 * A root holds one fixed MQGanglinienCharts; the variant without arguments creates an empty
	 * one through the model factory.
	 */
	public static final IObservableObject.Creator<MQGanglinienCharts, MQGanglinienChartsOO> CREATOR = new IObservableObject.Creator<MQGanglinienCharts, MQGanglinienChartsOO>() {
		@Override
		public MQGanglinienChartsOO createRoot(final MQGanglinienCharts object) {
			return new MQGanglinienChartsOO(Observables.constantObservableValue(object, MQGanglinienCharts.class));
		}

		@Override
		public MQGanglinienChartsOO createRoot() {
			return createRoot(ModelFactory.eINSTANCE.createMQGanglinienCharts());
		}
	};

	public static MQGanglinienChartsOO createRoot(final MQGanglinienCharts object) {
		return CREATOR.createRoot(object);
	}

	public final IObservableValue o;

	private ChartPropertiesOO chartProperties;

	private IObservableValue showDataTable;

	public MQGanglinienChartsOO(final IObservableValue observable) {
		// An EReference value type is reduced to its target class, so a detail value of a
		// reference to MQGanglinienCharts passes the assertion just as a plain class does.
		Object valueType = observable.getValueType();
		if(valueType instanceof EReference) {
			valueType = ((EReference)valueType).getEType().getInstanceClass();
		}
		Assert.isTrue(valueType == null || MQGanglinienCharts.class.equals(valueType));
		this.o = observable;
	}

	@Override
	public MQGanglinienCharts getValue() {
		return (MQGanglinienCharts)o.getValue();
	}

	@Override
	public void setValue(final MQGanglinienCharts object) {
		o.setValue(object);
	}

	@Override
	public IObservableValue getValueFeature(final EStructuralFeature feature) {
		if(ModelPackage.Literals.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES.equals(feature)) {
			// Returns the observable inside the cached nested wrapper, so the generic and the
			// typed route share one detail value.
			return getChartProperties().o;
		}
		if(ModelPackage.Literals.MQ_GANGLINIEN_CHARTS__SHOW_DATA_TABLE.equals(feature)) {
			return isShowDataTable();
		}
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	@Override
	public IObservableList getListFeature(final EStructuralFeature feature) {
		// This wrapper offers no list features for MQGanglinienCharts.
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	@Override
	public IObservableObject<?> getValueObject(final EReference feature) {
		if(ModelPackage.Literals.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES.equals(feature)) {
			return getChartProperties();
		}
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	@Override
	public IObservableAbstractListObject<?> getListObject(final EReference feature) {
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	public ChartPropertiesOO getChartProperties() {
		if(chartProperties == null) {
			// Chains the nested wrapper to a detail value of o, so replacing the value of o also
			// switches what the nested observables show.
			chartProperties = new ChartPropertiesOO(EMFObservables.observeDetailValue(o.getRealm(), o, ModelPackage.Literals.MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES));
		}
		return chartProperties;
	}

	public ChartProperties getChartPropertiesValue() {
		// Reads the current value through the nested wrapper; for a constant root this is the
		// chart properties of that fixed object.
		return getChartProperties().getValue();
	}

	public IObservableValue isShowDataTable() {
		if(showDataTable == null) {
			showDataTable = EMFObservables.observeDetailValue(o.getRealm(), o, ModelPackage.Literals.MQ_GANGLINIEN_CHARTS__SHOW_DATA_TABLE);
		}
		return showDataTable;
	}
}
