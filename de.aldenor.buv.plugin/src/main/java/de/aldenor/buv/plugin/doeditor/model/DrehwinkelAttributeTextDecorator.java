package de.aldenor.buv.plugin.doeditor.model;

/**
 * DrehwinkelAttributeTextDecorator
 *
 * @model
 */
public interface DrehwinkelAttributeTextDecorator extends DrehwinkelParameterDefinition, AttributeTextDecorator {
}
