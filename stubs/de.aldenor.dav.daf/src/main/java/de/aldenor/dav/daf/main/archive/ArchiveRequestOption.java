/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.archive;

/** Whether the archive sends every dataset or only changes. */
public enum ArchiveRequestOption {
	NORMAL, DELTA
}
