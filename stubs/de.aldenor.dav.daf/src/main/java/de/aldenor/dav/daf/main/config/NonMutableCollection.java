/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

import java.util.List;

/** A collection whose elements change only with configuration versions. */
public interface NonMutableCollection {

	List<SystemObject> getElementsInModifiableVersion();
}
