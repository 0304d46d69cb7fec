package de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage;

import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.impl.StorageFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each
 * non-abstract class of the model. <!-- end-user-doc -->
 *
 * @see de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.StoragePackage
 * @generated
 */
public interface StorageFactory extends EFactory {
  /**
   * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  StorageFactory eINSTANCE = StorageFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Named</em>'. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @return a new object of class '<em>Named</em>'.
   * @generated
   */
  Named createNamed();

  /**
   * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @return the package supported by this factory.
   * @generated
   */
  StoragePackage getStoragePackage();

} // StorageFactory
