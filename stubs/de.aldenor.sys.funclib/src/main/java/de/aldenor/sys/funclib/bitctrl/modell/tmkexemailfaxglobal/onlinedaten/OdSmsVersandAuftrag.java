/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten;

import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.attribute.AtlMeldungsID;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractDatum;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractOnlineDatensatz;

/** The data of atg.smsVersandAuftrag. */
public class OdSmsVersandAuftrag extends AbstractOnlineDatensatz<OdSmsVersandAuftrag.Daten> {

	/** Pid of the attribute group. */
	public static final String PID = "atg.smsVersandAuftrag";

	/** The aspects of this attribute group. */
	public enum Aspekte implements Aspekt {
		Auftrag("asp.auftrag", "Auftrag");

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

	/** One dataset of atg.smsVersandAuftrag. */
	public static class Daten extends AbstractDatum {

		public Daten() {
			super(PID);
		}
		public Feld<String> getEmpfaenger() { return wert("Empfaenger", Art.feld(Art.TEXT)); }
		public void setMeldungsID(final AtlMeldungsID wert) { setWert("MeldungsID", Art.atl(AtlMeldungsID::new), wert); }
		public String getText() { return wert("Text", Art.TEXT); }
		public void setText(final String wert) { setWert("Text", Art.TEXT, wert); }

	}

	public OdSmsVersandAuftrag(final SystemObjekt objekt) {
		super(objekt, PID, Daten::new);
	}
}
