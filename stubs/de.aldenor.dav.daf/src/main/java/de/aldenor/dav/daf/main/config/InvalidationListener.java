/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** Is told when a dynamic object becomes invalid. */
public interface InvalidationListener {

	void invalidObject(DynamicObject dynamicObject);
}
