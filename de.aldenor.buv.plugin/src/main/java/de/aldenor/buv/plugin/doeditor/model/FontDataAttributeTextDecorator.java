package de.aldenor.buv.plugin.doeditor.model;

/**
 * FontDataAttributeTextDecorator
 *
 * @model
 */
public interface FontDataAttributeTextDecorator extends FontDataParameterDefinition, AttributeTextDecorator {
}
