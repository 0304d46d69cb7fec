/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.losb.util;

import java.util.Objects;

/** A pair of values. */
public class Tuple<A, B> {

	public A first;
	public B last;

	public Tuple(final A first, final B last) {
		this.first = first;
		this.last = last;
	}

	@Override
	public boolean equals(final Object obj) {
		return obj instanceof Tuple && Objects.equals(first, ((Tuple<?, ?>) obj).first) && Objects.equals(last, ((Tuple<?, ?>) obj).last);
	}

	@Override
	public int hashCode() { return Objects.hash(first, last); }

	@Override
	public String toString() { return "(" + first + ", " + last + ")"; }
}
