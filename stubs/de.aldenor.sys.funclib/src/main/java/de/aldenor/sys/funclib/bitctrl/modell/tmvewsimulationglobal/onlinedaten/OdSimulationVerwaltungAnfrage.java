/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.onlinedaten;

import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlLoescheSimulationAnfrage;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlErzeugeSimulationAnfrage;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractOnlineDatensatz;

/** The data of atg.simulationVerwaltungAnfrage. */
public class OdSimulationVerwaltungAnfrage extends AbstractOnlineDatensatz<OdSimulationVerwaltungAnfrage.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.simulationVerwaltungAnfrage";

	/** The aspects of this attribute group. */
	public enum Aspekte implements Aspekt {
		Anfrage("asp.anfrage", "Anfrage");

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

	/** One dataset of atg.simulationVerwaltungAnfrage. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public Feld<AtlErzeugeSimulationAnfrage> getErzeugeSimulationAnfrage() { return wert("ErzeugeSimulationAnfrage", Art.feld(Art.atl(AtlErzeugeSimulationAnfrage::new))); }
		public Feld<AtlLoescheSimulationAnfrage> getLoescheSimulationAnfrage() { return wert("LoescheSimulationAnfrage", Art.feld(Art.atl(AtlLoescheSimulationAnfrage::new))); }
		public void setAbsenderZeichen(final String z) { setText("AbsenderZeichen", z); }
		public void setAbsenderId(final SystemObjekt absender) { setWert("AbsenderId", Art.objekt(SystemObjekt.class), absender); }
	}

	public OdSimulationVerwaltungAnfrage(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
