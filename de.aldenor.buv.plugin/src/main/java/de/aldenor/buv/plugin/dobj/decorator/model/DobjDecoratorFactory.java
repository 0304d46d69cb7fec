/*
 * Declares the factory of the decorator package. Its only create methods produce the two
 * zoom-dependent decorators, one for line strength and one for line spacing.
 */
package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EFactory;

import de.aldenor.buv.plugin.dobj.decorator.model.impl.DobjDecoratorFactoryImpl;

/**
 * Die Fabrik des Pakets {@link DobjDecoratorPackage}.
 */
public interface DobjDecoratorFactory extends EFactory {
	/**
	 * Filled by DobjDecoratorFactoryImpl.init when the interface is first used.
	 */
	DobjDecoratorFactory eINSTANCE = DobjDecoratorFactoryImpl.init();

	LinienstaerkeZoomDecorator createLinienstaerkeZoomDecorator();

	LinienabstandZoomDecorator createLinienabstandZoomDecorator();

	DobjDecoratorPackage getDobjDecoratorPackage();
}
