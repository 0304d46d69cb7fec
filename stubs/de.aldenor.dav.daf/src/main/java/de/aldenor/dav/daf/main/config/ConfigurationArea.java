/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

import java.util.Collection;
import java.util.List;

/** A configuration area: the objects it holds and its versions. */
public interface ConfigurationArea extends ConfigurationObject {

	ConfigurationAuthority getConfigurationAuthority();

	short getActiveVersion();

	short getModifiableVersion();

	Collection<SystemObject> getObjects(Collection<SystemObjectType> types, ObjectTimeSpecification timeSpecification);

	Collection<SystemObject> getNewObjects();

	DynamicObject createDynamicObject(DynamicObjectType type, String pid, String name) throws ConfigurationChangeException;

	ConfigurationObject createConfigurationObject(ConfigurationObjectType type, String pid, String name, List<? extends ObjectSet> sets) throws ConfigurationChangeException;

}
