/* Stand-in for the de.aldenor.puk library (stubs/): outside code that no registry serves. */
package de.aldenor.puk.config.configFile.datamodel;

import de.aldenor.dav.daf.main.config.IntegerAttributeType;

/** An integer attribute type of a configuration read from a file. */
public interface ConfigIntegerAttributeType extends ConfigAttributeType, IntegerAttributeType {
}
