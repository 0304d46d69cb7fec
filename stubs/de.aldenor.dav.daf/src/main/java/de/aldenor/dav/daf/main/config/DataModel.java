/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

import de.aldenor.dav.daf.main.config.management.UserAdministration;

/** The configuration as the client sees it: objects, types, attribute groups, aspects, areas. */
public interface DataModel extends ObjectLookup {
	SystemObjectType getType(String pid);

	AttributeGroup getAttributeGroup(String pid);

	Aspect getAspect(String pid);

	AttributeType getAttributeType(String pid);

	ObjectSetType getObjectSetType(String pid);

	String getConfigurationAuthorityPid();

	ConfigurationArea getConfigurationArea(String pid);

	ConfigurationAuthority getConfigurationAuthority();

	SystemObjectType getTypeTypeObject();

	UserAdministration getUserAdministration();
}
