/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** An aspect under which an attribute group is used. */
public interface Aspect extends ConfigurationObject {
}
