/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.parameter;

import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlStartInfo;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlParameterSatzSimulationsdaten;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractParameterDatensatz;

/** The data of atg.simulationsStreckenBeschreibung. */
public class PdSimulationsStreckenBeschreibung extends AbstractParameterDatensatz<PdSimulationsStreckenBeschreibung.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.simulationsStreckenBeschreibung";

	/** One dataset of atg.simulationsStreckenBeschreibung. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public String getName() { return wert("Name", Art.TEXT); }
		public void setName(final String wert) { setWert("Name", Art.TEXT, wert); }
		public Feld<AtlStartInfo> getStartInfo() { return wert("StartInfo", Art.feld(Art.atl(AtlStartInfo::new))); }
		public Feld<AtlParameterSatzSimulationsdaten> getParameterSatz() { return wert("ParameterSatz", Art.feld(Art.atl(AtlParameterSatzSimulationsdaten::new))); }

	}

	public PdSimulationsStreckenBeschreibung(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
