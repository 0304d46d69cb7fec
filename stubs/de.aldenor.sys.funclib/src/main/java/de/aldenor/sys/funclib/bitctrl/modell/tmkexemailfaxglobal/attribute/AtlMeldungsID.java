/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;

/** The id of a dispatch order: the sending application and its running number. */
public class AtlMeldungsID extends Atl {

	public AtlMeldungsID() {
		attribut("Absender", Art.objekt(SystemObjekt.class));
		attribut("LaufendeNummer", Art.zahl(Long::valueOf));
	}

	public SystemObjekt getAbsender() { return get("Absender"); }
	public void setAbsender(final SystemObjekt wert) { set("Absender", wert); }
	public Long getLaufendeNummer() { return get("LaufendeNummer"); }
	public void setLaufendeNummer(final Long wert) { set("LaufendeNummer", wert); }

	@Override
	public AtlMeldungsID clone() { return (AtlMeldungsID) super.clone(); }
}
