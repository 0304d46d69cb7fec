/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.attribute.AttJaNein;

/** Settings of a parameter set of a simulation. */
public class AtlSimulationsEinstellungen extends Atl {

	public AtlSimulationsEinstellungen() {
		attribut("Parametrieren", Art.zahl(AttJaNein::valueOf));
	}

	public void setParametrieren(final AttJaNein wert) { set("Parametrieren", wert); }

	@Override
	public AtlSimulationsEinstellungen clone() { return (AtlSimulationsEinstellungen) super.clone(); }
}
