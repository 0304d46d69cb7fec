/*
 * Creates the objects of the EMF storage model. init prefers the factory already registered in the
 * EMF package registry under the package's namespace URI, and builds a new instance only when the
 * registry yields none. create maps the classifier ID of a class to the matching creation method.
 */
package de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.impl;

import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.Named;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.StorageFactory;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.storage.StoragePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * Factory des Ablagemodells der EMF-Modelleinstellungen.
 */
public class StorageFactoryImpl extends EFactoryImpl implements StorageFactory {

	public static StorageFactory init() {
		Object f = EPackage.Registry.INSTANCE.getEFactory(StoragePackage.eNS_URI);
		if (f instanceof StorageFactory) {
			return (StorageFactory) f;
		}
		return new StorageFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only the NAMED classifier is handled; any other class, such as one from another package,
		// ends in an IllegalArgumentException.
		if (eClass.getClassifierID() == StoragePackage.NAMED) {
			return createNamed();
		}
		throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
	}

	@Override
	public Named createNamed() {
		return new NamedImpl();
	}

	@Override
	public StoragePackage getStoragePackage() {
		// The cast only holds when the package set on this factory is the StoragePackage.
		return (StoragePackage) getEPackage();
	}
}
