/*
 * Wraps an observable list of MergedProperties and gives list-style access, typed per-element
 * wrapper objects and per-feature observable maps. The maps and the wrapper set are built on a set
 * view of the list, created once by getObservableSet, because EMF's observeMap works on observable
 * sets; every lazily built member goes through that one view. add puts a model object into the
 * list and hands back the wrapper the root-object set holds for it.
 */
package de.aldenor.buv.plugin.pua.ganglinien.model.observables;

import de.aldenor.buv.plugin.pua.ganglinien.model.MergedProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelPackage;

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

public class MergedPropertiesOL
implements IObservableListObject<MergedProperties> {
	public final IObservableList o; 
	
	@SuppressWarnings("unchecked")
	public MergedPropertiesOL(IObservableList observable) {
		Object elementType = observable.getElementType();
		if (elementType instanceof EReference) {
			EReference feature = (EReference) elementType;
			elementType = feature.getEType().getInstanceClass();
		}
		Assert.isTrue(elementType == null
				|| MergedProperties.class.equals(elementType));
		this.o = (IObservableList) observable;
	}
	
	/**
	 * Returns the observable list itself, not a copy, so changes made through the result go
	 * straight into o and notify its listeners.
	 */
	public List<MergedProperties> getList() {
		return o;
	}
	
	@Override
	public MergedPropertiesOO add(MergedProperties p) {
		// Forces observableObjects into existence before the add, so it is non-null when get is
		// called two lines below; without it the first add on a fresh instance would throw
		// NullPointerException.
		getObservableObjects();
		o.add(p);
		return observableObjects.get(p);
	}
	
	@Override
	public MergedPropertiesOO addNew() {
		// Creates an empty MergedProperties through the model factory and adds it through add, so
		// the same wrapper lookup applies.
		return add(ModelFactory.eINSTANCE.createMergedProperties());
	}
	
	public boolean isEmpty() {
		return o.isEmpty();
	}
	
	private IObservableSet listToSetAdapter = null;

	/**
	 * The adapter follows the list, so a value that appears twice in the list shows up once in the
	 * set and in every map derived from it.
	 */
	public IObservableSet getObservableSet() {
		if (listToSetAdapter == null) {
			listToSetAdapter = new ListToSetAdapter(o);
		}
		return listToSetAdapter;
	}
	
	private ObservableSetRootObjects<MergedProperties, MergedPropertiesOO>
		observableObjects = null;
	
	public Set<MergedPropertiesOO> getObservableObjects() {
		if (observableObjects == null) {
			observableObjects = new ObservableSetRootObjects<MergedProperties, MergedPropertiesOO>(
				getObservableSet(), MergedPropertiesOO.class,
				MergedPropertiesOO.CREATOR);
		}
		return observableObjects;
	}
	
	public IObservableMap getMapFeature(EStructuralFeature sf) {
		if (ModelPackage.Literals.MERGED_PROPERTIES__PUA_GANGLINIEN.equals(sf)) {
			return getPuaGanglinien().o;
		}
		if (ModelPackage.Literals.MERGED_PROPERTIES__MERGED.equals(sf)) {
			return getMerged().o;
		}
		if (ModelPackage.Literals.MERGED_PROPERTIES__UPDATING.equals(sf)) {
			return isUpdating();
		}
		throw new UnsupportedOperationException("Feature " + sf + " not supported!");
	}
	
	private PUAGanglinienOM<MergedProperties> puaGanglinien = null;
	
	public PUAGanglinienOM<MergedProperties> getPuaGanglinien() {
		if (puaGanglinien == null) {
			puaGanglinien = new PUAGanglinienOM<MergedProperties>(MergedProperties.class,
					EMFObservables.observeMap(getObservableSet(),
							ModelPackage.Literals.MERGED_PROPERTIES__PUA_GANGLINIEN));
		}
		return puaGanglinien;
	}
	
	private LinePropertiesOM<MergedProperties> merged = null;
	
	public LinePropertiesOM<MergedProperties> getMerged() {
		if (merged == null) {
			merged = new LinePropertiesOM<MergedProperties>(MergedProperties.class,
					EMFObservables.observeMap(getObservableSet(),
							ModelPackage.Literals.MERGED_PROPERTIES__MERGED));
		}
		return merged;
	}
	
	private IObservableMap updating = null;
	
	public IObservableMap isUpdating() {
		if (updating == null) {
			updating = EMFObservables.observeMap(getObservableSet(),
					ModelPackage.Literals.MERGED_PROPERTIES__UPDATING);
		}
		return updating;
	}
	
}
