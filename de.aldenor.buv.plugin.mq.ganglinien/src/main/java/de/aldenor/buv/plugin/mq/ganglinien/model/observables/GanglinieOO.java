/*
 * Wraps one Ganglinie held in an IObservableValue and exposes its event, its curve data and its
 * chart as observables for binding. Every feature observable is an EMF detail of the wrapped
 * value. It is created on first request, cached and reused, and it follows the value when the
 * outer observable switches to another Ganglinie. The event reference comes back as an EreignisOO,
 * which links this wrapper to the event wrapper in the other direction. Generic lookups dispatch
 * on ModelPackage literals to the same cached getters.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.Ereignis;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ganglinie;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;

import net.randomice.emf.observables.runtime.IObservableAbstractListObject;
import net.randomice.emf.observables.runtime.IObservableObject;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.core.databinding.observable.Observables;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

@SuppressWarnings("all")
public class GanglinieOO implements IObservableObject<Ganglinie> {
	
	/**
	 * Factory handed by GanglinieOL to ObservableSetRootObjects; it wraps a bare Ganglinie in a
	 * constant observable typed Ganglinie.class.
	 */
	public static final IObservableObject.Creator<Ganglinie,GanglinieOO> CREATOR = new IObservableObject.Creator<Ganglinie,GanglinieOO>() {
		
		@Override
		public GanglinieOO createRoot(Ganglinie object) {
			return new GanglinieOO(Observables.constantObservableValue(object, Ganglinie.class));
		}
		
		@Override
		public GanglinieOO createRoot() {
			return createRoot(ModelFactory.eINSTANCE.createGanglinie());
		}
		
	};
	
	public static GanglinieOO createRoot(Ganglinie object) {
		return (GanglinieOO) CREATOR.createRoot(object);
	}
	
	public static GanglinieOO createRoot() {
		return (GanglinieOO) CREATOR.createRoot();
	}
	
	public EClass eClass() {
		return eClassStatic();
	}
	
	public static EClass eClassStatic() {
		return ModelPackage.Literals.GANGLINIE;
	}
	
	public final IObservableValue getObservable() {
		return o;
	}
	
	public final IObservableValue o;
	
	/**
	 * Accepts a value type of null, Ganglinie.class, or an EReference whose target is Ganglinie.
	 * The detail that EreignisOO.getAktuelleGanglinie creates from EREIGNIS__AKTUELLE_GANGLINIE is
	 * one such reference. Anything else fails the assertion.
	 */
	@SuppressWarnings("unchecked")
	public GanglinieOO(IObservableValue observable) {
		Object type = observable.getValueType();
		if (type instanceof EReference) {
			type = ((EReference) type).getEType().getInstanceClass();
		}
		Assert.isTrue(type == null || Ganglinie.class.equals(type));
		this.o = observable;
	}
	
	@Override
	public Ganglinie getValue() {
		return (Ganglinie) o.getValue();
	}
	
	@Override
	public void setValue(Ganglinie value) {
		this.o.setValue(value);
	}
	
	/**
	 * The event comes back as the inner o of the cached EreignisOO, and curve and chart as raw
	 * details; other features throw.
	 */
	public IObservableValue getValueFeature(EStructuralFeature feature) {
		if (ModelPackage.Literals.GANGLINIE__EREIGNIS.equals(feature)) {
			return getEreignis().o;
		} else if (ModelPackage.Literals.GANGLINIE__GANGLINIE.equals(feature)) {
			return getGanglinie();
		} else if (ModelPackage.Literals.GANGLINIE__CHART.equals(feature)) {
			return getChart();
		} else {
			throw new UnsupportedOperationException("Feature " + feature + " not supported!");
		}
	}
	
	/**
	 * Ganglinie has no list features in this wrapper, so both list lookups always throw.
	 */
	public IObservableList getListFeature(EStructuralFeature feature) {
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}
	
	public IObservableObject<?> getValueObject(EReference feature) {
		if (ModelPackage.Literals.GANGLINIE__EREIGNIS.equals(feature)) {
			return getEreignis();
		} else {
			throw new UnsupportedOperationException("Feature " + feature + " not supported!");
		}
	}
	
	public IObservableAbstractListObject<?> getListObject(EReference feature) {
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}
	
	private EreignisOO ereignis = null;
	
	public EreignisOO getEreignis() {
		if (ereignis == null) {
			// Detail of o: this EreignisOO shows the event of whichever curve o currently holds.
			ereignis = new EreignisOO(EMFObservables.observeDetailValue(o.getRealm(), o, ModelPackage.Literals.GANGLINIE__EREIGNIS));
		}
		return ereignis;
	}
	
	public Ereignis getEreignisValue() {
		return getEreignis().getValue();
	}
	
	public EreignisOO setEreignis(Ereignis value) {
		getEreignis().setValue(value);
		return ereignis;
	}
	
	private IObservableValue ganglinie = null;
	
	public IObservableValue getGanglinie() {
		if (ganglinie == null) {
			ganglinie = EMFObservables.observeDetailValue(o.getRealm(), o, ModelPackage.Literals.GANGLINIE__GANGLINIE);
		}
		return ganglinie;
	}
	
	/**
	 * MqGanglinie and Chart have no wrapper classes here, so their observables stay raw and the
	 * value getters cast.
	 */
	public MqGanglinie getGanglinieValue() {
		return (MqGanglinie) getGanglinie().getValue();
	}
	
	public IObservableValue setGanglinie(MqGanglinie value) {
		getGanglinie().setValue(value);
		return ganglinie;
	}
	
	private IObservableValue chart = null;
	
	public IObservableValue getChart() {
		if (chart == null) {
			chart = EMFObservables.observeDetailValue(o.getRealm(), o, ModelPackage.Literals.GANGLINIE__CHART);
		}
		return chart;
	}
	
	public Chart getChartValue() {
		return (Chart) getChart().getValue();
	}
	
	public IObservableValue setChart(Chart value) {
		getChart().setValue(value);
		return chart;
	}
	
}
