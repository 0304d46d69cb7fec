package de.aldenor.buv.plugin.doeditor.model;

import org.eclipse.emf.ecore.EObject;

/**
 * Die Eigenschaft einer Form, die ein Decorator setzt.
 *
 * @model interface="true" abstract="true"
 */
public interface ParameterDefinition extends EObject {
}
