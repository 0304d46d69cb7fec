package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Linienstaerke</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.dobj.decorator.model.LinienstaerkeDecorator#getLinienstaerke <em>Linienstaerke</em>}</li>
 * </ul>
 *
 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getLinienstaerkeDecorator()
 * @model
 * @generated
 */
public interface LinienstaerkeDecorator extends EObject {
	/**
	 * Returns the value of the '<em><b>Linienstaerke</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Linienstaerke</em>' attribute.
	 * @see #isSetLinienstaerke()
	 * @see #unsetLinienstaerke()
	 * @see #setLinienstaerke(int)
	 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getLinienstaerkeDecorator_Linienstaerke()
	 * @model unsettable="true"
	 * @generated
	 */
	int getLinienstaerke();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.LinienstaerkeDecorator#getLinienstaerke <em>Linienstaerke</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Linienstaerke</em>' attribute.
	 * @see #isSetLinienstaerke()
	 * @see #unsetLinienstaerke()
	 * @see #getLinienstaerke()
	 * @generated
	 */
	void setLinienstaerke(int value);

	/**
	 * Unsets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.LinienstaerkeDecorator#getLinienstaerke <em>Linienstaerke</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetLinienstaerke()
	 * @see #getLinienstaerke()
	 * @see #setLinienstaerke(int)
	 * @generated
	 */
	void unsetLinienstaerke();

	/**
	 * Returns whether the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.LinienstaerkeDecorator#getLinienstaerke <em>Linienstaerke</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Linienstaerke</em>' attribute is set.
	 * @see #unsetLinienstaerke()
	 * @see #getLinienstaerke()
	 * @see #setLinienstaerke(int)
	 * @generated
	 */
	boolean isSetLinienstaerke();

} // LinienstaerkeDecorator
