package de.aldenor.buv.plugin.doeditor.model;

/**
 * ForegroundAttributeIntervalDecorator
 *
 * @model
 */
public interface ForegroundAttributeIntervalDecorator extends ForegroundParameterDefinition, AttributeIntervalDecorator {
}
