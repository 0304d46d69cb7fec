/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.parameter.PdMeldungsGruppeMeldung;

/** Typed object of the type typ.meldungsGruppe. */
public class MeldungsGruppe extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.meldungsGruppe";

	public MeldungsGruppe(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public PdMeldungsGruppeMeldung getPdMeldungsGruppeMeldung() {
		return datensatz(PdMeldungsGruppeMeldung.class, PdMeldungsGruppeMeldung::new);
	}
}
