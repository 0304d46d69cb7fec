package de.aldenor.buv.plugin.doeditor.model;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Zoom Verhalten Parameter
 * Definition</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenParameterDefinition#getZoomVerhalten <em>Zoom Verhalten</em>}</li>
 * </ul>
 *
 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getZoomVerhaltenParameterDefinition()
 * @model
 * @generated
 */
public interface ZoomVerhaltenParameterDefinition extends ParameterDefinition {
	/**
	 * Returns the value of the '<em><b>Zoom Verhalten</b></em>' attribute.
	 * The literals are from the enumeration
	 * {@link de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Zoom Verhalten</em>' attribute.
	 * @see de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten
	 * @see #setZoomVerhalten(ZoomVerhalten)
	 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getZoomVerhaltenParameterDefinition_ZoomVerhalten()
	 * @model required="true"
	 * @generated
	 */
	ZoomVerhalten getZoomVerhalten();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenParameterDefinition#getZoomVerhalten
	 * <em>Zoom Verhalten</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Zoom Verhalten</em>' attribute.
	 * @see de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten
	 * @see #getZoomVerhalten()
	 * @generated
	 */
	void setZoomVerhalten(final ZoomVerhalten value);

} // ZoomVerhaltenParameterDefinition
