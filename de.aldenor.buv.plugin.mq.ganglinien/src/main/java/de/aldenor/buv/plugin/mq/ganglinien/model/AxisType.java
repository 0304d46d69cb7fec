package de.aldenor.buv.plugin.mq.ganglinien.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Art einer Y-Achse des Gangliniendiagramms; das Literal beginnt mit der Größe, danach folgt die Einheit.
 */
public enum AxisType implements Enumerator {
	/** keine Achse */
	UNDEF(0, "UNDEF", "undefiniert"),
	/** Verkehrsstärke in Fahrzeugen je Stunde */
	QFZ_H(1, "QFZ_H", "Q Fz/h"),
	/** Geschwindigkeit in km/h */
	VKM_H(2, "VKM_H", "V km/h");

	/** Alle Literale in der Reihenfolge ihrer Werte */
	public static final List<AxisType> VALUES = Collections.unmodifiableList(Arrays.asList(UNDEF, QFZ_H, VKM_H));

	private final int value;

	private final String name;

	private final String literal;

	private AxisType(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * @param literal Literal oder Name
	 * @return das Literal oder <code>null</code>
	 */
	public static AxisType get(final String literal) {
		for(final AxisType result : VALUES) {
			// Accepts the literal or the name, so both "Q Fz/h" and "QFZ_H" give QFZ_H. Matching
			// is case-sensitive, and null matches nothing.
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
	public static AxisType get(final int value) {
		// Out-of-range values give null instead of an exception, e.g. get(3) and get(-1).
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
		// toString returns the literal, which ModelFactoryImpl writes when persisting and
		// get(String) reads back.
		return literal;
	}
}
