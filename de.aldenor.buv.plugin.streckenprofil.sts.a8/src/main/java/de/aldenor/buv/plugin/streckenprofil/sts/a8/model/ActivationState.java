/*
 * Activation state of a Streckenprofil element as an EMF enumerator with the values 0, 1 and 2.
 * Both get methods search the constants one by one, by literal or by integer value, and return
 * null when nothing matches.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Aktivierungszustand eines Elements des Streckenprofils.
 */
public enum ActivationState implements Enumerator {
	INACTIVE(0, "Inactive", "Inactive"),
	SEMI_ACTIVE(1, "SemiActive", "SemiActive"),
	ACTIVE(2, "Active", "Active");

	/**
	 * Read-only list of all constants in declaration order, so VALUES.get(i) holds the constant
	 * whose value is i.
	 */
	public static final List<ActivationState> VALUES = Collections.unmodifiableList(Arrays.asList(values()));

	/**
	 * Liefert das Literal mit dem angegebenen Text.
	 */
	public static ActivationState get(final String literal) {
		for (final ActivationState result : values()) {
			if (result.literal.equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Liefert das Literal mit dem angegebenen Wert.
	 */
	public static ActivationState get(final int value) {
		for (final ActivationState result : values()) {
			if (result.value == value) {
				return result;
			}
		}
		return null;
	}

	private final int value;
	private final String name;
	private final String literal;

	private ActivationState(final int value, final String name, final String literal) {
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
		// Returns the literal, not the constant name: SEMI_ACTIVE prints as "SemiActive", while
		// name() still gives "SEMI_ACTIVE".
		return literal;
	}
}

