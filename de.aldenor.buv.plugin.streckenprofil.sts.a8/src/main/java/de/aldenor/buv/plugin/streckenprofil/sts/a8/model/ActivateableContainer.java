package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import org.eclipse.emf.common.util.EList;

/**
 * A container is itself activateable, and all of its children have type T.
 */
public interface ActivateableContainer<T extends Activateable> extends Activateable {
	/**
	 * set of all contained children
	 */
	public EList<T> getActivateables();
}
