/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

import java.util.List;

/** A list of attributes used as the type of an attribute. */
public interface AttributeListDefinition extends AttributeType {

	List<Attribute> getAttributes();

	Attribute getAttribute(String name);
}
