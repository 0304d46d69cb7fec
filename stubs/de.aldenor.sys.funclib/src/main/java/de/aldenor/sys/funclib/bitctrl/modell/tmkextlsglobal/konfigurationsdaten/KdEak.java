/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.konfigurationsdaten;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractKonfigurationsDatensatz;

/** The data of atg.eak. */
public class KdEak extends AbstractKonfigurationsDatensatz<KdEak.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.eak";

	/** One dataset of atg.eak. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public String getBezeichnung() { return text("Bezeichnung"); }
		public Long getOSI2Adresse() { return ganz("OSI2Adresse"); }
	}

	public KdEak(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
