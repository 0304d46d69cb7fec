package de.aldenor.buv.plugin.doeditor.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc -->
 * A representation of the literals of the enumeration '<em><b>Zoom Verhalten</b></em>', and
 * utility methods for working with them.
 * <!-- end-user-doc -->
 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getZoomVerhalten()
 * @model
 * @generated
 */
public enum ZoomVerhalten implements Enumerator {
	/**
	 * The '<em><b>Dynamisch</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DYNAMISCH_VALUE
	 * @generated
	 * @ordered
	 */
	DYNAMISCH(0, "Dynamisch", "Dynamisch"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Fix</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FIX_VALUE
	 * @generated
	 * @ordered
	 */
	FIX(1, "Fix", "Fix"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Horizontal</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #HORIZONTAL_VALUE
	 * @generated
	 * @ordered
	 */
	HORIZONTAL(2, "Horizontal", "Horizontal"), //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Vertikal</b></em>' literal object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VERTIKAL_VALUE
	 * @generated
	 * @ordered
	 */
	VERTIKAL(3, "Vertikal", "Vertikal"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * The '<em><b>Dynamisch</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #DYNAMISCH
	 * @model literal="Dynamisch"
	 * @generated
	 * @ordered
	 */
	public static final int DYNAMISCH_VALUE = 0;

	/**
	 * The '<em><b>Fix</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #FIX
	 * @model literal="Fix"
	 * @generated
	 * @ordered
	 */
	public static final int FIX_VALUE = 1;

	/**
	 * The '<em><b>Horizontal</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #HORIZONTAL
	 * @model literal="Horizontal"
	 * @generated
	 * @ordered
	 */
	public static final int HORIZONTAL_VALUE = 2;

	/**
	 * The '<em><b>Vertikal</b></em>' literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #VERTIKAL
	 * @model literal="Vertikal"
	 * @generated
	 * @ordered
	 */
	public static final int VERTIKAL_VALUE = 3;

	/**
	 * An array of all the '<em><b>Zoom Verhalten</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final ZoomVerhalten[] VALUES_ARRAY = new ZoomVerhalten[] {
		DYNAMISCH, FIX, HORIZONTAL, VERTIKAL,
	};

	/**
	 * A public read-only list of all the '<em><b>Zoom Verhalten</b></em>' enumerators.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final List<ZoomVerhalten> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Zoom Verhalten</b></em>' literal with the specified literal value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param literal the literal.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ZoomVerhalten get(final String literal) {
		for (final ZoomVerhalten result : VALUES_ARRAY) {
			if (result.toString().equals(literal)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Zoom Verhalten</b></em>' literal with the specified name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param name the name.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ZoomVerhalten getByName(final String name) {
		for (final ZoomVerhalten result : VALUES_ARRAY) {
			if (result.getName().equals(name)) {
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Zoom Verhalten</b></em>' literal with the specified integer value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the integer value.
	 * @return the matching enumerator or <code>null</code>.
	 * @generated
	 */
	public static ZoomVerhalten get(final int value) {
		switch (value) {
			case DYNAMISCH_VALUE:
				return DYNAMISCH;
			case FIX_VALUE:
				return FIX;
			case HORIZONTAL_VALUE:
				return HORIZONTAL;
			case VERTIKAL_VALUE:
				return VERTIKAL;
		}
		return null;
	}

	/**
	 * The literal value of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String name;

	/**
	 * The literal of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private final String literal;

	/**
	 * Creates an instance of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	ZoomVerhalten(final int value, final String name, final String literal) {
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the integer value.
	 * @generated
	 */
	@Override
	public int getValue() {
		return value;
	}

	/**
	 * Returns the name of the enumerator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the name.
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the literal value.
	 * @generated
	 */
	@Override
	public String getLiteral() {
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string
	 * representation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		return literal;
	}

} // ZoomVerhalten
