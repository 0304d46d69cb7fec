package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '<em><b>Typ Verkehrs Daten</b></em>',
 * and utility methods for working with them. <!-- end-user-doc -->
 * 
 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage#getTypVerkehrsDaten()
 * @model
 * @generated
 */
public enum TypVerkehrsDaten implements Enumerator
{
	/**
	 * The '<em><b>QKFZ</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #QKFZ_VALUE
	 * @generated
	 * @ordered
	 */
	QKFZ(1, "QKFZ", "QKfz"),

	/**
	 * The '<em><b>QPKW</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #QPKW_VALUE
	 * @generated
	 * @ordered
	 */
	QPKW(2, "QPKW", "QPkw"),

	/**
	 * The '<em><b>QLKW</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #QLKW_VALUE
	 * @generated
	 * @ordered
	 */
	QLKW(3, "QLKW", "QLkw"),

	/**
	 * The '<em><b>VKFZ</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #VKFZ_VALUE
	 * @generated
	 * @ordered
	 */
	VKFZ(4, "VKFZ", "VKfz"),

	/**
	 * The '<em><b>VPKW</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #VPKW_VALUE
	 * @generated
	 * @ordered
	 */
	VPKW(5, "VPKW", "VPkw"),

	/**
	 * The '<em><b>VLKW</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #VLKW_VALUE
	 * @generated
	 * @ordered
	 */
	VLKW(6, "VLKW", "VLkw"),

	/**
	 * The '<em><b>ALKW</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #ALKW_VALUE
	 * @generated
	 * @ordered
	 */
	ALKW(7, "ALKW", "ALkw"),

	/**
	 * The '<em><b>KKFZ</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #KKFZ_VALUE
	 * @generated
	 * @ordered
	 */
	KKFZ(8, "KKFZ", "KKfz"),

	/**
	 * The '<em><b>KLKW</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #KLKW_VALUE
	 * @generated
	 * @ordered
	 */
	KLKW(9, "KLKW", "KLkw"),

	/**
	 * The '<em><b>KPKW</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #KPKW_VALUE
	 * @generated
	 * @ordered
	 */
	KPKW(10, "KPKW", "KPkw"),

	/**
	 * The '<em><b>QB</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #QB_VALUE
	 * @generated
	 * @ordered
	 */
	QB(11, "QB", "QB"),

	/**
	 * The '<em><b>KB</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #KB_VALUE
	 * @generated
	 * @ordered
	 */
	KB(12, "KB", "KB");

	/**
	 * The '<em><b>QKFZ</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #QKFZ
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int QKFZ_VALUE = 1;

	/**
	 * The '<em><b>QPKW</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #QPKW
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int QPKW_VALUE = 2;

	/**
	 * The '<em><b>QLKW</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #QLKW
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int QLKW_VALUE = 3;

	/**
	 * The '<em><b>VKFZ</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #VKFZ
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int VKFZ_VALUE = 4;

	/**
	 * The '<em><b>VPKW</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #VPKW
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int VPKW_VALUE = 5;

	/**
	 * The '<em><b>VLKW</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #VLKW
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int VLKW_VALUE = 6;

	/**
	 * The '<em><b>ALKW</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #ALKW
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int ALKW_VALUE = 7;

	/**
	 * The '<em><b>KKFZ</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #KKFZ
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int KKFZ_VALUE = 8;

	/**
	 * The '<em><b>KLKW</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #KLKW
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int KLKW_VALUE = 9;

	/**
	 * The '<em><b>KPKW</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #KPKW
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int KPKW_VALUE = 10;

	/**
	 * The '<em><b>QB</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #QB
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int QB_VALUE = 11;

	/**
	 * The '<em><b>KB</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #KB
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int KB_VALUE = 12;

	/**
	 * An array of all the '<em><b>Typ Verkehrs Daten</b></em>' enumerators. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static final TypVerkehrsDaten[] VALUES_ARRAY = new TypVerkehrsDaten[] { QKFZ, QPKW, QLKW, VKFZ, VPKW, VLKW,
			ALKW, KKFZ, KLKW, KPKW, QB, KB, };

	/**
	 * A public read-only list of all the '<em><b>Typ Verkehrs Daten</b></em>' enumerators. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final List<TypVerkehrsDaten> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Typ Verkehrs Daten</b></em>' literal with the specified literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TypVerkehrsDaten get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			TypVerkehrsDaten result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Typ Verkehrs Daten</b></em>' literal with the specified name. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TypVerkehrsDaten getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			TypVerkehrsDaten result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Typ Verkehrs Daten</b></em>' literal with the specified integer value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TypVerkehrsDaten get(int value)
	{
		switch (value)
		{
		case QKFZ_VALUE:
			return QKFZ;
		case QPKW_VALUE:
			return QPKW;
		case QLKW_VALUE:
			return QLKW;
		case VKFZ_VALUE:
			return VKFZ;
		case VPKW_VALUE:
			return VPKW;
		case VLKW_VALUE:
			return VLKW;
		case ALKW_VALUE:
			return ALKW;
		case KKFZ_VALUE:
			return KKFZ;
		case KLKW_VALUE:
			return KLKW;
		case KPKW_VALUE:
			return KPKW;
		case QB_VALUE:
			return QB;
		case KB_VALUE:
			return KB;
		}
		return null;
	}

	/**
	 * The integer value of the '<em><b>Typ Verkehrs Daten</b></em>' literal. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #get(int)
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Typ Verkehrs Daten</b></em>' literal. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #get(int)
	 * @generated
	 */
	private final String name;

	/**
	 * The literal value of the '<em><b>Typ Verkehrs Daten</b></em>' literal. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #get(int)
	 * @generated
	 */
	private final String literal;

	/**
	 * Only this class can construct instances. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private TypVerkehrsDaten(int value, String name, String literal)
	{
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the '<em><b>Typ Verkehrs Daten</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getValue()
	{
		return value;
	}

	/**
	 * Returns the name of the '<em><b>Typ Verkehrs Daten</b></em>' literal. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Returns the literal value of the '<em><b>Typ Verkehrs Daten</b></em>' literal. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getLiteral()
	{
		return literal;
	}

	/**
	 * Returns the literal value of the enumerator, which is its string representation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public String toString()
	{
		return literal;
	}

} // TypVerkehrsDaten
