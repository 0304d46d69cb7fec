/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractKonfigurationsDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.fachmodellglobal.attribute.AttStreckeMeter;

/** The data of atg.strassenSegment. */
public class KdStrassenSegment extends AbstractKonfigurationsDatensatz<KdStrassenSegment.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.strassenSegment";

	/** One dataset of atg.strassenSegment. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public AttStreckeMeter getLaenge() { return AttStreckeMeter.valueOf(skaliert("Laenge")); }
	}

	public KdStrassenSegment(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
