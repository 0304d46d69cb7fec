package de.aldenor.buv.plugin.doeditor.model;

/**
 * Die Hintergrundfarbe.
 *
 * @model interface="true" abstract="true"
 */
public interface BackgroundParameterDefinition extends ColorParameterDefinition {
}
