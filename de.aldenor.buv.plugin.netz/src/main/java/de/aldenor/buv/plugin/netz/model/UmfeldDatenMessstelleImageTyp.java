/*
 * EMF enumerator with two constants, SYMBOL with value 0 and TEXT with value 1, whose name and
 * literal text are the same for each constant.
 */
package de.aldenor.buv.plugin.netz.model;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Das Bild, mit dem eine Umfelddatenmessstelle dargestellt wird.
 *
 * @model
 */
public enum UmfeldDatenMessstelleImageTyp implements Enumerator {
	SYMBOL(0, "Symbol", "Symbol"),

	TEXT(1, "Text", "Text");

	private final int value;
	private final String name;
	private final String literal;

	UmfeldDatenMessstelleImageTyp(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/** @return das Literal mit diesem Text oder <code>null</code> */
	public static UmfeldDatenMessstelleImageTyp get(final String literal) {
		// Compares the argument with each constant's literal by exact, case-sensitive equality.
		// "Text" gives TEXT, while "text" or null gives null.
		for (final UmfeldDatenMessstelleImageTyp t : values()) {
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
