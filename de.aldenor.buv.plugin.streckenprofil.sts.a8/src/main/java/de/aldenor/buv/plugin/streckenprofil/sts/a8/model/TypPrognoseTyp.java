package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;

/**
 * <!-- begin-user-doc --> A representation of the literals of the enumeration '<em><b>Typ Prognose Typ</b></em>', and
 * utility methods for working with them. <!-- end-user-doc -->
 * 
 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage#getTypPrognoseTyp()
 * @model
 * @generated
 */
public enum TypPrognoseTyp implements Enumerator
{
	/**
	 * The '<em><b>Flink Geglaettet</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #FLINK_GEGLAETTET_VALUE
	 * @generated
	 * @ordered
	 */
	FLINK_GEGLAETTET(0, "FlinkGeglaettet", "FlinkGeglaettet"),

	/**
	 * The '<em><b>Normal Geglaettet</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #NORMAL_GEGLAETTET_VALUE
	 * @generated
	 * @ordered
	 */
	NORMAL_GEGLAETTET(1, "NormalGeglaettet", "NormalGeglaettet"),

	/**
	 * The '<em><b>Traege Geglaettet</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #TRAEGE_GEGLAETTET_VALUE
	 * @generated
	 * @ordered
	 */
	TRAEGE_GEGLAETTET(2, "TraegeGeglaettet", "TraegeGeglaettet"),

	/**
	 * The '<em><b>Flink Extra Polation</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #FLINK_EXTRA_POLATION_VALUE
	 * @generated
	 * @ordered
	 */
	FLINK_EXTRA_POLATION(3, "FlinkExtraPolation", "FlinkExtraPolation"),

	/**
	 * The '<em><b>Normal Extra Polation</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #NORMAL_EXTRA_POLATION_VALUE
	 * @generated
	 * @ordered
	 */
	NORMAL_EXTRA_POLATION(4, "NormalExtraPolation", "NormalExtraPolation"),

	/**
	 * The '<em><b>Traege Extra Polation</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #TRAEGE_EXTRA_POLATION_VALUE
	 * @generated
	 * @ordered
	 */
	TRAEGE_EXTRA_POLATION(5, "TraegeExtraPolation", "TraegeExtraPolation"),

	/**
	 * The '<em><b>Analyse</b></em>' literal object. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #ANALYSE_VALUE
	 * @generated
	 * @ordered
	 */
	ANALYSE(6, "Analyse", "Analyse");

	/**
	 * The '<em><b>Flink Geglaettet</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #FLINK_GEGLAETTET
	 * @model name="FlinkGeglaettet"
	 * @generated
	 * @ordered
	 */
	public static final int FLINK_GEGLAETTET_VALUE = 0;

	/**
	 * The '<em><b>Normal Geglaettet</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #NORMAL_GEGLAETTET
	 * @model name="NormalGeglaettet"
	 * @generated
	 * @ordered
	 */
	public static final int NORMAL_GEGLAETTET_VALUE = 1;

	/**
	 * The '<em><b>Traege Geglaettet</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #TRAEGE_GEGLAETTET
	 * @model name="TraegeGeglaettet"
	 * @generated
	 * @ordered
	 */
	public static final int TRAEGE_GEGLAETTET_VALUE = 2;

	/**
	 * The '<em><b>Flink Extra Polation</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #FLINK_EXTRA_POLATION
	 * @model name="FlinkExtraPolation"
	 * @generated
	 * @ordered
	 */
	public static final int FLINK_EXTRA_POLATION_VALUE = 3;

	/**
	 * The '<em><b>Normal Extra Polation</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #NORMAL_EXTRA_POLATION
	 * @model name="NormalExtraPolation"
	 * @generated
	 * @ordered
	 */
	public static final int NORMAL_EXTRA_POLATION_VALUE = 4;

	/**
	 * The '<em><b>Traege Extra Polation</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #TRAEGE_EXTRA_POLATION
	 * @model name="TraegeExtraPolation"
	 * @generated
	 * @ordered
	 */
	public static final int TRAEGE_EXTRA_POLATION_VALUE = 5;

	/**
	 * The '<em><b>Analyse</b></em>' literal value. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #ANALYSE
	 * @model name="Analyse"
	 * @generated
	 * @ordered
	 */
	public static final int ANALYSE_VALUE = 6;

	/**
	 * An array of all the '<em><b>Typ Prognose Typ</b></em>' enumerators. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	private static final TypPrognoseTyp[] VALUES_ARRAY = new TypPrognoseTyp[] { FLINK_GEGLAETTET, NORMAL_GEGLAETTET,
			TRAEGE_GEGLAETTET, FLINK_EXTRA_POLATION, NORMAL_EXTRA_POLATION, TRAEGE_EXTRA_POLATION, ANALYSE, };

	/**
	 * A public read-only list of all the '<em><b>Typ Prognose Typ</b></em>' enumerators. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public static final List<TypPrognoseTyp> VALUES = Collections.unmodifiableList(Arrays.asList(VALUES_ARRAY));

	/**
	 * Returns the '<em><b>Typ Prognose Typ</b></em>' literal with the specified literal value. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TypPrognoseTyp get(String literal)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			TypPrognoseTyp result = VALUES_ARRAY[i];
			if (result.toString().equals(literal))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Typ Prognose Typ</b></em>' literal with the specified name. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public static TypPrognoseTyp getByName(String name)
	{
		for (int i = 0; i < VALUES_ARRAY.length; ++i)
		{
			TypPrognoseTyp result = VALUES_ARRAY[i];
			if (result.getName().equals(name))
			{
				return result;
			}
		}
		return null;
	}

	/**
	 * Returns the '<em><b>Typ Prognose Typ</b></em>' literal with the specified integer value. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static TypPrognoseTyp get(int value)
	{
		switch (value)
		{
		case FLINK_GEGLAETTET_VALUE:
			return FLINK_GEGLAETTET;
		case NORMAL_GEGLAETTET_VALUE:
			return NORMAL_GEGLAETTET;
		case TRAEGE_GEGLAETTET_VALUE:
			return TRAEGE_GEGLAETTET;
		case FLINK_EXTRA_POLATION_VALUE:
			return FLINK_EXTRA_POLATION;
		case NORMAL_EXTRA_POLATION_VALUE:
			return NORMAL_EXTRA_POLATION;
		case TRAEGE_EXTRA_POLATION_VALUE:
			return TRAEGE_EXTRA_POLATION;
		case ANALYSE_VALUE:
			return ANALYSE;
		}
		return null;
	}

	/**
	 * The integer value of the '<em><b>Typ Prognose Typ</b></em>' literal. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @see #get(int)
	 * @generated
	 */
	private final int value;

	/**
	 * The name of the '<em><b>Typ Prognose Typ</b></em>' literal. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #get(int)
	 * @generated
	 */
	private final String name;

	/**
	 * The literal value of the '<em><b>Typ Prognose Typ</b></em>' literal. <!-- begin-user-doc --> <!-- end-user-doc -->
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
	private TypPrognoseTyp(int value, String name, String literal)
	{
		this.value = value;
		this.name = name;
		this.literal = literal;
	}

	/**
	 * Returns the integer value of the '<em><b>Typ Prognose Typ</b></em>' literal. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public int getValue()
	{
		return value;
	}

	/**
	 * Returns the name of the '<em><b>Typ Prognose Typ</b></em>' literal. <!-- begin-user-doc --> <!-- end-user-doc
	 * -->
	 * 
	 * @generated
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Returns the literal value of the '<em><b>Typ Prognose Typ</b></em>' literal. <!-- begin-user-doc --> <!--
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

} // TypPrognoseTyp
