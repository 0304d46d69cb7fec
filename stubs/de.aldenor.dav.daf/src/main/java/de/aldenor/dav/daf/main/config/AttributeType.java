/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** The type of an attribute. */
public interface AttributeType extends ConfigurationObject {
}
