/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** A set that the objects of a type own: its name and its set type. */
public interface ObjectSetUse extends ConfigurationObject {

	String getObjectSetName();

	ObjectSetType getObjectSetType();
}
