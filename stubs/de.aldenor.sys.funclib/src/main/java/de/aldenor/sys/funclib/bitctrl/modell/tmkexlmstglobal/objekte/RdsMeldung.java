/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.parameter.PdRdsMeldung;

/** Typed object of the type typ.rdsMeldung. */
public class RdsMeldung extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.rdsMeldung";

	public RdsMeldung(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public PdRdsMeldung getPdRdsMeldung() {
		return datensatz(PdRdsMeldung.class, PdRdsMeldung::new);
	}
}
