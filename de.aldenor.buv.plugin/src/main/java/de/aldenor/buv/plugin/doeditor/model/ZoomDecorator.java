package de.aldenor.buv.plugin.doeditor.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Zoom Decorator</b></em>'.
 * <!-- end-user-doc -->
 *
 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getZoomDecorator()
 * @model
 * @generated
 */
public interface ZoomDecorator extends IntervalDecorator {
} // ZoomDecorator
