/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;

/** One parameter set of the archive: its data specifications. */
public class AtlParameterSatzArchiv extends Atl {

	public AtlParameterSatzArchiv() {
		attribut("DatenSpezifikation", Art.feld(Art.atl(AtlDatenSpezifikationArchiv::new)));
	}

	public Feld<AtlDatenSpezifikationArchiv> getDatenSpezifikation() { return get("DatenSpezifikation"); }

	@Override
	public AtlParameterSatzArchiv clone() { return (AtlParameterSatzArchiv) super.clone(); }
}
