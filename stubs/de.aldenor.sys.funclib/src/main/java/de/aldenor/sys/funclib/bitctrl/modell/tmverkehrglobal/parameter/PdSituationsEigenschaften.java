/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.parameter;

import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute.AtlUrlasser;
import de.aldenor.sys.funclib.bitctrl.modell.fachmodellglobal.attribute.AttStreckeMeter;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractParameterDatensatz;

/** The data of atg.situationsEigenschaften. */
public class PdSituationsEigenschaften extends AbstractParameterDatensatz<PdSituationsEigenschaften.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.situationsEigenschaften";

	/** One dataset of atg.situationsEigenschaften. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public AttStreckeMeter getLaenge() { return wert("Laenge", Art.skaliert(AttStreckeMeter::valueOf)); }
		public void setLaenge(final AttStreckeMeter wert) { setWert("Laenge", Art.skaliert(AttStreckeMeter::valueOf), wert); }
		public AtlUrlasser getUrlasser() { return wert("Urlasser", Art.atl(AtlUrlasser::new)); }

	}

	public PdSituationsEigenschaften(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
