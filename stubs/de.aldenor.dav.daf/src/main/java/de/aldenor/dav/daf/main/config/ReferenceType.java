/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** Kinds of references between objects. */
public enum ReferenceType {

	ASSOCIATION, AGGREGATION, COMPOSITION;
}
