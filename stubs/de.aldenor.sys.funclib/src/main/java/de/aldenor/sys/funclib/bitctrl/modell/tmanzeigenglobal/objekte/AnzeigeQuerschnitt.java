/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.konfigurationsdaten.KdPunktLiegtAufLinienObjekt;
import java.util.List;

/** Typed object of the type typ.anzeigeQuerschnitt. */
public class AnzeigeQuerschnitt extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.anzeigeQuerschnitt";

	public AnzeigeQuerschnitt(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public KdPunktLiegtAufLinienObjekt getKdPunktLiegtAufLinienObjekt() {
		return datensatz(KdPunktLiegtAufLinienObjekt.class, KdPunktLiegtAufLinienObjekt::new);
	}

	/** @return the objects of the set Anzeigen */
	public List<Anzeige> getAnzeigen() {
		return menge("Anzeigen", Anzeige.class);
	}
}
