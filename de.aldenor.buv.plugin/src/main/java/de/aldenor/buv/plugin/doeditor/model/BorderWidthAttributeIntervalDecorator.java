package de.aldenor.buv.plugin.doeditor.model;

/**
 * BorderWidthAttributeIntervalDecorator
 *
 * @model
 */
public interface BorderWidthAttributeIntervalDecorator extends BorderWidthParameterDefinition, AttributeIntervalDecorator {
}
