package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Skalierung</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.dobj.decorator.model.SkalierungDecorator#getSkalierungsfaktor <em>Skalierungsfaktor</em>}</li>
 * </ul>
 *
 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getSkalierungDecorator()
 * @model
 * @generated
 */
public interface SkalierungDecorator extends EObject {
	/**
	 * Returns the value of the '<em><b>Skalierungsfaktor</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Skalierungsfaktor</em>' attribute.
	 * @see #isSetSkalierungsfaktor()
	 * @see #unsetSkalierungsfaktor()
	 * @see #setSkalierungsfaktor(double)
	 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getSkalierungDecorator_Skalierungsfaktor()
	 * @model unsettable="true"
	 * @generated
	 */
	double getSkalierungsfaktor();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.SkalierungDecorator#getSkalierungsfaktor <em>Skalierungsfaktor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Skalierungsfaktor</em>' attribute.
	 * @see #isSetSkalierungsfaktor()
	 * @see #unsetSkalierungsfaktor()
	 * @see #getSkalierungsfaktor()
	 * @generated
	 */
	void setSkalierungsfaktor(double value);

	/**
	 * Unsets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.SkalierungDecorator#getSkalierungsfaktor <em>Skalierungsfaktor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetSkalierungsfaktor()
	 * @see #getSkalierungsfaktor()
	 * @see #setSkalierungsfaktor(double)
	 * @generated
	 */
	void unsetSkalierungsfaktor();

	/**
	 * Returns whether the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.SkalierungDecorator#getSkalierungsfaktor <em>Skalierungsfaktor</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Skalierungsfaktor</em>' attribute is set.
	 * @see #unsetSkalierungsfaktor()
	 * @see #getSkalierungsfaktor()
	 * @see #setSkalierungsfaktor(double)
	 * @generated
	 */
	boolean isSetSkalierungsfaktor();

} // SkalierungDecorator
