package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.eclipse;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.eclipse.impl.EclipseFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface EclipseFactory extends EFactory {

	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	EclipseFactory eINSTANCE = EclipseFactoryImpl.init();
	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
	EclipsePackage getEclipsePackage();

} //EclipseFactory
