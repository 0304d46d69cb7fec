/*
 * EMF enumeration of which point of a form sits at its position; each constant carries the value,
 * name and literal that Enumerator requires.
 */
package de.aldenor.buv.plugin.doeditor.model;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Welcher Punkt einer Form an ihrer Position liegt.
 *
 * @model
 */
public enum Positionierung implements Enumerator {
	LINKS_OBEN(0, "LinksOben", "LinksOben"),

	MITTE(1, "Mitte", "Mitte");

	private final int value;
	private final String name;
	private final String literal;

	Positionierung(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Linear, case-sensitive match on the literal: "Mitte" gives MITTE, while "mitte", an unknown
	 * text or null gives null, because literal.equals never matches null.
	 */
	public static Positionierung get(final String literal) {
		for (final Positionierung p : values()) {
			if (p.literal.equals(literal)) {
				return p;
			}
		}
		return null;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal, so a value written with toString is found again by get, for example
	 * MITTE to "Mitte" and back.
	 */
	@Override
	public String toString() {
		return literal;
	}
}
