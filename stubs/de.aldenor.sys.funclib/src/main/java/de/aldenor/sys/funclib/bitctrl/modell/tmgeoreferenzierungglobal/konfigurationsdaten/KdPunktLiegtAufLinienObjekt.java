/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.konfigurationsdaten;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractKonfigurationsDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.fachmodellglobal.attribute.AttStreckeMeter;

/** The data of atg.punktLiegtAufLinienObjekt. */
public class KdPunktLiegtAufLinienObjekt extends AbstractKonfigurationsDatensatz<KdPunktLiegtAufLinienObjekt.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.punktLiegtAufLinienObjekt";

	/** One dataset of atg.punktLiegtAufLinienObjekt. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public AttStreckeMeter getOffset() { return AttStreckeMeter.valueOf(skaliert("Offset")); }
		public SystemObjekt getLinienReferenz() { return objekt("LinienReferenz"); }
	}

	public KdPunktLiegtAufLinienObjekt(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
