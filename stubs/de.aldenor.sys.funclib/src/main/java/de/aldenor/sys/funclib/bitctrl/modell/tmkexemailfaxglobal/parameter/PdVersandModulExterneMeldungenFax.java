/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.parameter;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractParameterDatensatz;

/** The data of atg.versandModulExterneMeldungenFax. */
public class PdVersandModulExterneMeldungenFax extends AbstractParameterDatensatz<PdVersandModulExterneMeldungenFax.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.versandModulExterneMeldungenFax";

	/** One dataset of atg.versandModulExterneMeldungenFax. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}

	}

	public PdVersandModulExterneMeldungenFax(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
