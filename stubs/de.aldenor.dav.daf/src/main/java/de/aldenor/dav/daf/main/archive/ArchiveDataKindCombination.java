/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.archive;

/** The kinds of archived data a query asks for; the stand-in archives online data only. */
public class ArchiveDataKindCombination {
	public ArchiveDataKindCombination(ArchiveDataKind first, ArchiveDataKind... more) {
	}
}
