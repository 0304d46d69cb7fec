/* Stand-in for the de.aldenor.puk library (stubs/): outside code that no registry serves. */
package de.aldenor.puk.config.configFile.datamodel;

/** A floating point attribute type (the stand-in's data file has none). */
public interface ConfigDoubleAttributeType extends ConfigAttributeType {
}
