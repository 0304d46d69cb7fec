/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

import java.util.Collection;
import java.util.List;

/** An attribute group: its attributes, and the aspects it is used under. */
public interface AttributeGroup extends ConfigurationObject {

	boolean isParameter();

	boolean isConfigurating();

	List<Attribute> getAttributes();

	Attribute getAttribute(String name);

	List<Aspect> getAspects();

	Collection<AttributeGroupUsage> getAttributeGroupUsages();

	AttributeGroupUsage getAttributeGroupUsage(Aspect asp);
}
