/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.konfigurationsdaten;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractKonfigurationsDatensatz;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.objekte.Linie;

/** The data of atg.bestehtAusLinienObjekten. */
public class KdBestehtAusLinienObjekten extends AbstractKonfigurationsDatensatz<KdBestehtAusLinienObjekten.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.bestehtAusLinienObjekten";

	/** One dataset of atg.bestehtAusLinienObjekten. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public Feld<Linie> getLinienReferenz() {
			final Feld<Linie> feld = new Feld<>();
			if (dContainsDaten()) {
				final Data.Array a = item("LinienReferenz").asArray();
				for (int i = 0; i < a.getLength(); i++) {
					final SystemObject so = a.getItem(i).asReferenceValue().getSystemObject();
					if (so != null && getFactory().getModellobjekt(so) instanceof Linie) {
						feld.add((Linie) getFactory().getModellobjekt(so));
					}
				}
			}
			return feld;
		}
	}

	public KdBestehtAusLinienObjekten(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
