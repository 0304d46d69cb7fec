package de.aldenor.buv.plugin.doeditor.model;

/**
 * Ein Linienzug.
 *
 * @model
 */
public interface PolylineForm extends LinienForm {
}
