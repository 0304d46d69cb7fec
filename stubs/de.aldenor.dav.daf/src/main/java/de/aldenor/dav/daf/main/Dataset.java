/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

import de.aldenor.dav.daf.main.config.SystemObject;

/** A dataset of an object under a data description at a time. */
public interface Dataset {
	SystemObject getObject();

	DataDescription getDataDescription();

	long getDataTime();

	Data getData();

	DataState getDataState();
}
