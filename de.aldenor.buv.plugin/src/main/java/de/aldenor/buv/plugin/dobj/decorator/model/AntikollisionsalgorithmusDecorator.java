package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Markiert Darstellungsobjekte, auf die der Antikollisionsalgorithmus angewendet wird.
 *
 * @model interface="true" abstract="true"
 */
public interface AntikollisionsalgorithmusDecorator extends EObject {
}
