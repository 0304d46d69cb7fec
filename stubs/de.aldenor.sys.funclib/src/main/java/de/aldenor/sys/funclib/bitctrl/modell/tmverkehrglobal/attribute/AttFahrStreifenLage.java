/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute;

import java.util.List;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Value of the attribute type with its named states. */
public class AttFahrStreifenLage extends Zahl<Byte> {

	private static final long serialVersionUID = 1L;

	public static final AttFahrStreifenLage ZUSTAND_0_HFS = new AttFahrStreifenLage("hfs", (byte) 0);
	public static final AttFahrStreifenLage ZUSTAND_1__1UEFS = new AttFahrStreifenLage("1uefs", (byte) 1);
	public static final AttFahrStreifenLage ZUSTAND_2__2UEFS = new AttFahrStreifenLage("2uefs", (byte) 2);
	public static final AttFahrStreifenLage ZUSTAND_3__3UEFS = new AttFahrStreifenLage("3uefs", (byte) 3);
	public static final AttFahrStreifenLage ZUSTAND_4__4UEFS = new AttFahrStreifenLage("4uefs", (byte) 4);
	public static final AttFahrStreifenLage ZUSTAND_5__5UEFS = new AttFahrStreifenLage("5uefs", (byte) 5);
	public static final AttFahrStreifenLage ZUSTAND_6__6UEFS = new AttFahrStreifenLage("6uefs", (byte) 6);

	private static final List<AttFahrStreifenLage> ZUSTAENDE = liste(ZUSTAND_0_HFS, ZUSTAND_1__1UEFS, ZUSTAND_2__2UEFS, ZUSTAND_3__3UEFS, ZUSTAND_4__4UEFS, ZUSTAND_5__5UEFS, ZUSTAND_6__6UEFS);

	private AttFahrStreifenLage(final String name, final byte wert) {
		super(name, wert);
	}

	public AttFahrStreifenLage(final Byte wert) {
		super(wert);
	}

	/** @return the named states of the attribute type */
	public static List<AttFahrStreifenLage> getZustaende() {
		return ZUSTAENDE;
	}

	/** @return the state with the value, or null */
	public static AttFahrStreifenLage getZustand(final Number wert) {
		return zustand(ZUSTAENDE, wert);
	}

	/** @return the state with the value, or a plain value */
	public static AttFahrStreifenLage valueOf(final Number wert) {
		final AttFahrStreifenLage z = getZustand(wert);
		return z != null ? z : new AttFahrStreifenLage(wert.byteValue());
	}
}
