package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Legt fest, ob ein Darstellungsobjekt selektiert werden kann.
 *
 * @model interface="true" abstract="true"
 */
public interface SelektierbarDecorator extends EObject {
	/**
	 * The default is true. The attribute is not unsettable, so there is no isSet.
	 */
	boolean isSelektierbar();

	void setSelektierbar(boolean value);
}
