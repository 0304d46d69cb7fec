package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Abstand</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.dobj.decorator.model.LinienabstandDecorator#getLinienabstand <em>Linienabstand</em>}</li>
 * </ul>
 *
 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getLinienabstandDecorator()
 * @model
 * @generated
 */
public interface LinienabstandDecorator extends EObject {
	/**
	 * Returns the value of the '<em><b>Linienabstand</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Linienabstand</em>' attribute.
	 * @see #isSetLinienabstand()
	 * @see #unsetLinienabstand()
	 * @see #setLinienabstand(int)
	 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getLinienabstandDecorator_Linienabstand()
	 * @model unsettable="true"
	 * @generated
	 */
	int getLinienabstand();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.LinienabstandDecorator#getLinienabstand <em>Linienabstand</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Linienabstand</em>' attribute.
	 * @see #isSetLinienabstand()
	 * @see #unsetLinienabstand()
	 * @see #getLinienabstand()
	 * @generated
	 */
	void setLinienabstand(int value);

	/**
	 * Unsets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.LinienabstandDecorator#getLinienabstand <em>Linienabstand</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetLinienabstand()
	 * @see #getLinienabstand()
	 * @see #setLinienabstand(int)
	 * @generated
	 */
	void unsetLinienabstand();

	/**
	 * Returns whether the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.LinienabstandDecorator#getLinienabstand <em>Linienabstand</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Linienabstand</em>' attribute is set.
	 * @see #unsetLinienabstand()
	 * @see #getLinienabstand()
	 * @see #setLinienabstand(int)
	 * @generated
	 */
	boolean isSetLinienabstand();

} // LinienabstandDecorator
