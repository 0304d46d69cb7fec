/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.archive;

/** Which time the bounds of an archive query mean. */
public enum TimingType {
	DATA_TIME, ARCHIVE_TIME, DATA_INDEX
}
