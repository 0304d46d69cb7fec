package de.aldenor.buv.plugin.doeditor.model;

/**
 * Ein Attribut-Decorator, der bei einem Text des Attributs greift.
 *
 * @model interface="true" abstract="true"
 */
public interface AttributeTextDecorator extends TextDecorator, AttributeDecorator {
}
