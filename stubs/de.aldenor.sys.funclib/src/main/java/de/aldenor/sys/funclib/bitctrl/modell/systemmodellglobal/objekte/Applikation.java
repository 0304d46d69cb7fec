/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.onlinedaten.OdSimulationVerwaltungAnfrage;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.onlinedaten.OdSimulationVerwaltungAntwort;

/** Typed object of the type typ.applikation. */
public class Applikation extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.applikation";

	public Applikation(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public OdSimulationVerwaltungAntwort getOdSimulationVerwaltungAntwort() {
		return datensatz(OdSimulationVerwaltungAntwort.class, OdSimulationVerwaltungAntwort::new);
	}

	public OdSimulationVerwaltungAnfrage getOdSimulationVerwaltungAnfrage() {
		return datensatz(OdSimulationVerwaltungAnfrage.class, OdSimulationVerwaltungAnfrage::new);
	}
}
