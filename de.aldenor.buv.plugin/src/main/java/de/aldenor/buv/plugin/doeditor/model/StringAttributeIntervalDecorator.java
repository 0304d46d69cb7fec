package de.aldenor.buv.plugin.doeditor.model;

/**
 * StringAttributeIntervalDecorator
 *
 * @model
 */
public interface StringAttributeIntervalDecorator extends StringParameterDefinition, AttributeIntervalDecorator {
}
