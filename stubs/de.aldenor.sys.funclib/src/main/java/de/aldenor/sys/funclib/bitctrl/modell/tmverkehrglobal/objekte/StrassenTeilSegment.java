/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.objekte.Linie;

/** Typed object of the type typ.strassenTeilSegment. */
public class StrassenTeilSegment extends Linie {

	/** Pid of the type. */
	public static final String PID = "typ.strassenTeilSegment";

	public StrassenTeilSegment(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}
}
