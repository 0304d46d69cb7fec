/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.att.Zeitstempel;

/** The management information of a TMC message. */
public class AtlTmcVerwaltungsInformationen extends Atl {

	public AtlTmcVerwaltungsInformationen() {
		attribut("AktualisierungsZeit", Art.feld(Art.ZEIT));
		attribut("EndeZeit", Art.feld(Art.ZEIT));
	}

	public Feld<Zeitstempel> getAktualisierungsZeit() { return get("AktualisierungsZeit"); }
	public Feld<Zeitstempel> getEndeZeit() { return get("EndeZeit"); }

	@Override
	public AtlTmcVerwaltungsInformationen clone() { return (AtlTmcVerwaltungsInformationen) super.clone(); }
}
