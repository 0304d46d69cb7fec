package de.aldenor.buv.plugin.doeditor.model;

/**
 * SichtbarkeitAttributeIntervalDecorator
 *
 * @model
 */
public interface SichtbarkeitAttributeIntervalDecorator extends SichtbarkeitParameterDefinition, AttributeIntervalDecorator {
}
