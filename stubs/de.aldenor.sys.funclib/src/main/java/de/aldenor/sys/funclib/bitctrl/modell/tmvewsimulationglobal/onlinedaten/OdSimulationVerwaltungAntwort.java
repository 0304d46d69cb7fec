/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.onlinedaten;

import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlErzeugeSimulationAntwort;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractOnlineDatensatz;

/** The data of atg.simulationVerwaltungAntwort. */
public class OdSimulationVerwaltungAntwort extends AbstractOnlineDatensatz<OdSimulationVerwaltungAntwort.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.simulationVerwaltungAntwort";

	/** The aspects of this attribute group. */
	public enum Aspekte implements Aspekt {
		Antwort("asp.antwort", "Antwort");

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

	/** One dataset of atg.simulationVerwaltungAntwort. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public Feld<AtlErzeugeSimulationAntwort> getErzeugeSimulationAntwort() { return wert("ErzeugeSimulationAntwort", Art.feld(Art.atl(AtlErzeugeSimulationAntwort::new))); }
		public String getAbsenderZeichen() { return text("AbsenderZeichen"); }
	}

	public OdSimulationVerwaltungAntwort(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
