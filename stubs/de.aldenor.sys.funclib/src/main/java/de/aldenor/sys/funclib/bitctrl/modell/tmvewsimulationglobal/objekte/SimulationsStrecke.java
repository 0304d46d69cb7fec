/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.parameter.PdSimulationsStreckenBeschreibung;

/** Typed object of the type typ.simulationsStrecke. */
public class SimulationsStrecke extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.simulationsStrecke";

	public SimulationsStrecke(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public PdSimulationsStreckenBeschreibung getPdSimulationsStreckenBeschreibung() {
		return datensatz(PdSimulationsStreckenBeschreibung.class, PdSimulationsStreckenBeschreibung::new);
	}
}
