/* Stand-in for the de.aldenor.puk library (stubs/): outside code that no registry serves. */
package de.aldenor.puk.config.configFile.datamodel;

import de.aldenor.dav.daf.main.config.ObjectSetType;

/** A set type of a configuration read from a file. */
public interface ConfigObjectSetType extends ConfigConfigurationObjectType, ObjectSetType {
}
