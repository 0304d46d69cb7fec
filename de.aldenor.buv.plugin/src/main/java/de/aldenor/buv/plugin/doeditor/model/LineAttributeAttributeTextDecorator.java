package de.aldenor.buv.plugin.doeditor.model;

/**
 * LineAttributeAttributeTextDecorator
 *
 * @model
 */
public interface LineAttributeAttributeTextDecorator extends LineAttributeParameterDefinition, AttributeTextDecorator {
}
