/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.konfigurationsdaten;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractKonfigurationsDatensatz;

/** The data of atg.anschlussPunktKommunikationsPartner. */
public class KdAnschlussPunktKommunikationsPartner extends AbstractKonfigurationsDatensatz<KdAnschlussPunktKommunikationsPartner.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.anschlussPunktKommunikationsPartner";

	/** One dataset of atg.anschlussPunktKommunikationsPartner. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public Long getPortNummer() { return ganz("PortNummer"); }

		/** @return the device at the other end */
		public SystemObjekt getKommunikationsPartner() { return objekt("KommunikationsPartner"); }
	}

	public KdAnschlussPunktKommunikationsPartner(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
