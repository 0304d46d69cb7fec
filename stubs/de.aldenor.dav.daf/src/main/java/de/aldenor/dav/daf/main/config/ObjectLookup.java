/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** Finds objects by pid or id. */
public interface ObjectLookup {

	SystemObject getObject(String pid);

	SystemObject getObject(long id);

}
