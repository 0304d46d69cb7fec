/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** Is told of the objects added to and removed from a mutable set. */
public interface MutableSetChangeListener {

	void update(MutableSet set, SystemObject[] addedObjects, SystemObject[] removedObjects);
}
