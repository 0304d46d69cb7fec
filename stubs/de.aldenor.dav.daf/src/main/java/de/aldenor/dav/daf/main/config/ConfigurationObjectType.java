/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** A type of configurative objects. */
public interface ConfigurationObjectType extends SystemObjectType {
}
