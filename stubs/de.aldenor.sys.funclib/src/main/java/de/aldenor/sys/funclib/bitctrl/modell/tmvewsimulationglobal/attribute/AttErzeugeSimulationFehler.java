/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttErzeugeSimulationFehler extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttErzeugeSimulationFehler ZUSTAND_0_KEIN_FEHLER = new AttErzeugeSimulationFehler("kein fehler", (byte) 0);

	private static final List<AttErzeugeSimulationFehler> ZUSTAENDE = liste(ZUSTAND_0_KEIN_FEHLER);

	private AttErzeugeSimulationFehler(final String name, final byte wert) {
		super(name, wert);
	}

	public AttErzeugeSimulationFehler(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttErzeugeSimulationFehler> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttErzeugeSimulationFehler getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttErzeugeSimulationFehler valueOf(final Number wert) {
		final AttErzeugeSimulationFehler z = getZustand(wert);
		return z != null ? z : new AttErzeugeSimulationFehler(wert.byteValue());
	}
}
