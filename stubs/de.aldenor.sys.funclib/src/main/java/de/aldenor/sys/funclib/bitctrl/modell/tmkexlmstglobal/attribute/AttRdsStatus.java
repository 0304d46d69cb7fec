/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttRdsStatus extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttRdsStatus ZUSTAND_0_UNBEKANNT = new AttRdsStatus("unbekannt", (byte) 0);
	public static final AttRdsStatus ZUSTAND_1_GELTEND = new AttRdsStatus("geltend", (byte) 1);
	public static final AttRdsStatus ZUSTAND_2_AUFGEHOBEN = new AttRdsStatus("aufgehoben", (byte) 2);
	public static final AttRdsStatus ZUSTAND_3_GELOESCHT = new AttRdsStatus("geloescht", (byte) 3);

	private static final List<AttRdsStatus> ZUSTAENDE = liste(ZUSTAND_0_UNBEKANNT, ZUSTAND_1_GELTEND, ZUSTAND_2_AUFGEHOBEN, ZUSTAND_3_GELOESCHT);

	private AttRdsStatus(final String name, final byte wert) {
		super(name, wert);
	}

	public AttRdsStatus(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttRdsStatus> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttRdsStatus getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttRdsStatus valueOf(final Number wert) {
		final AttRdsStatus z = getZustand(wert);
		return z != null ? z : new AttRdsStatus(wert.byteValue());
	}
}
