/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.OfflineSimulation;

/** A request to delete a simulation. */
public class AtlLoescheSimulationAnfrage extends Atl {

	public AtlLoescheSimulationAnfrage() {
		attribut("ReferenzZuLoeschendeSimulation", Art.objekt(OfflineSimulation.class));
	}

	public void setReferenzZuLoeschendeSimulation(final OfflineSimulation wert) { set("ReferenzZuLoeschendeSimulation", wert); }

	@Override
	public AtlLoescheSimulationAnfrage clone() { return (AtlLoescheSimulationAnfrage) super.clone(); }
}
