/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

import java.util.List;

/** A set of objects owned by a configuration object. */
public interface ObjectSet extends ConfigurationObject {

	ObjectSetType getObjectSetType();

	List<SystemObject> getElements();

	void add(SystemObject object) throws ConfigurationChangeException;

	void add(SystemObject[] objects) throws ConfigurationChangeException;

	void remove(SystemObject object) throws ConfigurationChangeException;

	void remove(SystemObject[] objects) throws ConfigurationChangeException;
}
