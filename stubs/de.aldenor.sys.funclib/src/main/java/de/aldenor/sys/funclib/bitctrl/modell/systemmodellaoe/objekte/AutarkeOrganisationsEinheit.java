/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.systemmodellaoe.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektMenge;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.onlinedaten.OdSimulationVerwaltungAnfrage;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;

/** Typed object of the type typ.autarkeOrganisationsEinheit. */
public class AutarkeOrganisationsEinheit extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.autarkeOrganisationsEinheit";

	public AutarkeOrganisationsEinheit(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	/** @return the operating messages of the unit (its set "Meldungen") */
	public ObjektMenge<Meldung> getMeldungen() {
		return datensatz(ObjektMenge.class, o -> new ObjektMenge<>(
				((ConfigurationObject) getSystemObject()).getMutableSet("Meldungen"), getObjektFactory(), Meldung.class));
	}

	/** @return the requests to the simulation management sent to the unit */
	public OdSimulationVerwaltungAnfrage getOdSimulationVerwaltungAnfrage() {
		return datensatz(OdSimulationVerwaltungAnfrage.class, OdSimulationVerwaltungAnfrage::new);
	}
}
