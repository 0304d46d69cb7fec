/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** The authority that is responsible for configuration areas. */
public interface ConfigurationAuthority extends ConfigurationObject {
}
