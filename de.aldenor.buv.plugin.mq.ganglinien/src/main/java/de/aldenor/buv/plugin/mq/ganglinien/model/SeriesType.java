package de.aldenor.buv.plugin.mq.ganglinien.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Messwert, den eine Linie des Gangliniendiagramms zeigt.
 */
public enum SeriesType implements Enumerator {
	/** kein Messwert */
	UNDEF(0, "UNDEF", "undefiniert"),
	/** Bemessungsverkehrsstärke */
	QB(1, "QB", "QB"),
	/** Verkehrsstärke Kfz */
	QKFZ(2, "QKFZ", "QKfz"),
	/** Verkehrsstärke Lkw */
	QLKW(3, "QLKW", "QLkw"),
	/** Verkehrsstärke Pkw */
	QPKW(4, "QPKW", "QPkw"),
	/** Geschwindigkeit Kfz */
	VKFZ(5, "VKFZ", "VKfz"),
	/** Geschwindigkeit Lkw */
	VLKW(6, "VLKW", "VLkw"),
	/** Geschwindigkeit Pkw */
	VPKW(7, "VPKW", "VPkw");

	/** Alle Literale in der Reihenfolge ihrer Werte */
	public static final List<SeriesType> VALUES = Collections.unmodifiableList(Arrays.asList(UNDEF, QB, QKFZ, QLKW, QPKW, VKFZ, VLKW, VPKW));

	private final int value;

	private final String name;

	private final String literal;

	private SeriesType(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * @param literal Literal oder Name
	 * @return das Literal oder <code>null</code>
	 */
	public static SeriesType get(final String literal) {
		for(final SeriesType result : VALUES) {
			// Accepts the literal or the name, so "QKfz" and "QKFZ" both give QKFZ. Matching is
			// case-sensitive, and null matches nothing.
			if(result.literal.equals(literal) || result.name.equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * @param value Wert
	 * @return das Literal oder <code>null</code>
	 */
	public static SeriesType get(final int value) {
		// Out-of-range values, e.g. 8 or -1, give null.
		return value >= 0 && value < VALUES.size() ? VALUES.get(value) : null;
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
		// The literal is the persisted form written by ModelFactoryImpl.convertToString.
		return literal;
	}
}
