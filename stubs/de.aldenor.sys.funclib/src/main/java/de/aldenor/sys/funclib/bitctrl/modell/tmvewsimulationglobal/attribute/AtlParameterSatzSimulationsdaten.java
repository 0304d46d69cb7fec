/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;

/** One parameter set of a simulation. */
public class AtlParameterSatzSimulationsdaten extends Atl {

	public AtlParameterSatzSimulationsdaten() {
		attribut("Einstellungen", Art.atl(AtlSimulationsEinstellungen::new));
		attribut("Eingangsdaten", Art.feld(Art.atl(AtlDatenSpezifikationen::new)));
		attribut("DatenSpezifikation", Art.feld(Art.atl(AtlParameterSpezifikationen::new)));
	}

	public AtlSimulationsEinstellungen getEinstellungen() { return get("Einstellungen"); }
	public Feld<AtlDatenSpezifikationen> getEingangsdaten() { return get("Eingangsdaten"); }
	public Feld<AtlParameterSpezifikationen> getDatenSpezifikation() { return get("DatenSpezifikation"); }

	@Override
	public AtlParameterSatzSimulationsdaten clone() { return (AtlParameterSatzSimulationsdaten) super.clone(); }
}
