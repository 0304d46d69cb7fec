package de.aldenor.buv.plugin.doeditor.model;

import com.bitctrl.lib.eclipse.emf.eclipse.model.Named;
import com.bitctrl.lib.eclipse.emf.gef.model.Located;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Visible Form</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>
 * {@link de.aldenor.buv.plugin.doeditor.model.VisibleForm#getEditorDoTyp
 * <em>Editor Do Typ</em>}</li>
 *   <li>
 * {@link de.aldenor.buv.plugin.doeditor.model.VisibleForm#isVisible <em>Visible</em>}</li>
 *   <li>
 * {@link de.aldenor.buv.plugin.doeditor.model.VisibleForm#getDecorators
 * <em>Decorators</em>}</li>
 * </ul>
 *
 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getVisibleForm()
 * @model
 * @generated
 */
public interface VisibleForm extends Named, Located {
	/**
	 * Returns the value of the '<em><b>Editor Do Typ</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Editor Do Typ</em>' reference.
	 * @see #setEditorDoTyp(EditorDoTyp)
	 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getVisibleForm_EditorDoTyp()
	 * @model
	 * @generated
	 */
	EditorDoTyp getEditorDoTyp();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.doeditor.model.VisibleForm#getEditorDoTyp
	 * <em>Editor Do Typ</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Editor Do Typ</em>' reference.
	 * @see #getEditorDoTyp()
	 * @generated
	 */
	void setEditorDoTyp(final EditorDoTyp value);

	/**
	 * Returns the value of the '<em><b>Visible</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Visible</em>' attribute.
	 * @see #setVisible(boolean)
	 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getVisibleForm_Visible()
	 * @model dataType="org.eclipse.emf.ecore.xml.type.Boolean"
	 * @generated
	 */
	boolean isVisible();

	/**
	 * Sets the value of the '{@link de.aldenor.buv.plugin.doeditor.model.VisibleForm#isVisible <em>Visible</em>}'
	 * attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Visible</em>' attribute.
	 * @see #isVisible()
	 * @generated
	 */
	void setVisible(final boolean value);

	/**
	 * Returns the value of the '<em><b>Decorators</b></em>' containment reference list.
	 * The list contents are of type {@link de.aldenor.buv.plugin.doeditor.model.Decorator}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Decorators</em>' containment reference list.
	 * @see de.aldenor.buv.plugin.doeditor.model.DoeditorPackage#getVisibleForm_Decorators()
	 * @model type="de.aldenor.buv.plugin.doeditor.model.Decorator" containment="true"
	 * @generated
	 */
	EList<Decorator> getDecorators();

} // VisibleForm
