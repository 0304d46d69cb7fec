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

/** The data of atg.verkehrsDatenKurzZeitGeglaettetFs. */
public class OdVerkehrsDatenKurzZeitGeglaettetFs extends AbstractOnlineDatensatz<OdVerkehrsDatenKurzZeitGeglaettetFs.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.verkehrsDatenKurzZeitGeglättetFs";

	/** The aspects of this attribute group. */
	public enum Aspekte implements Aspekt {
		PrognoseFlink("asp.prognoseFlink", "PrognoseFlink"), PrognoseNormal("asp.prognoseNormal", "PrognoseNormal"), PrognoseTraege("asp.prognoseTräge", "PrognoseTraege");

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

	/** One dataset of atg.verkehrsDatenKurzZeitGeglaettetFs (a lane names its attributes with a small first letter, qKfz ..). */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public Messwert<AttVerkehrsStaerkeStunde> getQKfzG() { return messwert("qKfzG", AttVerkehrsStaerkeStunde::valueOf); }
		public Messwert<AttVerkehrsStaerkeStunde> getQLkwG() { return messwert("qLkwG", AttVerkehrsStaerkeStunde::valueOf); }
		public Messwert<AttVerkehrsStaerkeStunde> getQPkwG() { return messwert("qPkwG", AttVerkehrsStaerkeStunde::valueOf); }
		public Messwert<AttGeschwindigkeit> getVKfzG() { return messwert("vKfzG", AttGeschwindigkeit::valueOf); }
		public Messwert<AttGeschwindigkeit> getVLkwG() { return messwert("vLkwG", AttGeschwindigkeit::valueOf); }
		public Messwert<AttGeschwindigkeit> getVPkwG() { return messwert("vPkwG", AttGeschwindigkeit::valueOf); }
		public Messwert<AttFahrzeugDichte> getKKfzG() { return messwert("kKfzG", AttFahrzeugDichte::valueOf); }
		public Messwert<AttFahrzeugDichte> getKLkwG() { return messwert("kLkwG", AttFahrzeugDichte::valueOf); }
		public Messwert<AttFahrzeugDichte> getKPkwG() { return messwert("kPkwG", AttFahrzeugDichte::valueOf); }
		public Messwert<AttBemessungsVerkehrsStaerkeStunde> getQBG() { return messwert("qBG", AttBemessungsVerkehrsStaerkeStunde::valueOf); }
		public Messwert<AttBemessungsFahrzeugDichte> getKBG() { return messwert("kBG", AttBemessungsFahrzeugDichte::valueOf); }
		public Messwert<AttProzent> getALkwG() { return messwert("aLkwG", AttProzent::valueOf); }
	}

	public OdVerkehrsDatenKurzZeitGeglaettetFs(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
