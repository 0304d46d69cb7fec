package de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage;

import java.util.Date;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Named</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named#getName <em>Name</em>}</li>
 * <li>{@link de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named#getObject <em>Object</em>}
 * </li>
 * <li>{@link de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named#getLastModification <em>Last
 * Modification</em>}</li>
 * </ul>
 *
 * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.StoragePackage#getNamed()
 * @model
 * @generated
 */
public interface Named extends EObject {
  /**
   * Returns the value of the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @return the value of the '<em>Name</em>' attribute.
   * @see #setName(String)
   * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.StoragePackage#getNamed_Name()
   * @model
   * @generated
   */
  String getName();

  /**
   * Sets the value of the '
   * {@link de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named#getName <em>Name</em>}'
   * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @param value the new value of the '<em>Name</em>' attribute.
   * @see #getName()
   * @generated
   */
  void setName(String value);

  /**
   * Returns the value of the '<em><b>Object</b></em>' containment reference. <!-- begin-user-doc
   * --> <!-- end-user-doc -->
   *
   * @return the value of the '<em>Object</em>' containment reference.
   * @see #setObject(EObject)
   * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.StoragePackage#getNamed_Object()
   * @model containment="true"
   * @generated
   */
  EObject getObject();

  /**
   * Sets the value of the '{@link de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named#getObject
   * <em>Object</em>}' containment reference. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @param value the new value of the '<em>Object</em>' containment reference.
   * @see #getObject()
   * @generated
   */
  void setObject(EObject value);

  /**
   * Returns the value of the '<em><b>Last Modification</b></em>' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @return the value of the '<em>Last Modification</em>' attribute.
   * @see #setLastModification(Date)
   * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.StoragePackage#getNamed_LastModification()
   * @model required="true"
   * @generated
   */
  Date getLastModification();

  /**
   * Sets the value of the '
   * {@link de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named#getLastModification <em>Last
   * Modification</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @param value the new value of the '<em>Last Modification</em>' attribute.
   * @see #getLastModification()
   * @generated
   */
  void setLastModification(Date value);

} // Named
