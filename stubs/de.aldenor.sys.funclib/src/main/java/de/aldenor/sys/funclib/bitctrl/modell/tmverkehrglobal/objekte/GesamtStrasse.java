/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdGesamtStrasse;

/** Typed object of the type typ.gesamtStrasse. */
public class GesamtStrasse extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.gesamtStrasse";

	public GesamtStrasse(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public KdGesamtStrasse getKdGesamtStrasse() {
		return datensatz(KdGesamtStrasse.class, KdGesamtStrasse::new);
	}
}
