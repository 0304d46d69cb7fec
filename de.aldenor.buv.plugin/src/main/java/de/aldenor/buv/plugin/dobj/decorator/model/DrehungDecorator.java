package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Dekoriert ein Darstellungsobjekt mit einem Drehwinkel (Grad).
 *
 * @model interface="true" abstract="true"
 */
public interface DrehungDecorator extends EObject {
	/**
	 * Degrees, per the type comment. The package default is 0.0 and the feature is unsettable.
	 */
	float getDrehwinkel();

	void setDrehwinkel(float value);

	void unsetDrehwinkel();

	boolean isSetDrehwinkel();
}
