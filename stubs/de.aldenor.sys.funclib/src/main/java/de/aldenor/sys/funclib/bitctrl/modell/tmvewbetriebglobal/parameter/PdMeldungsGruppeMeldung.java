/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.parameter;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractParameterDatensatz;

/** The data of atg.meldungsGruppeMeldung. */
public class PdMeldungsGruppeMeldung extends AbstractParameterDatensatz<PdMeldungsGruppeMeldung.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.meldungsGruppeMeldung";

	/** One dataset of atg.meldungsGruppeMeldung. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}

	}

	public PdMeldungsGruppeMeldung(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
