/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten;

import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractOnlineDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.fachmodellglobal.attribute.AttProzent;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum.Messwert;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttBemessungsFahrzeugDichte;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttBemessungsVerkehrsStaerkeStunde;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttFahrzeugDichte;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttGeschwindigkeit;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttVerkehrsStaerkeStunde;

/** The data of atg.verkehrsDatenKurzZeitFs. */
public class OdVerkehrsDatenKurzZeitFs extends AbstractOnlineDatensatz<OdVerkehrsDatenKurzZeitFs.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.verkehrsDatenKurzZeitFs";

	/** The aspects of this attribute group. */
	public enum Aspekte implements Aspekt {
		Analyse("asp.analyse", "Analyse");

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

	/** One dataset of atg.verkehrsDatenKurzZeitFs (a lane names its attributes with a small first letter, qKfz ..). */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public Messwert<AttVerkehrsStaerkeStunde> getQKfz() { return messwert("qKfz", AttVerkehrsStaerkeStunde::valueOf); }
		public Messwert<AttVerkehrsStaerkeStunde> getQLkw() { return messwert("qLkw", AttVerkehrsStaerkeStunde::valueOf); }
		public Messwert<AttVerkehrsStaerkeStunde> getQPkw() { return messwert("qPkw", AttVerkehrsStaerkeStunde::valueOf); }
		public Messwert<AttGeschwindigkeit> getVKfz() { return messwert("vKfz", AttGeschwindigkeit::valueOf); }
		public Messwert<AttGeschwindigkeit> getVLkw() { return messwert("vLkw", AttGeschwindigkeit::valueOf); }
		public Messwert<AttGeschwindigkeit> getVPkw() { return messwert("vPkw", AttGeschwindigkeit::valueOf); }
		public Messwert<AttFahrzeugDichte> getKKfz() { return messwert("kKfz", AttFahrzeugDichte::valueOf); }
		public Messwert<AttFahrzeugDichte> getKLkw() { return messwert("kLkw", AttFahrzeugDichte::valueOf); }
		public Messwert<AttFahrzeugDichte> getKPkw() { return messwert("kPkw", AttFahrzeugDichte::valueOf); }
		public Messwert<AttBemessungsVerkehrsStaerkeStunde> getQB() { return messwert("qB", AttBemessungsVerkehrsStaerkeStunde::valueOf); }
		public Messwert<AttBemessungsFahrzeugDichte> getKB() { return messwert("kB", AttBemessungsFahrzeugDichte::valueOf); }
		public Messwert<AttProzent> getALkw() { return messwert("aLkw", AttProzent::valueOf); }
	}

	public OdVerkehrsDatenKurzZeitFs(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
