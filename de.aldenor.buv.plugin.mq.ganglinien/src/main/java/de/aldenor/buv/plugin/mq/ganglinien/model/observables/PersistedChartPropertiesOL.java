/*
 * Wraps an observable list of PersistedChartProperties and pairs each element with a
 * PersistedChartPropertiesOO wrapper. The list is viewed as a set through a lazily made
 * ListToSetAdapter. That set feeds an ObservableSetRootObjects, which creates wrappers through
 * PersistedChartPropertiesOO.CREATOR. add relies on that chain existing before it looks up the
 * wrapper.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.PersistedChartProperties;

import java.util.List;
import java.util.Set;

import net.randomice.emf.observables.runtime.IObservableListObject;
import net.randomice.emf.observables.runtime.ObservableSetRootObjects;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.databinding.observable.set.ListToSetAdapter;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PersistedChartPropertiesOL implements IObservableListObject<PersistedChartProperties> {
	
	public final IObservableList o;
	
	public PersistedChartPropertiesOL(final IObservableList observableList) {
		
		// Check list type
		Object type = observableList.getElementType();
		if (type instanceof EReference) {
			type = ((EReference)type).getEType().getInstanceClass();
		}
		// The element type must be null, the PersistedChartProperties class, or an EReference to
		// it; anything else fails the Assert.
		Assert.isTrue(type == null || PersistedChartProperties.class.equals(type));
		
		// OK, done
		o = observableList;
	}
	
	public List<PersistedChartProperties> getList() {
		return o;
	}
	
	@Override
	public PersistedChartPropertiesOO add(final PersistedChartProperties object) {
		// Ensures observableObjects is created before use; without this call the field can still
		// be null when get is reached below.
		getObservableObjects();
		o.add(object);
		return observableObjects.get(object);
	}

	@Override
	public PersistedChartPropertiesOO addNew() {
		return add(ModelFactory.eINSTANCE.createPersistedChartProperties());
	}
	
	public boolean isEmpty() {
		return o.isEmpty();
	}
	
	private IObservableSet listToSetAdapter = null;
	/**
	 * The adapter presents the list as a set, so an object present twice in the list appears once.
	 */
	public IObservableSet getObservableSet() {
		if (listToSetAdapter == null)
			listToSetAdapter = new ListToSetAdapter(o);
		return listToSetAdapter;
	}
	
	private ObservableSetRootObjects<PersistedChartProperties, PersistedChartPropertiesOO> observableObjects = null;
	public Set<PersistedChartPropertiesOO> getObservableObjects() {
		if (observableObjects == null)
			observableObjects = new ObservableSetRootObjects<PersistedChartProperties, PersistedChartPropertiesOO>(getObservableSet(), PersistedChartPropertiesOO.class, PersistedChartPropertiesOO.CREATOR);
		return observableObjects;
	}

	/**
	 * No attribute maps exist for this list, so every feature throws.
	 */
	public IObservableMap getMapFeature(EStructuralFeature feature) {

		// Not supported for this list
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

}
