/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten;

import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractOnlineDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.fachmodellglobal.attribute.AttProzent;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum.Messwert;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttGeschwindigkeit;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttVerkehrsStaerkeIntervall;

/** The data of atg.verkehrsDatenKurzZeitIntervall. */
public class OdVerkehrsDatenKurzZeitIntervall extends AbstractOnlineDatensatz<OdVerkehrsDatenKurzZeitIntervall.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.verkehrsDatenKurzZeitIntervall";

	/** The aspects of this attribute group. */
	public enum Aspekte implements Aspekt {
		ExterneErfassung("asp.externeErfassung", "ExterneErfassung");

		private final String _pid;
		private final String _name;

		Aspekte(final String pid, final String name) {
			_pid = pid;
			_name = name;
		}

		@Override
		public String getPid() { return _pid; }

		@Override
		public String getName() { return _name; }
	}

	/** One dataset of atg.verkehrsDatenKurzZeitIntervall. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public Messwert<AttVerkehrsStaerkeIntervall> getQKfz() { return messwert("QKfz", AttVerkehrsStaerkeIntervall::valueOf); }
		public Messwert<AttVerkehrsStaerkeIntervall> getQLkw() { return messwert("QLkw", AttVerkehrsStaerkeIntervall::valueOf); }
		public Messwert<AttVerkehrsStaerkeIntervall> getQPkw() { return messwert("QPkw", AttVerkehrsStaerkeIntervall::valueOf); }
		public Messwert<AttGeschwindigkeit> getVKfz() { return messwert("VKfz", AttGeschwindigkeit::valueOf); }
		public Messwert<AttGeschwindigkeit> getVLkw() { return messwert("VLkw", AttGeschwindigkeit::valueOf); }
		public Messwert<AttGeschwindigkeit> getVPkw() { return messwert("VPkw", AttGeschwindigkeit::valueOf); }
		public Messwert<AttProzent> getALkw() { return messwert("ALkw", AttProzent::valueOf); }
	}

	public OdVerkehrsDatenKurzZeitIntervall(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
