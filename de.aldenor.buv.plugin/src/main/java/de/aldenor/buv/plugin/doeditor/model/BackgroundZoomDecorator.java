package de.aldenor.buv.plugin.doeditor.model;

/**
 * BackgroundZoomDecorator
 *
 * @model
 */
public interface BackgroundZoomDecorator extends BackgroundParameterDefinition, ZoomDecorator {
}
