package de.aldenor.buv.plugin.doeditor.model;

/**
 * LineAttributeAttributeIntervalDecorator
 *
 * @model
 */
public interface LineAttributeAttributeIntervalDecorator extends LineAttributeParameterDefinition, AttributeIntervalDecorator {
}
