package de.aldenor.buv.plugin.doeditor.model;

/**
 * BackgroundAttributeTextDecorator
 *
 * @model
 */
public interface BackgroundAttributeTextDecorator extends BackgroundParameterDefinition, AttributeTextDecorator {
}
