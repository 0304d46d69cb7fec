/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.parameter;

import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AtlRdsVersion;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractParameterDatensatz;

/** The data of atg.rdsMeldung. */
public class PdRdsMeldung extends AbstractParameterDatensatz<PdRdsMeldung.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.rdsMeldung";

	/** The aspects of this attribute group. */
	public enum Aspekte implements Aspekt {
		RdsEmpfangen("asp.rdsEmpfangen", "RdsEmpfangen"), RdsGeneriert("asp.rdsGeneriert", "RdsGeneriert"), RdsSenden("asp.rdsSenden", "RdsSenden"), RdsVersendet("asp.rdsVersendet", "RdsVersendet");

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

	/** One dataset of atg.rdsMeldung. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public AtlRdsVersion getVersion() { return wert("Version", Art.atl(AtlRdsVersion::new)); }
		public AttRdsZustand getZustand() { return wert("Zustand", Art.zahl(AttRdsZustand::valueOf)); }
		public void setZustand(final AttRdsZustand wert) { setWert("Zustand", Art.zahl(AttRdsZustand::valueOf), wert); }

	}

	public PdRdsMeldung(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
