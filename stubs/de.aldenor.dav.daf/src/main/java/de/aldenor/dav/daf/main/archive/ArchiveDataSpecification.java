/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.archive;

import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.config.SystemObject;

/** What an archive query asks for: object, data description and interval (the stand-in archives online data in the order it distributed them). */
public class ArchiveDataSpecification {
	private final ArchiveTimeSpecification _zeit;
	private final DataDescription _dd;
	private final SystemObject _objekt;

	public ArchiveDataSpecification(ArchiveTimeSpecification timeSpec, ArchiveDataKindCombination dataKinds, ArchiveOrder sortOrder, ArchiveRequestOption requestOption, DataDescription dataDescription, SystemObject object) {
		_zeit = timeSpec;
		_dd = dataDescription;
		_objekt = object;
	}

	public ArchiveTimeSpecification getTimeSpec() {
		return _zeit;
	}

	public DataDescription getDataDescription() {
		return _dd;
	}

	public SystemObject getObject() {
		return _objekt;
	}
}
