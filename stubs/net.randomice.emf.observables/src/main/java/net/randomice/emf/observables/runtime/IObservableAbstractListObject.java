/* Stand-in for net.randomice.emf.observables (stubs/): outside code that no registry serves. */
package net.randomice.emf.observables.runtime;

/** A typed wrapper around an observable list of EMF objects of type T. */
public interface IObservableAbstractListObject<T> {

	/** Adds value to the list and returns its wrapper. */
	IObservableObject<T> add(T value);

	/** Adds a newly created object and returns its wrapper. */
	IObservableObject<T> addNew();
}
