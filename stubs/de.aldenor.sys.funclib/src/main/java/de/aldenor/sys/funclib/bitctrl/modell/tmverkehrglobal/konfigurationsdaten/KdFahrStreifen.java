/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractKonfigurationsDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttFahrStreifenLage;

/** The data of atg.fahrStreifen. */
public class KdFahrStreifen extends AbstractKonfigurationsDatensatz<KdFahrStreifen.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.fahrStreifen";

	/** One dataset of atg.fahrStreifen. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public AttFahrStreifenLage getLage() { return AttFahrStreifenLage.valueOf(ganz("Lage")); }
	}

	public KdFahrStreifen(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
