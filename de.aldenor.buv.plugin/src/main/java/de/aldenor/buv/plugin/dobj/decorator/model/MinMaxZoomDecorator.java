package de.aldenor.buv.plugin.dobj.decorator.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Markiert Darstellungsobjekte, die nur zwischen einer minimalen und maximalen Zoomstufe sichtbar sind.
 *
 * @model interface="true" abstract="true"
 */
public interface MinMaxZoomDecorator extends EObject {
}
