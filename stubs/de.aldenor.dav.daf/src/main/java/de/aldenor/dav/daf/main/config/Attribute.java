/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** An attribute of an attribute group or list: name, type, and its count when it is an array. */
public interface Attribute extends ConfigurationObject {

	AttributeType getAttributeType();

	boolean isArray();

	int getMaxCount();

	boolean isCountLimited();

	boolean isCountVariable();
}
