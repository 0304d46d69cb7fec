package de.aldenor.buv.plugin.doeditor.model;

/**
 * StringZoomDecorator
 *
 * @model
 */
public interface StringZoomDecorator extends StringParameterDefinition, ZoomDecorator {
}
