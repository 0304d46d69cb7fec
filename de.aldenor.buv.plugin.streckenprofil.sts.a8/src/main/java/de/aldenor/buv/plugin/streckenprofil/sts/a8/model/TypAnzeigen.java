/*
 * Types of the sign icons shown in the Streckenprofil, as an EMF enumerator with the values 0 to
 * 2. Each constant has the same name and literal, so getName and getLiteral both return "TypB" for
 * TYP_B. The enum's own name() still returns "TYP_B".
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Typen der im Streckenprofil angezeigten Bildzeichen.
 */
public enum TypAnzeigen implements Enumerator {
	TYP_A(0, "TypA", "TypA"),
	TYP_B(1, "TypB", "TypB"),
	TYP_C(2, "TypC", "TypC");

	/**
	 * Fixed list of the constants in declaration order.
	 */
	public static final List<TypAnzeigen> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

	/**
	 * Liefert das Literal mit dem angegebenen Text.
	 */
	public static TypAnzeigen get(final String literal) {
		for (final TypAnzeigen result : values()) {
			if (result.literal.equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Liefert das Literal mit dem angegebenen Wert.
	 */
	public static TypAnzeigen get(final int value) {
		// Returns null for any value outside 0 to 2, so callers must handle a missing constant.
		for (final TypAnzeigen result : values()) {
			if (result.value == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private TypAnzeigen(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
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

