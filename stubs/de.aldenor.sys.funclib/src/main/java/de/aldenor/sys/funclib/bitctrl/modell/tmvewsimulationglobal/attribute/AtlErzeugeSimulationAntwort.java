/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;

/** The answer to a request to create a simulation. */
public class AtlErzeugeSimulationAntwort extends Atl {

	public AtlErzeugeSimulationAntwort() {
		attribut("ErzeugeSimulationZustand", Art.zahl(AttErzeugeSimulationZustand::valueOf));
		attribut("ErzeugeSimulationFehler", Art.zahl(AttErzeugeSimulationFehler::valueOf));
		attribut("ReferenzErzeugteSimulation", Art.objekt(SystemObjekt.class));
	}

	public AttErzeugeSimulationZustand getErzeugeSimulationZustand() { return get("ErzeugeSimulationZustand"); }
	public AttErzeugeSimulationFehler getErzeugeSimulationFehler() { return get("ErzeugeSimulationFehler"); }
	public SystemObjekt getReferenzErzeugteSimulation() { return get("ReferenzErzeugteSimulation"); }

	@Override
	public AtlErzeugeSimulationAntwort clone() { return (AtlErzeugeSimulationAntwort) super.clone(); }
}
