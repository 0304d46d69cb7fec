/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.archive;

/** The kinds of archived data. */
public enum ArchiveDataKind {
	ONLINE, ONLINE_DELAYED, REQUESTED, REQUESTED_DELAYED
}
