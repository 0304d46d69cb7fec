/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.parameter;

import de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.attribute.AtlTmcDaten;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractParameterDatensatz;

/** The data of atg.tmcVerkehrsMeldung. */
public class PdTmcVerkehrsMeldung extends AbstractParameterDatensatz<PdTmcVerkehrsMeldung.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.tmcVerkehrsMeldung";

	/** One dataset of atg.tmcVerkehrsMeldung. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public AtlTmcDaten getTMCDaten() { return wert("TMCDaten", Art.atl(AtlTmcDaten::new)); }
		public String getBeschreibung() { return wert("Beschreibung", Art.TEXT); }
		public void setBeschreibung(final String wert) { setWert("Beschreibung", Art.TEXT, wert); }

	}

	public PdTmcVerkehrsMeldung(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
