/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;

/** The TMC data of a traffic message. */
public class AtlTmcDaten extends Atl {

	public AtlTmcDaten() {
		attribut("VerwaltungsInformationen", Art.atl(AtlTmcVerwaltungsInformationen::new));
		attribut("EreignisInformationen", Art.atl(AtlTmcEreignisInformationen::new));
	}

	public AtlTmcVerwaltungsInformationen getVerwaltungsInformationen() { return get("VerwaltungsInformationen"); }
	public AtlTmcEreignisInformationen getEreignisInformationen() { return get("EreignisInformationen"); }

	@Override
	public AtlTmcDaten clone() { return (AtlTmcDaten) super.clone(); }
}
