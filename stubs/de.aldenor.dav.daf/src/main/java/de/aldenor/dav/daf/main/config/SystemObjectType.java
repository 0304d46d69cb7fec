/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

import java.util.List;

/** A type of system objects, with super types, attribute groups and object set uses. */
public interface SystemObjectType extends ConfigurationObject {

	boolean isConfigurating();

	boolean isBaseType();

	List<SystemObjectType> getSuperTypes();

	List<SystemObjectType> getSubTypes();

	boolean inheritsFrom(SystemObjectType other);

	List<AttributeGroup> getAttributeGroups();

	List<AttributeGroup> getDirectAttributeGroups();

	List<ObjectSetUse> getObjectSetUses();

	/** The valid objects of this type and its sub types. */
	List<SystemObject> getObjects();

	List<SystemObject> getElements();

}
