/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

/** Typed object of the type typ.inneresStrassenSegment. */
public class InneresStrassenSegment extends StrassenSegment {

	/** Pid of the type. */
	public static final String PID = "typ.inneresStrassenSegment";

	public InneresStrassenSegment(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}
}
