/* Stand-in for the de.aldenor.puk library (stubs/): outside code that no registry serves. */
package de.aldenor.puk.config.configFile.datamodel;

import de.aldenor.dav.daf.main.config.DynamicObjectType;

/** A type of dynamic objects of a configuration read from a file. */
public interface ConfigDynamicObjectType extends ConfigSystemObjectType, DynamicObjectType {
}
