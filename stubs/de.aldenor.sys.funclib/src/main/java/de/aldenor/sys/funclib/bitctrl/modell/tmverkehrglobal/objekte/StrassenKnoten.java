/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import java.util.List;

/** Typed object of the type typ.strassenKnoten. */
public class StrassenKnoten extends SystemObjektImpl implements StoerfallIndikator {

	/** Pid of the type. */
	public static final String PID = "typ.strassenKnoten";

	public StrassenKnoten(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	/** @return the objects of the set InnereStrassenSegmente */
	public List<InneresStrassenSegment> getInnereStrassenSegmente() {
		return menge("InnereStrassenSegmente", InneresStrassenSegment.class);
	}
}
