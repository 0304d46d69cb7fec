package de.aldenor.buv.plugin.doeditor.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import de.aldenor.buv.plugin.doeditor.model.Decorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;

/**
 * Basis der Decorators in der von EMF erzeugten Form; {@link Decorator} hat keine eigenen Merkmale.
 */
public abstract class DecoratorImpl extends EObjectImpl implements Decorator {
	protected DecoratorImpl() {
		super();
	}

	/**
	 * EMF uses this when no EClass was set explicitly; each subclass overrides it with its own
	 * literal.
	 */
	@Override
	protected EClass eStaticClass() {
		return DoeditorPackage.Literals.DECORATOR;
	}
}
