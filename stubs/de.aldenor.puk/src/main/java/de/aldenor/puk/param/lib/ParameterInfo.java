/* Stand-in for the de.aldenor.puk library (stubs/): outside code that no registry serves. */
package de.aldenor.puk.param.lib;

import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Names a parameter: the object's own (type null) or the one that the object gives to the objects of a
 * type below it in the hierarchy of its object sets.
 */
public record ParameterInfo(SystemObject objekt, SystemObjectType typ, AttributeGroup atg, short sim) {

	public ParameterInfo(SystemObject objekt, SystemObjectType typ, AttributeGroup atg) {
		this(objekt, typ, atg, (short)0);
	}

	public ParameterInfo(SystemObject objekt, AttributeGroup atg) {
		this(objekt, null, atg, (short)0);
	}
}
