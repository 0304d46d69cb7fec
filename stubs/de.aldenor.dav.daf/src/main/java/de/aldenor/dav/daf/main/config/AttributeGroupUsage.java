/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config;

/** The use of an attribute group under an aspect. */
public interface AttributeGroupUsage extends ConfigurationObject {

	AttributeGroup getAttributeGroup();

	Aspect getAspect();

	boolean isConfigurating();

	/** How an attribute group is used under an aspect. */
	enum Usage {
		RequiredConfigurationData, ChangeableRequiredConfigurationData, OptionalConfigurationData, ChangeableOptionalConfigurationData, OnlineDataAsSourceReceiver, OnlineDataAsSenderDrain, OnlineDataAsSourceReceiverOrSenderDrain
	}
}
