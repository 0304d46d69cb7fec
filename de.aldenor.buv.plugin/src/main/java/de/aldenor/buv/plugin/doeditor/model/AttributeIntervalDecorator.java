package de.aldenor.buv.plugin.doeditor.model;

/**
 * Ein Attribut-Decorator, der in einem Werteintervall des Attributs greift.
 *
 * @model interface="true" abstract="true"
 */
public interface AttributeIntervalDecorator extends IntervalDecorator, AttributeDecorator {
}
