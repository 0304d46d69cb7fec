/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config.management.consistenycheck;

/** The result of a consistency check of configuration areas (its members come with the callers that read it). */
public interface ConsistencyCheckResultInterface {
}
