/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.konfigurationsdaten.KdDe;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.onlinedaten.OdTlsGloDeFehler;

/** Typed object of the type typ.de. */
public class De extends Geraet {

	/** Pid of the type. */
	public static final String PID = "typ.de";

	public De(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public KdDe getKdDe() {
		return datensatz(KdDe.class, KdDe::new);
	}

	public OdTlsGloDeFehler getOdTlsGloDeFehler() {
		return datensatz(OdTlsGloDeFehler.class, OdTlsGloDeFehler::new);
	}
}
