/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Attributgruppe;

/** Objects and attribute groups parametrised for a simulation. */
public class AtlParameterSpezifikationen extends Atl {

	public AtlParameterSpezifikationen() {
		attribut("Objekt", Art.feld(Art.REFERENZ));
		attribut("AttributGruppe", Art.feld(Art.objekt(Attributgruppe.class)));
	}

	public Feld<Object> getObjekt() { return get("Objekt"); }
	public Feld<Attributgruppe> getAttributGruppe() { return get("AttributGruppe"); }

	@Override
	public AtlParameterSpezifikationen clone() { return (AtlParameterSpezifikationen) super.clone(); }
}
