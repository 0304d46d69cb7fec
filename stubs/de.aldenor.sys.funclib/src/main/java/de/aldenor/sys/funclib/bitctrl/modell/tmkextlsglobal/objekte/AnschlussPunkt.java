/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.konfigurationsdaten.KdAnschlussPunkt;

/** Typed object of the type typ.anschlussPunkt. */
public class AnschlussPunkt extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.anschlussPunkt";

	public AnschlussPunkt(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	/** @return the communication partners at this point (its set "AnschlussPunkteKommunikationsPartner") */
	public java.util.List<AnschlussPunktKommunikationsPartner> getAnschlussPunkteKommunikationsPartner() {
		return menge("AnschlussPunkteKommunikationsPartner", AnschlussPunktKommunikationsPartner.class);
	}

	public KdAnschlussPunkt getKdAnschlussPunkt() {
		return datensatz(KdAnschlussPunkt.class, KdAnschlussPunkt::new);
	}
}
