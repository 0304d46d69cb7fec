/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

import de.aldenor.dav.daf.main.config.SystemObject;

/** Typed wrapper of a DaV object. */
public interface SystemObjekt {

	SystemObject getSystemObject();

	String getPid();

	String getName();

	long getId();

	SystemObjektTyp getTyp();

	ObjektFactory getObjektFactory();
}
