/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmereigniskalenderglobal.parameter;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zeitstempel;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractParameterDatensatz;

/** The data of atg.ereignisParameter. */
public class PdEreignisParameter extends AbstractParameterDatensatz<PdEreignisParameter.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.ereignisParameter";

	/** One dataset of atg.ereignisParameter. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public Zeitstempel getBeginnZeitlicheGueltigkeit() { return wert("BeginnZeitlicheGueltigkeit", Art.ZEIT); }

	}

	public PdEreignisParameter(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
