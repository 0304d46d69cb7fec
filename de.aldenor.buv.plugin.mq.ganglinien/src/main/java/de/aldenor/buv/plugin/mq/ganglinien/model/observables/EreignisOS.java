/*
 * Wraps an observable set of Ereignis objects and turns each feature into an observable map from
 * every event in the set to that event's current feature value, for table or list bindings. Maps
 * are built lazily on first request and cached. Reference features are handed back inside typed
 * map wrappers, plain features as raw IObservableMap. getMapFeature dispatches on the ModelPackage
 * literal to those same getters.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.Ereignis;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;

import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

@SuppressWarnings("all")
public class EreignisOS {
	
	public final IObservableSet o;
	
	/**
	 * Uses the set's element type, resolving an EReference to its target instance class; null or
	 * Ereignis passes, and anything else fails Assert.isTrue.
	 */
	@SuppressWarnings("unchecked")
	public EreignisOS(IObservableSet observable) {
		
		Object type = observable.getElementType();
		if (type instanceof EReference) {
			type = ((EReference) type).getEType().getInstanceClass();
		}
		Assert.isTrue(type == null || Ereignis.class.equals(type));
		
		this.o = observable;
	}
	
	/**
	 * Returns the same cached map the typed getters hand out; unknown features throw
	 * UnsupportedOperationException.
	 */
	public IObservableMap getMapFeature(EStructuralFeature feature) {
		if (ModelPackage.Literals.EREIGNIS__CHART_PROPERTIES.equals(feature)) {
			return getChartProperties().o;
		} else if (ModelPackage.Literals.EREIGNIS__AKTUELLE_GANGLINIE.equals(feature)) {
			return getAktuelleGanglinie().o;
		} else if (ModelPackage.Literals.EREIGNIS__EREIGNIS_TYP.equals(feature)) {
			return getEreignisTyp();
		} else if (ModelPackage.Literals.EREIGNIS__GANGLINIEN_PAGE.equals(feature)) {
			return getGanglinienPage();
		} else {
			throw new UnsupportedOperationException("Feature " + feature + " not supported!");
		}
	}
	
	private MQGanglinienChartsOM<Ereignis> chartProperties = null;
	
	/**
	 * Keyed by Ereignis.class; the map follows elements as they are added to or removed from o.
	 */
	public MQGanglinienChartsOM<Ereignis> getChartProperties() {
		if (chartProperties == null) {
			chartProperties = new MQGanglinienChartsOM<Ereignis>(Ereignis.class, EMFObservables.observeMap(o, ModelPackage.Literals.EREIGNIS__CHART_PROPERTIES));
		}
		return chartProperties;
	}
	
	private GanglinieOM<Ereignis> aktuelleGanglinie = null;
	
	public GanglinieOM<Ereignis> getAktuelleGanglinie() {
		if (aktuelleGanglinie == null) {
			aktuelleGanglinie = new GanglinieOM<Ereignis>(Ereignis.class, EMFObservables.observeMap(o, ModelPackage.Literals.EREIGNIS__AKTUELLE_GANGLINIE));
		}
		return aktuelleGanglinie;
	}
	
	private IObservableMap ereignisTyp = null;
	
	public IObservableMap getEreignisTyp() {
		if (ereignisTyp == null) {
			ereignisTyp = EMFObservables.observeMap(o, ModelPackage.Literals.EREIGNIS__EREIGNIS_TYP);
		}
		return ereignisTyp;
	}
	
	private IObservableMap ganglinienPage = null;
	
	public IObservableMap getGanglinienPage() {
		if (ganglinienPage == null) {
			ganglinienPage = EMFObservables.observeMap(o, ModelPackage.Literals.EREIGNIS__GANGLINIEN_PAGE);
		}
		return ganglinienPage;
	}
	
}
