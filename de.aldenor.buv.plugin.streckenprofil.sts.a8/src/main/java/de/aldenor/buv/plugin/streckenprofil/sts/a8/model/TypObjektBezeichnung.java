package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '<em><b>Typ Objekt Bezeichnung</b></em>',
 * and utility methods for working with them. <!-- end-user-doc -->
 * 
 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage#getTypObjektBezeichnung()
 * @model
 * @generated
 */
public enum TypObjektBezeichnung implements Enumerator
{
	/**
	 * The '<em><b>Name</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #NAME_VALUE
	 * @generated
	 * @ordered
	 */
	NAME(10, "Name", "Name"),

	/**
	 * The '<em><b>keine</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #KEINE_VALUE
	 * @generated
	 * @ordered
	 */
	KEINE(11, "keine", "keine"),

	/**
	 * The '<em><b>Index0</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX0_VALUE
	 * @generated
	 * @ordered
	 */
	INDEX0(0, "Index0", "Index0"),

	/**
	 * The '<em><b>Index1</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX1_VALUE
	 * @generated
	 * @ordered
	 */
	INDEX1(1, "Index1", "Index1"),

	/**
	 * The '<em><b>Index2</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX2_VALUE
	 * @generated
	 * @ordered
	 */
	INDEX2(2, "Index2", "Index2"),

	/**
	 * The '<em><b>Index3</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX3_VALUE
	 * @generated
	 * @ordered
	 */
	INDEX3(3, "Index3", "Index3"),

	/**
	 * The '<em><b>Index4</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX4_VALUE
	 * @generated
	 * @ordered
	 */
	INDEX4(4, "Index4", "Index4"),

	/**
	 * The '<em><b>Index5</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX5_VALUE
	 * @generated
	 * @ordered
	 */
	INDEX5(5, "Index5", "Index5"),

	/**
	 * The '<em><b>Index6</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX6_VALUE
	 * @generated
	 * @ordered
	 */
	INDEX6(6, "Index6", "Index6"),

	/**
	 * The '<em><b>Index7</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX7_VALUE
	 * @generated
	 * @ordered
	 */
	INDEX7(7, "Index7", "Index7"),

	/**
	 * The '<em><b>Index8</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX8_VALUE
	 * @generated
	 * @ordered
	 */
	INDEX8(8, "Index8", "Index8"),

	/**
	 * The '<em><b>Index9</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX9_VALUE
	 * @generated
	 * @ordered
	 */
	INDEX9(9, "Index9", "Index9");

	/**
	 * The '<em><b>Name</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #NAME
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int NAME_VALUE = 10;

	/**
	 * The '<em><b>keine</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #KEINE
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int KEINE_VALUE = 11;

	/**
	 * The '<em><b>Index0</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX0
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INDEX0_VALUE = 0;

	/**
	 * The '<em><b>Index1</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX1
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INDEX1_VALUE = 1;

	/**
	 * The '<em><b>Index2</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX2
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INDEX2_VALUE = 2;

	/**
	 * The '<em><b>Index3</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX3
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INDEX3_VALUE = 3;

	/**
	 * The '<em><b>Index4</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX4
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INDEX4_VALUE = 4;

	/**
	 * The '<em><b>Index5</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX5
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INDEX5_VALUE = 5;

	/**
	 * The '<em><b>Index6</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX6
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INDEX6_VALUE = 6;

	/**
	 * The '<em><b>Index7</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX7
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INDEX7_VALUE = 7;

	/**
	 * The '<em><b>Index8</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX8
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INDEX8_VALUE = 8;

	/**
	 * The '<em><b>Index9</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #INDEX9
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int INDEX9_VALUE = 9;

	/**
	 * An array of all the '<em><b>Typ Objekt Bezeichnung</b></em>' enumerators. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	private static final TypObjektBezeichnung[] VALUES_ARRAY = new TypObjektBezeichnung[] { NAME, KEINE, INDEX0,
			INDEX1, INDEX2, INDEX3, INDEX4, INDEX5, INDEX6, INDEX7, INDEX8, INDEX9, };

	/**
	 * A public read-only list of all the '<em><b>Typ Objekt Bezeichnung</b></em>' enumerators. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final List<TypObjektBezeichnung> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Typ Objekt Bezeichnung</b></em>' literal with the specified literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TypObjektBezeichnung get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			TypObjektBezeichnung result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Typ Objekt Bezeichnung</b></em>' literal with the specified name. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TypObjektBezeichnung getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			TypObjektBezeichnung result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Typ Objekt Bezeichnung</b></em>' literal with the specified integer value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TypObjektBezeichnung get(int value)
	{
		switch (value)
		{
		case INDEX0_VALUE:
			return INDEX0;
		case INDEX1_VALUE:
			return INDEX1;
		case INDEX2_VALUE:
			return INDEX2;
		case INDEX3_VALUE:
			return INDEX3;
		case INDEX4_VALUE:
			return INDEX4;
		case INDEX5_VALUE:
			return INDEX5;
		case INDEX6_VALUE:
			return INDEX6;
		case INDEX7_VALUE:
			return INDEX7;
		case INDEX8_VALUE:
			return INDEX8;
		case INDEX9_VALUE:
			return INDEX9;
		case NAME_VALUE:
			return NAME;
		case KEINE_VALUE:
			return KEINE;
		}
		return null;
	}

	/**
	 * The integer value of the '<em><b>Typ Objekt Bezeichnung</b></em>' literal. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #get(int)
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Typ Objekt Bezeichnung</b></em>' literal. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #get(int)
	 * @generated
	 */
	private final String name;

	/**
	 * The literal value of the '<em><b>Typ Objekt Bezeichnung</b></em>' literal. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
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
	private TypObjektBezeichnung(int value, String name, String literal)
	{
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the '<em><b>Typ Objekt Bezeichnung</b></em>' literal. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getValue()
	{
		return value;
	}

	/**
	 * Returns the name of the '<em><b>Typ Objekt Bezeichnung</b></em>' literal. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Returns the literal value of the '<em><b>Typ Objekt Bezeichnung</b></em>' literal. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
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

} // TypObjektBezeichnung
