package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.RGB;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Vordergrundfarbe Decorator</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.dobj.decorator.model.VordergrundfarbeDecorator#getVordergrundfarbe <em>Vordergrundfarbe</em>}</li>
 * </ul>
 *
 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getVordergrundfarbeDecorator()
 * @model
 * @generated
 */
public interface VordergrundfarbeDecorator extends EObject {
	/**
	 * Returns the value of the '<em><b>Vordergrundfarbe</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Vordergrundfarbe</em>' attribute.
	 * @see #isSetVordergrundfarbe()
	 * @see #unsetVordergrundfarbe()
	 * @see #setVordergrundfarbe(RGB)
	 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getVordergrundfarbeDecorator_Vordergrundfarbe()
	 * @model unsettable="true"
	 * @generated
	 */
	RGB getVordergrundfarbe();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.VordergrundfarbeDecorator#getVordergrundfarbe <em>Vordergrundfarbe</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Vordergrundfarbe</em>' attribute.
	 * @see #isSetVordergrundfarbe()
	 * @see #unsetVordergrundfarbe()
	 * @see #getVordergrundfarbe()
	 * @generated
	 */
	void setVordergrundfarbe(RGB value);

	/**
	 * Unsets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.VordergrundfarbeDecorator#getVordergrundfarbe <em>Vordergrundfarbe</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetVordergrundfarbe()
	 * @see #getVordergrundfarbe()
	 * @see #setVordergrundfarbe(RGB)
	 * @generated
	 */
	void unsetVordergrundfarbe();

	/**
	 * Returns whether the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.VordergrundfarbeDecorator#getVordergrundfarbe <em>Vordergrundfarbe</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Vordergrundfarbe</em>' attribute is set.
	 * @see #unsetVordergrundfarbe()
	 * @see #getVordergrundfarbe()
	 * @see #setVordergrundfarbe(RGB)
	 * @generated
	 */
	boolean isSetVordergrundfarbe();

} // VordergrundfarbeDecorator
