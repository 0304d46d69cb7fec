/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.att;

import java.util.ArrayList;
import java.util.Collection;

/** Values of an array attribute. */
public class Feld<T> extends ArrayList<T> {

	private static final long serialVersionUID = 1L;

	public Feld() {
	}

	public Feld(final Collection<? extends T> c) {
		super(c);
	}
}
