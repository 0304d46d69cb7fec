package de.aldenor.buv.plugin.doeditor.model;

/**
 * DrehwinkelAttributeIntervalDecorator
 *
 * @model
 */
public interface DrehwinkelAttributeIntervalDecorator extends DrehwinkelParameterDefinition, AttributeIntervalDecorator {
}
