/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;

/** Typed wrapper of an object type (typ.typ). */
public class SystemObjektTyp extends SystemObjektImpl {

	public SystemObjektTyp(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}
}
