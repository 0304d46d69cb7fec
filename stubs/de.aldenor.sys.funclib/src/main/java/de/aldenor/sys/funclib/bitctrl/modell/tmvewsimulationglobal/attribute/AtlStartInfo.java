/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.tmrechner.objekte.Rechner;

/** Where and how a simulation is started: the computer and the start script. */
public class AtlStartInfo extends Atl {

	public AtlStartInfo() {
		attribut("Rechner", Art.objekt(Rechner.class));
		attribut("Startskript", Art.TEXT);
	}

	public Rechner getRechner() { return get("Rechner"); }
	public void setRechner(final Rechner wert) { set("Rechner", wert); }
	public String getStartskript() { return get("Startskript"); }
	public void setStartskript(final String wert) { set("Startskript", wert); }

	@Override
	public AtlStartInfo clone() { return (AtlStartInfo) super.clone(); }
}
