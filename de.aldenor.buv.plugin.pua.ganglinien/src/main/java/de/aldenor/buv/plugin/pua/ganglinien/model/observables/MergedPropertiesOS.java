/*
 * Gives per-feature observable maps over an observable set of MergedProperties, each map taking
 * every element of the set to its current value of one feature. Maps are created on first request
 * from o, cached in fields and shared with getMapFeature; puaGanglinien and merged come back in
 * typed map wrappers keyed by MergedProperties.
 */
package de.aldenor.buv.plugin.pua.ganglinien.model.observables;

import de.aldenor.buv.plugin.pua.ganglinien.model.MergedProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelPackage;

import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class MergedPropertiesOS {
	public final IObservableSet o; 
	
	@SuppressWarnings("unchecked")
	public MergedPropertiesOS(IObservableSet observable) {
		// A set taken from an EReference is checked by its target's instance class; a null element
		// type passes and any type other than MergedProperties fails the assertion.
		Object elementType = observable.getElementType();
		if (elementType instanceof EReference) {
			EReference feature = (EReference) elementType;
			elementType = feature.getEType().getInstanceClass();
		}
		Assert.isTrue(elementType == null
				|| MergedProperties.class.equals(elementType));
		this.o = (IObservableSet) observable;
	}
	
	/**
	 * Feature tests run by equality against the package literals, so a null or unlisted feature
	 * falls through to UnsupportedOperationException.
	 */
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
					EMFObservables.observeMap(o,
							ModelPackage.Literals.MERGED_PROPERTIES__PUA_GANGLINIEN));
		}
		return puaGanglinien;
	}
	
	private LinePropertiesOM<MergedProperties> merged = null;
	
	public LinePropertiesOM<MergedProperties> getMerged() {
		if (merged == null) {
			merged = new LinePropertiesOM<MergedProperties>(MergedProperties.class,
					EMFObservables.observeMap(o,
							ModelPackage.Literals.MERGED_PROPERTIES__MERGED));
		}
		return merged;
	}
	
	private IObservableMap updating = null;
	
	/**
	 * Returned raw, without a wrapper, unlike the two reference features.
	 */
	public IObservableMap isUpdating() {
		if (updating == null) {
			updating = EMFObservables.observeMap(o,
					ModelPackage.Literals.MERGED_PROPERTIES__UPDATING);
		}
		return updating;
	}
	
}
