/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** A type of object sets. */
public interface ObjectSetType extends ConfigurationObjectType {
	boolean isMutable();

	ReferenceType getReferenceType();

	/** @return the types whose objects the sets of this type may hold */
	java.util.List<SystemObjectType> getObjectTypes();
}
