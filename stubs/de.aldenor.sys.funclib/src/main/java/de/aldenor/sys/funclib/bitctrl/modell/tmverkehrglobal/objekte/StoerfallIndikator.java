/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/** An object a disturbance state is determined for (typ.stoerfallIndikator): road segments, measuring cross-sections, nodes. */
public interface StoerfallIndikator extends SystemObjekt {

	/** Pid of the type. */
	String PID = "typ.stoerfallIndikator";
}
