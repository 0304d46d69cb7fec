/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttRdsZustand extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttRdsZustand ZUSTAND_0_NICHT_VERSANDT = new AttRdsZustand("nicht versandt", (byte) 0);
	public static final AttRdsZustand ZUSTAND_1_VERSANDT = new AttRdsZustand("versandt", (byte) 1);
	public static final AttRdsZustand ZUSTAND_2_QUITTIERT = new AttRdsZustand("quittiert", (byte) 2);

	private static final List<AttRdsZustand> ZUSTAENDE = liste(ZUSTAND_0_NICHT_VERSANDT, ZUSTAND_1_VERSANDT, ZUSTAND_2_QUITTIERT);

	private AttRdsZustand(final String name, final byte wert) {
		super(name, wert);
	}

	public AttRdsZustand(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttRdsZustand> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttRdsZustand getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttRdsZustand valueOf(final Number wert) {
		final AttRdsZustand z = getZustand(wert);
		return z != null ? z : new AttRdsZustand(wert.byteValue());
	}
}
