/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.archive;

/** The priority of an archive query. */
public enum ArchiveQueryPriority {
	MEDIUM, LOW
}
