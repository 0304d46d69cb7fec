/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.parameter.PdMeldung;

/** Typed object of the type typ.meldung. */
public class Meldung extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.meldung";

	public Meldung(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public PdMeldung getPdMeldung() {
		return datensatz(PdMeldung.class, PdMeldung::new);
	}
}
