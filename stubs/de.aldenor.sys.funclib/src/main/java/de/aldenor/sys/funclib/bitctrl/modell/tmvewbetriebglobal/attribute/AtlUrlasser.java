/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.objekte.Benutzer;

/** Who caused a change: the user, the cause and the initiator. */
public class AtlUrlasser extends Atl {

	public AtlUrlasser() {
		attribut("BenutzerReferenz", Art.objekt(Benutzer.class));
		attribut("Ursache", Art.TEXT);
		attribut("Veranlasser", Art.TEXT);
	}

	public Benutzer getBenutzerReferenz() { return get("BenutzerReferenz"); }
	public String getUrsache() { return get("Ursache"); }
	public void setUrsache(final String wert) { set("Ursache", wert); }
	public String getVeranlasser() { return get("Veranlasser"); }

	@Override
	public AtlUrlasser clone() { return (AtlUrlasser) super.clone(); }
}
