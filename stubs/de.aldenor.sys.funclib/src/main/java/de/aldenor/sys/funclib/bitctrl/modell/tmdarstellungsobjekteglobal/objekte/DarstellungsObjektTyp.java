/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.konfigurationsdaten.KdDarstellungsObjektTyp;

/** Typed object of the type typ.darstellungsObjektTyp. */
public class DarstellungsObjektTyp extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.darstellungsObjektTyp";

	public DarstellungsObjektTyp(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public KdDarstellungsObjektTyp getKdDarstellungsObjektTyp() {
		return datensatz(KdDarstellungsObjektTyp.class, KdDarstellungsObjektTyp::new);
	}
}
