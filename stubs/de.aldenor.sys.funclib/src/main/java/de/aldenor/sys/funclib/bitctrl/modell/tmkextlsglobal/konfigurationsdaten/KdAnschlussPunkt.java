/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.konfigurationsdaten;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractKonfigurationsDatensatz;

/** The data of atg.anschlussPunkt. */
public class KdAnschlussPunkt extends AbstractKonfigurationsDatensatz<KdAnschlussPunkt.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.anschlussPunkt";

	/** One dataset of atg.anschlussPunkt. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public Long getPortNummer() { return ganz("PortNummer"); }
	}

	public KdAnschlussPunkt(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
