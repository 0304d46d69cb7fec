/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.onlinedaten.OdAnzeigeEigenschaftIst;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.FahrStreifen;
import java.util.List;

/** Typed object of the type typ.anzeige. */
public class Anzeige extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.anzeige";

	public Anzeige(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public OdAnzeigeEigenschaftIst getOdAnzeigeEigenschaftIst() {
		return datensatz(OdAnzeigeEigenschaftIst.class, OdAnzeigeEigenschaftIst::new);
	}

	/** @return the objects of the set FahrStreifen */
	public List<FahrStreifen> getFahrStreifen() {
		return menge("FahrStreifen", FahrStreifen.class);
	}
}
