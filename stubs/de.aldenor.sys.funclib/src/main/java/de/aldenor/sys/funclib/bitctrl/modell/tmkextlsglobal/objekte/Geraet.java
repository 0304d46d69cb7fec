/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.konfigurationsdaten.KdGeraet;

/** Typed object of the type typ.geraet. */
public class Geraet extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.geraet";

	public Geraet(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	/** @return the connection points of the device (its set "AnschlussPunkteGerät") */
	public java.util.List<AnschlussPunkt> getAnschlussPunkteGeraet() {
		return menge("AnschlussPunkteGerät", AnschlussPunkt.class);
	}

	public KdGeraet getKdGeraet() {
		return datensatz(KdGeraet.class, KdGeraet::new);
	}
}
