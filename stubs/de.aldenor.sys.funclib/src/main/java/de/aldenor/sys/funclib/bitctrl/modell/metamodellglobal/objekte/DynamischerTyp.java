/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjektTyp;

/** Typed object of the type typ.dynamischerTyp. */
public class DynamischerTyp extends SystemObjektTyp {

	/** Pid of the type. */
	public static final String PID = "typ.dynamischerTyp";

	public DynamischerTyp(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}
}
