/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttTlsDEKanalStatus extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttTlsDEKanalStatus ZUSTAND_0_AKTIV = new AttTlsDEKanalStatus("aktiv", (byte) 0);
	public static final AttTlsDEKanalStatus ZUSTAND_1_PASSIV = new AttTlsDEKanalStatus("passiv", (byte) 1);

	private static final List<AttTlsDEKanalStatus> ZUSTAENDE = liste(ZUSTAND_0_AKTIV, ZUSTAND_1_PASSIV);

	private AttTlsDEKanalStatus(final String name, final byte wert) {
		super(name, wert);
	}

	public AttTlsDEKanalStatus(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttTlsDEKanalStatus> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttTlsDEKanalStatus getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttTlsDEKanalStatus valueOf(final Number wert) {
		final AttTlsDEKanalStatus z = getZustand(wert);
		return z != null ? z : new AttTlsDEKanalStatus(wert.byteValue());
	}
}
