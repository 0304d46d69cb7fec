/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** A set whose elements change only with a new configuration version. */
public interface NonMutableSet extends ObjectSet, NonMutableCollection {
}
