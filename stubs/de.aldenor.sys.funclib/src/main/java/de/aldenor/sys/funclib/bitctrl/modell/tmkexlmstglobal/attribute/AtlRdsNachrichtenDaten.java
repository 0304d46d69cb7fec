/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;

/** One message text of an RDS message with its class. */
public class AtlRdsNachrichtenDaten extends Atl {

	public AtlRdsNachrichtenDaten() {
		attribut("NachrichtenKlasse", Art.zahl(AttRdsNachrichtenKlasse::valueOf));
		attribut("NachrichtenText", Art.TEXT);
	}

	public AttRdsNachrichtenKlasse getNachrichtenKlasse() { return get("NachrichtenKlasse"); }
	public void setNachrichtenKlasse(final AttRdsNachrichtenKlasse wert) { set("NachrichtenKlasse", wert); }
	public String getNachrichtenText() { return get("NachrichtenText"); }
	public void setNachrichtenText(final String wert) { set("NachrichtenText", wert); }

	@Override
	public AtlRdsNachrichtenDaten clone() { return (AtlRdsNachrichtenDaten) super.clone(); }
}
