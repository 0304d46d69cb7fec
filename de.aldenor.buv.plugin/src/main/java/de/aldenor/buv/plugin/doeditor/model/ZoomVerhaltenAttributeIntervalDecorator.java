package de.aldenor.buv.plugin.doeditor.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Zoom Verhalten Attribute
 * Interval Decorator</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getZoomVerhaltenAttributeIntervalDecorator()
 * @model
 * @generated
 */
public interface ZoomVerhaltenAttributeIntervalDecorator extends
	AttributeIntervalDecorator, ZoomVerhaltenParameterDefinition {
} // ZoomVerhaltenAttributeIntervalDecorator
