/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.onlinedaten;

import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractOnlineDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AttSimulationsZustand;

/** The data of atg.simulationsSteuerungOffline. */
public class OdSimulationsSteuerungOffline extends AbstractOnlineDatensatz<OdSimulationsSteuerungOffline.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.simulationsSteuerungOffline";

	/** The aspects of this attribute group. */
	public enum Aspekte implements Aspekt {
		Vorgabe("asp.vorgabe", "Vorgabe"), Zustand("asp.zustand", "Zustand");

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

	/** One dataset of atg.simulationsSteuerungOffline. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public AttSimulationsZustand getSimulationsZustand() { return AttSimulationsZustand.valueOf(ganz("SimulationsZustand")); }
		public void setSimulationsZustand(final AttSimulationsZustand z) { setGanz("SimulationsZustand", z.longValue()); }
		public void setSimulationsgeschwindigkeit(final double v) { setSkaliert("Simulationsgeschwindigkeit", v); }
	}

	public OdSimulationsSteuerungOffline(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
