/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.att;

import java.util.ArrayList;
import java.util.List;

/**
 * Value of an integer attribute, with the name of its state where the attribute type defines one
 * for this value. Equal when class and value are equal.
 */
public abstract class Zahl<T extends Number> extends Number implements Comparable<Zahl<?>> {

	private static final long serialVersionUID = 1L;
	private final T _wert;
	private final String _name;

	protected Zahl(final T wert) {
		this(null, wert);
	}

	protected Zahl(final String name, final T wert) {
		_name = name;
		_wert = wert;
	}

	public T getValue() { return _wert; }

	/** @return whether the value is a named state */
	public boolean isZustand() { return _name != null; }

	@Override
	public int intValue() { return _wert.intValue(); }

	@Override
	public long longValue() { return _wert.longValue(); }

	@Override
	public float floatValue() { return _wert.floatValue(); }

	@Override
	public double doubleValue() { return _wert.doubleValue(); }

	@Override
	public int compareTo(final Zahl<?> o) { return Double.compare(doubleValue(), o.doubleValue()); }

	@Override
	public boolean equals(final Object obj) {
		return obj != null && obj.getClass() == getClass() && ((Zahl<?>) obj).doubleValue() == doubleValue();
	}

	@Override
	public int hashCode() { return Double.hashCode(doubleValue()); }

	@Override
	public String toString() { return _name != null ? _name : String.valueOf(_wert); }

	/** @return the state of the list with the value, or null */
	protected static <Z extends Zahl<?>> Z zustand(final List<Z> zustaende, final Number wert) {
		for (final Z z : zustaende) {
			if (z.doubleValue() == wert.doubleValue()) {
				return z;
			}
		}
		return null;
	}

	@SafeVarargs
	protected static <Z> List<Z> liste(final Z... z) {
		return new ArrayList<>(List.of(z));
	}
}
