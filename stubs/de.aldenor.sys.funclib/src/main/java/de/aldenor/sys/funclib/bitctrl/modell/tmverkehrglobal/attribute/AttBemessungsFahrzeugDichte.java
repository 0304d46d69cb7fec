/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Numeric value of the attribute type. */
public class AttBemessungsFahrzeugDichte extends Zahl<Long> {

	private static final long serialVersionUID = 1L;

	public AttBemessungsFahrzeugDichte(final long wert) {
		super(wert);
	}

	public AttBemessungsFahrzeugDichte(final Number wert) {
		super(wert.longValue());
	}

	public static AttBemessungsFahrzeugDichte valueOf(final Number wert) {
		return new AttBemessungsFahrzeugDichte(wert);
	}
}
