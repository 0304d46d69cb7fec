/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.konfigurationsdaten;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractKonfigurationsDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.attribute.AttTlsSysKnotenNummer;

/** The data of atg.geraet. */
public class KdGeraet extends AbstractKonfigurationsDatensatz<KdGeraet.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.gerät";

	/** One dataset of atg.geraet. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public String getBezeichnung() { return text("Bezeichnung"); }
		public AttTlsSysKnotenNummer getKnotenNummer() { return AttTlsSysKnotenNummer.valueOf(ganz("KnotenNummer")); }
	}

	public KdGeraet(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
