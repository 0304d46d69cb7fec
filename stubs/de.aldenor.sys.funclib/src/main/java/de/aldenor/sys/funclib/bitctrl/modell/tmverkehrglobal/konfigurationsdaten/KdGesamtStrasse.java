/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractKonfigurationsDatensatz;

/** The data of atg.gesamtStrasse. */
public class KdGesamtStrasse extends AbstractKonfigurationsDatensatz<KdGesamtStrasse.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.gesamtStrasse";

	/** One dataset of atg.gesamtStrasse. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public Feld<Strasse> getStrasseFR1() { return wert("StrasseFR1", Art.feld(Art.objekt(Strasse.class))); }
		public Feld<Strasse> getStrasseFR2() { return wert("StrasseFR2", Art.feld(Art.objekt(Strasse.class))); }

	}

	public KdGesamtStrasse(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
