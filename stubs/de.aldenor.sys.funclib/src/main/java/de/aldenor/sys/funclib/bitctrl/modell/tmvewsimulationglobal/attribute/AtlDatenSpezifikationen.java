/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Attributgruppe;

/** Objects (typed or DaV objects), attribute groups and aspects of the input data of a simulation. */
public class AtlDatenSpezifikationen extends Atl {

	public AtlDatenSpezifikationen() {
		attribut("Objekt", Art.feld(Art.REFERENZ));
		attribut("AttributGruppe", Art.feld(Art.objekt(Attributgruppe.class)));
		attribut("Aspekt", Art.feld(Art.objekt(Aspekt.class)));
	}

	public Feld<Object> getObjekt() { return get("Objekt"); }
	public Feld<Attributgruppe> getAttributGruppe() { return get("AttributGruppe"); }
	public Feld<Aspekt> getAspekt() { return get("Aspekt"); }

	@Override
	public AtlDatenSpezifikationen clone() { return (AtlDatenSpezifikationen) super.clone(); }
}
