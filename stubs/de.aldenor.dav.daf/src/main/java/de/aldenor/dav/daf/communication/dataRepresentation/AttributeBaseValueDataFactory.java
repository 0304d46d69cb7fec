/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.communication.dataRepresentation;

import java.util.List;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Attribute;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.impl.DataImpl;
import de.aldenor.dav.daf.main.impl.Modell;

/** Builds a dataset of an attribute group without a connection. */
public final class AttributeBaseValueDataFactory {
	private AttributeBaseValueDataFactory() {
	}

	public static Data createAdapter(AttributeGroup atg, List<Attribute> attributes) {
		if(!attributes.equals(atg.getAttributes())) throw new IllegalArgumentException("Die Attribute gehören nicht zu " + atg.getPid());
		if(!(atg.getDataModel() instanceof Modell)) {
			// a view of a configuration read from a file (de.aldenor.puk's ConfigDataModel) makes its own datasets
			try {
				return (Data)atg.getDataModel().getClass().getMethod("createData", AttributeGroup.class).invoke(atg.getDataModel(), atg);
			}
			catch(ReflectiveOperationException e) {
				throw new IllegalArgumentException("Kein Datensatz zu " + atg.getPid(), e);
			}
		}
		return DataImpl.erzeuge((Modell)atg.getDataModel(), atg);
	}
}
