/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** A time type: absolute point or relative span. */
public interface TimeAttributeType extends AttributeType {

	boolean isRelative();
}
