/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttJaNein extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttJaNein ZUSTAND_0_NEIN = new AttJaNein("nein", (byte) 0);
	public static final AttJaNein ZUSTAND_1_JA = new AttJaNein("ja", (byte) 1);

	private static final List<AttJaNein> ZUSTAENDE = liste(ZUSTAND_0_NEIN, ZUSTAND_1_JA);

	private AttJaNein(final String name, final byte wert) {
		super(name, wert);
	}

	public AttJaNein(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttJaNein> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttJaNein getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttJaNein valueOf(final Number wert) {
		final AttJaNein z = getZustand(wert);
		return z != null ? z : new AttJaNein(wert.byteValue());
	}
}
