/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttTmcRichtung extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttTmcRichtung ZUSTAND_1N_NEGATIV = new AttTmcRichtung("negativ", (byte) -1);
	public static final AttTmcRichtung ZUSTAND_0_OHNE_RICHTUNG = new AttTmcRichtung("ohne richtung", (byte) 0);
	public static final AttTmcRichtung ZUSTAND_1_POSITIV = new AttTmcRichtung("positiv", (byte) 1);

	private static final List<AttTmcRichtung> ZUSTAENDE = liste(ZUSTAND_1N_NEGATIV, ZUSTAND_0_OHNE_RICHTUNG, ZUSTAND_1_POSITIV);

	private AttTmcRichtung(final String name, final byte wert) {
		super(name, wert);
	}

	public AttTmcRichtung(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttTmcRichtung> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttTmcRichtung getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttTmcRichtung valueOf(final Number wert) {
		final AttTmcRichtung z = getZustand(wert);
		return z != null ? z : new AttTmcRichtung(wert.byteValue());
	}
}
