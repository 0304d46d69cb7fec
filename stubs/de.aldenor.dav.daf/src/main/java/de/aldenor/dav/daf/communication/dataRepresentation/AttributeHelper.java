/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.communication.dataRepresentation;

import java.util.List;

import de.aldenor.dav.daf.main.config.Attribute;
import de.aldenor.dav.daf.main.config.AttributeGroup;

/** Describes the structure of an attribute group for AttributeBaseValueDataFactory. */
public final class AttributeHelper {
	private AttributeHelper() {
	}

	/** The attributes of the group, from which a dataset of it is built. */
	public static List<Attribute> getAttributesValues(AttributeGroup atg) {
		return atg.getAttributes();
	}
}
