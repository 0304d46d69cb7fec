/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttSimulationsArt extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttSimulationsArt ZUSTAND_1_ONLINE = new AttSimulationsArt("online", (byte) 1);
	public static final AttSimulationsArt ZUSTAND_2_OFFLINE = new AttSimulationsArt("offline", (byte) 2);

	private static final List<AttSimulationsArt> ZUSTAENDE = liste(ZUSTAND_1_ONLINE, ZUSTAND_2_OFFLINE);

	private AttSimulationsArt(final String name, final byte wert) {
		super(name, wert);
	}

	public AttSimulationsArt(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttSimulationsArt> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttSimulationsArt getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttSimulationsArt valueOf(final Number wert) {
		final AttSimulationsArt z = getZustand(wert);
		return z != null ? z : new AttSimulationsArt(wert.byteValue());
	}
}
