/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektMenge;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;

/** Typed object of the type typ.netz. */
public class Netz extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.netz";

	public Netz(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	/** @return the road works of the net (its set "Baustellen") */
	public ObjektMenge<Baustelle> getBaustellen() {
		return datensatz(ObjektMenge.class, o -> new ObjektMenge<>(
				((ConfigurationObject) getSystemObject()).getMutableSet("Baustellen"), getObjektFactory(), Baustelle.class));
	}
}
