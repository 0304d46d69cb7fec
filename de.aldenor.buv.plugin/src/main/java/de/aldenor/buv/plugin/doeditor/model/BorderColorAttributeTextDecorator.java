package de.aldenor.buv.plugin.doeditor.model;

/**
 * BorderColorAttributeTextDecorator
 *
 * @model
 */
public interface BorderColorAttributeTextDecorator extends BorderColorParameterDefinition, AttributeTextDecorator {
}
