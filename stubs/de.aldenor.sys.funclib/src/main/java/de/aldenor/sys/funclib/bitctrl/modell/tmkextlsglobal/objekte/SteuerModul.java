/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

/** Typed object of the type typ.steuerModul. */
public class SteuerModul extends Geraet {

	/** Pid of the type. */
	public static final String PID = "typ.steuerModul";

	public SteuerModul(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}
}
