/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** The object of an application logged in at the Datenverteiler. */
public interface ClientApplication extends DynamicObject {
}
