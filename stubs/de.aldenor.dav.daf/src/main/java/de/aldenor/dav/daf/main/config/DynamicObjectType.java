/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** A type of dynamic objects; tells of objects created at run time. */
public interface DynamicObjectType extends SystemObjectType {

	void addObjectCreationListener(DynamicObjectCreatedListener listener);

	void removeObjectCreationListener(DynamicObjectCreatedListener listener);

	/** Is told when an object of the type is created. */
	interface DynamicObjectCreatedListener {
		void objectCreated(DynamicObject createdObject);
	}
}
