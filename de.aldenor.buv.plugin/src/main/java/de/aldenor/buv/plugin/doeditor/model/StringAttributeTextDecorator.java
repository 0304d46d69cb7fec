package de.aldenor.buv.plugin.doeditor.model;

/**
 * StringAttributeTextDecorator
 *
 * @model
 */
public interface StringAttributeTextDecorator extends StringParameterDefinition, AttributeTextDecorator {
}
