/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

import java.util.Collection;

import de.aldenor.dav.daf.main.Data;

/** An object of the Datenverteiler's configuration: configurative or dynamic. */
@SuppressWarnings("rawtypes")
public interface SystemObject extends Comparable {

	long getId();

	String getPid();

	String getName();

	void setName(String name) throws ConfigurationChangeException;

	String getNameOrPidOrId();

	String getPidOrNameOrId();

	String getPidOrId();

	SystemObjectType getType();

	boolean isOfType(SystemObjectType type);

	boolean isOfType(String typePid);

	boolean isValid();

	void invalidate() throws ConfigurationChangeException;

	DataModel getDataModel();

	ConfigurationArea getConfigurationArea();

	SystemObjectInfo getInfo();

	Data getConfigurationData(AttributeGroup atg);

	Data getConfigurationData(AttributeGroup atg, Aspect asp);

	Data getConfigurationData(AttributeGroupUsage atgUsage);

	void setConfigurationData(AttributeGroup atg, Data data) throws ConfigurationChangeException;

	void setConfigurationData(AttributeGroup atg, Aspect asp, Data data) throws ConfigurationChangeException;

	void setConfigurationData(AttributeGroupUsage atgUsage, Data data) throws ConfigurationChangeException;

	Collection<AttributeGroupUsage> getUsedAttributeGroupUsages();
}
