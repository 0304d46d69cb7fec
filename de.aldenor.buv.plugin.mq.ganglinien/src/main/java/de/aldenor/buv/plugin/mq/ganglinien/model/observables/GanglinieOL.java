/*
 * Wraps an observable list of Ganglinie objects, such as an event's curve list. It offers the list
 * itself, a set view of it, a wrapper for each element and per-feature observable maps keyed by
 * element. The set view, the element wrappers and the maps are all built lazily and cached, and
 * each of them hangs off the one set view. add and addNew return the element wrapper of the
 * inserted curve.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.Ganglinie;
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
public class GanglinieOL implements IObservableListObject<Ganglinie> {
	
	public final IObservableList o;
	
	/**
	 * Accepts an element type of null, Ganglinie, or an EReference targeting Ganglinie. The detail
	 * list from EreignisOO.getGanglinien reports EREIGNIS__GANGLINIEN and so resolves to
	 * Ganglinie.
	 */
	@SuppressWarnings("unchecked")
	public GanglinieOL(IObservableList observable) {
		
		Object type = observable.getElementType();
		if (type instanceof EReference) {
			type = ((EReference) type).getEType().getInstanceClass();
		}
		
		Assert.isTrue(type == null || Ganglinie.class.equals(type));
		
		this.o = observable;
	}
	
	public List<Ganglinie> getList() {
		return o;
	}
	
	/**
	 * The wrapper set is created before the add, so it already exists over the list when the new
	 * element appears; the return value is then looked up by the added Ganglinie.
	 */
	@Override
	public GanglinieOO add(Ganglinie value) {
		getObservableObjects();
		o.add(value);
		return this.observableObjects.get(value);
	}
	
	
	@Override
	public GanglinieOO addNew() {
		return add(ModelFactory.eINSTANCE.createGanglinie());
	}
	
	
	public boolean isEmpty() {
		return o.isEmpty();
	}
	
	private IObservableSet listToSetAdapter = null;
	
	/**
	 * Set view of the list, so a curve that appears twice in the list shows up once here.
	 */
	public IObservableSet getObservableSet() {
		if (listToSetAdapter == null) {
			listToSetAdapter = new ListToSetAdapter(o);
		}
		return listToSetAdapter;
	}
	
	private ObservableSetRootObjects<Ganglinie, GanglinieOO> observableObjects = null;
	
	/**
	 * Built over the set view, with GanglinieOO.CREATOR as the factory for element wrappers.
	 */
	public Set<GanglinieOO> getObservableObjects() {
		if (observableObjects == null) {
			observableObjects = new ObservableSetRootObjects<Ganglinie,GanglinieOO>(getObservableSet(), GanglinieOO.class, GanglinieOO.CREATOR);
		}
		return observableObjects;
	}
	
	/**
	 * Maps are keyed by the Ganglinie elements of the set view; unknown features throw.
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
			ereignis = new EreignisOM<Ganglinie>(Ganglinie.class, EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.GANGLINIE__EREIGNIS));
		}
		return ereignis;
	}
	
	private IObservableMap ganglinie = null;
	
	public IObservableMap getGanglinie() {
		if (ganglinie == null) {
			ganglinie = EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.GANGLINIE__GANGLINIE);
		}
		return ganglinie;
	}
	
	private IObservableMap chart = null;
	
	public IObservableMap getChart() {
		if (chart == null) {
			chart = EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.GANGLINIE__CHART);
		}
		return chart;
	}
	
}
