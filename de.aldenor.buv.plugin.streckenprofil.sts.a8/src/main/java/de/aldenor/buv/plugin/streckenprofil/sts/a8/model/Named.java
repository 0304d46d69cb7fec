/*
 * Base EMF contract for objects with a settable name, extended by Activateable.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import org.eclipse.emf.ecore.EObject;

public interface Named extends EObject {

	public String getName();

	public void setName(String value);
}
