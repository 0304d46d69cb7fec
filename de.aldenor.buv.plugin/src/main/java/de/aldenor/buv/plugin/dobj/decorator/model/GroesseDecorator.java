package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Markiert Darstellungsobjekte, deren Groesse einstellbar ist.
 *
 * @model interface="true" abstract="true"
 */
public interface GroesseDecorator extends EObject {
}
