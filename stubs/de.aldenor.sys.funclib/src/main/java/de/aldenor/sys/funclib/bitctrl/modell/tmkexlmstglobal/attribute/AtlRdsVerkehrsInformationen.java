/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;

/** The traffic information of an RDS message: texts and locations. */
public class AtlRdsVerkehrsInformationen extends Atl {

	public AtlRdsVerkehrsInformationen() {
		attribut("Nachrichten", Art.atl(AtlRdsNachrichten::new));
		attribut("PrimaereLokation", Art.TEXT);
		attribut("SekundaereLokation", Art.TEXT);
	}

	public AtlRdsNachrichten getNachrichten() { return get("Nachrichten"); }
	public void setNachrichten(final AtlRdsNachrichten wert) { set("Nachrichten", wert); }
	public String getPrimaereLokation() { return get("PrimaereLokation"); }
	public void setPrimaereLokation(final String wert) { set("PrimaereLokation", wert); }
	public String getSekundaereLokation() { return get("SekundaereLokation"); }
	public void setSekundaereLokation(final String wert) { set("SekundaereLokation", wert); }

	@Override
	public AtlRdsVerkehrsInformationen clone() { return (AtlRdsVerkehrsInformationen) super.clone(); }
}
