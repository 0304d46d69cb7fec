/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.parameter;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractParameterDatensatz;

/** The data of atg.versandModulExterneMeldungenSms. */
public class PdVersandModulExterneMeldungenSms extends AbstractParameterDatensatz<PdVersandModulExterneMeldungenSms.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.versandModulExterneMeldungenSms";

	/** One dataset of atg.versandModulExterneMeldungenSms. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}

	}

	public PdVersandModulExterneMeldungenSms(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
