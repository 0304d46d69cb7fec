/*
 * Wraps an observable set of Ganglinie objects and provides, per feature, an observable map from
 * each curve in the set to its event, curve data or chart. Maps are built on first request,
 * cached, and follow the set as curves join or leave. The event map comes inside an EreignisOM
 * keyed by Ganglinie.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.Ganglinie;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;

import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

@SuppressWarnings("all")
public class GanglinieOS {
	
	public final IObservableSet o;
	
	/**
	 * Accepts an element type of null, Ganglinie, or an EReference targeting Ganglinie; any other
	 * type fails Assert.isTrue.
	 */
	@SuppressWarnings("unchecked")
	public GanglinieOS(IObservableSet observable) {
		
		Object type = observable.getElementType();
		if (type instanceof EReference) {
			type = ((EReference) type).getEType().getInstanceClass();
		}
		Assert.isTrue(type == null || Ganglinie.class.equals(type));
		
		this.o = observable;
	}
	
	/**
	 * Returns the cached maps of the typed getters; unknown features throw
	 * UnsupportedOperationException.
	 */
	public IObservableMap getMapFeature(EStructuralFeature feature) {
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
	
	private EreignisOM<Ganglinie> ereignis = null;
	
	public EreignisOM<Ganglinie> getEreignis() {
		if (ereignis == null) {
			// Unlike GanglinieOL, which maps over the set view of its list, this maps directly
			// over o.
			ereignis = new EreignisOM<Ganglinie>(Ganglinie.class, EMFObservables.observeMap(o, ModelPackage.Literals.GANGLINIE__EREIGNIS));
		}
		return ereignis;
	}
	
	private IObservableMap ganglinie = null;
	
	public IObservableMap getGanglinie() {
		if (ganglinie == null) {
			ganglinie = EMFObservables.observeMap(o, ModelPackage.Literals.GANGLINIE__GANGLINIE);
		}
		return ganglinie;
	}
	
	private IObservableMap chart = null;
	
	public IObservableMap getChart() {
		if (chart == null) {
			chart = EMFObservables.observeMap(o, ModelPackage.Literals.GANGLINIE__CHART);
		}
		return chart;
	}
	
}
