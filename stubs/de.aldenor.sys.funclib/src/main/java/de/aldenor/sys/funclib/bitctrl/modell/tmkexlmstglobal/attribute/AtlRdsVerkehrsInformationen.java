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
	public String getPrimaereLokation() { return get("PrimaereLokation"); }
	public String getSekundaereLokation() { return get("SekundaereLokation"); }

	@Override
	public AtlRdsVerkehrsInformationen clone() { return (AtlRdsVerkehrsInformationen) super.clone(); }
}
