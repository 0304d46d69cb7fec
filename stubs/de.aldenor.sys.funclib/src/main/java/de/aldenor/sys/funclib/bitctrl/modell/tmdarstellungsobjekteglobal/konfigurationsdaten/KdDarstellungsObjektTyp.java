/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.konfigurationsdaten;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractKonfigurationsDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;

/** The data of atg.darstellungsObjektTyp. */
public class KdDarstellungsObjektTyp extends AbstractKonfigurationsDatensatz<KdDarstellungsObjektTyp.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.darstellungsObjektTyp";

	/** One dataset of atg.darstellungsObjektTyp. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}

		/** @return the drawing of the type as XMI text */
		public String getInhalt() { return wert("Inhalt", Art.TEXT); }

		public void setInhalt(final String wert) { setWert("Inhalt", Art.TEXT, wert); }

	}

	public KdDarstellungsObjektTyp(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
