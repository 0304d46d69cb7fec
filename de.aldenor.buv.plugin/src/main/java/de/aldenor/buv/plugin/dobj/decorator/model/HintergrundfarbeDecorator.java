package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.RGB;

/**
 * Dekoriert ein Darstellungsobjekt mit einer Hintergrundfarbe.
 *
 * @model interface="true" abstract="true"
 */
public interface HintergrundfarbeDecorator extends EObject {
	/**
	 * The package default is 255,255,255 and the feature is unsettable.
	 */
	RGB getHintergrundfarbe();

	void setHintergrundfarbe(RGB value);

	void unsetHintergrundfarbe();

	boolean isSetHintergrundfarbe();
}
