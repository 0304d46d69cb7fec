/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.konfigurationsdaten.KdLinie;

/** Typed object of the type typ.linie. */
public class Linie extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.linie";

	public Linie(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public KdLinie getKdLinie() {
		return datensatz(KdLinie.class, KdLinie::new);
	}
}
