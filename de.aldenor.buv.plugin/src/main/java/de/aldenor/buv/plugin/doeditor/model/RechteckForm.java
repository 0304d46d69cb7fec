package de.aldenor.buv.plugin.doeditor.model;

/**
 * Ein Rechteck.
 *
 * @model
 */
public interface RechteckForm extends FlaechenForm {
}
