/*
 * Two-valued Enumerator whose value, name and literal are copied by the package into its EEnum;
 * the two static get methods look constants up.
 */
package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Zoomverhalten eines Decorators: statisch (fester Wert) oder dynamisch (mit der Zoomstufe veraenderlich).
 *
 * @model
 */
public enum Zoomverhalten implements Enumerator {
	STATISCHES_ZOOMVERHALTEN(0, "StatischesZoomverhalten", "Statisches Zoomverhalten"),

	DYNAMISCHES_ZOOMVERHALTEN(1, "DynamischesZoomverhalten", "Dynamisches Zoomverhalten");

	private final int value;
	private final String name;
	private final String literal;

	Zoomverhalten(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Matches toString, which is the spaced literal such as "Statisches Zoomverhalten", not the
	 * name "StatischesZoomverhalten"; no match, including null, gives null.
	 */
	public static Zoomverhalten get(final String literal) {
		for (final Zoomverhalten z : values()) {
			if (z.toString().equals(literal)) {
				return z;
			}
		}
		return null;
	}

	/**
	 * 0 gives STATISCHES_ZOOMVERHALTEN, 1 gives DYNAMISCHES_ZOOMVERHALTEN, any other value gives
	 * null.
	 */
	public static Zoomverhalten get(final int value) {
		for (final Zoomverhalten z : values()) {
			if (z.value == value) {
				return z;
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
