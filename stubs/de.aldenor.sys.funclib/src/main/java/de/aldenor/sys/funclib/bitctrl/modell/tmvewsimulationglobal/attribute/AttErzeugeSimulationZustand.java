/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttErzeugeSimulationZustand extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttErzeugeSimulationZustand ZUSTAND_0_ERZEUGT = new AttErzeugeSimulationZustand("erzeugt", (byte) 0);

	private static final List<AttErzeugeSimulationZustand> ZUSTAENDE = liste(ZUSTAND_0_ERZEUGT);

	private AttErzeugeSimulationZustand(final String name, final byte wert) {
		super(name, wert);
	}

	public AttErzeugeSimulationZustand(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttErzeugeSimulationZustand> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttErzeugeSimulationZustand getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttErzeugeSimulationZustand valueOf(final Number wert) {
		final AttErzeugeSimulationZustand z = getZustand(wert);
		return z != null ? z : new AttErzeugeSimulationZustand(wert.byteValue());
	}
}
