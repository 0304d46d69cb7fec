/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.konfigurationsdaten;

import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.attribute.AttJaNein;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractKonfigurationsDatensatz;

/** The data of atg.de. */
public class KdDe extends AbstractKonfigurationsDatensatz<KdDe.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.de";

	/** One dataset of atg.de. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public AttJaNein getCluster() { return wert("Cluster", Art.zahl(AttJaNein::valueOf)); }
		public Long getDEKanal() { return ganz("DEKanal"); }
	}

	public KdDe(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
