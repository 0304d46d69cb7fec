/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** A text type. */
public interface StringAttributeType extends AttributeType {
}
