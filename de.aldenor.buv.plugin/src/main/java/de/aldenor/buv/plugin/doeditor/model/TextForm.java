package de.aldenor.buv.plugin.doeditor.model;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EFont;
import com.bitctrl.lib.eclipse.emf.eclipse.model.HorizontalAlignment;
import com.bitctrl.lib.eclipse.emf.eclipse.model.VerticalAlignment;
import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Text Form</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.TextForm#getText
 * <em>Text</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.TextForm#getHorizontalAlignment
 * <em>Horizontal Alignment</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.TextForm#getVerticalAlignment
 * <em>Vertical Alignment</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.TextForm#getFont <em>Font</em>}</li>
 * </ul>
 *
 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getTextForm()
 * @model
 * @generated
 */
public interface TextForm extends FlaechenForm, Sized, BorderedForm {
	/**
	 * Returns the value of the '<em><b>Text</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Text</em>' attribute.
	 * @see #setText(String)
	 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getTextForm_Text()
	 * @model required="true"
	 * @generated
	 */
	String getText();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.doeditor.model.TextForm#getText <em>Text</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Text</em>' attribute.
	 * @see #getText()
	 * @generated
	 */
	void setText(final String value);

	/**
	 * Returns the value of the '<em><b>Horizontal Alignment</b></em>'
	 * attribute.
	 * The literals are from the enumeration {@link com.bitctrl.lib.eclipse.emf.eclipse.model.HorizontalAlignment}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Horizontal Alignment</em>' attribute.
	 * @see com.bitctrl.lib.eclipse.emf.eclipse.model.HorizontalAlignment
	 * @see #setHorizontalAlignment(HorizontalAlignment)
	 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getTextForm_HorizontalAlignment()
	 * @model required="true"
	 * @generated
	 */
	HorizontalAlignment getHorizontalAlignment();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.doeditor.model.TextForm#getHorizontalAlignment
	 * <em>Horizontal Alignment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Horizontal Alignment</em>' attribute.
	 * @see com.bitctrl.lib.eclipse.emf.eclipse.model.HorizontalAlignment
	 * @see #getHorizontalAlignment()
	 * @generated
	 */
	void setHorizontalAlignment(final HorizontalAlignment value);

	/**
	 * Returns the value of the '<em><b>Vertical Alignment</b></em>' attribute.
	 * The literals are from the enumeration {@link com.bitctrl.lib.eclipse.emf.eclipse.model.VerticalAlignment}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Vertical Alignment</em>' attribute.
	 * @see com.bitctrl.lib.eclipse.emf.eclipse.model.VerticalAlignment
	 * @see #setVerticalAlignment(VerticalAlignment)
	 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getTextForm_VerticalAlignment()
	 * @model required="true"
	 * @generated
	 */
	VerticalAlignment getVerticalAlignment();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.doeditor.model.TextForm#getVerticalAlignment
	 * <em>Vertical Alignment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Vertical Alignment</em>' attribute.
	 * @see com.bitctrl.lib.eclipse.emf.eclipse.model.VerticalAlignment
	 * @see #getVerticalAlignment()
	 * @generated
	 */
	void setVerticalAlignment(final VerticalAlignment value);

	/**
	 * Returns the value of the '<em><b>Font</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Font</em>' containment reference.
	 * @see #setFont(EFont)
	 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getTextForm_Font()
	 * @model containment="true" required="true"
	 * @generated
	 */
	EFont getFont();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.doeditor.model.TextForm#getFont <em>Font</em>}'
	 * containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Font</em>' containment reference.
	 * @see #getFont()
	 * @generated
	 */
	void setFont(final EFont value);

} // TextForm
