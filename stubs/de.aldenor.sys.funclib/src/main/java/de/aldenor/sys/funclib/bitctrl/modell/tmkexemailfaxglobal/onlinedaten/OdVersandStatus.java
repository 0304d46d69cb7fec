/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten;

import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractOnlineDatensatz;

/** The data of atg.versandStatus. */
public class OdVersandStatus extends AbstractOnlineDatensatz<OdVersandStatus.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.versandStatus";

	/** The aspects of this attribute group. */
	public enum Aspekte implements Aspekt {
		AuftragsStatus("asp.auftragsStatus", "AuftragsStatus");

		private final String _pid;
		private final String _name;

		Aspekte(final String pid, final String name) {
			_pid = pid;
			_name = name;
		}

		@Override
		public String getPid() { return _pid; }

		@Override
		public String getName() { return _name; }
	}

	/** One dataset of atg.versandStatus. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}

	}

	public OdVersandStatus(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
