/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.konfigurationsdaten.KdSimulationsEigenschaften;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.onlinedaten.OdSimulationsSteuerungOffline;

/** Typed object of the type typ.offlineSimulation. */
public class OfflineSimulation extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.offlineSimulation";

	public OfflineSimulation(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public KdSimulationsEigenschaften getKdSimulationsEigenschaften() {
		return datensatz(KdSimulationsEigenschaften.class, KdSimulationsEigenschaften::new);
	}

	public OdSimulationsSteuerungOffline getOdSimulationsSteuerungOffline() {
		return datensatz(OdSimulationsSteuerungOffline.class, OdSimulationsSteuerungOffline::new);
	}
}
