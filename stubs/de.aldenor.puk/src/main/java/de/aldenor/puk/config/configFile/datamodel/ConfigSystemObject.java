/* Stand-in for the de.aldenor.puk library (stubs/): outside code that no registry serves. */
package de.aldenor.puk.config.configFile.datamodel;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.ObjectLookup;
import de.aldenor.dav.daf.main.config.SystemObject;

/** An object of a configuration read from a file (see {@link ConfigDataModel}). */
public interface ConfigSystemObject extends SystemObject {

	/** The configuration data; its references resolve in this object's model, of which lookup is a view. */
	default Data getConfigurationData(AttributeGroup atg, ObjectLookup lookup) {
		return getConfigurationData(atg);
	}

	default Data getConfigurationData(AttributeGroupUsage atgUsage, ObjectLookup lookup) {
		return getConfigurationData(atgUsage);
	}
}
