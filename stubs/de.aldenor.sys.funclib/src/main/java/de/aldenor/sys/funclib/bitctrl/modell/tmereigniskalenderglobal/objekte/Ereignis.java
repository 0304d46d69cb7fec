/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmereigniskalenderglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmereigniskalenderglobal.parameter.PdEreignisParameter;

/** Typed object of the type typ.ereignis. */
public class Ereignis extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.ereignis";

	public Ereignis(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public PdEreignisParameter getPdEreignisParameter() {
		return datensatz(PdEreignisParameter.class, PdEreignisParameter::new);
	}
}
