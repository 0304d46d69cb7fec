/*
 * Enumerates two display procedures as an EMF Enumerator, each with a numeric value, a name and a
 * literal. toString returns the literal, and get looks a constant up by its literal.
 */
package de.aldenor.buv.plugin.darstellung.model;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Das Verfahren, nach dem eine Darstellung ihre Zustaende anzeigt.
 *
 * @model
 */
public enum AnzeigeVerfahren implements Enumerator {
	VERFAHREN_I(0, "VerfahrenI", "Verfahren I"),

	VERFAHREN_II(1, "VerfahrenII", "Verfahren II");

	private final int value;
	private final String name;
	private final String literal;

	AnzeigeVerfahren(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Only the literal is compared: "Verfahren I" gives VERFAHREN_I, while "VerfahrenI" or null
	 * gives null.
	 */
	public static AnzeigeVerfahren get(final String literal) {
		for (final AnzeigeVerfahren v : values()) {
			if (v.literal.equals(literal)) {
				return v;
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
