package de.aldenor.buv.plugin.doeditor.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Identidy
 *
 * @model interface="true" abstract="true"
 */
public interface Identidy extends EObject {
}
