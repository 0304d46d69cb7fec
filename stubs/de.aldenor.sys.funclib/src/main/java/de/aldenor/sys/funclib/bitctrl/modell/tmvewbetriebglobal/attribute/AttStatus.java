/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttStatus extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttStatus ZUSTAND_0_NEU = new AttStatus("neu", (byte) 0);
	public static final AttStatus ZUSTAND_1_IN_BEARBEITUNG = new AttStatus("in bearbeitung", (byte) 1);
	public static final AttStatus ZUSTAND_2_ERLEDIGT = new AttStatus("erledigt", (byte) 2);

	private static final List<AttStatus> ZUSTAENDE = liste(ZUSTAND_0_NEU, ZUSTAND_1_IN_BEARBEITUNG, ZUSTAND_2_ERLEDIGT);

	private AttStatus(final String name, final byte wert) {
		super(name, wert);
	}

	public AttStatus(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttStatus> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttStatus getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttStatus valueOf(final Number wert) {
		final AttStatus z = getZustand(wert);
		return z != null ? z : new AttStatus(wert.byteValue());
	}
}
