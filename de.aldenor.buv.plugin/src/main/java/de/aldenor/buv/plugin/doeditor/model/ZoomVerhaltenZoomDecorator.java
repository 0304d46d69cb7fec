package de.aldenor.buv.plugin.doeditor.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Zoom Verhalten Zoom
 * Decorator</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getZoomVerhaltenZoomDecorator()
 * @model
 * @generated
 */
public interface ZoomVerhaltenZoomDecorator extends ZoomDecorator,
	ZoomVerhaltenParameterDefinition {
} // ZoomVerhaltenZoomDecorator
