/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttTlsDEFehlerStatus extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttTlsDEFehlerStatus ZUSTAND_0_OK = new AttTlsDEFehlerStatus("ok", (byte) 0);
	public static final AttTlsDEFehlerStatus ZUSTAND_1_STOERUNG_EAK = new AttTlsDEFehlerStatus("stoerung eak", (byte) 1);
	public static final AttTlsDEFehlerStatus ZUSTAND_2_STOERUNG_SM = new AttTlsDEFehlerStatus("stoerung sm", (byte) 2);

	private static final List<AttTlsDEFehlerStatus> ZUSTAENDE = liste(ZUSTAND_0_OK, ZUSTAND_1_STOERUNG_EAK, ZUSTAND_2_STOERUNG_SM);

	private AttTlsDEFehlerStatus(final String name, final byte wert) {
		super(name, wert);
	}

	public AttTlsDEFehlerStatus(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttTlsDEFehlerStatus> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttTlsDEFehlerStatus getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttTlsDEFehlerStatus valueOf(final Number wert) {
		final AttTlsDEFehlerStatus z = getZustand(wert);
		return z != null ? z : new AttTlsDEFehlerStatus(wert.byteValue());
	}
}
