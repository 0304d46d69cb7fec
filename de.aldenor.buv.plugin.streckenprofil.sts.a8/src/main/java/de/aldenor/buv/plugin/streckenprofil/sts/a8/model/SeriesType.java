/*
 * Display kind of a data series in the diagram as an EMF enumerator: line, bar or stacked bar,
 * with the values 0 to 2. Lookup by literal or by value scans all constants and returns null for
 * unknown input. For example get(3) returns null, and so does get("bar"), because the literal
 * comparison is case-sensitive.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Darstellungsart einer Datenreihe im Diagramm.
 */
public enum SeriesType implements Enumerator {
	LINE(0, "Line", "Line"),
	BAR(1, "Bar", "Bar"),
	BAR_STACKED(2, "BarStacked", "BarStacked");

	/**
	 * Unmodifiable list in declaration order; the index of each constant equals its value.
	 */
	public static final List<SeriesType> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

	/**
	 * Liefert das Literal mit dem angegebenen Text.
	 */
	public static SeriesType get(final String literal) {
		for (final SeriesType result : values()) {
			if (result.literal.equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Liefert das Literal mit dem angegebenen Wert.
	 */
	public static SeriesType get(final int value) {
		for (final SeriesType result : values()) {
			if (result.value == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private SeriesType(final int value, final String name, final String literal) {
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
		// Prints the literal, e.g. "BarStacked" for BAR_STACKED.
		return literal;
	}
}

