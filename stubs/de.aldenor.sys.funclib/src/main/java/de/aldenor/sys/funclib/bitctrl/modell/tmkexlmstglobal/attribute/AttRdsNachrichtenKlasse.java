/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttRdsNachrichtenKlasse extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttRdsNachrichtenKlasse ZUSTAND_0_STRASSENNUMMER = new AttRdsNachrichtenKlasse("strassennummer", (byte) 0);
	public static final AttRdsNachrichtenKlasse ZUSTAND_1_SEGMENT = new AttRdsNachrichtenKlasse("segment", (byte) 1);
	public static final AttRdsNachrichtenKlasse ZUSTAND_2_INHALT = new AttRdsNachrichtenKlasse("inhalt", (byte) 2);

	private static final List<AttRdsNachrichtenKlasse> ZUSTAENDE = liste(ZUSTAND_0_STRASSENNUMMER, ZUSTAND_1_SEGMENT, ZUSTAND_2_INHALT);

	private AttRdsNachrichtenKlasse(final String name, final byte wert) {
		super(name, wert);
	}

	public AttRdsNachrichtenKlasse(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttRdsNachrichtenKlasse> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttRdsNachrichtenKlasse getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttRdsNachrichtenKlasse valueOf(final Number wert) {
		final AttRdsNachrichtenKlasse z = getZustand(wert);
		return z != null ? z : new AttRdsNachrichtenKlasse(wert.byteValue());
	}
}
