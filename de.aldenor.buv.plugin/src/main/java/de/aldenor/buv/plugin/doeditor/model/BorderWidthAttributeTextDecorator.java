package de.aldenor.buv.plugin.doeditor.model;

/**
 * BorderWidthAttributeTextDecorator
 *
 * @model
 */
public interface BorderWidthAttributeTextDecorator extends BorderWidthParameterDefinition, AttributeTextDecorator {
}
