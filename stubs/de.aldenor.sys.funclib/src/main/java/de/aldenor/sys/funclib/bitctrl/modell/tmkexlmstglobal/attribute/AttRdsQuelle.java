/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttRdsQuelle extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttRdsQuelle ZUSTAND_0_NRW_LMS = new AttRdsQuelle("nrw lms", (byte) 0);
	public static final AttRdsQuelle ZUSTAND_1_EXTERNE_LMS = new AttRdsQuelle("externe lms", (byte) 1);
	public static final AttRdsQuelle ZUSTAND_2_VRZ = new AttRdsQuelle("vrz", (byte) 2);

	private static final List<AttRdsQuelle> ZUSTAENDE = liste(ZUSTAND_0_NRW_LMS, ZUSTAND_1_EXTERNE_LMS, ZUSTAND_2_VRZ);

	private AttRdsQuelle(final String name, final byte wert) {
		super(name, wert);
	}

	public AttRdsQuelle(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttRdsQuelle> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttRdsQuelle getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttRdsQuelle valueOf(final Number wert) {
		final AttRdsQuelle z = getZustand(wert);
		return z != null ? z : new AttRdsQuelle(wert.byteValue());
	}
}
