package de.aldenor.buv.plugin.doeditor.model;

/**
 * BackgroundAttributeIntervalDecorator
 *
 * @model
 */
public interface BackgroundAttributeIntervalDecorator extends BackgroundParameterDefinition, AttributeIntervalDecorator {
}
