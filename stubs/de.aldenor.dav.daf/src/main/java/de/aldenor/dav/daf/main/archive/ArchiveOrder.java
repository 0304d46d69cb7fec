/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.archive;

/** The order of the archived datasets in a stream. */
public enum ArchiveOrder {
	BY_DATA_TIME
}
