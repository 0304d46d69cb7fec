/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.SimulationsStrecke;

/** A request to create a simulation. */
public class AtlErzeugeSimulationAnfrage extends Atl {

	public AtlErzeugeSimulationAnfrage() {
		attribut("Name", Art.TEXT);
		attribut("ReferenzSimulationsStrecke", Art.objekt(SimulationsStrecke.class));
		attribut("SimulationsArt", Art.zahl(AttSimulationsArt::valueOf));
		attribut("OfflineSimulationsZeitbereich", Art.feld(Art.atl(AtlOfflineSimulationsZeitbereich::new)));
	}

	public String getName() { return get("Name"); }
	public void setName(final String wert) { set("Name", wert); }
	public void setReferenzSimulationsStrecke(final SimulationsStrecke wert) { set("ReferenzSimulationsStrecke", wert); }
	public void setSimulationsArt(final AttSimulationsArt wert) { set("SimulationsArt", wert); }
	public Feld<AtlOfflineSimulationsZeitbereich> getOfflineSimulationsZeitbereich() { return get("OfflineSimulationsZeitbereich"); }

	@Override
	public AtlErzeugeSimulationAnfrage clone() { return (AtlErzeugeSimulationAnfrage) super.clone(); }
}
