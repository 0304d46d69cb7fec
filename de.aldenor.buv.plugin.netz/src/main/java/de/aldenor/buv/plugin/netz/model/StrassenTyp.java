/*
 * EMF enumerator with three constants numbered 0 to 2, whose name and literal text are the same
 * for each constant.
 */
package de.aldenor.buv.plugin.netz.model;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Der Typ einer Strasse.
 *
 * @model
 */
public enum StrassenTyp implements Enumerator {
	AUTOBAHN(0, "Autobahn", "Autobahn"),

	BUNDESSTRASSE(1, "Bundesstrasse", "Bundesstrasse"),

	SONSTIGE(2, "Sonstige", "Sonstige");

	private final int value;
	private final String name;
	private final String literal;

	StrassenTyp(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/** @return das Literal mit diesem Text oder <code>null</code> */
	public static StrassenTyp get(final String literal) {
		// Matches on toString, which returns the literal, so the comparison is exact and
		// case-sensitive. An unknown text returns null, and so does a null argument, because
		// equals(null) is false for every constant.
		for (final StrassenTyp t : values()) {
			if (t.toString().equals(literal)) {
				return t;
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

	@Override
	public String toString() {
		return literal;
	}
}
