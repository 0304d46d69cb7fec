/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;

/** Typed object of the type typ.strasse. */
public class Strasse extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.strasse";

	public Strasse(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdStrasseFernZiele getKdStrasseFernZiele() {
		return datensatz(de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdStrasseFernZiele.class,
				de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdStrasseFernZiele::new);
	}
}
