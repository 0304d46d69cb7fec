/* Stand-in for net.randomice.emf.observables (stubs/): outside code that no registry serves. */
package net.randomice.emf.observables.runtime;

/** The list wrapper of a containment or plain reference list. */
public interface IObservableListObject<T> extends IObservableAbstractListObject<T> {
}
