/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractKonfigurationsDatensatz;

/** The data of atg.strasseFernZiele. */
public class KdStrasseFernZiele extends AbstractKonfigurationsDatensatz<KdStrasseFernZiele.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.strasseFernZiele";

	/** One dataset of atg.strasseFernZiele. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public String getVonFernZiel() { return wert("VonFernZiel", Art.TEXT); }
		public String getNachFernZiel() { return wert("NachFernZiel", Art.TEXT); }

	}

	public KdStrasseFernZiele(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
