/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import java.util.List;

/** Typed object of the type typ.landesMeldeStelle. */
public class LandesMeldeStelle extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.landesMeldeStelle";

	public LandesMeldeStelle(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	/** @return the objects of the set RDSMeldungen */
	public List<RdsMeldung> getRDSMeldungen() {
		return menge("RDSMeldungen", RdsMeldung.class);
	}
}
