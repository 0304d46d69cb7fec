/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.onlinedaten;

import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractOnlineDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.attribute.AttTlsDEFehlerStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.attribute.AttTlsDEKanalStatus;

/** The data of atg.tlsGloDeFehler. */
public class OdTlsGloDeFehler extends AbstractOnlineDatensatz<OdTlsGloDeFehler.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.tlsGloDeFehler";

	/** The aspects of this attribute group. */
	public enum Aspekte implements Aspekt {
		TlsAntwort("asp.tlsAntwort", "TlsAntwort");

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

	/** One dataset of atg.tlsGloDeFehler. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public AttTlsDEFehlerStatus getDEFehlerStatus() { return AttTlsDEFehlerStatus.valueOf(ganz("DEFehlerStatus")); }
		public AttTlsDEKanalStatus getDEKanalStatus() { return AttTlsDEKanalStatus.valueOf(ganz("DEKanalStatus")); }
		public Long getDEProjektierungsStatus() { return ganz("DEProjektierungsStatus"); }
		public Long getHersteller() { return ganz("Hersteller"); }
	}

	public OdTlsGloDeFehler(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
