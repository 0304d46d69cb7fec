package de.aldenor.buv.plugin.doeditor.model;

/**
 * FontDataAttributeIntervalDecorator
 *
 * @model
 */
public interface FontDataAttributeIntervalDecorator extends FontDataParameterDefinition, AttributeIntervalDecorator {
}
