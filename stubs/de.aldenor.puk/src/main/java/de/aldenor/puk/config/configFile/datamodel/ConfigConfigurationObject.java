/* Stand-in for the de.aldenor.puk library (stubs/): outside code that no registry serves. */
package de.aldenor.puk.config.configFile.datamodel;

import java.util.Map;

import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ConfigurationObjectType;
import de.aldenor.dav.daf.main.config.SystemObject;

/** A configurative object of a configuration read from a file. */
public interface ConfigConfigurationObject extends ConfigSystemObject, ConfigurationObject {

	/**
	 * A copy in the same area with the configuration data of this object; its pid is the one that pids
	 * maps this object's pid to (without an entry: {@link #duplicate()}). A copy that takes over this
	 * object's own pid replaces it: this object becomes invalid.
	 */
	default SystemObject duplicate(Map<String, String> pids) throws ConfigurationChangeException {
		String pid = pids.get(getPid());
		if(pid == null) return duplicate();
		if(pid.equals(getPid())) invalidate();
		ConfigurationObject kopie = getConfigurationArea().createConfigurationObject((ConfigurationObjectType)getType(), pid, getName(), null);
		for(AttributeGroupUsage u : getUsedAttributeGroupUsages()) kopie.setConfigurationData(u, getConfigurationData(u));
		return kopie;
	}
}
