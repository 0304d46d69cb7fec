package de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage;

import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.impl.StoragePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the meta
 * objects to represent
 * <ul>
 * <li>each class,</li>
 * <li>each feature of each class,</li>
 * <li>each enum,</li>
 * <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 *
 * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.StorageFactory
 * @model kind="package"
 * @generated
 */
public interface StoragePackage extends EPackage {
  /**
   * The package name. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  String eNAME = "storage";

  /**
   * The package namespace URI. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  String eNS_URI = "http://www.bitctr.de/de.aldenor.buv.rw.bitctrl/eclipse.modell.emf.storage";

  /**
   * The package namespace name. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  String eNS_PREFIX = "de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage";

  /**
   * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  StoragePackage eINSTANCE = StoragePackageImpl.init();

  /**
   * The meta object id for the '{@link de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named
   * <em>Named</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named
   * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.impl.StoragePackageImpl#getNamed()
   * @generated
   */
  int NAMED = 0;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @generated
   * @ordered
   */
  int NAMED__NAME = 0;

  /**
   * The feature id for the '<em><b>Object</b></em>' containment reference. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   * @ordered
   */
  int NAMED__OBJECT = 1;

  /**
   * The feature id for the '<em><b>Last Modification</b></em>' attribute. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   * @ordered
   */
  int NAMED__LAST_MODIFICATION = 2;

  /**
   * The number of structural features of the '<em>Named</em>' class. <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   * @ordered
   */
  int NAMED_FEATURE_COUNT = 3;

  /**
   * Returns the meta object for class '{@link de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named
   * <em>Named</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @return the meta object for class '<em>Named</em>'.
   * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named
   * @generated
   */
  EClass getNamed();

  /**
   * Returns the meta object for the attribute '
   * {@link de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named#getName <em>Name</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @return the meta object for the attribute '<em>Name</em>'.
   * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named#getName()
   * @see #getNamed()
   * @generated
   */
  EAttribute getNamed_Name();

  /**
   * Returns the meta object for the containment reference '
   * {@link de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named#getObject <em>Object</em>}'.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @return the meta object for the containment reference '<em>Object</em>'.
   * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named#getObject()
   * @see #getNamed()
   * @generated
   */
  EReference getNamed_Object();

  /**
   * Returns the meta object for the attribute '
   * {@link de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named#getLastModification <em>Last
   * Modification</em>}'. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @return the meta object for the attribute '<em>Last Modification</em>'.
   * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named#getLastModification()
   * @see #getNamed()
   * @generated
   */
  EAttribute getNamed_LastModification();

  /**
   * Returns the factory that creates the instances of the model. <!-- begin-user-doc --> <!--
   * end-user-doc -->
   *
   * @return the factory that creates the instances of the model.
   * @generated
   */
  StorageFactory getStorageFactory();

  /**
   * <!-- begin-user-doc --> Defines literals for the meta objects that represent
   * <ul>
   * <li>each class,</li>
   * <li>each feature of each class,</li>
   * <li>each enum,</li>
   * <li>and each data type</li>
   * </ul>
   * <!-- end-user-doc -->
   *
   * @generated
   */
  interface Literals {
    /**
     * The meta object literal for the '{@link de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named
     * <em>Named</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named
     * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.impl.StoragePackageImpl#getNamed()
     * @generated
     */
    EClass NAMED = eINSTANCE.getNamed();

    /**
     * The meta object literal for the '<em><b>Name</b></em>' attribute feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    EAttribute NAMED__NAME = eINSTANCE.getNamed_Name();

    /**
     * The meta object literal for the '<em><b>Object</b></em>' containment reference feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    EReference NAMED__OBJECT = eINSTANCE.getNamed_Object();

    /**
     * The meta object literal for the '<em><b>Last Modification</b></em>' attribute feature. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    EAttribute NAMED__LAST_MODIFICATION = eINSTANCE.getNamed_LastModification();

  }

} // StoragePackage
