/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttStatusBaustelle extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttStatusBaustelle ZUSTAND_0_GEPLANT = new AttStatusBaustelle("geplant", (byte) 0);
	public static final AttStatusBaustelle ZUSTAND_1_AKTIV = new AttStatusBaustelle("aktiv", (byte) 1);
	public static final AttStatusBaustelle ZUSTAND_2_BEENDET = new AttStatusBaustelle("beendet", (byte) 2);

	private static final List<AttStatusBaustelle> ZUSTAENDE = liste(ZUSTAND_0_GEPLANT, ZUSTAND_1_AKTIV, ZUSTAND_2_BEENDET);

	private AttStatusBaustelle(final String name, final byte wert) {
		super(name, wert);
	}

	public AttStatusBaustelle(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttStatusBaustelle> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttStatusBaustelle getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttStatusBaustelle valueOf(final Number wert) {
		final AttStatusBaustelle z = getZustand(wert);
		return z != null ? z : new AttStatusBaustelle(wert.byteValue());
	}
}
