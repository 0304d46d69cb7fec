/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Attributgruppe;

/** The objects, attribute groups and aspects of one data specification of an archive parameter set. */
public class AtlDatenSpezifikationArchiv extends Atl {

	public AtlDatenSpezifikationArchiv() {
		attribut("Objekt", Art.feld(Art.objekt(SystemObjekt.class)));
		attribut("AttributGruppe", Art.feld(Art.objekt(Attributgruppe.class)));
		attribut("Aspekt", Art.feld(Art.objekt(Aspekt.class)));
		attribut("SimulationsVariante", Art.zahl(AttSimulationsVariante::valueOf));
	}

	public Feld<SystemObjekt> getObjekt() { return get("Objekt"); }
	public Feld<Attributgruppe> getAttributGruppe() { return get("AttributGruppe"); }
	public Feld<Aspekt> getAspekt() { return get("Aspekt"); }
	public AttSimulationsVariante getSimulationsVariante() { return get("SimulationsVariante"); }
	public void setSimulationsVariante(final AttSimulationsVariante wert) { set("SimulationsVariante", wert); }

	@Override
	public AtlDatenSpezifikationArchiv clone() { return (AtlDatenSpezifikationArchiv) super.clone(); }
}
