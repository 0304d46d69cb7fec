/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.parameter.PdSituationsEigenschaften;

/** Typed object of the type typ.situation. */
public class Situation extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.situation";

	public Situation(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public PdSituationsEigenschaften getPdSituationsEigenschaften() {
		return datensatz(PdSituationsEigenschaften.class, PdSituationsEigenschaften::new);
	}
}
