package de.aldenor.buv.plugin.doeditor.model;

/**
 * ForegroundAttributeTextDecorator
 *
 * @model
 */
public interface ForegroundAttributeTextDecorator extends ForegroundParameterDefinition, AttributeTextDecorator {
}
