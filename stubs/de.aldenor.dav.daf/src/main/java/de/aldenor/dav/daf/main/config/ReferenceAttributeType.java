/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** A type that references objects of a type. */
public interface ReferenceAttributeType extends AttributeType {

	SystemObjectType getReferencedObjectType();
}
