/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;

/** One event of a TMC message. */
public class AtlTmcEreignisDaten extends Atl {

	public AtlTmcEreignisDaten() {
		attribut("EreignisCode", Art.zahl(Long::valueOf));
	}

	public Long getEreignisCode() { return get("EreignisCode"); }

	@Override
	public AtlTmcEreignisDaten clone() { return (AtlTmcEreignisDaten) super.clone(); }
}
