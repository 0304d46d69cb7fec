package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Markiert Darstellungsobjekte, deren Figur den Datenstatus ihrer Daten anzeigt.
 *
 * @model interface="true" abstract="true"
 */
public interface DatenstatusDecorator extends EObject {
}
