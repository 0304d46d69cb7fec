package de.aldenor.buv.plugin.doeditor.model;

/**
 * BorderColorAttributeIntervalDecorator
 *
 * @model
 */
public interface BorderColorAttributeIntervalDecorator extends BorderColorParameterDefinition, AttributeIntervalDecorator {
}
