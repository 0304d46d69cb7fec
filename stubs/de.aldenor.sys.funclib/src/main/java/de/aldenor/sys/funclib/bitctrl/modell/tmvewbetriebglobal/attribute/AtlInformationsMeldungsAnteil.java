/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;

/** The information part of an operating message. */
public class AtlInformationsMeldungsAnteil extends Atl {

	public AtlInformationsMeldungsAnteil() {
		attribut("Urlasser", Art.atl(AtlUrlasser::new));
		attribut("Text", Art.TEXT);
	}

	public AtlUrlasser getUrlasser() { return get("Urlasser"); }
	public String getText() { return get("Text"); }
	public void setText(final String wert) { set("Text", wert); }

	@Override
	public AtlInformationsMeldungsAnteil clone() { return (AtlInformationsMeldungsAnteil) super.clone(); }
}
