/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.att.Zeitstempel;

/** The time range of an offline simulation. */
public class AtlOfflineSimulationsZeitbereich extends Atl {

	public AtlOfflineSimulationsZeitbereich() {
		attribut("SimulationsBeginn", Art.ZEIT);
		attribut("SimulationsEnde", Art.ZEIT);
	}

	public void setSimulationsBeginn(final Zeitstempel wert) { set("SimulationsBeginn", wert); }
	public void setSimulationsEnde(final Zeitstempel wert) { set("SimulationsEnde", wert); }

	@Override
	public AtlOfflineSimulationsZeitbereich clone() { return (AtlOfflineSimulationsZeitbereich) super.clone(); }
}
