/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttRdsTMCRichtung extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttRdsTMCRichtung ZUSTAND_0_POSITIV = new AttRdsTMCRichtung("positiv", (byte) 0);
	public static final AttRdsTMCRichtung ZUSTAND_1_NEGATIV = new AttRdsTMCRichtung("negativ", (byte) 1);

	private static final List<AttRdsTMCRichtung> ZUSTAENDE = liste(ZUSTAND_0_POSITIV, ZUSTAND_1_NEGATIV);

	private AttRdsTMCRichtung(final String name, final byte wert) {
		super(name, wert);
	}

	public AttRdsTMCRichtung(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttRdsTMCRichtung> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttRdsTMCRichtung getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttRdsTMCRichtung valueOf(final Number wert) {
		final AttRdsTMCRichtung z = getZustand(wert);
		return z != null ? z : new AttRdsTMCRichtung(wert.byteValue());
	}
}
