/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.fachmodellglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Numeric value of the attribute type. */
public class AttProzent extends Zahl<Long> {

	private static final long serialVersionUID = 1L;

	public AttProzent(final long wert) {
		super(wert);
	}

	public AttProzent(final Number wert) {
		super(wert.longValue());
	}

	public static AttProzent valueOf(final Number wert) {
		return new AttProzent(wert);
	}
}
