package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Linien Style Decorator</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.dobj.decorator.model.LinienStyleDecorator#getStyle <em>Style</em>}</li>
 * </ul>
 *
 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getLinienStyleDecorator()
 * @model
 * @generated
 */
public interface LinienStyleDecorator extends EObject {
	/**
	 * Returns the value of the '<em><b>Style</b></em>' attribute.
	 * The literals are from the enumeration {@link de.aldenor.buv.plugin.dobj.decorator.model.LinienStyle}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Style</em>' attribute.
	 * @see de.aldenor.buv.plugin.dobj.decorator.model.LinienStyle
	 * @see #isSetStyle()
	 * @see #unsetStyle()
	 * @see #setStyle(LinienStyle)
	 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getLinienStyleDecorator_Style()
	 * @model unsettable="true"
	 * @generated
	 */
	LinienStyle getStyle();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.LinienStyleDecorator#getStyle <em>Style</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Style</em>' attribute.
	 * @see de.aldenor.buv.plugin.dobj.decorator.model.LinienStyle
	 * @see #isSetStyle()
	 * @see #unsetStyle()
	 * @see #getStyle()
	 * @generated
	 */
	void setStyle(LinienStyle value);

	/**
	 * Unsets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.LinienStyleDecorator#getStyle <em>Style</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetStyle()
	 * @see #getStyle()
	 * @see #setStyle(LinienStyle)
	 * @generated
	 */
	void unsetStyle();

	/**
	 * Returns whether the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.LinienStyleDecorator#getStyle <em>Style</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Style</em>' attribute is set.
	 * @see #unsetStyle()
	 * @see #getStyle()
	 * @see #setStyle(LinienStyle)
	 * @generated
	 */
	boolean isSetStyle();

} // LinienStyleDecorator
