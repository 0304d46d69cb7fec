/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.konfigurationsdaten.KdEak;

/** Typed object of the type typ.eak. */
public class Eak extends Geraet {

	/** Pid of the type. */
	public static final String PID = "typ.eak";

	public Eak(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	/** @return the DEs of the EAK (its set "De") */
	public java.util.List<De> getDe() {
		return menge("De", De.class);
	}

	public KdEak getKdEak() {
		return datensatz(KdEak.class, KdEak::new);
	}
}
