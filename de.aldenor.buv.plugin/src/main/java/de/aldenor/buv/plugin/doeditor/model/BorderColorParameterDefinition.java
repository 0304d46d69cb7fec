package de.aldenor.buv.plugin.doeditor.model;

/**
 * Die Randfarbe.
 *
 * @model interface="true" abstract="true"
 */
public interface BorderColorParameterDefinition extends ColorParameterDefinition {
}
