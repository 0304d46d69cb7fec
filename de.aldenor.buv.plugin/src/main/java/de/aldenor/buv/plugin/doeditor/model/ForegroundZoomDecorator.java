package de.aldenor.buv.plugin.doeditor.model;

/**
 * ForegroundZoomDecorator
 *
 * @model
 */
public interface ForegroundZoomDecorator extends ForegroundParameterDefinition, ZoomDecorator {
}
