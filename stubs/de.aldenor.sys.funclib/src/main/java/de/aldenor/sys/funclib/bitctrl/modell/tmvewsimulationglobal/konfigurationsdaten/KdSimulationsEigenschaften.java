/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.konfigurationsdaten;

import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.SimulationsStrecke;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractKonfigurationsDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.attribute.AttSimulationsVariante;

/** The data of atg.simulationsEigenschaften. */
public class KdSimulationsEigenschaften extends AbstractKonfigurationsDatensatz<KdSimulationsEigenschaften.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.simulationsEigenschaften";

	/** The aspects of this attribute group. */
	public enum Aspekte implements Aspekt {
		Eigenschaften("asp.eigenschaften", "Eigenschaften");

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

	/** One dataset of atg.simulationsEigenschaften. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public AttSimulationsVariante getSimulationsVariante() { return AttSimulationsVariante.valueOf(ganz("SimulationsVariante")); }
		public SimulationsStrecke getSimulationsStreckenReferenz() { return wert("SimulationsStreckenReferenz", Art.objekt(SimulationsStrecke.class)); }
	}

	public KdSimulationsEigenschaften(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
