/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** An object created and invalidated at run time. */
public interface DynamicObject extends SystemObject {

	void addListenerForInvalidation(InvalidationListener listener);

	void removeListenerForInvalidation(InvalidationListener listener);
}
