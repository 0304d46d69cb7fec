/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;

/** The events of a TMC message. */
public class AtlTmcEreignisInformationen extends Atl {

	public AtlTmcEreignisInformationen() {
		attribut("EreignisDaten", Art.feld(Art.atl(AtlTmcEreignisDaten::new)));
	}

	public Feld<AtlTmcEreignisDaten> getEreignisDaten() { return get("EreignisDaten"); }

	@Override
	public AtlTmcEreignisInformationen clone() { return (AtlTmcEreignisInformationen) super.clone(); }
}
