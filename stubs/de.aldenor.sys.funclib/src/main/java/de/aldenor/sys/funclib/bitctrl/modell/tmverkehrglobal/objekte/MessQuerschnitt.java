/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import java.util.List;

/** Typed object of the type typ.messQuerschnitt. */
public class MessQuerschnitt extends MessQuerschnittAllgemein {

	/** Pid of the type. */
	public static final String PID = "typ.messQuerschnitt";

	public MessQuerschnitt(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	/** @return the objects of the set FahrStreifen */
	public List<FahrStreifen> getFahrStreifen() {
		return menge("FahrStreifen", FahrStreifen.class);
	}
}
