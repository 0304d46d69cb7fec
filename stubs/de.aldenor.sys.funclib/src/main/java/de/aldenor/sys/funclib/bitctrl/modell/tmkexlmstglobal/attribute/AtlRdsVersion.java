/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;

/** One version of an RDS message. */
public class AtlRdsVersion extends Atl {

	public AtlRdsVersion() {
		attribut("VerwaltungsInformationen", Art.atl(AtlRdsVerwaltungsInformationen::new));
		attribut("VerkehrsInformationen", Art.atl(AtlRdsVerkehrsInformationen::new));
	}

	public AtlRdsVerwaltungsInformationen getVerwaltungsInformationen() { return get("VerwaltungsInformationen"); }
	public AtlRdsVerkehrsInformationen getVerkehrsInformationen() { return get("VerkehrsInformationen"); }

	@Override
	public AtlRdsVersion clone() { return (AtlRdsVersion) super.clone(); }
}
