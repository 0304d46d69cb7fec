package de.aldenor.buv.plugin.doeditor.model;

/**
 * Die Vordergrundfarbe.
 *
 * @model interface="true" abstract="true"
 */
public interface ForegroundParameterDefinition extends ColorParameterDefinition {
}
