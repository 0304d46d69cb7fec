package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Transparenz Decorator</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.dobj.decorator.model.TransparenzDecorator#getTransparenz <em>Transparenz</em>}</li>
 * </ul>
 *
 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getTransparenzDecorator()
 * @model
 * @generated
 */
public interface TransparenzDecorator extends EObject {
	/**
	 * Returns the value of the '<em><b>Transparenz</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Transparenz</em>' attribute.
	 * @see #isSetTransparenz()
	 * @see #unsetTransparenz()
	 * @see #setTransparenz(int)
	 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getTransparenzDecorator_Transparenz()
	 * @model unsettable="true"
	 * @generated
	 */
	int getTransparenz();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.TransparenzDecorator#getTransparenz <em>Transparenz</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Transparenz</em>' attribute.
	 * @see #isSetTransparenz()
	 * @see #unsetTransparenz()
	 * @see #getTransparenz()
	 * @generated
	 */
	void setTransparenz(int value);

	/**
	 * Unsets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.TransparenzDecorator#getTransparenz <em>Transparenz</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetTransparenz()
	 * @see #getTransparenz()
	 * @see #setTransparenz(int)
	 * @generated
	 */
	void unsetTransparenz();

	/**
	 * Returns whether the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.TransparenzDecorator#getTransparenz <em>Transparenz</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Transparenz</em>' attribute is set.
	 * @see #unsetTransparenz()
	 * @see #getTransparenz()
	 * @see #setTransparenz(int)
	 * @generated
	 */
	boolean isSetTransparenz();

} // TransparenzDecorator
