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

/** The data of atg.verkehrsDatenKurzZeitTrendExtraPolationFs. */
public class OdVerkehrsDatenKurzZeitTrendExtraPolationFs extends AbstractOnlineDatensatz<OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.verkehrsDatenKurzZeitTrendExtraPolationFs";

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

	/** One dataset of atg.verkehrsDatenKurzZeitTrendExtraPolationFs (a lane names its attributes with a small first letter, qKfz ..). */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public Messwert<AttVerkehrsStaerkeStunde> getQKfzP() { return messwert("qKfzP", AttVerkehrsStaerkeStunde::valueOf); }
		public Messwert<AttVerkehrsStaerkeStunde> getQLkwP() { return messwert("qLkwP", AttVerkehrsStaerkeStunde::valueOf); }
		public Messwert<AttVerkehrsStaerkeStunde> getQPkwP() { return messwert("qPkwP", AttVerkehrsStaerkeStunde::valueOf); }
		public Messwert<AttGeschwindigkeit> getVKfzP() { return messwert("vKfzP", AttGeschwindigkeit::valueOf); }
		public Messwert<AttGeschwindigkeit> getVLkwP() { return messwert("vLkwP", AttGeschwindigkeit::valueOf); }
		public Messwert<AttGeschwindigkeit> getVPkwP() { return messwert("vPkwP", AttGeschwindigkeit::valueOf); }
		public Messwert<AttFahrzeugDichte> getKKfzP() { return messwert("kKfzP", AttFahrzeugDichte::valueOf); }
		public Messwert<AttFahrzeugDichte> getKLkwP() { return messwert("kLkwP", AttFahrzeugDichte::valueOf); }
		public Messwert<AttFahrzeugDichte> getKPkwP() { return messwert("kPkwP", AttFahrzeugDichte::valueOf); }
		public Messwert<AttBemessungsVerkehrsStaerkeStunde> getQBP() { return messwert("qBP", AttBemessungsVerkehrsStaerkeStunde::valueOf); }
		public Messwert<AttBemessungsFahrzeugDichte> getKBP() { return messwert("kBP", AttBemessungsFahrzeugDichte::valueOf); }
		public Messwert<AttProzent> getALkwP() { return messwert("aLkwP", AttProzent::valueOf); }
	}

	public OdVerkehrsDatenKurzZeitTrendExtraPolationFs(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
