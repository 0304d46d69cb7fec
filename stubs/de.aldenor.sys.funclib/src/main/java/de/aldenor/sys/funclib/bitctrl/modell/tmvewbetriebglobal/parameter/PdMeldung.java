/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.parameter;

import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute.AttStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute.AtlInformationsMeldungsAnteil;
import de.aldenor.sys.funclib.bitctrl.modell.att.Zeitstempel;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractParameterDatensatz;

/** The data of atg.meldung. */
public class PdMeldung extends AbstractParameterDatensatz<PdMeldung.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.meldung";

	/** One dataset of atg.meldung. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public AttStatus getStatus() { return wert("Status", Art.zahl(AttStatus::valueOf)); }
		public void setStatus(final AttStatus wert) { setWert("Status", Art.zahl(AttStatus::valueOf), wert); }
		public Long getWichtigkeit() { return wert("Wichtigkeit", Art.zahl(Long::valueOf)); }
		public void setWichtigkeit(final Long wert) { setWert("Wichtigkeit", Art.zahl(Long::valueOf), wert); }
		public Zeitstempel getWiedervorlage() { return wert("Wiedervorlage", Art.ZEIT); }
		public String getErgaenzungstext() { return wert("Ergaenzungstext", Art.TEXT); }
		public void setErgaenzungstext(final String wert) { setWert("Ergaenzungstext", Art.TEXT, wert); }
		public Feld<AtlInformationsMeldungsAnteil> getInformationsMeldungsAnteil() { return wert("InformationsMeldungsAnteil", Art.feld(Art.atl(AtlInformationsMeldungsAnteil::new))); }

	}

	public PdMeldung(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
