/*
 * Wraps an observable value holding one MergedProperties and builds, on first request, detail
 * observables that follow the model features of whatever object that value currently holds. Each
 * detail is created against o in o's realm and cached, so swapping the master value retargets
 * every existing detail rather than requiring new ones. Value features come back as typed wrapper
 * objects or raw observable values, and many-valued features as a list wrapper or a raw observable
 * list; the generic getValueFeature, getListFeature, getValueObject and getListObject dispatch to
 * the same cached getters. The plain getters and setters that go through getValue() need o to hold
 * a non-null object.
 */
package de.aldenor.buv.plugin.pua.ganglinien.model.observables;

import de.aldenor.buv.plugin.pua.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.MergedProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.pua.ganglinien.model.PUAGanglinien;

import net.randomice.emf.observables.runtime.IObservableAbstractListObject;
import net.randomice.emf.observables.runtime.IObservableObject;

import org.eclipse.core.databinding.observable.Observables;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class MergedPropertiesOO implements
		IObservableObject<MergedProperties> {
	
	/**
	 * Builds wrappers around constant observable values, so a wrapper made by CREATOR always
	 * points at the one object it was made from; the no-argument form first creates an empty
	 * MergedProperties through the model factory.
	 */
	public static final Creator<MergedProperties, MergedPropertiesOO> CREATOR = new Creator<MergedProperties, MergedPropertiesOO>() {
		@Override
		public MergedPropertiesOO createRoot(MergedProperties value) {
			return new MergedPropertiesOO(Observables.constantObservableValue(value, MergedProperties.class));
		}
		@Override
		public MergedPropertiesOO createRoot() {
			return createRoot(ModelFactory.eINSTANCE.createMergedProperties());
		}
	};
	
	public static MergedPropertiesOO createRoot(MergedProperties value) {
		return CREATOR.createRoot(value);
	}
	
	public static MergedPropertiesOO createRoot() {
		return CREATOR.createRoot();
	}
		
	public EClass eClass() {
		return eClassStatic();
	}
	
	public static EClass eClassStatic() {
		return ModelPackage.Literals.MERGED_PROPERTIES;
	}
	
	public final IObservableValue o;
	
	public final IObservableValue getObservable() {
		return o;
	}
	
	@SuppressWarnings("unchecked")
	public MergedPropertiesOO(IObservableValue observable) {
		// Same type check as the list and set wrappers: an EReference value type is reduced to its
		// target's instance class, null passes, and anything other than MergedProperties fails the
		// assertion.
		Object valueType = observable.getValueType();
		if (valueType instanceof EReference) {
			EReference feature = (EReference) valueType;
			valueType = feature.getEType().getInstanceClass();
		}
		Assert.isTrue(valueType == null
				|| MergedProperties.class.equals(valueType));
		this.o = (IObservableValue) observable;
	}
	
	@Override
	public MergedProperties getValue() {
		return (MergedProperties) o.getValue();
	}
	
	@Override
	public void setValue(MergedProperties p) {
		o.setValue(p);
	}
	
	@Override
	public IObservableValue getValueFeature(EStructuralFeature sf) {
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
	
	public IObservableList getListFeature(EStructuralFeature sf) {
		if (ModelPackage.Literals.MERGED_PROPERTIES__SELECTED.equals(sf)) {
			return getSelected().o;
		}
		if (ModelPackage.Literals.MERGED_PROPERTIES__UNKNOWN_MULTI_FEATURES.equals(sf)) {
			return getUnknownMultiFeatures();
		}
		throw new UnsupportedOperationException("Feature " + sf + " not supported!");
	}
	
	/**
	 * Only the two references with wrapper objects are handled here; updating is not listed and
	 * has to be read through getValueFeature.
	 */
	public IObservableObject<?> getValueObject(EReference ref) {
		if (ModelPackage.Literals.MERGED_PROPERTIES__PUA_GANGLINIEN.equals(ref)) {
			return getPuaGanglinien();
		}
		if (ModelPackage.Literals.MERGED_PROPERTIES__MERGED.equals(ref)) {
			return getMerged();
		}
		throw new UnsupportedOperationException("Feature " + ref + " not supported!");
	}
	
	/**
	 * Unknown multi-features have no wrapper object, so only selected is listed; its raw list is
	 * still reachable through getListFeature.
	 */
	public IObservableAbstractListObject<?> getListObject(EReference ref) {
		if (ModelPackage.Literals.MERGED_PROPERTIES__SELECTED.equals(ref)) {
			return getSelected();
		}
		throw new UnsupportedOperationException("Feature " + ref + " not supported!");
	}
	
	private PUAGanglinienOO puaGanglinien = null;
	
	public PUAGanglinienOO getPuaGanglinien() {
		if (puaGanglinien == null) {
			puaGanglinien = new PUAGanglinienOO(
				EMFObservables.observeDetailValue(
					o.getRealm(),
					o,
					ModelPackage.Literals.MERGED_PROPERTIES__PUA_GANGLINIEN));
		}
		return puaGanglinien;
	}
	
	public PUAGanglinien getPuaGanglinienValue() {
		return getPuaGanglinien().getValue();
	}
	
	public PUAGanglinienOO setPuaGanglinien(
			PUAGanglinien value) {
		getPuaGanglinien().setValue(value);
		// The getter call above has filled the field, so the returned wrapper is never null.
		return puaGanglinien;
	}
	
	private LinePropertiesOL selected = null;
	
	public LinePropertiesOL getSelected() {
		if (selected == null) {
			selected = new LinePropertiesOL(
				EMFObservables.observeDetailList(
					o.getRealm(),
					o,
					ModelPackage.Literals.MERGED_PROPERTIES__SELECTED));
		}
		return selected;
	}
	
	public EList<LineProperties> getSelectedList() {
		// The result is discarded: the call makes sure the detail list exists and reads it through
		// the observable, so observable read tracking registers the dependency, before the model's
		// own EList is returned.
		getSelected().o.isEmpty();
		return getValue().getSelected();
	}
	
	public LinePropertiesOL setSelected(
			EList<LineProperties> list) {
		// eSet on a many-valued feature replaces the list's contents with the elements of the
		// given list rather than storing the list object itself.
		getValue().eSet(ModelPackage.Literals.MERGED_PROPERTIES__SELECTED, list);
		return selected;
	}
	
	private LinePropertiesOO merged = null;
	
	public LinePropertiesOO getMerged() {
		if (merged == null) {
			merged = new LinePropertiesOO(
				EMFObservables.observeDetailValue(
					o.getRealm(),
					o,
					ModelPackage.Literals.MERGED_PROPERTIES__MERGED));
		}
		return merged;
	}
	
	public LineProperties getMergedValue() {
		return getMerged().getValue();
	}
	
	public LinePropertiesOO setMerged(
			LineProperties value) {
		getMerged().setValue(value);
		return merged;
	}
	
	private IObservableList unknownMultiFeatures = null;
	
	public IObservableList getUnknownMultiFeatures() {
		if (unknownMultiFeatures == null) {
			unknownMultiFeatures = 
				EMFObservables.observeDetailList(
					o.getRealm(),
					o,
					ModelPackage.Literals.MERGED_PROPERTIES__UNKNOWN_MULTI_FEATURES);
		}
		return unknownMultiFeatures;
	}
	
	public EList<EStructuralFeature> getUnknownMultiFeaturesList() {
		getUnknownMultiFeatures().isEmpty();
		return getValue().getUnknownMultiFeatures();
	}
	
	public IObservableList setUnknownMultiFeatures(
			EList<EStructuralFeature> list) {
		getValue().eSet(ModelPackage.Literals.MERGED_PROPERTIES__UNKNOWN_MULTI_FEATURES, list);
		return unknownMultiFeatures;
	}
	
	private IObservableValue updating = null;
	
	public IObservableValue isUpdating() {
		if (updating == null) {
			updating = EMFObservables.observeDetailValue(
				o.getRealm(),
					o,
					ModelPackage.Literals.MERGED_PROPERTIES__UPDATING);
		}
		return updating;
	}
	
	public boolean isUpdatingValue() {
		// The cast and unboxing need a non-null Boolean, so this throws NullPointerException when
		// the detail value is null, as it may be while o holds no object.
		return ((Boolean) isUpdating().getValue()).booleanValue();
	}
	
	public IObservableValue setUpdating(
			boolean value) {
		// The boolean is autoboxed to Boolean before it reaches the observable.
		isUpdating().setValue(value);
		return updating;
	}
	
}
