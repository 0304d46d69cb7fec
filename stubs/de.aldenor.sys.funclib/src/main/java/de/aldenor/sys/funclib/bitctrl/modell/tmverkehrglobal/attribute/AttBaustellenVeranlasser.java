/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttBaustellenVeranlasser extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttBaustellenVeranlasser ZUSTAND_0_UNBEKANNT = new AttBaustellenVeranlasser("unbekannt", (byte) 0);
	public static final AttBaustellenVeranlasser ZUSTAND_1_VRZ_EXTERN = new AttBaustellenVeranlasser("vrz extern", (byte) 1);
	public static final AttBaustellenVeranlasser ZUSTAND_2_VRZ_INTERN = new AttBaustellenVeranlasser("vrz intern", (byte) 2);

	private static final List<AttBaustellenVeranlasser> ZUSTAENDE = liste(ZUSTAND_0_UNBEKANNT, ZUSTAND_1_VRZ_EXTERN, ZUSTAND_2_VRZ_INTERN);

	private AttBaustellenVeranlasser(final String name, final byte wert) {
		super(name, wert);
	}

	public AttBaustellenVeranlasser(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttBaustellenVeranlasser> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttBaustellenVeranlasser getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttBaustellenVeranlasser valueOf(final Number wert) {
		final AttBaustellenVeranlasser z = getZustand(wert);
		return z != null ? z : new AttBaustellenVeranlasser(wert.byteValue());
	}
}
