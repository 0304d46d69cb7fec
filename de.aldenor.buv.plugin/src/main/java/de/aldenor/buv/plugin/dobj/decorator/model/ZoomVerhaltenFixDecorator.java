package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Zoom Verhalten Fix Decorator</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.dobj.decorator.model.ZoomVerhaltenFixDecorator#isZoomVerhaltenFix <em>Zoom Verhalten Fix</em>}</li>
 * </ul>
 *
 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getZoomVerhaltenFixDecorator()
 * @model
 * @generated
 */
public interface ZoomVerhaltenFixDecorator extends EObject {
	/**
	 * Returns the value of the '<em><b>Zoom Verhalten Fix</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Zoom Verhalten Fix</em>' attribute.
	 * @see #setZoomVerhaltenFix(boolean)
	 * @see de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage#getZoomVerhaltenFixDecorator_ZoomVerhaltenFix()
	 * @model
	 * @generated
	 */
	boolean isZoomVerhaltenFix();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.dobj.decorator.model.ZoomVerhaltenFixDecorator#isZoomVerhaltenFix <em>Zoom Verhalten Fix</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Zoom Verhalten Fix</em>' attribute.
	 * @see #isZoomVerhaltenFix()
	 * @generated
	 */
	void setZoomVerhaltenFix(boolean value);

} // ZoomVerhaltenFixDecorator
