package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.FontData;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Schrift</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.dobj.decorator.model.SchriftDecorator#getSchrift <em>Schrift</em>}</li>
 * </ul>
 *
 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getSchriftDecorator()
 * @model
 * @generated
 */
public interface SchriftDecorator extends EObject {
	/**
	 * Returns the value of the '<em><b>Schrift</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Schrift</em>' attribute.
	 * @see #isSetSchrift()
	 * @see #unsetSchrift()
	 * @see #setSchrift(FontData)
	 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getSchriftDecorator_Schrift()
	 * @model unsettable="true"
	 * @generated
	 */
	FontData getSchrift();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.SchriftDecorator#getSchrift <em>Schrift</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Schrift</em>' attribute.
	 * @see #isSetSchrift()
	 * @see #unsetSchrift()
	 * @see #getSchrift()
	 * @generated
	 */
	void setSchrift(FontData value);

	/**
	 * Unsets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.SchriftDecorator#getSchrift <em>Schrift</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSetSchrift()
	 * @see #getSchrift()
	 * @see #setSchrift(FontData)
	 * @generated
	 */
	void unsetSchrift();

	/**
	 * Returns whether the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.SchriftDecorator#getSchrift <em>Schrift</em>}' attribute is set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return whether the value of the '<em>Schrift</em>' attribute is set.
	 * @see #unsetSchrift()
	 * @see #getSchrift()
	 * @see #setSchrift(FontData)
	 * @generated
	 */
	boolean isSetSchrift();

} // SchriftDecorator
