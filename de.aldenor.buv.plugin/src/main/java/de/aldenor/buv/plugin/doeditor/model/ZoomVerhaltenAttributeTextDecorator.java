package de.aldenor.buv.plugin.doeditor.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Zoom Verhalten Attribute Text
 * Decorator</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getZoomVerhaltenAttributeTextDecorator()
 * @model
 * @generated
 */
public interface ZoomVerhaltenAttributeTextDecorator extends
	AttributeTextDecorator, ZoomVerhaltenParameterDefinition {
} // ZoomVerhaltenAttributeTextDecorator
