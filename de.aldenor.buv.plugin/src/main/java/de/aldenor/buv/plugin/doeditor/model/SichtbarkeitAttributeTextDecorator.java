package de.aldenor.buv.plugin.doeditor.model;

/**
 * SichtbarkeitAttributeTextDecorator
 *
 * @model
 */
public interface SichtbarkeitAttributeTextDecorator extends SichtbarkeitParameterDefinition, AttributeTextDecorator {
}
