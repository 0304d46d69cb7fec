/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.archive;

import de.aldenor.dav.daf.main.Dataset;

/** An archived dataset. */
public interface ArchiveData extends Dataset {
	long getArchiveTime();

	ArchiveDataKind getDataType();
}
