/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

import java.util.List;

/** A configurative object: valid from one configuration version to another; owns object sets. */
public interface ConfigurationObject extends SystemObject {

	/** The configuration version of its area from which the object is valid. */
	short getValidSince();

	short getNotValidSince();

	void revalidate() throws ConfigurationChangeException;

	/** A copy in the same area: same type and name, no pid; a set copies its elements. */
	SystemObject duplicate() throws ConfigurationChangeException;

	ObjectSet getObjectSet(String name);

	MutableSet getMutableSet(String name);

	NonMutableSet getNonMutableSet(String name);

	List<ObjectSet> getObjectSets();

	void addSet(ObjectSet set) throws ConfigurationChangeException;
}
