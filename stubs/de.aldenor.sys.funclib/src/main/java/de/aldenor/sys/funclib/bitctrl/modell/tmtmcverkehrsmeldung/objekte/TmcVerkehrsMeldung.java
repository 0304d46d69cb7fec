/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.parameter.PdTmcVerkehrsMeldung;

/** Typed object of the type typ.tmcVerkehrsMeldung. */
public class TmcVerkehrsMeldung extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.tmcVerkehrsMeldung";

	public TmcVerkehrsMeldung(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public PdTmcVerkehrsMeldung getPdTmcVerkehrsMeldung() {
		return datensatz(PdTmcVerkehrsMeldung.class, PdTmcVerkehrsMeldung::new);
	}
}
