package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte.impl.SystemobjekteFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * Die Fabrik des Pakets der Systemobjekte: wandelt Systemobjekte in ihre Pid und zurück.
 */
public interface SystemobjekteFactory extends EFactory {

	/**
	 * Initialised on first use of the interface, with the registered factory or a new one.
	 */
	SystemobjekteFactory eINSTANCE = SystemobjekteFactoryImpl.init();

	SystemobjektePackage getSystemobjektePackage();
}
