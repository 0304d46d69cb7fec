package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '<em><b>Typ Daten Quellen</b></em>',
 * and utility methods for working with them. <!-- end-user-doc -->
 * 
 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage#getTypDatenQuellen()
 * @model
 * @generated
 */
public enum TypDatenQuellen implements Enumerator
{
	/**
	 * The '<em><b>MQ</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #MQ_VALUE
	 * @generated
	 * @ordered
	 */
	MQ(0, "MQ", "MQ"),

	/**
	 * The '<em><b>HFS</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #HFS_VALUE
	 * @generated
	 * @ordered
	 */
	HFS(1, "HFS", "HFS"),

	/**
	 * The '<em><b>UEFS1</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #UEFS1_VALUE
	 * @generated
	 * @ordered
	 */
	UEFS1(2, "UEFS1", "1ÜFS"),

	/**
	 * The '<em><b>UEFS2</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #UEFS2_VALUE
	 * @generated
	 * @ordered
	 */
	UEFS2(3, "UEFS2", "2ÜFS"),

	/**
	 * The '<em><b>UEFS3</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #UEFS3_VALUE
	 * @generated
	 * @ordered
	 */
	UEFS3(4, "UEFS3", "3ÜFS"),

	/**
	 * The '<em><b>UEFS4</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #UEFS4_VALUE
	 * @generated
	 * @ordered
	 */
	UEFS4(5, "UEFS4", "4ÜFS"),

	/**
	 * The '<em><b>UEFS5</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #UEFS5_VALUE
	 * @generated
	 * @ordered
	 */
	UEFS5(6, "UEFS5", "5ÜFS"),

	/**
	 * The '<em><b>UEFS6</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #UEFS6_VALUE
	 * @generated
	 * @ordered
	 */
	UEFS6(7, "UEFS6", "6ÜFS");

	/**
	 * The '<em><b>MQ</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #MQ
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int MQ_VALUE = 0;

	/**
	 * The '<em><b>HFS</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #HFS
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int HFS_VALUE = 1;

	/**
	 * The '<em><b>UEFS1</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #UEFS1
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UEFS1_VALUE = 2;

	/**
	 * The '<em><b>UEFS2</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #UEFS2
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UEFS2_VALUE = 3;

	/**
	 * The '<em><b>UEFS3</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #UEFS3
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UEFS3_VALUE = 4;

	/**
	 * The '<em><b>UEFS4</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #UEFS4
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UEFS4_VALUE = 5;

	/**
	 * The '<em><b>UEFS5</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #UEFS5
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UEFS5_VALUE = 6;

	/**
	 * The '<em><b>UEFS6</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #UEFS6
	 * @model
	 * @generated
	 * @ordered
	 */
	public static final int UEFS6_VALUE = 7;

	/**
	 * An array of all the '<em><b>Typ Daten Quellen</b></em>' enumerators. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	private static final TypDatenQuellen[] VALUES_ARRAY = new TypDatenQuellen[] { MQ, HFS, UEFS1, UEFS2, UEFS3, UEFS4,
			UEFS5, UEFS6, };

	/**
	 * A public read-only list of all the '<em><b>Typ Daten Quellen</b></em>' enumerators. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static final List<TypDatenQuellen> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Typ Daten Quellen</b></em>' literal with the specified literal value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TypDatenQuellen get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			TypDatenQuellen result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Typ Daten Quellen</b></em>' literal with the specified name. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TypDatenQuellen getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			TypDatenQuellen result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Typ Daten Quellen</b></em>' literal with the specified integer value. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TypDatenQuellen get(int value)
	{
		switch (value)
		{
		case MQ_VALUE:
			return MQ;
		case HFS_VALUE:
			return HFS;
		case UEFS1_VALUE:
			return UEFS1;
		case UEFS2_VALUE:
			return UEFS2;
		case UEFS3_VALUE:
			return UEFS3;
		case UEFS4_VALUE:
			return UEFS4;
		case UEFS5_VALUE:
			return UEFS5;
		case UEFS6_VALUE:
			return UEFS6;
		}
		return null;
	}

	/**
	 * The integer value of the '<em><b>Typ Daten Quellen</b></em>' literal. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #get(int)
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Typ Daten Quellen</b></em>' literal. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #get(int)
	 * @generated
	 */
	private final String name;

	/**
	 * The literal value of the '<em><b>Typ Daten Quellen</b></em>' literal. <!-- begin-user-doc --> <!--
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
	private TypDatenQuellen(int value, String name, String literal)
	{
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the '<em><b>Typ Daten Quellen</b></em>' literal. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getValue()
	{
		return value;
	}

	/**
	 * Returns the name of the '<em><b>Typ Daten Quellen</b></em>' literal. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Returns the literal value of the '<em><b>Typ Daten Quellen</b></em>' literal. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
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

} // TypDatenQuellen
