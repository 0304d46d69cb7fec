/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;

/** The message texts of an RDS message. */
public class AtlRdsNachrichten extends Atl {

	public AtlRdsNachrichten() {
		attribut("NachrichtenDaten", Art.feld(Art.atl(AtlRdsNachrichtenDaten::new)));
	}

	public Feld<AtlRdsNachrichtenDaten> getNachrichtenDaten() { return get("NachrichtenDaten"); }

	@Override
	public AtlRdsNachrichten clone() { return (AtlRdsNachrichten) super.clone(); }
}
