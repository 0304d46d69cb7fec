/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.fachmodellglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Numeric value of the attribute type. */
public class AttStreckeMeter extends Zahl<Double> {

	private static final long serialVersionUID = 1L;

	public AttStreckeMeter(final double wert) {
		super(wert);
	}

	public AttStreckeMeter(final Number wert) {
		super(wert.doubleValue());
	}

	public static AttStreckeMeter valueOf(final Number wert) {
		return new AttStreckeMeter(wert);
	}
}
