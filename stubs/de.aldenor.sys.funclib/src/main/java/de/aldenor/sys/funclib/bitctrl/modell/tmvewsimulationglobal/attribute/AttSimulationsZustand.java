/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttSimulationsZustand extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttSimulationsZustand ZUSTAND_0_NEU = new AttSimulationsZustand("neu", (byte) 0);
	public static final AttSimulationsZustand ZUSTAND_1_VORSTART = new AttSimulationsZustand("vorstart", (byte) 1);
	public static final AttSimulationsZustand ZUSTAND_2_START = new AttSimulationsZustand("start", (byte) 2);
	public static final AttSimulationsZustand ZUSTAND_3_STOP = new AttSimulationsZustand("stop", (byte) 3);
	public static final AttSimulationsZustand ZUSTAND_4_GELOESCHT = new AttSimulationsZustand("geloescht", (byte) 4);
	public static final AttSimulationsZustand ZUSTAND_5_PAUSE = new AttSimulationsZustand("pause", (byte) 5);
	public static final AttSimulationsZustand ZUSTAND_6_EINZELSCHRITT = new AttSimulationsZustand("einzelschritt", (byte) 6);

	private static final List<AttSimulationsZustand> ZUSTAENDE = liste(ZUSTAND_0_NEU, ZUSTAND_1_VORSTART, ZUSTAND_2_START, ZUSTAND_3_STOP, ZUSTAND_4_GELOESCHT, ZUSTAND_5_PAUSE, ZUSTAND_6_EINZELSCHRITT);

	private AttSimulationsZustand(final String name, final byte wert) {
		super(name, wert);
	}

	public AttSimulationsZustand(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttSimulationsZustand> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttSimulationsZustand getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttSimulationsZustand valueOf(final Number wert) {
		final AttSimulationsZustand z = getZustand(wert);
		return z != null ? z : new AttSimulationsZustand(wert.byteValue());
	}
}
