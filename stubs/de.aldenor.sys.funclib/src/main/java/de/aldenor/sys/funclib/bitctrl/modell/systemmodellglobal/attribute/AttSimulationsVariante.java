/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Numeric value of the attribute type. */
public class AttSimulationsVariante extends Zahl<Long> {

	private static final long serialVersionUID = 1L;

	public AttSimulationsVariante(final long wert) {
		super(wert);
	}

	public AttSimulationsVariante(final Number wert) {
		super(wert.longValue());
	}

	public static AttSimulationsVariante valueOf(final Number wert) {
		return new AttSimulationsVariante(wert);
	}
}
