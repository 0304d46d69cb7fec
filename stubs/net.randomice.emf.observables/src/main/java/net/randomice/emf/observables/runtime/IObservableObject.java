/* Stand-in for net.randomice.emf.observables (stubs/): outside code that no registry serves. */
package net.randomice.emf.observables.runtime;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/** A typed wrapper around an observable value holding an EMF object of type T. */
public interface IObservableObject<T> {

	/** Makes wrappers of type O for root values (values not reached through a feature). */
	interface Creator<T, O extends IObservableObject<T>> {
		O createRoot(T value);

		O createRoot();
	}

	T getValue();

	void setValue(T value);

	IObservableValue getValueFeature(EStructuralFeature feature);

	IObservableList getListFeature(EStructuralFeature feature);

	IObservableObject<?> getValueObject(EReference feature);

	IObservableAbstractListObject<?> getListObject(EReference feature);
}
