/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** A named value of an integer type. */
public interface IntegerValueState extends ConfigurationObject {

	long getValue();
}
