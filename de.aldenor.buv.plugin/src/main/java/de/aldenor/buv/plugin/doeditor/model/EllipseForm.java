package de.aldenor.buv.plugin.doeditor.model;

/**
 * Eine Ellipse.
 *
 * @model
 */
public interface EllipseForm extends FlaechenForm {
}
