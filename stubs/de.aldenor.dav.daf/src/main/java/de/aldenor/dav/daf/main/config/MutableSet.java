/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** A set whose elements change at run time; listeners are told of every change. */
public interface MutableSet extends ObjectSet {

	void addChangeListener(MutableSetChangeListener listener);

	void removeChangeListener(MutableSetChangeListener listener);

}
