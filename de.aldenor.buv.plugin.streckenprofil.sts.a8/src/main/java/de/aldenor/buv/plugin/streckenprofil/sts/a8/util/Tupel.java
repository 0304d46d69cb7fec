package de.aldenor.buv.plugin.streckenprofil.sts.a8.util;

/**
 * Ein Paar zweier Werte.
 *
 * @param <F> Typ des ersten Werts
 * @param <S> Typ des zweiten Werts
 */
public class Tupel<F, S> {

	/**
	 * Tupel defines no equals or hashCode, so two pairs with equal values are still different
	 * objects and different map keys.
	 */
	private final F first;

	private final S second;

	public Tupel(final F first, final S second) {
		this.first = first;
		this.second = second;
	}

	public F getFirst() {
		return first;
	}

	public S getSecond() {
		return second;
	}
}
