/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.konfigurationsdaten.KdBestehtAusLinienObjekten;
import de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.objekte.Linie;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdStrassenSegment;

/** Typed object of the type typ.strassenSegment. */
public class StrassenSegment extends Linie implements StoerfallIndikator {

	/** Pid of the type. */
	public static final String PID = "typ.strassenSegment";

	public StrassenSegment(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public KdBestehtAusLinienObjekten getKdBestehtAusLinienObjekten() {
		return datensatz(KdBestehtAusLinienObjekten.class, KdBestehtAusLinienObjekten::new);
	}

	public KdStrassenSegment getKdStrassenSegment() {
		return datensatz(KdStrassenSegment.class, KdStrassenSegment::new);
	}
}
