package de.aldenor.buv.plugin.doeditor.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Ein Decorator einer Form: bestimmt eine Eigenschaft der Form aus Online-Daten oder Zoom.
 *
 * @model interface="true" abstract="true"
 */
public interface Decorator extends EObject {
}
